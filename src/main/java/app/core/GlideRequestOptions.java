package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.m_2;

/**
 * Overrides here add no behaviour; each calls the superclass and casts the result, so chained
 * calls keep this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.h_2
  implements Cloneable
{
  @Override
  public GlideRequestOptions W(Drawable drawable)
  {
    return (GlideRequestOptions)super.W(drawable);
  }

  @Override
  public GlideRequestOptions X(com.bumptech.glide.g_2 value)
  {
    return (GlideRequestOptions)super.X(value);
  }

  @Override
  public GlideRequestOptions b0(f1.f_2 option, Object value)
  {
    return (GlideRequestOptions)super.b0(option, value);
  }

  @Override
  public GlideRequestOptions c0(f1.e_2 value)
  {
    return (GlideRequestOptions)super.c0(value);
  }

  @Override
  public GlideRequestOptions d0(float value)
  {
    return (GlideRequestOptions)super.d0(value);
  }

  @Override
  public GlideRequestOptions e0(boolean enabled)
  {
    return (GlideRequestOptions)super.e0(enabled);
  }

  @Override
  public GlideRequestOptions g0(f1.k_2 value)
  {
    return (GlideRequestOptions)super.g0(value);
  }

  @Override
  public GlideRequestOptions j0(boolean enabled)
  {
    return (GlideRequestOptions)super.j0(enabled);
  }

  /**
   * The cast here matters for GlideRequestManager.A, which relies on it to get this type back.
   */
  @Override
  public GlideRequestOptions a(com.bumptech.glide.request.a_2 options)
  {
    return (GlideRequestOptions)super.a(options);
  }

  @Override
  public GlideRequestOptions b()
  {
    return (GlideRequestOptions)super.b();
  }

  /**
   * The cast holds only while super.clone() returns an instance of this runtime class.
   */
  @Override
  public GlideRequestOptions clone()
  {
    return (GlideRequestOptions)super.clone();
  }

  @Override
  public GlideRequestOptions d(Class type)
  {
    return (GlideRequestOptions)super.d(type);
  }

  @Override
  public GlideRequestOptions f(com.bumptech.glide.load.engine.DiskCacheStrategy value)
  {
    return (GlideRequestOptions)super.f(value);
  }

  @Override
  public GlideRequestOptions g(m_2 value)
  {
    return (GlideRequestOptions)super.g(value);
  }

  @Override
  public GlideRequestOptions M()
  {
    return (GlideRequestOptions)super.M();
  }

  @Override
  public GlideRequestOptions N()
  {
    return (GlideRequestOptions)super.N();
  }

  @Override
  public GlideRequestOptions O()
  {
    return (GlideRequestOptions)super.O();
  }

  @Override
  public GlideRequestOptions P()
  {
    return (GlideRequestOptions)super.P();
  }

  /**
   * Arguments reach the superclass unchanged; no range is checked here.
   */
  @Override
  public GlideRequestOptions U(int width, int height)
  {
    return (GlideRequestOptions)super.U(width, height);
  }

  @Override
  public GlideRequestOptions V(int value)
  {
    return (GlideRequestOptions)super.V(value);
  }
}
