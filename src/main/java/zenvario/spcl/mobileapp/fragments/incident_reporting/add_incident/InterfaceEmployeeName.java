/*
 * Callback delivering a chosen employee's id, name, organisational details and an integer flag.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

public interface InterfaceEmployeeName {
    public void employeeList(int flag, String employeeID, String employeeName, String businessUnit, String businessGroup, String department, String designation);
}
