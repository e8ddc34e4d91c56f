package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A cadre of a hand-skill training attendee.
 */
public class HST_CadreModel implements Serializable {

    private String cadreName;

    public String getCadreName() {
        return cadreName;
    }
}
