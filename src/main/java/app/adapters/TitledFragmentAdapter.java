/*
 * Pages fragments added one by one through addFragment, each titled by the string given with it,
 * in the order they were added.
 */
package app.adapters;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {
    private final List fragmentList = new ArrayList();
    /**
     * Runs parallel to fragmentList: index i of both lists describes the same page, and getCount
     * uses this list's size.
     */
    private final List titleList = new ArrayList();

    public TitledFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return this.titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragmentList.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so positions stay matched.
        fragmentList.add(fragment);
        titleList.add(title);
    }
}
