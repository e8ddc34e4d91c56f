/*
 * Plain holder of one complaint type's id and name, both kept as strings and null until their
 * setters run.
 */
package zenvario.spcl.mobileapp.model.quality.customer_complaint;

/**
 * One customer-complaint type from the observation lookups (table CustomerComplaintType).
 */
public class CustomerComplaintType {
    /**
     * The id stays text, so comparing two ids means comparing strings with equals.
     */
    private String complaintTypeId;
    private String complaintTypeName;

    public String getComplaintTypeId() {
        return complaintTypeId;
    }

    public void setComplaintTypeId(String complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public String getComplaintTypeName() {
        return complaintTypeName;
    }

    public void setComplaintTypeName(String complaintTypeName) {
        this.complaintTypeName = complaintTypeName;
    }
}
