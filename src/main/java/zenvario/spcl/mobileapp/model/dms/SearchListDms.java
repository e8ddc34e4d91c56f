/*
 * Carries one document entry's metadata and permission flags as plain fields, set and read only
 * through matching getter and setter pairs, with no validation or derived values. Every scalar
 * value is held as a String exactly as given, including dates, version, level and the record
 * count, so any parsing or formatting happens in the caller. The class is Serializable, and its
 * two keyword lists use ArrayList, which is itself Serializable, so a whole entry can be
 * serialized while the list elements are Strings as declared.
 */
package zenvario.spcl.mobileapp.model.dms;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchListDms implements Serializable{
    /**
     * Identifiers are kept as strings, so the class puts no format or numeric range on them, and
     * each stays null until its setter is called.
     */
    private String DocumentMasterID;
    private String DocumentId;
    private String DocumentFileId;
    private String FileName;
    private String FileVersion;
    private String DocumentNumber;
    /**
     * Dates and uploader details are kept verbatim as strings, and no ordering or format check
     * ties UploadedOn to DocumentDate or LastUpdatedDate.
     */
    private String DocumentDate;
    private String DocumentLevel;
    private String UploadedBy;
    private String UploadedOn;

    /**
     * Both keyword lists stay null until set, so code that iterates them must handle null as well
     * as an empty list.
     */
    private ArrayList<String> CustomeKeywords;
    private ArrayList<String> MasterKeywords;

    private String LastUpdatedBy;
    private String LastUpdatedDate;
    private String AttachmentId;
    /**
     * Stored as a String, so a caller that needs a number must parse it and deal with null or
     * non-numeric text itself.
     */
    private String TotalRecordCount;

    /**
     * Each permission flag is false until set, so an entry built without them grants no action.
     * The flags are independent and no setter adjusts another, so NoAccess being true does not
     * clear View or Download.
     */
    private boolean Edit;
    private boolean AddKeyword;
    private boolean RemoveKeyword;
    private boolean Share;
    private boolean RevokeShare;
    private boolean View;
    private boolean Download;
    private boolean Upload;
    private boolean ProcessRequest;
    private boolean DownloadHistory;
    private boolean NoAccess;

    public String getDocumentMasterID() {
        return DocumentMasterID;
    }

    public void setDocumentMasterID(String documentMasterID) {
        DocumentMasterID = documentMasterID;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getDocumentFileId() {
        return DocumentFileId;
    }

    public void setDocumentFileId(String documentFileId) {
        DocumentFileId = documentFileId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileVersion() {
        return FileVersion;
    }

    public void setFileVersion(String fileVersion) {
        FileVersion = fileVersion;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getDocumentDate() {
        return DocumentDate;
    }

    public void setDocumentDate(String documentDate) {
        DocumentDate = documentDate;
    }

    public String getDocumentLevel() {
        return DocumentLevel;
    }

    public void setDocumentLevel(String documentLevel) {
        DocumentLevel = documentLevel;
    }

    public String getUploadedBy() {
        return UploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        UploadedBy = uploadedBy;
    }

    public String getUploadedOn() {
        return UploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        UploadedOn = uploadedOn;
    }

    /**
     * Returns the stored list reference itself, so adding or removing keywords through the result
     * changes this entry's list directly.
     */
    public ArrayList<String> getCustomeKeywords() {
        return CustomeKeywords;
    }

    /**
     * Keeps the caller's list object instead of copying it, so later edits the caller makes to
     * that list show up here too.
     */
    public void setCustomeKeywords(ArrayList<String> customeKeywords) {
        CustomeKeywords = customeKeywords;
    }

    public ArrayList<String> getMasterKeywords() {
        return MasterKeywords;
    }

    public void setMasterKeywords(ArrayList<String> masterKeywords) {
        MasterKeywords = masterKeywords;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        LastUpdatedBy = lastUpdatedBy;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    public boolean isEdit() {
        return Edit;
    }

    public void setEdit(boolean edit) {
        Edit = edit;
    }

    public boolean isAddKeyword() {
        return AddKeyword;
    }

    public void setAddKeyword(boolean addKeyword) {
        AddKeyword = addKeyword;
    }

    public boolean isRemoveKeyword() {
        return RemoveKeyword;
    }

    public void setRemoveKeyword(boolean removeKeyword) {
        RemoveKeyword = removeKeyword;
    }

    public boolean isShare() {
        return Share;
    }

    public void setShare(boolean share) {
        Share = share;
    }

    public boolean isRevokeShare() {
        return RevokeShare;
    }

    public void setRevokeShare(boolean revokeShare) {
        RevokeShare = revokeShare;
    }

    public boolean isView() {
        return View;
    }

    public void setView(boolean view) {
        View = view;
    }

    public boolean isDownload() {
        return Download;
    }

    public void setDownload(boolean download) {
        Download = download;
    }

    public boolean isUpload() {
        return Upload;
    }

    public void setUpload(boolean upload) {
        Upload = upload;
    }

    public boolean isProcessRequest() {
        return ProcessRequest;
    }

    public void setProcessRequest(boolean processRequest) {
        ProcessRequest = processRequest;
    }

    public boolean isDownloadHistory() {
        return DownloadHistory;
    }

    public void setDownloadHistory(boolean downloadHistory) {
        DownloadHistory = downloadHistory;
    }

    public boolean isNoAccess() {
        return NoAccess;
    }

    public void setNoAccess(boolean noAccess) {
        NoAccess = noAccess;
    }
}
