/*
 * Wraps a single string given to the constructor; it declares no other members.
 */
package zenvario.spcl.mobileapp.model;

public class ChecklistDefinationTask {

    private String ChecklistDefinationEvent;

    public ChecklistDefinationTask(String checklistDefinationEvent) {
        ChecklistDefinationEvent = checklistDefinationEvent;
    }
}
