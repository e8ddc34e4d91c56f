/*
 * Holds the fields of one incident report as it is filled in on the device and turns them into the
 * nested JSON body of a save request. Screens fill the model through its setters.
 * generateJSONRequestForSave then reads the fields and writes five sections under one root:
 * session data, the incident, the injured worker, a witness array and the primary investigation.
 * Witness rows come from the shared list Constants.existingWitnessListFromAPI, not from this
 * object, so that list must be filled before the call. Int fields left unset go out as 0 and
 * booleans as false, because the model assigns no defaults.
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

/**
 * One mutable instance per report. Fields are package-private in effect only through the
 * accessors, and nothing here validates or cross-checks them, so any combination of ids and names
 * can be stored.
 */
public class UpdateIncidentReportingRequestModel extends Observable {
    /**
     * The request's SessionData section reads Constants.USER_ID, not this field, so setting it
     * here does not change the sent user id.
     */
    private String UserId;
    /**
     * Screen-state flags. generateJSONRequestForSave reads none of them, and it writes a literal
     * true under the isFromMobile key instead of the field.
     */
    private boolean isFromMobile,isEditMode,getAPIIsSubmittedFlagValue,IsNavigationFromCommonSearch;
    /**
     * Kept apart from IncidentId; the save request sends IncidentId, so a value stored only here
     * does not reach the JSON.
     */
    private int getAPIIncidentID;

    /**
     * Int ids default to 0, which is what the request sends for any id whose setter was never
     * called; for example, an unset IncidentId goes out as "IncidentId":0.
     */
    private int CreatedBy,ModifiedBy,SpectatorUserId,InvestigationApplicabilityId;
    private int CauseofIncidentId,InjuredPersonId,IncidentTypeId,FunctionId,LevelId,VerticalId,RegionId,IncidentId;
    private int ReportTypeId,SpectatorId;
    private String SpectatorCategory,SpectatorType,SpectatorUserName,SpectatorAddress,SpectatorPhone,Employer,Occupation,Designation,Section,CauseofIncident;
    private int FitnessId,InvestigationId,NatureofIncidentId,StatusNameofFirstAidId,NatureofBusinessId,HSEOfficerId;
    /**
     * String fields start as null. The request treats null in three different ways depending on
     * the key: it concatenates with "" (null becomes the text "null"), puts the value directly
     * (the key is dropped), or maps empty to JSON null.
     */
    private String   deviceMACAddress,RegionName,IncidentTypeName,FunctionName,LevelName,VerticalName,ProjectId,ProjectName,ProjectLocationId,ProjectLocationName,ReportingDate,IncidentDate,IncidentTime,Age,OtherOccureances,ReportType,RootCause,CorrectiveActions,NatureofIncident,FitnessStatusName,InjuredPersonaName,DepartmentId,NatureofBusinessname,Phone,PresentAddress,HSEOfficer;
    private String StatusNameofFirstAd,InvestigationApplicabilityName,OccupationalDiseasesIds,DangerousOccurrenceIds,OtherDiseases,CreatedDate,ModifiedDate,EmployeeId,EmployeeName,Cadre,DepartmentName,SPCPLEmployeeName,ContractorName,ContractorCode,EmployeeType;
    /**
     * Booleans default to false; several of these, such as HasAttachment and IsAddedFromMobile,
     * are replaced in the request by fixed literals rather than read.
     */
    private boolean IsSubmittedFromMobile,IsUpdatedFromMobile,IsAddedFromMobile,IsSyncSuccessfullyFromMobile,HasAttachment,IncidentType,IsDetailedInvistigationApplicable,IsActive,IsPersonHospitalized,IsSubmitted,   IsSPCPLEmployee,IsOtherEmployee;
    private String LocationDetails,IncidentDetails,MobileGUID,MobileDeviceNumber;
    private int ContractorId,PrimaryIncidentId;


    /**
     * Leaves every field at its Java default; callers must set each value the request needs before
     * building JSON.
     */
    public UpdateIncidentReportingRequestModel()
    {

    }
    List<ExistingWitnessList>existingWitnessList = new ArrayList<>();

    public String getNatureofBusinessname() {
        return NatureofBusinessname;
    }

