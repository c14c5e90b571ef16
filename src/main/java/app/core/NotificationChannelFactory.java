/*
 * Builds a notification channel from an id, a user-visible name and an importance level; the
 * constructor requires API 26.
 */
package app.core;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory
{
  public static NotificationChannel createChannel(String id, CharSequence text, int i)
  {
    return new NotificationChannel(id, text, i);
  }
}
