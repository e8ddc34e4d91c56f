package zenvario.spcl.mobileapp.model;

/**
 * A tile of a home grid section: its label, the id the click handlers switch on, its icon and
 * its place in the order of the tiles (sqnumber).
 */
public class Item {

    private final String name;
    private final int id;
    private final int imageId;
    private int sqnumber;

    public Item(String name, int id, int imageId) {
        this.name = name;
        this.id = id;
        this.imageId = imageId;
    }

    public Item(String name, int id, int imageId, int sqnumber) {
        this(name, id, imageId);
        this.sqnumber = sqnumber;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getSqnumber() {
        return sqnumber;
    }
}
