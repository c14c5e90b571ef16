/*
 * Base for screens that lock to portrait and check device integrity on every resume. When
 * RootDetector reports root or an emulator, the student's stored data is wiped: all Realm objects,
 * the student preferences file and a video folder under public Downloads. Each resume then
 * observes the course list from CourseCoreDataViewModel and asks RootDetector about each course's
 * package.
 */
package com.tordevik.child.helpers.kioskutils

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.core.RootDetector
import app.data.SessionManager
import app.di.NotificationReceiverActivity
import app.viewmodel.CourseCoreDataViewModel
import io.realm.Realm
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

open class BaseActivity : NotificationReceiverActivity() {
    /**
     * Koin view model delegate; the model is created on the first getViewModel call.
     */
    private  val  viewModelLazy = viewModel<CourseCoreDataViewModel>()

    companion object {
        private val TAG = BaseActivity::class.java.simpleName
        // Name of the preferences file that clearStudentData empties.
        private val prefsName="tordevik-student_code"
    }

    // True on a rooted device or an emulator.
    private fun isKioskModeActive(): Boolean {
        return RootDetector.instance.run { isRooted() || isEmulator() }
    }

    private fun getViewModel(): CourseCoreDataViewModel {
        return viewModelLazy.value
    }


    private fun observeBlockedPackages(){

        val packageData = getViewModel().getAllCourseData()
        // Observation is bound to this activity's lifecycle. A null list is skipped; otherwise
        // isPackageEnabled runs for each entry's packageName with this activity's package manager.
        packageData.observe(this) { it?.forEach{
            packages ->  RootDetector.instance.isPackageEnabled(packages.packageName,packageManager)
        }
        }

    }

    private fun clearStudentData(){

        val userLoggedInKey: SessionManager = get()
        Log.d(TAG, "onCreate: Illegal state detected")
        val realm = Realm.getDefaultInstance()
        // deleteAll inside one transaction empties every Realm model class in the default database
        // at once.
        realm.beginTransaction()
        realm.deleteAll()
        realm.commitTransaction()
        val preferences_student = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // apply writes to disk asynchronously, but the in-memory preferences are empty
        // immediately.
        preferences_student.edit().clear().apply()
        val path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator
                + "eduassets" + File.separator
                + "2018" + File.separator
                + "video")
        val directory = File(path)
        // Only an existing directory is deleted, together with all its contents; a missing path is
        // left alone.
        if (directory.isDirectory) {
            directory.deleteRecursively()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userLoggedInKey: SessionManager = get()
        // Locks the screen to portrait for every subclass.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onResume() {
        super.onResume()
        // The wipe runs before observing course data, so the observer sees the database after
        // clearing.
        if (isKioskModeActive()) {
            clearStudentData()
        }

        observeBlockedPackages()

    }



    /**
     * Called when the user presses the Home button.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Log.i(TAG, "onUserLeaveHint()...")
    }

}
