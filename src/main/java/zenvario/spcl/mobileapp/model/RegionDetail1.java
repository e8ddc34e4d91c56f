/*
 * Keeps one key/value entry with a filter id and a constant value, all strings. It is
 * Serializable, so it can be stored or passed as a serialized object.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class RegionDetail1 implements Serializable
{
    private String Key, Value, FilterId, ValueConstant;

    /**
     * Assigns the four arguments in order: key, value, filterId, valueConstant. Because all four
     * are strings, swapping them at a call site is not caught.
     */
    public RegionDetail1(String key, String value, String filterId, String valueConstant) {
        this.Key = key;
        this.Value = value;
        this.FilterId = filterId;
        this.ValueConstant =valueConstant;
    }

    /**
     * Leaves all four fields null for the setters to fill.
     */
    public RegionDetail1() {
        super();
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getFilterId() {
        return FilterId;
    }

    public void setFilterId(String filterId) {
        this.FilterId = filterId;
    }
    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        this.ValueConstant = valueConstant;
    }
}
