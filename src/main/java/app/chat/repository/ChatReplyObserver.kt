/*
 * Publishes the one result of sending a chat reply, or the failure that ended it, to the LiveData
 * supplied by ChatRepository.sendChatReply.
 */
package app.chat.repository

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.chat_reply.ChatReply
import app.data.Resource
import io.reactivex.observers.DisposableSingleObserver

class ChatReplyObserver(private val liveData: MutableLiveData<Resource<Any>>) :
    DisposableSingleObserver<ChatReply>() {
    override fun onSuccess(response: ChatReply) {
        publishResult(response)
    }

    /**
     * Errors go into the same LiveData as results, as a Resource built from the Throwable.
     */
    override fun onError(t: Throwable) {
        liveData.postValue(Resource(t))
    }

    fun publishResult(response: ChatReply) {
        liveData.postValue(Resource(response))
    }
}
