/*
 * Hands the repository's activity LiveData for an id to the screen.
 */
package app.viewmodel

import activity.ActivityRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.ApiResponse

class ActivityViewModel(private val activityRepository: ActivityRepository) : ViewModel() {

    private var activityData: LiveData<ApiResponse>? = null

    fun getActivity(id: Int): LiveData<ApiResponse> {
        // Every call fetches again and replaces the held reference, so an earlier LiveData is
        // never reused.
        activityData = activityRepository.fetchActivity(id)
        return activityData!!
    }

}
