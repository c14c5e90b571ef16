package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.chat.repository.AskDoubtChatRepository
import okhttp3.MultipartBody

class AskDoubtChatViewModel(private val askDoubtChatRepository: AskDoubtChatRepository) : ViewModel() {
    
    fun getChat(chatId: String) = askDoubtChatRepository.getChat(chatId)

    fun sendFeedback(ask_a_doubt_chat_id: String, feedback: String, rating: Int) =
        askDoubtChatRepository.sendFeedback(ask_a_doubt_chat_id, feedback, rating)

    fun fetchChat(ask_a_doubt_chat_id: String) = askDoubtChatRepository.fetchChat(ask_a_doubt_chat_id)

    fun clearChats() {
        askDoubtChatRepository.clearChats()
    }

    fun getChats() = askDoubtChatRepository.getChats()

    fun getChatDetails(id: String) = askDoubtChatRepository.getChatDetails(id)

    /**
     * Every call builds a new LiveData. The repository call runs only once it has an active
     * observer, and its single result is emitted. chatId defaults to null.
     */
    fun streamChat(chatId: String? = null) = liveData {
        val data = askDoubtChatRepository.streamChat(chatId)
        emit(data)
    }

    /**
     * replierId and part may be null and are forwarded without checks.
     */
    fun postChatReply(
        ask_a_doubt_chat_id: String,
        contentType: String,
        replier_type: String,
        replierId: String?,
        part: MultipartBody.Part?
    ) = askDoubtChatRepository.postChatReply(ask_a_doubt_chat_id, contentType, replier_type, replierId, part)

    fun uploadContent(subject_id: String, contentType: String, title: String?, part: MultipartBody.Part?) =
        askDoubtChatRepository.uploadContent(subject_id, contentType, title, part)

}
