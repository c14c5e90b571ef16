/*
 * Builds the ordered list of drawer entries, each made of a title, a drawable resource id and an
 * Intent for the activity it opens. With reducedMenu the list has seven entries, otherwise ten.
 * The reduced list is the full one without the bookmarks, test and doubts entries, in the same
 * order. Titles come from string resources, except Store, which is a literal.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.collections.CollectionsKt;

import com.tordevik.child.R;
import com.tordevik.child.models.pojo.navigation_drawer.NavigationDrawerItems;
import com.tordevik.child.views.activities.AskDoubtListActivity;
import com.tordevik.child.views.activities.BadgeActivity;
import com.tordevik.child.views.activities.CoreDataSyncActivity;
import com.tordevik.child.views.activities.MarketplaceActivity;
import com.tordevik.child.views.activities.MyBookmarksActivity;
import com.tordevik.child.views.activities.QRStudentCodeActivity;
import com.tordevik.child.views.activities.ScheduleListActivity;
import com.tordevik.child.views.activities.SettingsActivity;

import java.util.List;

public abstract class NavigationDrawerFactory {
    /**
     * The Context resolves the strings and builds each explicit Intent; the result is a fixed list
     * from Kotlin's listOf.
     */
    public static final List<NavigationDrawerItems> buildNavigationItems(Context context, boolean reducedMenu) {
        List list;
        if (reducedMenu) {
            String goalTitle = context.getString(R.string.my_goal);
            // Goal, profile and achievement all open BadgeActivity with no extras, so they differ
            // only in title and icon.
            NavigationDrawerItems goalItem = new NavigationDrawerItems(goalTitle, 2131231101, new Intent(context, BadgeActivity.class));
            String profileTitle = context.getString(R.string.my_profile);
            NavigationDrawerItems profileItem = new NavigationDrawerItems(profileTitle, 2131231488, new Intent(context, BadgeActivity.class));
            String achievementTitle = context.getString(R.string.my_achievement);
            NavigationDrawerItems achievementItem = new NavigationDrawerItems(achievementTitle, 2131231542, new Intent(context, BadgeActivity.class));
            String syncTitle = context.getString(R.string.sync_content);
            NavigationDrawerItems syncItem = new NavigationDrawerItems(syncTitle, 2131231567, new Intent(context, CoreDataSyncActivity.class));
            String qrTitle = context.getString(R.string.qr_code);
            NavigationDrawerItems qrItem = new NavigationDrawerItems(qrTitle, 2131231769, new Intent(context, QRStudentCodeActivity.class));
            // Store's title is a fixed English literal rather than a string resource, so it is not
            // localized.
            NavigationDrawerItems storeItem = new NavigationDrawerItems("Store", 2131231543, new Intent(context, MarketplaceActivity.class));
            String settingsTitle = context.getString(R.string.settings);
            // List order is display order; settings comes last in both branches.
            list = CollectionsKt.listOf(goalItem, profileItem, achievementItem, syncItem, qrItem, storeItem, new NavigationDrawerItems(settingsTitle, 2131231540, new Intent(context, SettingsActivity.class)));
        } else {
            // Same first three entries as the reduced branch; any change to an entry shared by
            // both branches has to be made in both places.
            String goalTitle = context.getString(R.string.my_goal);
            NavigationDrawerItems goalItem = new NavigationDrawerItems(goalTitle, 2131231101, new Intent(context, BadgeActivity.class));
            String profileTitle = context.getString(R.string.my_profile);
            NavigationDrawerItems profileItem = new NavigationDrawerItems(profileTitle, 2131231488, new Intent(context, BadgeActivity.class));
            String achievementTitle = context.getString(R.string.my_achievement);
            NavigationDrawerItems achievementItem = new NavigationDrawerItems(achievementTitle, 2131231542, new Intent(context, BadgeActivity.class));
            String bookmarksTitle = context.getString(R.string.my_bookmarks);
            NavigationDrawerItems bookmarksItem = new NavigationDrawerItems(bookmarksTitle, 2131231541, new Intent(context, MyBookmarksActivity.class));
            String testTitle = context.getString(R.string.home_test);
            NavigationDrawerItems testItem = new NavigationDrawerItems(testTitle, 2131231860, new Intent(context, ScheduleListActivity.class));
            String syncTitle = context.getString(R.string.sync_content);
            NavigationDrawerItems syncItem = new NavigationDrawerItems(syncTitle, 2131231567, new Intent(context, CoreDataSyncActivity.class));
            String qrTitle = context.getString(R.string.qr_code);
            NavigationDrawerItems qrItem = new NavigationDrawerItems(qrTitle, 2131231769, new Intent(context, QRStudentCodeActivity.class));
            String doubtsTitle = context.getString(R.string.ask_doubts);
            NavigationDrawerItems doubtsItem = new NavigationDrawerItems(doubtsTitle, 2131231442, new Intent(context, AskDoubtListActivity.class));
            NavigationDrawerItems storeItem = new NavigationDrawerItems("Store", 2131231543, new Intent(context, MarketplaceActivity.class));
            String settingsTitle = context.getString(R.string.settings);
            // Ten entries: bookmarks and test follow achievement, and doubts sits between QR code
            // and store.
            list = CollectionsKt.listOf(goalItem, profileItem, achievementItem, bookmarksItem, testItem, syncItem, qrItem, doubtsItem, storeItem, new NavigationDrawerItems(settingsTitle, 2131231540, new Intent(context, SettingsActivity.class)));
        }
        return list;
    }
}
