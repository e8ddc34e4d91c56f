/*
 * Holds the same key, value, filter ID and value-constant fields as IssuePointStatusList, without
 * its checked flag, each with a plain getter and setter.
 */
package zenvario.spcl.mobileapp.model;

public class IssuePriorityList {
    /**
     * Capitalised fields are assigned without this, because the setter parameters are lowercase.
     */
    private String Key;
    private String Value;
    private String FilterId;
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

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }
}
