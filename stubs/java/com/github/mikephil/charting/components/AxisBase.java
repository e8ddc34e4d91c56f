// Stand-in for MPAndroidChart's AxisBase (not served by any registry here): range, label steps, label
// text and which lines an axis draws.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private boolean drawLabels = true, drawGridLines = true, drawAxisLine = true, centerAxisLabels;
    private boolean granularityEnabled, customMin, customMax;
    private float granularity = 1f, axisMinimum, axisMaximum, spaceMin;
    private int labelCount = 6;

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLines(boolean b) { drawGridLines = b; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    /** Labels sit in the middle between two steps instead of on them. */
    public void setCenterAxisLabels(boolean b) { centerAxisLabels = b; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    /** Smallest step between two labels; setting it turns the limit on. */
    public void setGranularity(float g) { granularity = g; granularityEnabled = true; }
    public void setGranularityEnabled(boolean b) { granularityEnabled = b; }
    /** How many labels the axis aims for (2 to 25). */
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    /** Extra room before the smallest value, in axis units, while the minimum is not set. */
    public void setSpaceMin(float space) { spaceMin = space; }

    /** The shown range {min, max} for data from dataMin to dataMax, with room added above by extraTop. */
    public float[] range(float dataMin, float dataMax, float extraTop) {
        float min = customMin ? axisMinimum : dataMin - spaceMin;
        float max = customMax ? axisMaximum : dataMax + extraTop;
        if (max - min == 0f) { max += 1f; if (!customMin) min -= 1f; }
        return new float[]{min, max};
    }

    /** The values within min..max that get a label and grid line, about labelCount of them on round steps. */
    public float[] entries(float min, float max) {
        double range = max - min;
        if (range <= 0 || Double.isInfinite(range)) return new float[0];
        double step = roundToOneDigit(range / labelCount);
        if (granularityEnabled && step < granularity) step = granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        if (step / magnitude > 5) step = 10 * magnitude;
        double first = Math.ceil(min / step) * step, last = Math.floor(max / step) * step;
        if (centerAxisLabels) first -= step;
        int n = step <= 0 ? 0 : (int) Math.round((last - first) / step) + 1;
        float[] out = new float[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) out[i] = (float) (first + i * step);
        return out;
    }

    /** Half a step, by which centred labels are moved from their value. */
    public float centerOffset(float[] entries) {
        return centerAxisLabels && entries.length > 1 ? (entries[1] - entries[0]) / 2f : 0f;
    }

    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this)
                : new DecimalFormat("#,##0.##").format(value);
    }

    private static double roundToOneDigit(double v) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(v)));
        return Math.round(v / magnitude) * magnitude;
    }
}
