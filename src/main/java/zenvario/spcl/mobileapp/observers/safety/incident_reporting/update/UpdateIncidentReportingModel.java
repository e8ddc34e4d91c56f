/*
 * Holds the form state for editing an incident report and broadcasts every tracked edit to
 * registered observers, then packs a small subset of that state into a JSON request. Setters store
 * a value and, for most fields, call notifChangeInDataModel, which marks the Observable changed
 * and notifies observers so they can re-read the getters. generateJSONRequest reads only
 * correctiveAction, deviceMACAddress, contractorCode and causeOfInjuryID, plus fixed flags and a
 * global user id. The other fields are only stored and reported to observers.
 */
package zenvario.spcl.mobileapp.observers.safety.incident_reporting.update;

import android.util.Log;

import zenvario.spcl.mobileapp.util.Constants;

import java.util.Observable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Update Incident Reporting Module
 */
public class UpdateIncidentReportingModel extends Observable {

    //Header
    private String currentRoleName;
    /**
     * Header values are stored and broadcast only; generateJSONRequest puts none of them into the
     * request.
     */
    private String departmentID;
    private String departmentName;

    //SPCL Detail
    private String incidentId;
    /**
     * Of the detail fields, only causeOfInjuryID reaches generateJSONRequest; the rest are kept
     * for observers and readers of the getters.
     */
    private String incidentNumber;
    /**
     * The request's session data takes Constants.USER_ID instead of this field, so setting userID
     * does not change what is sent.
     */
    private String userID;
    private String projectID;
    private String regionID;
    private String regionName;
    private String projectName;
    private String locationID;
    private String locationName;
    private String incidentTypeID;
    private String incidentTypeName;
    private String incidentReportDate;
    private String incidentDateTime;
    private String incidentDate;
    private String incidentTime;
    private String description;
    private String reportOfID;
    private String reportOfName;
    /**
     * The only detail field sent; generateJSONRequest writes it as text through string
     * concatenation, so a null here is sent as "null".
     */
    private String causeOfInjuryID;
    private String causeOfInjuryName;

    //SPCL Employee Detail
    private boolean SPCPLEmployee;
    /**
     * SPCPLEmployee and otherEmployee are separate flags; nothing in this class stops both being
     * true or both false.
     */
    private boolean otherEmployee;
    private String departmentTypeId;
    private String departmentTypeName;
    private String contractorName;
    /**
     * Sent under the contractor code key of the injured worker detail; when null, the key is left
     * out.
     */
    private String contractorCode;
    /**
     * The setters of the four fields from here on store the value without notifying observers.
     */
    private String contractorOtherEmployeeId;
    private String contractorOtherEmployeeName;
    private String spclEmployeeId;
    private String spclEmployeeName;
    /**
     * Sent as the mobile device number; its setter also skips notification.
     */
    private String deviceMACAddress;

    //Injured Person Detail
    private String injuredPersonAge;
    private String cadreTypeId;
    private String cadreTypeName;
    private String injuredPersonFitTypeId;
    private String injuredPersonFitTypeName;
    private String injuredPersonHospitalizedTypeId;
    private String injuredPersonHospitalizedTypeName;
    /**
     * These flags sit beside the fit and hospitalized type id and name pairs, but the class does
     * not derive one from the other; each must be set on its own.
     */
    private boolean injuredPersonFit;
    private boolean injuredPersonHospitalized;

    //Witness Detail
    private String witness1Name;
    private String witness1Address;
    private String witness2Name;
    private String witness2Address;

