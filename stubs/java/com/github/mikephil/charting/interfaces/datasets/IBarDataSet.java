// Stand-in for MPAndroidChart's IBarDataSet (not served by any registry here): what a chart reads from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();
    int getEntryCount();
    BarEntry getEntryForIndex(int index);
    String getLabel();
    int getColor();
    int getHighLightColor();
    int getHighLightAlpha();
    IValueFormatter getValueFormatter();
    void setValueFormatter(IValueFormatter formatter);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    float getValueTextSize();
    void setValueTextSize(float sizeDp);
    Typeface getValueTypeface();
    void setValueTypeface(Typeface typeface);
}
