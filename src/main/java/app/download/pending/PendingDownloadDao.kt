package app.download.pending

/**
 * Access to the two tables of PendingDatabase: note images queued for download
 * (PendingNotesImage) and video downloads handed to the system download manager (PendingDownload).
 * Every method blocks the calling thread.
 */
interface PendingDownloadDao {
    // ---- note images

    /**
     * Inserts or replaces the image row with the same download id.
     */
    fun insert(image: PendingNotesImage): Long

    fun deleteById(id: Int)

    /**
     * Empties PendingNotesImage.
     */
    fun deleteAll()

    // ---- video downloads

    fun insert(download: PendingDownload): Long

    /**
     * Adds a download row with this status and target path; its downloadId stays 0.
     */
    fun insertPending(status: String, downloadPath: String): Long

    /**
     * Sets the target path of the download with this manager id.
     */
    fun setDownloadPath(downloadId: Long, downloadPath: String)

    fun getByPath(downloadPath: String): List<PendingDownload>

    fun deleteByDownloadId(downloadId: Long)

    /**
     * Every pending video download, oldest first.
     */
    fun getAll(): List<PendingDownload>
}
