package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist;

public class SessionDataObservationModel {
}
