// Stand-in for the support library's VelocityTrackerCompat (com.android.support is not served by any
// registry here; TwoWayView, built against it, needs it): the platform's own VelocityTracker methods.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
