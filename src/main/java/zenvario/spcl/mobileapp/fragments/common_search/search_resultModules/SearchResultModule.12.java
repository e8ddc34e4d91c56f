package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that receives the common-search result callbacks. It loads quality and HSE inspection
 * details into the application-wide update models and copies several flags into static fields on
 * Constants, so other screens see the last inspection or observation parsed here.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {
    /**
     * Observation id matched case-insensitively at the end of parseData and parseHSEData. It must
     * be non-null by then, because a null here throws a NullPointerException, which the
     * JSONException handlers do not catch.
     */
    String ObsId;
    private boolean isClosureCommitmentRequestPresent;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private ArrayList<ActionByDetail> inspectionMembersArrayList;
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList;
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList;
    //HSE
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private String member_comments;

    /**
     * Fills the quality update model from the response JSON. Every getString and getBoolean throws
     * when its key is missing, and the catch then ends parsing. Fields already set on the model or
     * on Constants keep their new values, so one missing key leaves a partly updated inspection.
     */
    private void parseData(String successMsg) {
        try {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonObject1 = new JSONObject(successMsg);
            Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");
            JSONObject jsonObject = jsonObject1.getJSONObject("InspectionDetails");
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
            // This must come before the member loop, which reads it to decide whether members show
            // a cancel option.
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
            // The same setter is called again further down with ProjectManagerName, and that later
            // value is the one the model keeps. Only Constants.isRaisedbyName keeps
            // CapturedByName.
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
            // Setup Collaborators
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArrayInspectionMembers = jsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int k = 0; k < jsonArrayInspectionMembers.length(); k++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(jsonArrayInspectionMembers.getJSONObject(k).getString("UserId"));
                    inspectionMember.setActionByName(jsonArrayInspectionMembers.getJSONObject(k).getString("UserName"));
                    inspectionMember.setActionByRole(jsonArrayInspectionMembers.getJSONObject(k).getString("Designation"));
                    // The match ignores case, so "closed" or "CLOSED" also hides the cancel
                    // option. Any other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);
                    // Both lists receive the same ActionByDetail instance, so a change to one
                    // member's fields is visible through either list.
                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // The observation list is not cleared in this method, so each parse adds its entries
            // after whatever the list already holds.
            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservationIDs = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArrayObservationIDs.length());
                for (int m = 0; m < jsonArrayObservationIDs.length(); m++) {
                    Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                    observation.setObservationID(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationId"));
                    observation.setObservationTypeName(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName"));

                    observation.setObservationNumber(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationNumber"));
                    observation.setIsObservationLogAvailable(jsonArrayObservationIDs.getJSONObject(m).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate description field.
                    // The type name is compared case-insensitively.
                    if (jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observation.setBestPracticeDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    } else {
                        observation.setDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observation);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPreviousInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObjectPreviousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspection.getString("InspectionFrequencyName"));
                // The previous inspection's type id is taken from its frequency id, the same as
                // for the current inspection.
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObjectPreviousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObjectPreviousInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObjectPreviousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspection.getString("CapturedByName"));
                // If the previous inspection has no ObservationIdList, the open count is not set
                // and keeps its earlier value. Otherwise the count is the array length as text, so
                // three entries give "3".
                if (!jsonObjectPreviousInspection.isNull("ObservationIdList")) {
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObjectPreviousInspection.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // Only the first case-insensitive id match sets the flag. Because earlier entries are
            // never cleared, that match can be an entry from an older parse. When no id matches,
            // Constants.isLogAvailable keeps its previous value.
            for (int m = 0; m < inspectionObservationsArrayList.size(); m++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(m).getObservationID())) {
                    // parseBoolean gives true only for "true" in any case. Any other text,
                    // including null, gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(m).getIsObservationLogAvailable());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The HSE version of parseData, writing to the HSE update model and its own observation list.
     * It has the same partial-update behaviour when a key is missing.
     */
    private void parseHSEData(String successMsg) {
        try {
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject1 = new JSONObject(successMsg);
            Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");
            JSONObject jsonObject = jsonObject1.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
            // Read by the member loop below, so it must stay ahead of it. It also overwrites the
            // status stored by parseData, because both write the same static field.
            Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(jsonObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
            // The call with ProjectManagerName further down replaces this value on the model.
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObject.getString("Comments"));
            member_comments = jsonObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
            // Setup Collaborators
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArrayInspectionMembers = jsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int k = 0; k < jsonArrayInspectionMembers.length(); k++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(jsonArrayInspectionMembers.getJSONObject(k).getString("UserId"));
                    inspectionMember.setActionByName(jsonArrayInspectionMembers.getJSONObject(k).getString("UserName"));
                    inspectionMember.setActionByRole(jsonArrayInspectionMembers.getJSONObject(k).getString("Designation"));
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);
                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            // inspectionObservationsArrayListHSE is also only appended to here and is never
            // cleared.
            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservationIDs = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArrayObservationIDs.length());
                for (int m = 0; m < jsonArrayObservationIDs.length(); m++) {
                    Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                    observation.setObservationID(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationId"));
                    observation.setObservationTypeName(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName"));

                    observation.setObservationNumber(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationNumber"));
                    observation.setIsObservationLogAvailable(jsonArrayObservationIDs.getJSONObject(m).getString("isObservationLogAvailable"));

                    // As in parseData, best-practice observations store their text in the
                    // best-practice description.
                    if (jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observation.setBestPracticeDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    } else {
                        observation.setDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayListHSE.add(observation);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPreviousInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(jsonObjectPreviousInspection.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspection.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObjectPreviousInspection.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObjectPreviousInspection.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObjectPreviousInspection.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspection.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspection.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspection.getString("CapturedByName"));
                // Without an ObservationIdList, the previous open count on the HSE model is left
                // untouched.
                if (!jsonObjectPreviousInspection.isNull("ObservationIdList")) {
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObjectPreviousInspection.getJSONArray("ObservationIdList").length());
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Sets Constants.isLogAvailable from the first HSE observation whose id matches ObsId.
            // The value stays unchanged when nothing matches.
            for (int m = 0; m < inspectionObservationsArrayListHSE.size(); m++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(m).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(m).getIsObservationLogAvailable());
                    return;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getContext() returns null while the fragment is not attached, and that null is passed
     * straight to the toast helper.
     */
    private void toastMsg(String toastMsg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), toastMsg);
    }

    /**
     * Handles the observation details response. The isSuccess argument is not consulted. Success
     * is read only from the IsSuccessful field of the body.
     */
    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        try {
            // This runs before parsing so the loader is hidden even when the response is not valid
            // JSON.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(response);
            boolean isSucess = jsonObject.getBoolean("IsSuccessful");
            // The message value is discarded, but a missing Message key still throws and skips the
            // rest of the method.
            jsonObject.getString("Message");

            // When IsSuccessful is false, Constants.isActionBy, Constants.isRaisedBy and the
            // closure-commitment flag all keep their earlier values.
            if (isSucess) {

                jsonObject = jsonObject.getJSONObject("Data");


                Constants.isActionBy = jsonObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = jsonObject.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                // This path requires both Data.Observation and Observation.ClosureCommitment. If
                // either is missing, the flags above are already updated but the commitment flag
                // is not.
                JSONObject commitment = jsonObject.getJSONObject("Observation").getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = commitment.getBoolean("isClosureCommitmentRequestPresent");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This callback only dismisses the loader. The response content is not read.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }
}
