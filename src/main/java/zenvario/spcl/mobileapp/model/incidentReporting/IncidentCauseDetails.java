/*
 * Holds one incident-cause entry: a key and a value with a sort sequence, a filter id and a value
 * constant. All five are Strings, null until set, and each getter returns what was last stored.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class IncidentCauseDetails {
    /**
     * The fields are public as well as reachable through setters, so direct writes and setter
     * calls change the same values. The capitalised fields are set without "this." because their
     * parameters are lower-case.
     */
    public String incidentCauseKey;
    public String incidentCauseValue;
    public String SortSequence;
    public String FilterId;
    public String ValueConstant;

    public String getIncidentCauseKey() {
        return incidentCauseKey;
    }

    public void setIncidentCauseKey(String incidentCauseKey) {
        this.incidentCauseKey = incidentCauseKey;
    }

    public String getIncidentCauseValue() {
        return incidentCauseValue;
    }

    public void setIncidentCauseValue(String incidentCauseValue) {
        this.incidentCauseValue = incidentCauseValue;
    }

    public String getFilterId() {
        return FilterId;
    }

    public void setFilterId(String filterId) {
        FilterId = filterId;
    }

    public String getSortSequence() {
        return SortSequence;
    }

    public void setSortSequence(String sortSequence) {
        SortSequence = sortSequence;
    }

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }
}
