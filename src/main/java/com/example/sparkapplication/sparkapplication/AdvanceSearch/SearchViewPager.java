/*
 * A ViewPager whose swipe paging can be switched off with setPageScrollEnabled; while it is off,
 * both touch handlers return false without passing the event to ViewPager, so swipes neither
 * change pages nor are taken from child views.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class SearchViewPager extends ViewPager
{
    /**
     * Starts true, so the pager swipes normally until disabled.
     */
    private boolean isPageScrollEnabled = true;

    public SearchViewPager(@NonNull Context context)
    {
        super(context);
    }

    public SearchViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return isPageScrollEnabled ? super.onTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return isPageScrollEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    public void setPageScrollEnabled(boolean pageScrollEnabled) {
        isPageScrollEnabled = pageScrollEnabled;
    }
}
