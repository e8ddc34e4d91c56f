// Stand-in for MPAndroidChart's BarEntry (not served by any registry here): one bar, x position and height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
