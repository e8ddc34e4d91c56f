/*
 * Callback reporting a customer complaint creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.customer_complaint.create;

public interface OnCreatedCustomerComplaint {
    void onCreatedCustomerComplaint(boolean isCreated, String message);
}
