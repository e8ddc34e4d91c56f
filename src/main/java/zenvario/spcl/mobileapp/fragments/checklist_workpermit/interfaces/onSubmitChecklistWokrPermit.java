/*
 * Groups five outcome callbacks (submit, draft, approve, reject, withdraw), each passing a flag
 * and a message; an implementer must define all five even if it triggers only one action.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface onSubmitChecklistWokrPermit {
    void onSubmitChecklist(boolean isSubmitted, String message);
    void onDraftChecklist(boolean isDrafted, String message);
    void onApprove(boolean isApproved, String message);
    void onRejectWorkpermit(boolean isRejected, String message);
    void onWithDrawCheckList(boolean isWithDrawChecklist, String message);
}
