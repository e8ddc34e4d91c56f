package zenvario.spcl.mobileapp.adapter.notification;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification screen that fetches inspection details and closure data for a selected observation.
 * Parsed results go into the application-wide inspection models and static fields on Constants,
 * which other screens read afterwards.
 */
public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification,
        OnViewedInspection,
        onIssuefetchDeatils,
        GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification,
        Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * PassinspectionMembersArrayList is refilled alongside this list with the same objects.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * DPName selects quality or HSE handling and ObsId selects the observation inside the parsed
     * inspection; both are read without null checks.
     */
    private String member_comments, DPName, ObsId;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    private void GetCLosureData() {
        try {
            JSONObject jOBJ = new JSONObject();
            jOBJ.put("observationId", ObsId);
            JSONObject SessionData = new JSONObject();
            SessionData.put("UserId", Constants.USER_ID);
            // DPName and ObsId must be set before this runs. A department other than HSE or
            // Quality sends SessionData with only UserId.
            if (DPName.equalsIgnoreCase("HSE")) {
                SessionData.put("DepartmentName", "HSE");
            } else if (DPName.equalsIgnoreCase("Quality")) {
                SessionData.put("DepartmentName", "QUALITY");
            }
            jOBJ.put("SessionData", SessionData);

            System.out.println("#@ get closure request object main: " + jOBJ);
            // With no connection nothing is sent and only a toast is shown; a JSONException while
            // building the body is printed and no request is made.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), jOBJ, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //////////////This is for View Inspection///////////////////////////
    @Override
    public void onViewedInspection(boolean fetchDetails, String responseViewInspection) {
        // The loader is hidden first, so it closes on every callback, including an empty or
        // unparseable response.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Only "Quality" (any case) picks the quality parser; every other department name,
        // including unexpected ones, falls through to the HSE branch.
        if (DPName.equalsIgnoreCase("Quality")) {
            // Only a non-empty body that is not the literal text "null" is parsed; anything else
            // just leaves the loader hidden with no toast and no closure request.
            if (responseViewInspection != null && !responseViewInspection.isEmpty() && !responseViewInspection.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseViewInspection);
                    // The closure request goes out before "Data" is read, so it is sent for any
                    // body that parses as JSON, even one whose "Data" is missing and then fails
                    // below.
                    GetCLosureData();

                    JSONObject dataJSONObject = jsonObject.getJSONObject("Data");
                    parseData(dataJSONObject.toString());
                    toastMsg(jsonObject.getString("Message"));

                    if (fetchDetails) {
                        callToGetObservationDetails();
                    } else {
                        // The token check runs only when no details fetch follows; when
                        // fetchDetails is true the message is shown but never tested for an
                        // invalid token.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            if (responseViewInspection != null && !responseViewInspection.isEmpty() && !responseViewInspection.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseViewInspection);
                    GetCLosureData();
                    JSONObject dataJSONObject = jsonObject.getJSONObject("Data");
                    parseHSEData(dataJSONObject.toString());
                    toastMsg(jsonObject.getString("Message"));
                    if (fetchDetails) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the shared quality inspection model from the "Data" object. Any missing required key
     * throws a JSONException that is printed, and fields already set before it stay set.
     */
    private void parseData(String dataString) {
        try {
            // The model comes from the application object, so these values outlive this fragment
            // and overwrite what an earlier screen stored.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonObject = new JSONObject(dataString);
            // These flags and the ids below are also written to static Constants fields; the HSE
            // parser writes the same fields, so the last parse wins.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject InspectionDetailJSONObject = jsonObject.getJSONObject("InspectionDetails");
            // The model is marked as not coming from the notification page, even though it is
            // filled here.
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(InspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = InspectionDetailJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(InspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(InspectionDetailJSONObject.getString("InspectionName"));
            // Inspection type id and frequency id are both taken from InspectionFrequencyId, so
            // they always hold the same value.
            updateQualityInspectionModel.setInspectionTypeId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = InspectionDetailJSONObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(InspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(InspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(InspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(InspectionDetailJSONObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = InspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(InspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(InspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(InspectionDetailJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(InspectionDetailJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(InspectionDetailJSONObject.getString("ProjectId"));
            System.out.println("the project id is :" + InspectionDetailJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(InspectionDetailJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(InspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(InspectionDetailJSONObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = InspectionDetailJSONObject.getString("CapturedByName");

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(InspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(InspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(InspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(InspectionDetailJSONObject.getString("Comments"));
            // Keeps the inspection comments in a field as well as in the model.
            member_comments = InspectionDetailJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(InspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(InspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // The member lists are cleared only when the key is present and not null; otherwise
            // the members from the previous parse stay and are handed to the model again.
            if (!InspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = InspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMembersJSONArray.length(); ++i) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(i).getString("Designation"));
                    // isCompleteObsStatus was assigned from InspectionStatusName above, so that
                    // assignment must stay before this loop; a "Closed" inspection (any case)
                    // hides the cancel option on every member.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    // Both lists receive the same ActionByDetail instance, so a change made
                    // through one list shows in the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // A null or absent observation list adds nothing, and the model still receives the
            // current list.
            if (!InspectionDetailJSONObject.isNull("ObservationIdList")) {
                JSONArray observationIdListJSONArray = InspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observationIdListJSONArray.length());
                for (int i = 0; i < observationIdListJSONArray.length(); ++i) {
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(observationIdListJSONArray.getJSONObject(i).getString("ObservationId"));
                    model.setObservationTypeName(observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    model.setObservationNumber(observationIdListJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    model.setIsObservationLogAvailable(observationIdListJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // Best-practice observations store their text as a best-practice description
                    // and all other types as a plain description, so readers must check the field
                    // that matches the type.
                    if (observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        model.setBestPracticeDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        model.setDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
            // When the previous inspection is absent or null, only the availability flag is set to
            // false and the older previous-inspection fields are left as they were.
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject PreviousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(PreviousInspectionJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(PreviousInspectionJSONObject.getString("InspectionFrequencyName"));
                // Previous type id is also taken from InspectionFrequencyId, matching how the
                // current inspection is filled.
                updateQualityInspectionModel.setPreviousInspectionTypeId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(PreviousInspectionJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(PreviousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(PreviousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(PreviousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspectionJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspectionJSONObject.getString("CapturedByName"));
                if (!PreviousInspectionJSONObject.isNull("ObservationIdList")) {
                    JSONArray PreviousInspectionObservationIdListJSONArray = PreviousInspectionJSONObject.getJSONArray("ObservationIdList");
                    // The open count is the number of entries in the previous inspection's
                    // observation list, as text: three entries give "3". It is left unchanged when
                    // that list is null.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(PreviousInspectionObservationIdListJSONArray.length() + "");
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // The first observation whose id matches ObsId (ignoring case) sets the flag; if
                // none matches, Constants.isLogAvailable keeps whatever value it had before.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    // parseBoolean yields true only for "true" in any case; "1", "yes" or a
                    // missing value all give false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same parsing as parseData but written into the shared HSE model and the HSE observation
     * list; the member lists and static Constants fields are shared with the quality path.
     */
    private void parseHSEData(String dataString) {
        try {
            // The HSE model comes from the application object, so values set here are visible to
            // later HSE screens.
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject = new JSONObject(dataString);
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");

            JSONObject InspectionDetailJSONObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(InspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = InspectionDetailJSONObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(InspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = InspectionDetailJSONObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(InspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(InspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(InspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(InspectionDetailJSONObject.getString("InspectionStatusName"));
            // Must be assigned before the member loop below, which reads it to decide whether
            // members can be cancelled.
            Constants.isCompleteObsStatus = InspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(InspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(InspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(InspectionDetailJSONObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(InspectionDetailJSONObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(InspectionDetailJSONObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(InspectionDetailJSONObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(InspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(InspectionDetailJSONObject.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = InspectionDetailJSONObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(InspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(InspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(InspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(InspectionDetailJSONObject.getString("Comments"));
            member_comments = InspectionDetailJSONObject.getString("Comments");

            updateQualityHSEModel.setInspectionImagesCount(InspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(InspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // When InspectionMembers is absent or null, the previous members are kept and passed
            // to the HSE model.
            if (!InspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = InspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMembersJSONArray.length(); ++i) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(i).getString("Designation"));
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!InspectionDetailJSONObject.isNull("ObservationIdList")) {
                JSONArray observationIdListJSONArray = InspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observationIdListJSONArray.length());
                for (int i = 0; i < observationIdListJSONArray.length(); ++i) {
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(observationIdListJSONArray.getJSONObject(i).getString("ObservationId"));
                    model.setObservationTypeName(observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    model.setObservationNumber(observationIdListJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    model.setIsObservationLogAvailable(observationIdListJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // HSE observations are matched against the quality best-practice type name to
                    // decide which description field receives the text.
                    if (observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        model.setBestPracticeDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        model.setDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayListHSE.add(model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject PreviousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(PreviousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(PreviousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(PreviousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(PreviousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(PreviousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(PreviousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspectionJSONObject.getString("CapturedByName"));
                if (!PreviousInspectionJSONObject.isNull("ObservationIdList")) {
                    JSONArray PreviousInspectionObservationIdListJSONArray = PreviousInspectionJSONObject.getJSONArray("ObservationIdList");
                    // The open count is the length of the previous observation list as text, for
                    // example "0" for an empty array.
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(PreviousInspectionObservationIdListJSONArray.length() + "");
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Looks up ObsId in the HSE list only; with no match the static log flag keeps its
            // earlier value.
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    // Only "true" in any case gives true; every other value gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

}
