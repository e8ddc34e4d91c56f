// Stand-in for TextDrawable by amulyakhare (not served by any registry here): a round drawable that
// draws the given letters, centred, on the given colour.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Builder b, String text, int color) {
        this.text = b.toUpperCase ? text.toUpperCase() : text;
        this.fontSize = b.fontSize;
        shapePaint.setColor(color);
        textPaint.setColor(b.textColor);
        textPaint.setTypeface(b.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawOval(r.left, r.top, r.right, r.bottom, shapePaint);
        // Without a font size the letters take half of the shorter side.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shapePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Collects the text settings between beginConfig and endConfig, then builds the drawable. */
    public static class Builder {
        private int textColor = 0xFFFFFFFF;
        private int fontSize = -1;
        private boolean toUpperCase;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);

        public Builder beginConfig() { return this; }
        public Builder textColor(int color) { textColor = color; return this; }
        /** Text size in pixels. */
        public Builder fontSize(int size) { fontSize = size; return this; }
        public Builder toUpperCase() { toUpperCase = true; return this; }
        public Builder useFont(Typeface font) { this.font = font; return this; }
        public Builder endConfig() { return this; }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
