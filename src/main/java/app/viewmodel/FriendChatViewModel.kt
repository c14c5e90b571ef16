package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import app.chat.repository.FriendChatRepository
import com.tordevik.child.models.db.room.chat.FriendChatDatabase
import com.tordevik.child.models.pojo.friend_chat.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for handling friend chat logic, such as loading and saving chat messages.
 *
 * @property chatRepository The repository responsible for retrieving chat messages.
 */
class FriendChatViewModel(application: Application, val chatRepository: FriendChatRepository) : AndroidViewModel(application) {

    /**
     * The application context keeps the database handle from holding on to an Activity.
     */
    private val database = FriendChatDatabase.getInstance(getApplication())

    /**
     * Fetch friend chat by friend ID.
     */
    fun observeFriendChat(friendId: String) = liveData {
        // Emits one snapshot when first observed. The block does not run again later, so a fresh
        // read needs a new call.
        emit(database.friendChatDao().getMessagesByFriend(friendId))
    }

    /**
     * Retrieve list of messages from the repository for a given friend ID.
     *
     * @param friendId The unique identifier of the friend.
     * @return A LiveData object containing the list of chat messages.
     */
    fun observeFriendMessages(friendId: String) = liveData {
        emit(chatRepository.getMessages(friendId))
    }

    /**
     * Load friend chat with coroutine.
     */
    suspend fun loadFriendChatAsync(friendId: String) = database.friendChatDao().countMessagesByFriend(friendId)

    /**
     * Fetch all chats by sending status.
     */
    fun observeFlag(flag: Boolean) = liveData {
        // Like observeFriendChat, this emits a single result for each call.
        emit(database.friendChatDao().getMessagesBySentStatus(flag))
    }

    fun sendMessage(message: Message) {
        CoroutineScope(Dispatchers.IO).launch {
            database.friendChatDao().insert(message)
        }
    }

    /**
     * Update friend chat sending status.
     */
    fun updateMessageFlag(flag: Boolean, msgUuid: String) {
        // Launched in a scope not tied to this ViewModel, so the update still runs after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            database.friendChatDao().setSentStatus(flag, msgUuid)
        }
    }

    fun deleteMessage(message: Message) {
        CoroutineScope(Dispatchers.IO).launch {
            database.friendChatDao().delete(message)
        }
    }


}
