// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Entries with a label and their styling. Sizes are in dp. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mEntries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        // This default colour differs from MPAndroidChart's, which starts each set with
        // Color.rgb(140, 234, 255).
        colors.add(Color.rgb(66, 133, 244));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getColor(int index) {
        return colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    /** One colour for all entries. */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // Copies the list and skips null or empty input, whereas MPAndroidChart stores the given
        // list itself.
        if (colors != null && !colors.isEmpty()) {
            this.colors = new ArrayList<>(colors);
        }
    }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            List<Integer> list = new ArrayList<>();
            for (int c : colors) {
                list.add(c);
            }
            this.colors = list;
        }
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float sizeDp) {
        // Kept in dp here, whereas MPAndroidChart converts the size to pixels when it is set.
        valueTextSize = sizeDp;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    /** The formatter for drawn values; null means a plain number format. */
    @Override
    public ValueFormatter getValueFormatter() {
        // Null when unset in this stub, whereas MPAndroidChart returns its default formatter
        // rather than null.
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        // Stores null as given, whereas MPAndroidChart ignores a null formatter.
        valueFormatter = formatter;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T e : mEntries) {
            m = Math.min(m, e.getX());
        }
        return m;
    }

    @Override
    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T e : mEntries) {
            m = Math.max(m, e.getX());
        }
        return m;
    }

    @Override
    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T e : mEntries) {
            m = Math.min(m, lowY(e));
        }
        return m;
    }

    @Override
    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T e : mEntries) {
            m = Math.max(m, highY(e));
        }
        return m;
    }

    private static float lowY(Entry e) {
        if (e instanceof BarEntry && ((BarEntry) e).isStacked()) {
            return -((BarEntry) e).getNegativeSum();
        }
        return e.getY();
    }

    private static float highY(Entry e) {
        if (e instanceof BarEntry && ((BarEntry) e).isStacked()) {
            return ((BarEntry) e).getPositiveSum();
        }
        return e.getY();
    }
}
