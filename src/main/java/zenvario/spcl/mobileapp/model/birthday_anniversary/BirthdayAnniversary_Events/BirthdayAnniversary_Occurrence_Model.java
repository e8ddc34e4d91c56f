/*
 * Serializable option entry with the same five String fields as the event model beside it: key,
 * value, filter id, sort sequence and value constant. Accessors only copy values in and out.
 */
package zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events;

import java.io.Serializable;

public class BirthdayAnniversary_Occurrence_Model implements Serializable {

    private String Key;
    private String Value;
    private String FilterId;
    /**
     * Held as text, so a numeric order needs parsing; compared as strings, "10" comes before "2".
     */
    private String SortSequence;
    private String ValueConstant;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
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
