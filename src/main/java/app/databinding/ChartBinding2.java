/*
 * Implements a data binding for a chart screen whose layout declares no variables, so binding
 * never writes any view values. The constructor maps the view tree into a five-slot array, passes
 * the chart, page indicator, list and text view to the superclass, and marks everything dirty.
 * dirtyFlags is the only mutable state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chahinem.pageindicator.PageIndicator;
import com.github.mikephil.charting.charts.LineChart;

public class ChartBinding2 extends ChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array filled by mapBindings; slot 0 is left for
     * the root layout, and slots 1 to 4 go to the text view, list, page indicator and chart.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; -1 marks every bit dirty until the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ChartBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ChartBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LineChart) objects[4], (PageIndicator) objects[3], (RecyclerView) objects[2], (TextView) objects[1]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag((Object) null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363885, 1);
        sViewsWithIds.put(2131363352, 2);
        sViewsWithIds.put(2131363111, 3);
        sViewsWithIds.put(2131362789, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is no change to react to.
        return false;
    }
}
