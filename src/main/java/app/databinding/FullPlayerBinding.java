/*
 * Binds the full-screen player layout: cover image, title and artist text, time and duration text,
 * playback, shuffle, repeat, like and menu buttons, a rewind progress bar and a queue RecyclerView
 * inside a frame. inflate builds the tree and passes it to bind, which resolves nineteen children
 * by id in a fixed order and fails fast on the first one absent. All references are final, so a
 * binding stays valid for as long as its views do.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class FullPlayerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView fullSongTitle;

  @NonNull
  public final ImageView fullPlayerNext;

  @NonNull
  public final ImageView fullPlayerPrevious;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final TextView fullSongArtist;

  /**
   * Looked up by the id bar_frameLayout but held as a LinearLayout; the cast in bind throws
   * ClassCastException if the layout puts another view type under that id.
   */
  @NonNull
  public final LinearLayout barLinearLayout;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final ImageView lovelyButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView fullTimeView;

  /**
   * Holds the view with id full_queueFrame, the frame around queueView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView queueView;

  @NonNull
  public final ProgressBar fullRewindProgress;

  @NonNull
  public final ImageView fullButtonView;

  @NonNull
  public final ImageView fullRewindButton;

  @NonNull
  public final ImageView fullForwardButton;

  @NonNull
  public final TextView fullDurationView;

  private FullPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull ImageView coverView, @NonNull TextView fullSongTitle,
      @NonNull ImageView fullPlayerNext, @NonNull ImageView fullPlayerPrevious,
      @NonNull ImageView shuffleButton, @NonNull TextView fullSongArtist,
      @NonNull LinearLayout barLinearLayout, @NonNull ImageView repeatButton,
      @NonNull ImageView lovelyButton, @NonNull ImageView menuButton,
      @NonNull TextView fullTimeView, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView queueView, @NonNull ProgressBar fullRewindProgress,
      @NonNull ImageView fullButtonView, @NonNull ImageView fullRewindButton,
      @NonNull ImageView fullForwardButton, @NonNull TextView fullDurationView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverView = coverView;
    this.fullSongTitle = fullSongTitle;
    this.fullPlayerNext = fullPlayerNext;
    this.fullPlayerPrevious = fullPlayerPrevious;
    this.shuffleButton = shuffleButton;
    this.fullSongArtist = fullSongArtist;
    this.barLinearLayout = barLinearLayout;
    this.repeatButton = repeatButton;
    this.lovelyButton = lovelyButton;
    this.menuButton = menuButton;
    this.fullTimeView = fullTimeView;
    this.frameLayout = frameLayout;
    this.queueView = queueView;
    this.fullRewindProgress = fullRewindProgress;
    this.fullButtonView = fullButtonView;
    this.fullRewindButton = fullRewindButton;
    this.fullForwardButton = fullForwardButton;
    this.fullDurationView = fullDurationView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: nothing is attached and the root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558477, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; whichever view is missing
      // first stops the scan, and id keeps its value for the error message below.
      id = R.id.button_close;
      Button closeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cover image is found under full_imageView, so its field name and id differ; renaming
      // either one alone still compiles.
      id = R.id.full_imageView;
      ImageView coverView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.full_song_title;
      TextView fullSongTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullSongTitle == null) {
        break missingId;
      }

      id = R.id.full_playerNext;
      ImageView fullPlayerNext = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerNext == null) {
        break missingId;
      }

      id = R.id.full_playerPrevious;
      ImageView fullPlayerPrevious = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageView shuffleButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.full_song_artist;
      TextView fullSongArtist = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullSongArtist == null) {
        break missingId;
      }

      id = R.id.bar_frameLayout;
      LinearLayout barLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barLinearLayout == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      ImageView repeatButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.lovely_button;
      ImageView lovelyButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lovelyButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.full_timeView;
      TextView fullTimeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullTimeView == null) {
        break missingId;
      }

      // The queue frame and the queue list are looked up separately, both starting from the root,
      // so the list does not have to sit directly inside the frame to be found.
      id = R.id.full_queueFrame;
      FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.queue_view;
      RecyclerView queueView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (queueView == null) {
        break missingId;
      }

      id = R.id.full_rewindProgress;
      ProgressBar fullRewindProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullRewindProgress == null) {
        break missingId;
      }

      id = R.id.full_button;
      ImageView fullButtonView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullButtonView == null) {
        break missingId;
      }

      id = R.id.full_rewindButton;
      ImageView fullRewindButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullRewindButton == null) {
        break missingId;
      }

      id = R.id.full_forwardButton;
      ImageView fullForwardButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullForwardButton == null) {
        break missingId;
      }

      id = R.id.full_durationView;
      TextView fullDurationView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullDurationView == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type (ten ImageViews, four TextViews), so
      // swapping two of them compiles and silently wires the wrong view to a field; keep this
      // order matched to the constructor.
      return new FullPlayerBinding((RelativeLayout) rootView, closeButton, coverView, fullSongTitle,
          fullPlayerNext, fullPlayerPrevious, shuffleButton, fullSongArtist, barLinearLayout,
          repeatButton, lovelyButton, menuButton, fullTimeView, frameLayout, queueView,
          fullRewindProgress, fullButtonView, fullRewindButton, fullForwardButton,
          fullDurationView);
    }
    // The int id becomes its resource name so the thrown message says which of the nineteen
    // required views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
