/*
 * Handles the result of a feedback submission. A success status closes the bottom sheet, makes the
 * player activity show its thanks and handle a media control tap, and any other status shows the
 * response's status description in a snackbar.
 */
package com.tordevik.child.views.activities

import app.core.AppUtils
import app.data.Resource
import com.tordevik.child.models.pojo.base.BasePojo
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Handles the response for the feedback bottom sheet.
 */
private class FeedbackResponseHandler(
    private val activity: VideoPlayActivity,
    private val sheet: BottomSheetDialog
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // When no data can be taken from the resource, the handler returns and does nothing else.
        val pojo: BasePojo = AppUtils.extractResponseData(activity, resource) as BasePojo? ?: return
        val status: String = pojo.status!!
        if (AppUtils.isSuccessStatus(status)) {
            sheet.dismiss()
            activity.showFeedbackThanksFromActivity()
            activity.handleMediaControlTap()
        } else {
            AppUtils.showSnackbar(
                activity,
                activity.binding.videoFeedbackRootview,
                pojo.response!!.statusDescription
            )
        }
    }
}
