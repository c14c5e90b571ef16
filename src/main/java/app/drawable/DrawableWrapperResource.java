/*
 * Glide resource for a drawable passed through by the decoder, and recycle frees nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/** A resource wrapping a {@link Drawable}. */
final class DrawableWrapperResource extends BaseDrawableResource {
  private DrawableWrapperResource(Drawable content) {
    super(content);
  }

  static Resource wrap(Drawable content) {
    return (content != null) ? new DrawableWrapperResource(content) : null;
  }

  @Override
  public void recycle() {
    //Intentional.
  }

  /**
   * A 100 by 50 drawable gives 20000. A width of -1 with a height of 50 gives -200, which max
   * raises to 1.
   */
  @Override
  public int getSize() {
    // Estimate for 4 byte pixels
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class getResourceClass() {
    return drawable.getClass();
  }
}
