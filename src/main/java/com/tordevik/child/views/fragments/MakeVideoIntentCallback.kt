/*
 * Adapts an (Any?) -> Any callback into opening a video: the video is put into the given intent's
 * extras under "video", and its id and the intent go to openVideoWhenOnline, or a toast is shown
 * when no video came.
 */
package com.tordevik.child.views.fragments

import android.content.Intent
import android.os.Bundle
import app.core.openVideoWhenOnline
import app.core.showInfoToast
import com.tordevik.child.models.pojo.coredata.Video
import app.debug.DebugLog as AppLog

class MakeVideoIntentCallback(
    private val intent: Intent,
    private val fragment: HomeFragment
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast is to a nullable Video, so a null argument reaches the toast branch.
        makeVideoIntent(p1 as Video?)
        return Unit
    }

    /**
     * Passes the video to intent
     *
     * @param video the video to pass
     */
    fun makeVideoIntent(video: Video?) {
        val bundle = Bundle()
        // The extra is put before the null check, so a null video is also stored in the intent.
        bundle.putSerializable("video", video)
        intent.putExtras(bundle)
        AppLog.log("makeVideoIntent: hdsjdhshhh")
        if (video != null) {
            AppLog.log("makeVideoIntent : ${video.videoId}")
            // A video with a null id gets its extras set, but nothing is opened and no toast is
            // shown.
            video.videoId?.let {
                fragment.requireContext()
                    .openVideoWhenOnline(it, intent)
            }
        } else fragment.requireActivity().showInfoToast("Video not found.")
    }
}
