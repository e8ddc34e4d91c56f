package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A file or folder shown by the file chooser.
 */
public class DirectoryDetails implements Serializable {

    private String data;
    private String date;
    private String image;
    private String name;

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
