/*
 * Shows upcoming live classes and recorded classes as two tabs in a pager linked to a tab layout.
 * The child fragments are created and the pager is wired only once the activity exists. Tab titles
 * are set after the mediator attaches, because attaching is what builds the tabs. On resume, a
 * first launch that happens while a sync is running moves the pager to the recorded tab after a
 * short delay.
 */
package com.tordevik.child.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapters.FragmentListAdapter2
import app.core.AppFlags
import app.databinding.TabsPagerBinding2
import app.ui.fragments.RecordedClassesFragment
import app.ui.fragments.UpcomingLiveFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveClassListFragment : Fragment() {

    private var _binding: TabsPagerBinding2? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    private val fragments = mutableListOf<Fragment>()

    private fun setupFragments() {
        // Cleared first so a repeated onActivityCreated does not append duplicates; list order
        // sets tab order, with index 0 for live and index 1 for recorded.
        fragments.clear()
        fragments.add(UpcomingLiveFragment())
        fragments.add(RecordedClassesFragment())
    }

    private fun setupTabTitles() {
        with(binding.tabLayout) {
            // Tabs exist only after attach() in setupViewPager, so this must run after it;
            // getTabAt returns null for a missing index, and that title is skipped.
            getTabAt(0)?.text = "Live Classes"
            getTabAt(1)?.text = "Recorded Classes"
        }
    }

    private fun setupViewPager() {
        binding.pager.adapter = FragmentListAdapter2(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragments
        )
        // The empty configuration callback leaves all tab titles to setupTabTitles.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        setupTabTitles()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragments()
        setupViewPager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("liveclass", "onCreateView: ")
        _binding = TabsPagerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d("liveclass", "onresume: ")
        if (AppFlags.instance.firstLaunch && AppFlags.instance.syncInProgress) {
            Log.d("liveclass", "in condition: ")
            // Switch to the recorded classes tab once the pager has settled
            lifecycleScope.launch {
                delay(200)
                binding.pager.currentItem = 1
            }
        }
        // Cleared whether or not the switch ran, so later resumes skip it while the flag stays
        // false.
        AppFlags.instance.firstLaunch = false

    }

}
