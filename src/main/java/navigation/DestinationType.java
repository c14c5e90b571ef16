/*
 * A closed set of destinations. The private constructor lets only nested classes extend it, and
 * BannerDestination carries the Banner the destination refers to.
 */
package navigation;

import com.tordevik.child.models.pojo.notificationBanner.Banner;

/**
 * Where a deep link leads inside the app.
 */
public abstract class DestinationType {
    private DestinationType() {
    }

    /**
     * The screen a tapped banner leads to: the store, with the banner's promo code.
     */
    public static final class BannerDestination extends DestinationType {
        private final Banner banner;

        public BannerDestination(Banner banner) {
            // Throws NullPointerException on a null banner, so getBanner never returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(banner, "banner");
            this.banner = banner;
        }

        public final Banner getBanner() {
            return this.banner;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerDestination)) {
                return false;
            }
            // Two destinations are equal when their banners are equal by Banner's own equals.
            // hashCode is taken from the same banner, which keeps it consistent with equals.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.banner, ((BannerDestination) other).banner);
        }

        public int hashCode() {
            return this.banner.hashCode();
        }

        public String toString() {
            return "BannerDestination(banner=" + this.banner + ")";
        }
    }
}
