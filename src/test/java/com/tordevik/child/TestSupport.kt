package com.tordevik.child

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Waits (up to ten seconds, running the main looper) for the first value the LiveData delivers. */
fun <T> LiveData<T>.await(): T {
    var value: T? = null
    val observer = Observer<T> { value = it }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    removeObserver(observer)
    return value ?: throw AssertionError("no value within ten seconds")
}

/**
 * Base of the app's tests: Robolectric builds a new MyApplication for every test, which starts
 * Koin again, so each test stops Koin when it ends. Robolectric creates the manifest's content
 * providers only when one is queried, so each test starts them as a device does at launch.
 */
abstract class AppTest {
    @org.junit.Before
    fun startFirebase() {
        org.robolectric.Robolectric.setupContentProvider(
            com.google.firebase.provider.FirebaseInitProvider::class.java, "com.tordevik.child.firebaseinitprovider")
    }

    /** WorkManager's start-up provider likewise; the last app's WorkManager and start-up state end with its process. */
    @org.junit.Before
    fun startWorkManager() {
        // (the constraint trackers too: their network state is the last app's)
        for ((type, name) in listOf(androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance",
                androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance", androidx.startup.AppInitializer::class.java to "sInstance",
                androidx.work.impl.constraints.trackers.Trackers::class.java to "sInstance"))
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // the app's process as a device names it, which WorkManager's in-process scheduler looks for
        // (Robolectric leaves applicationInfo.processName unset)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.tordevik.child.androidx-startup")
    }

    /**
     * io.socket keeps one connection a host for the whole JVM, signed in with the token of the
     * student who was signed in when it was made; a new app start (one student) has none. The old
     * ones are closed, as the old app's process ends: left polling, they hold the shared OkHttp
     * client's five calls a host and the new connections wait behind them.
     */
    @org.junit.Before
    fun freshSockets() =
        (io.socket.client.IO::class.java.getDeclaredField("managers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).apply {
            val nsps = io.socket.client.Manager::class.java.getDeclaredField("nsps").apply { isAccessible = true }
            values.forEach { (nsps.get(it) as Map<*, *>).values.forEach { socket -> (socket as io.socket.client.Socket).disconnect() } }
        }.clear()

    @org.junit.After
    fun stopKoin() {
        org.koin.core.context.stopKoin()
    }
}

/** How many session tokens the app has stored. */
fun tokens() = io.realm.Realm.getDefaultInstance().where(auth.UserToken::class.java).count()

/**
 * Runs the main looper, moving its clock on by 100 ms a round, until the condition holds (up to
 * twenty seconds of real time, or as many as given).
 */
@JvmOverloads
fun waitUntil(what: String, seconds: Int = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The screen that the launcher's MainActivity routes to after its splash (the launch permissions granted), as [expected]. */
fun fromLauncher(expected: Class<out android.app.Activity>): android.content.Intent {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.POST_NOTIFICATIONS,
        android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
    val main = org.robolectric.Robolectric.buildActivity(com.tordevik.child.views.activities.MainActivity::class.java).setup().get()
    waitUntil("the splash to route") { shadowOf(main).peekNextStartedActivity() != null }
    val next = shadowOf(main).nextStartedActivity
    org.junit.Assert.assertEquals(expected.name, next.component!!.className)
    return next
}
