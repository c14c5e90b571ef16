/*
 * Downloads PDF files with Fetch into an external "pdf" folder and opens them in
 * `PDFViewActivity`. The constructor builds a Fetch instance limited to one concurrent download
 * and registers this object as its listener. `startDownload` adds each authorized request to
 * `pendingDownloads`; `onCompleted` and `onError` remove it again. The viewer opens only when that
 * list becomes empty. Three caller-supplied callbacks report start, failure and completion.
 * `openOrDownload` skips the network when the file is already on disk.
 */
package pdf.download;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;
import app.core.FetchProvider;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tordevik.child.views.activities.PDFViewActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Downloader;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoLogger;

import kotlin.TuplesKt;

/** @noinspection ALL*/
public final class PdfDownloader implements AnkoLogger, FetchListener {
    /**
     * Used for the Fetch configuration, the auth token, toasts, file paths and starting the viewer
     * activity.
     */
    private final Context context;
    /**
     * Invoked by `startDownload` only when a network connection is present.
     */
    private final kotlin.jvm.functions.Function0 downloadStartedCallback;
    /**
     * Invoked both by the enqueue error handler and by `onError`.
     */
    private final kotlin.jvm.functions.Function0 downloadFailedCallback;
    /**
     * Invoked from `onCompleted` only when the last pending request finishes.
     */
    private final kotlin.jvm.functions.Function0 downloadCompleteCallback;

    /**
     * Assigned once in the constructor. Every reader checks it for null and throws Kotlin's
     * uninitialized-property exception in that case.
     */
    private Fetch fetch;
    /**
     * Holds the `Request` objects handed to Fetch. Entries are removed on completion, on error and
     * on enqueue failure, and a completion acts only when the list is empty.
     */
    private final List pendingDownloads;

