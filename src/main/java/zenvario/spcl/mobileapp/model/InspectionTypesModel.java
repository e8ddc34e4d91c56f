/*
 * Describes one inspection type with its ID, name, frequency, department, inspector and module
 * name, plus two independent boolean flags. All access goes through plain getters and setters with
 * no validation or side effects.
 */
package zenvario.spcl.mobileapp.model;

public class InspectionTypesModel {

    private String typeID;
    private String typeName;
    private String typeFrequency;
    private String departmentName;
    /**
     * typeSelected and isCheck are separate flags that both default to false; setting one never
     * changes the other.
     */
    private boolean typeSelected;
    /**
     * Because the field is named isCheck, its getter is isCheck() and its setter is setCheck, so
     * bean-style tools see a property called "check".
     */
    private boolean isCheck;
    /**
     * Name spelled as it stands; its getter and setter use the same spelling, so any code that
     * looks the property up by name must match it.
     */
    private String insepctionBy;
    private String moduleName;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getInsepctionBy() {
        return insepctionBy;
    }

    public void setInsepctionBy(String insepctionBy) {
        this.insepctionBy = insepctionBy;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeFrequency() {
        return typeFrequency;
    }

    public void setTypeFrequency(String typeFrequency) {
        this.typeFrequency = typeFrequency;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isTypeSelected() {
        return typeSelected;
    }

    public void setTypeSelected(boolean typeSelected) {
        this.typeSelected = typeSelected;
    }
}
