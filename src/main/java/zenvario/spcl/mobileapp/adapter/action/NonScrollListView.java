/*
 * A ListView that measures itself to the full height of all its rows, so a scrolling parent, not
 * the list, does the scrolling.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large height so every row is laid out and the list never scrolls itself
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
                                                     MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps that full height on later
        // layouts. It needs layout params to exist, meaning the view has been given a parent.
        params.height = getMeasuredHeight();
    }
}
