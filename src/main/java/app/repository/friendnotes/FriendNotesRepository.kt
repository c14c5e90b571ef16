package app.repository.friendnotes

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.friendnotes.FriendNotesPojo
import com.tordevik.child.models.pojo.mynotes.notesresponse.NoteSyncResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * A friend's shared notes, and copying one of them into a notebook of mine. Each call returns a
 * new LiveData with one Resource(data) or Resource(error).
 */
class FriendNotesRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /** GET s/my-friend-notes/, one page. */
    fun fetchFriendNotes(studentId: String, pageNo: Int): LiveData<Resource<FriendNotesPojo>> =
        api.getMyFriendNotes(AppUtils.getAuthToken(context), studentId, pageNo).toResourceLiveData(disposables)

    /** POST s/copy-friend-note/: the copy as stored on the server. */
    fun createFriendNote(noteId: String, notebookId: String, title: String): LiveData<Resource<NoteSyncResponse>> =
        api.copyFriendNote(AppUtils.getAuthToken(context), noteId, notebookId, title).toResourceLiveData(disposables)
}
