/*
 * Empty class that carries no data or behaviour.
 */
package zenvario.spcl.mobileapp.model.quality.customer_complaint.view;

public class CustomerComplaintModel {
}
