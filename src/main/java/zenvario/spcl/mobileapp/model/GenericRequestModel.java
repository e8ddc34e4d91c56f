/*
 * Describes one request stored for later sending: a GUID, a primary key, the request type and URL,
 * the JSON body as text, the module id, name and status, and attachment data with a mapping id and
 * an observation GUID. It has no behavior beyond getters and setters, so any consistency between
 * fields is up to the callers.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class GenericRequestModel {

    private String guid;
    /**
     * An int, so it reads 0 until setPrimaryKeyID is called.
     */
    private int primaryKeyID;
    private String requestType;
    private String requestURL;
    private String jsonRequest;
    private String moduleID;
    private String moduleName;
    private String moduleStatus;
    /**
     * Set independently of the attachment list. The list setter does not update it, so the count
     * and the list size can differ unless the caller keeps them equal.
     */
    private int noOfAttachments;
    /**
     * The setter stores the given list reference, so later changes to that list show through the
     * getter. It is null until set.
     */
    private ArrayList<GenericAttachmentRequestModel> genericAttachmentRequestModelArrayList;
    private String mappingID;
    /**
     * A String despite the boolean-style accessor isImageFile(), so callers must compare its text
     * rather than use it as a condition.
     */
    private String isImageFile;

    private String observationGUID;

    public String getObservationGUID() {
        return observationGUID;
    }

    public void setObservationGUID(String observationGUID) {
        this.observationGUID = observationGUID;
    }

    public String isImageFile() {
        return isImageFile;
    }

    public void setImageFile(String imageFile) {
        isImageFile = imageFile;
    }

    public String getMappingID() {
        return mappingID;
    }

    public void setMappingID(String mappingID) {
        this.mappingID = mappingID;
    }

    public ArrayList<GenericAttachmentRequestModel> getGenericAttachmentRequestModelArrayList() {
        return genericAttachmentRequestModelArrayList;
    }

    public void setGenericAttachmentRequestModelArrayList(ArrayList<GenericAttachmentRequestModel> genericAttachmentRequestModelArrayList) {
        this.genericAttachmentRequestModelArrayList = genericAttachmentRequestModelArrayList;
    }

    public int getNoOfAttachments() {
        return noOfAttachments;
    }

    public void setNoOfAttachments(int noOfAttachments) {
        this.noOfAttachments = noOfAttachments;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid=guid;
    }

    public int getPrimaryKeyID() {
        return primaryKeyID;
    }

    public void setPrimaryKeyID(int primaryKeyID) {
        this.primaryKeyID = primaryKeyID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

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
}
