/*
 * Describes one checklist entry: its id, name, type id, frequency name, module name and status as
 * strings, plus a selected flag. Every accessor just stores or returns its field, so a new
 * instance has null strings and selected set to false.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Name_Model {
    private String checklistNameID;
    private String checklistName;
    /**
     * This is a primitive flag, false by default. setSelected changes only this entry, so any
     * one-at-a-time selection across a list has to be done by the code holding the list.
     */
    private boolean selected;
    private String checklistTypeID;
    private String checklistFrequencyName;
    private String checklistModuleName;
    /**
     * Status is free text rather than an enum, and no value is checked when set.
     */
    private String checklistStatus;

    public String getChecklistStatus() {
        return checklistStatus;
    }

    public void setChecklistStatus(String checklistStatus) {
        this.checklistStatus = checklistStatus;
    }

    public String getChecklistModuleName() {
        return checklistModuleName;
    }

    public void setChecklistModuleName(String checklistModuleName) {
        this.checklistModuleName = checklistModuleName;
    }

    public String getChecklistTypeID() {
        return checklistTypeID;
    }

    public void setChecklistTypeID(String checklistTypeID) {
        this.checklistTypeID = checklistTypeID;
    }

    public String getChecklistFrequencyName() {
        return checklistFrequencyName;
    }

    public void setChecklistFrequencyName(String checklistFrequencyName) {
        this.checklistFrequencyName = checklistFrequencyName;
    }

    public String getChecklistNameID() {
        return checklistNameID;
    }

    public void setChecklistNameID(String checklistNameID) {
        this.checklistNameID = checklistNameID;
    }

    public String getChecklistName() {
        return checklistName;
    }

    public void setChecklistName(String checklistName) {
        this.checklistName = checklistName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
