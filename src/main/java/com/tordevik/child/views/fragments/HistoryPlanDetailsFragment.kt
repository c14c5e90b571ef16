/*
 * Shows the plan-history entries for one key taken from the `historyDate` navigation argument. It
 * observes `getHistoryByDate` for that key. Each emission hides the loader and logs the size, then
 * either installs a new `PlanHistoryAdapter` or, for an empty list, shows an error toast. The
 * binding lives only between `onCreateView` and `onDestroyView`.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.adapters.PlanHistoryAdapter
import app.core.AppUtils.hideView
import app.core.AppUtils.showErrorToast
import app.databinding.PlanHistoryBinding
import app.debug.DebugLog as Logger
import app.ui.fragments.HistoryPlanDetailsFragmentArgs
import app.viewmodel.PlanCartViewModel
import com.tordevik.child.R
import com.tordevik.child.models.pojo.plan_history.PlanHistoryX
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryPlanDetailsFragment : Fragment() {

    private val navArgsViewModel by navArgs<HistoryPlanDetailsFragmentArgs>()

    private val viewModel by viewModel<PlanCartViewModel>()
    private var _binding: PlanHistoryBinding? = null
    /**
     * Throws if read outside the window between `onCreateView` and `onDestroyView`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlanHistoryBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `historyDate` argument is used as-is as the lookup key.
        val transId = navArgsViewModel.historyDate
        Log.i("transId", transId)
        val history = viewModel.getHistoryByDate(transId)
        // Observing with `viewLifecycleOwner` stops callbacks after `onDestroyView`, so the
        // binding reads inside only happen while the view exists.
        history.observe(viewLifecycleOwner, Observer {
            hideView(binding.planHistoryLoader)
            Logger.log("history plan size = "+it.size)
            // An empty emission keeps whatever adapter was set before and only shows the toast.
            if (it.isNotEmpty()){
                setHistoryAdapter(it)
            }else{
                showErrorToast(
                    requireActivity(),
                    getString(R.string.error_loading)
                )
            }

        })
    }

    private fun setHistoryAdapter(historyDateList: List<PlanHistoryX>) {
        // A fresh adapter is built on every non-empty emission, replacing the previous one.
        binding.recyclerView.adapter = PlanHistoryAdapter(historyDateList)

    }


}
