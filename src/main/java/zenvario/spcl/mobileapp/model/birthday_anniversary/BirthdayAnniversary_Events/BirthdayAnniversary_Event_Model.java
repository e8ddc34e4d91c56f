/*
 * Serializable key/value option entry with a filter id, a sort sequence and a constant form of the
 * value. Every field is a String that is stored and returned unchanged.
 */
package zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events;

import java.io.Serializable;

public class BirthdayAnniversary_Event_Model implements Serializable {

    private String Key;
    private String Value;
    private String FilterId;
    /**
     * SortSequence is a String, so ordering by it is textual unless parsed: "10" sorts before "9".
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
