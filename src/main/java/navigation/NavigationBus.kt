package navigation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide bus for [NavigationEvent]s. It keeps the latest value for a new collector, so an event
 * posted before the receiving screen starts still reaches it; a collector marks an event handled
 * by emitting null, which a state flow does not hand on again while null is the value.
 */
object NavigationBus {
    val events = MutableStateFlow<NavigationEvent?>(null)
}
