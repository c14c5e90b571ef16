/*
 * Handles the install referrer setup result for HomeFragment. On OK it reads the referrer string
 * and passes it to the fragment's sendReferrer. The other listed results are only logged, and the
 * connection is ended after each setup result.
 */
package com.tordevik.child.views.fragments

import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val fragment: HomeFragment,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Response codes other than these three match no branch and are not logged.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    // On a RemoteException here, sendReferrer is skipped and only logged.
                    val details = client.installReferrer
                    val referrer = details.installReferrer
                    Log.d("HomeActivity", "onInstallReferrerSetupFinished: $referrer")
                    // The raw referrer string from the install details is passed on unchanged.
                    fragment.sendReferrer(referrer)
                } catch (ex: RemoteException) {
                    ex.printStackTrace()
                    Log.d("HomeActivity", "onInstallReferrerSetupFinished: ex -> ${ex.message}")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Log.d("HomeActivity", "onInstallReferrerSetupFinished: FEATURE_NOT_SUPPORTED")
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Log.d("HomeActivity", "onInstallReferrerSetupFinished: SERVICE_UNAVAILABLE")
            }
        }
        // Runs after every branch, including the RemoteException path and unlisted codes, so the
        // client is ended once setup has reported back.
        client.endConnection()
    }

    /**
     * Only logs; no reconnect or retry is made here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Log.d("HomeActivity", "onInstallReferrerServiceDisconnected: Disconnected")
    }
}
