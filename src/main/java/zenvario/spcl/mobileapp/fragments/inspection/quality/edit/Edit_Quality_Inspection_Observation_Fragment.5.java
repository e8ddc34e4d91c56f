package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observation tab of the inspection edit screen; keeps its own observation list in step with the
 * shared UpdateQualityInspectionModel as the tab is hidden and shown.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed, OnSendEmailNotification, Closure_Remark_Interface {

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout relativeLayoutHeader;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private SPCL_Application spcl_application;

    private int index;
    private int elevationIndex = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On leaving the tab, focus moves to the header and the local list is handed back to the
        // model, so other tabs see edits made here.
        if (!isVisibleToUser) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }

            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                }
            }
        } else {
            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    // The model's list is copied in only while the local list is empty, so showing
                    // the tab again never duplicates or overwrites rows already held here.
                    if (inspectionObservationsArrayList.size() == 0) {
                        inspectionObservationsArrayList.addAll(updateQualityInspectionModel.getInspectionObservationsArrayList());
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                    }

                    System.out.println("=========================================== Observation Fragment ================================================");
                    System.out.println("Observation List Size:- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());

                    // Logging only; observations with a null image or document list are skipped,
                    // not counted as zero.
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
    }

    @Override
    public void onCreatedInspection(boolean status, String message) {
        // The loader is hidden before any checks, so it is dismissed even for an empty reply or a
        // parse failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" reply is ignored without a toast.
        if (message != null && !message.isEmpty() && !message.equals("null")) {

            try {
                JSONObject mJsonObject = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), mJsonObject.getString("Message"));

                if (status) {

                    JSONObject mResultJsonObject = mJsonObject.getJSONObject("Data");
                    JSONArray mJsonArray = mResultJsonObject.getJSONArray("ObservationIdList");

                    // The last entry of ObservationIdList is taken as the newly created
                    // observation, e.g. three entries give mSize - 1 = 2. An empty list makes
                    // getJSONObject(-1) throw, which the catch below absorbs.
                    int mSize = mJsonArray.length();

                    // index is the row being saved; elevationIndex is the row that records the new
                    // number as its elevated-to number.
                    inspectionObservationsArrayList.get(index).setObservationID(mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"));
                    inspectionObservationsArrayList.get(index).setObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));

                    inspectionObservationsArrayList.get(index).setElevatedFromObservationTypeID(mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"));

                    inspectionObservationsArrayList.get(mSize - 1).setObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));
                    inspectionObservationsArrayList.get(elevationIndex).setElevatedToObservationNumber(mJsonArray.getJSONObject(mSize - 1).getString("ObservationNumber"));

                    // The saved row's elevation state is reset after creation.
                    inspectionObservationsArrayList.get(index).setIsElevated("0");
                    inspectionObservationsArrayList.get(index).setElevatedDate(null);
                    inspectionObservationsArrayList.get(index).setElevatedBy(null);

                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);
                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeName(null);
                    inspectionObservationsArrayList.get(index).setElevatedToObservationTypeID(null);

                    System.out.println("New Observation ID :- " + inspectionObservationsArrayList.get(index).getObservationID());

                    // Attachments are stored against the new ObservationId, passing position mSize
                    // - 1.
                    callToStoreAttachements(updateQualityInspectionModel.getProjectID(), mJsonArray.getJSONObject(mSize - 1).getString("ObservationId"),
                            mJsonArray.getJSONObject(mSize - 1).getString("BestPracticeStatus"), (mSize - 1));
                } else {
                    // On failure, a message reporting an invalid token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(mJsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
