package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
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
 * Search fragment that receives the common-search, inspection, observation, checklist,
 * work-permit, incident and meeting callbacks it implements. It also opens the meeting inspection
 * screen from a parsed meeting response.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    /**
     * This is static, so the value set before each launch is shared by every instance of this
     * fragment and outlives it.
     */
    public static String updateissuemainfragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String dataValue;
    /**
     * This is false by default, which routes parser to the best-practice or general path unless it
     * has been set.
     */
    private boolean IS_INVIDVIDUAL = false;
    private boolean IS_BESTPRACTICE;
    /**
     * parser writes into this existing instance rather than creating one, so it must be set before
     * parser runs. Fields from a previous parse stay in place unless this response overwrites
     * them.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;

    /**
     * Parses a meeting response into the action request model and opens the matching
     * inspection screen. When {@code type} is true the meeting is wrapped under "Data".
     */
    private void parser(String responce,boolean type) {
        // Every key below is read with a strict getter. Each one must be present with the expected
        // type, and an empty array simply yields an empty list.
        try {
            JSONObject jsonObject1 = new JSONObject(responce);
            JSONObject meetingData = null;
            JSONObject jsonObject;
            // Only ActionRequestDetails is located here. Every later section chooses between
            // meetingData and the root object by the same flag, so both layouts must keep these
            // sections as siblings of ActionRequestDetails.
            if (type){
                meetingData = jsonObject1.getJSONObject("Data");
                jsonObject = meetingData.getJSONObject("ActionRequestDetails");
            }else {
                jsonObject1 = new JSONObject(responce);
                jsonObject = jsonObject1.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + jsonObject.toString());
            // Both "under data" access flags are cleared before any parsing. Only the creator
            // match in the stakeholder loop can set them back to true. Without the reset, a
            // meeting opened earlier by its creator would leave the flags set for the next meeting
            // parsed into the same model.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(jsonObject.getString("ActionRequestId"));
            // This is a shared static, so the new meeting id is visible app-wide as soon as it is
            // parsed. It is set even if a later step of this parse fails.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();
            JSONArray regionId = jsonObject.getJSONArray("RegionId");
            // Id arrays are kept as their JSON text rather than as lists. For example, [3,7] is
            // stored as the string "[3,7]".
            actionRequestDetails_model.setRegionId(regionId.toString());
            actionRequestDetails_model.setRegionName(jsonObject.getString("RegionName"));
            JSONArray verticalId = jsonObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(verticalId.toString());
            actionRequestDetails_model.setVerticalName(jsonObject.getString("VerticalName"));
            JSONArray projectId = jsonObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(projectId.toString());
            actionRequestDetails_model.setProjectName(jsonObject.getString("ProjectName"));
            JSONArray functionI = jsonObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(functionI.toString());
            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(jsonObject.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));
            //Vertical Dependancy

            JSONArray verticalArray = jsonObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
            // Key/Value pairs become id/name entries, kept in server order.
            for (int j = 0; j < verticalArray.length(); j++) {
                JSONObject verticalOBJ = verticalArray.getJSONObject(j);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(verticalOBJ.getString("Key"));
                verticalDetails.setVerticalName(verticalOBJ.getString("Value"));
                verticalDetailArrayList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailArrayList);

            // Region Dependancy
            JSONArray regionArray = jsonObject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int j = 0; j < regionArray.length(); j++) {
                JSONObject regionOBJ = regionArray.getJSONObject(j);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(regionOBJ.getString("Key"));
                regionDetail.setRegionName(regionOBJ.getString("Value"));
                regionDetailArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);
            // Project Dependancy
            JSONArray ProjectArray = jsonObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
            for (int j = 0; j < ProjectArray.length(); j++) {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject projectOBJ = ProjectArray.getJSONObject(j);
                projectDetail.setProjectID(projectOBJ.getString("Key"));
                projectDetail.setProjectName(projectOBJ.getString("Value"));
                projectDetailArrayList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);

            JSONArray DepartmentArray = jsonObject.getJSONArray("Projects");
            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
            for (int j = 0; j < DepartmentArray.length(); j++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject departmentOBJ = DepartmentArray.getJSONObject(j);
                departmentModel.setDepartmentID(departmentOBJ.getString("Key"));
                departmentModel.setDepartmentName(departmentOBJ.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);



            actionRequestDetails_model.setSelectRegions(jsonObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(jsonObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));

            // For Request Types
            JSONArray requestType = jsonObject.getJSONArray("RequestType");
            ArrayList<UserGroups> requesType_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestType.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestType.getJSONObject(j);
                // The key is read as a string and then parsed. A JSON number such as 12 comes back
                // as "12" and becomes 12. A non-numeric value throws NumberFormatException, which
                // the JSONException handler below does not catch.
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                requesType_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(requesType_UserGroupsArrayList);

            // For RequestType Role
            JSONArray requestTypeRole = jsonObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> requesTypeRole_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestTypeRole.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestTypeRole.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                // Role, sub type and category entries also need SortSequence and ValueConstant.
                // SortSequence is parsed from its string form like Key.
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesTypeRole_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(requesTypeRole_UserGroupsArrayList);

            // For RequestSubType
            JSONArray requestSubType = jsonObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> requesSubType_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestSubType.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestSubType.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesSubType_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(requesSubType_UserGroupsArrayList);


            // For RequestCategory
            JSONArray requestCategory = jsonObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> requesCategory_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestCategory.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestCategory.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesCategory_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(requesCategory_UserGroupsArrayList);

            actionRequestDetails_model.setCategoryName(jsonObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject.getString("RequestLocation"));

            // For Preside
            JSONArray presided = jsonObject.getJSONArray("Presided");
            ArrayList<UserGroups> presided_UserGroups = new ArrayList<UserGroups>();
            for (int j = 0; j < presided.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = presided.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                presided_UserGroups.add(userGroupsModel);
            }
            actionRequestDetails_model.setPresided_UserGroups(presided_UserGroups);

            actionRequestDetails_model.setActive(jsonObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(jsonObject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(jsonObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(jsonObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(jsonObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(jsonObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(jsonObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(jsonObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(jsonObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(jsonObject.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(jsonObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(jsonObject.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(jsonObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(jsonObject.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(jsonObject.getString("MeetingNumber"));
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject.getString("IsEditAccessAvailable"));
            // The same key is read twice, once kept as text and once as a boolean. getBoolean
            // accepts a JSON boolean or the strings "true" and "false" in any case, and throws on
            // anything else.
            actionRequestDetails_model.setEditAccessAvailable_access(jsonObject.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(jsonObject.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(jsonObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(jsonObject.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(jsonObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(jsonObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(jsonObject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(jsonObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(jsonObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(jsonObject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(jsonObject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(jsonObject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(jsonObject.getString("CloseDateTime"));
            // getInt accepts a JSON number or a numeric string.
            actionRequestDetails_model.setRequestedById(jsonObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject.getString("LoggedInUserID"));


            JSONArray stakeholderArray = new JSONArray();
            // With the wrapped layout, stakeholders sit beside ActionRequestDetails under "Data".
            // Otherwise they sit at the top level of the response. The same split applies to
            // agendas, attachments and SearchMeetingIssueModel below.
            if (type) {
               stakeholderArray = meetingData.getJSONArray("StakeholderDetails");
            } else {
               stakeholderArray = jsonObject1.getJSONArray("StakeholderDetails");
            }

            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            for (int j = 0; j < stakeholderArray.length(); j++) {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject jsonObject2 = stakeholderArray.getJSONObject(j);
                stakeholderDetails.setStakeholderId(jsonObject2.getInt("StakeholderId"));
                // Each stakeholder flag must be a JSON boolean or a "true"/"false" string.
                stakeholderDetails.setSPCPLEmployee(jsonObject2.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(jsonObject2.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(jsonObject2.getString("UserTitle"));
                stakeholderDetails.setUserId(jsonObject2.getString("UserId"));
                stakeholderDetails.setEmailId(jsonObject2.getString("EmailId"));
                stakeholderDetails.setPreside(jsonObject2.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(jsonObject2.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(jsonObject2.getString("Title"));
                stakeholderDetails.setRole(jsonObject2.getInt("Role"));
                stakeholderDetails.setRoleName(jsonObject2.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(jsonObject2.getBoolean("IsDefualtcreator"));
                stakeholderDetails.setActionRequestId(jsonObject2.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(jsonObject2.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(jsonObject2.getString("StakeholderList"));
                // The display name of any stakeholder flagged as preside replaces the presidedBy
                // value read earlier. If several stakeholders are flagged, the last one in the
                // array wins.
                if (stakeholderDetails.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }
                // Creator detection compares the stakeholder's role name with
                // Constants.CreatorRole and its user id with Constants.USER_ID. A match overrides
                // the server's IsMeetingCreator and IsEditAccessAvailable values read earlier and
                // turns on both "under data" access flags. This loop must therefore stay after
                // those reads, or the server values would win.
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole) && stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }
                stakeholderDetailsArrayList.add(stakeholderDetails);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);

            JSONArray paAgendaDetailsArray = new JSONArray();
            if (type) {
                paAgendaDetailsArray = meetingData.getJSONArray("AgendaDetailsList");
            } else {
                paAgendaDetailsArray = jsonObject1.getJSONArray("AgendaDetailsList");
            }
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            // Each agenda row's LoggedInUserID is stored as its user id.
            for (int k = 0; k < paAgendaDetailsArray.length(); k++) {
                Agenda agendaModel = new Agenda();
                JSONObject jsonObject3 = paAgendaDetailsArray.getJSONObject(k);
                agendaModel.setActionRequestId(jsonObject3.getInt("ActionRequestId"));
                agendaModel.setAgendaId(jsonObject3.getInt("AgendaId"));
                agendaModel.setAgenda(jsonObject3.getString("Agenda"));
                agendaModel.setUserId(jsonObject3.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaModel);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);


            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            JSONArray presidedArray = jsonObject.getJSONArray("Presided");
            // Presided is parsed a second time into Presided models. Here Key and SortSequence go
            // through getInt, so they may be numbers or numeric strings.
            for (int k = 0; k < presidedArray.length(); k++) {
                Presided presidedModel = new Presided();
                JSONObject jsonObject4 = presidedArray.getJSONObject(k);
                presidedModel.setKey(jsonObject4.getInt("Key"));
                presidedModel.setValue(jsonObject4.getString("Value"));
                presidedModel.setFilterId(jsonObject4.getString("FilterId"));
                presidedModel.setSortSequence(jsonObject4.getInt("SortSequence"));
                presidedArrayList.add(presidedModel);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);
            JSONArray attachmentsJsonArray = new JSONArray();


            ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList = new ArrayList<>();
            if (type) {
                // Each attachment's id is read from the outer entry, while its file fields come
                // from the nested AttachmentDto object. A missing AttachmentDto throws.
                JSONArray attachmentsJsonArray1 = meetingData.getJSONArray("ReferenceAttachmentDetails");

                for (int j = 0; j < attachmentsJsonArray1.length(); j++) {
                    JSONObject jsonObject2 = attachmentsJsonArray1.getJSONObject(j);
                    JSONObject subJsonObject = jsonObject2.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject2.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(subJsonObject.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(subJsonObject.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(subJsonObject.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(subJsonObject.getString("FileExtension"));
                    meetingAttachmentModel.setActive(subJsonObject.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(subJsonObject.getString("Section"));

                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            } else {
                attachmentsJsonArray = jsonObject1.getJSONArray("ReferenceAttachmentDetails");

                for (int j = 0; j < attachmentsJsonArray.length(); j++) {
                    JSONObject jsonObject2 = attachmentsJsonArray.getJSONObject(j);
                    JSONObject subJsonObject = jsonObject2.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject2.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(subJsonObject.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(subJsonObject.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(subJsonObject.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(subJsonObject.getString("FileExtension"));
                    meetingAttachmentModel.setActive(subJsonObject.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(subJsonObject.getString("Section"));

                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);

            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);


            JSONObject SearchMeetingIssueModel;
            if (type) {
                SearchMeetingIssueModel = meetingData.getJSONObject("SearchMeetingIssueModel");
            }else {
                SearchMeetingIssueModel = jsonObject1.getJSONObject("SearchMeetingIssueModel");
            }

            // Inspection-add access comes from SearchMeetingIssueModel, which must hold a boolean
            // IsInpectionAddAccess.
            actionRequestDetails_model.setInpectionAddAccess( SearchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));
            ((SPCL_Application) getActivity().getApplication()).setActionRequestDetails_model(actionRequestDetails_model);



                // The individual flag takes precedence over best practice. Only when it is false
                // does dataValue matter, and then dataValue must be non-null or the
                // equalsIgnoreCase call fails.
                if (IS_INVIDVIDUAL) {
                    // In this branch the loader is hidden and the add-issue, reference-point and
                    // PO click flags are cleared before launch. The result is marked as coming
                    // from common search, with no action.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.addIssue = false;
                    Constants.isReferencePointClickable = false;
                    Constants.isClickFromInPO = false;
                    // These static flags are set before startActivity so they hold their values
                    // when the launched screen starts.
                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;

                    // All three launch paths open ActionInspection with the bundle under
                    // "HSE_Q_Module". They differ only in which boolean extras they put into it.
                    Intent intent = new Intent(getActivity(), ActionInspection.class);
                    updateissuemainfragment = "Update_Issue_Main_Fragment";
                    Bundle NamePass = new Bundle();
                    // The view-only mode is taken from a static flag on CheckBoxAvailability at
                    // launch time, not from the parsed meeting.
                    NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    NamePass.putBoolean("isIndepndentPointObservation", true);

                    intent.putExtra("HSE_Q_Module", NamePass);
                    startActivity(intent);
                } else {
                    if (IS_BESTPRACTICE) {
                        // Audit and Training results only show a toast. No screen is opened for
                        // them, and the static flags in the else branch are left unchanged.
                        if (dataValue.equalsIgnoreCase("Audit")||dataValue.equalsIgnoreCase("Training")){
                            new GlobalToast().showToastMessage(getContext(),"Not Accessible");
                        }else {
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle NamePass = new Bundle();
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            // For this best-practice path, the bundle carries isHSEQualityBPSOSRNC
                            // and isBestPractic set to true.
                            NamePass.putBoolean("isHSEQualityBPSOSRNC", true);
                            NamePass.putBoolean("isBestPractic", true);
                            intent.putExtra("HSE_Q_Module", NamePass);
                            startActivity(intent);
                        }
                    } else {
                        if (dataValue.equalsIgnoreCase("Audit")||dataValue.equalsIgnoreCase("Training")){
                            new GlobalToast().showToastMessage(getContext(),"Not Accessible");
                        }else {
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle NamePass = new Bundle();
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            NamePass.putBoolean("isHSEQualityBPSOSRNC", true);
                            // This path is the same as the best-practice launch, except that
                            // isBestPractic is false.
                            NamePass.putBoolean("isBestPractic", false);
                            intent.putExtra("HSE_Q_Module", NamePass);
                            startActivity(intent);
                        }
                    }

                }


        } catch (JSONException e) {
            // Any missing key or wrongly typed value ends the parse here, and the screen launch
            // below never happens. Fields already written stay in the model. If the failure comes
            // after the meeting id was read, Constants.MEETING_ID has already changed as well.
            throw new RuntimeException(e);
        }


    }
}
