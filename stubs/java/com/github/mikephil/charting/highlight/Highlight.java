// Stand-in for MPAndroidChart's Highlight (not served by any registry here): the selected bar, by its x,
// its data set and the pixel where its value sits.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y, xPx, yPx;
    private final int dataSetIndex;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
    public int getDataSetIndex() { return dataSetIndex; }

    /** Same bar: same x and data set. */
    public boolean equalTo(Highlight h) {
        return h != null && h.dataSetIndex == dataSetIndex && h.x == x;
    }
}
