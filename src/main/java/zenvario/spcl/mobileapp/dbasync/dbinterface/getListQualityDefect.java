/*
 * Callback contract that receives an ArrayList of DefectDetails through getListQuaDefect.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.DefectDetails;

import java.util.ArrayList;

public interface getListQualityDefect {
    public void getListQuaDefect(ArrayList<DefectDetails> quaDefects);
}
