/*
 * Binds a RelativeLayout root holding a TabLayout, a Toolbar and a ViewPager. The single-argument
 * inflate calls inflateInto without a parent. inflateInto inflates, optionally attaches and then
 * calls bind. bind resolves each child by id and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabsToolbarBinding {
    public final TabLayout tabs;
    /**
     * An androidx appcompat Toolbar; a framework android.widget.Toolbar with this id would fail
     * the cast in bind.
     */
    public final Toolbar toolbar;
    /**
     * The androidx ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a
     * RecyclerView adapter.
     */
    public final ViewPager pager;
    
    private final RelativeLayout root;
    
    private TabsToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager pager) {
        this.root = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }
    
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static TabsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root element are not turned into layout params.
        return inflateInto(inflater, null, false);
    }
    
    @NonNull
    public static TabsToolbarBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, a null parent fails
        // at addView.
        var view = inflater.inflate(2131558431, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return TabsToolbarBinding.bind(view);
    }
    
    @NonNull
    public static TabsToolbarBinding bind(@NonNull View view) {
        
        var tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363660);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363660)));
        }
        
        var toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363789);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363789)));
        }
        
        var pager = (ViewPager) ViewBindings.findChildViewById(view, 2131363969);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363969)));
        }
        
        // The root must be a RelativeLayout, or this cast throws after all three children were
        // found.
        return new TabsToolbarBinding((RelativeLayout) view, tabs, toolbar, pager);
    }
}
