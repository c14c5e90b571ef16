/*
 * Robolectric tests of notebooks and notes through the notes screens, driven with SocialUi's
 * helpers for the student signed in by Session. makeNotebook opens MyNotesActivity, switches to
 * the notebooks page, creates a notebook through the add dialog and waits for it to be listed. The
 * copy test first builds server state through ApiClient as a friend, then signs in as a second
 * student, who needs a notebook of their own before copying the friend's note into it.
 */
package com.tordevik.child

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import app.core.AppUtils
import android.widget.Spinner
import app.ui.fragments.FriendNoteFragment
import app.ui.fragments.NotebookListFragment
import com.tordevik.child.SocialUi.bound
import com.tordevik.child.SocialUi.open
import com.tordevik.child.SocialUi.texts
import com.tordevik.child.SocialUi.until
import com.tordevik.child.views.activities.FriendNotesActivity
import com.tordevik.child.views.activities.MyNotesActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesTest : AppTest() {

    /** Makes a notebook from the notebooks tab of my notes, and waits for it in the list. */
    private fun makeNotebook(name: String): MyNotesActivity {
        val notes = open<MyNotesActivity>()
        // Page 1 of the pager is the notebooks tab.
        notes.findViewById<ViewPager>(R.id.my_notes_viewPager_id).currentItem = 1
        until("the notebooks tab") { notes.supportFragmentManager.fragments.any { it is NotebookListFragment && it.isResumed } }
        val books = notes.supportFragmentManager.fragments.first { it is NotebookListFragment }
        bound<View>(books, "addButton").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText(name)
        dialog.findViewById<View>(R.id.btnCreate).performClick()
        // The list shows the name with its first letter upper-cased, so "algebra" is looked for as
        // "Algebra".
        until("the notebook", notes) { texts(notes).contains(name.replaceFirstChar { it.uppercase() }) }
        return notes
    }

    @Test
    fun aNotebookMadeOnTheServerIsListed() {
        Session.signIn(getApplication(), "9400000031")
        Session.sync(getApplication())
        makeNotebook("algebra")
    }

    @Test
    fun aFriendsSharedNoteIsCopiedToMyNotes() {
        // Wraps text as a text/plain request body for the multipart fields.
        fun part(text: String) = text.toRequestBody("text/plain".toMediaType())
        // A friend keeps a shared note, and accepts my friend request.
        val friendToken = Session.signIn(getApplication(), "9400000033")
        Session.sync(getApplication())
        val api = ApiClient.getInstance(getApplication())
        // Read while the friend is still the signed-in student, before the second sign-in below.
        val friendId = AppUtils.getStoredUserValue(getApplication())
        val book = api.createNoteBook(friendToken, "Physics").blockingFirst().response.data.myNoteBookId
        api.saveMyNote(friendToken, part("Newton's laws"), part("Force is mass times acceleration"),
            System.currentTimeMillis(), false, part(book), true, mutableListOf()).blockingFirst()
        // The second student's token sends the request to the friend's mobile number.
        api.sendFriendRequest(Session.signIn(getApplication(), "9400000034"), "9400000033", "").blockingFirst()
        // The friend's first request is taken; it is the only one this test sends.
        val request = api.getFriendRequests(friendToken).blockingFirst().response.data.friends[0].id
        api.confirmFriendRequest(friendToken, "yes", request).blockingFirst()

        // A notebook of my own gives the copy dialog's spinner something to list; the screen is
        // finished so the later MyNotesActivity starts fresh.
        makeNotebook("science").finish()

        val notes = open<FriendNotesActivity>(Intent(getApplication(), FriendNotesActivity::class.java).putExtra("friendId", friendId))
        until("the friend's note", notes) { texts(notes).contains("Newton's laws") }
        SocialUi.clickItem(notes.findViewById(R.id.recyclerFriendNotes))
        until("the note") { notes.supportFragmentManager.fragments.any { it is FriendNoteFragment && it.isResumed } }
        bound<View>(notes.supportFragmentManager.fragments.first { it is FriendNoteFragment }, "actionButton").performClick()
        val copy = ShadowDialog.getLatestDialog()
        // Copying waits until the spinner lists at least one of my notebooks.
        until("my notebooks") { (copy.findViewById<Spinner>(R.id.listSpinner).adapter?.count ?: 0) > 0 }
        copy.findViewById<View>(R.id.dialogCopy).performClick()
        // The dialog closing is taken to mean the copy has been sent.
        until("the copy sent") { !copy.isShowing }
        notes.finish()

        val mine = open<MyNotesActivity>()
        until("the copy in my notes", mine) { texts(mine).contains("Newton's laws") }
    }
}
