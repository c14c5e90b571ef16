/*
 * Binds the test analytics layout: a NestedScrollView root holding a pie chart, a bar chart, an
 * accuracy value with its progress bar, and text views for correct, total time and average time
 * values. inflate produces the tree and routes it through bind. bind resolves seven children in a
 * fixed sequence and either builds the binding from all of them or throws, naming the first one it
 * could not find. Callers then fill the charts and texts through the public final fields, which
 * stay bound to this one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding for fragment_test_analytics.xml.
 */
public final class FragmentTestAnalyticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PieChart liveTestPieChart;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView accuracyValue;

  @NonNull
  public final ProgressBar accuracyProgress;

  @NonNull
  public final TextView correctValue;

  @NonNull
  public final TextView totalTimeValue;

  @NonNull
  public final TextView averageTimeValue;

  private FragmentTestAnalyticsBinding(@NonNull NestedScrollView rootView,
      @NonNull PieChart liveTestPieChart, @NonNull BarChart barChart,
      @NonNull TextView accuracyValue, @NonNull ProgressBar accuracyProgress,
      @NonNull TextView correctValue, @NonNull TextView totalTimeValue,
      @NonNull TextView averageTimeValue) {
    this.rootView = rootView;
    this.liveTestPieChart = liveTestPieChart;
    this.barChart = barChart;
    this.accuracyValue = accuracyValue;
    this.accuracyProgress = accuracyProgress;
    this.correctValue = correctValue;
    this.totalTimeValue = totalTimeValue;
    this.averageTimeValue = averageTimeValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and returns the new root, which bind
    // needs. Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestAnalyticsBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is reported by its
    // resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping every later lookup and the
    // constructor.
    missingId: {
      id = R.id.liveTestPieChart;
      PieChart liveTestPieChart = ViewBindings.findChildViewById(rootView, id);
      if (liveTestPieChart == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.accuracyValue;
      TextView accuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (accuracyValue == null) {
        break missingId;
      }

      id = R.id.accuracyProgress;
      ProgressBar accuracyProgress = ViewBindings.findChildViewById(rootView, id);
      if (accuracyProgress == null) {
        break missingId;
      }

      id = R.id.correctValue;
      TextView correctValue = ViewBindings.findChildViewById(rootView, id);
      if (correctValue == null) {
        break missingId;
      }

      id = R.id.totalTimeValue;
      TextView totalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeValue == null) {
        break missingId;
      }

      id = R.id.averageTimeValue;
      TextView averageTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (averageTimeValue == null) {
        break missingId;
      }

      // All seven lookups succeeded, so none of the fields can be null. The root cast still throws
      // if the view passed in is not a NestedScrollView.
      return new FragmentTestAnalyticsBinding((NestedScrollView) rootView, liveTestPieChart,
      barChart, accuracyValue, accuracyProgress, correctValue, totalTimeValue, averageTimeValue);
    }
    // id names the lookup that failed. With both charts and accuracyValue found but
    // accuracyProgress missing, the message reports accuracyProgress and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
