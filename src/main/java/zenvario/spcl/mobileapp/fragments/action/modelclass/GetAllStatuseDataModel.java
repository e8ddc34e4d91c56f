/*
 * Holds a Key, a Value, a ValueConstant string and an int FilterId, with accessors that store
 * values unchanged. FilterId reads 0 and the strings read null until set.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class GetAllStatuseDataModel {

    private String	Key,	Value, ValueConstant;
    private int	FilterId;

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

    public int getFilterId() {
        return FilterId;
    }

    public void setFilterId(int filterId) {
        FilterId = filterId;
    }

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }

}
