/*
 * Plain holder for one status-after-first-aid option: its name, its id kept as a String, and a
 * selection flag. The flag defaults to false and is changed only through its setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class StatusAfterFirstAidModel {
    private String statusAfterFirstAidName;
    private String statusAfterFirstAidID;
    /**
     * Each instance tracks its own selection. Nothing in this class keeps only one option
     * selected.
     */
    private boolean isStatusAfterFirstAidSelected;

    public String getStatusAfterFirstAidID() {
        return statusAfterFirstAidID;
    }

    public void setStatusAfterFirstAidID(String statusAfterFirstAidID) {
        this.statusAfterFirstAidID = statusAfterFirstAidID;
    }

    public String getStatusAfterFirstAidName() {
        return statusAfterFirstAidName;
    }

    public void setStatusAfterFirstAidName(String statusAfterFirstAidName) {
        this.statusAfterFirstAidName = statusAfterFirstAidName;
    }

    public boolean isStatusAfterFirstAidSelected() {
        return isStatusAfterFirstAidSelected;
    }

    public void setStatusAfterFirstAidSelected(boolean statusAfterFirstAidSelected) {
        isStatusAfterFirstAidSelected = statusAfterFirstAidSelected;
    }
}
