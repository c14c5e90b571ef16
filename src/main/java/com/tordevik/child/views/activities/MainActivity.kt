/*
 * Acts as the launch screen. On creation it sets up the full-screen layout and preferences, starts
 * a force-update check, clears pending downloads and then asks for runtime permissions through
 * Dexter. When every requested permission is granted, it stores a device identifier in
 * registration preferences, sets permissionsGranted and runs a one-second splash delay, only once
 * because of isStarting. After the delay, welcome preferences choose between the bottom-navigation
 * screen and routeAfterPermissions, which picks the sync fragment or the login screen from the
 * half_synced flag. If any permission is permanently denied, a dialog leads instead to the system
 * app settings.
 */
package com.tordevik.child.views.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core.AppUtils
import app.core.FragmentHelper
import app.core.GlideHelper
import app.core.SettingsProvider
import app.data.DataManager
import app.databinding.ItemBaseBinding
import app.prefs.GlobalPrefs
import app.prefs.RegistrationPrefs
import app.prefs.StudentCodePrefs
import app.prefs.WelcomePrefs
import app.viewmodel.ForceUpdateViewModel
import app.viewmodel.PendingDownloadsViewModel
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.views.fragments.SyncFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(), AnkoLogger {

    /**
     * Only a grant callback sets this to true. routeAfterPermissions reads it to decide whether to
     * leave this screen.
     */
    private var permissionsGranted = false
    /**
     * Kept so onDestroy can dismiss the settings dialog if it is still on screen.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned only after all permissions are granted, then written to RegistrationPrefs under its
     * IMEI key.
     */
    private var imei: String? = null
    private lateinit var sessionPref: StudentCodePrefs
    private lateinit var globalPref: GlobalPrefs
    /**
     * Opened in onCreate and closed in onDestroy, so the two must stay paired.
     */
    private lateinit var realm: Realm
    /**
     * Guards startSplashDelay so that repeated grant callbacks schedule the delayed route only
     * once. Nothing in this class sets it back to false.
     */
    private var isStarting = false

    private lateinit var binding: ItemBaseBinding

    /**
     * Disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val mainViewModel by viewModel<ForceUpdateViewModel>()


    private val syncViewModel by viewModel<app.viewmodel.PendingDownloadsViewModel>()
    private val helper by lazy { SettingsProvider(this) }


    /**
     * Hides the main content and shows SyncFragment in fragmentContainer, while this activity
     * stays open.
     */
    private fun openSyncFragment(){
        AppUtils.hideView(binding.containerLayout)
        FragmentHelper.INSTANCE.addFragmentOnce(SyncFragment.createFragment(), supportFragmentManager , R.id.fragmentContainer)
    }

    /**
     * Finishes this activity after starting LoginActivity, so Back does not return to the launch
     * screen.
     */
    private fun openLoginScreen(){
        startActivity<LoginActivity>()
        finish()
    }

    /**
     * Reached from the splash coroutine. It issues another permission check, then chooses the next
     * screen only if a grant callback has already set permissionsGranted: half_synced true opens
     * the sync fragment, and anything else opens the login screen. If permissions are not yet
     * granted, it does nothing further here.
     */
    private fun routeAfterPermissions(){
        requestPermissions()
        if(permissionsGranted){
            if(globalPref.getBoolean("half_synced")){
                openSyncFragment()
            }else{
                openLoginScreen()
            }
        }
    }

    /**
     * Finishes this activity after launching BottomNavActivity, so the launch screen is not kept
     * on the back stack.
     */
    private fun openBottomNavigation(){
        startActivity(Intent(this, BottomNavActivity::class.java))
        finish()
    }

    /**
     * Opens the system details page for this package, with request code 101, so the user can grant
     * permanently denied permissions by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Chooses the permission set by API level. Android 13 (TIRAMISU) and later request the
     * granular media, notification, audio-recording and camera permissions; earlier versions
     * request external storage read/write and camera. Both listeners handle the report the same
     * way.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                )
                .withListener(object : MultiplePermissionsListener {
                    // The two checks run independently. A report with any permanent denial cannot
                    // be all-granted, so only the dialog branch runs for it.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                            // placeholder id, replaced by the IMEI where it can still be read (API 26-28)
                            imei = "mxmxmxmxmxmxmxm"
                            // For example, on API 27 tm.imei replaces the fixed string unless it
                            // throws a SecurityException, in which case the fixed string stays. On
                            // API 29 and later the read is skipped.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    imei = tm.imei
                                } catch (e: SecurityException) {
                                    e.printStackTrace()
                                }
                            }
                            debug("askPermission: $imei")
                            val registrationPrefs = app.prefs.RegistrationPrefs(this@MainActivity)
                            // A non-null value is assigned just above, so this branch is skipped
                            // only if tm.imei returned null.
                            if (imei != null) {
                                Log.d("alden", registrationPrefs.toString())
                                registrationPrefs.setString(
                                    app.prefs.RegistrationPrefs.getImeiKey(),
                                    imei!!
                                )
                            } else {
                                Log.d("alden", "imei is null")
                            }
                            // Set before startSplashDelay, so routeAfterPermissions, reached after
                            // the delay, sees permissions as granted.
                            permissionsGranted = true
                            Log.d("launcherpermission", "onPermissionsChecked: ")
                            if(!isStarting){
                                startSplashDelay()
                            }

                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues without showing any explanation, so the system permission
                        // prompt is shown directly.
                        token.continuePermissionRequest()
                    }
                }).onSameThread().check()
        } else {
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            )
                .withListener(object : MultiplePermissionsListener {
                    // Same handling as the Android 13+ listener, applied to the storage-based
                    // permission set.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                            // placeholder id, replaced by the IMEI where it can still be read (API 26-28)
                            imei = "mxmxmxmxmxmxmxm"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    imei = tm.imei
                                } catch (e: SecurityException) {
                                    e.printStackTrace()
                                }
                            }
                            debug("askPermission: $imei")
                            val registrationPrefs = app.prefs.RegistrationPrefs(this@MainActivity)
                            if (imei != null) {
                                Log.d("alden", registrationPrefs.toString())
                                registrationPrefs.setString(
                                    app.prefs.RegistrationPrefs.getImeiKey(),
                                    imei!!
                                )
                            } else {
                                Log.d("alden", "imei is null")
                            }
                            permissionsGranted = true
                            Log.d("launcherpermission", "onPermissionsChecked: ")
                            if(!isStarting){
                                startSplashDelay()
                            }
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }).onSameThread().check()

        }
        }

    /**
     * Cancel only closes the dialog. permissionsGranted stays false, so this dialog leads to no
     * route.
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        alertDialog = builder
            .setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()
                openAppSettings()
            }
            .setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
            .show()

    }




    /**
     * After one second, routes by WelcomePrefs. A non-empty login checkpoint goes straight to
     * routeAfterPermissions. An empty checkpoint with first-time launch false opens bottom
     * navigation. An empty checkpoint on first launch clears the Glide caches and then calls
     * routeAfterPermissions.
     */
    private fun startSplashDelay(){
        isStarting = true
        // Runs in lifecycleScope, so the delayed routing is cancelled if the activity is destroyed
        // during the wait.
        lifecycleScope.launch{
            delay(1000)
            val prefs = WelcomePrefs(this@MainActivity)
            if(!(prefs.getLoginCheckpoint().isNotEmpty())){
                if(!prefs.isFirstTimeLaunch()) {
                    prefs.setFirstTimeLaunch(false)
                    openBottomNavigation()
                    finish()
                }else{
                    // disk cache must be cleared off the main thread, memory cache on it
                    Thread{
                        GlideHelper.getGlide(this@MainActivity).clearDiskCache()
                    }.start()
                    GlideHelper.getGlide(this@MainActivity).clearMemory()
                    routeAfterPermissions()
                }
            }else{
                routeAfterPermissions()
            }
        }
    }

    /**
     * Field setup must finish before requestPermissions, because the grant callbacks and the
     * routing they trigger read globalPref.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullscreenOnTablet(window)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.captionText.text = getString(R.string.app_name_with_version, "5.6.5")

        val manager = get<DataManager>()
        globalPref = GlobalPrefs(this)
        realm = Realm.getDefaultInstance()
        // Starts the force-update check and clears pending downloads each time this activity is
        // created.
        mainViewModel.forceUpdate()
        syncViewModel.clearPendingDownloads()
        sessionPref = StudentCodePrefs(this)
        globalPref = GlobalPrefs(this)
        requestPermissions()
    }

    /**
     * Releases the disposables and the Realm instance. It also dismisses the settings dialog if it
     * is still showing, so the dialog's window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        realm.close()
        alertDialog?.apply {
            if(isShowing){
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


}
