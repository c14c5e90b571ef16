/*
 * Runs a Razorpay checkout for an order passed in the intent, then reports the result to the
 * backend through PaymentViewModel and moves on to PaymentResponseActivity. onCreate reads the
 * serialized Data and opens the checkout with its amount, order id and key. The SDK then calls
 * onPaymentSuccess or onPaymentError. The success path verifies the payment, restarts sync and
 * clears the cart. The error path records the failure code against the server order. Each callback
 * acts only on its first call, and onResume blocks use while USB is connected.
 */
package com.tordevik.child.views.activities

import analytics.AnalyticsManager
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.db.room.cart.CartDatabase
import com.tordevik.child.models.pojo.order_id.Data
import com.tordevik.child.models.pojo.order_success.OrderVerified
import com.tordevik.child.services.SyncService
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import app.core.hideView
import app.core.isUsbConnected
import app.core.setFullscreenOnTablet
import app.core.setTransparentStatusBar
import app.core.AppUtils.showErrorToast
import app.core.AppUtils.showInfoToast
import app.databinding.ProgressRowBinding
import org.jetbrains.anko.debug as d
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.GlobalPrefs
import app.viewmodel.PaymentViewModel

class PlanActivity : BaseActivity(), AnkoLogger, PaymentResultWithDataListener {
    private val viewModel: PaymentViewModel by viewModel()
    private val binding: ProgressRowBinding by lazy {
        ProgressRowBinding.inflate(layoutInflater)
    }

    /**
     * Built in showLoadingDialog during onCreate. onPaymentError dismisses it only if it is
     * showing, so it must be initialized before any callback arrives.
     */
    private lateinit var loading: Dialog
    private var sessionStore: GlobalPrefs? = null
    /**
     * Backend order id from the intent's Data. onPaymentError force-unwraps it, so a null value
     * there throws when a payment fails.
     */
    private var serverOrderId: String? = null

    /**
     * Forwarded unchanged to PaymentResponseActivity on both the success and failure paths.
     */
    private var refId: String? = null

    // Each Razorpay callback is handled only once
    private var paymentSuccessHandled: Boolean = false
    private var paymentErrorHandled: Boolean = false
    /**
     * Kept so the success path can tag its analytics event with the amount; an amount of 500
     * produces "Purchased_500".
     */
    private lateinit var order: Data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        window.setFullscreenOnTablet()
        setContentView(binding.root)
        showLoadingDialog()
        sessionStore = GlobalPrefs(this)
        Checkout.preload(applicationContext);
        // Throws if the "order" extra is missing or is not a Data instance, so callers must always
        // supply it.
        val data = intent.getSerializableExtra("order") as Data
        order = data
        // serverOrderId and refId are assigned after the checkout is opened; they are read only
        // inside the result callbacks.
        startPayment(data.amount,data.orderId,data.preloadKey)
        this.serverOrderId = data.serverOrderId
        this.refId = data.refId

    }
    private fun showLoadingDialog() {
        loading = Dialog(this)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setCancelable(false)
        loading.setContentView(R.layout.progressdialog)

    }

    /**
     * Builds the checkout options and opens the Razorpay screen. Any exception thrown while
     * building or opening is shown as a toast, and the activity stays open.
     */
    private fun startPayment(amountGet: Int, orderID: String, preloadKey: String?) {
        Log.d("planprice", amountGet.toString())
        val sessionStore = GlobalPrefs(this)
        val email = sessionStore.getString("email")
        val emailVerified = sessionStore.getBoolean("email_verified")
        val phone = sessionStore.getString("mobile_no")
        info { "MOBILE = $phone" }

        val activity: Activity = this
        val co = Checkout()
        // The key id comes from the order's preloadKey rather than from a fixed value.
        co.setKeyID(preloadKey);
        try {
            val options = JSONObject()
            options.put("name", "ACME LEARNING")
            options.put("description", "Online payment")
            options.put("image", "https://brand.example/assets/img/logo-2.png")
            options.put("currency", "INR")
            options.put("order_id", orderID)
            // The amount is passed exactly as it arrived in Data, with no conversion.
            options.put("amount", amountGet)
            val preFill = JSONObject()
            // A missing stored email is sent as an empty string; the phone number is put as read
            // from prefs.
            preFill.put("email", email ?: "")
            preFill.put("contact", phone)

            options.put("prefill", preFill)
            co.open(activity, options)
        } catch (e: Exception) {
            showErrorToast(this,"error: " + e.message)
        }
    }

    override fun onPaymentError(code: Int, response: String?, data: PaymentData?) {
        // This event is sent on every call, before the once-only guard.
        AnalyticsManager.INSTANCE.sendEvent("Purchase_unsuccessful", null)
        if (!paymentErrorHandled) {

            paymentErrorHandled = true
            showInfoToast(this,"$response $code ")
            info { "$response code= $code" }
            info { "RazorPay = onPaymentError" }
            info { serverOrderId.toString() }
            info { "P->${data?.paymentId} O->${data?.orderId}" }



            if (loading.isShowing) {
                loading.dismiss()
            }

            binding.progress.hideView()
            binding.messageText.text = response
            // response must be non-null here. The returned LiveData is observed with this activity
            // as owner, so updates stop once it is destroyed.
            val observer = viewModel.updateOrder(code, response!!, serverOrderId!!)
            observer.observe(this) {
                if (it?.error == null) {
                    val dt = it.data as OrderVerified
                    // Only a "success" status leaves the screen; any other status shows the
                    // backend's description and the user stays here.
                    if (dt.status == "success") {
                        startActivity<PaymentResponseActivity>(
                            "status" to false,
                            "refId" to refId
                        )
                        finish()
                    }else{

                        showInfoToast(this,dt.response.statusDescription)
                    }
                } else {
                    showErrorToast(this,"Error please try again!")
                }
            }


        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?, data: PaymentData?) {
        if (!paymentSuccessHandled) {
            paymentSuccessHandled = true
            // Takes the ids and signature from PaymentData rather than from razorpayPaymentID, so
            // data must be non-null.
            val paymentID = data!!.paymentId
            val signature = data.signature
            val orderID = data.orderId
            val observer = viewModel.verifyPayment(
                paymentID,
                orderID,
                signature
            )
            observer.observe(this) {
                if (it == null) {
                    d("Handle Error")
                }
                if (it?.error == null) {
                    val dt = it.data as OrderVerified
                    if (dt.status == "success") {
                        AnalyticsManager.INSTANCE.sendEvent("Purchased_" + order.amount, null)
                        // After the backend confirms, sync is restarted and the cart is emptied
                        // before moving to the result screen.
                        this.startService(SyncService.newIntent(this))
                        val database = CartDatabase.getInstance(this)
                        // The cart delete runs on a background thread and is not awaited, so
                        // navigation can happen before it completes.
                        doAsync {
                            database.cartDao().deleteAll()
                        }
                        startActivity<PaymentResponseActivity>(
                            "status" to true,
                            "refId" to refId
                        )
                        finish()
                    }else{

                        showInfoToast(this,dt.response.statusDescription)
                    }
                } else {
                    showErrorToast(this,"Error please try again!")
                }
            }

        }
    }
    /**
     * Checked on every resume. The dialog cannot be dismissed, and its only button closes this
     * activity, which ends the checkout flow.
     */
    override fun onResume() {
        super.onResume()
        if (isUsbConnected(applicationContext)){
            AlertDialog.Builder(this).apply {
                setTitle("ALERT")
                setMessage("Disconnect USB to continue")
                setCancelable(false)
                setPositiveButton(android.R.string.yes) { _, _ ->
                    finish()
                }
            }.show()
        }
    }

}
