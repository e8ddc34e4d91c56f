/*
 * Plain holder for one nature-of-business choice: its name, its id kept as a String rather than a
 * number, and a selection flag. The flag defaults to false and changes only through its setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class NatureOfBusinessDetails {
    private String natureOfBusinessName;
    private String natureOfBusinessID;
    /**
     * The flag is independent per object; nothing here clears the others when one is selected.
     */
    private boolean isNatureOfBusinessSelected;

    public String getNatureOfBusinessID() {
        return natureOfBusinessID;
    }

    public void setNatureOfBusinessID(String natureOfBusinessID) {
        this.natureOfBusinessID = natureOfBusinessID;
    }

    public String getNatureOfBusinessName() {
        return natureOfBusinessName;
    }

    public void setNatureOfBusinessName(String natureOfBusinessName) {
        this.natureOfBusinessName = natureOfBusinessName;
    }

    public boolean isNatureOfBusinessSelected() {
        return isNatureOfBusinessSelected;
    }

    public void setNatureOfBusinessSelected(boolean natureOfBusinessSelected) {
        isNatureOfBusinessSelected = natureOfBusinessSelected;
    }
}
