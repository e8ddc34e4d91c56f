/*
 * One callback hands over a complete ArrayList of VerticalDetails items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;

import java.util.ArrayList;

public interface getVerticalListInterface {
    void getVerticalList(ArrayList<VerticalDetails> arrayList_VerticalList);
}
