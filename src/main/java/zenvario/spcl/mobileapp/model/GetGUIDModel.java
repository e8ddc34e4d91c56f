/*
 * Holds three GUID strings, a mapping, an observation and a common one, with no logic. Each stays
 * null until its setter runs.
 */
package zenvario.spcl.mobileapp.model;

public class GetGUIDModel {


    private String mappingGUID;
    private String observationGUID;
    private String commonGUID;

    public String getCommonGUID() {
        return commonGUID;
    }

    public void setCommonGUID(String commonGUID) {
        this.commonGUID = commonGUID;
    }

    public String getObservationGUID() {
        return observationGUID;
    }

    public void setObservationGUID(String observationGUID) {
        this.observationGUID = observationGUID;
    }

    public String getMappingGUID() {
        return mappingGUID;
    }

    public void setMappingGUID(String mappingGUID) {
        this.mappingGUID = mappingGUID;
    }
}
