/*
 * Shows a notification banner image in a dialog, with a close control and a tappable image. The
 * one-argument constructor stores the banner in the arguments, onCreate reads it back, and
 * onViewCreated loads its image through Glide. BannerImageListener reveals the close control once
 * loading succeeds. Tapping the image sends the banner's slug as an analytics event when it has
 * one, dispatches a deeplink built from the banner's redirection, and closes the dialog.
 */
package app.ui.fragments;



import app.databinding.ImagePairBinding;

import analytics.AnalyticsManager;
import analytics.AnalyticsSender;

import navigation.DeeplinkAction;
import navigation.DeeplinkDispatcher;
import navigation.DestinationType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.tordevik.child.models.pojo.notificationBanner.Banner;

public final class BannerDialogFragment extends DialogFragment {
    private ImagePairBinding binding;
    private Banner banner;

    /**
     * No-argument constructor for the fragment framework to re-create the dialog. Such an instance
     * depends on the "banner" argument restored with the fragment.
     */
    public BannerDialogFragment() {
    }

    /**
     * The banner goes in the arguments, so a dialog that the system re-creates shows it again.
     */
    public BannerDialogFragment(Banner banner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(banner, "banner");
        Bundle arguments = new Bundle();
        arguments.putSerializable("banner", banner);
        this.setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on every creation, including re-creation. requireArguments throws when there are no
        // arguments at all, and a Bundle without the "banner" key leaves banner null for the code
        // below.
        this.banner = (Banner) this.requireArguments().getSerializable("banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        ImagePairBinding inflated = ImagePairBinding.inflate(inflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        if(inflated == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ImagePairBinding binding = this.binding;
        if(binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The listener holds the same binding, which ties the image load to the close control.
        // secondImage serves as the close control and firstImage as the clickable banner.
        Glide.with(this.requireContext()).load(this.banner.getImage()).listener(new BannerImageListener(binding)).into(binding.firstImage);
        binding.secondImage.setOnClickListener((View v)->BannerDialogFragment.onCloseClick(this, v));
        binding.firstImage.setOnClickListener((View v)->BannerDialogFragment.onBannerClick(this, v));
    }

    private static final void onCloseClick(BannerDialogFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onBannerClick(BannerDialogFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        String trackSlug = this$0.banner.getSlug_name();
        // Analytics is skipped when the banner has no slug name; the deeplink and dismiss still
        // run.
        if(trackSlug != null) {
            AnalyticsManager.INSTANCE.sendEvent(trackSlug, null);
        }
        DeeplinkDispatcher deeplinkDispatcher = DeeplinkDispatcher.INSTANCE;
        FragmentActivity activity = this$0.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Dispatching happens before dismiss, so requireActivity runs while the fragment is still
        // attached.
        deeplinkDispatcher.dispatch(activity, new DeeplinkAction(this$0.banner.getRedirection(), new DestinationType.BannerDestination(this$0.banner)));
        this$0.dismiss();
    }
}
