/*
 * Holds one entry of a reference-number drop-down: a key, a constant, a display value and a filter
 * id, all plain strings with no checks, plus a selection flag. Each getter returns the field as
 * last set, and strings never set stay null.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Work_Permit_RefNoDropDown_Model {

    private String refNoKey;
    private String refNoValueConstant;
    private String refNoValue;
    private String refNoFilterId;

    /**
     * Defaults to false until setSelected is called; selecting one entry does not clear the flag
     * on any other entry.
     */
    private boolean isSelected;


    public String getRefNoKey() {
        return refNoKey;
    }

    public void setRefNoKey(String refNoKey) {
        this.refNoKey = refNoKey;
    }

    public String getRefNoValueConstant() {
        return refNoValueConstant;
    }

    public void setRefNoValueConstant(String refNoValueConstant) {
        this.refNoValueConstant = refNoValueConstant;
    }

    public String getRefNoValue() {
        return refNoValue;
    }

    public void setRefNoValue(String refNoValue) {
        this.refNoValue = refNoValue;
    }

    public String getRefNoFilterId() {
        return refNoFilterId;
    }

    public void setRefNoFilterId(String refNoFilterId) {
        this.refNoFilterId = refNoFilterId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
