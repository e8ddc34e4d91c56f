/*
 * Describes one training type as an ID and a display name, plus a selection flag that callers
 * toggle through plain accessors; nothing here validates or notifies.
 */
package zenvario.spcl.mobileapp.model;

public class HST_TrainingTypesModel {

    private String trainingTypeID;
    private String trainingTypeName;
    /**
     * Primitive boolean, so a new instance reads as unselected until setTypeSelected(true) is
     * called.
     */
    private boolean typeSelected;

    public String getTrainingTypeID() {
        return trainingTypeID;
    }

    public void setTrainingTypeID(String trainingTypeID) {
        this.trainingTypeID = trainingTypeID;
    }

    public String getTrainingTypeName() {
        return trainingTypeName;
    }

    public void setTrainingTypeName(String trainingTypeName) {
        this.trainingTypeName = trainingTypeName;
    }

    public boolean isTypeSelected() {
        return typeSelected;
    }

    public void setTypeSelected(boolean typeSelected) {
        this.typeSelected = typeSelected;
    }
}