    //Incident Follow-Up Details
    private String correctiveAction;
    /**
     * correctiveAction is sent in the incident detail, while hseOfficer is only stored and
     * broadcast.
     */
    private String hseOfficer;

    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    /**
     * No notification here, so observers see the new value only after a later notifying setter or
     * a direct notifChangeInDataModel call.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        // Each notifying setter triggers one synchronous round of observer updates, so filling ten
        // fields in a row produces ten updates.
        notifChangeInDataModel();
    }

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
        notifChangeInDataModel();
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
        notifChangeInDataModel();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifChangeInDataModel();
    }

    public String getIncidentId() {
        return incidentId;
    }

    public void setIncidentId(String incidentId) {
        this.incidentId = incidentId;
        notifChangeInDataModel();
    }

    public String getIncidentNumber() {
        return incidentNumber;
    }

    public void setIncidentNumber(String incidentNumber) {
        this.incidentNumber = incidentNumber;
        notifChangeInDataModel();
    }

    public String getRegionID() {
        return regionID;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
        notifChangeInDataModel();
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
        notifChangeInDataModel();
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifChangeInDataModel();
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
        notifChangeInDataModel();
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
        notifChangeInDataModel();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifChangeInDataModel();
    }

    public String getIncidentTypeID() {
        return incidentTypeID;
    }

    public void setIncidentTypeID(String incidentTypeID) {
        this.incidentTypeID = incidentTypeID;
        notifChangeInDataModel();
    }

    public String getIncidentTypeName() {
        return incidentTypeName;
    }

    public void setIncidentTypeName(String incidentTypeName) {
        this.incidentTypeName = incidentTypeName;
        notifChangeInDataModel();
    }

    public String getIncidentReportDate() {
        return incidentReportDate;
    }

    public void setIncidentReportDate(String incidentReportDate) {
        this.incidentReportDate = incidentReportDate;
        notifChangeInDataModel();
    }

    public String getIncidentDateTime() {
        return incidentDateTime;
    }

    public void setIncidentDateTime(String incidentDateTime) {
        this.incidentDateTime = incidentDateTime;
        notifChangeInDataModel();
    }

    public String getIncidentDate() {
        return incidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        this.incidentDate = incidentDate;
        notifChangeInDataModel();
    }

    public String getIncidentTime() {
        return incidentTime;
    }

    public void setIncidentTime(String incidentTime) {
        this.incidentTime = incidentTime;
        notifChangeInDataModel();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifChangeInDataModel();
    }

    public String getReportOfID() {
        return reportOfID;
    }

    public void setReportOfID(String reportOfID) {
        this.reportOfID = reportOfID;
        notifChangeInDataModel();
    }

    public String getReportOfName() {
        return reportOfName;
    }

    public void setReportOfName(String reportOfName) {
        this.reportOfName = reportOfName;
        notifChangeInDataModel();
    }

    public String getCauseOfInjuryID() {
        return causeOfInjuryID;
    }

    public void setCauseOfInjuryID(String causeOfInjuryID) {
        this.causeOfInjuryID = causeOfInjuryID;
        notifChangeInDataModel();
    }

    public String getCauseOfInjuryName() {
        return causeOfInjuryName;
    }

    public void setCauseOfInjuryName(String causeOfInjuryName) {
        this.causeOfInjuryName = causeOfInjuryName;
        notifChangeInDataModel();
    }

    public boolean isSPCPLEmployee() {
        return SPCPLEmployee;
    }

    public void setSPCPLEmployee(boolean SPCPLEmployee) {
        this.SPCPLEmployee = SPCPLEmployee;
        notifChangeInDataModel();
    }

    public boolean isOtherEmployee() {
        return otherEmployee;
    }

    public void setOtherEmployee(boolean otherEmployee) {
        this.otherEmployee = otherEmployee;
        notifChangeInDataModel();
    }

    public String getContractorName() {
        return contractorName;
    }

    public void setContractorName(String contractorName) {
        this.contractorName = contractorName;
        notifChangeInDataModel();
    }

    public String getContractorCode() {
        return contractorCode;
    }

    public void setContractorCode(String contractorCode) {
        this.contractorCode = contractorCode;
        notifChangeInDataModel();
    }

    public String getContractorOtherEmployeeId() {
        return contractorOtherEmployeeId;
    }

    /**
     * Unlike most setters, this one does not call notifChangeInDataModel.
     */
    public void setContractorOtherEmployeeId(String contractorOtherEmployeeId) {
        this.contractorOtherEmployeeId = contractorOtherEmployeeId;
    }

