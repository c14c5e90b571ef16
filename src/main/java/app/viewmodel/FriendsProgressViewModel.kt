package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.friends.FriendsSource

/**
 * ViewModel responsible for providing friend progress tracking functionality.
 * Delegates data-fetching to the [FriendsSource].
 *
 * @property friendsProgressRepository The repository used to fetch progress data for individual friends.
 */
class FriendsProgressViewModel(private val friendsProgressRepository: FriendsSource) : ViewModel() {

    /**
     * Fetches progress data for a specific friend by their ID.
     *
     * @param friendId The unique ID of the friend whose course progress is being fetched.
     * @return LiveData containing the friend's progress details.
     */
    fun getFriendProgress(friendId: String) = liveData {
        // Emits once, when first observed. Each call builds a new LiveData, so repeated calls
        // fetch the progress again.
        emit(friendsProgressRepository.getFriendsProgress(friendId))
    }
}
