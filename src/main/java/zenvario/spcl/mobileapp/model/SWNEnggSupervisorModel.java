/*
 * Holds one engineering supervisor entry: an id, the id of the project it belongs to, a display
 * name and a module name, plus a selection flag. All strings start null and the setters store
 * values unchanged; no field is checked against another.
 */
package zenvario.spcl.mobileapp.model;

public class SWNEnggSupervisorModel {

    /**
     * Starts false and changes only through setSelected; each instance keeps its own flag, so
     * selecting one supervisor does not clear another.
     */
    private boolean isSelected;

    private String swnEnggSupervisorID;
    private String swnEnggSupervisorProjectID;
    private String swnEnggSupervisorName;
    private String moduleName;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSwnEnggSupervisorID() {
        return swnEnggSupervisorID;
    }

    public void setSwnEnggSupervisorID(String swnEnggSupervisorID) {
        this.swnEnggSupervisorID = swnEnggSupervisorID;
    }

    public String getSwnEnggSupervisorProjectID() {
        return swnEnggSupervisorProjectID;
    }

    public void setSwnEnggSupervisorProjectID(String swnEnggSupervisorProjectID) {
        this.swnEnggSupervisorProjectID = swnEnggSupervisorProjectID;
    }

    public String getSwnEnggSupervisorName() {
        return swnEnggSupervisorName;
    }

    public void setSwnEnggSupervisorName(String swnEnggSupervisorName) {
        this.swnEnggSupervisorName = swnEnggSupervisorName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
