/*
 * Has the same shape as IncidentCauseDetails: a key, a value, a sort sequence, a filter id and a
 * value constant. All five are Strings with plain getters and setters, and each is null until set.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class DetailedInvestigationDetails {
    /**
     * The fields are public, so code can assign them directly without the setters, and a getter
     * returns whatever was last assigned either way. Unlike DangerousOccurrenceDetails, this class
     * does not implement Serializable.
     */
    public String detailedInvestigationKey;
    public String detailedInvestigationValue;
    public String SortSequence;
    public String FilterId;
    public String ValueConstant;

    public String getDetailedInvestigationKey() {
        return detailedInvestigationKey;
    }

    public void setDetailedInvestigationKey(String detailedInvestigationKey) {
        this.detailedInvestigationKey = detailedInvestigationKey;
    }

    public String getDetailedInvestigationValue() {
        return detailedInvestigationValue;
    }

    public void setDetailedInvestigationValue(String detailedInvestigationValue) {
        this.detailedInvestigationValue = detailedInvestigationValue;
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
