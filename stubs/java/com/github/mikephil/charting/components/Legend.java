// Stand-in for MPAndroidChart's Legend (not served by any registry here): the colour key of a chart,
// taken from the data sets or set by hand, placed by its alignments and orientation.
package com.github.mikephil.charting.components;

import java.util.Arrays;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE }
    public enum LegendHorizontalAlignment { LEFT, RIGHT }
    public enum LegendVerticalAlignment { TOP, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f, xEntrySpace = 6f, yEntrySpace = 0f;
    private List<LegendEntry> custom;

    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
    public void setFormSize(float dp) { formSize = dp; }
    public float getFormSize() { return formSize; }
    public void setXEntrySpace(float dp) { xEntrySpace = dp; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setYEntrySpace(float dp) { yEntrySpace = dp; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
    public boolean isDrawInsideEnabled() { return drawInside; }

    /** Fixed entries, shown instead of the ones the chart takes from its data sets. */
    public void setCustom(LegendEntry[] entries) { custom = Arrays.asList(entries); }
    public List<LegendEntry> getCustom() { return custom; }
}
