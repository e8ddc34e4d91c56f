/*
 * One callback hands over a complete ArrayList of StatusAfterFirstAidModel items to the
 * implementer.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;

import java.util.ArrayList;

public interface getStatusAfterFirstAidInterface {
    void getStatusAfterFirstAidList(ArrayList<StatusAfterFirstAidModel> arrayList_status);
}
