package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search;

/**
 * One attachment of a searched checklist/work-permit submission. EditWorkPermitMainFragment keeps
 * a list of them but reads nothing from it, so the class holds no fields.
 */
public class CWAttachmentModel {
}
