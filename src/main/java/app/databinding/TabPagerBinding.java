/*
 * Binds a LinearLayout holding a TabLayout and a ViewPager. inflate builds the tree and passes it
 * to bind. bind resolves both by ID and throws a NullPointerException naming whichever is missing
 * first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private TabPagerBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false leaves attaching to the flag below.
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding bind(View rootView) {
    int id;
    // id keeps the ID of the lookup in progress so the failure message can name it.
    missingId: {
      id = 2131362980;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362981;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only through a break; the missing ID becomes a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
