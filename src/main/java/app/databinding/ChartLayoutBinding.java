/*
 * Binds a layout whose root is a LinearLayout holding a CombinedChart. inflate creates the view
 * tree, bind finds the chart by id and wraps root and chart in one holder whose fields never
 * change, and getRoot hands the root back to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.CombinedChart;

import app.R;

public final class ChartLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart combinedChart;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout chartContainer;

  private ChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull CombinedChart combinedChart,
      @NonNull LinearLayout chartContainer) {
    this.rootView = rootView;
    this.combinedChart = combinedChart;
    this.chartContainer = chartContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; a true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(2131558633, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.combinedChart;
      CombinedChart combinedChart = (CombinedChart) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      LinearLayout chartContainer = (LinearLayout) rootView;

      return new ChartLayoutBinding((LinearLayout) rootView, combinedChart, chartContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
