/*
 * Hosts the main navigation graph under a bottom navigation bar and picks which tab menu the bar
 * shows. onCreate links the NavController to the bar, adds a destination listener and starts
 * showing banners from the view model. Because navController is lateinit, setupBottomNav must run
 * before setupDestinationListener and before any resume. On each resume the menu is rebuilt from
 * the new-UI flag in GlobalPrefs with the sessions tab selected, and the home fragment is opened
 * while a sync is in progress.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.banner.BannerPresenter
import app.core.ActivityResultHelper
import app.core.AppFlags
import app.core.hideView
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.core.showView
import app.databinding.BottomNavBinding
import app.prefs.GlobalPrefs
import app.prefs.WelcomePrefs
import app.viewmodel.HomeViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.notificationBanner.Banner
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomNavActivity : BaseActivity() {
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var globalPref: GlobalPrefs
    private val viewModel: HomeViewModel by viewModel()
    private val binding by lazy { BottomNavBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        // The layout must be set before setupBottomNav, since findNavController looks up
        // navHostFragment inside it.
        setContentView(binding.root)
        ActivityResultHelper.register(this)
        Log.d("nora", "bottom nav oncreate: ")
        // This is created in onCreate because onResume reads it afterwards.
        globalPref = GlobalPrefs(this)
        setupBottomNav()
        setupDestinationListener()
        observeBanners()
    }

    private fun observeBanners() {
        // Each emitted list is shown one banner at a time, in list order, and an empty list shows
        // nothing.
        viewModel.getBannerData().observe(this) {
            for (banner in it as List<Banner>) BannerPresenter.show(this, banner)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the helper that onCreate registered with this activity.
        ActivityResultHelper.handleResult(requestCode, resultCode, this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()

        // The menu is rebuilt on every resume, so a change to the new-UI preference takes effect
        // the next time the activity comes back.
        if (globalPref.getBoolean(WelcomePrefs.companion.showNewUiKey)) {
            showNewUi()
        } else showOldUi()
        navigateToHome()
    }

    private fun setNavigationMode(newUi: Boolean) {
        // Both branches clear the menu first, because inflateMenu adds items to what is already
        // there.
        if (newUi) {
            binding.bottomNav.menu.clear()
            binding.bottomNav.inflateMenu(R.menu.nav_menu_enrolled)
            binding.bottomNav.selectedItemId = R.id.sessions
        } else {
            binding.bottomNav.menu.clear()
            binding.bottomNav.selectedItemId = R.id.sessions
            binding.bottomNav.inflateMenu(R.menu.nav_menu_home)
            binding.bottomNav.selectedItemId = R.id.sessions
        }
    }

    private fun setupDestinationListener() {
        // Hides the bar only on the session details screen and shows it on every other
        // destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.sessionDetailsFragment) binding.bottomNav.hideView() else binding.bottomNav.showView()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    private fun showNewUi() {
        setNavigationMode(true)
    }

    private fun showOldUi() {
        setNavigationMode(false)
    }

    private fun navigateToHome() {
        // Moves to the home fragment only while a sync is in progress; otherwise the current
        // destination stays.
        if (AppFlags.instance.syncInProgress) navController.navigate(R.id.homeFragment)
    }

    private fun setupBottomNav() {
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        binding.bottomNav.setupWithNavController(navController)
        // Re-selecting the shown tab (each resume selects sessions) keeps its fragment, so the home
        // fragment's pending install-referrer answer still finds it attached.
        binding.bottomNav.setOnItemReselectedListener { }
    }
}
