package app.planhistory.dao

import androidx.lifecycle.LiveData
import com.tordevik.child.models.pojo.plan_history.PlanHistoryX

/**
 * Access to the PlanHistoryX table of CartDatabase.
 */
interface PlanHistoryDao {
    /**
     * Inserts or replaces the purchase with the same id.
     */
    fun insert(history: PlanHistoryX): Long

    fun deleteAll()

    /**
     * Purchases of one transaction: the history list passes its trans_id under this name.
     */
    fun getHistoryByDate(date: String): LiveData<List<PlanHistoryX>>
}
