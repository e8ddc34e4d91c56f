/*
 * Holds a training type's name with a getter and setter, and its id with a setter only; the class
 * declares no getter for the id.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A training type.
 */
public class QD_TrainingTypeDetails implements Serializable {

    private String trainingName;
    private String trainingID;

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }
}
