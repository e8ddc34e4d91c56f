/*
 * Pairs a vertical value string with a numeric ID; unlike the location, project and region
 * holders, the ID is a primitive long, so it can never be null and holds whatever number the
 * constructor or setter received, 0 included.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class VerticalEventData {
    private String verticalValue;
    private long verticalID;

    public VerticalEventData(String verticalValue, long verticalID) {
        this.verticalValue = verticalValue;
        this.verticalID = verticalID;
    }

    public String getVerticalValue() {
        return verticalValue;
    }

    public void setVerticalValue(String verticalValue) {
        this.verticalValue = verticalValue;
    }

    public long getVerticalID() {
        return verticalID;
    }

    public void setVerticalID(long verticalID) {
        this.verticalID = verticalID;
    }
}
