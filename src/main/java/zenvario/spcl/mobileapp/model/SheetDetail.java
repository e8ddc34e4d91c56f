package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An item of a bottom sheet list, with its icon and selection state.
 */
public class SheetDetail implements Serializable {

    private int imageId;
    private String itemName;
    private boolean selected;

    public int getImageId() {
        return imageId;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
