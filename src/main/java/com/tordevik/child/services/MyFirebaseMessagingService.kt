/*
 * Handles incoming push messages and refreshed device tokens. Each message goes to the
 * notification router and its data pairs are logged. Each new token is registered through the
 * notification repository in a coroutine on the IO dispatcher.
 */
package com.tordevik.child.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.NotificationRepositoryImpl
import navigation.NotificationRouter

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val tag = "FirebaseMessagingService"

    /**
     * Lazy, so applicationContext is read only after the service is attached, when a token first
     * arrives.
     */
    private val store: NotificationRepositoryImpl by lazy {
        NotificationRepositoryImpl(applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(tag, "From: ${remoteMessage.from}")
        Log.d(tag, "data: ${remoteMessage.data}")
        NotificationRouter.INSTANCE.handleMessage(this, remoteMessage)

        remoteMessage.data.forEach { key, value ->
            Log.d(tag, "key => $key and value => $value")
        }
    }

    override fun onNewToken(token: String) {
        Log.d("fcmtoken", "onNewToken: received")

        // Runs the registration on the IO dispatcher rather than on the callback's thread.
        CoroutineScope(Dispatchers.IO).launch {
            store.registerDeviceToken(token)
        }
    }
}
