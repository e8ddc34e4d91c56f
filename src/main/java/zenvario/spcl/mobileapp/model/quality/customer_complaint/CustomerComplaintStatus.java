/*
 * Holds one customer complaint status option as an id, a display name and a selected flag. Plain
 * getters and setters read and write each of them with no checks.
 */
package zenvario.spcl.mobileapp.model.quality.customer_complaint;

public class CustomerComplaintStatus {
    private String complaintStatusId;
    private String complaintStatusName;
    /**
     * Starts as false. Setting it on one instance does not clear it on any other, so nothing here
     * keeps a single selection.
     */
    private boolean statusSelected;

    public String getComplaintStatusId() {
        return complaintStatusId;
    }

    public void setComplaintStatusId(String complaintStatusId) {
        this.complaintStatusId = complaintStatusId;
    }

    public String getComplaintStatusName() {
        return complaintStatusName;
    }

    public void setComplaintStatusName(String complaintStatusName) {
        this.complaintStatusName = complaintStatusName;
    }

    public boolean isStatusSelected() {
        return statusSelected;
    }

    public void setStatusSelected(boolean statusSelected) {
        this.statusSelected = statusSelected;
    }
}
