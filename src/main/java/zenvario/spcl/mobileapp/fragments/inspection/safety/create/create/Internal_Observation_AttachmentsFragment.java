package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

/**
 * The attachments page of the HSE internal observation wizard under its older name; it is the
 * same page as Create_HSE_Internal_Observation_AttachmentsFragment.
 */
public class Internal_Observation_AttachmentsFragment extends Create_HSE_Internal_Observation_AttachmentsFragment {
}
