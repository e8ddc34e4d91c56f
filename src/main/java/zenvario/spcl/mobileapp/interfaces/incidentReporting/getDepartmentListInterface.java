/*
 * One callback hands over an ArrayList of DepartmentModel items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.DepartmentModel;

import java.util.ArrayList;

public interface getDepartmentListInterface {
    void getDepartmentList(ArrayList<DepartmentModel> arrayList);
}
