package Yb

import Vb.q0_2
import Vb.t0_2
import ac.D_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Holds one current value. Null is stored as the Zb.n_2.a marker, so _state is never null and
 * collectors can use null to mean "nothing emitted yet".
 */
private class y_2<T>(initialState: Any) : Zb.a_2<A_2>(), p_2<T>, b_2<T>, Zb.k_2<T> {
    private companion object {
        @Suppress("UNCHECKED_CAST")
        private val f = AtomicReferenceFieldUpdater.newUpdater(
            y_2::class.java,
            Any::class.java,
            "_state"
        ) as AtomicReferenceFieldUpdater<y_2<*>, Any?>
    }

    /**
     * Each update that arrives while an emitter loop runs adds 2, which keeps e odd. Example: a
     * loop starts at 1 and two updates make it 5. The loop sees 5 != 1, runs again, then sets 6.
     */
    private var e = 0 // serializes updates, value is even when not being updated

    @Volatile
    private var _state: Any? = initialState

    /**
     * Reads take no lock; the volatile field returns the latest stored state.
     */
    override var value: T
        get() {
            val nullSymbol: D_2 = Zb.n_2.a
            val state = f.get(this)
            @Suppress("UNCHECKED_CAST")
            return (if (state === nullSymbol) null else state) as T
        }
        set(value) {
            o(null, value ?: Zb.n_2.a)
        }

    /**
     * Stores newState and wakes every collector slot. If expectedState is null the store always
     * happens; otherwise it returns false when the current state differs. Comparison uses equals,
     * so an equal value is neither stored nor sent to collectors.
     */
    private fun o(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<A_2?>?
        synchronized(this) {
            val oldState = f.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            f.set(this, newState)
            curSequence = e
            if (curSequence and 1 == 0) { // Increment e to "acquire" the right to emit (Will be odd)
                curSequence++
                e = curSequence
                curSlots = l() // read current reference to collectors under lock
            } else {
                /*
                   Someone else "acquired" the right to emit (Incremented to odd), we "hand-off" the responsibility
                   to them and leave, because an even-odd transition is going to happen.
                 */
                e = curSequence + 2
                return true
            }
        }
        /*
            This loop will emit one value for every `e` increment that happened
            in between (maybe we will emit a pile-up of those, because those concurrent threads
            have written different values between their increments of `e` -- we will
            observe each of them). If more concurrent increments of `e` had
            happened while we were in this loop -- they have, at most, incremented it by
            one (because only one thread can get here while `e` is odd), so we
            will go from even to odd only one more time and will break the loop on the
            next iteration.
         */
        while (true) {
            // Slots are woken outside the lock, so a slow wakeup never stops other writers from
            // storing state.
            curSlots?.forEach { it?.g() }
            // check if a new emitting loop has been requested (see forEach above)
            // if so, perform another iteration, otherwise mark that there is no one interested
            synchronized(this) {
                if (e == curSequence) { // check if we have not raced with another update
                    e = curSequence + 1 // make even (done emitting) & break
                    return true
                }
                // Otherwise, someone incremented e, we are not done yet and should continue
                curSequence = e // pick up from here
                curSlots = l() // read current reference to collectors under lock
            }
        }
    }

    override fun g(value: T): Boolean {
        this.value = value
        return true
    }

    override suspend fun a(value: T) {
        this.value = value
    }

    /**
     * Never returns normally. It ends only by exception, such as cancellation, and the finally
     * always frees the slot.
     */
    override suspend fun b(collector: c_2<T>): Nothing {
        val slot = f()
        try {
            if (collector is B_2<*>) collector.b()
            val collectorJob = coroutineContext[q0_2.i]
            // Stored state is never null, so the first pass always emits the current value.
            var oldState: Any? = null // previously emitted state (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = f.get(this)
                // always check for cancellation
                if (collectorJob != null) t0_2.f(collectorJob)
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.a((if (newState === Zb.n_2.a) null else newState) as T)
                    oldState = newState
                }
                // Note: if the wait is cancelled, then it bails out of this loop and frees the slot
                if (!slot.h()) { // try fast-path without suspending first
                    slot.e() // only suspend for new values when needed
                }
            }
        } finally {
            j(slot)
        }
    }

    override fun c(context: CoroutineContext, capacity: Int, onBufferOverflow: Xb.a_2): b_2<T> =
        z_2.d(this, context, capacity, onBufferOverflow)

    override fun h(): A_2 = A_2()

    override fun i(size: Int): Array<A_2?> = arrayOfNulls(size)
}
