/*
 * Holds the form state of one incident report as plain string and boolean fields and turns it into
 * a JSON request body. Each setter except setDeviceMACAddress stores its value and then calls
 * notifChangeInDataModel, which marks the Observable as changed and notifies every registered
 * observer with no argument. Observers therefore re-read state through the getters after each
 * single field change. Three builders read the same fields to assemble the request:
 * generateJSONRequest writes the employee flags as set and adds mobile sync flags, while
 * generateSPCPLJSONRequest and generateContractorJSONRequest hard-code the employee flag to true
 * and false respectively. All builders depend on the setters having been called first, and the
 * latter two dereference several text fields, so those must be non-null.
 */
package zenvario.spcl.mobileapp.observers.safety.incident_reporting.create;

import android.util.Log;

import java.util.Observable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import static zenvario.spcl.mobileapp.util.Constants.*;
import static org.json.JSONObject.NULL;

/**
 * Extending java.util.Observable supplies addObserver and the changed flag that
 * notifChangeInDataModel relies on; observers run synchronously on whatever thread calls a setter.
 */
public class CreateIncidentReportingModel extends Observable {

    /**
     * Of these fields, only departmentID and deviceMACAddress reach a request body, and
     * deviceMACAddress does so only in generateJSONRequest, as the device number; the rest are
     * stored and readable through getters.
     */
    private String currentRoleName,departmentID, departmentName,userID,deviceMACAddress;

    /**
     * incidentNumber is not written by any of the builders in this class.
     */
    private String incidentNumber;

    /**
     * The builders send projectID and locationID, and regionID only in the SPCPL and contractor
     * requests; the name fields are held but not serialized.
     */
    private String regionID,regionName,projectID,projectName;
    private String locationID,locationName;
    /**
     * incidentDateTime is stored but not sent; the builders send incidentReportDate, incidentDate
     * and incidentTime as given, with no parsing or formatting.
     */
    private String incidentTypeID,incidentTypeName,incidentReportDate,incidentDateTime,incidentDate,incidentTime;
    private String description;

    /**
     * For reportOf and causeOfInjury only the ID reaches the request, converted with "" + so that
     * a null becomes the text "null".
     */
    private String reportOfID,reportOfName;
    private String causeOfInjuryID,causeOfInjuryName;
    /**
     * Two independent flags, so nothing in this class stops both from being true.
     * generateJSONRequest sends both as set, while the other two builders ignore them and write a
     * fixed employee flag.
     */
    private boolean SPCPLEmployee, otherEmployee;
    private String contractorName,contractorCode;
    /**
     * injuredPersonAge is kept as text; departmentTypeId and departmentTypeName are not read by
     * any builder here.
     */
    private String injuredPersonId,injuredPersonName,departmentTypeId,departmentTypeName,injuredPersonAge;
    /**
     * The cadre is sent by name, not by ID: cadreTypeName goes under KEY_CREATE_INCIDENT_CADRE.
     */
    private String cadreTypeId,cadreTypeName;
    /**
     * These type ID and name pairs are not serialized; the requests carry the two booleans
     * declared next instead.
     */
    private String injuredPersonFitTypeId,injuredPersonFitTypeName,injuredPersonHospitalizedTypeId,injuredPersonHospitalizedTypeName;
    /**
     * Both default to false until set, so a request built before the user answers reports the
     * person as not fit and not hospitalized.
     */
    private boolean injuredPersonFit,injuredPersonHospitalized;

