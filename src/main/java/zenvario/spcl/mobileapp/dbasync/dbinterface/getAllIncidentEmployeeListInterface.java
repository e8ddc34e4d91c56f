/*
 * Callback contract that receives an ArrayList of IncidentEmployeeDetail records through
 * incidentEmployeeList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;

import java.util.ArrayList;

public interface getAllIncidentEmployeeListInterface {
    public void incidentEmployeeList(ArrayList<IncidentEmployeeDetail> employeeList);
}
