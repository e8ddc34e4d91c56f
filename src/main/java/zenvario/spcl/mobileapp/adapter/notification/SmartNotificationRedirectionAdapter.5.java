package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that also acts as the callback target for several network responses. In this file it
 * parses an issue-details response, stores the result on the application and routes either to
 * ActionInspection or to a meeting-details fetch.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements
        OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection
        , GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    private Context mContext = null;
    private AppBaseActivity mActivity;
    /**
     * True only while the last successful response carried an observation; it chooses the route
     * after parsing.
     */
    private boolean isOnlyObservation;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Set from the observation type matched against the local database; it stays unchanged when no
     * observation is parsed.
     */
    private boolean IS_BESTPRACTICE;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * A public static, so the screen started from here can read it without an extra.
     */
    public static String updateissuemainfragment;

    @Override
    public void getDeatils(boolean isSucess, String result) {

        try {
            // This list is reused across calls, and the model receives this same instance at 664.
            // Clearing it here also empties the list held by any model stored on an earlier call.
            // The field must already be set before the first callback.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {

                    ActionPointReferenceDetails.clear();
                }
            }
            // On failure, only the reference list is cleared. No message is shown and no model is
            // stored.
            if (isSucess) {

                isOnlyObservation = false;
                JSONObject json_main = new JSONObject(result);

                Saerch_Issue_Deatils_Point model = new Saerch_Issue_Deatils_Point();

                System.out.println("The data is 2" + result);

                JSONObject data_Jsonobject = json_main.getJSONObject("Data");

                JSONObject actionPointByDto_json = data_Jsonobject.getJSONObject("addActionPointDto");

                JSONObject actionPointByDetailsDto_json;
                // Both keys are optional. When both are present, actionPointByDetailsDto is read
                // second and wins.
                if (!data_Jsonobject.isNull("actionPointByDto")) {
                    actionPointByDetailsDto_json = data_Jsonobject.getJSONObject("actionPointByDto");
                }

                if (!data_Jsonobject.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto_json = data_Jsonobject.getJSONObject("actionPointByDetailsDto");
                }

                // SelectedPointByDetailsDto, addActionPointDto, ActionPointAccess and
                // actionReferencePointDto are read with getJSONObject. A missing key or a JSON
                // null in any of them aborts the parse.
                JSONObject selectedByDetailsDto_json = data_Jsonobject.getJSONObject("SelectedPointByDetailsDto");

                JSONObject ActionPointAccess_json = actionPointByDto_json.getJSONObject("ActionPointAccess");

                JSONObject actionReferencePointDto_json = data_Jsonobject.getJSONObject("actionReferencePointDto");

                model.setCyrrent_Date(data_Jsonobject.getString("CurrentDate"));

                model.setActionPointId(actionPointByDto_json.getString("ActionPointId"));
                model.setActionPointIds(actionPointByDto_json.getString("ActionPointIds"));
                model.setActionPointIds(actionPointByDto_json.getString("IsDeleteActionPoint"));
                model.setPointNumber(actionPointByDto_json.getString("PointNumber"));
                model.setActionMeetingId(actionPointByDto_json.getString("ActionMeetingId"));
                model.setMeetingType(actionPointByDto_json.getString("MeetingType"));
                model.setPointDiscussed(actionPointByDto_json.getString("PointDiscussed"));
                model.setActionNeeded_main(actionPointByDto_json.getBoolean("IsActionNeeded"));
                model.setActionNeeded(actionPointByDto_json.getBoolean("IsActionNeeded"));
                model.setActionSuggested(actionPointByDto_json.getString("ActionSuggested"));
                model.setCompleteByDate(actionPointByDto_json.getString("CompleteByDate"));
                model.setPriorityId(actionPointByDto_json.getString("PriorityId"));
                model.setCreatedDate(actionPointByDto_json.getString("CreatedDate"));
                model.setPointStatusId(actionPointByDto_json.getString("PointStatusId"));
                model.setPointStatus(actionPointByDto_json.getString("PointStatus"));
                model.setActionRaisedByIsSPCPL(actionPointByDto_json.getBoolean("ActionRaisedByIsSPCPL"));
                model.setActionRaisedBy(actionPointByDto_json.getString("ActionRaisedBy"));
                model.setActionRaisedByName(actionPointByDto_json.getString("ActionRaisedByName"));
                model.setRaisedByUserTitle(actionPointByDto_json.getString("RaisedByUserTitle"));
                model.setActionRaisedByEmail(actionPointByDto_json.getString("ActionRaisedByEmail"));
                model.setEditable(actionPointByDto_json.getBoolean("IsEditable"));
                model.setCurrentActionBy(actionPointByDto_json.getString("CurrentActionBy"));
                model.setCurrentActionByEmailId(actionPointByDto_json.getString("CurrentActionByEmailId"));
                model.setCurrentActionByName(actionPointByDto_json.getString("CurrentActionByName"));
                model.setCurrentActionByIsSpcplEmployee(actionPointByDto_json.getBoolean("CurrentActionByIsSPCPLEmployee"));
                model.setPriorityName(actionPointByDto_json.getString("PriorityName"));

                model.setLevelId(selectedByDetailsDto_json.getString("LevelId"));
                model.setLevelName(selectedByDetailsDto_json.getString("LevelName"));

                model.setDoActionPointEditable(ActionPointAccess_json.getBoolean("IsDoActionPointEditable"));
                model.setDoActionPointResolved(ActionPointAccess_json.getBoolean("IsDoActionPointResolved"));
                model.setDoActionPointForward(ActionPointAccess_json.getBoolean("IsDoActionPointForward"));
                model.setDoActionPointWronglyAssigned(ActionPointAccess_json.getBoolean("IsDoActionPointWronglyAssigned"));
                model.setActionPointIndividual(ActionPointAccess_json.getBoolean("IsActionPointIndividual"));
                model.setIsloggedInUserCreator(ActionPointAccess_json.getBoolean("IsloggedInUserCreator"));

                model.setResolutionDate(actionPointByDto_json.getString("ResolutionDate"));
                model.setResolutionNotes(actionPointByDto_json.getString("ResolutionNotes"));
                model.setResolutionTime(actionPointByDto_json.getString("ResolutionTime"));

                model.setLoggedInUserRaisedByUser(ActionPointAccess_json.getBoolean("IsLoggedInUserIsRaisedByUser"));

                model.setMeetingStatus(ActionPointAccess_json.getString("MeetingStatus"));

                // actionRequestDetails_model must be non-null by now. Otherwise the
                // NullPointerException aborts the parse through the outer catch.
                actionRequestDetails_model.setMeetingStatus(ActionPointAccess_json.getString("MeetingStatus"));


                // These four arrays are required. A missing one throws and aborts the parse before
                // anything is stored.
                JSONArray Json_List_Verticals = selectedByDetailsDto_json.getJSONArray("Vertical");
                JSONArray Json_List_Region = selectedByDetailsDto_json.getJSONArray("Region");
                JSONArray Json_List_Project = selectedByDetailsDto_json.getJSONArray("Project");
                JSONArray Json_List_Function = selectedByDetailsDto_json.getJSONArray("Function");

                JSONObject actionAuditModel_json = data_Jsonobject.getJSONObject("actionAuditModel");

                model.setImmediateCorrection(actionPointByDto_json.getString("ImmediateCorrection"));
                model.setRootCause(actionPointByDto_json.getString("RootCause"));
                model.setCorrectiveAction(actionPointByDto_json.getString("CorrectiveAction"));

                model.setAuditFunctionName(actionAuditModel_json.getString("FunctionName"));
                model.setStandardName(actionAuditModel_json.getString("StandardName"));
                model.setSubClauseName(actionAuditModel_json.getString("SubClauseName"));
                model.setClauseName(actionAuditModel_json.getString("ClauseName"));
                model.setProcessNumber(actionAuditModel_json.getString("ProcessNumber"));
                model.setAnnexureNumber(actionAuditModel_json.getString("AnnexureNumber"));


                model.setMeetingTypeName(actionPointByDto_json.getString("MeetingType"));
                model.setMeetingSubTypeName(actionPointByDto_json.getString("MeetingSubType"));

                // This match ignores case, so the review flags are read for any spelling of
                // "Audit". The dropdown lists below are filled only for an exact "Audit" paired
                // with an exact "IMSAudit".
                if (model.getMeetingType().equalsIgnoreCase("Audit")) {

                    model.setReviewEdit(data_Jsonobject.getBoolean("IsReviewEdit"));
                    model.setReviewView(data_Jsonobject.getBoolean("IsReviewView"));
                    model.setReviewNoAccess(data_Jsonobject.getBoolean("IsReviewNoAccess"));

                    model.setReviwer(data_Jsonobject.getBoolean("IsReviewer"));
                }

                if (actionPointByDto_json.getString("MeetingType") != null && actionPointByDto_json.getString("MeetingSubType") != null) {

                    if (actionPointByDto_json.getString("MeetingType").equals("Audit") && actionPointByDto_json.getString("MeetingSubType").equals("IMSAudit")) {

                        JSONArray jsonStandardDto = actionAuditModel_json.getJSONArray("StandardDto");
                        JSONArray jsonClauseDto = actionAuditModel_json.getJSONArray("ClauseDto");
                        JSONArray jsonSubClauseDto = actionAuditModel_json.getJSONArray("SubClauseDto");
                        JSONArray jsonProcessDto = actionAuditModel_json.getJSONArray("ProcessDto");
                        JSONArray jsonAnnexureDto = actionAuditModel_json.getJSONArray("AnnexureDto");
                        JSONArray jsonDepartmentDto = actionPointByDto_json.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<Details_Dropdown>();

                        for (int i = 0; i < jsonStandardDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonStandardDto.getJSONObject(i);
                            Details_Dropdown modelStandardDto = new Details_Dropdown();
                            modelStandardDto.setKey((SingleJosnObj.getString("Key")));

                            modelStandardDto.setValue((SingleJosnObj.getString("Value")));

                            list_StandardDto.add(modelStandardDto);

                        }

                        for (int i = 0; i < jsonClauseDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonClauseDto.getJSONObject(i);
                            Details_Dropdown modelClauseDto = new Details_Dropdown();
                            modelClauseDto.setKey((SingleJosnObj.getString("Key")));

                            modelClauseDto.setValue((SingleJosnObj.getString("Value")));

                            list_ClauseDto.add(modelClauseDto);

                        }

                        for (int i = 0; i < jsonSubClauseDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonSubClauseDto.getJSONObject(i);
                            Details_Dropdown modelSubClauseDto = new Details_Dropdown();
                            modelSubClauseDto.setKey((SingleJosnObj.getString("Key")));
                            modelSubClauseDto.setValue((SingleJosnObj.getString("Value")));
                            list_SubClauseDto.add(modelSubClauseDto);

                        }

                        for (int i = 0; i < jsonProcessDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonProcessDto.getJSONObject(i);
                            Details_Dropdown modelProcessDto = new Details_Dropdown();
                            modelProcessDto.setKey((SingleJosnObj.getString("Key")));

                            modelProcessDto.setValue((SingleJosnObj.getString("Value")));

                            list_ProcessDto.add(modelProcessDto);

                        }

                        for (int i = 0; i < jsonAnnexureDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonAnnexureDto.getJSONObject(i);
                            Details_Dropdown modelAnnexureDto = new Details_Dropdown();
                            modelAnnexureDto.setKey((SingleJosnObj.getString("Key")));

                            modelAnnexureDto.setValue((SingleJosnObj.getString("Value")));

                            list_AnnexureDto.add(modelAnnexureDto);

                        }

                        for (int i = 0; i < jsonDepartmentDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonDepartmentDto.getJSONObject(i);
                            Details_Dropdown modelDepartmentDto = new Details_Dropdown();
                            modelDepartmentDto.setKey((SingleJosnObj.getString("Key")));
                            modelDepartmentDto.setValue((SingleJosnObj.getString("Value")));
                            list_DepartmentDto.add(modelDepartmentDto);
                        }

                        model.setList_StandardDto(list_StandardDto);
                        model.setList_ClauseDto(list_ClauseDto);
                        model.setList_SubClauseDto(list_SubClauseDto);
                        model.setList_ProcessDto(list_ProcessDto);
                        model.setList_AnnexureDto(list_AnnexureDto);
                        model.setList_DepartmentDto(list_DepartmentDto);
                    }
                }

                // Each dimension is built twice from the same JSON entries. The Details_Dropdown
                // lists keep string keys for display, and the cascading lists keep integer keys.
                // Both lists share index order.
                ArrayList<Details_Dropdown> list_Function = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Verticals = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Regions = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Projects = new ArrayList<Details_Dropdown>();

                String ids_Vertical = "";

                ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Regions_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Projects_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Function_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                for (int i = 0; i < Json_List_Verticals.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Verticals.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));

                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Verticals.add(modelData);


                    Deatils_Assigment_Cascading_Model modelVertical = new Deatils_Assigment_Cascading_Model();
                    // The Key must be numeric for the cascading model: "12" becomes 12. Any other
                    // text throws NumberFormatException, which aborts the whole parse in the outer
                    // catch.
                    modelVertical.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelVertical.setValue((SingleJosnObj.getString("Value")));

                    list_Verticals_cascaded.add(modelVertical);


                    // Ids are joined with a trailing comma, so Keys "3" and "7" give "3,7,". An
                    // empty array gives "". The same format is used for regions, projects and
                    // functions.
                    ids_Vertical = ids_Vertical + SingleJosnObj.getString("Key") + ",";

                }
                String ids_Region = "";
                for (int i = 0; i < Json_List_Region.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Region.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Regions.add(modelData);

                    Deatils_Assigment_Cascading_Model modelRegions = new Deatils_Assigment_Cascading_Model();
                    modelRegions.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelRegions.setValue((SingleJosnObj.getString("Value")));
                    list_Regions_cascaded.add(modelRegions);

                    ids_Region = ids_Region + SingleJosnObj.getString("Key") + ",";
                }
                String ids_Project = "";
                for (int i = 0; i < Json_List_Project.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Project.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Projects.add(modelData);

                    Deatils_Assigment_Cascading_Model modelProjects = new Deatils_Assigment_Cascading_Model();
                    modelProjects.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelProjects.setValue((SingleJosnObj.getString("Value")));
                    list_Projects_cascaded.add(modelProjects);

                    ids_Project = ids_Project + SingleJosnObj.getString("Key") + ",";
                }
                String ids_Function = "";

                for (int i = 0; i < Json_List_Function.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Function.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Function.add(modelData);

                    Deatils_Assigment_Cascading_Model modelFunction = new Deatils_Assigment_Cascading_Model();
                    modelFunction.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelFunction.setValue((SingleJosnObj.getString("Value")));
                    list_Function_cascaded.add(modelFunction);

                    ids_Function = ids_Function + SingleJosnObj.getString("Key") + ",";
                }

                model.setFunctionIdsArray(ids_Function);
                model.setProjectIdsArray(ids_Project);
                model.setRegionIdsArray(ids_Region);
                model.setVerticalIdsArray(ids_Vertical);

                model.setListFuctions(list_Function_cascaded);

                model.setList_Projects(list_Projects_cascaded);
                model.setList_Regions(list_Regions_cascaded);
                model.setList_Verticals(list_Verticals_cascaded);

                model.setList_Show_Function(list_Function);
                model.setList_Show_Project(list_Projects);
                model.setList_Show_Region(list_Regions);
                model.setList_Show_Vertical(list_Verticals);

                JSONObject createObservationModel_json = data_Jsonobject.getJSONObject("createObservationModel");

                model.setFunctionName(createObservationModel_json.getString("FunctionName"));

                // This is the only place isOnlyObservation becomes true; it was reset to false at
                // 71 on every success. It decides the branch at 724: observation responses fetch
                // meeting details, all others open ActionInspection directly.
                if (!createObservationModel_json.isNull("Observation")) {

                    isOnlyObservation = true;

                    JSONObject observationJsonObject = createObservationModel_json.getJSONObject("Observation");
                    JSONObject observationDetailObject = observationJsonObject.getJSONObject("ObservationDetail");

                    JSONObject observationTypeObject = observationJsonObject.getJSONObject("ObservationType");
                    final JSONObject swn_Jsonobject = observationJsonObject.getJSONObject("SWN");

                    // A null SWNTo is stored as a null name, not as the text "null".
                    if (!swn_Jsonobject.isNull("SWNTo"))
                        model.setSWN_IssuedToName(swn_Jsonobject.getString("SWNTo"));
                    else model.setSWN_IssuedToName(null);

                    Log.e("ObservationType", observationTypeObject.toString());

                    model.setObservationId(observationDetailObject.getInt("ObservationId"));
                    model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                    model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                    model.setObservationDateDt(observationDetailObject.getString("ObservationDateDt"));

                    // Optional ids are skipped on JSON null, so the model keeps its default. Names
                    // are read with getString and become "null" text instead.
                    if (!observationDetailObject.isNull("ProjectId"))
                        model.setProjectId(observationDetailObject.getString("ProjectId"));

                    model.setProjectName(observationDetailObject.getString("ProjectName"));

                    if (!observationDetailObject.isNull("ProjectLocationId"))
                        model.setProjectLocationId(observationDetailObject.getInt("ProjectLocationId"));

                    model.setProjectLocationName(observationDetailObject.getString("ProjectLocationName"));

                    if (!observationDetailObject.isNull("ProjectSubLocationId"))
                        model.setProjectSubLocationId(observationDetailObject.getInt("ProjectSubLocationId"));

                    model.setProjectSubLocationName(observationDetailObject.getString("ProjectSubLocationName"));
                    model.setSourceType(observationDetailObject.getString("SourceType"));

                    if (!observationDetailObject.isNull("ObservationTypeId"))
                        model.setObservationTypeId(observationDetailObject.getInt("ObservationTypeId"));

                    model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                    model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                    model.setObservationStatusId(observationDetailObject.getInt("ObservationStatusId"));
                    model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                    model.setActive(observationDetailObject.getBoolean("IsActive"));

                    model.setRegionId(observationDetailObject.getString("RegionId"));
                    model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                    if (!observationJsonObject.isNull("ObservationType")) {

                        // The customer name is set only when the model already carries an
                        // inspection type name. It is cleared to "" for any type other than
                        // customer complaint.
                        if (model.getInspectionTypeName() != null) {
                            if (model.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                model.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {

                                model.setCustomerName("");
                            }
                        }
                        if (!observationTypeObject.isNull("ConstructionActivityId"))
                            model.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));

                        model.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));

                        if (!observationTypeObject.isNull("ObservationCategoryId"))
                            model.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));

                        model.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                        model.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                        model.setObservationDescription(observationTypeObject.getString("ObservationDescription"));

                        model.setQualityDefectName(observationTypeObject.getString("DefectName"));

                        // DefectId is read as text and then parsed, so "5" is accepted.
                        // Non-numeric text aborts the parse.
                        if (!observationTypeObject.isNull("DefectId"))
                            model.setDefectId(Integer.parseInt(observationTypeObject.getString("DefectId")));

                        if (!observationTypeObject.isNull("RootCauseId"))
                            model.setRootCauseID(observationTypeObject.getString("RootCauseId"));


                        model.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                        model.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                        model.setRootCauseDescription(observationTypeObject.getString("Comment"));

                        model.setActionBy(observationTypeObject.getString("ActionBy"));
                        model.setActionByName(observationTypeObject.getString("ActionByName"));

                        // The same CorrectiveActionId fills both the corrective and the proposed
                        // corrective id.
                        if (!observationTypeObject.isNull("CorrectiveActionId"))
                            model.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));

                        if (!observationTypeObject.isNull("CorrectiveActionId"))
                            model.setProposedCorrectiveActionId(observationTypeObject.getString("CorrectiveActionId"));

                        model.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                        model.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                        model.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                        model.setSubActivity(observationTypeObject.getString("SubActivity"));

                        System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                        model.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));

                        System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));

                        model.setTargetDate(observationTypeObject.getString("TargetDate"));

                        if (!observationTypeObject.isNull("ImpactId"))
                            model.setImpactID_new(observationTypeObject.getString("ImpactId"));

                        if (!observationTypeObject.isNull("LikelihoodId"))
                            model.setLikelihoodId(observationTypeObject.getInt("LikelihoodId"));

                        // Observation attachments are read only when the array is present, not
                        // null and non-empty. Otherwise the model's observation attachment lists
                        // are left as they were.
                        if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                            SD_Best_Practices_Document_Attachments_Model SD_Best_Practices_Document_Attachments_Model = null;
                            SD_Best_Practices_Image_Attachments_Model image_Attachments_Model = null;
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> SD_Best_Practices_Document_Attachments_Models = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> SD_Best_Practices_image_Attachments_Models = new ArrayList<>();


                            for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                JSONObject attachments = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                // The extension match ignores case. Only .png, .jpeg and .jpg
                                // count as images; every other extension, including other image
                                // types, goes to the document list.
                                if (attachments.getString("FileExtension").equalsIgnoreCase(".png") ||
                                        attachments.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                        attachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    image_Attachments_Model = new SD_Best_Practices_Image_Attachments_Model();
                                    image_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                                    image_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                                    image_Attachments_Model.setImageDescription(attachments.getString("AttachmentDescription"));

                                    image_Attachments_Model.setImageBase64(attachments.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + attachments.getString("MobilAttachmentString"));
                                    SD_Best_Practices_image_Attachments_Models.add(image_Attachments_Model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model = new SD_Best_Practices_Document_Attachments_Model();
                                    SD_Best_Practices_Document_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                                    SD_Best_Practices_Document_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                                    SD_Best_Practices_Document_Attachments_Model.setDescription(attachments.getString("AttachmentDescription"));

                                    SD_Best_Practices_Document_Attachments_Model.setFileBase64(attachments.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + attachments.getString("MobilAttachmentString"));
                                    SD_Best_Practices_Document_Attachments_Models.add(SD_Best_Practices_Document_Attachments_Model);
                                }

                            }


                            System.out.println("Set Image Array List Size :- " + SD_Best_Practices_image_Attachments_Models.size());
                            System.out.println("Set Document Array List Size :- " + SD_Best_Practices_Document_Attachments_Models.size());

                            model.setObservationDocumentAttachmentsArrayList(SD_Best_Practices_Document_Attachments_Models);
                            model.setObservationImageAttachmentsArrayList(SD_Best_Practices_image_Attachments_Models);
                        }
                    }

                }

                // The action-point attachment lists are emptied first, so the lists set below
                // replace any earlier ones instead of adding to them. With no attachments in the
                // response, these lists stay empty.
                if (model.getSd_best_practices_document() != null) {
                    model.getSd_best_practices_document().clear();
                }
                if (model.getSd_best_practices_image() != null) {
                    model.getSd_best_practices_image().clear();
                }

                // These are the action point's own attachments, kept apart from the observation
                // attachments above. Only a present, non-null, non-empty array replaces the lists
                // emptied at 531.
                if(!data_Jsonobject.isNull("actionPointAttachmentDtoList") && data_Jsonobject.has("actionPointAttachmentDtoList") && data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").length() > 0){

                    SD_Best_Practices_Document_Attachments_Model best_practices_document_attachments_model = null;
                    SD_Best_Practices_Image_Attachments_Model image_Attachments_Model = null;
                    ArrayList<SD_Best_Practices_Document_Attachments_Model> SD_Best_Practices_Document_Attachments_Models = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> SD_Best_Practices_image_Attachments_Models = new ArrayList<>();

                    for(int i = 0; i < data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").length(); i++){

                        JSONObject attachments = data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                        if (attachments.getString("FileExtension").equalsIgnoreCase(".png") ||
                                attachments.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                attachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                            image_Attachments_Model = new SD_Best_Practices_Image_Attachments_Model();
                            image_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                            image_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                            image_Attachments_Model.setAttachmentID(attachments.getInt("AttachmentId"));

                            // Android's JSONObject.getString turns a JSON null into the text
                            // "null". Both that text and an empty value are stored as an empty
                            // description.
                            if(!TextUtils.isEmpty(attachments.getString("AttachmentDescription")) && !attachments.getString("AttachmentDescription").equalsIgnoreCase("null")){

                                image_Attachments_Model.setImageDescription(attachments.getString("AttachmentDescription"));
                            }else{

                                image_Attachments_Model.setImageDescription("");
                            }

                            image_Attachments_Model.setImageBase64(attachments.getString("MobilAttachmentString"));

                            System.out.println("Image Base 64 :- " + attachments.getString("MobilAttachmentString"));
                            SD_Best_Practices_image_Attachments_Models.add(image_Attachments_Model);
                        } else {
                            best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            best_practices_document_attachments_model.setFileName(attachments.getString("AttachmentFileName"));
                            best_practices_document_attachments_model.setFileUrl(attachments.getString("FilePath"));

                            if(!TextUtils.isEmpty(attachments.getString("AttachmentDescription")) && !attachments.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                best_practices_document_attachments_model.setDescription(attachments.getString("AttachmentDescription"));
                            }else{
                                best_practices_document_attachments_model.setDescription("");
                            }
                            best_practices_document_attachments_model.setFileBase64(attachments.getString("MobilAttachmentString"));
                            System.out.println("Document Base 64 :- " + attachments.getString("MobilAttachmentString"));
                            SD_Best_Practices_Document_Attachments_Models.add(best_practices_document_attachments_model);
                        }

                    }

                    System.out.println("Set Image Array List Size :- " + SD_Best_Practices_image_Attachments_Models.size());
                    System.out.println("Set Document Array List Size :- " + SD_Best_Practices_Document_Attachments_Models.size());
                    model.setSd_best_practices_document(SD_Best_Practices_Document_Attachments_Models);
                    model.setSd_best_practices_image(SD_Best_Practices_image_Attachments_Models);

                }
                ArrayList<Search_Issue_List_Model> listSearch = new ArrayList<Search_Issue_List_Model>();

                if (!data_Jsonobject.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto_json.isNull("ActionPointReferenceDetails") && actionReferencePointDto_json.has("ActionPointReferenceDetails")) {

                        if (actionReferencePointDto_json.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                            JSONArray actionReference_Array = actionReferencePointDto_json.getJSONArray("ActionPointReferenceDetails");


                            for (int i = 0; i < actionReference_Array.length(); i++) {
                                JSONObject json_Details = actionReference_Array.getJSONObject(i);

                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                action_point_refrance_details_model.setPointReferenceId(json_Details.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(json_Details.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(json_Details.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(json_Details.getBoolean("IsDeleted"));

                                action_point_refrance_details_model.setDeletedBy(json_Details.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(json_Details.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(json_Details.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(json_Details.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(json_Details.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(json_Details.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(json_Details.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(json_Details.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(json_Details.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(json_Details.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(json_Details.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(json_Details.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(json_Details.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(json_Details.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(json_Details.getString("Priority"));
                                action_point_refrance_details_model.setStatus(json_Details.getString("Status"));
                                action_point_refrance_details_model.setIssueId(json_Details.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate((json_Details.getString("IssueCompleteByDate")));
                                action_point_refrance_details_model.setUpdate(json_Details.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(json_Details.getString("MeetingType"));

                                // Each reference adds one entry here and one to listSearch, so the
                                // two lists grow in step and share index order.
                                ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                Search_Issue_List_Model modelData = new Search_Issue_List_Model();

                                modelData.setActionMeetingId(json_Details.getString("ToActionPointId"));
                                modelData.setActionPointId(json_Details.getInt("FromActionPointId"));
                                modelData.setCreatedDate((json_Details.getString("CreatedDate")));
                                modelData.setIssueNumber(json_Details.getString("IssueNumber"));
                                modelData.setIssueId(json_Details.getString("IssueId"));

                                modelData.setRaisedByName(json_Details.getString("RaisedBy"));
                                modelData.setPriority(json_Details.getString("Priority"));
                                modelData.setStatus(json_Details.getString("Status"));
                                modelData.setIssue(json_Details.getString("IssueDescription"));

                                modelData.setRemark(json_Details.getString("Remark"));

                                modelData.setMeetingType(json_Details.getString("MeetingType"));

                                modelData.setActionBy(json_Details.getString("ActionBy"));

                                modelData.setIssueCreatedDateTime(json_Details.getString("IssueCreatedDateTime"));
                                modelData.setIssueCompleteByDate(json_Details.getString("IssueCompleteByDate"));

                                modelData.setObservationTypeName(json_Details.getString("ObservationTypeName"));

                                listSearch.add(modelData);

                            }
                        }
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        // The model holds the shared field, not a copy, which is why the clear at
                        // 63 matters.
                        model.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        model.setSeleced_IssueData(listSearch);
                    }

                    // This object and its nested CompleteByDateProposedDetails are required; if
                    // either is missing, the parse aborts.
                    JSONObject actionPointCompleteByDateChangeRequestModel = data_Jsonobject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    model.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    model.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    model.setPreviousCompleteByDate(actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));

                    // A JSON null access value is stored as "non", so later readers never get null
                    // here.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess"))
                        model.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    else model.setProposeOrReviseAccess("non");


                    model.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    //Multi Action

                    if (!actionReferencePointDto_json.isNull("ActionPointReferenceList")) {

                    }
                    // The list always holds exactly one entry, built from the current action-by
                    // person and the level and area selections parsed above.
                    ArrayList<MultiActionByModel> list_multiActionByModels = new ArrayList<MultiActionByModel>();

                    MultiActionByModel actionByModels = new MultiActionByModel();
                    actionByModels.setActionBy(model.getCurrentActionBy());

                    actionByModels.setActionByEmail(model.getCurrentActionByEmailId());
                    actionByModels.setActionByName(model.getCurrentActionByName());
                    actionByModels.setLevelId(model.getLevelId());
                    actionByModels.setLevalLable(model.getLevelName());
                    actionByModels.setSPCPLEmployee(model.isCurrentActionByIsSpcplEmployee());
                    model.setSpCpl_User(model.isCurrentActionByIsSpcplEmployee());

                    actionByModels.setFunctionIdsArray(model.getFunctionIdsArray());
                    actionByModels.setProjectIdsArray(model.getProjectIdsArray());
                    actionByModels.setRegionIdsArray(model.getRegionIdsArray());
                    actionByModels.setVerticalIdsArray(model.getVerticalIdsArray());

                    actionByModels.setList_Verticals(model.getList_Vertical());
                    actionByModels.setListCascading_Verticals(model.getListCascading_Verticals());

                    actionByModels.setList_Regions(model.getList_Regions());
                    actionByModels.setListCascading_Regions(model.getListCascading_Regions());

                    actionByModels.setList_Projects(model.getList_Projects());
                    actionByModels.setListCascading_Projects(model.getListCascading_Projects());

                    actionByModels.setListFuctions(model.getListFuctions());
                    actionByModels.setListFuction_casateds(model.getListFuction_casateds());

                    actionByModels.setListLevels(model.getListLevels());

                    list_multiActionByModels.add(actionByModels);
                    model.setMultiActionByModelArrayList(list_multiActionByModels);


                    // These are static flags read by other screens. They must be set before the
                    // next screen opens, because that screen reads them instead of receiving them
                    // as extras.
                    Constants.checkForDialog = false;

                    ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);

                    if (isOnlyObservation) {

                        ArrayList<UserGroups> list_Observation_Types = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int i = 0; i < list_Observation_Types.size(); i++) {
                            // An observation type with a matching id sets the best-practice flag.
                            // The constant is trimmed and uppercased first, so " bp " also counts.
                            // With no matching id, the model's default flag is kept.
                            if (model.getObservationTypeId() == list_Observation_Types.get(i).getKey()) {

                                if (list_Observation_Types.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    model.setObservation_BestPractice(true);
                                } else {
                                    model.setObservation_BestPractice(false);
                                }
                            }
                        }


                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;

                        // This only starts the request, with this adapter as the callback. On the
                        // observation path nothing navigates here; the response arrives later in
                        // getMeeting.
                        getMeetingInfor(model.getActionMeetingId());

                        if (model.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                            ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);
                        } else {

                            IS_BESTPRACTICE = false;
                            ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                            ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);
                        }
                    } else {

                        // The loader is hidden only on this branch, just before navigating. The
                        // observation branch leaves it to the meeting-details flow.
                        spcl_universalFunctions.hideSpaceLoader(mContext);
                        // A new instance replaces the one whose meeting status was set at 144.
                        // That status is therefore not carried into this branch.
                        actionRequestDetails_model = new ActionRequestDetails_Model();

                        Constants.addIssue = false;
                        Constants.LISTPAGE = true;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;

                        Intent send = new Intent(mContext, ActionInspection.class);
                        // This static marker is set before launch, so it is already in place when
                        // ActionInspection starts.
                        updateissuemainfragment = "Update_Issue_Main_Fragment";
                        Bundle data = new Bundle();
                        // The view-only flag comes from the static CheckBoxAvailability.flag at
                        // launch time, not from this response.
                        data.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        data.putBoolean("isIndepndentPointObservation", true);
                        send.putExtra("HSE_Q_Module", data);


                        ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                        ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);

                        mActivity.startActivity(send);
                    }

                } else {

                    toastMsg("No records found.");
                }


            }
        } catch (Exception e) {

            // Every failure ends here and is only printed: a missing key, a JSON type mismatch, a
            // non-numeric Key or a null field. When that happens nothing is stored, no screen
            // opens and the loader hidden at 761 is not reached.
            e.printStackTrace();
        }
    }

    /**
     * Builds the meeting-details request: the given meeting id, editable true, action point id 0
     * and the current user.
     */
    private void getMeetingInfor(String actionMeetingId) {

        JSONObject data = new JSONObject();
        try {
            data.put("meetingId", actionMeetingId);
            data.put("isEditable", true);
            data.put("actionPointId",0);
            data.put("UserId", Constants.USER_ID);
            FetchActionInspection invitationsData = new FetchActionInspection();
            invitationsData.getMeetingDetails(mContext,data,this);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked. Called from 745, it lands in the catch of
            // getDeatils, so no meeting request is sent and no error is shown.
            throw new RuntimeException(e);
        }

    }
    /**
     * Meeting-details response; it is handed on with the result first and the success flag second.
     */
    @Override
    public void getMeeting(boolean isSucess, String result) {
        parser(result, isSucess);
    }



}
