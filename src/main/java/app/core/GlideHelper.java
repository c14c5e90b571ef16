/*
 * Static shortcuts to Glide's singleton and to its request managers, each tied to the lifecycle of
 * the given activity, fragment, view or context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Static helpers that return Glide's request manager for each kind of owner.
 */
public abstract class GlideHelper
{
  /**
   * Builds the Glide singleton on first use.
   */
  public static Glide getGlide(Context context)
  {
    return Glide.get(context);
  }

  public static RequestManager withActivity(FragmentActivity activity)
  {
    return Glide.with(activity);
  }

  public static RequestManager withContext(Context context)
  {
    return Glide.with(context);
  }

  public static RequestManager withFragment(Fragment fragment)
  {
    return Glide.with(fragment);
  }

  /**
   * Looks up the fragment or activity holding the view to choose the lifecycle.
   */
  public static RequestManager withView(View view)
  {
    return Glide.with(view);
  }
}
