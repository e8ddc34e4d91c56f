// Stand-in for SliderView of smarteist's Auto Image Slider (not served by any registry here): shows the
// adapter's pages one at a time in a ViewPager and, once startAutoCycle is called, moves on to the next
// page every scroll time (wrapping round) for as long as auto cycling is on.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    /** Cycles forwards; any other direction cycles backwards. */
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollMillis = 2000;
    private boolean autoCycle = true;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                int step = direction == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
                pager.setCurrentItem((pager.getCurrentItem() + step + count) % count, true);
            }
            if (autoCycle) handler.postDelayed(this, scrollMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollMillis = seconds * 1000L;
    }

    /** Off stops the cycling; with it off, startAutoCycle makes a single move. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) handler.removeCallbacks(cycle);
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