    public String getContractorOtherEmployeeName() {
        return contractorOtherEmployeeName;
    }

    public void setContractorOtherEmployeeName(String contractorOtherEmployeeName) {
        this.contractorOtherEmployeeName = contractorOtherEmployeeName;
    }

    public String getSpclEmployeeId() {
        return spclEmployeeId;
    }

    /**
     * Stores silently as well; call notifChangeInDataModel afterwards if observers must refresh.
     */
    public void setSpclEmployeeId(String spclEmployeeId) {
        this.spclEmployeeId = spclEmployeeId;
    }

    public String getSpclEmployeeName() {
        return spclEmployeeName;
    }

    public void setSpclEmployeeName(String spclEmployeeName) {
        this.spclEmployeeName = spclEmployeeName;
    }

    public String getDepartmentTypeId() {
        return departmentTypeId;
    }

    public void setDepartmentTypeId(String departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
        notifChangeInDataModel();
    }

    public String getDepartmentTypeName() {
        return departmentTypeName;
    }

    public void setDepartmentTypeName(String departmentTypeName) {
        this.departmentTypeName = departmentTypeName;
        notifChangeInDataModel();
    }

    public String getInjuredPersonAge() {
        return injuredPersonAge;
    }

    public void setInjuredPersonAge(String injuredPersonAge) {
        this.injuredPersonAge = injuredPersonAge;
        notifChangeInDataModel();
    }

    public String getCadreTypeId() {
        return cadreTypeId;
    }

    public void setCadreTypeId(String cadreTypeId) {
        this.cadreTypeId = cadreTypeId;
        notifChangeInDataModel();
    }

    public String getCadreTypeName() {
        return cadreTypeName;
    }

    public void setCadreTypeName(String cadreTypeName) {
        this.cadreTypeName = cadreTypeName;
        notifChangeInDataModel();
    }

    public String getInjuredPersonFitTypeId() {
        return injuredPersonFitTypeId;
    }

    public void setInjuredPersonFitTypeId(String injuredPersonFitTypeId) {
        this.injuredPersonFitTypeId = injuredPersonFitTypeId;
        notifChangeInDataModel();
    }

    public String getInjuredPersonFitTypeName() {
        return injuredPersonFitTypeName;
    }

    public void setInjuredPersonFitTypeName(String injuredPersonFitTypeName) {
        this.injuredPersonFitTypeName = injuredPersonFitTypeName;
        notifChangeInDataModel();
    }

    public String getInjuredPersonHospitalizedTypeId() {
        return injuredPersonHospitalizedTypeId;
    }

    public void setInjuredPersonHospitalizedTypeId(String injuredPersonHospitalizedTypeId) {
        this.injuredPersonHospitalizedTypeId = injuredPersonHospitalizedTypeId;
        notifChangeInDataModel();
    }

    public String getInjuredPersonHospitalizedTypeName() {
        return injuredPersonHospitalizedTypeName;
    }

    public void setInjuredPersonHospitalizedTypeName(String injuredPersonHospitalizedTypeName) {
        this.injuredPersonHospitalizedTypeName = injuredPersonHospitalizedTypeName;
        notifChangeInDataModel();
    }

    public boolean isInjuredPersonFit() {
        return injuredPersonFit;
    }

    public void setInjuredPersonFit(boolean injuredPersonFit) {
        this.injuredPersonFit = injuredPersonFit;
        notifChangeInDataModel();
    }

    public boolean isInjuredPersonHospitalized() {
        return injuredPersonHospitalized;
    }

    public void setInjuredPersonHospitalized(boolean injuredPersonHospitalized) {
        this.injuredPersonHospitalized = injuredPersonHospitalized;
        notifChangeInDataModel();
    }

    public String getWitness1Name() {
        return witness1Name;
    }

