package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that receives the notification and issue callbacks declared here. getDeatils turns a
 * fetched action point into the shared detail object that the following screens read.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface,
        View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener,
        SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {
    /**
     * Static, so it is shared by every instance. It is set just before ActionInspection is
     * launched from the non-observation path.
     */
    public static String updateissuemainfragment;
    /**
     * Reused across calls and cleared at the start of each getDeatils, then filled with this
     * point's references.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Set from the observation-type lookup. It is true only when the point's type carries the "BP"
     * value constant.
     */
    private boolean IS_BESTPRACTICE;
    /**
     * True only while the parsed point carries an Observation.
     */
    private boolean isOnlyObservation;

    @Override
    public void getDeatils(boolean status, String jsonlogin) {
        try {
            // The same list is appended to for every reference below, so it is emptied first to
            // stop references from an earlier call from piling up.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            if (status) {
                // Reset for every call. It becomes true only when the observation model holds a
                // non-null Observation, and later it picks between the meeting lookup and opening
                // ActionInspection.
                isOnlyObservation = false;
                JSONObject jsonObjectLogin = new JSONObject(jsonlogin);
                // This one flag is shared by the four id-string loops and is reset to false before
                // each loop.
                boolean hasElement = false;
                String projectIDsElements = "";
                String functionIDsElements = "";
                String regioIDsElements = "";
                String verticalIDsElements = "";

                Search_Issue_List_Model search_issue_list_model = null;
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + jsonlogin);

                // getJSONObject throws when a key is absent or null, so Data and every nested
                // object fetched this way are mandatory. Only the keys guarded by isNull are
                // optional.
                JSONObject jsonDataPoint = jsonObjectLogin.getJSONObject("Data");
                JSONObject addActionPointDtoPoint = jsonDataPoint.getJSONObject("addActionPointDto");
                if (!jsonDataPoint.isNull("actionPointByDto")) {
                    jsonDataPoint.getJSONObject("actionPointByDto");
                }
                if (!jsonDataPoint.isNull("actionPointByDetailsDto")) {
                    jsonDataPoint.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject selectedPointByDetailsDto = jsonDataPoint.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionPointAccess = addActionPointDtoPoint.getJSONObject("ActionPointAccess");
                JSONObject actionReferencePointDto = jsonDataPoint.getJSONObject("actionReferencePointDto");

                saerch_issue_deatils_point.setCyrrent_Date(jsonDataPoint.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addActionPointDtoPoint.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoPoint.getString("ActionPointIds"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoPoint.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setPointNumber(addActionPointDtoPoint.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addActionPointDtoPoint.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addActionPointDtoPoint.getString("MeetingType"));

                saerch_issue_deatils_point.setPointDiscussed(addActionPointDtoPoint.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addActionPointDtoPoint.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addActionPointDtoPoint.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(addActionPointDtoPoint.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(addActionPointDtoPoint.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addActionPointDtoPoint.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(addActionPointDtoPoint.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addActionPointDtoPoint.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addActionPointDtoPoint.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDtoPoint.getBoolean("ActionRaisedByIsSPCPL"));

                saerch_issue_deatils_point.setActionRaisedBy(addActionPointDtoPoint.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addActionPointDtoPoint.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDtoPoint.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDtoPoint.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(addActionPointDtoPoint.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addActionPointDtoPoint.getString("CurrentActionBy"));

                saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDtoPoint.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addActionPointDtoPoint.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addActionPointDtoPoint.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setPriorityName(addActionPointDtoPoint.getString("PriorityName"));
                saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));

                saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));


                saerch_issue_deatils_point.setDoActionPointEditable(actionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(actionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointAccess.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(addActionPointDtoPoint.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDtoPoint.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDtoPoint.getString("ResolutionTime"));
                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(actionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));
                saerch_issue_deatils_point.setMeetingStatus(actionPointAccess.getString("MeetingStatus"));
                // Requires actionRequestDetails_model to be set before this callback arrives. If
                // it is null, the exception is swallowed by the catch and the point is neither
                // stored nor opened.
                actionRequestDetails_model.setMeetingStatus(actionPointAccess.getString("MeetingStatus"));

                JSONArray verticalJsonArray = selectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray regionArray = selectedPointByDetailsDto.getJSONArray("Region");
                JSONArray projectArray = selectedPointByDetailsDto.getJSONArray("Project");
                JSONArray functionArray = selectedPointByDetailsDto.getJSONArray("Function");

                //audit
                JSONObject actionAuditModelPoint = jsonDataPoint.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDtoPoint.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDtoPoint.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDtoPoint.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModelPoint.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModelPoint.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModelPoint.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModelPoint.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModelPoint.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModelPoint.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDtoPoint.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDtoPoint.getString("MeetingSubType"));

                // The reviewer flags are required in Data only for audit meetings, matched without
                // regard to case. For any other meeting type they are not read and are left at
                // their defaults.
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                    saerch_issue_deatils_point.setReviewEdit(jsonDataPoint.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonDataPoint.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonDataPoint.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonDataPoint.getBoolean("IsReviewer"));
                }

                // This comparison is case-sensitive, unlike the reviewer check above. The
                // standard, clause, sub-clause, process, annexure and department arrays are read
                // only for MeetingType "Audit" with MeetingSubType "IMSAudit", and they are
                // required in that case.
                if (addActionPointDtoPoint.getString("MeetingType") != null && addActionPointDtoPoint.getString("MeetingSubType") != null
                        && (addActionPointDtoPoint.getString("MeetingType").equals("Audit")
                        && addActionPointDtoPoint.getString("MeetingSubType").equals("IMSAudit"))) {

                    JSONArray standardDtoArray = actionAuditModelPoint.getJSONArray("StandardDto");
                    JSONArray clauseDtoArray = actionAuditModelPoint.getJSONArray("ClauseDto");
                    JSONArray subClauseDtoArray = actionAuditModelPoint.getJSONArray("SubClauseDto");
                    JSONArray processDtoArray = actionAuditModelPoint.getJSONArray("ProcessDto");
                    JSONArray annexureDtoArray = actionAuditModelPoint.getJSONArray("AnnexureDto");
                    JSONArray departmentDtoArray = addActionPointDtoPoint.getJSONArray("DepartmentDto");
                    ArrayList<Details_Dropdown> list_Dropdown_Standard = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Clause = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_SubClause = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Process = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Annexure = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Department = new ArrayList<Details_Dropdown>();

                    // Every Key/Value pair becomes one dropdown entry, kept in the order the
                    // server sent them.
                    for (int i = 0; i < standardDtoArray.length(); i++) {
                        JSONObject jsonObjectv = standardDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectv.getString("Key"));
                        details_dropdown.setValue(jsonObjectv.getString("Value"));
                        list_Dropdown_Standard.add(details_dropdown);
                    }

                    for (int i = 0; i < clauseDtoArray.length(); i++) {
                        JSONObject jsonObjectr = clauseDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectr.getString("Key"));
                        details_dropdown.setValue(jsonObjectr.getString("Value"));
                        list_Dropdown_Clause.add(details_dropdown);
                    }
                    for (int i = 0; i < subClauseDtoArray.length(); i++) {
                        JSONObject jsonObjectp = subClauseDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_SubClause.add(details_dropdown);
                    }

                    for (int i = 0; i < processDtoArray.length(); i++) {
                        JSONObject jsonObjectp = processDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Process.add(details_dropdown);
                    }
                    for (int i = 0; i < annexureDtoArray.length(); i++) {
                        JSONObject jsonObjectp = annexureDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Annexure.add(details_dropdown);
                    }

                    for (int i = 0; i < departmentDtoArray.length(); i++) {
                        JSONObject jsonObjectp = departmentDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Department.add(details_dropdown);
                    }
                    saerch_issue_deatils_point.setList_StandardDto(list_Dropdown_Standard);
                    saerch_issue_deatils_point.setList_ClauseDto(list_Dropdown_Clause);
                    saerch_issue_deatils_point.setList_SubClauseDto(list_Dropdown_SubClause);
                    saerch_issue_deatils_point.setList_ProcessDto(list_Dropdown_Process);
                    saerch_issue_deatils_point.setList_AnnexureDto(list_Dropdown_Annexure);
                    saerch_issue_deatils_point.setList_DepartmentDto(list_Dropdown_Department);
                }
                //end audit

                //******* vertical array list ********//
                ArrayList<Details_Dropdown> list_Dropdown_Vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Project = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Function = new ArrayList<Details_Dropdown>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Verticals = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Regions = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Projects = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Functions = new ArrayList<Deatils_Assigment_Cascading_Model>();
                // Each entry is stored twice: as a string-keyed dropdown item and as a cascading
                // model with an int key. A non-numeric Key makes Integer.parseInt throw, which
                // abandons the whole parse through the catch.
                for (int i = 0; i < verticalJsonArray.length(); i++) {
                    JSONObject jsonObjectv = verticalJsonArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Vertical.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Verticals.add(deatils_assigment_cascading_model);

                    // The first key starts the string and later keys are appended, and every key
                    // is followed by a comma. Keys 3 and 7 give "3," and then "3,7,". An empty
                    // array leaves the string as "".
                    if (!hasElement) {
                        verticalIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        verticalIDsElements = verticalIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                // Resets hasElement so the region string starts from its first key instead of
                // being treated as a continuation of the vertical loop.
                hasElement = false;
                for (int i = 0; i < regionArray.length(); i++) {
                    JSONObject jsonObjectv = regionArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Region.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Regions.add(deatils_assigment_cascading_model);
                    if (!hasElement) {
                        regioIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        regioIDsElements = regioIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                hasElement = false;

                for (int i = 0; i < projectArray.length(); i++) {
                    JSONObject jsonObjectv = projectArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Project.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Projects.add(deatils_assigment_cascading_model);
                    if (!hasElement) {
                        projectIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        projectIDsElements = projectIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                hasElement = false;

                for (int i = 0; i < functionArray.length(); i++) {
                    JSONObject jsonObjectv = functionArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Function.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Functions.add(deatils_assigment_cascading_model);
                    if(!hasElement) {
                        functionIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        functionIDsElements = functionIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                // These comma-joined id strings keep their trailing comma, for example "12,15,".
                // The same strings are later copied into the MultiActionByModel, so its consumers
                // see the same form.
                saerch_issue_deatils_point.setFunctionIdsArray(functionIDsElements);
                saerch_issue_deatils_point.setProjectIdsArray(projectIDsElements);
                saerch_issue_deatils_point.setRegionIdsArray(regioIDsElements);
                saerch_issue_deatils_point.setVerticalIdsArray(verticalIDsElements);
                saerch_issue_deatils_point.setListFuctions(list_Cascading_Functions);
                saerch_issue_deatils_point.setList_Projects(list_Cascading_Projects);
                saerch_issue_deatils_point.setList_Regions(list_Cascading_Regions);
                saerch_issue_deatils_point.setList_Verticals(list_Cascading_Verticals);
                saerch_issue_deatils_point.setList_Show_Function(list_Dropdown_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Dropdown_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Dropdown_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Dropdown_Vertical);

                /***observation start ***/
                JSONObject createObservationModelPoint = jsonDataPoint.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModelPoint.getString("FunctionName"));
                // A null Observation means the record is a plain action point, and only
                // FunctionName is taken from the observation model. Otherwise the point is treated
                // as an observation, which later selects the meeting-lookup path instead of
                // opening ActionInspection.
                if (createObservationModelPoint.isNull("Observation")) {
                } else {
                    isOnlyObservation = true;
                    JSONObject observationPoint = createObservationModelPoint.getJSONObject("Observation");
                    JSONObject observationDetailPoint = observationPoint.getJSONObject("ObservationDetail");
                    JSONObject injuryPoint = observationPoint.getJSONObject("ObservationType");
                    // The SWN object is required, but SWNTo is optional, and a missing value
                    // stores a null issued-to name.
                    JSONObject SWNPoint = observationPoint.getJSONObject("SWN");
                    if (!SWNPoint.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWNPoint.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", injuryPoint.toString());
                    // Stays at -1 when ObservationTypeId is null. In that case no type id is
                    // passed to the detail object at all.
                    int i = -1;

                    saerch_issue_deatils_point.setObservationId(observationDetailPoint.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetailPoint.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetailPoint.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetailPoint.getString("ObservationDateDt"));
                    // Nullable ids are set only when present, so an absent id leaves the detail
                    // object's own default in place rather than overwriting it.
                    if (!observationDetailPoint.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observationDetailPoint.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(observationDetailPoint.getString("ProjectName"));
                    if (!observationDetailPoint.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observationDetailPoint.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observationDetailPoint.getString("ProjectLocationName"));
                    if (!observationDetailPoint.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetailPoint.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetailPoint.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetailPoint.getString("SourceType"));
                    if (!observationDetailPoint.isNull("ObservationTypeId")) {
                        i = observationDetailPoint.getInt("ObservationTypeId");
                        saerch_issue_deatils_point.setObservationTypeId(i);
                    }
                    saerch_issue_deatils_point.setObservationTypeName(observationDetailPoint.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetailPoint.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetailPoint.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetailPoint.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetailPoint.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observationDetailPoint.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetailPoint.getString("LocationDetails"));
                    if (!observationPoint.isNull("ObservationType")) {
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            // The customer name is read only for the customer-complaint inspection
                            // type, and any other type gets an empty name. When the inspection
                            // type name is null, the customer name is left unset.
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + injuryPoint.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(injuryPoint.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!injuryPoint.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(injuryPoint.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(injuryPoint.getString("ConstructiveActivityName"));
                        if (!injuryPoint.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(injuryPoint.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(injuryPoint.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(injuryPoint.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(injuryPoint.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(injuryPoint.getString("DefectName"));
                        if (!injuryPoint.isNull("DefectId")) {
                            // DefectId arrives as a string and is parsed to an int. A non-numeric
                            // value ends the parse through the catch.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(injuryPoint.getString("DefectId")));
                        }
                        if (!injuryPoint.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(injuryPoint.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(injuryPoint.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(injuryPoint.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(injuryPoint.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(injuryPoint.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(injuryPoint.getString("ActionByName"));

                        if (!injuryPoint.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(injuryPoint.getString("CorrectiveActionId"));
                        }

                        if (!injuryPoint.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(injuryPoint.getString("CorrectiveActionId"));
                        }

                        saerch_issue_deatils_point.setCorrectiveActionName(injuryPoint.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(injuryPoint.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(injuryPoint.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(injuryPoint.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + injuryPoint.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(injuryPoint.getString("OtherActionBy"));

                        System.out.println("Set Action By Name :- " + injuryPoint.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(injuryPoint.getString("TargetDate"));
                        if (!injuryPoint.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(injuryPoint.getString("ImpactId"));
                        }
                        if (!injuryPoint.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(injuryPoint.getInt("LikelihoodId"));
                        }
                        // Attachments are optional. A null, absent or empty array leaves the
                        // observation attachment lists unset.
                        if (!injuryPoint.isNull("ObservationAttachments")) {
                            if (injuryPoint.has("ObservationAttachments") && injuryPoint.getJSONArray("ObservationAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_best_practices_document_attachments_models = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                for (int index = 0; index < injuryPoint.getJSONArray("ObservationAttachments").length(); index++) {
                                    JSONObject observationAttachmentsPointObj = injuryPoint.getJSONArray("ObservationAttachments").getJSONObject(index);

                                    // The extension must include the leading dot and is matched
                                    // without case against ".png", ".jpeg" and ".jpg". Anything
                                    // else, such as ".gif" or ".pdf", is treated as a document.
                                    if (observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".png") || observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(observationAttachmentsPointObj.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(observationAttachmentsPointObj.getString("FilePath"));
                                        sd_best_practices_image_attachments_model.setImageDescription(observationAttachmentsPointObj.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(observationAttachmentsPointObj.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(observationAttachmentsPointObj.getString("FilePath"));
                                        sd_best_practices_document_attachments_model.setDescription(observationAttachmentsPointObj.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        sd_best_practices_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                System.out.println("Set Document Array List Size :- " + sd_best_practices_best_practices_document_attachments_models.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_best_practices_document_attachments_models);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                            }
                        }
                    }
                }
                /**** end ****/

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    // The lists are emptied first, so if the attachment list below is null, absent
                    // or empty, the point carries no attachments rather than earlier ones.
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                if (!jsonDataPoint.isNull("actionPointAttachmentDtoList")) {
                    if (jsonDataPoint.has("actionPointAttachmentDtoList") && jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                        for (int i = 0; i < jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            JSONObject actionPointAttachmentDtoListPointObj = jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);


                            // Uses the same image/document split as the observation attachments.
                            // Images here also record AttachmentId, which must be an int, and
                            // empty or "null" descriptions are normalised.
                            if (actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".png") || actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                    || actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(actionPointAttachmentDtoListPointObj.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setFileUrl(actionPointAttachmentDtoListPointObj.getString("FilePath"));
                                // Only image attachments record an AttachmentId; document
                                // attachments do not.
                                sd_best_practices_image_attachments_model.setAttachmentID(actionPointAttachmentDtoListPointObj.getInt("AttachmentId"));
                                // getString on a JSON null yields the text "null". An empty
                                // description, or one that is literally "null" in any case, is
                                // therefore stored as an empty string instead.
                                if (!TextUtils.isEmpty(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription")) && !actionPointAttachmentDtoListPointObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_image_attachments_model.setImageDescription(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                }
                                sd_best_practices_image_attachments_model.setImageBase64(actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            } else {
                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                sd_best_practices_document_attachments_model.setFileName(actionPointAttachmentDtoListPointObj.getString("AttachmentFileName"));
                                sd_best_practices_document_attachments_model.setFileUrl(actionPointAttachmentDtoListPointObj.getString("FilePath"));
                                if (!TextUtils.isEmpty(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription")) && !actionPointAttachmentDtoListPointObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_document_attachments_model.setDescription(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_document_attachments_model.setDescription("");
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                        System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_attachments_models);
                        saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_models);
                    }
                }

                ArrayList<Search_Issue_List_Model> Search_Issue_List_Model_cate = new ArrayList<>();

                // Everything from here on happens only inside this branch: the change-request
                // details, storing the point on the application, and navigation. Otherwise the
                // method only shows a toast.
                if (!jsonDataPoint.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.has("ActionPointReferenceDetails")) {

                            // The reference list is optional. For each reference, one detail model
                            // and one search-list entry are built in step, so both lists end with
                            // the same length and order.
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray actionPointReferenceDetails = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                for (int i1 = 0; i1 < actionPointReferenceDetails.length(); i1++) {
                                    JSONObject actionReferenceDetails = actionPointReferenceDetails.getJSONObject(i1);

                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                    action_point_refrance_details_model.setPointReferenceId(actionReferenceDetails.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(actionReferenceDetails.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(actionReferenceDetails.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(actionReferenceDetails.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(actionReferenceDetails.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(actionReferenceDetails.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(actionReferenceDetails.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(actionReferenceDetails.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(actionReferenceDetails.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(actionReferenceDetails.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(actionReferenceDetails.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(actionReferenceDetails.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(actionReferenceDetails.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(actionReferenceDetails.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(actionReferenceDetails.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(actionReferenceDetails.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(actionReferenceDetails.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(actionReferenceDetails.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(actionReferenceDetails.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(actionReferenceDetails.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(actionReferenceDetails.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(actionReferenceDetails.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(actionReferenceDetails.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(actionReferenceDetails.getString("MeetingType"));

                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                    search_issue_list_model = new Search_Issue_List_Model();
                                    // The search-list entry reuses its fields. ToActionPointId
                                    // goes into ActionMeetingId and FromActionPointId into
                                    // ActionPointId, so readers of the selected issue data must
                                    // expect that mapping rather than the field names.
                                    search_issue_list_model.setActionMeetingId(actionReferenceDetails.getString("ToActionPointId"));
                                    search_issue_list_model.setActionPointId(actionReferenceDetails.getInt("FromActionPointId"));
                                    search_issue_list_model.setCreatedDate(actionReferenceDetails.getString("CreatedDate"));
                                    search_issue_list_model.setIssueNumber(actionReferenceDetails.getString("IssueNumber"));
                                    search_issue_list_model.setIssueId(actionReferenceDetails.getString("IssueId"));
                                    search_issue_list_model.setRaisedByName(actionReferenceDetails.getString("RaisedBy"));
                                    search_issue_list_model.setPriority(actionReferenceDetails.getString("Priority"));
                                    search_issue_list_model.setStatus(actionReferenceDetails.getString("Status"));
                                    search_issue_list_model.setIssue(actionReferenceDetails.getString("IssueDescription"));
                                    search_issue_list_model.setRemark(actionReferenceDetails.getString("Remark"));
                                    search_issue_list_model.setMeetingType(actionReferenceDetails.getString("MeetingType"));
                                    search_issue_list_model.setActionBy(actionReferenceDetails.getString("ActionBy"));
                                    search_issue_list_model.setIssueCreatedDateTime(actionReferenceDetails.getString("IssueCreatedDateTime"));
                                    search_issue_list_model.setIssueCompleteByDate(actionReferenceDetails.getString("IssueCompleteByDate"));

                                    search_issue_list_model.setObservationTypeName(actionReferenceDetails.getString("ObservationTypeName"));
                                    Search_Issue_List_Model_cate.add(search_issue_list_model);

                                }
                            }

                            System.out.println("Size of action refrance Details " + ActionPointReferenceDetails.size());

                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(Search_Issue_List_Model_cate);
                        }
                    }

                    // Whenever the reference object is present, the change-request model and its
                    // CompleteByDateProposedDetails are required.
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonDataPoint.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    // The issue id is taken from the change request's ActionPointId, not from the
                    // add-action-point data.
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject Model = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(Model.getString("PreviousCompleteByDate"));
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        // "non" is the marker for no propose/revise access, and readers compare
                        // against this literal.
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    actionReferencePointDto.isNull("ActionPointReferenceList");

                    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();

                    // A single entry is built from the point's current action-by user, level and
                    // location selections, so this list always has exactly one element here.
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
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

                    // These Constants fields are static flags shared with other screens. They are
                    // set before the point is stored or navigation starts, so the next screen
                    // reads the values for this point.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    if(isOnlyObservation) {
                        // Looks up the point's ObservationTypeId among the observation types in
                        // the local database. A value constant of "BP", trimmed and in any case,
                        // marks a best practice. If no key matches, the best-practice flag is left
                        // as it was.
                        ArrayList<UserGroups> Observation_type_list = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < Observation_type_list.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == Observation_type_list.get(i).getKey()) {
                                if (Observation_type_list.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }
                        // The observation path does not start an activity here. It requests
                        // meeting information, and the point has already been stored on the
                        // application for whatever screen follows.
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;
                        // IS_BESTPRACTICE is assigned only after this call returns. Any read of it
                        // made during the call sees the value left by the previous point.
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        if (saerch_issue_deatils_point.isObservation_BestPractice() == true) {
                            IS_BESTPRACTICE = true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            IS_BESTPRACTICE = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                    }
                    else {
                        // The loader is hidden only on this non-observation path, just before
                        // ActionInspection is opened directly.
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        // A fresh model replaces the current one, so the MeetingStatus copied in
                        // earlier is not carried onto this path.
                        actionRequestDetails_model = new ActionRequestDetails_Model();
                        Constants.addIssue = false;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        Constants.LISTPAGE = true;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;
                        Intent action_issue = new Intent(getActivity(), ActionInspection.class);
                        // Static marker naming the origin of the update; it is set before the
                        // activity starts so the next screen can read it.
                        updateissuemainfragment = "Update_Issue_Main_Fragment";
                        Bundle bundle = new Bundle();
                        // ViewOnly comes from the static CheckBoxAvailability.flag, so it reflects
                        // whatever state that flag holds at this moment. The bundle travels under
                        // the key "HSE_Q_Module".
                        bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        bundle.putBoolean("isIndepndentPointObservation", true);
                        action_issue.putExtra("HSE_Q_Module", bundle);
                        ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                        ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        // The point and the "list" direction are stored on the application before
                        // the activity starts, so ActionInspection can read them when it opens.
                        startActivity(action_issue);
                    }
                } else {
                    // Shown when the action reference object in Data is null.
                    toastMsg("No records found.");
                }

            }

        } catch (Exception e) {
            // Any JSON error, failed number parse or null reference ends the whole method here
            // with only a stack trace. If it happens before the point is stored on the
            // application, nothing is stored and no screen opens.
            e.printStackTrace();
        }
    }
}
