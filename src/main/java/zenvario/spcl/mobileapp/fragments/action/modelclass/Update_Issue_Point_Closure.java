/*
 * Holds the fields of an action or issue point's closure, forward, reopen or audit request, and
 * turns them into JSON request bodies. Callers fill the object through its setters, then pass it
 * to request_Update or request_Audit_remark. Both builders read the argument's values and send
 * empty strings as JSON null. They split the comma-separated ID strings into JSON arrays and
 * attach a SessionData object that carries Constants.USER_ID. Neither builder throws: on any
 * exception each prints the stack trace and returns null, so callers must check the result before
 * sending it.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Can be passed between components both as Serializable and as Parcelable. The JSON form comes
 * only from the two request methods near the end, not from the serialization mechanisms.
 */
public class Update_Issue_Point_Closure implements Serializable, Parcelable
{
    /**
     * Sent under the key "ActionPointId". A null or empty value goes out as JSON null rather than
     * being left out.
     */
    private String ActionPointId;
    private String ActionMeetingId;
    /**
     * Primitive flags default to false, so an unset flag is always sent as false and never as null
     * or a missing key.
     */
    private boolean IsResolvedPoint;
    private boolean IsReopen;
    private boolean IsForwardPoint;
    private boolean IsWronglyAssignedPoint;
    private String ResolutionNotes;
    private String Reason;
    private String ImmediateCorrection;
    private String RootCasue;
    private String CorrectiveAction;
    private String ResolutionDate;
    private String ResolutionTime;
    /**
     * Sent as "IsSPCPLEmployee". Like the other primitive flags, it is always present in the body.
     */
    private boolean IsSPCPLEmployee;
    private String ActionBy;
    private String ActionByName;
    private String ActionByEmail;
    /**
     * Sent as one string under "ActionPointIds", unlike the four *IdsArray fields, which are split
     * into arrays.
     */
    private String ActionPointIds;
    /**
     * Sent under the capitalised key "LevelId". Empty becomes JSON null.
     */
    private String levelId;
    /**
     * This and the next three fields hold comma-separated ID strings such as "3,5". The request
     * builders turn each one into a JSON array with a different rule for the empty case.
     */
    private String VerticalIdsArray;
    private String ProjectIdsArray;
    private String RegionIdsArray;
    private String FunctionIdsArray;
    /**
     * The request builders do not read this field. SessionData.UserId is filled from
     * Constants.USER_ID instead.
     */
    private String UserId;
    private boolean IsCallingFromMeeting;
    /**
     * The level and cascading selection lists are reachable only through their accessors. Each
     * setter stores the caller's list reference itself, so later changes to that list show through
     * this object.
     */
    private ArrayList<Level_Data> listLevels;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuctions;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Regions;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions;
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals;
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals;
    /**
     * The attachment lists are held by reference, as set by their setters.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachment;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachments;
    /**
     * request_Update puts this value raw as "AnalysedRootCauseId", with no empty check. With
     * org.json a null value removes the key, and an empty string is sent as "".
     */
    private String RootCauseId;
    /**
     * Sent raw as "AnalysedRootCauseDescription" by request_Update, so null leaves the key out and
     * "" is sent as an empty string.
     */
    private String otherRootCause;
    /**
     * ApproveStatusBP and the two BestPracticeLevel fields are sent by both builders, with empty
     * mapped to JSON null.
     */
    private String ApproveStatusBP;
    private String BestPracticeLevelId;
    private String BestPracticeLevel;
    private String Remark;
    /**
     * Boxed Boolean, so three states exist: true, false and null. In request_Audit_remark a null
     * value leaves the "IsApprove" key out of the body instead of sending false.
     */
    private Boolean IsApprove;

