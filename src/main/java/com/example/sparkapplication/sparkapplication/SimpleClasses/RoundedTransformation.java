/*
 * Picasso transformation that paints the source through a shader into a new ARGB_8888 bitmap of
 * the same size, filling only a rounded rectangle inset by margin and leaving the rest
 * transparent.
 */
package com.example.sparkapplication.sparkapplication.SimpleClasses;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: rounds the corners by radius (pixels), inset by margin on each side.
 */
public class RoundedTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The shader is not shifted, so the margin crops the image edges instead of shrinking the
        // image: a 100x80 source with margin 4 fills the rectangle from 4,4 to 96,76.
        new Canvas(output).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // The key carries both settings, so Picasso caches each radius and margin pair separately.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
