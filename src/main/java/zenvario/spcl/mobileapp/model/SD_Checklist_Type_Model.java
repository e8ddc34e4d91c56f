/*
 * Holds one checklist type as three mutable String properties, its id, display name and module
 * name, each with a getter and setter. It implements Serializable, so it can be written with Java
 * object serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A checklist type of the cached lookups and the module it belongs to.
 */
public class SD_Checklist_Type_Model implements Serializable {

    /**
     * Kept as a String; nothing here checks or parses it.
     */
    private String checklistTypeID;
    private String checklistTypeName;
    private String moduleName;

    public String getChecklistTypeID() {
        return checklistTypeID;
    }

    public void setChecklistTypeID(String checklistTypeID) {
        this.checklistTypeID = checklistTypeID;
    }

    public String getChecklistTypeName() {
        return checklistTypeName;
    }

    public void setChecklistTypeName(String checklistTypeName) {
        this.checklistTypeName = checklistTypeName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
