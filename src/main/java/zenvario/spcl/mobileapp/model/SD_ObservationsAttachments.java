/*
 * Describes one observation attachment by its file name, its description text and whether the file
 * is an image, as mutable properties that can be written with Java serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An attachment of an observation with its description.
 */
public class SD_ObservationsAttachments implements Serializable {

    private String description;
    private String fileName;
    /**
     * Defaults to false, so an attachment counts as a non-image until setImageFile(true) is
     * called.
     */
    private boolean imageFile;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isImageFile() {
        return imageFile;
    }

    public void setImageFile(boolean imageFile) {
        this.imageFile = imageFile;
    }
}
