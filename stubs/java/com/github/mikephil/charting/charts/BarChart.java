// Stand-in for MPAndroidChart's BarChart (not served by any registry here): a View that keeps the data
// it is given and draws plain bars, their values, axes with labels, a legend and a description; a tap
// selects the nearest bar and tells the selection listener (a second tap on it, or a tap with no bar
// near, clears the selection and reports nothing selected). No zoom or scroll: the whole range shows.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    /** Bars lie along the x axis from left to right, or (HorizontalBarChart) grow rightwards from the bottom up. */
    private final boolean horizontal;
    private final float dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final List<LegendEntry> dataLegend = new ArrayList<>();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private boolean drawBarShadow, drawGridBackground, drawValueAboveBar = true, fitBars;
    private float phaseY = 1f, downX, downY;
    /** Shown ranges along the bars' axis (x) and the value axis (y), worked out by prepare(). */
    private float xMin, xMax, yMin, yMax;

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    BarChart(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        this.horizontal = horizontal;
        dp = getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        // In this stub, notifyDataSetChanged only rebuilds the legend entries, and ranges and
        // offsets are worked out at each draw or lookup. MPAndroidChart's version also recomputes
        // the min and max values, the axes and the offsets at this point.
        notifyDataSetChanged();
        invalidate();
    }

    public BarData getData() { return data; }

    public BarData getBarData() { return data; }

    /** Takes the legend entries from the data sets again, after their labels or colours changed. */
    public void notifyDataSetChanged() {
        dataLegend.clear();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            dataLegend.add(new LegendEntry(set.getLabel(), null, Float.NaN, Float.NaN, null, set.getColor()));
        }
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    /** This stand-in never zooms, so there is no pinch to turn on or off. */
    public void setPinchZoom(boolean enabled) { }

    /** This stand-in always shows the whole x range (it does not scroll), so no range limit applies. */
    public void setVisibleXRangeMaximum(float maxXRange) { }

    /** Draws a grey band behind each bar over the whole value range. */
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; invalidate(); }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }

    /** Values are written past the end of their bar, or else just inside it. */
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; invalidate(); }

    /** Widens the x range by half a bar on each side so that the outer bars show whole. */
    public void setFitBars(boolean enabled) { fitBars = enabled; }

    /** Lets the bars grow from nothing to their full length over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(null);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** The pixel bounds of the entry's bar, at full length. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        // The stub always measures against the left axis's range, whereas MPAndroidChart uses the
        // axis that the entry's data set depends on.
        prepare();
        outputRect.set(barRect(e, 1f));
    }

    /** The pixel point where the entry's value sits: the end of its bar. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        // The axis argument is ignored in this stub, and the point is always placed against the
        // left axis's range. MPAndroidChart maps it with the transformer of the given axis.
        prepare();
        float[] p = px(e.getX(), e.getY());
        return new MPPointF(p[0], p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            selectAt(ev.getX(), ev.getY());
            performClick();
        }
        return true;
    }

    /** Selects the bar nearest to the tap along the bars' axis (within 500 dp), or none. */
    private void selectAt(float tx, float ty) {
        Highlight h = getHighlightByTouchPoint(tx, ty);
        if (h != null && h.equalTo(highlight)) h = null;
        highlight = h;
        invalidate();
        if (listener == null) return;
        if (h == null) listener.onNothingSelected();
        else listener.onValueSelected(data.getEntryForHighlight(h), h);
    }

    /** The bar nearest to the touch point along the bars' axis (within 500 dp), or null. */
    public Highlight getHighlightByTouchPoint(float tx, float ty) {
        if (data == null) return null;
        prepare();
        BarEntry best = null;
        int bestSet = -1;
        float bestAlong = 500f * dp, bestAcross = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] c = px(e.getX(), e.getY());
                float along = horizontal ? Math.abs(ty - c[1]) : Math.abs(tx - c[0]);
                float across = horizontal ? Math.abs(tx - c[0]) : Math.abs(ty - c[1]);
                if (along < bestAlong - 0.5f || (along <= bestAlong + 0.5f && across < bestAcross)) {
                    best = e;
                    bestSet = i;
                    bestAlong = along;
                    bestAcross = across;
                }
            }
        }
        if (best == null) return null;
        float[] c = px(best.getX(), best.getY());
        return new Highlight(best.getX(), best.getY(), c[0], c[1], bestSet);
    }

    /** Works out the shown ranges and, leaving room for labels and legend, the content rectangle. */
    private void prepare() {
        float half = data != null && fitBars ? data.getBarWidth() / 2f : 0f;
        float[] xr = xAxis.range(data == null ? 0f : data.getXMin() - half, data == null ? 0f : data.getXMax() + half, 0f);
        float[] yr = axisLeft.range(data == null ? 0f : data.getYMin(), data == null ? 0f : data.getYMax());
        xMin = xr[0];
        xMax = xr[1];
        yMin = yr[0];
        yMax = yr[1];
        float pad = 5f * dp, left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        float xSize = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE
                ? (horizontal ? maxLabelWidth(xAxis, xAxis.entries(xMin, xMax)) + xAxis.getXOffset() * dp
                : textHeight(xAxis) + xAxis.getYOffset() * dp) : 0f;
        boolean xFirst = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        if (horizontal) { if (xFirst) left += xSize; else right -= xSize; } else { if (xFirst) bottom -= xSize; else top += xSize; }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            boolean first = axis == axisLeft;
            if (horizontal) {
                float size = textHeight(axis) + axis.getYOffset() * dp;
                if (first) top += size; else bottom -= size;
            } else {
                float[] r = axis.range(data == null ? 0f : data.getYMin(), data == null ? 0f : data.getYMax());
                float size = maxLabelWidth(axis, axis.entries(r[0], r[1])) + axis.getXOffset() * dp;
                if (first) left += size; else right -= size;
            }
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            float[] size = legendSize();
            if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += size[1] + legend.getYOffset() * dp;
                else bottom -= size[1] + legend.getYOffset() * dp;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left += size[0] + legend.getXOffset() * dp;
            } else {
                right -= size[0] + legend.getXOffset() * dp;
            }
        }
        viewPort.getContentRect().set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    /** Pixel point of position x along the bars' axis and value y. */
    private float[] px(float x, float y) {
        RectF c = viewPort.getContentRect();
        float fx = (x - xMin) / (xMax - xMin), fy = (y - yMin) / (yMax - yMin);
        return horizontal ? new float[]{c.left + fy * c.width(), c.bottom - fx * c.height()}
                : new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }

    private RectF barRect(BarEntry e, float phase) {
        float w = data.getBarWidth() / 2f;
        float[] a = px(e.getX() - w, e.getY() * phase), b = px(e.getX() + w, 0f);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12f * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        RectF c = viewPort.getContentRect();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawXAxis(canvas, c);
        drawValueAxis(canvas, c, axisLeft);
        drawValueAxis(canvas, c, axisRight);
        drawBars(canvas, c);
        drawLegend(canvas, c);
        if (description.isEnabled()) {
            // The description is always drawn black in the stub, whereas MPAndroidChart uses the
            // description's own text colour.
            paint.setColor(Color.BLACK);
            paint.setTextSize(description.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), c.right - description.getXOffset() * dp, c.bottom - description.getYOffset() * dp, paint);
        }
    }

    private void drawBars(Canvas canvas, RectF c) {
        canvas.save();
        canvas.clipRect(c);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = barRect(e, phaseY);
                if (drawBarShadow) {
                    // The shadow is always this grey in the stub. MPAndroidChart takes each data
                    // set's bar shadow colour, which defaults to this grey.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(horizontal ? new RectF(c.left, r.top, c.right, r.bottom) : new RectF(r.left, c.top, r.right, c.bottom), paint);
                }
                // Every bar of a set gets the set's single colour in the stub, whereas
                // MPAndroidChart cycles through the set's colour list when it holds more than one.
                paint.setColor(set.getColor());
                canvas.drawRect(r, paint);
                if (highlight != null && highlight.getDataSetIndex() == i && highlight.getX() == e.getX()) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(r, paint);
                    paint.setAlpha(255);
                }
            }
        }
        canvas.restore();
        DecimalFormat plain = new DecimalFormat("#,##0.#");
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            IValueFormatter f = set.getValueFormatter();
            // Values are always drawn black in the stub, whereas MPAndroidChart uses the data
            // set's value text colours, which default to black.
            paint.setColor(Color.BLACK);
            paint.setTextSize(set.getValueTextSize() * dp);
            paint.setTypeface(set.getValueTypeface());
            float gap = 4.5f * dp, h = paint.getTextSize();
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                String text = f != null ? f.getFormattedValue(e.getY(), e, i, viewPort) : plain.format(e.getY());
                RectF r = barRect(e, phaseY);
                boolean up = e.getY() >= 0;
                if (horizontal) {
                    boolean right = up == drawValueAboveBar;
                    paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = up ? r.right : r.left;
                    canvas.drawText(text, right ? x + gap : x - gap, r.centerY() + h / 3f, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    boolean over = up == drawValueAboveBar;
                    float y = up ? r.top : r.bottom;
                    canvas.drawText(text, r.centerX(), over ? y - gap : y + gap + h, paint);
                }
            }
            paint.setTypeface(null);
        }
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!xAxis.isEnabled()) return;
        float[] entries = xAxis.entries(xMin, xMax);
        float off = xAxis.centerOffset(entries);
        XAxis.XAxisPosition pos = xAxis.getPosition();
        // Grid and axis lines are always grey and labels always black in the stub, while
        // MPAndroidChart draws them in each axis's own grid, line and text colours.
        paint.setColor(Color.GRAY);
        for (float v : entries) {
            if (!xAxis.isDrawGridLinesEnabled() || v < xMin || v > xMax) continue;
            float[] p = px(v, 0f);
            if (horizontal) canvas.drawLine(c.left, p[1], c.right, p[1], paint);
            else canvas.drawLine(p[0], c.top, p[0], c.bottom, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            boolean first = pos != XAxis.XAxisPosition.TOP;
            if (horizontal) canvas.drawLine(first ? c.left : c.right, c.top, first ? c.left : c.right, c.bottom, paint);
            else canvas.drawLine(c.left, first ? c.bottom : c.top, c.right, first ? c.bottom : c.top, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        paint.setColor(Color.BLACK);
        paint.setTextSize(xAxis.getTextSize() * dp);
        float h = paint.getTextSize(), xo = xAxis.getXOffset() * dp, yo = xAxis.getYOffset() * dp;
        for (float v : entries) {
            float at = v + off;
            if (at < xMin || at > xMax) continue;
            String text = xAxis.label(v);
            float[] p = px(at, 0f);
            if (horizontal) {
                paint.setTextAlign(pos == XAxis.XAxisPosition.TOP ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = pos == XAxis.XAxisPosition.TOP ? c.right + xo : pos == XAxis.XAxisPosition.BOTTOM ? c.left - xo : c.left + xo;
                canvas.drawText(text, x, p[1] + h / 3f, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = pos == XAxis.XAxisPosition.TOP ? c.top - yo : pos == XAxis.XAxisPosition.BOTTOM ? c.bottom + yo + h : c.bottom - yo;
                canvas.drawText(text, p[0], y, paint);
            }
        }
    }

    private void drawValueAxis(Canvas canvas, RectF c, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean first = axis == axisLeft;
        float[] r = first ? new float[]{yMin, yMax} : axis.range(data.getYMin(), data.getYMax());
        float[] entries = axis.entries(r[0], r[1]);
        paint.setColor(Color.GRAY);
        for (int i = 0; first && axis.isDrawGridLinesEnabled() && i < entries.length; i++) {
            float[] p = px(0f, entries[i]);
            if (horizontal) canvas.drawLine(p[0], c.top, p[0], c.bottom, paint);
            else canvas.drawLine(c.left, p[1], c.right, p[1], paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            if (horizontal) canvas.drawLine(c.left, first ? c.top : c.bottom, c.right, first ? c.top : c.bottom, paint);
            else canvas.drawLine(first ? c.left : c.right, c.top, first ? c.left : c.right, c.bottom, paint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        paint.setColor(Color.BLACK);
        paint.setTextSize(axis.getTextSize() * dp);
        float h = paint.getTextSize();
        for (float v : entries) {
            if (v < r[0] || v > r[1]) continue;
            float f = (v - r[0]) / (r[1] - r[0]);
            String text = axis.label(v);
            if (horizontal) {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = first ? c.top - axis.getYOffset() * dp : c.bottom + axis.getYOffset() * dp + h;
                canvas.drawText(text, c.left + f * c.width(), y, paint);
            } else {
                paint.setTextAlign(first ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = first ? c.left - axis.getXOffset() * dp : c.right + axis.getXOffset() * dp;
                canvas.drawText(text, x, c.bottom - f * c.height() + h / 3f, paint);
            }
        }
    }

    private List<LegendEntry> legendEntries() {
        return legend.getCustom() != null ? legend.getCustom() : dataLegend;
    }

    /** {width, height} of the legend in pixels. */
    private float[] legendSize() {
        paint.setTextSize(legend.getTextSize() * dp);
        float line = Math.max(paint.getTextSize(), legend.getFormSize() * dp), w = 0f, h = 0f;
        List<LegendEntry> entries = legendEntries();
        boolean across = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        for (int i = 0; i < entries.size(); i++) {
            float item = formSize(entries.get(i)) + 5f * dp + paint.measureText(String.valueOf(entries.get(i).label));
            if (across) { w += item + (i > 0 ? legend.getXEntrySpace() * dp : 0f); h = line; }
            else { w = Math.max(w, item); h += line + (i > 0 ? legend.getYEntrySpace() * dp : 0f); }
        }
        return new float[]{w, h};
    }

    private float formSize(LegendEntry e) {
        return (Float.isNaN(e.formSize) ? legend.getFormSize() : e.formSize) * dp;
    }

    private void drawLegend(Canvas canvas, RectF c) {
        if (!legend.isEnabled()) return;
        float[] size = legendSize();
        boolean inside = legend.isDrawInsideEnabled();
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? (inside ? c.left : 0f) + legend.getXOffset() * dp
                : (inside ? c.right : getWidth()) - legend.getXOffset() * dp - size[0];
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? (inside ? c.top : 0f) + legend.getYOffset() * dp
                : (inside ? c.bottom : getHeight()) - legend.getYOffset() * dp - size[1];
        paint.setTextSize(legend.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        float line = Math.max(paint.getTextSize(), legend.getFormSize() * dp), startX = x;
        for (LegendEntry e : legendEntries()) {
            float form = formSize(e), mid = y + line / 2f;
            paint.setColor(e.formColor);
            if ((e.form != null ? e.form : legend.getForm()) == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + form / 2f, mid, form / 2f, paint);
            else canvas.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, paint);
            paint.setColor(Color.BLACK);
            String label = String.valueOf(e.label);
            canvas.drawText(label, x + form + 5f * dp, mid + paint.getTextSize() / 3f, paint);
            if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                x += form + 5f * dp + paint.measureText(label) + legend.getXEntrySpace() * dp;
            } else {
                x = startX;
                y += line + legend.getYEntrySpace() * dp;
            }
        }
    }

    private float textHeight(AxisBase axis) {
        return axis.getTextSize() * dp;
    }

    private float maxLabelWidth(AxisBase axis, float[] entries) {
        paint.setTextSize(axis.getTextSize() * dp);
        float w = 0f;
        for (float v : entries) w = Math.max(w, paint.measureText(axis.label(v)));
        return w;
    }
}
