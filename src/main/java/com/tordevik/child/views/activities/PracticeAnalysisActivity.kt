/*
 * Shows the performance screen by setting the practice-analysis layout and placing a new
 * PerformanceFragment into its content frame through FragmentHelper's add-once call.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import app.ui.fragments.PerformanceFragment
import app.core.FragmentHelper

class PracticeAnalysisActivity : BaseActivity() {

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_practice_analysis)
        FragmentHelper.INSTANCE.addFragmentOnce(PerformanceFragment.newInstance(), supportFragmentManager, R.id.content_frame)

    }
}
