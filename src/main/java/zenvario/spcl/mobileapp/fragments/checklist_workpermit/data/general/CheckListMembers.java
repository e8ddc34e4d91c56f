package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

public class CheckListMembers {
}
