/*
 * A serializable grid image entry with an id, a bitmap, its base64 text, a new-image flag and a
 * numeric picture id.
 */
package zenvario.spcl.mobileapp.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GridDetail implements Serializable{
    private String imageId;
    private Bitmap imagePic;
    private String base64Url;
    private boolean isNewImage;
    private int imagePicId;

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

    /**
     * The argument order is id, bitmap, base64 text, flag. imagePicId is not set here and stays 0
     * until setImagePicId is called.
     */
    public GridDetail(String imageId, Bitmap imagePic, String base64Url, boolean isNewImage) {
        this.base64Url=base64Url;
        this.imagePic=imagePic;
        this.imageId=imageId;
        this.isNewImage=isNewImage;
    }

    public GridDetail() {
    }


    public int getImagePicId() {
        return imagePicId;
    }

    public void setImagePicId(int imagePicId) {
        this.imagePicId = imagePicId;
    }
}
