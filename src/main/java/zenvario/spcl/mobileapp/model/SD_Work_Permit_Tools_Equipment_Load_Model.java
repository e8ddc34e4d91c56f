/*
 * Pairs a tools-and-equipment id with its name as plain strings; both start null and the setters
 * store values as given, so an empty or duplicate id is accepted.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_Tools_Equipment_Load_Model {

    private String toolsEquipmentID;
    private String toolsEquipmentName;

    public String getToolsEquipmentID() {
        return toolsEquipmentID;
    }

    public void setToolsEquipmentID(String toolsEquipmentID) {
        this.toolsEquipmentID = toolsEquipmentID;
    }

    public String getToolsEquipmentName() {
        return toolsEquipmentName;
    }

    public void setToolsEquipmentName(String toolsEquipmentName) {
        this.toolsEquipmentName = toolsEquipmentName;
    }
}
