/*
 * Callback contract that receives an ArrayList of RootCauseDetails through a method of the same
 * name.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.RootCauseDetails;

import java.util.ArrayList;

public interface getProbableRootCauseDetail {
    public void getProbableRootCauseDetail(ArrayList<RootCauseDetails> rootCauseDetails);
}
