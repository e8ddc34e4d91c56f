// Stand-in for MPAndroidChart's Entry (not served by any registry here): one value y at position x.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    /** Moves the entry along the x axis; BarData.groupBars uses it to lay groups out. */
    public void setX(float x) { this.x = x; }

    public float getY() { return y; }
}
