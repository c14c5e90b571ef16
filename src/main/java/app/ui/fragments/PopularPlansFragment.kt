/*
 * Fetches plans from the view model, stores them with their subjects and add-ons, then shows the
 * locally stored "popular" plans in a list or an animated empty state. onViewCreated builds the
 * adapter and then starts observePlans. On success, observePlans writes the data and subscribes to
 * the filtered query that feeds renderPlans. renderPlans toggles contentLayout and swaps a single
 * tagged empty view, so repeated empty results never stack. The fragment also registers itself as
 * the host activity's query listener.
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
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapters.PlanAdapter
import app.core.AppUtils
import app.core.StringCallback
import app.data.Resource as Resource2
import app.databinding.ProgressListBinding3
import app.viewmodel.PlanCartViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.subscription_plans.Plan
import com.tordevik.child.views.activities.MarketplaceActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PopularPlansFragment : Fragment(),StringCallback {

    /**
     * Holds the view binding from onCreateView onward; binding throws via !! if read while this is
     * null.
     */
    private var _binding: ProgressListBinding3? = null
    /**
     * Created in onViewCreated before observePlans runs, so renderPlans always has an adapter to
     * submit lists to.
     */
    private lateinit var adapter: PlanAdapter
    private val binding get() = _binding!!
    private val viewModel: PlanCartViewModel by viewModel()



    private fun observePlans(){
        viewModel.getAddOnsList().observe(viewLifecycleOwner){ status->
            AppUtils.hideView(binding.progressBar)
            when(status){
                is Resource2.Success -> {
                    // A Success whose payload status fails this check is dropped without rendering
                    // anything or showing an error.
                    if (AppUtils.isSuccessStatus(status.data.status)) {
                        val list = status.data.response.data.plan
                        Log.d(TAG, "onViewCreated: inside api call plans")
                        list.forEach {
                            // pId is set from type + id before insert, so the stored key combines
                            // both fields.
                            it.pId = it.type + it.id
                        }
                        viewModel.insertPlans(list)

                        for(entity in list){
                            // Plans with null or empty subjects or add-ons are skipped, so only
                            // non-empty lists are inserted.
                            if(!entity.subjects.isNullOrEmpty()){
                                Log.d(TAG, "onViewCreated: subjects = ${entity.subjects!!.size}")
                                viewModel.insertSubjects(entity.subjects!!)
                            }
                            if(!entity.addOns.isNullOrEmpty()){
                                Log.d(TAG, "onViewCreated: addOns = ${entity.addOns!!.size}")
                                viewModel.insertAddOns(entity.addOns!!)
                            }
                        }
                        // Rendering reads back from the view model's "popular" query instead of
                        // using the fetched list directly.
                        viewModel.getIncludedByType("popular").observe(viewLifecycleOwner){
                            renderPlans(it)

                        }
                    }
                }
                is Resource2.Error -> {
                    AppUtils.showErrorToast(
                        requireActivity(),
                        getString(R.string.error_loading)
                    )
                    status.exception.printStackTrace()
                    Log.d(TAG, "network error: ${status.data}")
                }
            }

        }
    }

    private fun renderPlans(it: MutableList<Plan>) {
        if(it.isEmpty()){
            val emptyView = layoutInflater.inflate(R.layout.generic_empty_list_view,null)
            val emptyViewImage = emptyView.findViewById<ImageView>(R.id.empty_view_image)
            val emptyViewAnim = emptyView.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lis_empty_anim)
            emptyViewImage.visibility = View.GONE
            emptyViewAnim.visibility = View.VISIBLE
            emptyViewAnim.setAnimation(R.raw.difficulties)
            if(AppUtils.isSmallScreen()){
                // layoutParams take raw pixel values: 300 on small screens, 500 otherwise.
                emptyViewAnim.layoutParams.height = 300
                emptyViewAnim.layoutParams.width = 300
            }
            else{
                emptyViewAnim.layoutParams.height = 500
                emptyViewAnim.layoutParams.width = 500
            }
            emptyView.findViewById<TextView>(R.id.list_empty_main_text).text = "No VIP Plans"
            emptyView.findViewById<TextView>(R.id.list_empty_sub_text).text = "No VIP plans to buy"
            // contentLayout hosts the empty view, so it is shown only when the list is empty and
            // hidden otherwise.
            AppUtils.showView(binding.contentLayout)
            // Removes any empty view added by an earlier empty result before adding the new one,
            // keeping at most one in the layout.
            binding.contentLayout.findViewWithTag<View>(EMPTY_VIEW_TAG)?.let { binding.contentLayout.removeView(it) }
            emptyView.tag = EMPTY_VIEW_TAG
            binding.contentLayout.addView(emptyView)

        }
        else{
            AppUtils.hideView(binding.contentLayout)
        }
        // Passes a copy, so later changes to the caller's list do not alter what the adapter
        // holds; an empty list clears the rows.
        adapter.submitList(it.toMutableList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProgressListBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onValue(query: String) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MarketplaceActivity).queryListener = this
        adapter = PlanAdapter(binding.container, childFragmentManager)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        observePlans()

    }

    companion object {
        const val TAG = "PopularPlansFragment"
        /**
         * Tag used to find and replace this fragment's empty view inside contentLayout.
         */
        private const val EMPTY_VIEW_TAG = "PopularPlansFragment.emptyView"
    }
}
