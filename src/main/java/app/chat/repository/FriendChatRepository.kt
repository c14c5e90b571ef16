package app.chat.repository

import android.content.Context
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.resourceOf
import com.tordevik.child.models.pojo.chat.friend.FriendChat

/**
 * The server copy of a 1:1 chat with a friend (POST s/get-messages/), read when the local
 * FriendChatDatabase holds none of its messages.
 */
class FriendChatRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)

    /** Resource.Success with the FriendChat, or Resource.Error. */
    suspend fun getMessages(friendId: String): Resource<FriendChat> =
        resourceOf { api.getFriendMessages(AppUtils.getAuthToken(context), friendId) }
}
