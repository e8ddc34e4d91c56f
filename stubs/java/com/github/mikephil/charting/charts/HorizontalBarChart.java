// Stand-in for MPAndroidChart's HorizontalBarChart (not served by any registry here): the BarChart with
// its bars lying down: the x positions run from the bottom up, the values from left to right, the left
// axis' labels on top and the right axis' below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
