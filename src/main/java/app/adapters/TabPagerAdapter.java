/*
 * Serves a fixed array of Fragment instances to ViewPager2 through FragmentStateAdapter: the page
 * count is the array length and page i is element i.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    private final Fragment[] fragments;

    public TabPagerAdapter(FragmentManager fm, Lifecycle lifecycle,
            Fragment[] fragmentList) {
        super(fm, lifecycle);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        this.fragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored element itself rather than building a new fragment; an index outside
        // the array throws ArrayIndexOutOfBoundsException.
        return this.fragments[position];
    }

    @Override
    public int getItemCount() {
        return this.fragments.length;
    }
}
