package com.tordevik.child.models.pojo.friend_chat

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tordevik.child.models.pojo.discussions.User

/**
 * One friend-chat message, keyed by its uuid. The friend is stored inline under the column prefix
 * friend_, and createdAt is in milliseconds since the epoch.
 */
@Entity(tableName = "Message")
data class Message(
    @PrimaryKey val msgUuid: String,
    val message: String,
    val image: String?,
    @Embedded(prefix = "friend_") val friend: User,
    val createdAt: Long
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these flags.
     */
    var isSender: Boolean = false
    var hasRead: Boolean = false
    var messageType: String = "text"
    var isSent: Boolean = false
    var fileName: String? = null
}
