/*
 * One callback hands over a complete ArrayList of CauseOfInjuryModel items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;

import java.util.ArrayList;

public interface getCauseOfIncidentInterface {
    void getCauseOfIncidentList(ArrayList<CauseOfInjuryModel> arrayList_causeType);
}
