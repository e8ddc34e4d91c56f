/*
 * Holds one action request or meeting record as a mutable bean: request details, selected regions,
 * verticals, projects and functions, schedule and lifecycle stamps, access flags, and lists of
 * child items. Every method is a direct getter, a direct setter or the toString dump. Data enters
 * through setters, or through the public departmentModelArrayList field, and leaves through
 * getters unchanged, with no validation, conversion or derived value anywhere. The class extends
 * Observable, but none of its setters calls setChanged or notifyObservers, so observers registered
 * on an instance are not told of these writes.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Observable is not Serializable, so default serialization writes only the fields declared here.
 * On reading back, Observable's no-argument constructor runs, so the copy starts with no
 * observers. No serialVersionUID is declared, so the runtime computes one from the class
 * structure; adding, removing or retyping fields or non-private methods changes it, and streams
 * written earlier then fail to read. Every object held in the list fields must itself be
 * Serializable, or writeObject throws NotSerializableException when it reaches it.
 */
public class ActionRequestDetails_Model extends Observable implements Serializable {

    /**
     * Stored exactly as given; nothing here rejects null or blank ids.
     */
    private String ActionRequestId;
    /**
     * Primitive flags like this start false and cannot express an unknown state, unlike the
     * String-typed Is fields further down, which start null.
     */
    private boolean AreCorrectiveActionsImplemented;
    /**
     * Read and written through isFlollowUpVisitRequired and setFlollowUpVisitRequired, which drop
     * the Is prefix but keep the field's spelling.
     */
    private boolean IsFlollowUpVisitRequired;
    private boolean AreImplementedCorrectiveActionsEffective;
    /**
     * The region, vertical, project and function id and name pairs are set one field at a time.
     * Nothing here keeps an id matched to its name or to the entries of the matching detail list.
     */
    private String RegionId;
    private String RegionName;
    private String VerticalId;
    private String VerticalName;
    private String ProjectId;
    private String ProjectName;
    private String FunctionId;
    private String FunctionName;
    /**
     * Separate from FunctionName and from FunctionList; each setter writes only its own field.
     */
    private String FunctionNames;
    /**
     * The selected type, subtype and category ids are independent of the UserGroups lists below;
     * setting one does not check or filter against the others.
     */
    private String SelectedRequestTypeId;
    private String SelectedRequestSubTypeId;
    private String SelectedRequestCategoryId;
    private String presidedBy;
    /**
     * There is no constructor or initializer, so every list field starts null rather than empty.
     * Callers must test for null before iterating or adding.
     */
    private ArrayList<VerticalDetails> verticalDetailsArrayList;
    private ArrayList<RegionDetail> regionDetailArrayList;
    private ArrayList<ProjectDetail> projectDetailArrayList;
    private ArrayList<FunctionDetails> functionDetailsArrayList;

