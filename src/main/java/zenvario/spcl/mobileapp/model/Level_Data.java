/*
 * Holds one level entry: an int key, a display value, a constant string, a selected flag and a
 * list of integer ids. The accessors read and write these fields plainly, and the class is
 * Serializable so entries can be passed as a whole.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Level_Data implements Serializable{

    /**
     * Package-private, unlike the other fields, so classes in this package can set it directly. It
     * defaults to false until set.
     */
    boolean isSelected;
    private int Key;
    private String Value;
    private String ValueConstant;
    /**
     * Stored by reference: the getter returns the very list given to setFiler_Id, so edits through
     * either show up in both.
     */
    private ArrayList<Integer> filer_Id;



    public ArrayList<Integer> getFiler_Id() {
        return filer_Id;
    }

    public void setFiler_Id(ArrayList<Integer> filer_Id) {
        this.filer_Id = filer_Id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getValueConstant() {
        return ValueConstant;
    }

    public void setValueConstant(String valueConstant) {
        ValueConstant = valueConstant;
    }
}
