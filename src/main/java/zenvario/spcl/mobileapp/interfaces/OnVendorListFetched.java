/*
 * One-method callback with success flag and unparsed String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnVendorListFetched {
    void onVendorListFetched(boolean isSuccess, String response);
}