    /**
     * When a witness field is null, generateJSONRequest writes JSONObject.NULL for it, while the
     * other two builders call isEmpty on it and so require non-null values.
     */
    private String witness1Name,witness1Address,witness2Name,witness2Address;
    private String correctiveAction;
    /**
     * Sent only by generateJSONRequest, under the HSE officer ID key, and dropped from that object
     * when null.
     */
    private String hseOfficer;


    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }
    /**
     * Unlike the other setters, this one does not call notifChangeInDataModel, so observers are
     * not told when the device address changes.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }
    public String getUserID() {
        return userID;
    }
    /**
     * Same pattern as the setters below: assign, then notify observers synchronously before
     * returning. Setting a value equal to the one already held still triggers a notification.
     */
    public void setUserID(String userID) {
        this.userID = userID;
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
    public String getRegionName() {
        return regionName;
    }
    public void setRegionName(String regionName) {
        this.regionName = regionName;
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
    public String getInjuredPersonId() {
        return injuredPersonId;
    }
    public void setInjuredPersonId(String injuredPersonId) {
        this.injuredPersonId = injuredPersonId;
        notifChangeInDataModel();
    }
    public String getInjuredPersonName() {
        return injuredPersonName;
    }
    public void setInjuredPersonName(String injuredPersonName) {
        this.injuredPersonName = injuredPersonName;
        notifChangeInDataModel();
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
     * setChanged must come first because Observable.notifyObservers does nothing unless the
     * changed flag is set. notifyObservers then clears the flag and passes null as the argument,
     * so observers cannot tell which field changed. The method is public, so a caller can also
     * force a refresh.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

    /**
     * Builds the general request from three blocks: session data, incident detail and injured
     * worker detail. It returns null if any put throws JSONException, so callers must check the
     * result for null.
     */
    public JSONObject generateJSONRequest() {
        try {
            JSONObject jsonRequest = new JSONObject();
            JSONObject sessionDataJSONObject = new JSONObject();
            // The user ID in the session block is the statically imported USER_ID constant, not
            // this model's userID field.
            sessionDataJSONObject.put(KEY_USER_ID, USER_ID);
            jsonRequest.put(KEY_SESSION_DATA, sessionDataJSONObject);

            JSONObject incidentDetail = new JSONObject();
            // Prefixing "" turns the ID into a String and a null ID into the text "null" rather
            // than omitting the key; for example, an unset projectID is sent as "null".
            incidentDetail.put(KEY_CREATE_INCIDENT_PROJECT_ID,""+this.projectID);
            incidentDetail.put(KEY_CREATE_INCIDENT_LOCATION_ID,""+this.locationID);
            // These puts pass the field directly, and org.json's put removes the key when the
            // value is null, so an unset date or time is absent from the output rather than sent
            // as null.
            incidentDetail.put(KEY_CREATE_INCIDENT_REPORTING_DATE,incidentReportDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_DATE,incidentDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_TIME,incidentTime);
            // JSONObject.NULL keeps the key and serializes it as a JSON null when the field was
            // never set, unlike the plain puts above.
            incidentDetail.put(KEY_CREATE_INCIDENT_DESCRIPTION,(description==null)?NULL:description);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_NAME,(witness1Name==null)?NULL:witness1Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_ADDRESS,(witness1Address==null)?NULL:witness1Address);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_NAME,(witness2Name==null)?NULL:witness2Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_ADDRESS,(witness2Address==null)?NULL:witness2Address);
            // correctiveAction and hseOfficer are put directly, so each disappears from the object
            // when null.
            incidentDetail.put(KEY_CREATE_INCIDENT_CORRECTIVE_ACTION,correctiveAction);
            incidentDetail.put(KEY_CREATE_INCIDENT_HSE_OFFICER_ID,hseOfficer);
            // Fixed flags mark the record as added from mobile, not updated, with no attachment
            // and already synced.
            incidentDetail.put(KEY_HAS_ATTACHMENT,false);
            incidentDetail.put(KEY_IS_SYNC_SUCCESSFULLY,true);
            // A fresh random UUID is drawn on every call, so building the same report twice yields
            // two different GUIDs. The UUID object is serialized through its toString form.
            incidentDetail.put(KEY_MOBILE_GUID, UUID.randomUUID());
            incidentDetail.put(KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            incidentDetail.put(KEY_IS_ADDED_FROM_MOBILE, true);
            incidentDetail.put(KEY_IS_UPDATED_FROM_MOBILE, false);
            jsonRequest.put(KEY_CREATE_INCIDENT_DETAIL, incidentDetail);

            JSONObject injuredWorkerDetail = new JSONObject();
            // injuredPersonId, contractorName and contractorCode are put directly and vanish when
            // null, whereas the name, age and cadre below fall back to JSONObject.NULL.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_WORKER_ID,injuredPersonId);
            // Both employee flags are copied exactly as the setters left them.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_SPCPL_EMPLOYEE,SPCPLEmployee);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_OTHERS,otherEmployee);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CONTRACTOR_NAME,contractorName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CONTRACTOR_CODE,contractorCode);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_NAME,(injuredPersonName==null)?NULL:injuredPersonName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_AGE,(injuredPersonAge==null)?NULL:injuredPersonAge);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CADRE,(cadreTypeName==null)?NULL:cadreTypeName);
            // These booleans are always present because primitive fields cannot be null.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_EMPLOYEE_FIT,injuredPersonFit);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_PERSON_HOSPITALIZED,injuredPersonHospitalized);
            // The four IDs below go through "" + like the project and location IDs, so any unset
            // one arrives as the text "null".
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_TYPE_ID,""+incidentTypeID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURY_CAUSE_ID,""+causeOfInjuryID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_REPORT_ID,""+reportOfID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_DEPARTMENT_ID,""+departmentID);
            jsonRequest.put(KEY_CREATE_INCIDENT_INJURED_WORKER_DETAIL, injuredWorkerDetail);

            // Logs the whole request at verbose level under the tag "JSON" before returning it.
            Log.v("JSON", " : " + jsonRequest.toString());
            return jsonRequest;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the request with the employee flag hard-coded to true. It adds the region ID and
     * leaves out the HSE officer, sync flags, GUID and device number that generateJSONRequest
     * sends.
     */
    public JSONObject generateSPCPLJSONRequest() {
        try {
            JSONObject jsonRequest = new JSONObject();
            JSONObject sessionDataJSONObject = new JSONObject();
            sessionDataJSONObject.put(KEY_USER_ID, USER_ID);
            jsonRequest.put(KEY_SESSION_DATA, sessionDataJSONObject);

            JSONObject incidentDetail = new JSONObject();
            incidentDetail.put(KEY_CREATE_INCIDENT_REGION_ID,""+this.regionID);
            incidentDetail.put(KEY_CREATE_INCIDENT_PROJECT_ID,""+this.projectID);
            incidentDetail.put(KEY_CREATE_INCIDENT_LOCATION_ID,""+this.locationID);
            incidentDetail.put(KEY_CREATE_INCIDENT_REPORTING_DATE,incidentReportDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_DATE,incidentDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_TIME,incidentTime);
            // isEmpty is called on description, the four witness fields and injuredPersonName, so
            // each must be non-null. A null throws NullPointerException, which the JSONException
            // handler does not catch. An empty field is sent as an empty string, never as JSON
            // null.
            incidentDetail.put(KEY_CREATE_INCIDENT_DESCRIPTION,description.isEmpty()?"":description);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_NAME,witness1Name.isEmpty()?"":witness1Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_ADDRESS,witness1Address.isEmpty()?"":witness1Address);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_NAME,witness2Name.isEmpty()?"":witness2Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_ADDRESS,witness2Address.isEmpty()?"":witness2Address);
            incidentDetail.put(KEY_CREATE_INCIDENT_CORRECTIVE_ACTION,correctiveAction);
            jsonRequest.put(KEY_CREATE_INCIDENT_DETAIL, incidentDetail);

            JSONObject injuredWorkerDetail = new JSONObject();
            // The worker ID is sent twice: as text via "" + here, and raw under the injured
            // employee ID key below, where a null value would drop that key.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_WORKER_ID,""+injuredPersonId);
            // The incident ID is a fixed 1, the same value the contractor builder uses.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_ID,1);
            // The employee flag is true regardless of SPCPLEmployee, and the contractor name is
            // forced to an empty string.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_SPCPL_EMPLOYEE,true);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_ID,injuredPersonId);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CONTRACTOR_NAME,"");
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_NAME,injuredPersonName.isEmpty()?"":injuredPersonName);
            // Age and cadre go through "" +, so a null age is sent as the text "null"; unlike
            // generateJSONRequest, JSONObject.NULL is not used here.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_AGE,""+injuredPersonAge);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CADRE,""+cadreTypeName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_EMPLOYEE_FIT,injuredPersonFit);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_PERSON_HOSPITALIZED,injuredPersonHospitalized);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_TYPE_ID,""+incidentTypeID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURY_CAUSE_ID,""+causeOfInjuryID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_REPORT_ID,""+reportOfID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_DEPARTMENT_ID,""+departmentID);
            jsonRequest.put(KEY_CREATE_INCIDENT_INJURED_WORKER_DETAIL, injuredWorkerDetail);

            // Same verbose log of the full request as the other builders.
            Log.v("JSON", " : " + jsonRequest.toString());
            return jsonRequest;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the contractor variant: the same incident detail block as generateSPCPLJSONRequest,
     * but the worker block sets the employee flag to false, blanks the employee ID and sends
     * contractorName.
     */
    public JSONObject generateContractorJSONRequest() {
        try {
            JSONObject jsonRequest = new JSONObject();
            JSONObject sessionDataJSONObject = new JSONObject();
            sessionDataJSONObject.put(KEY_USER_ID, USER_ID);
            jsonRequest.put(KEY_SESSION_DATA, sessionDataJSONObject);

            JSONObject incidentDetail = new JSONObject();
            incidentDetail.put(KEY_CREATE_INCIDENT_REGION_ID,""+this.regionID);
            incidentDetail.put(KEY_CREATE_INCIDENT_PROJECT_ID,""+this.projectID);
            incidentDetail.put(KEY_CREATE_INCIDENT_LOCATION_ID,""+this.locationID);
            incidentDetail.put(KEY_CREATE_INCIDENT_REPORTING_DATE,incidentReportDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_DATE,incidentDate);
            incidentDetail.put(KEY_CREATE_INCIDENT_TIME,incidentTime);
            // The same non-null precondition applies to description and the witness fields,
            // because isEmpty is called on each.
            incidentDetail.put(KEY_CREATE_INCIDENT_DESCRIPTION,description.isEmpty()?"":description);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_NAME,witness1Name.isEmpty()?"":witness1Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_ONE_ADDRESS,witness1Address.isEmpty()?"":witness1Address);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_NAME,witness2Name.isEmpty()?"":witness2Name);
            incidentDetail.put(KEY_CREATE_INCIDENT_WITNESS_TWO_ADDRESS,witness2Address.isEmpty()?"":witness2Address);
            incidentDetail.put(KEY_CREATE_INCIDENT_CORRECTIVE_ACTION,correctiveAction);
            jsonRequest.put(KEY_CREATE_INCIDENT_DETAIL, incidentDetail);

            JSONObject injuredWorkerDetail = new JSONObject();
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_WORKER_ID,""+injuredPersonId);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_ID,1);
            // False regardless of the stored flags, and the employee ID below is always an empty
            // string.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_SPCPL_EMPLOYEE,false);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_ID,"");
            // contractorName is dereferenced too, so it must be set before calling; contractorCode
            // is not sent by this builder.
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CONTRACTOR_NAME,contractorName.isEmpty()?"":contractorName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_NAME,injuredPersonName.isEmpty()?"":injuredPersonName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURED_EMPLOYEE_AGE,""+injuredPersonAge);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_CADRE,""+cadreTypeName);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_EMPLOYEE_FIT,injuredPersonFit);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_IS_PERSON_HOSPITALIZED,injuredPersonHospitalized);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_TYPE_ID,""+incidentTypeID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_INJURY_CAUSE_ID,""+causeOfInjuryID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_REPORT_ID,""+reportOfID);
            injuredWorkerDetail.put(KEY_CREATE_INCIDENT_DEPARTMENT_ID,""+departmentID);
            jsonRequest.put(KEY_CREATE_INCIDENT_INJURED_WORKER_DETAIL, injuredWorkerDetail);

            // Logs the finished contractor request under the tag "JSON".
            Log.v("JSON", " : " + jsonRequest.toString());
            return jsonRequest;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException has been caught and its stack trace printed; callers
        // then receive null.
        return null;
    }

}
