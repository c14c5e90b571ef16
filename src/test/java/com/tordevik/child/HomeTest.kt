/*
 * Covers the home screen and what hangs off it: both home layouts with every tab and drawer entry,
 * required and optional updates, banners, corner and trending content, search, the install
 * referrer, socket-driven friend requests and badges, paged notifications and push messages.
 * Screens and services built here are recorded in opened and torn down after each test by
 * closeOpened. student prepares the account and openHome waits for the home sections. current
 * reads the shown nav destination, while rows and texts lay out lists and gather their visible
 * text. Backend-side effects are checked in the backend's log through backendLog.
 */
package com.tordevik.child

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.core.TokenStorage
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordevik.child.services.MyFirebaseMessagingService
import com.tordevik.child.services.SocketNotificationService
import com.tordevik.child.views.activities.BadgeDialogActivity
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.ChatDiscussionActivity
import com.tordevik.child.views.activities.CornerVideoActivity
import com.tordevik.child.views.activities.MainActivity
import com.tordevik.child.views.activities.MarketplaceActivity
import com.tordevik.child.views.activities.NotificationsActivity
import com.tordevik.child.views.activities.TordevikCornerActivity
import com.tordevik.child.views.activities.TordevikCornerListActivity
import com.tordevik.child.views.activities.VideoLectureActivity
import com.tordevik.child.views.activities.VideoPlayActivity
import com.tordevik.child.views.activities.VersionUpdateActivity
import com.tordevik.child.models.realm.AppVersion
import io.realm.Realm
import com.tordevik.child.views.fragments.HomeFragment
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import io.socket.client.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ComponentController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Home and discovery, realtime and notifications. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    /** Screens and services a test opened; closed after it so that none of them reacts in the next test. */
    private val opened = mutableListOf<ComponentController<*, *>>()

    @After
    fun closeOpened() {
        // Tears down newest first, with each teardown in runCatching so one that throws does not
        // stop the rest. Any controller that is not an activity's is treated as a service's.
        for (c in opened.asReversed()) runCatching { if (c is ActivityController<*>) c.pause().stop().destroy() else (c as ServiceController<*>).destroy() }
    }

    /**
     * The controller is recorded before setup runs, so a screen whose setup throws is still torn
     * down after the test.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** A signed-in, synced student past the first launch, as LoginOTPFragment and SyncFragment leave one. */
    private fun student(mobile: String) {
        signedIn(mobile)
        TokenStorage.factory.clearPreferences(context)
    }

    private fun openHome(intent: Intent? = null): BottomNavActivity {
        val activity = open(BottomNavActivity::class.java, intent)
        // The safe cast keeps the condition false, rather than failing, while some other fragment
        // is the primary destination.
        waitUntil("the home sections") { (current(activity) as? HomeFragment)?.bindingHome?.loadingRecycler?.adapter != null }
        return activity
    }

    private fun current(activity: BottomNavActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** Lays the list out at a phone's size and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        // Lists in a test are not laid out on their own. An exact 1080 by 4000 pass makes the
        // RecyclerView create rows, and only rows that fit in those 4000 pixels are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        // Collects depth first into out, so texts come in view order; blank texts are skipped and
        // others trimmed. A search row showing Polynomials above chapter yields [Polynomials,
        // chapter].
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** The "Authorization" value of another student; sign them in before this device's student, whose token is then stored. */
    private fun otherStudent(mobile: String) = "JWT " + Session.signIn(context, mobile)

    private fun backendLog(prefix: String) =
        File(System.getProperty("tordevik.backend.log")).readLines().filter { it.startsWith(prefix) }

    /**
     * Taps each tab of the bottom bar and each drawer item of the home layout that the stand-in
     * gave the student; a screen that crashes fails the test.
     */
    private fun openEveryTabAndDrawerItem(activity: BottomNavActivity, tabs: List<Int>, items: Int, screens: Int) {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // The bar's menu must hold exactly these ids, in this order.
        assertEquals(tabs, (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        // Tabs are visited from the second to the last and then the first, so the home tab is
        // shown again when the drawer is read below. With four tabs the order is 2, 3, 4, 1.
        for (tab in tabs.drop(1) + tabs.first()) {
            bar.selectedItemId = tab
            // A tab id may name a nested graph, whose start destination then has the tab as its
            // parent; the fragment's view must also exist.
            waitUntil("the tab ${context.resources.getResourceEntryName(tab)}") {
                (nav.currentDestination?.id == tab || nav.currentDestination?.parent?.id == tab) && current(activity)?.view != null
            }
        }
        // This only holds because the first tab is the home one, selected last above.
        val drawer = (current(activity) as HomeFragment).requireView().findViewById<RecyclerView>(R.id.drawerNavRecyclerView)
        val rows = rows(drawer)
        assertEquals(items, rows.size)
        // This counter shadows the opened field; open() below still records each screen in the
        // field.
        var opened = 0
        for (row in rows) {
            row.performClick()
            // Runs the click's queued work before looking for a started activity. Rows that start
            // none, such as the goal dialog, are skipped and not counted.
            shadowOf(Looper.getMainLooper()).idle()
            val screen = shadowOf(activity).nextStartedActivity ?: continue
            // The started screen is built from its class name with the same intent, so a crash
            // while it is set up fails the test.
            open(Class.forName(screen.component!!.className).asSubclass(Activity::class.java), screen)
            opened++
        }
        // In the newer layout, 7 rows must start 5 screens; in the older one, 10 rows start 8.
        assertEquals(screens, opened)
    }

    @Test
    fun homeFromStartShowsSubjectsClassesCornerAndDrawer() {
        student("9000000001") // seeded: the stand-in gives the newer layout
        val activity = openHome(fromLauncher(BottomNavActivity::class.java))
        val home = current(activity) as HomeFragment
        waitUntil("subjects, live and recorded classes") {
            home.bindingHome.discreteScroll.adapter != null && home.bindingHome.pagerView.adapter != null &&
                home.bindingHome.itemsView.adapter != null
        }
        // Class 9 (the student's standard) has Mathematics and Science, two live classes and one recording.
        assertEquals(2, (home.bindingHome.discreteScroll.adapter as InfiniteScrollAdapter<*>).realItemCount)
        assertEquals(2, home.bindingHome.pagerView.adapter!!.itemCount)
        assertEquals(1, home.bindingHome.itemsView.adapter!!.itemCount)
        assertEquals(2, home.bindingHome.loadingRecycler.adapter!!.itemCount)
        // Opening home also starts the socket notification service; only the components are
        // compared, not the whole intents.
        assertEquals(Intent(context, SocketNotificationService::class.java).component, shadowOf(activity).nextStartedService.component)

        // The newer layout's tabs (home, search, trending, settings) and its short drawer: goal (a dialog),
        // profile (a tab-less screen), then achievements, sync, QR, store and settings.
        openEveryTabAndDrawerItem(activity, listOf(R.id.sessions, R.id.searchFragment, R.id.trendVideoFragment, R.id.settingsFragment), 7, 5)
    }

    @Test
    fun legacyLayoutShowsHomeMenuTrendingAndRecommendedVideos() {
        student("9100000010") // made through the login: the stand-in gives the older layout
        val activity = openHome(fromLauncher(BottomNavActivity::class.java))
        val home = (current(activity) as HomeFragment).bindingHome
        // The first three trending videos, and two unwatched videos of each of the two subjects.
        waitUntil("trending and recommended videos") {
            // sectionRecycler holds the three trending videos and recyclerView the recommended
            // ones, two for each of two subjects.
            home.sectionRecycler.adapter?.itemCount == 3 && home.recyclerView.adapter?.itemCount == 4
        }
        // The full drawer adds bookmarks, tests and doubts to the short one.
        openEveryTabAndDrawerItem(activity, listOf(R.id.sessions, R.id.subjectProgressFragment, R.id.liveClassListFragment,
            R.id.myFriendsFragment, R.id.nav_profile_fragment), 10, 8)
    }

    /** With the stand-in asking for an update, a mandatory one holds the update screen; an optional one lets the student go on. */
    @Test
    fun anUpdateTheServerAsksForLeadsToTheUpdateScreen() {
        val update = VersionUpdateActivity::class.java.name
        try {
            // Each setting restarts the backend with its own -Dstub.update value and uses a new
            // student, so the two passes share no stored state.
            for ((setting, mobile) in listOf("required" to "9100000018", "optional" to "9100000019")) {
                Backend.restart("-Dstub.update=$setting")
                student(mobile)
                val home = open(BottomNavActivity::class.java, fromLauncher(BottomNavActivity::class.java))
                // The home stores the server's answer in Realm as an AppVersion. Waiting for it
                // means the update check has finished before any started screen is judged.
                waitUntil("the stored update answer") {
                    Realm.getDefaultInstance().where(AppVersion::class.java).findFirst()?.updateAvailable == true
                }
                val started = mutableListOf<String>()
                // nextStartedActivity removes each intent it returns, so this drains every started
                // screen into started, keeping them for later checks in the same pass.
                fun startedNow() = generateSequence { shadowOf(home).nextStartedActivity }.mapTo(started) { it.component!!.className }
                if (setting == "optional") {
                    // For an optional update, queued work is run first, and no update screen may
                    // have been started.
                    settle()
                    startedNow()
                    assertFalse(started.contains(update))
                    continue
                }
                waitUntil("the update screen") { startedNow().contains(update) }
                // Opened on a fresh intent: back must not close it, the progress detail stays
                // hidden, and the retry button opens the store listing whose URI ends in
                // details?id= plus the package name.
                val screen = open(VersionUpdateActivity::class.java, Intent(context, VersionUpdateActivity::class.java))
                screen.onBackPressed()
                assertFalse(screen.isFinishing)
                assertEquals(View.GONE, screen.findViewById<View>(R.id.progressDetailText).visibility)
                screen.findViewById<View>(R.id.progressRetryButton).performClick()
                assertTrue(shadowOf(screen).nextStartedActivity.data.toString().endsWith("details?id=" + context.packageName))
                settle()
                startedNow() // what else the mandatory update opened
            }
        } finally {
            // Restarts the backend without the setting even when an assertion fails, so later
            // tests see no update request.
            Backend.restart()
        }
    }

    @Test
    fun bannerOpensItsInAppDestination() {
        student("9100000002")
        val activity = openHome()
        // The banner is a DialogFragment found by its tag; its firstImage opens the in-app
        // destination, here the marketplace.
        val banner = activity.supportFragmentManager.findFragmentByTag("banner_1301") as DialogFragment
        banner.dialog!!.findViewById<View>(R.id.firstImage).performClick()
        assertEquals(MarketplaceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The banner dialog, re-created when the screen turns, still follows its banner. */
    @Test
    fun bannerKeptWhenTheScreenTurnsStillOpensItsDestination() {
        student("9100000012")
        openHome()
        val screen = opened.last() as ActivityController<*>
        // recreate destroys the activity and builds a new one, so get() returns the new instance,
        // whose fragment manager restored the banner under the same tag.
        screen.recreate()
        val activity = screen.get() as BottomNavActivity
        val banner = activity.supportFragmentManager.findFragmentByTag("banner_1301") as DialogFragment
        banner.dialog!!.findViewById<View>(R.id.firstImage).performClick()
        assertEquals(MarketplaceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun trendingVideoAndCornerOpenTheirContent() {
        student("9000000003")
        val activity = openHome()
        val home = current(activity) as HomeFragment
        // detailText opens the corner list, whose first row is an article and whose second a
        // video.
        home.bindingHome.detailText.performClick()
        val cornerList = open(TordevikCornerListActivity::class.java, shadowOf(activity).nextStartedActivity)
        val list = cornerList.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the corner list") { list.adapter != null }
        val first = rows(list)
        assertEquals(2, first.size)
        // The article row opens TordevikCornerActivity with type descriptive, which puts its
        // content into the WebView through loadDataWithBaseURL.
        first[0].findViewById<View>(R.id.bannerContainer).performClick()
        val article = shadowOf(cornerList).nextStartedActivity
        assertEquals(TordevikCornerActivity::class.java.name, article.component!!.className)
        assertEquals("descriptive", article.getStringExtra("type"))
        val corner = open(TordevikCornerActivity::class.java, article)
        waitUntil("the corner article") {
            corner.findViewById<WebView>(R.id.web)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
                ?.contains("Study a little every day") == true
        }
        // the video item plays its first video
        first[1].findViewById<View>(R.id.bannerContainer).performClick()
        // For a video row, TordevikCornerActivity finishes at once and hands off to
        // CornerVideoActivity, whose player must load the lesson file and reach ready or ended
        // without error.
        val videoItem = open(TordevikCornerActivity::class.java, shadowOf(cornerList).nextStartedActivity)
        assertTrue(videoItem.isFinishing)
        val player = open(CornerVideoActivity::class.java, shadowOf(videoItem).nextStartedActivity)
            .findViewById<PlayerView>(R.id.video_view).player!!
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/media/lesson-405.mp4"))
        waitUntil("the corner video to play") { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        assertNull(player.playerError)

        // Back on home, the trending tab's shorts list must hold the three trending videos.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.trendVideoFragment
        waitUntil("the trending list") {
            current(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view_shorts)?.adapter?.itemCount == 3
        }
        val videos = rows(current(activity)!!.requireView().findViewById(R.id.recycler_view_shorts))
        assertTrue(texts(videos[0]).contains("Solving ax + b = c"))
        videos[0].performClick()
        // Peeking leaves the intent in place for nextStartedActivity below.
        waitUntil("the video to open") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchFindsChapterAndTopicAndOpensTheChapter() {
        student("9000000002")
        val activity = openHome()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.searchFragment
        waitUntil("the search screen") { current(activity)?.view?.findViewById<EditText>(R.id.topicTitleInput) != null }
        val search = current(activity)!!.requireView()
        // Nothing waits between setText and reading rows, so the results must be in the list once
        // setText returns. The comparison is on a set, so the order of the two rows does not
        // matter.
        search.findViewById<EditText>(R.id.topicTitleInput).setText("polynomial")
        val results = rows(search.findViewById(R.id.recyclerViewCC))
        assertEquals(setOf(listOf("Polynomials", "chapter"), listOf("Degree of a polynomial", "topic")), results.map { texts(it) }.toSet())
        results.first { texts(it).contains("chapter") }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(VideoLectureActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun installReferrerFromThePlayStoreIsSent() {
        student("9100000005")
        // The device's Play Store, answering the referrer service as it does on a phone.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Registers the store package, its referrer service and the service's intent filter with
        // the shadow package manager. Binding to that component returns the Stub below, so the
        // install-referrer client connects as on a device.
        val packages = shadowOf(context.packageManager)
        @Suppress("DEPRECATION")
        packages.installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        packages.addServiceIfNotPresent(store)
        packages.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(context).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=school-fair") }
        })
        openHome()
        // The app must forward the referrer to the backend, which logs it next to the student's
        // number.
        waitUntil("the referrer to reach the backend") { backendLog("REFERRER 9100000005 utm_source=school-fair").isNotEmpty() }
    }

    @Test
    fun friendRequestOverTheSocketIsAcceptedFromItsDialog() {
        val friend = otherStudent("9100000016")
        student("9100000006")
        val activity = openHome()
        // The service is built from the intent the home screen started, then created and started
        // by hand and recorded for teardown.
        val service = Robolectric.buildService(SocketNotificationService::class.java, shadowOf(activity).nextStartedService)
            .also { opened.add(it) }.create().startCommand(0, 1).get()
        // Its private socket field is read by reflection; waiting for the connection keeps the
        // request below from being sent before the socket listens.
        val socket = SocketNotificationService::class.java.getDeclaredField("socket").apply { isAccessible = true }
        waitUntil("the socket to connect") { (socket.get(service) as Socket).connected() }
        ApiClient.getInstance(context).sendFriendRequest(friend, "9100000006", "").blockingFirst()
        waitUntil("the friend request dialog") { friendRequestDialog() != null }
        val dialog = friendRequestDialog()!!
        // The Accept button is found by its exact text among the dialog's views.
        val accept = findText(dialog.window!!.decorView, "Accept")!!
        accept.performClick()
        waitUntil("the answer to reach the backend") {
            // The friend's first page of notifications must show that the request was accepted.
            ApiClient.getInstance(context).getNotifications(friend, 1).blockingFirst().response!!.data!!.notifications!!
                .any { it!!.message.endsWith("accepted your friend request") }
        }
        // The first friend earns the Buddy badge, which the socket brings as a badge event.
        waitUntil("the badge dialog") { shadowOf(context).peekNextStartedActivity()?.component?.className == BadgeDialogActivity::class.java.name }
        // The badge screen is started from the application context, not from the home activity;
        // the test checks the badge id its intent carries.
        assertEquals("955", shadowOf(context).nextStartedActivity.getStringExtra("badge_id"))
    }

    private fun friendRequestDialog() = ShadowDialog.getShownDialogs()
        .firstOrNull { d -> d.isShowing && texts(d.window!!.decorView).any { it.endsWith("sent you a friend request") } }

    private fun findText(v: View, text: String): View? {
        // Searches depth first and returns the first view whose text is exactly the given string,
        // or null if none matches.
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun bellOpensTheNotificationList() {
        val friend = otherStudent("9100000017")
        student("9100000007")
        // The request is sent before home opens, so the notification list has it on its first
        // load.
        ApiClient.getInstance(context).sendFriendRequest(friend, "9100000007", "").blockingFirst()
        val activity = openHome()
        (current(activity) as HomeFragment).bindingHome.badgeLayout.performClick()
        val list = open(NotificationsActivity::class.java, shadowOf(activity).nextStartedActivity)
        val recycler = list.findViewById<RecyclerView>(R.id.iconListRecyclerView)
        waitUntil("the notifications") { recycler.adapter!!.itemCount == 1 }
        assertTrue(texts(rows(recycler)[0]).any { it.endsWith("sent you a friend request") })
    }

    @Test
    fun notificationListLoadsTheNextPageWhenDraggedToTheEnd() {
        // Eleven other students, one for each suffix from 40 to 50, each send a request, one more
        // than the first page shows.
        val senders = (40..50).map { otherStudent("91000000$it") }
        student("9100000011")
        for (s in senders) ApiClient.getInstance(context).sendFriendRequest(s, "9100000011", "").blockingFirst()
        val recycler = open(NotificationsActivity::class.java, null).findViewById<RecyclerView>(R.id.iconListRecyclerView)
        waitUntil("the first page") { recycler.adapter!!.itemCount == 10 }
        // A drag built from raw touch events: down at y 400, then 44 moves of 100 pixels up to y
        // -4000, then up. All events share one down time, so the list scrolls to its end and asks
        // for page two.
        var y = 400f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int) = recycler.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        while (y > -4000f) { y -= 100f; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        waitUntil("the second page") { recycler.adapter!!.itemCount == 11 }
    }

    /**
     * Shaped like a delivered FCM message, so handleIntent processes it as a push. The title and
     * body keys give it a notification, and the given pairs become its data.
     */
    private fun push(vararg data: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        // A message id unique to each call, so two pushes are not taken as one repeated message.
        putExtra("google.message_id", "m-" + System.nanoTime())
        putExtra("gcm.n.e", "1")
        putExtra("gcm.notification.title", "Your doubt")
        putExtra("gcm.notification.body", "A teacher answered")
        for ((k, v) in data) putExtra(k, v)
    }

    private fun shownNotifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushTokenIsRegisteredAndADoubtMessageOpensItsChat() {
        Session.signIn(context, "9100000008")
        // Granting POST_NOTIFICATIONS lets the app post; the last test shows that nothing is
        // posted without it.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // handleIntent passes the token extra of a NEW_TOKEN intent to the service as a new push
        // token.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-9100000008"))
        waitUntil("the token to reach the backend") { backendLog("PUSH_TOKEN 9100000008 push-9100000008").isNotEmpty() }

        service.handleIntent(push("screen" to "ask_a_doubt", "screen_resource_id" to "5"))
        Thread.sleep(5) // a later push, as pushes come
        service.handleIntent(push("screen" to "ask_a_doubt", "screen_resource_id" to "6"))
        val shown = shownNotifications()
        // android.title is the title extra Android keeps on each posted notification.
        assertEquals(listOf("Your doubt", "Your doubt"), shown.map { it.extras.getString("android.title") })
        // each notification opens its own chat
        val opens = shown.map { shadowOf(it.contentIntent).savedIntent }
        // savedIntent is the intent inside each notification's PendingIntent; both chat ids must
        // appear, in any order.
        assertEquals(setOf("5", "6"), opens.map { it.getStringExtra("ask_doubt_chat_id") }.toSet())
        // Opening the first one must hand the same chat id on to ChatDiscussionActivity.
        val chat = open(ChatDiscussionActivity::class.java, opens.first())
        assertEquals(opens.first().getStringExtra("ask_doubt_chat_id"), chat.intent.getStringExtra("ask_doubt_chat_id"))
    }

    @Test
    fun otherPushOpensTheAppAndNothingShowsWithoutPermission() {
        Session.signIn(context, "9100000009")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.handleIntent(push("screen" to "marketplace"))
        // Without the notification permission, the push posts nothing.
        assertTrue(shownNotifications().isEmpty())
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.handleIntent(push("screen" to "marketplace"))
        // A push naming another screen, here marketplace, opens MainActivity.
        assertEquals(MainActivity::class.java.name,
            shadowOf(shownNotifications().single().contentIntent).savedIntent.component!!.className)
    }
}
