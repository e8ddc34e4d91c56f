// Stand-in for MPAndroidChart's YAxis (not served by any registry here): a value axis of a bar chart,
// left or right, with room above the highest bar in percent of the range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;
    private float spaceTop = 10f;

    public YAxis(AxisDependency side) { this.side = side; }

    public AxisDependency getAxisDependency() { return side; }

    public void setSpaceTop(float percent) { spaceTop = percent; }

    /**
     * The shown range for values dataMin..dataMax: unless set, the minimum lies 10 percent of the data
     * range below the smallest value and the maximum spaceTop percent above the largest.
     */
    public float[] range(float dataMin, float dataMax) {
        float span = Math.abs(dataMax - dataMin);
        return range(dataMin - span * 0.1f, dataMax, span * spaceTop / 100f);
    }
}
