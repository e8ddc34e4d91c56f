/*
 * Holds one selectable cause-of-injury entry, an id and a name as strings, plus a selection flag.
 */
package zenvario.spcl.mobileapp.model;

public class CauseOfInjuryModel {


    private String causeOfInjuryID;
    private String causeOfInjuryName;
    /**
     * Defaults to false for a new instance and changes only through setCauseOfInjurySelected.
     */
    private boolean causeOfInjurySelected;

    public String getCauseOfInjuryID() {
        return causeOfInjuryID;
    }

    public void setCauseOfInjuryID(String causeOfInjuryID) {
        this.causeOfInjuryID = causeOfInjuryID;
    }

    public String getCauseOfInjuryName() {
        return causeOfInjuryName;
    }

    public void setCauseOfInjuryName(String causeOfInjuryName) {
        this.causeOfInjuryName = causeOfInjuryName;
    }

    public boolean isCauseOfInjurySelected() {
        return causeOfInjurySelected;
    }

    public void setCauseOfInjurySelected(boolean causeOfInjurySelected) {
        this.causeOfInjurySelected = causeOfInjurySelected;
    }
}
