/*
 * Shows notes by placing a ViewNoteFragment in its container after turning on fullscreen for
 * tablets and making the status bar transparent.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import app.core.AppUtils
import app.core.FragmentHelper
import app.ui.fragments.ViewNoteFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

class ViewNotesActivity : BaseActivity() {

    /**
     * When one back stack entry is left, the activity finishes. More than one entry pops the top
     * fragment, and zero entries defer to the default handling.
     */
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        if (fragmentCount == 1) {
            finish()
        } else if (fragmentCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.view_note_layout)
        val viewNotesFragment = ViewNoteFragment()
        FragmentHelper.INSTANCE.addFragmentOnce(viewNotesFragment,supportFragmentManager,R.id.viewNotes_fragment_container)
    }
}
