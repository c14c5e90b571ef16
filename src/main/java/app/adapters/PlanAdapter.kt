/*
 * Shows plans as cards in a RecyclerView and lets the user open a plan's details or move the plan
 * into and out of the cart kept in CartDatabase. Binding fills each card from its Plan and wires
 * two click paths. The card loads the plan's included subjects and add-ons on an IO coroutine,
 * then opens PlanDetailsSheet on the main thread. The cart button checks the "popular" carts,
 * clears subject, add-on and chapter carts tied to the plan, then flips the button on the main
 * thread. The Plan's inCart flag and the button label are the shared state: binding reads the
 * flag, and the toggle reads the label and writes both.
 */
package app.adapters

import analytics.AnalyticsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.R
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.subscription_plans.Plan
import app.core.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import app.promo.PlanDetailsSheet
import java.util.Locale

/**
 * mrootView anchors the snackbar shown when another plan already holds the cart, and
 * fragmentManager hosts the details sheet; item comparison comes from PlanDiffCallback.
 */
class PlanAdapter(private val mrootView:ViewGroup, private val fragmentManager: FragmentManager): ListAdapter<Plan, PlanAdapter.PlanViewHolder>(PlanDiffCallback()) {

    /**
     * Holds only the item view; every child is looked up by id on each bind and click.
     */
    inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun togglePlanInCart(plan:Plan, database:CartDatabase, view:View,context: Context){
        /**
         * Each !! here throws NullPointerException if that Plan field is null, before any view or
         * database change is made.
         */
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
            plan.subId
        )
        /**
         * Add or remove is chosen from the button's current label, not from plan.inCart, so the
         * label must match the flag that bindPlanData applied.
         */
        if(view.findViewById<TextView>(R.id.plan_cart_button).text.toString() == context.getString(R.string.add_cart)){

            // UI update
            view.findViewById<TextView>(R.id.plan_cart_button).text = context.getString(R.string.remove_cart)
            view.findViewById<TextView>(R.id.plan_cart_button).backgroundTintList = ContextCompat.getColorStateList(context, R.color.remove_cart)

            // The label and tint change at once, and plan.inCart is set here too. The database
            // writes run later on a background thread.
            plan.inCart = true
            // plan.inCart is already true here, so the plan row written through cartItemDao
            // carries the new flag.
            doAsync {
                database.cartDao().insert(cart)
                database.cartItemDao().insert(plan)
            }
        } else {

            // UI Update
            plan.inCart = false
            // Same pair of writes as the add branch, but the cart row is deleted while the plan
            // row is written again with inCart false.
            doAsync {
                database.cartDao().delete(cart)
                database.cartItemDao().insert(plan)
            }
            view.findViewById<TextView>(R.id.plan_cart_button).text = context.getString(R.string.add_cart)
            view.findViewById<TextView>(R.id.plan_cart_button).backgroundTintList = ContextCompat.getColorStateList(context, R.color.add_cart)
        }
    }

    /**
     * Runs both DAO reads off the main thread, then attaches the results and shows the sheet on
     * Dispatchers.Main, where fragment transactions must run.
     */
    private fun showPlanDetails(plan:Plan, database: CartDatabase){
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            val includedSubjects = database.cartItemDao().getIncludedSubjects(plan.id!!)
            Log.d("VIPPlanAdapter","included Subjects: $includedSubjects")
            val includedAddOns = database.cartItemDao().getIncludedAddOns(plan.id!!)
            withContext(Dispatchers.Main){
                plan.subjects = includedSubjects
                plan.addOns = includedAddOns
                val bundle = Bundle()
                // The whole plan, now carrying subjects and addOns, reaches the sheet as a
                // Serializable under the "plan_content" key.
                bundle.putSerializable("plan_content",plan)
                val planSheet = PlanDetailsSheet()
                planSheet.arguments = bundle
                planSheet.show(fragmentManager, null)
            }
        }
    }

    /**
     * Matches carts whose id equals each add-on's plan_id. Each match is deleted and has its
     * add-on flag cleared.
     */
    private suspend fun removeAddOnCartItems(plan:Plan, database: CartDatabase, carts:List<Cart>) {
        // Only the carts passed in are candidates; onCartButtonClick passes the "add_on" carts
        // here.
        val mutableListOfAddOns =
            database.cartItemDao().getIncludedAddOns(plan.id!!)

        //   If user has added individual addOns to the cart, remove them
        for (addOn in mutableListOfAddOns) {
            val filteredCarts = carts.filter { cart ->
                cart.id == addOn.plan_id
            }
            for(cart in filteredCarts) {
                database.cartDao().delete(cart)
                database.cartItemDao().updateStatus(false, cart.id)
            }
        }
    }

    /**
     * onCartButtonClick passes the "chapter" carts here; a cart matches when its sub_id equals an
     * included subject's id, and each match is deleted and its status for cart.id set to false.
     */
    private suspend fun removeSubjectCartItems(plan:Plan, database: CartDatabase, carts:List<Cart>){
        val mutableListOfSubjects =
            database.cartItemDao().getIncludedSubjects(plan.id!!)

        for (subject in mutableListOfSubjects) {
            val filteredCarts =  carts.filter { cart ->
                cart.sub_id == subject.id
            }
            for(cart in filteredCarts) {
                database.cartDao().delete(cart)
                database.cartItemDao().updateStatus(false, cart.id)
            }
        }
    }

    /**
     * Takes the "subject" carts and matches each cart's id against an included subject's plan_id;
     * matches are deleted and their status cleared like the other two removers.
     */
    private suspend fun removeSubjectPlanCartItems(plan:Plan, database: CartDatabase, carts:List<Cart>){
        val mutableListOfSubjects = database.cartItemDao().getIncludedSubjects(plan.id!!)

        for (subject in mutableListOfSubjects) {
            val filteredCarts = carts.filter { cart ->
                cart.id == subject.plan_id
            }
            for(cart in filteredCarts) {
                database.cartDao().delete(cart)
                database.cartItemDao().updateStatus(false, cart.id)
            }
        }
    }

    /**
     * Replaces any listener left from an earlier bind, so a recycled button acts on the plan now
     * bound.
     */
    private fun setCartButtonListener(view: TextView, plan:Plan, database: CartDatabase, context:Context, holder:PlanViewHolder){
        view.setOnClickListener {
            onCartButtonClick(database, plan, context, holder, it)
        }
    }

    /**
     * All DAO reads and removals run on Dispatchers.IO; the snackbar and the toggle run afterwards
     * on the main thread because they touch views.
     */
    private fun onCartButtonClick(database: CartDatabase, plan:Plan, context:Context,holder: PlanViewHolder, view:View){
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch{
            val cartList = database.cartDao().getCartsByType("popular")
            // isCartEmpty is true when at least one "popular" cart exists; the && checks below
            // read cartList[0] only in that case, so an empty list is never indexed.
            val isCartEmpty = cartList.isNotEmpty()
            val userSubjectPlanCarts = database.cartDao().getCartsByType("subject").toMutableList()
            val userAddOnCarts = database.cartDao().getCartsByType("add_on").toMutableList()
            val userSubjectCarts = database.cartDao().getCartsByType("chapter").toMutableList()

            // User Wants to add plan to cart
            // Remove all previously added Individual Plans/Subjects/Addons from cart and
            // configure respective IncludedItems status as 'in cart = false'

            if (!(isCartEmpty && plan.pId != cartList[0].id)) {
                // Reached when no "popular" cart exists or the first one has this plan's pId,
                // whether this click adds or removes the plan; each remover runs only if its list
                // is non-empty.
                if(userSubjectPlanCarts.isNotEmpty()){
                    removeSubjectPlanCartItems(plan, database, userSubjectPlanCarts)
                }
                if(userAddOnCarts.isNotEmpty()){
                    removeAddOnCartItems(plan, database, userAddOnCarts)
                }
                if(userSubjectCarts.isNotEmpty()){
                    removeSubjectCartItems(plan, database, userSubjectCarts)
                }
            }
            withContext(Dispatchers.Main){

                // Another VIP plan is already in the cart
                if (isCartEmpty && plan.pId != cartList[0].id) {
                    // Example: the first popular cart has id 7 and this plan's pId is 9, so
                    // nothing is removed or toggled and only this snackbar shows; with pId 7 the
                    // else branch toggles.
                    AppUtils.showSnackbar(context,
                        mrootView, "You Already Have a VIP Plan in your Cart \uD83D\uDE42")
                } else {
                    // The label is read before togglePlanInCart changes it, so the event is sent
                    // only on clicks that add the plan.
                    if (holder.itemView.findViewById<TextView>(R.id.plan_cart_button).text.toString() == context.getString(R.string.add_cart)) {
                        AnalyticsManager.INSTANCE.sendEvent("added_to_car", null)
                    }
                    togglePlanInCart(plan, database, holder.itemView,context)
                }
            }
        }
    }

    private fun onPlanCardClick(plan: Plan, database: CartDatabase, view: View){
        showPlanDetails(plan, database)
    }

    private fun bindPlanData(holder: PlanViewHolder, plan: Plan) {
        val v = holder.itemView
        // The same database object is captured by both click listeners set up below.
        val database = CartDatabase.getDatabase(v.context)

        v.findViewById<TextView>(R.id.plan_name).text = plan.name

        if(plan.label != null){
            val planLabelView = v.findViewById<TextView>(R.id.plan_label)
            planLabelView.text = plan.label
            AppUtils.showView(planLabelView)
            // parseColor throws IllegalArgumentException if labelColor is not a color string it
            // accepts.
            planLabelView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(plan.labelColor))
        }else{
            // Hiding matters because a recycled card may still show an earlier plan's label.
            AppUtils.hideView(v.findViewById(R.id.plan_label))
        }

        v.findViewById<TextView>(R.id.plan_validity).text = plan.validity.toString()

        var spannableBuilder: SpannableStringBuilder
        // Plan Description
        if (plan.description?.length!! > 80) {

            // The length check above throws if description is null. substring(0..80) keeps indices
            // 0 through 80, so a 100-character description shows its first 81 characters, then the
            // ellipsis and "Know More".
            spannableBuilder =
                SpannableStringBuilder("${
                    plan.description!!.substring(0..80).capitalize(Locale.ROOT)
                }... \n\n Know More")

            // length - 9 is the start of the trailing "Know More", which is nine characters, so
            // the bold, underline and 1.1x size spans cover exactly that phrase.
            spannableBuilder.setSpan(
                StyleSpan(Typeface.BOLD), spannableBuilder.length - 9,
                spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                UnderlineSpan(), spannableBuilder.length - 9,
                spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                RelativeSizeSpan(1.1f),
                spannableBuilder.length - 9,
                spannableBuilder.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            v.findViewById<TextView>(R.id.plan_description).text = spannableBuilder

        } else {

            // Short descriptions keep all their text but still get the ellipsis and the same "Know
            // More" tail.
            spannableBuilder =
                SpannableStringBuilder("${plan.description!!.capitalize(Locale.ROOT)}... \n\n Know More")

            spannableBuilder.setSpan(
                StyleSpan(Typeface.BOLD), spannableBuilder.length - 9,
                spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                UnderlineSpan(), spannableBuilder.length - 9,
                spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                RelativeSizeSpan(1.1f),
                spannableBuilder.length - 9,
                spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            v.findViewById<TextView>(R.id.plan_description).text = spannableBuilder
        }

        v.findViewById<CardView>(R.id.plan_content_cardview).setOnClickListener {
            onPlanCardClick(plan, database, it)
        }

        // Plan Price
        v.findViewById<TextView>(R.id.plan_price).text = "\u20B9 ${plan.price}"

        // Cart button
        if (plan.inCart) {
            // Both branches set text and tint so a recycled card never keeps the other state;
            // togglePlanInCart later compares this text with R.string.add_cart.
            v.findViewById<TextView>(R.id.plan_cart_button).apply {
                text = context.getString(R.string.remove_cart)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.remove_cart)
            }
        }else {
            v.findViewById<TextView>(R.id.plan_cart_button).apply {
                text = context.getString(R.string.add_cart)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.add_cart)
            }
        }

        // Set gradient background
        setGradientBackground(v.findViewById(R.id.plan_content_cardview_child), plan)

        v.findViewById<TextView>(R.id.plan_cart_button).apply {
            setCartButtonListener(this, plan, database, v.context, holder)
        }
    }

    private fun setGradientBackground(layout: ConstraintLayout, plan: Plan) {
        // parseColor throws IllegalArgumentException when startColor or endColor is not a color
        // string it accepts.
        val colors = intArrayOf(
            Color.parseColor(plan.startColor),
            Color.parseColor(plan.endColor)
        )
        // TR_BL runs the gradient from startColor at the top-right corner to endColor at the
        // bottom-left.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL, colors
        )
        layout.background = gradientDrawable
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        val plan = getItem(position)
        bindPlanData(holder, plan)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; parent is passed so
     * the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        // Create a new view for each item in the list
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_plan_cardview, parent, false)
        return PlanViewHolder(view)
    }

    companion object {

    }
}
