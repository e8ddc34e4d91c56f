/*
 * Collects upload fields through setters and turns them into a new JSONObject on each
 * generateJSONRequest call. Eight keys are written with put and five with putOpt. The module id,
 * name and status are only stored and read back through their getters; they are not part of the
 * JSON.
 */
package zenvario.spcl.mobileapp.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One attachment queued for upload. generateJSONRequest gives the record that is stored in the
 * offline attachment table and that GenericAsync.genericAttachmentAPI sends later: the local
 * path of the file goes under "File" (callers put the path into base64String), and the optional
 * keys are left out when unset, so that the sender falls back to its defaults.
 */
public class UploadImageModel {

    /**
     * All of these String fields start as null until their setter is called.
     */
    private String base64String, fileName, projectId, processId, processName, userId,
            attachmentDescription, departmentName, section, pointActionById, regionId, checkListId,
            moduleId, moduleName, moduleStatus;
    /**
     * Written as a nested array. Both setActionPointIdList and setActionPointLIst assign it, so
     * whichever runs last wins.
     */
    private JSONArray actionPointIdList;

    public JSONObject generateJSONRequest() {
        JSONObject json = new JSONObject();
        try {
            // Under org.json, put with a null value removes the key. Any of these eight keys left
            // unset is therefore missing from the record, just like an unset optional key, rather
            // than written as JSON null.
            json.put("File", base64String);
            json.put("FileName", fileName);
            json.put("ProjectId", projectId);
            json.put("ProcessId", processId);
            json.put("ProcessName", processName);
            json.put("UserId", userId);
            json.put("AttachmentDescription", attachmentDescription);
            json.put("DepartmentName", departmentName);
            // putOpt writes nothing when the value is null, so an unset optional field adds no
            // key.
            json.putOpt("Section", section);
            json.putOpt("PointActionById", pointActionById);
            json.putOpt("RegionId", regionId);
            json.putOpt("CheckListId", checkListId);
            json.putOpt("ActionPointIdList", actionPointIdList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setPointActionById(String pointActionById) {
        this.pointActionById = pointActionById;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public void setActionPointIdList(JSONArray actionPointIdList) {
        this.actionPointIdList = actionPointIdList;
    }

    /** The incident screens' name for the same list. */
    public void setActionPointLIst(JSONArray actionPointList) {
        this.actionPointIdList = actionPointList;
    }

    /**
     * Module id, name and status are kept for callers only; generateJSONRequest does not read
     * them.
     */
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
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
