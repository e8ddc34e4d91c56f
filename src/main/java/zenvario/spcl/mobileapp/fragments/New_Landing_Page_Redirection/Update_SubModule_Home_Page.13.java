package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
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
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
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
 * This fragment implements the many callbacks it receives. getDeatils turns a detail response into
 * a Saerch_Issue_Deatils_Point, stores it on SPCL_Application and picks the next screen.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation,
        OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * This is static and shared across instances. It is set only just before ActionInspection is
     * launched.
     */
    public static String updateissuemainfragment;

    private ActionRequestDetails_Model actionRequestDetails_model;

    private Bundle bundle;
    /**
     * This is true only after a response carrying an Observation, and it is reset at the start of
     * each checked call.
     */
    private boolean isOnlyObservation;

    /**
     * These record which branch the last load took: best-practice observation, other observation,
     * or an Audit, Training or Meeting action point.
     */
    private boolean IS_BESTPRACTICE;
    private boolean IS_INVIDVIDUAL;

    /**
     * getDeatils compares this with Audit, Training and Meeting, so it must be non-null before an
     * action-point response arrives.
     */
    private String dataValue;




    /**
     * This parses a point detail response and routes by point kind. When checked is false it only
     * clears the shared reference list. Input is expected as {"Data": {...}}. Observation points
     * load meeting info and stay in list direction. Action points either open ActionInspection or
     * stay here, depending on dataValue.
     */
    @Override
    public void getDeatils(boolean checked, String json) {
        try {
            if (!CheckBoxAvailability.ActionPointReferenceDetails.isEmpty() && CheckBoxAvailability.ActionPointReferenceDetails != null) {
                // CheckBoxAvailability.ActionPointReferenceDetails is static and shared. It is
                // emptied here on every call, even when checked is false, so references from the
                // previously opened point don't mix into this one.
                CheckBoxAvailability.ActionPointReferenceDetails.clear();
            }
            if (checked) {
                // The field outlives each call, so it is reset here. It becomes true only when
                // createObservationModel carries an Observation, and that decides the routing
                // further down.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(json);
                Saerch_Issue_Deatils_Point deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + json);

                // Data, addActionPointDto, SelectedPointByDetailsDto, ActionPointAccess and
                // actionReferencePointDto are all required. A missing one throws before any field
                // is set.
                JSONObject object = jsonObject.getJSONObject("Data");

                JSONObject obj_ActiopPointById_Dto = object.getJSONObject("addActionPointDto");

                if (!object.isNull("actionPointByDto")) {
                    object.getJSONObject("actionPointByDto");
                }

                if (!object.isNull("actionPointByDetailsDto")) {
                    object.getJSONObject("actionPointByDetailsDto");

                }

                JSONObject obj_Selected_Point_By_Deatils_Dto = object.getJSONObject("SelectedPointByDetailsDto");

                JSONObject obj_Action_Point_Access = obj_ActiopPointById_Dto.getJSONObject("ActionPointAccess");


                JSONObject action_reference_point_list_array = object.getJSONObject("actionReferencePointDto");

                //for checking user is default reviewer or not
                deatils_point.setReviewEdit(object.getBoolean("IsReviewEdit"));
                deatils_point.setReviewView(object.getBoolean("IsReviewView"));
                deatils_point.setReviewNoAccess(object.getBoolean("IsReviewNoAccess"));
                deatils_point.setReviwer(object.getBoolean("IsReviewer"));
                deatils_point.setCyrrent_Date(object.getString("CurrentDate"));

                // getString turns a JSON null into the text "null" rather than Java null. These
                // fields can therefore hold "null" as text, while a missing key throws.
                deatils_point.setActionPointId(obj_ActiopPointById_Dto.getString("ActionPointId"));
                deatils_point.setActionPointIds(obj_ActiopPointById_Dto.getString("ActionPointIds"));
                deatils_point.setActionPointIds(obj_ActiopPointById_Dto.getString("IsDeleteActionPoint"));
                deatils_point.setPointNumber(obj_ActiopPointById_Dto.getString("PointNumber"));
                deatils_point.setActionMeetingId(obj_ActiopPointById_Dto.getString("ActionMeetingId"));
                deatils_point.setMeetingType(obj_ActiopPointById_Dto.getString("MeetingType"));
                deatils_point.setPointDiscussed(obj_ActiopPointById_Dto.getString("PointDiscussed"));
                // The same IsActionNeeded value seeds both setters.
                deatils_point.setActionNeeded_main(obj_ActiopPointById_Dto.getBoolean("IsActionNeeded"));
                deatils_point.setActionNeeded(obj_ActiopPointById_Dto.getBoolean("IsActionNeeded"));
                deatils_point.setActionSuggested(obj_ActiopPointById_Dto.getString("ActionSuggested"));
                deatils_point.setCompleteByDate(obj_ActiopPointById_Dto.getString("CompleteByDate"));
                deatils_point.setPriorityId(obj_ActiopPointById_Dto.getString("PriorityId"));
                deatils_point.setCreatedDate(obj_ActiopPointById_Dto.getString("CreatedDate"));

                deatils_point.setPointStatusId(obj_ActiopPointById_Dto.getString("PointStatusId"));
                deatils_point.setPointStatus(obj_ActiopPointById_Dto.getString("PointStatus"));
                deatils_point.setActionRaisedByIsSPCPL(obj_ActiopPointById_Dto.getBoolean("ActionRaisedByIsSPCPL"));
                deatils_point.setActionRaisedBy(obj_ActiopPointById_Dto.getString("ActionRaisedBy"));
                deatils_point.setActionRaisedByName(obj_ActiopPointById_Dto.getString("ActionRaisedByName"));
                deatils_point.setRaisedByUserTitle(obj_ActiopPointById_Dto.getString("RaisedByUserTitle"));
                deatils_point.setActionRaisedByEmail(obj_ActiopPointById_Dto.getString("ActionRaisedByEmail"));
                deatils_point.setEditable(obj_ActiopPointById_Dto.getBoolean("IsEditable"));
                deatils_point.setCurrentActionBy(obj_ActiopPointById_Dto.getString("CurrentActionBy"));
                deatils_point.setCurrentActionByIsSpcplEmployee(obj_ActiopPointById_Dto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                deatils_point.setCurrentActionByEmailId(obj_ActiopPointById_Dto.getString("CurrentActionByEmailId"));
                deatils_point.setCurrentActionByName(obj_ActiopPointById_Dto.getString("CurrentActionByName"));
                // MeetingStatus is read from ActionPointAccess, not from addActionPointDto.
                deatils_point.setMeetingStatus(obj_Action_Point_Access.getString("MeetingStatus"));

                deatils_point.setPriorityName(obj_ActiopPointById_Dto.getString("PriorityName"));
                // Level ID and name come from SelectedPointByDetailsDto. The action-by entry built
                // below reuses them.
                deatils_point.setLevelId(obj_Selected_Point_By_Deatils_Dto.getString("LevelId"));
                deatils_point.setLevelName(obj_Selected_Point_By_Deatils_Dto.getString("LevelName"));

                deatils_point.setDoActionPointEditable(obj_Action_Point_Access.getBoolean("IsDoActionPointEditable"));
                deatils_point.setDoActionPointResolved(obj_Action_Point_Access.getBoolean("IsDoActionPointResolved"));
                deatils_point.setDoActionPointForward(obj_Action_Point_Access.getBoolean("IsDoActionPointForward"));
                deatils_point.setDoActionPointWronglyAssigned(obj_Action_Point_Access.getBoolean("IsDoActionPointWronglyAssigned"));
                deatils_point.setActionPointIndividual(obj_Action_Point_Access.getBoolean("IsActionPointIndividual"));
                deatils_point.setIsloggedInUserCreator(obj_Action_Point_Access.getBoolean("IsloggedInUserCreator"));

                deatils_point.setResolutionDate(obj_ActiopPointById_Dto.getString("ResolutionDate"));
                deatils_point.setResolutionNotes(obj_ActiopPointById_Dto.getString("ResolutionNotes"));
                deatils_point.setResolutionTime(obj_ActiopPointById_Dto.getString("ResolutionTime"));
                deatils_point.setLoggedInUserRaisedByUser(obj_Action_Point_Access.getBoolean("IsLoggedInUserIsRaisedByUser"));
                //Id's
                JSONArray vertical_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Vertical");
                JSONArray region_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Region");
                JSONArray project_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Project");
                JSONArray function_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Function");


                // actionAuditModel is required for every point, not only audits. Its name fields
                // are read before the IMS audit check.
                JSONObject obj_Action_Audit_Model = object.getJSONObject("actionAuditModel");
                deatils_point.setAuditFunctionName(obj_Action_Audit_Model.getString("FunctionName"));
                deatils_point.setStandardName(obj_Action_Audit_Model.getString("StandardName"));
                deatils_point.setSubClauseName(obj_Action_Audit_Model.getString("SubClauseName"));
                deatils_point.setClauseName(obj_Action_Audit_Model.getString("ClauseName"));
                deatils_point.setProcessNumber(obj_Action_Audit_Model.getString("ProcessNumber"));
                deatils_point.setAnnexureNumber(obj_Action_Audit_Model.getString("AnnexureNumber"));
                deatils_point.setImmediateCorrection(obj_ActiopPointById_Dto.getString("ImmediateCorrection"));
                deatils_point.setRootCause(obj_ActiopPointById_Dto.getString("RootCause"));
                deatils_point.setCorrectiveAction(obj_ActiopPointById_Dto.getString("CorrectiveAction"));
                // MeetingType feeds both the meeting type and the meeting type name.
                deatils_point.setMeetingTypeName(obj_ActiopPointById_Dto.getString("MeetingType"));
                deatils_point.setMeetingSubTypeName(obj_ActiopPointById_Dto.getString("MeetingSubType"));

                //Only IMS audits carry the standard, clause, process, annexure and department lists.
                if (obj_ActiopPointById_Dto.getString("MeetingType")!=null && obj_ActiopPointById_Dto.getString("MeetingSubType")!=null && obj_ActiopPointById_Dto.getString("MeetingType").equals("Audit") && obj_ActiopPointById_Dto.getString("MeetingSubType").equals("IMSAudit")) {
                    JSONArray Standard_array = obj_Action_Audit_Model.getJSONArray("StandardDto");
                    JSONArray Clause_array = obj_Action_Audit_Model.getJSONArray("ClauseDto");
                    JSONArray SubClause_array = obj_Action_Audit_Model.getJSONArray("SubClauseDto");
                    JSONArray Process_array = obj_Action_Audit_Model.getJSONArray("ProcessDto");
                    JSONArray Annexure_array = obj_Action_Audit_Model.getJSONArray("AnnexureDto");
                    JSONArray Department_array = obj_ActiopPointById_Dto.getJSONArray("DepartmentDto");

                    ArrayList<Details_Dropdown> list_standarddto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_clausedto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_subclausedto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_processdto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_annexuredto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                    // Each entry must carry both Key and Value, or the load stops.
                    for (int i = 0; i < Standard_array.length(); i++) {
                        JSONObject obje = Standard_array.getJSONObject(i);
                        Details_Dropdown details1 = new Details_Dropdown();
                        details1.setKey(obje.getString("Key"));
                        details1.setValue(obje.getString("Value"));
                        list_standarddto.add(details1);
                    }
                    for (int i = 0; i < Clause_array.length(); i++) {
                        JSONObject obje = Clause_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_clausedto.add(details);
                    }

                    for (int i = 0; i < SubClause_array.length(); i++) {
                        JSONObject obje = SubClause_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_subclausedto.add(details);
                    }

                    for (int i = 0; i < Process_array.length(); i++) {
                        JSONObject obje = Process_array.getJSONObject(i);

                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_processdto.add(details);
                    }


                    for (int i = 0; i < Annexure_array.length(); i++) {
                        JSONObject obje = Annexure_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_annexuredto.add(details);
                    }


                    for (int i = 0; i < Department_array.length(); i++) {
                        JSONObject obje = Department_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_DepartmentDto.add(details);
                    }


                    deatils_point.setList_StandardDto(list_standarddto);
                    deatils_point.setList_ClauseDto(list_clausedto);
                    deatils_point.setList_SubClauseDto(list_subclausedto);
                    deatils_point.setList_ProcessDto(list_processdto);
                    deatils_point.setList_AnnexureDto(list_annexuredto);
                    deatils_point.setList_DepartmentDto(list_DepartmentDto);
                }
                ArrayList<Details_Dropdown> list_vertical = new ArrayList<>();
                ArrayList<Details_Dropdown> list_region = new ArrayList<>();
                ArrayList<Details_Dropdown> list_project = new ArrayList<>();
                ArrayList<Details_Dropdown> list_function = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_vertical = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_region = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_project = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_function = new ArrayList<>();

                // Each ID string ends with a trailing comma. Keys 4 and 9 give "4,9,", and an
                // empty array gives "". Anything that splits these strings must allow the empty
                // last piece.
                String List_of_verticals = "";

                // Each selection array fills three forms on the point: a display list with string
                // keys, a cascading list with int keys, and a comma-joined key string.
                for (int i = 0; i < vertical_array.length(); i++) {
                    JSONObject obje = vertical_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_vertical.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    // Key is kept as a string for display and parsed to an int for the cascading
                    // list. A non-numeric Key throws NumberFormatException and ends the whole load
                    // in the catch below.
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_vertical.add(deatils_assigment_cascading_model);

                    List_of_verticals += obje.getString("Key") + ",";
                }

                String list_of_regions = "";
                for (int i = 0; i < region_array.length(); i++) {
                    JSONObject obje = region_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_region.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_region.add(deatils_assigment_cascading_model);

                    list_of_regions += obje.getString("Key") + ",";
                }

                String list_of_project = "";
                for (int i = 0; i < project_array.length(); i++) {
                    JSONObject obje = project_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_project.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_project.add(deatils_assigment_cascading_model);

                    list_of_project += obje.getString("Key") + ",";
                }

                String list_of_function = "";
                for (int i = 0; i < function_array.length(); i++) {
                    JSONObject obje = function_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_function.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_function.add(deatils_assigment_cascading_model);

                    list_of_function += obje.getString("Key") + ",";
                }

                //Setting List of FUNCTIONS

                deatils_point.setFunctionIdsArray(list_of_function);
                //Setting List of Projects
                deatils_point.setProjectIdsArray(list_of_project);
                //Setting List of Regions
                deatils_point.setRegionIdsArray(list_of_regions);
                //Setting List of verticals
                deatils_point.setVerticalIdsArray(List_of_verticals);


                deatils_point.setListFuctions(list_cascade_function);
                deatils_point.setList_Projects(list_cascade_project);
                deatils_point.setList_Regions(list_cascade_region);
                deatils_point.setList_Verticals(list_cascade_vertical);


                deatils_point.setList_Show_Function(list_function);
                deatils_point.setList_Show_Project(list_project);
                deatils_point.setList_Show_Region(list_region);
                deatils_point.setList_Show_Vertical(list_vertical);

                // createObservationModel and its FunctionName are required for every point,
                // observation or not.
                JSONObject createObservationModel = object.getJSONObject("createObservationModel");

                deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));


                // An Observation object marks this point as an observation, and ObservationDetail,
                // ObservationType, SWN and BestPractice inside it are all required.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject jsonObject_Observation = createObservationModel.getJSONObject("Observation");
                    JSONObject obj_Observation_Details_Dto = jsonObject_Observation.getJSONObject("ObservationDetail");

                    JSONObject obj_Observation_Type = jsonObject_Observation.getJSONObject("ObservationType");
                    JSONObject obj_S_W_N= jsonObject_Observation.getJSONObject("SWN");
                    JSONObject obj_BestPractice= jsonObject_Observation.getJSONObject("BestPractice");

                    if (!obj_BestPractice.isNull("BestPracticeLevel")){
                        deatils_point.setBestPracticeLevel(obj_BestPractice.getString("BestPracticeLevel"));
                    }
                    // The same BestPracticeLevelId value fills both ID setters.
                    if (!obj_BestPractice.isNull("BestPracticeLevelId")){
                        deatils_point.setBestPracticeLevelID(obj_BestPractice.getString("BestPracticeLevelId"));
                        deatils_point.setBestPracticeLevelId(obj_BestPractice.getString("BestPracticeLevelId"));
                    }


                    // When SWNTo is JSON null, the issued-to name is set to Java null rather than
                    // the text "null".
                    if (!obj_S_W_N.isNull("SWNTo")){
                        deatils_point.setSWN_IssuedToName(obj_S_W_N.getString("SWNTo"));
                    }else{
                        deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType",obj_Observation_Type.toString());
                    deatils_point.setObservationId(obj_Observation_Details_Dto.getInt("ObservationId"));
                    deatils_point.setObservationNumber(obj_Observation_Details_Dto.getString("ObservationNumber"));
                    deatils_point.setObservationDate(obj_Observation_Details_Dto.getString("ObservationDate"));
                    deatils_point.setObservationDateDt(obj_Observation_Details_Dto.getString("ObservationDateDt"));
                    // Only the nullable IDs are guarded with isNull. The matching names are read
                    // with getString and come through as "null" text when JSON null.
                    if (!obj_Observation_Details_Dto.isNull("ProjectId")) {
                        deatils_point.setProjectId(obj_Observation_Details_Dto.getString("ProjectId"));
                    }

                    deatils_point.setProjectName(obj_Observation_Details_Dto.getString("ProjectName"));

                    if (!obj_Observation_Details_Dto.isNull("ProjectLocationId")) {
                        deatils_point.setProjectLocationId(obj_Observation_Details_Dto.getInt("ProjectLocationId"));
                    }
                    deatils_point.setProjectLocationName(obj_Observation_Details_Dto.getString("ProjectLocationName"));

                    if (!obj_Observation_Details_Dto.isNull("ProjectSubLocationId")) {
                        deatils_point.setProjectSubLocationId(obj_Observation_Details_Dto.getInt("ProjectSubLocationId"));
                    }
                    deatils_point.setProjectSubLocationName(obj_Observation_Details_Dto.getString("ProjectSubLocationName"));

                    deatils_point.setSourceType(obj_Observation_Details_Dto.getString("SourceType"));

                    if (!obj_Observation_Details_Dto.isNull("ObservationTypeId")) {
                        deatils_point.setObservationTypeId(obj_Observation_Details_Dto.getInt("ObservationTypeId"));
                    }
                    deatils_point.setObservationTypeName(obj_Observation_Details_Dto.getString("ObservationTypeName"));

                    deatils_point.setObservationTypeNameConstant(obj_Observation_Details_Dto.getString("ObservationTypeNameConstant"));
                    // ObservationStatusId and IsActive are read without a null check, so a JSON
                    // null there throws.
                    deatils_point.setObservationStatusId(obj_Observation_Details_Dto.getInt("ObservationStatusId"));
                    deatils_point.setObservationStatusName(obj_Observation_Details_Dto.getString("ObservationStatusName"));
                    deatils_point.setActive(obj_Observation_Details_Dto.getBoolean("IsActive"));

                    deatils_point.setRegionId(obj_Observation_Details_Dto.getString("RegionId"));
                    deatils_point.setLocationDetails(obj_Observation_Details_Dto.getString("LocationDetails"));

                    if (!jsonObject_Observation.isNull("ObservationType")) {
                        // The customer name is filled only when the inspection type name equals
                        // the customer-complaint constant, ignoring case. Any other name gives "".
                        // When the type name is null, the customer name is left untouched.
                        if (deatils_point.getInspectionTypeName() != null) {
                            if (deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_Observation_Type.getString("CustomerName"));
                                deatils_point.setCustomerName(obj_Observation_Type.getString("CustomerName"));
                            } else {
                                deatils_point.setCustomerName("");
                            }
                        }
                        if (!obj_Observation_Type.isNull("ConstructionActivityId")) {
                            deatils_point.setConstructionActivityID(obj_Observation_Type.getString("ConstructionActivityId"));
                        }
                        deatils_point.setConstructionActivityName(obj_Observation_Type.getString("ConstructiveActivityName"));
                        if (!obj_Observation_Type.isNull("ObservationCategoryId")) {
                            deatils_point.setCategoryID(obj_Observation_Type.getString("ObservationCategoryId"));
                        }
                        deatils_point.setCategoryName(obj_Observation_Type.getString("ObservationcategoryName"));
                        deatils_point.setOtherCategoryActivityDescription(obj_Observation_Type.getString("OtherCategoryActivityDescription"));
                        deatils_point.setObservationDescription(obj_Observation_Type.getString("ObservationDescription"));
                        deatils_point.setQualityDefectName(obj_Observation_Type.getString("DefectName"));
                        if (!obj_Observation_Type.isNull("DefectId")) {
                            // DefectId arrives as a string and is parsed to an int. A non-numeric
                            // value throws and ends the load.
                            deatils_point.setDefectId(Integer.parseInt(obj_Observation_Type.getString("DefectId")));
                        }
                        if (!obj_Observation_Type.isNull("RootCauseId")) {
                            deatils_point.setRootCauseID(obj_Observation_Type.getString("RootCauseId"));
                        }
                        deatils_point.setRootCauseName(obj_Observation_Type.getString("RootcauseName"));
                        deatils_point.setOtherRootCause(obj_Observation_Type.getString("OtherRootCause"));
                        deatils_point.setRootCauseDescription(obj_Observation_Type.getString("Comment"));
                        deatils_point.setActionBy(obj_Observation_Type.getString("ActionBy"));
                        deatils_point.setActionByName(obj_Observation_Type.getString("ActionByName"));
                        // The same CorrectiveActionId fills both the corrective-action ID and the
                        // proposed corrective-action ID.
                        if (!obj_Observation_Type.isNull("CorrectiveActionId")) {
                            deatils_point.setCorrectiveActionID(obj_Observation_Type.getString("CorrectiveActionId"));
                        }
                        if (!obj_Observation_Type.isNull("CorrectiveActionId")) {
                            deatils_point.setProposedCorrectiveActionId(obj_Observation_Type.getString("CorrectiveActionId"));
                        }

                        deatils_point.setCorrectiveActionName(obj_Observation_Type.getString("CorrectiveActionName"));
                        deatils_point.setOtherCorrectiveAction(obj_Observation_Type.getString("OtherCorrectiveAction"));
                        deatils_point.setCorrectiveActionDescription(obj_Observation_Type.getString("CorrectiveActionDescription"));
                        deatils_point.setSubActivity(obj_Observation_Type.getString("SubActivity"));
                        System.out.println("Set Other Action By :- "+obj_Observation_Type.getString("OtherActionBy"));
                        deatils_point.setOtherActionBy(obj_Observation_Type.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- "+obj_Observation_Type.getString("ActionByName"));
                        deatils_point.setTargetDate(obj_Observation_Type.getString("TargetDate"));
                        if (!obj_Observation_Type.isNull("ImpactId")) {
                            deatils_point.setImpactID_new(obj_Observation_Type.getString("ImpactId"));
                        }
                        if (!obj_Observation_Type.isNull("LikelihoodId")) {
                            deatils_point.setLikelihoodId(obj_Observation_Type.getInt("LikelihoodId"));
                        }
                        // Observation attachments are optional. When the array is missing, null or
                        // empty, neither attachment list is set on the point.
                        if (!obj_Observation_Type.isNull("ObservationAttachments") && obj_Observation_Type.has("ObservationAttachments") && obj_Observation_Type.getJSONArray("ObservationAttachments").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachmentsModelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachmentsModelArrayList = new ArrayList<>();

                            for (int f = 0; f < obj_Observation_Type.getJSONArray("ObservationAttachments").length(); f++) {
                                JSONObject object_f = obj_Observation_Type.getJSONArray("ObservationAttachments").getJSONObject(f);
                                // Only ".png", ".jpeg" and ".jpg" count as images, in any letter
                                // case. Everything else goes to the document list. For example,
                                // ".Png" is an image, while ".pdf", ".gif" and ".webp" are
                                // documents.
                                if (object_f.getString("FileExtension").equalsIgnoreCase(".png") || object_f.getString("FileExtension").equalsIgnoreCase(".JPEG") || object_f.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model attachment = new SD_Best_Practices_Image_Attachments_Model();
                                    attachment.setFileName(object_f.getString("AttachmentFileName"));
                                    attachment.setFileUrl(object_f.getString("FilePath"));
                                    attachment.setImageDescription(object_f.getString("AttachmentDescription"));
                                    attachment.setImageBase64(object_f.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- "+object_f.getString("MobilAttachmentString"));
                                    image_attachmentsModelArrayList.add(attachment);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model attachment = new SD_Best_Practices_Document_Attachments_Model();
                                    attachment.setFileName(object_f.getString("AttachmentFileName"));
                                    attachment.setFileUrl(object_f.getString("FilePath"));
                                    attachment.setDescription(object_f.getString("AttachmentDescription"));
                                    attachment.setFileBase64(object_f.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- "+object_f.getString("MobilAttachmentString"));
                                    document_attachmentsModelArrayList.add(attachment);
                                }
                            }
                            System.out.println("Set Image Array List Size :- "+image_attachmentsModelArrayList.size());
                            System.out.println("Set Document Array List Size :- "+document_attachmentsModelArrayList.size());
                            deatils_point.setObservationDocumentAttachmentsArrayList(document_attachmentsModelArrayList);
                            deatils_point.setObservationImageAttachmentsArrayList(image_attachmentsModelArrayList);
                        }
                    }

                }

                // Any attachment lists already on the model are emptied before the response's
                // lists replace them below.
                if (deatils_point.getSd_best_practices_document() != null) {
                    deatils_point.getSd_best_practices_document().clear();
                }
                if (deatils_point.getSd_best_practices_image() != null) {
                    deatils_point.getSd_best_practices_image().clear();
                }

                // These attachments belong to the action point itself, apart from the
                // observation's own attachments. Unlike those, image entries also carry
                // AttachmentId and the descriptions are normalised. An absent, null or empty list
                // leaves both lists as they were after the clear above.
                if (!object.isNull("actionPointAttachmentDtoList") && object.has("actionPointAttachmentDtoList") && object.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                    ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachmentsModelArrayList = new ArrayList<>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachmentsModelArrayList = new ArrayList<>();
                    for (int f = 0; f < object.getJSONArray("actionPointAttachmentDtoList").length(); f++) {
                        JSONObject object_f = object.getJSONArray("actionPointAttachmentDtoList").getJSONObject(f);
                        if (object_f.getString("FileExtension").equalsIgnoreCase(".png") || object_f.getString("FileExtension").equalsIgnoreCase(".JPEG") || object_f.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                            SD_Best_Practices_Image_Attachments_Model attachment = new SD_Best_Practices_Image_Attachments_Model();
                            attachment.setFileName(object_f.getString("AttachmentFileName"));
                            attachment.setFileUrl(object_f.getString("FilePath"));
                            attachment.setAttachmentID(object_f.getInt("AttachmentId"));
                            // org.json's getString returns JSON null as the text "null". Both that
                            // text and an empty string become "", so the description never shows
                            // the word "null". The observation attachments above skip this step
                            // and pass the raw text through.
                            if (!TextUtils.isEmpty(object_f.getString("AttachmentDescription")) && !object_f.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                attachment.setImageDescription(object_f.getString("AttachmentDescription"));
                            }else{
                                attachment.setImageDescription("");
                            }
                            attachment.setImageBase64(object_f.getString("MobilAttachmentString"));
                            System.out.println("Image Base 64 :- "+object_f.getString("MobilAttachmentString"));
                            image_attachmentsModelArrayList.add(attachment);
                        } else {
                            SD_Best_Practices_Document_Attachments_Model attachment = new SD_Best_Practices_Document_Attachments_Model();
                            attachment.setFileName(object_f.getString("AttachmentFileName"));
                            attachment.setFileUrl(object_f.getString("FilePath"));
                            if (!TextUtils.isEmpty(object_f.getString("AttachmentDescription")) && !object_f.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                attachment.setDescription(object_f.getString("AttachmentDescription"));
                            }else{
                                attachment.setDescription("");
                            }
                            attachment.setFileBase64(object_f.getString("MobilAttachmentString"));
                            System.out.println("Document Base 64 :- "+object_f.getString("MobilAttachmentString"));
                            document_attachmentsModelArrayList.add(attachment);
                        }
                    }
                    System.out.println("Set Image Array List Size :- "+image_attachmentsModelArrayList.size());
                    System.out.println("Set Document Array List Size :- "+document_attachmentsModelArrayList.size());
                    deatils_point.setSd_best_practices_document(document_attachmentsModelArrayList);
                    deatils_point.setSd_best_practices_image(image_attachmentsModelArrayList);
                }


                ArrayList<Search_Issue_List_Model> seletedIssue_list = new ArrayList<>();
                if (!object.isNull("actionReferencePointDto")) {


                    // A JSON null or absent reference list leaves the point's reference and
                    // selected-issue lists unset. An empty array still sets both, to empty lists.
                    if (!action_reference_point_list_array.isNull("ActionPointReferenceDetails") && action_reference_point_list_array.has("ActionPointReferenceDetails")) {

                        if (action_reference_point_list_array.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray jsonArray = action_reference_point_list_array.getJSONArray("ActionPointReferenceDetails");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);

                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                action_point_refrance_details_model.setPointReferenceId(jsonObject1.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(jsonObject1.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(jsonObject1.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(jsonObject1.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(jsonObject1.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(jsonObject1.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(jsonObject1.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(jsonObject1.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(jsonObject1.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(jsonObject1.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(jsonObject1.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(jsonObject1.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(jsonObject1.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(jsonObject1.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(jsonObject1.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(jsonObject1.getString("Priority"));
                                action_point_refrance_details_model.setStatus(jsonObject1.getString("Status"));
                                action_point_refrance_details_model.setIssueId(jsonObject1.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(jsonObject1.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(jsonObject1.getString("MeetingType"));

                                // Each reference is kept in two shapes. The full model goes into
                                // the shared static list, and a search-list row goes into
                                // seletedIssue_list, which feeds the selected-issue display.
                                CheckBoxAvailability.ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                search_issue_list_model.setActionMeetingId(jsonObject1.getString("ToActionPointId"));
                                search_issue_list_model.setActionPointId(jsonObject1.getInt("FromActionPointId"));
                                search_issue_list_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                search_issue_list_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                search_issue_list_model.setIssueId(jsonObject1.getString("IssueId"));
                                search_issue_list_model.setRaisedByName(jsonObject1.getString("RaisedBy"));
                                search_issue_list_model.setPriority(jsonObject1.getString("Priority"));
                                search_issue_list_model.setStatus(jsonObject1.getString("Status"));
                                search_issue_list_model.setIssue(jsonObject1.getString("IssueDescription"));
                                search_issue_list_model.setRemark(jsonObject1.getString("Remark"));
                                search_issue_list_model.setMeetingType(jsonObject1.getString("MeetingType"));
                                search_issue_list_model.setActionBy(jsonObject1.getString("ActionBy"));
                                search_issue_list_model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                search_issue_list_model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                search_issue_list_model.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));
                                seletedIssue_list.add(search_issue_list_model);
                            }
                        }
                        System.out.println("Size of action refrence Details " + CheckBoxAvailability.ActionPointReferenceDetails.size());
                        // The shared static list is handed over only after it has been refilled.
                        // The clear at the top of this method acts on that same list on the next
                        // call.
                        deatils_point.setActionPointReferenceDetails(CheckBoxAvailability.ActionPointReferenceDetails);
                        deatils_point.setSeleced_IssueData(seletedIssue_list);

                    }
                    // The complete-by change request object and its CompleteByDateProposedDetails
                    // are required. A missing one throws before anything is stored on the
                    // application.
                    JSONObject jsonObject2 = object.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    deatils_point.setCompleteByDateChangeRequestId(jsonObject2.getInt("CompleteByDateChangeRequestId"));
                    deatils_point.setIssueId(jsonObject2.getInt("ActionPointId"));
                    JSONObject completeBy = jsonObject2.getJSONObject("CompleteByDateProposedDetails");
                    deatils_point.setPreviousCompleteByDate(completeBy.getString("PreviousCompleteByDate"));
                    if (!jsonObject2.isNull("ProposeOrReviseAccess")) {
                        deatils_point.setProposeOrReviseAccess(jsonObject2.getString("ProposeOrReviseAccess"));
                    } else {
                        // "non" stands in when ProposeOrReviseAccess is JSON null, so the field
                        // never holds Java null from this path.
                        deatils_point.setProposeOrReviseAccess("non");
                    }
                    deatils_point.setSpaceAdmin(jsonObject2.getBoolean("IsSpaceAdmin"));

                    action_reference_point_list_array.isNull("ActionPointReferenceList");

                    // Exactly one entry is built, taken from the point's current action-by person
                    // and level. The multi-action-by list therefore always has size 1 here.
                    ArrayList<MultiActionByModel> multiActionByModels = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(deatils_point.isCurrentActionByIsSpcplEmployee());
                    // The SPCPL-employee flag is copied onto the point as well as onto the
                    // action-by entry.
                    deatils_point.setSpCpl_User(deatils_point.isCurrentActionByIsSpcplEmployee());
                    multiActionByModel.setFunctionIdsArray(deatils_point.getFunctionIdsArray()); //Setting List for Function
                    multiActionByModel.setProjectIdsArray(deatils_point.getProjectIdsArray()); //Setting List for Project
                    multiActionByModel.setRegionIdsArray(deatils_point.getRegionIdsArray());  //Setting List for Region
                    multiActionByModel.setVerticalIdsArray(deatils_point.getVerticalIdsArray());//Setting List for Vertical


                    multiActionByModel.setList_Verticals(deatils_point.getList_Vertical());
                    multiActionByModel.setListCascading_Verticals(deatils_point.getListCascading_Verticals());


                    multiActionByModel.setList_Regions(deatils_point.getList_Regions());
                    multiActionByModel.setListCascading_Regions(deatils_point.getListCascading_Regions());


                    multiActionByModel.setList_Projects(deatils_point.getList_Projects());
                    multiActionByModel.setListCascading_Projects(deatils_point.getListCascading_Projects());

                    multiActionByModel.setListFuctions(deatils_point.getListFuctions());
                    multiActionByModel.setListFuction_casateds(deatils_point.getListFuction_casateds());

                    multiActionByModel.setListLevels(deatils_point.getListLevels());
                    multiActionByModels.add(multiActionByModel);
                    deatils_point.setMultiActionByModelArrayList(multiActionByModels);

                    // These Constants fields are static and global, so values set here stay in
                    // force for every screen that reads them afterwards.
                    Constants.checkForDialog = false;
                    deatils_point.setLandingPage(true);
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                    // Observation points stay on this fragment in list direction. Action points
                    // either open ActionInspection or stay here, depending on dataValue.
                    if (isOnlyObservation){
                        // Best practice is decided from the local database, not the response. The
                        // point's ObservationTypeId is matched against the stored observation
                        // types, and a type whose constant is "BP" marks it. The comparison trims
                        // and upper-cases the constant, so " bp " also matches. If no stored type
                        // matches, the flag is never set here.
                        ArrayList<UserGroups> arrayList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int bestPractice_i=0; bestPractice_i<arrayList.size(); bestPractice_i++){
                            if (deatils_point.getObservationTypeId()==arrayList.get(bestPractice_i).getKey()){
                               if (arrayList.get(bestPractice_i).getValueConstant().trim().toUpperCase().equals("BP")){
                                   deatils_point.setObservation_BestPractice(true);
                               }else{
                                   deatils_point.setObservation_BestPractice(false);
                               }
                            }
                        }
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        getMeetingInfor(deatils_point.getActionMeetingId());

                        // Both branches set the same static flags and direction and differ only in
                        // IS_BESTPRACTICE.
                        if (deatils_point.isObservation_BestPractice()){
                            IS_BESTPRACTICE=true;
                            IS_INVIDVIDUAL=false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }else{
                            IS_BESTPRACTICE=false;
                            IS_INVIDVIDUAL=false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }

                    }else{
                        // Matching is case-insensitive. Any dataValue other than Audit, Training
                        // or Meeting opens ActionInspection straight away. Those three stay here,
                        // fetch meeting info and show the list. dataValue must be non-null by this
                        // point.
                        if (!dataValue.equalsIgnoreCase("Audit") && !dataValue.equalsIgnoreCase("Training") && !dataValue.equalsIgnoreCase("Meeting")) {
                            // This is the only path in the method that hides the loader.
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            // The field is static, so the value set here before startActivity
                            // stays set after this fragment is gone.
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle bundle = new Bundle();

                            // The bundle goes under the "HSE_Q_Module" extra. ViewOnly comes from
                            // the static CheckBoxAvailability.flag, not from this point's access
                            // fields.
                            bundle.putBoolean("ViewOnly",CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            intent.putExtra("HSE_Q_Module", bundle);
                            startActivity(intent);
                        }else{
                            // Audit, Training and Meeting points stay on this fragment and show
                            // their meeting info in list direction.
                            IS_INVIDVIDUAL=true;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            getMeetingInfor(deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }
                    }


                } else {
                    toastMsg("No records found.");
                }
            }
        } catch (Exception e) {
            // Any failure in the parse is printed and then dropped. Such failures include a
            // missing required key, a non-numeric Key, a JSON null read with getInt or getBoolean,
            // or a null activity. Nothing is stored on the application, no screen opens and no
            // message is shown. Whatever ran before the failure, such as clearing the shared
            // reference list or setting static flags, is not rolled back.
            e.printStackTrace();
        }
    }

}
