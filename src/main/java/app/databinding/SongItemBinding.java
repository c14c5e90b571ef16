/*
 * Defines the typed face of a data-bound song row: an image and two TextViews, plus a view model
 * variable whose handling is left to a subclass. The static inflate methods call the data binding
 * library's inflateInternal, which builds the layout and returns the generated binding, and cast
 * that result to this type. Code that uses it sets a LoginCarouselItem through setViewModel and
 * lets the subclass push its values into the views.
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

import app.adapters.LoginCarouselItem;

public abstract class SongItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textView;

  /**
   * The item currently bound; it is protected so the generated subclass can set it and read it
   * when bindings run.
   */
  protected LoginCarouselItem mViewModel;

  protected SongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView songTitle, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.songTitle = songTitle;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable LoginCarouselItem viewModel);

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is passed on
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, so the cast assumes the layout resource generates
    // a SongItemBinding; with attachToRoot true, root must be the parent that receives the view.
    return (SongItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558687, root, attachToRoot, component);
  }
}
