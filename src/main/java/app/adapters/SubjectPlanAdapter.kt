/*
 * Shows subscription plans in a RecyclerView and lets the user add or remove each one from a
 * Room-backed cart. Each bind fills in the row, starts a background query that may later overwrite
 * the chapter-count text, sets the button labels from plan.inCart, and wires the cart button. A
 * cart click first checks on an IO coroutine whether the plan is inside the first "popular" cart
 * entry. If it is not, toggleCartState writes through doAsync and updates the row at once. The
 * button's current label, not plan.inCart, decides whether a click adds or removes.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import analytics.AnalyticsSender
import app.core.AppUtils
import app.ui.fragments.ActionDirections
import com.tordevik.child.R
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.subscription_plans.Plan
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync

/**
 * navController handles the move to the chapter screen and mrootView is the parent for snackbars.
 * ListAdapter diffs submitted lists with PlanDiffCallback, so only changed rows are rebound.
 */
class SubjectPlanAdapter(private val navController: NavController, private val mrootView: ViewGroup) : ListAdapter<Plan, SubjectPlanAdapter.PlanViewHolder>(PlanDiffCallback()) {
    inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_plan, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val subject = getItem(position)
        holder.bindPlan(subject)
    }

    /**
     * Runs on every bind and reassigns every text, tint and listener, because a recycled row still
     * holds the previous plan's state.
     */
    private fun PlanViewHolder.bindPlan(plan: Plan) {
        val context = itemView.context
        Log.d("SubjectPlanAdapter","this Subject hexcolor: ${plan.hexColorCode}")
        itemView.tvPlanName.text = plan.name
        itemView.tvDuration.text = plan.validity.toString()
        itemView.tvPrice.text = "₹ " + plan.price.toString()
        itemView.ivPlanDetails.setOnClickListener {
            openChapters(plan, context)
        }

        // Tint the plan color view with the plan's hex color, or the default color when none is set
        if (plan.hexColorCode != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else.
            itemView.viewPlanColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(plan.hexColorCode))
        } else {
            itemView.viewPlanColor.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.btnColor)
        }

        val database = CartDatabase.getDatabase(context)

        // This returns before its query finishes, so the text that updateButtons sets below can
        // later be replaced on the main thread.
        loadCartChapters(database, plan, this)

        updateButtons(plan, this, context)

        itemView.btnAddToCart.bindAddButton(database,plan, context, this)
    }

    /** Sets up button state when adapter sets subject **/
    private fun updateButtons(plan: Plan, holder: PlanViewHolder, context: Context) {

        if (plan.inCart) {
            // Subject already in cart
            holder.itemView.btnAddToCart.text = context.getString(R.string.remove_from_cart)
            holder.itemView.tvChapterCount.text = context.getString(R.string.included_in_cart)
            AppUtils.hideView(holder.itemView.ivPlanDetails)

        } else {
            // Subject not in cart
            holder.itemView.btnAddToCart.text = context.getString(R.string.add_to_cart)
            holder.itemView.tvChapterCount.text = context.getString(R.string.plan_detail_message)
            AppUtils.showView(holder.itemView.ivPlanDetails)
        }
    }

    private fun TextView.bindAddButton(database: CartDatabase,plan: Plan, context: Context, holder: PlanViewHolder
    ) {
        setOnClickListener {
            // Check if the subject is included in a VIP plan in the cart
            CoroutineScope(Dispatchers.IO).launch {

                // Only the first popular cart entry is checked. With no such entry the result is
                // false and the click goes straight to the toggle.
                val vipPlan = database.cartDao().getCartsByType("popular").toMutableList()

                val cartItems =  vipPlan as List<Cart>

                val isChapterInVipPlan = if (cartItems.isNotEmpty()) {
                    // True when any subject stored under that VIP item has included_plan_id equal
                    // to this plan's id.
                    database.cartItemDao().getIncludedSubjects(vipPlan[0].itemId).any() {
                        it.included_plan_id == plan.id
                    }
                } else false

                withContext(Dispatchers.Main) {

                    when {
                        isChapterInVipPlan -> {
                            AppUtils.showSnackbar(context, mrootView,
                                "Subject is already Included in VIP Plan You Selected \uD83D\uDE42")
                        }

                        else -> {

                            // The label decides whether this click is an add, and the analytics
                            // event is sent only for adds.
                            if (holder.itemView.btnAddToCart.text.toString() == context.getString(R.string.add_to_cart)) {
                                AnalyticsManager.INSTANCE.sendEvent("added_to_car", null)
                            }
                            toggleCartState(plan, database, holder.itemView, context)
                        }
                    }
                }
            }
        }
    }

    private fun openChapters(plan: Plan, context: Context) {
        if (plan.inCart) {
            AppUtils.showSnackbar(context, mrootView,"Subject already selected. Remove from cart to see chapters. \uD83D\uDE42")
        } else {
            // Reached only when the plan is not in the cart. A null id throws here; a null
            // hexColorCode falls back to the default plan color.
            val hexColor = plan.hexColorCode
                ?: String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.btnColor))
            // In the fallback, masking with 0xFFFFFF drops the alpha byte: a btnColor of
            // 0xFF3366CC becomes 0x3366CC and formats as "#3366CC".
            val action = ActionDirections.actionToChapterPlan(plan.id!!,hexColor)
            navController.navigate(action)
        }
    }

    private fun loadCartChapters(database: CartDatabase, plan: Plan, viewHolder: SubjectPlanAdapter.PlanViewHolder) {

        CoroutineScope(Dispatchers.IO).launch {
            val plans = database.cartItemDao().getSubjectsByPlanId(plan.id!!)
            withContext(Dispatchers.Main) {
                // While the query ran, the holder may have been recycled for another plan. The
                // count is written only if its position still maps to a plan with this id.
                val pos = viewHolder.adapterPosition
                val stillBound = pos != RecyclerView.NO_POSITION && currentList.getOrNull(pos)?.id == plan.id
                if (stillBound && plans.isNotEmpty()) {
                    // For example, three stored items give "Added 3 chapters". An empty result
                    // leaves the text from updateButtons.
                    val message = "Added ${plans.size} chapters"
                    viewHolder.itemView.tvChapterCount.text = message
                }
            }
        }
    }

    private fun toggleCartState(plan: Plan, database: CartDatabase, view: View, context: Context) {

        // Built before branching so that add and remove work on the same row. Each !! throws if
        // that field is null.
        val cart = Cart(
            plan.pId, plan.description, plan.icon, plan.id!!, plan.name!!,
            plan.price!!, plan.type!!, plan.remainingDays, plan.validity!!, plan.subId
        )

        if (view.btnAddToCart.text.toString() == context.getString(R.string.add_to_cart)) {
            doAsync {

                // Any items already stored under this plan id lose their own cart rows, deleted by
                // pId, and are saved back with inCart = false. This way the whole plan replaces
                // them in the cart.
                val cartItems = database.cartItemDao().getSubjectsByPlanId(plan.id!!)

                if (cartItems.isNotEmpty()) {
                    cartItems.forEach {
                        database.cartDao().deleteById(it.pId)
                        it.inCart = false
                        database.cartItemDao().insert(it)
                    }
                }
                // The plan's cart row is inserted, and the plan itself is then stored with inCart
                // = true.
                database.cartDao().insert(cart)
                plan.inCart = true
                database.cartItemDao().insert(plan)
            }

            // The views change right away without waiting for the doAsync block. The next bind
            // reads plan.inCart to keep the same state.
            view.tvChapterCount.text = context.getString(R.string.included_in_cart)
            AppUtils.hideView(view.ivPlanDetails)
            view.btnAddToCart.text = context.getString(R.string.remove_from_cart)

        } else {
            // On removal the cart row is deleted and the plan is stored again with inCart = false.
            doAsync {
                database.cartDao().delete(cart)
                plan.inCart = false
                database.cartItemDao().insert(plan)
            }

            // These reverse the add branch: the add label, the details message and a visible
            // details icon.
            view.btnAddToCart.text = context.getString(R.string.add_to_cart)
            view.tvChapterCount.text = context.getString(R.string.plan_detail_message)
            AppUtils.showView(view.ivPlanDetails)
        }
    }

}

// The views of list_item_plan, looked up as the removed synthetic properties did.
private val View.tvPlanName: TextView get() = findViewById(R.id.tvPlanName)
/**
 * Each read calls findViewById again, and nothing is cached on the holder.
 */
private val View.tvDuration: TextView get() = findViewById(R.id.tvDuration)
private val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
private val View.ivPlanDetails: ImageView get() = findViewById(R.id.ivPlanDetails)
private val View.viewPlanColor: View get() = findViewById(R.id.viewPlanColor)
private val View.btnAddToCart: TextView get() = findViewById(R.id.btnAddToCart)
private val View.tvChapterCount: TextView get() = findViewById(R.id.tvChapterCount)
