// Stand-in for the support library's AccessibilityNodeInfoCompat (com.android.support is not served by
// any registry here; TwoWayView, built against it, needs it): a wrapper of the platform's node info.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(Object info) { this.info = (AccessibilityNodeInfo) info; }

    public Object getInfo() { return info; }

    public void addAction(int action) { info.addAction(action); }

    public void setSelected(boolean selected) { info.setSelected(selected); }

    public void setClickable(boolean clickable) { info.setClickable(clickable); }

    public void setLongClickable(boolean longClickable) { info.setLongClickable(longClickable); }
}
