/*
 * A bottom sheet that submits an activation token and reacts to the outcome. Tapping the secondary
 * button passes the token to the view model's activateAccount; the view model's result LiveData,
 * observed for the view's lifetime, drives ActivationResultHandler, which on true runs the
 * caller's callback and dismisses, and on false shows a toast. The primary button only dismisses.
 * The view model is created lazily on first access, which happens in onViewCreated.
 */
package app.promo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.ImageActionBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

import app.viewmodel.AccountActivationViewModel;

import kotlin.Unit;

public final class PromoCodeSheet extends BottomSheetDialogFragment {
    /**
     * Checked non-null in the constructor and sent unchanged on every submit tap.
     */
    private final String token;
    private final Function0 activated;
    private ImageActionBinding binding;

    public PromoCodeSheet(String token, Function0 activated) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(activated, "activated");
        this.token = token;
        this.activated = activated;
    }

    private final AccountActivationViewModel getViewModel() {
        // The first call triggers the lazy lookup; later calls return the same instance.
        return (AccountActivationViewModel) viewModel.getValue();
    }

    // View model resolved lazily from the dependency container, scoped to this fragment.
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            // The lazy value uses no locking (NONE mode), so its first access has to come from a
            // single thread; Koin resolves the view model with no qualifier and no parameters,
            // which are the two nulls.
            return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(PromoCodeSheet.this, Reflection.getOrCreateKotlinClass(AccountActivationViewModel.class), null, null);
        }
    });

    /**
     * Exposed so the local handler class can run the callback on a true result.
     */
    public final Function0 getActivated() {
        return activated;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ImageActionBinding inflated = ImageActionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        binding = inflated;
        ImageActionBinding imageActionBinding = binding;
        if (imageActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageActionBinding = null;
        }
        return imageActionBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LiveData result = getViewModel().getResult();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and
        // each re-created view adds its own observer.
        LifecycleOwner owner = getViewLifecycleOwner();
        final class ActivationResultHandler extends Lambda implements Function1 {
            ActivationResultHandler() {
                super(1);
            }

            /**
             * On true, the callback runs before dismiss. On false, the sheet stays as it is and a short
             * toast is shown, so the user can tap submit again.
             */
            public final void onResult(Boolean activated) {
                // Throws if the LiveData emits null, so the result stream has to carry only true
                // or false.
                Intrinsics.checkNotNullExpressionValue(activated, "activated");
                if (activated.booleanValue()) {
                    PromoCodeSheet.this.getActivated().invoke();
                    PromoCodeSheet.this.dismiss();
                } else {
                    Toast.makeText(PromoCodeSheet.this.requireContext(), "Something went wrong", 0).show();
                }

            }

            @Override
            public Object invoke(Object p1) {
                onResult((Boolean)p1);
                // Returns Unit because Function1 requires a result, even though the handler has
                // nothing to return.
                return Unit.INSTANCE;
            }
        }
        ActivationResultHandler onActivated = new ActivationResultHandler();
        // If the result already holds a value, LiveData delivers it to this new observer once the
        // view lifecycle is active, so an earlier outcome can be acted on without a new submit.
        result.observe(owner, new LambdaObserver(onActivated));
        ImageActionBinding imageActionBinding = binding;
        // Stays null only when binding is null, and in that case the throw above happens first.
        ImageActionBinding imageActionBinding2 = null;
        if (imageActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageActionBinding = null;
        }
        PromoCodeSheet promoCodeSheet2 = this;
        // Each submit tap sends the token again; nothing here blocks repeated taps while a request
        // is in progress.
        imageActionBinding.secondaryButton.setOnClickListener(view1 -> onSubmitClicked(promoCodeSheet2, view1));
        ImageActionBinding imageActionBinding3 = binding;
        if (imageActionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            imageActionBinding2 = imageActionBinding3;
        }
        imageActionBinding2.primaryButton.setOnClickListener(view1 -> onCloseClicked(promoCodeSheet2, view1));
    }

    private static final void onSubmitClicked(PromoCodeSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitToken();
    }

    private static final void onCloseClicked(PromoCodeSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private final void submitToken() {
        // The outcome is not returned here; it reaches the sheet only through the result LiveData
        // observed in onViewCreated.
        getViewModel().activateAccount(token);
    }
}
