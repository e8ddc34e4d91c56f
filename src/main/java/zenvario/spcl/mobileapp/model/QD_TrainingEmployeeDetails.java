/*
 * Mutable holder pairing a training employee ID with a name, both strings set and read through
 * plain accessors with no validation.
 */
package zenvario.spcl.mobileapp.model;

public class QD_TrainingEmployeeDetails {

    /**
     * Starts null; only the default constructor exists, so setTrainingEmployeeID must run before
     * reading.
     */
    private String trainingEmployeeID;
    private String trainingEmployeeName;

    public String getTrainingEmployeeID() {
        return trainingEmployeeID;
    }

    public void setTrainingEmployeeID(String trainingEmployeeID) {
        this.trainingEmployeeID = trainingEmployeeID;
    }

    public String getTrainingEmployeeName() {
        return trainingEmployeeName;
    }

    public void setTrainingEmployeeName(String trainingEmployeeName) {
        this.trainingEmployeeName = trainingEmployeeName;
    }
}
