/*
 * Hosts lecture browsing in one fragment container. When the launching intent has a nonzero topic
 * id, it opens that topic's video list straight away. Otherwise it observes all topics from
 * CourseCoreDataViewModel and chooses between a video list and a topics list. Back presses close
 * the activity when one back stack entry is left and pop fragments above that.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import app.core.AppUtils
import app.core.FragmentHelper
import app.viewmodel.CourseCoreDataViewModel
import com.tordevik.child.R
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.coredata.Chapter
import com.tordevik.child.models.pojo.coredata.Topic
import app.ui.fragments.TopicsFragment
import app.ui.fragments.VideoListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoLectureActivity : BaseActivity(), LogTagProvider {

    private val viewModel22 by viewModel<CourseCoreDataViewModel>()

    /**
     * One back stack entry finishes the activity, more than one pops the top fragment, and zero
     * falls through to the default behavior.
     */
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        Log.d("test", fragmentCount.toString())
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

        setContentView(R.layout.parent_view)

        // Missing extras give 0 for both ids and null for the chapter, so a topicId of 0 means no
        // topic was passed.
        val chapId = intent.getIntExtra("chapId", 0)
        val topicId = intent.getIntExtra("topicId", 0)
        val chapterData: Chapter? = intent.getSerializableExtra("chapter_data") as Chapter?
        Log.d("subpro", "chap data: $chapterData , topicId: $topicId")

        if (topicId != 0) {
            val arguments = Bundle()
            arguments.putInt("topicId", topicId)
            val videoListFragment = VideoListFragment()
            videoListFragment.arguments = arguments
            FragmentHelper.INSTANCE.addFragmentOnce(videoListFragment, supportFragmentManager, R.id.frragmentContainer)
        }
        else{
            // The observer stays registered for the activity's lifecycle, so each new topic list
            // emission calls showContent again.
            viewModel22.getAllTopics().observe(this) {
                showContent(chapId, chapterData, it)
            }
        }
    }

    private fun showContent(chapId: Int, chapterData: Chapter?, it: List<Topic>?) {
        it?.let {
            // A null list is ignored. With exactly one topic, the topics list is skipped and that
            // topic's videos open using its p_id. With zero or several topics, TopicsFragment
            // opens with the chapter position and data instead.
            if (it.size == 1) {
                val arguments = Bundle()
                arguments.putInt("topicId", it[0].p_id)
                val videoListFragment = VideoListFragment()
                videoListFragment.arguments = arguments
                FragmentHelper.INSTANCE.addFragmentOnce(videoListFragment, supportFragmentManager, R.id.frragmentContainer)
            } else {
                val arguments = Bundle()
                arguments.putInt("chapter_position", chapId)
                arguments.putSerializable("mChapterData",chapterData)

                val topicsFragment = TopicsFragment()
                topicsFragment.arguments = arguments
                FragmentHelper.INSTANCE.addFragmentOnce(topicsFragment, supportFragmentManager, R.id.frragmentContainer)
            }
        }
    }
}
