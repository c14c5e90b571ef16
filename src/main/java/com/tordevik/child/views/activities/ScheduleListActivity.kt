/*
 * Shows a paged list of scheduled tests. Each onResume builds a fresh adapter, resets to page one
 * and requests it from ScheduleTestViewModel; later pages come through onLoadMore, which
 * InfiniteScrollListener calls while the user scrolls. handleScheduleResult appends each
 * successful page, stores the last page number and shows a placeholder when a page is empty.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ScheduleTestAdapter
import app.core.InfiniteScrollListener
import app.core.PagingListener
import app.core.AppUtils.extractResponseData
import app.core.AppUtils.hideView
import app.core.isSmallScreen
import app.core.AppUtils.isSuccessStatus
import app.core.loadImage
import app.core.AppUtils.makeInvisible
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showInfoToast
import app.core.AppUtils.showView
import app.databinding.ActionItemBinding
import app.databinding.ScheduleListBinding
import app.data.Resource
import app.viewmodel.ScheduleTestViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.activity_upcoming_test.UpcomingTest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleListActivity : BaseActivity(), PagingListener {
    /**
     * Page most recently requested; onLoadMore advances it and onResume resets it to 1.
     */
    private var currentPage : Int = 1
    private val viewModel: ScheduleTestViewModel by viewModel()

    private lateinit var scheduleAdapter: ScheduleTestAdapter
    /**
     * Last page reported by the server; it stays 0 until the first successful response, so
     * onLoadMore requests nothing before then.
     */
    private var lastPage = 0
    /**
     * Remembered so a later empty result removes the previous placeholder before adding a new one,
     * instead of stacking copies in the container.
     */
    private var emptyPlaceholder: View? = null

    private val binding: ScheduleListBinding by lazy {
        ScheduleListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(binding.root)

    }
    override fun onPause() {
        super.onPause()
        Log.d("schedulelistactivity", "onPause: call hogya")
    }
    override fun onResume() {
        super.onResume()
        Log.d("schedulelistactivity", "onRestart: call hogya")
        // Running on every resume swaps in an empty adapter, so returning to the screen rebuilds
        // the list from page one instead of appending onto old items.
        setupRecyclerView()
        currentPage = 1
        loadSchedulePage()
    }

    private fun setupRecyclerView() {
         val layoutManager = LinearLayoutManager(
             this, RecyclerView.VERTICAL, false
         )
        binding.scheduleListRecycler.layoutManager = layoutManager
        InfiniteScrollListener().attachPagination(
            binding.scheduleListRecycler,
            layoutManager,
            this
        )
        scheduleAdapter = ScheduleTestAdapter(this, ArrayList())

        binding.scheduleListRecycler.adapter = scheduleAdapter
    }
    private fun loadSchedulePage(page: Int = 1) {
        Log.d("scheduletestlist", "getScheduleTests is callled")
        // Each call observes a new LiveData from the view model, with this activity as lifecycle
        // owner.
        viewModel.getScheduledTests(page).observe(this) { res ->
            handleScheduleResult(res)
        }
    }

    private fun handleScheduleResult(res: Resource<*>) {
        Log.d("scheduletestlist", "getScheduleTests observer is callled")
        // Results without data are skipped; the extracted response is cast to UpcomingTest, so any
        // other type throws a ClassCastException.
        if (res.data != null) {
            val response = extractResponseData(this, res) as UpcomingTest
            if (isSuccessStatus(response.status)) {

                val list = response.response.data.data
                if(list.isEmpty()){
                    emptyPlaceholder?.let { binding.container.removeView(it) }
                    val layout = ActionItemBinding.inflate(layoutInflater)
                    layout.icon.loadImage(R.drawable.home_madam, this)
                    makeInvisible(layout.icon)
                    if(isSmallScreen()){
                        // The animation is sized 300 by 300 on small screens and 500 by 500
                        // otherwise.
                        layout.animation.layoutParams.height=300
                        layout.animation.layoutParams.width=300
                    }else {
                        layout.animation.layoutParams.height=500
                        layout.animation.layoutParams.width=500
                    }
                    showView(layout.animation)
                    layout.animation.setAnimation(R.raw.no_congrats)
                    layout.subtitleText.text = "No Scheduled Tests"
                    layout.titleText.text =
                        "Your Parents Can Schedule Test For You" +
                                " Using 'StudyPal Guardian App', It Can Be Downloaded From Play Store."
                    binding.container.addView(layout.root)
                    emptyPlaceholder = layout.root

                }else{
                    hideView(binding.noScheduleTestTxt)
                }
                Log.d("scheduletestlist", "testlist size: ${list.size}")
                // Appends rather than replaces, so pages accumulate; an empty page still reaches
                // here and adds nothing.
                scheduleAdapter.addTests(list)
                lastPage = response.response.data.lastPage
            }else{

                showInfoToast(this,
                        response.response.statusDescription)
            }
        }
    }

    override fun onLoadMore() {
       // Example: with lastPage 3, two calls load pages 2 and 3, and a third finds currentPage
       // equal to 3 and stops. currentPage advances before the response arrives.
       if(currentPage < lastPage){
           currentPage++
           loadSchedulePage(currentPage)
       }
    }
}
