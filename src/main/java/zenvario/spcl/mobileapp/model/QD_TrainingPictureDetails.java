/*
 * Mutable holder pairing a training picture ID with a name, both strings set and read through
 * plain accessors with no validation.
 */
package zenvario.spcl.mobileapp.model;

public class QD_TrainingPictureDetails {

    /**
     * Starts null; only the default constructor exists, so setTrainingPictureID must run before
     * reading.
     */
    private String trainingPictureID;
    private String trainingPictureName;

    public String getTrainingPictureID() {
        return trainingPictureID;
    }

    public void setTrainingPictureID(String trainingPictureID) {
        this.trainingPictureID = trainingPictureID;
    }

    public String getTrainingPictureName() {
        return trainingPictureName;
    }

    public void setTrainingPictureName(String trainingPictureName) {
        this.trainingPictureName = trainingPictureName;
    }
}
