/*
 * Serializable holder for a selectable entry with an ID, a display name, a constant name and a
 * filter ID. Two independent boolean flags, check and selected, are kept, and setting one never
 * changes the other.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class ActionUserGroup implements Serializable {

    private String Id;
    private String Name;
    private String Const_Name;
    private String Filter_Id;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Explicitly initialised to false, the same value a boolean field receives by default, so
     * removing the initialiser changes nothing.
     */
    private boolean isSelected =false;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getConst_Name() {
        return Const_Name;
    }

    public void setConst_Name(String const_Name) {
        Const_Name = const_Name;
    }

    public String getFilter_Id() {
        return Filter_Id;
    }

    public void setFilter_Id(String filter_Id) {
        Filter_Id = filter_Id;
    }
}
