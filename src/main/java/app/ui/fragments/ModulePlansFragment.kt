/*
 * Shows the add-on plans in a progress-list layout, filled from two LiveData sources that both
 * feed the same adapter. The cart-plans observer hides the progress indicator on any result. On a
 * success status it gives each plan a composite pId, stores the plans through insertPlans and
 * submits them to the adapter, adding a placeholder view when the list is empty. A second observer
 * on the "add_on" included plans also submits its list, so whichever source emits last decides
 * what is shown. LiveData delivers only once the view lifecycle has started, which happens after
 * the adapter assignment in onViewCreated.
 */
package app.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R
import app.adapters.PlanAdapter2
import app.core.AppUtils
import app.databinding.ProgressListBinding2
import app.data.Resource as Resource2
import app.viewmodel.PlanCartViewModel
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.models.pojo.subscription_plans.Plan
import com.tordevik.child.models.pojo.subscription_plans.SubscriptionPlan
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModulePlansFragment : Fragment(R.layout.progress_list) {

    private val viewModel: PlanCartViewModel by viewModel()
    private lateinit var marketplaceRecyclerViewAdapter: PlanAdapter2
    private var _binding: ProgressListBinding2? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    companion object

    private fun fillModulePlans(plans: List<Plan>) {
        Log.d("ModulePlansFragment", "fillModulePlans: $plans")
        // toMutableList always builds a new list, so later changes to the caller's list do not
        // reach what was submitted.
        marketplaceRecyclerViewAdapter.submitList(plans.toMutableList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ProgressListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getCartPlans().observe(viewLifecycleOwner) {
            // Runs for both success and error results, so the spinner never stays after a
            // response.
            AppUtils.hideView(binding.progress)
            when (it) {
                is Resource2.Success<*> -> {
                    // The unchecked cast throws if the payload is not a SubscriptionPlan.
                    val response: SubscriptionPlan = it.data as SubscriptionPlan
                    if (AppUtils.isSuccessStatus(response.status)) {
                        val plans: List<Plan> = response.response.data.plan

                        // Show an empty-state placeholder when no add-ons are available
                        if (plans.isEmpty()) {

                            // Inflated with no parent, so the root's layout attributes are not
                            // applied until it is added to binding.container below.
                            val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
                            emptyView.findViewById<ImageView>(R.id.iv_noDataImage).visibility =
                                View.GONE
                            emptyView.findViewById<LottieAnimationView>(
                                R.id.lv_noData
                            ).visibility = View.VISIBLE
                            emptyView.findViewById<LottieAnimationView>(R.id.lv_noData)
                                .setAnimation(R.raw.empty_plans)
                            // The sizes are raw pixels set on the existing layout params: 300 by
                            // 300 on small screens, 500 by 500 otherwise.
                            if (AppUtils.isSmallScreen()) {
                                emptyView.findViewById<LottieAnimationView>(R.id.lv_noData)
                                    .layoutParams.height = 300
                                emptyView.findViewById<LottieAnimationView>(R.id.lv_noData)
                                    .layoutParams.width = 300
                            } else {
                                emptyView.findViewById<LottieAnimationView>(R.id.lv_noData)
                                    .layoutParams.height = 500
                                emptyView.findViewById<LottieAnimationView>(R.id.lv_noData)
                                    .layoutParams.width = 500
                            }
                            emptyView.findViewById<TextView>(R.id.tv_noData).text =
                                "No Addons Found"

                            emptyView.findViewById<TextView>(R.id.tv_noDataHint).text =
                                "No addons available to buy."

                            binding.container.addView(emptyView)
                        }
                        for (plan in plans) {
                            // Builds the key by concatenation, so a type "add_on" and id 12 give
                            // "add_on12"; two plans that share both type and id share a key.
                            plan.pId = plan.type + plan.id
                        }
                        // Runs after the pId loop, so the stored plans carry the composite keys.
                        viewModel.insertPlans(plans)
                        fillModulePlans(plans)
                    }
                }

                is Resource2.Error -> {
                    AppUtils.showErrorToast(requireActivity(), getString(R.string.error_loading))
                    // Only the exception is logged; the list keeps whatever it last showed.
                    it.exception.printStackTrace()
                }
            }
        }
        // The adapter receives the container and childFragmentManager, so it can add views and
        // show dialogs tied to this fragment.
        marketplaceRecyclerViewAdapter =
            PlanAdapter2(binding.container, childFragmentManager)

        binding.list.adapter = marketplaceRecyclerViewAdapter
        // Reads the locally included add-ons, so this list can appear without waiting for the
        // network result above.
        viewModel.getIncludedByType("add_on").observe(viewLifecycleOwner) {

            fillModulePlans(it)
        }
    }

}
