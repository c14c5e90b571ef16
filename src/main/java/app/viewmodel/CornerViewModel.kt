package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.ApiResponse
import corner.CornerRepository

/**
 * ViewModel for managing the Corner data.
 * Delegates all data-fetching logic to the [CornerRepository].
 */
class CornerViewModel(private val tordevikCornerRepository: CornerRepository) : ViewModel() {

    // Holds the LiveData instance returned from the repository
    private var cornerLiveData: LiveData<ApiResponse>? = null

    /**
     * Fetches corner-related API data.
     */
    fun getCornerData(): LiveData<ApiResponse> {
        // Each call replaces the field with a fresh LiveData. Observers of an earlier call keep
        // the old one.
        cornerLiveData = tordevikCornerRepository.getCornerData()
        // The cast cannot fail, since the field was just assigned.
        return cornerLiveData as LiveData<ApiResponse>
    }
}
