/*
 * Lists recorded classes page by page and lets the user narrow them by subject. onActivityCreated
 * sets up an empty list, requests page 1 and makes the floating button open a subject picker. Each
 * loaded page goes from LiveClassListViewModel into recordedVideoList, which keeps every page so
 * far. The adapter is rebuilt for page 1 or a filter change, and later pages are appended to it.
 * Scrolling calls onLoadMore, which asks for the next page only while currentPage is below
 * lastPage; selectedSubject keeps appended pages in line with the chosen filter.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LiveClassAdapter2
import app.adapters.SubjectAdapter2
import app.core.InfiniteScrollListener
import app.core.ItemListener
import app.core.PagingListener
import app.core.attachFabScrollBehavior
import app.core.hideView
import app.core.isSuccessStatus as isOk
import app.core.isSmallScreen
import app.core.showSnackbar
import app.core.showView
import app.data.Resource as Resource2
import app.databinding.CoordinatorFabBinding
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.LiveClassListViewModel
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.conf.ConfVideos
import com.tordevik.child.models.pojo.conf.VideosConfRecord
import com.tordevik.child.models.pojo.coredata.Subject
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordedClassesFragment : Fragment(), ItemListener, PagingListener {
    /**
     * Set in onCreateView; getBinding throws IllegalStateException while it is null.
     */
    private var binding: CoordinatorFabBinding? = null
    private fun getBinding() = checkNotNull(binding)
    private val videosViewModel by viewModel<LiveClassListViewModel>()
    private val subjectViewModel by viewModel<CourseCoreDataViewModel>()
    /**
     * currentPage is the last page requested. lastPage stays 0 until the first successful
     * response, so onLoadMore does nothing before page 1 has loaded.
     */
    private var currentPage = 1
    private var lastPage = 0
    /**
     * Null means no subject filter is applied.
     */
    private var selectedSubject: String? = null
    private lateinit var recodedLiveClassListAdapter: LiveClassAdapter2
    lateinit var recordedVideoList: List<VideosConfRecord>
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoordinatorFabBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun showEmptyView() {
        // The view is inflated without a parent and swapped in after removeAllViews, so repeated
        // calls leave only one empty view in contentFrame.
        layoutInflater.inflate(R.layout.empty_view_data, null).apply {
            findViewById<ImageView>(R.id.iv_image).apply {
                visibility = View.GONE
            }
            findViewById<LottieAnimationView>(R.id.lav_animation).apply {
                visibility = View.VISIBLE
                setAnimation(R.raw.empty_animation)
                // Layout params are in pixels, so the animation is 300 by 300 on small screens and
                // 500 by 500 otherwise.
                if (isSmallScreen()) {
                    this.layoutParams.height = 300
                    this.layoutParams.width = 300
                } else {
                    this.layoutParams.height = 500
                    this.layoutParams.width = 500
                }
            }
            findViewById<TextView>(R.id.tv_primary_message).text = "No Recorded Classes"
            findViewById<TextView>(R.id.tv_secondary_message).text =
                "There are no recorded classes available, check back later."
        }.let {
            getBinding().contentFrame.removeAllViews()
            getBinding().contentFrame.addView(it)
        }
    }

    /**
     * page defaults to 1, which replaces the accumulated list; any higher page is appended to it.
     */
    private fun loadRecordedVideos(page: Int = 1) {
        videosViewModel.loadLiveClasses(page).observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource2.Success -> {
                    val videos = res.data as ConfVideos
                    if (videos.status.isOk()) {
                        val pageRecords = videos.response.data.videosConfRecords
                        // Holds the records of every page loaded so far, and the subject filter
                        // works on this list.
                        recordedVideoList =
                            if (page == 1) pageRecords else recordedVideoList + pageRecords
                        lastPage = videos.response.data.lastPage
                        if (recordedVideoList.isNotEmpty()) {
                            getBinding().contentFrame.hideView()
                            getBinding().fab.showView()
                            if (page == 1) {
                                showRecordedVideos(recordedVideoList.toList<VideosConfRecord>())
                            } else {
                                // Only the new page is added, filtered by the current subject. For
                                // example, with Math selected and a 10-record page holding 3 Math
                                // records, 3 rows are appended.
                                recodedLiveClassListAdapter.addRecords(pageRecords.filter {
                                    selectedSubject == null || it.subject == selectedSubject
                                })
                            }
                        } else {
                            getBinding().contentFrame.showView()
                            showEmptyView()
                        }
                    } else {
                        // A non-success status shows the server's description and leaves the list
                        // and the page counters unchanged.
                        requireActivity().showSnackbar(
                            getBinding().coordinator,
                            videos.response.statusDescription
                        )
                    }
                }
                is Resource2.Error -> {
                    // Rolls the counter back so the next onLoadMore retries the same page: a
                    // failed page 3 sets currentPage to 2, and the next call loads page 3 again.
                    if (page > 1 && page == currentPage) currentPage = page - 1
                    requireActivity().showSnackbar(
                        getBinding().coordinator,
                        getString(R.string.error_loading)
                    )

                }
            }
            // Runs after every emission, whatever its type.
            getBinding().progressBar.hideView()
        }
    }

    private fun showRecordedVideos(liveClassList: List<VideosConfRecord>) {
        if (liveClassList.isNotEmpty()) {
            getBinding().contentFrame.hideView()
        } else {
            getBinding().contentFrame.showView()
            showEmptyView()
        }
        // Every call builds a new layout manager, a scroll listener with this fragment as
        // PagingListener, and an adapter over the given list.
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        InfiniteScrollListener().attachPagination(
            getBinding().recyclerView,
            linearLayoutManager,
            this
        )
        recodedLiveClassListAdapter = LiveClassAdapter2(liveClassList)
        getBinding().recyclerView.layoutManager = linearLayoutManager
        getBinding().recyclerView.adapter = recodedLiveClassListAdapter
    }

    private fun showSubjectFilter() {
        subjectViewModel.getCourseProgressData().observe(viewLifecycleOwner) { subjects ->
            val temp = mutableListOf(Subject(name = "All"))
            temp.addAll(subjects)
            BottomSheetDialog(requireContext()).apply {
                setContentView(R.layout.item_selection_layout)
                // The !! throws if item_selection_layout has no rv_selection view.
                findViewById<RecyclerView>(R.id.rv_selection)!!.apply {
                    adapter = SubjectAdapter2(temp, this@RecordedClassesFragment)
                }
            }.also {
                it.show()
                // Kept so that onItemSelected can dismiss the sheet after a pick.
                bottomSheetDialog = it
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shows the empty view and sets up the list and adapter before page 1 arrives.
        showRecordedVideos(ArrayList())
        loadRecordedVideos()
        getBinding().recyclerView.apply {
            attachFabScrollBehavior(getBinding().fab)
        }
        getBinding().fab.apply {
            setOnClickListener {
                showSubjectFilter()
            }
        }
    }

    /**
     * The clicked view's tag must hold a Subject, or the cast throws. recordedVideoList must
     * already be set by a successful load.
     */
    override fun onItemSelected(view: View, position: Int) {
        (view.tag as Subject).let { subject ->
            if (subject.name == "All") {
                // Paging continues from the last page loaded.
                selectedSubject = null
                showRecordedVideos(recordedVideoList.toList())
            } else {
                // Filters every page loaded so far by exact subject name; for example, 12 records
                // with 4 in Science give a 4-row list.
                recordedVideoList.filter { it.subject == subject.name }.run {
                    selectedSubject = subject.name
                    showRecordedVideos(this.toList())
                }
            }
        }
        // Needs a sheet opened by showSubjectFilter, since bottomSheetDialog is lateinit.
        bottomSheetDialog.dismiss()
    }

    override fun onLoadMore() {
        // Fetch the next page while more pages remain
        if (currentPage < lastPage) {
            currentPage += 1
            loadRecordedVideos(currentPage)
        }
    }
}
