package zenvario.spcl.mobileapp.model.quality.customer_complaint;

public class CustomerComplaintType {
}
