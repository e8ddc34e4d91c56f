package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for common-search results. It implements many result and detail callbacks. The parser
 * below turns a meeting's detail response into actionRequestDetails_model and opens
 * ActionInspection.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer
{
    /**
     * Static, so it is shared by every instance and outlives this fragment. Each launch path below
     * sets it to "Update_Issue_Main_Fragment" just before starting ActionInspection.
     */
    public static String updateissuemainfragment;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The launch at the end of parser tests IS_INVIDVIDUAL first. If both flags are true, the
     * individual-observation mode wins and IS_BESTPRACTICE is ignored.
     */
    private boolean IS_BESTPRACTICE, IS_INVIDVIDUAL;

    // Parses a meeting's JSON response into the action request model and then
    // starts the inspection screen in the matching mode.
    private void parser(String response, boolean isGetDocumentApiresponse) {
        // Any JSONException, from a missing key or a wrong type, is rethrown unchecked at the
        // bottom. It is thrown before any activity starts. Fields already written to the model and
        // Constants.MEETING_ID keep their new values.
        try
        {
            JSONObject jsonObjectResponse = new JSONObject(response);
            // Stays null when isGetDocumentApiresponse is false. Every later read from it sits
            // behind the same flag.
            JSONObject jsonObjectMAin = null;
            JSONObject jsonObject;
            // Two response shapes are accepted. The document API nests everything under "Data".
            // The other shape has "ActionRequestDetails" and its sibling arrays at the top level.
            // StakeholderDetails, AgendaDetailsList, ReferenceAttachmentDetails and
            // SearchMeetingIssueModel are all read from whichever object holds
            // ActionRequestDetails.
            if (isGetDocumentApiresponse)
            {
                jsonObjectMAin = jsonObjectResponse.getJSONObject("Data");
                jsonObject = jsonObjectMAin.getJSONObject("ActionRequestDetails");
            }
            else
            {
                jsonObjectResponse = new JSONObject(response);
                jsonObject = jsonObjectResponse.getJSONObject("ActionRequestDetails");
            }

            System.out.println("Meeting JSON RESPONSE: " + jsonObject.toString());
            // Both access flags start at false on every parse. Only the creator match in the
            // stakeholder loop sets them back to true, so a model reused from an earlier meeting
            // cannot keep a stale grant.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(jsonObject.getString("ActionRequestId"));
            // Published globally as soon as the id is read, before the rest of the response is
            // checked. A failure further down still leaves this id in place.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();

            // The id arrays are stored as their JSON text, not as lists. For example, a RegionId
            // of [3,7] is saved as the string "[3,7]".
            JSONArray stringArray = jsonObject.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(stringArray.toString());

            actionRequestDetails_model.setRegionName(jsonObject.getString("RegionName"));

            stringArray = jsonObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(stringArray.toString());

            actionRequestDetails_model.setVerticalName(jsonObject.getString("VerticalName"));


            stringArray = jsonObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(stringArray.toString());

            actionRequestDetails_model.setProjectName(jsonObject.getString("ProjectName"));

            stringArray = jsonObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(stringArray.toString());

            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(jsonObject.getString("FunctionNames"));

            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));


            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            // Key/Value pairs become VerticalDetails entries in server order. An empty array gives
            // an empty list, and a missing "Vertical" key throws.
            JSONArray jsonArray_VerticalList = jsonObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> arrayListVerticalList = new ArrayList<>();
            for(int vertical_Index = 0; vertical_Index < jsonArray_VerticalList.length(); vertical_Index++)
            {
                JSONObject jsonObjectVertical = jsonArray_VerticalList.getJSONObject(vertical_Index);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(jsonObjectVertical.getString("Key"));
                verticalDetails.setVerticalName(jsonObjectVertical.getString("Value"));
                arrayListVerticalList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(arrayListVerticalList);


            JSONArray jsonArray_RegionsList = jsonObject.getJSONArray("Regions");
            ArrayList<RegionDetail> arrayListRegionsList = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RegionsList.length(); region_Index++)
            {
                JSONObject jsonObjectRegions = jsonArray_RegionsList.getJSONObject(region_Index);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(jsonObjectRegions.getString("Key"));
                regionDetail.setRegionName(jsonObjectRegions.getString("Value"));
                arrayListRegionsList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(arrayListRegionsList);



            JSONArray jsonArray_ProjectsList = jsonObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> arrayListProjectsList = new ArrayList<>();
            for(int projects_Index = 0; projects_Index < jsonArray_ProjectsList.length(); projects_Index++)
            {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject jsonObjectProjects = jsonArray_ProjectsList.getJSONObject(projects_Index);
                projectDetail.setProjectID(jsonObjectProjects.getString("Key"));
                projectDetail.setProjectName(jsonObjectProjects.getString("Value"));
                arrayListProjectsList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(arrayListProjectsList);



            JSONArray jsonArray_FunctionsList = jsonObject.getJSONArray("Projects");
            ArrayList<DepartmentModel> arrayListFunctionsList = new ArrayList<>();
            for(int projects_Index = 0; projects_Index < jsonArray_FunctionsList.length(); projects_Index++)
            {
                DepartmentModel functionsList = new DepartmentModel();
                JSONObject jsonObjectFunctions = jsonArray_FunctionsList.getJSONObject(projects_Index);
                functionsList.setDepartmentID(jsonObjectFunctions.getString("Key"));
                functionsList.setDepartmentName(jsonObjectFunctions.getString("Value"));
                arrayListFunctionsList.add(functionsList);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(arrayListFunctionsList);


            actionRequestDetails_model.setSelectRegions(jsonObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject.getString("SelectFunctions"));
            // Dates and times are kept as the raw strings sent by the server. Nothing here parses
            // or reformats them.
            actionRequestDetails_model.setStartDate(jsonObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));

            JSONArray jsonArray_userGroups = jsonObject.getJSONArray("RequestType");
            ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_userGroups.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_userGroups.getJSONObject(region_Index);
                // Key arrives as a string and goes through Integer.parseInt. A non-numeric key
                // throws NumberFormatException, which the JSONException catch below does not
                // handle.
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                userGroupsArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRequestType_UserGroups(userGroupsArrayList);





            JSONArray jsonArray_RequestTypeRole = jsonObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> arrayList_RequestTypeRole = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestTypeRole.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestTypeRole.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestTypeRole.add(regionDetail);
            }
            actionRequestDetails_model.setRequestType_UserGroups(arrayList_RequestTypeRole);



            JSONArray jsonArray_RequestSubType = jsonObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> arrayList_RequestSubType = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestSubType.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestSubType.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestSubType.add(regionDetail);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(arrayList_RequestSubType);



            JSONArray jsonArray_RequestCategory = jsonObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> arrayList_RequestCategory = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestCategory.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestCategory.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestCategory.add(regionDetail);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(arrayList_RequestCategory);



            actionRequestDetails_model.setCategoryName(jsonObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject.getString("RequestLocation"));


            JSONArray jsonArray_Presided = jsonObject.getJSONArray("Presided");
            ArrayList<UserGroups> userGroupsArrayList_Presided = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_Presided.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_Presided.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                userGroupsArrayList_Presided.add(regionDetail);
            }
            actionRequestDetails_model.setPresided_UserGroups(userGroupsArrayList_Presided);


            // org.json's getBoolean accepts a JSON boolean or the strings "true"/"false" in any
            // case. Any other value throws.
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

            // The same key is stored twice, once as the raw string and once as a boolean. A value
            // that is not boolean-like fails on the second read.
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject.getString("IsEditAccessAvailable"));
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

            // getInt also accepts a numeric string, for example "42" gives 42. A fractional number
            // is truncated toward zero.
            actionRequestDetails_model.setRequestedById(jsonObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject.getString("LoggedInUserID"));

            // Get Stake Holder Details
            JSONArray jsonArray_StakeHolderDetails = new JSONArray();
            ArrayList<StakeholderDetails> stakeHolderDetailsList = new ArrayList<>();
            // The initial empty array is always replaced here, so a missing "StakeholderDetails"
            // key throws rather than giving an empty list.
            if (isGetDocumentApiresponse) jsonArray_StakeHolderDetails = jsonObjectMAin.getJSONArray("StakeholderDetails");
            else jsonArray_StakeHolderDetails = jsonObjectResponse.getJSONArray("StakeholderDetails");

            for(int stakeHolder_Iterator = 0; stakeHolder_Iterator < jsonArray_StakeHolderDetails.length(); stakeHolder_Iterator++)
            {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject jsonObjectStakeHolderDetails = jsonArray_StakeHolderDetails.getJSONObject(stakeHolder_Iterator);
                stakeholderDetails.setStakeholderId(jsonObjectStakeHolderDetails.getInt("StakeholderId"));
                stakeholderDetails.setSPCPLEmployee(jsonObjectStakeHolderDetails.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(jsonObjectStakeHolderDetails.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(jsonObjectStakeHolderDetails.getString("UserTitle"));
                stakeholderDetails.setUserId(jsonObjectStakeHolderDetails.getString("UserId"));
                stakeholderDetails.setEmailId(jsonObjectStakeHolderDetails.getString("EmailId"));
                stakeholderDetails.setPreside(jsonObjectStakeHolderDetails.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(jsonObjectStakeHolderDetails.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(jsonObjectStakeHolderDetails.getString("Title"));
                stakeholderDetails.setRole(jsonObjectStakeHolderDetails.getInt("Role"));
                stakeholderDetails.setRoleName(jsonObjectStakeHolderDetails.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(jsonObjectStakeHolderDetails.getBoolean("IsDefualtcreator"));

                stakeholderDetails.setActionRequestId(jsonObjectStakeHolderDetails.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(jsonObjectStakeHolderDetails.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(jsonObjectStakeHolderDetails.getString("StakeholderList"));


                // Overrides the presidedBy value read above with the stakeholder's display name.
                // If several stakeholders have IsPreside set, the last one in the array wins.
                if (stakeholderDetails.isPreside())
                {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }


                // Runs after the server's IsMeetingCreator and IsEditAccessAvailable values have
                // been stored, so a match overwrites them. It only ever raises access to true. A
                // non-matching stakeholder never lowers it, so one matching entry anywhere in the
                // list is enough. The match needs both the creator role name and the logged-in
                // user's id.
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole) && stakeholderDetails.getUserId().equals(Constants.USER_ID))
                {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }



                stakeHolderDetailsList.add(stakeholderDetails);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeHolderDetailsList);

            // Get Agenda Details
            JSONArray jsonArray_AgendaDetails = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            // As with the stakeholders, the placeholder array is always replaced. A missing
            // "AgendaDetailsList" key throws.
            if (isGetDocumentApiresponse) jsonArray_AgendaDetails = jsonObjectMAin.getJSONArray("AgendaDetailsList");
            else jsonArray_AgendaDetails = jsonObjectResponse.getJSONArray("AgendaDetailsList");

            for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_AgendaDetails.length(); agenda_Iterator++)
            {
                Agenda agenda = new Agenda();
                JSONObject jsonObjectAgendaDetails = jsonArray_AgendaDetails.getJSONObject(agenda_Iterator);

                agenda.setActionRequestId(jsonObjectAgendaDetails.getInt("ActionRequestId"));
                agenda.setAgendaId(jsonObjectAgendaDetails.getInt("AgendaId"));
                agenda.setAgenda(jsonObjectAgendaDetails.getString("Agenda"));
                // The agenda's user id comes from the entry's LoggedInUserID field. There is no
                // separate owner field in this payload.
                agenda.setUserId(jsonObjectAgendaDetails.getInt("LoggedInUserID"));
                agendaArrayList.add(agenda);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);

            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            // The same "Presided" array is read a second time into Presided objects. Here Key and
            // SortSequence are read with getInt, which also accepts numeric strings.
            JSONArray jsonArray_PresidedDetails = jsonObject.getJSONArray("Presided");
            for(int presided_Count = 0; presided_Count < jsonArray_PresidedDetails.length(); presided_Count++)
            {

                Presided presided = new Presided();
                JSONObject jsonObjectPresided = jsonArray_PresidedDetails.getJSONObject(presided_Count);

                presided.setKey(jsonObjectPresided.getInt("Key"));
                presided.setValue(jsonObjectPresided.getString("Value"));
                presided.setFilterId(jsonObjectPresided.getString("FilterId"));
                presided.setSortSequence(jsonObjectPresided.getInt("SortSequence"));
                presidedArrayList.add(presided);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            // Get Meeting Attachments List
            JSONArray jsonArray_MeetingAttachmentList = new JSONArray();
            ArrayList<MeetingAttachmentModel> attachmentModelArrayList = new ArrayList<>();
            if (isGetDocumentApiresponse)
            {
                // Each attachment entry keeps AttachmentId on the outer object. The file name,
                // path, description, extension, active flag and section sit in the nested
                // "AttachmentDto" object, and that object must be present.
                jsonArray_MeetingAttachmentList = jsonObjectMAin.getJSONArray("ReferenceAttachmentDetails");
                for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_MeetingAttachmentList.length(); agenda_Iterator++)
                {
                    JSONObject jsonObjectDataSourceDetails = jsonArray_MeetingAttachmentList.getJSONObject(agenda_Iterator);
                    JSONObject jsonObjectAttachment = jsonObjectDataSourceDetails.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObjectDataSourceDetails.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObjectAttachment.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObjectAttachment.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObjectAttachment.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObjectAttachment.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObjectAttachment.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObjectAttachment.getString("Section"));
                    attachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            }
            else
            {
                jsonArray_MeetingAttachmentList = jsonObjectResponse.getJSONArray("ReferenceAttachmentDetails");
                for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_MeetingAttachmentList.length(); agenda_Iterator++)
                {
                    JSONObject jsonObjectDataSourceDetails = jsonArray_MeetingAttachmentList.getJSONObject(agenda_Iterator);
                    JSONObject jsonObjectAttachment = jsonObjectDataSourceDetails.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObjectDataSourceDetails.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObjectAttachment.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObjectAttachment.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObjectAttachment.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObjectAttachment.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObjectAttachment.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObjectAttachment.getString("Section"));
                    attachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            }

            actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            JSONObject jsonObjectMeetingIssue = null;
            if (isGetDocumentApiresponse)
            {
                // The meeting-issue block must exist in either shape. Only IsInpectionAddAccess is
                // taken from it.
                jsonObjectMeetingIssue = jsonObjectMAin.getJSONObject("SearchMeetingIssueModel");
            } else
                jsonObjectMeetingIssue = jsonObjectResponse.getJSONObject("SearchMeetingIssueModel");


            actionRequestDetails_model.setInpectionAddAccess(jsonObjectMeetingIssue.getBoolean("IsInpectionAddAccess"));
            // Three launch modes, checked in this order: individual observation, best practice,
            // then the default HSE/quality view. Each one sets Constants.FromCommonSearch and
            // Constants.NoActionFlag to true before starting ActionInspection.
            if(IS_INVIDVIDUAL)
            {
                // Only this branch hides the loader here. The other two branches start the
                // activity without calling hideSpaceLoader.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // These process-wide static flags are set before startActivity, so they already
                // hold these values when ActionInspection starts. The other two branches leave
                // addIssue, isReferencePointClickable and isClickFromInPO unchanged from whatever
                // earlier code set.
                Constants.addIssue = false;
                Constants.isReferencePointClickable = false;
                Constants.isClickFromInPO = false;
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                // ViewOnly comes from the static CheckBoxAvailability.flag as it stands at launch
                // time, not from anything in this response.
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                isbtnclickable.putBoolean("isIndepndentPointObservation",true);
                // The options go inside a nested Bundle under the "HSE_Q_Module" extra, not as
                // top-level intent extras. A receiver has to read that bundle first.
                intent.putExtra("HSE_Q_Module",isbtnclickable);
                startActivity(intent);
            }
            else if (IS_BESTPRACTICE)
            {
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                // Best-practice mode sets both isHSEQualityBPSOSRNC and isBestPractic to true. The
                // default branch below differs only in passing isBestPractic as false.
                isbtnclickable.putBoolean("isHSEQualityBPSOSRNC", true);
                isbtnclickable.putBoolean("isBestPractic",true);
                intent.putExtra("HSE_Q_Module", isbtnclickable);
                startActivity(intent);
            }
            else
            {
                Constants.NoActionFlag = true;
                Constants.FromCommonSearch = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                isbtnclickable.putBoolean("isHSEQualityBPSOSRNC", true);
                isbtnclickable.putBoolean("isBestPractic",false);
                intent.putExtra("HSE_Q_Module", isbtnclickable);
                startActivity(intent);
            }
        }
        catch (JSONException e)
        {
            // Wraps the checked exception so parser can be called without a throws clause. The
            // meeting screen is never started when this happens.
            throw new RuntimeException(e);
        }
    }
}
