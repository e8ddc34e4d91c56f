/*
 * Mutable bean filled through setters by the screen that builds an attachment; generateJSONRequest
 * is the one place these values become a request body. The file, naming and routing fields are put
 * on every call, while section, checklist and the two action-point arrays go in only when set. The
 * module fields and display fields such as fileUrl and imageFile stay on the object and never
 * reach the JSON.
 */
package zenvario.spcl.mobileapp.model.safety.best_practices.create;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One document attachment of a screen. fileBase64 holds the local path of a picked file (or the
 * server's content); the process, project, user, department and section fields describe where an
 * upload belongs. generateJSONRequest gives the row that is queued in files_offline and later sent
 * by GenericAsync.genericAttachmentAPI, which reads File, FileName, ProjectId, ProcessId,
 * ProcessName, UserId, AttachmentDescription, DepartmentName and the optional Section,
 * PointActionById, RegionId and CheckListId.
 */
public class SD_Best_Practices_Document_Attachments_Model {
    /**
     * Plain int, so it reads 0 until setAttachmentID is called.
     */
    private int attachmentID;
    private String description;
    private String fileName;
    private String fileUrl;
    private String fileBase64;
    private boolean imageFile;
    private String GUID;

    private String processId;
    private String processName;
    private String projectId;
    private String userId;
    private String departmentName;
    private String section;
    private String checkListId;
    /**
     * Both arrays are kept by reference, so changes made to an array after it was set show up in
     * the next generateJSONRequest.
     */
    private JSONArray actionPointIdList;
    private JSONArray actionPointLIst;

    /**
     * Held for the screen only; generateJSONRequest does not read these three fields.
     */
    private String moduleId;
    private String moduleName;
    private String moduleStatus;

    /**
     * Builds a fresh object on each call. With the org.json put used here a null value removes the
     * key, so an unset fileName, projectId or other required field is left out rather than sent as
     * null.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("File", fileBase64);
            jsonObject.put("FileName", fileName);
            jsonObject.put("ProjectId", projectId);
            jsonObject.put("ProcessId", processId);
            jsonObject.put("ProcessName", processName);
            jsonObject.put("UserId", userId);
            jsonObject.put("AttachmentDescription", description);
            jsonObject.put("DepartmentName", departmentName);
            // Optional fields are added only when set; for example, with section "A" and
            // checkListId null, the body gains Section but no CheckListId key.
            if (section != null)
                jsonObject.put("Section", section);
            if (checkListId != null)
                jsonObject.put("CheckListId", checkListId);
            if (actionPointIdList != null)
                jsonObject.put("PointActionById", actionPointIdList);
            // JSON keys are case-sensitive, so the mixed-case ActionPointLIst spelling is part of
            // what the request sends.
            if (actionPointLIst != null)
                jsonObject.put("ActionPointLIst", actionPointLIst);
        } catch (JSONException e) {
            // The stack trace is printed and the partly filled object is still returned, never
            // null.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getAttachmentID() {
        return attachmentID;
    }

    public void setAttachmentID(int attachmentID) {
        this.attachmentID = attachmentID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public boolean isImageFile() {
        return imageFile;
    }

    public void setImageFile(boolean imageFile) {
        this.imageFile = imageFile;
    }

    /** GUID of the offline request the file belongs to; null for a file that has none. */
    public String getGUID() {
        return GUID;
    }

    /**
     * These routing setters have no getters; their values leave this object only through
     * generateJSONRequest.
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setCheckListId(String checkListId) {
        this.checkListId = checkListId;
    }

    public void setActionPointIdList(JSONArray actionPointIdList) {
        this.actionPointIdList = actionPointIdList;
    }

    public void setActionPointLIst(JSONArray actionPointLIst) {
        this.actionPointLIst = actionPointLIst;
    }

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
}
