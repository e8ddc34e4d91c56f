/*
 * Callback reporting a customer complaint update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.customer_complaint.update;

public interface OnUpdatedCustomerComplaint {
    void onUpdatedCustomerComplaint(boolean isUpdated, String message);
}
