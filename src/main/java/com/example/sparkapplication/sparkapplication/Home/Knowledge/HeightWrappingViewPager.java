/*
 * Measures a ViewPager whose height is fixed to the default display's pixel height minus 100. This
 * happens whenever the parent leaves the height open with UNSPECIFIED or AT_MOST. When the parent
 * passes an EXACTLY height, the pager measures normally with the given specs.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // When the parent doesn't fix the height, use the screen height minus 100 px.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // This first pass uses the parent's own spec. The second onMeasure call at the end
            // runs again with the fixed height, and its result is the one that stays.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();


            display.getMetrics(metrics);
            // Example: a display reporting 1920 px in heightPixels gives an exact pager height of
            // 1820 px.
            int height =  metrics.heightPixels-100;

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
