/*
 * Holds the ID, description and info type of one training detail, and extends java.util.Observable
 * so that observers hear of each change. Each setter stores its value and then calls
 * notifChangeInDataModel. Setting all three fields one after another therefore sends three
 * separate notifications.
 */
package zenvario.spcl.mobileapp.model;

import java.util.Observable;

public class HST_TrainingDetailsModel extends Observable {

    private String trainingDetailID;
    private String trainingDetailDescription;
    private String infoType;

    public HST_TrainingDetailsModel() {
    }

    /**
     * Raises the changed flag and then notifies. Without setChanged, notifyObservers would skip
     * every observer. The observers run synchronously and receive a null argument, so they see the
     * new state only through the getters.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    public String getTrainingDetailID() {
        return trainingDetailID;
    }

    public void setTrainingDetailID(String trainingDetailID) {
        this.trainingDetailID = trainingDetailID;
        notifChangeInDataModel();
    }

    public String getTrainingDetailDescription() {
        return trainingDetailDescription;
    }

    public void setTrainingDetailDescription(String trainingDetailDescription) {
        this.trainingDetailDescription = trainingDetailDescription;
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
