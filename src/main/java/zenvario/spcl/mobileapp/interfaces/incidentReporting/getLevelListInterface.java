/*
 * One callback hands over an ArrayList of LevelDetails items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;

import java.util.ArrayList;

public interface getLevelListInterface {
    void getLevelList(ArrayList<LevelDetails> arrayList_functionList);
}
