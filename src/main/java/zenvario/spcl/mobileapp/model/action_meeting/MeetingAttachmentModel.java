/*
 * Describes one meeting attachment: its id, file name, path, extension, description, the section
 * it belongs to and whether it is active. Values are stored exactly as set. The extension is not
 * derived from AttachmentFileName or FilePath, so the three can disagree if callers set them
 * separately. Setters never notify observers of the java.util.Observable superclass.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import java.io.Serializable;
import java.util.Observable;

public class MeetingAttachmentModel extends Observable implements Serializable {

    /**
     * IsActive defaults to false, so a new attachment reads as inactive until setActive(true) is
     * called.
     */
    private boolean IsActive;
    private int AttachmentId;
    private String AttachmentFileName;
    private String FilePath;
    private String AttachmentDescription;
    private String FileExtension;
    private String Section;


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

    public String getFileExtension() {
        return FileExtension;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }
}
