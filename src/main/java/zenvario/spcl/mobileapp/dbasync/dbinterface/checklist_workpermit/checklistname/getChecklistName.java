/*
 * Callback contract: an implementer receives an ArrayList of ChkwpSubmissionStatus through
 * getChecklistNameAsPerType.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.checklistname;

import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;

import java.util.ArrayList;

public interface getChecklistName {
    public void getChecklistNameAsPerType(ArrayList<ChkwpSubmissionStatus> status);
}
