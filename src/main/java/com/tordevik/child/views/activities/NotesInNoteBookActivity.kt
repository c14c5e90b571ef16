/*
 * Hosts NotebookNotesFragment in the R.id.layout container and handles back presses according to
 * how many fragment back-stack entries exist.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import app.core.AppUtils
import app.core.FragmentHelper
import app.ui.fragments.NotebookNotesFragment

class NotesInNoteBookActivity : BaseActivity() {

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        when {
            // With exactly one entry, the activity is finished instead of popping, so the
            // container is never left empty.
            backStackCount == 1 -> {
                finish()
            }
            // With several entries, only the top fragment is popped.
            backStackCount > 1 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                // With no back-stack entries, the default back behaviour applies.
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar( this)
        setContentView(R.layout.activity_notes_in_note_book)
        val notebookNotesFragment = NotebookNotesFragment()
        FragmentHelper.INSTANCE.addFragmentOnce(notebookNotesFragment, supportFragmentManager, R.id.layout)
    }
}
