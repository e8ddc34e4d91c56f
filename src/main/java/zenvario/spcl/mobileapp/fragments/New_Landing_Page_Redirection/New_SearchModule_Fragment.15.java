package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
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
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This fragment implements the common-search and module callbacks. getDeatils turns a fetched
 * action point into the shared details model and then picks the screen to open.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick,
        OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        GetAPICallBack, OnViewedIncidentReporting, MeetingDetails_Interface, OnUpdatedInspection
        , Commonsearch_LeftSideFilterData, OnViewedWorkPermit, Observer {
    /**
     * dataValue is compared against "Audit" and "Training" when routing a point that is not an
     * observation. It must be set before getDeatils reaches that point.
     */
    String dataValue;
    /**
     * This list holds parsed reference details. It is emptied at the start of each getDeatils call
     * and refilled from actionReferencePointDto.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails;
    /**
     * Set by getDeatils when the response contains an observation. It selects the observation
     * routing path.
     */
    private boolean isOnlyObservation;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Set during routing in getDeatils, for the best-practice and Audit or Training paths.
     */
    private boolean IS_BESTPRACTICE, IS_INVIDVIDUAL;
    /**
     * Static and public. getDeatils assigns it right before launching ActionInspection.
     */
    public static String updateissuemainfragment;

    /**
     * Parses the action point details response into a Saerch_Issue_Deatils_Point, stores it on the
     * application and routes to the next screen. When b is false, the only effect is clearing the
     * reference list.
     */
    @Override
    public void getDeatils(boolean b, String response) {
        // Every required key is read with getJSONObject, getString, getInt or getBoolean, which
        // throw on a missing key. Any absent mandatory field therefore ends the parse in the
        // catch, with no navigation and no message.
        try {

            // isEmpty is called before the null check, so ActionPointReferenceDetails must already
            // be assigned when this callback runs. The list is emptied because the reference loop
            // below appends to it instead of replacing it.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (b) {
                // isOnlyObservation is reset on every successful response. It becomes true only
                // when createObservationModel carries a non-null Observation, and it chooses the
                // routing branch further down.
                isOnlyObservation = false;
                JSONObject mainObject = new JSONObject(response);
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + response);
                JSONObject dataObject = mainObject.getJSONObject("Data");
                JSONObject addObject = dataObject.getJSONObject("addActionPointDto");

                if (!dataObject.isNull("actionPointByDto")) {
                    JSONObject actionPointByDto = dataObject.getJSONObject("actionPointByDto");
                }

                if (!dataObject.isNull("actionPointByDetailsDto")) {
                    JSONObject actionPointByDetailsDto = dataObject.getJSONObject("actionPointByDetailsDto");
                }

                JSONObject levelDetailsDto = dataObject.getJSONObject("SelectedPointByDetailsDto");
                JSONObject permitsObject = addObject.getJSONObject("ActionPointAccess");
                // actionReferencePointDto is read with getJSONObject, so a missing key or a JSON
                // null throws here and control goes straight to the catch.
                JSONObject actionReferencePointDto = dataObject.getJSONObject("actionReferencePointDto");
                saerch_issue_deatils_point.setReviewEdit(dataObject.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(dataObject.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(dataObject.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(dataObject.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(dataObject.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addObject.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addObject.getString("ActionPointIds"));
                saerch_issue_deatils_point.setActionPointIds(addObject.getString("IsDeleteActionPoint"));

                saerch_issue_deatils_point.setPointNumber(addObject.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addObject.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addObject.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addObject.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addObject.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addObject.getBoolean("IsActionNeeded"));

                saerch_issue_deatils_point.setActionSuggested(addObject.getString("ActionSuggested"));

                saerch_issue_deatils_point.setCompleteByDate(addObject.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addObject.getString("PriorityId"));

                saerch_issue_deatils_point.setCreatedDate(addObject.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addObject.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addObject.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addObject.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(addObject.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addObject.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addObject.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addObject.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(addObject.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addObject.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addObject.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addObject.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addObject.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(addObject.getString("PriorityName"));
                saerch_issue_deatils_point.setLevelId(levelDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(levelDetailsDto.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(permitsObject.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(permitsObject.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(permitsObject.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(permitsObject.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(permitsObject.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(permitsObject.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addObject.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addObject.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addObject.getString("ResolutionTime"));

                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(permitsObject.getBoolean("IsLoggedInUserIsRaisedByUser"));
                saerch_issue_deatils_point.setMeetingStatus(permitsObject.getString("MeetingStatus"));
                JSONArray cascading_Verticals = levelDetailsDto.getJSONArray("Vertical");
                JSONArray cascading_Regions = levelDetailsDto.getJSONArray("Region");
                JSONArray cascading_Projects = levelDetailsDto.getJSONArray("Project");
                JSONArray cascading_FUctions = levelDetailsDto.getJSONArray("Function");
                // actionAuditModel is read before the meeting type is checked, so it must be
                // present for every meeting type, not only audits.
                JSONObject actionAuditModelObject = dataObject.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModelObject.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModelObject.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModelObject.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModelObject.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModelObject.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModelObject.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setImmediateCorrection(addObject.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addObject.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addObject.getString("CorrectiveAction"));

                // The MeetingType value is stored both as the meeting type and as the meeting type
                // name.
                saerch_issue_deatils_point.setMeetingTypeName(addObject.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addObject.getString("MeetingSubType"));
                if (addObject.getString("MeetingType") != null && addObject.getString("MeetingSubType") != null) {
                    // The six dropdown lists are filled only for MeetingType "Audit" with
                    // MeetingSubType "IMSAudit", matched case-sensitively. For any other pair,
                    // their setters are not called.
                    if (addObject.getString("MeetingType").equals("Audit") && addObject.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray array_StandardDto = actionAuditModelObject.getJSONArray("StandardDto");
                        JSONArray array_ClauseDto = actionAuditModelObject.getJSONArray("ClauseDto");
                        JSONArray array_SubClauseDto = actionAuditModelObject.getJSONArray("SubClauseDto");
                        JSONArray array_ProcessDto = actionAuditModelObject.getJSONArray("ProcessDto");
                        JSONArray array_AnnexureDto = actionAuditModelObject.getJSONArray("AnnexureDto");
                        // DepartmentDto is taken from addActionPointDto, not from the audit model
                        // like the other five arrays.
                        JSONArray array_DepartmentDto = addObject.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each Key and Value pair becomes a dropdown item. The key stays a string
                        // here and is not parsed.
                        for (int i = 0; i < array_StandardDto.length(); i++) {
                            JSONObject jsonObject = array_StandardDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_StandardDto.add(item);
                        }

                        for (int i = 0; i < array_ClauseDto.length(); i++) {
                            JSONObject jsonObject = array_ClauseDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_ClauseDto.add(item);
                        }

                        for (int i = 0; i < array_SubClauseDto.length(); i++) {
                            JSONObject jsonObject = array_SubClauseDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_SubClauseDto.add(item);
                        }

                        for (int i = 0; i < array_ProcessDto.length(); i++) {
                            JSONObject jsonObject = array_ProcessDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_ProcessDto.add(item);
                        }

                        for (int i = 0; i < array_AnnexureDto.length(); i++) {
                            JSONObject jsonObject = array_AnnexureDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_AnnexureDto.add(item);
                        }

                        for (int i = 0; i < array_DepartmentDto.length(); i++) {
                            JSONObject jsonObject = array_DepartmentDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_DepartmentDto.add(item);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }
                }


                ArrayList<Details_Dropdown> list_Vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Projects = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Functions = new ArrayList<Details_Dropdown>();

                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Vertical_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Region_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Projects_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Functions_array = new ArrayList<Deatils_Assigment_Cascading_Model>();

                // depa collects keys as comma-separated text with a trailing comma. Keys 3 and 7
                // give "3,7,", and an empty Vertical array gives "". The other three id strings
                // follow the same format.
                String depa = "";
                for (int i = 0; i < cascading_Verticals.length(); i++) {
                    JSONObject jsonObject1 = cascading_Verticals.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Vertical.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt turns each Key into an int for the cascading model. A
                    // non-numeric key such as "A1" throws NumberFormatException, which the outer
                    // catch swallows, so the whole response is dropped. The same rule holds for
                    // the region, project and function loops.
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Vertical_array.add(cascading);

                    // Keys are appended as they arrive from the server, so their order in the
                    // string follows the response order.
                    depa = depa + jsonObject1.getString("Key") + ",";
                }

                String bran = "";
                for (int i = 0; i < cascading_Regions.length(); i++) {
                    JSONObject jsonObject1 = cascading_Regions.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Region.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Region_array.add(cascading);

                    bran = bran + jsonObject1.getString("Key") + ",";
                }

                String plocation = "";
                for (int i = 0; i < cascading_Projects.length(); i++) {
                    JSONObject jsonObject1 = cascading_Projects.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Projects.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Projects_array.add(cascading);

                    plocation = plocation + jsonObject1.getString("Key") + ",";
                }

                String psloca = "";
                for (int i = 0; i < cascading_FUctions.length(); i++) {
                    JSONObject jsonObject1 = cascading_FUctions.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Functions.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Functions_array.add(cascading);

                    psloca = psloca + jsonObject1.getString("Key") + ",";
                }

                // Map from the local names to fields: psloca holds function ids, plocation project
                // ids, bran region ids and depa vertical ids. Keep this mapping if you rename
                // anything.
                saerch_issue_deatils_point.setFunctionIdsArray(psloca);
                saerch_issue_deatils_point.setProjectIdsArray(plocation);
                saerch_issue_deatils_point.setRegionIdsArray(bran);
                saerch_issue_deatils_point.setVerticalIdsArray(depa);

                // Each level is stored in two forms: cascading models with int keys, and dropdown
                // items with string keys.
                saerch_issue_deatils_point.setListFuctions(cascading_Functions_array);
                saerch_issue_deatils_point.setList_Projects(cascading_Projects_array);
                saerch_issue_deatils_point.setList_Regions(cascading_Region_array);
                saerch_issue_deatils_point.setList_Verticals(cascading_Vertical_array);

                saerch_issue_deatils_point.setList_Show_Function(list_Functions);
                saerch_issue_deatils_point.setList_Show_Project(list_Projects);
                saerch_issue_deatils_point.setList_Show_Region(list_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Vertical);


                JSONObject createObservationModel = dataObject.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // All observation fields are filled only when Observation is non-null. The SWN and
                // BestPractice objects inside it are then mandatory.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject observation = createObservationModel.getJSONObject("Observation");
                    JSONObject observationDetail = observation.getJSONObject("ObservationDetail");
                    JSONObject observationType = observation.getJSONObject("ObservationType");
                    JSONObject Swn = observation.getJSONObject("SWN");
                    JSONObject BestPractice = observation.getJSONObject("BestPractice");

                    if (!BestPractice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractice.getString("BestPracticeLevel"));
                    }

                    // BestPracticeLevelId is written to two setters that differ only in the case
                    // of their names.
                    if (!BestPractice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractice.getString("BestPracticeLevelId"));
                    }

                    // A null SWNTo is stored as Java null instead of the text that getString would
                    // return.
                    if (!Swn.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(Swn.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", observationType.toString());
                    // ObservationId and ObservationStatusId are read with getInt and no null
                    // guard, so every observation must carry numeric values for both.
                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));
                    // The isNull guards skip optional ids, because getInt on a JSON null throws
                    // and getString would return the text "null".
                    if (!observationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(observationDetail.getString("ProjectName"));
                    if (!observationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observationDetail.getString("ProjectLocationName"));

                    if (!observationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetail.getInt("ProjectSubLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetail.getString("SourceType"));

                    if (!observationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(observationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(observationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetail.getString("LocationDetails"));

                    if (!observation.isNull("ObservationType")) {
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            // CustomerName is read only for the customer-complaint inspection
                            // type. Any other non-null type name stores an empty customer name.
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        if (!observationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(observationType.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(observationType.getString("ConstructiveActivityName"));
                        if (!observationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(observationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(observationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observationType.getString("DefectName"));
                        if (!observationType.isNull("DefectId")) {
                            // DefectId is read as a string and then parsed, so a non-numeric value
                            // aborts the parse.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationType.getString("DefectId")));
                        }
                        if (!observationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(observationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(observationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(observationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationType.getString("ActionByName"));
                        // The same CorrectiveActionId is stored both as the corrective action id
                        // and as the proposed corrective action id.
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(observationType.getString("CorrectiveActionId"));
                        }
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationType.getString("CorrectiveActionId"));
                        }

                        saerch_issue_deatils_point.setCorrectiveActionName(observationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + observationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + observationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observationType.getString("TargetDate"));
                        if (!observationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(observationType.getString("ImpactId"));
                        }
                        if (!observationType.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(observationType.getInt("LikelihoodId"));
                        }
                        //Setting Up all documents and images
                        if (!observationType.isNull("ObservationAttachments") && observationType.has("ObservationAttachments")) {
                            if (observationType.getJSONArray("ObservationAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                for (int i = 0; i < observationType.getJSONArray("ObservationAttachments").length(); i++) {
                                    JSONObject explrObject = observationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                    // Only the extensions .png, .jpeg and .jpg, matched
                                    // case-insensitively and with the leading dot, count as
                                    // images. Everything else is a document. For example, ".Png"
                                    // is an image, while ".gif", ".PDF" or "png" without a dot is
                                    // a document.
                                    if (!explrObject.getString("FileExtension").equalsIgnoreCase(".png") &&
                                            !explrObject.getString("FileExtension").equalsIgnoreCase(".JPEG") &&
                                            !explrObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                        sd_best_practices_document_attachments_model.setDescription(explrObject.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(explrObject.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                        sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                                    } else {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                        sd_best_practices_image_attachments_model.setImageDescription(explrObject.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(explrObject.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                        sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                            }
                        }
                        //End Setting up..
                    }
                }

                //Getting Best Practice...
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Action point attachments get the same image and document split, but their
                // descriptions are normalised, unlike the observation attachments above.
                if (!dataObject.isNull("actionPointAttachmentDtoList") && dataObject.has("actionPointAttachmentDtoList")) {
                    if (dataObject.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                        for (int i = 0; i < dataObject.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            JSONObject explrObject = dataObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                            if (!explrObject.getString("FileExtension").equalsIgnoreCase(".png") &&
                                    !explrObject.getString("FileExtension").equalsIgnoreCase(".JPEG") &&
                                    !explrObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                sd_best_practices_document_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                sd_best_practices_document_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                // A JSON null read through getString comes back as the text
                                // "null", so both that text and an empty value are turned into an
                                // empty description.
                                if (TextUtils.isEmpty(explrObject.getString("AttachmentDescription")) || explrObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_document_attachments_model.setDescription("");
                                } else {
                                    sd_best_practices_document_attachments_model.setDescription(explrObject.getString("AttachmentDescription"));
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(explrObject.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                            } else {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                // Only image attachments read AttachmentId, and getInt makes it
                                // mandatory. A null or missing id aborts the whole parse.
                                sd_best_practices_image_attachments_model.setAttachmentID(explrObject.getInt("AttachmentId"));
                                if (TextUtils.isEmpty(explrObject.getString("AttachmentDescription")) || explrObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                } else {
                                    sd_best_practices_image_attachments_model.setImageDescription(explrObject.getString("AttachmentDescription"));
                                }
                                sd_best_practices_image_attachments_model.setImageBase64(explrObject.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                        System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_attachments_models);
                        saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_models);
                    }
                }
                //End Getting Best Practice...

                ArrayList<Search_Issue_List_Model> array = new ArrayList<>();

                if (!dataObject.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && actionReferencePointDto.has("ActionPointReferenceDetails")) {

                        // An empty reference array adds nothing, but the cleared list and an empty
                        // search list are still stored on the model below.
                        if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray array1 = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < array1.length(); i++) {
                                JSONObject jsonObject = array1.getJSONObject(i);
                                Action_Point_Refrance_Details_Model refrance_details_model = new Action_Point_Refrance_Details_Model();
                                refrance_details_model.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                refrance_details_model.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                refrance_details_model.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                refrance_details_model.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                refrance_details_model.setDeletedBy(jsonObject.getString("DeletedBy"));
                                refrance_details_model.setDeletedByName(jsonObject.getString("DeletedByName"));
                                refrance_details_model.setDeletedDate(jsonObject.getString("DeletedDate"));
                                refrance_details_model.setActive(jsonObject.getBoolean("IsActive"));
                                refrance_details_model.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                refrance_details_model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                refrance_details_model.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                refrance_details_model.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                refrance_details_model.setRemark(jsonObject.getString("Remark"));
                                refrance_details_model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                refrance_details_model.setIssueDescription(jsonObject.getString("IssueDescription"));
                                refrance_details_model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                refrance_details_model.setRaisedBy(jsonObject.getString("RaisedBy"));
                                refrance_details_model.setActionBy(jsonObject.getString("ActionBy"));
                                refrance_details_model.setPriority(jsonObject.getString("Priority"));
                                refrance_details_model.setStatus(jsonObject.getString("Status"));
                                refrance_details_model.setIssueId(jsonObject.getInt("IssueId"));
                                refrance_details_model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                refrance_details_model.setUpdate(jsonObject.getBoolean("IsUpdate"));
                                refrance_details_model.setMeetingType(jsonObject.getString("MeetingType"));
                                // This appends to the field-level list, which is why that list is
                                // emptied at the top of the method. Without the clear, a second
                                // response would add its references to the ones from the first.
                                ActionPointReferenceDetails.add(refrance_details_model);

                                Search_Issue_List_Model model = new Search_Issue_List_Model();
                                // In the search-list model the reference's ToActionPointId goes
                                // into the meeting id field and FromActionPointId into the action
                                // point id. IssueId is kept as a string here but read as an int
                                // for the reference model above.
                                model.setActionMeetingId(jsonObject.getString("ToActionPointId"));
                                model.setActionPointId(jsonObject.getInt("FromActionPointId"));
                                model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                model.setIssueId(jsonObject.getString("IssueId"));
                                model.setRaisedByName(jsonObject.getString("RaisedBy"));
                                model.setPriority(jsonObject.getString("Priority"));
                                model.setStatus(jsonObject.getString("Status"));
                                model.setIssue(jsonObject.getString("IssueDescription"));
                                model.setRemark(jsonObject.getString("Remark"));
                                model.setMeetingType(jsonObject.getString("MeetingType"));
                                model.setActionBy(jsonObject.getString("ActionBy"));
                                model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                model.setObservationTypeName(jsonObject.getString("ObservationTypeName"));
                                array.add(model);
                            }
                        }
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(array);
                    }

                    // The date-change request model and its CompleteByDateProposedDetails are
                    // mandatory whenever actionReferencePointDto is present.
                    JSONObject actionPointCompleteByDateChangeRequestModel = dataObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject jsonObject_demo = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(jsonObject_demo.getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the marker "non" instead of null.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    if (actionReferencePointDto.isNull("ActionPointReferenceList")) {

                    }

                    // A single MultiActionByModel is built from values already set on the details
                    // point, read back through its getters. It must therefore stay after the
                    // current-action-by fields, the level fields and the four cascading lists are
                    // set above.
                    ArrayList<MultiActionByModel> multiActionByModels = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    // The SpCpl_User flag on the details point mirrors whether the current
                    // action-by user is an employee.
                    saerch_issue_deatils_point.setSpCpl_User(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    multiActionByModel.setFunctionIdsArray(saerch_issue_deatils_point.getFunctionIdsArray());
                    multiActionByModel.setProjectIdsArray(saerch_issue_deatils_point.getProjectIdsArray());
                    multiActionByModel.setRegionIdsArray(saerch_issue_deatils_point.getRegionIdsArray());
                    multiActionByModel.setVerticalIdsArray(saerch_issue_deatils_point.getVerticalIdsArray());
                    multiActionByModel.setList_Verticals(saerch_issue_deatils_point.getList_Vertical());
                    multiActionByModel.setListCascading_Verticals(saerch_issue_deatils_point.getListCascading_Verticals());
                    multiActionByModel.setList_Regions(saerch_issue_deatils_point.getList_Regions());
                    multiActionByModel.setListCascading_Regions(saerch_issue_deatils_point.getListCascading_Regions());
                    multiActionByModel.setList_Projects(saerch_issue_deatils_point.getList_Projects());
                    multiActionByModel.setListCascading_Projects(saerch_issue_deatils_point.getListCascading_Projects());
                    multiActionByModel.setListFuctions(saerch_issue_deatils_point.getListFuctions());
                    multiActionByModel.setListFuction_casateds(saerch_issue_deatils_point.getListFuction_casateds());
                    multiActionByModel.setListLevels(saerch_issue_deatils_point.getListLevels());
                    multiActionByModels.add(multiActionByModel);
                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModels);

                    // Constants holds static flags shared across screens. They are set here before
                    // the model is published and before any screen is opened.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // Routing has three outcomes. An observation-backed point and an Audit or
                    // Training point both go through getMeetingInfor. Any other point opens
                    // ActionInspection directly.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> modules = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int j = 0; j < modules.size(); j++) {
                            // The observation type id is matched against the keys of the locally
                            // stored meeting-type groups. The loop keeps running after a match, so
                            // the last matching entry decides the flag. If nothing matches,
                            // setObservation_BestPractice is never called here.
                            if (saerch_issue_deatils_point.getObservationTypeId() == modules.get(j).getKey()) {
                                // The group's constant is trimmed and upper-cased before the
                                // comparison, so " bp " also counts as a match.
                                if (modules.get(j).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        // getMeetingInfor runs before setLandingPage(true), the IS_BESTPRACTICE
                        // flags and the direction are set. Anything it reads synchronously from
                        // this model or these fields sees them still unset.
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        saerch_issue_deatils_point.setLandingPage(true);
                        // Both branches set the same static flags and direction. They differ only
                        // in IS_BESTPRACTICE.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            IS_INVIDVIDUAL = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;

                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        } else {
                            IS_BESTPRACTICE = false;
                            IS_INVIDVIDUAL = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        }
                    } else {

                        // dataValue must be non-null here, because equalsIgnoreCase is called on
                        // it. The match is case-insensitive, so "audit" also takes this path.
                        if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {
                            IS_INVIDVIDUAL = true;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;

                            getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {

                            // The loader is hidden only on this path, just before ActionInspection
                            // is launched.
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            // This static value is assigned before startActivity, so it is already
                            // set when the launched screen starts.
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle bundle = new Bundle();
                            // ViewOnly comes from the static CheckBoxAvailability.flag as it
                            // stands at launch time.
                            bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            // Both extras travel inside one Bundle under the "HSE_Q_Module" key,
                            // not as top-level intent extras.
                            intent.putExtra("HSE_Q_Module", bundle);
                            startActivity(intent);
                        }
                    }
                } else {
                    // This message is reached only when actionReferencePointDto is null.
                    toastMsg("No records found.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
