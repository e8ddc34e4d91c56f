/*
 * Records the details of one uploaded file as plain Serializable fields with getter and setter
 * pairs, with no checks or derived values. Text values, including the file size and upload
 * timestamps, are stored as Strings exactly as supplied. The version is an int and the null marker
 * is a boolean.
 */
package zenvario.spcl.mobileapp.model.dms;

import java.io.Serializable;

public class Upload_File implements Serializable {
    private String AttachmentId;
    private String comments;
    private String DocumentId;
    private String DocumentNumber;
    private String ErrorNotes;
    private String FileId;
    private String FileName;
    private String FileSize;
    /**
     * As an int, FileVersion defaults to 0 rather than null when never set, so a stored 0 cannot
     * be told apart from a version that was never supplied. FileSize, by contrast, is a String and
     * stays null until set.
     */
    private int FileVersion;
    private String Remarks;
    private String UploadedBy;
    private String UploadedByUserId;
    /**
     * UploadedOn and UploadedOnDateString are two separate strings. Setting one does not update
     * the other, so callers must set both if both are read.
     */
    private String UploadedOn;
    private String UploadedOnDateString;

    /**
     * Per-instance flag: calling setIsNullSet on one Upload_File changes isNullSet() for that
     * record only, and the value is written when the instance is serialized.
     */
    private boolean isNullSet;

    public boolean isNullSet() {
        return isNullSet;
    }

    /**
     * Stores the flag as given, and no other method in the class reads or changes it.
     */
    public void setIsNullSet(boolean isNullSet) {
        this.isNullSet = isNullSet;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getErrorNotes() {
        return ErrorNotes;
    }

    public void setErrorNotes(String errorNotes) {
        ErrorNotes = errorNotes;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileSize() {
        return FileSize;
    }

    /**
     * The size is stored as text, so its unit and format are whatever the caller supplies.
     */
    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public int getFileVersion() {
        return FileVersion;
    }

    public void setFileVersion(int fileVersion) {
        FileVersion = fileVersion;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getUploadedBy() {
        return UploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        UploadedBy = uploadedBy;
    }

    public String getUploadedByUserId() {
        return UploadedByUserId;
    }

    public void setUploadedByUserId(String uploadedByUserId) {
        UploadedByUserId = uploadedByUserId;
    }

    public String getUploadedOn() {
        return UploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        UploadedOn = uploadedOn;
    }

    public String getUploadedOnDateString() {
        return UploadedOnDateString;
    }

    public void setUploadedOnDateString(String uploadedOnDateString) {
        UploadedOnDateString = uploadedOnDateString;
    }
}
