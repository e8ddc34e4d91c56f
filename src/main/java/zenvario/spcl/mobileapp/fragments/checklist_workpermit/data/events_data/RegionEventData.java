/*
 * Pairs a region value with a region ID string from the constructor; either can be replaced later
 * on its own, and null is accepted for both.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class RegionEventData {
    private String regionValue;
    private String regionID;

    public RegionEventData(String regionValue, String regionID) {
        this.regionValue = regionValue;
        this.regionID = regionID;
    }

    public String getRegionValue() {
        return regionValue;
    }

    public void setRegionValue(String regionValue) {
        this.regionValue = regionValue;
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
    }
}
