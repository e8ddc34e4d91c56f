package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An engineer of a work permit.
 */
public class SD_Work_Permit_Engg_Name_Model implements Serializable {

    private String enggName;

    public String getEnggName() {
        return enggName;
    }
}
