/*
 * Binds a video player layout whose ConstraintLayout root holds a PlayerView, a control
 * ImageButton, a switch Button and a ProgressBar timebar. inflate creates the tree and passes it
 * to bind, which finds the children by id and throws on the first one absent. The root fills both
 * rootView and controlRoot, so those two fields refer to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import app.R;

public final class PlayerViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton controlButton;

  @NonNull
  public final Button switchButton;

  @NonNull
  public final ProgressBar timebar;

  @NonNull
  public final ConstraintLayout controlRoot;

  @NonNull
  public final PlayerView videoView;

  private PlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton controlButton, @NonNull Button switchButton,
      @NonNull ProgressBar timebar, @NonNull ConstraintLayout controlRoot,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.switchButton = switchButton;
    this.timebar = timebar;
    this.controlRoot = controlRoot;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent convenience: nothing is attached and the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558474, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null; id then names that view for the error built after the
      // block.
      id = R.id.control_button;
      ImageButton controlButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Button switchButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.timebar;
      ProgressBar timebar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timebar == null) {
        break missingId;
      }

      // The root is cast here, between the timebar and video lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before video_view is even checked.
      ConstraintLayout controlRoot = (ConstraintLayout) rootView;

      id = R.id.video_view;
      PlayerView videoView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // controlRoot appears twice: once as the private root for getRoot and once as the public
      // controlRoot field.
      return new PlayerViewBinding(controlRoot, controlButton, switchButton,
          timebar, controlRoot, videoView);
    }
    // Only the break paths reach this point, so the message names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
