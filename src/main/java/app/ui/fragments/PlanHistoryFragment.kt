/*
 * Loads the user's plan purchase history from PlanCartViewModel.getSubjectsList, passes each plan
 * to the view model for storage, and shows the plans grouped into one TransactionList row per
 * transaction id. When the server reports success but no plans, an empty-state view with a Lottie
 * animation is added to the content frame. A load error shows a toast and prints the exception.
 */
package app.ui.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.TransactionAdapter
import app.core.AppUtils.hideView
import app.core.isSmallScreen
import app.core.AppUtils.isSuccessStatus
import app.core.showErrorToast
import app.data.Resource as Resource2
import app.databinding.FrameListBinding
import app.viewmodel.PlanCartViewModel
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.plan_history.PlanHistory
import com.tordevik.child.models.pojo.plan_history.TransactionList

class PlanHistoryFragment : Fragment() {

    private var _binding: FrameListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PlanCartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(PlanCartViewModel::class, null, null) as PlanCartViewModel
    }

    private  val tag = "ActivePlansFragment"


    private fun showHistory(historyDateList: List<TransactionList>) {
        binding.recyclerView.adapter = TransactionAdapter(historyDateList)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed
        // and binding is never read after that.
        viewModel.getSubjectsList().observe(viewLifecycleOwner) { r ->
            onHistoryLoaded(r)
        }
    }


    private fun onHistoryLoaded(r: Resource2<*>) {
        val progressBar = binding.progressBar
        // The progress bar is hidden for every emitted state before the type is checked; states
        // other than Success and Error change nothing else.
        hideView(progressBar)

        when (r){
            is Resource2.Success -> {
                val history : PlanHistory = r.data as PlanHistory
                // A failed status leaves the screen with neither a list nor the empty view.
                if (isSuccessStatus(history.status)) {
                    val planHistories = history.response.data.planHistory
                    if (planHistories.isEmpty()) {
                        val customView = layoutInflater.inflate(R.layout.empty_template, null)
                        val icon = customView.findViewById<ImageView>(R.id.ivEmpty)
                        val lottieAnimationView = customView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
                        val title = customView.findViewById<TextView>(R.id.tvEmptyTitle)
                        val description = customView.findViewById<TextView>(R.id.tvEmptyDescription)
                        icon.visibility = View.GONE
                        lottieAnimationView.visibility = View.VISIBLE
                        lottieAnimationView.setAnimation(R.raw.empty)

                        if(isSmallScreen()){
                            // layoutParams sizes are in pixels, so the animation is 300 by 300 on
                            // small screens and 500 by 500 on others.
                            lottieAnimationView.layoutParams.height = 300
                            lottieAnimationView.layoutParams.width = 300
                        }else{
                            lottieAnimationView.layoutParams.height = 500
                            lottieAnimationView.layoutParams.width = 500
                        }

                        title.text = "No Purchase History Found"
                        description.text = "There is no purchase history to show."
                        binding.contentFrame.addView(customView)
                    }

                    // insertHistory gets the raw plan rows, not the grouped totals built below.
                    for (plan in planHistories){
                        viewModel.insertHistory(plan)
                    }
                    Log.i("planHistories",planHistories.size.toString())

                    val transactionLists = mutableListOf<TransactionList>()

                    // distinctBy keeps the first plan for each trans_id, so transactions appear in
                    // the order their ids first occur.
                    val uniqueList = planHistories.distinctBy { it.trans_id }

                    val transactionIds = uniqueList.map { it.trans_id }

                    // For plans A (trans 7, price 100), B (trans 9, price 30) and C (trans 7,
                    // price 50), this gives two rows: 7 with A's date, 2 plans and a total of 150,
                    // then 9 with B's date, 1 plan and a total of 30.
                    for (id in transactionIds){
                        val transactionPlans = planHistories.filter { it.trans_id == id }

                        if (!transactionPlans.isEmpty()){
                            val date = transactionPlans.first().date
                            val numSub = transactionPlans.size
                            var priceTotal  = 0
                            for (plan in transactionPlans) {
                                priceTotal += plan.price
                            }
                            // Every row gets the fixed text "title" as its title.
                            transactionLists.add(TransactionList(id, date, "title", numSub, priceTotal))
                        }
                    }

                    // With no plans the adapter still gets an empty list, so only the empty view
                    // is visible.
                    showHistory(transactionLists)

                }

            }
            is Resource2.Error -> {
                // The exception is printed after the toast, and the load is not retried.
                requireActivity().showErrorToast(getString(R.string.error_loading))
                r.exception.printStackTrace()

            }
            else -> {}

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrameListBinding.inflate(inflater, container, false)
        return binding.root

    }

}
