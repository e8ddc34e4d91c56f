/*
 * Holds one project entry with a name, an id, a region id and a selected flag. It tells observers
 * registered through java.util.Observable when the name, the id or the selection changes; those
 * three setters store the value and then call notifChangeInDataModel.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.Observable;

/**
 * Observable is not Serializable, so its observer list is not written out; after deserialisation
 * the object has no observers until they are added again.
 */
public class ProjectDetail extends Observable implements Serializable {

    private String projectName;
    private String projectID;
    private boolean isProjectSelected;
    private String regionID;

    public ProjectDetail() {
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
        notifyObservers();
    }

    /**
     * setChanged must come first, because notifyObservers calls observers only while the changed
     * flag is set and clears the flag afterwards.
     */
    public void notifChangeInDataModel(){
        setChanged();
        notifyObservers();
    }

    public boolean isProjectSelected() {
        return isProjectSelected;
    }

    public void setProjectSelected(boolean projectSelected) {
        isProjectSelected = projectSelected;
        notifChangeInDataModel();
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifChangeInDataModel();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifChangeInDataModel();
    }
}
