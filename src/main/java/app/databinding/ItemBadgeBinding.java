/*
 * Wraps an inflated LinearLayout tree and exposes three views found by id: two images and a
 * RelativeLayout. It also exposes the root a second time, as container. inflate builds the tree
 * and optionally attaches it. bind checks the looked-up views in order before it creates the
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemBadgeBinding {

    private final LinearLayout rootView;

    public final ImageView banner;

    public final RelativeLayout bannerContainer;

    /**
     * The same object as rootView. It is taken from the root, not looked up, so it can never
     * trigger the missing-view error.
     */
    public final LinearLayout container;

    public final ImageView cross;

    private ItemBadgeBinding(LinearLayout rootView, ImageView banner,
                             RelativeLayout bannerContainer, LinearLayout container,
                             ImageView cross) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerContainer = bannerContainer;
        this.container = container;
        this.cross = cross;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBadgeBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the inflater gets false. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(2131558688, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBadgeBinding bind(View rootView) {
        // Looks up each required view in turn; the first one missing is reported below.
        int id;
        missingId: {
            id = 2131362448;
            ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131362442;
            RelativeLayout bannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // No lookup and no null check here. If rootView is not a LinearLayout, bind fails at
            // this cast with ClassCastException, after banner and bannerContainer have already
            // been found.
            LinearLayout container = (LinearLayout) rootView;

            id = 2131362451;
            ImageView cross = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            return new ItemBadgeBinding((LinearLayout) rootView, banner, bannerContainer, container, cross);
        }
        // Example: if both bannerContainer and cross are absent, the break at bannerContainer
        // fires first. id still holds that view's id, so the message names bannerContainer, and
        // cross is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
