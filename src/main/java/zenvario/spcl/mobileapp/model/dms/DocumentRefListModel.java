/*
 * Describes one document reference row: identifying strings, creator and updater names with
 * preformatted date strings, a remark, and a set of independent boolean flags covering edit,
 * keyword changes, share and revoke, view, download, upload, process request, download history and
 * no access. It also carries three reference flags and an int DocumentId. The class contains
 * accessors only. No method reads one flag to decide another, so any combination of flags can be
 * stored together.
 */
package zenvario.spcl.mobileapp.model.dms;

public class DocumentRefListModel {

    private String DocumentNumber; 
    /**
     * DocumentReferenceId is a String while DocumentId below is an int, so matching the two needs
     * a conversion.
     */
    private String DocumentReferenceId; 
    private String UploadFileName;
    private String CreatedByName; 
    /**
     * CreatedOnStr and UpdatedOnStr are kept as ready-made text. No parsing or formatting happens
     * here.
     */
    private String CreatedOnStr; 
    private String UpdatedByName; 
    private String UpdatedOnStr; 
    private String Remark; 
    /**
     * Each flag is a primitive boolean that defaults to false. Calling setNoAccess(true) leaves
     * Edit, View, Download and the others unchanged.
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
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int DocumentId;

    public boolean isDeleteRef() {
        return isDeleteRef;
    }

    public void setDeleteRef(boolean deleteRef) {
        isDeleteRef = deleteRef;
    }

    /**
     * Has no access modifier, so it is package-private, as is isViewRef. Other classes in this
     * package can read or write it directly and bypass the setter.
     */
    boolean isDeleteRef;

    public boolean isViewRef() {
        return isViewRef;
    }

    public void setViewRef(boolean viewRef) {
        isViewRef = viewRef;
    }

    boolean isViewRef;
    public boolean isDeleteReference() {
        return isDeleteReference;
    }

    public void setDeleteReference(boolean deleteReference) {
        isDeleteReference = deleteReference;
    }

    /**
     * isDeleteReference is a separate private field from isDeleteRef. setDeleteRef and
     * setDeleteReference write different fields, and neither one affects the other.
     */
    private boolean isDeleteReference;



    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getDocumentReferenceId() {
        return DocumentReferenceId;
    }

    public void setDocumentReferenceId(String documentReferenceId) {
        DocumentReferenceId = documentReferenceId;
    }

    public int getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }

    public String getUploadFileName() {
        return UploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        UploadFileName = uploadFileName;
    }

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }

    public String getCreatedOnStr() {
        return CreatedOnStr;
    }

    public void setCreatedOnStr(String createdOnStr) {
        CreatedOnStr = createdOnStr;
    }

    public String getUpdatedByName() {
        return UpdatedByName;
    }

    public void setUpdatedByName(String updatedByName) {
        UpdatedByName = updatedByName;
    }

    public String getUpdatedOnStr() {
        return UpdatedOnStr;
    }

    public void setUpdatedOnStr(String updatedOnStr) {
        UpdatedOnStr = updatedOnStr;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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
