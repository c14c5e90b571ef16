/*
 * Covers friends and the social screens around them: sending, accepting and rejecting requests, a
 * friend's details, chat and blocking, badges, the leaderboard filter and a random quiz against a
 * second socket.io player. The helpers build on each other. signIn picks which student the device
 * acts as, and friendsTab opens home on its friends tab. befriend runs a request through both
 * students' screens, and firstFriend opens the details of the top friend. The student signed in
 * last is the one the opened screens use, so the order of sign-ins in each helper matters.
 */
package com.tordevik.child

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chat.repository.FriendChatRepository
import app.core.AppUtils
import com.google.gson.Gson
import com.tordevik.child.SocialUi.bound
import com.tordevik.child.SocialUi.next
import com.tordevik.child.SocialUi.open
import com.tordevik.child.SocialUi.texts
import com.tordevik.child.SocialUi.until
import com.tordevik.child.views.activities.BadgeActivity
import com.tordevik.child.views.activities.BottomNavActivity
import com.tordevik.child.views.activities.LeaderBoardActivity
import com.tordevik.child.views.activities.QuizLoaderActivity
import com.tordevik.child.views.activities.QuizPlayActivity
import com.tordevik.child.views.activities.QuizPlayerSelectionActivity
import com.tordevik.child.views.activities.QuizResultActivity
import com.tordevik.child.views.activities.StudentActivityActivity
import com.tordevik.child.views.activities.FriendDetailsActivity
import com.tordevik.child.views.activities.FriendsChatActivity
import com.tordevik.child.views.fragments.InviteFriendFragment
import com.tordevik.child.views.fragments.MyFriendsFragment
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FriendsTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    private fun signIn(mobile: String): String {
        signedIn(mobile)
        return AppUtils.getStoredUserValue(context)
    }

    /** The friends tab of the home screen (the classic home's bottom bar goes to it). */
    private fun friendsTab(): Pair<BottomNavActivity, MyFriendsFragment> {
        val home = open<BottomNavActivity>()
        // The nav controller goes straight to the friends destination, whichever tab the bottom
        // bar shows.
        Navigation.findNavController(home, R.id.navHostFragment).navigate(R.id.myFriendsFragment)
        // Re-evaluated on each call, so the wait below sees the fragment once the navigation's
        // transaction has run, and the cast on return cannot fail.
        fun shown(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is MyFriendsFragment }
        until("the friends tab", home) { shown() != null }
        return home to shown() as MyFriendsFragment
    }

    /** [from] asks [to] (by mobile number) from the invite sheet; [to] accepts (or rejects) it in its requests. */
    private fun befriend(from: String, to: String, accept: Boolean = true): Pair<BottomNavActivity, MyFriendsFragment> {
        // The receiver is signed in before the sender, so the invite sheet below runs as the
        // sender.
        signIn(to)
        signIn(from)
        val (home, friends) = friendsTab()
        bound<View>(friends, "container").performClick()
        until("the invite sheet") { home.supportFragmentManager.fragments.any { it is InviteFriendFragment } }
        val invite = home.supportFragmentManager.fragments.first { it is InviteFriendFragment }
        invite.requireView().findViewById<EditText>(R.id.txtInviteFriend).setText(to)
        invite.requireView().findViewById<View>(R.id.btn_search).performClick()
        // The invite sheet removes itself once the request is sent. Waiting for that ensures the
        // request went out before this screen is finished and the device switches to the receiver.
        until("the request sent", home) { !invite.isAdded }
        home.finish()

        // Now as the receiver, firstList holds the incoming requests; avatarItemIcon accepts the
        // first row and avatarItemBadge rejects it.
        signIn(to)
        val (home2, requests) = friendsTab()
        val list = bound<RecyclerView>(requests, "firstList")
        until("the request", home2) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(if (accept) R.id.avatarItemIcon else R.id.avatarItemBadge).performClick()
        // An empty request list means the answer was handled. The tab returned afterwards is a
        // fresh one, still signed in as the receiver.
        until("the request answered", home2) { list.adapter!!.itemCount == 0 }
        home2.finish()
        return friendsTab()
    }

    /** The friend details screen that a tap on the first friend opens. */
    private fun firstFriend(home: BottomNavActivity, friends: MyFriendsFragment): FriendDetailsActivity {
        // secondList holds the accepted friends; tapping its first row starts
        // FriendDetailsActivity, whose intent is checked and then opened.
        val list = bound<RecyclerView>(friends, "secondList")
        SocialUi.clickItem(list)
        val details = next(home)
        assertEquals(FriendDetailsActivity::class.java.name, details.component!!.className)
        return open(details)
    }

    @Test
    fun anAcceptedRequestMakesAFriendWhoseProgressAndActivityShow() {
        val (home, friends) = befriend("9400000011", "9400000012")
        val details = firstFriend(home, friends)
        // the friend's badges (all seven, the Buddy badge earned) fill the grid on screen
        details.findViewById<ViewPager>(R.id.friends_profile_container).currentItem = 1
        until("the friend's badges", details) { details.findViewById<RecyclerView>(R.id.recycler_friend_badges)?.adapter?.itemCount == 7 }
        assertFalse(details.findViewById<View>(R.id.txtFriendBadgeError).isShown)
        details.findViewById<ViewPager>(R.id.friends_profile_container).currentItem = 2
        until("the friend's progress", details) { texts(details).contains("Mathematics") }

        // Still signed in as the receiver, whose own activity stream must list the new friendship.
        val stream = open<StudentActivityActivity>()
        until("the new friendship in my activity", stream) { texts(stream).any { it.contains("are now friends") } }
    }

    @Test
    fun aBadgeShowsWhatEarnsIt() {
        signIn("9400000017")
        val badges = open<BadgeActivity>()
        val locked = bound<RecyclerView>(badges, "secondList")
        until("the badges", badges) { (locked.adapter?.itemCount ?: 0) > 0 }
        // Whichever badge comes first, its details must begin with one of these two phrasings.
        SocialUi.clickItem(locked)
        until("the badge's details", badges) { texts(badges).any { it.startsWith("Finish") || it.startsWith("Make your") } }
    }

    @Test
    fun aRejectedRequestMakesNoFriend() {
        val (home, friends) = befriend("9400000020", "9400000021", accept = false)
        val list = bound<RecyclerView>(friends, "secondList")
        // Waiting only for the adapter and then asserting zero checks that the loaded friends list
        // stays empty after a rejection.
        until("the friends list", home) { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
    }

    /**
     * [to] gets a request from each of [from] and accepts the first on its friends tab; returns once that reply
     * has reached the server, while its answer still waits for the screen's main thread.
     */
    private fun acceptTheFirstOfRequests(to: String, vararg from: String): Triple<BottomNavActivity, MyFriendsFragment, RecyclerView> {
        // The receiver is signed in first, then each sender through Session.signIn, whose returned
        // token sends the request straight to the API. The second signIn(to) makes the receiver
        // the device's student again.
        signIn(to)
        for (sender in from)
            api.ApiClient.getInstance(context).sendFriendRequest(Session.signIn(context, sender), to, "").blockingFirst()
        signIn(to)
        val (home, requests) = friendsTab()
        val list = bound<RecyclerView>(requests, "firstList")
        // A view holder at the last index means every request row is bound; with two senders that
        // is position 1.
        until("the requests", home) { list.findViewHolderForAdapterPosition(from.size - 1) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.avatarItemIcon).performClick()
        val server = api.ApiClient.getInstance(context)
        // Polls the server rather than the screen, sleeping instead of running the main looper.
        // The accept reaches the server while the app's handling of the reply stays queued. With
        // two senders it waits until one request is left.
        while (server.getFriendRequests(AppUtils.getAuthToken(context)).blockingFirst().response.data.friends.size > from.size - 1) Thread.sleep(20)
        return Triple(home, requests, list)
    }

    /** Two requests answered one after the other, before the first reply is back: each reply removes its own row. */
    @Test
    fun twoRequestsAnsweredAtOnceBothLeaveTheList() {
        val (home, _, list) = acceptTheFirstOfRequests("9400000041", "9400000042", "9400000043")
        // Rejects the second row while the first row's accept is still unhandled on the main
        // thread; both rows must still leave the list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.avatarItemBadge).performClick()
        until("both requests answered", home) { list.adapter!!.itemCount == 0 }
    }

    /** A request accepted, then another screen opened over the tab before the reply is back: coming back shows the friend. */
    @Test
    fun aRequestAnsweredAsTheTabIsLeftShowsTheFriendOnReturn() {
        val (home, friends, _) = acceptTheFirstOfRequests("9400000044", "9400000045")
        val nav = Navigation.findNavController(home, R.id.navHostFragment)
        nav.navigate(R.id.searchFragment)
        // Runs the navigation to search at once, so the friends tab is really left before the
        // queued reply is handled.
        home.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.executePendingTransactions()
        settle()
        nav.popBackStack()
        // The friends list is looked up again on each poll, since coming back rebuilds the tab's
        // view.
        until("the new friend", home) { bound<RecyclerView>(friends, "secondList").adapter?.itemCount == 1 }
    }

    @Test
    fun aMessageToAFriendReachesTheFriend() {
        val (home, friends) = befriend("9400000013", "9400000014")
        // Read while still signed in as the receiver; it names this side of the conversation for
        // the server check at the end.
        val me = AppUtils.getStoredUserValue(context)
        val details = firstFriend(home, friends)
        bound<View>(details, "fab").performClick()
        val chatIntent = next(details)
        assertEquals(FriendsChatActivity::class.java.name, chatIntent.component!!.className)
        freshSockets()
        val chat = open<FriendsChatActivity>(chatIntent)
        bound<EditText>(chat, "searchInput").setText("See you at the quiz")
        // secondImage sends the typed message; firstImage, below, opens the attachment choices.
        bound<View>(chat, "secondImage").performClick()
        until("the message in the chat", chat) { texts(chat).contains("See you at the quiz") }
        // a photo is picked from the user's gallery
        bound<View>(chat, "firstImage").performClick()
        // Item 1 of the attachment dialog picks from the gallery, which starts a for-result intent
        // on the images content URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(chat).nextStartedActivityForResult.intent.data)

        // Signed in as the requester, the test fetches the messages exchanged with the receiver
        // and searches their JSON for the sent text.
        Session.signIn(context, "9400000013")
        until("the message on the server") {
            Gson().toJson(runBlocking { FriendChatRepository(context).getMessages(me) }.data).contains("See you at the quiz")
        }
    }

    @Test
    fun aBlockedFriendLeavesTheFriendsListForTheBlockedList() {
        val (home, friends) = befriend("9400000015", "9400000016")
        val details = firstFriend(home, friends)
        // Blocking from the details menu closes the details screen; the tab is then reopened so
        // its lists load again.
        shadowOf(details).clickMenuItem(R.id.action_block_friend)
        until("the screen closed", details) { details.isFinishing }
        home.finish()
        val (again, list) = friendsTab()
        // thirdList holds blocked students; a friends list with no adapter counts as empty.
        until("the blocked friend", again) { bound<RecyclerView>(list, "thirdList").adapter?.itemCount == 1 }
        assertEquals(0, bound<RecyclerView>(list, "secondList").adapter?.itemCount ?: 0)
    }

    /** The leaderboard's subject filter lists the subjects in its sheet (the friend dialog is not shown on it) and closes on a pick. */
    @Test
    fun theLeaderboardSubjectFilterListsTheSubjectsAndClosesOnAPick() {
        signIn("9400000022")
        val board = open<LeaderBoardActivity>()
        // bannerLayout opens the subject sheet; its list fills once subjects load, and one pick
        // must close it.
        bound<View>(board, "bannerLayout").performClick()
        val sheet = ShadowDialog.getLatestDialog()
        until("the subjects", board) { (sheet.findViewById<RecyclerView>(R.id.cardListRecyclerView).adapter?.itemCount ?: 0) > 0 }
        SocialUi.clickItem(sheet.findViewById(R.id.cardListRecyclerView))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aRandomQuizIsPlayedToItsResult() {
        // The opponent's token is taken first; the later signIn leaves this device as the other
        // student.
        val opponentToken = Session.signIn(context, "9400000019")
        signIn("9400000018")
        // The matchmaking screen plays its loader sound through Robolectric's media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.loader_sound_2}"),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        val board = open<LeaderBoardActivity>()
        bound<View>(board, "followButton").performClick()
        until("the subject picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        SocialUi.clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.cardListRecyclerView))
        val selection = open<QuizPlayerSelectionActivity>(next(board))
        selection.findViewById<View>(R.id.listContainer).performClick()
        val loaderIntent = next(selection)
        freshSockets()
        val loader = open<QuizLoaderActivity>(loaderIntent)
        // The opponent joins with the subjectId the loader was started with, so both players are
        // matched in the same subject.
        val opponent = opponent(opponentToken, loaderIntent.getStringExtra("subjectId")!!)
        // The loader gives up after fifteen seconds of its clock: the clock stands still until the match starts.
        val started = QuizLoaderActivity::class.java.getDeclaredField("startHandled").apply { isAccessible = true }
        // startHandled is a private flag of the loader read by reflection; once it is true the
        // match has started and the loader's clock may run.
        until("the match", loader) { started.getBoolean(loader) }
        // Peeking leaves the intent in place for next(loader) to take.
        waitUntil("the quiz") { shadowOf(loader).peekNextStartedActivity() != null }
        val play = open<QuizPlayActivity>(next(loader))
        var result: Intent? = null
        // Each pass taps the first option when options are shown and enabled, as the opponent
        // does. It stops as soon as the play screen has started another screen.
        waitUntil("the quiz result") {
            val options = play.findViewById<LinearLayout>(R.id.quizOptions)
            if (options.childCount > 0 && options.getChildAt(0).isEnabled) options.getChildAt(0).performClick()
            result = shadowOf(play).peekNextStartedActivity()
            result != null
        }
        opponent.disconnect()
        // The result must report completed, and the shown screen must contain this player's score1
        // from the result intent, with -1 as the default if the extra is missing.
        assertEquals(QuizResultActivity::class.java.name, result!!.component!!.className)
        assertEquals("completed", result!!.getStringExtra("status"))
        val shown = open<QuizResultActivity>(result)
        assertTrue(texts(shown).contains("${result!!.getIntExtra("score1", -1)}"))
    }

    /** The other player of a random quiz, on a socket.io client of its own: it answers each question's first option. */
    private fun opponent(token: String, subjectId: String): Socket {
        // Connects to the /random namespace, passing the token without its JWT prefix in the query
        // string.
        val socket = IO.socket(Backend.start() + "/random?token=" + AppUtils.removeJwtPrefix(token))
        // The handler is set before connect so no question is missed; each question is
        // acknowledged with ready, then answered with its first option's id.
        socket.on("question") { args ->
            val question = args[0] as JSONObject
            socket.emit("ready")
            val option = question.getJSONArray("options").getJSONObject(0).getString("id")
            socket.emit("submitAnswer", JSONObject().put("question_id", question.getString("id")).put("option_id", option))
        }
        socket.connect()
        // Emitted right after connect; the socket.io client buffers emits until the connection is
        // up.
        socket.emit("addPlayer", JSONObject().put("subjectId", subjectId))
        return socket
    }
}
