/*
 * Callback contract that receives an ArrayList of HST_EmployeeDetailsModel records through
 * getHSTList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;

import java.util.ArrayList;

public interface HST_Employee_Details_Interface {
    public void getHSTList(ArrayList<HST_EmployeeDetailsModel> hstList);
}
