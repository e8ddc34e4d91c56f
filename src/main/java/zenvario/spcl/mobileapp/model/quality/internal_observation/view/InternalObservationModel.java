/*
 * Holds an observation's number, type name and type id, all as strings. The only constructor takes
 * all three, so there is no no-argument way to build one. Afterwards each setter can overwrite its
 * value without any check.
 */
package zenvario.spcl.mobileapp.model.quality.internal_observation.view;

public class InternalObservationModel {

    private String ObservationNumber;
    private String ObservationTypeName;
    private String ObservationTypeId;

    /**
     * Stores the arguments in the order number, type name, type id. Because all three are Strings,
     * swapping the name and the id still compiles and just stores them crosswise.
     */
    public InternalObservationModel(String observationNumber, String observationTypeName, String observationTypeId) {
        ObservationNumber = observationNumber;
        ObservationTypeName = observationTypeName;
        ObservationTypeId = observationTypeId;
    }

    public String getObservationNumber() {
        return ObservationNumber;
    }

    public void setObservationNumber(String observationNumber) {
        ObservationNumber = observationNumber;
    }

    public String getObservationTypeName() {
        return ObservationTypeName;
    }

    public void setObservationTypeName(String observationTypeName) {
        ObservationTypeName = observationTypeName;
    }

    public String getObservationTypeId() {
        return ObservationTypeId;
    }

    public void setObservationTypeId(String observationTypeId) {
        ObservationTypeId = observationTypeId;
    }
}
