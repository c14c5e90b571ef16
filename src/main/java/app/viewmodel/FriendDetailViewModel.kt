package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import friend.data.FriendDetailRepository

/**
 * ViewModel for handling friend details, such as profile data and context details,
 * using a [FriendDetailRepository].
 *
 * @property friendDetailRepository The repository responsible for fetching friend details.
 */
class FriendDetailViewModel(private val friendDetailRepository: FriendDetailRepository) : ViewModel() {
    /**
     * Fetch the detailed context of a friend for the specified context type.
     *
     * @param friendId The friend's unique identifier.
     * @param contextType The type of context.
     * @return A LiveData object containing the context details.
     */
    fun getFriendDetail(friendId: String, contextType: Int) = friendDetailRepository.getFriendDetail(friendId, contextType)

    /**
     * Fetch the profile details of a friend by their unique identifier.
     *
     * @param friendId The friend's unique identifier.
     * @return A LiveData object containing the friend's profile data.
     */
    fun getFriendProfile(friendId: String) = friendDetailRepository.getFriendProfile(friendId)

    /**
     * Fetch the status of a friend by their unique identifier.
     *
     * @param friendId The friend's unique identifier.
     * @return A LiveData object containing the friend's status.
     */
    fun getFriendStatus(friendId: String) = liveData {
        // Unlike the two methods above, this one wraps the result in a LiveData. The fetch starts
        // when it is first observed, and each call starts a new fetch.
        emit(friendDetailRepository.getFriendStatus(friendId))
    }
}
