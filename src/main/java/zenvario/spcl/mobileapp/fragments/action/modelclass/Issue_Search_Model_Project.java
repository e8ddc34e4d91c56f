package zenvario.spcl.mobileapp.fragments.action.modelclass;

import java.io.Serializable;

/**
 * One entry (vertical, region, project, function, level ...) of the search filters: Key is the id,
 * Value the name shown, check whether it is ticked in the list.
 */
public class Issue_Search_Model_Project implements Serializable {

    private String Key;
    private String Value;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
