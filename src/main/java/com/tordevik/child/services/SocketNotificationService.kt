/*
 * Keeps a socket connection open in the background and turns server notification events into app
 * broadcasts or a badge screen. onCreate gets a socket and subscribes the listener, and
 * onStartCommand connects it. The first argument of each event goes as JSON to EventDispatcher on
 * the main thread, which routes it by its "type" field. onDestroy disconnects unless the stored
 * token equals the "No Token" marker.
 */
package com.tordevik.child.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.tordevik.child.views.activities.BadgeDialogActivity
import app.core.AppUtils
import app.core.SocketManager
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.runOnUiThread
import org.json.JSONException
import org.json.JSONObject

class SocketNotificationService : Service() {
    private var socket: Socket? = null

    /**
     * Runs on the socket's thread, so handleEvent moves the work to the UI thread.
     */
    private val listener = Emitter.Listener { args -> handleEvent(this, args)
    }

    private fun handleEvent(context: SocketNotificationService, args: Array<out Any?>) {
        // Treats the event's first argument as the JSON payload.
        context.runOnUiThread(EventDispatcher(args[0] as JSONObject))
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Repeats until a socket is obtained. It tries SocketManager's factory first, then
            // falls back to a new socket whose URL carries the auth token as a query parameter.
            while (socket == null) {
                socket = SocketManager.factory.connect(this@SocketNotificationService)
                    ?: IO.socket(app.core.ApiConfig.instance.getSocketUrl("https://notifications.example") + "?token=${AppUtils.getAuthToken(
                        this@SocketNotificationService)}")
                socket?.on(NOTIFICATION_LISTENER, listener)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The socket is disconnected only when a real token is stored.
            if (AppUtils.getAuthToken(this) != NO_TOKEN) {
                socket?.disconnect()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        socket?.connect()
        // Asks the system to restart the service after it is killed, which runs onCreate and this
        // connect again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Written as a function of Context so runOnUiThread can invoke it.
     */
    private class EventDispatcher(val json: JSONObject) : (Context) -> Unit {
        override fun invoke(context: Context) {
            dispatchNotification(context)
        }

        private fun dispatchNotification(context: Context) {
            try {
                // A missing "type" or field throws JSONException and the event is dropped. Unknown
                // types are ignored.
                when (json.getString("type")) {
                    "friend_request" -> {
                        val friendRequestIntent = Intent(MY_ACTION_FRIEND_REQUEST)
                        // Limited to this app's package, with the raw JSON passed as "data".
                        friendRequestIntent.setPackage(context.packageName)
                        friendRequestIntent.putExtra("data", json.toString())
                        context.sendBroadcast(friendRequestIntent)
                    }
                    "test_by_parent" -> {
                        val testByParentIntent = Intent(MY_ACTION_TEST_BY_PARENT)
                        testByParentIntent.setPackage(context.packageName)
                        testByParentIntent.putExtra("data", json.toString())
                        context.sendBroadcast(testByParentIntent)
                    }
                    "friend_challenge" -> {
                        val challengeIntent = Intent(MY_ACTION_CHALLENGE)
                        // Only the "message" field is forwarded.
                        challengeIntent.putExtra(
                            "challenge",
                            json.getString("message")
                        )
                        context.sendBroadcast(challengeIntent)
                    }
                    "badge" -> {
                        val image = json.getString("image")
                        val badgeId = json.getString("badge_id")

                        val badgeIntent = context.intentFor<BadgeDialogActivity>(
                            "badge_image" to image, "badge_id" to badgeId
                        )
                        // Needed because the activity is started from a service context rather
                        // than an activity.
                        badgeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(badgeIntent)
                    }
                }
            } catch (e: JSONException) {
            }
        }
    }

    companion object {
        private const val MY_ACTION_FRIEND_REQUEST = "my.action.friend_request"
        private const val MY_ACTION_TEST_BY_PARENT = "my.action.test_by_parent"
        private const val MY_ACTION_CHALLENGE = "my.action.challenge"
        private const val NOTIFICATION_LISTENER = "studentNotificationListener"
        private const val NO_TOKEN = "No Token"
    }
}
