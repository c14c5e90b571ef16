package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordevik.child.R;

/**
 * View binding for item_doubt_card.xml.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView doubtListSubjectIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView doubtListRecentMsgTv;

  @NonNull
  public final TextView doubtListImageIndicator;

  @NonNull
  public final TextView assistedTv;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView doubtListSubjectIcon, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView doubtListRecentMsgTv,
      @NonNull TextView doubtListImageIndicator, @NonNull TextView assistedTv,
      @NonNull TextView detailText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.divider = divider;
    this.doubtListSubjectIcon = doubtListSubjectIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.doubtListRecentMsgTv = doubtListRecentMsgTv;
    this.doubtListImageIndicator = doubtListImageIndicator;
    this.assistedTv = assistedTv;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doubt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doubtListSubjectIcon;
      ImageView doubtListSubjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (doubtListSubjectIcon == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.doubtListRecentMsgTv;
      TextView doubtListRecentMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (doubtListRecentMsgTv == null) {
        break missingId;
      }

      id = R.id.doubtListImageIndicator;
      TextView doubtListImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (doubtListImageIndicator == null) {
        break missingId;
      }

      id = R.id.assistedTv;
      TextView assistedTv = ViewBindings.findChildViewById(rootView, id);
      if (assistedTv == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemCardBinding((LinearLayout) rootView, divider, doubtListSubjectIcon, timeText,
      titleText, doubtListRecentMsgTv, doubtListImageIndicator, assistedTv, detailText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
