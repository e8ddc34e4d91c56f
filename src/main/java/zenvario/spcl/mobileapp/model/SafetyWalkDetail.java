package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A safety walk shown in the walk spinner.
 */
public class SafetyWalkDetail implements Serializable {

    private String walkName;

    public String getWalkName() {
        return walkName;
    }
}
