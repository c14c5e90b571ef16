/*
 * Shows a tabbed analysis screen with a pie chart tab and a bar chart tab under a toolbar whose up
 * arrow closes the activity.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import android.view.MenuItem
import app.adapters.TabsPagerAdapter2
import app.databinding.TabsToolbarBinding
import app.ui.fragments.BarChartFragment
import app.ui.fragments.PieChartFragment
import com.tordevik.child.helpers.kioskutils.BaseActivity

class AnalysisActivity:BaseActivity() {

    private lateinit var binding:TabsToolbarBinding

    override fun onCreate(savedInstanceState:Bundle?) {

        super.onCreate(savedInstanceState)
        binding=TabsToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if(supportActionBar!=null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle("Analysis")
        }
        val adapter=TabsPagerAdapter2(supportFragmentManager)
        adapter.addFragment(PieChartFragment(),"Performance")
        adapter.addFragment(BarChartFragment(),"Progress")
        // Tabs take their titles from the adapter in the order the fragments were added:
        // "Performance", then "Progress".
        binding.pager.adapter=adapter
        binding.tabs.setupWithViewPager(binding.pager)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        // Up finishes the activity. The superclass result is still returned for every item.
        if(menuItem.itemId ==android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }



}
