/*
 * A serializable record of one quality observation defect: its id and name as strings, plus a
 * selected flag that starts false and changes only through setDefectSelected.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class DefectDetails implements Serializable {

    /**
     * The id is kept as a string, so comparisons must use equals rather than numeric checks.
     */
    private String QualityObservationDefects_ID;
    private String QualityObservationDefects_name;
    private boolean isDefectSelected;

    public boolean isDefectSelected() {
        return isDefectSelected;
    }

    public void setDefectSelected(boolean defectSelected) {
        isDefectSelected = defectSelected;
    }

    public String getQualityObservationDefects_ID() {
        return QualityObservationDefects_ID;
    }

    public void setQualityObservationDefects_ID(String qualityObservationDefects_ID) {
        QualityObservationDefects_ID = qualityObservationDefects_ID;
    }

    public String getQualityObservationDefects_name() {
        return QualityObservationDefects_name;
    }

    public void setQualityObservationDefects_name(String qualityObservationDefects_name) {
        QualityObservationDefects_name = qualityObservationDefects_name;
    }
}
