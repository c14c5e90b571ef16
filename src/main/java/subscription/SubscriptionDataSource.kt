package subscription

import app.data.Resource
import com.tordevik.child.models.pojo.order_id.Order
import com.tordevik.child.models.pojo.plan_history.PlanHistory
import com.tordevik.child.models.pojo.subscription_plans.SubscriptionPlan

/**
 * The store's plan lists, checkout and purchase history. Every result is Resource.Success or
 * Resource.Error; the implementation sets a LiveData value, so call these from the main thread.
 */
interface SubscriptionDataSource {

    /** Popular (VIP) plans. */
    suspend fun getSubscriptionPlan(): Resource<SubscriptionPlan>

    /** Add-on (module) plans. */
    suspend fun getLatestPlan(): Resource<SubscriptionPlan>

    /** Subject plans. */
    suspend fun getPlanList(): Resource<SubscriptionPlan>

    /** Creates the order for the chosen popular plans, subjects, chapters and modules, with a coupon code. */
    suspend fun getOrder(
        firstList: List<String>,
        secondList: List<String>,
        thirdList: List<String>,
        fourthList: List<String>,
        planId: String
    ): Resource<Order>

    /** The student's purchases. */
    suspend fun getPlanHistory(): Resource<PlanHistory>

    /** Chapter plans of one subject. */
    suspend fun getPlanByOrder(orderId: String): Resource<SubscriptionPlan>
}
