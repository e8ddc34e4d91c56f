/*
 * Holds one key and value pair plus a sort sequence, a filter id and a value constant. All five
 * are Strings that stay null until their setters run. Because it implements Serializable and every
 * field is a String, an instance can be written with Java serialization.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

import java.io.Serializable;

public class DangerousOccurrenceDetails implements Serializable {
    /**
     * SortSequence is text, so if two entries are compared with String.compareTo, "10" orders
     * before "9". A numeric order needs the text parsed first.
     */
    private String dangerousOccurrenceKey,dangerousOccurrenceValue,SortSequence,FilterId,ValueConstant;

    public String getDangerousOccurrenceKey() {
        return dangerousOccurrenceKey;
    }

    public void setDangerousOccurrenceKey(String dangerousOccurrenceKey) {
        this.dangerousOccurrenceKey = dangerousOccurrenceKey;
    }

    public String getDangerousOccurrenceValue() {
        return dangerousOccurrenceValue;
    }

    public void setDangerousOccurrenceValue(String dangerousOccurrenceValue) {
        this.dangerousOccurrenceValue = dangerousOccurrenceValue;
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
