/*
 * Callback taking a single int identifier, with no success flag or response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnMultiActionByListner {
    void onDeleteActionBy(int actionById);
}
