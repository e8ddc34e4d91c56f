package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

/**
 * One member of a checklist or work permit, as carried by CheckListMembersEventsData to the
 * remarks pages. Those pages only keep the list they receive, so the class holds no fields.
 */
public class CheckListMembers {
}
