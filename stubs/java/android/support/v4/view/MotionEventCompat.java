// Stand-in for the support library's MotionEventCompat (com.android.support is not served by any registry
// here; TwoWayView, built against it, needs it): the platform's own MotionEvent methods.
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    public static float getX(MotionEvent event, int pointerIndex) { return event.getX(pointerIndex); }

    public static float getY(MotionEvent event, int pointerIndex) { return event.getY(pointerIndex); }

    public static int getPointerId(MotionEvent event, int pointerIndex) { return event.getPointerId(pointerIndex); }

    public static int findPointerIndex(MotionEvent event, int pointerId) { return event.findPointerIndex(pointerId); }
}
