/*
 * Lists recently learned videos from the allTopicsData LiveData of a Koin-injected
 * CourseCoreDataViewModel. Each emission either reveals the header text for an empty list or fills
 * the RecyclerView with a RecentVideosAdapter.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RecentVideosAdapter
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.AppUtils.showView
import app.databinding.ListHeaderBinding2
import app.viewmodel.CourseCoreDataViewModel
import com.tordevik.child.models.pojo.RecentVideos
import com.tordevik.child.helpers.kioskutils.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentlyLearnedActivity : BaseActivity() {
    /**
     * Lazy, so the layout is inflated on first access, which setContentView below triggers.
     */
    private val binding: ListHeaderBinding2 by lazy {
        ListHeaderBinding2.inflate(layoutInflater)
    }
    private val viewModel: CourseCoreDataViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(binding.root)

        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        viewModel.allTopicsData.observe(this) { response ->
            handleLearnedList(response)
        }
    }
    private fun handleLearnedList(response: List<RecentVideos>?) {
        // A null value is ignored and leaves the screen unchanged.
        response?.let {
            if (it.isEmpty()) {
                showView(binding.headerText)
            } else {
                setupRecyclerView(it)
            }
        }
    }

    /**
     * Each call sets a fresh layout manager and adapter and adds one more divider decoration to
     * the same RecyclerView.
     */
    private fun setupRecyclerView(response:List<RecentVideos>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            isFocusable = false
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(this@RecentlyLearnedActivity,
                DividerItemDecoration.VERTICAL))
            adapter = RecentVideosAdapter(response)
        }
    }
}
