/*
 * Plain holder for one injured-person entry: its display name, its id kept as a String, and
 * whether it is selected. The selected flag starts false and changes only through its setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class InjuredPersonModel {
    private String injuredPersonName;
    private String injuredPersonID;
    /**
     * Nothing here keeps selection exclusive; any number of entries can have this set true at
     * once.
     */
    private boolean isInjuredPersonSelected;


    public String getInjuredPersonID() {
        return injuredPersonID;
    }

    public void setInjuredPersonID(String injuredPersonID) {
        this.injuredPersonID = injuredPersonID;
    }

    public String getInjuredPersonName() {
        return injuredPersonName;
    }

    public void setInjuredPersonName(String injuredPersonName) {
        this.injuredPersonName = injuredPersonName;
    }

    public boolean isInjuredPersonSelected() {
        return isInjuredPersonSelected;
    }

    public void setInjuredPersonSelected(boolean injuredPersonSelected) {
        isInjuredPersonSelected = injuredPersonSelected;
    }
}
