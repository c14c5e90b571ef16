/*
 * Supplies ViewPager2 pages from a list of fragments held by reference.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    private final List fragments;

    public PagerFragmentAdapter( FragmentActivity fragmentActivity, List<? extends Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragments = fragmentList;
    }

   @Override
   public Fragment createFragment(int position) {
      // Returns the listed instance itself, not a new fragment, so each position maps to the same
      // object.
      return (Fragment)this.fragments.get(position);
   }

   @Override
   public int getItemCount() {
      return  this.fragments.size();
   }
}
