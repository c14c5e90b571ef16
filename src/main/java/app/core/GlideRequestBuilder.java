/*
 * Subclass of Glide's request builder whose overrides call the superclass and cast the result
 * back, so chained calls keep returning this type. The casts rely on the superclass returning this
 * builder or a clone of it. GlideRequestManager.as creates instances, and its asDrawable, asBitmap
 * and asFile paths lead there. Raw types mean the resource class is not checked at compile time.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder
  implements Cloneable
{
  /**
   * Package-private; GlideRequestManager.as creates instances and passes itself as the request
   * manager.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class resourceClass, Context context)
  {
    super(glide, requestManager, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder addListener(com.bumptech.glide.request.RequestListener listener)
  {
    // Appends to the listeners already set, unlike listener, which replaces them.
    return (GlideRequestBuilder)super.addListener(listener);
  }

  @Override
  public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options)
  {
    // Settings present in the given options overwrite this builder's own.
    return (GlideRequestBuilder)super.apply(options);
  }

  @Override
  public GlideRequestBuilder clone()
  {
    // A copy, so one base request can be varied without changing the original.
    return (GlideRequestBuilder)super.clone();
  }

  @Override
  public GlideRequestBuilder decode(Class type)
  {
    return (GlideRequestBuilder)super.decode(type);
  }

  @Override
  public GlideRequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value)
  {
    return (GlideRequestBuilder)super.diskCacheStrategy(value);
  }

  @Override
  public GlideRequestBuilder downsample(DownsampleStrategy value)
  {
    return (GlideRequestBuilder)super.downsample(value);
  }

  @Override
  public GlideRequestBuilder listener(com.bumptech.glide.request.RequestListener listener)
  {
    return (GlideRequestBuilder)super.listener(listener);
  }

  @Override
  public GlideRequestBuilder load(Integer num)
  {
    // The integer is treated as an Android resource id.
    return (GlideRequestBuilder)super.load(num);
  }

  @Override
  public GlideRequestBuilder load(Object source)
  {
    return (GlideRequestBuilder)super.load(source);
  }

  @Override
  public GlideRequestBuilder load(String source)
  {
    // String sources can be URLs, file paths or URIs.
    return (GlideRequestBuilder)super.load(source);
  }

  @Override
  public GlideRequestBuilder optionalCenterInside()
  {
    return (GlideRequestBuilder)super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder optionalCircleCrop()
  {
    return (GlideRequestBuilder)super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder optionalFitCenter()
  {
    return (GlideRequestBuilder)super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder override(int width, int height)
  {
    // Target size in pixels, used instead of the view's measured size.
    return (GlideRequestBuilder)super.override(width, height);
  }

  @Override
  public GlideRequestBuilder placeholder(int value)
  {
    // Resource id shown while the load is in progress.
    return (GlideRequestBuilder)super.placeholder(value);
  }

  @Override
  public GlideRequestBuilder placeholder(Drawable drawable)
  {
    return (GlideRequestBuilder)super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder priority(com.bumptech.glide.Priority value)
  {
    return (GlideRequestBuilder)super.priority(value);
  }

  @Override
  public GlideRequestBuilder set(com.bumptech.glide.load.Option option, Object value)
  {
    return (GlideRequestBuilder)super.set(option, value);
  }

  @Override
  public GlideRequestBuilder signature(com.bumptech.glide.load.Key value)
  {
    return (GlideRequestBuilder)super.signature(value);
  }

  @Override
  public GlideRequestBuilder sizeMultiplier(float value)
  {
    // Glide requires a value from 0 to 1; 0.5 loads at half the target width and height.
    return (GlideRequestBuilder)super.sizeMultiplier(value);
  }

  @Override
  public GlideRequestBuilder skipMemoryCache(boolean enabled)
  {
    // True keeps the result out of the in-memory cache; the disk cache is set separately by
    // diskCacheStrategy.
    return (GlideRequestBuilder)super.skipMemoryCache(enabled);
  }

  @Override
  public GlideRequestBuilder transform(com.bumptech.glide.load.Transformation value)
  {
    return (GlideRequestBuilder)super.transform(value);
  }

  @Override
  public GlideRequestBuilder useAnimationPool(boolean enabled)
  {
    // True runs the load on Glide's animation executor.
    return (GlideRequestBuilder)super.useAnimationPool(enabled);
  }
}
