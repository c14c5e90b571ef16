/*
 * Forwards each chat discussion from a repeating stream into the given LiveData, wrapping every
 * result and any error in a Resource.
 */
package app.chat.repository

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.chat_discussion.ChatDiscussion
import app.data.Resource
import io.reactivex.observers.DisposableObserver

class ChatDiscussionObserver(private val liveData: MutableLiveData<Resource<Any>>) :
    DisposableObserver<ChatDiscussion>() {
    override fun onNext(t: ChatDiscussion) {
        publishResult(t)
    }

    override fun onError(t: Throwable) {
        liveData.postValue(Resource(t))
    }

    /**
     * Completion posts nothing, so the LiveData keeps its last Resource.
     */
    override fun onComplete() {
    }


    fun publishResult(response: ChatDiscussion) {
        liveData.postValue(Resource(response))
    }
}
