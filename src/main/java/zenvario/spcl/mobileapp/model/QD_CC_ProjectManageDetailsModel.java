package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A project manager of a customer complaint.
 */
public class QD_CC_ProjectManageDetailsModel implements Serializable {

    private String projectManagerName;

    public String getProjectManagerName() {
        return projectManagerName;
    }
}
