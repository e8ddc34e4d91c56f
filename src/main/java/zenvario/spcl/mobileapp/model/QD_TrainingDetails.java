/*
 * Holds a training's id and name as a serializable bean with a getter and setter per field; both
 * stay null until set.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A training.
 */
public class QD_TrainingDetails implements Serializable {

    private String trainingID;
    private String trainingName;

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }
}
