/*
 * Callback passing an open/closed boolean and an int position.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnSelection {
    void onSelection(boolean isOpen, int position);
}
