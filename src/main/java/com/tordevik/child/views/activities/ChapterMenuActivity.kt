/*
 * Shows a chapter's topics in a single fragment container, built from the chapter, position,
 * subject and pdf extras the activity is started with. replaceFragment keeps at most one
 * back-stack entry per fragment class name. Pressing back on the last entry closes the activity
 * instead of leaving the container empty.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.ui.fragments.ChapterTopicsFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.coredata.Chapter

class ChapterMenuActivity : BaseActivity() {

    private var fragmentManager: FragmentManager? = null
    private fun openChapterTopics(
        chapterPosition: Int,
        subjectPosition: Int,
        pdf: String?, chapter: Chapter
    ) {
        // The subject_id extra is passed on under the subject_position key.
        val bundle = Bundle()
        bundle.putInt("chapter_position", chapterPosition)
        bundle.putInt("subject_position", subjectPosition)
        bundle.putSerializable("chapter", chapter)
        bundle.putString("pdf", pdf)
        val f: Fragment = ChapterTopicsFragment()
        f.arguments = bundle
        replaceFragment(f)
    }

    fun replaceFragment(fragment: Fragment) {
        fragmentManager = supportFragmentManager
        val backStateName: String = fragment.javaClass.name
        val count = fragmentManager!!.backStackEntryCount
        // For example, with stack [A, B] and a new A, A is not on top, so popBackStackImmediate
        // pops B and returns true, and the new A instance and its arguments are dropped. With an
        // empty stack nothing pops, and the fragment is added.
        val onTop = count > 0 && fragmentManager!!.getBackStackEntryAt(count - 1).name == backStateName
        if (!onTop && !fragmentManager!!.popBackStackImmediate(backStateName, 0)) {
            val ft = fragmentManager!!.beginTransaction()
            ft.replace(R.id.fragholder, fragment)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ft.addToBackStack(backStateName)
            ft.commit()
        }


    }

    override fun onBackPressed() {
        // With one entry left, popping would leave fragholder empty, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)

        setContentView(R.layout.bg_activity)
        val position = intent.getIntExtra("position", 0)
        val subid = intent.getIntExtra("subject_id", 0)
        val pdf = intent.getStringExtra("pdf")
        val chapter = intent.getSerializableExtra("chapter") as Chapter
        openChapterTopics(position, subid, pdf, chapter)
    }
}
