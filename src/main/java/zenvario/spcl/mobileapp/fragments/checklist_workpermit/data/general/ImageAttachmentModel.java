package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

import android.graphics.Bitmap;

/**
 * An image attached on the checklist/work-permit attachment page. imageBase64 holds the local
 * path of the edited image (or, for an attachment loaded from the server, its address);
 * ChecklistImageAttachmentAdapter shows the bitmap when there is one, else decodes that string.
 */
public class ImageAttachmentModel {
    private Bitmap bitmap;
    private int resource;
    private String fileName;
    private String imageBase64;
    private String imageDescription;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }
}
