/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnDismiss {
    void onDismiss();
}
