/*
 * Turns an incoming push message into a shown notification with a tap target. handleMessage copies
 * seven keys from the message data into a PushNotificationData. It picks the chat discussion
 * screen when the screen key is "ask_a_doubt" and the main screen otherwise. It then reads the
 * title and body from the message's notification part and passes everything to NotificationHelper.
 */
package navigation;

import app.core.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tordevik.child.models.pojo.chat.askDoubt.PushNotificationData;
import com.tordevik.child.views.activities.ChatDiscussionActivity;
import com.tordevik.child.views.activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class NotificationRouter {
    public static final NotificationRouter INSTANCE = new NotificationRouter();

    private NotificationRouter() {
    }

    public final void handleMessage(Context context, RemoteMessage remoteMessage) {
        String title;
        String notificationBody;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Map<String, String> data = remoteMessage.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        // Map.get returns null for a missing key, so any of the seven fields may be null.
        PushNotificationData pushNotificationData = new PushNotificationData(data.get("screen"), data.get("screen_resource_id"), data.get("notification_type"), data.get("subject"), data.get("click_action"), data.get("end_time"), data.get("closable"));
        String screenResourceId = String.valueOf(pushNotificationData.getScreenResourceId());
        String body = "";
        Log.d("CHECK", screenResourceId);
        Intent intent;
        // Only the chat intent gets flags and extras; the main-screen intent is sent bare.
        if (kotlin.jvm.internal.Intrinsics.areEqual(pushNotificationData.getScreen(), "ask_a_doubt")) {
            intent = new Intent(context, (Class<?>) ChatDiscussionActivity.class);
            intent.setFlags(268468224);
            // The notification type is passed as the chat status, and feedback is fixed to false
            // for chats opened from a push.
            intent.putExtra("ask_doubt_chat_id", pushNotificationData.getScreenResourceId());
            intent.putExtra("chat_subject", pushNotificationData.getSubject());
            intent.putExtra("ask_doubt_chat_status", pushNotificationData.getNotificationType());
            intent.putExtra("feedback", false);
        } else {
            intent = new Intent(context, (Class<?>) MainActivity.class);
        }
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A message with no notification part, or no title, still shows a notification with an
        // empty title; the body falls back to empty in the same way.
        if (notification == null || (title = notification.getTitle()) == null) {
            title = "";
        }
        RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
        if (bodyNotification != null && (notificationBody = bodyNotification.getBody()) != null) {
            body = notificationBody;
        }
        // The notification is shown for every message, whichever screen was chosen.
        notificationHelper.showNotification(context, title, body, intent);
    }
}
