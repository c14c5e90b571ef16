package app.core;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Like an empty CompositePageTransformer (a final class, so it cannot be extended): it applies
 * no transform, and every page stays as laid out.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer
{
  @Override
  public void transformPage(View page, float position)
  {
  }
}
