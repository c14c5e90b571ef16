/*
 * Inflates activity_schedule_test_performance and binds a tab layout, a progress bar, a view pager
 * and a floating action button under a CoordinatorLayout root. Both inflate overloads pass the
 * inflated root to bind. bind looks up the four views in order and either returns a fully
 * populated binding or throws a NullPointerException naming the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tordevik.child.R;

/**
 * View binding for activity_schedule_test_performance.xml.
 */
public final class ActivityScheduleTestPerformanceBinding implements ViewBinding {
  /**
   * The root type here is CoordinatorLayout, which bind's cast must match.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout scheduledTestTabLayout;

  @NonNull
  public final ProgressBar solutionProgressBar;

  @NonNull
  public final ViewPager scheduledTestViewPager;

  @NonNull
  public final FloatingActionButton scheduledTestQuestionNextFab;

  /**
   * Private, so bind is the only path to an instance, and every field it sets has been checked for
   * null.
   */
  private ActivityScheduleTestPerformanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout scheduledTestTabLayout, @NonNull ProgressBar solutionProgressBar,
      @NonNull ViewPager scheduledTestViewPager,
      @NonNull FloatingActionButton scheduledTestQuestionNextFab) {
    this.rootView = rootView;
    this.scheduledTestTabLayout = scheduledTestTabLayout;
    this.solutionProgressBar = solutionProgressBar;
    this.scheduledTestViewPager = scheduledTestViewPager;
    this.scheduledTestQuestionNextFab = scheduledTestQuestionNextFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTestPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTestPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back; it is attached manually below only on
    // request.
    View root = inflater.inflate(R.layout.activity_schedule_test_performance, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTestPerformanceBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // Each failed lookup breaks to the code after this block, where id names the missing view.
    missingId: {
      // Worked case: if only the floating button is absent, the first three lookups succeed, id
      // ends as R.id.scheduledTestQuestionNextFab, and the message names that resource.
      id = R.id.scheduledTestTabLayout;
      TabLayout scheduledTestTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTestTabLayout == null) {
        break missingId;
      }

      id = R.id.solutionProgressBar;
      ProgressBar solutionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (solutionProgressBar == null) {
        break missingId;
      }

      id = R.id.scheduledTestViewPager;
      ViewPager scheduledTestViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTestViewPager == null) {
        break missingId;
      }

      id = R.id.scheduledTestQuestionNextFab;
      FloatingActionButton scheduledTestQuestionNextFab = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTestQuestionNextFab == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type throws
      // ClassCastException even when all four views are found.
      return new ActivityScheduleTestPerformanceBinding((CoordinatorLayout) rootView,
      scheduledTestTabLayout, solutionProgressBar, scheduledTestViewPager,
      scheduledTestQuestionNextFab);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
