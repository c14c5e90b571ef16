/*
 * Shows a bottom sheet inflated from ButtonTextBinding with a single button. onCreateView stores
 * the binding, and onViewCreated reads it back to attach the click handler, so it relies on the
 * fragment lifecycle calling the two in that order. The callback lives in a final field, so a
 * sheet that the system re-creates through the no-argument constructor only dismisses when the
 * button is tapped.
 */
package app.promo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ButtonTextBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with one confirm button that calls dismiss and then the caller's callback, if any.
 */
public final class ButtonSheet extends BottomSheetDialogFragment {
    /**
     * Null only when the no-argument constructor built the sheet; onConfirmClicked checks for that
     * before invoking it.
     */
    private final Function0 onButtonClick;
    /**
     * Set in onCreateView; onViewCreated throws through throwUninitializedPropertyAccessException
     * if it is still null.
     */
    private ButtonTextBinding binding;

    /**
     * The system re-creates the sheet through this one; it then has no callback.
     */
    public ButtonSheet() {
        this.onButtonClick = null;
    }

    public ButtonSheet(Function0 onButtonClick) {
        // A null callback is rejected with an exception here, so a null field can come only from
        // the no-argument constructor.
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        this.onButtonClick = onButtonClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ButtonTextBinding inflated = ButtonTextBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        binding = inflated;
        ButtonTextBinding current = binding;
        ButtonTextBinding binding = current;
        // The field was just assigned the inflated binding, so this branch is not taken;
        // throwUninitializedPropertyAccessException throws, so the null assignment after it is
        // never reached.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ButtonTextBinding buttonTextBinding = binding;
        ButtonTextBinding checkedBinding = buttonTextBinding;
        if (buttonTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding = null;
        }

        ButtonSheet  sheet = this;
        // The listener captures this sheet and forwards each tap to the static handler, which
        // performs the dismiss and the callback.
        checkedBinding.button.setOnClickListener(view1 -> onConfirmClicked(sheet, view1));
    }

    private static final void onConfirmClicked(ButtonSheet this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dismiss always runs before onButtonClick. Swapping them changes the state the callback sees.
        this$0.dismiss();
        if (this$0.onButtonClick != null) {
            this$0.onButtonClick.invoke();
        }
    }
}