    public void setNatureofBusinessname(String natureofBusinessname) {
        NatureofBusinessname = natureofBusinessname;
    }

    public String getSPCPLEmployeeName() {
        return SPCPLEmployeeName;
    }
    public void setSPCPLEmployeeName(String SPCPLEmployeeName) {
        this.SPCPLEmployeeName=SPCPLEmployeeName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName=DepartmentName;
    }


    /**
     * Accessor pair for the separate id field; it is stored and returned unchanged and plays no
     * part in the save request.
     */
    public int getGetAPIIncidentID() {
        return getAPIIncidentID;
    }

    public void setGetAPIIncidentID(int getAPIIncidentID) {
        this.getAPIIncidentID = getAPIIncidentID;
    }

    public boolean isGetAPIIsSubmittedFlagValue() {
        return getAPIIsSubmittedFlagValue;
    }

    public void setGetAPIIsSubmittedFlagValue(boolean getAPIIsSubmittedFlagValue) {
        this.getAPIIsSubmittedFlagValue = getAPIIsSubmittedFlagValue;
    }

    /**
     * Stored only; the request takes its session user id from Constants.USER_ID.
     */
    public void setUserId(String userId) {
        this.UserId = userId;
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

    /**
     * Sent as IncidentDto.IncidentTypeId; 0 when never set.
     */
    public int getIncidentTypeId() {
        return IncidentTypeId;
    }
    public void setIncidentTypeId(int incidentTypeId) {
        this.IncidentTypeId=incidentTypeId;
    }

    /**
     * Display name for the selected type; the request sends only the id, so changing this alone
     * does not change what is saved.
     */
    public String getIncidentTypeName() {
        return IncidentTypeName;
    }

    public void setIncidentTypeName(String incidentTypeName) {
        this.IncidentTypeName = incidentTypeName;
    }

    public int getFunctionId() {
        return FunctionId;
    }

    public void setFunctionId(int functionId) {
        this.FunctionId = functionId;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        this.FunctionName = functionName;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int levelId) {
        this.LevelId=levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        this.LevelName=levelName;
    }

    public int getVerticalId() {
        return VerticalId;
    }

    public void setVerticalId(int verticalId) {
        this.VerticalId=verticalId;
    }

    public String getVerticalName() {
        return VerticalName;
    }

    public void setVerticalName(String verticalName) {
        this.VerticalName=verticalName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        this.RegionId=regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        this.RegionName=regionName;
    }

    public String getLocationDetails() {
        return LocationDetails;
    }

    /**
     * The request writes this as LocationDetails+"", so a null value is sent as the four-letter
     * string "null" rather than being omitted.
     */
    public void setLocationDetails(String locationDetails) {
        this.LocationDetails=locationDetails;
    }

    public String getIncidentDetails() {
        return IncidentDetails;
    }

    /**
     * Written without concatenation, so on Android's JSONObject a null value removes the
     * IncidentDetails key instead of sending an empty value.
     */
    public void setIncidentDetails(String incidentDetails) {
        this.IncidentDetails=incidentDetails;
    }

    public String getProjectId() {
        return ProjectId;
    }

    /**
     * Project ids are held as strings and sent with +"", so null becomes the text "null" in
     * IncidentDto.ProjectId.
     */
    public void setProjectId(String projectId) {
        ProjectId=projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName=projectName;
    }

    public String getProjectLocationId() {
        return ProjectLocationId;
    }

    public void setProjectLocationId(String projectLocationId) {
        ProjectLocationId=projectLocationId;
    }

    public String getProjectLocationName() {
        return ProjectLocationName;
    }

    public void setProjectLocationName(String projectLocationName) {
        ProjectLocationName=projectLocationName;
    }

    public String getReportingDate() {
        return ReportingDate;
    }

    /**
     * Dates and time are plain strings; no format is checked here, and the request forwards them
     * as given, with null turned into "null".
     */
    public void setReportingDate(String ReportingDate) {
        this.ReportingDate=ReportingDate;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String IncidentDate) {
        this.IncidentDate=IncidentDate;
    }

    public String getIncidentTime() {
        return IncidentTime;
    }

    public void setIncidentTime(String IncidentTime) {
        this.IncidentTime=IncidentTime;
    }

    public boolean isHasAttachment() {
        return HasAttachment;
    }

    /**
     * The request writes a literal false under HasAttachment, so this value is not what the server
     * receives.
     */
    public void setHasAttachment(boolean hasAttachment) {
        this.HasAttachment=hasAttachment;
    }

    public boolean isSyncSuccessfullyFromMobile() {
        return IsSyncSuccessfullyFromMobile;
    }

    /**
     * Also replaced by a literal false in the request.
     */
    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        this.IsSyncSuccessfullyFromMobile=syncSuccessfullyFromMobile;
    }

