/*
 * Wraps ApiClient calls for home data, homework lists, class video links and homework file upload,
 * each sent with the token AppUtils reads from the context. Most fetch methods catch any throwable
 * and return an Outcome holding either the response or the error, so callers branch on the Outcome
 * rather than catching. uploadHomework chains two calls, upload then registration, and reports
 * only a Boolean.
 */
package app.homework

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.core.AppUtils
import com.tordevik.child.models.pojo.checkedHomeworks.CheckedHomeworks
import com.tordevik.child.models.pojo.home.Home
import com.tordevik.child.models.pojo.live_class_video_url.RecordedClassUrl
import com.tordevik.child.models.pojo.live_video_url.LiveVideoUrl
import com.tordevik.child.models.pojo.submittedHomeworks.SubmittedHomeWorks
import okhttp3.MultipartBody
import app.data.Resource as Outcome

class HomeworkRepository(private val context: Context) {

    private val api = ApiClient.getInstance(context)

    /**
     * Returns the raw getNotificationBanners response with no Outcome wrapping, so failures
     * propagate to the caller.
     */
    suspend fun getHomeworks() =
        api.getNotificationBanners(AppUtils.getAuthToken(context))

    suspend fun getHome(responseNo: Int): Outcome<Home> {
        // The MutableLiveData only carries the value between the branches; because setValue is
        // used, the call has to run on the main thread.
        val result = MutableLiveData<Outcome<Home>>()
        try {
            result.value = Outcome.success(
                api.getHomeData(
                    AppUtils.getAuthToken(context),
                    responseNo
                )
            )
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        // Either the try or the catch has assigned the value, so the cast of the nullable LiveData
        // value holds.
        return result.value as Outcome<Home>
    }

    /**
     * Fetches teacher uploads for regId; the same success or error wrapping as in getHome applies
     * here and in the next three methods.
     */
    suspend fun getCheckedHomeworks(regId: String): Outcome<CheckedHomeworks> {
        val result = MutableLiveData<Outcome<CheckedHomeworks>>()
        try {
            result.value = Outcome.success(
                api.getTeacherUploads(
                    AppUtils.getAuthToken(context),
                    regId
                )
            )
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        return result.value as Outcome<CheckedHomeworks>
    }

    suspend fun getSubmittedHomeworks(regId: String): Outcome<SubmittedHomeWorks> {
        val result = MutableLiveData<Outcome<SubmittedHomeWorks>>()
        try {
            result.value = Outcome.success(
                api.getStudentUploads(
                    AppUtils.getAuthToken(context),
                    regId
                )
            )
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        return result.value as Outcome<SubmittedHomeWorks>
    }

    suspend fun getLiveVideoUrl(regId: String): Outcome<LiveVideoUrl> {
        val result = MutableLiveData<Outcome<LiveVideoUrl>>()
        try {
            result.value = Outcome.success(
                api.joinLiveClass(
                    AppUtils.getAuthToken(context),
                    regId
                )
            )
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        return result.value as Outcome<LiveVideoUrl>
    }
    suspend fun getRecordedClassUrl(regId: String): Outcome<RecordedClassUrl> {
        val result = MutableLiveData<Outcome<RecordedClassUrl>>()
        try {
            result.value = Outcome.success(
                api.joinRecordedClass(
                    AppUtils.getAuthToken(context),
                    regId
                )
            )
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        return result.value as Outcome<RecordedClassUrl>
    }


    /**
     * Returns true only when the file upload succeeds, the file_name it returns is registered
     * against homeworkIb, and that registration's status passes isSuccessStatus.
     */
    suspend fun uploadHomework(part: MultipartBody.Part, homeworkIb: String): Boolean = try {
            val uploadCompleted =  api.uploadHomeWorkFile(AppUtils.getAuthToken(context), part)
            val fileName = uploadCompleted.response.data.file_name
            // If the upload call throws, this registration is never attempted and the catch
            // returns false.
            val registerUpload = api.registerUploadedHomeWork(AppUtils.getAuthToken(context),
                homeworkIb, fileName )
            AppUtils.isSuccessStatus(registerUpload.status)
    } catch (e: Throwable){
            // An error from either call is printed and mapped to false, so the result does not
            // show which step failed.
            e.printStackTrace()
            false
    }

    /**
     * Calls deleteHomeWorkFile with fileId. Returns true only when AppUtils.isSuccessStatus accepts the
     * status, and false on any throwable, which is not logged.
     */
    suspend fun isHomeworkChecked(fileId: String): Boolean {
        return try {
            val checked = api.deleteHomeWorkFile(AppUtils.getAuthToken(context), fileId)
            AppUtils.isSuccessStatus(checked.status)
        } catch (throwable: Throwable) {
            false
        }
    }
}
