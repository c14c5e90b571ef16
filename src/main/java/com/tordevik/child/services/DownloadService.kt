/*
 * Downloads videos one at a time with the system DownloadManager and tracks each one in a
 * pending-downloads table. For each intent, onHandleIntent enqueues a request, stores a
 * "Downloading" row and broadcasts it. It then polls the download until it succeeds, fails or
 * disappears. On success the file is moved out of the temp folder, its row is deleted, and the
 * next pending row, if any, is started by sending this service a new intent. onDestroy cancels the
 * current download and also starts the next pending row. Listeners receive state through
 * broadcasts with action "com.tordevik.child.download".
 */
package com.tordevik.child.services

import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.tordevik.child.models.db.room.pendingdownloads.PendingDatabase
import app.core.AppUtils
import app.download.pending.PendingDownload
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.channels.FileChannel

class DownloadService : IntentService(DownloadService::class.java.simpleName) {
    /**
     * Id of the request being polled. The poll loop, the error handler in onHandleIntent and
     * removeDownload all read it, and it stays 0 until the first enqueue.
     */
    private var downloadId: Long = 0L
    private val pendingDatabase: PendingDatabase = PendingDatabase.getInstance(this)
    /**
     * Loop flag for the poll in startDownload. It is cleared on success, on failure, on an empty
     * cursor and in removeDownload.
     */
    private var isDownloading: Boolean = false

    private lateinit var downloadManager: DownloadManager

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the last enqueued download and hands over to the next pending row.
        removeDownload(downloadId)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // Missing extras fall back to empty strings, so startDownload always gets non-null
            // arguments.
            val downloadPath = intent.getStringExtra("com.tordevik.child.download_path") ?: ""
            val destinationPath = intent.getStringExtra("com.tordevik.child.destination_path") ?: ""
            val videName = intent.getStringExtra("com.tordevik.child.video_name") ?: ""

