package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tordevik.child.models.pojo.notificationBanner.Banner;
import com.tordevik.child.views.activities.MarketplaceActivity;

/**
 * Opens the screen of an in-app destination.
 */
public final class DestinationNavigator {
    public static final DestinationNavigator INSTANCE = new DestinationNavigator();

    private DestinationNavigator() {
    }

    /**
     * A banner opens the store; a banner that carries a promo code posts it on the navigation bus,
     * where the cart picks it up and applies it.
     */
    public final void navigate(Context context, DestinationType destination) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        if (destination instanceof DestinationType.BannerDestination) {
            Banner banner = ((DestinationType.BannerDestination) destination).getBanner();
            String promoCode = banner.getPromo_code();
            if (!kotlin.text.StringsKt.isBlank(promoCode)) {
                NavigationBus.INSTANCE.getEvents().tryEmit(new NavigationEvent.PromocodeApplied(promoCode));
            }
            Intent intent = new Intent(context, MarketplaceActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
