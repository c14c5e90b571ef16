package navigation

/**
 * Events passed between screens through [NavigationBus].
 */
sealed class NavigationEvent {
    /** A promo code to apply to the cart, for example one that came with a banner. */
    data class PromocodeApplied(val code: String) : NavigationEvent()
}
