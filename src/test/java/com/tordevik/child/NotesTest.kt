package com.tordevik.child

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.ui.fragments.NotebookListFragment
import com.tordevik.child.SocialUi.bound
import com.tordevik.child.SocialUi.open
import com.tordevik.child.SocialUi.texts
import com.tordevik.child.SocialUi.until
import com.tordevik.child.views.activities.MyNotesActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aNotebookMadeOnTheServerIsListed() {
        Session.signIn(context, "9400000031")
        Session.sync(context)
        val notes = open<MyNotesActivity>()
        notes.findViewById<ViewPager>(R.id.my_notes_viewPager_id).currentItem = 1
        until("the notebooks tab") { notes.supportFragmentManager.fragments.any { it is NotebookListFragment && it.isResumed } }
        val books = notes.supportFragmentManager.fragments.first { it is NotebookListFragment }
        bound<View>(books, "addButton").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("algebra")
        dialog.findViewById<View>(R.id.btnCreate).performClick()
        until("the notebook", notes) { texts(notes).contains("Algebra") }
    }
}
