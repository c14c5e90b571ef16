/*
 * Lists corner items from CornerViewModel in a RecyclerView. onCreate shows a progress bar, then
 * observes getCornerData for the activity's lifecycle. Each emission hides the bar and either sets
 * a new TordevikCornerAdapter on success or shows a toast.
 */
package com.tordevik.child.views.activities

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TordevikCornerAdapter
import com.tordevik.child.R
import com.tordevik.child.models.pojo.corner.TordevikCornerResponse
import app.core.AppUtils
import app.viewmodel.CornerViewModel

class TordevikCornerListActivity : AppCompatActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking; the view model is first read in onCreate on the
     * main thread.
     */
    private val viewModel: CornerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(CornerViewModel::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tordevik_corner_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        AppUtils.showView(progressBar)
        viewModel.getCornerData().observe(this) { response ->
            run {
                // The cast throws if the response data is not an TordevikCornerResponse.
                val body = response.data as TordevikCornerResponse
                AppUtils.hideView(progressBar)
                // A failure status still hides the progress bar but leaves any earlier adapter in
                // place.
                if (AppUtils.isSuccessStatus(body.status)) {
                    val adapter = TordevikCornerAdapter(this, body.response.data.tordevikCorner, true)
                    recyclerView.adapter = adapter
                    // Tells RecyclerView that adapter changes do not change its own size.
                    recyclerView.setHasFixedSize(true)
                } else {
                    Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
