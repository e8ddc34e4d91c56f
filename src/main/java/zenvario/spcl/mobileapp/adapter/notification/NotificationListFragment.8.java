package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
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
 * Serves as the callback target for the notification list adapters and for the loading, search and
 * view interfaces listed here. Meeting responses are turned into the shared request model by
 * parser.
 */
public class NotificationListFragment extends Fragment implements
        NotificationInterface, OnRecylerViewClickable, Notification_page_sync,
        PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener,
        PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue,
        Closure_Remark_Interface, OnViewedQualityObservation,
        SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification,
        Observer, MeetingDetails_Interface {
    /**
     * Dereferenced in parser without a null check, so it must be assigned before a response is
     * parsed.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Public and static, so the marker set before launching the inspection screen outlives this
     * fragment instance.
     */
    public static String updateissuemainfragment;
    /**
     * Shared request model that parser fills in place. It must be non-null before parser runs.
     * Each call overwrites the fields and lists it sets.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Decides only the isBestPractic extra passed to the inspection screen.
     */
    private boolean IS_BESTPRACTICE;


    /*
     * Reads a meeting request response into the shared request model, fills its
     * lists, and then opens the inspection screen. When isData is set, the
     * details sit under the "Data" object.
     */
    private void parser(String json, boolean isData) {
        try {
            JSONObject jObj = new JSONObject(json);
            JSONObject jObjData = null;
            JSONObject mainObject;
            // With isData set, a response without a "Data" object throws here. Without it,
            // ActionRequestDetails must sit at the top level.
            if (isData) {
                jObjData = jObj.getJSONObject("Data");
                mainObject = jObjData.getJSONObject("ActionRequestDetails");
            } else {
                jObj = new JSONObject(json);
                mainObject = jObj.getJSONObject("ActionRequestDetails");
            }

            System.out.println("Meeting JSON RESPONSE: " + mainObject.toString());
            // Both under-Data flags start false on every parse because only the creator check in
            // the stakeholder loop sets them true. Without this reset, a value left on the shared
            // model by an earlier meeting would carry over.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            actionRequestDetails_model.setActionRequestId(mainObject.getString("ActionRequestId"));
            // The meeting id goes into a static field, so it outlives this fragment. It stays set
            // even if a later field fails to parse and the method throws.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();

            // The id arrays are kept as their JSON text rather than as lists; for example, ids 3
            // and 7 are stored as "[3,7]".
            JSONArray RegionIdJsonArray = mainObject.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(RegionIdJsonArray.toString());

            actionRequestDetails_model.setRegionName(mainObject.getString("RegionName"));

            JSONArray VerticalIdJsonArray = mainObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(VerticalIdJsonArray.toString());

            actionRequestDetails_model.setVerticalName(mainObject.getString("VerticalName"));

            JSONArray ProjectIdJsonArray = mainObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(ProjectIdJsonArray.toString());

            actionRequestDetails_model.setProjectName(mainObject.getString("ProjectName"));

            JSONArray FunctionIdJsonArray = mainObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(FunctionIdJsonArray.toString());

            actionRequestDetails_model.setFunctionName(mainObject.getString("FunctionName"));

            actionRequestDetails_model.setFunctionNames(mainObject.getString("FunctionNames"));

            actionRequestDetails_model.setSelectedRequestTypeId(mainObject.getString("SelectedRequestTypeId"));

            actionRequestDetails_model.setSelectedRequestTypeRole(mainObject.getString("SelectedRequestTypeRole"));

            actionRequestDetails_model.setSelectedRequestSubTypeId(mainObject.getString("SelectedRequestSubTypeId"));

            actionRequestDetails_model.setSelectedRequestCategoryId(mainObject.getString("SelectedRequestCategoryId"));

            actionRequestDetails_model.setPresidedBy(mainObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(mainObject.getString("presidedBy"));


            JSONArray VerticalArrayArray = mainObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
            // Each entry is a Key/Value pair mapped to id and name. An empty array still yields an
            // empty list, which replaces any list from a previous parse.
            for (int i = 0; i < VerticalArrayArray.length(); i++) {
                JSONObject verticalDetailObject = (JSONObject) VerticalArrayArray.getJSONObject(i);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(verticalDetailObject.getString("Key"));
                verticalDetails.setVerticalName(verticalDetailObject.getString("Value"));
                verticalDetailsArrayList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);


            JSONArray RegionsArrayArray = mainObject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int i = 0; i < RegionsArrayArray.length(); i++) {
                JSONObject verticalDetailObject = (JSONObject) RegionsArrayArray.getJSONObject(i);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(verticalDetailObject.getString("Key"));
                regionDetail.setRegionName(verticalDetailObject.getString("Value"));
                regionDetailArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);


            JSONArray ProjectsArrayArray = mainObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
            for (int i = 0; i < ProjectsArrayArray.length(); i++) {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject verticalDetailObject = (JSONObject) ProjectsArrayArray.getJSONObject(i);
                projectDetail.setProjectID(verticalDetailObject.getString("Key"));
                projectDetail.setProjectName(verticalDetailObject.getString("Value"));
                projectDetailArrayList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);


            JSONArray DepartmentArrayArray = mainObject.getJSONArray("Projects");
            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
            for (int i = 0; i < DepartmentArrayArray.length(); i++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject verticalDetailObject = (JSONObject) DepartmentArrayArray.getJSONObject(i);
                departmentModel.setDepartmentID(verticalDetailObject.getString("Key"));
                departmentModel.setDepartmentName(verticalDetailObject.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);


            actionRequestDetails_model.setSelectRegions(mainObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(mainObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(mainObject.getString("SelectFunctions"));

            actionRequestDetails_model.setStartDate(mainObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(mainObject.getString("StartTime"));

            actionRequestDetails_model.setEndDate(mainObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(mainObject.getString("EndTime"));

            actionRequestDetails_model.setTopic(mainObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(mainObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(mainObject.getString("RequestDescription"));

            JSONArray RequestTypeArray = mainObject.getJSONArray("RequestType");
            ArrayList<UserGroups> UserGroups = new ArrayList<>();
            for (int i = 0; i < RequestTypeArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestTypeArray.getJSONObject(i);
                // Key arrives as text and is parsed to an int, so 5 or "5" both give 5. A
                // non-integer value throws NumberFormatException, which the JSONException catch
                // below does not cover.
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                UserGroups.add(user);
            }
            actionRequestDetails_model.setRequestType_UserGroups(UserGroups);

            JSONArray RequestTypeRoleArray = mainObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> RequestTypeRole = new ArrayList<>();
            for (int i = 0; i < RequestTypeRoleArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestTypeRoleArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                // SortSequence is parsed to an int as well, so it must hold whole-number text.
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestTypeRole.add(user);
            }
            actionRequestDetails_model.setRequestType_UserGroups(RequestTypeRole);

            JSONArray RequestSubTypeArray = mainObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> RequestSubType = new ArrayList<>();
            for (int i = 0; i < RequestSubTypeArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestSubTypeArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestSubType.add(user);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(RequestSubType);

            JSONArray RequestCategoryArray = mainObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> RequestCategory = new ArrayList<>();
            for (int i = 0; i < RequestCategoryArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestCategoryArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestCategory.add(user);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(RequestCategory);

            actionRequestDetails_model.setCategoryName(mainObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(mainObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(mainObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(mainObject.getString("SubTypeName"));

            actionRequestDetails_model.setPresidedByName(mainObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(mainObject.getString("PresidedByEmpId"));

            actionRequestDetails_model.setRequestLocation(mainObject.getString("RequestLocation"));

            JSONArray PresidedArray = mainObject.getJSONArray("Presided");
            ArrayList<UserGroups> Presided = new ArrayList<>();
            for (int i = 0; i < PresidedArray.length(); i++) {
                UserGroups Presided_obje = new UserGroups();
                JSONObject object = (JSONObject) PresidedArray.getJSONObject(i);
                Presided_obje.setKey(Integer.parseInt(object.getString("Key")));
                Presided_obje.setValue(object.getString("Value"));
                Presided_obje.setFilterId(object.getString("FilterId"));
                Presided_obje.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                Presided_obje.setValueConstant(object.getString("ValueConstant"));
                Presided.add(Presided_obje);
            }
            actionRequestDetails_model.setPresided_UserGroups(Presided);

            actionRequestDetails_model.setActive(mainObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(mainObject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(mainObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(mainObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(mainObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(mainObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(mainObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(mainObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(mainObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(mainObject.getString("StartedDate"));

            actionRequestDetails_model.setMeetingActualStartDate(mainObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(mainObject.getString("ClosedDate"));

            actionRequestDetails_model.setOpeningNote(mainObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(mainObject.getString("ConcludedNote"));

            actionRequestDetails_model.setMeetingNumber(mainObject.getString("MeetingNumber"));

            // IsEditAccessAvailable is stored both as text and as a boolean. The creator check
            // further down may set the boolean to true regardless of the server value.
            actionRequestDetails_model.setIsEditAccessAvailable(mainObject.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(mainObject.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(mainObject.getString("IsEditAccessAvailableMember"));


            actionRequestDetails_model.setActualStartDateTime(mainObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(mainObject.getString("ActualEndDateTime"));

            actionRequestDetails_model.setRequestDateTime(mainObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(mainObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(mainObject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(mainObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(mainObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(mainObject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(mainObject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(mainObject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(mainObject.getString("CloseDateTime"));
            // RequestedById must be numeric; getInt throws otherwise.
            actionRequestDetails_model.setRequestedById(mainObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(mainObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(mainObject.getString("IsMeetingCreator"));

            actionRequestDetails_model.setActualEndDate(mainObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(mainObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(mainObject.getString("LoggedInUserID"));

            // This empty array is replaced in both branches below. It only gives the variable a
            // value before the branch.
            JSONArray StakeholderDetailsArray = new JSONArray();
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();


            // StakeholderDetails, AgendaDetailsList, ReferenceAttachmentDetails and
            // SearchMeetingIssueModel sit beside ActionRequestDetails in the wrapper, not inside
            // it. So they are read from jObjData or jObj, while Presided comes from mainObject.
            if (isData) {
                StakeholderDetailsArray = jObjData.getJSONArray("StakeholderDetails");
            } else {
                StakeholderDetailsArray = jObj.getJSONArray("StakeholderDetails");
            }

            for (int i = 0; i < StakeholderDetailsArray.length(); i++) {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject object = (JSONObject) StakeholderDetailsArray.getJSONObject(i);
                // StakeholderId, Role, ActionRequestId and LoggedInUserID must be numeric. The
                // Is... fields must be booleans, or getInt and getBoolean throw.
                stakeholderDetails.setStakeholderId(object.getInt("StakeholderId"));
                stakeholderDetails.setSPCPLEmployee(object.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(object.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(object.getString("UserTitle"));
                stakeholderDetails.setUserId(object.getString("UserId"));
                stakeholderDetails.setEmailId(object.getString("EmailId"));
                stakeholderDetails.setPreside(object.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(object.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(object.getString("Title"));
                stakeholderDetails.setRole(object.getInt("Role"));
                stakeholderDetails.setRoleName(object.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(object.getBoolean("IsDefualtcreator"));
                stakeholderDetails.setActionRequestId(object.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(object.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(object.getString("StakeholderList"));


                // The presiding stakeholder's name replaces the presidedBy value read from the
                // details object. If several stakeholders preside, the last one in the array wins.
                // If none does, the server value stays.
                if (stakeholderDetails.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }

                // the logged-in user who created the meeting gets edit access
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole)&& stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }
                stakeholderDetailsArrayList.add(stakeholderDetails);
            }

            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);


            JSONArray AgendaArrayArray = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            if (isData) {
                AgendaArrayArray = jObjData.getJSONArray("AgendaDetailsList");
            } else {
                AgendaArrayArray = jObj.getJSONArray("AgendaDetailsList");
            }

            // The agenda's user id is taken from LoggedInUserID, not from a separate user field.
            for (int i = 0; i < AgendaArrayArray.length(); i++) {
                Agenda Agenda_Obje = new Agenda();
                JSONObject object = (JSONObject) AgendaArrayArray.getJSONObject(i);

                Agenda_Obje.setActionRequestId(object.getInt("ActionRequestId"));
                Agenda_Obje.setAgendaId(object.getInt("AgendaId"));
                Agenda_Obje.setAgenda(object.getString("Agenda"));
                Agenda_Obje.setUserId(object.getInt("LoggedInUserID"));
                agendaArrayList.add(Agenda_Obje);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);


            // Reads the same Presided array as the UserGroups list above into Presided objects.
            // ValueConstant is not read here.
            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            JSONArray PresidedArrayJsonArray_WithData = mainObject.getJSONArray("Presided");

            for (int i = 0; i < PresidedArrayJsonArray_WithData.length(); i++) {
                Presided presided = new Presided();
                JSONObject object = (JSONObject) PresidedArrayJsonArray_WithData.getJSONObject(i);
                presided.setKey(object.getInt("Key"));
                presided.setValue(object.getString("Value"));
                presided.setFilterId(object.getString("FilterId"));
                presided.setSortSequence(object.getInt("SortSequence"));
                presidedArrayList.add(presided);
            }

            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            ArrayList<MeetingAttachmentModel> attachmentKeyValueModelsArrayList = new ArrayList<>();
            JSONArray ReferenceAttachmentDetailsJsonArray = new JSONArray();

            if (isData) {
                ReferenceAttachmentDetailsJsonArray = jObjData.getJSONArray("ReferenceAttachmentDetails");
                // AttachmentId is read from the outer entry; every other attachment field comes
                // from its nested AttachmentDto. An entry without AttachmentDto throws.
                for (int i = 0; i < ReferenceAttachmentDetailsJsonArray.length(); i++) {

                    JSONObject object = (JSONObject) ReferenceAttachmentDetailsJsonArray.getJSONObject(i);

                    JSONObject object1 = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(object.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(object1.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(object1.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(object1.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(object1.getString("FileExtension"));
                    meetingAttachmentModel.setActive(object1.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(object1.getString("Section"));
                    attachmentKeyValueModelsArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);
            } else {
                ReferenceAttachmentDetailsJsonArray = jObj.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < ReferenceAttachmentDetailsJsonArray.length(); i++) {

                    JSONObject object = (JSONObject) ReferenceAttachmentDetailsJsonArray.getJSONObject(i);

                    JSONObject object1 = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(object.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(object1.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(object1.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(object1.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(object1.getString("FileExtension"));
                    meetingAttachmentModel.setActive(object1.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(object1.getString("Section"));
                    attachmentKeyValueModelsArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);
            }

            actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);


            JSONObject SearchModel;

            if (isData) {
                SearchModel = jObjData.getJSONObject("SearchMeetingIssueModel");
            }else {
                SearchModel = jObj.getJSONObject("SearchMeetingIssueModel");
            }

            // Add-inspection access comes from the search model, not from the details object.
            actionRequestDetails_model.setInpectionAddAccess(SearchModel.getBoolean("IsInpectionAddAccess"));

            // This is reached only after every field above has parsed. Any earlier failure throws
            // before the loader is hidden.
            spcl_universalFunctions.hideSpaceLoader(getContext());

            // Both branches launch the same screen with the same extras except isBestPractic. The
            // static marker and LISTPAGE are set before startActivity, so the launched screen can
            // already see them. ViewOnly copies CheckBoxAvailability.flag as it stands at launch.
            if (IS_BESTPRACTICE) {

                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Constants.LISTPAGE = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("isHSEQualityBPSOSRNC",true);
                bundle.putBoolean("isBestPractic",true);
                intent.putExtra("HSE_Q_Module", bundle);
                startActivity(intent);

            } else {

                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Constants.LISTPAGE = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("isHSEQualityBPSOSRNC",true);
                bundle.putBoolean("isBestPractic",false);
                intent.putExtra("HSE_Q_Module", bundle);
                startActivity(intent);
            }

        } catch (JSONException e) {
            // A missing key, a wrong type or a malformed body is rethrown unchecked. Callers get
            // no checked exception to handle, and the model is left partly filled up to the
            // failing field.
            throw new RuntimeException(e);
        }
    }

}
