/*
 * Holds a Key and Value string pair with plain accessors, and implements Serializable so it can be
 * written out with other serializable objects.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

import java.io.Serializable;

public class Details_Dropdown implements Serializable {

    private String Key;
    private String Value;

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
}
