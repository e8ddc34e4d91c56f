/*
 * A serializable key/value option that also carries a list of integer filter keys and a selection
 * flag, with no logic beyond getters and setters.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Deatils_Assigment_Cascading_Model implements Serializable {

    private int Key;
    private String Value;
    /**
     * setFilterArray stores the given list itself and getFilterArray returns that same list, so
     * changes made through either side are shared. It is null until set.
     */
    private ArrayList<Integer> FilterArray;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public ArrayList<Integer> getFilterArray() {
        return FilterArray;
    }

    public void setFilterArray(ArrayList<Integer> filterArray) {
        FilterArray = filterArray;
    }
}
