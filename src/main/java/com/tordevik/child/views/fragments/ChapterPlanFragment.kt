/*
 * Shows the plans that belong to one subscription, chosen by the `subId` navigation argument. It
 * observes two view-model streams. The `getSubjectsFor` result is tagged and passed to
 * `insertPlans`. The `getIncludedByType("chapter")` lists are filtered by `subId` and sent to the
 * adapter, so the rows shown come from that second stream rather than straight from the fetch
 * result.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.adapters.PlanAdapter3
import app.core.AppUtils.hideView
import app.core.AppUtils.isSuccessStatus
import app.core.AppUtils.showErrorToast
import app.databinding.ProgressListBinding
import app.data.Resource as Resource2
import app.ui.fragments.ChapterPlanFragmentArgs
import app.viewmodel.PlanCartViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.subscription_plans.Plan
import com.tordevik.child.models.pojo.subscription_plans.SubscriptionPlan
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChapterPlanFragment : Fragment() {

    private val viewModel by viewModel<PlanCartViewModel>()
    private val navArgs by navArgs<ChapterPlanFragmentArgs>()
    private var _binding: ProgressListBinding? = null
    /**
     * Throws if read before `onCreateView` has set `_binding`.
     */
    private val binding get() = _binding!!

    private lateinit var marketplaceRecyclerViewAdapter: PlanAdapter3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val subId = navArgs.subId
        // The `hexColor` argument is stored as `subTitle` and passed as the adapter's second
        // argument.
        val subTitle = navArgs.hexColor

        observePlans(subId)
        // The adapter must be assigned before the chapter stream is observed, because
        // `submitPlans` reads this `lateinit` field and would throw if a list arrived first.
        marketplaceRecyclerViewAdapter = PlanAdapter3(binding.contentLayout, subTitle)
        binding.recyclerView.adapter = marketplaceRecyclerViewAdapter
        viewModel.getIncludedByType("chapter").observe(viewLifecycleOwner) {
            filterPlansBySubId(subId, it)
        }

    }

    private fun observePlans(subId: String) {
        viewModel.getSubjectsFor(subId).observe(viewLifecycleOwner, Observer {
            handlePlansState(subId, it)
        })
    }

    private fun handlePlansState(subId: String, it: Resource2<*>) {

        // The progress bar is hidden for both branches; any other resource state only hides it and
        // does nothing else.
        hideView(binding.progressBar)
        when (it) {
            is Resource2.Success -> {
                val data = it.data as SubscriptionPlan
                // When the status check fails, nothing is stored and no error toast is shown.
                if (isSuccessStatus(data.status)) {
                    // tag every plan with a type-prefixed id and its subscription before storing
                    data.response.data.plan.onEach {
                        // Concatenates type and id, so type "chapter" with id 12 gives `pId`
                        // "chapter12"; `subId` ties the plan to this screen's filter.
                        it.pId = it.type + it.id
                        it.subId = subId
                    }.let { viewModel.insertPlans(it) }

                }

            }

            is Resource2.Error -> {
                showErrorToast(
                    requireActivity(),
                    getString(R.string.error_loading)
                )
                it.exception.printStackTrace()
            }
        }
    }

    private fun filterPlansBySubId(
        subId: String,
        it: List<Plan>
    ) {
        // Keeps the incoming order; when no plan matches, an empty list is submitted, which clears
        // the rows.
        val chapters = mutableListOf<Plan>()
        it.forEach {
            if (it.subId == subId) {
                chapters.add(it)
            }
        }
        submitPlans(chapters)

    }

    private fun submitPlans(it: List<Plan>) {
        // `toMutableList` hands the adapter a new list instance rather than the list received from
        // the stream.
        marketplaceRecyclerViewAdapter.submitList(it.toMutableList())
    }

    companion object
}
