/*
 * Sets up application-wide state: on creation it records itself in a static field, builds a user
 * agent, starts Koin dependency injection and registers a notification channel. It also owns one
 * ExoPlayer database and one never-evicting media cache, which two paths share. The download
 * manager, built on first request from getDownloadManager or getDownloadTracker, writes fetched
 * media into that cache. The player data source factories read from the same cache before falling
 * back to authorised HTTP. The user agent is set in onCreate, so HTTP factories built before it
 * runs get a null agent.
 */
package com.tordevik.child

import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.RenderersFactory as b0_2
import com.google.android.exoplayer2.DefaultRenderersFactory
import androidx.appcompat.app.AppCompatDelegate
import app.core.AuthDataSource
import app.core.NotificationHelper
import app.core.getAuthToken
import app.di.appModule
import app.download.DownloadTracker
import app.prefs.GlobalPrefs
import com.facebook.stetho.Stetho
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.io.File
import java.io.IOException

open class MyApplication : androidx.multidex.MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var appContext: MyApplication
    }

    /**
     * Null until onCreate fills it; buildHttpDataSourceFactory passes whatever value it holds to
     * DefaultHttpDataSourceFactory.
     */
    private var userAgent: String? =null

    private lateinit var appHelper: GlobalPrefs

    private lateinit var downloadManager: DownloadManager
    private lateinit var downloadTracker: DownloadTracker

    /**
     * A single provider backs both the download index and the SimpleCache index.
     */
    private val databaseProvider: com.google.android.exoplayer2.database.DatabaseProvider by lazy {
        com.google.android.exoplayer2.database.ExoDatabaseProvider(this)
    }

    private val downloadDirectory: File by lazy {

        // getExternalFilesDir returns null when shared storage is unavailable, so downloads then
        // go to internal storage instead.
        getExternalFilesDir(null) ?: filesDir

    }


    /**
     * Lazy, so only one SimpleCache is opened on the downloads folder, as SimpleCache requires.
     * NoOpCacheEvictor means cached media is never removed to free space.
     */
    protected open val downloadCache: Cache by lazy {
        SimpleCache(
            File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY), NoOpCacheEvictor(), databaseProvider
        )
    }

    val downloadNotificationHelper: DownloadNotificationHelper by lazy {
        DownloadNotificationHelper(
            this, "download_channel"
        )
    }


    /**
     * Synchronized together with the isInitialized check, so concurrent first calls from
     * getDownloadManager and getDownloadTracker build the manager and tracker exactly once.
     */
    @Synchronized
    private fun initDownloadManager() {
        if (!::downloadManager.isInitialized) {

            val databaseProvider2 = databaseProvider
            val downloadIndex = com.google.android.exoplayer2.offline.DefaultDownloadIndex(databaseProvider2)
            // Legacy action files are migrated into the index before DownloadManager reads it.
            // Entries from the tracked file are recorded as already completed; those from the
            // other file are not.
            upgradeActionFile(
                DOWNLOAD_ACTION_FILE, downloadIndex,  false
            )
            upgradeActionFile(
                DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex,  true
            )
            // Downloads fetch through AuthDataSource and write into downloadCache. The executor
            // runs each task on the thread that submits it.
            downloadManager = DownloadManager(
                this,
                downloadIndex,
               com.google.android.exoplayer2.offline.DefaultDownloaderFactory(CacheDataSource.Factory().setCache(downloadCache).setUpstreamDataSourceFactory(DataSource.Factory { AuthDataSource(this) }), java.util.concurrent.Executor { it.run() })
            )

            downloadTracker = DownloadTracker(this,
                DataSource.Factory { AuthDataSource(this) },downloadManager)
        }

    }


    private fun upgradeActionFile(
        fileName: String, downloadIndex: com.google.android.exoplayer2.offline.DefaultDownloadIndex, addNewDownloadsAsCompleted: Boolean
    ) {
        // A failing upgrade deletes the file (the true argument), and the IOException is only
        // logged, so startup continues without those entries.
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadDirectory, fileName),  null,  downloadIndex,  true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.e(TAG, "Failed to upgrade action file: $fileName", e)
        }
    }



    /**
     * Network URIs use authorised HTTP and local schemes go through DefaultDataSourceFactory, all
     * wrapped so reads hit the download cache first. Downloaded content plays without network;
     * anything else streams without being cached.
     */
    open fun buildDataSourceFactory(): DataSource.Factory {
        val httpFactory: HttpDataSource.Factory = buildHttpDataSourceFactory()
        val cacheDataSourceFactory: DefaultDataSourceFactory = DefaultDataSourceFactory(this, httpFactory)
        return buildReadOnlyCacheDataSourceFactory(cacheDataSourceFactory, downloadCache)
    }

    open fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        val factory: HttpDataSource.BaseFactory = DefaultHttpDataSourceFactory(userAgent)
        // The token is read once here, so a factory built before the token changes keeps sending
        // the old value.
        factory.defaultRequestProperties.set("Authorization", getAuthToken(this))
        return factory
    }

    protected open fun buildReadOnlyCacheDataSourceFactory(
        upstreamFactory: DataSource.Factory,
        cache: Cache
    ): CacheDataSourceFactory {
        // The null write-sink factory makes this cache read-only for playback, so only the
        // download manager adds to it. FileDataSource serves the cached spans.
        return CacheDataSourceFactory(
            cache, upstreamFactory,  FileDataSource.Factory(), null,
           2, null
        )
    }

    open fun buildRenderersFactory(preferExtensionRenderer: Boolean): b0_2 {
        // With useExtensionRenderers false, as in this class, the mode is 0 whatever
        // preferExtensionRenderer is. A subclass returning true gets 2 when preferring extensions
        // and 1 otherwise.
        val extensionRendererMode = if (useExtensionRenderers()) {
            if (preferExtensionRenderer) 2 else 1
        } else {
            0
        }
        return DefaultRenderersFactory(this).setExtensionRendererMode(extensionRendererMode)
    }

    /**
     * Builds the manager and tracker on the first call from either getter.
     */
    fun getDownloadManager(): DownloadManager {
        initDownloadManager()
        return downloadManager
    }

    fun getDownloadTracker(): DownloadTracker {
        initDownloadManager()
        return downloadTracker
    }


    open fun useExtensionRenderers(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        appHelper = GlobalPrefs(this)
        // Must run before buildHttpDataSourceFactory, which otherwise receives a null agent.
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        appContext = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }

        Stetho.initializeWithDefaults(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        NotificationHelper.createChannel(this)

    }

    private val channelOneId = "channel_1"
    private val channelTwoId = "channel_2"

    private val TAG = "DemoApplication"

    /**
     * These instance properties are declared after the lazy initializers that use them. That works
     * only because the lazy blocks and initDownloadManager run after construction, once these are
     * set.
     */
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
}
