/*
 * Pairs a work permit type's display name with its id as two String properties set through
 * setters, and is Serializable like the other models.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A work permit type.
 */
public class SD_WorkPermitTypeDetails implements Serializable {

    private String workTypeName;
    private String workTypeID;

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkTypeID(String workTypeID) {
        this.workTypeID = workTypeID;
    }
}
