package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Static helpers that return the app's request manager for each kind of owner.
 */
public abstract class GlideHelper
{
  public static com.bumptech.glide.Glide getGlide(Context context)
  {
    return com.bumptech.glide.Glide.d(context);
  }

  public static GlideRequestManager withActivity(androidx.fragment.app.j_2 activity)
  {
    // Each of these casts throws ClassCastException unless the returned manager is a
    // GlideRequestManager.
    return (GlideRequestManager)com.bumptech.glide.Glide.x(activity);
  }

  public static GlideRequestManager withContext(Context context)
  {
    return (GlideRequestManager)com.bumptech.glide.Glide.u(context);
  }

  public static GlideRequestManager withFragment(Fragment fragment)
  {
    return (GlideRequestManager)com.bumptech.glide.Glide.w(fragment);
  }

  public static GlideRequestManager withView(View view)
  {
    return (GlideRequestManager)com.bumptech.glide.Glide.v(view);
  }
}
