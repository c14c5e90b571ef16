/*
 * Glide request listener that makes the banner dialog's close control visible once the image is
 * ready, and leaves it untouched when loading fails.
 */
package app.ui.fragments;



import app.databinding.ImagePairBinding;

import app.core.AppUtils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;





public final class BannerImageListener implements RequestListener<Drawable> {
    final ImagePairBinding binding;

    BannerImageListener(ImagePairBinding binding) {
        this.binding = binding;
    }

    // Shows the close button once the banner image has loaded
    @Override
    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        ImageView closeButton = this.binding.secondImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeButton, "closeBtn");
        AppUtils.showView(closeButton);
        // Returning false lets Glide go on to put the image into its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's default handling, which passes it on to
        // the target.
        return false;
    }
}
