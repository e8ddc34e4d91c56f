// Stand-in for the support library's ViewCompat (com.android.support is not served by any registry here;
// TwoWayView, built against it, needs it): the platform's own View methods; an accessibility delegate is
// joined to the view through a platform delegate that hands each call to it.
package android.support.v4.view;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ViewCompat {
    public static void postOnAnimation(View view, Runnable action) { view.postOnAnimation(action); }

    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }

    public static boolean hasTransientState(View view) { return view.hasTransientState(); }

    public static int getOverScrollMode(View view) { return view.getOverScrollMode(); }

    public static void setOverScrollMode(View view, int mode) { view.setOverScrollMode(mode); }

    public static int getImportantForAccessibility(View view) { return view.getImportantForAccessibility(); }

    public static void setImportantForAccessibility(View view, int mode) { view.setImportantForAccessibility(mode); }

    public static void setAccessibilityDelegate(View view, final AccessibilityDelegateCompat delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                delegate.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                return delegate.performAccessibilityAction(host, action, args);
            }
        });
    }
}
