// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws. The value setters apply to every set. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>();
        for (T set : dataSets) {
            mDataSets.add(set);
        }
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    /** Value text size in dp. */
    public void setValueTextSize(float sizeDp) {
        for (T set : getDataSets()) {
            set.setValueTextSize(sizeDp);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : getDataSets()) {
            set.setValueTypeface(typeface);
        }
    }

    /**
     * Recomputed on every call here, whereas MPAndroidChart caches the minima and maxima and
     * recalculates them on construction, on addDataSet or on notifyDataChanged.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                m = Math.min(m, set.getXMin());
            }
        }
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                m = Math.max(m, set.getXMax());
            }
        }
        return m == -Float.MAX_VALUE ? 0f : m;
    }

    /** Lowest y of the sets on that axis, or NaN when none has entries. */
    public float getYMin(YAxis.AxisDependency axis) {
        // With no entries on this axis this stub gives NaN, whereas MPAndroidChart gives the other
        // axis's minimum instead.
        float m = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == axis) {
                m = Float.isNaN(m) ? set.getYMin() : Math.min(m, set.getYMin());
            }
        }
        return m;
    }

    /** Highest y of the sets on that axis, or NaN when none has entries. */
    public float getYMax(YAxis.AxisDependency axis) {
        // Likewise NaN here where MPAndroidChart falls back to the other axis's maximum.
        float m = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0 && set.getAxisDependency() == axis) {
                m = Float.isNaN(m) ? set.getYMax() : Math.max(m, set.getYMax());
            }
        }
        return m;
    }
}
