/*
 * Holds one checklist member as an id and a name, plus the id and name of that member's
 * designation. All four are strings, null until set, and read through plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Member_Name_Model {

    private String checklistMemberNameID;
    private String checklistMemberName;
    /**
     * Designation id and designation name are set separately, so a caller changing one must change
     * the other to keep them matching. Nothing here checks that they match.
     */
    private String checklistMemberNameDesignationID;
    private String checklistMemberNameDesignationName;


    public String getChecklistMemberNameID() {
        return checklistMemberNameID;
    }

    public void setChecklistMemberNameID(String checklistMemberNameID) {
        this.checklistMemberNameID = checklistMemberNameID;
    }

    public String getChecklistMemberName() {
        return checklistMemberName;
    }

    public void setChecklistMemberName(String checklistMemberName) {
        this.checklistMemberName = checklistMemberName;
    }

    public String getChecklistMemberNameDesignationID() {
        return checklistMemberNameDesignationID;
    }

    public void setChecklistMemberNameDesignationID(String checklistMemberNameDesignationID) {
        this.checklistMemberNameDesignationID = checklistMemberNameDesignationID;
    }

    public String getChecklistMemberNameDesignationName() {
        return checklistMemberNameDesignationName;
    }

    public void setChecklistMemberNameDesignationName(String checklistMemberNameDesignationName) {
        this.checklistMemberNameDesignationName = checklistMemberNameDesignationName;
    }
}
