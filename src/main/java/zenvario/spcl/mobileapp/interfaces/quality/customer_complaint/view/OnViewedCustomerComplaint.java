/*
 * Callback reporting a customer complaint view load as a fetched flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.customer_complaint.view;

public interface OnViewedCustomerComplaint {
    void onViewedCustomerComplaint(boolean isFetched, String message);
}
