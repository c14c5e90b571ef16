package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.ApiResponse
import app.data.Resource
import com.tordevik.child.models.pojo.base.BasePojo
import friendlist.FriendListRepository

/**
 * ViewModel for managing friend-related data such as fetching and searching friends,
 * and managing friend requests via a [FriendListRepository].
 *
 * @property friendListRepository The repository responsible for fetching friend data.
 */
class FriendListViewModel(private val friendListRepository: FriendListRepository) : ViewModel() {

    // Holds the latest fetched data (friends, requests, or search results)
    private var friendListLiveData: LiveData<ApiResponse>? = null
    /**
     * Overwritten on every getRequests call and read nowhere else in this class.
     */
    private var requestLiveData: LiveData<ApiResponse>? = null
    private var searchFriendLiveData: LiveData<Resource<BasePojo>>? = null

    /**
     * Fetch the list of confirmed friends.
     *
     * @return LiveData of ApiResponse containing all current friends.
     */
    fun getFriends(): LiveData<ApiResponse> {
        // Each call stores and returns a new repository LiveData. Earlier observers stay attached
        // to the previous instance.
        friendListLiveData = friendListRepository.getFriends()
        // The cast cannot fail here, because the field was assigned just above.
        return friendListLiveData as LiveData<ApiResponse>
    }

    /**
     * Fetch the list of pending or incoming friend requests.
     *
     * @return LiveData of ApiResponse containing all friend requests.
     */
    fun getRequests(): LiveData<ApiResponse> {
        requestLiveData = friendListRepository.getRequests()
        return requestLiveData as LiveData<ApiResponse>
    }

    /**
     * Search for a friend based on a query string and type filter.
     *
     * @param query The search term.
     * @param type The type of search.
     * @return  LiveData containing search results matching the query and type.
     */
    fun searchFriends(query: String?, type: String?): LiveData<Resource<BasePojo>> {
        // Null query and type are passed through unchanged. Each search replaces the previous
        // result holder.
        searchFriendLiveData = friendListRepository.searchFriends(query, type)
        return searchFriendLiveData as LiveData<Resource<BasePojo>>
    }
}
