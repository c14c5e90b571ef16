package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Seven required views under a RelativeLayout root. Here content is a separate RelativeLayout
 * found by ID, not the root.
 */
public final class ToolbarTabsBinding {
    public final RelativeLayout content;
    public final ProgressBar progress;
    public final ImageView icon;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ViewPager pager;
    public final Toolbar toolbar;
    
    private final RelativeLayout root;
    
    private ToolbarTabsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content, @NonNull ProgressBar progress, @NonNull ImageView icon, @NonNull TabLayout tabs, @NonNull TextView titleText, @NonNull ViewPager pager, @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.content = content;
        this.progress = progress;
        this.icon = icon;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
        this.toolbar = toolbar;
    }
    
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent and no attaching.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static ToolbarTabsBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means bind gets the inflated root. Attaching happens below and then needs
        // a non-null parent.
        var view = inflater.inflate(2131558501, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return ToolbarTabsBinding.bind(view);
    }
    
    @NonNull
    public static ToolbarTabsBinding bind(@NonNull View view) {
        
        // Lookups run in field order, so when several views are missing, only the first absent one
        // is reported.
        var content = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362323);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362323)));
        }
        
        var progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131363246);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363246)));
        }
        
        var icon = (ImageView) ViewBindings.findChildViewById(view, 2131363682);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363682)));
        }
        
        var tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363703);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363703)));
        }
        
        // titleText is checked after tabs, so if both are missing the tabs ID is the one named.
        var titleText = (TextView) ViewBindings.findChildViewById(view, 2131363689);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363689)));
        }
        
        var pager = (ViewPager) ViewBindings.findChildViewById(view, 2131363705);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363705)));
        }
        
        var toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363790);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363790)));
        }
        
        // The arguments follow the constructor's parameter order, not the lookup order. A root
        // that is not a RelativeLayout throws ClassCastException.
        return new ToolbarTabsBinding((RelativeLayout) view, content, progress, icon, tabs, titleText, pager, toolbar);
    }
}
