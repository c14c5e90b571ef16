/*
 * Glide decoder that accepts any Drawable source and wraps it unchanged. handles always answers
 * true. decode casts the source to Drawable, ignores width, height and options, and returns a
 * DrawableWrapperResource, or null for a null source.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/** Wraps a {@link Drawable} source in a resource as it is. */
public class DrawableDecoder implements ResourceDecoder {
  @Override
  public Resource decode(Object source, int width, int height, Options options) {
    return decodeDrawable((Drawable) source, width, height, options);
  }

  @Override
  public boolean handles( Object source, Options options) {
    return handlesDrawable((Drawable) source, options);
  }
  public Resource decodeDrawable(Drawable source, int width, int height, Options options) {
    return DrawableWrapperResource.wrap(source);
  }

  public boolean handlesDrawable(Drawable source, Options options) {
    return true;
  }


}
