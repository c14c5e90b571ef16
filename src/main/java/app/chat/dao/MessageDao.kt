package app.chat.dao

import com.tordevik.child.models.pojo.friend_chat.Message

/**
 * Access to the Message table of FriendChatDatabase. Every method suspends and runs on Room's
 * executors, so it is safe to call from any coroutine.
 */
interface MessageDao {
    /**
     * Inserts or replaces the message (keyed by msgUuid) and returns its row id.
     */
    suspend fun insert(message: Message): Long

    suspend fun delete(message: Message)

    suspend fun setSentStatus(isSent: Boolean, msgUuid: String)

    /**
     * Messages exchanged with this friend, oldest first.
     */
    suspend fun getMessagesByFriend(friendId: String): List<Message>

    suspend fun countMessagesByFriend(friendId: String): Int

    /**
     * Messages whose sent flag equals isSent, oldest first.
     */
    suspend fun getMessagesBySentStatus(isSent: Boolean): List<Message>
}
