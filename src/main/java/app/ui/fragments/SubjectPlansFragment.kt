/*
 * Lists the plans a user can buy for subjects. Two view-model streams drive it.
 * getIncludedSubjects loads plans, gives each a local key and stores them through insertPlans.
 * getIncludedByType("subject") sends the stored subject plans to showPlans, which passes them to
 * the adapter or shows an empty page. The fragment also registers as the activity's query
 * listener, and a tapped row opens the chapter plan for the Plan in that row's tag.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import app.adapters.SubjectPlanAdapter
import app.core.AppUtils
import app.core.ItemListener
import app.core.StringCallback
import app.databinding.ListContainerBinding
import app.viewmodel.PlanCartViewModel
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.models.pojo.subscription_plans.Plan
import com.tordevik.child.views.activities.MarketplaceActivity
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as ItemListener for row taps and as StringCallback for queries that MarketplaceActivity
 * forwards.
 */
class SubjectPlansFragment : Fragment(R.layout.list_container), ItemListener, StringCallback {

    companion object


    private var _binding: ListContainerBinding? = null
    private val viewModel: PlanCartViewModel by viewModel()
    /**
     * The !! makes any access before onCreateView sets _binding throw NullPointerException.
     */
    private val binding: ListContainerBinding
        get() = _binding!!
    /**
     * Set in onViewCreated before the getIncludedByType observer is attached, so showPlans can
     * rely on it being ready.
     */
    private lateinit var marketplaceRecyclerViewAdapter: SubjectPlanAdapter



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Queries from the activity are accepted but ignored, so they do not filter this list.
     */
    override fun onValue(query: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MarketplaceActivity).queryListener = this

        viewModel.getIncludedSubjects().observe(viewLifecycleOwner) { resource ->
            AppUtils.hideView(binding.progressBar)
            when (resource) {
                is Resource.Success -> {
                    val response = resource.data
                    // A non-success status stores nothing and shows no message, so the list keeps
                    // whatever was stored before.
                    if (AppUtils.isSuccessStatus(response.status)) {
                        var plans = response.response.data.plan
                        if (plans.isEmpty()) {
                            // Inflated with a null parent, so emptyLayout receives it only through
                            // addView below.
                            var empty = layoutInflater.inflate(R.layout.empty_page, null)
                            empty.findViewById<ImageView>(R.id.emptyImage)?.visibility = View.GONE
                            empty.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.visibility =
                                View.VISIBLE
                            empty.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.setAnimation(
                                R.raw.empty_list
                            )
                            // Sizes are set in pixels: 300 on small screens, 500 on others.
                            if (AppUtils.isSmallScreen()) {
                                empty.findViewById<LottieAnimationView>(R.id.lottieAnimation).layoutParams.height =
                                    300
                                empty.findViewById<LottieAnimationView>(R.id.lottieAnimation).layoutParams.width =
                                    300
                            } else {
                                empty.findViewById<LottieAnimationView>(R.id.lottieAnimation).layoutParams.height =
                                    500
                                empty.findViewById<LottieAnimationView>(R.id.lottieAnimation).layoutParams.width =
                                    500
                            }
                            empty.findViewById<TextView>(R.id.emptyTitle)?.text = "No Subjects Found"
                            empty.findViewById<TextView>(R.id.emptySubtitle)?.text =
                                "No Subjects available to buy."
                            // Clearing first keeps repeated emissions from stacking several empty
                            // pages. This path leaves emptyLayout's visibility to showPlans.
                            binding.emptyLayout.removeAllViews()
                            binding.emptyLayout.addView(empty)
                        }

                        // Local key combines the plan type with its id
                        plans.forEach {
                            // For example, type "subject" and id 12 give pId "subject12", so plans
                            // of different types that share an id keep separate keys.
                            it.pId = it.type + it.id
                        }
                        Log.d("SubjectPlansFragment", "network list: " + plans.size)
                        // Nothing is submitted to the adapter here. The stored plans feed the
                        // getIncludedByType observer, which then redraws the list.
                        viewModel.insertPlans(plans)
                    }
                }

                is Resource.Error -> {
                    AppUtils.showErrorToast(
                        requireActivity(),
                        getString(R.string.error_loading)
                    )
                    // On failure a toast is shown and the stored list stays on screen unchanged.
                    resource.exception.printStackTrace()
                }
            }
        }

        // The adapter receives the nav controller and containerLayout, so it can navigate and use
        // that layout itself.
        marketplaceRecyclerViewAdapter = SubjectPlanAdapter(findNavController(), binding.containerLayout)

        binding.listView.apply {
            adapter = marketplaceRecyclerViewAdapter
            (binding.listView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
        }

        // Each emission goes to showPlans, including those caused by insertPlans in the observer
        // above.
        viewModel.getIncludedByType("subject").observe(viewLifecycleOwner) { plans ->
            Log.d("SubjectPlansFragment", "onViewCreated: ${plans.size}")
            showPlans(plans)
        }
    }

    private fun showPlans(planList: List<Plan>) {
        // An empty list shows the empty page and also clears the adapter through the submitList
        // call below.
        if (planList.isEmpty()) {
            var empty = layoutInflater.inflate(R.layout.empty_page, null)
            empty?.findViewById<ImageView>(R.id.emptyImage)?.visibility = View.GONE
            empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.visibility =
                View.VISIBLE
            empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.setAnimation(R.raw.empty_list)
            if (AppUtils.isSmallScreen()) {
                empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.layoutParams?.height =
                    300
                empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.layoutParams?.width =
                    300
            } else {
                empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.layoutParams?.height =
                    500
                empty?.findViewById<LottieAnimationView>(R.id.lottieAnimation)?.layoutParams?.width =
                    500
            }
            empty?.findViewById<TextView>(R.id.emptyTitle)?.text = "No Subject To Buy"
            empty?.findViewById<TextView>(R.id.emptySubtitle)?.text =
                "There is no subject to Show."
            binding.emptyLayout.removeAllViews()
            binding.emptyLayout.addView(empty)
            // Set explicitly because hideView may have hidden emptyLayout during an earlier
            // emission.
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            AppUtils.hideView(binding.emptyLayout)
        }
        // toMutableList builds a new list on every call, so the adapter never receives the same
        // instance twice.
        marketplaceRecyclerViewAdapter.submitList(planList.toMutableList())
    }

    override fun onItemSelected(view: View, position: Int) {
        // The row's tag must hold a Plan; otherwise the cast throws ClassCastException, and a null
        // id throws at plan.id!!.
        val plan = view.tag as Plan
        findNavController().navigate(
            ActionDirections.actionToChapterPlan(
                plan.id!!
            )
        )
    }


}
