package navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide bus for [NavigationEvent]s. It replays the latest value to a new collector, so an event
 * posted before the receiving screen starts still reaches it; a collector marks an event handled
 * by emitting null.
 */
object NavigationBus {
    val events = MutableSharedFlow<NavigationEvent?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
