/*
 * Supplies the friend-profile pager with tab titles and builds one of three friend fragments per
 * page index. The tab count and titles come from addFragment calls. getItem creates a new fragment
 * for index 0, 1 or 2 from the stored argument.
 */
package app.adapters;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.fragments.FriendActivityFragment;
import app.ui.fragments.FriendBadgesFragment;
import app.ui.fragments.FriendProgressFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the friend tabs; each tab's fragment is built from the stored argument.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();
    private String argument;
    Fragment currentFragment;

    public TabsPagerAdapter(FragmentManager fragmentManager, int i10) {
        super(fragmentManager, i10);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i10) {
        return (CharSequence) this.titles.get(i10);
    }

    /**
     * Index 0 builds the activity fragment, 1 the badges fragment and 2 the progress fragment.
     * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for that
     * page.
     */
    @Override
    public Fragment getItem(int i10) {
        if (i10 == 0) {
            currentFragment = FriendActivityFragment.Companion.newInstance(this.argument);
        } else if (i10 == 1) {
            currentFragment = FriendBadgesFragment.Companion.newInstance(this.argument);
        } else if (i10 == 2) {
            currentFragment = FriendProgressFragment.Companion.newInstance(this.argument);
        }
        return currentFragment;
    }

    /**
     * Each call adds one tab title and replaces the stored argument, so every page is built with
     * the argument from the most recent call.
     */
    public void addFragment(Fragment fragment, String str, String str2) {
        this.fragments.add(fragment);
        this.titles.add(str);
        this.argument = str2;
    }
}
