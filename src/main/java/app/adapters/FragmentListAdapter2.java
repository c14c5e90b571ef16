/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry in list order.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter2 extends FragmentStateAdapter {
   private final List fragments;

   public FragmentListAdapter2(FragmentManager fm, Lifecycle lifecycle, List<Fragment> fragmentList) {
      super(fm, lifecycle);
      this.fragments = fragmentList;
   }

   @Override
   public Fragment createFragment(int position) {
      // Returns the instance already in the list rather than building a new one, so each position
      // always maps to the same fragment object.
      return (Fragment)this.fragments.get(position);
   }

   @Override
   public int getItemCount() {
      return this.fragments.size();
   }
}
