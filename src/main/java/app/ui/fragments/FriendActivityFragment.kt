/*
 * Shows a friend's activity feed as a vertical list that loads more pages as the user scrolls.
 * onCreateView reads the friend id from the arguments, attaches an adapter with an empty list and
 * asks FriendDetailViewModel for page 1. Each result that arrives appends its activities to the
 * adapter and records the last page number. The scroll listener uses that number, together with
 * currentPage and isLoading, to decide when to request the next page. Failures and non-success
 * statuses are shown in titleText or as toasts.
 */
package app.ui.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapters.ActivityAdapter
import app.core.AppUtils
import app.databinding.FrameRecyclerBinding
import app.viewmodel.FriendDetailViewModel
import com.tordevik.child.models.pojo.studentactivity.Activities
import com.tordevik.child.models.pojo.studentactivity.Activity

class FriendActivityFragment : Fragment(), org.jetbrains.anko.AnkoLogger {

    // View model obtained lazily on first access
    private val viewModel: FriendDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so this is only safe from one thread; it is first reached from
        // fetchPage on the main thread.
        this.getViewModel(FriendDetailViewModel::class, null, null) as FriendDetailViewModel
    }

    private var binding: FrameRecyclerBinding? = null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!

    private lateinit var activitiesRecycler: RecyclerView
    private lateinit var recAdapter: ActivityAdapter

    private var friendId: String? = null
    /**
     * The last page requested so far; onCreateView requests page 1, so paging continues from 2.
     */
    private var currentPage = 1
    /**
     * Stays 0 until a success response sets it, so `currentPage < lastPage` blocks paging until
     * then.
     */
    private var lastPage = 0
    /**
     * Works as a one-shot trigger: a drag sets it and reaching the bottom clears it, so each drag
     * can start at most one page request.
     */
    private var isLoading = false

    companion object {
        /**
         * onCreateView reads "friendId" through requireArguments, so the fragment has to be built
         * here or it throws.
         */
        fun newInstance(friendId: String): FriendActivityFragment {
            val fragment = FriendActivityFragment()
            val args = Bundle()
            args.putString("friendId", friendId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameRecyclerBinding.inflate(inflater, container, false)

        activitiesRecycler = requireBinding.recyclerView

        val arguments = requireArguments()
        friendId = arguments.getString("friendId")

        // Starts empty; rows arrive only through recAdapter.addActivities in fetchPage.
        val activities: List<Activities> = ArrayList()

        // Setup RecyclerView
        setupRecycler(activities)

        fetchPage(friendId!!, 1)

        return requireBinding.root
    }

    private fun setupRecycler(activities: List<Activities>) {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        recAdapter = ActivityAdapter(activities)
        activitiesRecycler.setLayoutManager(layoutManager)
        activitiesRecycler.setHasFixedSize(true)
        activitiesRecycler.setFocusable(false)
        activitiesRecycler.setAdapter(recAdapter)

        activitiesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 1 is RecyclerView's dragging state, so only a user drag arms the next
                // load, not a fling or settle.
                if (newState == 1) {
                    isLoading = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisible = layoutManager.findFirstVisibleItemPosition()

                // The bottom is reached when the visible count plus the first visible index equals
                // the total, e.g. 5 + 15 == 20.
                if (isLoading && (visibleItemCount + firstVisible) == totalItemCount) {
                    isLoading = false

                    // Example: with currentPage 1 and lastPage 3, page 2 is requested; at 3 of 3
                    // nothing is requested.
                    if (currentPage < lastPage) {
                        val tag = loggerTag
                        if (Log.isLoggable(tag, Log.INFO)) {
                            Log.i(tag, "inside onScrolled -> page no = $currentPage")
                        }
                        // Incremented before the call so that fetchPage receives the new page
                        // number.
                        currentPage++
                        fetchPage(friendId!!, currentPage)
                    }
                }
            }
        })
    }

    private fun fetchPage(friendId: String, page: Int) {
        // Every call adds another observer on a new LiveData, tied to the view's lifecycle, so it
        // stops when the view is destroyed.
        viewModel.getFriendDetail(friendId, page).observe(viewLifecycleOwner) { resource ->

            if (resource == null) {

                activity?.let { AppUtils.showErrorToast(it, "Handle Error") }
                return@observe
            }

            if (resource?.error == null) {

                // Assumes the data of a non-error resource is an Activity; any other type throws
                // ClassCastException here.
                val activity  = resource.data as Activity
                val status = activity.status

                if (status == "success") {
                    val newActivities = activity.response.data.activities
                    // An empty page still falls through to addActivities and still updates
                    // lastPage.
                    if (newActivities.isEmpty()) {

                        requireBinding.titleText.setText(this@FriendActivityFragment.activity?.getString(R.string.no_recent_activity_found))
                        AppUtils.showView(requireBinding.titleText)
                    } else {

                        AppUtils.hideView(requireBinding.titleText)
                    }

                    recAdapter.addActivities(newActivities)

                    // update max pages
                    lastPage = activity.response.data.lastPage
                } else {

                    AppUtils.showView(requireBinding.titleText)

                    // Only the "0020" code puts its description in titleText; every other
                    // non-success code shows it as a toast instead.
                    if (activity.response.statusCode == "0020") {

                        requireBinding.titleText.setText(activity.response.statusDescription)

                    } else {

                        this@FriendActivityFragment.activity?.let {
                            AppUtils.showInfoToast(
                                it,
                                activity.response.statusDescription
                            )
                        }
                    }
                }

            } else {

                // Error branch: the message goes both in the title text and in a toast.
                requireBinding.titleText.setText(getString(R.string.server_error))
                AppUtils.showView(requireBinding.titleText)

                activity?.let { AppUtils.showErrorToast(it, "Error please try again!") }
            }
        }
    }
}
