/*
 * Holds one document record read from JSON: each field carries a @SerializedName giving the exact
 * JSON key it maps to, and an @Expose marker. With Gson, the annotated field is what gets bound,
 * so renaming a field or accessor in Java leaves the wire format unchanged. @Expose only has an
 * effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation(). Apart from
 * that, the class has no logic: every getter returns the stored value as is, and every setter
 * overwrites it without any check.
 */
package zenvario.spcl.mobileapp.model.dms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Numeric ids use boxed Integer, so a key that is missing or null in the JSON leaves the field
     * null. Unboxing such a value into an int, for example int id = getProvisionalDocumentId(),
     * throws NullPointerException.
     */
    @SerializedName("ProvisionalDocumentId")
    @Expose
    private Integer provisionalDocumentId;
    @SerializedName("DocumentId")
    @Expose
    private Integer documentId;
    /**
     * documentMasterId and documentNumber are Strings while documentId is an Integer. Comparing or
     * joining them needs an explicit conversion such as String.valueOf(documentId).
     */
    @SerializedName("DocumentMasterId")
    @Expose
    private String documentMasterId;
    @SerializedName("DocumentNumber")
    @Expose
    private String documentNumber;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ContentInformation")
    @Expose
    private String contentInformation;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives. A JSON string becomes
     * a String, a number becomes a Double, an object becomes a map, and null stays null. Check the
     * runtime type with instanceof before casting.
     */
    @SerializedName("DocumentDate")
    @Expose
    private Object documentDate;
    @SerializedName("AuthorId")
    @Expose
    private Integer authorId;
    @SerializedName("MasterKeywords")
    @Expose
    private String masterKeywords;
    @SerializedName("CustomKeywords")
    @Expose
    private String customKeywords;
    @SerializedName("AttachmentFileName")
    @Expose
    private String attachmentFileName;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * Same as documentDate: an Object whose runtime type follows the JSON value. A direct cast to
     * String fails with ClassCastException if the server sends a number or an object.
     */
    @SerializedName("AttachmentDescription")
    @Expose
    private Object attachmentDescription;
    @SerializedName("FileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("LocalStorageFileName")
    @Expose
    private String localStorageFileName;
    /**
     * A Boolean rather than a boolean, so an absent key gives null instead of false. if
     * (getIsMovedToDMS()) unboxes and throws on null, whereas
     * Boolean.TRUE.equals(getIsMovedToDMS()) treats null as false.
     */
    @SerializedName("IsMovedToDMS")
    @Expose
    private Boolean isMovedToDMS;
    @SerializedName("ProcessName")
    @Expose
    private String processName;
    /**
     * fileSize and fileSizeInString are filled independently from two JSON keys. Nothing here
     * keeps them in step, so setting one leaves the other as it was.
     */
    @SerializedName("FileSize")
    @Expose
    private Integer fileSize;
    @SerializedName("FileSizeInString")
    @Expose
    private String fileSizeInString;
    /**
     * The setter does no range check. Null, negative values or values above 100 are stored exactly
     * as given.
     */
    @SerializedName("UploadPercentage")
    @Expose
    private Integer uploadPercentage;
    @SerializedName("UploadStatus")
    @Expose
    private String uploadStatus;
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("UploadedBy")
    @Expose
    private String uploadedBy;
    /**
     * Both timestamps stay raw Strings in whatever format the JSON carries. Nothing here parses
     * them, so ordering them as strings only matches time order if that format sorts lexically.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ModifiedBy")
    @Expose
    private Integer modifiedBy;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;

    public Integer getProvisionalDocumentId() {
        return provisionalDocumentId;
    }

    public void setProvisionalDocumentId(Integer provisionalDocumentId) {
        this.provisionalDocumentId = provisionalDocumentId;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public String getDocumentMasterId() {
        return documentMasterId;
    }

    public void setDocumentMasterId(String documentMasterId) {
        this.documentMasterId = documentMasterId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentInformation() {
        return contentInformation;
    }

    public void setContentInformation(String contentInformation) {
        this.contentInformation = contentInformation;
    }

    public Object getDocumentDate() {
        return documentDate;
    }

    /**
     * Accepts any Object. Code that reads this value back must cope with a String, Double, map or
     * null, whichever the setter or JSON last supplied.
     */
    public void setDocumentDate(Object documentDate) {
        this.documentDate = documentDate;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public String getMasterKeywords() {
        return masterKeywords;
    }

    public void setMasterKeywords(String masterKeywords) {
        this.masterKeywords = masterKeywords;
    }

    public String getCustomKeywords() {
        return customKeywords;
    }

    public void setCustomKeywords(String customKeywords) {
        this.customKeywords = customKeywords;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Object getAttachmentDescription() {
        return attachmentDescription;
    }

    public void setAttachmentDescription(Object attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getLocalStorageFileName() {
        return localStorageFileName;
    }

    public void setLocalStorageFileName(String localStorageFileName) {
        this.localStorageFileName = localStorageFileName;
    }

    public Boolean getIsMovedToDMS() {
        return isMovedToDMS;
    }

    public void setIsMovedToDMS(Boolean isMovedToDMS) {
        this.isMovedToDMS = isMovedToDMS;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSizeInString() {
        return fileSizeInString;
    }

    public void setFileSizeInString(String fileSizeInString) {
        this.fileSizeInString = fileSizeInString;
    }

    public Integer getUploadPercentage() {
        return uploadPercentage;
    }

    public void setUploadPercentage(Integer uploadPercentage) {
        this.uploadPercentage = uploadPercentage;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Like getIsMovedToDMS, this can return null when the key was absent, so unboxing it directly
     * can throw.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

}
