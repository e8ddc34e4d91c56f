// Stand-in for MPAndroidChart's BarDataSet (not served by any registry here): a labelled list of bars
// with one colour, highlight colour and value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Unlike MPAndroidChart, a set made with null values keeps null here, so getEntryForIndex throws.
 */
public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private String label;
    private int color = Color.rgb(140, 234, 255);
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;
    private IValueFormatter valueFormatter;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private Typeface valueTypeface;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * Only swaps the list, while MPAndroidChart also recalculates the set's minimum and maximum.
     */
    public void setValues(List<BarEntry> values) { this.values = values; }

    public void setLabel(String label) { this.label = label; }

    public void setColor(int color) { this.color = color; }

    public void setHighLightColor(int color) { this.highLightColor = color; }

    public void setHighLightAlpha(int alpha) { this.highLightAlpha = alpha; }

    /** Every set here is drawn against the left axis. */
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }
    @Override public int getEntryCount() { return values == null ? 0 : values.size(); }
    @Override public BarEntry getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public int getHighLightColor() { return highLightColor; }
    @Override public int getHighLightAlpha() { return highLightAlpha; }
    /**
     * Gives null until a formatter is set, where MPAndroidChart hands back its default formatter.
     */
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public void setValueFormatter(IValueFormatter formatter) { this.valueFormatter = formatter; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    @Override public float getValueTextSize() { return valueTextSize; }
    /**
     * Keeps the size as given, where MPAndroidChart converts it from dp to pixels.
     */
    @Override public void setValueTextSize(float sizeDp) { this.valueTextSize = sizeDp; }
    @Override public Typeface getValueTypeface() { return valueTypeface; }
    @Override public void setValueTypeface(Typeface typeface) { this.valueTypeface = typeface; }
}
