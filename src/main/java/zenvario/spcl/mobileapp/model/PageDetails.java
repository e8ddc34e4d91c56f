package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A page shown in the pages list.
 */
public class PageDetails implements Serializable {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
