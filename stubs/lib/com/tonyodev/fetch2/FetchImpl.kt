// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core), which no registry here serves: only the members the app calls.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.Func
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import okhttp3.Request as HttpRequest

internal class DownloadInfo(@Volatile override var request: Request) : Download {
    override val id: Int get() = request.id
    override val url: String get() = request.url
    override val file: String get() = request.file
    override val priority: Priority get() = request.priority
    override val networkType: NetworkType get() = request.networkType
    override val headers: Map<String, String> get() = request.headers

    @Volatile override var status: Status = Status.NONE
    @Volatile override var error: Error = Error.NONE
    @Volatile override var downloaded: Long = 0
    @Volatile override var total: Long = -1

    override val progress: Int
        get() = when {
            status == Status.COMPLETED -> 100
            total > 0 -> ((downloaded * 100) / total).toInt().coerceIn(0, 100)
            else -> -1
        }

    /** Bumped whenever a run of this download must stop reporting (pause, re-enqueue, close). */
    @Volatile var token = 0
    @Volatile var call: Call? = null
    @Volatile var future: Future<*>? = null

    val block: DownloadBlock = object : DownloadBlock {
        override val downloadId: Int get() = id
        override val blockPosition: Int get() = 0
        override val startByte: Long get() = 0
        override val endByte: Long get() = total
        override val downloadedBytes: Long get() = downloaded
        override val progress: Int get() = this@DownloadInfo.progress
    }

    override fun toString(): String = "Download(id=$id, file='$file', status=$status)"
}

internal class FetchImpl(private val configuration: FetchConfiguration) : Fetch {

    private val lock = Any()
    private val downloads = LinkedHashMap<Int, DownloadInfo>()
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newFixedThreadPool(configuration.concurrentLimit) { r ->
        Thread(r, "fetch-" + configuration.namespace).apply { isDaemon = true }
    }

    @Volatile
    private var closed = false

