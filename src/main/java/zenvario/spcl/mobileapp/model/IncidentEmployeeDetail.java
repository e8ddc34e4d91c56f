/*
 * Carries one employee's identity, cadre, age and department for an incident, together with a
 * selection flag. It consists of plain getters and setters with no validation or side effects.
 * Both the department ID and the department name are stored, and nothing keeps them consistent
 * with each other.
 */
package zenvario.spcl.mobileapp.model;

public class IncidentEmployeeDetail {
    private String employeeID;
    private String employeeName;
    private String employeeCadre;
    /**
     * Stored as a String, so nothing here parses or range-checks the age; any text, including an
     * empty string, is accepted unchanged.
     */
    private String employeeAge;
    private String employeeDepartmentID;
    private String employeeDepartmentName;
    /**
     * Defaults to false, so an employee counts as unselected until setEmployeeSelected(true) is
     * called.
     */
    private boolean employeeSelected;


    /**
     * Leaves every String null, so callers reading a field before setting it must handle null.
     */
    public IncidentEmployeeDetail() {
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeCadre() {
        return employeeCadre;
    }

    public void setEmployeeCadre(String employeeCadre) {
        this.employeeCadre = employeeCadre;
    }

    public String getEmployeeAge() {
        return employeeAge;
    }

    public void setEmployeeAge(String employeeAge) {
        this.employeeAge = employeeAge;
    }

    public String getEmployeeDepartmentID() {
        return employeeDepartmentID;
    }

    public void setEmployeeDepartmentID(String employeeDepartmentID) {
        this.employeeDepartmentID = employeeDepartmentID;
    }

    public String getEmployeeDepartmentName() {
        return employeeDepartmentName;
    }

    public void setEmployeeDepartmentName(String employeeDepartmentName) {
        this.employeeDepartmentName = employeeDepartmentName;
    }

    public boolean isEmployeeSelected() {
        return employeeSelected;
    }

    public void setEmployeeSelected(boolean employeeSelected) {
        this.employeeSelected = employeeSelected;
    }
}
