/*
 * Runs a paged list fed by ActivityViewModel. onCreate binds the views, then setupList wires the
 * adapter and a scroll listener, then page 1 is requested. Each fetchPage call sets isLoading and
 * observes the view model's result. On success the items are appended and currentPage and lastPage
 * move forward. The scroll listener reads those three fields to decide when to request the next
 * page.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ActivityAdapter
import app.core.AppUtils
import app.viewmodel.ActivityViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.studentactivity.Activities
import com.tordevik.child.models.pojo.studentactivity.Activity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The student's own activity stream (s/get-activity-streams/), one page at a time; the next page
 * is fetched when the list is scrolled to its end.
 */
class StudentActivityActivity : BaseActivity() {

    private val viewModel: ActivityViewModel by viewModel()

    private lateinit var activityList: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var progress: ProgressBar
    private lateinit var adapter: ActivityAdapter

    /**
     * The last page that has arrived. It moves only on success, so a failed page is asked for
     * again on the next scroll to the end. A failed page 1 is the exception: it leaves lastPage at
     * 0, so no paging follows.
     */
    private var currentPage = 1
    /** Stays 0 until the first page arrives, so no second page is asked for before that. */
    private var lastPage = 0
    /**
     * Set by fetchPage and cleared when its result arrives, so scrolling during a load asks for
     * nothing more.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_student_activity)
        findViewById<View>(R.id.studentActivityBack).setOnClickListener { onBackPressed() }
        activityList = findViewById(R.id.studentActivityList)
        emptyText = findViewById(R.id.studentActivityEmpty)
        progress = findViewById(R.id.studentActivityProgress)
        setupList()
        fetchPage(currentPage)
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ActivityAdapter(ArrayList<Activities>())
        activityList.layoutManager = layoutManager
        activityList.adapter = adapter
        activityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // All four conditions must hold: no load running, a downward scroll, the last item
                // visible, and pages left. With currentPage 2 and lastPage 3, reaching the end
                // loads page 3; after that, 3 < 3 fails and paging stops.
                if (!isLoading && dy > 0 && lastVisible == layoutManager.itemCount - 1 &&
                    currentPage < lastPage
                ) {
                    fetchPage(currentPage + 1)
                }
            }
        })
    }

    private fun fetchPage(page: Int) {
        isLoading = true
        AppUtils.showView(progress)
        viewModel.getActivity(page).observe(this) { resource ->
            isLoading = false
            AppUtils.hideView(progress)
            if (resource?.data != null) {
                val activity = AppUtils.extractResponseData(this, resource) as Activity
                if (AppUtils.isSuccessStatus(activity.status)) {
                    val newActivities = activity.response.data.activities
                    adapter.addActivities(newActivities)
                    lastPage = activity.response.data.lastPage
                    currentPage = page
                    // itemCount covers every page loaded so far, so the empty text shows only
                    // while nothing at all is listed.
                    if (adapter.itemCount == 0) AppUtils.showView(emptyText) else AppUtils.hideView(emptyText)
                } else {
                    AppUtils.showInfoToast(this, activity.response.statusDescription)
                    if (adapter.itemCount == 0) AppUtils.showView(emptyText)
                }
            } else {
                // With earlier pages on screen, only the toast appears and the list is kept.
                if (adapter.itemCount == 0) {
                    emptyText.text = getString(R.string.server_error)
                    AppUtils.showView(emptyText)
                }
                AppUtils.showErrorToast(this, getString(R.string.error_loading))
            }
        }
    }
}
