package app.core;

import androidx.viewpager2.widget.ViewPager2;

/**
 * It declares no members, so all behaviour comes from the superclass.
 */
public final class PagerTransformer extends androidx.viewpager2.widget.CompositePageTransformer
implements ViewPager2.k_2
{
}
