/*
 * Publishes the response from starting a doubt chat with an uploaded subject file, or the error
 * that stopped it, to the LiveData given by ChatRepository.uploadSubjectFile.
 */
package app.chat.repository

import androidx.lifecycle.MutableLiveData
import com.tordevik.child.models.pojo.initiate_ask_doubt_chat.InitiateAskDoubtChat
import app.data.Resource
import io.reactivex.observers.DisposableSingleObserver

class InitiateDoubtChatObserver(private val liveData: MutableLiveData<Resource<Any>>) :
    DisposableSingleObserver<InitiateAskDoubtChat>() {
    override fun onSuccess(response: InitiateAskDoubtChat) {
        publishResult(response)
    }

    override fun onError(t: Throwable) {
        liveData.postValue(Resource(t))
    }


    /**
     * postValue lets this run on any thread; observers receive the Resource on the main thread.
     */
    fun publishResult(response: InitiateAskDoubtChat) {
        liveData.postValue(Resource(response))
    }
}
