/*
 * RecyclerView that hands vertical drags to a registered nested list while that list can still
 * scroll toward its top. The child is supplied through setChildRecyclerView; until then, or after
 * it is cleared with null, touches go through the stock interception logic.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerview extends RecyclerView {
    /**
     * Nested list checked on move events; null turns the special handling off.
     */
    private RecyclerView childRecyclerView;

    public ParentRecyclerview(Context context) {
        super(context);
    }

    public ParentRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        this.childRecyclerView = childRecyclerView;
    }

    /**
     * On ACTION_MOVE, returning false while the child can scroll up keeps the parent from taking
     * the drag, so the inner list scrolls first; once the child is at its top, the default logic
     * may intercept and scroll the parent.
     */
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (childRecyclerView != null && e.getAction() == MotionEvent.ACTION_MOVE)
            return childRecyclerView.canScrollVertically(-1) ? false : super.onInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

}