    override val namespace: String get() = configuration.namespace
    override val isClosed: Boolean get() = closed

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        synchronized(lock) {
            if (closed) {
                post { func2?.call(Error.FETCH_INSTANCE_IS_CLOSED) }
                return this
            }
            val existing = downloads[request.id]
            if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING)) {
                post { func?.call(request) }
                return this
            }
            val info = existing ?: DownloadInfo(request)
            info.request = request
            info.status = Status.QUEUED
            info.error = Error.NONE
            info.downloaded = 0
            info.total = -1
            val token = ++info.token
            downloads[request.id] = info
            // Posted before the worker starts, so onAdded/onQueued always come before onStarted.
            post {
                func?.call(request)
                listeners.forEach { it.onAdded(info) }
                listeners.forEach { it.onQueued(info, false) }
            }
            // Downloads start in submission order on a pool of concurrentLimit threads, and
            // Request.priority is never consulted here, unlike Fetch2, which starts queued
            // downloads by priority.
            info.future = executor.submit { runDownload(info, token) }
        }
        return this
    }

    override fun pause(id: Int): Fetch {
        val info: DownloadInfo
        synchronized(lock) {
            info = downloads[id] ?: return this
            if (info.status != Status.QUEUED && info.status != Status.DOWNLOADING) return this
            info.status = Status.PAUSED
            info.token++
            info.call?.cancel()
            info.future?.cancel(false)
        }
        post { listeners.forEach { it.onPaused(info) } }
        return this
    }

    override fun hasActiveDownloads(includeAddedDownloads: Boolean, func: Func<Boolean>): Fetch {
        val active = synchronized(lock) {
            downloads.values.any {
                it.status == Status.QUEUED || it.status == Status.DOWNLOADING ||
                    (includeAddedDownloads && it.status == Status.ADDED)
            }
        }
        post { func.call(active) }
        return this
    }

    override fun addListener(listener: FetchListener): Fetch {
        listeners.add(listener)
        return this
    }

    override fun removeListener(listener: FetchListener): Fetch {
        listeners.remove(listener)
        return this
    }

    override fun close() {
        synchronized(lock) {
            if (closed) return
            closed = true
            for (info in downloads.values) {
                if (info.status == Status.QUEUED || info.status == Status.DOWNLOADING) {
                    info.status = Status.PAUSED
                    info.token++
                    info.call?.cancel()
                }
            }
        }
        executor.shutdownNow()
        listeners.clear()
    }

    private fun isCurrent(info: DownloadInfo, token: Int) =
        !closed && info.token == token && info.status == Status.DOWNLOADING

    private fun runDownload(info: DownloadInfo, token: Int) {
        synchronized(lock) {
            if (closed || info.token != token || info.status != Status.QUEUED) return
            info.status = Status.DOWNLOADING
        }
        post { listeners.forEach { it.onStarted(info, listOf(info.block), 1) } }
        val target = File(info.file)
        val partial = File(info.file + ".part")
        try {
            val builder = HttpRequest.Builder().url(info.url)
            info.headers.forEach { (key, value) -> builder.header(key, value) }
            val call = client.newCall(builder.build())
            info.call = call
            if (!isCurrent(info, token)) return
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    val body = try { response.body?.string()?.take(2000) } catch (e: IOException) { null }
                    val answer = Downloader.Response(
                        response.code, false, response.body?.contentLength() ?: -1,
                        response.headers.toMultimap(), body
                    )
                    val error = if (response.code == 404) Error.HTTP_NOT_FOUND else Error.REQUEST_NOT_SUCCESSFUL
                    fail(info, token, error, null, answer)
                    return
                }
                val body = response.body ?: throw IOException("Empty response body")
                info.total = body.contentLength()
                target.parentFile?.mkdirs()
                val started = System.currentTimeMillis()
                var lastReport = started
                body.byteStream().use { input ->
                    FileOutputStream(partial).use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            if (!isCurrent(info, token)) return
                            output.write(buffer, 0, read)
                            info.downloaded += read
                            val now = System.currentTimeMillis()
                            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                lastReport = now
                                reportProgress(info, started, now)
                            }
                        }
                    }
                }
                if (target.exists()) target.delete()
                if (!partial.renameTo(target)) throw FileNotFoundException("Cannot move download to $target")
                synchronized(lock) {
                    if (!isCurrent(info, token)) return
                    info.total = target.length()
                    info.status = Status.COMPLETED
                }
                post {
                    listeners.forEach { it.onProgress(info, 0, 0) }
                    listeners.forEach { it.onCompleted(info) }
                }
            }
        } catch (e: Exception) {
            if (!isCurrent(info, token)) return
            val error = when (e) {
                is SocketTimeoutException -> Error.CONNECTION_TIMED_OUT
                is UnknownHostException -> Error.UNKNOWN_HOST
                is FileNotFoundException -> Error.FILE_NOT_CREATED
                is IOException -> Error.UNKNOWN_IO_ERROR
                else -> Error.UNKNOWN
            }
            fail(info, token, error, e, null)
        } finally {
            // A stopped or failed run leaves no partial file, unless a newer run of the same request owns it.
            if (info.token == token) {
                info.call = null
                // Deleting the partial file means a paused or failed download keeps none of its
                // bytes, so the next enqueue fetches the whole file again. Fetch2 keeps the bytes
                // it has and continues from them with a range request when the download is
                // resumed.
                partial.delete()
            }
        }
    }

    private fun reportProgress(info: DownloadInfo, started: Long, now: Long) {
        val elapsed = (now - started).coerceAtLeast(1)
        val bytesPerSecond = info.downloaded * 1000 / elapsed
        val eta = if (info.total > 0 && bytesPerSecond > 0) (info.total - info.downloaded) * 1000 / bytesPerSecond else -1
        post {
            listeners.forEach { it.onDownloadBlockUpdated(info, info.block, 1) }
            listeners.forEach { it.onProgress(info, eta, bytesPerSecond) }
        }
    }

    private fun fail(info: DownloadInfo, token: Int, error: Error, throwable: Throwable?, answer: Downloader.Response?) {
        synchronized(lock) {
            if (!isCurrent(info, token)) return
            info.status = Status.FAILED
            info.error = error
        }
        error.throwable = throwable
        error.httpResponse = answer
        post { listeners.forEach { it.onError(info, error, throwable) } }
    }

    /** Runs [block] on the main thread unless the instance has been closed by then. */
    private fun post(block: () -> Unit) {
        mainHandler.post { if (!closed) block() }
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 1000L

        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
