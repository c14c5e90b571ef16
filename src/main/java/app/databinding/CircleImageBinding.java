package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for item_avatar with a single field. The concrete instance comes from
 * ViewDataBinding.inflateInternal.
 */
public abstract class CircleImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  protected CircleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static CircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires item_avatar to yield a CircleImageBinding. Any other type throws
    // ClassCastException.
    return (CircleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_avatar, root,
        attachToRoot, component);
  }
}
