/*
 * Shows four plan screens as tabs in one pager. Once the view exists, the fragments are created
 * and handed to TabPagerAdapter with the child fragment manager and lifecycle, TabLayoutMediator
 * links the pager to the tab strip, and titles are then set by position.
 */
package com.tordevik.child.views.fragments

import app.adapters.TabPagerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabsPagerBinding
import app.ui.fragments.ModulePlansFragment
import app.ui.fragments.PlanHistoryFragment
import app.ui.fragments.PopularPlansFragment
import app.ui.fragments.SubjectPlansFragment

class MarketPlaceFragment : Fragment() {
    private val binding: TabsPagerBinding
        get() = _binding!!
    /**
     * Array order fixes tab positions: index 0 to 3 must match the titles set in setupTabTitles.
     */
    private lateinit var fragmentArray: Array<Fragment>
    private var _binding: TabsPagerBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.d("MarketPlaceFragment", "onActivityCreated is Called in Marketplace Fragment")
        super.onActivityCreated(savedInstanceState)
        createFragments()
        setupViewPager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun createFragments() {
        fragmentArray = arrayOf(
            PopularPlansFragment(),
            SubjectPlansFragment(),
            ModulePlansFragment(),
            PlanHistoryFragment()
        )
    }

    private fun setupViewPager() {
        binding.pager.adapter = TabPagerAdapter(childFragmentManager, lifecycle, fragmentArray)
        // The configure callback leaves tabs untitled; attach creates one tab per adapter item.
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ ->
            // Tab titles are set afterwards in setupTabTitles()
        }.attach()
        // The pager saves no view state of its own, so after recreation it is rebuilt from the
        // newly created fragment array.
        binding.pager.isSaveEnabled = false

        // Must run after attach, because getTabAt returns null before the tabs exist and the ?.
        // would silently skip every title.
        setupTabTitles()
    }

    private fun setupTabTitles() {
        binding.tabs.getTabAt(0)?.text = "VIP"
        binding.tabs.getTabAt(1)?.text = "Subjects"
        binding.tabs.getTabAt(2)?.text = "Add Ons"
        binding.tabs.getTabAt(3)?.text = "History"
    }

    companion object
}
