/*
 * Holds one checklist definition event string set by the constructor; the class offers no
 * accessor.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data;

public class ChecklistWorkpermitTemplateTask {

    private String ChecklistDefinationEvent;

    public ChecklistWorkpermitTemplateTask(String checklistDefinationEvent) {
        ChecklistDefinationEvent = checklistDefinationEvent;
    }
}
