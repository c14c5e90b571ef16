/*
 * Splits a total by percent and relays nullable progress values through one shared flow;
 * emitProgress feeds the flow on the main dispatcher and awaitProgress hands it out for
 * collecting. A value sent with no collector is dropped.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object ProgressTracker {
    fun splitByPercent(total: Int, percent: Int): PercentSplit {
        // For 250 and 33, 82.5 truncates to 82, leaving 168.
        val answer = (total / 100.0f) * percent
        val remaining = total - answer.toInt()

        return PercentSplit(answer.toInt(), remaining)
    }

    private val events = MutableSharedFlow<Int?>()

    fun emitProgress(value: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            events.emit(value)
        }
    }

    fun awaitProgress(): MutableSharedFlow<Int?> {
        return events
    }

    var tag: String? = null
}
