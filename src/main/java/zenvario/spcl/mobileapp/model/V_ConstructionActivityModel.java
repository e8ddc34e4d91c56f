/*
 * Holds a construction activity's name, which is read through a getter only.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A construction activity.
 */
public class V_ConstructionActivityModel implements Serializable {

    private String caName;

    public String getCaName() {
        return caName;
    }
}
