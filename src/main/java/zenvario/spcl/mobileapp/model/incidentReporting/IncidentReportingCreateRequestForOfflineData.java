/*
 * Collects the values of one incident report as text, with one String field and a plain getter and
 * setter per form entry. Nothing is derived, checked or converted. Every field is null until its
 * setter is called, setters can run in any order, and a repeated call replaces the earlier value.
 * Numbers, dates, yes/no answers and selections are all kept as the exact text given, so any
 * parsing is left to whoever reads them. No constructor is declared, so the implicit no-argument
 * one leaves every field null.
 */
package zenvario.spcl.mobileapp.model.incidentReporting;

public class IncidentReportingCreateRequestForOfflineData {

    /**
     * Age is a String, so "" or "abc" is stored as readily as "34". No range is enforced, and a
     * value such as "034" keeps its leading zero and is not equal to "34".
     */
    private String stringRegion, stringProject,stringLocation,stringLocationDetails,stringReportDate,stringIncidentDateAndTime,stringIncidentDetails,stringEmployeeOf,stringContractor,stringContractorCode,stringNameOfInjured,stringDepartment,stringAge;
    /**
     * The fit and hospitalised answers are Strings rather than booleans, so null (never set) stays
     * distinct from any stored answer text, and no default such as "No" is supplied.
     */
    private String stringCadre,stringPhone,stringNatureOfBusiness,stringInjuredPersonIsFit,stringIsPersonHospitalized,stringPresentAddress;
    /**
     * The counts are held as text, for example "3" rather than 3. A reader that needs numbers must
     * parse them, and Integer.parseInt throws NumberFormatException for null, "" or non-digit
     * text. Setting a count leaves the other count and the description as they were.
     */
    private String stringUploadedFilesCount, stringUploadedImagesCount,stringAttachmentDescription;
    /**
     * These four values are independent fields. Setting one neither clears nor checks the others,
     * so any combination, including some left null, can be held at once.
     */
    private String stringVertical,stringFunction,stringType,stringLevel;
    /**
     * The selected type and its "other" text are separate fields. Storing a new selection leaves
     * an earlier "other" text in place until setStringTypeSelectedOther is called again, for
     * example with null.
     */
    private String stringTypeSelected, stringTypeSelectedOther, stringHSEOfficer, stringDetailedInvestigation;
    /**
     * stringIncidentCause and stringCauseOfIncident are two distinct fields with separate getters
     * and setters. A value set through one is not visible through the other.
     */
    private String stringInjuredPerson, stringStatusAfterFirstAid, stringIncidentCause, stringCorrectiveAction, stringRootCause,stringCauseOfIncident;
    private String stringReportOf;

    /**
     * Accessor names are "get" or "set" plus the field name with its first letter capitalised; for
     * example, stringVertical gives getStringVertical and setStringVertical. Each getter returns
     * the reference last stored.
     */
    public String getStringVertical() {
        return stringVertical;
    }

    public void setStringVertical(String stringVertical) {
        this.stringVertical = stringVertical;
    }

    public String getStringFunction() {
        return stringFunction;
    }

    public void setStringFunction(String stringFunction) {
        this.stringFunction = stringFunction;
    }

    public String getStringType() {
        return stringType;
    }

    public void setStringType(String stringType) {
        this.stringType = stringType;
    }

    public String getStringLevel() {
        return stringLevel;
    }

    public void setStringLevel(String stringLevel) {
        this.stringLevel = stringLevel;
    }

    public String getStringRegion() {
        return stringRegion;
    }

    public void setStringRegion(String stringRegion) {
        this.stringRegion = stringRegion;
    }

    public String getStringProject() {
        return stringProject;
    }

    public void setStringProject(String stringProject) {
        this.stringProject = stringProject;
    }

    public String getStringLocation() {
        return stringLocation;
    }

    public void setStringLocation(String stringLocation) {
        this.stringLocation = stringLocation;
    }

    public String getStringLocationDetails() {
        return stringLocationDetails;
    }

    public void setStringLocationDetails(String stringLocationDetails) {
        this.stringLocationDetails = stringLocationDetails;
    }

    /**
     * Date text is kept in whatever format it was given, since no format is checked. If two
     * reports hold different formats, comparing the strings would not order them by time.
     */
    public String getStringReportDate() {
        return stringReportDate;
    }

    public void setStringReportDate(String stringReportDate) {
        this.stringReportDate = stringReportDate;
    }

    /**
     * The incident date and time share one String field, so splitting it into separate date and
     * time parts is left to the reader of this value.
     */
    public String getStringIncidentDateAndTime() {
        return stringIncidentDateAndTime;
    }

    public void setStringIncidentDateAndTime(String stringIncidentDateAndTime) {
        this.stringIncidentDateAndTime = stringIncidentDateAndTime;
    }

    public String getStringIncidentDetails() {
        return stringIncidentDetails;
    }

    public void setStringIncidentDetails(String stringIncidentDetails) {
        this.stringIncidentDetails = stringIncidentDetails;
    }

    public String getStringEmployeeOf() {
        return stringEmployeeOf;
    }

    public void setStringEmployeeOf(String stringEmployeeOf) {
        this.stringEmployeeOf = stringEmployeeOf;
    }

    public String getStringContractor() {
        return stringContractor;
    }

    public void setStringContractor(String stringContractor) {
        this.stringContractor = stringContractor;
    }

    public String getStringContractorCode() {
        return stringContractorCode;
    }

