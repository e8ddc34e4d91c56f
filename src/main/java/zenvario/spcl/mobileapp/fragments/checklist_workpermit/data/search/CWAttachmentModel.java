package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

public class CWAttachmentModel {
}
