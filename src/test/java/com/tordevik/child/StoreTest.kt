/*
 * Exercises the store end to end against the test backend. Each test signs in with a mobile number
 * no other test here uses, then drives the real activities, fragments and view models. It reads
 * back both the screen and the server's plan history. Screen tests wait with waitUntil, which
 * moves the main looper's clock on in 100 ms steps. Payment tests stop at the gateway's checkout
 * activity and answer it either with a cancelled result or by calling onPaymentSuccess with signed
 * PaymentData. The expiry test reads and edits the Realm check record, then runs the worker's
 * doWork by hand.
 */
package com.tordevik.child

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core.AppUtils
import app.core.ProgressTracker
import app.payment.repo.OrderRepository
import app.payment.repo.SubscriptionRepository
import app.promo.PromoCodeSheet
import app.viewmodel.PaymentViewModel
import app.viewmodel.PlanCartViewModel
import com.razorpay.PaymentData
import com.tordevik.child.models.pojo.SubcriptionCheckModel
import com.tordevik.child.models.pojo.order_id.Data
import com.tordevik.child.models.pojo.order_success.OrderVerified
import com.tordevik.child.models.pojo.plan_history.PlanHistory
import com.tordevik.child.models.pojo.promocode.Promocode
import com.tordevik.child.services.SubscriptionCheckWorkmanager
import com.tordevik.child.views.activities.MarketplaceActivity
import com.tordevik.child.views.activities.MySubscriptionActivity
import com.tordevik.child.views.activities.PaymentResponseActivity
import com.tordevik.child.views.activities.PlanActivity
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import subscription.SubscriptionRepositoryImpl
import java.time.LocalDate
import java.util.concurrent.Executors
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The store: plans, cart, promo code, checkout and payment, activation, my subscription, expiry check. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : AppTest() {

    /**
     * The application Robolectric builds for this test; repositories, view models and the Session
     * helpers all take it.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Matches whole texts only. SocialUi.texts collects each shown, non-blank TextView's full
     * text, so "1 items" must be the entire text of one view.
     */
    private fun Activity.shows(text: String) = SocialUi.texts(this).contains(text)

    /** The cart button in the list row of [plan]; the rows come in the order their async inserts finish. */
    private fun Activity.cartButtonOf(plan: String, button: Int = R.id.plan_cart_button): View {
        // Children are searched before the view itself, so the deepest matching row wins. If a row
        // holds a nested list, the inner row showing the plan is returned, not the outer one.
        fun find(v: View): View? {
            if (v !is ViewGroup) return null
            (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }?.let { return it }
            // A view counts as a row only when its parent is a RecyclerView and one of its shown
            // texts equals the plan name. A row without the button yields null, so the search goes
            // on.
            return if (v.parent is RecyclerView && SocialUi.texts(v).contains(plan)) v.findViewById(button) else null
        }
        // If no row matches anywhere, the !! fails the test here rather than at a later click.
        return find(window.decorView)!!
    }

    /** Adds Mathematics (Class 9) from the Subjects tab and Doubt Solving from the Add Ons tab; returns the tabs. */
    private fun fillCartFromTheSubjectsAndAddOnsTabs(store: Activity): TabLayout {
        val tabs = store.findViewById<TabLayout>(R.id.tabsPagerMarketplaceTabs)
        // Tabs arrive asynchronously. Index 1 is Subjects and 2 is Add Ons, as the waits below
        // check; the History tab at 3 is checked in another test.
        waitUntil("the tabs") { tabs.tabCount == 4 }
        tabs.getTabAt(1)!!.select()
        waitUntil("the subject plans") { store.shows("Mathematics (Class 9)") }
        // The subject row's add button is btnAddToCart, while the add-on row uses caption_text,
        // each as its layout names it.
        store.cartButtonOf("Mathematics (Class 9)", R.id.btnAddToCart).performClick()
        // Waiting for "1 items" before switching tabs orders the two inserts, so the add-on must
        // then bring the count to exactly "2 items".
        waitUntil("the subject in the cart") { store.shows("1 items") }
        tabs.getTabAt(2)!!.select()
        waitUntil("the add-ons") { store.shows("Doubt Solving") }
        store.cartButtonOf("Doubt Solving", R.id.caption_text).performClick()
        waitUntil("the add-on in the cart") { store.shows("2 items") }
        return tabs
    }

    /**
     * Reads the server's record straight through the repository, past every screen; the !! fails
     * on a response without data.
     */
    private fun history(): PlanHistory =
        runBlocking { SubscriptionRepositoryImpl(context).getPlanHistory() }.data!!

    /** Plan → cart → promo code → order → gateway; with no gateway the payment answers unpaid. */
    @Test
    fun planWithPromoCodeGoesToCheckoutAndStaysUnpaid() {
        Session.signIn(context, "9500000001")
        Session.sync(context)
        val store = Robolectric.buildActivity(MarketplaceActivity::class.java).setup().get()
        // The popular plans show on the first tab, whose rows use the default plan_cart_button.
        waitUntil("the popular plans") { store.shows("All Access - 1 Year") }
        store.cartButtonOf("All Access - 1 Year").performClick()
        // Price and count update separately, so both are waited for.
        waitUntil("the cart total") { store.shows("₹4999") && store.shows("1 items") }
        // action_button moves on from the plan list to the cart; further down, the same button
        // moves from the cart to the order.
        store.findViewById<View>(R.id.action_button).performClick()
        waitUntil("the cart") { store.shows("Pay ₹4999") }
        store.findViewById<View>(R.id.date_tex).performClick()
        waitUntil("the promo code sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.promocodeEt).setText("WELCOME10")
        sheet.findViewById<View>(R.id.applyBtn).performClick()
        // WELCOME10 takes the ₹4999 total down to ₹4500.
        waitUntil("the discounted price") { store.shows("Pay ₹4500") }
        store.findViewById<View>(R.id.action_button).performClick()
        // Peeking leaves the intent queued, so nextStartedActivity below still takes it.
        waitUntil("the order") { shadowOf(store).peekNextStartedActivity() != null }
        val order = shadowOf(store).nextStartedActivity
        // The order amount is in the smallest currency unit: ₹4500 × 100 = 450000.
        assertEquals(450000, (order.getSerializableExtra("order") as Data).amount)

        val plan = Robolectric.buildActivity(PlanActivity::class.java, order).setup().get()
        // PlanActivity starts the gateway checkout for a result as soon as it is set up.
        val checkout = shadowOf(plan).nextStartedActivityForResult
        assertEquals("com.razorpay.CheckoutActivity", checkout.intent.component!!.className)
        // The same intent also sits in the plain started-activity queue. Taking it here leaves the
        // payment result as the next entry.
        assertEquals(checkout.intent, shadowOf(plan).nextStartedActivity)
        // A cancelled result with no data stands for a checkout that never completed.
        shadowOf(plan).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null)
        waitUntil("the payment result") { shadowOf(plan).peekNextStartedActivity() != null }
        val result = shadowOf(plan).nextStartedActivity
        assertEquals(PaymentResponseActivity::class.java.name, result.component!!.className)
        assertFalse(result.getBooleanExtra("status", true))
        // No purchase is recorded for an unpaid order.
        assertTrue(history().response.data.planHistory.isEmpty())
    }

    /**
     * A promo code applied twice, then a plan removed from the order: the latest promo applies once, with
     * one discount dialog; the dialog is there again, with its amount, and the order keeps its plan after
     * the screen turns.
     */
    @Test
    fun aPromoAppliedAgainAppliesOnceWhenTheOrderChanges() {
        Session.signIn(context, "9500000009")
        Session.sync(context)
        // The controller is kept so the activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(MarketplaceActivity::class.java).setup()
        val store = controller.get()
        fillCartFromTheSubjectsAndAddOnsTabs(store)
        store.findViewById<View>(R.id.action_button).performClick()
        waitUntil("the order") { store.shows("Pay ₹1998") }
        // Each successful promo adds a fragment tagged promocodesuccess, so the count tracks how
        // many discounts were applied.
        fun discounts() = store.supportFragmentManager.fragments.count { it.tag == "promocodesuccess" }
        // it is 0 and then 1, so each round expects exactly one more dialog.
        repeat(2) {
            store.findViewById<View>(R.id.date_tex).performClick()
            waitUntil("the promo code sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.promocodeEt).setText("WELCOME10")
            sheet.findViewById<View>(R.id.applyBtn).performClick()
            waitUntil("the discount dialog") { discounts() == it + 1 }
        }
        // After two applications, the ₹1998 order is discounted only once, to ₹1799, not 10% off
        // ₹1799 again.
        assertTrue(store.shows("Pay ₹1799"))
        // In the Mathematics row, source_textView removes that plan from the order.
        store.cartButtonOf("Mathematics (Class 9)", R.id.source_textView).performClick()
        // The promo is applied again to the remaining plan. ₹450 plus the dialog's ₹49 below is
        // that plan's price before the discount.
        waitUntil("the smaller order") { store.shows("Pay ₹450") && discounts() > 2 }
        settle()
        // Exactly three: the order change re-applied the promo once, not once for each earlier
        // application.
        assertEquals(3, discounts())

        // recreate runs a configuration change. The restored fragment manager must still hold the
        // dialog, so the last one with the tag is read.
        controller.recreate()
        val again = controller.get().supportFragmentManager.fragments.last { it.tag == "promocodesuccess" }
        assertEquals("₹49 Discount with this Promocode",
            again.requireView().findViewById<TextView>(R.id.discountText).text.toString())
        settle()
        // After the screen turns, the order still holds its one remaining plan.
        assertTrue(controller.get().shows("1 items"))
    }

    /** The search action shows; the Subjects and Add Ons tabs list their plans and add one each to the cart; History opens too. */
    @Test
    fun everyStoreTabListsItsPlansAndAddsToTheCart() {
        Session.signIn(context, "9500000007")
        Session.sync(context)
        val store = Robolectric.buildActivity(MarketplaceActivity::class.java).setup().get()
        val tabs = fillCartFromTheSubjectsAndAddOnsTabs(store)
        // The search item lives in this toolbar's menu and must be visible while the store is
        // open.
        assertTrue(store.findViewById<Toolbar>(R.id.toolbar_order_history_content).menu.findItem(R.id.action_search).isVisible)
        tabs.getTabAt(3)!!.select()
        // Both the label and selectedTabPosition are checked, so a label shown elsewhere is not
        // enough.
        waitUntil("the history tab") { store.shows("History") && tabs.selectedTabPosition == 3 }
    }

    /** For every coupon the order costs the price that the cart works out from the percent the server reports, and that price and the discount make up the total. */
    @Test
    fun theOrderCostsWhatTheCartShowsForEveryCoupon() {
        // No sync is needed; this test calls the view model and repository directly, without
        // screens.
        Session.signIn(context, "9500000008")
        val viewModel = PaymentViewModel(SubscriptionRepository(context), OrderRepository(context))
        for (code in listOf("WELCOME10", "FLAT500")) {
            // await runs the looper until the LiveData delivers. The !! fails if the server gives
            // no percent for plan 802.
            val percent = (viewModel.applyPromocode(code, "802").await().data as Promocode).response.data.discount_percent!!
            val order = runBlocking {
                // The server builds the order for plan 802 alone with the code, so its amount
                // reflects the server's own discount.
                SubscriptionRepositoryImpl(context).getOrder(listOf("802"), listOf(), listOf(), listOf(), code)
            }.data!!.response.data
            // 2999 is the cart total the test uses for plan 802. The order must charge the payable
            // part times 100, in the same unit as 450000 for ₹4500 above.
            val split = ProgressTracker.splitByPercent(2999, percent)
            assertEquals(code, split.payable * 100, order.amount)
            // the discount shown and the price charged make up the cart total
            assertEquals(code, 2999, split.savings + split.payable)
        }
    }

    /** Only a payment the gateway signed is accepted; it buys the plan and re-syncs. */
    @Test
    fun paymentCountsOnlyWithTheGatewaySignature() {
        Session.signIn(context, "9500000002")
        val order = runBlocking {
            SubscriptionRepositoryImpl(context).getOrder(listOf("802"), listOf(), listOf(), listOf(), "")
        }.data!!.response.data
        val viewModel = PaymentViewModel(SubscriptionRepository(context), OrderRepository(context))
        // Sixty-four hex digits is the length of a hex HMAC-SHA256 but not its value, so
        // verification must not report success.
        val forged = viewModel.verifyPayment("pay_TEST1", order.orderId, "0".repeat(64)).await()
        // Either an error or a non-success status passes this check.
        assertFalse(forged.error == null && (forged.data as OrderVerified).status == "success")
        assertTrue(history().response.data.planHistory.isEmpty())

        // What the gateway would hand back for a completed payment (its signature over order|payment).
        val mac = Mac.getInstance("HmacSHA256")
        // Signs "orderId|paymentId" with HMAC-SHA256 and writes each byte as two lowercase hex
        // digits. This is the signature the success path below must accept.
        mac.init(SecretKeySpec("standin_payment_secret_9c1f".toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal("${order.orderId}|pay_TEST2".toByteArray()).joinToString("") { "%02x".format(it) }
        val paid = PaymentData()
        // Fills payment id, order id and signature by calling the declared setters through
        // reflection, with access forced.
        for ((setter, value) in listOf("setPaymentId" to "pay_TEST2", "setOrderId" to order.orderId, "setSignature" to signature)) {
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(paid, value)
        }
        val intent = Intent(context, PlanActivity::class.java).putExtra("order", order)
        val plan = Robolectric.buildActivity(PlanActivity::class.java, intent).setup().get()
        // Takes the checkout intent off the queue, so the next started activity is the payment
        // result.
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(plan).nextStartedActivity.component!!.className)
        // Calls the gateway's success callback directly, in place of a completed checkout.
        plan.onPaymentSuccess("pay_TEST2", paid)
        waitUntil("the payment result") { shadowOf(plan).peekNextStartedActivity() != null }
        val result = shadowOf(plan).nextStartedActivity
        assertEquals(PaymentResponseActivity::class.java.name, result.component!!.className)
        assertTrue(result.getBooleanExtra("status", false))
        // Drains every started service; the accepted payment must have started SyncService among
        // them.
        val services = generateSequence { shadowOf(plan).nextStartedService }.mapNotNull { it.component?.className }.toList()
        assertTrue(services.contains("com.tordevik.child.services.SyncService"))
        // single() also proves that exactly one purchase was recorded.
        val bought = history().response.data.planHistory.single()
        assertEquals("All Access - 6 Months", bought.name)
        // the history tab keeps each purchase; its details screen looks them up by transaction
        val cart = PlanCartViewModel(SubscriptionRepositoryImpl(context), context)
        // insertHistory stores the purchase locally and asynchronously, so the lookup by trans_id
        // is polled until it finds it.
        cart.insertHistory(bought)
        waitUntil("the stored purchase") { cart.getHistoryByDate(bought.trans_id).await().isNotEmpty() }
    }

    /** A code the server does not know gives no discount. */
    @Test
    fun unknownPromoCodeIsRefused() {
        Session.signIn(context, "9500000003")
        val viewModel = PaymentViewModel(SubscriptionRepository(context), OrderRepository(context))
        // The same 10 percent took ₹4999 down to ₹4500 in the checkout test.
        val known = viewModel.applyPromocode("WELCOME10", "801").await()
        assertEquals(10, (known.data as Promocode).response.data.discount_percent)
        val unknown = viewModel.applyPromocode("NOSUCHCODE", "801").await()
        assertFalse(unknown.error == null && (unknown.data as Promocode).status == "success")
    }

    /** The activation sheet starts the free trial once; a second activation is refused. */
    @Test
    fun activationSheetStartsTheTrialOnce() {
        Session.signIn(context, "9500000004")
        // A bare AppCompatActivity is enough to host the sheet; no store screen is needed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var activated = 0
        // The callback only counts activations, so the count shows how many succeeded.
        val sheet = PromoCodeSheet(AppUtils.getAuthToken(context)) { activated++ }
        sheet.show(host.supportFragmentManager, "activate")
        waitUntil("the sheet") { sheet.view != null }
        // imageActionSecondaryButton is the button that submits the activation.
        sheet.requireView().findViewById<View>(R.id.imageActionSecondaryButton).performClick()
        waitUntil("the activation") { activated == 1 }
        assertEquals("Free trial", history().response.data.planHistory.single().name)

        val again = PromoCodeSheet(AppUtils.getAuthToken(context)) { activated++ }
        again.show(host.supportFragmentManager, "again")
        waitUntil("the sheet") { again.view != null }
        again.requireView().findViewById<View>(R.id.imageActionSecondaryButton).performClick()
        // The refusal shows only as this toast, and the callback must not run a second time.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertEquals(1, activated)
    }

    /** My subscription shows the plan and its expiry. */
    @Test
    fun mySubscriptionShowsPlanAndExpiry() {
        Session.signIn(context, "9500000005")
        // Before activation, the screen shows the empty-plan string.
        val empty = Robolectric.buildActivity(MySubscriptionActivity::class.java).setup().get()
        waitUntil("the empty state") { empty.shows(context.getString(R.string.string_plan_empty)) }
        // Activates through the repository directly, not through the sheet.
        runBlocking { app.activation.AccountActivationRepository(context).activate(AppUtils.getAuthToken(context)) }
        // A fresh screen is built so that it loads the activated plan.
        val screen = Robolectric.buildActivity(MySubscriptionActivity::class.java).setup().get()
        waitUntil("the plan") { screen.shows("Free trial PLAN") }
        // Uses the UTC date, seven days on; near midnight, a local date could differ from it by
        // one day.
        assertTrue(screen.shows("Expires on ${LocalDate.now(java.time.ZoneOffset.UTC).plusDays(7)}"))
    }

    /** The periodic check keeps data while the days left agree with the server, and clears it when not. */
    @Test
    fun subscriptionCheckClearsDataWhenDaysDiffer() {
        Session.signIn(context, "9500000006")
        runBlocking { app.activation.AccountActivationRepository(context).activate(AppUtils.getAuthToken(context)) }
        val screen = Robolectric.buildActivity(MySubscriptionActivity::class.java).setup().get()
        waitUntil("the plan") { screen.shows("Free trial PLAN") }
        // Loading the screen leaves a check record in Realm, whose end date must match the
        // server's trial end.
        val stored = Realm.getDefaultInstance().where(SubcriptionCheckModel::class.java).findFirst()!!
        assertEquals(LocalDate.now(java.time.ZoneOffset.UTC).plusDays(7).toString(), stored.endDate)

        // doWork runs on this thread directly, so no WorkManager scheduling is involved.
        val worker = { SubscriptionCheckWorkmanager(context, workerParameters()).doWork() }
        // While the dates agree, the worker succeeds and the token stays stored.
        assertTrue(worker() is androidx.work.ListenableWorker.Result.Success)
        assertTrue(AppUtils.getAuthToken(context).isNotEmpty())

        // The managed record is changed inside a Realm transaction, so the worker then sees an end
        // date 30 days out against the server's 7.
        Realm.getDefaultInstance().executeTransaction { stored.endDate = LocalDate.now(java.time.ZoneOffset.UTC).plusDays(30).toString() }
        worker()
        // The check record gone from Realm shows the worker cleared the data; its result is not
        // checked.
        assertEquals(0L, Realm.getDefaultInstance().where(SubcriptionCheckModel::class.java).count())
    }

    /**
     * Built by hand with a random id, empty input, no tags, run attempt 0, single-thread executors
     * and the default factory. The progress and foreground updaters return futures that are never
     * completed.
     */
    private fun workerParameters() = androidx.work.WorkerParameters(
        java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, listOf(), androidx.work.WorkerParameters.RuntimeExtras(),
        0, Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
    )
}
