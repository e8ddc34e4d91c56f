/*
 * Holds one dropdown mapping entry as four strings: a key, a value, a filter ID and a parent
 * mapping ID. The full constructor sets all four at once; the no-argument one leaves them null for
 * the setters to fill.
 */
package zenvario.spcl.mobileapp.model;

public class dropdownMappingDtosModel {
    /**
     * Fields start with capital letters while the accessors use the usual getKey form, so field
     * names and property names differ in case.
     */
    private String Key;
    private String Value;
    private String FilterId;
    private String ParentPickListItemMappingId;

    /**
     * All four arguments are Strings, so a call with them in the wrong order still compiles.
     */
    public dropdownMappingDtosModel(String key, String value, String filterId, String parentPickListItemMappingId) {
        Key = key;
        Value = value;
        FilterId = filterId;
        ParentPickListItemMappingId = parentPickListItemMappingId;
    }

    public dropdownMappingDtosModel() {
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

    public String getParentPickListItemMappingId() {
        return ParentPickListItemMappingId;
    }

    public void setParentPickListItemMappingId(String parentPickListItemMappingId) {
        ParentPickListItemMappingId = parentPickListItemMappingId;
    }
}
