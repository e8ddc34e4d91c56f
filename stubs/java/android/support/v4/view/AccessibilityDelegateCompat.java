// Stand-in for the support library's AccessibilityDelegateCompat (com.android.support is not served by
// any registry here; TwoWayView, built against it, needs it): by default each call does what the
// platform's default delegate does.
package android.support.v4.view;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityDelegateCompat {
    private final View.AccessibilityDelegate platform = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        platform.onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo) info.getInfo());
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return platform.performAccessibilityAction(host, action, args);
    }
}