    /**
     * String forms of the region, project and function selections, kept apart from the detail
     * lists above and from the RegionList, ProjectList and FunctionList strings below; none is
     * computed from another.
     */
    private String SelectRegions;
    private String SelectProjects;
    private String SelectFunctions;
    /**
     * Four fields in one declaration. Dates and times are raw Strings with no parsing here, so
     * their format is whatever the caller stores, and any comparison or ordering is up to the
     * reader.
     */
    private String StartDate,StartTime, EndDate,EndTime;
    private String  Topic;
    private String  RequestDescription;
    /**
     * Option lists for type, type role, subtype and category. Each getter returns the stored list
     * itself, so adding to the returned list changes this model.
     */
    private ArrayList<UserGroups> RequestType_UserGroups;
    private ArrayList<UserGroups> RequestTypeRole_UserGroups;
    private ArrayList<UserGroups> RequestSubType_UserGroups;
    private ArrayList<UserGroups> RequestCategory_UserGroups;
    /**
     * Display names kept next to the selected ids above; no lookup ties a name to its id, so
     * updating one leaves the other stale unless the caller sets both.
     */
    private String CategoryName;
    private String TypeName;
    private String TypeRole;
    private String SubTypeName;
    /**
     * PresidedByName and PresidedByEmpId are distinct from the lower-case presidedBy field and
     * from presidedArrayList; no method reconciles them.
     */
    private String PresidedByName;
    private String PresidedByEmpId;
    private String RequestLocation;
    private ArrayList<UserGroups> Presided_UserGroups;
    /**
     * Exposed as isActive and setActive.
     */
    private boolean IsActive;
    /**
     * Free text; this class neither limits it to a fixed set of values nor checks status changes
     * against the date fields.
     */
    private String MeetingStatus;
    /**
     * Despite their names, these four are single Strings, not collections, and are not built from
     * the detail lists.
     */
    private String VerticalList;
    private String RegionList;
    private String ProjectList;
    private String FunctionList;
    private String RequestedBy;
    private String RequestedByEmailId;
    /**
     * Lifecycle stamps are plain Strings set one by one. Nothing here enforces that created comes
     * before started, or that closed and cancelled are mutually exclusive.
     */
    private String createdDate;
    private String StartedDate;
    private String MeetingActualStartDate;
    private String ClosedDate;
    private String CancelDate;
    private String OpeningNote;
    private String ConcludedNote;
    private String MeetingNumber;
    /**
     * Access flags held as Strings and reached through getIsEditAccessAvailable and
     * setIsEditAccessAvailable, with the Is kept in the accessor name. They start null, so a
     * reader has to decide how null compares with any text value.
     */
    private String IsEditAccessAvailable;
    private String IsEditAccessAvailableMember;
    private String ActualStartDateTime;
    private String ActualEndDateTime;
    private String RequestDateTime;
    private String ScheduleStartDateTime;
    private String ScheduleEndDateTime;
    private String StartedBy;
    private String CancelledBy;
    private String RescheduledBy;
    private String EndedBy;
    private String EndDateTime;
    private String CloseDateTime;
    /**
     * The only int field. It defaults to 0 when never set, and toString prints it without quotes.
     */
    private int RequestedById;
    private String IsSpaceAdmin;
    private String IsMeetingCreator;
    private String ActualEndDate;
    private String IsMeetingReschedule;
    private String LoggedInUserID;
    private String SelectedRequestTypeRole;
    private String MeetingId;
    /**
     * IsEditable and IsInpectionAddAccess are primitive booleans, unlike the String access flags
     * above, so moving values between the two groups needs an explicit conversion by the caller.
     */
    private boolean IsEditable;
    private boolean IsInpectionAddAccess;

    /**
     * This accessor pair comes before its field. Java lets members be used before their textual
     * declaration in a class body, so this order has no effect.
     */
    public boolean isEditAccessAvailable_access() {
        return IsEditAccessAvailable_access;
    }

    public void setEditAccessAvailable_access(boolean editAccessAvailable_access) {
        IsEditAccessAvailable_access = editAccessAvailable_access;
    }

    /**
     * Not written by toString, so a logged dump does not show this flag.
     */
    private boolean IsEditAccessAvailable_access;

    /**
     * The two _UnderData flags are independent of each other and of IsEditAccessAvailable_access;
     * setting one does not touch the others.
     */
    public boolean isAccessAvailable_UnderData() {
        return IsAccessAvailable_UnderData;
    }

    public void setAccessAvailable_UnderData(boolean accessAvailable_UnderData) {
        IsAccessAvailable_UnderData = accessAvailable_UnderData;
    }

    public boolean isEditAccessAvailable_UnderData() {
        return IsEditAccessAvailable_UnderData;
    }

    public void setEditAccessAvailable_UnderData(boolean editAccessAvailable_UnderData) {
        IsEditAccessAvailable_UnderData = editAccessAvailable_UnderData;
    }

    /**
     * Both _UnderData flags are also left out of toString.
     */
    private boolean IsAccessAvailable_UnderData;
    private boolean IsEditAccessAvailable_UnderData;

