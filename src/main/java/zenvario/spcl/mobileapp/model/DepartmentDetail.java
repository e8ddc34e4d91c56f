package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A department shown in the department pick list.
 */
public class DepartmentDetail implements Serializable {

    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
