/*
 * Pairs a checklist id with its details text as two strings, both null until set. The accessors
 * are plain and add no checks.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Additional_Details {
    private String checklistID;
    private String checklistDetails;

    public String getChecklistID() {
        return checklistID;
    }

    public void setChecklistID(String checklistID) {
        this.checklistID = checklistID;
    }

    public String getChecklistDetails() {
        return checklistDetails;
    }

    public void setChecklistDetails(String checklistDetails) {
        this.checklistDetails = checklistDetails;
    }
}
