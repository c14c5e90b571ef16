/*
 * Binds a RelativeLayout root containing a ProgressBar, four TextViews and a retry Button. bind
 * throws NullPointerException naming the first view it cannot find, so any binding it returns has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProgressBinding {
  public final ProgressBar progressBar;

  public final TextView messageText;

  public final TextView detailText;

  public final TextView statusText;

  public final TextView titleText;

  public final Button retryButton;

  private final RelativeLayout root;

  /**
   * The first view parameter is messageView, which fills messageText. Arguments are positional, so
   * bind must pass them in exactly this order.
   */
  private ProgressBinding(RelativeLayout root, TextView messageView,
      ProgressBar progressBar, TextView detailText, TextView statusText,
      TextView titleText, Button retryButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageText = messageView;
    this.detailText = detailText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.retryButton = retryButton;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the written order, messageView first, so when several views are missing
   * only the earliest one is reported.
   */
  public static ProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361990;
      TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = 2131361991;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362396;
      TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363028;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363527;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363916;
      Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children exist, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ProgressBinding(
          (RelativeLayout) rootView, messageView, progressBar, detailText, statusText, titleText,
          retryButton);
    }
    // id holds the ID whose lookup returned null when the break left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
