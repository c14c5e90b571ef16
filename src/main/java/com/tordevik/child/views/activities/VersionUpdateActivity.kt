package com.tordevik.child.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.core.AppUtils
import app.databinding.ProgressBinding
import app.prefs.WelcomePrefs
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.AnkoLogger as LogTagProvider
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.realm.AppVersion
import io.realm.Realm

/**
 * Shows the update screen for appVersionCode. The retry button opens the store listing, and the
 * detail text only offers a skip when the matching update is optional.
 */
class VersionUpdateActivity : BaseActivity(), LogTagProvider {

    private var realm: Realm? = null
    
    private var appVersionCode: Int? = null
    /**
     * Starts true, so back works until onResume finds a mandatory update row.
     */
    private var backAllowed: Boolean = true
    private val binding by lazy {
        ProgressBinding.inflate(layoutInflater)
    }


    private fun goToNextActivity() {
        val welcomePreference: WelcomePrefs =
            WelcomePrefs(this)
        // A non-first launch goes to BottomNavActivity, and a first launch goes to LoginActivity.
        // Both branches finish this activity so back cannot return to it.
        if (!welcomePreference.isFirstTimeLaunch()) {
            welcomePreference.setFirstTimeLaunch(false)
            startActivity(Intent(this, BottomNavActivity::class.java))
            finish();
        } else {
            AnkoInternals.internalStartActivity(this, LoginActivity::class.java, emptyArray<Pair<String, Any?>>())
            finish();

        }

    }


    private fun openPlayStore(view: View){
        val appPackageName: String = packageName
        // The market scheme needs a store app to handle it. Without one, ActivityNotFoundException
        // falls through to the web listing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }



    private fun skipUpdate(view: View){
        goToNextActivity()
    }

    override fun onBackPressed() {
        if (backAllowed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)

        appVersionCode = 84
        realm = Realm.getDefaultInstance()


        setContentView(binding.root)
        binding.retryButton.setOnClickListener(::openPlayStore)


    }

    override fun onDestroy() {
        realm?.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // This is re-queried on every resume. With no matching row nothing changes: back stays
        // allowed and detailText keeps its layout visibility.
        val updateRealmRow =
            realm?.where(AppVersion::class.java)?.equalTo("appVersion", appVersionCode)?.equalTo("updateAvailable", true)?.findFirst()

        updateRealmRow?.let {
            // For a mandatory update, back is ignored and the skip text is hidden.
            if (it.isMandatory) {
                binding.detailText.visibility = View.GONE
                backAllowed = false
            } else {
                backAllowed = true
                binding.detailText.visibility = View.VISIBLE
                binding.detailText.setOnClickListener(::skipUpdate)
            }
        }
    }

    companion object
}
