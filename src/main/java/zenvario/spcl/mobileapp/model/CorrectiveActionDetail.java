/*
 * Holds one selectable corrective action: department, name, id and a filter id as strings, plus a
 * selection flag. Every string is null until set, and no method ties the fields together.
 */
package zenvario.spcl.mobileapp.model;

public class CorrectiveActionDetail {
    private String department;
    private String correctiveActionName;
    private String correctiveActionID;
    /**
     * Defaults to false. Its accessors, setCorrectiveActionSelected and
     * isCorrectiveActionSelected, follow the bean naming for a boolean property called
     * correctiveActionSelected.
     */
    private boolean isCorrectiveActionSelected;
    /**
     * Capitalised field, so setFilterId can assign it without "this." because the parameter name
     * differs in case.
     */
    private String FilterId;

    public String getFilterId() {
        return FilterId;
    }

    public void setFilterId(String filterId) {
        FilterId = filterId;
    }

    public void setCorrectiveActionSelected(boolean correctiveActionSelected) {
        isCorrectiveActionSelected = correctiveActionSelected;
    }

    public boolean isCorrectiveActionSelected() {
        return isCorrectiveActionSelected;
    }

    public String getCorrectiveActionID() {
        return correctiveActionID;
    }

    public void setCorrectiveActionID(String correctiveActionID) {
        this.correctiveActionID = correctiveActionID;
    }

    public String getCorrectiveActionName() {
        return correctiveActionName;
    }

    public void setCorrectiveActionName(String correctiveActionName) {
        this.correctiveActionName = correctiveActionName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
