package com.tordevik.child.views.activities

import com.tordevik.child.models.pojo.coredata.Subject
import java.util.Date

/**
 * Coroutine body that hands the subject id and [date] to [activity].
 */
private class SubjectCoroutine(
    private val activity: VideoPlayActivity,
    private val subject: Subject,
    private val date: Date
) {
    operator fun invoke() {
        // subId is asserted non-null, so a null throws before anything is logged.
        val subId: String = subject.subId!!
        activity.logWatchStatsFromActivity(subId, date)
    }
}
