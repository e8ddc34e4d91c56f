package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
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
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that handles the submodule home page.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    /**
     * Public and static, so the last value written here outlives this fragment instance.
     */
    public static String updateissuemainfragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * These two flags choose which launch branch runs at the end of parser.
     */
    private boolean IS_INVIDVIDUAL, IS_BESTPRACTICE;
    /**
     * Read only in the non-individual branches, where it must be non-null.
     */
    private String dataValue;
    private Bundle bundle;
    /**
     * This instance is filled in place by parser and then passed to the application object.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;

    /**
     * Parses a meeting's action request JSON into the shared model, then opens the matching
     * inspection screen. When isGetData is set the details sit under "Data", otherwise at the root.
     */
    private void parser(String meetingJsonString, boolean isGetData) {
        try {
            // The input must be the text of a JSON object. An array, empty text, or malformed
            // input throws here and is rethrown as a RuntimeException.
            JSONObject jsonObject_data = new JSONObject(meetingJsonString);
            JSONObject jsonObject_meeting = null;
            if (isGetData) {
                // With isGetData the meeting details are under Data.ActionRequestDetails;
                // otherwise ActionRequestDetails sits at the root.
                jsonObject_meeting = jsonObject_data.getJSONObject("Data").getJSONObject("ActionRequestDetails");
            } else {
                jsonObject_meeting = jsonObject_data.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + jsonObject_meeting.toString());

            JSONArray jsonArray = null;


            // The access flags are cleared before any parsing because the model is a field reused
            // across calls. Only the creator match in the stakeholder loop sets them back to true,
            // so a value left over from a previous meeting cannot carry into this one.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            //ACTION REQUEST DETAILS
            actionRequestDetails_model.setActionRequestId(jsonObject_meeting.getString("ActionRequestId"));

            // The meeting id is written to a static as soon as it is read. If a later key is
            // missing, the JSONException leaves this static pointing at the new meeting while the
            // model is only partly filled.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();


            // Id lists are stored as the compact JSON text of the array. For example, ids 3 and 7
            // are stored as "[3,7]", not as a list.
            jsonArray = jsonObject_meeting.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(jsonArray.toString());

            actionRequestDetails_model.setRegionName(jsonObject_meeting.getString("RegionName"));

            jsonArray = jsonObject_meeting.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(jsonArray.toString());

            actionRequestDetails_model.setVerticalName(jsonObject_meeting.getString("VerticalName"));

            jsonArray = jsonObject_meeting.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(jsonArray.toString());

            actionRequestDetails_model.setProjectName(jsonObject_meeting.getString("ProjectName"));

            jsonArray = jsonObject_meeting.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(jsonArray.toString());

            actionRequestDetails_model.setFunctionName(jsonObject_meeting.getString("FunctionName"));


            actionRequestDetails_model.setFunctionNames(jsonObject_meeting.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject_meeting.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject_meeting.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject_meeting.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject_meeting.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject_meeting.getString("presidedBy"));
            actionRequestDetails_model.setPresidedBy(jsonObject_meeting.getString("presidedBy"));
            // Each entry is a Key/Value pair that becomes an id and a name. For example,
            // {"Key":"5","Value":"North"} becomes the vertical id "5" with the name "North". The
            // same shape is used for regions and projects below.
            JSONArray jsonArray_verticalDetails = jsonObject_meeting.getJSONArray("Vertical");
             ArrayList<VerticalDetails> verticalDetailsArrayList= new ArrayList<>();
            for (int idx_verticalDetails = 0; idx_verticalDetails < jsonArray_verticalDetails.length(); idx_verticalDetails++) {
                JSONObject jsonObject_verticalDetails = jsonArray_verticalDetails.getJSONObject(idx_verticalDetails);
                VerticalDetails verticalModel=new VerticalDetails();

                verticalModel.setVerticalID(jsonObject_verticalDetails.getString("Key"));
                verticalModel.setVerticalName(jsonObject_verticalDetails.getString("Value"));
                verticalDetailsArrayList.add(verticalModel);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);
            JSONArray jsonArray_region = jsonObject_meeting.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int idx_region = 0; idx_region < jsonArray_region.length(); idx_region++) {
                JSONObject jsonObject_region = jsonArray_region.getJSONObject(idx_region);
                RegionDetail regionDetailModel = new RegionDetail();

                regionDetailModel.setRegionID(jsonObject_region.getString("Key"));
                regionDetailModel.setRegionName(jsonObject_region.getString("Value"));
                regionDetailArrayList.add(regionDetailModel);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);
            JSONArray jsonArray_projects = jsonObject_meeting.getJSONArray("Projects");

            ArrayList<ProjectDetail> projectDetailsArrayList = new ArrayList<>();
            for (int idx_project = 0; idx_project < jsonArray_projects.length(); idx_project++) {
                ProjectDetail projectDetailModel = new ProjectDetail();
                JSONObject jsonObject_project = jsonArray_projects.getJSONObject(idx_project);
                projectDetailModel.setProjectID(jsonObject_project.getString("Key"));
                projectDetailModel.setProjectName(jsonObject_project.getString("Value"));
                projectDetailsArrayList.add(projectDetailModel);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailsArrayList);
            JSONArray jsonArray_function = jsonObject_meeting.getJSONArray("Projects");

            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();

            for (int idx_function = 0; idx_function < jsonArray_function.length(); idx_function++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject jsonObject_departmet = jsonArray_function.getJSONObject(idx_function);
                departmentModel.setDepartmentID(jsonObject_departmet.getString("Key"));
                departmentModel.setDepartmentName(jsonObject_departmet.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);
            actionRequestDetails_model.setSelectRegions(jsonObject_meeting.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject_meeting.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject_meeting.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(jsonObject_meeting.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject_meeting.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject_meeting.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject_meeting.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject_meeting.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject_meeting.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject_meeting.getString("RequestDescription"));
            JSONArray jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestType");
            ArrayList<UserGroups> arrayList_request_type = new ArrayList<>();
            for (int idx_RequestType = 0; idx_RequestType < jsonArray_request_type.length(); idx_RequestType++) {
                UserGroups requestTypeModel = new UserGroups();
                JSONObject jsonObject_RequestType = jsonArray_request_type.getJSONObject(idx_RequestType);
                // Key is read as text and converted with Integer.parseInt, so both 12 and "12"
                // give 12. A value such as "12.5" or "" throws NumberFormatException. That
                // exception is not a JSONException, so it escapes this method directly.
                requestTypeModel.setKey(Integer.parseInt(jsonObject_RequestType.getString("Key")));
                requestTypeModel.setValue(jsonObject_RequestType.getString("Value"));


                requestTypeModel.setFilterId(jsonObject_RequestType.getString("FilterId"));
                arrayList_request_type.add(requestTypeModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(arrayList_request_type);
            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> arrayList_RequestTypeRole = new ArrayList<>();
            for (int idx_RequestTypeRole = 0; idx_RequestTypeRole < jsonArray_request_type.length(); idx_RequestTypeRole++) {
                UserGroups RequestTypeRoleModel = new UserGroups();
                JSONObject jsonObject_RequestTypeRole = jsonArray_request_type.getJSONObject(idx_RequestTypeRole);
                RequestTypeRoleModel.setKey(Integer.parseInt(jsonObject_RequestTypeRole.getString("Key")));
                RequestTypeRoleModel.setValue(jsonObject_RequestTypeRole.getString("Value"));

                RequestTypeRoleModel.setFilterId(jsonObject_RequestTypeRole.getString("FilterId"));
                // SortSequence goes through parseInt like Key, so it must be whole-number text or
                // a JSON integer.
                RequestTypeRoleModel.setSortSequence(Integer.parseInt(jsonObject_RequestTypeRole.getString("SortSequence")));
                RequestTypeRoleModel.setValueConstant(jsonObject_RequestTypeRole.getString("ValueConstant"));
                arrayList_RequestTypeRole.add(RequestTypeRoleModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(arrayList_RequestTypeRole);
            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestSubType");
            ArrayList<UserGroups> arrayList_RequestSubType = new ArrayList<>();
            for (int idx_RequestSubType = 0; idx_RequestSubType < jsonArray_request_type.length(); idx_RequestSubType++) {
                UserGroups jsonObject_RequestSubTypeModel = new UserGroups();
                JSONObject jsonObject_RequestSubType = jsonArray_request_type.getJSONObject(idx_RequestSubType);
                jsonObject_RequestSubTypeModel.setKey(Integer.parseInt(jsonObject_RequestSubType.getString("Key")));
                jsonObject_RequestSubTypeModel.setValue(jsonObject_RequestSubType.getString("Value"));
                jsonObject_RequestSubTypeModel.setFilterId(jsonObject_RequestSubType.getString("FilterId"));
                jsonObject_RequestSubTypeModel.setSortSequence(Integer.parseInt(jsonObject_RequestSubType.getString("SortSequence")));
                jsonObject_RequestSubTypeModel.setValueConstant(jsonObject_RequestSubType.getString("ValueConstant"));
                arrayList_RequestSubType.add(jsonObject_RequestSubTypeModel);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(arrayList_RequestSubType);

            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestCategory");
            ArrayList<UserGroups> arrayList_RequestCategory = new ArrayList<>();
            for (int idx_RequestCategory = 0; idx_RequestCategory < jsonArray_request_type.length(); idx_RequestCategory++) {
                UserGroups jsonObject_RequestCategoryModel = new UserGroups();
                JSONObject jsonObject_RequestSubType = jsonArray_request_type.getJSONObject(idx_RequestCategory);
                jsonObject_RequestCategoryModel.setKey(Integer.parseInt(jsonObject_RequestSubType.getString("Key")));
                jsonObject_RequestCategoryModel.setValue(jsonObject_RequestSubType.getString("Value"));
                jsonObject_RequestCategoryModel.setFilterId(jsonObject_RequestSubType.getString("FilterId"));
                jsonObject_RequestCategoryModel.setSortSequence(Integer.parseInt(jsonObject_RequestSubType.getString("SortSequence")));
                jsonObject_RequestCategoryModel.setValueConstant(jsonObject_RequestSubType.getString("ValueConstant"));
                arrayList_RequestCategory.add(jsonObject_RequestCategoryModel);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(arrayList_RequestCategory);
            actionRequestDetails_model.setCategoryName(jsonObject_meeting.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject_meeting.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject_meeting.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject_meeting.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject_meeting.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject_meeting.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject_meeting.getString("RequestLocation"));


            jsonArray_request_type = jsonObject_meeting.getJSONArray("Presided");
            ArrayList<UserGroups> arrayList_Presided = new ArrayList<>();
            for (int idx_Presided = 0; idx_Presided < jsonArray_request_type.length(); idx_Presided++) {
                UserGroups jsonObject_PresidedModel = new UserGroups();
                JSONObject jsonObject_Presided = jsonArray_request_type.getJSONObject(idx_Presided);
                jsonObject_PresidedModel.setKey(Integer.parseInt(jsonObject_Presided.getString("Key")));
                jsonObject_PresidedModel.setValue(jsonObject_Presided.getString("Value"));
                jsonObject_PresidedModel.setFilterId(jsonObject_Presided.getString("FilterId"));
                jsonObject_PresidedModel.setSortSequence(Integer.parseInt(jsonObject_Presided.getString("SortSequence")));
                jsonObject_PresidedModel.setValueConstant(jsonObject_Presided.getString("ValueConstant"));
                arrayList_Presided.add(jsonObject_PresidedModel);
            }
            actionRequestDetails_model.setPresided_UserGroups(arrayList_Presided);

            // IsActive must be a boolean or the text "true" or "false"; anything else throws.
            actionRequestDetails_model.setActive(jsonObject_meeting.getBoolean("IsActive"));

            actionRequestDetails_model.setMeetingStatus(jsonObject_meeting.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(jsonObject_meeting.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(jsonObject_meeting.getString("RegionList"));

            actionRequestDetails_model.setProjectList(jsonObject_meeting.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(jsonObject_meeting.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(jsonObject_meeting.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(jsonObject_meeting.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(jsonObject_meeting.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(jsonObject_meeting.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(jsonObject_meeting.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(jsonObject_meeting.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(jsonObject_meeting.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(jsonObject_meeting.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(jsonObject_meeting.getString("MeetingNumber"));

            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject_meeting.getString("IsEditAccessAvailable"));

            // The same key is read twice: once as text for setIsEditAccessAvailable and once as a
            // boolean here. getBoolean accepts a JSON boolean or the strings "true" and "false",
            // and throws a JSONException for anything else.
            actionRequestDetails_model.setEditAccessAvailable_access(jsonObject_meeting.getBoolean("IsEditAccessAvailable"));

            actionRequestDetails_model.setIsEditAccessAvailableMember(jsonObject_meeting.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(jsonObject_meeting.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(jsonObject_meeting.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(jsonObject_meeting.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(jsonObject_meeting.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(jsonObject_meeting.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(jsonObject_meeting.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(jsonObject_meeting.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(jsonObject_meeting.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(jsonObject_meeting.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(jsonObject_meeting.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(jsonObject_meeting.getString("CloseDateTime"));
            // getInt accepts a JSON number or numeric text. Text that is not a number throws a
            // JSONException.
            actionRequestDetails_model.setRequestedById(jsonObject_meeting.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject_meeting.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject_meeting.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject_meeting.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject_meeting.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject_meeting.getString("LoggedInUserID"));



            //START OF STAKEHOLDER DETAILS
            JSONArray jsonArray_stakeholderDetails = new JSONArray();
            // A new list is built on every call, so stakeholders from an earlier parse are
            // replaced, not appended to.
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            // isGetData also decides where StakeholderDetails, AgendaDetailsList,
            // ReferenceAttachmentDetails and SearchMeetingIssueModel are found. These sit beside
            // ActionRequestDetails, either under "Data" or at the root, never inside the meeting
            // object.
            if (isGetData) {
                jsonArray_stakeholderDetails = jsonObject_data.getJSONObject("Data").getJSONArray("StakeholderDetails");
            } else {
                jsonArray_stakeholderDetails = jsonObject_data.getJSONArray("StakeholderDetails");
            }

            // An empty array gives an empty list. The model then holds no stakeholders, and the
            // access flags stay as set above.
            for (int idx_stakeholder = 0; idx_stakeholder < jsonArray_stakeholderDetails.length(); idx_stakeholder++) {
                StakeholderDetails attendeesModel = new StakeholderDetails();
                JSONObject jsonObject_attendees_meeting = jsonArray_stakeholderDetails.getJSONObject(idx_stakeholder);
                attendeesModel.setStakeholderId(jsonObject_attendees_meeting.getInt("StakeholderId"));
                attendeesModel.setSPCPLEmployee(jsonObject_attendees_meeting.getBoolean("IsSPCPLEmployee"));
                attendeesModel.setStakeholderName(jsonObject_attendees_meeting.getString("StakeholderName"));
                attendeesModel.setUserTitle(jsonObject_attendees_meeting.getString("UserTitle"));
                attendeesModel.setUserId(jsonObject_attendees_meeting.getString("UserId"));
                attendeesModel.setEmailId(jsonObject_attendees_meeting.getString("EmailId"));

                attendeesModel.setPreside(jsonObject_attendees_meeting.getBoolean("IsPreside"));
                attendeesModel.setPresentInMeeting(jsonObject_attendees_meeting.getBoolean("IsPresentInMeeting"));
                attendeesModel.setTitle(jsonObject_attendees_meeting.getString("Title"));
                attendeesModel.setRole(jsonObject_attendees_meeting.getInt("Role"));
                attendeesModel.setRoleName(jsonObject_attendees_meeting.getString("RoleName"));
                attendeesModel.setDefualtcreator(jsonObject_attendees_meeting.getBoolean("IsDefualtcreator"));
                attendeesModel.setActionRequestId(jsonObject_attendees_meeting.getInt("ActionRequestId"));
                attendeesModel.setLoggedInUserID(jsonObject_attendees_meeting.getInt("LoggedInUserID"));
                attendeesModel.setStakeholderList(jsonObject_attendees_meeting.getString("StakeholderList"));

                // When several stakeholders have IsPreside set, the last one in the array wins. It
                // also replaces the value already taken from the "presidedBy" field.
                if (attendeesModel.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(attendeesModel.getStakeholderName());
                }

                // A stakeholder counts as this user's creator entry only when both the role name
                // equals Constants.CreatorRole and the user id equals Constants.USER_ID. A match
                // forces every access flag to true, overriding the server's IsEditAccessAvailable
                // read earlier. If StakeholderDetails is empty, all flags keep the values set
                // above and from the server.
                if (attendeesModel.getRoleName().equals(Constants.CreatorRole) && attendeesModel.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }

                stakeholderDetailsArrayList.add(attendeesModel);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);
            //END OF STAKEHOLDER DETAILS
            //START OF AGENDA DETAILS
            JSONArray jsonArray_agendaDetails = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            if (isGetData) {
                jsonArray_agendaDetails = jsonObject_data.getJSONObject("Data").getJSONArray("AgendaDetailsList");
            } else {
                jsonArray_agendaDetails = jsonObject_data.getJSONArray("AgendaDetailsList");
            }
            // An empty agenda array stores an empty list, not null.
            for (int idx_agenda = 0; idx_agenda < jsonArray_agendaDetails.length(); idx_agenda++) {
                Agenda agendaDetailModel = new Agenda();
                JSONObject jsonObject_agenda = jsonArray_agendaDetails.getJSONObject(idx_agenda);

                agendaDetailModel.setActionRequestId(jsonObject_agenda.getInt("ActionRequestId"));
                agendaDetailModel.setAgendaId(jsonObject_agenda.getInt("AgendaId"));
                agendaDetailModel.setAgenda(jsonObject_agenda.getString("Agenda"));


                agendaDetailModel.setUserId(jsonObject_agenda.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaDetailModel);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);
            //END OF AGENDA DETAILS
            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            // Presided is read again here into Presided objects. Key and SortSequence use getInt,
            // which also accepts numeric text.
            JSONArray jsonArray_presided = jsonObject_meeting.getJSONArray("Presided");
            for (int idx_presided = 0; idx_presided < jsonArray_presided.length(); idx_presided++) {
                Presided presidedModel = new Presided();
                JSONObject jsonObject_presided = jsonArray_presided.getJSONObject(idx_presided);
                presidedModel.setKey(jsonObject_presided.getInt("Key"));
                presidedModel.setValue(jsonObject_presided.getString("Value"));
                presidedModel.setFilterId(jsonObject_presided.getString("FilterId"));
                presidedModel.setSortSequence(jsonObject_presided.getInt("SortSequence"));
                presidedArrayList.add(presidedModel);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);
            //START OF ATTACHMENT DETAILS
            JSONArray jsonArray_attachmentDetails = new JSONArray();
            ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList = new ArrayList<>();
            if (isGetData) {
                jsonArray_attachmentDetails = jsonObject_data.getJSONObject("Data").getJSONArray("ReferenceAttachmentDetails");
                // AttachmentId is read from the outer element. Every other attachment field comes
                // from its nested AttachmentDto object, which must be present or a JSONException
                // is thrown.
                for (int idx_attachment = 0; idx_attachment < jsonArray_attachmentDetails.length(); idx_attachment++) {
                    JSONObject jsonObject_attachment = jsonArray_attachmentDetails.getJSONObject(idx_attachment);
                    JSONObject jsonObject_attachmentDetail = jsonObject_attachment.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject_attachment.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObject_attachmentDetail.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObject_attachmentDetail.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObject_attachmentDetail.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObject_attachmentDetail.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObject_attachmentDetail.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObject_attachmentDetail.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            } else {
                jsonArray_attachmentDetails = jsonObject_data.getJSONArray("ReferenceAttachmentDetails");
                for (int idx_attachment = 0; idx_attachment < jsonArray_attachmentDetails.length(); idx_attachment++) {
                    JSONObject jsonObject_attachment = jsonArray_attachmentDetails.getJSONObject(idx_attachment);
                    JSONObject jsonObject_attachmentDetail = jsonObject_attachment.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject_attachment.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObject_attachmentDetail.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObject_attachmentDetail.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObject_attachmentDetail.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObject_attachmentDetail.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObject_attachmentDetail.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObject_attachmentDetail.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            // SearchMeetingIssueModel follows the same Data-or-root rule as the lists above and
            // must be present, since the add-access flag is read from it.
            JSONObject jsonObject = null;
            if (isGetData)
                jsonObject = jsonObject_data.getJSONObject("Data").getJSONObject("SearchMeetingIssueModel");
            else
                jsonObject = jsonObject_data.getJSONObject("SearchMeetingIssueModel");

            // The model is handed to the application object only after every key has parsed, so a
            // parse failure never reaches this assignment. getActivity() must be non-null here, so
            // this method must run only while the fragment is attached.
            actionRequestDetails_model.setInpectionAddAccess(jsonObject.getBoolean("IsInpectionAddAccess"));
            ((SPCL_Application) getActivity().getApplication()).setActionRequestDetails_model(actionRequestDetails_model);

            Intent hse_q_Module_Btn_Intent;


            // The branch order matters: the individual flag is checked before the best-practice
            // flag, so when both are set the individual path runs. Only the individual path skips
            // the Audit/Training check and hides the space loader.
            if (IS_INVIDVIDUAL) {


                spcl_universalFunctions.hideSpaceLoader(getContext());

                // These statics are set before startActivity so their values are already in place
                // when the new activity is created. They are not restored afterwards.
                Constants.addIssue = false;
                Constants.isReferencePointClickable = false;
                Constants.isClickFromInPO = false;
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                // This public static is overwritten on every successful launch, in every branch.
                updateissuemainfragment = "Update_Issue_Main_Fragment";

                Bundle bundle1 = new Bundle();

                // ViewOnly is copied from the static CheckBoxAvailability.flag at launch time, so
                // it reflects whatever value that flag holds at this moment.
                bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                bundle1.putBoolean("isIndepndentPointObservation", true);

                // The options travel as a nested bundle under the "HSE_Q_Module" extra, not as
                // top-level extras.
                hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                startActivity(hse_q_Module_Btn_Intent);
            } else if (IS_BESTPRACTICE) {
                // The match ignores case, so "AUDIT" and "training" are also refused. A refused
                // module shows a toast and starts no activity. dataValue must be non-null on this
                // path, or equalsIgnoreCase throws.
                if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {

                    new GlobalToast().showToastMessage(getContext(), "Not Accessible");
                } else {

                    hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                    updateissuemainfragment = "Update_Issue_Main_Fragment";

                    Bundle bundle1 = new Bundle();

                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;
                    bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    bundle1.putBoolean("isHSEQualityBPSOSRNC", true);

                    // This flag is what separates the best-practice launch from the default launch
                    // below.
                    bundle1.putBoolean("isBestPractic", true);


                    hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                    startActivity(hse_q_Module_Btn_Intent);


                }
            } else {
                // Same Audit/Training rule as the best-practice branch; dataValue must be non-null
                // here too.
                if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {

                    new GlobalToast().showToastMessage(getContext(), "Not Accessible");
                } else {

                    hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                    updateissuemainfragment = "Update_Issue_Main_Fragment";

                    Bundle bundle1 = new Bundle();

                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;
                    bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    bundle1.putBoolean("isHSEQualityBPSOSRNC", true);

                    // This branch differs from the best-practice branch only in this flag, which
                    // is false here and true there.
                    bundle1.putBoolean("isBestPractic", false);


                    hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                    startActivity(hse_q_Module_Btn_Intent);
                }
            }


        } catch (JSONException e) {
            // Any missing key or wrong type ends in an unchecked exception instead of a partial
            // result. On that path the space loader is not hidden by this method.
            throw new RuntimeException(e);
        }

    }
}
