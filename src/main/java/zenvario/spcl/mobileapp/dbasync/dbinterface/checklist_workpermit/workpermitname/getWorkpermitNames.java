/*
 * Callback contract delivering an ArrayList of ChkwpSubmissionStatus to getWorkpermitNameList,
 * with the same shape as getChecklistName's single method.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.workpermitname;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;

public interface getWorkpermitNames {
    public void getWorkpermitNameList(ArrayList<ChkwpSubmissionStatus> status);
}
