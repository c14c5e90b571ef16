/*
 * Shows a dialog with a rupee discount message and a close button. The amount travels through the
 * fragment arguments under "discount_amount": the one-argument constructor puts it there, and
 * onViewCreated reads it back with requireArguments, keeps it in discountAmount and builds the
 * message text. onCreateView adjusts the dialog window before inflating the layout, and
 * onViewCreated relies on the binding that onCreateView stored.
 */
package app.promo;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DialogDiscountBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public final class DiscountDialogFragment extends DialogFragment {
    /**
     * Zero until onViewCreated copies it from the arguments.
     */
    private int discountAmount;
    private DialogDiscountBinding binding;

    /**
     * This constructor sets no arguments, so requireArguments in onViewCreated throws unless
     * setArguments is called before the view is created.
     */
    public DiscountDialogFragment() {
    }

    /**
     * The amount goes in the arguments, so a dialog that the system re-creates shows it again.
     */
    public DiscountDialogFragment(int discountAmount) {
        Bundle arguments = new Bundle();
        arguments.putInt("discount_amount", discountAmount);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window2;
        Window window3;
        Window window4;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each window step is skipped if getDialog returns no dialog or the dialog has no window.
        Dialog dialog = getDialog();
        if (dialog != null && (window4 = dialog.getWindow()) != null) {
            // Done before the layout is inflated and attached, since a window feature has to be
            // requested before content is added to the window.
            window4.requestFeature(1);
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window3 = dialog2.getWindow()) != null) {
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }

        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window2 = dialog3.getWindow()) != null) {
            // Both -1 values are the MATCH_PARENT size, so the window spans the full width and
            // height.
            window2.setLayout(-1, -1);
        }

        DialogDiscountBinding inflated = DialogDiscountBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        binding = inflated;
        // binding was assigned the non-null result just above, so the throw branch is not taken in
        // practice.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogDiscountBinding dialogDiscountBinding = binding;
        if (dialogDiscountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogDiscountBinding = null;
        }
        // For example, arguments holding 150 produce the text "₹150 Discount with this Promocode".
        discountAmount = requireArguments().getInt("discount_amount");
        DiscountDialogFragment discountDialogFragment2 = this;
        // The close button only dismisses the dialog; it runs nothing else.
        dialogDiscountBinding.closeButton.setOnClickListener(view2 -> onCloseClicked( discountDialogFragment2, view2));
        TextView textView = dialogDiscountBinding.discountText;
        StringBuilder sb = new StringBuilder();
        sb.append("₹");
        sb.append(discountAmount);
        sb.append(" Discount with this Promocode");
        textView.setText(sb.toString());
    }

    private static final  void onCloseClicked(DiscountDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
