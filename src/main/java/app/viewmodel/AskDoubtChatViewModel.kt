/*
 * Sits between the chat screens and a chat data source: each method passes its arguments through
 * unchanged and returns whatever the source returns. The one exception is streamChat, which wraps
 * a single suspend fetch in a liveData builder. clearChats ends the source's ongoing work, so it
 * belongs in the screen's teardown.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.chat.repository.ChatDataSource
import okhttp3.MultipartBody

class AskDoubtChatViewModel(private val askDoubtChatRepository: ChatDataSource) : ViewModel() {

    /** Cancels the doubt. */
    fun getChat(chatId: String) = askDoubtChatRepository.deleteChat(chatId)

    fun sendFeedback(ask_a_doubt_chat_id: String, feedback: String, rating: Int) =
        askDoubtChatRepository.submitFeedback(ask_a_doubt_chat_id, feedback, rating)

    /** Closes the chat. */
    fun fetchChat(ask_a_doubt_chat_id: String) = askDoubtChatRepository.closeDoubt(ask_a_doubt_chat_id)

    /** Stops the repository's requests, including the polling of getChatDetails. */
    fun clearChats() {
        askDoubtChatRepository.dispose()
    }

    fun getChats() = askDoubtChatRepository.getChats()

    /** The chat's messages, refreshed every 5 s until clearChats. */
    fun getChatDetails(id: String) = askDoubtChatRepository.getChatDiscussion(id)

    /**
     * The block starts when the LiveData gains an active observer and emits exactly one value.
     * When chatId is omitted, null is passed on to the source.
     */
    fun streamChat(chatId: String? = null) = liveData {
        val data = askDoubtChatRepository.fetchQuizSubject(chatId)
        emit(data)
    }

    fun postChatReply(
        ask_a_doubt_chat_id: String,
        contentType: String,
        replier_type: String,
        replierId: String?,
        part: MultipartBody.Part?
    ) = askDoubtChatRepository.sendChatReply(ask_a_doubt_chat_id, contentType, replier_type, replierId, part)

    fun uploadContent(subject_id: String, contentType: String, title: String?, part: MultipartBody.Part?) =
        askDoubtChatRepository.uploadSubjectFile(subject_id, contentType, title, part)

}
