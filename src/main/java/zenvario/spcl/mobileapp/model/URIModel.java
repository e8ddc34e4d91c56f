package zenvario.spcl.mobileapp.model;

import android.net.Uri;
import java.io.Serializable;

/**
 * Holds the Uri of a picked or captured image.
 */
public class URIModel implements Serializable {

    private Uri imageUri;

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
