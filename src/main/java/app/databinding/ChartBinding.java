/*
 * Data-binding base for a layout that holds a line chart, a page indicator, a RecyclerView and a
 * title text. It is abstract, so the binding work comes from a subclass. The static inflate
 * methods create an instance through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chahinem.pageindicator.PageIndicator;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {
  public final LineChart chart;

  public final PageIndicator pageIndicator;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected ChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, PageIndicator pageIndicator, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public static ChartBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default component set through DataBindingUtil, which is null unless
    // one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChartBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root is inflated without parent layout params and stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<ChartBinding>inflateInternal(inflater, 2131558482, null, false, component);
  }
}
