package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

/**
 * The session part of a checklist/work-permit submission: the user who sends it. The remarks
 * pages fill it and hand it to the save model when they are left.
 */
public class SessionDataObservationModel {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
