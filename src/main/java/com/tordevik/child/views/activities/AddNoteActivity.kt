/*
 * Hosts the note-editing fragment in a frame and asks for confirmation before leaving. Confirming
 * a discard clears the fragment's pending text, then goes back one fragment or closes the
 * activity, depending on the back stack depth.
 */
package com.tordevik.child.views.activities

import android.app.AlertDialog
import android.os.Bundle
import app.core.FragmentHelper
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.ui.fragments.SpinnerNotebookFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

class AddNoteActivity:BaseActivity() {

    /**
     * Back never leaves at once: it only shows the dialog, and "No" cancels it so the user stays
     * on the note.
     */
    override fun onBackPressed() {
        val builder=AlertDialog.Builder(this, 2132017452)
        builder.setTitle(("Exit"))
        builder.setMessage("Discard Note?")
        builder.setPositiveButton("Yes"){
                dialog,_ ->
            SpinnerNotebookFragment.setPendingText(null)
            val size=supportFragmentManager.backStackEntryCount
            // With one entry the whole activity closes, with more only the top fragment is popped,
            // and with none the default back behaviour runs.
            when{
                size==1->{
                    finish()
                }
                size>1->{
                    supportFragmentManager.popBackStack()
                }
                else->{
                    super.onBackPressed()
                }
            }
            dialog.dismiss()
        }
        builder.setNegativeButton("No"){
                dialog,_ ->
            dialog.cancel()
        }

        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(R.layout.frame_layout)
        val frag=SpinnerNotebookFragment.newInstance()
        FragmentHelper.INSTANCE.addFragmentOnce(frag,supportFragmentManager,R.id.frameLayout)

    }

}
