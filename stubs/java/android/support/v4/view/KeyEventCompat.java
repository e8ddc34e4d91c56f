// Stand-in for the support library's KeyEventCompat (com.android.support is not served by any registry
// here; TwoWayView, built against it, needs it): the platform's own KeyEvent methods.
package android.support.v4.view;

import android.view.KeyEvent;

public final class KeyEventCompat {
    public static boolean hasNoModifiers(KeyEvent event) { return event.hasNoModifiers(); }

    public static boolean hasModifiers(KeyEvent event, int modifiers) { return event.hasModifiers(modifiers); }
}