    /**
     * Leaves every String, Boolean and list null and every boolean false until setters are called.
     */
    public Update_Issue_Point_Closure()
    {
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the boxed value unchanged. Assigning a null result to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getApprove() {
        return IsApprove;
    }

    public void setApprove(Boolean approve) {
        IsApprove = approve;
    }

    public String getRootCauseId() {
        return RootCauseId;
    }

    public void setRootCauseId(String rootCauseId) {
        RootCauseId = rootCauseId;
    }

    public String getOtherRootCause() {
        return otherRootCause;
    }

    public void setOtherRootCause(String otherRootCause) {
        this.otherRootCause = otherRootCause;
    }

    public String getApproveStatusBP() {
        return ApproveStatusBP;
    }

    public void setApproveStatusBP(String approveStatusBP) {
        ApproveStatusBP = approveStatusBP;
    }

    public String getBestPracticeLevelId() {
        return BestPracticeLevelId;
    }

    public void setBestPracticeLevelId(String bestPracticeLevelId) {
        BestPracticeLevelId = bestPracticeLevelId;
    }

    public String getBestPracticeLevel() {
        return BestPracticeLevel;
    }

    public void setBestPracticeLevel(String bestPracticeLevel) {
        BestPracticeLevel = bestPracticeLevel;
    }

    public String getImmediateCorrection() {
        return ImmediateCorrection;
    }

    public void setImmediateCorrection(String immediateCorrection) {
        ImmediateCorrection = immediateCorrection;
    }

    /**
     * The value is sent under the key "RootCause" by both builders.
     */
    public String getRootCasue() {
        return RootCasue;
    }

    public void setRootCasue(String rootCasue) {
        RootCasue = rootCasue;
    }

    public String getCorrectiveAction() {
        return CorrectiveAction;
    }

    public void setCorrectiveAction(String correctiveAction) {
        CorrectiveAction = correctiveAction;
    }

    /**
     * Sent under the key "IsReopenedPoint", not "IsReopen".
     */
    public boolean isReopen() {
        return IsReopen;
    }

    public void setReopen(boolean reopen) {
        IsReopen = reopen;
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getImageAttachment() {
        return imageAttachment;
    }

    public void setImageAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachment) {
        this.imageAttachment = imageAttachment;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getDocumentAttachments() {
        return documentAttachments;
    }

    public void setDocumentAttachments(ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachments) {
        this.documentAttachments = documentAttachments;
    }

    public String getActionPointId() {
        return ActionPointId;
    }

    public void setActionPointId(String actionPointId) {
        ActionPointId = actionPointId;
    }

    public String getActionMeetingId() {
        return ActionMeetingId;
    }

    public void setActionMeetingId(String actionMeetingId) {
        ActionMeetingId = actionMeetingId;
    }

    public boolean isResolvedPoint() {
        return IsResolvedPoint;
    }

    public void setResolvedPoint(boolean resolvedPoint) {
        IsResolvedPoint = resolvedPoint;
    }

    public boolean isForwardPoint() {
        return IsForwardPoint;
    }

    public void setForwardPoint(boolean forwardPoint) {
        IsForwardPoint = forwardPoint;
    }

    public boolean isWronglyAssignedPoint() {
        return IsWronglyAssignedPoint;
    }

    public void setWronglyAssignedPoint(boolean wronglyAssignedPoint) {
        IsWronglyAssignedPoint = wronglyAssignedPoint;
    }

    public String getResolutionNotes() {
        return ResolutionNotes;
    }

    public void setResolutionNotes(String resolutionNotes) {
        ResolutionNotes = resolutionNotes;
    }

    public String getResolutionDate() {
        return ResolutionDate;
    }

    public void setResolutionDate(String resolutionDate) {
        ResolutionDate = resolutionDate;
    }

    public String getResolutionTime() {
        return ResolutionTime;
    }

    public void setResolutionTime(String resolutionTime) {
        ResolutionTime = resolutionTime;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }

    public String getActionByEmail() {
        return ActionByEmail;
    }

    public void setActionByEmail(String actionByEmail) {
        ActionByEmail = actionByEmail;
    }

    public String getVerticalIdsArray() {
        return VerticalIdsArray;
    }

    public void setVerticalIdsArray(String verticalIdsArray) {
        VerticalIdsArray = verticalIdsArray;
    }

    public String getProjectIdsArray() {
        return ProjectIdsArray;
    }

    public void setProjectIdsArray(String projectIdsArray) {
        ProjectIdsArray = projectIdsArray;
    }

    public String getRegionIdsArray() {
        return RegionIdsArray;
    }

    public void setRegionIdsArray(String regionIdsArray) {
        RegionIdsArray = regionIdsArray;
    }

    public String getFunctionIdsArray() {
        return FunctionIdsArray;
    }

    public void setFunctionIdsArray(String functionIdsArray) {
        FunctionIdsArray = functionIdsArray;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getActionPointIds() {
        return ActionPointIds;
    }

    public void setActionPointIds(String actionPointIds) {
        ActionPointIds = actionPointIds;
    }

    /**
     * Returns this instance's flag, which both builders put under "IsCallingFromMeeting".
     */
    public boolean isCallingFromMeeting() {
        return IsCallingFromMeeting;
    }

    public void setCallingFromMeeting(boolean callingFromMeeting) {
        IsCallingFromMeeting = callingFromMeeting;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public ArrayList<Level_Data> getListLevels() {
        return listLevels;
    }

    public void setListLevels(ArrayList<Level_Data> listLevels) {
        this.listLevels = listLevels;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuctions() {
        return listFuctions;
    }

    public void setListFuctions(ArrayList<Deatils_Assigment_Cascading_Model> listFuctions) {
        this.listFuctions = listFuctions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListFuction_casateds() {
        return listFuction_casateds;
    }

    public void setListFuction_casateds(ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casateds) {
        this.listFuction_casateds = listFuction_casateds;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Projects() {
        return list_Projects;
    }

    public void setList_Projects(ArrayList<Deatils_Assigment_Cascading_Model> list_Projects) {
        this.list_Projects = list_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Projects() {
        return listCascading_Projects;
    }

    public void setListCascading_Projects(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects) {
        this.listCascading_Projects = listCascading_Projects;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Regions() {
        return list_Regions;
    }

    public void setList_Regions(ArrayList<Deatils_Assigment_Cascading_Model> list_Regions) {
        this.list_Regions = list_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Regions() {
        return listCascading_Regions;
    }

    public void setListCascading_Regions(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions) {
        this.listCascading_Regions = listCascading_Regions;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getList_Verticals() {
        return list_Verticals;
    }

    public void setList_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals) {
        this.list_Verticals = list_Verticals;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getListCascading_Verticals() {
        return listCascading_Verticals;
    }

    public void setListCascading_Verticals(ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals) {
        this.listCascading_Verticals = listCascading_Verticals;
    }

    /**
     * Builds the update request body from obj. It copies the scalar fields, then the root-cause
     * pair, then the four ID arrays and SessionData. The result is a fresh JSONObject on success
     * and null on any exception.
     */
    public JSONObject request_Update(Update_Issue_Point_Closure obj)
    {
        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject();
            // One array per ID field. Each is filled by its block below and attached to the body
            // only after all four blocks have run.
            JSONArray arr_Functions = new JSONArray();
            JSONArray arr_Region = new JSONArray();
            JSONArray arr_Projects = new JSONArray();
            JSONArray arr_Verticals = new JSONArray();

            // TextUtils.isEmpty is true for both null and "". Either one becomes JSONObject.NULL,
            // so the key is present with a null value rather than dropped, as a raw null would be.
            jsonObject.put("ActionPointId", TextUtils.isEmpty(obj.getActionPointId()) ? JSONObject.NULL : obj.getActionPointId());
            jsonObject.put("ActionMeetingId", TextUtils.isEmpty(obj.getActionMeetingId()) ? JSONObject.NULL : obj.getActionMeetingId());
            // Booleans are autoboxed and always written, so the server always receives these keys.
            jsonObject.put("IsResolvedPoint", obj.isResolvedPoint());
            jsonObject.put("IsForwardPoint", obj.isForwardPoint());
            jsonObject.put("IsWronglyAssignedPoint", obj.isWronglyAssignedPoint());
            jsonObject.put("ResolutionNotes", TextUtils.isEmpty(obj.getResolutionNotes()) ? JSONObject.NULL : obj.getResolutionNotes());
            jsonObject.put("ResolutionDate", TextUtils.isEmpty(obj.getResolutionDate()) ? JSONObject.NULL : obj.getResolutionDate());
            jsonObject.put("ResolutionTime", TextUtils.isEmpty(obj.getResolutionTime()) ? JSONObject.NULL : obj.getResolutionTime());
            jsonObject.put("Reason", TextUtils.isEmpty(obj.getReason()) ? JSONObject.NULL : obj.getReason());
            jsonObject.put("IsSPCPLEmployee", obj.isSPCPLEmployee());
            jsonObject.put("ActionBy", TextUtils.isEmpty(obj.getActionBy()) ? JSONObject.NULL : obj.getActionBy());
            jsonObject.put("ActionByName", TextUtils.isEmpty(obj.getActionByName()) ? JSONObject.NULL : obj.getActionByName());
            jsonObject.put("ActionByEmail", TextUtils.isEmpty(obj.getActionByEmail()) ? JSONObject.NULL : obj.getActionByEmail());
            jsonObject.put("ActionPointIds", TextUtils.isEmpty(obj.getActionPointIds()) ? JSONObject.NULL : obj.getActionPointIds());
            jsonObject.put("LevelId", TextUtils.isEmpty(obj.getLevelId()) ? JSONObject.NULL : obj.getLevelId());

            jsonObject.put("IsCallingFromMeeting", isCallingFromMeeting());
            jsonObject.put("IsReopenedPoint", obj.isReopen());
            // Unlike the neighbouring string fields, these two values skip the isEmpty mapping, so
            // an empty string is sent as "" and a null drops the key.
            jsonObject.put("AnalysedRootCauseId", obj.getRootCauseId());
            jsonObject.put("AnalysedRootCauseDescription", obj.getOtherRootCause());
            jsonObject.put("ImmediateCorrection", TextUtils.isEmpty(obj.getImmediateCorrection()) ? JSONObject.NULL : obj.getImmediateCorrection());
            jsonObject.put("RootCause", TextUtils.isEmpty(obj.getRootCasue()) ? JSONObject.NULL : obj.getRootCasue());
            jsonObject.put("CorrectiveAction", TextUtils.isEmpty(obj.getCorrectiveAction()) ? JSONObject.NULL : obj.getCorrectiveAction());
            jsonObject.put("ApproveStatusBP", TextUtils.isEmpty(obj.getApproveStatusBP()) ? JSONObject.NULL : obj.getApproveStatusBP());
            jsonObject.put("BestPracticeLevelId", TextUtils.isEmpty(obj.getBestPracticeLevelId()) ? JSONObject.NULL : obj.getBestPracticeLevelId());
            jsonObject.put("BestPracticeLevel", TextUtils.isEmpty(obj.getBestPracticeLevel()) ? JSONObject.NULL : obj.getBestPracticeLevel());

            // SessionData carries the user from Constants.USER_ID, whatever the object's own
            // UserId field holds.
            JSONObject json_Session_Array = new JSONObject();
            json_Session_Array.put("UserId", Constants.USER_ID);

            // An empty or null FunctionIdsArray produces a one-element array holding null, i.e.
            // [null], not an empty array.
            if(TextUtils.isEmpty(obj.getFunctionIdsArray())){
                arr_Functions.put(JSONObject.NULL);
            }
            else {
                if(obj.getFunctionIdsArray().contains(",")){
                    // String.split drops trailing empty pieces but keeps leading and middle ones
                    // and does no trimming. For example, "3,5," gives ["3","5"], ",3" gives
                    // ["","3"], and "3, 5" gives ["3"," 5"]. Elements stay strings.
                    String[] array = obj.getFunctionIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Functions.put(array[i]);
                    }
                }
                else {
                    // With no comma the whole string becomes a single element, e.g. "7" gives
                    // ["7"]. The string is known to be non-empty here.
                    arr_Functions.put(TextUtils.isEmpty(obj.getFunctionIdsArray()) ? JSONObject.NULL : obj.getFunctionIdsArray());
                }
            }

            // Regions follow the same rule as functions: empty gives [null], "2,4" gives
            // ["2","4"].
            if(TextUtils.isEmpty(obj.getRegionIdsArray())){
                arr_Region.put(JSONObject.NULL);
            }
            else {
                if(obj.getRegionIdsArray().contains(",")){
                    String[] array = obj.getRegionIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Region.put(array[i]);
                    }
                }
                else {
                    arr_Region.put(TextUtils.isEmpty(obj.getRegionIdsArray()) ? JSONObject.NULL : obj.getRegionIdsArray());
                }
            }

            if(TextUtils.isEmpty(obj.getProjectIdsArray())){
                // Projects differ from the other three ID lists: empty or null yields an empty
                // array [], not [null].
                arr_Projects = new JSONArray();
            }
            else {
                // A comma-separated project string is split element by element, e.g. "10,11" gives
                // ["10","11"].
                if(obj.getProjectIdsArray().contains(",")){
                    String[] array = obj.getProjectIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Projects.put(array[i]);
                    }
                }
                else {
                    arr_Projects.put(TextUtils.isEmpty(obj.getProjectIdsArray()) ? JSONObject.NULL : obj.getProjectIdsArray());
                }
            }

            if(TextUtils.isEmpty(obj.getVerticalIdsArray())){
                // Inside this branch the string is empty, so the ternary always picks
                // JSONObject.NULL and the result is [null], as for functions and regions.
                arr_Verticals.put(TextUtils.isEmpty(obj.getVerticalIdsArray()) ? JSONObject.NULL : obj.getVerticalIdsArray());
            }
            else {
                // Vertical IDs are split on commas like the others, keeping each piece as a
                // string.
                if(obj.getVerticalIdsArray().contains(",")){
                    String[] array = obj.getVerticalIdsArray().split(",");

                    for(int i = 0; i <array.length;i++){
                        arr_Verticals.put(array[i]);
                    }
                }
                else {
                    arr_Verticals.put(TextUtils.isEmpty(obj.getVerticalIdsArray())? JSONObject.NULL : obj.getVerticalIdsArray());
                }
            }

            // Each array is put under its own key, matching the field names, and SessionData is
            // nested as an object.
            jsonObject.put("VerticalIdsArray",arr_Verticals);
            jsonObject.put("ProjectIdsArray",arr_Projects);
            jsonObject.put("RegionIdsArray",arr_Region);
            jsonObject.put("FunctionIdsArray",arr_Functions);
            jsonObject.put("SessionData",json_Session_Array);

            // Prints the finished body to standard output before it is returned.
            System.out.println(" Json Object is "+jsonObject);
        }
        catch (Exception e)
        {
            // Any exception, including a NullPointerException when obj is null, is printed and
            // swallowed. The caller sees only the null return.
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Builds the audit-remark body from obj. It uses the same scalar fields, ID-array rules and
     * SessionData as request_Update, but it sends IsApprove and Remark in place of the
     * AnalysedRootCause pair and does not print the result.
     */
    public JSONObject request_Audit_remark(Update_Issue_Point_Closure obj)
    {
        JSONObject jsonObject = null;
        try
        {
            // Body and arrays are created inside the try, so a failure at any step returns null
            // rather than a partly built object.
            jsonObject = new JSONObject();
            JSONArray arr_Functions = new JSONArray();
            JSONArray arr_Region = new JSONArray();
            JSONArray arr_Projects = new JSONArray();
            JSONArray arr_Verticals = new JSONArray();

            jsonObject.put("ActionPointId", TextUtils.isEmpty(obj.getActionPointId()) ? JSONObject.NULL : obj.getActionPointId());
            jsonObject.put("ActionMeetingId", TextUtils.isEmpty(obj.getActionMeetingId()) ? JSONObject.NULL : obj.getActionMeetingId());
            jsonObject.put("IsResolvedPoint", obj.isResolvedPoint());
            jsonObject.put("IsForwardPoint", obj.isForwardPoint());
            jsonObject.put("IsWronglyAssignedPoint", obj.isWronglyAssignedPoint());
            jsonObject.put("ResolutionNotes", TextUtils.isEmpty(obj.getResolutionNotes()) ? JSONObject.NULL : obj.getResolutionNotes());
            jsonObject.put("ResolutionDate", TextUtils.isEmpty(obj.getResolutionDate()) ? JSONObject.NULL : obj.getResolutionDate());
            jsonObject.put("ResolutionTime", TextUtils.isEmpty(obj.getResolutionTime()) ? JSONObject.NULL : obj.getResolutionTime());
            jsonObject.put("Reason", TextUtils.isEmpty(obj.getReason()) ? JSONObject.NULL : obj.getReason());
            jsonObject.put("IsSPCPLEmployee", obj.isSPCPLEmployee());
            jsonObject.put("ActionBy", TextUtils.isEmpty(obj.getActionBy()) ? JSONObject.NULL : obj.getActionBy());
            jsonObject.put("ActionByName", TextUtils.isEmpty(obj.getActionByName()) ? JSONObject.NULL : obj.getActionByName());
            jsonObject.put("ActionByEmail", TextUtils.isEmpty(obj.getActionByEmail()) ? JSONObject.NULL : obj.getActionByEmail());
            jsonObject.put("ActionPointIds", TextUtils.isEmpty(obj.getActionPointIds()) ? JSONObject.NULL : obj.getActionPointIds());
            jsonObject.put("LevelId", TextUtils.isEmpty(obj.getLevelId()) ? JSONObject.NULL : obj.getLevelId());

            // Takes the receiver's flag through isCallingFromMeeting(), as request_Update does.
            jsonObject.put("IsCallingFromMeeting", isCallingFromMeeting());
            jsonObject.put("IsReopenedPoint", obj.isReopen());
            // Reads the boxed field directly. A null IsApprove removes the key under org.json put
            // semantics, and true or false are written as booleans.
            jsonObject.put("IsApprove", obj.IsApprove);
            // Remark follows the empty-to-null rule: null or "" is sent as JSON null.
            jsonObject.put("Remark", TextUtils.isEmpty(obj.getRemark()) ? JSONObject.NULL : obj.getRemark());
            jsonObject.put("ImmediateCorrection", TextUtils.isEmpty(obj.getImmediateCorrection()) ? JSONObject.NULL : obj.getImmediateCorrection());
            jsonObject.put("RootCause", TextUtils.isEmpty(obj.getRootCasue()) ? JSONObject.NULL : obj.getRootCasue());
            jsonObject.put("CorrectiveAction", TextUtils.isEmpty(obj.getCorrectiveAction()) ? JSONObject.NULL : obj.getCorrectiveAction());
            jsonObject.put("ApproveStatusBP", TextUtils.isEmpty(obj.getApproveStatusBP()) ? JSONObject.NULL : obj.getApproveStatusBP());
            jsonObject.put("BestPracticeLevelId", TextUtils.isEmpty(obj.getBestPracticeLevelId()) ? JSONObject.NULL : obj.getBestPracticeLevelId());
            jsonObject.put("BestPracticeLevel", TextUtils.isEmpty(obj.getBestPracticeLevel()) ? JSONObject.NULL : obj.getBestPracticeLevel());

            // SessionData again carries only UserId from Constants.USER_ID.
            JSONObject json_Session_Array = new JSONObject();
            json_Session_Array.put("UserId", Constants.USER_ID);

            // Functions: empty gives [null]. "1,2" gives ["1","2"]. "1" gives ["1"].
            if(TextUtils.isEmpty(obj.getFunctionIdsArray())){
                arr_Functions.put(JSONObject.NULL);
            }
            else {
                if(obj.getFunctionIdsArray().contains(",")){
                    String[] array = obj.getFunctionIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Functions.put(array[i]);
                    }
                }
                else {
                    arr_Functions.put(TextUtils.isEmpty(obj.getFunctionIdsArray()) ? JSONObject.NULL : obj.getFunctionIdsArray());
                }
            }

            // Regions: same three cases as functions, with [null] for empty input.
            if(TextUtils.isEmpty(obj.getRegionIdsArray())){
                arr_Region.put(JSONObject.NULL);
            }
            else {
                if(obj.getRegionIdsArray().contains(",")){
                    String[] array = obj.getRegionIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Region.put(array[i]);
                    }
                }
                else {
                    arr_Region.put(TextUtils.isEmpty(obj.getRegionIdsArray()) ? JSONObject.NULL : obj.getRegionIdsArray());
                }
            }

            if(TextUtils.isEmpty(obj.getProjectIdsArray())){
                // Projects: empty gives [], matching request_Update, so the two bodies agree on
                // every ID list.
                arr_Projects = new JSONArray();
            }
            else {
                if(obj.getProjectIdsArray().contains(",")){
                    String[] array = obj.getProjectIdsArray().split(",");

                    for(int i = 0; i < array.length;i++){
                        arr_Projects.put(array[i]);
                    }
                }
                else {
                    arr_Projects.put(TextUtils.isEmpty(obj.getProjectIdsArray()) ? JSONObject.NULL : obj.getProjectIdsArray());
                }
            }

            // Verticals: empty gives [null]. Otherwise the string is split on commas or kept as
            // one element.
            if(TextUtils.isEmpty(obj.getVerticalIdsArray())){
                arr_Verticals.put(TextUtils.isEmpty(obj.getVerticalIdsArray()) ? JSONObject.NULL : obj.getVerticalIdsArray());
            }
            else {
                if(obj.getVerticalIdsArray().contains(",")){
                    String[] array = obj.getVerticalIdsArray().split(",");

                    for(int i = 0; i <array.length;i++){
                        arr_Verticals.put(array[i]);
                    }
                }
                else {
                    arr_Verticals.put(TextUtils.isEmpty(obj.getVerticalIdsArray())? JSONObject.NULL : obj.getVerticalIdsArray());
                }
            }

            // The arrays are attached under the same keys as in request_Update, so the server sees
            // the same array shapes from both builders.
            jsonObject.put("VerticalIdsArray",arr_Verticals);
            jsonObject.put("ProjectIdsArray",arr_Projects);
            jsonObject.put("RegionIdsArray",arr_Region);
            jsonObject.put("FunctionIdsArray",arr_Functions);
            jsonObject.put("SessionData",json_Session_Array);
        }
        catch (Exception e)
        {
            // Any failure prints the stack trace and returns null, so callers must test for null
            // before sending the body.
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Returning 0 declares that the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
