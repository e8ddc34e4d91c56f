package zenvario.spcl.mobileapp.model;

/**
 * A row of the file chooser: a folder or file with its name, a detail line (item count or size),
 * its modification date, its full path and the name of the drawable shown for it.
 */
public class DirectoryDetails {

    private final String name;
    private final String data;
    private final String date;
    private final String path;
    private final String image;

    public DirectoryDetails(String name, String data, String date, String path, String image) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.path = path;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public String getImage() {
        return image;
    }
}
