/*
 * Delivers the single chat-list response, or the error that replaced it, into the caller's
 * LiveData as a Resource.
 */
package app.chat.repository

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.chat.ChatReponse
import app.data.Resource
import io.reactivex.observers.DisposableSingleObserver

class ChatListObserver(private val liveData: MutableLiveData<Resource<Any>>) :
    DisposableSingleObserver<ChatReponse>() {
    override fun onSuccess(response: ChatReponse) {
        publishResult(response)
    }

    override fun onError(t: Throwable) {
        liveData.postValue(Resource(t))
    }

    /**
     * postValue hands the value over to the main thread, so this may run on any thread.
     */
    fun publishResult(response: ChatReponse) {
        liveData.postValue(Resource(response))
    }
}
