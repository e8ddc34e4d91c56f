/*
 * Serializable holder for one occupational-disease entry. It carries a key and display value plus
 * filter, sort-order and constant fields, all kept as Strings. Each getter and setter only reads
 * or assigns its own field, with no checks.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming fields changes it, and older serialized instances then fail to deserialize.
 */
public class OccupationalDeseaseDetails implements Serializable {

    private String OccupationalDeseaseKey;
    private String OccupationalDeseaseValue;
    private String FilterId;
    /**
     * SortSequence is text, so any numeric ordering must parse it first; compared as strings, "10"
     * sorts before "2".
     */
    private String SortSequence;
    private String ValueConstant;


    public String getOccupationalDeseaseKey() {
        return OccupationalDeseaseKey;
    }

    public void setOccupationalDeseaseKey(String occupationalDeseaseKey) {
        OccupationalDeseaseKey = occupationalDeseaseKey;
    }

    public String getOccupationalDeseaseValue() {
        return OccupationalDeseaseValue;
    }

    public void setOccupationalDeseaseValue(String occupationalDeseaseValue) {
        OccupationalDeseaseValue = occupationalDeseaseValue;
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
