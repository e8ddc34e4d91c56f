/*
 * Holds the ID, description and info type of one utilized tool, and extends java.util.Observable
 * so that registered observers learn of every change. Each setter stores its value and then calls
 * notifChangeInDataModel. One call to setToolUtilizedID therefore produces exactly one
 * notification.
 */
package zenvario.spcl.mobileapp.model;

import java.util.Observable;

public class HST_ToolUtilizedModel extends Observable {

    private String toolUtilizedID;
    private String toolUtilizedDescription;
    private String infoType;

    public HST_ToolUtilizedModel() {
    }

    /**
     * setChanged must run first, because notifyObservers does nothing unless the changed flag is
     * set, and it clears that flag afterwards. Observers are called on the calling thread and
     * receive null as their argument, so they must read the new value through the getters.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public String getToolUtilizedID() {
        return toolUtilizedID;
    }

    public void setToolUtilizedID(String toolUtilizedID) {
        this.toolUtilizedID = toolUtilizedID;
        notifChangeInDataModel();
    }

    public String getToolUtilizedDescription() {
        return toolUtilizedDescription;
    }

    public void setToolUtilizedDescription(String toolUtilizedDescription) {
        this.toolUtilizedDescription = toolUtilizedDescription;
        notifChangeInDataModel();
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
        notifChangeInDataModel();
    }
}
