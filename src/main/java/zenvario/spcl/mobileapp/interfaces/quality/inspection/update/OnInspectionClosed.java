/*
 * Callback reporting an inspection closing attempt as a closed flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.inspection.update;

public interface OnInspectionClosed {
    void onInspectionClosed(boolean isClosed, String message);
}
