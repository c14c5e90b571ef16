/*
 * Binds subscription plans to cards in a RecyclerView, each card with a caption that toggles the
 * plan in and out of the Room cart database. bindPlan fills the text, sets the caption from
 * plan.inCart and attaches the click handler. A click runs onBuyClick, which checks on the IO
 * dispatcher whether the first "popular" cart already includes the plan as an add-on. If it does,
 * a snackbar appears; otherwise the add is logged and toggleCartItem runs. The caption's current
 * text decides which way the toggle goes.
 */
package app.adapters

import analytics.AnalyticsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.capitalizeWords
import app.core.hideView
import app.core.AppUtils.showSnackbar
import app.core.showView
import app.databinding.ConstraintCardBinding
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.subscription_plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync

/**
 * rootView is the anchor for the snackbar shown by onBuyClick.
 */
class PlanAdapter2(private val rootView: ViewGroup, private val fragmentManager: FragmentManager) :
    ListAdapter<Plan, PlanAdapter2.PlanViewHolder>(PlanDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ConstraintCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = getItem(position)
        bindPlan(holder, item)
    }


    inner class PlanViewHolder(val binding: ConstraintCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The !! on id, name, price, type and validity throws if any is null. The direction is chosen
     * from the caption text, not plan.inCart. The caption changes at once on the main thread while
     * the Room writes run in the background through doAsync. Both branches write the plan back
     * with inCart updated, so a later bind shows the matching caption.
     */
    private fun toggleCartItem(plan: Plan, database: CartDatabase, binding: ConstraintCardBinding, context: Context) {
        val cart = Cart(
            plan.pId,
            plan.description,
            plan.icon,
            plan.id!!,
            plan.name!!,
            plan.price!!,
            plan.type!!,
            plan.remainingDays,
            plan.validity!!,
            plan.subId,
        )
        if (binding.captionText.text.toString() == context.getString(R.string.add_to_cart)) {
            binding.captionText.text  = context.getString(R.string.added)
            doAsync {
                database.cartDao().insert(cart)
                plan.inCart = true
                database.cartItemDao().insert(plan)
            }
        } else {
            doAsync {
                database.cartDao().delete(cart)
                plan.inCart = false
                database.cartItemDao().insert(plan)
            }
            binding.captionText.text = context.getString(R.string.add_to_cart)
        }
    }

    private fun setBuyClickListener(view: TextView, plan: Plan, database: CartDatabase, context: Context, holder:PlanViewHolder) {
        view.setOnClickListener {
            onBuyClick(database, plan, context, holder, it)
        }
    }

    private fun onBuyClick(database: CartDatabase, plan: Plan, context: Context, holder:PlanViewHolder, view: View?) {
            // Each click starts a coroutine on the IO dispatcher for the Room queries, then
            // switches to Main for every view change.
            CoroutineScope(Dispatchers.IO).launch {
                // An add-on already included in the VIP plan in the cart is not added again
                val carts = database.cartDao().getCartsByType("popular")
                var isPlanIncluded = false
                if (carts.isNotEmpty()) {
                    // Only the first "popular" cart is checked.
                    val vipCart = carts.first()
                    val cartItems = database.cartItemDao().getIncludedAddOns(vipCart.itemId)
                    // The plan counts as included if any add-on row of that cart has
                    // included_plan_id equal to plan.id.
                    val findList = cartItems.filter { it.included_plan_id == plan.id }
                    if (findList.isNotEmpty()) {
                        isPlanIncluded = true
                    }
                }
                withContext(Dispatchers.Main) {
                    if (isPlanIncluded) {
                        showSnackbar(context, this@PlanAdapter2.rootView, "Add On is already Included in VIP Plan You Selected \uD83D\uDE42")
                    } else {
                        // Checked before toggleCartItem changes the caption, so the event is sent
                        // only for adds, never for removals.
                        if (holder.binding.captionText.text.toString() == context.getString(R.string.add_to_cart)) {
                            AnalyticsManager.INSTANCE.sendEvent("added_to_car", null)
                        }
                        toggleCartItem(plan, database, holder.binding, context)
                    }

                }
            }

    }

    private fun bindPlan(holder: PlanViewHolder, plan: Plan) {
        val binding = holder.binding
        binding.thirdText.text = plan.name?.capitalizeWords()
        binding.valueText.text = plan.validity.toString()
        // e.g. price 499 shows the rupee sign followed by 499.
        binding.badgeText.text = "\u20B9 ${plan.price}"

        if (plan.label != null) {
            binding.secondText.text = plan.label
            binding.secondText.showView()
            // parseColor throws if labelColor is not a parseable color string.
            binding.secondText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(plan.labelColor))
        } else {
            binding.secondText.hideView()
        }
        binding.firstText.text = plan.description


        val database = CartDatabase.getDatabase(binding.root.context)

        // Holders are recycled, so the caption is reset from plan.inCart on each bind; otherwise a
        // card would keep the previous plan's caption.
        updateBuyButton(binding, plan)

        // The listener is replaced on each bind so that it captures the plan now bound to this
        // holder.
        setBuyClickListener(binding.captionText, plan, database, binding.root.context,holder)

    }

    private fun updateBuyButton(binding: ConstraintCardBinding, plan: Plan) {

        if (plan.inCart) {
            binding.captionText.text = binding.captionText.context.getString(R.string.added)
        } else {
            binding.captionText.text = binding.captionText.context.getString(R.string.add_to_cart)
        }
    }

}