    public void setWitness1Name(String witness1Name) {
        this.witness1Name = witness1Name;
        notifChangeInDataModel();
    }

    public String getWitness1Address() {
        return witness1Address;
    }

    public void setWitness1Address(String witness1Address) {
        this.witness1Address = witness1Address;
        notifChangeInDataModel();
    }

    public String getWitness2Name() {
        return witness2Name;
    }

    public void setWitness2Name(String witness2Name) {
        this.witness2Name = witness2Name;
        notifChangeInDataModel();
    }

    public String getWitness2Address() {
        return witness2Address;
    }

    public void setWitness2Address(String witness2Address) {
        this.witness2Address = witness2Address;
        notifChangeInDataModel();
    }

    public String getCorrectiveAction() {
        return correctiveAction;
    }

    public void setCorrectiveAction(String correctiveAction) {
        this.correctiveAction = correctiveAction;
        notifChangeInDataModel();
    }

    public String getHseOfficer() {
        return hseOfficer;
    }

    public void setHseOfficer(String hseOfficer) {
        this.hseOfficer = hseOfficer;
        notifChangeInDataModel();
    }

    /**
     * Notify the change made in the Data Model
     * for instance any new values are added/updated/removed
     */
    public void notifChangeInDataModel() {
        // Observable.notifyObservers does nothing unless the changed flag is set, so this call is
        // what makes the notification go out; notifyObservers clears the flag again afterwards.
        setChanged();
        // The no-argument form passes null as the update argument, so observers must read the new
        // state through the getters; they run on the calling thread before this method returns.
        notifyObservers();
    }

    /**
     * Generates JSON Request
     *
     * @return the request, or null if it could not be built
     */
    public JSONObject generateJSONRequest() {

        // All puts share this try, so any JSONException discards the partly built request and the
        // method returns null.
        try {
            JSONObject request = new JSONObject();

            //Session Data
            JSONObject sessionData = new JSONObject();
            // Uses the global Constants.USER_ID, not this model's userID field.
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            request.put(Constants.KEY_SESSION_DATA, sessionData);

            //Incident details
            JSONObject incidentDetail = new JSONObject();
            // org.json's put removes the key when the value is null, so a null correctiveAction
            // leaves the key out instead of sending a null.
            incidentDetail.put(Constants.KEY_CREATE_INCIDENT_CORRECTIVE_ACTION, correctiveAction);
            // These flags are fixed and take nothing from the model's state.
            incidentDetail.put(Constants.KEY_HAS_ATTACHMENT, false);
            incidentDetail.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // A new random UUID on every call, so two requests built for the same incident carry
            // different GUIDs.
            incidentDetail.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            // Likewise dropped from the object when deviceMACAddress is null.
            incidentDetail.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            incidentDetail.put(Constants.KEY_IS_ADDED_FROM_MOBILE, true);
            incidentDetail.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, true);
            request.put(Constants.KEY_CREATE_INCIDENT_DETAIL, incidentDetail);

            //Injured Worker Detail
            JSONObject injuredWorkerDetail = new JSONObject();
            injuredWorkerDetail.put(Constants.KEY_CREATE_INCIDENT_CONTRACTOR_CODE, contractorCode);
            // Concatenating with an empty string turns a null id into the text "null", so this key
            // is always present, whereas a null contractorCode above drops its key.
            injuredWorkerDetail.put(Constants.KEY_CREATE_INCIDENT_INJURY_CAUSE_ID, "" + causeOfInjuryID);
            request.put(Constants.KEY_CREATE_INCIDENT_INJURED_WORKER_DETAIL, injuredWorkerDetail);

            // Logs the whole request, device number included, at verbose level on every call.
            Log.v("JSON", " : " + request.toString());
            // A fresh JSONObject is built on each call; changes to the model afterwards do not
            // affect an object already returned.
            return request;

        } catch (JSONException e) {
            e.printStackTrace();
            // Callers must check for null before sending.
            return null;
        }

    }

}
