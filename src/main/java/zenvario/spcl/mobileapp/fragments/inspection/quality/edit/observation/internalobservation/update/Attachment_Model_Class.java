/*
 * Holds one attachment record as plain strings, with a getter and setter for each field and no
 * logic of its own. Attachment_Dialog_Adapter reads the file name, description, extension and path
 * to build each row and to start a download. The other fields are only stored and returned.
 * Nothing is copied, parsed or checked, and every field is null until its setter is called.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

public class Attachment_Model_Class {

    /**
     * Package-private, so code in this package can read or write these fields directly without the
     * accessors. Yes/no values such as IsActive, AllowDownload and IsReadonly are kept as text, so
     * callers compare strings instead of booleans.
     */
    String ActionPointIdList,AllowDownload,AttachedFile,AttachmentDescription,AttachmentFileName,AttachmentId,AttachmentList,AttachmentTableName,
            ChecklistId,CreatedBy,CreatedDate,DepartmentName,File,FileExtension,FileName,FilePath,HttpBaseFile,
            IsActive, IsFromMobile,IsMovedToDMS,IsReadonly,LocalStorageFileName,MobilAttachmentString,ModifiedBy,ModifiedDate,
            Process,ProcessId,ProcessName,ProjectId,ProvisionalAttachmentId,RegionId,Section,UserId,isDownloadAttachmentPopup;

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String s) {
        AttachmentId = s;
    }

    /**
     * Displayed as the row's file name text in the adapter.
     */
    public String getAttachmentFileName() {
        return AttachmentFileName;
    }

    public void setAttachmentFileName(String s) {
        AttachmentFileName = s;
    }

    /**
     * The adapter passes this unchanged as the "url" extra to DownloadFileService, from both the
     * row tap and the icon tap.
     */
    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String s) {
        FilePath = s;
    }

    /**
     * Shown as the row's description; the adapter opens the read-more dialog only when this is
     * non-empty.
     */
    public String getAttachmentDescription() {
        return AttachmentDescription;
    }

    public void setAttachmentDescription(String s) {
        AttachmentDescription = s;
    }

    /**
     * Must be non-null when the item is bound, since the adapter calls equalsIgnoreCase on it; it
     * is expected to include the dot, for example ".pdf", or it will not match the image and PDF
     * list.
     */
    public String getFileExtension() {
        return FileExtension;
    }

    /**
     * Stored as given, without trimming or lowering case; the adapter's own comparison ignores
     * case.
     */
    public void setFileExtension(String s) {
        FileExtension = s;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String s) {
        IsActive = s;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String s) {
        CreatedBy = s;
    }

    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String s) {
        CreatedDate = s;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String s) {
        ModifiedBy = s;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String s) {
        ModifiedDate = s;
    }

    public String getLocalStorageFileName() {
        return LocalStorageFileName;
    }

    public void setLocalStorageFileName(String s) {
        LocalStorageFileName = s;
    }

    public String getAttachmentTableName() {
        return AttachmentTableName;
    }

    public void setAttachmentTableName(String s) {
        AttachmentTableName = s;
    }

    public String getIsReadonly() {
        return IsReadonly;
    }

    public void setIsReadonly(String s) {
        IsReadonly = s;
    }

    /**
     * A string flag that nothing in the adapter consults; rows offer a download whatever it holds.
     */
    public String getAllowDownload() {
        return AllowDownload;
    }

    public void setAllowDownload(String s) {
        AllowDownload = s;
    }

    public String getAttachmentList() {
        return AttachmentList;
    }

    public void setAttachmentList(String s) {
        AttachmentList = s;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String s) {
        DepartmentName = s;
    }

    public String getIsMovedToDMS() {
        return IsMovedToDMS;
    }

    public void setIsMovedToDMS(String s) {
        IsMovedToDMS = s;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String s) {
        ProjectId = s;
    }

    public String getProcessName() {
        return ProcessName;
    }

    public void setProcessName(String s) {
        ProcessName = s;
    }

    public String getIsFromMobile() {
        return IsFromMobile;
    }

    public void setIsFromMobile(String s) {
        IsFromMobile = s;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String s) {
        Section = s;
    }

    public String getAttachedFile() {
        return AttachedFile;
    }

    public void setAttachedFile(String s) {
        AttachedFile = s;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String s) {
        FileName = s;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String s) {
        File = s;
    }

    public String getHttpBaseFile() {
        return HttpBaseFile;
    }

    public void setHttpBaseFile(String s) {
        HttpBaseFile = s;
    }

    public String getProvisionalAttachmentId() {
        return ProvisionalAttachmentId;
    }

    public void setProvisionalAttachmentId(String s) {
        ProvisionalAttachmentId = s;
    }

    public String getProcess() {
        return Process;
    }

    public void setProcess(String s) {
        Process = s;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String s) {
        UserId = s;
    }

    public String getProcessId() {
        return ProcessId;
    }

    public void setProcessId(String s) {
        ProcessId = s;
    }

    public String getMobilAttachmentString() {
        return MobilAttachmentString;
    }

    public void setMobilAttachmentString(String s) {
        MobilAttachmentString = s;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String s) {
        RegionId = s;
    }

    public String getActionPointIdList() {
        return ActionPointIdList;
    }

    public void setActionPointIdList(String s) {
        ActionPointIdList = s;
    }

    public String getChecklistId() {
        return ChecklistId;
    }

    public void setChecklistId(String s) {
        ChecklistId = s;
    }

    /**
     * The field starts with a lower-case letter, unlike the others, so reflective or JSON mapping
     * by field name has to use that exact spelling.
     */
    public String getIsDownloadAttachmentPopup() {
        return isDownloadAttachmentPopup;
    }

    public void setIsDownloadAttachmentPopup(String isDownloadAttachmentPopup) {
        this.isDownloadAttachmentPopup = isDownloadAttachmentPopup;
    }
}
