/*
 * Carries one document's details as returned for display: its identifiers and text, uploader and
 * last-editor names with date and time strings, keyword lists, attached file entries, tier
 * selections kept as raw JSONArray values, and a set of boolean flags. Every member is a plain
 * getter or setter over its own field, with no derived values or validation, so the object holds
 * only what its setters were given. Boolean fields start as false and object fields as null until
 * they are set.
 */
package zenvario.spcl.mobileapp.model.dms;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class DMS_Details implements Serializable, Parcelable {
    /**
     * The flags carry action names such as View, Edit, Share and Download. Being primitive
     * booleans, any flag that is never set reads as false, so an unset flag and an explicit false
     * look the same to callers.
     */
    private boolean AddKeyword, Download, DownloadHistory, Edit, RemoveKeyword, RevokeShare, Share, SharedWithRestricteduser, Upload, View;
    /**
     * Dates and times are kept as separate, preformatted strings and are never parsed here.
     * DocumentDateString uses the same name as the field that Create_Document sends.
     */
    private String ContentInformation, DocumentDateString, DocumentId, DocumentNumber, Title, UploadedBy, UploadedByName, UploadedOnDateString, UploadedOnTimeString, DocumentMasterId, levelId, levelName;
    /**
     * Unlike Create_Document, which keeps its selections as ArrayList and sends only keys, this
     * class keeps the selections as org.json arrays exactly as they were set. Nothing here
     * converts between the two forms.
     */
    private JSONArray selected_Level, selected_Vertical, selected_Region, selected_Project, selected_Function, selected_Position;

    /**
     * Keywords arrive split into a master list and a custom list. Create_Document sends them the
     * other way, as MasterKeywordString and CustomKeywordString, and nothing in this class joins
     * them.
     */
    private ArrayList<String> CustomKeywords, MasterKeywords;

    /**
     * Like the other booleans, these default to false until a setter runs.
     */
    private boolean ProcessRequest, NoAccess;

    /**
     * This field has no access modifier, so other classes in this package can read or replace it
     * directly as well as through the getter and setter.
     */
    ArrayList<Upload_File> list_UploadFile;

    /**
     * Last-update details are kept apart from the UploadedBy* fields, so a document can show both
     * who uploaded it and who changed it last.
     */
    private String LastUpdatedBy, LastUpdatedByName, LastUpdatedOnDateString, LastUpdatedOnTimeString;
    /**
     * Fields prefixed with "is" get accessors without the prefix, such as setCreator and
     * isCreator, following the usual bean naming for booleans.
     */
    private boolean isCreator, isSpecialUser, isAddReference, isDeleteReference;

    public boolean isAddReference() {
        return isAddReference;
    }

    public void setAddReference(boolean addReference) {
        isAddReference = addReference;
    }

    public boolean isDeleteReference() {
        return isDeleteReference;
    }

    public void setDeleteReference(boolean deleteReference) {
        isDeleteReference = deleteReference;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public boolean isSpecialUser() {
        return isSpecialUser;
    }

    public void setSpecialUser(boolean specialUser) {
        isSpecialUser = specialUser;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        LastUpdatedBy = lastUpdatedBy;
    }

    public String getLastUpdatedByName() {
        return LastUpdatedByName;
    }

    public void setLastUpdatedByName(String lastUpdatedByName) {
        LastUpdatedByName = lastUpdatedByName;
    }

    public String getLastUpdatedOnDateString() {
        return LastUpdatedOnDateString;
    }

    public void setLastUpdatedOnDateString(String lastUpdatedOnDateString) {
        LastUpdatedOnDateString = lastUpdatedOnDateString;
    }

    public String getLastUpdatedOnTimeString() {
        return LastUpdatedOnTimeString;
    }

    public void setLastUpdatedOnTimeString(String lastUpdatedOnTimeString) {
        LastUpdatedOnTimeString = lastUpdatedOnTimeString;
    }

    /**
     * Returns the stored list reference itself, not a copy, and it is null until
     * setList_UploadFile runs.
     */
    public ArrayList<Upload_File> getList_UploadFile() {
        return list_UploadFile;
    }

    public void setList_UploadFile(ArrayList<Upload_File> list_UploadFile) {
        this.list_UploadFile = list_UploadFile;
    }

    /**
     * Returns the JSONArray as it was set, without copying it, and it is null if never set.
     */
    public JSONArray getSelected_Level() {
        return selected_Level;
    }

    public void setSelected_Level(JSONArray selected_Level) {
        this.selected_Level = selected_Level;
    }

    public JSONArray getSelected_Vertical() {
        return selected_Vertical;
    }

    public void setSelected_Vertical(JSONArray selected_Vertical) {
        this.selected_Vertical = selected_Vertical;
    }

    public JSONArray getSelected_Region() {
        return selected_Region;
    }

    public void setSelected_Region(JSONArray selected_Region) {
        this.selected_Region = selected_Region;
    }

    public JSONArray getSelected_Project() {
        return selected_Project;
    }

    public void setSelected_Project(JSONArray selected_Project) {
        this.selected_Project = selected_Project;
    }

    public JSONArray getSelected_Function() {
        return selected_Function;
    }

    public void setSelected_Function(JSONArray selected_Function) {
        this.selected_Function = selected_Function;
    }

    public JSONArray getSelected_Position() {
        return selected_Position;
    }

    public void setSelected_Position(JSONArray selected_Position) {
        this.selected_Position = selected_Position;
    }

    public boolean isNoAccess() {
        return NoAccess;
    }

    public void setNoAccess(boolean noAccess) {
        NoAccess = noAccess;
    }

    public boolean isProcessRequest() {
        return ProcessRequest;
    }

    public void setProcessRequest(boolean processRequest) {
        ProcessRequest = processRequest;
    }

    public void setDocumentMasterId(String documentMasterId) {
        DocumentMasterId = documentMasterId;
    }

    public void setAddKeyword(boolean addKeyword) {
        AddKeyword = addKeyword;
    }

    public void setContentInformation(String contentInformation) {
        ContentInformation = contentInformation;
    }

    public void setCustomKeywords(ArrayList<String> customKeywords) {
        CustomKeywords = customKeywords;
    }

    public void setMasterKeywords(ArrayList<String> masterKeywords) {
        MasterKeywords = masterKeywords;
    }

    public void setDocumentDateString(String documentDateString) {
        DocumentDateString = documentDateString;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setDownload(boolean download) {
        Download = download;
    }

    public void setDownloadHistory(boolean downloadHistory) {
        DownloadHistory = downloadHistory;
    }

    public void setEdit(boolean edit) {
        Edit = edit;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRemoveKeyword(boolean removeKeyword) {
        RemoveKeyword = removeKeyword;
    }

    public void setRevokeShare(boolean revokeShare) {
        RevokeShare = revokeShare;
    }

    public void setShare(boolean share) {
        Share = share;
    }

    public void setSharedWithRestricteduser(boolean sharedWithRestricteduser) {
        SharedWithRestricteduser = sharedWithRestricteduser;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUpload(boolean upload) {
        Upload = upload;
    }

    public void setUploadedBy(String uploadedBy) {
        UploadedBy = uploadedBy;
    }

    public void setUploadedByName(String uploadedByName) {
        UploadedByName = uploadedByName;
    }

    public void setUploadedOnDateString(String uploadedOnDateString) {
        UploadedOnDateString = uploadedOnDateString;
    }

    public void setUploadedOnTimeString(String uploadedOnTimeString) {
        UploadedOnTimeString = uploadedOnTimeString;
    }

    public void setView(boolean view) {
        View = view;
    }

    public String getDocumentMasterId() {
        return DocumentMasterId;
    }

    public boolean isAddKeyword() {
        return AddKeyword;
    }

    public String getContentInformation() {
        return ContentInformation;
    }

    public ArrayList<String> getCustomKeywords() {
        return CustomKeywords;
    }

    public ArrayList<String> getMasterKeywords() {
        return MasterKeywords;
    }

    public String getDocumentDateString() {
        return DocumentDateString;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public boolean isDownload() {
        return Download;
    }

    public boolean isDownloadHistory() {
        return DownloadHistory;
    }

    public boolean isEdit() {
        return Edit;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public boolean isRemoveKeyword() {
        return RemoveKeyword;
    }

    public boolean isRevokeShare() {
        return RevokeShare;
    }

    public boolean isShare() {
        return Share;
    }

    public boolean isSharedWithRestricteduser() {
        return SharedWithRestricteduser;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isUpload() {
        return Upload;
    }

    public String getUploadedBy() {
        return UploadedBy;
    }

    public String getUploadedByName() {
        return UploadedByName;
    }

    public String getUploadedOnDateString() {
        return UploadedOnDateString;
    }

    public String getUploadedOnTimeString() {
        return UploadedOnTimeString;
    }

    public boolean isView() {
        return View;
    }

    /**
     * Returning 0 reports that the parcelled form contains no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
