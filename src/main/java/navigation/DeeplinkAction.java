/*
 * Immutable value that pairs a redirection mode string with a destination screen. Both are
 * required at construction, and equality, hashing and the text form all use both fields.
 */
package navigation;

public final class DeeplinkAction {
    private final String redirectionMode;
    private final DestinationType destinationScreen;

    /**
     * Throws if either argument is null, which lets hashCode call both fields without a null
     * check.
     */
    public DeeplinkAction(String redirectionMode, DestinationType destinationScreen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(redirectionMode, "redirectionMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destinationScreen, "destinationScreen");
        this.redirectionMode = redirectionMode;
        this.destinationScreen = destinationScreen;
    }

    public final DestinationType getDestinationScreen() {
        return this.destinationScreen;
    }

    public final String getRedirectionMode() {
        return this.redirectionMode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeeplinkAction)) {
            return false;
        }
        DeeplinkAction deeplinkAction = (DeeplinkAction) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.redirectionMode, deeplinkAction.redirectionMode)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.destinationScreen, deeplinkAction.destinationScreen);
    }

    public int hashCode() {
        // Multiplies the mode hash by 31 and adds the destination hash, so actions that are equal
        // under equals also hash alike.
        return (this.redirectionMode.hashCode() * 31) + this.destinationScreen.hashCode();
    }

    public String toString() {
        return "DeeplinkAction(redirectionMode=" + this.redirectionMode + ", destinationScreen=" + this.destinationScreen + ")";
    }
}
