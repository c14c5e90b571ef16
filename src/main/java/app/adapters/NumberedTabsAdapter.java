/*
 * Pages numbered quiz fragments. The page at position p gets a TestFragment created with number p
 * + 1 and the shared onOptionSelected callback, and it is titled with that same number. The page
 * count is fixed by the constructor. getPageTitle refills the titles array on each call, and
 * getItem stores each new fragment in currentFragment before returning it.
 */
package app.adapters;

import android.util.Log;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.fragments.TestFragment;

import java.util.Objects;

import org.jetbrains.anko.AnkoLogger;

public final class NumberedTabsAdapter extends FragmentStatePagerAdapter implements AnkoLogger {

    private final String[] titles;
    /**
     * Passed unchanged to every TestFragment, so all pages report selected options to the same
     * callback.
     */
    private final kotlin.jvm.functions.Function1 onOptionSelected;
    private int tabCount;
    private Fragment currentFragment;


    public NumberedTabsAdapter(FragmentManager fm, int mNumOfTabs, kotlin.jvm.functions.Function1 onOptionSelected) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page is resumed.
        super(fm, 1);
        this.tabCount = mNumOfTabs;
        this.onOptionSelected = onOptionSelected;
        this.titles = new String[mNumOfTabs];
    }

    @Override
    public String getLoggerTag() {
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String tag = getLoggerTag();
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "No of tabs = " + getCount() + " and position = " + position);
        }

        // Each call rewrites every title, so position 0 reads "1" and position 4 reads "5".
        for (int i = 1; i < getCount() + 1; i++) {
            titles[i - 1] = String.valueOf(i);
        }

        CharSequence title = titles[position];
        if (title == null) {
            title = super.getPageTitle(position);
        }
        if (title == null) {
            return String.valueOf(position);
        } else {
            return title;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // For a position from 0 to getCount() - 1 the loop builds a fragment. Any other position
        // leaves currentFragment as it was, and requireNonNull throws if no fragment was ever
        // made.
        for (int i = 0; i < this.getCount(); i++) {
            if (i == position) {
                currentFragment = TestFragment.Companion.newInstance(i + 1, onOptionSelected);
                break;
            }
        }
        Objects.requireNonNull(currentFragment);
        return currentFragment;
    }
}
