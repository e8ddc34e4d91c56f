/*
 * Holds one child entry of a checklist as three mutable strings with plain getters and setters;
 * nothing is validated, and every field starts null until its setter runs.
 */
package zenvario.spcl.mobileapp.model;

public class V_ChecklistChildItemModel {

    private String childItemQuestionID;
    private String childItemQuestionName;
    /**
     * Kept apart from childItemQuestionID; setting one never changes the other.
     */
    private String childQuestionID;

    public String getChildQuestionID() {
        return childQuestionID;
    }

    public void setChildQuestionID(String childQuestionID) {
        this.childQuestionID = childQuestionID;
    }

    public String getChildItemQuestionID() {
        return childItemQuestionID;
    }

    public void setChildItemQuestionID(String childItemQuestionID) {
        this.childItemQuestionID = childItemQuestionID;
    }

    public String getChildItemQuestionName() {
        return childItemQuestionName;
    }

    public void setChildItemQuestionName(String childItemQuestionName) {
        this.childItemQuestionName = childItemQuestionName;
    }
}
