// Stand-in for MPAndroidChart's LegendEntry (not served by any registry here): one legend line, a form of
// a colour and size next to a label.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LegendEntry {
    public final String label;
    public final Legend.LegendForm form;
    public final float formSize;
    public final int formColor;

    /**
     * form null and formSize NaN (in dp) take the legend's. The line width and dash only matter to
     * line forms, which this stand-in has none of.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
                       DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formColor = formColor;
    }
}
