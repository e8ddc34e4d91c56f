package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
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
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This RecyclerView adapter also serves as the callback target for the listed interfaces and as a
 * java.util.Observer. The parser below is driven by a meeting response that one of these callbacks
 * delivers.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    /**
     * This is static so that other screens can read it without a reference to the adapter. It
     * holds "Update_Issue_Main_Fragment" once the parser has launched ActionInspection.
     */
    public static String updateissuemainfragment;

    /**
     * Used only to hide the space loader once parsing has succeeded.
     */
    private Context mContext = null;
    /**
     * The activity that starts ActionInspection, so it must be set before the parser runs.
     */
    private AppBaseActivity mActivity;

    /**
     * This decides the isBestPractic extra passed to ActionInspection.
     */
    private boolean IS_BESTPRACTICE;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * This must be non-null before parser is called. Parsing writes into this instance rather than
     * creating a new one, so fields not listed below keep their earlier values.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;

    // Parses the meeting response into the action request model and then opens the inspection screen.
    // When flagkey is set, the meeting details are nested under "Data".
    private void parser(String response, boolean flagkey) {

        // Only JSONException is caught and rethrown unchecked, so a missing key or a value of the
        // wrong type stops parsing at that key and propagates to the caller. The loader hide and
        // the screen launch at the end are then skipped. A NumberFormatException from the
        // Integer.parseInt calls below is not a JSONException and escapes the same way. A null
        // actionRequestDetails_model fails with a NullPointerException at the first setter.
        try {
            JSONObject jb = new JSONObject(response);
            JSONObject MeetingDetailsObject = null;
            JSONObject DataobjectObject = null;
            // With flagkey the response wraps everything in "Data": ActionRequestDetails plus its
            // sibling keys StakeholderDetails, AgendaDetailsList, ReferenceAttachmentDetails and
            // SearchMeetingIssueModel. Without it, all of these sit at the top level.
            // DataobjectObject stays null in that case, so every later read of a sibling branches
            // on flagkey again rather than using DataobjectObject.
            if (flagkey) {
                DataobjectObject = jb.getJSONObject("Data");
                MeetingDetailsObject = DataobjectObject.getJSONObject("ActionRequestDetails");
            } else {
                jb = new JSONObject(response);
                MeetingDetailsObject = jb.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: "+MeetingDetailsObject.toString());
            // Both access flags are cleared before anything else is read, because the model is a
            // field that may still hold values from an earlier meeting. Only the creator match in
            // the stakeholder loop sets them back to true.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            actionRequestDetails_model.setActionRequestId(MeetingDetailsObject.getString("ActionRequestId"));
            // The shared meeting id is published as soon as the id is known. It stays updated even
            // if a later key is missing and parsing throws.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();


            // The id arrays are kept as their compact JSON text rather than as lists. For example,
            // a RegionId of [3, 7] is stored as the string "[3,7]".
            JSONArray RegionID_Array = MeetingDetailsObject.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(RegionID_Array.toString());
            actionRequestDetails_model.setRegionName(MeetingDetailsObject.getString("RegionName"));

            JSONArray VerticalID_Array = MeetingDetailsObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId((VerticalID_Array.toString()));
            actionRequestDetails_model.setVerticalName(MeetingDetailsObject.getString("VerticalName"));

            JSONArray ProjectID_Array = MeetingDetailsObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId((ProjectID_Array.toString()));
            actionRequestDetails_model.setProjectName(MeetingDetailsObject.getString("ProjectName"));


            JSONArray FunctionID_Array = MeetingDetailsObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId((FunctionID_Array.toString()));
            actionRequestDetails_model.setFunctionName(MeetingDetailsObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(MeetingDetailsObject.getString("FunctionNames"));


            actionRequestDetails_model.setSelectedRequestTypeId(MeetingDetailsObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(MeetingDetailsObject.getString("SelectedRequestTypeRole"));

            actionRequestDetails_model.setSelectedRequestSubTypeId(MeetingDetailsObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(MeetingDetailsObject.getString("SelectedRequestCategoryId"));

            actionRequestDetails_model.setPresidedBy(MeetingDetailsObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(MeetingDetailsObject.getString("presidedBy"));


            // Each Key/Value pair becomes one detail object, with Key kept as a string. An empty
            // array yields an empty list, never null.
            ArrayList<VerticalDetails> cls_Vertical_List = new ArrayList<>();
            JSONArray jsonarray_Vertical = MeetingDetailsObject.getJSONArray("Vertical");
            for (int i = 0; i < jsonarray_Vertical.length(); i++) {
                JSONObject obj = jsonarray_Vertical.getJSONObject(i);
                VerticalDetails cls_Vertical_inside = new VerticalDetails();
                cls_Vertical_inside.setVerticalID(obj.getString("Key"));
                cls_Vertical_inside.setVerticalName(obj.getString("Value"));
                cls_Vertical_List.add(cls_Vertical_inside);
            }

            actionRequestDetails_model.setVerticalDetailsArrayList(cls_Vertical_List);

            ArrayList<RegionDetail> cls_Region_List = new ArrayList<>();
            JSONArray jsonArray_Region = MeetingDetailsObject.getJSONArray("Regions");
            for (int j = 0; j < jsonArray_Region.length(); j++) {
                JSONObject obj = jsonArray_Region.getJSONObject(j);
                RegionDetail cls_Region_inside = new RegionDetail();
                cls_Region_inside.setRegionID(obj.getString("Key"));
                cls_Region_inside.setRegionName(obj.getString("Value"));
                cls_Region_List.add(cls_Region_inside);
            }

            actionRequestDetails_model.setRegionDetailArrayList(cls_Region_List);

            ArrayList<ProjectDetail> cls_Project_List = new ArrayList<>();
            JSONArray jsonArray_Project = MeetingDetailsObject.getJSONArray("Projects");
            for (int k = 0; k < jsonArray_Project.length(); k++) {
                ProjectDetail cls_Project_inside = new ProjectDetail();
                JSONObject obj = jsonArray_Project.getJSONObject(k);
                cls_Project_inside.setProjectID(obj.getString("Key"));
                cls_Project_inside.setProjectName(obj.getString("Value"));
                cls_Project_List.add(cls_Project_inside);
            }

            actionRequestDetails_model.setProjectDetailArrayList(cls_Project_List);

            ArrayList<DepartmentModel> cls_Department_List = new ArrayList<>();
            JSONArray jsonArray_Department = MeetingDetailsObject.getJSONArray("Projects");
            for (int l = 0; l < jsonArray_Department.length(); l++) {
                DepartmentModel cls_department_inside = new DepartmentModel();
                JSONObject obj = jsonArray_Department.getJSONObject(l);
                cls_department_inside.setDepartmentID(obj.getString("Key"));
                cls_department_inside.setDepartmentName(obj.getString("Value"));
                cls_Department_List.add(cls_department_inside);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(cls_Department_List);


            actionRequestDetails_model.setSelectRegions(MeetingDetailsObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(MeetingDetailsObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(MeetingDetailsObject.getString("SelectFunctions"));


            actionRequestDetails_model.setStartDate(MeetingDetailsObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(MeetingDetailsObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(MeetingDetailsObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(MeetingDetailsObject.getString("EndTime"));

            actionRequestDetails_model.setTopic(MeetingDetailsObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(MeetingDetailsObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(MeetingDetailsObject.getString("RequestDescription"));

            ArrayList<UserGroups> cls_Request_Type_List = new ArrayList<>();
            JSONArray jsonArray_type_request = MeetingDetailsObject.getJSONArray("RequestType");
            for (int m = 0; m < jsonArray_type_request.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_type_request.getJSONObject(m);

                // Key goes through getString and then Integer.parseInt, so both 5 and "5" become
                // 5. A fractional value such as 5.0 becomes "5.0" and fails to parse. A key
                // outside the int range fails the same way.
                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));

                cls_Request_Type_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestType_UserGroups(cls_Request_Type_List);

            ArrayList<UserGroups> cls_Request_Type_Role_List = new ArrayList<>();
            JSONArray jsonArray_role_request = MeetingDetailsObject.getJSONArray("RequestTypeRole");
            for (int m = 0; m < jsonArray_role_request.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_role_request.getJSONObject(m);

                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));
                cls_Request_SubType_Inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_Request_SubType_Inside.setValueConstant(obj.getString("ValueConstant"));
                cls_Request_Type_Role_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestType_UserGroups(cls_Request_Type_Role_List);



            ArrayList<UserGroups> cls_Request_SubType_List = new ArrayList<>();
            JSONArray jsonArray_sub_type_meeting = MeetingDetailsObject.getJSONArray("RequestSubType");

            for (int m = 0; m < jsonArray_sub_type_meeting.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_sub_type_meeting.getJSONObject(m);

                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));
                cls_Request_SubType_Inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_Request_SubType_Inside.setValueConstant(obj.getString("ValueConstant"));

                cls_Request_SubType_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(cls_Request_SubType_List);



            ArrayList<UserGroups> cl_user_group_request_category_list = new ArrayList<>();
            JSONArray jsonArray_request_category_meeting = MeetingDetailsObject.getJSONArray("RequestCategory");

            for (int m = 0; m < jsonArray_request_category_meeting.length(); m++) {
                UserGroups cls_user_group_inside = new UserGroups();
                JSONObject obj = jsonArray_request_category_meeting.getJSONObject(m);
                cls_user_group_inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_user_group_inside.setValue(obj.getString("Value"));
                cls_user_group_inside.setFilterId(obj.getString("FilterId"));
                cls_user_group_inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_user_group_inside.setValueConstant(obj.getString("ValueConstant"));

                cl_user_group_request_category_list.add(cls_user_group_inside);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(cl_user_group_request_category_list);


            actionRequestDetails_model.setCategoryName(MeetingDetailsObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(MeetingDetailsObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(MeetingDetailsObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(MeetingDetailsObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(MeetingDetailsObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(MeetingDetailsObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(MeetingDetailsObject.getString("RequestLocation"));

            ArrayList<UserGroups> cls_user_group_presided = new ArrayList<>();
            JSONArray jsonArray_Presided = MeetingDetailsObject.getJSONArray("Presided");
            for (int m = 0; m < jsonArray_Presided.length(); m++) {
                UserGroups cls_user_group_inside = new UserGroups();
                JSONObject obj = jsonArray_Presided.getJSONObject(m);
                cls_user_group_inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_user_group_inside.setValue(obj.getString("Value"));
                cls_user_group_inside.setFilterId(obj.getString("FilterId"));
                cls_user_group_inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_user_group_inside.setValueConstant(obj.getString("ValueConstant"));
                cls_user_group_presided.add(cls_user_group_inside);
            }
            actionRequestDetails_model.setPresided_UserGroups(cls_user_group_presided);
            // getBoolean also accepts the strings "true" and "false", ignoring case. Any other
            // value throws.
            actionRequestDetails_model.setActive(MeetingDetailsObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(MeetingDetailsObject.getString("MeetingStatus"));

            actionRequestDetails_model.setVerticalList(MeetingDetailsObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(MeetingDetailsObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(MeetingDetailsObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(MeetingDetailsObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(MeetingDetailsObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(MeetingDetailsObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(MeetingDetailsObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(MeetingDetailsObject.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(MeetingDetailsObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(MeetingDetailsObject.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(MeetingDetailsObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(MeetingDetailsObject.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(MeetingDetailsObject.getString("MeetingNumber"));

            actionRequestDetails_model.setIsEditAccessAvailable((MeetingDetailsObject.getString("IsEditAccessAvailable")));
            // The same key is read twice. The string form accepts any value, but the boolean form
            // throws unless the value is true, false, or one of those two words as a string.
            actionRequestDetails_model.setEditAccessAvailable_access((MeetingDetailsObject.getBoolean("IsEditAccessAvailable")));
            actionRequestDetails_model.setIsEditAccessAvailableMember((MeetingDetailsObject.getString("IsEditAccessAvailableMember")));
            actionRequestDetails_model.setActualStartDateTime(MeetingDetailsObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(MeetingDetailsObject.getString("ActualEndDateTime"));

            actionRequestDetails_model.setRequestDateTime(MeetingDetailsObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(MeetingDetailsObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(MeetingDetailsObject.getString("ScheduleEndDateTime"));

            actionRequestDetails_model.setStartedBy(MeetingDetailsObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(MeetingDetailsObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy((MeetingDetailsObject.getString("RescheduledBy")));
            actionRequestDetails_model.setEndedBy((MeetingDetailsObject.getString("EndedBy")));
            actionRequestDetails_model.setEndDateTime((MeetingDetailsObject.getString("EndDateTime")));
            actionRequestDetails_model.setCloseDateTime((MeetingDetailsObject.getString("CloseDateTime")));
            // RequestedById must be numeric or a numeric string, or getInt throws.
            actionRequestDetails_model.setRequestedById((MeetingDetailsObject.getInt("RequestedById")));

            actionRequestDetails_model.setIsSpaceAdmin((MeetingDetailsObject.getString("IsSpaceAdmin")));
            actionRequestDetails_model.setIsMeetingCreator((MeetingDetailsObject.getString("IsMeetingCreator")));


            actionRequestDetails_model.setActualEndDate(MeetingDetailsObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule((MeetingDetailsObject.getString("IsMeetingReschedule")));
            actionRequestDetails_model.setLoggedInUserID((MeetingDetailsObject.getString("LoggedInUserID")));



            // The empty array is only a starting value; both branches below replace it.
            JSONArray cls_Stakeholder_Details_fields = new JSONArray();
            ArrayList<StakeholderDetails> cls_StakeholderDetails_List = new ArrayList<>();

            if (flagkey) {
                cls_Stakeholder_Details_fields = DataobjectObject.getJSONArray("StakeholderDetails");
            } else {
                cls_Stakeholder_Details_fields = jb.getJSONArray("StakeholderDetails");
            }


            for (int m = 0; m < cls_Stakeholder_Details_fields.length(); m++) {
                StakeholderDetails cls_StakeholderDetails_Inside = new StakeholderDetails();
                JSONObject obj = cls_Stakeholder_Details_fields.getJSONObject(m);
                cls_StakeholderDetails_Inside.setStakeholderId(obj.getInt("StakeholderId"));
                cls_StakeholderDetails_Inside.setSPCPLEmployee(obj.getBoolean("IsSPCPLEmployee"));
                cls_StakeholderDetails_Inside.setStakeholderName(obj.getString("StakeholderName"));
                cls_StakeholderDetails_Inside.setUserTitle(obj.getString("UserTitle"));
                cls_StakeholderDetails_Inside.setUserId(obj.getString("UserId"));
                cls_StakeholderDetails_Inside.setEmailId(obj.getString("EmailId"));
                cls_StakeholderDetails_Inside.setPreside(obj.getBoolean("IsPreside"));
                cls_StakeholderDetails_Inside.setPresentInMeeting(obj.getBoolean("IsPresentInMeeting"));
                cls_StakeholderDetails_Inside.setTitle(obj.getString("Title"));
                cls_StakeholderDetails_Inside.setRole(obj.getInt("Role"));
                cls_StakeholderDetails_Inside.setRoleName(obj.getString("RoleName"));
                cls_StakeholderDetails_Inside.setDefualtcreator(obj.getBoolean("IsDefualtcreator"));
                cls_StakeholderDetails_Inside.setActionRequestId(obj.getInt("ActionRequestId"));
                cls_StakeholderDetails_Inside.setLoggedInUserID(obj.getInt("LoggedInUserID"));
                cls_StakeholderDetails_Inside.setStakeholderList(obj.getString("StakeholderList"));
                // A presiding stakeholder's name replaces the presidedBy value read from the
                // meeting object. If several entries have IsPreside set, the last one in the array
                // wins.
                if (cls_StakeholderDetails_Inside.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(cls_StakeholderDetails_Inside.getStakeholderName());
                }
                // Both the role name and the user id must equal the constants exactly, since
                // equals is case-sensitive. A match forces IsMeetingCreator to "true" and turns on
                // all three edit flags, overriding the values read from IsMeetingCreator and
                // IsEditAccessAvailable above. When there is no match, those server values are
                // kept as they are.
                if (cls_StakeholderDetails_Inside.getRoleName().equals(Constants.CreatorRole)) {
                    if (cls_StakeholderDetails_Inside.getUserId().equals(Constants.USER_ID)) {
                        actionRequestDetails_model.setIsMeetingCreator("true");
                        actionRequestDetails_model.setEditAccessAvailable_access(true);
                        actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                        actionRequestDetails_model.setAccessAvailable_UnderData(true);
                    }
                }
                cls_StakeholderDetails_List.add(cls_StakeholderDetails_Inside);
            }
            actionRequestDetails_model.setStakeholderDetails(cls_StakeholderDetails_List);

            JSONArray cls_AgendaAttachment_Details_fields = new JSONArray();
            ArrayList<Agenda> cls_Agenda_List = new ArrayList<>();

            if (flagkey) {
                cls_AgendaAttachment_Details_fields = DataobjectObject.getJSONArray("AgendaDetailsList");
            } else {
                cls_AgendaAttachment_Details_fields = jb.getJSONArray("AgendaDetailsList");
            }


            for (int m = 0; m < cls_AgendaAttachment_Details_fields.length(); m++) {
                Agenda cls_Agenda_Inside = new Agenda();
                JSONObject obj = cls_AgendaAttachment_Details_fields.getJSONObject(m);
                cls_Agenda_Inside.setActionRequestId((obj.getInt("ActionRequestId")));
                cls_Agenda_Inside.setAgendaId((obj.getInt("AgendaId")));
                cls_Agenda_Inside.setAgenda(obj.getString("Agenda"));
                // The agenda's user id is taken from LoggedInUserID, not from a UserId key.
                cls_Agenda_Inside.setUserId((obj.getInt("LoggedInUserID")));
                cls_Agenda_List.add(cls_Agenda_Inside);
            }
            actionRequestDetails_model.setAgendaArrayList(cls_Agenda_List);



            // The Presided array is read a second time into Presided objects. Here Key and
            // SortSequence use getInt, which accepts numbers or numeric strings, unlike the
            // parseInt path above.
            ArrayList<Presided> cls_Presiding_By_List = new ArrayList<>();
            JSONArray jsonArray_Presiding_By = MeetingDetailsObject.getJSONArray("Presided");
            for (int m = 0; m < jsonArray_Presiding_By.length(); m++) {
                Presided cls_presiding = new Presided();
                JSONObject obj = jsonArray_Presiding_By.getJSONObject(m);
                cls_presiding.setKey(obj.getInt("Key"));
                cls_presiding.setValue(obj.getString("Value"));
                cls_presiding.setFilterId(obj.getString("FilterId"));
                cls_presiding.setSortSequence(obj.getInt("SortSequence"));
                cls_Presiding_By_List.add(cls_presiding);
            }
            actionRequestDetails_model.setPresidedArrayList(cls_Presiding_By_List);


            JSONArray cls_ReferenceAttachment_Details_fields = new JSONArray();
            ArrayList<MeetingAttachmentModel> cls_Attachment_List = new ArrayList<>();

            if (flagkey) {
                cls_ReferenceAttachment_Details_fields = DataobjectObject.getJSONArray("ReferenceAttachmentDetails");

                for (int m = 0; m < cls_ReferenceAttachment_Details_fields.length(); m++) {

                    JSONObject obj = cls_ReferenceAttachment_Details_fields.getJSONObject(m);
                    // The attachment id comes from the outer entry, while every other field comes
                    // from its nested AttachmentDto. An entry without AttachmentDto throws.
                    JSONObject attachment_object = obj.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel cls_AttachmentModel_inside_model = new MeetingAttachmentModel();
                    cls_AttachmentModel_inside_model.setAttachmentId(obj.getInt("AttachmentId"));
                    cls_AttachmentModel_inside_model.setAttachmentFileName(attachment_object.getString("AttachmentFileName"));
                    cls_AttachmentModel_inside_model.setFilePath(attachment_object.getString("FilePath"));
                    cls_AttachmentModel_inside_model.setAttachmentDescription(attachment_object.getString("AttachmentDescription"));
                    cls_AttachmentModel_inside_model.setFileExtension(attachment_object.getString("FileExtension"));
                    cls_AttachmentModel_inside_model.setActive((attachment_object.getBoolean("IsActive")));
                    cls_AttachmentModel_inside_model.setSection(attachment_object.getString("Section"));

                    cls_Attachment_List.add(cls_AttachmentModel_inside_model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);

            } else {
                cls_ReferenceAttachment_Details_fields = jb.getJSONArray("ReferenceAttachmentDetails");

                for (int m = 0; m < cls_ReferenceAttachment_Details_fields.length(); m++) {

                    JSONObject obj = cls_ReferenceAttachment_Details_fields.getJSONObject(m);
                    JSONObject attachment_object = obj.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel cls_AttachmentModel_inside_model = new MeetingAttachmentModel();
                    cls_AttachmentModel_inside_model.setAttachmentId(obj.getInt("AttachmentId"));
                    cls_AttachmentModel_inside_model.setAttachmentFileName(attachment_object.getString("AttachmentFileName"));
                    cls_AttachmentModel_inside_model.setFilePath(attachment_object.getString("FilePath"));
                    cls_AttachmentModel_inside_model.setAttachmentDescription(attachment_object.getString("AttachmentDescription"));
                    cls_AttachmentModel_inside_model.setFileExtension(attachment_object.getString("FileExtension"));
                    cls_AttachmentModel_inside_model.setActive((attachment_object.getBoolean("IsActive")));
                    cls_AttachmentModel_inside_model.setSection(attachment_object.getString("Section"));

                    cls_Attachment_List.add(cls_AttachmentModel_inside_model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);
            }


            actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);


            JSONObject SearchMeetingIssueModel = null;

            if (flagkey) {
                SearchMeetingIssueModel = DataobjectObject.getJSONObject("SearchMeetingIssueModel");
            } else {
                SearchMeetingIssueModel = jb.getJSONObject("SearchMeetingIssueModel");
            }


            // The inspection add permission is read from SearchMeetingIssueModel, which sits
            // beside ActionRequestDetails rather than inside it.
            actionRequestDetails_model.setInpectionAddAccess(SearchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));


            // The loader is hidden only after every key has parsed. Any exception above leaves it
            // showing.
            spcl_universalFunctions.hideSpaceLoader(mContext);
            // Both branches start ActionInspection with the same bundle under "HSE_Q_Module". The
            // only difference is isBestPractic, which mirrors IS_BESTPRACTICE. ViewOnly is
            // whatever CheckBoxAvailability.flag holds at the moment of launch.
            if(IS_BESTPRACTICE) {
                Intent mIntent = new Intent(mActivity, ActionInspection.class);
                // The static marker is set before startActivity so that the launched screen can
                // already read it. It is never cleared here, so it keeps this value after the
                // first launch.
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                mBundle.putBoolean("isHSEQualityBPSOSRNC", true);
                mBundle.putBoolean("isBestPractic", true);
                mIntent.putExtra("HSE_Q_Module", mBundle);
                mActivity.startActivity(mIntent);
            }else{
                Intent mIntent = new Intent(mActivity, ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                mBundle.putBoolean("isHSEQualityBPSOSRNC", true);
                mBundle.putBoolean("isBestPractic", false);
                mIntent.putExtra("HSE_Q_Module", mBundle);
                mActivity.startActivity(mIntent);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
