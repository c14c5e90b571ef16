/*
 * Shows subscription plans as cards with a price, a validity and a buy/remove button backed by a
 * Room cart database. Each bind fills the text, tints the card from the constructor's hex colour
 * and sets the button label from the plan's inCart flag. It also installs a click handler. On a
 * tap, a coroutine checks on the IO dispatcher whether a "popular" cart already covers the plan's
 * subject. It then switches to the main thread to either show a snackbar or toggle the plan in the
 * cart. toggleCart keeps the button label, the cartDao rows and the stored plan's inCart flag
 * moving together.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.core.AppUtils
import app.databinding.CardItemBinding
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.subscription_plans.Plan
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync

class PlanAdapter3(
    private val mrootView: ViewGroup,
    private val hexColor: String
) : ListAdapter<Plan, PlanAdapter3.PlanViewHolder>(PlanDiffCallback()) {

    // Palette whose size bounds the cycling index
    private val tintColors = intArrayOf(
        R.color.bg_color1,
        R.color.bg_tint_color1,
        R.color.secondary,
        R.color.material_divider_color,
        R.color.bg_shimmer
    )
    /**
     * Advanced once per bind and wrapped back to 0 once it passes the last palette index. The tint
     * itself is taken from hexColor.
     */
    private var cycleIndex = 0

    inner class PlanViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)



    /**
     * Decides add versus remove by comparing the button's current label with the buy_plan string.
     * The label changes right away on the main thread, while the database writes run in the
     * background. The !! fields throw if the plan lacks an id, name, price, type or validity.
     */
    private fun toggleCart(subItem: Plan, cartDatabase: CartDatabase, binding: CardItemBinding, context: Context) {
        val cart = Cart(
            subItem.pId,
            subItem.description,
            subItem.icon,
            subItem.id!!,
            subItem.name!!,
            subItem.price!!,
            subItem.type!!,
            subItem.remainingDays,
            subItem.validity!!,
            subItem.subId
        )

        if (binding.sourceTextView.text.toString() ==context.getString(R.string.buy_plan)) {
            binding.sourceTextView.text = context.getString(R.string.remove_from_cart)
            // Saves the cart row, then re-inserts the plan with inCart set to true, so a later
            // bind shows "remove".
            doAsync {
                cartDatabase.cartDao().insert(cart)
                subItem.inCart = true
                cartDatabase.cartItemDao().insert(subItem)
            }
        } else {
            // Deletes the cart row matching the built Cart and stores the plan again with inCart
            // set to false.
            doAsync {
                cartDatabase.cartDao().delete(cart)
                subItem.inCart = false
                cartDatabase.cartItemDao().insert(subItem)
            }
            binding.sourceTextView.text = context.getString(R.string.buy_plan)
        }
    }



    private fun setupBuyClick(
        buy: TextView,
        subItem: Plan,
        cartDatabase: CartDatabase,
        context: Context,
        holder: PlanViewHolder
    ) {
        // setOnClickListener replaces the previous handler, so a recycled holder acts only on the
        // plan bound last.
        buy.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // Step 1: Query in background
                val cartSubjects = cartDatabase.cartDao().getCartsByType("popular")
                var shouldProceed = true

                // Only the first "popular" cart is examined. Its itemId selects the subjects it
                // includes, and a match on this plan's subId blocks the add.
                if (cartSubjects.isNotEmpty()) {
                    val cartSubject = cartSubjects[0]
                    val planItems = cartSubject.itemId
                    val subjects = cartDatabase.cartItemDao().getIncludedSubjects(planItems)
                    shouldProceed = !subjects.any { it.id == subItem.subId }
                }

                // Step 2: Update UI/perform action on main thread
                withContext(Dispatchers.Main) {
                    // The block applies only to "chapter" plans. For example, a chapter whose
                    // subId is already among the popular cart's subjects gets a snackbar, and the
                    // cart stays unchanged. Any other type toggles even when a match exists.
                    if (subItem.type == "chapter" && !shouldProceed) {
                        AppUtils.showSnackbar(
                            context,
                            mrootView,
                            "Chapter is already Included in VIP Plan You Selected \uD83D\uDE42",
                        )
                    } else {
                        toggleCart(subItem, cartDatabase, holder.binding, context)
                    }
                }
            }
        }
    }

    /**
     * Runs on each bind so a recycled holder's label follows the plan's inCart flag rather than
     * the last tap.
     */
    private fun updateBuyButton(binding: CardItemBinding, subItem: Plan) {
        if(subItem.inCart)
        {
            binding.sourceTextView.text=binding.sourceTextView.context.getString(R.string.remove_from_cart)
        }
        else
        {
            binding.sourceTextView.text=binding.sourceTextView.context.getString(R.string.buy_plan)
        }
    }

    private fun bindPlanView(holder: PlanViewHolder, subItem: Plan) {
        val binding = holder.binding

        // Lowercases the name with the default locale before capitalising words. A null name
        // leaves the title null.
        binding.songTitle.text = subItem.name?.lowercase(Locale.getDefault())?.let { AppUtils.capitalizeWords(it) }
        binding.artistTextView.text = "${subItem.validity}"
        // The price is shown after a rupee sign as stored. A null price shows "null".
        binding.indexTextView.text = "₹ ${subItem.price}"

        if (cycleIndex > tintColors.size - 1) {
            cycleIndex = 0
        }
        // Color.parseColor throws IllegalArgumentException if hexColor is not a valid colour
        // string.
        binding.backgroundView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(hexColor))
        cycleIndex++

        val context = binding.root.context
        // Looked up on each bind and passed into the click path, so toggles write to the database
        // returned for this context.
        val cartDatabase = CartDatabase.getDatabase(context)
        updateBuyButton(binding, subItem)
        setupBuyClick(binding.sourceTextView, subItem, cartDatabase, binding.root.context, holder)
    }

    private fun bindItem(holder: PlanViewHolder, position: Int) {
        val subItem = getItem(position)
        bindPlanView(holder, subItem)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Inflates without attaching to parent, leaving attachment to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlanViewHolder(binding)
    }
}
