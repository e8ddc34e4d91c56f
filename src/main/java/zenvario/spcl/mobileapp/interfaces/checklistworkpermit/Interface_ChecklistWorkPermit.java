/*
 * Declares one callback that carries an action string, a sub-action flag, a user comment, a parent
 * position and an action id.
 */
package zenvario.spcl.mobileapp.interfaces.checklistworkpermit;

public interface Interface_ChecklistWorkPermit {
    void onClick_checklist_Workpermit(String action,boolean isSubaction,String userComment,
                                      int parentPosition,String actionId);
}
