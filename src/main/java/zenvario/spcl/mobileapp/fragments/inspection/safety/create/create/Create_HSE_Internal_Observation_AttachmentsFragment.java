package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.view.View;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_AttachmentsFragment;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;

/**
 * The last page of an HSE observation (not a best practice): the quality observation's attachments
 * page, filling the application's HSE observation, whose Save posts Inspection_Observation_Save_Event.
 */
public class Create_HSE_Internal_Observation_AttachmentsFragment extends Create_Quality_Internal_Observation_AttachmentsFragment {

    @Override
    protected CreateQualityInternalObservationModel model(SPCL_Application application) {
        return application.getHSEInternalObservationModel();
    }

    /** Save checks the construction activity and its description, which an HSE root-cause page keeps as the category. */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_Internal_Save_Observation) {
            CreateHSEInternalObservationModel m = ((SPCL_Application) requireActivity().getApplication()).getHSEInternalObservationModel();
            m.setConstructionActivityName(m.getCategoryName());
            m.setSubActivity(m.getOtherCategoryActivityDescription() == null ? "" : m.getOtherCategoryActivityDescription());
        }
        super.onClick(view);
    }
}
