/*
 * Pairs a location value with a location ID, both given to the constructor and each replaceable
 * alone; the ID is kept as a string, so no numeric parsing or range check happens here.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class LocationEventData {
    private String locationValue;
    private String locationID;

    public LocationEventData(String locationValue, String locationID) {
        this.locationValue = locationValue;
        this.locationID = locationID;
    }

    public String getLocationValue() {
        return locationValue;
    }

    public void setLocationValue(String locationValue) {
        this.locationValue = locationValue;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }
}
