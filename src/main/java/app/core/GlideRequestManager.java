package app.core;

import android.content.Context;

public class GlideRequestManager extends com.bumptech.glide.j_2
{
  public GlideRequestManager(com.bumptech.glide.Glide glide, u1.h_2 lifeCycle, u1.n_2 treeNode, Context context)
  {
    super(glide, lifeCycle,treeNode, context);
  }

  /**
   * Builders are created here directly, so the casts in the methods below succeed only for
   * builders made this way.
   */
  @Override
  public GlideRequestBuilder f(Class resourceClass)
  {
    return new GlideRequestBuilder(a, this, resourceClass, b);
  }

  @Override
  public GlideRequestBuilder i()
  {
    return (GlideRequestBuilder)super.i();
  }

  @Override
  public GlideRequestBuilder l()
  {
    return (GlideRequestBuilder)super.l();
  }

  public GlideRequestBuilder asBitmap()
  {
    return (GlideRequestBuilder)super.o();
  }

  public GlideRequestBuilder loadResourceId(Integer num)
  {
    return (GlideRequestBuilder)super.s(num);
  }

  @Override
  public GlideRequestBuilder t(Object source)
  {
    return (GlideRequestBuilder)super.t(source);
  }

  @Override
  public GlideRequestBuilder v(String source)
  {
    return (GlideRequestBuilder)super.v(source);
  }

  /**
   * Options of any other type are first copied into a new GlideRequestOptions, so the superclass
   * always receives this type.
   */
  @Override
  protected void A(com.bumptech.glide.request.h_2 requestOptions)
  {
    if ((requestOptions instanceof GlideRequestOptions))
    {
      super.A(requestOptions);
      return;
    }
    super.A(new GlideRequestOptions().a(requestOptions));
  }
}
