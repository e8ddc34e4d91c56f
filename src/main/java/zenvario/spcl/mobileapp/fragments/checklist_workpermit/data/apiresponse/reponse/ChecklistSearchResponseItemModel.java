/*
 * Carries one result row as 44 named values: 43 Strings and the boolean IsEditable, read and
 * written only through paired getters and setters. There is no validation, conversion or derived
 * state. Identifiers, dates, counts and flags all arrive and leave as text, so any parsing falls
 * to the caller. No field is linked to another: setting ProjectId leaves Project unchanged, and
 * LocationDetails does not follow LocationId. toString renders the whole row on one line.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse;

/**
 * There is no explicit constructor, so the default no-argument one leaves every String null and
 * IsEditable false until the setters run.
 */
public class ChecklistSearchResponseItemModel {

    /**
     * This is the only non-String field; a record never given a value reads as not editable
     * because a boolean defaults to false.
     */
    private boolean IsEditable;
    /**
     * Identifier fields from here on are kept as text, so comparing two ids needs equals rather
     * than ==, and any numeric check needs parsing by the caller.
     */
    private String SubmissionId;
    private String ProjectId;
    private String LocationId;
    private String SubLocationId;
    private String LocationDetails;
    /**
     * TemplateId, Type, TypeId and TemplateName are four separate strings; none is derived from
     * another.
     */
    private String TemplateId;
    private String Type;
    private String TypeId;
    private String TemplateName;
    private String SubmissionNumber;
    /**
     * CaptureDateTime, RequiredFromDateTime and RequiredToDateTime are raw strings; nothing here
     * checks that they parse or that From comes before To.
     */
    private String CaptureDateTime;
    private String RequiredFromDateTime;
    private String RequiredToDateTime;
    private String DepartmentName;
    private String DepartmentId;
    private String FunctionId;
    /**
     * SubmissionDate and SubmissionDateStr are stored separately, so setting one leaves the other
     * unchanged and the two can disagree.
     */
    private String SubmissionDate;
    private String SubmissionDateStr;
    /**
     * StatusId and the Status text further down are independent fields, and a setter can leave
     * them out of step.
     */
    private String StatusId;
    private String ProjectManagerId;
    private String PrimarySiteEngineerId;
    private String SecondarySiteEngineerId;
    /**
     * GroupGUID is held as plain text; nothing checks its format.
     */
    private String GroupGUID;
    /**
     * Unlike IsEditable, this flag is a String, so its getter is getIsActive and any true/false
     * test must compare the text.
     */
    private String IsActive;
    private String CreatedBy;
    private String CreatedDate;
    private String ModifiedBy;
    private String ModifiedDate;
    /**
     * CatagoryName and CategoryId are separate fields; the name is not looked up from the id.
     */
    private String CatagoryName;
    private String CategoryId;
    private String FunctionName;
    /**
     * RequredDate has no link to the RequiredFromDateTime and RequiredToDateTime pair above.
     */
    private String RequredDate;
    private String Name;
    private String Number;
    private String Date;
    private String Status;
    /**
     * TotalRecordCount sits on each item as a String, so a count read from it needs parsing, and a
     * null value would make Integer.parseInt throw NumberFormatException.
     */
    private String TotalRecordCount;
    /**
     * Level, Vertical, Region, Project and ProjectLocation hold text beside the id fields and are
     * set independently of ProjectId, LocationId and the rest.
     */
    private String Level;
    private String Vertical;
    private String Region;
    private String Project;
    private String ProjectLocation;
    private String SubmissionAccess;


