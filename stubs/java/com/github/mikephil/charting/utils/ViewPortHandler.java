// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry here): the area of a chart
// view in which the bars are drawn, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }
}
