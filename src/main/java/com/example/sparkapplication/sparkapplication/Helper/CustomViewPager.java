/*
 * A ViewPager whose swiping can be switched off and on at any time. While it is off, touches no
 * longer move it, but setCurrentItem still changes pages.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for step flows: disableScroll(true) stops swiping, so pages change only from code
 * (setCurrentItem).
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollDisabled = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        scrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled means the pager never takes a gesture away from its
        // pages, so views inside a page still get their touches.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refusing the touch here as well stops a drag that started on the pager itself.
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
