/*
 * Fetches friends progress for a registration id through ApiClient with the stored auth token, and
 * returns either the response or any thrown error wrapped in an Outcome.
 */
package app.friends

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.core.AppUtils
import com.tordevik.child.models.pojo.friends_progress.FriendsProgress
import app.data.Resource as Outcome

class FriendsRepository(context: Context) : FriendsSource {

    private val api = ApiClient.getInstance(context)
    private val context = context.applicationContext

    override suspend fun getFriendsProgress(registrationId: String): Outcome<FriendsProgress> {
        val result = MutableLiveData<Outcome<FriendsProgress>>()
        try {
            val response =
                api.getMyFriendProgress(AppUtils.getAuthToken(context!!), registrationId)
            result.value = Outcome.success(response)
        } catch (throwable: Throwable) {
            result.value = Outcome.error(throwable)
        }
        // Either the try or the catch has set the value, so the cast of the nullable LiveData
        // value holds; setValue needs the main thread.
        return result.value as Outcome<FriendsProgress>
    }

}
