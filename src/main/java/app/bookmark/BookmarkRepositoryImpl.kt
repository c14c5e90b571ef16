/*
 * Sends one local Bookmark2 to the server through the shared ApiService with the stored
 * Authorization value, and returns a LiveData that carries the answer as a Resource.
 */
package app.bookmark

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.bookmark.BookmarkApi
import io.reactivex.disposables.CompositeDisposable

/**
 * POST s/bookmark/ on the io scheduler.
 */
class BookmarkRepositoryImpl(context: Context) : BookmarkRepository {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /**
     * Reads bookmark.video, so the bookmark must have its video set; a missing videoId is replaced
     * by an empty string, and the position goes as stored, in milliseconds.
     */
    override fun observeBookmark(bookmark: Bookmark2): LiveData<Resource<BookmarkApi>> =
        api.addBookmark(
            AppUtils.getAuthToken(context),
            bookmark.video.videoId ?: "",
            bookmark.title,
            bookmark.position
        ).toResourceLiveData(disposables)
}
