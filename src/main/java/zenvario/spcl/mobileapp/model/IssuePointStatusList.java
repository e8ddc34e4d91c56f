/*
 * Holds one key and value entry with a filter ID, a constant form of the value and a checked flag,
 * each read and written through plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class IssuePointStatusList {
    private String Key;
    private String Value;
    private String FilterId;
    private String ValueConstant;

    /**
     * False until setCheck(true) is called; the getter is isCheck().
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        // Fields start with capitals, so the lowercase parameters do not shadow them and no this.
        // is needed.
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
