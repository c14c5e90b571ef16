/*
 * Subclass of Glide's request options whose overrides call the superclass and cast back, so
 * chained option calls keep this type. GlideRequestManager.setRequestOptions stores defaults in
 * this type and converts other options by applying them to a new instance. Each cast relies on the
 * superclass returning this object or a clone of it.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions
  implements Cloneable
{
  @Override
  public GlideRequestOptions placeholder(Drawable drawable)
  {
    // Drawable shown while the load is in progress.
    return (GlideRequestOptions)super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions priority(com.bumptech.glide.Priority value)
  {
    return (GlideRequestOptions)super.priority(value);
  }

  @Override
  public GlideRequestOptions set(com.bumptech.glide.load.Option option, Object value)
  {
    return (GlideRequestOptions)super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key value)
  {
    // Extra cache key; changing it forces a new load when a source's bytes change under the same
    // model.
    return (GlideRequestOptions)super.signature(value);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float value)
  {
    return (GlideRequestOptions)super.sizeMultiplier(value);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean enabled)
  {
    return (GlideRequestOptions)super.skipMemoryCache(enabled);
  }

  @Override
  public GlideRequestOptions transform(com.bumptech.glide.load.Transformation value)
  {
    return (GlideRequestOptions)super.transform(value);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean enabled)
  {
    return (GlideRequestOptions)super.useAnimationPool(enabled);
  }

  /**
   * The cast here matters for GlideRequestManager.setRequestOptions, which relies on it to get this type back.
   */
  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options)
  {
    return (GlideRequestOptions)super.apply(options);
  }

  @Override
  public GlideRequestOptions autoClone()
  {
    // Marks the options so that a later change to the locked instance makes a clone instead of
    // failing.
    return (GlideRequestOptions)super.autoClone();
  }

  @Override
  public GlideRequestOptions clone()
  {
    // An independent copy, so changes to it leave the source options untouched.
    return (GlideRequestOptions)super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class type)
  {
    return (GlideRequestOptions)super.decode(type);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value)
  {
    // Chooses which of the source and transformed results go to the disk cache.
    return (GlideRequestOptions)super.diskCacheStrategy(value);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy value)
  {
    return (GlideRequestOptions)super.downsample(value);
  }

  @Override
  public GlideRequestOptions optionalCenterCrop()
  {
    // Optional variants apply the crop only to types with a registered transformation and ignore
    // other types instead of failing the load.
    return (GlideRequestOptions)super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside()
  {
    return (GlideRequestOptions)super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop()
  {
    return (GlideRequestOptions)super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter()
  {
    return (GlideRequestOptions)super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions override(int width, int height)
  {
    // Width and height in pixels, used in place of the target's size.
    return (GlideRequestOptions)super.override(width, height);
  }

  @Override
  public GlideRequestOptions placeholder(int value)
  {
    // Placeholder given as an Android resource id.
    return (GlideRequestOptions)super.placeholder(value);
  }
}
