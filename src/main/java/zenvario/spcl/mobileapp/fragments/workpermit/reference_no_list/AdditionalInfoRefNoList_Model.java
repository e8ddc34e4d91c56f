/*
 * Plain data holder for one reference-number entry: an integer key and filter id plus a display
 * value and a constant value, filled from JSON by the loading task and read by the list adapter.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

public class AdditionalInfoRefNoList_Model {
    private int key ;
    private int filterId ;
    private String value;
    private String valueConstant;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueConstant() {
        return valueConstant;
    }

    public void setValueConstant(String valueConstant) {
        this.valueConstant = valueConstant;
    }
}
