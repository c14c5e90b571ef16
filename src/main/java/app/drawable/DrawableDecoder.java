package app.drawable;

import android.graphics.drawable.Drawable;

import engine.HeldResource;
import load.DecodeOptions;
import load.SourceDecoder;

/** Wraps a {@link Drawable} source in a resource as it is. */
public class DrawableDecoder implements SourceDecoder {
  @Override
  public HeldResource decode(Object source, int width, int height, DecodeOptions options) {
    // A source that is not a Drawable throws ClassCastException.
    return decodeDrawable((Drawable) source, width, height, options);
  }

  @Override
  public boolean handles( Object source, DecodeOptions options) {
    return handlesDrawable((Drawable) source, options);
  }
  public HeldResource decodeDrawable(Drawable source, int width, int height, DecodeOptions options) {
    // Width, height and options are ignored; the drawable is not scaled.
    return DrawableWrapperResource.wrap(source);
  }

  public boolean handlesDrawable(Drawable source, DecodeOptions options) {
    // Every Drawable source is accepted.
    return true;
  }


}
