package app.friends

import app.data.Resource
import com.tordevik.child.models.pojo.friends_progress.FriendsProgress

/**
 * A friend's course progress (the progress tab of the friend-details screen).
 */
interface FriendsSource {

    /** Resource.Success with FriendsProgress, or Resource.Error. */
    suspend fun getFriendsProgress(registrationId: String): Resource<FriendsProgress>
}
