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
import analytics.AnalyticsSender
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

    private lateinit var navController: NavController
    // Tracks the current destination so the checkout button can react to it.
    private var currentDestination: NavDestination? = null

    private val binding: ContentBinding by lazy { ContentBinding.inflate(layoutInflater) }

    private val cartViewModel: PlanCartViewModel by viewModel()
    private val promoViewModel: StateViewModel by viewModel()

    var queryListener : StringCallback? = null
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
        // When the "open_cart" extra is true, the cart items are kept and the activity opens
        // straight on the cart; otherwise it starts with an empty cart.
        var check=intent.getBooleanExtra("open_cart",false)
        supportActionBar?.title = ""
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_marketplace)
        // Included subjects and history are cleared on every creation, whatever the extra says.
        cartViewModel.clearIncludedSubjects()
        if (!check) {
            cartViewModel.clearCartItems()
        }
        cartViewModel.clearHistory()

        // start animation
        startLoadingAnimation()

        // The cartCount value is used as the rupee price total, while cartTotal below supplies the
        // "N items" quantity.
        cartViewModel.cartCount.observe(this) { size ->
            updateCartTotal(size)
        }
        cartViewModel.cartTotal.observe(this){ total ->
            total?.let {
                binding.txtCartQuantity.setText("${it} items")
            }
        }
        setupNavigation()
        binding.applyPromocodeTvBottom.setOnClickListener {
            onApplyPromoClick()
        }
        if (check) {
            navigateToCart()
        }
        binding.btnCart.setOnClickListener {
            onCheckoutClick()
        }
        observeLifecycleFlows()
    }
    private fun setupNavigation() {
        // Runs on every destination change, including the first one and the jump to the cart when
        // "open_cart" is set.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestination = destination
            // clear promo when leaving OrderFragment
            if (destination.id != R.id.orderFragment) {
                // Leaving the order screen drops the promo tag and emits null, so requestPlanOrder
                // then sends no promo code.
                ProgressTracker.setTag(null)
                ProgressTracker.emitProgress(null)
            }
            // hide the cart when on promoCodeFragment
            if (destination.id == R.id.promoCodeFragment) {
               val cardView= binding.cartLayout
                AppUtils.hideView(cardView)
                // Returning here skips the delayed update below, so the cart bar stays hidden on
                // the promo code screen.
                return@addOnDestinationChangedListener
            }

            lifecycleScope.launch {
                // The displayed total is read 500 ms after the change. The text must match exactly
                // "₹0", as written by updateCartTotal, for the bar to be left alone.
                delay(500)
                val total = binding.txtCartPriceTotal.text
                if (total == "₹0") return@launch

                // make cart visible
                AppUtils.showView(binding.cartLayout)
                // update tick icon
                if (destination.id ==R.id.orderFragment) {
                    val btn = binding.btnCart
                    // Uses the same text as the total label, e.g. "₹499" becomes "Pay ₹499".
                    btn.text = "Pay $total"
                    ContextCompat.getDrawable(btn.context,R.drawable.bg_white_button)
                    // for pay, dont require image
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    AppUtils.hideView(binding.lblTotal)
                    AppUtils.hideView(binding.txtCartPriceTotal)
                    AppUtils.makeInvisible(binding.txtCartQuantity)
                    AppUtils.showView(binding.applyPromocodeTvBottom)
                } else {
                    val btn = binding.btnCart
                    // cart fragment set by default text
                    btn.text = "Cart"
                    btn.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(btn.context, R.drawable.tick), null
                    )
                    AppUtils.showView(binding.lblTotal)
                    AppUtils.showView(binding.txtCartPriceTotal)
                    AppUtils.showView(binding.txtCartQuantity)
                    AppUtils.hideView(binding.applyPromocodeTvBottom)
                }
            }
        }
    }

    private fun navigateToCart() {
        navController.navigate(R.id.action_marketplaceFragment_to_cartFragment)
    }

    private fun observeLifecycleFlows() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted promo registers an observer on cartCount, which runs again whenever
                // the price total changes.
                ProgressTracker.events.collectLatest
                { promo ->
                    cartViewModel.cartCount.observe(this@MarketplaceActivity) { totalPrice ->
                        if (promo != null && ProgressTracker.getTag() != null && totalPrice != null) {
                            lifecycleScope.launch {
                                val promoData = ProgressTracker.splitByPercent(totalPrice, promo)
                                val saved = promoData.savings

                                delay(500)
                                val priceAfterDiscount = promoData.payable
                                binding.btnCart.text = "Pay ${AppUtils.formatRupee(priceAfterDiscount)}"

                                // show strikethrough total
                                AppUtils.showView(binding.oldPrice)
                                // OR-ing adds strikethrough and keeps the flags already set on the
                                // view.
                                binding.oldPrice.paintFlags =
                                    binding.oldPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.oldPrice.text = AppUtils.formatRupee(totalPrice)

                                if (binding.cartLayout.visibility != View.VISIBLE) {
                                   AppUtils.showView(binding.cartLayout)
                                }

                                showPromoSuccess(saved)
                            }
                        }
                        // no promo applied: show the plain total
                        else if (totalPrice != null) {
                            // Without a promo, the button shows only the formatted total and loses
                            // the "Pay" prefix.
                            binding.btnCart.text = AppUtils.formatRupee(totalPrice)
                            AppUtils.hideView(binding.oldPrice)
                            }
                        }
                    }
                }
            }
        }

    private fun updateCartTotal(total: Int?) {
        Log.d("MarketplaceActivity", "total: $total")
        // A null count hides the bar and writes "₹0", the text the destination listener checks. A
        // count of 0 also writes "₹0", but the bar stays visible.
        total?.let { cartTotal ->
            binding.txtCartPriceTotal.text = "₹$cartTotal"
            if (binding.cartLayout.visibility != View.VISIBLE) {
               AppUtils.showView(binding.cartLayout)
            }
        } ?: run {
            binding.txtCartPriceTotal.text = "₹0"
            AppUtils.hideView(binding.cartLayout)
        }
    }

    private fun onApplyPromoClick() {
        promoDialogListener?.run()
    }

    private fun onCheckoutClick() {
        cartViewModel.plans.observe(this) { plans ->
            proceedToCheckout(plans)
        }
    }

    // Proceed to checkout if plans are selected
    private fun proceedToCheckout(cartItems: List<Cart>) {
        if (cartItems.isEmpty()) {
            AppUtils.showErrorToast(this,"No plans selected")
        } else {
            // On the order screen checkout places the order; anywhere else it logs the cart event
            // and navigates to the cart.
            if (currentDestination != null && currentDestination?.id == R.id.orderFragment) {
                cartViewModel.plans.observe(this) { plans -> requestPlanOrder(plans) }
            } else {
                // only launch Cart after user taps
                AnalyticsSender.sendEvent(AnalyticsManager, "user_on_cart_page")
                navigateToCart()
            }

        }
    }

    private fun requestPlanOrder(cartItems: List<Cart>) {
        if (cartItems.isEmpty()) {
            AppUtils.showErrorToast(this, "No plans selected")
            return
        }

        val loadingDialog = AppUtils.createLoadingDialog(this)
        loadingDialog.show()

        // Item ids are grouped by type. "add_on" goes to the module list, and an item of any other
        // type is sent in none of the lists.
        val popularPlanList = cartItems.filter { it.type == "popular" }.map { it.itemId }
        val subjectPlanList = cartItems.filter { it.type == "subject" }.map { it.itemId }
        val chapterPlanList = cartItems.filter { it.type == "chapter" }.map { it.itemId }
        val modulePlanList  = cartItems.filter { it.type == "add_on" }.map { it.itemId }

        Log.d("MarketplaceActivity","plan list: $cartItems")
        Log.d("MarketplaceActivity","popular plan list: $popularPlanList")
        Log.d("MarketplaceActivity","subject plan list: $subjectPlanList")
        Log.d("MarketplaceActivity","module plan list: $modulePlanList")
        Log.d("MarketplaceActivity","chapter plan list: $chapterPlanList")
        // This is null when no promo was applied or the order screen was left.
        val promoCode = ProgressTracker.getTag()
        cartViewModel.searchPlans(popularPlanList,subjectPlanList, chapterPlanList, modulePlanList, promoCode)
            .observe(this) { result ->
                handleOrderResult(loadingDialog, result)
            }
    }

    private fun handleOrderResult(
        dialog: AlertDialog,
        result: Resource2<Order>
    ) {
        // The loading dialog is dismissed for every result delivered, before any branch runs.
        dialog.dismiss()

        when (result) {
            is Resource2.Success -> {
                val order = result.data

                // A Success wrapper can still carry a failed status. In that case only the status
                // description is shown.
                if (AppUtils.isSuccessStatus(order.status)) {
                    // send analytics about intiate checkout
                    AnalyticsSender.sendEvent(AnalyticsManager, "initiate_checkout_${cartViewModel.cartCount.value}")
                    startActivity<PlanActivity>(
                        "order" to order.response.data
                    )
                } else {
                    AppUtils.showInfoToast(this, order.response.statusDescription)
                }
            }

            is Resource2.Error -> {
                AppUtils.showErrorToast(this, getString(R.string.error_loading))
                result.error.printStackTrace()
            }

            else -> {}
        }
    }

    private fun applySearchQuery(query: String) {
        // queryListener must be set before the user types, because `!!` throws on null.
        queryListener!!.onValue(query)
    }

    private fun showPromoSuccess(savePrice: Int) {
          DiscountDialogFragment(savePrice)
            .show(supportFragmentManager, "promocodesuccess")
    }

    private fun startLoadingAnimation() {
        // The background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        val frameAnimation = binding.animatedBackground.background as AnimationDrawable
        // Each frame change fades in and out over 2000 ms.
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
        val searchView = searchItem?.actionView as android.widget.SearchView
        searchView.queryHint = "Search View Hint"

        searchView.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                applySearchQuery(newText)
                return false
            }
        })
        return false
    }

    /**
     * Clears the cart when the activity is destroyed.
     */
    override fun onDestroy() {
        // The cart is emptied every time this activity is destroyed, before the superclass
        // teardown runs.
        cartViewModel.clearCart()
        super.onDestroy()
    }
}
