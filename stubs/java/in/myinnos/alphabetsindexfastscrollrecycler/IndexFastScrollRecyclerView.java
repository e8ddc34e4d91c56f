// Stand-in for AlphabetIndex-Fast-Scroll-RecyclerView by myinnos (not served by any registry here): a
// RecyclerView with an index bar along its right edge listing the sections of its adapter (a
// SectionIndexer); touching a section scrolls to the row that getPositionForSection gives and shows
// the section large in the middle. Sizes are in dp, the text size in sp.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp, sp;
    private float textSize = 12, cornerRadius = 5, alpha = 0.6f, margin = 5, width = 20, strokeWidth = 2;
    private int previewPadding = 5, textColor = Color.WHITE, barColor = Color.BLACK;
    private int highlightColor = Color.BLACK, strokeColor = Color.BLACK;
    private boolean barVisible = true, highlightVisible, strokeVisible, previewVisible = true, indexing;
    private int currentSection = -1;

    /**
     * The AttributeSet goes only to RecyclerView here, so index-bar settings written as custom
     * attributes in a layout have no effect in this stub and the defaults above stay until a
     * setter is called, unlike the library, which reads those attributes when the view is
     * inflated.
     */
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        sp = getResources().getDisplayMetrics().scaledDensity;
    }

    public void setIndexTextSize(int size) { textSize = size; invalidate(); }
    public void setIndexBarTextColor(String color) { textColor = Color.parseColor(color); invalidate(); }
    public void setIndexBarColor(String color) { barColor = Color.parseColor(color); invalidate(); }
    public void setIndexBarCornerRadius(int radius) { cornerRadius = radius; invalidate(); }
    /** Opacity of the bar's background, 0 to 1. */
    public void setIndexBarTransparentValue(float value) { alpha = value; invalidate(); }
    public void setIndexbarMargin(float value) { margin = value; invalidate(); }
    public void setIndexbarWidth(float value) { width = value; invalidate(); }
    public void setPreviewPadding(int padding) { previewPadding = padding; invalidate(); }
    public void setIndexBarVisibility(boolean shown) { barVisible = shown; invalidate(); }
    /** Colour of the section being touched, while highlighting is on. */
    public void setIndexbarHighLightTextColor(String color) { highlightColor = Color.parseColor(color); invalidate(); }
    public void setIndexBarHighLightTextVisibility(boolean shown) { highlightVisible = shown; invalidate(); }
    public void setIndexBarStrokeVisibility(boolean shown) { strokeVisible = shown; invalidate(); }
    public void setIndexBarStrokeWidth(int width) { strokeWidth = width; invalidate(); }
    public void setIndexBarStrokeColor(String color) { strokeColor = Color.parseColor(color); invalidate(); }
    public void setPreviewVisibility(boolean shown) { previewVisible = shown; invalidate(); }

    private Object[] sections() {
        Object[] s = getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
        return s == null ? new Object[0] : s;
    }

    private RectF barRect() {
        float m = margin * dp;
        return new RectF(getWidth() - m - width * dp, m, getWidth() - m, getHeight() - m);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!barVisible || sections.length == 0) return;
        RectF bar = barRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawRoundRect(bar, cornerRadius * dp, cornerRadius * dp, paint);
        if (strokeVisible) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth * dp);
            canvas.drawRoundRect(bar, cornerRadius * dp, cornerRadius * dp, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setTextSize(textSize * sp);
        paint.setTextAlign(Paint.Align.CENTER);
        float cell = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(highlightVisible && indexing && i == currentSection ? highlightColor : textColor);
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + cell * i + (cell + paint.getTextSize()) / 2f - paint.descent() / 2f, paint);
        }
        if (previewVisible && indexing && currentSection >= 0 && currentSection < sections.length) {
            String text = String.valueOf(sections[currentSection]);
            paint.setTextSize(50 * sp);
            float pad = previewPadding * dp, size = Math.max(paint.measureText(text), paint.getTextSize()) + 2 * pad;
            RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
            paint.setColor(Color.BLACK);
            paint.setAlpha(96);
            canvas.drawRoundRect(box, 5 * dp, 5 * dp, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, box.centerX(), box.centerY() - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onBar(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(e)) indexing = true;
        if (!indexing) return super.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            indexing = false;
        } else {
            Object[] sections = sections();
            RectF bar = barRect();
            int section = (int) ((e.getY() - bar.top) / (bar.height() / sections.length));
            currentSection = Math.max(0, Math.min(sections.length - 1, section));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(currentSection);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        invalidate();
        return true;
    }

    private boolean onBar(MotionEvent e) {
        return barVisible && e.getActionMasked() == MotionEvent.ACTION_DOWN && sections().length > 0
                && barRect().contains(e.getX(), e.getY());
    }
}
