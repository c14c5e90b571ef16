/*
 * Runs the hand-off screen shown once login reaches the sync step. When its view is created it
 * records the "sync" checkpoint, registers the Firebase messaging token on an IO coroutine and
 * starts SyncService. Ten seconds later it clears the stored tokens, opens BottomNavActivity and
 * finishes the host activity. That navigation coroutine is kept in syncJob so onDestroyView can
 * cancel it. Separately, two periodic WorkManager jobs are scheduled from a coroutine that is not
 * tied to the fragment.
 */
package com.tordevik.child.views.fragments

import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.core.TokenStorage
import app.prefs.WelcomePrefs
import com.tordevik.child.MyApplication
import com.tordevik.child.R
import com.tordevik.child.services.DailySubjectProgressSyncWorkManager
import com.tordevik.child.services.SubscriptionCheckWorkmanager
import com.tordevik.child.services.SyncService
import com.tordevik.child.views.activities.BottomNavActivity
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationRepositoryImpl
import org.jetbrains.anko.debug
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.internals.AnkoInternals
import java.util.concurrent.TimeUnit

class SyncFragment : Fragment(), AnkoLogger {

    /**
     * Built on first read from the application context, and that first read happens inside the IO
     * coroutine that registers the token.
     */
    private val storeLazy by lazy { NotificationRepositoryImpl(requireContext().applicationContext) }

    /**
     * Only the delayed navigation coroutine is stored here, so the token registration and worker
     * scheduling are not cancelled with the view.
     */
    private var syncJob: Job? = null

    private fun scheduleWorkers(){
        // GlobalScope keeps this coroutine running after the fragment is destroyed, and scheduling
        // only begins after the 90 second wait.
        GlobalScope.launch {
            // background processing

            debug("Background processing started")
            delay(90000)

            // Both requests share this constraint, so neither worker runs without a connected
            // network.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val subcheckwork = PeriodicWorkRequestBuilder<SubscriptionCheckWorkmanager>(3, TimeUnit.HOURS)
                .addTag("subcheckwork")
                .setConstraints(constraints)
                .build()

            val dailysubprogresswork = PeriodicWorkRequestBuilder<DailySubjectProgressSyncWorkManager>(50, TimeUnit.MINUTES)
                .addTag("dailysubprogresswork")
                .setConstraints(constraints)
                .build()

            val workManager = WorkManager.getInstance(MyApplication.appContext.applicationContext)
            // A unique name with KEEP means that reopening this screen leaves already-enqueued
            // work and its schedule untouched instead of replacing it.
            workManager.enqueueUniquePeriodicWork("subcheckwork", ExistingPeriodicWorkPolicy.KEEP,subcheckwork)
            delay(5000)
            workManager.enqueueUniquePeriodicWork("dailysubprogresswork",ExistingPeriodicWorkPolicy.KEEP,dailysubprogresswork)

            println("Background processing finished")
        }
    }

    companion object
    {
        fun createFragment(): SyncFragment {
            return SyncFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        WelcomePrefs(requireActivity()).setLoginCheckpoint("sync")
        val view: View = inflater.inflate(R.layout.fragment_sync, container, false)
        // The token arrives asynchronously, and registration then runs on its own IO coroutine,
        // outside syncJob.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken->
            CoroutineScope(Dispatchers.IO).launch {
                storeLazy.registerDeviceToken(fcmToken)
            }
        }

        syncJob = CoroutineScope(Dispatchers.IO).launch {
            // The block runs on the main thread because it starts a service and an activity, and
            // the delay suspends it without blocking the UI.
            withContext(Dispatchers.Main) {

                requireActivity().startService(SyncService.newIntent(requireActivity()))
                // SyncService gets ten seconds before the token preferences are cleared and the
                // screen moves on.
                delay(10000)
                TokenStorage.factory.clearPreferences(requireActivity())
                AnkoInternals.internalStartActivity(requireActivity(), BottomNavActivity::class.java, arrayOf())
                // Finishing the host means Back from BottomNavActivity does not return to this
                // screen.
                requireActivity().finish()
            }
        }

        scheduleWorkers()

        return view
    }

    override fun onDestroyView() {
        syncJob?.cancel()
        super.onDestroyView()
    }

}