    /**
     * Held as a String, while RequestedById is an int, so comparing these ids needs a conversion
     * by the caller.
     */
    private String ProjectManagerID;
    /**
     * Child collections of the record. All start null, and their setters store the caller's
     * reference without copying.
     */
    private ArrayList<StakeholderDetails> stakeholderDetails;
    private ArrayList<NotesDetail> notesDetailArrayList;
    private ArrayList<Presided> presidedArrayList;
    private ArrayList<Agenda> agendaArrayList;
    private ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList;
    /**
     * Public, unlike every other field, so it can be read or replaced directly, bypassing
     * getDepartmentModelArrayList and setDepartmentModelArrayList.
     */
    public ArrayList<DepartmentModel> departmentModelArrayList;

    /**
     * IsInpectionAddAccess, IsEditAccessAvailable_access and both _UnderData flags are not in the
     * output. Any new field must be added to the concatenation by hand to appear.
     */
    @Override
    public String toString() {
        // Builds one string by concatenation, in declaration order. String values are wrapped in
        // single quotes, so a null Topic prints as Topic='null' and cannot be told apart from the
        // text null. Booleans, the int and lists print without quotes. Lists go through
        // ArrayList.toString, which calls each element's own toString, so the output grows with
        // list size. Example: with ActionRequestId set to "A7" and nothing else set, the result
        // begins ActionRequestId='A7', AreCorrectiveActionsImplemented=false, RegionId='null'.
        return "ActionRequestDetails_Model{" +
                "ActionRequestId='" + ActionRequestId + '\'' +
                ", AreCorrectiveActionsImplemented=" + AreCorrectiveActionsImplemented +
                ", IsFlollowUpVisitRequired=" + IsFlollowUpVisitRequired +
                ", AreImplementedCorrectiveActionsEffective=" + AreImplementedCorrectiveActionsEffective +
                ", RegionId='" + RegionId + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", VerticalId='" + VerticalId + '\'' +
                ", VerticalName='" + VerticalName + '\'' +
                ", ProjectId='" + ProjectId + '\'' +
                ", ProjectName='" + ProjectName + '\'' +
                ", FunctionId='" + FunctionId + '\'' +
                ", FunctionName='" + FunctionName + '\'' +
                ", FunctionNames='" + FunctionNames + '\'' +
                ", SelectedRequestTypeId='" + SelectedRequestTypeId + '\'' +
                ", SelectedRequestSubTypeId='" + SelectedRequestSubTypeId + '\'' +
                ", SelectedRequestCategoryId='" + SelectedRequestCategoryId + '\'' +
                ", presidedBy='" + presidedBy + '\'' +
                ", verticalDetailsArrayList=" + verticalDetailsArrayList +
                ", regionDetailArrayList=" + regionDetailArrayList +
                ", projectDetailArrayList=" + projectDetailArrayList +
                ", functionDetailsArrayList=" + functionDetailsArrayList +
                ", SelectRegions='" + SelectRegions + '\'' +
                ", SelectProjects='" + SelectProjects + '\'' +
                ", SelectFunctions='" + SelectFunctions + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Topic='" + Topic + '\'' +
                ", RequestDescription='" + RequestDescription + '\'' +
                ", RequestType_UserGroups=" + RequestType_UserGroups +
                ", RequestTypeRole_UserGroups=" + RequestTypeRole_UserGroups +
                ", RequestSubType_UserGroups=" + RequestSubType_UserGroups +
                ", RequestCategory_UserGroups=" + RequestCategory_UserGroups +
                ", CategoryName='" + CategoryName + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", TypeRole='" + TypeRole + '\'' +
                ", SubTypeName='" + SubTypeName + '\'' +
                ", PresidedByName='" + PresidedByName + '\'' +
                ", PresidedByEmpId='" + PresidedByEmpId + '\'' +
                ", RequestLocation='" + RequestLocation + '\'' +
                ", Presided_UserGroups=" + Presided_UserGroups +
                ", IsActive=" + IsActive +
                ", MeetingStatus='" + MeetingStatus + '\'' +
                ", VerticalList='" + VerticalList + '\'' +
                ", RegionList='" + RegionList + '\'' +
                ", ProjectList='" + ProjectList + '\'' +
                ", FunctionList='" + FunctionList + '\'' +
                ", RequestedBy='" + RequestedBy + '\'' +
                ", RequestedByEmailId='" + RequestedByEmailId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", StartedDate='" + StartedDate + '\'' +
                ", MeetingActualStartDate='" + MeetingActualStartDate + '\'' +
                ", ClosedDate='" + ClosedDate + '\'' +
                ", CancelDate='" + CancelDate + '\'' +
                ", OpeningNote='" + OpeningNote + '\'' +
                ", ConcludedNote='" + ConcludedNote + '\'' +
                ", MeetingNumber='" + MeetingNumber + '\'' +
                ", IsEditAccessAvailable='" + IsEditAccessAvailable + '\'' +
                ", IsEditAccessAvailableMember='" + IsEditAccessAvailableMember + '\'' +
                ", ActualStartDateTime='" + ActualStartDateTime + '\'' +
                ", ActualEndDateTime='" + ActualEndDateTime + '\'' +
                ", RequestDateTime='" + RequestDateTime + '\'' +
                ", ScheduleStartDateTime='" + ScheduleStartDateTime + '\'' +
                ", ScheduleEndDateTime='" + ScheduleEndDateTime + '\'' +
                ", StartedBy='" + StartedBy + '\'' +
                ", CancelledBy='" + CancelledBy + '\'' +
                ", RescheduledBy='" + RescheduledBy + '\'' +
                ", EndedBy='" + EndedBy + '\'' +
                ", EndDateTime='" + EndDateTime + '\'' +
                ", CloseDateTime='" + CloseDateTime + '\'' +
                ", RequestedById=" + RequestedById +
                ", IsSpaceAdmin='" + IsSpaceAdmin + '\'' +
                ", IsMeetingCreator='" + IsMeetingCreator + '\'' +
                ", ActualEndDate='" + ActualEndDate + '\'' +
                ", IsMeetingReschedule='" + IsMeetingReschedule + '\'' +
                ", LoggedInUserID='" + LoggedInUserID + '\'' +
                ", SelectedRequestTypeRole='" + SelectedRequestTypeRole + '\'' +
                ", MeetingId='" + MeetingId + '\'' +
                ", IsEditable=" + IsEditable +
                ", ProjectManagerID='" + ProjectManagerID + '\'' +
                ", stakeholderDetails=" + stakeholderDetails +
                ", notesDetailArrayList=" + notesDetailArrayList +
                ", presidedArrayList=" + presidedArrayList +
                ", agendaArrayList=" + agendaArrayList +
                ", meetingAttachmentModelArrayList=" + meetingAttachmentModelArrayList +
                ", departmentModelArrayList=" + departmentModelArrayList +
                '}';
    }

