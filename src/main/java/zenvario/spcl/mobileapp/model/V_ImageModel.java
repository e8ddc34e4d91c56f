/*
 * Holds one attachment image for display: a decoded Bitmap, a description, a file String and an
 * int resource, all mutable. Only the bitmap and the description can be read back here.
 */
package zenvario.spcl.mobileapp.model;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * An attached image with its description, shown in the attachment lists.
 */
public class V_ImageModel implements Serializable {

    private Bitmap bitmapImage;
    private String description;
    private String file;
    /**
     * Int field that stays 0 until setResource is called.
     */
    private int resource;

    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}
