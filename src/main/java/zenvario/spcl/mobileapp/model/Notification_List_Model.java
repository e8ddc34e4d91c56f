/*
 * Plain holder for one notification row: string ids, a department name, an action, a message and a
 * user id, plus three flags for read state and redirection. Every accessor just stores or returns
 * its field, with no checks. Any link between the action, the module id and the redirect flags is
 * decided by the code that fills and reads these objects.
 */
package zenvario.spcl.mobileapp.model;

public class Notification_List_Model {
    private String InspectionId;
    private String ModuleId;
    private String DepartmentName;
    /**
     * notf_id, like the other ids here, is kept as a String, so callers that need a number must
     * parse it themselves.
     */
    private String notf_id;
    private String action;
    private String msg;
    private String UserId;
    /**
     * The three flags are primitive booleans, so an entry that never has them set reads as unread
     * with both redirections off.
     */
    private boolean IsRead;
    private boolean IsAllowedRedirect;
    private boolean IsObservationRedirectionNeeded;

    public boolean isAllowedRedirect() {
        return IsAllowedRedirect;
    }

    public void setAllowedRedirect(boolean allowedRedirect) {
        IsAllowedRedirect = allowedRedirect;
    }
    public boolean isObservationRedirectionNeeded() {
        return IsObservationRedirectionNeeded;
    }

    public void setObservationRedirectionNeeded(boolean observationRedirectionNeeded) {
        IsObservationRedirectionNeeded = observationRedirectionNeeded;
    }
    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(String inspectionId) {
        InspectionId = inspectionId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    public String getNotf_id() {
        return notf_id;
    }

    public void setNotf_id(String notf_id) {
        this.notf_id = notf_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
