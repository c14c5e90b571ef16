/*
 * Binds a card layout rooted in a CardView that shows an icon, a LinearLayout content area, a
 * title, a MathView and a footer text. Both inflate overloads end in bind, which looks up the five
 * children in order and either builds the holder or throws naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import io.github.kexanie.library.MathView;

import app.R;

public final class MathCardBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MathView mathView;

  @NonNull
  public final TextView footerText;

  private MathCardBinding2(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull MathView mathView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.mathView = mathView;
    this.footerText = footerText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MathCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gets no layout params for the root, and attachToParent is
    // false, so parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558834, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: if both math_view and footer_text were absent, math_view
    // is the id reported, since its lookup runs first.
    missingId: {
      id = R.id.math_icon;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.math_content;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.math_view;
      // The MathView is found like any other view; this class sets no content on it.
      MathView mathView = (MathView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mathView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All five children are non-null here; only the root's cast to CardView can still fail.
      return new MathCardBinding2((CardView) rootView, iconImage, contentLayout, titleText, mathView,
          footerText);
    }
    // The local missingId and the label above share a name legally, since Java keeps labels apart
    // from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
