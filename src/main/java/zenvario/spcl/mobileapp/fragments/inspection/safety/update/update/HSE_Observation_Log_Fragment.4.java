package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Observation_Log_Click;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.OnClickOfObservationLog;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that loads an inspection and its observations into updateQualityInspectionModel and
 * records issue-list flags from the server responses.
 */
public class HSE_Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog,
        Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {


    private SPCL_UniversalFunctions spcl_universalFunctions;

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<Quality_Inspection_Observation_Model>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<ActionByDetail>();
    /**
     * Holds the same member objects as the list above, refilled together with it.
     */
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<ActionByDetail>();

    /**
     * Stays false until a successful issue-list response sets it.
     */
    private boolean isClosureCommitmentRequestPresent = false;

    private String member_comments;

    private UpdateHSEInspectionModel updateQualityInspectionModel;

    String escalatedNCORSWNToObservationId;



    @Override
    public void onViewedInspection(boolean isInspectionViewed, String message)
    {
        // The loader is hidden before any checks so it closes even when the response is empty or
        // cannot be parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Skips null, empty and the literal text "null"; any other text that is not valid JSON
        // throws and is caught below.
        if (message != null && !message.isEmpty() && !message.equals("null"))
        {
            try {
                JSONObject inspectionJsonObject = new JSONObject(message);
                // getJSONObject throws when "Data" is missing or not an object, so nothing is
                // parsed in that case.
                JSONObject inspectionDataJsonObject = inspectionJsonObject.getJSONObject("Data");
                if (inspectionDataJsonObject != null) {
                    // parseData parses the "Data" object again from its string form.
                    parseData(inspectionJsonObject.getJSONObject("Data").toString());
                    GetCLosureData();
                    JSONObject inspectionDetailsJsonObject = inspectionDataJsonObject.getJSONObject("InspectionDetails");
                    if (inspectionDetailsJsonObject != null) {
                        // Read for validation only; throws if the list is missing
                        inspectionDetailsJsonObject.getJSONArray("ObservationIdList");

                        // Observation details are fetched only when the inspection was viewed
                        // successfully.
                        if (isInspectionViewed) {
                            Bundle arguments = new Bundle();
                            arguments.putString("data", inspectionJsonObject.getJSONObject("Data").toString());
                            callToGetObservationDetails();
                        }
                    }
                }

                }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Fills the model and several static Constants fields from the inspection "Data" object. Any
     * missing key throws partway through, leaving the model partly filled with the values set so
     * far.
     */
    private void parseData(String InspectionDataJson)
    {
        try
        {
            JSONObject inspectionObject = new JSONObject(InspectionDataJson);

            // getBoolean throws when the key is missing and also accepts the strings "true" and
            // "false".
            Constants.isInsActionBy=inspectionObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy=inspectionObject.getBoolean("isRaisedByUser");

            //For InspectionDetails Parsing
            JSONObject inspectionDetailsObject = inspectionObject.getJSONObject("InspectionDetails");
            if (inspectionDetailsObject != null) {

                updateQualityInspectionModel.setiSFromNotificationPage(false);

                updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
                // Static, so the id stays visible to other screens after this fragment is gone.
                Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
                updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
                updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));

                updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
                updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
                // Stored before the member loop because that loop reads this status to decide each
                // member's cancel flag.
                Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");
                updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));

                updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));

                updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));

                updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));


                updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));

                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));

                updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
                member_comments = inspectionDetailsObject.getString("Comments");

                updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

                // isNull is true for both a missing key and a JSON null; in that case the member
                // lists keep whatever an earlier call put in them.
                if (!inspectionDetailsObject.isNull("InspectionMembers")) {

                    JSONArray inspectionMembersArray = inspectionDetailsObject.getJSONArray("InspectionMembers");
                    if (inspectionMembersArray != null) {
                        // Both lists are cleared and refilled with the same ActionByDetail
                        // instances, so a flag changed through one list is seen through the other.
                        inspectionMembersArrayList.clear();
                        PassinspectionMembersArrayList.clear();

                        for (int i = 0; i < inspectionMembersArray.length(); i++) {
                            ActionByDetail actionByDetailsModel = new ActionByDetail();
                            actionByDetailsModel.setActionByID(inspectionMembersArray.getJSONObject(i).getString("UserId"));
                            actionByDetailsModel.setActionByName(inspectionMembersArray.getJSONObject(i).getString("UserName"));
                            actionByDetailsModel.setActionByRole(inspectionMembersArray.getJSONObject(i).getString("Designation"));
                            // Only a "Closed" status, in any letter case, hides the cancel option;
                            // every other status shows it.
                            if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                                actionByDetailsModel.setShowCancel(false);
                            }else {
                                actionByDetailsModel.setShowCancel(true);
                            }
                            inspectionMembersArrayList.add(actionByDetailsModel);
                            PassinspectionMembersArrayList.add(actionByDetailsModel);
                        }
                    }
                }
                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

                // Unlike the member lists, the observation list is not cleared first, so each call
                // appends to entries left from earlier calls.
                if (!inspectionDetailsObject.isNull("ObservationIdList")) {
                    JSONArray observationIdListArray = inspectionDetailsObject.getJSONArray("ObservationIdList");
                    if (observationIdListArray != null) {
                        System.out.println("Observation Array List Size :- " + observationIdListArray.length());
                        for (int i = 0; i < observationIdListArray.length(); i++) {
                            Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                            observation.setObservationID(observationIdListArray.getJSONObject(i).getString("ObservationId"));
                            observation.setObservationTypeName(observationIdListArray.getJSONObject(i).getString("ObservationTypeName"));
                            observation.setObservationNumber(observationIdListArray.getJSONObject(i).getString("ObservationNumber"));
                            // Kept as text here and turned into a boolean only when the escalated
                            // observation is matched.
                            observation.setIsObservationLogAvailable(observationIdListArray.getJSONObject(i).getString("isObservationLogAvailable"));
                            // Best-practice observations, matched ignoring case, keep their text
                            // in the best-practice field; all other types use the general
                            // description.
                            if (observationIdListArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                observation.setBestPracticeDescription(observationIdListArray.getJSONObject(i).getString("ObservationDescription"));
                            } else {
                                observation.setDescription(observationIdListArray.getJSONObject(i).getString("ObservationDescription"));
                            }
                            inspectionObservationsArrayList.add(observation);
                        }
                        System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
                    }
                }
                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                // The previous inspection is optional; when it is absent only the availability
                // flag is reset, and the other previous-inspection fields keep their old values.
                if (!inspectionObject.isNull("PreviousInspectionDetail")) {
                    JSONObject previousInspectionDetailJsonObject = inspectionObject.getJSONObject("PreviousInspectionDetail");
                    updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJsonObject.getString("InspectionId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJsonObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJsonObject.getString("InspectionFrequencyName"));
                    updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJsonObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJsonObject.getString("InspectionName"));
                    updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJsonObject.getString("InspectionDateString"));
                    updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJsonObject.getString("InspectionNumber"));
                    updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJsonObject.getString("InspectionByRole"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJsonObject.getString("CapturedBy"));
                    updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJsonObject.getString("CapturedByName"));
                    // The count is the length of the previous inspection's id list as text, e.g.
                    // three entries give "3"; when the list is null the count is left unchanged.
                    if (!previousInspectionDetailJsonObject.isNull("ObservationIdList")) {
                        updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionDetailJsonObject.getJSONArray("ObservationIdList").length());
                    }
                    updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                    System.out.println("Set Previous Inspection Available :- " + "true");
                } else {
                    System.out.println("Set Previous Inspection Available :- " + "false");
                    updateQualityInspectionModel.setPreviousInspectionAvailable(false);
                }

                // Takes the first observation whose id matches the escalated id, ignoring case; if
                // none match, Constants.isLogAvailable keeps its previous value.
                for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {

                    String observationItemId = inspectionObservationsArrayList.get(i).getObservationID();

                    // Must be non-null before parsing whenever the observation list is non-empty,
                    // because equalsIgnoreCase is called on it and a NullPointerException is not
                    // caught by the JSONException handler.
                    if (escalatedNCORSWNToObservationId.equalsIgnoreCase(observationItemId)) {
                        // parseBoolean gives true only for "true" in any case; any other text,
                        // including null, gives false.
                        Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable()) ;
                        break;
                    }

                }

            }
    } catch (JSONException e) {
        e.printStackTrace();
    }
}



    /**
     * Hides the loader first, then reads the role flags and the closure-commitment flag. Any
     * failure, including a null response, is only printed.
     */
    @Override
    public void getListAllIssue(boolean issuelistresponse, String responceget) {

        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject responceObject = new JSONObject(responceget);
            boolean success = responceObject.getBoolean("IsSuccessful");
            responceObject.getString("Message");
            // On an unsuccessful response the flags below keep their earlier values.
            if (success) {
                JSONObject res_datobj = responceObject.getJSONObject("Data");
                Constants.isActionBy = res_datobj.getBoolean("isActionByUser");
                Constants.isRaisedBy = res_datobj.getBoolean("isRaisedByUser");

                System.out.println("by values :"+Constants.isActionBy+"  "+Constants.isRaisedBy);

                JSONObject observation=res_datobj.getJSONObject("Observation");
                JSONObject ClosureCmntse=observation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent=ClosureCmntse.getBoolean("isClosureCommitmentRequestPresent");
            }
        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }
}
