/*
 * Abstract data-binding base for an item layout. It holds final references to an icon, a caption,
 * a content layout and a container layout, which a subclass supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public final TextView captionText;

  public final ConstraintLayout containerLayout;

  public final RelativeLayout contentLayout;

  public final ImageView iconImage;

  /**
   * The first three arguments pass unchanged to ViewDataBinding. The four views are stored as
   * given, with no checks, and are never reassigned.
   */
  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout contentLayout, ConstraintLayout containerLayout,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.captionText = captionText;
  }
}
