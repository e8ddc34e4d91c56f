/*
 * Represents one selectable option with an int key, a display value, a value constant, a filter
 * id, a sort position and a selection flag. Nothing here sorts or selects: SortSequence is only
 * stored so callers can order options by it. IsSelected is changed only through setSelected and
 * defaults to false. Setters never notify observers of the android.database.Observable superclass.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import android.database.Observable;

public class Presided extends Observable {

    private String ValueConstant;
    private String Value;
    private String FilterId;
    private int Key;
    private int SortSequence;
    private boolean IsSelected;

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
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
}
