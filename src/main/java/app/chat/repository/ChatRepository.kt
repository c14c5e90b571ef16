/*
 * Turns each chat and doubt operation into an API call that carries the auth token, and reports
 * the result through a new LiveData for each call. The Rx-based methods run the request on the io
 * scheduler and switch to the main thread. Each one then hands the outcome to an observer that
 * posts a Resource. Every subscription joins one shared CompositeDisposable, and dispose() cancels
 * them all at once. fetchQuizSubject differs: it is a suspend function that returns its Outcome
 * directly.
 */
package app.chat.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService as TordevikApi
import app.core.AppUtils
import com.tordevik.child.models.pojo.quizsubjects.QuizSubject
import app.data.Resource as Outcome
import app.data.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.util.concurrent.TimeUnit

class ChatRepository(context: Context) : ChatDataSource {

    /**
     * Only the application context is kept, so the repository does not hold the possibly
     * short-lived Context passed in.
     */
    private val context = context.applicationContext
    private val api: TordevikApi = ApiClient.getInstance(context)
    /**
     * Holds every subscription started here; after dispose(), any later add disposes the new
     * subscription at once, so the repository cannot be reused.
     */
    private val disposables = CompositeDisposable()


    override fun uploadSubjectFile(
        subject_id: String,
        contentType: String,
        name: String?,
        part: MultipartBody.Part?
    ): LiveData<Resource<Any>> {
        // A fresh LiveData per call means the caller sees only this upload's result.
        val liveData = MutableLiveData<Resource<Any>>()
        // singleOrError turns the API stream into a Single. An empty stream fails with
        // NoSuchElementException and a second item fails with IllegalArgumentException, and both
        // reach the observer's onError. The LiveData is returned before the request finishes.
        disposables.add(
            api.askDoubt(
                AppUtils.getAuthToken(context),
                AppUtils.toFormRequestBody(subject_id),
                AppUtils.toFormRequestBody(contentType),
                name?.let {
                    AppUtils.toFormRequestBody(it)
                } ?: absentPart(),
                part ?: absentPart()
            )
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(InitiateDoubtChatObserver(liveData))
        )
        return liveData
    }

    /**
     * Same pipeline with only the token sent; the chat list is posted by ChatListObserver.
     */
    override fun getChats(): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.getChatList(
                AppUtils.getAuthToken(context)
            )
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ChatListObserver(liveData))
        )
        return liveData
    }

    /**
     * Runs in the caller's coroutine instead of through Rx, so the caller decides the thread. Any
     * Throwable thrown by the call is caught and returned as an error Outcome, not rethrown.
     */
    override suspend fun fetchQuizSubject(subjectId: String?): Outcome<QuizSubject> {
        // The LiveData is only a holder here; setting value off the main thread throws
        // IllegalStateException, so callers must run this on the main thread.
        val result = MutableLiveData<Outcome<QuizSubject>>()
        try {
            // A null subjectId is sent as an empty string.
            val response = api.getSubjectsList(
                AppUtils.getAuthToken(context), subjectId ?: ""
            )
            result.value = Outcome.success(response)
        } catch (t: Throwable) {
            result.value = Outcome.error(t)
        }
        // Both branches assign a value, so the cast never sees null.
        return result.value as Outcome<QuizSubject>
    }

    /**
     * Closes the doubt chat with the given id; DoubtChatObserver posts the BaseResponse or the
     * error.
     */
    override fun closeDoubt(ask_a_doubt_chat_id: String): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.closeDoubtChat(
                AppUtils.getAuthToken(context),
                ask_a_doubt_chat_id
            )
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DoubtChatObserver(liveData))
        )
        return liveData
    }

    /**
     * The delete result is a BaseResponse, posted through EmptySuccessObserver.
     */
    override fun deleteChat(chatId: String): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.deleteDoubt(
                token = AppUtils.getAuthToken(context),
                chatId = chatId
            ).singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(EmptySuccessObserver(liveData))
        )
        return liveData
    }

    /**
     * Unlike the other methods, this subscription stays open. The call becomes an Observable so
     * that repeatWhen can run it again, and each response posts a new Resource. Polling stops only
     * on an error or when dispose() clears the composite.
     */
    override fun getChatDiscussion(id: String): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.getChatDiscussionList(
                token = AppUtils.getAuthToken(context),
                askADoubtChatId = id
            ).toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Re-subscribes five seconds after each completion to keep polling the discussion
                .repeatWhen { completed -> completed.delay(5, TimeUnit.SECONDS) }
                .subscribeWith(ChatDiscussionObserver(liveData))
        )
        return liveData
    }

    /**
     * rating is passed to the API as given; no range check happens here.
     */
    override fun submitFeedback(
        ask_a_doubt_chat_id: String,
        feedback: String, rating: Int
    ): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.submitDoubtChatFeedback(
                token = AppUtils.getAuthToken(context),
                ask_a_doubt_chat_id = ask_a_doubt_chat_id,
                feedback = feedback, rating = rating
            ).singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(FeedbackObserver(liveData))
        )
        return liveData
    }

    /**
     * The chat id, content type and replier type are always sent as form parts; message and part
     * may each be absent, which allows text-only or file-only replies.
     */
    override fun sendChatReply(
        ask_a_doubt_chat_id: String,
        contentType: String,
        replier_type: String,
        message: String?,
        part: MultipartBody.Part?
    ): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        disposables.add(
            api.giveChatReply(
                AppUtils.getAuthToken(context),
                AppUtils.toFormRequestBody(ask_a_doubt_chat_id),
                AppUtils.toFormRequestBody(contentType),
                AppUtils.toFormRequestBody(replier_type),
                message?.let {
                    AppUtils.toFormRequestBody(it)
                } ?: absentPart(),
                part ?: absentPart()
            )
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ChatReplyObserver(liveData))
        )
        return liveData
    }

    /**
     * Cancels all in-flight requests and the discussion polling together; LiveData objects already
     * returned stop receiving values.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * A missing text or file part. ApiService declares these parts non-null, but a doubt or reply
     * may be text only or image only; Retrofit leaves a null part out of the request.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> absentPart(): T = null as T

}
