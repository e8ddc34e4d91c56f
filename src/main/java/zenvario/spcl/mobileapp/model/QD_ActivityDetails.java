/*
 * Holds an activity's id and name as a serializable bean with a getter and setter per field; both
 * stay null until set.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An activity of a training.
 */
public class QD_ActivityDetails implements Serializable {

    private String activityID;
    private String activityName;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