    public PdfDownloader(Context context, kotlin.jvm.functions.Function0 onPdfDownloadStarted, kotlin.jvm.functions.Function0 onPdfDownloadFailed, kotlin.jvm.functions.Function0 onPdfDownloadComplete) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onPdfDownloadStarted, "onPdfDownloadStarted");
        Intrinsics.checkNotNullParameter(onPdfDownloadFailed, "onPdfDownloadFailed");
        Intrinsics.checkNotNullParameter(onPdfDownloadComplete, "onPdfDownloadComplete");
        this.context = context;
        this.downloadStartedCallback = onPdfDownloadStarted;
        this.downloadFailedCallback = onPdfDownloadFailed;
        this.downloadCompleteCallback = onPdfDownloadComplete;
        this.pendingDownloads = new ArrayList();
        // With a concurrency limit of 1, queued requests download one at a time. The notification
        // manager's lookup returns this downloader's `fetch` for any namespace. It reads the field
        // only when called, so it sees the instance assigned after `build()`.
        FetchConfiguration configuration = new FetchConfiguration.Builder(context).setDownloadConcurrentLimit(1).setNotificationManager(new FetchProvider(context) {
            @Override
            public Fetch getFetchInstanceForNamespace(String namespace) {
                Intrinsics.checkNotNullParameter(namespace, "namespace");
                Fetch currentFetch = PdfDownloader.getFetch(PdfDownloader.this);
                if (currentFetch == null) {
                    // `throwUninitializedPropertyAccessException` always throws, so the null
                    // assignment below it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fetch");
                    currentFetch = null;
                }
                return currentFetch;
            }
        }).build();
        Fetch instance = Fetch.Impl.getInstance(configuration);
        this.fetch = instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetch");
            instance = null;
        }
        // This object registers itself through FetchListener, the listener interface it implements.
        instance.addListener((FetchListener) this);
    }

    // Kotlin default-argument constructor: bits 2, 4 and 8 select the no-op callbacks.
    public PdfDownloader(Context context, kotlin.jvm.functions.Function0 onPdfDownloadStarted, kotlin.jvm.functions.Function0 onPdfDownloadFailed, kotlin.jvm.functions.Function0 onPdfDownloadComplete, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 selects the no-op started and failed callbacks while keeping
        // the given completion callback. Bit 1 is not consulted, so `context` is always the one
        // passed in.
        this(context,
                (defaultsMask & 2) != 0 ? PdfDownloader$DefaultStarted.INSTANCE : onPdfDownloadStarted,
                (defaultsMask & 4) != 0 ? PdfDownloader$DefaultFailed.INSTANCE : onPdfDownloadFailed,
                (defaultsMask & 8) != 0 ? PdfDownloader$DefaultComplete.INSTANCE : onPdfDownloadComplete);
    }

    /**
     * A static accessor that lets the anonymous `FetchProvider` read the private `fetch` field.
     */
    public static final Fetch getFetch(PdfDownloader pdfDownloader) {
        return pdfDownloader.fetch;
    }

    /**
     * Builds a high-priority request for any network type that saves `url` to the absolute path
     * `file` and carries the stored auth token as its Authorization header.
     */
    private final void enqueueDownload(String url, String file) {
        Context context2 = this.context;
        String authToken = AppUtils.getAuthToken(context2);
        Request request = new Request(url, file);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        request.addHeader("Authorization", authToken);
        // The request is added to pendingDownloads before it is handed to fetch; onCompleted removes
        // entries from this list and acts only when it is empty.
        this.pendingDownloads.add(request);
        Fetch currentFetch = this.fetch;
        if (currentFetch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetch");
            currentFetch = null;
        }
        // The success handler only logs; a rejected request is dropped from pendingDownloads and
        // reported through the failed callback.
        currentFetch.enqueue(request, result -> enqueueDownload$lambda$1(this, (Request) result), error -> {
            enqueueDownload$lambda$2(this, (Error) error);
            this.pendingDownloads.remove(request);
            this.downloadFailedCallback.invoke();
        });
    }

    /**
     * Logs the accepted request's id at INFO level (4) under the Anko logger tag, when that level
     * is loggable.
     */
    private static final void enqueueDownload$lambda$1(PdfDownloader pdfDownloader, Request result) {
        Intrinsics.checkNotNullParameter(pdfDownloader, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        String string = pdfDownloader.getLoggerTag();
        if (Log.isLoggable(string, 4)) {
            String message = "result ->" + result.getId();
            String text;
            if (message == null || (text = message.toString()) == null) {
                text = "null";
            }
            Log.i(string, text);
        }
    }

    /**
     * Logs the HTTP status code of a rejected enqueue. It logs "error ->null" when the error
     * carries no HTTP response.
     */
    private static final void enqueueDownload$lambda$2(PdfDownloader pdfDownloader, Error error) {
        Intrinsics.checkNotNullParameter(pdfDownloader, "this$0");
        Intrinsics.checkNotNullParameter(error, "error");
        String string = pdfDownloader.getLoggerTag();
        if (Log.isLoggable(string, 4)) {
            Downloader.Response responseInfo = error.getHttpResponse();
            String message = "error ->" + String.valueOf(responseInfo != null ? Integer.valueOf(responseInfo.getCode()) : null);
            String text;
            if (message == null || (text = message.toString()) == null) {
                text = "null";
            }
            Log.i(string, text);
        }
    }

    @Override
    public String getLoggerTag() {
        // The tag comes from AnkoLogger's default implementation, which is based on this class.
        return AnkoLogger.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public void onStarted(Download download, List downloadBlocks, int i) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlocks, "downloadBlocks");
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
    }

    @Override
    public void onCancelled(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onDeleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onRemoved(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onResumed(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onQueued(Download download, boolean z) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        Intrinsics.checkNotNullParameter(download, "download");
        String string = getLoggerTag();
        if (Log.isLoggable(string, 4)) {
            String message = "ETA -> " + etaInMilliSeconds;
            String text;
            if (message == null || (text = message.toString()) == null) {
                text = "null";
            }
            Log.i(string, text);
        }
    }

    @Override
    public void onAdded(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        String string = getLoggerTag();
        if (Log.isLoggable(string, 4)) {
            String message = "Added " + download.getFile();
            String text;
            if (message == null || (text = message.toString()) == null) {
                text = "null";
            }
            Log.i(string, text);
        }
    }

    @Override
    public void onWaitingNetwork(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        Fetch currentFetch = this.fetch;
        if (currentFetch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetch");
            currentFetch = null;
        }
        currentFetch.pause(download.getId());
    }

    @Override
    public void onPaused(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
    }

    @Override
    public void onCompleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        this.pendingDownloads.remove(download.getRequest());
        if (this.pendingDownloads.isEmpty()) {
            String str = (String) kotlin.collections.CollectionsKt.last(StringsKt.split(download.getFile(), new String[]{"/"}, false, 0));
            Log.d("pdf", "onCompleted: " + str);
            this.downloadCompleteCallback.invoke();
            openPdfViewer(str);
        }
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(error, "error");
        String string = getLoggerTag();
        if (Log.isLoggable(string, 4)) {
            Throwable throwable2 = error.getThrowable();
            String message = "Error -> " + (throwable2 != null ? throwable2.getMessage() : null);
            String text;
            if (message == null || (text = message.toString()) == null) {
                text = "null";
            }
            Log.i(string, text);
        }
        this.pendingDownloads.remove(download.getRequest());
        this.downloadFailedCallback.invoke();
        AppUtils.showErrorToast(this.context, "Download failed");
    }



    /**
     * When connected, it invokes the start callback and shows a short toast (duration 0). It then
     * resolves `fileName` inside the external "pdf" folder and enqueues `fileLink` to that
     * absolute path. When offline, it shows an error toast from a string resource and invokes no
     * callback.
     */
    public void startDownload(String fileName, String fileLink) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fileLink, "fileLink");
        if (AppUtils.isNetworkConnected(this.context)) {
            this.downloadStartedCallback.invoke();
            Toast makeText = Toast.makeText(this.context, "Downloading Note", 0);
            makeText.show();
            Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            String absolutePath = AppUtils.getExternalFile(this.context, "pdf", fileName).getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            enqueueDownload(fileLink, absolutePath);
            return;
        }
        Context context2 = this.context;
        String string = context2.getString(2131952083);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ot_connected_to_internet)");
        AppUtils.showErrorToast(context2, string);
    }

    /**
     * Uses the same "pdf" folder lookup as `startDownload`, so a file downloaded under `fileName`
     * is found by that name.
     */
    public boolean fileExists(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return AppUtils.getExternalFile(this.context, "pdf", fileName).exists();
    }

    /**
     * An existing file opens at once without touching any callback; otherwise the viewer opens
     * from `onCompleted` after the download finishes.
     */
    public void openOrDownload(String fileName, String fileLink) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fileLink, "fileLink");
        if (fileExists(fileName)) {
            openPdfViewer(fileName);
        } else {
            startDownload(fileName, fileLink);
        }
    }

    /**
     * Starts `PDFViewActivity` with the "filePath" extra set to the given value. Both callers pass
     * a bare file name rather than an absolute path.
     */
    public void openPdfViewer(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Context context2 = this.context;
        kotlin.Pair[] extras = {TuplesKt.to("filePath", fileName)};
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context2, PDFViewActivity.class, extras);
    }
}
