/*
 * Holds the filter values for a checklist and work permit submission search as plain public
 * fields, each with a getter and a setter that read or write it directly with no checks. Because
 * the fields are public, setting one directly or through its setter gives the same result. Every
 * reference field starts as null and DepartmentId starts as 0, so a new instance carries no filter
 * until something is assigned. Arrays are kept by reference, never copied, so later edits to an
 * array that was passed in remain visible through this object.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request;

import com.google.gson.JsonArray;

import org.json.JSONArray;

/**
 * Under Gson's default settings, fields are written under their exact names, such as VerticalId
 * and CHKWPName, and null fields are left out, so renaming a field here changes the serialized
 * key.
 */
public class SearchCHKWPSubmissionDto {
    public JsonArray VerticalId = null;
    /**
     * RegionId alone uses org.json's JSONArray, while the other array fields use Gson's JsonArray;
     * the two types are unrelated, so a Gson array cannot be passed to setRegionId without
     * converting it first.
     */
    public JSONArray RegionId = null;
    public JsonArray ProjectId = null;
    public String TemplateId = null;
    public String CategoryId = null;
    public String FrequencyId = null;
    public String ProcessId = null;
    public String LevelId = null;
    public String FunctionId = null;
    public JsonArray LocationId = null;
    public JsonArray Locations = null;
    /**
     * As a primitive int, DepartmentId can never be null: an instance that was never given a
     * department still holds 0, and Gson serialization writes that 0 instead of omitting the
     * field.
     */
    public int DepartmentId = 0;
    public String DepartmentName = null;
    public String StatusId = null;
    public String Functions = null;
    public String Levels = null;
    public JsonArray Verticals = null;
    public JsonArray Regions = null;
    public JsonArray Projects = null;
    public String TemplateType = null;
    public String TypeId = null;
    public String TemplateCategory = null;
    public String TemplateName = null;
    public String Frequency = null;
    public String CHKWPName = null;
    public String CHKWPNameId = null;
    public String SubmissionNumber = null;
    public String Status = null;
    /**
     * StartDate and EndDate are free-form strings; nothing here parses them, checks their format
     * or checks that StartDate is not after EndDate.
     */
    public String StartDate = null;
    public String EndDate = null;

    public JsonArray getVerticalId() {
        return VerticalId;
    }

    /**
     * Stores the caller's JsonArray itself, so elements added to that array afterwards also show
     * up in VerticalId here.
     */
    public void setVerticalId(JsonArray verticalId) {
        VerticalId = verticalId;
    }

    public JSONArray getRegionId() {
        return RegionId;
    }

    public void setRegionId(JSONArray regionId) {
        RegionId = regionId;
    }

    public JsonArray getProjectId() {
        return ProjectId;
    }

    public void setProjectId(JsonArray projectId) {
        ProjectId = projectId;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getFrequencyId() {
        return FrequencyId;
    }

    public void setFrequencyId(String frequencyId) {
        FrequencyId = frequencyId;
    }

    public String getProcessId() {
        return ProcessId;
    }

    public void setProcessId(String processId) {
        ProcessId = processId;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        LevelId = levelId;
    }

    public String getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(String functionId) {
        FunctionId = functionId;
    }

    public JsonArray getLocationId() {
        return LocationId;
    }

    public void setLocationId(JsonArray locationId) {
        LocationId = locationId;
    }

    public JsonArray getLocations() {
        return Locations;
    }

    public void setLocations(JsonArray locations) {
        Locations = locations;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    /**
     * Any int is accepted, including 0 and negative values; a stored 0 cannot be told apart from
     * the unset default.
     */
    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getFunctions() {
        return Functions;
    }

    public void setFunctions(String functions) {
        Functions = functions;
    }

    public String getLevels() {
        return Levels;
    }

    public void setLevels(String levels) {
        Levels = levels;
    }

    public JsonArray getVerticals() {
        return Verticals;
    }

    public void setVerticals(JsonArray verticals) {
        Verticals = verticals;
    }

    public JsonArray getRegions() {
        return Regions;
    }

    public void setRegions(JsonArray regions) {
        Regions = regions;
    }

    public JsonArray getProjects() {
        return Projects;
    }

    public void setProjects(JsonArray projects) {
        Projects = projects;
    }

    public String getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(String templateType) {
        TemplateType = templateType;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getTemplateCategory() {
        return TemplateCategory;
    }

    public void setTemplateCategory(String templateCategory) {
        TemplateCategory = templateCategory;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getCHKWPName() {
        return CHKWPName;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setCHKWPName(String CHKWPName) {
        this.CHKWPName = CHKWPName;
    }

    public String getCHKWPNameId() {
        return CHKWPNameId;
    }

    /**
     * Same shadowing as in setCHKWPName: dropping this. would make the call silently leave the
     * field as it was.
     */
    public void setCHKWPNameId(String CHKWPNameId) {
        this.CHKWPNameId = CHKWPNameId;
    }

    public String getSubmissionNumber() {
        return SubmissionNumber;
    }

    public void setSubmissionNumber(String submissionNumber) {
        SubmissionNumber = submissionNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
