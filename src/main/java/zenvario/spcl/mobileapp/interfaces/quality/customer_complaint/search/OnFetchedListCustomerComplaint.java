/*
 * Callback reporting a customer complaint list fetch as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.customer_complaint.search;

public interface OnFetchedListCustomerComplaint {
    void onFetchedListCustomerComplaint(boolean isFetched, String message);
}
