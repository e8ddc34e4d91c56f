/*
 * A serializable entry for one document in a grid, holding an id, a bitmap, its base64 text, a
 * document name, a new-image flag and a numeric picture id.
 */
package zenvario.spcl.mobileapp.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class DocumentGridDetail  implements Serializable {

    private String imageId;
    private Bitmap imagePic;
    private String base64Url;
    private boolean isNewImage;
    private int imagePicId;
    private String documentName;

    /**
     * The argument order is id, bitmap, name, base64 text, flag. The name comes before the base64
     * text, unlike GridDetail's constructor, and both are strings, so swapping them still
     * compiles. imagePicId is left at 0.
     */
    public DocumentGridDetail(String imageId, Bitmap imagePic, String documentName, String base64Url, boolean isNewImage) {
        this.base64Url=base64Url;
        this.imagePic=imagePic;
        this.imageId=imageId;
        this.documentName=documentName;
        this.isNewImage=isNewImage;
    }

    /**
     * Leaves every field null, false or 0 until the setters are called.
     */
    public DocumentGridDetail() {
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getBase64Url() {
        return base64Url;
    }

    public void setBase64Url(String base64Url) {
        this.base64Url = base64Url;
    }

    public Bitmap getImagePic() {
        return imagePic;
    }

    public void setImagePic(Bitmap imagePic) {
        this.imagePic = imagePic;
    }

    public boolean isNewImage() {
        return isNewImage;
    }

    public void setNewImage(boolean newImage) {
        isNewImage = newImage;
    }

    public int getImagePicId() {
        return imagePicId;
    }

    public void setImagePicId(int imagePicId) {
        this.imagePicId = imagePicId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }
}
