package zenvario.spcl.mobileapp.model.safety.best_practices.create;

import android.graphics.Bitmap;

/**
 * One image attachment of a screen. imageBase64 holds the Base64 text of a server image or the
 * local path of a picked one; bitmap is the decoded preview when there is one. attachmentID is the
 * server's id (0 for an image not yet uploaded); resource is the file type icon.
 */
public class SD_Best_Practices_Image_Attachments_Model {
    private int attachmentID;
    private String imageDescription;
    private String fileName;
    private String fileUrl;
    private String imageBase64;
    private Bitmap bitmap;
    private int resource;
    private String GUID;

    public int getAttachmentID() {
        return attachmentID;
    }

    public void setAttachmentID(int attachmentID) {
        this.attachmentID = attachmentID;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    /** GUID of the offline request the image belongs to; null for an image that has none. */
    public String getGUID() {
        return GUID;
    }
}
