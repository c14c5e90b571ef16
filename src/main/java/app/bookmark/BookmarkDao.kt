package app.bookmark

import androidx.lifecycle.LiveData

/**
 * Access to the Bookmark table of BookmarkDatabase. Every method except the LiveData reads blocks
 * the calling thread.
 */
interface BookmarkDao {
    /**
     * Inserts or replaces the bookmark and returns its row id. An id of 0 gets a fresh id.
     */
    fun insertBookmark(bookmark: Bookmark2): Long

    /**
     * Deletes the row with the bookmark's local id.
     */
    fun delete(bookmark: Bookmark2)

    /**
     * Sets the sent flag on every bookmark with this server id.
     */
    fun setFlag(sent: Boolean, serverId: String?)

    /**
     * Renames the bookmark with this local id.
     */
    fun updateTitle(title: String, id: Int)

    /**
     * Counts the bookmarks that carry this server id.
     */
    fun countById(serverId: String): Int

    fun getAll(): LiveData<List<Bookmark2>>

    /**
     * Bookmarks of one video, matched on the video's server id.
     */
    fun getByVideoId(videoId: String): LiveData<List<Bookmark2>>
}
