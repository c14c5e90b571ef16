// Stand-in for Anko (org.jetbrains.anko:anko-commons), which no registry here serves: only the members the app calls.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Receiver of a [doAsync] task; holds the caller weakly so a finished screen can be collected. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private object BackgroundExecutor {
    private val count = AtomicInteger()
    val executor: ExecutorService = Executors.newFixedThreadPool(
        2 * Runtime.getRuntime().availableProcessors(),
        ThreadFactory { r -> Thread(r, "anko-async-" + count.incrementAndGet()).apply { isDaemon = true } }
    )
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/**
 * Runs [task] on a shared background pool. A throwable from the task goes to [exceptionHandler]
 * when one is given, and is logged otherwise.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else Log.e("AnkoAsync", "doAsync task failed", t)
        }
    }
}

/**
 * Runs [f] on the main looper with the caller, if the caller is still reachable. Returns false
 * when the caller has been collected and nothing was posted.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    runOnMain { f(ref) }
    return true
}

/** Runs [f] on the main looper with this context as receiver; at once when already there. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    runOnMain { f() }
}
