/*
 * Hosts the login navigation graph in the nav_host container under an action bar with no title,
 * and links the T&C and Privacy Policy phrases of the terms label to web pages. onCreate hands the
 * activity to ActivityHelper and hides the action bar whenever the splash destination is shown. It
 * opens a bottom sheet when the launching intent carries a "session" extra. Activity results go to
 * ActivityHelper, and the up button goes to the navigation controller.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import app.core.ActivityHelper
import app.core.AppUtils.makeLinksClickable
import app.core.AppUtils.setFullscreenOnTablet
import app.databinding.TitleBarBinding
import app.ui.fragments.BottomSheetFragment
import com.tordevik.child.R

class LoginActivity : AppCompatActivity() {
    private  val binding by lazy {
        TitleBarBinding.inflate(layoutInflater)
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    /**
     * Each Pair maps a phrase of the terms label to the handler that opens its page in
     * WebViewActivity.
     */
    private fun setupPolicyLinks() {
        val privacyPolicyLabel = findViewById<TextView>(R.id.terms_links)

        makeLinksClickable(
            privacyPolicyLabel,
            Pair("T&C", View.OnClickListener { openTerms(it) }),
            Pair("Privacy Policy", View.OnClickListener { openPrivacyPolicy(it) })
        )
    }

    private fun openTerms(view: View) {
        WebViewActivity.openTermsConditions(this@LoginActivity)
    }

    private fun openPrivacyPolicy(view: View) {
        WebViewActivity.openPrivacyPolicy(this@LoginActivity)
    }

    /**
     * Only hides the action bar; nothing here shows it again when another destination opens.
     */
    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.splashFragment) {
            supportActionBar?.hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach ActivityHelper; the returned Intent data is not
        // passed on.
        ActivityHelper.handleActivityResult(requestCode, resultCode, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)

        setContentView(binding.root)

        ActivityHelper.onActivityCreated(this)

        supportActionBar?.setDisplayShowTitleEnabled(false)


        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.loginFragment
        ).build()
        navController = Navigation.findNavController(this, R.id.nav_host)
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }

        val intent = intent

        val session = intent.getStringExtra("session")

        // Any non-null value, even an empty one, shows the bottom sheet; the extra's contents are
        // not read any further.
        if (session != null) {
            val bottomSheetFragment = BottomSheetFragment.newInstance()

            bottomSheetFragment.show(
                supportFragmentManager,
                bottomSheetFragment.tag
            )
        }

        // Runs after setContentView, so findViewById can locate the terms label.
        setupPolicyLinks()
    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * Looks up the controller again instead of using navController. If navigating up fails, the
     * default up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host).navigateUp() ||
                super.onSupportNavigateUp()
    }
}
