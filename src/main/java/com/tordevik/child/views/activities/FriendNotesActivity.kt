/*
 * Hosts a FriendNotesFragment under a toolbar. The "friendId" string extra is passed on as the
 * fragment's argument under the same key, so a missing extra passes null.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import app.core.FragmentHelper
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.databinding.ToolbarBinding3
import app.ui.fragments.FriendNotesFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity

class FriendNotesActivity : BaseActivity() {
    private val binding by lazy {
        ToolbarBinding3.inflate(layoutInflater)
    }

    /**
     * One back-stack entry finishes the activity, two or more pop the top fragment, and zero falls
     * back to the default back handling.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        when (count) {
            1 -> {
                finish()
            }
            in 2..Int.MAX_VALUE -> {
                supportFragmentManager.popBackStackImmediate()
            }
            else -> {
                super.onBackPressed()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this@FriendNotesActivity)
        setContentView(binding.root)

        // Set title bar
        setSupportActionBar(binding.toolbar)

        val extras = intent.extras
        val friendId: String? = extras?.getString("friendId")

        // A fresh Bundle is built, so the fragment receives only the friend id and none of the
        // activity's other extras.
        val notesBundle = Bundle()
        notesBundle.putString("friendId", friendId)
        val friendNotesFragment = FriendNotesFragment()
        friendNotesFragment.arguments = notesBundle

        FragmentHelper.INSTANCE.addFragmentOnce(
            friendNotesFragment,
            supportFragmentManager,
            R.id.friends_profile_container

        )


    }

}
