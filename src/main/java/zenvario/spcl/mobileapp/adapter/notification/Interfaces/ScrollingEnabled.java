/*
 * Callback telling a listener whether scrolling should be enabled or disabled.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

public interface ScrollingEnabled {
    void scrollEnabledOrNot(boolean isEnable);
}