    /**
     * The getter and setter keep the field's spelling minus the Is prefix.
     */
    public boolean isInpectionAddAccess() {
        return IsInpectionAddAccess;
    }

    public void setInpectionAddAccess(boolean inpectionAddAccess) {
        IsInpectionAddAccess = inpectionAddAccess;
    }

    /**
     * Returns null until setProjectManagerID is called.
     */
    public String getProjectManagerID() {
        return ProjectManagerID;
    }

    public void setProjectManagerID(String projectManagerID) {
        ProjectManagerID = projectManagerID;
    }

    /**
     * Reads the boolean IsEditable. It is unrelated to the String returned by
     * getIsEditAccessAvailable and to isEditAccessAvailable_access.
     */
    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    /**
     * MeetingId, ActionRequestId and MeetingNumber are three separate fields, each set on its own.
     */
    public String getMeetingId() {
        return MeetingId;
    }

    public void setMeetingId(String meetingId) {
        MeetingId = meetingId;
    }

    /**
     * Returns the stored list reference, possibly null; changes made through it are seen by
     * everything holding this model.
     */
    public ArrayList<Presided> getPresidedArrayList() {
        return presidedArrayList;
    }

    /**
     * Stores the caller's list without copying, so the caller's later changes to it show up here.
     */
    public void setPresidedArrayList(ArrayList<Presided> presidedArrayList) {
        this.presidedArrayList = presidedArrayList;
    }

    public ArrayList<NotesDetail> getNotesDetailArrayList() {
        return notesDetailArrayList;
    }

