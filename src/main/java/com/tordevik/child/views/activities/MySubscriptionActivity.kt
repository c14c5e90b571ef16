/*
 * Shows the user's current subscription, which is fetched again through PaymentViewModel each time
 * the activity resumes. renderSubscription reads the result. If the result has a subscription
 * detail, it fills the top frame with the plan name, the offers list and the expiry date, and
 * stores the dates in Realm. If not, it builds an empty-state card in the bottom frame. Tapping
 * the content frame opens PlanActivity unless the "is_syncing" preference is true.
 */
package com.tordevik.child.views.activities

import app.adapters.PlanInfoAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.SubcriptionCheckModel
import com.tordevik.child.models.pojo.subscriptionplan.SubscriptionAndPlans
import com.tordevik.child.models.pojo.subscriptionplan.SubscriptionDetail
import app.core.AppUtils
import app.core.ItemClickListener
import app.databinding.ActionItemBinding
import app.databinding.RecyclerScreenBinding
import app.data.Resource
import io.realm.Realm
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.GlobalPrefs
import app.viewmodel.PaymentViewModel

class MySubscriptionActivity : BaseActivity(), ItemClickListener {

    private val binding by lazy {
        RecyclerScreenBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before the click listener is registered, so onSubscribeClick can always
     * read it.
     */
    private lateinit var globalPref: GlobalPrefs

    private val viewModel: PaymentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(this)
        AppUtils.setFullscreenOnTablet(window)
        setContentView(binding.root)
        globalPref = GlobalPrefs(this)

        binding.contentFrame.setOnClickListener { onSubscribeClick(it) }
    }

    private fun onSubscribeClick(view: View?) {
        // While this flag is true, navigation to PlanActivity is blocked and a snackbar anchored
        // to the header is shown instead.
        val isSyncing = globalPref.getBoolean("is_syncing")
        if (isSyncing) {
            AppUtils.showSnackbar(
                this,
                binding.headerLayout,
                "Data Sync in progress, please wait"
            )
        } else {
            startActivity<PlanActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing here rather than in onCreate means the subscription is re-read whenever the
        // activity comes back to the foreground, for example after returning from PlanActivity.
        observeSubscription()
    }

    private fun showOffers(offers: List<String?>?) {
        binding.recyclerView.apply {
            // Every render replaces the layout manager and the adapter with new instances, so
            // offers from an earlier render are not kept.
            layoutManager = LinearLayoutManager(this@MySubscriptionActivity, LinearLayoutManager.VERTICAL, false)
            // The activity is passed to the adapter as its ItemClickListener.
            adapter = PlanInfoAdapter(offers, this@MySubscriptionActivity)
        }

    }

    private fun observeSubscription() {
        viewModel.getApiData().observe(this) { renderSubscription(it) }
    }

    /**
     * A null from AppUtils.extractResponseData leads to the error toast at the end. The progress
     * bar is hidden and the top frame shown before any branch is taken.
     */
    private fun renderSubscription(resource: Resource<Any>?) {
        AppUtils.hideView(binding.progressBar)
        AppUtils.showView(binding.topFrame)
        val response = AppUtils.extractResponseData(this, resource)
        if (response != null) {
            // The cast assumes the API data is a SubscriptionAndPlans; any other type throws
            // ClassCastException here.
            val response = response as SubscriptionAndPlans
            if (AppUtils.isSuccessStatus(response.status)) {

                // setup header
                val subscriptionDetails: SubscriptionDetail? =
                    response.response.data.subscriptionDetails
                // The list holds either zero entries or the single detail, so index 0 in the else
                // branch is always that detail.
                val subscriptionDetailList = ArrayList<SubscriptionDetail>()
                if (subscriptionDetails != null) {
                    subscriptionDetailList.add(subscriptionDetails)
                }

                // no active plan
                if (subscriptionDetailList.isEmpty()) {
                    val actionItemBinding = ActionItemBinding.inflate(
                        layoutInflater
                    )

                    // The static icon is hidden so that the Lottie animation takes its place in
                    // the card.
                    AppUtils.makeInvisible(actionItemBinding.icon)
                    actionItemBinding.animation.setAnimation(R.raw.ic_native_person)

                    // increase lottie width and height if device screen is large
                    if (!AppUtils.isSmallScreen()) {
                        // These sizes are raw layout-param values in pixels: 600 by 600 on large
                        // screens and 240 by 240 on small ones.
                        actionItemBinding.animation.layoutParams.width = 600
                        actionItemBinding.animation.layoutParams.height = 600
                    } else {
                        actionItemBinding.animation.layoutParams.width = 240
                        actionItemBinding.animation.layoutParams.height = 240
                    }
                    AppUtils.showView(actionItemBinding.animation)
                    actionItemBinding.subtitleText.text = getString(R.string.string_plan_empty)
                    actionItemBinding.titleText.text = getString(R.string.string_new_plan)
                    // The inflated card is attached to bottomFrame; the frames are then switched
                    // so that only the empty state is visible.
                    binding.bottomFrame.addView(actionItemBinding.root)
                    AppUtils.hideView(binding.progressBar)
                    AppUtils.showView(binding.bottomFrame)
                    // Undoes the showView(topFrame) at the start of renderSubscription.
                    AppUtils.hideView(binding.topFrame)
                } else {
                    // has active plan
                    binding.emptyText.text = "${subscriptionDetailList[0].planName} PLAN"
                    showOffers(subscriptionDetailList[0].offers)
                    binding.titleText.text =
                        "Expires on ${subscriptionDetailList[0].endDate}"
                    // kept for the periodic expiry check (SubscriptionCheckWorkmanager)
                    Realm.getDefaultInstance().executeTransaction { it.delete(SubcriptionCheckModel::class.java); it.copyToRealm(SubcriptionCheckModel().apply { startDate = subscriptionDetailList[0].startDate; endDate = subscriptionDetailList[0].endDate }) }
                    AppUtils.hideView(binding.progressBar)
                    AppUtils.showView(binding.topFrame)
                    AppUtils.hideView(binding.bottomFrame)
                }
            } else {
                // A non-success status shows the server's statusDescription. The views stay as set
                // at the top of renderSubscription: progress hidden and top frame shown.
                AppUtils.showInfoToast(this, response.response.statusDescription)
            }
        } else {
            AppUtils.showErrorToast(this, getString(R.string.error_loading))
        }

    }

    override fun onItemClick2(view: View, position: Int) {

    }
}
