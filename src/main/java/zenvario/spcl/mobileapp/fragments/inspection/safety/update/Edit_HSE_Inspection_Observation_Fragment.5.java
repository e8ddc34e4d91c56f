package zenvario.spcl.mobileapp.fragments.inspection.safety.update;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observation tab for editing an HSE inspection. Its list is exchanged with the shared
 * UpdateHSEInspectionModel whenever the tab is hidden or shown.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private RelativeLayout relativeLayoutHeader;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private int index;
    private int elevationIndex = 0;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The header takes focus when the tab is hidden, so focus leaves the observation views
        // before the list is handed back.
        if (!visible) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }
        }

        if (!visible) {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // The model gets null first and then this fragment's list, so it always ends up
                // holding the list as it is when the tab is hidden.
                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
            }
        } else {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // The list is filled from the model only while it is empty, so showing the tab
                // again never adds duplicates.
                if (inspectionObservationsArrayList.size() == 0) {
                    inspectionObservationsArrayList.addAll(updateQualityInspectionModel.getInspectionObservationsArrayList());
                    // The adapter must already exist here, or this throws whenever the model is
                    // present.
                    qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                }
                System.out.println("=========================================== Observation Fragment ================================================");
                System.out.println("Observation List Size:- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
                for (int i = 0; i < updateQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
                    if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                        System.out.println("Observation " + (i + 1) + " Image List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size());
                    }
                    if (updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                        System.out.println("Observation " + (i + 1) + " Document List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size());
                    }
                }
            }
        }
    }

    @Override
    public void onCreatedInspection(boolean isCreated, String result) {
        // The loader is hidden before the early return, so it is dismissed even when the response
        // is empty.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no response.
        if (result == null || result.isEmpty() || result.equals("null")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
            if (isCreated) {
                JSONArray jsonArray = jsonObject.getJSONObject("Data").getJSONArray("ObservationIdList");
                int arrayLength = jsonArray.length();
                // The last entry of ObservationIdList is taken as the new observation. With three
                // entries, entry 2 is read. An empty array gives index -1, which throws a
                // JSONException that is caught below.
                inspectionObservationsArrayList.get(index).setObservationID(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"));
                inspectionObservationsArrayList.get(index).setObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                inspectionObservationsArrayList.get(index).setElevatedFromObservationTypeID(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"));
                inspectionObservationsArrayList.get(arrayLength - 1).setObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                // elevationIndex starts at 0, so the first observation gets the number unless it
                // has been set elsewhere.
                inspectionObservationsArrayList.get(elevationIndex).setElevatedToObservationNumber(jsonArray.getJSONObject(arrayLength - 1).getString("ObservationNumber"));
                // The elevation fields on the edited observation are reset once its new ID and
                // number are stored.
                inspectionObservationsArrayList.get(index).setIsElevated("0");
                inspectionObservationsArrayList.get(index).setElevatedDate(null);
                inspectionObservationsArrayList.get(index).setElevatedBy(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeName(null);
                inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                System.out.println("New Observation ID :- " + inspectionObservationsArrayList.get(index).getObservationID());
                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), jsonArray.getJSONObject(arrayLength - 1).getString("ObservationId"), jsonArray.getJSONObject(arrayLength - 1).getString("BestPracticeStatus"), arrayLength - 1);
            } else {
                // A failed call only logs the user out when the message reports an invalid token.
                if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
