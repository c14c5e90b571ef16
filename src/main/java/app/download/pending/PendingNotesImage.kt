package app.download.pending

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A note image whose download has been queued. id is the download's own id, so a finished or
 * failed download removes exactly its row.
 */
@Entity(tableName = "PendingNotesImage")
data class PendingNotesImage(
    @PrimaryKey val id: Int,
    val filePath: String,
    val url: String,
    val isPending: Boolean
)
