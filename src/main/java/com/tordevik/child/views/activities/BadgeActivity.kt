/*
 * Shows the user's badges in two three-column grids, unlocked on top and locked below, from data
 * loaded through a Koin-resolved BadgesViewModel. onCreate sets the content view and starts
 * observing. Each result first hides the shimmer placeholders, then shows an error toast, shows
 * the coming-soon message for a non-success status, or splits the badge list by isUnLocked between
 * two BadgesAdapters. Tapping a badge adds a detail fragment over the frame layout and hides the
 * header, and back reverses both steps before it can close the activity.
 */
package com.tordevik.child.views.activities

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.BadgeDetailFragment
import app.adapters.BadgesAdapter
import app.core.AppUtils
import app.core.ItemClickListener
import app.data.Resource
import app.databinding.ShimmerLottieBinding
import app.viewmodel.BadgesViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.badges.Badge
import com.tordevik.child.models.pojo.badges.Badges

class BadgeActivity : BaseActivity(), ItemClickListener {

    // === ViewModel & Binding ===
    private val viewModel3: BadgesViewModel by lazy(LazyThreadSafetyMode.NONE, BadgeViewModelInitializer(this, null, null))
    /**
     * The binding is created on first access, which is setContentView in onCreate, so every later
     * use in the observer and click callbacks sees the same view tree.
     */
    private val binding: ShimmerLottieBinding by lazy { ShimmerLottieBinding.inflate(layoutInflater) }

    // === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        observeBadges()
    }

    override fun onBackPressed() {
        // Pairs with onItemClick, which hides the header layout when it adds the detail
        // fragment. While the back stack is not empty, back shows the layout again and pops it
        // instead of closing the activity.
        if (this.supportFragmentManager.backStackEntryCount > 0) {
            AppUtils.showView(binding.header)
            this.supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    // === Observers ===
    private fun observeBadges() {
        viewModel3.getBadges().observe(this) { response -> onBadgesLoaded(response) }
    }

    private fun onBadgesLoaded(response: Resource<Badges>?) {
        // The placeholders are hidden before any check, so the loading state ends on every
        // outcome, including a null response and an error.
        AppUtils.hideView(binding.footerShimmer)
        AppUtils.hideView(binding.shimmerLayout)

        if (response == null) {
            AppUtils.showErrorToast(this, "Handle Error")
            return
        }

        if (response.error == null) {
            val badgesResponse = response.data as Badges
            if (badgesResponse.status == "success") {
                val badges = badgesResponse.response.data.badges

                // The footer text depends on the whole list. With zero badges, the footer shows,
                // the empty text and animation show, and the locked grid gets an empty adapter.
                if (badges.isEmpty()) {
                    AppUtils.showView(binding.footerText)
                } else {
                    AppUtils.hideView(binding.footerText)
                }

                // Setup unlocked badges list
                val unlockedBadges = badges.filter { it.isUnLocked }
                if (unlockedBadges.isEmpty()) {
                    AppUtils.showView(binding.emptyText)
                    AppUtils.showView(binding.loadingAnimation)
                } else {
                    setupUnlockedList(unlockedBadges)
                }

                // Setup locked badges list
                setupLockedList(badges.filter { !it.isUnLocked })
            } else {
                // A non-"success" status reuses the error text with the coming-soon text and toasts
                // the server's status description.
                binding.footerText.text = getString(R.string.shop_is_coming_soon)
                AppUtils.showView(binding.footerText)
                AppUtils.showInfoToast(this, badgesResponse.response.statusDescription)
            }
        } else {
            AppUtils.showErrorToast(this, "Error please try again!")
        }
    }

    // === RecyclerView Setup ===
    private fun setupUnlockedList(list: List<Badge>) {
        binding.firstList.apply {
            // Three columns, so seven badges lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(this@BadgeActivity, 3)
            setHasFixedSize(true)
            isFocusable = false
            // The activity is passed both as context and as the ItemClickListener, so taps on
            // either grid come back to onItemClick2.
            adapter = BadgesAdapter(list, this@BadgeActivity, this@BadgeActivity)
        }
    }

    private fun setupLockedList(list: List<Badge>) {
        binding.secondList.apply {
            layoutManager = GridLayoutManager(this@BadgeActivity, 3)
            setHasFixedSize(true)
            isFocusable = false
            adapter =
                BadgesAdapter(list, this@BadgeActivity, this@BadgeActivity)
        }
    }

    // === Callbacks ===
    override fun onItemClick2(v: View, position: Int) {
        // The clicked view's tag must hold a Badge; the cast throws otherwise.
        val badge = v.tag as Badge

        val bundle = Bundle().apply {
            // The fragment reads the badge under the key "badgedata", so both sides must use the
            // same string.
            putSerializable("badgedata", badge)
        }

        val fragment = BadgeDetailFragment().apply {
            arguments = bundle
        }

        // add keeps the grids alive beneath the fragment, and addToBackStack creates the entry
        // that onBackPressed counts and pops.
        this.supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, fragment)
            .addToBackStack(null)
            .commit()

        AppUtils.hideView(binding.header)
    }

    // === DI ===
    class BadgeViewModelInitializer(
        private val owner: ViewModelStoreOwner,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val parameters: org.koin.core.parameter.ParametersDefinition?
    ) : Function0<BadgesViewModel> {
        override fun invoke(): BadgesViewModel {
            return owner.getViewModel(BadgesViewModel::class, qualifier, parameters) as BadgesViewModel
        }
    }
}
