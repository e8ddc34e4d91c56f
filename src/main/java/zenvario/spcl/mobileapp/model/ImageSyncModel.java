/*
 * Holds one queued upload entry: the serialized request, the module it belongs to by id, name and
 * status, and an int key. Each field has a plain getter and setter, and the object is serializable
 * so the entry can be passed whole.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An attachment request waiting in the local queue to be uploaded.
 */
public class ImageSyncModel implements Serializable {

    /**
     * Stored as one opaque string and returned unchanged; nothing here parses it.
     */
    private String jsonRequest;
    private String moduleID;
    private String moduleName;
    private String moduleStatus;
    /**
     * An int that defaults to 0 until set, so an entry whose key was never assigned reports 0.
     */
    private int primaryKeyID;

    public String getJsonRequest() {
        return jsonRequest;
    }

    public void setJsonRequest(String jsonRequest) {
        this.jsonRequest = jsonRequest;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleStatus(String moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public int getPrimaryKeyID() {
        return primaryKeyID;
    }

    public void setPrimaryKeyID(int primaryKeyID) {
        this.primaryKeyID = primaryKeyID;
    }
}
