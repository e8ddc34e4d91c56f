/*
 * Holds one region choice (id, name and selection flag) tagged with a vertical id, and is
 * Serializable so it can be written with Java serialization.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class TypeDetail implements Serializable {
    private String regionID;
    private String regionName;
    private boolean isRegionSelected;
    private String verticalID;

    /**
     * isRegionSelected is a boxed Boolean unboxed into the primitive field, so passing null throws
     * a NullPointerException here; there is no no-argument constructor, so all four values must be
     * given up front.
     */
    public TypeDetail(String regionID, String regionName, Boolean isRegionSelected, String verticalID) {
        this.regionID = regionID;
        this.regionName = regionName;
        this.isRegionSelected = isRegionSelected;
        this.verticalID = verticalID;
    }

    public String getVerticalID() {
        return verticalID;
    }

    public void setVerticalID(String verticalID) {
        this.verticalID = verticalID;
    }

    public boolean isRegionSelected() {
        return isRegionSelected;
    }

    public void setRegionSelected(boolean regionSelected) {
        isRegionSelected = regionSelected;
    }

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
}
