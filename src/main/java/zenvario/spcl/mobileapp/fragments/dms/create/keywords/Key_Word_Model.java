/*
 * Serializable keyword title plus flag, so a selection list can travel in a Bundle; the dialog
 * sets the flag true for keywords picked from the standard list.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

import java.io.Serializable;

public class Key_Word_Model implements Serializable {
    private String key_Title;
    private boolean isCustome;

    public String getKey_Title() {
        return key_Title;
    }

    public void setKey_Title(String key_Title) {
        this.key_Title = key_Title;
    }

    public boolean isCustome() {
        return isCustome;
    }

    public void setCustome(boolean custome) {
        isCustome = custome;
    }
}
