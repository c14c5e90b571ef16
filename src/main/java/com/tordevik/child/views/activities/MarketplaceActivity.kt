/*
 * Hosts the marketplace navigation graph under a bottom cart card that shows the cart's price
 * total and item count. A destination listener switches that card between a "Cart" mode and a
 * "Pay" mode on the order page, and hides it on the promo code page. Promo values from
 * ProgressTracker.awaitProgress() are turned into a struck-through original total, a discounted
 * "Pay" amount and a savings dialog. The action button either opens the cart or, on the order
 * page, groups the cart items by type and requests an order, which opens PlanActivity on success.
 * ProgressTracker.tag holds the promo code across these paths: it is read when the order is built
 * and cleared whenever the order page is left.
 */
package com.tordevik.child.views.activities

import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import analytics.AnalyticsManager
import app.core.AppUtils
import app.core.ProgressTracker
import app.core.StringCallback
import app.data.Resource as Resource2
import app.databinding.ContentBinding
import app.promo.DiscountDialogFragment
import app.ui.fragments.ActionCallback
import app.viewmodel.PlanCartViewModel
import app.viewmodel.StateViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.order_id.Order
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MarketplaceActivity : AppCompatActivity() {

    companion object

    /**
     * Assigned in onCreate, so setupNavigation and navigateToCart must only run after that
     * assignment.
     */
    private lateinit var navController: NavController
    // Tracks the current destination so the checkout button can react to it.
    private var currentDestination: NavDestination? = null
    // The cart total that the latest promo observes; the next promo stops it.
    private var promoCartTotal: androidx.lifecycle.LiveData<Int>? = null

    private val binding: ContentBinding by lazy { ContentBinding.inflate(layoutInflater) }

    /**
     * Resolved through Koin and scoped to the activity, so it outlives a configuration change;
     * that is why onCreate and onDestroy can skip clearing it on re-creation.
     */
    private val cartViewModel: PlanCartViewModel by viewModel()
    private val promoViewModel: StateViewModel by viewModel()

    /**
     * Set by outside code; it receives every search text change through applySearchQuery and must
     * be set before the user types, because that call uses !!.
     */
    var queryListener : StringCallback? = null
    /**
     * Run when dateText is tapped; until a listener is registered, the safe call makes the tap do
     * nothing.
     */
    private var promoDialogListener : ActionCallback? = null

    fun setPromoDialogListener(listener: ActionCallback) {
        promoDialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // With open_cart true, the existing cart items are kept and the cart page is opened right
        // after navigation is set up.
        var check=intent.getBooleanExtra("open_cart",false)
        supportActionBar?.title = ""
        // This lookup needs the content view to be attached first, which is why it comes after
        // setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_marketplace)
        // Included subjects and history are cleared when the store opens, whatever the extra says;
        // a store re-created after a configuration change keeps them and its cart.
        if (savedInstanceState == null) {
            cartViewModel.clearIncludedSubjects()
            if (!check) {
                cartViewModel.clearCartItems()
            }
            cartViewModel.clearHistory()
        }

        // start animation
        startLoadingAnimation()

        // The cartTotal value is the rupee price total, while cartCount below supplies the
        // "N items" quantity.
        cartViewModel.getCartTotal().observe(this) { total ->
            updateCartTotal(total)
        }
        // A null count leaves the previous "N items" text unchanged.
        cartViewModel.getCartCount().observe(this){ count ->
            count?.let {
                binding.descriptionText.setText("${it} items")
            }
        }
        // The listener is added before navigateToCart, so the cart destination also reaches
        // currentDestination and the card logic.
        setupNavigation()
        binding.dateText.setOnClickListener {
            onApplyPromoClick()
        }
        if (check) {
            navigateToCart()
        }
        binding.actionButton.setOnClickListener {
            onCheckoutClick()
        }
        observeLifecycleFlows()
    }
    private fun setupNavigation() {
        // NavController also calls a newly added listener for the current destination, so the
        // start page gets this handling too.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestination = destination
            // clear promo when leaving OrderFragment
            if (destination.id != R.id.orderFragment) {
                // Clearing the tag and emitting null makes the promo collector fall back to
                // showing the plain total.
                ProgressTracker.tag = null
                ProgressTracker.emitProgress(null)
            }
            // hide the cart when on promoCodeFragment
            if (destination.id == R.id.promoCodeFragment) {
               // The early return skips the delayed card update below, so the card stays hidden on
               // this page.
               val cardView= binding.cardView
                AppUtils.hideView(cardView)
                return@addOnDestinationChangedListener
            }

            lifecycleScope.launch {
                // After 500 ms, the total is read back as text from priceText, so this relies on
                // updateCartTotal. "₹0" is the text for an empty or zero total, and in that case
                // the card is not shown.
                delay(500)
                val total = binding.priceText.text
                if (total == "₹0") return@launch

                // make cart visible
                AppUtils.showView(binding.cardView)
                // update tick icon
                if (destination.id ==R.id.orderFragment) {
                    // On the order page, a priceText of "₹450" gives "Pay ₹450". The description
                    // becomes invisible but keeps its space, and dateText, the promo entry, is
                    // shown.
                    val btn = binding.actionButton
                    btn.text = "Pay $total"
                    ContextCompat.getDrawable(btn.context,R.drawable.bg_white_button)
                    // for pay, dont require image
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    AppUtils.hideView(binding.titleText)
                    AppUtils.hideView(binding.priceText)
                    AppUtils.makeInvisible(binding.descriptionText)
                    AppUtils.showView(binding.dateText)
                } else {
                    // Every other destination gets the "Cart" label with a trailing tick, and the
                    // title, price and description come back while dateText hides.
                    val btn = binding.actionButton
                    // cart fragment set by default text
                    btn.text = "Cart"
                    btn.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(btn.context, R.drawable.tick), null
                    )
                    AppUtils.showView(binding.titleText)
                    AppUtils.showView(binding.priceText)
                    AppUtils.showView(binding.descriptionText)
                    AppUtils.hideView(binding.dateText)
                }
            }
        }
    }

    /**
     * Used by the open_cart start path and by the checkout button when not on the order page.
     */
    private fun navigateToCart() {
        navController.navigate(R.id.action_marketplaceFragment_to_cartFragment)
    }

    private fun observeLifecycleFlows() {
        lifecycleScope.launch {
            // The collection stops when the activity stops and starts again, with a fresh
            // collector, on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted promo registers an observer on cartTotal, which runs again whenever
                // the price total changes, and removes the one the previous promo registered.
                ProgressTracker.awaitProgress().collectLatest { promo ->
                    promoCartTotal?.removeObservers(this@MarketplaceActivity)
                    promoCartTotal = cartViewModel.getCartTotal()
                    promoCartTotal!!.observe(this@MarketplaceActivity) { totalPrice ->
                        if (promo != null && ProgressTracker.tag != null && totalPrice != null) {
                            lifecycleScope.launch {
                                // splitByPercent gives the savings shown in the dialog and the
                                // payable amount shown on the button.
                                val promoData = ProgressTracker.splitByPercent(totalPrice, promo)
                                val saved = promoData.savings

                                // This is the same 500 ms delay that the destination listener uses
                                // before writing its own button text.
                                delay(500)
                                val priceAfterDiscount = promoData.payable
                                binding.actionButton.text = "Pay ${AppUtils.formatRupee(priceAfterDiscount)}"

                                // show strikethrough total
                                AppUtils.showView(binding.amountText)
                                // The OR keeps the existing paint flags and adds strikethrough.
                                binding.amountText.paintFlags =
                                    binding.amountText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.amountText.text = AppUtils.formatRupee(totalPrice)

                                if (binding.cardView.visibility != View.VISIBLE) {
                                   AppUtils.showView(binding.cardView)
                                }

                                // This runs on every total change while the promo stays active, so
                                // the savings dialog is shown again after each change.
                                showPromoSuccess(saved)
                            }
                        }
                        // no promo applied: show the plain total
                        else if (totalPrice != null) {
                            // Without a promo, the button shows only the formatted total, with no
                            // "Pay" prefix.
                            binding.actionButton.text = AppUtils.formatRupee(totalPrice)
                            AppUtils.hideView(binding.amountText)
                            }
                        }
                    }
                }
            }
        }

    /**
     * A total of 450 gives "₹450" and shows the card. A null total gives "₹0" and hides the card.
     * A total of 0 also gives "₹0" but leaves the card visible.
     */
    private fun updateCartTotal(total: Int?) {
        Log.d("MarketplaceActivity", "total: $total")
        total?.let { cartTotal ->
            binding.priceText.text = "₹$cartTotal"
            if (binding.cardView.visibility != View.VISIBLE) {
               AppUtils.showView(binding.cardView)
            }
        } ?: run {
            binding.priceText.text = "₹0"
            AppUtils.hideView(binding.cardView)
        }
    }

    private fun onApplyPromoClick() {
        promoDialogListener?.run()
    }

    /**
     * Each tap registers another observer on getPlans, and every emission it receives goes through
     * proceedToCheckout.
     */
    private fun onCheckoutClick() {
        cartViewModel.getPlans().observe(this) { plans ->
            proceedToCheckout(plans as List<Cart>)
        }
    }

    // Proceed to checkout if plans are selected
    private fun proceedToCheckout(cartItems: List<Cart>) {
        if (cartItems.isEmpty()) {
            AppUtils.showErrorToast(this,"No plans selected")
        } else {
            // On the order page the plans are fetched again and submitted. Everywhere else, the
            // tap logs an analytics event and opens the cart.
            if (currentDestination != null && currentDestination?.id == R.id.orderFragment) {
                cartViewModel.getPlans().observe(this) { plans -> requestPlanOrder(plans as List<Cart>) }
            } else {
                // only launch Cart after user taps
                AnalyticsManager.INSTANCE.sendEvent("user_on_cart_page", null)
                navigateToCart()
            }

        }
    }

    private fun requestPlanOrder(cartItems: List<Cart>) {
        if (cartItems.isEmpty()) {
            AppUtils.showErrorToast(this, "No plans selected")
            return
        }

        // The dialog is dismissed in handleOrderResult for every result the observer receives, not
        // only for success or error.
        val loadingDialog = AppUtils.createLoadingDialog(this)
        loadingDialog.show()

        // The ids are grouped by type string. For example, [popular A, add_on B] gives popular [A]
        // and module [B], with the other two lists empty. Items whose type matches none of the
        // four strings are left out.
        val popularPlanList = cartItems.filter { it.type == "popular" }.map { it.itemId }
        val subjectPlanList = cartItems.filter { it.type == "subject" }.map { it.itemId }
        val chapterPlanList = cartItems.filter { it.type == "chapter" }.map { it.itemId }
        val modulePlanList  = cartItems.filter { it.type == "add_on" }.map { it.itemId }

        Log.d("MarketplaceActivity","plan list: $cartItems")
        Log.d("MarketplaceActivity","popular plan list: $popularPlanList")
        Log.d("MarketplaceActivity","subject plan list: $subjectPlanList")
        Log.d("MarketplaceActivity","module plan list: $modulePlanList")
        Log.d("MarketplaceActivity","chapter plan list: $chapterPlanList")
        // This is null when no promo was applied or when the order page was left, which clears the
        // tag.
        val promoCode = ProgressTracker.tag
        cartViewModel.searchPlans(popularPlanList,subjectPlanList, chapterPlanList, modulePlanList, promoCode)
            .observe(this) { result ->
                handleOrderResult(loadingDialog, result)
            }
    }

    /**
     * Turns a Resource2 from searchPlans into navigation or a toast. Results other than Success
     * and Error only dismiss the dialog.
     */
    private fun handleOrderResult(
        dialog: AlertDialog,
        result: Resource2<Order>
    ) {
        dialog.dismiss()

        when (result) {
            is Resource2.Success -> {
                val order = result.data

                // A Success resource can still carry a failed status; in that case the server's
                // status description is shown instead.
                if (AppUtils.isSuccessStatus(order.status)) {
                    // send analytics about intiate checkout
                    AnalyticsManager.INSTANCE.sendEvent("initiate_checkout_${cartViewModel.getCartTotal().value}", null)
                    // The order's response data is passed to PlanActivity under the "order" extra.
                    startActivity<PlanActivity>(
                        "order" to order.response.data
                    )
                } else {
                    AppUtils.showInfoToast(this, order.response.statusDescription)
                }
            }

            is Resource2.Error -> {
                AppUtils.showErrorToast(this, getString(R.string.error_loading))
                result.exception.printStackTrace()
            }

            else -> {}
        }
    }

    private fun applySearchQuery(query: String) {
        queryListener!!.onValue(query)
    }

    private fun showPromoSuccess(savePrice: Int) {
          // The savings amount is passed to the dialog, which is shown under the
          // "promocodesuccess" tag.
          DiscountDialogFragment(savePrice)
            .show(supportFragmentManager, "promocodesuccess")
    }

    private fun startLoadingAnimation() {
        // The root background must be an AnimationDrawable or this cast throws. The frames
        // cross-fade over 2000 ms in and out.
        val frameAnimation = binding.root.background as AnimationDrawable
        frameAnimation.setEnterFadeDuration(2000)
        frameAnimation.setExitFadeDuration(2000)
        frameAnimation.start()
    }

      override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // The action view is cast to the framework SearchView, so the menu item has to declare
        // that class.
        val searchView = searchItem?.actionView as android.widget.SearchView
        searchView.queryHint = "Search View Hint"

        searchView.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener {
            // Returning false leaves default submit handling in place. Clearing focus dismisses
            // the keyboard.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return false
            }

            // Every keystroke, including clearing the field to an empty string, is forwarded to
            // queryListener.
            override fun onQueryTextChange(newText: String): Boolean {
                applySearchQuery(newText)
                return false
            }
        })
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Clears the cart when the activity is destroyed, except for a configuration change.
     */
    override fun onDestroy() {
        // The cart is emptied before the superclass teardown runs; a store re-created after a
        // configuration change keeps it.
        if (!isChangingConfigurations) cartViewModel.clearCart()
        // The superclass teardown runs only after the cart has been cleared.
        super.onDestroy()
    }
}
