/*
 * A ViewModel that connects the local cart database to the remote subscription data source.
 * Inserts and clears run as fire-and-forget background tasks through doAsync, so callers get no
 * completion signal and separate calls have no set order. Reads either hand back the DAO's
 * observable queries directly or wrap one repository call in a liveData builder. Each of those
 * builders makes a new LiveData that runs its call once it is observed and emits the single
 * result.
 */
package app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.plan_history.PlanHistoryX
import com.tordevik.child.models.pojo.subscription_plans.IncludedAddOns
import com.tordevik.child.models.pojo.subscription_plans.IncludedSubject
import com.tordevik.child.models.pojo.subscription_plans.Plan
import org.jetbrains.anko.doAsync
import subscription.SubscriptionDataSource

class PlanCartViewModel(private val planRepository: SubscriptionDataSource,application: Application) : AndroidViewModel(application) {

    /**
     * Every read and write in this class goes through this one database handle, which is taken
     * from the application context rather than an activity.
     */
    private val cartDatabase: CartDatabase = CartDatabase.getInstance(getApplication<Application>());

    private val loadingState = MutableLiveData<Any>()
    private val errorState = MutableLiveData<Any>()



    fun insertPlans(plans: List<Plan>) {
        // This outer task only loops; each insertPlan call starts its own background task, so the
        // plans are inserted independently and may finish in any order.
        doAsync {
            for (plan in plans) {
                insertPlan(plan)
            }
        };
    }
    fun insertAddOn(includedAddon: IncludedAddOns) {
            doAsync {
                // plan_id is built from the item id and the id of the plan that includes it
                includedAddon.plan_id = includedAddon.id + includedAddon.included_plan_id
                // The same DAO stores plans and included subjects, and the row id it returns is
                // only logged.
                val pId = cartDatabase.cartItemDao().insert(includedAddon);
                Log.d("ALEXALEXALEX", "insertAIncludedSubject: $pId");
            };
    }

    fun insertSubject(includedSubject: IncludedSubject) {
            doAsync {
                // This uses the same plan_id derivation as add-ons, so both kinds of included item
                // are keyed the same way.
                includedSubject.plan_id =
                    includedSubject.id + includedSubject.included_plan_id
                val pId = cartDatabase.cartItemDao().insert(includedSubject);
                Log.d("ALEXALEX", "insertAIncludedSubject: $pId");
            };


    }


    fun insertHistory(plan: PlanHistoryX) {
        doAsync {
            val s = cartDatabase.cartOrderDao().insert(plan);
            Log.d("TAG", "insertHistory: $s");
        };
    }

    /**
     * Each add-on becomes a separate background insert, and an empty list schedules nothing.
     */
    fun insertAddOns(includedAddOns: List<IncludedAddOns>) {
        for (adn in includedAddOns)
            insertAddOn(adn)
    }

    fun insertSubjects(includedSubject: List<IncludedSubject>) {
        for (subject in includedSubject)
            insertSubject(subject)
    }

    fun clearCart() {
        doAsync {
            // Clears every table of the database, while the three methods below each empty only
            // the data of one DAO.
            cartDatabase.clearAllTables();
        };
    }

    fun clearCartItems() {
        doAsync {
            cartDatabase.cartDao().deleteAll();
        };
    }

    fun clearIncludedSubjects() {
        doAsync {
            cartDatabase.cartItemDao().deleteAll();
        };
    }

    fun clearHistory() {
        doAsync {
            cartDatabase.cartOrderDao().deleteAll();
        };
    }

    /**
     * These observe queries are returned straight from the DAO with no coroutine or thread hop
     * added here.
     */
    fun getCartItems() = cartDatabase.cartDao().observeCarts()

    fun getCartTotal() = cartDatabase.cartDao().observeTotalPrice()
    fun getHistoryByDate(date: String) =
        cartDatabase.cartOrderDao().getHistoryByDate(date)

    fun getCartCount() = cartDatabase.cartDao().observeCount()
    fun getIncludedByType(type: String) = cartDatabase.cartItemDao().getIncludedByType(type)
    fun getPlans() = liveData<Any> {
        // The block emits whatever getCarts returns, exactly once and typed as Any, so observers
        // must cast it.
        val remotePlans = cartDatabase.cartDao().getCarts()
        emit(remotePlans)
    }

    /** Chapter plans of one subject. */
    fun getSubjectsFor(subjectId: String) = liveData {
        val apiResponse = planRepository.getPlanByOrder(subjectId)
        emit(apiResponse)
    }

    /** Popular (VIP) plans. */
    fun getAddOnsList() = liveData {
        val results = planRepository.getSubscriptionPlan()
        emit(results)
    }

    /** The student's purchase history. */
    fun getSubjectsList() = liveData {
        val results = planRepository.getPlanHistory()
        emit(results)
    }

    /** Add-on (module) plans. */
    fun getCartPlans() = liveData {
        val apiResponse = planRepository.getLatestPlan()
        emit(apiResponse)
    }

    /** Subject plans. */
    fun getIncludedSubjects() = liveData {
        val apiResponse = planRepository.getPlanList()
        emit(apiResponse)
    }

    /**
     * Inserts through cartItemDao on its own background task, the same DAO that also holds
     * included subjects and add-ons.
     */
    fun insertPlan(plan: Plan) {
        doAsync {
            cartDatabase.cartItemDao().insert(plan);
        }
    }

    /**
     * Creates the order for the cart: popular plans, subjects, chapters and modules by id, and the
     * promo code (query; null goes out empty).
     */
    @Suppress("UNCHECKED_CAST")
    fun searchPlans(
        popularPlans: List<*>,
        subjects: List<*>,
        chapters: List<*>,
        modules: List<*>,
        query: String?
    ) = liveData {
        // The casts check only the list type, not its elements, so callers must pass lists whose
        // elements are all Strings.
        val apiResponse = planRepository.getOrder(
            popularPlans as List<String>, subjects as List<String>, chapters as List<String>, modules as List<String>, query ?: ""
        )
        emit(apiResponse)
    }

}
