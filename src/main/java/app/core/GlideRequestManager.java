/*
 * Request manager that hands out GlideRequestBuilder instances and keeps its default request
 * options as GlideRequestOptions. as creates each builder, and the asDrawable, asBitmap, asFile
 * and load overrides reach it through the superclass, which is why their casts hold.
 */
package app.core;

import android.content.Context;

public class GlideRequestManager extends com.bumptech.glide.RequestManager
{
  public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifeCycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context)
  {
    super(glide, lifeCycle,treeNode, context);
  }

  @Override
  public GlideRequestBuilder as(Class resourceClass)
  {
    // glide and context are inherited fields; passing this manager ties each request to its
    // lifecycle.
    return new GlideRequestBuilder(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder asDrawable()
  {
    return (GlideRequestBuilder)super.asDrawable();
  }

  @Override
  public GlideRequestBuilder asFile()
  {
    return (GlideRequestBuilder)super.asFile();
  }

  @Override
  public GlideRequestBuilder asBitmap()
  {
    return (GlideRequestBuilder)super.asBitmap();
  }

  @Override
  public GlideRequestBuilder load(Integer num)
  {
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
    return (GlideRequestBuilder)super.load(source);
  }

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions)
  {
    if ((requestOptions instanceof GlideRequestOptions))
    {
      super.setRequestOptions(requestOptions);
      return;
    }
    // Plain options are merged into an empty GlideRequestOptions, so both branches store this
    // subtype.
    super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
  }
}
