package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

import zenvario.spcl.mobileapp.fragments.checklist.quality.create.CheckListQualityAttachmentFragment;

/**
 * Attachments page of the HSE checklist wizard. HSE and quality checklists share the
 * CreateChecklistObservationModel, whose image and document lists the members page sends, so the
 * page is the quality checklist's attachment page.
 */
public class CheckListAttachementFragment extends CheckListQualityAttachmentFragment {
}
