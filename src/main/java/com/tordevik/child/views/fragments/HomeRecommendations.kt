package com.tordevik.child.views.fragments

import app.core.showView as show
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video
import com.tordevik.child.models.pojo.just_check.RecommendVid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chapters of [video] and shows the first one as a recommendation on the main thread.
 */
suspend fun HomeFragment.loadRecommendations(video: Video, subject: Subject) {
    // Throws before any fetch if the video has no id.
    val videoId = video.videoId!!
    // Runs on the caller's dispatcher; only the UI updates below move to Main.
    val chapters = subjectRepository.fetchChapterAsync(videoId)
    withContext(Dispatchers.Main) {
        // With no chapters nothing is added and the layout stays as it was.
        if (chapters.isNotEmpty()) {
            val chapter = chapters[0]
            recommendedAdapter.addItem(RecommendVid(video, subject, chapter))
            recommendVidLayout.show()
        }
    }
}
