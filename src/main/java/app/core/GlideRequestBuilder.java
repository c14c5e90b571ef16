package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.m_2;

/**
 * Every override calls the superclass and casts the result, so chained calls keep this type
 * without casts at the call site.
 */
public class GlideRequestBuilder extends com.bumptech.glide.i_2
  implements Cloneable
{
  /**
   * Package-private; GlideRequestManager.f creates instances and passes itself as the request
   * manager.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.j_2 requestManager, Class resourceClass, Context context)
  {
    super(glide, requestManager, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder k0(com.bumptech.glide.request.g_2 listener)
  {
    return (GlideRequestBuilder)super.k0(listener);
  }

  @Override
  public GlideRequestBuilder a(com.bumptech.glide.request.a_2 options)
  {
    return (GlideRequestBuilder)super.a(options);
  }

  /**
   * The cast holds only while super.clone() returns an instance of this runtime class.
   */
  @Override
  public GlideRequestBuilder clone()
  {
    return (GlideRequestBuilder)super.clone();
  }

  @Override
  public GlideRequestBuilder d(Class type)
  {
    return (GlideRequestBuilder)super.d(type);
  }

  @Override
  public GlideRequestBuilder f(com.bumptech.glide.load.engine.DiskCacheStrategy value)
  {
    return (GlideRequestBuilder)super.f(value);
  }

  @Override
  public GlideRequestBuilder g(m_2 value)
  {
    return (GlideRequestBuilder)super.g(value);
  }

  @Override
  public GlideRequestBuilder y0(com.bumptech.glide.request.g_2 listener)
  {
    return (GlideRequestBuilder)super.y0(listener);
  }

  @Override
  public GlideRequestBuilder z0(Integer num)
  {
    return (GlideRequestBuilder)super.z0(num);
  }

  /**
   * Like the other source overloads, this passes the value through unchanged; any cast failure
   * shows up here.
   */
  @Override
  public GlideRequestBuilder A0(Object source)
  {
    return (GlideRequestBuilder)super.A0(source);
  }

  @Override
  public GlideRequestBuilder B0(String source)
  {
    return (GlideRequestBuilder)super.B0(source);
  }

  @Override
  public GlideRequestBuilder N()
  {
    return (GlideRequestBuilder)super.N();
  }

  @Override
  public GlideRequestBuilder O()
  {
    return (GlideRequestBuilder)super.O();
  }

  @Override
  public GlideRequestBuilder P()
  {
    return (GlideRequestBuilder)super.P();
  }

  /**
   * Arguments reach the superclass unchanged; no range is checked here.
   */
  @Override
  public GlideRequestBuilder U(int width, int height)
  {
    return (GlideRequestBuilder)super.U(width, height);
  }

  @Override
  public GlideRequestBuilder V(int value)
  {
    return (GlideRequestBuilder)super.V(value);
  }

  @Override
  public GlideRequestBuilder W(Drawable drawable)
  {
    return (GlideRequestBuilder)super.W(drawable);
  }

  @Override
  public GlideRequestBuilder X(com.bumptech.glide.g_2 value)
  {
    return (GlideRequestBuilder)super.X(value);
  }

  @Override
  public GlideRequestBuilder b0(f1.f_2 option, Object value)
  {
    return (GlideRequestBuilder)super.b0(option, value);
  }

  @Override
  public GlideRequestBuilder c0(f1.e_2 value)
  {
    return (GlideRequestBuilder)super.c0(value);
  }

  @Override
  public GlideRequestBuilder d0(float value)
  {
    return (GlideRequestBuilder)super.d0(value);
  }

  @Override
  public GlideRequestBuilder e0(boolean enabled)
  {
    return (GlideRequestBuilder)super.e0(enabled);
  }

  @Override
  public GlideRequestBuilder g0(f1.k_2 value)
  {
    return (GlideRequestBuilder)super.g0(value);
  }

  @Override
  public GlideRequestBuilder j0(boolean enabled)
  {
    return (GlideRequestBuilder)super.j0(enabled);
  }
}
