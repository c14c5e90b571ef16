/*
 * Abstract data-binding base holding a toolbar layout's navigation ImageView, MaterialToolbar and
 * title TextView as final public fields; a concrete subclass finds these views and passes them,
 * with the root and local field count, through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navIcon, MaterialToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon = navIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
