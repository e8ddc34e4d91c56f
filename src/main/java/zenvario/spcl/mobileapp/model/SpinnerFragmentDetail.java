/*
 * Holds one pick-list item as a String id and name plus a selection flag, each with a getter and
 * setter. It is Serializable for Java object serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An item of a generic pick list, with its selection state.
 */
public class SpinnerFragmentDetail implements Serializable {

    private String itemID;
    private String itemName;
    /**
     * False on construction; only setSelected changes it.
     */
    private boolean selected;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