    public String getMobileGUID() {
        return MobileGUID;
    }

    /**
     * The request sends an empty string for MobileGUID and MobileDeviceNumber, whatever is stored
     * here.
     */
    public void setMobileGUID(String MobileGUID) {
        this.MobileGUID=MobileGUID;
    }

    public String getMobileDeviceNumber() {
        return MobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String MobileDeviceNumber) {
        this.MobileDeviceNumber=MobileDeviceNumber;
    }

    public boolean isAddedFromMobile() {
        return IsAddedFromMobile;
    }

    /**
     * The request always sends true for both IsAddedFromMobile and IsUpdatedFromMobile,
     * independent of these two setters.
     */
    public void setAddedFromMobile(boolean addedFromMobile) {
        this.IsAddedFromMobile=addedFromMobile;
    }

    public boolean isUpdatedFromMobile() {
        return IsUpdatedFromMobile;
    }

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        this.IsUpdatedFromMobile=updatedFromMobile;
    }

    public boolean isSubmittedFromMobile() {
        return IsSubmittedFromMobile;
    }

    public void setSubmittedFromMobile(boolean submittedFromMobile) {
        this.IsSubmittedFromMobile=submittedFromMobile;
    }


    public boolean isSubmitted() {
        return IsSubmitted;
    }

    /**
     * generateJSONRequestForSave takes its own IsSubmitted parameter, which shadows this field, so
     * the sent flag comes from the caller's argument, not from here.
     */
    public void setSubmitted(boolean submitted) {
        this.IsSubmitted=submitted;
    }

    public int getInjuredPersonId() {
        return InjuredPersonId;
    }

    /**
     * Sent as InjuredWorkerDto.InjuredPersonId and also logged before being written.
     */
    public void setInjuredPersonId(int injuredPersonId) {
        this.InjuredPersonId=injuredPersonId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    /**
     * Put directly into InjuredWorkerDto; a null id drops the EmployeeId key rather than sending
     * JSON null.
     */
    public void setEmployeeId(String employeeId) {
            this.EmployeeId=employeeId;
    }

    public boolean isSPCPLEmployee()
    {
        return IsSPCPLEmployee;
    }
    /**
     * Both employee flags are sent as separate booleans; nothing here keeps them mutually
     * exclusive, so both can be true or both false.
     */
    public void setSPCPLEmployee(boolean IsSPCPLEmployee)
    {
        this.IsSPCPLEmployee=IsSPCPLEmployee;
    }

    public boolean isOtherEmployee() {
        return IsOtherEmployee;
    }

    public void setOtherEmployee(boolean IsOtherEmployee) {
        this.IsOtherEmployee=IsOtherEmployee;
    }

    public String getEmployeeType() {
        return EmployeeType;
    }

    /**
     * Forwarded unchanged into InjuredWorkerDto.EmployeeType; null removes the key.
     */
    public void setEmployeeType(String employeeType) {
        EmployeeType=employeeType;
    }

    public int getContractorId() {
        return ContractorId;
    }

    /**
     * Sent as an int; 0 when the injured person has no contractor set.
     */
    public void setContractorId(int contractorId) {
        this.ContractorId=contractorId;
    }

    public String getContractorName() {
        return ContractorName;
    }

    public void setContractorName(String contractorName) {
        this.ContractorName=contractorName;
    }

    public String getContractorCode() {
        return ContractorCode;
    }

    public void setContractorCode(String ContractorCode) {
        this.ContractorCode=ContractorCode;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }
    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName=EmployeeName;
    }

    public String getAge() {
        return Age;
    }
    /**
     * Age is kept as text and sent as text, so no numeric range is enforced.
     */
    public void setAge(String Age) {
        this.Age=Age;
    }

    public String getCadre() {
        return Cadre;
    }
    public void setCadre(String Cadre) {
        this.Cadre=Cadre;
    }

    public boolean isPersonHospitalized() {
        return IsPersonHospitalized;
    }

    public void setPersonHospitalized(boolean IsPersonHospitalized) {
        this.IsPersonHospitalized = IsPersonHospitalized;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }
    /**
     * Only this id is sent; DepartmentName is kept for display and is not part of the request.
     */
    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId=DepartmentId;
    }

    public int getNatureofBusinessId() {
        return NatureofBusinessId;
    }
    /**
     * Sent as NatureofBusinessId; NatureofBusinessname stays on the device.
     */
    public void setNatureofBusinessId(int NatureofBusinessId) {
        this.NatureofBusinessId=NatureofBusinessId;
    }

    public String getPhone() {
        return Phone;
    }
    public void setPhone(String Phone) {
        this.Phone=Phone;
    }

    public String getPresentAddress() {
        return PresentAddress;
    }
    public void setPresentAddress(String PresentAddress) {
        this.PresentAddress=PresentAddress;
    }

    public String getSpectatorCategory() {
        return SpectatorCategory;
    }

    /**
     * The Spectator fields hold a single witness entry on the model, but the request builds every
     * witness row from the shared list and reads only Designation and Section from this object.
     */
    public void setSpectatorCategory(String spectatorCategory){
        this.SpectatorCategory=spectatorCategory;
    }

    public int getSpectatorId() {
        return SpectatorId;
    }

    public void setSpectatorId(int spectatorId) {
        this.SpectatorId=spectatorId;
    }

    public String getSpectatorType() {
        return SpectatorType;
    }

    public void setSpectatorType(String spectatorType) {
        this.SpectatorType=spectatorType;
    }

    public int getSpectatorUserId() {
        return SpectatorUserId;
    }

    public void setSpectatorUserId(int spectatorUserId) {
        this.SpectatorUserId=spectatorUserId;
    }

    public String getSpectatorAddress() {
        return SpectatorAddress;
    }
    public void setSpectatorAddress(String SpectatorAddress) {
        this.SpectatorAddress=SpectatorAddress;
    }

    public String getSpectatorPhone() {
        return SpectatorPhone;
    }
    public void setSpectatorPhone(String SpectatorPhone) {
        this.SpectatorPhone=SpectatorPhone;
    }

    public String getEmployer() {
        return Employer;
    }
    public void setEmployer(String Employer) {
        this.Employer=Employer;
    }

    public String getOccupation() {
        return Occupation;
    }
    public void setOccupation(String Occupation) {
        this.Occupation=Occupation;
    }

    public String getDesignation() {
        return Designation;
    }
    /**
     * The request copies this one value into every witness row it writes, with an empty or null
     * value becoming JSON null in each row.
     */
    public void setDesignation(String Designation) {
        this.Designation=Designation;
    }

    public String getSection() {
        return Section;
    }
    /**
     * Same rule as Designation: shared by all witness rows, empty becomes JSON null.
     */
    public void setSection(String Section) {
        this.Section=Section;
    }


    public boolean isActive() {
        return IsActive;
    }
    public void setActive(boolean IsActive) {
        this.IsActive=IsActive;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }
    /**
     * Audit fields are stored only; witness rows in the request carry fixed 0 and "" audit values
     * instead.
     */
    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy=CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }
    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate=CreatedDate;
    }

    public int getModifiedBy() {
        return ModifiedBy;
    }
    public void setModifiedBy(int ModifiedBy) {
        this.ModifiedBy=ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }
    public void setModifiedDate(String ModifiedDate) {
        this.ModifiedDate=ModifiedDate;
    }

    public String getSpectatorUserName() {
        return SpectatorUserName;
    }
    /**
     * Takes the spectator user name under the parameter name s1.
     */
    public void setSpectatorUserName(String s1) {
        SpectatorUserName=s1;
    }

    public String getOtherOccureances() {
        return OtherOccureances;
    }

    public void setOtherOccureances(String OtherOccureances) {
        this.OtherOccureances=OtherOccureances;
    }
    public int getInvestigationId() {
        return InvestigationId;
    }
    public void setInvestigationId(int InvestigationId) {
        // Sent twice in spirit: InvestigationId goes to the investigation section, while
        // IncidentId below is written to both the incident and investigation sections.
        this.InvestigationId=InvestigationId;
    }

    public int getIncidentId() {
        return IncidentId;
    }
    /**
     * The same IncidentId goes into IncidentDto and PrimaryInvistigationDto, so both sections
     * always refer to one incident.
     */
    public void setIncidentId(int IncidentId) {
        this.IncidentId=IncidentId;
    }

    public int getReportTypeId() {
        return ReportTypeId;
    }
    public void setReportTypeId(int ReportTypeId) {
        this.ReportTypeId=ReportTypeId;
    }

    public String getReportType() {
        return ReportType;
    }
    public void setReportType(String ReportType) {
        this.ReportType=ReportType;
    }

    public int getCauseofIncidentId() {
        return CauseofIncidentId;
    }
    /**
     * Only this id is sent as CauseofIncidentId; the name set through setCauseOfIncident stays
     * local.
     */
    public void setCauseofIncidentId(int CauseofIncidentId) {
        this.CauseofIncidentId=CauseofIncidentId;
    }

    public String getCauseOfIncident() {
        return CauseofIncident;
    }
    /**
     * Accessor names use CauseOfIncident while the field is CauseofIncident; both refer to the
     * same value.
     */
    public void setCauseOfIncident(String CauseofIncident) {
        this.CauseofIncident=CauseofIncident;
    }

    public String getRootCause() {
        return RootCause;
    }
    /**
     * Empty or null text is sent as JSON null under RootCause, so "" and null give the same
     * request.
     */
    public void setRootCause(String RootCause) {
        this.RootCause=RootCause;
    }

    public String getCorrectiveActions() {
        return CorrectiveActions;
    }
    /**
     * Same empty-to-null rule as RootCause, under CorrectiveActions.
     */
    public void setCorrectiveActions(String CorrectiveActions) {
        this.CorrectiveActions=CorrectiveActions;
    }

    public boolean isIncidentType() {
        return IncidentType;
    }

    /**
     * A boolean unrelated to IncidentTypeId; the request does not include it.
     */
    public void setIncidentType(boolean IncidentType) {
        this.IncidentType=IncidentType;
    }

    public int getNatureofIncidentId() {
        return NatureofIncidentId;
    }
    /**
     * Sent as NatureofIncidentId; the matching name field is display-only.
     */
    public void setNatureofIncidentId(int NatureofIncidentId) {
        this.NatureofIncidentId=NatureofIncidentId;
    }
    public String getNatureofIncident() {
        return NatureofIncident;
    }
    public void setNatureofIncident(String NatureofIncident) {
        this.NatureofIncident=NatureofIncident;
    }
    public String getFitnessStatusName() {
        return FitnessStatusName;
    }
    public void setFitnessStatusName(String FitnessStatusName) {
        this.FitnessStatusName=FitnessStatusName;
    }

    public int getStatusNameofFirstAidId() {
        return StatusNameofFirstAidId;
    }
    /**
     * Sent as StatusNameofFirstAidId; the name kept in StatusNameofFirstAd is not sent.
     */
    public void setStatusNameofFirstAidId(int StatusNameofFirstAidId) {
        this.StatusNameofFirstAidId=StatusNameofFirstAidId;
    }

    public String getStatusNameofFirstAd() {
        return StatusNameofFirstAd;
    }
    public void setStatusNameofFirstAd(String StatusNameofFirstAd) {
        this.StatusNameofFirstAd=StatusNameofFirstAd;
    }

    public String getInjuredPersonaName() {
        return InjuredPersonaName;
    }
    public void setInjuredPersonaName(String InjuredPersonaName) {
        this.InjuredPersonaName=InjuredPersonaName;
    }

    public int getFitnessId() {
        return FitnessId;
    }
    /**
     * Sent as FitnessId; FitnessStatusName is display-only.
     */
    public void setFitnessId(int FitnessId) {
        this.FitnessId=FitnessId;
    }

    public boolean isDetailedInvistigationApplicable() {
        return IsDetailedInvistigationApplicable;
    }
    /**
     * Not sent; the request carries InvestigationApplicabilityId instead.
     */
    public void setDetailedInvistigationApplicable(boolean IsDetailedInvistigationApplicable) {
        this.IsDetailedInvistigationApplicable=IsDetailedInvistigationApplicable;
    }

    public int getInvestigationApplicabilityId() {
        return InvestigationApplicabilityId;
    }
    public void setInvestigationApplicabilityId(int InvestigationApplicabilityId) {
        this.InvestigationApplicabilityId=InvestigationApplicabilityId;
    }

    public String getInvestigationApplicabilityName() {
        return InvestigationApplicabilityName;
    }
    public void setInvestigationApplicabilityName(String InvestigationApplicabilityName) {
        this.InvestigationApplicabilityName=InvestigationApplicabilityName;
    }

    public String getOccupationalDiseasesIds() {
        return OccupationalDiseasesIds;
    }
    /**
     * Written under the key OccupationalDiseases with no empty check, so "" is sent as an empty
     * string while null drops the key; contrast OtherDiseases, where both become JSON null.
     */
    public void setOccupationalDiseasesIds(String OccupationalDiseasesIds) {
        this.OccupationalDiseasesIds=OccupationalDiseasesIds;
    }

    public String getDangerousOccurrenceIds() {
        return DangerousOccurrenceIds;
    }
    /**
     * Sent under DangerousOccurrences with the same rule as the occupational diseases value: ""
     * kept, null removes the key.
     */
    public void setDangerousOccurrenceIds(String DangerousOccurrenceIds) {
        this.DangerousOccurrenceIds=DangerousOccurrenceIds;
    }

    public String getOtherDiseases() {
        return OtherDiseases;
    }
    /**
     * Empty or null becomes JSON null under OtherDiseases.
     */
    public void setOtherDiseases(String OtherDiseases) {
        this.OtherDiseases=OtherDiseases;
    }

    public int getHSEOfficerId() {
        return HSEOfficerId;
    }
    /**
     * The officer id and name are both sent; the name is mapped to JSON null when empty.
     */
    public void setHSEOfficerId(int HSEOfficerId) {
        this.HSEOfficerId=HSEOfficerId;
    }

    public String getHSEOfficer() {
        return HSEOfficer;
    }
    public void setHSEOfficer(String HSEOfficer) {
        this.HSEOfficer=HSEOfficer;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Screen state only; the save request ignores it.
     */
    public void setEditMode(boolean isEditMode) {

        this.isEditMode=isEditMode;
    }

    public boolean isFromMobile() {
        return isFromMobile;
    }

    public void setFromMobile(boolean isFromMobile) {

        this.isFromMobile=isFromMobile;
    }

    public boolean isNavigationFromCommonSearch() {
        return IsNavigationFromCommonSearch;
    }

    /**
     * Screen state only; not read when building the request.
     */
    public void setNavigationFromCommonSearch(boolean IsNavigationFromCommonSearch) {
        this.IsNavigationFromCommonSearch=IsNavigationFromCommonSearch;
    }

    /**
     * Builds the full save body from the model and the shared witness list, using the argument for
     * IncidentDto.IsSubmitted. Returns the root object, or null if org.json raises JSONException,
     * so callers must check for null before sending. Exceptions other than JSONException, such as
     * a null witness list, are not caught here and reach the caller.
     */
    public JSONObject generateJSONRequestForSave(boolean IsSubmitted)
    {
        try
        {
            JSONObject rootObject=new JSONObject();

            // SessionData holds just the user id from Constants, keyed by Constants.KEY_USER_ID;
            // it does not read this model's UserId.
            JSONObject object=new JSONObject();
            object.put(Constants.KEY_USER_ID, Constants.USER_ID);
            rootObject.put("SessionData",object);

            JSONObject IncidentDtoObject=new JSONObject();
            IncidentDtoObject.put("IncidentId",IncidentId);
            IncidentDtoObject.put("IncidentTypeId",IncidentTypeId);
            IncidentDtoObject.put("FunctionId",FunctionId);
            IncidentDtoObject.put("LevelId",LevelId);
            IncidentDtoObject.put("VerticalId",VerticalId);
            IncidentDtoObject.put("RegionId",RegionId);
            // Appending "" turns a null string into "null", so this key is always present even
            // when the field is unset.
            IncidentDtoObject.put("LocationDetails",LocationDetails+"");
            // Without concatenation, Android's JSONObject.put removes the key when the value is
            // null, so IncidentDetails may be absent.
            IncidentDtoObject.put("IncidentDetails",IncidentDetails);
            IncidentDtoObject.put("ProjectId",ProjectId+"");
            IncidentDtoObject.put("ProjectLocationId",ProjectLocationId+"");
            IncidentDtoObject.put("ReportingDate",ReportingDate+"");
            IncidentDtoObject.put("IncidentDate",IncidentDate+"");
            IncidentDtoObject.put("IncidentTime",IncidentTime+"");
            // These six values are fixed literals, so the matching fields and setters on the model
            // do not affect them.
            IncidentDtoObject.put("HasAttachment",false);
            IncidentDtoObject.put("IsSyncSuccessfullyFromMobile",false);
            IncidentDtoObject.put("MobileGUID","");
            IncidentDtoObject.put("MobileDeviceNumber","");
            IncidentDtoObject.put("IsAddedFromMobile",true);
            IncidentDtoObject.put("IsUpdatedFromMobile",true);
            Log.d("isSubmitted",String.valueOf(IsSubmitted));
            // Uses the method parameter, which shadows the IsSubmitted field; passing false saves
            // a draft flag even if the field is true.
            IncidentDtoObject.put("IsSubmitted",IsSubmitted);

            rootObject.put("IncidentDto",IncidentDtoObject);


            // Injured-worker values go in as stored, with no empty-to-null mapping; any null
            // string here drops its key.
            JSONObject InjuredWorkerDto=new JSONObject();

            Log.d("InjuredPersonId",String.valueOf(InjuredPersonId));
            InjuredWorkerDto.put("InjuredPersonId",InjuredPersonId);
            InjuredWorkerDto.put("EmployeeId",EmployeeId);
            InjuredWorkerDto.put("IsSPCPLEmployee",IsSPCPLEmployee);
            InjuredWorkerDto.put("IsOtherEmployee",IsOtherEmployee);
            InjuredWorkerDto.put("EmployeeType",this.EmployeeType);
            InjuredWorkerDto.put("ContractorId",ContractorId);
            InjuredWorkerDto.put("ContractorName",ContractorName);
            InjuredWorkerDto.put("ContractorCode",ContractorCode);
            InjuredWorkerDto.put("EmployeeName",EmployeeName);
            InjuredWorkerDto.put("Age",Age);
            InjuredWorkerDto.put("Cadre",Cadre);
            InjuredWorkerDto.put("IsPersonHospitalized",IsPersonHospitalized);
            InjuredWorkerDto.put("DepartmentId",DepartmentId);
            InjuredWorkerDto.put("NatureofBusinessId",NatureofBusinessId);
            InjuredWorkerDto.put("Phone",Phone);
            InjuredWorkerDto.put("PresentAddress",PresentAddress);


            rootObject.put("InjuredWorkerDto",InjuredWorkerDto);


            // The array is written even when no witnesses exist, so the body then contains
            // "IncidentWitnesses":[].
            JSONArray IncidentWitnessesArray=new JSONArray();

            // Reads the shared static list, which must be non-null; a local of the same name as
            // the model's list field means only this shared list is iterated.
            List<ExistingWitnessList>existingWitnessList= Constants.existingWitnessListFromAPI;
            for(int i=0;i<existingWitnessList.size();i++) {

                JSONObject IncidentWitnessObject=new JSONObject();

                IncidentWitnessObject.put("SpectatorId", existingWitnessList.get(i).getSpectatorId());
                // Every row is tagged with the fixed category "WITNESS", whatever the entry holds.
                IncidentWitnessObject.put("SpectatorCategory", "WITNESS");
                IncidentWitnessObject.put("SpectatorType", existingWitnessList.get(i).getWitnessType());
                IncidentWitnessObject.put("SpectatorUserId", existingWitnessList.get(i).getWitnessNameId());
                IncidentWitnessObject.put("SpectatorAddress", existingWitnessList.get(i).getWitnessAddress());
                // Phone and occupation use the empty-to-null rule, so an entry with phone "" is
                // sent with "SpectatorPhone":null.
                IncidentWitnessObject.put("SpectatorPhone",TextUtils.isEmpty(existingWitnessList.get(i).getWitnessPhoneNumber()) ? JSONObject.NULL : existingWitnessList.get(i).getWitnessPhoneNumber());
                IncidentWitnessObject.put("Employer", existingWitnessList.get(i).getWitnessEmployer());
                IncidentWitnessObject.put("Occupation",TextUtils.isEmpty(existingWitnessList.get(i).getWitnessOccupation()) ? JSONObject.NULL : existingWitnessList.get(i).getWitnessOccupation());
                IncidentWitnessObject.put("SpectatorUserName", existingWitnessList.get(i).getExternalWitness());
                // Designation and Section come from this model, not from the list entry, so each
                // witness row gets the same two values.
                IncidentWitnessObject.put("Designation",TextUtils.isEmpty(this.Designation) ? JSONObject.NULL : this.Designation);
                IncidentWitnessObject.put("Section", TextUtils.isEmpty(this.Section) ? JSONObject.NULL : this.Section);

                // Audit values are constants: every row is marked active with CreatedBy and
                // ModifiedBy 0 and empty dates.
                IncidentWitnessObject.put("IsActive",true);
                IncidentWitnessObject.put("CreatedBy", 0);
                IncidentWitnessObject.put("CreatedDate", "");
                IncidentWitnessObject.put("ModifiedBy", 0);
                IncidentWitnessObject.put("ModifiedDate","");

                IncidentWitnessesArray.put(IncidentWitnessObject);
            }

            rootObject.put("IncidentWitnesses",IncidentWitnessesArray);

            // Investigation section; note the key spelling PrimaryInvistigationDto, which the
            // server side must match exactly.
            JSONObject PrimaryInvistigationDto=new JSONObject();


            PrimaryInvistigationDto.put("InvestigationId", InvestigationId);
            PrimaryInvistigationDto.put("IncidentId", IncidentId);
            PrimaryInvistigationDto.put("ReportTypeId", ReportTypeId);
            PrimaryInvistigationDto.put("CauseofIncidentId", CauseofIncidentId);
            // Free-text fields here map empty or null to JSON null, while id fields are sent as
            // ints with 0 for unset.
            PrimaryInvistigationDto.put("RootCause", TextUtils.isEmpty(this.RootCause) ? JSONObject.NULL : this.RootCause);
            PrimaryInvistigationDto.put("CorrectiveActions",TextUtils.isEmpty(this.CorrectiveActions) ? JSONObject.NULL :this.CorrectiveActions);
            PrimaryInvistigationDto.put("NatureofIncidentId", NatureofIncidentId);
            PrimaryInvistigationDto.put("StatusNameofFirstAidId", StatusNameofFirstAidId);
            PrimaryInvistigationDto.put("FitnessId", FitnessId);
            PrimaryInvistigationDto.put("InvestigationApplicabilityId", InvestigationApplicabilityId);
            // Both id-list strings are put directly, so an empty string is kept but null removes
            // the key.
            PrimaryInvistigationDto.put("OccupationalDiseases", this.OccupationalDiseasesIds);
            PrimaryInvistigationDto.put("DangerousOccurrences",this.DangerousOccurrenceIds);
            PrimaryInvistigationDto.put("OtherDiseases", TextUtils.isEmpty(this.OtherDiseases) ? JSONObject.NULL :this.OtherDiseases);
            PrimaryInvistigationDto.put("HSEOfficerId", HSEOfficerId);
            PrimaryInvistigationDto.put("HSEOfficer", TextUtils.isEmpty(this.HSEOfficer) ? JSONObject.NULL : this.HSEOfficer);
            // Always true, independent of the model's isFromMobile field.
            PrimaryInvistigationDto.put("isFromMobile",true);


            rootObject.put("PrimaryInvistigationDto",PrimaryInvistigationDto);

            // The whole body is written to the log and to standard output before returning.
            Log.v("JSON"," : "+rootObject.toString());
            System.out.println(rootObject.toString());

            return rootObject;
        }
        catch(JSONException ex) {
            // Any JSONException ends the build; the partly filled objects are discarded and the
            // method returns null.
            ex.printStackTrace();
            return null;
        }
    }

}
