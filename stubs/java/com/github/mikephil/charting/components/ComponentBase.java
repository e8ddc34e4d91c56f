// Stand-in for MPAndroidChart's ComponentBase (not served by any registry here): what every chart part
// (axes, legend, description) has: shown or not, offsets and text size, all in dp.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f, yOffset = 5f, textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setXOffset(float dp) { xOffset = dp; }
    public float getXOffset() { return xOffset; }
    public void setYOffset(float dp) { yOffset = dp; }
    public float getYOffset() { return yOffset; }
    public void setTextSize(float dp) { textSize = Math.max(6f, Math.min(24f, dp)); }
    public float getTextSize() { return textSize; }
}
