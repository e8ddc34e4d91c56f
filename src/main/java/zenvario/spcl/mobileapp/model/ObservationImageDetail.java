/*
 * Describes one observation image by id, base64 text, bitmap, a new-image flag and an int pic id.
 * The four-argument constructor fills all but imagePicId, which stays 0 until setImagePicId. The
 * empty constructor leaves the strings and bitmap null, the flag false and the id 0.
 */
package zenvario.spcl.mobileapp.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ObservationImageDetail implements Serializable {
    private String imageId;
    private String base64Url;
    private Bitmap imagePic;
    /**
     * Primitive flag, so images built with the empty constructor count as not new until
     * setNewImage is called.
     */
    private boolean isNewImage;
    private int imagePicId;

    public ObservationImageDetail(String id, Bitmap pic, String url, boolean newImage) {
        base64Url = url;
        imagePic = pic;
        imageId = id;
        isNewImage = newImage;
    }

    public ObservationImageDetail() {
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

    public void
    setBase64Url(String base64Url) {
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

}
