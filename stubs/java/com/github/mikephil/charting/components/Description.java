// Stand-in for MPAndroidChart's Description (not served by any registry here): the text a chart draws in
// its bottom right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public Description() {
        setTextSize(8f);
    }

    public String getText() { return "Description Label"; }
}
