/*
 * Carries one boolean fixed at construction; with no setter, an instance's value cannot change
 * afterwards.
 */
package zenvario.spcl.mobileapp.model;

public class CompleteInspectionEvent {

    private boolean isInspectionCompleted;

    public CompleteInspectionEvent(boolean isInspectionCompleted) {
        this.isInspectionCompleted = isInspectionCompleted;
    }

    public boolean isInspectionCompleted() {
        return isInspectionCompleted;
    }

}
