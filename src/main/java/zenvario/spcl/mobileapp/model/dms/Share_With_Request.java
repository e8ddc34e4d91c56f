/*
 * Holds the settings for sharing documents and turns them into a JSON request body through four
 * builders. Each builder serves one kind of share: named users, user groups, an external email
 * address, or a mass share across functions, positions, projects, regions and verticals. Each
 * writes a DMSDocumentShare object with the same fifteen keys, fills only the keys its kind uses,
 * and sends the rest as empty arrays or JSON null. A sessionDto object carrying Constants.USER_ID
 * sits beside it. The builders read values from their parameter rather than from this, and they
 * only return the JSONObject; nothing is sent from here.
 */
package zenvario.spcl.mobileapp.model.dms;

import zenvario.spcl.mobileapp.util.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class Share_With_Request {
    /**
     * The JSONArray fields are handed to the builders as they are, with no copying or checks, so
     * their element type and format are whatever the caller put in.
     */
    private JSONArray DocumentIds;
    private String documentCreatorName;
    private String AccessType;
    private String EmailSalutation;
    private String ExternalPartyEmailId;
    private JSONArray FunctionIds;
    private String levelId;
    private String levelName;
    private String LinkExpiryPeriod;
    private JSONArray PositionIds;
    private JSONArray ProjectIds;
    private JSONArray RegionIds;
    private String ShareToId;
    private JSONArray UserGroupId;
    private JSONArray UserId;
    private JSONArray verticalIds;


    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getShareToId() {
        return ShareToId;
    }

    public void setShareToId(String shareToId) {
        ShareToId = shareToId;
    }

    public JSONArray getUserId() {
        return UserId;
    }

    public void setUserId(JSONArray userId) {
        UserId = userId;
    }

    public JSONArray getUserGroupId() {
        return UserGroupId;
    }

    public void setUserGroupId(JSONArray userGroupId) {
        UserGroupId = userGroupId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public JSONArray getVerticalIds() {
        return verticalIds;
    }

    public void setVerticalIds(JSONArray verticalIds) {
        this.verticalIds = verticalIds;
    }

    public JSONArray getRegionIds() {
        return RegionIds;
    }

    public void setRegionIds(JSONArray regionIds) {
        RegionIds = regionIds;
    }

    public JSONArray getProjectIds() {
        return ProjectIds;
    }

    public void setProjectIds(JSONArray projectIds) {
        ProjectIds = projectIds;
    }

    public JSONArray getFunctionIds() {
        return FunctionIds;
    }

    public void setFunctionIds(JSONArray functionIds) {
        FunctionIds = functionIds;
    }

    public JSONArray getPositionIds() {
        return PositionIds;
    }

    public void setPositionIds(JSONArray positionIds) {
        PositionIds = positionIds;
    }

    public String getLinkExpiryPeriod() {
        return LinkExpiryPeriod;
    }

    public void setLinkExpiryPeriod(String linkExpiryPeriod) {
        LinkExpiryPeriod = linkExpiryPeriod;
    }

    public String getExternalPartyEmailId() {
        return ExternalPartyEmailId;
    }

    public void setExternalPartyEmailId(String externalPartyEmailId) {
        ExternalPartyEmailId = externalPartyEmailId;
    }

    public String getAccessType() {
        return AccessType;
    }

    public void setAccessType(String accessType) {
        AccessType = accessType;
    }

    public JSONArray getDocumentIds() {
        return DocumentIds;
    }

    public void setDocumentIds(JSONArray documentIds) {
        DocumentIds = documentIds;
    }

    public String getEmailSalutation() {
        return EmailSalutation;
    }

    public void setEmailSalutation(String emailSalutation) {
        EmailSalutation = emailSalutation;
    }

    public String getDocumentCreatorName() {
        return documentCreatorName;
    }

    public void setDocumentCreatorName(String documentCreatorName) {
        this.documentCreatorName = documentCreatorName;
    }

    /**
     * Builds the payload for sharing with individual users. AccessType, DocumentIds, ShareToId and
     * UserId come from objShareRequest. Every other list key gets a fresh empty JSONArray, and the
     * remaining scalar keys get JSONObject.NULL so they appear as explicit nulls.
     */
    public JSONObject USER_Request(Share_With_Request objShareRequest) {

        JSONObject jsonRootObj = new JSONObject();
        JSONObject jsonShare_with = new JSONObject();
        JSONObject jsonSession_Data = new JSONObject();

        try {
            // AccessType is read straight from the argument's private field, which Java allows
            // inside the same class. The other values go through getters, with the same result.
            jsonShare_with.put("AccessType", objShareRequest.AccessType);
            jsonShare_with.put("documentCreatorName", JSONObject.NULL);
            // If a getter returns null here, org.json's put removes the key instead of writing
            // null. DocumentIds, ShareToId or UserId can therefore be missing from the output,
            // while the JSONObject.NULL keys always appear.
            jsonShare_with.put("DocumentIds", objShareRequest.getDocumentIds());
            jsonShare_with.put("EmailSalutation", JSONObject.NULL);
            jsonShare_with.put("ExternalPartyEmailId", JSONObject.NULL);
            jsonShare_with.put("FunctionIds", new JSONArray());
            jsonShare_with.put("levelId", JSONObject.NULL);
            jsonShare_with.put("LinkExpiryPeriod", JSONObject.NULL);
            jsonShare_with.put("PositionIds", new JSONArray());
            jsonShare_with.put("ProjectIds", new JSONArray());
            jsonShare_with.put("RegionIds", new JSONArray());
            jsonShare_with.put("ShareToId", objShareRequest.getShareToId());
            jsonShare_with.put("UserGroupId", new JSONArray());
            jsonShare_with.put("UserId", objShareRequest.getUserId());
            jsonShare_with.put("verticalIds", new JSONArray());
            // sessionDto.UserId is filled from Constants.USER_ID and is independent of the UserId
            // array in the share object. Both keys are named UserId but live in different objects.
            jsonSession_Data.put("UserId", Constants.USER_ID);
            // The two top-level keys are added last, so if any earlier put throws, the catch below
            // returns a root with neither key.
            jsonRootObj.put("DMSDocumentShare", jsonShare_with);
            jsonRootObj.put("sessionDto", jsonSession_Data);
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonRootObj;
    }

    /**
     * Same shape as USER_Request, except that UserGroupId is taken from objShareRequest and UserId
     * is sent as an empty array. Every other key matches USER_Request.
     */
    public JSONObject GROUP_Request(Share_With_Request objShareRequest) {

        JSONObject jsonRootObj = new JSONObject();
        JSONObject jsonShare_with = new JSONObject();
        JSONObject jsonSession_Data = new JSONObject();

        try {
            jsonShare_with.put("AccessType", objShareRequest.AccessType);
            jsonShare_with.put("documentCreatorName", JSONObject.NULL);
            jsonShare_with.put("DocumentIds", objShareRequest.getDocumentIds());
            jsonShare_with.put("EmailSalutation", JSONObject.NULL);
            jsonShare_with.put("ExternalPartyEmailId", JSONObject.NULL);
            jsonShare_with.put("FunctionIds", new JSONArray());
            jsonShare_with.put("levelId", JSONObject.NULL);
            jsonShare_with.put("LinkExpiryPeriod", JSONObject.NULL);
            jsonShare_with.put("PositionIds", new JSONArray());
            jsonShare_with.put("ProjectIds", new JSONArray());
            jsonShare_with.put("RegionIds", new JSONArray());
            jsonShare_with.put("ShareToId", objShareRequest.getShareToId());
            jsonShare_with.put("UserGroupId", objShareRequest.getUserGroupId());
            jsonShare_with.put("UserId", new JSONArray());
            jsonShare_with.put("verticalIds", new JSONArray());

            jsonSession_Data.put("UserId", Constants.USER_ID);

            jsonRootObj.put("DMSDocumentShare", jsonShare_with);
            jsonRootObj.put("sessionDto", jsonSession_Data);
            // Prints the finished payload to standard output once both top-level keys are in
            // place. Nothing is printed if an earlier put fails.
            System.out.println("Request Group "+jsonRootObj.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonRootObj;
    }

    /**
     * Sends ExternalPartyEmailId and LinkExpiryPeriod from objShareRequest alongside AccessType,
     * DocumentIds and ShareToId, and sends UserId and UserGroupId as empty arrays. For example,
     * with an email set and LinkExpiryPeriod left null, the payload contains ExternalPartyEmailId
     * but has no LinkExpiryPeriod key at all, because putting a plain null removes the key.
     */
    public JSONObject EXTERNAL_Request(Share_With_Request objShareRequest) {

        JSONObject jsonRootObj = new JSONObject();
        JSONObject jsonShare_with = new JSONObject();
        JSONObject jsonSession_Data = new JSONObject();

        try {
            jsonShare_with.put("AccessType", objShareRequest.AccessType);
            jsonShare_with.put("documentCreatorName", JSONObject.NULL);
            jsonShare_with.put("DocumentIds", objShareRequest.getDocumentIds());
            jsonShare_with.put("EmailSalutation", JSONObject.NULL);
            jsonShare_with.put("ExternalPartyEmailId", objShareRequest.getExternalPartyEmailId());
            jsonShare_with.put("FunctionIds", new JSONArray());
            jsonShare_with.put("levelId", JSONObject.NULL);
            // LinkExpiryPeriod is a String passed through as is, so no number or range check is
            // applied before it is sent.
            jsonShare_with.put("LinkExpiryPeriod", objShareRequest.getLinkExpiryPeriod());
            jsonShare_with.put("PositionIds", new JSONArray());
            jsonShare_with.put("ProjectIds", new JSONArray());
            jsonShare_with.put("RegionIds", new JSONArray());
            jsonShare_with.put("ShareToId", objShareRequest.getShareToId());
            jsonShare_with.put("UserGroupId", new JSONArray());
            jsonShare_with.put("UserId", new JSONArray());
            jsonShare_with.put("verticalIds", new JSONArray());

            jsonSession_Data.put("UserId", Constants.USER_ID);

            jsonRootObj.put("DMSDocumentShare", jsonShare_with);
            jsonRootObj.put("sessionDto", jsonSession_Data);
            System.out.println("External Data "+jsonRootObj.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonRootObj;
    }

    /**
     * Fills the most keys of the four builders. FunctionIds, levelId, PositionIds, ProjectIds,
     * RegionIds and verticalIds come from objShareRequest along with AccessType, DocumentIds and
     * ShareToId. Only UserGroupId and UserId are empty arrays, and only documentCreatorName,
     * EmailSalutation, ExternalPartyEmailId and LinkExpiryPeriod are JSON null.
     */
    public JSONObject MASS_Request(Share_With_Request objShareRequest) {

        JSONObject jsonRootObj = new JSONObject();
        JSONObject jsonShare_with = new JSONObject();
        JSONObject jsonSession_Data = new JSONObject();

        try {
            jsonShare_with.put("AccessType", objShareRequest.AccessType);
            jsonShare_with.put("documentCreatorName", JSONObject.NULL);
            jsonShare_with.put("DocumentIds", objShareRequest.getDocumentIds());
            jsonShare_with.put("EmailSalutation", JSONObject.NULL);
            jsonShare_with.put("ExternalPartyEmailId", JSONObject.NULL);
            jsonShare_with.put("FunctionIds", objShareRequest.getFunctionIds());
            // levelId is the only scalar filter here. If it is unset, the key is dropped rather
            // than written as null, unlike the explicit JSONObject.NULL entries.
            jsonShare_with.put("levelId", objShareRequest.getLevelId());
            jsonShare_with.put("LinkExpiryPeriod", JSONObject.NULL);
            jsonShare_with.put("PositionIds", objShareRequest.getPositionIds());
            jsonShare_with.put("ProjectIds", objShareRequest.getProjectIds());
            jsonShare_with.put("RegionIds", objShareRequest.getRegionIds());
            jsonShare_with.put("ShareToId", objShareRequest.getShareToId());
            jsonShare_with.put("UserGroupId", new JSONArray());
            jsonShare_with.put("UserId", new JSONArray());
            jsonShare_with.put("verticalIds", objShareRequest.getVerticalIds());

            jsonSession_Data.put("UserId", Constants.USER_ID);

            jsonRootObj.put("DMSDocumentShare", jsonShare_with);
            jsonRootObj.put("sessionDto", jsonSession_Data);
            System.out.println("Mass Data "+jsonRootObj.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonRootObj;
    }
}
