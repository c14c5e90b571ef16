package notification

import androidx.lifecycle.LiveData
import app.data.Resource

/**
 * The student's notifications, one page per call.
 */
interface NotificationDataSource {

    /** One Resource(data) or Resource(error) with a NotificationResponse. */
    fun fetchNotifications(page: Int): LiveData<Resource<*>>
}
