// Stand-in for StepView by shuhart (not served by any registry here): a row of numbered step circles
// joined by lines, each with its label below; steps before the current one are drawn done (with a
// tick), the current one selected, the later ones plain. Settings go through getState()...commit().
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, reads none of its own XML attributes, and the circle radius and all
 * text sizes are fixed at 14dp instead of being set through State.
 */
public class StepView extends View {
    private static final int ANIMATION_LINE = 0, ANIMATION_CIRCLE = 1, ANIMATION_ALL = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final State state = new State();
    private int count, current;
    private float progress = 1f;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public State getState() {
        return state;
    }

    /** Makes the given step the current one, growing its circle and/or line in if animate is set and the state asks for it. */
    public void go(int step, boolean animate) {
        if (step < 0 || step >= count || step == current) return;
        current = step;
        if (animate && state.animationType >= ANIMATION_LINE && state.animationType <= ANIMATION_ALL) {
            ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(state.animationDuration);
            a.addUpdateListener(v -> {
                progress = (float) v.getAnimatedValue();
                invalidate();
            });
            a.start();
        } else {
            progress = 1f;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is computed from the fixed sizes, not from the labels: a 28dp circle, an 8dp gap
        // and one 14dp line at 1.3 spacing give 54.2dp plus padding.
        int h = (int) (getPaddingTop() + getPaddingBottom() + 28 * dp + 8 * dp + 14 * dp * 1.3f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        State s = state;
        float r = 14 * dp, cy = getPaddingTop() + r;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * dp);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            boolean done = i < current, selected = i == current;
            if (i > 0) {
                float from = cx - cell + r, to = cx - r;
                paint.setColor(i <= current ? s.doneStepLineColor : Color.LTGRAY);
                boolean growLine = selected && (s.animationType == ANIMATION_LINE || s.animationType == ANIMATION_ALL);
                canvas.drawLine(from, cy, growLine ? from + (to - from) * progress : to, cy, paint);
            }
            boolean growCircle = selected && (s.animationType == ANIMATION_CIRCLE || s.animationType == ANIMATION_ALL);
            if (done || selected || s.nextStepCircleEnabled) {
                paint.setColor(done ? s.doneCircleColor : selected ? s.selectedCircleColor : s.nextStepCircleColor);
                canvas.drawCircle(cx, cy, growCircle ? r * progress : r, paint);
            }
            paint.setTextSize(14 * dp);
            if (done) {
                paint.setColor(s.doneStepMarkColor);
                canvas.drawLine(cx - r / 2.5f, cy, cx - r / 8f, cy + r / 3f, paint);
                canvas.drawLine(cx - r / 8f, cy + r / 3f, cx + r / 2.5f, cy - r / 3f, paint);
            } else {
                paint.setColor(selected || s.nextStepCircleEnabled ? Color.WHITE : Color.GRAY);
                canvas.drawText(String.valueOf(i + 1), cx, cy + paint.getTextSize() / 3f, paint);
            }
            if (i < s.steps.size()) {
                // Selected and later labels get fixed black and gray here, where the library's
                // State also sets their colours.
                paint.setColor(done ? s.doneTextColor : selected ? Color.BLACK : Color.GRAY);
                canvas.drawText(s.steps.get(i), cx, cy + r + 8 * dp + paint.getTextSize(), paint);
            }
        }
    }

    /** The settings of a StepView; commit() shows them, starting again at the first step. */
    public class State {
        private List<String> steps = new ArrayList<>();
        private int stepsNumber, animationType = 3, animationDuration = 300;
        private int selectedCircleColor = Color.rgb(0x3F, 0x51, 0xB5), nextStepCircleColor = Color.LTGRAY;
        private int doneCircleColor = selectedCircleColor, doneStepMarkColor = Color.WHITE;
        private int doneStepLineColor = selectedCircleColor, doneTextColor = Color.BLACK;
        private boolean nextStepCircleEnabled;

        /** 0 grows the line to the new step, 1 its circle, 2 both; anything else none. */
        public State animationType(int type) { animationType = type; return this; }
        public State steps(List<String> labels) { steps = new ArrayList<>(labels); return this; }
        /** The number of steps when no labels are given. */
        public State stepsNumber(int n) { stepsNumber = n; return this; }
        public State selectedCircleColor(int c) { selectedCircleColor = c; return this; }
        public State nextStepCircleEnabled(boolean on) { nextStepCircleEnabled = on; return this; }
        public State nextStepCircleColor(int c) { nextStepCircleColor = c; return this; }
        public State doneCircleColor(int c) { doneCircleColor = c; return this; }
        public State doneStepMarkColor(int c) { doneStepMarkColor = c; return this; }
        public State doneStepLineColor(int c) { doneStepLineColor = c; return this; }
        public State doneTextColor(int c) { doneTextColor = c; return this; }
        public State animationDuration(int millis) { animationDuration = millis; return this; }

        public void commit() {
            count = steps.isEmpty() ? stepsNumber : steps.size();
            current = 0;
            progress = 1f;
            requestLayout();
            invalidate();
        }
    }
}
