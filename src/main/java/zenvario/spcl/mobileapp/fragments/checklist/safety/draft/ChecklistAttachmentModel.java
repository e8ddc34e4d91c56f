/*
 * Plain data holder for one checklist attachment: a numeric id, a file name, a file path and a
 * description, each with a getter and setter. The attachment adapter shows the name and
 * description, and passes the path and id on when the user taps download.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

public class ChecklistAttachmentModel
{
    /**
     * An int field, so an attachment whose id is never set reads as 0 and reaches the download
     * listener as "0".
     */
    private int AttachmentId;
    private String AttachmentFileName;
    private String FilePath;

    private String AttachmentDescription;

    public int getAttachmentId() {
        return AttachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        AttachmentId = attachmentId;
    }

    public String getAttachmentFileName() {
        return AttachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        AttachmentFileName = attachmentFileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getAttachmentDescription() {
        return AttachmentDescription;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        AttachmentDescription = attachmentDescription;
    }
}
