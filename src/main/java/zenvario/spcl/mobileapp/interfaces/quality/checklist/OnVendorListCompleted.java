/*
 * Callback reporting the checklist vendor-list load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.checklist;

public interface OnVendorListCompleted {
    void onVendorListCompleted(boolean isFetched, String message);
}
