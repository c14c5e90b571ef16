package api

import com.tordevik.child.models.pojo.base.BasePojo
import com.tordevik.child.models.pojo.subscriptionplan.SubscriptionAndPlans
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The two calls of the periodic subscription check (SubscriptionCheckWorkmanager). Both are Calls,
 * run with execute() on the worker thread; paths resolve against the same base URL as ApiService.
 */
interface SubscriptionApi {

    /**
     * The student's current subscription, the same endpoint and model as
     * ApiService.getSubscriptionInfo: data.subscription is null when there is none.
     */
    @GET("s/get-my-subscription-info/")
    fun fetchSubscription(@Header("Authorization") token: String): Call<SubscriptionAndPlans>

    /**
     * Asks the server to bring the student's subscription records up to date, when the days left
     * on the device and on the server differ. It has no body; the answer is not read.
     */
    @POST("s/sync-subscription/")
    fun syncSubscription(@Header("Authorization") token: String): Call<BasePojo>
}