    /**
     * The accessor pair drops the field's Is prefix, giving isEditable and setEditable.
     */
    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }



    /**
     * Each getter returns the stored reference as it is, and each setter overwrites it, including
     * with null; no setter trims or validates.
     */
    public String getSubmissionId() {
        return SubmissionId;
    }

    public void setSubmissionId(String submissionId) {
        SubmissionId = submissionId;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public String getSubLocationId() {
        return SubLocationId;
    }

    public void setSubLocationId(String subLocationId) {
        SubLocationId = subLocationId;
    }

    public String getLocationDetails() {
        return LocationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        LocationDetails = locationDetails;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getSubmissionNumber() {
        return SubmissionNumber;
    }

    public void setSubmissionNumber(String submissionNumber) {
        SubmissionNumber = submissionNumber;
    }

    public String getCaptureDateTime() {
        return CaptureDateTime;
    }

    public void setCaptureDateTime(String captureDateTime) {
        CaptureDateTime = captureDateTime;
    }

    public String getRequiredFromDateTime() {
        return RequiredFromDateTime;
    }

    public void setRequiredFromDateTime(String requiredFromDateTime) {
        RequiredFromDateTime = requiredFromDateTime;
    }

    public String getRequiredToDateTime() {
        return RequiredToDateTime;
    }

    public void setRequiredToDateTime(String requiredToDateTime) {
        RequiredToDateTime = requiredToDateTime;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(String functionId) {
        FunctionId = functionId;
    }

    public String getSubmissionDate() {
        return SubmissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        SubmissionDate = submissionDate;
    }

    /**
     * Returns the text form kept beside getSubmissionDate; it is not formatted from that value.
     */
    public String getSubmissionDateStr() {
        return SubmissionDateStr;
    }

    public void setSubmissionDateStr(String submissionDateStr) {
        SubmissionDateStr = submissionDateStr;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getProjectManagerId() {
        return ProjectManagerId;
    }

    public void setProjectManagerId(String projectManagerId) {
        ProjectManagerId = projectManagerId;
    }

    public String getPrimarySiteEngineerId() {
        return PrimarySiteEngineerId;
    }

    public void setPrimarySiteEngineerId(String primarySiteEngineerId) {
        PrimarySiteEngineerId = primarySiteEngineerId;
    }

    public String getSecondarySiteEngineerId() {
        return SecondarySiteEngineerId;
    }

    public void setSecondarySiteEngineerId(String secondarySiteEngineerId) {
        SecondarySiteEngineerId = secondarySiteEngineerId;
    }

    public String getGroupGUID() {
        return GroupGUID;
    }

    public void setGroupGUID(String groupGUID) {
        GroupGUID = groupGUID;
    }

    /**
     * Returns text, not a boolean; callers decide what counts as active.
     */
    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * The accessor keeps the field's spelling, so renaming CatagoryName means changing
     * getCatagoryName and setCatagoryName together.
     */
    public String getCatagoryName() {
        return CatagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        CatagoryName = catagoryName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    /**
     * The same spelling rule applies here: getRequredDate and setRequredDate follow the field
     * name.
     */
    public String getRequredDate() {
        return RequredDate;
    }

    public void setRequredDate(String requredDate) {
        RequredDate = requredDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns the count as text, possibly null; parsing is left to the caller.
     */
    public String getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getVertical() {
        return Vertical;
    }

    public void setVertical(String vertical) {
        Vertical = vertical;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getProject() {
        return Project;
    }

    public void setProject(String project) {
        Project = project;
    }

    public String getProjectLocation() {
        return ProjectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        ProjectLocation = projectLocation;
    }

    public String getSubmissionAccess() {
        return SubmissionAccess;
    }

    public void setSubmissionAccess(String submissionAccess) {
        SubmissionAccess = submissionAccess;
    }

    /**
     * Builds one line that lists every field as Name='value'; a null field prints as 'null'
     * because string concatenation renders null that way.
     */
    @Override
    public String toString() {
        // IsEditable is printed after ProjectLocation rather than first as in the declaration
        // order, and its boolean also appears in quotes, for example IsEditable='false'. A newly
        // added field will not show in this output unless it is added here too.
        return "ChecklistSearchResponseItemModel{" +
                "SubmissionId='" + SubmissionId + '\'' +
                ", ProjectId='" + ProjectId + '\'' +
                ", LocationId='" + LocationId + '\'' +
                ", SubLocationId='" + SubLocationId + '\'' +
                ", LocationDetails='" + LocationDetails + '\'' +
                ", TemplateId='" + TemplateId + '\'' +
                ", Type='" + Type + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", TemplateName='" + TemplateName + '\'' +
                ", SubmissionNumber='" + SubmissionNumber + '\'' +
                ", CaptureDateTime='" + CaptureDateTime + '\'' +
                ", RequiredFromDateTime='" + RequiredFromDateTime + '\'' +
                ", RequiredToDateTime='" + RequiredToDateTime + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", DepartmentId='" + DepartmentId + '\'' +
                ", FunctionId='" + FunctionId + '\'' +
                ", SubmissionDate='" + SubmissionDate + '\'' +
                ", SubmissionDateStr='" + SubmissionDateStr + '\'' +
                ", StatusId='" + StatusId + '\'' +
                ", ProjectManagerId='" + ProjectManagerId + '\'' +
                ", PrimarySiteEngineerId='" + PrimarySiteEngineerId + '\'' +
                ", SecondarySiteEngineerId='" + SecondarySiteEngineerId + '\'' +
                ", GroupGUID='" + GroupGUID + '\'' +
                ", IsActive='" + IsActive + '\'' +
                ", CreatedBy='" + CreatedBy + '\'' +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", ModifiedDate='" + ModifiedDate + '\'' +
                ", CatagoryName='" + CatagoryName + '\'' +
                ", CategoryId='" + CategoryId + '\'' +
                ", FunctionName='" + FunctionName + '\'' +
                ", RequredDate='" + RequredDate + '\'' +
                ", Name='" + Name + '\'' +
                ", Number='" + Number + '\'' +
                ", Date='" + Date + '\'' +
                ", Status='" + Status + '\'' +
                ", TotalRecordCount='" + TotalRecordCount + '\'' +
                ", Level='" + Level + '\'' +
                ", Vertical='" + Vertical + '\'' +
                ", Region='" + Region + '\'' +
                ", Project='" + Project + '\'' +
                ", ProjectLocation='" + ProjectLocation + '\'' +
                ", IsEditable='" + IsEditable + '\'' +
                ", SubmissionAccess='" + SubmissionAccess + '\'' +
                '}';
    }
}
