/*
 * Data-binding base type that exposes a button and a text view from one layout. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, and the overload without a component supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding for a layout with a button and a text view.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass in the root view and the child views they have already found. The binding
   * component, root and local field count go to the base constructor unchanged.
   */
  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource, parent and attach flag go straight to inflateInternal, which returns
    // the binding typed as ButtonTextBinding.
    return ViewDataBinding.<ButtonTextBinding>inflateInternal(inflater, 2131558641, root, attachToRoot, component);
  }
}
