/*
 * Holds walk details where every setter stores its value and then notifies the
 * java.util.Observable observers, so each single field change reaches listeners as its own update.
 * Filling five fields fires five notifications, and observers see a partly filled object until the
 * last setter runs. Notification fires even when the new value equals the old one.
 */
package zenvario.spcl.mobileapp.model;

import java.util.Observable;

public class WalkObservable extends Observable {

    private String regionName;
    private String projectName;
    private String departmentName;
    private String locationName;
    private String walkName;
    private String walkID;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        updateObject();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        updateObject();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        updateObject();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        updateObject();
    }

    public String getWalkName() {
        return walkName;
    }

    public void setWalkName(String walkName) {
        this.walkName = walkName;
        updateObject();
    }

    /**
     * setChanged must come first, because notifyObservers does nothing unless the changed flag is
     * set; the call then clears the flag and passes null as the argument, so observers read the
     * new state through the getters.
     */
    private void updateObject() {
        setChanged();
        notifyObservers();
    }

    public String getWalkID() {
        return walkID;
    }

    public void setWalkID(String walkID) {
        this.walkID = walkID;
        updateObject();
    }
}
