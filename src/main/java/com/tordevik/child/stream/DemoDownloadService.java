/*
 * Runs media downloads as a foreground service built on ExoPlayer's DownloadService, taking the
 * DownloadManager and DownloadNotificationHelper from MyApplication. While downloads run, the
 * service shows a progress notification built from the current download list. A listener attached
 * to the manager posts a separate notification each time a download completes or fails. On API 21
 * and above, a PlatformScheduler is supplied for job scheduling.
 */
package com.tordevik.child.stream;

import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;

import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.tordevik.child.MyApplication;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;

import java.util.List;

/**
 * A service for downloading media.
 */
public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // Uses foreground notification id 1 and a 1000 ms update interval on the download_channel
        // channel. The per-download notifications below start at id 2, so they do not replace the
        // foreground one.
        super(
                1,
                1000L,
                "download_channel",
                2131951859,
                0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        @SuppressWarnings("ConstantConditions")
        MyApplication tempApplication = (MyApplication) getApplication();
        DownloadManager downloadManager = tempApplication.getDownloadManager();
        DownloadNotificationHelper notificationHelper = tempApplication.getDownloadNotificationHelper();
        // A new listener is attached on each call, and its notification counter starts at 2.
        downloadManager.addListener(new DownloadChangeListener(this,notificationHelper, 2));
        return downloadManager;
    }

    @Override
    protected Notification getForegroundNotification(List downloads){
        @SuppressWarnings("ConstantConditions")
        DownloadNotificationHelper notificationHelper =
                ((MyApplication)    getApplication()).getDownloadNotificationHelper();

        return notificationHelper.buildProgressNotification(this, 2131231347,null,null,downloads);
    }

    @Override
    protected Scheduler getScheduler() {

        // Below API 21 this returns null, so no scheduler is provided.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
    }

    private static final class DownloadChangeListener implements DownloadManager.Listener {

        private final DownloadNotificationHelper notificationHelper;
        private final Context context;
        private int notificationId;

        public DownloadChangeListener(Context context,DownloadNotificationHelper notificationHelper,int notificationId){
            // Keeps the application context, because the listener is held by the application's
            // manager rather than by this service.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            this.notificationId = notificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
                Notification notification;

                if (download.state == Download.STATE_COMPLETED) {
                    notification =
                            notificationHelper.buildDownloadCompletedNotification(context, 2131231320,null , Util.fromUtf8Bytes(download.request.data));
                }else if(download.state == Download.STATE_FAILED){
                    notification =
                            notificationHelper.buildDownloadFailedNotification(context, 2131231625, null, Util.fromUtf8Bytes(download.request.data));
                }else {
                    // States other than completed and failed are only logged, and the counter is
                    // left unchanged.
                    Log.d("print", "onDownloadChanged: error else" + Integer.toString(download.state));
                    return;
                }

                // Post-increment gives each posted notification its own id (2, then 3, and so on),
                // so a later result does not overwrite an earlier one.
                NotificationUtil.setNotification(context,notificationId++,notification);
        }
    }

}
