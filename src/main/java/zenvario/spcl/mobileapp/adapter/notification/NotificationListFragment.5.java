package zenvario.spcl.mobileapp.adapter.notification;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment is the single receiver for many asynchronous callbacks (inspection, observation,
 * meeting, search and notification clicks), so its fields hold state shared between those flows.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {

    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private SPCL_Application spcl_application;

    private String member_comments;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * DPName, ObsId and InsId identify the inspection and observation being opened. They are read
     * by the callbacks and request builders below.
     */
    private  String DPName  , ObsId , InsId ;

    /**
     * Requests the meeting details for one meeting with actionPointId 0 and editing enabled. The
     * result is delivered back to this fragment through MeetingDetails_Interface.
     */
    private void getMeetingInfor(String meetingid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", meetingid);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            FetchActionInspection util = new FetchActionInspection();
            util.getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // A JSONException while building the request is rethrown unchecked rather than
            // ignored.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onViewedInspection(boolean jsovalue, String fulljson) {
        // The loader is hidden first so it is cleared even when the body is empty or parsing
        // fails.
        spcl_universalFunctions.hideSpaceLoader(getActivity());
        JSONObject jsonObject;
        // DPName is dereferenced directly, so it must be set before this callback arrives. Every
        // value other than "Quality" (case-insensitive) is parsed as HSE data.
        if (DPName.equalsIgnoreCase("Quality")) {
            // The body is skipped for null, empty, and the literal text "null". In that case
            // nothing is parsed and no follow-up request is made.
            if (fulljson != null && !fulljson.isEmpty() && !fulljson.equals("null")) {

                try {
                    jsonObject = new JSONObject(fulljson);
                    // Closure data is requested before the inspection is parsed. The parse then
                    // fills the shared model that callToGetObservationDetails depends on.
                    GetCLosureData();
                    parseData(jsonObject.getJSONObject("Data").toString());
                    toastMsg(jsonObject.getString("Message").toString());

                    // The server message is toasted whatever jsovalue is. Only a successful
                    // response chains on to the observation request. A failed one logs the user
                    // out only when the message signals an invalid token.
                    if (jsovalue) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //----------------------------------------parsing the HSE inspection data
            if (fulljson != null && !fulljson.isEmpty() && !fulljson.equals("null")) {

                try {
                    jsonObject = new JSONObject(fulljson);
                    GetCLosureData();
                    parseHSEData(jsonObject.getJSONObject("Data").toString());
                    toastMsg(jsonObject.getString("Message").toString());
                    if (jsovalue) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //---------------fetch the observation details
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", DPName);
            jsonObject.put("InspectionId", InsId);
            // If building this object throws, the request below is still sent with whatever keys
            // were added before the failure.
            jsonObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //----------------calling api to fetch specific observation data-----------

        if (Connectivity.isConnected(getActivity().getApplicationContext())) {
            spcl_universalFunctions.showSpaceLoader(getActivity());
            View_Quality_Observation_Async fetchSpecificObservationAsyncClass = new View_Quality_Observation_Async();
            // This fragment is passed for both callback parameters, so the result comes back to
            // its own handlers.
            fetchSpecificObservationAsyncClass.fetchSpecificObservationAPI(getActivity().getApplicationContext(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }


    private void parseData(String fulljson) {
        JSONObject jsonObject;
        // Each getString/getJSONObject throws when its key is missing. The catch below then stops
        // the parse at that point, leaving the shared model and the Constants fields partly
        // updated.
        try {
            // The model comes from the application object rather than this fragment, so every
            // value set below stays visible after the fragment is gone.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            jsonObject = new JSONObject(fulljson);
            // These flags and IDs are stored in static Constants fields, so they are shared state,
            // not per-screen values.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject inspectionJSONObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(inspectionJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(inspectionJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = inspectionJSONObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(inspectionJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(inspectionJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionJSONObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(inspectionJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionJSONObject.getString("ProjectId"));
            System.out.println("the project id is :" + inspectionJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(inspectionJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionJSONObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionJSONObject.getString("CapturedByName");
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionJSONObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionJSONObject.getString("ProjectMangerId"));
            // This overwrites the name set from CapturedByName above, so ProjectManagerName is the
            // value that remains.
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionJSONObject.getString("Comments"));
            member_comments = inspectionJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionJSONObject.getString("CurrentInspectionDocCount"));

            // isNull is true both for an absent key and for a JSON null. In that case both member
            // lists keep their previous contents rather than being emptied.
            if (!inspectionJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMemberJSONArray = inspectionJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMemberJSONArray.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMemberJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMemberJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMemberJSONArray.getJSONObject(i).getString("Designation"));

                    // This reads Constants.isCompleteObsStatus, which is set a few lines above
                    // from InspectionStatusName. That assignment must stay before this loop.
                    // Cancel is hidden only for a status of "Closed", in any letter case.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(actionByDetail);
                    // The same ActionByDetail object goes into both lists, so a change made
                    // through one list is seen through the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!inspectionJSONObject.isNull("ObservationIdList")) {
                JSONArray inspectionObservationJSONArray = inspectionJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + inspectionObservationJSONArray.length());
                for (int i = 0; i < inspectionObservationJSONArray.length(); i++) {
                    Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                    inspectionObservationModel.setObservationID(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationId"));
                    inspectionObservationModel.setObservationTypeName(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    inspectionObservationModel.setObservationNumber(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    inspectionObservationModel.setIsObservationLogAvailable(inspectionObservationJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // Best-practice observations keep their text in a separate field. All other
                    // types use the plain description.
                    if (inspectionObservationJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        inspectionObservationModel.setBestPracticeDescription(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        inspectionObservationModel.setDescription(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(inspectionObservationModel);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject previousInspectionDetailJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJSONObject.getString("InspectionFrequencyName"));
                // The previous type ID takes the frequency ID, matching how the current inspection
                // sets both fields from InspectionFrequencyId.
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJSONObject.getString("CapturedByName"));
                if (!previousInspectionDetailJSONObject.isNull("ObservationIdList")) {
                    // The count is the array length, stored as text; an array of 3 IDs gives "3".
                    // When the list is absent, the previous count is left unchanged.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionDetailJSONObject.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // ObsId must be non-null here. When no observation matches it,
                // Constants.isLogAvailable keeps whatever value it had before.
                // Boolean.parseBoolean gives true only for "true" in any case, so any other text
                // gives false.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
