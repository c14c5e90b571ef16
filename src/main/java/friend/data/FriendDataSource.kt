package friend.data

import androidx.lifecycle.LiveData
import app.data.Resource
import com.tordevik.child.models.pojo.badges.Badges
import com.tordevik.child.models.pojo.frienddetails.progess.FriendProgressResponse

/**
 * A friend's badges, activity stream and progress, for the friend-details screen and its tabs.
 */
interface FriendDataSource {

    /** One Resource(data) or Resource(error) with the friend's Badges. */
    fun getFriendBadges(friendId: String): LiveData<Resource<Badges>>

    /** One page of the friend's Activity, as Resource(data) or Resource(error). */
    fun getFriendActivities(friendId: String, page: Int): LiveData<Resource<*>>

    /** The friend's progress, as Resource.Success or Resource.Error. */
    suspend fun getFriendProgress(friendId: String): Resource<FriendProgressResponse>
}
