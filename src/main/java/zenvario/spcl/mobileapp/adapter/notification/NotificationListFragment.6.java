package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the replies of several requests through the interfaces listed below. Parsed results are
 * written to static Constants fields and to the shared application model, not kept only in this
 * fragment.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private String DPName,ObsId;
    private boolean isClosureCommitmentRequestPresent = false;

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<ActionByDetail>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<ActionByDetail>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<Quality_Inspection_Observation_Model>();
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private String  member_comments = null;


    /**
     * The toast is created with LENGTH_SHORT, so the delay can only dismiss it sooner; a longer
     * delay has no visible effect. Handler() binds to the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public void showToast(final Context context, final String message, final int delay) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, delay);
    }
    /**
     * Builds the closure request from ObsId, the current user and the department. It sends the
     * request only when a connection is available.
     */
    private void GetCLosureData() {
        try {
            JSONObject object = new JSONObject();
            object.put("observationId", ObsId);

            JSONObject session_data = new JSONObject();
            session_data.put("UserId", Constants.USER_ID);

            // A null DPName throws here. The catch below swallows it, so no request is sent and no
            // message is shown.
            if (DPName.equalsIgnoreCase("HSE")) {

                // The department is sent in upper case whatever case DPName uses. Any value other
                // than HSE or Quality sends SessionData without DepartmentName.
                session_data.put("DepartmentName", "HSE");

            } else if (DPName.equalsIgnoreCase("Quality")) {

                session_data.put("DepartmentName", "QUALITY");
            }

            object.put("SessionData", session_data);
            System.out.println("#@ get closure request object main: " + object);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                // This fragment is passed as the callback that receives the reply.
                SerachIssueListTask.Closure_request(getActivity(), object, this);

            } else {

                toastMsg("Please Check Internet Connection.");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getListAllIssue(boolean isStatus, String response) {

        try{

            // The loader is hidden before parsing, so it disappears even when the reply is
            // malformed.
            spcl_universalFunctions.hideSpaceLoader(getActivity());
            JSONObject object = new JSONObject(response);
            boolean isSuccessful = object.getBoolean("IsSuccessful");
            String Message = object.getString("Message");
            // When the call fails, the static flags and isClosureCommitmentRequestPresent keep the
            // values from the previous reply.
            if(isSuccessful){

                JSONObject object_data = object.getJSONObject("Data");
                // These flags are static, so they replace values that other screens read. A
                // missing key throws before the later flags are assigned.
                Constants.isActionBy = object_data.getBoolean("isActionByUser");
                Constants.isRaisedBy = object_data.getBoolean("isRaisedByUser");
                System.out.println("by values :" +Constants.isActionBy+"  "+ Constants.isRaisedBy);
                JSONObject object_Observation = object_data.getJSONObject("Observation");

                JSONObject jsonObject_closureCommitment = object_Observation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = jsonObject_closureCommitment.getBoolean("isClosureCommitmentRequestPresent");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Copies an inspection reply into the shared HSE model and into static Constants fields. It
     * also selects the log flag of the observation whose id equals ObsId.
     */
    private void parseHSEData(String ObservationData) {

        try {

            // The model comes from the application object and is changed in place, so every screen
            // reading it sees these values. A missing key stops parsing partway, and the fields
            // already set keep their new values.
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObjectData = new JSONObject(ObservationData);

            Constants.isInsActionBy = jsonObjectData.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObjectData.getBoolean("isRaisedByUser");

            JSONObject jsonObjectInspectionDetails = jsonObjectData.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObjectInspectionDetails.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObjectInspectionDetails.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(jsonObjectInspectionDetails.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObjectInspectionDetails.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObjectInspectionDetails.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObjectInspectionDetails.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(jsonObjectInspectionDetails.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObjectInspectionDetails.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObjectInspectionDetails.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObjectInspectionDetails.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObjectInspectionDetails.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObjectInspectionDetails.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = jsonObjectInspectionDetails.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(jsonObjectInspectionDetails.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObjectInspectionDetails.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObjectInspectionDetails.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObjectInspectionDetails.getString("RegionName"));
            updateQualityHSEModel.setProjectID(jsonObjectInspectionDetails.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObjectInspectionDetails.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObjectInspectionDetails.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObjectInspectionDetails.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObjectInspectionDetails.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObjectInspectionDetails.getString("CapturedByName");


            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObjectInspectionDetails.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObjectInspectionDetails.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObjectInspectionDetails.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObjectInspectionDetails.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObjectInspectionDetails.getString("Comments"));
            member_comments = jsonObjectInspectionDetails.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObjectInspectionDetails.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObjectInspectionDetails.getString("CurrentInspectionDocCount"));


            if (!jsonObjectInspectionDetails.isNull("InspectionMembers")) {

                JSONArray jsonArrayMembers = jsonObjectInspectionDetails.getJSONArray("InspectionMembers");

                // Both member lists are emptied only when the reply carries members. A null
                // InspectionMembers leaves earlier contents in place, and they are still handed to
                // the model below.
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArrayMembers.length(); i++) {

                    ActionByDetail mObservationByDetail = new ActionByDetail();
                    mObservationByDetail.setActionByID(jsonArrayMembers.getJSONObject(i).getString("UserId"));
                    mObservationByDetail.setActionByName(jsonArrayMembers.getJSONObject(i).getString("UserName"));
                    mObservationByDetail.setActionByRole(jsonArrayMembers.getJSONObject(i).getString("Designation"));

                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {

                        mObservationByDetail.setShowCancel(false);

                    }else {

                        mObservationByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(mObservationByDetail);
                    // Both lists receive the same ActionByDetail instances, so a change made
                    // through one list is visible through the other.
                    PassinspectionMembersArrayList.add(mObservationByDetail);
                }

            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            if (!jsonObjectInspectionDetails.isNull("ObservationIdList")) {

                JSONArray jsonArrayObservations = jsonObjectInspectionDetails.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArrayObservations.length());

                for (int i = 0; i < jsonArrayObservations.length(); i++) {

                    Quality_Inspection_Observation_Model mQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    mQualityInspectionObservationModel.setObservationID(jsonArrayObservations.getJSONObject(i).getString("ObservationId"));
                    mQualityInspectionObservationModel.setObservationTypeName(jsonArrayObservations.getJSONObject(i).getString("ObservationTypeName"));
                    mQualityInspectionObservationModel.setObservationNumber(jsonArrayObservations.getJSONObject(i).getString("ObservationNumber"));
                    mQualityInspectionObservationModel.setIsObservationLogAvailable(jsonArrayObservations.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations store their description in a separate field, so
                    // each model has only one of the two descriptions set.
                    if (jsonArrayObservations.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                        mQualityInspectionObservationModel.setBestPracticeDescription(jsonArrayObservations.getJSONObject(i).getString("ObservationDescription"));

                    } else {

                        mQualityInspectionObservationModel.setDescription(jsonArrayObservations.getJSONObject(i).getString("ObservationDescription"));
                    }


                    inspectionObservationsArrayListHSE.add(mQualityInspectionObservationModel);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());

            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);


            if (!jsonObjectData.isNull("PreviousInspectionDetail")) {


                JSONObject jsonObjectPreviousInspectionDetails = jsonObjectData.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(jsonObjectPreviousInspectionDetails.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObjectPreviousInspectionDetails.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObjectPreviousInspectionDetails.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObjectPreviousInspectionDetails.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspectionDetails.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspectionDetails.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspectionDetails.getString("CapturedByName"));

                if (!jsonObjectPreviousInspectionDetails.isNull("ObservationIdList")) {

                    JSONArray jsonArrayObservations = jsonObjectPreviousInspectionDetails.getJSONArray("ObservationIdList");
                    // The previous open count is the entry count as text; for example, three ids
                    // give "3". A null list leaves the model's earlier count unchanged.
                    String prevOpenIssues = jsonArrayObservations.length() + "";
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(prevOpenIssues);

                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {

                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Take the log flag from the observation that matches the current observation id
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {

                // A null ObsId throws NullPointerException here. Only JSONException is caught by
                // this method, so the exception reaches the caller.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {

                    // getString returns a boolean flag as text, and parseBoolean accepts only
                    // "true" in any case. For example, "TRUE" gives true, while "1" or "yes" give
                    // false. The first matching id wins. If no observation matches, the static
                    // flag keeps its earlier value.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;

                }
            }


        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

}
