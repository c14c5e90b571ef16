/*
 * Declares the views of fragment_avatar as a data binding whose concrete subclass is chosen by the
 * data binding runtime. Both inflate methods go through inflateInternal with the fragment_avatar
 * layout id; the three-argument one only supplies the default component. toolbarInclude is itself
 * a binding for an included layout, so the subclass's rebinding and pending checks also reach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import com.google.android.material.button.MaterialButton;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Views of fragment_avatar. DiscreteScrollBindingImpl fills these fields from its bindings array.
 */
public abstract class DiscreteScrollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This is a nested binding rather than a view; callers reach the included toolbar's views
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DiscreteScrollView carousel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  protected DiscreteScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, ToolbarBinding toolbarInclude,
      MaterialButton actionButton, View divider, DiscreteScrollView carousel, TextView headerText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbarInclude = toolbarInclude;
    this.actionButton = actionButton;
    this.divider = divider;
    this.carousel = carousel;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @NonNull
  public static DiscreteScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscreteScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires fragment_avatar to yield a DiscreteScrollBinding; any other binding type
    // throws ClassCastException.
    return (DiscreteScrollBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar, root,
        attachToRoot, component);
  }
}
