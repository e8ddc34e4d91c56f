package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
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
 * A Fragment that listens for many search and module callbacks. getDeatils turns a details
 * response into one Saerch_Issue_Deatils_Point, stores it on the application and decides which
 * screen shows it.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    public static String updateissuemainfragment;
    String dataValue;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private boolean IS_INVIDVIDUAL;
    private boolean IS_BESTPRACTICE;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private boolean isOnlyObservation;

    /**
     * Parses the details response into a fresh Saerch_Issue_Deatils_Point, stores it on the
     * application, then either calls getMeetingInfor or starts ActionInspection. Each call works
     * on a new point object; only the reference list field is carried between calls.
     */
    @Override
    public void getDeatils(boolean output, String json) {
        try {
            // The field list is reused across calls, so it is emptied first. Otherwise references
            // from an earlier record would be appended to this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            // With output false, only the reference list is cleared; nothing is stored, shown or
            // opened.
            if (output) {
                // Reset on every call, so an earlier observation record cannot steer this one's
                // routing.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(json);
                MPOS_Create_Issue_Model model = new MPOS_Create_Issue_Model();
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + json);
                // Data and addActionPointDto are required. getJSONObject throws when either is
                // absent or null, and the catch block then drops the record.
                JSONObject jsonObjectdata = jsonObject.getJSONObject("Data");
                JSONObject addactionpointdto = jsonObjectdata.getJSONObject("addActionPointDto");

                if (!jsonObjectdata.isNull("actionPointByDto")) {
                    jsonObjectdata.getJSONObject("actionPointByDto");
                }
                if (!jsonObjectdata.isNull("actionPointByDetailsDto")) {
                    JSONObject actionPointByDetailsDto = jsonObjectdata.getJSONObject("actionPointByDetailsDto");
                }

                JSONObject SelectedPointByDetailsDto = jsonObjectdata.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = addactionpointdto.getJSONObject("ActionPointAccess");

                JSONArray showfunction, showproject, showregion, showvertical;
                saerch_issue_deatils_point.setMeetingStatus(ActionPointAccess.getString("MeetingStatus"));
                JSONObject addactionReferencedto = jsonObjectdata.getJSONObject("actionReferencePointDto");

                // Review flags are read from Data itself, not from addActionPointDto.
                saerch_issue_deatils_point.setReviewEdit(jsonObjectdata.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(jsonObjectdata.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(jsonObjectdata.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(jsonObjectdata.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(jsonObjectdata.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addactionpointdto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addactionpointdto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setActionPointIds(addactionpointdto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setPointNumber(addactionpointdto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addactionpointdto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addactionpointdto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addactionpointdto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addactionpointdto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addactionpointdto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(addactionpointdto.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(addactionpointdto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addactionpointdto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(addactionpointdto.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addactionpointdto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addactionpointdto.getString("PointStatus"));

                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addactionpointdto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(addactionpointdto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addactionpointdto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addactionpointdto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addactionpointdto.getString("ActionRaisedByEmail"));

                saerch_issue_deatils_point.setEditable(addactionpointdto.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addactionpointdto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addactionpointdto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addactionpointdto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addactionpointdto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addactionpointdto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setPriorityName(addactionpointdto.getString("PriorityName"));

                // LevelId and LevelName are reused below for the single action-by entry.
                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addactionpointdto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addactionpointdto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addactionpointdto.getString("ResolutionTime"));

                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(ActionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));

                // These four arrays are required even when they would be empty. An absent or null
                // key throws, and the record is dropped by the catch block.
                showvertical = SelectedPointByDetailsDto.getJSONArray("Vertical");
                showregion = SelectedPointByDetailsDto.getJSONArray("Region");
                showproject = SelectedPointByDetailsDto.getJSONArray("Project");
                showfunction = SelectedPointByDetailsDto.getJSONArray("Function");

                // Audit details
                JSONObject actionObj = jsonObjectdata.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(addactionpointdto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addactionpointdto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addactionpointdto.getString("CorrectiveAction"));

                saerch_issue_deatils_point.setAuditFunctionName(actionObj.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionObj.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionObj.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionObj.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionObj.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionObj.getString("AnnexureNumber"));

                saerch_issue_deatils_point.setImmediateCorrection(addactionpointdto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addactionpointdto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addactionpointdto.getString("CorrectiveAction"));

                // MeetingType and MeetingTypeName both come from the same MeetingType key.
                saerch_issue_deatils_point.setMeetingTypeName(addactionpointdto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addactionpointdto.getString("MeetingSubType"));

                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {


                    saerch_issue_deatils_point.setReviewEdit(jsonObjectdata.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonObjectdata.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonObjectdata.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonObjectdata.getBoolean("IsReviewer"));
                }


                // Both keys are matched exactly and with case, unlike the equalsIgnoreCase test
                // above. Only an "Audit" with sub-type "IMSAudit" gets the standard, clause,
                // sub-clause, process, annexure and department lists. An "audit" record still gets
                // the review flags but none of these lists.
                if (addactionpointdto.getString("MeetingType") != null && addactionpointdto.getString("MeetingSubType") != null && addactionpointdto.getString("MeetingType").equals("Audit") && addactionpointdto.getString("MeetingSubType").equals("IMSAudit")) {
                    JSONArray StandardDto = actionObj.getJSONArray("StandardDto");
                    JSONArray ClauseDto = actionObj.getJSONArray("ClauseDto");
                    JSONArray SubClauseDto = actionObj.getJSONArray("SubClauseDto");
                    JSONArray ProcessDto = actionObj.getJSONArray("ProcessDto");
                    JSONArray AnnexureDto = actionObj.getJSONArray("AnnexureDto");
                    // DepartmentDto is read from addActionPointDto, not from actionAuditModel like
                    // the other five arrays.
                    JSONArray DepartmentDto = addactionpointdto.getJSONArray("DepartmentDto");
                    ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<Details_Dropdown>();

                    // Every entry must carry Key and Value. Keys stay strings here, unlike the
                    // cascading lists below, which parse them to int.
                    for (int i = 0; i < StandardDto.length(); i++) {
                        JSONObject obj = StandardDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_StandardDto.add(dropdown);
                    }

                    for (int i = 0; i < ClauseDto.length(); i++) {
                        JSONObject obj = ClauseDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_ClauseDto.add(dropdown);
                    }

                    for (int i = 0; i < SubClauseDto.length(); i++) {
                        JSONObject obj = SubClauseDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_SubClauseDto.add(dropdown);
                    }

                    for (int i = 0; i < ProcessDto.length(); i++) {
                        JSONObject obj = ProcessDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_ProcessDto.add(dropdown);
                    }

                    for (int i = 0; i < AnnexureDto.length(); i++) {
                        JSONObject obj = AnnexureDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_AnnexureDto.add(dropdown);
                    }

                    for (int i = 0; i < DepartmentDto.length(); i++) {
                        JSONObject obj = DepartmentDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_DepartmentDto.add(dropdown);
                    }

                    saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                    saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                    saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                    saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                    saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                    saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                }
                ArrayList<Details_Dropdown> list_vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_project = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_function = new ArrayList<Details_Dropdown>();
                ArrayList<Deatils_Assigment_Cascading_Model> vertical_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> region_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> project_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> function_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();

                // Each id string gets a trailing comma and no trimming. Keys 3 and 7 give "3,7,",
                // and an empty array gives "".
                String vertical = "";
                for (int i = 0; i < showvertical.length(); i++) {
                    JSONObject obj = showvertical.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj.getString("Key"));
                    dropdown.setValue(obj.getString("Value"));
                    list_vertical.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt makes a numeric Key mandatory. A key like "A1", or one
                    // outside int range, throws; the outer catch swallows it, and nothing is
                    // stored or opened for this record. The same holds for the region, project and
                    // function loops below.
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj.getString("Value"));
                    vertical_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    vertical += obj.getString("Key") + ",";
                }

                String region = "";
                for (int j = 0; j < showregion.length(); j++) {
                    JSONObject obj1 = showregion.getJSONObject(j);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj1.getString("Key"));
                    dropdown.setValue(obj1.getString("Value"));
                    list_region.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj1.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj1.getString("Value"));
                    region_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    region += obj1.getString("Key") + ",";
                }

                String project = "";
                for (int k = 0; k < showproject.length(); k++) {
                    JSONObject obj2 = showproject.getJSONObject(k);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj2.getString("Key"));
                    dropdown.setValue(obj2.getString("Value"));
                    list_project.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj2.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj2.getString("Value"));
                    project_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    project += obj2.getString("Key") + ",";
                }

                String function_ids = "";

                for (int i = 0; i < showfunction.length(); i++) {
                    JSONObject obj3 = showfunction.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj3.getString("Key"));
                    dropdown.setValue(obj3.getString("Value"));
                    list_function.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj3.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj3.getString("Value"));
                    function_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    function_ids += obj3.getString("Key") + ",";
                }

                // These comma strings are copied as they are into the MultiActionByModel built
                // below.
                saerch_issue_deatils_point.setFunctionIdsArray(function_ids);
                saerch_issue_deatils_point.setProjectIdsArray(project);
                saerch_issue_deatils_point.setRegionIdsArray(region);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical);

                // The cascading lists hold integer keys; the show lists hold the same entries with
                // string keys, both in server order.
                saerch_issue_deatils_point.setListFuctions(function_cascading_model);
                saerch_issue_deatils_point.setList_Projects(project_cascading_model);
                saerch_issue_deatils_point.setList_Regions(region_cascading_model);
                saerch_issue_deatils_point.setList_Verticals(vertical_cascading_model);
                saerch_issue_deatils_point.setList_Show_Function(list_function);
                saerch_issue_deatils_point.setList_Show_Project(list_project);
                saerch_issue_deatils_point.setList_Show_Region(list_region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_vertical);

                // createObservationModel and its FunctionName are required for every record,
                // whether it is an observation or not.
                JSONObject createObservationModel = jsonObjectdata.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // A non-null Observation marks the record as an observation, and that flag picks
                // the routing at the end.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject Observation = createObservationModel.getJSONObject("Observation");
                    JSONObject ObservationDetail = Observation.getJSONObject("ObservationDetail");
                    JSONObject ObservationType = Observation.getJSONObject("ObservationType");
                    // SWN and BestPractice must be present objects whenever Observation is
                    // non-null; a missing one aborts the whole parse.
                    JSONObject SWN = Observation.getJSONObject("SWN");
                    JSONObject BestPractice = Observation.getJSONObject("BestPractice");

                    if (!BestPractice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractice.getString("BestPracticeLevel"));
                    }

                    if (!BestPractice.isNull("BestPracticeLevelId")) {
                        // The same id goes into both the ID and the Id setter.
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractice.getString("BestPracticeLevelId"));
                    }

                    if (!SWN.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    // Observation details

                    Log.e("ObservationType", ObservationType.toString());

                    // ObservationId and ObservationStatusId must be numeric. ObservationTypeId is
                    // optional; when it is absent, the best-practice lookup below compares
                    // whatever value the model already held.
                    saerch_issue_deatils_point.setObservationId(ObservationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(ObservationDetail.getString("ObservationNumber"));

                    saerch_issue_deatils_point.setObservationDate(ObservationDetail.getString("ObservationDate"));

                    saerch_issue_deatils_point.setObservationDateDt(ObservationDetail.getString("ObservationDateDt"));

                    // The ids in this block are skipped when JSON null. The matching names are
                    // always read, and a server null arrives as the text "null".
                    if (!ObservationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(ObservationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(ObservationDetail.getString("ProjectName"));

                    if (!ObservationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(ObservationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(ObservationDetail.getString("ProjectLocationName"));

                    if (!ObservationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(ObservationDetail.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(ObservationDetail.getString("ProjectSubLocationName"));

                    saerch_issue_deatils_point.setSourceType(ObservationDetail.getString("SourceType"));

                    if (!ObservationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(ObservationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(ObservationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(ObservationDetail.getString("ObservationTypeNameConstant"));

                    saerch_issue_deatils_point.setObservationStatusId(ObservationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(ObservationDetail.getString("ObservationStatusName"));

                    saerch_issue_deatils_point.setActive(ObservationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(ObservationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(ObservationDetail.getString("LocationDetails"));


                    // Inspection & safety details


                    if (!Observation.isNull("ObservationType")) {

                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!ObservationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                        }
                        // Key lookups are case- and spelling-exact. The name key is
                        // ConstructiveActivityName, while the id key is ConstructionActivityId.
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                        if (!ObservationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(ObservationType.getString("DefectName"));

                        if (!ObservationType.isNull("DefectId")) {
                            // DefectId is read as text and then parsed, so it must hold a whole
                            // number such as "12". Other text throws and aborts the record.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationType.getString("DefectId")));
                        }
                        if (!ObservationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(ObservationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(ObservationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                        // The Comment key supplies the root cause description.
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(ObservationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(ObservationType.getString("ActionByName"));

                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                        }
                        // CorrectiveActionId fills both the corrective and the proposed corrective
                        // action id.
                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                        saerch_issue_deatils_point.setSubActivity(ObservationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(ObservationType.getString("TargetDate"));

                        if (!ObservationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(ObservationType.getString("ImpactId"));
                        }

                        // Quality & environment observation details

                        if (!ObservationType.isNull("LikelihoodId")) {
                            // Read with getInt, so the value must be a number or numeric text.
                            saerch_issue_deatils_point.setLikelihoodId(ObservationType.getInt("LikelihoodId"));
                        }

                        // Observation document & image attachments

                        if (!ObservationType.isNull("ObservationAttachments")) {
                            if (ObservationType.has("ObservationAttachments")) {
                                if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    JSONObject obj;
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docModelArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgModelArrayList = new ArrayList<>();
                                    for (int i = 0; i < ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        obj = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // Images are told from documents only by extension,
                                        // compared without case and with the leading dot. ".png",
                                        // ".Jpeg" and ".JPG" become images; ".gif", ".webp", or
                                        // "png" without a dot go to the document list.
                                        if (obj.getString("FileExtension").equalsIgnoreCase(".png") || obj.getString("FileExtension").equalsIgnoreCase(".JPEG") || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model image = new SD_Best_Practices_Image_Attachments_Model();
                                            image.setFileName(obj.getString("AttachmentFileName"));
                                            image.setFileUrl(obj.getString("FilePath"));
                                            image.setImageDescription(obj.getString("AttachmentDescription"));
                                            image.setImageBase64(obj.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + obj.getString("MobilAttachmentString"));
                                            imgModelArrayList.add(image);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document = new SD_Best_Practices_Document_Attachments_Model();
                                            document.setFileName(obj.getString("AttachmentFileName")); //Name
                                            document.setFileUrl(obj.getString("FilePath")); //FullPath
                                            document.setDescription(obj.getString("AttachmentDescription")); //Description
                                            document.setFileBase64(obj.getString("MobilAttachmentString")); //MobilAttachmentString
                                            System.out.println("Document Base 64 :- " + obj.getString("MobilAttachmentString"));
                                            docModelArrayList.add(document);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + imgModelArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + docModelArrayList.size());
                                    // Attachment lists are set only when ObservationAttachments
                                    // has at least one entry; otherwise the point keeps its own
                                    // defaults.
                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(docModelArrayList);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(imgModelArrayList);
                                }
                            }
                        }

                    }
                }

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }
                // The same extension split as the observation attachments. Image entries here also
                // need a numeric AttachmentId, and descriptions are normalised.
                if (!jsonObjectdata.isNull("actionPointAttachmentDtoList")) {
                    if (jsonObjectdata.has("actionPointAttachmentDtoList")) {
                        if (jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            JSONObject obj;
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> docModelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imgModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                obj = jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                if (obj.getString("FileExtension").equalsIgnoreCase(".png") || obj.getString("FileExtension").equalsIgnoreCase(".JPEG") || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model image = new SD_Best_Practices_Image_Attachments_Model();
                                    image.setFileName(obj.getString("AttachmentFileName"));
                                    image.setFileUrl(obj.getString("FilePath"));
                                    image.setAttachmentID(obj.getInt("AttachmentId"));
                                    // Android's org.json getString returns the text "null" for a
                                    // JSON null, so an empty description and that literal text are
                                    // both stored as "". A null AttachmentDescription gives "",
                                    // while "Site photo" is kept unchanged.
                                    if (TextUtils.isEmpty(obj.getString("AttachmentDescription")) || obj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        image.setImageDescription("");
                                    } else {
                                        image.setImageDescription(obj.getString("AttachmentDescription"));
                                    }
                                    image.setImageBase64(obj.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + obj.getString("MobilAttachmentString"));
                                    imgModelArrayList.add(image);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model document = new SD_Best_Practices_Document_Attachments_Model();
                                    document.setFileName(obj.getString("AttachmentFileName")); //Name
                                    document.setFileUrl(obj.getString("FilePath")); //FullPath
                                    if (TextUtils.isEmpty(obj.getString("AttachmentDescription")) || obj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        document.setDescription("");
                                    } else {
                                        document.setDescription(obj.getString("AttachmentDescription"));
                                    }
                                    document.setFileBase64(obj.getString("MobilAttachmentString")); //MobilAttachmentString
                                    System.out.println("Document Base 64 :- " + obj.getString("MobilAttachmentString"));
                                    docModelArrayList.add(document);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + imgModelArrayList.size());
                            System.out.println("Set Document Array List Size :- " + docModelArrayList.size());
                            // Set only for a non-empty array. An empty or null list leaves the
                            // collections cleared just above, if they existed.
                            saerch_issue_deatils_point.setSd_best_practices_document(docModelArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imgModelArrayList);
                        }
                    }
                }

                ArrayList<Search_Issue_List_Model> Seleced_IssueData = new ArrayList<>();

                // Storing the point on the application, the best-practice check and all navigation
                // happen only inside this branch. A Data whose actionReferencePointDto is null
                // stores nothing and opens nothing.
                if (!jsonObjectdata.isNull("actionReferencePointDto")) {

                    if (!addactionReferencedto.isNull("ActionPointReferenceDetails")) {
                        // If ActionPointReferenceDetails is present but empty, the point still
                        // receives the cleared field list and an empty selection list. If it is
                        // null or absent, neither list is set on the point.
                        if (addactionReferencedto.has("ActionPointReferenceDetails")) {

                            if (addactionReferencedto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONObject obj;
                                JSONArray array = addactionReferencedto.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < array.length(); i++) {
                                    obj = array.getJSONObject(i);

                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    action_point_refrance_details_model.setPointReferenceId(obj.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(obj.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(obj.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(obj.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(obj.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(obj.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(obj.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(obj.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(obj.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(obj.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(obj.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(obj.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(obj.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(obj.getString("IssueNumber"));

                                    action_point_refrance_details_model.setIssueDescription(obj.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(obj.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(obj.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(obj.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(obj.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(obj.getString("Status"));

                                    action_point_refrance_details_model.setIssueId(obj.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(obj.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(obj.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(obj.getString("MeetingType"));

                                    // Fill the selected issue list
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                    // Every reference entry must also carry ObservationTypeName,
                                    // which is read only for this selection list.
                                    Search_Issue_List_Model selected_issue = new Search_Issue_List_Model();
                                    selected_issue.setActionMeetingId(obj.getString("ToActionPointId"));
                                    selected_issue.setActionPointId(obj.getInt("FromActionPointId"));
                                    selected_issue.setCreatedDate(obj.getString("CreatedDate"));
                                    selected_issue.setIssueNumber(obj.getString("IssueNumber"));
                                    selected_issue.setIssueId(obj.getString("IssueId"));
                                    selected_issue.setRaisedByName(obj.getString("RaisedBy"));
                                    selected_issue.setPriority(obj.getString("Priority"));
                                    selected_issue.setStatus(obj.getString("Status"));
                                    selected_issue.setIssue(obj.getString("IssueDescription"));
                                    selected_issue.setRemark(obj.getString("Remark"));
                                    selected_issue.setMeetingType(obj.getString("MeetingType"));
                                    selected_issue.setActionBy(obj.getString("ActionBy"));
                                    selected_issue.setIssueCreatedDateTime(obj.getString("IssueCreatedDateTime"));
                                    selected_issue.setIssueCompleteByDate(obj.getString("IssueCompleteByDate"));
                                    selected_issue.setObservationTypeName(obj.getString("ObservationTypeName"));
                                    Seleced_IssueData.add(selected_issue);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());

                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(Seleced_IssueData);
                        }
                    }

                    // Required whenever actionReferencePointDto is present, including the nested
                    // CompleteByDateProposedDetails object.
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonObjectdata.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));

                    // The issue id here comes from the change-request model's ActionPointId.
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    saerch_issue_deatils_point.setPreviousCompleteByDate(actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the string "non", never as null.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    // Complete by date
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    ArrayList<MultiActionByModel> multiActionByModelArrayList;
                    addactionReferencedto.isNull("ActionPointReferenceList");
                    // The list always holds exactly one entry. It is built from the current
                    // action-by person, the level, and the assignment ids and lists parsed above.
                    multiActionByModelArrayList = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    // SpCpl_User mirrors CurrentActionByIsSPCPLEmployee.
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
                    multiActionByModelArrayList.add(multiActionByModel);

                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

                    // Constants fields are static, so flags set here stay in effect for every
                    // screen opened afterwards until something resets them.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    // isOnlyObservation is true only when createObservationModel carried a
                    // non-null Observation. Such records never open ActionInspection from here;
                    // they go through getMeetingInfor instead.
                    if (isOnlyObservation) {
                        // Best practice is decided by matching ObservationTypeId against the keys
                        // read from the local database. A match whose ValueConstant is "BP" after
                        // trimming and upper-casing (" bp " counts) sets the flag, and any other
                        // match clears it. If nothing matches, the flag keeps whatever value the
                        // model already had.
                        ArrayList<UserGroups> MeetingType = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < MeetingType.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == MeetingType.get(i).getKey()) {
                                if (MeetingType.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }

                        }
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        saerch_issue_deatils_point.setLandingPage(true);
                        // Both branches store the same direction and point; only IS_BESTPRACTICE
                        // differs.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            IS_INVIDVIDUAL = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            IS_BESTPRACTICE = false;
                            IS_INVIDVIDUAL = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                    } else {
                        // dataValue must be set before this callback runs, or the call throws and
                        // the catch block drops the record. The test ignores case, so "meeting"
                        // and "MEETING" both take the meeting-info path; every other value opens
                        // ActionInspection directly.
                        if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training") || dataValue.equalsIgnoreCase("Meeting")) {
                            IS_INVIDVIDUAL = true;
                            Constants.FromCommonSearch = true;
                            getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            // This branch opens the next screen itself, so the loader is hidden
                            // here before the intent is built.
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            Constants.LISTPAGE = true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            // Static field, set just before ActionInspection is started; it keeps
                            // this value for every later reader.
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            // Extras travel in one bundle under "HSE_Q_Module". ViewOnly copies
                            // the static CheckBoxAvailability.flag at this moment, and
                            // isIndepndentPointObservation is always true on this path.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            intent.putExtra("HSE_Q_Module", bundle);
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                            // The point and direction are stored on the application before
                            // startActivity, so they are already in place when the new screen
                            // starts.
                            startActivity(intent);
                        }
                    }
                } else {
                    toastMsg("No records found.");
                }

            }
        } catch (Exception e) {
            // Every failure ends here: a missing key, a wrong type, a NumberFormatException, or a
            // null activity or dataValue. The user gets no message and no navigation, and the
            // loader is hidden only on the path that opens ActionInspection.
            e.printStackTrace();

        }
    }
}
