/*
 * A serializable value holder for one selectable group entry. It carries a display value, a filter
 * id, an integer sort position, a constant form of the value, an integer key and a selected flag,
 * and each accessor only stores or returns its field.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import java.io.Serializable;

public class UserGroups implements Serializable {

    private String Value;
    private String FilterId;
    private int SortSequence;
    private String ValueConstant;
    private boolean isSelected;
    /**
     * Primitive int, so an entry whose key was never set reads back as 0 rather than null.
     */
    private int key;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public UserGroups() {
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

    public int getSortSequence() {
        return SortSequence;
    }

    public void setSortSequence(int sortSequence) {
        SortSequence = sortSequence;
    }

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }
    /**
     * The boolean accessor is named getSelected, not isSelected, so callers must look it up under
     * that name.
     */
    public boolean getSelected()
    {
        return isSelected;
    }
}
