/*
 * One callback hands over a complete ArrayList of NatureOfBusinessDetails items to the
 * implementer.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.NatureOfBusinessDetails;

import java.util.ArrayList;

public interface getNatureOfBusinessListInterface {
    void getNatureOfBusinessList(ArrayList<NatureOfBusinessDetails> arrayList_natureOfBusiness);
}
