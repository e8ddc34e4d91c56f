/*
 * Callback contract that receives an ArrayList of CorrectiveActionDetail through a method sharing
 * the interface's name.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;

import java.util.ArrayList;

public interface getProposedCorrectiveActionDetail {
    public void getProposedCorrectiveActionDetail(ArrayList<CorrectiveActionDetail> proposedCorrectiveAction);
}
