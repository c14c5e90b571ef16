/*
 * Drives the doubt features end to end under Robolectric: a question asked in a video's discussion
 * tab and its reply, a doubt sent to a teacher that then shows in the chat list and its thread,
 * and the plans sheet for a student whose account was not activated. Each test signs in its own
 * student and opens screens with the SocialUi helpers. It acts on views looked up by id or by the
 * names passed to bound, and it polls with until before each check, since the backend's answers
 * arrive asynchronously.
 */
package com.tordevik.child

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.activation.AccountActivationRepository
import app.core.AppUtils
import com.tordevik.child.SocialUi.bound
import com.tordevik.child.SocialUi.clickItem
import android.view.View
import com.tordevik.child.SocialUi.next
import com.tordevik.child.SocialUi.open
import com.tordevik.child.SocialUi.texts
import com.tordevik.child.SocialUi.until
import com.tordevik.child.views.activities.AskDoubtListActivity
import com.tordevik.child.views.activities.ChatDiscussionActivity
import com.tordevik.child.views.activities.InitiateChatDiscussionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import android.app.Dialog
import android.net.Uri
import app.ui.fragments.AskADoubtFragment
import app.ui.fragments.NoPlanBottomSheet
import app.ui.fragments.ReplyFragment
import com.tordevik.child.models.db.room.course.CourseDatabase
import com.tordevik.child.views.activities.VideoPlayActivity

@RunWith(RobolectricTestRunner::class)
class DoubtsTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aQuestionOnAVideoAndItsReplyShowInTheVideosDiscussion() {
        Session.signIn(context, "9400000002")
        Session.sync(context)
        // The Room copy of video 401 only exists after the sync above. It travels as the extra,
        // while the data URI points at the backend's HLS playlist for the same id.
        val video = CourseDatabase.getDatabase(context).bookDao().getVideo("401")
        val player = open<VideoPlayActivity>(Intent(context, VideoPlayActivity::class.java)
            .setData(Uri.parse(Backend.start() + "/media/401.m3u8")).putExtra("video", video))
        // The discussion tab is attached after the player starts, so it is awaited here; first { }
        // below would throw if no AskADoubtFragment were attached yet.
        until("the discussion tab", player) { player.supportFragmentManager.fragments.any { it is AskADoubtFragment } }
        val tab = player.supportFragmentManager.fragments.first { it is AskADoubtFragment }
        bound<View>(tab, "inputText").performClick()
        // Clicking inputText opens the comment dialog, and getLatestDialog returns it, so no other
        // dialog may open between the click and this line.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(app.R.id.edt_comment).setText("Why is the square of a negative number positive?")
        sheet.findViewById<View>(app.R.id.btn_yes).performClick()
        val list = bound<RecyclerView>(tab, "itemsRecycler")
        until("the question in the list", player) { texts(list).contains("Why is the square of a negative number positive?") }

        // Tapping the question adds a ReplyFragment, which is looked up at once with no wait, so
        // it must already be attached when clickItem returns.
        clickItem(list)
        val reply = player.supportFragmentManager.fragments.first { it is ReplyFragment }.requireView()
        reply.findViewById<EditText>(app.R.id.edit_reply).setText("Minus times minus is plus")
        reply.findViewById<View>(app.R.id.btn_send_reply).performClick()
        until("the reply", player) { texts(reply).contains("Minus times minus is plus") }
    }

    @Test
    fun askATeacherStartsAChatThatTheListShows() {
        Session.signIn(context, "9400000001")
        // Unlike the last test, this student's account is activated with its stored token;
        // activate suspends, hence runBlocking.
        runBlocking { AccountActivationRepository(context).activate(AppUtils.getAuthToken(context)) }

        val list = open<AskDoubtListActivity>()
        list.findViewById<android.view.View>(com.tordevik.child.R.id.playerLayoutRetryButton).performClick()
        // The retry button on this screen opens the subject picker as a dialog; picking a subject
        // starts the ask screen, whose intent is read back through next.
        until("the subject picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as Dialog
        clickItem(picker.findViewById<RecyclerView>(com.tordevik.child.R.id.cardListRecyclerView))
        val ask = next(list)
        assertEquals(InitiateChatDiscussionActivity::class.java.name, ask.component!!.className)

        val chat = open<InitiateChatDiscussionActivity>(ask)
        bound<EditText>(chat, "searchInput").setText("What is a prime number?")
        // The clearImage view submits the typed text, and the wait below passes once the doubt
        // shows on the chat screen.
        bound<View>(chat, "clearImage").performClick()
        until("the doubt", chat) { texts(chat).contains("What is a prime number?") }
        // The chat is closed and the list opened anew, so the list loads again and must show
        // exactly the one new chat.
        chat.finish()

        val again = open<AskDoubtListActivity>()
        val chats = bound<RecyclerView>(again, "recyclerView")
        until("the chat list") { chats.adapter?.itemCount == 1 }
        clickItem(chats)
        val thread = next(again)
        assertEquals(ChatDiscussionActivity::class.java.name, thread.component!!.className)
        val discussion = open<ChatDiscussionActivity>(thread)
        until("the thread") { texts(discussion).contains("What is a prime number?") }
    }

    @Test
    fun withoutAPlanAskingATeacherShowsThePlansSheet() {
        Session.signIn(context, "9400000003")
        val list = open<AskDoubtListActivity>()
        // This follows the same path as the test above but skips activation, so submitting the
        // doubt leads to a NoPlanBottomSheet.
        list.findViewById<View>(com.tordevik.child.R.id.playerLayoutRetryButton).performClick()
        until("the subject picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickItem(ShadowDialog.getLatestDialog().findViewById(com.tordevik.child.R.id.cardListRecyclerView))
        val chat = open<InitiateChatDiscussionActivity>(next(list))
        bound<EditText>(chat, "searchInput").setText("Is zero an even number?")
        bound<View>(chat, "clearImage").performClick()
        until("the plans sheet", chat) { chat.supportFragmentManager.fragments.any { it is NoPlanBottomSheet } }
    }
}
