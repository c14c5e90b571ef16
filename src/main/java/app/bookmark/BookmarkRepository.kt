package app.bookmark

import androidx.lifecycle.LiveData
import app.data.Resource
import com.tordevik.child.models.pojo.bookmark.BookmarkApi

/**
 * Server side of the video bookmarks; the local rows live in BookmarkDatabase.
 */
interface BookmarkRepository {

    /**
     * Saves the bookmark on the server (video, title, position) and delivers the answer once as
     * Resource(data) or Resource(error).
     */
    fun observeBookmark(bookmark: Bookmark2): LiveData<Resource<BookmarkApi>>
}
