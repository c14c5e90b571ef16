package app.download.pending

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A video download handed to the system download manager. downloadId is the manager's id (0 until
 * it is known), downloadPath the target file and status a free-text state such as "Downloading".
 * Serializable, because rows travel in broadcast extras.
 */
@Entity(tableName = "PendingDownload")
data class PendingDownload(
    var downloadId: Long = 0L,
    var downloadPath: String = "",
    var videoName: String = "",
    var status: String? = null
) : Serializable {
    /**
     * Outside the constructor, so equals and copy ignore it; 0 lets the insert assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
