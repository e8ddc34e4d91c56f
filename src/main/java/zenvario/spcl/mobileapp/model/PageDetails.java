package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A page shown in the pages list.
 */
public class PageDetails implements Serializable {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
