/*
 * Wraps six authenticated API calls about plans, add-ons, checkout and plan history, turning each
 * outcome into a Resource2 instead of letting it throw. Every method reads the auth token from
 * AppUtils on each call, makes one API request, and wraps the result with Resource2.success. Any
 * Throwable is caught and wrapped with Resource2.error. The methods share no state beyond the API
 * client, so they can be called in any order.
 */
package subscription

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService
import app.core.AppUtils
import com.tordevik.child.models.pojo.order_id.Order
import com.tordevik.child.models.pojo.plan_history.PlanHistory
import com.tordevik.child.models.pojo.subscription_plans.SubscriptionPlan
import app.data.Resource as Resource2

class SubscriptionRepositoryImpl(private val context: Context) : SubscriptionDataSource {

    private val api: ApiService = ApiClient.getInstance(context)

    // each call stores its outcome in a LiveData and returns the stored value
    override suspend fun getSubscriptionPlan(): Resource2<SubscriptionPlan> {
        val result = MutableLiveData<Resource2<SubscriptionPlan>>()
        try {
            // Assigning value calls MutableLiveData.setValue, which throws if it is not called on
            // the main thread, so these functions must run on the main dispatcher.
            result.value = Resource2.success(api.getVipPlans(AppUtils.getAuthToken(context)))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        // The cast always succeeds because both the try and catch branches assign a value before
        // this line.
        return result.value as Resource2<SubscriptionPlan>
    }
    override suspend fun getLatestPlan(): Resource2<SubscriptionPlan> {
        val result = MutableLiveData<Resource2<SubscriptionPlan>>()
        try {
            // Although the method is named getLatestPlan, its result comes from the add-ons
            // endpoint.
            result.value = Resource2.success(api.getAddons(AppUtils.getAuthToken(context)))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        return result.value as Resource2<SubscriptionPlan>
    }

    override suspend fun getPlanList(): Resource2<SubscriptionPlan> {
        val result = MutableLiveData<Resource2<SubscriptionPlan>>()
        try {
            result.value = Resource2.success(api.getSubjectPlans(AppUtils.getAuthToken(context)))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        return result.value as Resource2<SubscriptionPlan>
    }



    override suspend fun getOrder(
        firstList: List<String>,
        secondList: List<String>,
        thirdList: List<String>,
        fourthList: List<String>,
        planId: String
    ): Resource2<Order> {
        val result = MutableLiveData<Resource2<Order>>()
        try {
            // planId and the four lists are passed positionally after the token, so their order
            // here must match the parameter order of checkout.
            result.value = Resource2.success(api.checkout(AppUtils.getAuthToken(context),
                planId,
                firstList, secondList, thirdList, fourthList))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        return result.value as Resource2<Order>
    }

    override suspend fun getPlanHistory(): Resource2<PlanHistory> {
        val result = MutableLiveData<Resource2<PlanHistory>>()
        try {
            result.value = Resource2.success(api.getPlanHistory(AppUtils.getAuthToken(context)))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        return result.value as Resource2<PlanHistory>
    }

    override suspend fun getPlanByOrder(orderId:String): Resource2<SubscriptionPlan> {
        val result = MutableLiveData<Resource2<SubscriptionPlan>>()
        try {
            // The orderId is forwarded to the chapter-plans endpoint, and its response is wrapped
            // as a SubscriptionPlan.
            result.value = Resource2.success(api.getChapterPlans(AppUtils.getAuthToken(context),orderId))
        } catch (e: Throwable) {
            result.value = Resource2.error(e)
        }
        return result.value as Resource2<SubscriptionPlan>
    }
}
