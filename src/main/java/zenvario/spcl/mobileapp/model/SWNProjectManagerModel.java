/*
 * Holds one project manager entry: id, project id, display name and module name as strings, plus
 * its own selection flag. The setters store values unchanged, and nothing links the project id to
 * any other field.
 */
package zenvario.spcl.mobileapp.model;

public class SWNProjectManagerModel {

    private String swnProjectManagerID;
    private String swnProjectManagerProjectID;
    private String swnProjectManagerName;
    private String moduleName;

    /**
     * Starts false and is read and written through isPMSelected and setPMSelected rather than
     * isSelected, so code that looks for isSelected on the other selectable models here will not
     * find this flag.
     */
    private boolean pmSelected;

    public String getSwnProjectManagerID() {
        return swnProjectManagerID;
    }

    public void setSwnProjectManagerID(String swnProjectManagerID) {
        this.swnProjectManagerID = swnProjectManagerID;
    }

    public String getSwnProjectManagerProjectID() {
        return swnProjectManagerProjectID;
    }

    public void setSwnProjectManagerProjectID(String swnProjectManagerProjectID) {
        this.swnProjectManagerProjectID = swnProjectManagerProjectID;
    }

    public String getSwnProjectManagerName() {
        return swnProjectManagerName;
    }

    public void setSwnProjectManagerName(String swnProjectManagerName) {
        this.swnProjectManagerName = swnProjectManagerName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isPMSelected() {
        return pmSelected;
    }

    public void setPMSelected(boolean pmSelected) {
        this.pmSelected = pmSelected;
    }
}
