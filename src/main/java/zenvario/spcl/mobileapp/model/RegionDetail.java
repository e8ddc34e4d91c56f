/*
 * Carries a region's id and name, the id of the vertical it belongs to, and a pick-list selection
 * flag, with a getter and setter per field.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A region of the cached lookup lists, with its pick-list selection state.
 */
public class RegionDetail implements Serializable {

    private String regionID;
    private String regionName;
    /**
     * A plain id string; nothing here checks that it matches an existing vertical.
     */
    private String verticalID;
    /**
     * Defaults to false, so a new instance counts as unselected until setRegionSelected(true).
     */
    private boolean regionSelected;

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getVerticalID() {
        return verticalID;
    }

    public void setVerticalID(String verticalID) {
        this.verticalID = verticalID;
    }

    public boolean isRegionSelected() {
        return regionSelected;
    }

    public void setRegionSelected(boolean regionSelected) {
        this.regionSelected = regionSelected;
    }
}
