package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment parses an inspection payload into the shared inspection model and the static
 * Constants flags. It also takes callbacks from search, module-change, closure-remark and
 * view-result interfaces.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue
        , Closure_Remark_Interface,
        OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit,
        OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner
        , Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick,
        MeetingDetails_Interface {
    SPCL_Application spcl_application;
    /**
     * ObsId is the observation whose log flag is looked up after parsing. member_comments keeps
     * the inspection comments text from the last parse.
     */
    private String member_comments, ObsId;
    private ArrayList<ActionByDetail> inspectionMembersArrayList, PassinspectionMembersArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    private UpdateQualityInspectionModel updateQualityInspectionModel;


    /*
     * Reads the inspection payload and stores its details, members, observations and
     * previous inspection data in the shared inspection model.
     */
    private void parseData(final String data) {
        // org.json getString and getBoolean throw JSONException when a key is missing, and
        // getBoolean also throws on a value that is not a boolean. The catch below only prints it,
        // so the model and Constants keep every value set before the failing key, and the
        // remaining steps are skipped.
        try {
            // The model comes from the application object, so values written here are seen by any
            // other screen that reads the same model.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonResponseObject = new JSONObject(data);
            // These flags and the other Constants fields set below are static. Each parse
            // overwrites them for every screen that reads them.
            Constants.isInsActionBy = jsonResponseObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonResponseObject.getBoolean("isRaisedByUser");

            JSONObject jsonObject = jsonResponseObject.getJSONObject("InspectionDetails");

            // Data loaded by this method is marked as not coming from the notification page.
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(jsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObject.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(jsonObject.getString("ProjectId"));
            System.out.println("the project id is :" + jsonObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(jsonObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(jsonObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(jsonObject.getString("Comments"));
            member_comments = jsonObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
            // isNull is true when the key is missing or holds JSON null. In that case neither
            // member list is cleared, so whatever members they held from an earlier parse are
            // handed to the model below.
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArray1 = jsonObject.getJSONArray("InspectionMembers");
                this.inspectionMembersArrayList.clear();
                this.PassinspectionMembersArrayList.clear();

                for (int counter1 = 0; counter1 < jsonArray1.length(); counter1++) {
                    ActionByDetail action_By_inspection_details = new ActionByDetail();
                    action_By_inspection_details.setActionByID(jsonArray1.getJSONObject(counter1).getString("UserId"));
                    action_By_inspection_details.setActionByName(jsonArray1.getJSONObject(counter1).getString("UserName"));
                    action_By_inspection_details.setActionByRole(jsonArray1.getJSONObject(counter1).getString("Designation"));

                    // This relies on Constants.isCompleteObsStatus having been set from this same
                    // payload further up, so that assignment must stay before this loop. A status
                    // of "Closed" in any letter case hides the cancel option for every member; any
                    // other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed"))
                    {
                        action_By_inspection_details.setShowCancel(false);
                    }
                    else
                    {
                        action_By_inspection_details.setShowCancel(true);
                    }
                    // The same ActionByDetail instance goes into both lists, so editing a member
                    // through one list also changes it in the other.
                    this.inspectionMembersArrayList.add(action_By_inspection_details);
                    this.PassinspectionMembersArrayList.add(action_By_inspection_details);
                }
            }


            System.out.println("Member Array List Size :- " + this.inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(this.inspectionMembersArrayList);

            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArray2 = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArray2.length());

                for (int counter2 = 0; counter2 < jsonArray2.length(); counter2++) {
                    Quality_Inspection_Observation_Model quality_observations_array = new Quality_Inspection_Observation_Model();
                    quality_observations_array.setObservationID(jsonArray2.getJSONObject(counter2).getString("ObservationId"));
                    quality_observations_array.setObservationTypeName(jsonArray2.getJSONObject(counter2).getString("ObservationTypeName"));
                    quality_observations_array.setObservationNumber(jsonArray2.getJSONObject(counter2).getString("ObservationNumber"));
                    quality_observations_array.setIsObservationLogAvailable(jsonArray2.getJSONObject(counter2).getString("isObservationLogAvailable"));
                    // Best-practice observations keep their text as a best-practice description,
                    // and every other type uses the plain description. The type name is compared
                    // ignoring case.
                    if (jsonArray2.getJSONObject(counter2).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_observations_array.setBestPracticeDescription(jsonArray2.getJSONObject(counter2).getString("ObservationDescription"));
                    } else {
                        quality_observations_array.setDescription(jsonArray2.getJSONObject(counter2).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(quality_observations_array);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // If the previous-inspection object is null or missing, the model records that no
            // previous inspection is available instead of keeping older previous-inspection fields
            // marked as available.
            if (!jsonResponseObject.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObject2 = jsonResponseObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObject2.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject2.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject2.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObject2.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject2.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject2.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject2.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject2.getString("CapturedByName"));
                if (!jsonObject2.isNull("ObservationIdList")) {
                    // The open count is the number of entries in the previous inspection's
                    // ObservationIdList, stored as text, e.g. 3 entries gives "3". If that list is
                    // null or missing, the count is not set here.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObject2.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // ObsId must be set before this method runs. Ids are matched ignoring case and the
            // first match wins. If nothing matches, Constants.isLogAvailable keeps its earlier
            // value. Boolean.parseBoolean gives true only for "true" in any case, so "1", "yes" or
            // null give false.
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void getListAllIssue(boolean callSuccess, String responseData) {

    }

    @Override
    public void getTABMODULE(JSONObject responseData) {

    }

    @Override
    public void get_dataFromSubModuleChange(boolean callSuccess, JSONObject responseData) {

    }

    @Override
    public void onError(String responseData) {

    }

    @Override
    public void Closure_Remark_Interface(boolean callSuccess, String responseData) {

    }

    @Override
    public void onViewedQualityObservation(boolean callSuccess, String responseData) {

    }

    @Override
    public void searchResultModule_onSuccess(boolean callSuccess, JSONObject responseData) {

    }

}