    /**
     * The notes and attachments accessors are interleaved in the source, but each still reads or
     * writes only its own field.
     */
    public ArrayList<MeetingAttachmentModel> getMeetingAttachmentModelArrayList() {
        return meetingAttachmentModelArrayList;
    }

    public void setMeetingAttachmentModelArrayList(ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList) {
        this.meetingAttachmentModelArrayList = meetingAttachmentModelArrayList;
    }

    public void setNotesDetailArrayList(ArrayList<NotesDetail> notesDetailArrayList) {
        this.notesDetailArrayList = notesDetailArrayList;
    }

    public ArrayList<Agenda> getAgendaArrayList() {
        return agendaArrayList;
    }

    public void setAgendaArrayList(ArrayList<Agenda> agendaArrayList) {
        this.agendaArrayList = agendaArrayList;
    }

    public ArrayList<StakeholderDetails> getStakeholderDetails() {
        return stakeholderDetails;
    }

    public void setStakeholderDetails(ArrayList<StakeholderDetails> stakeholderDetails) {
        this.stakeholderDetails = stakeholderDetails;
    }

    public ArrayList<FunctionDetails> getFunctionDetailsArrayList() {
        return functionDetailsArrayList;
    }

    /**
     * Has the same effect as assigning the public field directly.
     */
    public void setDepartmentModelArrayList(ArrayList<DepartmentModel> departmentModelArrayList) {
        this.departmentModelArrayList = departmentModelArrayList;
    }

    /**
     * Returns whatever was last assigned, by this setter or through the public field.
     */
    public ArrayList<DepartmentModel> getDepartmentModelArrayList() {
        return departmentModelArrayList;
    }

    public void setFunctionDetailsArrayList(ArrayList<FunctionDetails> functionDetailsArrayList) {
        this.functionDetailsArrayList = functionDetailsArrayList;
    }

    /**
     * Independent of TypeRole and of RequestTypeRole_UserGroups; nothing here picks one from the
     * others.
     */
    public String getSelectedRequestTypeRole() {
        return SelectedRequestTypeRole;
    }

    public void setSelectedRequestTypeRole(String selectedRequestTypeRole) {
        SelectedRequestTypeRole = selectedRequestTypeRole;
    }

    public String getActionRequestId() {
        return ActionRequestId;
    }

    public void setActionRequestId(String actionRequestId) {
        ActionRequestId = actionRequestId;
    }

    /**
     * Boolean getters named isAre... keep the whole field name after the is prefix.
     */
    public boolean isAreCorrectiveActionsImplemented() {
        return AreCorrectiveActionsImplemented;
    }

    public void setAreCorrectiveActionsImplemented(boolean areCorrectiveActionsImplemented) {
        AreCorrectiveActionsImplemented = areCorrectiveActionsImplemented;
    }

    public boolean isFlollowUpVisitRequired() {
        return IsFlollowUpVisitRequired;
    }

    public void setFlollowUpVisitRequired(boolean flollowUpVisitRequired) {
        IsFlollowUpVisitRequired = flollowUpVisitRequired;
    }

    public boolean isAreImplementedCorrectiveActionsEffective() {
        return AreImplementedCorrectiveActionsEffective;
    }

    public void setAreImplementedCorrectiveActionsEffective(boolean areImplementedCorrectiveActionsEffective) {
        AreImplementedCorrectiveActionsEffective = areImplementedCorrectiveActionsEffective;
    }

    /**
     * The region, vertical, project and function accessors each touch one field. Changing a region
     * id leaves RegionName and regionDetailArrayList as they were.
     */
    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getVerticalId() {
        return VerticalId;
    }

    public void setVerticalId(String verticalId) {
        VerticalId = verticalId;
    }

    public String getVerticalName() {
        return VerticalName;
    }

