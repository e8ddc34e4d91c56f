// Stand-in for MPAndroidChart's MPPointF (not served by any registry here): a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The library pools points; this stand-in does not, so a given-back point is left to the collector. */
    public static void recycleInstance(MPPointF point) {
    }
}
