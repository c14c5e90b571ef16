/*
 * Binds the player_screen layout, whose LinearLayout root contains an ExoPlayer PlayerView with
 * its surrounding frames, image buttons, texts and a progress bar, plus a TabLayout and a
 * ViewPager2. Both inflate overloads build the tree and pass its root to bind. bind resolves each
 * child by id in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws an error naming the first missing id. The root stays private behind getRoot
 * and is also exposed as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import app.R;

public final class PlayerScreenBinding {
    /**
     * The ExoPlayer UI's AspectRatioFrameLayout, resolved from R.id.playerContainer; bind's cast
     * requires that class or a subclass in the layout.
     */
    @NonNull
    public final AspectRatioFrameLayout playerContainer;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView fullscreenButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * ExoPlayer's PlayerView from the layout; this class only holds the reference and attaches no
     * player to it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView errorText;

    /**
     * A Button, unlike the ImageView controls around it, so it can show its own label text.
     */
    @NonNull
    public final Button retryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Declared as a RelativeLayout, so it is a plain layout group, not a Toolbar widget, and
     * offers no Toolbar methods.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Filled from the constructor's first parameter, which bind passes as the cast root view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * TabLayout and ViewPager2 are only held here; nothing in this class links them, so pairing
     * tabs with pages is up to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView pageCounter;

    /**
     * Private and called only from bind, once every lookup has succeeded. Arguments are positional
     * and many share the ImageView, TextView or LinearLayout type, so a swapped pair would still
     * compile; the call in bind must follow this order exactly.
     */
    private PlayerScreenBinding(@NonNull LinearLayout rootView,
            @NonNull AspectRatioFrameLayout playerContainer,
            @NonNull ImageView thumbnail,
            @NonNull LinearLayout controlsLayout,
            @NonNull TextView titleText,
            @NonNull ImageView fullscreenButton,
            @NonNull ImageView playButton,
            @NonNull LinearLayout bottomBar,
            @NonNull TextView durationText,
            @NonNull ImageView closeButton,
            @NonNull LinearLayout loadingLayout,
            @NonNull PlayerView playerView,
            @NonNull TextView errorText,
            @NonNull Button retryButton,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView nextButton,
            @NonNull ImageView previousButton,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout infoLayout,
            @NonNull RelativeLayout toolbar,
            @NonNull LinearLayout contentLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TextView pageCounter) {
        this.root = rootView;
        this.playerContainer = playerContainer;
        this.thumbnail = thumbnail;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.fullscreenButton = fullscreenButton;
        this.playButton = playButton;
        this.bottomBar = bottomBar;
        this.durationText = durationText;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
        this.playerView = playerView;
        this.errorText = errorText;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.pageCounter = pageCounter;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the tree gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the parent, if given, only shapes the layout params, and
        // addView below performs the attach when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.player_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerScreenBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookup order follows the constructor's parameter order, from playerContainer to
            // pageCounter; a failure at any step skips all later lookups.
            id = R.id.playerContainer;
            AspectRatioFrameLayout playerContainer = (AspectRatioFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The id is controls_layout in snake case, while the other ids here are camel case;
            // the constant must match the layout's id exactly.
            id = R.id.controls_layout;
            LinearLayout controlsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.fullscreenButton;
            ImageView fullscreenButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.durationText;
            TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.playerView;
            // The cast needs ExoPlayer's PlayerView; a view of another class under this id throws
            // ClassCastException here, not the NullPointerException used for a missing id.
            PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageView nextButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.previousButton;
            ImageView previousButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // contentLayout is not looked up: it is the root cast to LinearLayout. Because the
            // cast sits here, a root of another type throws ClassCastException after toolbar
            // resolves and before tabLayout is looked up.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Needs the AndroidX ViewPager2; an older ViewPager under this id fails the cast.
            ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.pageCounter;
            TextView pageCounter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }

            // The first argument casts rootView again; that cast cannot fail here, because the
            // same cast already succeeded for contentLayout.
            return new PlayerScreenBinding((LinearLayout) rootView, playerContainer, thumbnail,
                    controlsLayout, titleText, fullscreenButton, playButton, bottomBar,
                    durationText, closeButton, loadingLayout, playerView, errorText, retryButton,
                    progressBar, nextButton, previousButton, headerLayout, subtitleText,
                    infoLayout, toolbar, contentLayout, tabLayout, viewPager, pageCounter);
        }
        // For example, with every view up to durationText present but closeButton missing, id
        // holds R.id.closeButton, and the message names only that view even if later ones are
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
