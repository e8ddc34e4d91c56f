/*
 * Holds the fields of one incident report, filled in through plain getters and setters, and turns
 * them into the nested JSON request body in generateJSONRequest. That method builds five sections:
 * SessionData, IncidentDto, InjuredWorkerDto, IncidentWitnesses and PrimaryInvistigationDto.
 * Several values come from fixed literals rather than from the model's fields. The witness array
 * is read from the static list Constants.existingWitnessListFromDatabase, so that shared list must
 * be populated before the call. The setters only assign their field; none of them calls setChanged
 * or notifyObservers, so observers of this Observable hear nothing when a field changes.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

import android.text.TextUtils;
import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncidentReportingCreateRequestModel extends Observable {
    //Tracking variables
    private int IncidentId ;
    /**
     * generateJSONRequest sends empty strings for MobileGUID and MobileDeviceNumber, so values set
     * here stay local to the object.
     */
    private String MobileGUID, MobileDeviceNumber;
    /**
     * The request writes fixed values for these keys: HasAttachment false,
     * IsSyncSuccessfullyFromMobile false, IsAddedFromMobile true, IsUpdatedFromMobile false and
     * IsSubmitted false. IsSubmittedFromMobile is not written at all, so changing these fields
     * does not change the JSON.
     */
    private boolean IsSyncSuccessfullyFromMobile, IsAddedFromMobile,
            IsUpdatedFromMobile, IsSubmitted, IsSubmittedFromMobile, HasAttachment;


    private int IncidentTypeId;
    private int FunctionId;
    private int VerticalId;
    private int RegionId;
    /**
     * Most String fields below are written as "" + field, so a field left null is sent as the
     * four-letter text "null" rather than being left out.
     */
    private String LocationDetails;
    private String IncidentDetails;
    private String ProjectId;
    private String ProjectLocationId;
    private String ReportingDate;
    private String IncidentDate;
    private String IncidentTime;

    //Injured Worker

    private int LevelId;
    private int InjuredPersonId;
    private String EmployeeId;
    /**
     * These three flags go into InjuredWorkerDto unchanged; their default is false.
     */
    private boolean IsSPCPLEmployee, IsOtherEmployee,
            IsPersonHospitalized;
    private String EmployeeType;
    private int ContractorId;
    private String ContractorName, ContractorCode;
    private String EmployeeName;
    /**
     * Age and Cadre are kept as text and passed through as-is, so the JSON carries whatever string
     * was set, with no number check.
     */
    private String Age, Cadre;
    private String DepartmentId;
    private int NatureofBusinessId;
    private String Phone;
    private String PresentAddress;
    /**
     * The request's SessionData takes its user id from Constants.USER_ID, not from UserId, and
     * deviceMACAddress is not serialized.
     */
    private String UserId, deviceMACAddress;
    private String HSEOfficer;


    //Spectator

    private String SpectatorCategory;
    /**
     * The spectator fields are not read when building the request. Each witness entry is filled
     * from an ExistingWitnessList item in the shared Constants list instead.
     */
    private int SpectatorId;
    private String SpectatorType;
    private int SpectatorUserId;
    private String SpectatorAddress;
    private String SpectatorPhone;
    private String Employer;
    private String Occupation;
    private String SpectatorUserName;

    /**
     * Designation and Section are the only spectator-related values the request takes from this
     * model. They are copied into every witness entry alike.
     */
    private String Designation, Section;

    /**
     * Witness entries get fixed values instead of these: CreatedBy 0, ModifiedBy 0, and empty
     * strings for both dates.
     */
    private int CreatedBy, ModifiedBy;
    private String CreatedDate, ModifiedDate;

    /**
     * The PrimaryInvistigationDto section writes 0 for every one of these ids, whatever has been
     * set here.
     */
    private int InvestigationId;

    private int ReportTypeId;
    private int CauseofIncidentId;

    /**
     * RootCause and CorrectiveActions are serialized, and become JSON null when null or empty.
     * InjuredPersonaName and CauseofIncident are not written to the request.
     */
    private String RootCause, CorrectiveActions, InjuredPersonaName;
    private String CauseofIncident;

    private boolean IncidentType;
    private int NatureofIncidentId, StatusNameofFirstAidId;
    private int FitnessId, InvestigationApplicabilityId;

    /**
     * The id lists are not serialized. The request sends an empty string for both
     * OccupationalDiseases and DangerousOccurrences.
     */
    private List<Integer> OccupationalDiseasesIds, DangerousOccurrenceIds;
    private String OtherDiseases;

    /**
     * HSEOfficerId is sent as 0. Only the HSEOfficer text from this model reaches the request.
     */
    private int HSEOfficerId;


    /**
     * Each witness entry uses a fixed IsActive of true, not this field.
     */
    private boolean IsActive, IsDetailedInvistigationApplicable;

    /**
     * These flags are not written into the request. The investigation section's isFromMobile key
     * is the literal true, not isFromMobile.
     */
    private boolean isEditMode, isFromMobile, IsNavigationFromCommonSearch;

    /**
     * generateJSONRequest takes witnesses from Constants.existingWitnessListFromDatabase rather
     * than from this instance list.
     */
    List<ExistingWitnessList> existingWitnessList = new ArrayList<>();

    /**
     * A new model has every int at 0, every boolean false, and every String and List null.
     * Serialized as-is, LocationDetails becomes "null" and the IncidentDetails key is dropped.
     */
    public IncidentReportingCreateRequestModel() {
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


    public String getUserId() {
        return UserId;
    }

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public int getIncidentTypeId() {
        return IncidentTypeId;
    }

    public void setIncidentTypeId(int incidentTypeId) {
        IncidentTypeId = incidentTypeId;
    }

    public int getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(int functionId) {
        FunctionId = functionId;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public int getVerticalId() {
        return VerticalId;
    }

    public void setVerticalId(int verticalId) {
        VerticalId = verticalId;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public String getLocationDetails() {
        return LocationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        LocationDetails = locationDetails;
    }

    public String getIncidentDetails() {
        return IncidentDetails;
    }

    public void setIncidentDetails(String incidentDetails) {
        IncidentDetails = incidentDetails;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectLocationId() {
        return ProjectLocationId;
    }

    public void setProjectLocationId(String projectLocationId) {
        ProjectLocationId = projectLocationId;
    }

    public String getReportingDate() {
        return ReportingDate;
    }

    public void setReportingDate(String reportingDate) {
        ReportingDate = reportingDate;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentTime() {
        return IncidentTime;
    }

    public void setIncidentTime(String incidentTime) {
        IncidentTime = incidentTime;
    }

    public boolean isHasAttachment() {
        return HasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.HasAttachment = hasAttachment;
    }

    public boolean isSyncSuccessfullyFromMobile() {
        return IsSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        IsSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
    }

    public String getMobileGUID() {
        return MobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        MobileGUID = mobileGUID;
    }

    public String getMobileDeviceNumber() {
        return MobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        MobileDeviceNumber = mobileDeviceNumber;
    }

    public boolean isAddedFromMobile() {
        return IsAddedFromMobile;
    }

    public void setAddedFromMobile(boolean addedFromMobile) {
        IsAddedFromMobile = addedFromMobile;
    }

    public boolean isUpdatedFromMobile() {
        return IsUpdatedFromMobile;
    }

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        IsUpdatedFromMobile = updatedFromMobile;
    }

    public boolean isSubmittedFromMobile() {
        return IsSubmittedFromMobile;
    }

    public void setSubmittedFromMobile(boolean submittedFromMobile) {
        IsSubmittedFromMobile = submittedFromMobile;
    }

    public boolean isSubmitted() {
        return IsSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        IsSubmitted = submitted;
    }

    public int getInjuredPersonId() {
        return InjuredPersonId;
    }

    public void setInjuredPersonId(int injuredPersonId) {
        InjuredPersonId = injuredPersonId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public boolean isSPCPLEmployee() {
        return IsSPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        IsSPCPLEmployee = SPCPLEmployee;
    }

    public boolean isOtherEmployee() {
        return IsOtherEmployee;
    }

    public void setOtherEmployee(boolean otherEmployee) {
        IsOtherEmployee = otherEmployee;
    }

    public String getEmployeeType() {
        return EmployeeType;
    }

    public void setEmployeeType(String employeeType) {
        EmployeeType = employeeType;
    }

    public int getContractorId() {
        return ContractorId;
    }

    public void setContractorId(int contractorId) {
        ContractorId = contractorId;
    }

    public String getContractorName() {
        return ContractorName;
    }

    public void setContractorName(String contractorName) {
        ContractorName = contractorName;
    }

    public String getContractorCode() {
        return ContractorCode;
    }

    public void setContractorCode(String contractorCode) {
        ContractorCode = contractorCode;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getCadre() {
        return Cadre;
    }

    public void setCadre(String cadre) {
        Cadre = cadre;
    }

    public boolean isPersonHospitalized() {
        return IsPersonHospitalized;
    }

    public void setPersonHospitalized(boolean personHospitalized) {
        IsPersonHospitalized = personHospitalized;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public int getNatureofBusinessId() {
        return NatureofBusinessId;
    }

    public void setNatureofBusinessId(int natureofBusinessId) {
        NatureofBusinessId = natureofBusinessId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        PresentAddress = presentAddress;
    }

    public String getSpectatorCategory() {
        return SpectatorCategory;
    }

    public void setSpectatorCategory(String spectatorCategory) {
        SpectatorCategory = spectatorCategory;
    }

    public int getSpectatorId() {
        return SpectatorId;
    }

    public void setSpectatorId(int spectatorId) {
        SpectatorId = spectatorId;
    }

    public String getSpectatorType() {
        return SpectatorType;
    }

    public void setSpectatorType(String spectatorType) {
        SpectatorType = spectatorType;
    }

    public int getSpectatorUserId() {
        return SpectatorUserId;
    }

    public void setSpectatorUserId(int spectatorUserId) {
        SpectatorUserId = spectatorUserId;
    }

    public String getSpectatorAddress() {
        return SpectatorAddress;
    }

    public void setSpectatorAddress(String spectatorAddress) {
        SpectatorAddress = spectatorAddress;
    }


    public String getSpectatorPhone() {
        return SpectatorPhone;
    }

    public void setSpectatorPhone(String spectatorPhone) {
        SpectatorPhone = spectatorPhone;
    }

    public String getEmployer() {
        return Employer;
    }

    public void setEmployer(String employer) {
        Employer = employer;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getSpectatorUserName() {
        return SpectatorUserName;
    }

    public void setSpectatorUserName(String spectatorUserName) {
        SpectatorUserName = spectatorUserName;
    }

    public int getInvestigationId() {
        return InvestigationId;
    }

    public void setInvestigationId(int investigationId) {
        InvestigationId = investigationId;
    }

    public int getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(int incidentId) {
        IncidentId = incidentId;
    }

    public int getReportTypeId() {
        return ReportTypeId;
    }

    public void setReportTypeId(int reportTypeId) {
        ReportTypeId = reportTypeId;
    }

    public int getCauseofIncidentId() {
        return CauseofIncidentId;
    }

    public void setCauseofIncidentId(int causeofIncidentId) {
        CauseofIncidentId = causeofIncidentId;
    }

    /**
     * The accessor name spells "CauseOf" while the field is CauseofIncident; both refer to the
     * same value.
     */
    public String getCauseOfIncident() {
        return CauseofIncident;
    }

    public void setCauseOfIncident(String causeofIncident) {
        CauseofIncident = causeofIncident;
    }

    public String getRootCause() {
        return RootCause;
    }

    public void setRootCause(String rootCause) {
        RootCause = rootCause;
    }

    public String getCorrectiveActions() {
        return CorrectiveActions;
    }

    public void setCorrectiveActions(String correctiveActions) {
        CorrectiveActions = correctiveActions;
    }

    public boolean isIncidentType() {
        return IncidentType;
    }

    public void setIncidentType(boolean incidentType) {
        IncidentType = incidentType;
    }

    public int getNatureofIncidentId() {
        return NatureofIncidentId;
    }

    public void setNatureofIncidentId(int natureofIncidentId) {
        NatureofIncidentId = natureofIncidentId;
    }

    public int getStatusNameofFirstAidId() {
        return StatusNameofFirstAidId;
    }

    public void setStatusNameofFirstAidId(int statusNameofFirstAidId) {
        StatusNameofFirstAidId = statusNameofFirstAidId;
    }

    public String getInjuredPersonaName() {
        return InjuredPersonaName;
    }

    public void setInjuredPersonaName(String injuredPersonaName) {
        InjuredPersonaName = injuredPersonaName;
    }

    public int getFitnessId() {
        return FitnessId;
    }

    public void setFitnessId(int fitnessId) {
        FitnessId = fitnessId;
    }

    public boolean isDetailedInvistigationApplicable() {
        return IsDetailedInvistigationApplicable;
    }

    public void setDetailedInvistigationApplicable(boolean detailedInvistigationApplicable) {
        IsDetailedInvistigationApplicable = detailedInvistigationApplicable;
    }

    public int getInvestigationApplicabilityId() {
        return InvestigationApplicabilityId;
    }

    public void setInvestigationApplicabilityId(int investigationApplicabilityId) {
        InvestigationApplicabilityId = investigationApplicabilityId;
    }

    public List<Integer> getOccupationalDiseasesIds() {
        return OccupationalDiseasesIds;
    }

    public void setOccupationalDiseasesIds(List<Integer> occupationalDiseasesIds) {
        OccupationalDiseasesIds = occupationalDiseasesIds;
    }

    public List<Integer> getDangerousOccurrenceIds() {
        return DangerousOccurrenceIds;
    }

    public void setDangerousOccurrenceIds(List<Integer> dangerousOccurrenceIds) {
        DangerousOccurrenceIds = dangerousOccurrenceIds;
    }

    public String getOtherDiseases() {
        return OtherDiseases;
    }

    public void setOtherDiseases(String otherDiseases) {
        OtherDiseases = otherDiseases;
    }

    public int getHSEOfficerId() {
        return HSEOfficerId;
    }

    public void setHSEOfficerId(int HSEOfficerId) {
        this.HSEOfficerId = HSEOfficerId;
    }

    public String getHSEOfficer() {
        return HSEOfficer;
    }

    public void setHSEOfficer(String HSEOfficer) {
        this.HSEOfficer = HSEOfficer;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public boolean isFromMobile() {
        return isFromMobile;
    }

    public void setFromMobile(boolean isFromMobile) {
        this.isFromMobile = isFromMobile;
    }

    public boolean isNavigationFromCommonSearch() {
        return IsNavigationFromCommonSearch;
    }

    public void setNavigationFromCommonSearch(boolean navigationFromCommonSearch) {
        IsNavigationFromCommonSearch = navigationFromCommonSearch;
    }

    /**
     * Builds the full request in one pass and returns it, or returns null if any put throws
     * JSONException. It reads this model's fields plus two static values: Constants.USER_ID and
     * Constants.existingWitnessListFromDatabase. It does not change the model. Each call builds
     * fresh JSON objects, so calling it twice gives two independent trees.
     */
    public JSONObject generateJSONRequest() {
        try {

            // jsonObject is the root. jsonObject2, jsonObject3 and jsonObject4 become the
            // SessionData, IncidentDto and InjuredWorkerDto sections.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();

            JSONObject jsonObject3 = new JSONObject();
            JSONObject jsonObject4 = new JSONObject();


            // Uses the static user id, so the session block matches whoever Constants currently
            // records, regardless of the UserId field.
            jsonObject2.put(Constants.KEY_USER_ID, Constants.USER_ID);
            jsonObject.put("SessionData", jsonObject2);

            //IncidentDto
            jsonObject3.put("IncidentId", IncidentId);
            jsonObject3.put("IncidentTypeId", IncidentTypeId);
            jsonObject3.put("FunctionId", FunctionId);
            jsonObject3.put("LevelId", LevelId);
            jsonObject3.put("VerticalId", VerticalId);
            jsonObject3.put("RegionId", RegionId);
            // String concatenation turns null into "null". For example, LocationDetails null is
            // sent as "LocationDetails":"null", and an empty string is sent as "".
            jsonObject3.put("LocationDetails", "" + LocationDetails);
            // Unlike its neighbours, IncidentDetails is put directly. Android's org.json put with
            // a null value removes the key, so a null IncidentDetails leaves the key out of
            // IncidentDto.
            jsonObject3.put("IncidentDetails", IncidentDetails);
            jsonObject3.put("ProjectId", "" + ProjectId);
            jsonObject3.put("ProjectLocationId", "" + ProjectLocationId);
            jsonObject3.put("ReportingDate", "" + ReportingDate);
            jsonObject3.put("IncidentDate", "" + IncidentDate);
            jsonObject3.put("IncidentTime", "" + IncidentTime);
            // These tracking keys are literals, so the server always sees a new, unsubmitted,
            // mobile-added record with no attachment.
            jsonObject3.put("HasAttachment", false);
            jsonObject3.put("IsSyncSuccessfullyFromMobile", false);
            jsonObject3.put("MobileGUID", "");
            jsonObject3.put("MobileDeviceNumber", "");
            jsonObject3.put("IsAddedFromMobile", true);
            jsonObject3.put("IsUpdatedFromMobile", false); // Fixed value
            jsonObject3.put("IsSubmitted", false);


            jsonObject.put("IncidentDto", jsonObject3);

            //InjuredWorkerDto
            jsonObject4.put("InjuredPersonId", InjuredPersonId);
            // The InjuredWorkerDto values are put directly. Any of the String fields that is null
            // is left out of the object rather than sent as null or "null".
            jsonObject4.put("EmployeeId", EmployeeId);
            jsonObject4.put("IsSPCPLEmployee", IsSPCPLEmployee);
            jsonObject4.put("IsOtherEmployee", IsOtherEmployee);
            jsonObject4.put("EmployeeType", EmployeeType);
            jsonObject4.put("ContractorId", ContractorId);
            jsonObject4.put("ContractorName", ContractorName);
            jsonObject4.put("ContractorCode", ContractorCode);

            jsonObject4.put("EmployeeName", EmployeeName);
            jsonObject4.put("Age", Age);
            jsonObject4.put("Cadre", Cadre);
            jsonObject4.put("IsPersonHospitalized", IsPersonHospitalized);
            jsonObject4.put("DepartmentId", DepartmentId);
            jsonObject4.put("NatureofBusinessId", NatureofBusinessId);
            jsonObject4.put("Phone", Phone);
            jsonObject4.put("PresentAddress", PresentAddress);

            jsonObject.put("InjuredWorkerDto", jsonObject4);
            // The witness array is built even when there are no witnesses. An empty list yields
            // "IncidentWitnesses":[] rather than a missing key.
            JSONArray jsonArrayWitness = new JSONArray();

            //IncidentWitness
            ArrayList<ExistingWitnessList> existingWitnessListFromDatabase = Constants.existingWitnessListFromDatabase;
            Log.d("modeldata..", Constants.existingWitnessListFromDatabase.toString());
            Log.d("existingWitnessList..", existingWitnessListFromDatabase.toString());
            // Each ExistingWitnessList item becomes one JSON object, in list order, appended to
            // jsonArrayWitness.
            for (int i = 0; i < existingWitnessListFromDatabase.size(); i++) {
                JSONObject jsonObject5 = new JSONObject();

                jsonObject5.put("SpectatorId", existingWitnessListFromDatabase.get(i).getSpectatorId());
                // Every entry is tagged with the category "WITNESS", whatever SpectatorCategory
                // holds in this model.
                jsonObject5.put("SpectatorCategory", "WITNESS");
                jsonObject5.put("SpectatorType", existingWitnessListFromDatabase.get(i).getWitnessType());
                jsonObject5.put("SpectatorUserId", existingWitnessListFromDatabase.get(i).getWitnessNameId());
                jsonObject5.put("SpectatorAddress", existingWitnessListFromDatabase.get(i).getWitnessAddress());
                // TextUtils.isEmpty is true for both null and "", and either gives JSON null. For
                // example, a phone number of "" is sent as "SpectatorPhone":null, while "98" is
                // sent as "98".
                jsonObject5.put("SpectatorPhone", TextUtils.isEmpty(existingWitnessListFromDatabase.get(i).getWitnessPhoneNumber()) ? JSONObject.NULL : existingWitnessListFromDatabase.get(i).getWitnessPhoneNumber());
                // Employer and SpectatorUserName are put directly, so a null value removes that
                // key from this witness entry.
                jsonObject5.put("Employer", existingWitnessListFromDatabase.get(i).getWitnessEmployer());
                jsonObject5.put("Occupation", TextUtils.isEmpty(existingWitnessListFromDatabase.get(i).getWitnessOccupation()) ? JSONObject.NULL : existingWitnessListFromDatabase.get(i).getWitnessOccupation());
                jsonObject5.put("SpectatorUserName", existingWitnessListFromDatabase.get(i).getExternalWitness());
                // Designation and Section come from this model, not from the witness item, so two
                // witnesses always share the same values here.
                jsonObject5.put("Designation", TextUtils.isEmpty(Designation) ? JSONObject.NULL : Designation);
                jsonObject5.put("Section", TextUtils.isEmpty(Section) ? JSONObject.NULL : Section);
                jsonObject5.put("IsActive", true); //Fixed value
                jsonObject5.put("CreatedBy", 0);  //Fixed value
                jsonObject5.put("CreatedDate", ""); //Fixed value
                jsonObject5.put("ModifiedBy", 0);
                jsonObject5.put("ModifiedDate", "");
                jsonArrayWitness.put(jsonObject5);
            }


            jsonObject.put("IncidentWitnesses", jsonArrayWitness);

            // PrimaryInvestigationDto
            JSONObject jsonObject6 = new JSONObject();

            // All investigation ids are sent as 0, including IncidentId, even when the incident
            // section above carries a non-zero IncidentId.
            jsonObject6.put("InvestigationId", 0);
            jsonObject6.put("IncidentId", 0);
            jsonObject6.put("ReportTypeId", 0);
            jsonObject6.put("CauseofIncidentId", 0);
            // Empty or null text becomes JSON null, so the key is always present in this section.
            jsonObject6.put("RootCause", TextUtils.isEmpty(RootCause) ? JSONObject.NULL : RootCause);
            jsonObject6.put("CorrectiveActions", TextUtils.isEmpty(CorrectiveActions) ? JSONObject.NULL : CorrectiveActions);
            jsonObject6.put("NatureofIncidentId", 0);
            jsonObject6.put("StatusNameofFirstAidId", 0);
            jsonObject6.put("FitnessId", 0);
            jsonObject6.put("InvestigationApplicabilityId", 0);

            JSONArray jsonArrayOD = new JSONArray();
            // The key holds an empty string, not an array. The selected OccupationalDiseasesIds
            // are not included.
            jsonObject6.put("OccupationalDiseases", "");

            JSONArray jsonArrayDO = new JSONArray();
            // The same applies here: DangerousOccurrences is an empty string, and
            // DangerousOccurrenceIds is not written.
            jsonObject6.put("DangerousOccurrences", "");

            jsonObject6.put("OtherDiseases", TextUtils.isEmpty(OtherDiseases) ? JSONObject.NULL : OtherDiseases);
            jsonObject6.put("HSEOfficerId", 0);
            jsonObject6.put("HSEOfficer", TextUtils.isEmpty(HSEOfficer) ? JSONObject.NULL : HSEOfficer);
            // A literal true, independent of the isFromMobile field.
            jsonObject6.put("isFromMobile", true);


            // The key is sent with the spelling "PrimaryInvistigationDto". Whatever reads this
            // request must use that exact key.
            jsonObject.put("PrimaryInvistigationDto", jsonObject6);

            // The whole payload, including the injured worker's phone and address, is written to
            // logcat and to standard output.
            Log.v("JSON", " : " + jsonObject.toString());
            System.out.println(jsonObject.toString());


            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


}
