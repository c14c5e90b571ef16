/*
 * Feeds a ViewPager2 from a fixed list of fragment instances, one page per element, in list order.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    private final List fragmentList;


    public FragmentListAdapter(FragmentManager fm, Lifecycle lifecycle, List<? extends Fragment> fragmentList) {
        super(fm, lifecycle);
        this.fragmentList = fragmentList;

    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance stored at that position instead of building a new one, so the list
        // must hold one fragment per page.
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
