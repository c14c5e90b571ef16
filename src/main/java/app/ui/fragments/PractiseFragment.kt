/*
 * Shows practice results for the chapter held in SharedValueHolder as a topic list and summary
 * figures: accuracy, time spent, average time and attempted questions. onActivityCreated sets up
 * the list and subscribes two observers to getQuestionsByChapter. It then adds PerformanceFragment
 * to the child container. Each emission rebuilds the topic adapter and rewrites the summary texts.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TopicsAdapter
import app.core.AppUtils
import app.core.FragmentHelper
import app.core.SharedValueHolder
import app.databinding.FeedListBinding
import app.viewmodel.PractiseViewModel
import androidx.fragment.app.Fragment
import com.tordevik.child.R
import com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.koin.androidx.viewmodel.ext.android.viewModel

class PractiseFragment : Fragment(), AnkoLogger {

    private val viewModel: PractiseViewModel by viewModel()

    private var _binding: FeedListBinding? = null
    /**
     * Valid only after onCreateView has set _binding; the !! throws if read while it is null.
     */
    private val binding: FeedListBinding get() = _binding!!
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireActivity())
        binding.itemsList.layoutManager = mLayoutManager
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // relayout of the list itself.
        binding.itemsList.setHasFixedSize(true)
        observeTopics()
        observeStatistics()
        // Uses childFragmentManager, so PerformanceFragment is placed in R.id.container and tied
        // to this fragment's lifecycle.
        FragmentHelper.INSTANCE.addFragmentOnce(PerformanceFragment.newInstance(),
            childFragmentManager,
            R.id.container
        )
    }

    private fun observeTopics(){
        // The shared value must be a String; the cast throws otherwise, including when it is null.
        viewModel.getQuestionsByChapter(SharedValueHolder.instance.value as String)
            .observe(viewLifecycleOwner, Observer {
                bindTopics(it as PractiseStatistics?)
            })
    }

    private fun bindTopics(it: PractiseStatistics?) {
        // A null result leaves the previous adapter and label untouched.
        if (it != null) {
            val list = it.overview.topics
            // A new adapter is built on every emission rather than the old one being updated.
            val adapter = TopicsAdapter(requireActivity(), list)
            binding.itemsList.adapter = adapter
            AppUtils.showView(binding.labelText)
        }
    }

    private fun observeStatistics(){
        // Makes its own call with the same chapter key, so topics and statistics update through
        // separate observations.
        viewModel.getQuestionsByChapter(SharedValueHolder.instance.value as String)
            .observe(viewLifecycleOwner, Observer {
                bindStatistics(it as PractiseStatistics?)
            })
    }

    private fun bindStatistics(it: PractiseStatistics?) {
        // With no statistics yet, every field shows zero, such as "0 %" and "0 min".
        if (it == null) {
            binding.titleText.text = "0 %"
            binding.footerText.text = "0 min"
            binding.dateText.text = "0"
            binding.subtitleText.text = "0 min"
        } else {
            // Accuracy gets a spaced percent sign, so 85 becomes "85 %".
            binding.titleText.text = it.overview.accuracy.toString() + " %"
            val accuracy = it.overview.accuracy
            val time = AppUtils.formatDuration(it.overview.totalTimeSpent)
            info { "Time spent analysis = ${it.overview.totalTimeSpent}" }
            binding.footerText.text = time
            val avgTime = AppUtils.formatDuration(it.overview.averageTime)
            binding.subtitleText.text = avgTime
            // dateText carries the attempted-question count, not a date.
            binding.dateText.text =
                it.overview.attemptedQuestions.toString()
            val attemptedQuestions = it.overview.attemptedQuestions
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeedListBinding.inflate(inflater,container,false)
        return binding.root
    }

    companion object {
        /**
         * Takes no arguments; the chapter comes from SharedValueHolder instead.
         */
        fun newInstance(): PractiseFragment {
            val fragment = PractiseFragment()
            return fragment
        }
    }
}
