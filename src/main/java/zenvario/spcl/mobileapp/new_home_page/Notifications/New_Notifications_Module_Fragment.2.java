package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
 * This fragment listens for many request types. For an inspection reply it fills the application's
 * Quality or HSE update model and the static Constants fields, and it asks for closure details of
 * the observation ObsId.
 */
public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification,
        OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification , Notification_page_sync {



    private String DPName,ObsId, member_comments;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();



    /*
     ** CREATE REQUEST OBJECT FOR GETTING CLOSURE DETAILS
     */
    private void GetCLosureData(){

        // This builds {"observationId": ObsId, "SessionData": {"UserId": ..., "DepartmentName":
        // ...}} and sends it only when a connection is available.
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("observationId",ObsId);

            JSONObject jsonObject_session = new JSONObject();

            jsonObject_session.put("UserId", Constants.USER_ID);

            // Only "HSE" and "Quality", compared ignoring case, set DepartmentName, and Quality is
            // sent upper-cased as "QUALITY". Any other department sends SessionData without that
            // key. A null DPName throws here and is swallowed by the catch below, so no request is
            // made.
            if (DPName.equalsIgnoreCase("HSE")) {

                jsonObject_session.put("DepartmentName", "HSE");

            }else if(DPName.equalsIgnoreCase("Quality")){

                jsonObject_session.put("DepartmentName", "QUALITY");
            }

            jsonObject.put("SessionData",jsonObject_session );

            System.out.println("#@ get closure request object main: "+jsonObject);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();

                // This fragment is passed as the callback for the closure reply.
                serachIssueListTask.Closure_request(getActivity(), jsonObject,this);

            } else {

                // When offline nothing is sent and nothing is queued; the toast is the only
                // feedback.
                toastMsg("Please Check Internet Connection.");

            }

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /*
     ** GET OBSERVATION RESPONSE DATA , IF TOKEN EXPIRED THEN WE CALL LOGOUT FUNCTION
     */
    @Override
    public void onViewedInspection(boolean isDetailsExist, String data) {

        // The loader is hidden first so it goes away even when data is empty or parsing fails.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Unlike the closure request, every department other than "Quality" takes the HSE path.
        // DPName must be set before this callback runs, because a null here is outside any try and
        // is not caught.
        if (DPName.equalsIgnoreCase("Quality")) {

            // A null, empty or literal "null" payload is dropped with no toast, no logout check
            // and no closure request.
            if (data != null && !data.isEmpty() && !data.equals("null")) {

                try {

                    JSONObject jsonObject_response = new JSONObject(data);

                    // The closure request goes out before the body is parsed. It is sent even when
                    // "Data" is missing and getJSONObject throws, and in that case the toast and
                    // token check below are skipped.
                    GetCLosureData(); // calling for closure request
                    parseData(jsonObject_response.getJSONObject("Data").toString());

                    toastMsg(jsonObject_response.getString("Message"));

                    // The token check runs only when no details exist. The server message is shown
                    // in either case, before any logout.
                    if (isDetailsExist) {
                        //Get Observation Detail
                        callToGetObservationDetails();

                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject_response.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            if (data != null && !data.isEmpty() && !data.equals("null")) {

                try {

                    JSONObject jsonObject_response = new JSONObject(data);

                    // The closure request is sent first here as well, so it does not depend on
                    // parseHSEData or on "Data" being present.
                    GetCLosureData();
                    parseHSEData(jsonObject_response.getJSONObject("Data").toString());

                    toastMsg(jsonObject_response.getString("Message"));

                    // This follows the same rule as the Quality branch: the message is toasted
                    // first, then the code either fetches details or checks for an invalid token.
                    if (isDetailsExist) {
                        //Get Observation Detail
                        callToGetObservationDetails();

                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject_response.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /*
     **  HERE WE FETCH DATA
     */
    private void parseData(String data) {

        // This copies the "Data" object of an inspection reply into the shared Quality update
        // model. Every field read with getString or getJSONObject is required. A JSONException
        // part way through leaves the model filled only up to the failing key.
        try {

            // The model comes from the application object, so values written here are seen by
            // anything else holding that instance.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();

            JSONObject jsonObject_response = new JSONObject(data);

            // These flags, and the ids, status and name written to Constants below, are static and
            // shared. Each Quality or HSE parse replaces the values left by the one before.
            Constants.isInsActionBy = jsonObject_response.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject_response.getBoolean("isRaisedByUser");

            JSONObject jsonObject_inspectionOverview = jsonObject_response.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);

            updateQualityInspectionModel.setInspectionID(jsonObject_inspectionOverview.getString("InspectionId"));

            // Other screens read the inspection id, frequency id, status and raised-by name from
            // these static fields rather than from the model.
            Constants.isCompleteObsInsID=jsonObject_inspectionOverview.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObject_inspectionOverview.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));

            Constants.isfreqID=jsonObject_inspectionOverview.getString("InspectionFrequencyId");

            updateQualityInspectionModel.setInspectionTypeName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObject_inspectionOverview.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObject_inspectionOverview.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(jsonObject_inspectionOverview.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObject_inspectionOverview.getString("InspectionStatusName"));

            Constants.isCompleteObsStatus=jsonObject_inspectionOverview.getString("InspectionStatusName");

            updateQualityInspectionModel.setInspectionByRole(jsonObject_inspectionOverview.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(jsonObject_inspectionOverview.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObject_inspectionOverview.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObject_inspectionOverview.getString("RegionName"));

            updateQualityInspectionModel.setProjectID(jsonObject_inspectionOverview.getString("ProjectId"));

            System.out.println("the project id is :" +jsonObject_inspectionOverview.getString("ProjectId"));

            updateQualityInspectionModel.setProjectName(jsonObject_inspectionOverview.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(jsonObject_inspectionOverview.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObject_inspectionOverview.getString("ProjectLocationName"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("CapturedByName"));

            Constants.isRaisedbyName=jsonObject_inspectionOverview.getString("CapturedByName");



            // The counts are kept as the strings the server sends; no number parsing happens here.
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject_inspectionOverview.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(jsonObject_inspectionOverview.getString("Comments"));
            member_comments =jsonObject_inspectionOverview.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(jsonObject_inspectionOverview.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject_inspectionOverview.getString("CurrentInspectionDocCount"));

            // The member lists are cleared and refilled only when InspectionMembers is present and
            // not null.
            if (!jsonObject_inspectionOverview.isNull("InspectionMembers")) {

                JSONArray jsonArray_inspectionMembers = jsonObject_inspectionOverview.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArray_inspectionMembers.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArray_inspectionMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArray_inspectionMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArray_inspectionMembers.getJSONObject(i).getString("Designation"));
                    // This relies on Constants.isCompleteObsStatus being set from this same
                    // response a few lines above. Moving that assignment below the loop would make
                    // cancel visibility follow the previously parsed inspection. Members of an
                    // inspection whose status is "Closed", in any case, get no cancel option.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    // The same ActionByDetail instance goes into both lists, so a change made
                    // through one list shows in the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // ObservationIdList is read from InspectionDetails. A null list adds no observations,
            // and the ObsId lookup at the end then finds no match.
            if (!jsonObject_inspectionOverview.isNull("ObservationIdList")) {

                JSONArray jsonArray_observation = jsonObject_inspectionOverview.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArray_observation.length());

                for (int i = 0; i < jsonArray_observation.length(); i++) {

                    Quality_Inspection_Observation_Model observationDetail = new Quality_Inspection_Observation_Model();
                    observationDetail.setObservationID(jsonArray_observation.getJSONObject(i).getString("ObservationId"));
                    observationDetail.setObservationTypeName(jsonArray_observation.getJSONObject(i).getString("ObservationTypeName"));
                    observationDetail.setObservationNumber(jsonArray_observation.getJSONObject(i).getString("ObservationNumber"));
                    observationDetail.setIsObservationLogAvailable(jsonArray_observation.getJSONObject(i).getString("isObservationLogAvailable"));

                    /*Here we set the best practice or the normal description depending on Observation type name*/
                    if (jsonArray_observation.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        // Each observation gets only one of the two description fields.
                        // Best-practice types, matched ignoring case against the constant, fill
                        // the best-practice text and leave the normal description unset, and other
                        // types do the reverse.
                        observationDetail.setBestPracticeDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        observationDetail.setDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observationDetail);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // PreviousInspectionDetail sits at the top level of "Data", not inside
            // InspectionDetails.
            if (!jsonObject_response.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject_previousInspection = jsonObject_response.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(jsonObject_previousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject_previousInspection.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject_previousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObject_previousInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject_previousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject_previousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previousInspection.getString("CapturedByName"));

                if (!jsonObject_previousInspection.isNull("ObservationIdList")) {
                    // The open count is the number of entries in the previous inspection's
                    // ObservationIdList, stored as text: three entries give "3". When the list is
                    // null, the count on the model is left as it was.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObject_previousInspection.getJSONArray("ObservationIdList").length());
                }

                // This flag is set true whenever the previous block exists, even if its
                // ObservationIdList is null.
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + "true");

            } else {
                System.out.println("Set Previous Inspection Available :- " + "false");
                // When there is no previous inspection, only the flag is cleared. The
                // previous-inspection fields already on the shared model are not reset.
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // This picks the log flag of the observation this screen was opened for. parseBoolean
            // gives true only for "true" in any case, so "1", "yes" or null become false. When no
            // entry matches ObsId, Constants.isLogAvailable keeps whatever an earlier parse
            // stored. ObsId must be non-null, because a NullPointerException is not caught by the
            // JSONException handlers.
            for (int i=0;i<inspectionObservationsArrayList.size();i++){
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable= Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
      **  HERE WE FETCH DATA
     */
    private void parseHSEData(String data) {

        // This is the HSE counterpart of parseData. It writes into the HSE model and its own
        // observation list, but shares the member lists and Constants fields with the Quality
        // parse.
        try {

            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObject_response = new JSONObject(data);

            // These statics are the same ones the Quality parse writes, so whichever department
            // was parsed last decides their values.
            Constants.isInsActionBy = jsonObject_response.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject_response.getBoolean("isRaisedByUser");

            JSONObject jsonObject_inspectionOverview = jsonObject_response.getJSONObject("InspectionDetails");

            // This is reset to false on every HSE parse, as in the Quality parse.
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObject_inspectionOverview.getString("InspectionId"));

            Constants.isCompleteObsInsID=jsonObject_inspectionOverview.getString("InspectionId");

            updateQualityHSEModel.setInspectionCreatedBy(jsonObject_inspectionOverview.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));

            Constants.isfreqID=jsonObject_inspectionOverview.getString("InspectionFrequencyId");

            updateQualityHSEModel.setInspectionTypeName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObject_inspectionOverview.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObject_inspectionOverview.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObject_inspectionOverview.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObject_inspectionOverview.getString("InspectionStatusName"));

            Constants.isCompleteObsStatus=jsonObject_inspectionOverview.getString("InspectionStatusName");

            updateQualityHSEModel.setInspectionByRole(jsonObject_inspectionOverview.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObject_inspectionOverview.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObject_inspectionOverview.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObject_inspectionOverview.getString("RegionName"));

            updateQualityHSEModel.setProjectID(jsonObject_inspectionOverview.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObject_inspectionOverview.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObject_inspectionOverview.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObject_inspectionOverview.getString("ProjectLocationName"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("CapturedByName"));

            Constants.isRaisedbyName=jsonObject_inspectionOverview.getString("CapturedByName");

            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObject_inspectionOverview.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObject_inspectionOverview.getString("Comments"));
            member_comments =jsonObject_inspectionOverview.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObject_inspectionOverview.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObject_inspectionOverview.getString("CurrentInspectionDocCount"));

            // These are the member lists used by the Quality parse too. They are cleared and
            // refilled only when InspectionMembers is present and not null.
            if (!jsonObject_inspectionOverview.isNull("InspectionMembers")) {

                JSONArray jsonArray_inspectionMembers = jsonObject_inspectionOverview.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArray_inspectionMembers.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArray_inspectionMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArray_inspectionMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArray_inspectionMembers.getJSONObject(i).getString("Designation"));
                    // This reads Constants.isCompleteObsStatus, which must already hold this
                    // response's status. A "Closed" inspection, matched ignoring case, hides
                    // cancel for every member.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!jsonObject_inspectionOverview.isNull("ObservationIdList")) {

                JSONArray jsonArray_observation = jsonObject_inspectionOverview.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArray_observation.length());

                for (int i = 0; i < jsonArray_observation.length(); i++) {

                    Quality_Inspection_Observation_Model observationDetail = new Quality_Inspection_Observation_Model();
                    observationDetail.setObservationID(jsonArray_observation.getJSONObject(i).getString("ObservationId"));
                    observationDetail.setObservationTypeName(jsonArray_observation.getJSONObject(i).getString("ObservationTypeName"));
                    observationDetail.setObservationNumber(jsonArray_observation.getJSONObject(i).getString("ObservationNumber"));
                    observationDetail.setIsObservationLogAvailable(jsonArray_observation.getJSONObject(i).getString("isObservationLogAvailable"));

                    /*Here we set the best practice or the normal description depending on Observation type name*/
                    if (jsonArray_observation.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        // The HSE parse decides the best-practice split with the Quality
                        // best-practice type name constant.
                        observationDetail.setBestPracticeDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        observationDetail.setDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayListHSE.add(observationDetail);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());

            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!jsonObject_response.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject_previousInspection = jsonObject_response.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(jsonObject_previousInspection.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObject_previousInspection.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObject_previousInspection.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObject_previousInspection.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObject_previousInspection.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObject_previousInspection.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previousInspection.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previousInspection.getString("CapturedByName"));

                if (!jsonObject_previousInspection.isNull("ObservationIdList")) {
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObject_previousInspection.getJSONArray("ObservationIdList").length());
                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + "true");

            } else {
                System.out.println("Set Previous Inspection Available :- " + "false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }
            // This has the same matching rule as the Quality parse: the first entry whose id
            // equals ObsId, ignoring case, sets the flag. No match leaves the earlier value in
            // place.
            for (int i=0;i<inspectionObservationsArrayListHSE.size();i++){
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    Constants.isLogAvailable= Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
