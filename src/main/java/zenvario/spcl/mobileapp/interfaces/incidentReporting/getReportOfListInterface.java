/*
 * One callback hands over an ArrayList of ReportOfModel items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.ReportOfModel;

import java.util.ArrayList;

public interface getReportOfListInterface {
    void getReportOfList(ArrayList<ReportOfModel> arrayList);
}
