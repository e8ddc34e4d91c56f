/*
 * Exposes an attachment's description, its name and an image flag through getters only; the flag
 * defaults to false.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An attachment of a hand-skill training.
 */
public class HSTAttachmentsModel implements Serializable {

    private String attachmentDescription;
    private String attachmentName;
    private boolean imageFile;

    public String getAttachmentDescription() {
        return attachmentDescription;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public boolean isImageFile() {
        return imageFile;
    }
}
