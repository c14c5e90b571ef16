package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Data-binding base for R.layout.dialog_banner with two image views, which the concrete subclass
 * takes from its bindings array.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  /**
   * Delegates to the four-argument form with a null component.
   */
  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so R.layout.dialog_banner must yield an ImagePairBinding.
    return (ImagePairBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_banner, root, attachToRoot, component);
  }
}
