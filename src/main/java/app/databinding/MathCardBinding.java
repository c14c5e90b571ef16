/*
 * Holds typed references to a card layout whose root is a CardView. Its children include a nested
 * CardView, two MathViews, a RecyclerView, text and icon views, and three LinearLayouts. inflate
 * builds the tree and hands its root to bind, which resolves the children in a fixed order before
 * constructing the object. Only the three-argument inflate is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

import app.R;

/**
 * A CardView root with twelve required children; bind throws rather than returning a binding with
 * null fields.
 */
public final class MathCardBinding {
  /**
   * A child CardView found by ID, not the root; getRoot returns the outer card.
   */
  public final CardView card;

  public final TextView dateText;

  /**
   * Holds the first MathView that bind finds, passed in as mathView; questionMath gets the second
   * one, mathView2.
   */
  public final MathView answerMath;

  public final LinearLayout leftPanel;

  public final ImageView leftIcon;

  public final RecyclerView options;

  public final MathView questionMath;

  public final LinearLayout rightPanel;

  public final ImageView rightIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final LinearLayout expandableLayout;

  private final CardView root;

  /**
   * Parameter order differs from field order. cardLayout sits sixth and fills card, so the call in
   * bind must match this order exactly.
   */
  private MathCardBinding(CardView root, LinearLayout leftPanel,
      ImageView leftIcon, LinearLayout rightPanel, ImageView rightIcon,
      CardView cardLayout, TextView titleText, TextView subtitleText,
      TextView dateText, MathView mathView, MathView mathView2,
      RecyclerView options, LinearLayout expandableLayout) {
    this.root = root;
    this.card = cardLayout;
    this.dateText = dateText;
    this.answerMath = mathView;
    this.leftPanel = leftPanel;
    this.leftIcon = leftIcon;
    this.options = options;
    this.questionMath = mathView2;
    this.rightPanel = rightPanel;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.expandableLayout = expandableLayout;
  }

  public CardView getRoot() {
    return root;
  }

  public static MathCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the returned view is the card root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558808, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MathCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362131;
      LinearLayout leftPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131362391;
      ImageView leftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362687;
      LinearLayout rightPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131362713;
      ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363215;
      CardView cardLayout = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131363259;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363264;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363266;
      TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // This ID is looked up before the next one although it is numerically larger, so if both are
      // missing, this one is reported.
      id = 2131363895;
      MathView mathView = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mathView == null) {
        break missingId;
      }

      id = 2131363872;
      MathView mathView2 = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mathView2 == null) {
        break missingId;
      }

      id = 2131364013;
      RecyclerView options = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Unlike the other lookups this uses the R constant rather than a literal, so it follows
      // whatever ID the resource build assigns to that name.
      id = R.id.expandableLayout;
      LinearLayout expandableLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child was found. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new MathCardBinding((CardView) rootView, leftPanel, leftIcon, rightPanel, rightIcon,
          cardLayout, titleText, subtitleText, dateText, mathView, mathView2, options, expandableLayout);
    }
    // id keeps the ID whose lookup returned null when the labeled block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
