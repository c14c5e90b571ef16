package app.cart.dao

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.subscription_plans.IncludedAddOns
import com.tordevik.child.models.pojo.subscription_plans.IncludedSubject
import com.tordevik.child.models.pojo.subscription_plans.Plan

/**
 * Access to the Plan, IncludedSubject and IncludedAddOns tables of CartDatabase: the stored plans
 * with their in-cart flag, and the items each plan includes. Every method blocks the calling
 * thread except the LiveData read.
 */
interface IncludedItemDao {
    /**
     * Inserts or replaces the plan with the same pId.
     */
    fun insert(plan: Plan): Long

    fun insert(subject: IncludedSubject): Long

    fun insert(addOn: IncludedAddOns): Long

    /**
     * Sets the in-cart flag of the plan with this pId.
     */
    fun updateStatus(inCart: Boolean, pId: String)

    /**
     * Empties IncludedSubject and IncludedAddOns in one transaction. Plans are kept.
     */
    fun deleteAll()

    fun getIncludedByType(type: String): LiveData<MutableList<Plan>>

    /**
     * The in-cart plans that belong to the subject with this id (their subId).
     */
    fun getSubjectsByPlanId(subId: String): List<Plan>

    /**
     * The subjects included in the plan with this id.
     */
    fun getIncludedSubjects(planId: String): List<IncludedSubject>

    /**
     * The add-ons included in the plan with this id.
     */
    fun getIncludedAddOns(planId: String): List<IncludedAddOns>
}
