/*
 * Holds one vertical option as mutable properties: a String id and name and a selection flag.
 * Unlike most models here, it does not implement Serializable.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

/**
 * One vertical option: its ID, display name, and whether it is chosen in a list.
 */
public class VerticalDetails {
    private String verticalID;
    private String verticalName;
    /**
     * False on construction; only setVerticalSelected changes it.
     */
    private boolean isVerticalSelected;

    public String getVerticalID() {
        return verticalID;
    }

    public void setVerticalID(String verticalID) {
        this.verticalID = verticalID;
    }

    public String getVerticalName() {
        return verticalName;
    }

    public void setVerticalName(String verticalName) {
        this.verticalName = verticalName;
    }

    public boolean isVerticalSelected() {
        return isVerticalSelected;
    }

    public void setVerticalSelected(boolean isVerticalSelected) {
        this.isVerticalSelected = isVerticalSelected;
    }
}
