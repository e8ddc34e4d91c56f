/*
 * Callback contract that delivers an ArrayList of SD_LocationDetails to getLocationList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.getlocation;

import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;

public interface GetCheckListLocationInterface {
    void getLocationList(ArrayList<SD_LocationDetails> arrayList);
}
