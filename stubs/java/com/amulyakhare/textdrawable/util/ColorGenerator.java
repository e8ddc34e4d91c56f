// Stand-in for TextDrawable's ColorGenerator (not served by any registry here): hands out a colour of a
// fixed palette by the key's hash, so one key always gets the same colour.
package com.amulyakhare.textdrawable.util;

import java.util.List;

public class ColorGenerator {
    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public static ColorGenerator create(List<Integer> colors) {
        return new ColorGenerator(colors);
    }

    public int getColor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
