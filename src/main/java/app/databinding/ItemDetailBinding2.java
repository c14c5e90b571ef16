/*
 * Holds references to a LinearLayout-rooted layout with a header image, eight text labels and
 * three images. inflate builds the layout from a resource and delegates to bind. bind looks each
 * child up by resource ID, stops at the first absent view and reports it in a
 * NullPointerException. The root is exposed through the public container field, which is the same
 * object as the private rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 {

    /**
     * Receives the same object as container, because bind passes the root in both positions.
     */
    private final LinearLayout rootView;

    public final ImageView headerImage;

    /**
     * Not found by a child lookup: bind casts the root view itself and assigns it here, so
     * container and rootView refer to one object.
     */
    public final LinearLayout container;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final TextView eighthLabel;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    /**
     * Arguments are assigned by position: the root comes first and again third, then the eight
     * labels in order, then the three images. Swapping two arguments of the same type would swap
     * fields without any error.
     */
    private ItemDetailBinding2(LinearLayout linearLayout, ImageView header_image, LinearLayout linearLayout2, TextView first_label, TextView second_label, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.rootView = linearLayout;
        this.headerImage = header_image;
        this.container = linearLayout2;
        this.firstLabel = first_label;
        this.secondLabel = second_label;
        this.thirdLabel = textView;
        this.fourthLabel = textView2;
        this.fifthLabel = textView3;
        this.sixthLabel = textView4;
        this.seventhLabel = textView5;
        this.eighthLabel = textView6;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
    }

    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View view) {
        int i;
        // The root is cast on the next step, only after the header image is found, so a missing
        // header is reported as this NullPointerException before any cast of the root runs.
        ImageView header_image = (ImageView) ViewBindings.findChildViewById(view, 2131363270);
        if (header_image != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            TextView first_label = (TextView) ViewBindings.findChildViewById(view, 2131363280);
            if (first_label != null) {
                TextView second_label = (TextView) ViewBindings.findChildViewById(view, 2131363282);
                if (second_label != null) {
                    TextView third_label = (TextView) ViewBindings.findChildViewById(view, 2131363284);
                    if (third_label != null) {
                        // The order of checks decides which absent view is reported. If both the
                        // fourth and fifth labels were absent, i would hold the fourth's ID,
                        // because the fifth is never looked up.
                        TextView fourth_label = (TextView) ViewBindings.findChildViewById(view, 2131363285);
                        if (fourth_label != null) {
                            TextView fifth_label = (TextView) ViewBindings.findChildViewById(view, 2131363580);
                            if (fifth_label != null) {
                                TextView sixthLabel = (TextView) ViewBindings.findChildViewById(view, 2131363581);
                                if (sixthLabel != null) {
                                    TextView seventh_label = (TextView) ViewBindings.findChildViewById(view, 2131363582);
                                    if (seventh_label != null) {
                                        TextView eighth_label = (TextView) ViewBindings.findChildViewById(view, 2131363583);
                                        if (eighth_label != null) {
                                            ImageView image_one = (ImageView) ViewBindings.findChildViewById(view, 2131363770);
                                            if (image_one != null) {
                                                ImageView image_two = (ImageView) ViewBindings.findChildViewById(view, 2131363771);
                                                if (image_two != null) {
                                                    ImageView three_image = (ImageView) ViewBindings.findChildViewById(view, 2131363800);
                                                    if (three_image != null) {
                                                        // linearLayout appears twice, filling both rootView
                                                        // and container.
                                                        return new ItemDetailBinding2(linearLayout, header_image, linearLayout, first_label, second_label, third_label, fourth_label, fifth_label, sixthLabel, seventh_label, eighth_label, image_one, image_two, three_image);
                                                    }
                                                    i = 2131363800;
                                                } else {
                                                    i = 2131363771;
                                                }
                                            } else {
                                                i = 2131363770;
                                            }
                                        } else {
                                            i = 2131363583;
                                        }
                                    } else {
                                        i = 2131363582;
                                    }
                                } else {
                                    i = 2131363581;
                                }
                            } else {
                                i = 2131363580;
                            }
                        } else {
                            i = 2131363285;
                        }
                    } else {
                        i = 2131363284;
                    }
                } else {
                    i = 2131363282;
                }
            } else {
                i = 2131363280;
            }
        } else {
            i = 2131363270;
        }
        // Every failing branch above assigns i, so the message always names the first view that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the new root; it is added to
        // parent afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131558637, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
