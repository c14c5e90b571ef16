/*
 * Hosts a two-tab screen that pages between NotesFragment and NotebookListFragment in a ViewPager
 * linked to a TabLayout.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.adapters.TitledFragmentAdapter
import app.core.AppUtils
import app.databinding.ListHeaderBinding
import app.ui.fragments.NotebookListFragment
import app.ui.fragments.NotesFragment
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.google.android.material.tabs.TabLayout

class MyNotesActivity : BaseActivity(), org.jetbrains.anko.AnkoLogger {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private val binding by lazy { ListHeaderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(this.window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)
        // These views are looked up only after setContentView attaches the inflated layout.
        tabLayout = findViewById(R.id.my_notes_tabLayout_id)
        viewPager = findViewById(R.id.my_notes_viewPager_id)
        val adapter = TitledFragmentAdapter(supportFragmentManager,
            2)
        adapter.addFragment(NotesFragment.newInstance(), "Notes")
        adapter.addFragment(NotebookListFragment.newInstance(), "NoteBooks")
        viewPager.adapter = adapter
        // setupWithViewPager builds one tab per adapter page, so the fragments are added and the
        // adapter attached before this call.
        tabLayout.setupWithViewPager(viewPager)
    }
}
