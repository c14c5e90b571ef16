/*
 * Forwards a page number to the injected notification source and returns its LiveData of Resource
 * unchanged; no paging state is kept here.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.Resource;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationDataSource;

public final class NotificationsViewModel extends ViewModel {
   private final NotificationDataSource notificationsRepository;

   public NotificationsViewModel(NotificationDataSource notificationsRepository) {
      Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
      this.notificationsRepository = notificationsRepository;
   }

   public final LiveData<Resource<?>> getNotifications(int page) {
      return this.notificationsRepository.fetchNotifications(page);
   }
}
