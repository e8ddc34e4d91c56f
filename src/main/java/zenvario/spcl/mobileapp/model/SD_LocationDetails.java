/*
 * Holds one location of the cached lookups as plain mutable properties: a String id, a name and
 * the id of its project, plus a boolean selection flag.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A location of a project from the cached lookups, with its selection state.
 */
public class SD_LocationDetails implements Serializable {

    private String locationID;
    private String locationName;
    /**
     * Ties the location to a project by id; nothing here checks that the id exists.
     */
    private String projectID;
    /**
     * False on construction; only setLocationSelected changes it.
     */
    private boolean locationSelected;

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public boolean isLocationSelected() {
        return locationSelected;
    }

    public void setLocationSelected(boolean locationSelected) {
        this.locationSelected = locationSelected;
    }
}
