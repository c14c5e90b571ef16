/*
 * Filters a received video list down to watchable, long, non-introduction videos and hands the
 * result, with its subject, to the HomeFragment. The class serves as an (Any?) -> Any callback:
 * invoke casts its argument and delegates.
 */
package com.tordevik.child.views.fragments

import app.core.showView as show
import com.tordevik.child.models.pojo.coredata.Subject
import com.tordevik.child.models.pojo.coredata.Video

class HomeVideoListCallback(
    private val fragment: HomeFragment,
    private val subject: Subject
): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast is unchecked, so the elements are not verified to be Video at this point.
        onVideoListReceived(p1 as List<Video>)
        return Unit
    }

    /**
     * Called when the video list is received
     */
    fun onVideoListReceived(videoList: List<Video>) {
        // An empty list does nothing: the divider stays as it was and the fragment is not called.
        if (videoList.isNotEmpty()) {
            fragment.bindingHome.captionDivider.show()
            val list = arrayListOf<Video>()
            for (video in videoList) {
                // Watchable videos longer than 120 that are not introductions
                val isEligible =
                    (video.preview || (video.purchased == true)) && (video.duration!!.toInt() > 120) && (!video.name!!.uppercase()
                        .contains("INTRODUCTION"))
                if (isEligible) {
                    list.add(video)
                }
            }
            // The filtered list can be empty even when the input was not, and the fragment is
            // still called then.
            fragment.onVideoListReceived(list, subject)
        }
    }
}
