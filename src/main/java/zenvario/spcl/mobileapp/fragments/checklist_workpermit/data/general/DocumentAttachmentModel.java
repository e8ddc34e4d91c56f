package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

/**
 * A document attached on the checklist/work-permit attachment page. fileBase64 holds the local
 * path of the picked file, which is what the upload queue sends.
 */
public class DocumentAttachmentModel {
    private String fileName;
    private String fileBase64;
    private String description;
    private boolean imageFile;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isImageFile() {
        return imageFile;
    }

    public void setImageFile(boolean imageFile) {
        this.imageFile = imageFile;
    }
}
