/*
 * Describes one file in an upload or attachment list, combining identifiers, file name, size,
 * path, extension, version and uploader details with display data. The display data is an image
 * flag, an Integer called imgage and an Android Bitmap. Ids and size are all Strings. Every
 * accessor reads or writes its field directly, so the object keeps whatever mix of values callers
 * set.
 */
package zenvario.spcl.mobileapp.model.dms;

import android.graphics.Bitmap;

public class File_Upload_Server {

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    private String fileExt;
    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    /**
     * Defaults to false and is set independently of fileExt. Nothing here derives it from the
     * extension.
     */
    private boolean isImage;

    public Integer getImgage() {
        return imgage;
    }

    public void setImgage(Integer imgage) {
        this.imgage = imgage;
    }

    /**
     * Boxed Integer, null until set, so unboxing it to an int before it is set throws
     * NullPointerException.
     */
    private Integer imgage;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Holds a reference to the Bitmap, which keeps that bitmap's memory reachable for as long as
     * this object is reachable. Clearing the field with setBitmap(null) drops that reference.
     */
    private Bitmap bitmap;

    public String getUploadedByName() {
        return UploadedByName;
    }

    public void setUploadedByName(String uploadedByName) {
        UploadedByName = uploadedByName;
    }

    public String getUploadedOn() {
        return UploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        UploadedOn = uploadedOn;
    }

    private String UploadedByName;
    private String UploadedOn;

    public String getSearchID() {
        return SearchID;
    }

    public void setSearchID(String searchID) {
        SearchID = searchID;
    }

    private String SearchID;

    public String getFile_name() {
        return File_name;
    }

    public void setFile_name(String file_name) {
        File_name = file_name;
    }

    private String File_name;

    public String getFile_Size() {
        return file_Size;
    }

    public void setFile_Size(String file_Size) {
        this.file_Size = file_Size;
    }

    /**
     * file_Size is text, unlike the Integer fileSize in Datum, so numeric comparisons need parsing
     * first.
     */
    private String file_Size;

    public String getFile_Path() {
        return file_Path;
    }

    public void setFile_Path(String file_Path) {
        this.file_Path = file_Path;
    }

    private String file_Path;

    public String getProvisionalDocumentId() {
        return ProvisionalDocumentId;
    }

    public void setProvisionalDocumentId(String provisionalDocumentId) {
        ProvisionalDocumentId = provisionalDocumentId;
    }

    private String ProvisionalDocumentId;
    private String DocumentId;

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getFileVersion() {
        return FileVersion;
    }

    public void setFileVersion(String fileVersion) {
        FileVersion = fileVersion;
    }

    private String FileVersion;
    private String UploadedBy;

    public String getUploadedBy() {
        return UploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        UploadedBy = uploadedBy;
    }
}
