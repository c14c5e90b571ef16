package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import friend.data.FriendDataSource

/**
 * ViewModel for handling friend details, such as profile data and context details,
 * using a [FriendDataSource].
 *
 * @property friendDetailRepository The repository responsible for fetching friend details.
 */
class FriendDetailViewModel(private val friendDetailRepository: FriendDataSource) : ViewModel() {
    /**
     * Fetch one page of a friend's activity stream.
     *
     * @param friendId The friend's unique identifier.
     * @param contextType The page to fetch.
     * @return A LiveData object containing the activities.
     */
    fun getFriendDetail(friendId: String, contextType: Int) = friendDetailRepository.getFriendActivities(friendId, contextType)

    /**
     * Fetch the badges of a friend by their unique identifier.
     *
     * @param friendId The friend's unique identifier.
     * @return A LiveData object containing the friend's badges.
     */
    fun getFriendProfile(friendId: String) = friendDetailRepository.getFriendBadges(friendId)

    /**
     * Fetch the progress of a friend by their unique identifier.
     *
     * @param friendId The friend's unique identifier.
     * @return A LiveData object containing the friend's progress.
     */
    fun getFriendStatus(friendId: String) = liveData {
        // Unlike the two methods above, this one wraps the result in a LiveData. The fetch starts
        // when it is first observed, and each call starts a new fetch.
        emit(friendDetailRepository.getFriendProgress(friendId))
    }
}
