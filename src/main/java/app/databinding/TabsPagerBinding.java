/*
 * Binds a layout that pairs a TabLayout with a ViewPager2 under a LinearLayout root. inflate
 * creates the view, attaches it if asked and passes it to bind, which requires both children and
 * then builds the holder. Nothing here connects the tabs to the pager; that is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabsPagerBinding {
    public final TabLayout tabs;
    public final ViewPager2 pager;
    
    private final LinearLayout root;
    
    private TabsPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null if attachToParent is true; otherwise it only lends layout
        // params.
        var view = inflater.inflate(2131558621, parent, false);
        
        if (attachToParent) {
            parent.addView(view);
        }
        
        return TabsPagerBinding.bind(view);
    }
    
    @NonNull
    public static TabsPagerBinding bind(@NonNull View view) {
        
        // The tabs are looked up before the pager, so if both are missing the exception names the
        // tabs id.
        var tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131362889);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362889)));
        }
        
        var pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131362891);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362891)));
        }
        
        return new TabsPagerBinding((LinearLayout) view, tabs, pager);
    }
}
