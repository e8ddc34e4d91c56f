package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that parses inspection and observation responses into the shared
 * UpdateQualityInspectionModel and several static Constants flags, so other screens read what this
 * class last parsed.
 */
public class Observation_Log_Fragment extends DialogFragment implements View.OnClickListener, OnFetchedAllDataInspection, OnViewedInspection, OnRecylerViewClickable, OnClickOfObservationLog, Observation_Log_Click, OnViewedQualityObservation, Closure_Remark_Interface, OnUpdatedInspection, OnSendEmailNotification, list_Serach_Issue {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String member_comments;
    String escalatedNCORSWNToObservationId;

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();

    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    private UpdateQualityInspectionModel updateQualityInspectionModel;

    private boolean isClosureCommitmentRequestPresent = false;

    @Override
    public void onViewedInspection(boolean isSuccess, String response) {

        // The loader is hidden before any parsing, so it is dismissed even when the response is
        // empty or cannot be parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" all count as no response, and then nothing else
        // happens.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                JSONObject jData = jsonObject.getJSONObject("Data");

                // parseData runs before isSuccess is checked, so the model and Constants are
                // updated whenever "Data" is present, even on an unsuccessful response. A missing
                // "Data" throws here, and the Message and logout branch below is then never
                // reached.
                parseData(jsonObject.getJSONObject("Data").toString());
                GetCLosureData();
                JSONObject jsonObjectinspection = jData.getJSONObject("InspectionDetails");
                // getJSONArray throws when ObservationIdList is missing or null, which skips the
                // call for observation details even though parseData accepted that case.
                JSONArray jsonArrayObservations = jsonObjectinspection.getJSONArray("ObservationIdList");
                if (isSuccess) {
                    Bundle intent = new Bundle();
                    intent.putString("data", jsonObject.getJSONObject("Data").toString());

                    callToGetObservationDetails();
                } else {
                    String res = jsonObject.getString("Message");
                    // Logout happens only when the failure message is recognised as an invalid
                    // token. Other failures are silently ignored.
                    if ((spcl_universalFunctions.checkForTokenInvalid(res)))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getBoolean throws if either flag is missing, which aborts the whole parse before the
            // model is touched.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");

            JSONObject jsonObjectinspection = jsonObject.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);

            updateQualityInspectionModel.setInspectionID(jsonObjectinspection.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObjectinspection.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObjectinspection.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObjectinspection.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(jsonObjectinspection.getString("InspectionFrequencyId"));

            updateQualityInspectionModel.setInspectionTypeName(jsonObjectinspection.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObjectinspection.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObjectinspection.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObjectinspection.getString("InspectionNumber"));

            updateQualityInspectionModel.setInspectionStatusId(jsonObjectinspection.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObjectinspection.getString("InspectionStatusName"));

            // The status must be stored before the member loop, because each member's cancel
            // option is decided from it.
            Constants.isCompleteObsStatus = jsonObjectinspection.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(jsonObjectinspection.getString("InspectionByRole"));

            updateQualityInspectionModel.setInspectionDate(jsonObjectinspection.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObjectinspection.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObjectinspection.getString("RegionName"));

            updateQualityInspectionModel.setProjectID(jsonObjectinspection.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(jsonObjectinspection.getString("ProjectName"));

            updateQualityInspectionModel.setLocationID(jsonObjectinspection.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObjectinspection.getString("ProjectLocationName"));

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObjectinspection.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObjectinspection.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObjectinspection.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObjectinspection.getString("ProjectManagerName"));

            updateQualityInspectionModel.setInspectionComments(jsonObjectinspection.getString("Comments"));
            member_comments = jsonObjectinspection.getString("Comments");

            updateQualityInspectionModel.setInspectionImagesCount(jsonObjectinspection.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObjectinspection.getString("CurrentInspectionDocCount"));

            // Both member lists are cleared only when InspectionMembers is present. Otherwise
            // their earlier contents stay and are handed to the model unchanged.
            if (!jsonObjectinspection.isNull("InspectionMembers")) {
                JSONArray jsonArrayMembers = jsonObjectinspection.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < jsonArrayMembers.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArrayMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArrayMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArrayMembers.getJSONObject(i).getString("Designation"));
                    // Members of a "Closed" inspection, matched in any letter case, get no cancel
                    // option. Every other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    // The same ActionByDetail instance goes into both lists, so a change made
                    // through one list shows in the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            // The model receives this field's list itself, so later clears or additions here are
            // visible through the model.
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!jsonObjectinspection.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservations = jsonObjectinspection.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArrayObservations.length());
                for (int k = 0; k < jsonArrayObservations.length(); k++) {
                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                    quality_inspection_observation_model.setObservationID(jsonArrayObservations.getJSONObject(k).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(jsonArrayObservations.getJSONObject(k).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(jsonArrayObservations.getJSONObject(k).getString("ObservationNumber"));
                    quality_inspection_observation_model.setIsObservationLogAvailable(jsonArrayObservations.getJSONObject(k).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate description field,
                    // chosen by a case-insensitive name match.
                    if (jsonArrayObservations.getJSONObject(k).getString("ObservationTypeName").
                            equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_inspection_observation_model.setBestPracticeDescription(jsonArrayObservations.getJSONObject(k).getString("ObservationDescription"));
                    } else {
                        quality_inspection_observation_model.setDescription(jsonArrayObservations.getJSONObject(k).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            if (!jsonObject.isNull("PreviousInspectionDetail")) {

                JSONObject PreviousInspection = jsonObject.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(PreviousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(PreviousInspection.getString("InspectionFrequencyId"));

                updateQualityInspectionModel.setPreviousInspectionFrequencyName(PreviousInspection.getString("InspectionFrequencyName"));
                // The previous inspection's type id is filled from its frequency id, as for the
                // current inspection.
                updateQualityInspectionModel.setPreviousInspectionTypeId(PreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(PreviousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(PreviousInspection.getString("InspectionDateString"));

                updateQualityInspectionModel.setPreviousInspectionNumber(PreviousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(PreviousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspection.getString("CapturedByName"));

                if (!PreviousInspection.isNull("ObservationIdList")) {
                    // The open count is the number of entries in the previous ObservationIdList,
                    // for example 3 entries gives "3". When that list is null, the count is left
                    // as it was.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(PreviousInspection.getJSONArray("ObservationIdList").length() + "");

                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }


            for (int h = 0; h < inspectionObservationsArrayList.size(); h++) {
                // escalatedNCORSWNToObservationId must be non-null whenever observations exist. A
                // null throws NullPointerException, which the JSONException catch does not handle.
                // Only the first matching observation is used. With no match,
                // Constants.isLogAvailable keeps its old value.
                if(escalatedNCORSWNToObservationId.equalsIgnoreCase(inspectionObservationsArrayList.get(h).getObservationID())) {
                    // parseBoolean yields true only for "true" in any case. Any other value, or
                    // null, yields false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(h).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            // Message is required even on success. If it is missing, the Data block is skipped.
            String res = jsonObject.getString("Message");

            if (isSuccessful) {
                JSONObject jData = jsonObject.getJSONObject("Data");
                // These set isActionBy and isRaisedBy, which are separate from the isIns flags set
                // in parseData.
                Constants.isActionBy = jData.getBoolean("isActionByUser");
                Constants.isRaisedBy = jData.getBoolean("isRaisedByUser");
                System.out.println("by values :" +Constants.isActionBy + "  "+Constants.isRaisedBy);

                JSONObject Observation = jData.getJSONObject("Observation");
                JSONObject ClosureCommitment = Observation.getJSONObject("ClosureCommitment");
                // The closure commitment flag changes only on a successful response. Otherwise it
                // keeps its previous value, starting from false.
                isClosureCommitmentRequestPresent = ClosureCommitment.getBoolean("isClosureCommitmentRequestPresent");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