    public void setStringContractorCode(String stringContractorCode) {
        this.stringContractorCode = stringContractorCode;
    }

    public String getStringNameOfInjured() {
        return stringNameOfInjured;
    }

    public void setStringNameOfInjured(String stringNameOfInjured) {
        this.stringNameOfInjured = stringNameOfInjured;
    }

    public String getStringDepartment() {
        return stringDepartment;
    }

    public void setStringDepartment(String stringDepartment) {
        this.stringDepartment = stringDepartment;
    }

    public String getStringAge() {
        return stringAge;
    }

    public void setStringAge(String stringAge) {
        this.stringAge = stringAge;
    }

    public String getStringCadre() {
        return stringCadre;
    }

    public void setStringCadre(String stringCadre) {
        this.stringCadre = stringCadre;
    }

    public String getStringInjuredPersonIsFit() {
        return stringInjuredPersonIsFit;
    }

    public void setStringInjuredPersonIsFit(String stringInjuredPersonIsFit) {
        this.stringInjuredPersonIsFit = stringInjuredPersonIsFit;
    }

    public String getStringIsPersonHospitalized() {
        return stringIsPersonHospitalized;
    }

    public void setStringIsPersonHospitalized(String stringIsPersonHospitalized) {
        this.stringIsPersonHospitalized = stringIsPersonHospitalized;
    }

    public String getStringPresentAddress() {
        return stringPresentAddress;
    }

    public void setStringPresentAddress(String stringPresentAddress) {
        this.stringPresentAddress = stringPresentAddress;
    }

    /**
     * Held as a String, so "0123" and "+44..." keep their leading characters, as in
     * AddWitnessDetails.
     */
    public String getStringPhone() {
        return stringPhone;
    }

    public void setStringPhone(String stringPhone) {
        this.stringPhone = stringPhone;
    }

    public String getStringNatureOfBusiness() {
        return stringNatureOfBusiness;
    }

    public void setStringNatureOfBusiness(String stringNatureOfBusiness) {
        this.stringNatureOfBusiness = stringNatureOfBusiness;
    }

    public String getStringAttachmentDescription() {
        return stringAttachmentDescription;
    }

    public void setStringAttachmentDescription(String stringAttachmentDescription) {
        this.stringAttachmentDescription = stringAttachmentDescription;
    }

    /**
     * Returns the count text as stored, or null if it was never set; no fallback such as "0" is
     * substituted.
     */
    public String getStringUploadedImagesCount() {
        return stringUploadedImagesCount;
    }

    public void setStringUploadedImagesCount(String stringUploadedImagesCount) {
        this.stringUploadedImagesCount = stringUploadedImagesCount;
    }

    public String getStringUploadedFilesCount() {
        return stringUploadedFilesCount;
    }

    public void setStringUploadedFilesCount(String stringUploadedFilesCount) {
        this.stringUploadedFilesCount = stringUploadedFilesCount;
    }

    public String getStringReportOf() {
        return stringReportOf;
    }

    public void setStringReportOf(String stringReportOf) {
        this.stringReportOf = stringReportOf;
    }

    public String getStringCauseOfIncident() {
        return stringCauseOfIncident;
    }

    public void setStringCauseOfIncident(String stringCauseOfIncident) {
        this.stringCauseOfIncident = stringCauseOfIncident;
    }

    public String getStringRootCause() {
        return stringRootCause;
    }

    public void setStringRootCause(String stringRootCause) {
        this.stringRootCause = stringRootCause;
    }

    public String getStringCorrectiveAction() {
        return stringCorrectiveAction;
    }

    public void setStringCorrectiveAction(String stringCorrectiveAction) {
        this.stringCorrectiveAction = stringCorrectiveAction;
    }

    public String getStringIncidentCause() {
        return stringIncidentCause;
    }

    public void setStringIncidentCause(String stringIncidentCause) {
        this.stringIncidentCause = stringIncidentCause;
    }

    public String getStringStatusAfterFirstAid() {
        return stringStatusAfterFirstAid;
    }

    public void setStringStatusAfterFirstAid(String stringStatusAfterFirstAid) {
        this.stringStatusAfterFirstAid = stringStatusAfterFirstAid;
    }

    public String getStringInjuredPerson() {
        return stringInjuredPerson;
    }

    public void setStringInjuredPerson(String stringInjuredPerson) {
        this.stringInjuredPerson = stringInjuredPerson;
    }

    public String getStringDetailedInvestigation() {
        return stringDetailedInvestigation;
    }

    public void setStringDetailedInvestigation(String stringDetailedInvestigation) {
        this.stringDetailedInvestigation = stringDetailedInvestigation;
    }

    public String getStringTypeSelected() {
        return stringTypeSelected;
    }

    public void setStringTypeSelected(String stringTypeSelected) {
        this.stringTypeSelected = stringTypeSelected;
    }

    public String getStringTypeSelectedOther() {
        return stringTypeSelectedOther;
    }

    public void setStringTypeSelectedOther(String stringTypeSelectedOther) {
        this.stringTypeSelectedOther = stringTypeSelectedOther;
    }

    /**
     * Returns the officer value as set, or null if it was never set. Like every field here, it
     * does not depend on stringTypeSelected or any other field.
     */
    public String getStringHSEOfficer() {
        return stringHSEOfficer;
    }

    public void setStringHSEOfficer(String stringHSEOfficer) {
        this.stringHSEOfficer = stringHSEOfficer;
    }
}
