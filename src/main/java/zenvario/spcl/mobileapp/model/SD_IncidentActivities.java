/*
 * Pairs an incident activity's display name with its id as two String properties set through
 * setters, and is Serializable like the other lookup models.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An activity of an incident or work permit.
 */
public class SD_IncidentActivities implements Serializable {

    private String activityName;
    private String activityID;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }
}
