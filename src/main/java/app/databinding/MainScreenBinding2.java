/*
 * Binds a CoordinatorLayout-rooted screen made of an app bar, toolbar, tab layout, ViewPager,
 * floating action button, linear progress indicator, two images, four texts and a content
 * LinearLayout. Callers get an instance from either inflate overload, both of which end in bind,
 * or by calling bind on an existing root. bind resolves the thirteen children by resource ID in a
 * fixed order and throws on the first absent one. The resulting object never changes after
 * construction and exposes the CoordinatorLayout through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding2 {

    /**
     * The view passed to bind, cast to CoordinatorLayout; it is not looked up by ID.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final FloatingActionButton fab;

    public final TabLayout tabLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final LinearProgressIndicator progressIndicator;

    public final TextView subtitleText;

    public final TextView statusText;

    public final TextView footerText;

    public final ViewPager viewPager;

    public final ImageView avatarImage;

    public final Toolbar toolbar;

    public final LinearLayout contentContainer;

    private MainScreenBinding2(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FloatingActionButton fabButton,
            @NonNull TabLayout tabLayoutWidget,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull ViewPager pager,
            @NonNull ImageView avatarImageView,
            @NonNull Toolbar toolbarWidget,
            @NonNull LinearLayout linearLayout) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.fab = fabButton;
        this.tabLayout = tabLayoutWidget;
        this.iconImage = imageView;
        this.titleText = textView;
        this.progressIndicator = progressBar;
        this.subtitleText = textView3;
        this.statusText = textView4;
        this.footerText = textView5;
        this.viewPager = pager;
        this.avatarImage = avatarImageView;
        this.toolbar = toolbarWidget;
        this.contentContainer = linearLayout;
    }

    /**
     * Produces a detached root: it passes a null parent with attachToParent false, and a null
     * parent is accepted only together with false, since true calls parent.addView.
     */
    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for layout params and returns the
        // new root itself, not parent; attaching is left to the addView call.
        View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup guards the next one, so the nesting depth equals the number of required
     * children. id is assigned only on a failing branch, and every failing branch sets it before
     * the throw is reached.
     */
    @NonNull
    public static MainScreenBinding2 bind(@NonNull View rootView) {
        int id;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361989);
        if (appBarLayout != null) {
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362207);
            if (fab != null) {
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131362564);
                if (tabLayout != null) {
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362555);
                    if (iconImage != null) {
                        // Lookups follow the field order. For example, if the title text and the
                        // ViewPager were both absent, the exception would name the title text,
                        // because the lookups stop there and the ViewPager is never searched.
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362557);
                        if (titleText != null) {
                            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, 2131362569);
                            if (progressIndicator != null) {
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362561);
                                if (subtitleText != null) {
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131362562);
                                    if (statusText != null) {
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131362563);
                                        if (footerText != null) {
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131362594);
                                            if (viewPager != null) {
                                                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362701);
                                                if (avatarImage != null) {
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363787);
                                                    if (toolbar != null) {
                                                        LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363938);
                                                        if (contentContainer != null) {
                                                            // rootView is cast only here, after every child has
                                                            // been found, so a root of another type shows up as
                                                            // a ClassCastException only when all thirteen
                                                            // children exist.
                                                            return new MainScreenBinding2(
                                                                    (CoordinatorLayout) rootView,
                                                                    appBarLayout,
                                                                    fab,
                                                                    tabLayout,
                                                                    iconImage,
                                                                    titleText,
                                                                    progressIndicator,
                                                                    subtitleText,
                                                                    statusText,
                                                                    footerText,
                                                                    viewPager,
                                                                    avatarImage,
                                                                    toolbar,
                                                                    contentContainer);
                                                        }
                                                        id = 2131363938;
                                                    } else {
                                                        id = 2131363787;
                                                    }
                                                } else {
                                                    id = 2131362701;
                                                }
                                            } else {
                                                id = 2131362594;
                                            }
                                        } else {
                                            id = 2131362563;
                                        }
                                    } else {
                                        id = 2131362562;
                                    }
                                } else {
                                    id = 2131362561;
                                }
                            } else {
                                id = 2131362569;
                            }
                        } else {
                            id = 2131362557;
                        }
                    } else {
                        id = 2131362555;
                    }
                } else {
                    id = 2131362564;
                }
            } else {
                id = 2131362207;
            }
        } else {
            id = 2131361989;
        }
        // Converts the stored ID to its package:type/entry resource name, so the failure
        // identifies the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the view originally passed to bind.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
