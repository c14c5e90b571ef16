/*
 * Sends one chat image as a multipart request. AppUtils.toFormRequestBody turns the receiver id
 * and the message type into form parts, the caller supplies the file part already built, and the
 * reply comes back as a LiveData of Resource<UploadImageReponse>.
 */
package app.repository.upload

import android.content.Context
import androidx.lifecycle.LiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import app.data.Resource
import app.data.toResourceLiveData
import com.tordevik.child.models.pojo.chat.UploadImageReponse
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody

/**
 * Uploads an image sent in a friend chat (POST s/upload-chat-image/); the answer carries the
 * stored image's address.
 */
class UploadImageRepository(context: Context) {

    private val context = context.applicationContext
    private val api: ApiService = ApiClient.getInstance(context)
    private val disposables = CompositeDisposable()

    /**
     * The parts must follow uploadChatImage's parameter order; receiverId and messageType are both
     * plain strings, so swapping them would still compile.
     */
    fun uploadImage(receiverId: String, messageType: String, filePart: MultipartBody.Part): LiveData<Resource<UploadImageReponse>> =
        api.uploadChatImage(
            AppUtils.getAuthToken(context),
            AppUtils.toFormRequestBody(receiverId),
            AppUtils.toFormRequestBody(messageType),
            filePart
        ).toResourceLiveData(disposables)
}