    public void setVerticalName(String verticalName) {
        VerticalName = verticalName;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(String functionId) {
        FunctionId = functionId;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    /**
     * Returns FunctionNames, not FunctionName or FunctionList.
     */
    public String getFunctionNames() {
        return FunctionNames;
    }

    public void setFunctionNames(String functionNames) {
        FunctionNames = functionNames;
    }

    public String getSelectedRequestTypeId() {
        return SelectedRequestTypeId;
    }

    public void setSelectedRequestTypeId(String selectedRequestTypeId) {
        SelectedRequestTypeId = selectedRequestTypeId;
    }

    public String getSelectedRequestSubTypeId() {
        return SelectedRequestSubTypeId;
    }

    public void setSelectedRequestSubTypeId(String selectedRequestSubTypeId) {
        SelectedRequestSubTypeId = selectedRequestSubTypeId;
    }

    public String getSelectedRequestCategoryId() {
        return SelectedRequestCategoryId;
    }

    public void setSelectedRequestCategoryId(String selectedRequestCategoryId) {
        SelectedRequestCategoryId = selectedRequestCategoryId;
    }

    /**
     * Returns the lower-case presidedBy field, not PresidedByName or PresidedByEmpId.
     */
    public String getPresidedBy() {
        return presidedBy;
    }

    public void setPresidedBy(String presidedBy) {
        this.presidedBy = presidedBy;
    }

    /**
     * The list getters return null when no setter has been called.
     */
    public ArrayList<VerticalDetails> getVerticalDetailsArrayList() {
        return verticalDetailsArrayList;
    }

    public void setVerticalDetailsArrayList(ArrayList<VerticalDetails> verticalDetailsArrayList) {
        this.verticalDetailsArrayList = verticalDetailsArrayList;
    }

    public ArrayList<RegionDetail> getRegionDetailArrayList() {
        return regionDetailArrayList;
    }

    public void setRegionDetailArrayList(ArrayList<RegionDetail> regionDetailArrayList) {
        this.regionDetailArrayList = regionDetailArrayList;
    }

    public ArrayList<ProjectDetail> getProjectDetailArrayList() {
        return projectDetailArrayList;
    }

    public void setProjectDetailArrayList(ArrayList<ProjectDetail> projectDetailArrayList) {
        this.projectDetailArrayList = projectDetailArrayList;
    }

    /**
     * Returns SelectRegions, which is separate from the value returned by getRegionList.
     */
    public String getSelectRegions() {
        return SelectRegions;
    }

    public void setSelectRegions(String selectRegions) {
        SelectRegions = selectRegions;
    }

    public String getSelectProjects() {
        return SelectProjects;
    }

    public void setSelectProjects(String selectProjects) {
        SelectProjects = selectProjects;
    }

    public String getSelectFunctions() {
        return SelectFunctions;
    }

    public void setSelectFunctions(String selectFunctions) {
        SelectFunctions = selectFunctions;
    }

    /**
     * Date and time getters return the raw Strings. Joining a date with its time is left to the
     * caller, and these setters do not update ScheduleStartDateTime or ScheduleEndDateTime.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Topic and RequestDescription accept any String, including null or empty.
     */
    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public String getRequestDescription() {
        return RequestDescription;
    }

    public void setRequestDescription(String requestDescription) {
        RequestDescription = requestDescription;
    }

    /**
     * Returns the live list, so callers that sort or filter it in place change this model.
     */
    public ArrayList<UserGroups> getRequestType_UserGroups() {
        return RequestType_UserGroups;
    }

    public void setRequestType_UserGroups(ArrayList<UserGroups> requestType_UserGroups) {
        RequestType_UserGroups = requestType_UserGroups;
    }

    public ArrayList<UserGroups> getRequestTypeRole_UserGroups() {
        return RequestTypeRole_UserGroups;
    }

    public void setRequestTypeRole_UserGroups(ArrayList<UserGroups> requestTypeRole_UserGroups) {
        RequestTypeRole_UserGroups = requestTypeRole_UserGroups;
    }

    public ArrayList<UserGroups> getRequestSubType_UserGroups() {
        return RequestSubType_UserGroups;
    }

    public void setRequestSubType_UserGroups(ArrayList<UserGroups> requestSubType_UserGroups) {
        RequestSubType_UserGroups = requestSubType_UserGroups;
    }

    public ArrayList<UserGroups> getRequestCategory_UserGroups() {
        return RequestCategory_UserGroups;
    }

    public void setRequestCategory_UserGroups(ArrayList<UserGroups> requestCategory_UserGroups) {
        RequestCategory_UserGroups = requestCategory_UserGroups;
    }

    /**
     * Name fields are stored as given and are not checked against the selected ids.
     */
    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeRole() {
        return TypeRole;
    }

    public void setTypeRole(String typeRole) {
        TypeRole = typeRole;
    }

    public String getSubTypeName() {
        return SubTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        SubTypeName = subTypeName;
    }

    public String getPresidedByName() {
        return PresidedByName;
    }

    public void setPresidedByName(String presidedByName) {
        PresidedByName = presidedByName;
    }

    public String getPresidedByEmpId() {
        return PresidedByEmpId;
    }

    public void setPresidedByEmpId(String presidedByEmpId) {
        PresidedByEmpId = presidedByEmpId;
    }

    public String getRequestLocation() {
        return RequestLocation;
    }

    public void setRequestLocation(String requestLocation) {
        RequestLocation = requestLocation;
    }

    /**
     * A list of UserGroups, distinct from presidedArrayList, which holds Presided objects.
     */
    public ArrayList<UserGroups> getPresided_UserGroups() {
        return Presided_UserGroups;
    }

    public void setPresided_UserGroups(ArrayList<UserGroups> presided_UserGroups) {
        Presided_UserGroups = presided_UserGroups;
    }

    /**
     * Reads IsActive; the accessor name differs from the field only by the dropped Is.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    /**
     * Returns the status text as stored. Setting it changes no date or actor field.
     */
    public String getMeetingStatus() {
        return MeetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        MeetingStatus = meetingStatus;
    }

    /**
     * Plain Strings, not lists; they are not recomputed when the detail lists change.
     */
    public String getVerticalList() {
        return VerticalList;
    }

    public void setVerticalList(String verticalList) {
        VerticalList = verticalList;
    }

    public String getRegionList() {
        return RegionList;
    }

    public void setRegionList(String regionList) {
        RegionList = regionList;
    }

    public String getProjectList() {
        return ProjectList;
    }

    public void setProjectList(String projectList) {
        ProjectList = projectList;
    }

    public String getFunctionList() {
        return FunctionList;
    }

    public void setFunctionList(String functionList) {
        FunctionList = functionList;
    }

    /**
     * A String, while getRequestedById returns an int; the two are set independently.
     */
    public String getRequestedBy() {
        return RequestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        RequestedBy = requestedBy;
    }

    public String getRequestedByEmailId() {
        return RequestedByEmailId;
    }

    public void setRequestedByEmailId(String requestedByEmailId) {
        RequestedByEmailId = requestedByEmailId;
    }

    /**
     * The only date field starting lower-case; its accessors still follow the usual getter and
     * setter names.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStartedDate() {
        return StartedDate;
    }

    public void setStartedDate(String startedDate) {
        StartedDate = startedDate;
    }

    public String getMeetingActualStartDate() {
        return MeetingActualStartDate;
    }

    public void setMeetingActualStartDate(String meetingActualStartDate) {
        MeetingActualStartDate = meetingActualStartDate;
    }

    public String getClosedDate() {
        return ClosedDate;
    }

    public void setClosedDate(String closedDate) {
        ClosedDate = closedDate;
    }

    public String getCancelDate() {
        return CancelDate;
    }

    public void setCancelDate(String cancelDate) {
        CancelDate = cancelDate;
    }

    public String getOpeningNote() {
        return OpeningNote;
    }

    public void setOpeningNote(String openingNote) {
        OpeningNote = openingNote;
    }

    public String getConcludedNote() {
        return ConcludedNote;
    }

    public void setConcludedNote(String concludedNote) {
        ConcludedNote = concludedNote;
    }

    public String getMeetingNumber() {
        return MeetingNumber;
    }

    public void setMeetingNumber(String meetingNumber) {
        MeetingNumber = meetingNumber;
    }

    /**
     * Returns the String form, which may be null. The boolean isEditAccessAvailable_access reads a
     * different field.
     */
    public String getIsEditAccessAvailable() {
        return IsEditAccessAvailable;
    }

    public void setIsEditAccessAvailable(String isEditAccessAvailable) {
        IsEditAccessAvailable = isEditAccessAvailable;
    }

    public String getIsEditAccessAvailableMember() {
        return IsEditAccessAvailableMember;
    }

    public void setIsEditAccessAvailableMember(String isEditAccessAvailableMember) {
        IsEditAccessAvailableMember = isEditAccessAvailableMember;
    }

    /**
     * Actual start and end stamps are separate from the scheduled ones below and from StartedDate
     * and ActualEndDate; none is filled in from another.
     */
    public String getActualStartDateTime() {
        return ActualStartDateTime;
    }

    public void setActualStartDateTime(String actualStartDateTime) {
        ActualStartDateTime = actualStartDateTime;
    }

    public String getActualEndDateTime() {
        return ActualEndDateTime;
    }

    public void setActualEndDateTime(String actualEndDateTime) {
        ActualEndDateTime = actualEndDateTime;
    }

    public String getRequestDateTime() {
        return RequestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        RequestDateTime = requestDateTime;
    }

    public String getScheduleStartDateTime() {
        return ScheduleStartDateTime;
    }

    public void setScheduleStartDateTime(String scheduleStartDateTime) {
        ScheduleStartDateTime = scheduleStartDateTime;
    }

    public String getScheduleEndDateTime() {
        return ScheduleEndDateTime;
    }

    public void setScheduleEndDateTime(String scheduleEndDateTime) {
        ScheduleEndDateTime = scheduleEndDateTime;
    }

    /**
     * Actor fields for start, cancel, reschedule and end are Strings set one by one; nothing here
     * pairs them with their date fields.
     */
    public String getStartedBy() {
        return StartedBy;
    }

    public void setStartedBy(String startedBy) {
        StartedBy = startedBy;
    }

    public String getCancelledBy() {
        return CancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        CancelledBy = cancelledBy;
    }

    public String getRescheduledBy() {
        return RescheduledBy;
    }

    public void setRescheduledBy(String rescheduledBy) {
        RescheduledBy = rescheduledBy;
    }

    public String getEndedBy() {
        return EndedBy;
    }

    public void setEndedBy(String endedBy) {
        EndedBy = endedBy;
    }

    /**
     * EndDateTime and CloseDateTime are independent of ActualEndDateTime and ClosedDate.
     */
    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getCloseDateTime() {
        return CloseDateTime;
    }

    public void setCloseDateTime(String closeDateTime) {
        CloseDateTime = closeDateTime;
    }

    /**
     * Returns 0 when never set, since int fields default to zero.
     */
    public int getRequestedById() {
        return RequestedById;
    }

    public void setRequestedById(int requestedById) {
        RequestedById = requestedById;
    }

    /**
     * The String flags are returned as stored; null means the setter was never called or was given
     * null.
     */
    public String getIsSpaceAdmin() {
        return IsSpaceAdmin;
    }

    public void setIsSpaceAdmin(String isSpaceAdmin) {
        IsSpaceAdmin = isSpaceAdmin;
    }

    public String getIsMeetingCreator() {
        return IsMeetingCreator;
    }

    public void setIsMeetingCreator(String isMeetingCreator) {
        IsMeetingCreator = isMeetingCreator;
    }

    public String getActualEndDate() {
        return ActualEndDate;
    }

    public void setActualEndDate(String actualEndDate) {
        ActualEndDate = actualEndDate;
    }

    public String getIsMeetingReschedule() {
        return IsMeetingReschedule;
    }

    public void setIsMeetingReschedule(String isMeetingReschedule) {
        IsMeetingReschedule = isMeetingReschedule;
    }

    /**
     * LoggedInUserID is stored in the same object as the record data, so toString output and
     * serialized copies carry it too.
     */
    public String getLoggedInUserID() {
        return LoggedInUserID;
    }

    public void setLoggedInUserID(String loggedInUserID) {
        LoggedInUserID = loggedInUserID;
    }
}
