/*
 * Backs a ViewPager with fragments and their tab titles, kept in two parallel lists that
 * addFragment fills.
 */
package app.adapters;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class TabsPagerAdapter2 extends FragmentPagerAdapter {
   private final ArrayList fragmentList;
   private final ArrayList titleList;

   @Override
   public int getCount() {
      // The page count comes from the title list. addFragment always grows both lists together, so
      // the two counts match.
      return this.titleList.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      Object title = this.titleList.get(position);
      return (CharSequence)title;
   }

   @Override
   public Fragment getItem(int i) {
      Object fragment = this.fragmentList.get(i);
      return (Fragment)fragment;
   }

   public final void addFragment(Fragment fragment, String title) {
      this.fragmentList.add(fragment);
      this.titleList.add(title);
   }

   public TabsPagerAdapter2(FragmentManager fm) {
      // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
      // reaches the resumed state.
      super(fm, 1);
      this.fragmentList = new ArrayList();
      this.titleList = new ArrayList();
   }
}