            try {
                startDownload(downloadPath, destinationPath, videName)

            } catch (e: Exception) {
                Log.e("DownloadService", "startDownload: failed", e)
                // Any exception from enqueueing, polling or the file move ends here. The row for
                // the current id is dropped, so getAll will not offer that item again as the next
                // download.
                pendingDatabase.pendingDownloadDao().deleteByDownloadId(downloadId)
            }
        }
    }

    private fun startDownload(downloadPath: String, destinationPath: String, video: String) {
        Log.d("DownloadService", "startDownload: $downloadPath")
        val file = AppUtils.getExternalFile(context = this, folder = "video", fileName = video)
        val uri = Uri.parse(downloadPath)

        val request = DownloadManager.Request(uri)
        request.addRequestHeader("Authorization", AppUtils.getAuthToken(this))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle("Downloading a file")
        request.setVisibleInDownloadsUi(true)
        // The system writes the file under the public external directory named by destinationPath,
        // using the video name as the file name.
        request.setDestinationInExternalPublicDir(destinationPath, video)

        downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadId = downloadManager.enqueue(request)
        Log.d("DownloadService", "startDownload: download id = $downloadId")
        Log.d("DownloadService", "startDownload: path=$destinationPath, file=${file.absolutePath}")

        // The new row is read back by absolute path, and the first match is broadcast as
        // "pendingData" so listeners learn the download id and status.
        pendingDatabase.pendingDownloadDao().insert(PendingDownload(downloadId, file.absolutePath, video, "Downloading"))
        val pendingList = pendingDatabase.pendingDownloadDao().getByPath(file.absolutePath)
        if (pendingList.isNotEmpty()) {
            val downloadIntent = Intent().apply {
                action = "com.tordevik.child.download"
                putExtra("pendingData", pendingList[0] as Serializable)
            }
            Log.d(
                "DownloadService",
                "startDownload: Inside pending data downloadId = ${pendingList[0].downloadId}"
            )
            sendBroadcast(downloadIntent)
        }

        isDownloading = true
        // Polls the system download table by id. IntentService handles intents on one worker
        // thread, so later intents wait until this loop ends.
        while (isDownloading) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)

            downloadManager.query(query)?.let {
                try {
                    // If the download was removed, the cursor is empty and the next read throws
                    // CursorIndexOutOfBoundsException, which ends the loop below.
                    it.moveToFirst()
                    val bytesDownloadedSoFar = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytesTotalSize = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                    val status = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))

                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        val externalFile =
                            AppUtils.getExternalFile(this, "temp", video)

                        val sourcePath =
                            Environment.getExternalStorageDirectory().toString() + File.separator + "eduassets" + File.separator + "video" + File.separator

                        val desFile = File(sourcePath)

                        try {
                            copyFile(externalFile, desFile)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // Rethrown so that onHandleIntent deletes the pending row for this id.
                            throw e
                        }

                        isDownloading = false
                        Log.d(
                            "DownloadService",
                            "startDownload: dm path " + it.getString(it.getColumnIndex(
                                DownloadManager.COLUMN_LOCAL_URI))
                        )
                        // The finished row is removed first, so getAll returns only downloads that
                        // are still waiting.
                        pendingDatabase.pendingDownloadDao().deleteByDownloadId(downloadId)
                        val pendingDownloadList =
                            pendingDatabase.pendingDownloadDao().getAll()

                        // With nothing left, listeners get only the finished path as
                        // "completedData". Otherwise the first waiting row is started, and the new
                        // pending item and the finished path are broadcast together.
                        if (pendingDownloadList.isEmpty()) {
                            val downloadIntent = Intent()
                            downloadIntent.action = "com.tordevik.child.download"
                            downloadIntent.putExtra(
                                "completedData",
                                file.absolutePath
                            )
                            sendBroadcast(downloadIntent)
                        } else {
                            val downPath = pendingDownloadList[0].downloadPath

                            // Queues a new intent for this IntentService, which is handled after
                            // the current one returns. The destination folder is always
                            // "eduassets/temp/".
                            startService(
                                createIntent(
                                    this,
                                    downPath,
                                    "eduassets/temp/",
                                    pendingDownloadList[0].videoName
                                )
                            )
                            val pendingIntent = Intent()
                            pendingIntent.action = "com.tordevik.child.download"
                            pendingIntent.putExtra("pendingData", pendingDownloadList[0] as Serializable)
                            pendingIntent.putExtra(
                                "completedData",
                                file.absolutePath
                            )
                            sendBroadcast(pendingIntent)
                        }

                    } else if (status == DownloadManager.STATUS_FAILED) {
                        Log.d("DownloadService", "startDownload: failed to download")
                        isDownloading = false
                        // A failed download only loses its row; this branch starts no next
                        // download.
                        pendingDatabase.pendingDownloadDao().deleteByDownloadId(downloadId)
                    }

                    if (bytesTotalSize > 0) {
                        // Multiplying by 100L keeps the product a Long, so large byte counts do
                        // not overflow Int. For example, 5,000 of 20,000 bytes gives 500,000 /
                        // 20,000 = 25 percent. The check above skips this while the total is not
                        // positive.
                        val progress = (bytesDownloadedSoFar * 100L / bytesTotalSize).toInt()
                        Log.d("DownloadService", "startDownload: Progress is ---> $progress")
                    }
                } catch (e: CursorIndexOutOfBoundsException) {
                    isDownloading = false
                } finally {
                    it.close()
                }
            }
        }
    }

    /**
     * Clears the flag so a running poll stops, and cancels the system download only if
     * startDownload has set downloadManager. It then starts and announces the first pending row,
     * if any.
     */
    private fun removeDownload(downloadId: Long) {
        isDownloading = false
        if (::downloadManager.isInitialized) {
            downloadManager.remove(downloadId)
        }
        val pendingDownloadList = pendingDatabase.pendingDownloadDao().getAll()
        if (pendingDownloadList.isNotEmpty()) {
            startService(
                createIntent(
                    this,
                    pendingDownloadList[0].downloadPath,
                    "eduassets/temp/",
                    pendingDownloadList[0].videoName
                )
            )
            val downloadIntent = Intent().apply {
                action = "com.tordevik.child.download"
                putExtra("pendingData", pendingDownloadList[0] as Serializable)
            }
            sendBroadcast(downloadIntent)
        }

    }

    @Throws(IOException::class)
    private fun copyFile(fileFrom: File, destinationFile: File) {
        // Moves fileFrom into the directory destinationFile: it copies the whole channel and then
        // deletes the source. If the transfer throws, the source file is kept.
        val destFile = File(destinationFile, fileFrom.name) // Name of file here.

        var source: FileChannel? = null
        var destination: FileChannel? = null

        try {
            destination = FileOutputStream(destFile).channel
            source = FileInputStream(fileFrom).channel

            source.transferTo(0, source.size(), destination)
            source.close()
            fileFrom.delete()
        } finally {
            source?.close()
            destination?.close()
        }
    }

    companion object {
        /**
         * Builds the intent that onHandleIntent reads, so the extra keys must match the ones read
         * there.
         */
        fun createIntent(context: Context, downloadPath: String?, destination: String?, video: String): Intent {
            return Intent(context, DownloadService::class.java)
                .putExtra("com.tordevik.child.download_path", downloadPath)
                .putExtra("com.tordevik.child.destination_path", destination)
                .putExtra("com.tordevik.child.video_name", video)
        }
    }
}
