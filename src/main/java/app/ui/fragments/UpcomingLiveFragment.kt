/*
 * Lists upcoming live classes page by page, with a subject filter in a bottom sheet. onViewCreated
 * installs an empty list and requests page 1; each successful page is merged into
 * upcomingVideoList and sets lastPage. Page 1 rebuilds the adapter through showLiveClasses, and
 * later pages are appended to the current adapter after passing the selectedSubject filter.
 * Scrolling calls onLoadMore, which raises currentPage until it reaches lastPage. The FAB opens
 * the filter sheet, and onItemSelected rebuilds the list from the loaded records and then
 * dismisses that sheet.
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
import app.R
import app.adapters.LiveClassAdapter
import app.adapters.SubjectAdapter2
import app.core.AppUtils
import app.core.InfiniteScrollListener
import app.core.ItemListener
import app.core.PagingListener
import app.databinding.CoordinatorListBinding
import app.viewmodel.CourseCoreDataViewModel
import app.viewmodel.LiveClassListViewModel
import com.airbnb.lottie.LottieAnimationView
import com.tordevik.child.models.pojo.conf.ConfVideos
import com.tordevik.child.models.pojo.conf.VideosConfRecord
import com.tordevik.child.models.pojo.coredata.Subject
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpcomingLiveFragment : Fragment(), ItemListener, PagingListener {

    private val upcomingViewModel by viewModel<LiveClassListViewModel>()
    private val subjectViewModel by viewModel<CourseCoreDataViewModel>()
    /**
     * Holds every page loaded so far: page 1 replaces it and later pages append to it. The subject
     * filter in onItemSelected therefore works on all loaded pages. It must be set by a successful
     * load before onItemSelected runs.
     */
    private lateinit var upcomingVideoList: List<VideosConfRecord>
    /**
     * Name of the subject chosen in the filter, or null when all classes are shown.
     */
    private var selectedSubject: String? = null
    /**
     * Replaced every time showLiveClasses runs, so appended pages go to whichever list is showing,
     * filtered or full.
     */
    private lateinit var upcomingLiveVideoListAdapter: LiveClassAdapter
    private var binding: CoordinatorListBinding? = null
    /**
     * Assigned only when the subject data arrives in showSubjectFilter; onItemSelected dismisses
     * it, so a sheet must have been shown first.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Last page requested; starts at 1 because onViewCreated requests page 1 directly.
     */
    private var currentPage = 1
    /**
     * Page count from the last successful response; while it is 0, onLoadMore requests nothing
     * because 1 < 0 is false.
     */
    private var lastPage = 0
    private fun getBinding() = binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The FAB is shown by the loader once any record exists; this file never hides it again.
        getBinding().fab.setOnClickListener {
            showSubjectFilter()
        }
        AppUtils.attachFabScrollBehavior(
            recyclerView = getBinding().recyclerView,
            fab = getBinding().fab
        )
        // Installs the adapter and scroll listener at once and shows the empty footer until page 1
        // arrives.
        showLiveClasses(arrayListOf())
        loadUpcomingClasses(1)
    }

    private fun showEmptyState() {
        val inflater = layoutInflater
        val bottomSheetView = inflater.inflate(R.layout.filter_empty_layout, null)
        bottomSheetView.findViewById<ImageView>(R.id.empty)?.visibility =
            View.GONE
        bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)?.visibility =
            View.VISIBLE
        bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)
            ?.setAnimation(app.R.raw.content_not_found_element_not_found)
        // LayoutParams sizes are in pixels: 300 by 300 on small screens, otherwise 500 by 500.
        if (AppUtils.isSmallScreen()) {
            bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)?.layoutParams?.height =
                300
            bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)?.layoutParams?.width =
                300
        } else {
            bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)?.layoutParams?.height =
                500
            bottomSheetView.findViewById<LottieAnimationView>(R.id.empty_animation)?.layoutParams?.width =
                500
        }
        bottomSheetView.findViewById<TextView>(R.id.empty_title)?.text = "No Live Classes"
        bottomSheetView.findViewById<TextView>(R.id.empty_sub_title)?.text =
            "No live classes for now, check back later."
        // Clearing first keeps a single empty view in the footer when this runs more than once.
        getBinding().footerFrame.removeAllViews()
        getBinding().footerFrame.addView(bottomSheetView)
    }

    private fun showSubjectFilter() {
        // Each emission builds a new sheet and stores it in bottomSheetDialog for onItemSelected
        // to dismiss.
        subjectViewModel.getCourseProgressData().observe(
            viewLifecycleOwner
        ) { coreData ->

            // "All" comes first so the filter can be cleared again
            val subjectList: MutableList<Subject> = mutableListOf<Subject>(Subject(name = "All"))

            // Course subjects follow "All", so the first row always clears the filter.
            subjectList.addAll(coreData)
            val bottomSheetView = BottomSheetDialog(requireContext())
            bottomSheetView.setContentView(R.layout.filter_all_layout)
            bottomSheetView.findViewById<RecyclerView>(R.id.subject_list)
                ?.apply {
                    // The fragment is passed as the ItemListener, so a tap on a row reaches
                    // onItemSelected.
                    this.adapter =
                        SubjectAdapter2(subjectList, this@UpcomingLiveFragment)
                }
            bottomSheetView.show()
            bottomSheetDialog = bottomSheetView
        }
    }

    private fun loadUpcomingClasses(page: Int) {
        upcomingViewModel.loadLiveClassList(page).observe(
            viewLifecycleOwner
        ) {

            when (it) {
                is Resource.Success<*> -> {
                    // The cast throws if data is not a ConfVideos.
                    val data = it.data as ConfVideos
                    if (AppUtils.isSuccessStatus(data.status)) {
                        val records = data.response.data.videosConfRecords
                        // For example, page 1 with 10 records followed by page 2 with 10 records
                        // leaves 20 records.
                        upcomingVideoList = if (page == 1) records else upcomingVideoList + records
                        lastPage = data.response.data.lastPage
                        if (upcomingVideoList.isNotEmpty()) {
                            AppUtils.showView(getBinding().fab)
                        }
                        if (page == 1) {
                            // A copy is passed, so the adapter's list is separate from
                            // upcomingVideoList.
                            showLiveClasses((upcomingVideoList.toMutableList()))
                        } else {
                            // Only new records that pass the active filter are added. With "Maths"
                            // selected and 3 Maths records among page 2, 3 rows are added.
                            upcomingLiveVideoListAdapter.addClasses(records.filter {
                                selectedSubject == null || it.subject == selectedSubject
                            })
                        }

                        AppUtils.hideView(getBinding().progressBar)

                    } else {
                        AppUtils.hideView(getBinding().progressBar)

                        // view is null once the view is destroyed, and then no snackbar is shown.
                        view?.let { rootView ->
                            AppUtils.showSnackbar(
                                requireContext(), rootView.findViewById(R.id.upcoming_fragment_root),
                                data.response.statusDescription
                            )
                        }
                    }
                }

                is Resource.Error -> {
                    AppUtils.hideView(getBinding().progressBar)
                    view?.let { rootView ->
                        AppUtils.showSnackbar(
                            requireContext(),
                            rootView.findViewById(R.id.upcoming_fragment_root),
                            getString(R.string.error_loading)
                        )
                    }
                }

            }
            // Runs after every emission, whatever its type, so the progress bar ends up hidden.
            AppUtils.hideView(getBinding().progressBar)
        }
    }

    private fun showLiveClasses(liveClassList: MutableList<VideosConfRecord>) {
        // An empty list shows the footer, including when a subject filter matches nothing.
        if (liveClassList.isEmpty()) {
            AppUtils.showView(getBinding().footerFrame)
            showEmptyState()
        } else {
            AppUtils.hideView(getBinding().footerFrame)
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // A new listener is made on each rebuild; the fragment is passed as the PagingListener, so
        // onLoadMore is reached from here.
        val listener = InfiniteScrollListener()
        view?.let {
            listener.attachPagination(
                getBinding().recyclerView,
                layoutManager,
                this
            )
        }

        upcomingLiveVideoListAdapter = LiveClassAdapter(liveClassList)
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = upcomingLiveVideoListAdapter
    }

    override fun onItemSelected(view: View, position: Int) {
        // The cast throws unless the tapped view's tag holds a Subject.
        val subject: Subject = view.tag as Subject
        // The check is by name, so any subject whose name is "All" also clears the filter.
        val isAll: Boolean = subject.name == "All"

        if (isAll) {
            // The page counter is kept, so further scrolling requests only pages not yet
            // loaded.
            selectedSubject = null
            showLiveClasses(upcomingVideoList.toMutableList())
        } else {
            selectedSubject = subject.name
            // Only loaded pages are searched; a subject that appears only on pages not yet fetched
            // gives an empty list.
            val filteredList = upcomingVideoList.filter {
                it.subject == subject.name
            }
            showLiveClasses(filteredList.toMutableList())
        }

        // Throws if no sheet was ever shown, because bottomSheetDialog is lateinit.
        bottomSheetDialog.dismiss()
    }

    override fun onLoadMore() {
        // With lastPage 3, pages 2 and 3 are requested in turn, and after that nothing more.
        if (currentPage < lastPage) {
            currentPage++
            loadUpcomingClasses(currentPage)
        }
    }
}
