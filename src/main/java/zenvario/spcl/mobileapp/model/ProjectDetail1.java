/*
 * Serializable holder for one key and value pair with a filter id and a value constant; it has no
 * logic beyond its accessors.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class ProjectDetail1 implements Serializable {

    private String Value;
    private String FilterId;
    private String Key;
    private String ValueConstant;

    /**
     * Leaves all four fields null for callers that fill them through setters.
     */
    public ProjectDetail1(){

    }

    /**
     * Parameters come in the order key, value, filterId, valueConstant, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public ProjectDetail1(String key,String value,String filterId,String valueConstant) {

        Key = key;
        Value = value;
        FilterId = filterId;
        ValueConstant = valueConstant;
    }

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

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }

}
