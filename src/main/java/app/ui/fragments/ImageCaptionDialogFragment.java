/*
 * Full-screen dialog without a title that shows an image and can let the user type a caption and
 * return it. It reads "path" and "image" from its arguments each time the view is built. A path is
 * loaded into iconSecond and enables reporting. An image hides the control and top layouts and is
 * loaded into the same view. The iconFirst click trims the typed text and passes path and caption
 * to the CredentialsListener given at construction; it and the avatarImage click both dismiss the
 * dialog.
 */
package app.ui.fragments;



import app.databinding.ProfileFormBinding;

import app.core.AppUtils;
import app.core.CredentialsListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import kotlin.text.StringsKt;

public final class ImageCaptionDialogFragment extends DialogFragment {
    private ProfileFormBinding binding;
    /**
     * Null when the dialog is built with the no-argument constructor; the iconFirst click then
     * only dismisses.
     */
    private final CredentialsListener callback;
    private String image;
    private String path;

    public ImageCaptionDialogFragment() {
        this(null);
    }

    public ImageCaptionDialogFragment(CredentialsListener callback) {
        this.callback = callback;
    }

    /**
     * checkNotNull throws if this is called before onCreateView has set the binding.
     */
    private final ProfileFormBinding getBinding() {
        ProfileFormBinding current = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
        return current;
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle pathArguments = this.getArguments();
        // Arguments are read here, so path and image are fetched again whenever the view is
        // rebuilt. If there are no arguments, both stay null.
        this.path = pathArguments == null ? null : pathArguments.getString("path");
        Bundle imageArguments = this.getArguments();
        this.image = imageArguments == null ? null : imageArguments.getString("image");
        this.binding = ProfileFormBinding.inflate(inflater, viewGroup, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen. It
                // is set in onStart, after the dialog and its window have been created.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String s = this.path;
        if(s != null) {
            ImageView imageView = this.getBinding().iconSecond;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.friendsChatImageView");
            Context context = this.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            AppUtils.loadImage(imageView, s, context, null);
        }
        // When both path and image are set, the later image load into iconSecond replaces the path
        // request. A confirm still reports the path.
        if(this.image != null) {
            LinearLayout controlLayout = this.getBinding().buttonLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controlLayout, "binding.friendsChatImgControlLayout");
            AppUtils.hideView(controlLayout);
            LinearLayout topLayout = this.getBinding().contentLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topLayout, "binding.chatImgTopLayout");
            AppUtils.hideView(topLayout);
            String s1 = this.image;
            if(s1 != null) {
                ImageView imageView = this.getBinding().iconSecond;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.friendsChatImageView");
                Context context = this.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AppUtils.loadImage(imageView, s1, context, null);
            }
        }
        this.getBinding().avatarImage.setOnClickListener((View v)->{
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this$0");
            this.dismiss();
        });
        // The callback fires only when path is set and a callback was supplied, with the path
        // first and the caption second. dismiss runs in every case.
        this.getBinding().iconFirst.setOnClickListener((View v)->{
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this$0");
            // The text is trimmed at both ends, so "  hi " is reported as "hi", and an empty field
            // gives an empty caption.
            String caption = StringsKt.trim(this.getBinding().inputField.getText().toString()).toString();
            String imagePath = this.path;
            if(imagePath != null) {
                CredentialsListener listener = this.callback;
                if(listener != null) {
                    listener.onCredentials(imagePath, caption);
                }
            }
            this.dismiss();
        });
    }

    @Override  // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Feature 1 is Window.FEATURE_NO_TITLE, requested on the new dialog before its content is
        // set, so no title bar is shown.
        dialog.requestWindowFeature(1);
        return dialog;
    }
}
