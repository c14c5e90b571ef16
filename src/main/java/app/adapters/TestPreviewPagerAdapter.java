/*
 * Gives a ViewPager one TestPreviewFragment per ScheduleTestDetail and titles the pages "1", "2"
 * and so on. The page count comes from the mNumOfTabs argument, not from the list size, so getItem
 * works only for positions valid in both. Each getItem builds a new fragment numbered position + 1
 * and records it in currentFragment.
 */
package app.adapters;

import android.util.Log;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordevik.child.models.pojo.testreview.ScheduleTestDetail;

import app.ui.fragments.TestPreviewFragment;

import java.util.List;
import java.util.Objects;

import org.jetbrains.anko.AnkoLogger;

public final class TestPreviewPagerAdapter extends FragmentStatePagerAdapter implements AnkoLogger {
    private final List testPreviewList;
    private int tabCount;
    private Fragment currentFragment;
    private final String[] titles;

    public TestPreviewPagerAdapter(FragmentManager fm, int mNumOfTabs, List<ScheduleTestDetail> testPreviewList) {
        // Behavior 1 is the resume-only-current-fragment mode of FragmentStatePagerAdapter.
        super(fm, 1);
        this.tabCount = mNumOfTabs;
        this.testPreviewList = testPreviewList;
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

        // Every call rewrites all titles, so position 0 reads "1" and position 2 reads "3".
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
        // The list index equals the page position, so position 1 uses the second detail and makes
        // fragment number 2.
        ScheduleTestDetail scheduleTestDetail = (ScheduleTestDetail) testPreviewList.get(position);
        currentFragment = TestPreviewFragment.Factory.newInstance(position + 1, scheduleTestDetail);
        Objects.requireNonNull(currentFragment);
        return currentFragment;
    }
}
