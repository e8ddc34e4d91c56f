// Stand-in for MPAndroidChart's OnChartValueSelectedListener (not served by any registry here): told
// which bar a tap selected, or that a tap selected none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
