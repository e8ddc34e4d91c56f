/*
 * One callback hands over a complete ArrayList of IncidentReportingTypesModel items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;

import java.util.ArrayList;

public interface getTypeListInterface {
    void getTypeList(ArrayList<IncidentReportingTypesModel> arrayList_types);
}
