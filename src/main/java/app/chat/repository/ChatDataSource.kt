package app.chat.repository

import androidx.lifecycle.LiveData
import app.data.Resource
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import okhttp3.MultipartBody

/**
 * The ask-a-doubt chat with a teacher: starting a doubt, the chat list and one chat's thread,
 * replies, closing, cancelling and rating. Each LiveData receives Resource(data) or
 * Resource(error); getChatDiscussion keeps posting while it polls.
 */
interface ChatDataSource {

    /** Starts a doubt on a subject, with text, an image, or both. InitiateAskDoubtChat. */
    fun uploadSubjectFile(subject_id: String, contentType: String, name: String?, part: MultipartBody.Part?): LiveData<Resource<Any>>

    /** The student's doubt chats. ChatReponse. */
    fun getChats(): LiveData<Resource<Any>>

    /** The subjects a doubt can be asked on (usage), as Resource.Success or Resource.Error. */
    suspend fun fetchQuizSubject(subjectId: String?): Resource<QuizSubject>

    /** Closes the chat. BaseResponse. */
    fun closeDoubt(ask_a_doubt_chat_id: String): LiveData<Resource<Any>>

    /** Cancels (deletes) the doubt. BaseResponse. */
    fun deleteChat(chatId: String): LiveData<Resource<Any>>

    /** The chat's messages, polled every 5 s until dispose(). ChatDiscussion. */
    fun getChatDiscussion(id: String): LiveData<Resource<Any>>

    /** Rates a closed chat. BaseResponse. */
    fun submitFeedback(ask_a_doubt_chat_id: String, feedback: String, rating: Int): LiveData<Resource<Any>>

    /** Replies in the chat with text, an image, or both. ChatReply. */
    fun sendChatReply(
        ask_a_doubt_chat_id: String,
        contentType: String,
        replier_type: String,
        message: String?,
        part: MultipartBody.Part?
    ): LiveData<Resource<Any>>

    /** Stops every request and the polling. */
    fun dispose()
}
