/*
 * Posts high-priority notifications on one channel id that createChannel and showNotification
 * share. On Android O and later, createChannel must run before showNotification, because posts on
 * a channel that is not registered are not shown. showNotification wraps the caller's intent in an
 * immutable PendingIntent that opens an activity when tapped. It then builds an expandable text
 * notification that clears itself when tapped, and posts it only if POST_NOTIFICATIONS is granted.
 * Each post takes the current time as its id, so notifications from different milliseconds stack
 * and do not replace one another.
 */
package app.core

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object NotificationHelper {
    fun createChannel(context: Context) {
        // Channels exist only from API 26 (O); below that the builder ignores the channel id, and
        // the per-notification priority set in showNotification applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "tordevik_notification_id"
            val name: CharSequence = "Tordevik Notification"
            val description = "Tordevik Notification Channel description"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.description = description
            mChannel.lockscreenVisibility
            mChannel.enableVibration(true)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // If the id already exists, the channel's importance is not reset, so this can be
            // called on every start.
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    // Show Notification
    fun showNotification(context: Context, title: String, body: String?, intent: Intent) {
        // This must match the id registered in createChannel, or the notification is dropped on O
        // and later.
        val channelId = "tordevik_notification_id"
        // A request code of its own (the time, as the notification's id below) keeps an equal intent
        // of a later notification from taking over this PendingIntent and its extras.
        val dismissIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(2131231179) // small icon drawable resource
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(dismissIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)

        val notificationManager = NotificationManagerCompat.from(context)

        // Without the grant, the method returns quietly with nothing shown and nothing reported to
        // the caller.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // toInt keeps only the low 32 bits of the time in milliseconds, so the id may be negative.
        // Two posts in the same millisecond share an id, and the later one replaces the earlier.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

}
