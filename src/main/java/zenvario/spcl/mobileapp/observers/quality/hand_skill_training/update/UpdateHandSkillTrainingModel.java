/*
 * Holds the editable state of one hand skill training record as an Observable model and turns it
 * into a JSON request for the server. Most setters store a value and then call
 * notifChangeInDataModel, so registered observers refresh on every edit. The exceptions are
 * setCreatedBy, setDeviceMACAddress, setFeedbackSubmitted and setTrainingTypeList, which store
 * silently. generateJSONRequest reads the five lists, the training id, the trainer fields, the
 * date and times, and the device address. It assembles them into one request object, so every
 * needed setter must run before it is called.
 */
package zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update;

import android.util.Log;

import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.HST_ToolUtilizedModel;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observable;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends java.util.Observable, so observers added with addObserver are called synchronously on
 * the thread that invokes a notifying setter.
 */
public class UpdateHandSkillTrainingModel extends Observable {
    private String CreatedBy;
    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     * Unlike most setters, this one does not notify observers, so a view bound to this model will
     * not refresh when only the creator changes.
     */
    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }
    /**
     * Written into the request as the mobile device number; its setter does not notify observers.
     */
    private String deviceMACAddress;
    private String trainingId;
    private String userID;
    private String regionID;
    private String regionName;
    private String projectID;
    private String projectName;
    private String trainingTypeId;
    private String trainingTypeName;
    private String trainerName;
    private String trainingTopic;
    private String trainingDate;
    private String trainerDesignation;
    private String timeFrom;
    private String timeTo;
    private String trainingDesc;
    private String infoType;
    private String attendeeName;
    private String attendeeID;
    private String attendeeDesignation;
    private String attendeeCount;
    private String cadre;
    /**
     * This field is separate from projectID above: setProjectID and setProjectId write different
     * fields, and their getters return different values.
     */
    private String projectId;
    private String departmentName;
    private String attendeeEmail;
    private String attendeeMobile;
    private String remark;


    /**
     * Stored without notification; generateJSONRequest does not read it.
     */
    private boolean feedbackSubmitted;
    public String getTrainingId() {
        return trainingId;
    }

    /**
     * This value becomes the training id inside the DTO detail object of the request.
     */
    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
        notifChangeInDataModel();
    }

    /**
     * These lists start empty so generateJSONRequest can loop over them without null checks.
     * Replacing one with null through its setter makes that loop throw a NullPointerException,
     * which the JSONException handler does not catch.
     */
    private ArrayList<HST_TrainingTypesModel> trainingTypeList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectArrayList = new ArrayList<>();
    private ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList = new ArrayList<>();
    private ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList = new ArrayList<>();
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList = new ArrayList<>();

    /**
     * Unlike the lists above, the attachment lists start as null, so their getters return null
     * until a setter runs.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList;

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document_attachments_modelArrayList() {
        return sd_best_practices_document_attachments_modelArrayList;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * model without a notification.
     */
    public void setSd_best_practices_document_attachments_modelArrayList(ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList) {
        this.sd_best_practices_document_attachments_modelArrayList = sd_best_practices_document_attachments_modelArrayList;
        notifChangeInDataModel();
    }
    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getSd_best_practices_image_attachments_modelArrayList() {
        return sd_best_practices_image_attachments_modelArrayList;
    }
    public void setSd_best_practices_image_attachments_modelArrayList(ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList) {
        this.sd_best_practices_image_attachments_modelArrayList = sd_best_practices_image_attachments_modelArrayList;
        notifChangeInDataModel();
    }

    /**
     * setChanged must come first: Observable.notifyObservers does nothing unless the changed flag
     * is set, and it clears the flag after calling each observer with a null argument.
     */
    public void notifChangeInDataModel(){
        setChanged();
        notifyObservers();
    }


    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    /**
     * No notification is sent here, so observers keep their current state when only the device
     * address changes.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    /**
     * Writes projectID. setProjectId further down writes the separate projectId field, so callers
     * must pick the matching pair of setter and getter.
     */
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

    public String getTrainingTypeId() {
        return trainingTypeId;
    }

    public void setTrainingTypeId(String trainingTypeId) {
        this.trainingTypeId = trainingTypeId;
        notifChangeInDataModel();
    }

    public String getTrainingTypeName() {
        return trainingTypeName;
    }

    public void setTrainingTypeName(String trainingTypeName) {
        this.trainingTypeName = trainingTypeName;
        notifChangeInDataModel();
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
        notifChangeInDataModel();
    }

    public String getTrainingTopic() {
        return trainingTopic;
    }

    public void setTrainingTopic(String trainingTopic) {
        this.trainingTopic = trainingTopic;
        notifChangeInDataModel();
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
        notifChangeInDataModel();
    }

    public String getTrainerDesignation() {
        return trainerDesignation;
    }

    public void setTrainerDesignation(String trainerDesignation) {
        this.trainerDesignation = trainerDesignation;
        notifChangeInDataModel();
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
        notifChangeInDataModel();
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
        notifChangeInDataModel();
    }

    public String getTrainingDesc() {
        return trainingDesc;
    }

    public void setTrainingDesc(String trainingDesc) {
        this.trainingDesc = trainingDesc;
        notifChangeInDataModel();
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
        notifChangeInDataModel();
    }

    public String getAttendeeName() {
        return attendeeName;
    }

    public void setAttendeeName(String attendeeName) {
        this.attendeeName = attendeeName;
        notifChangeInDataModel();
    }

    public String getAttendeeID() {
        return attendeeID;
    }

    public void setAttendeeID(String attendeeID) {
        this.attendeeID = attendeeID;
        notifChangeInDataModel();
    }

    public String getAttendeeDesignation() {
        return attendeeDesignation;
    }

    public void setAttendeeDesignation(String attendeeDesignation) {
        this.attendeeDesignation = attendeeDesignation;
        notifChangeInDataModel();
    }

    public String getAttendeeCount() {
        return attendeeCount;
    }

    public void setAttendeeCount(String attendeeCount) {
        this.attendeeCount = attendeeCount;
        notifChangeInDataModel();
    }

    public String getCadre() {
        return cadre;
    }

    public void setCadre(String cadre) {
        this.cadre = cadre;
        notifChangeInDataModel();
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Writes projectId, not projectID; the two values are never kept in sync.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
        notifChangeInDataModel();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifChangeInDataModel();
    }

    public String getAttendeeEmail() {
        return attendeeEmail;
    }

    public void setAttendeeEmail(String attendeeEmail) {
        this.attendeeEmail = attendeeEmail;
        notifChangeInDataModel();
    }
    public String getAttendeeMobile() {
        return attendeeMobile;
    }

    public void setAttendeeMobile(String attendeeMobile) {
        this.attendeeMobile = attendeeMobile;
        notifChangeInDataModel();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifChangeInDataModel();
    }

    /**
     * Returns the live list, so adding or removing projects through it changes the next request
     * but does not notify observers.
     */
    public ArrayList<ProjectDetail> getProjectArrayList() {
        return projectArrayList;
    }

    /**
     * Keeps the caller's reference; each project contributes only its id to the request.
     */
    public void setProjectArrayList(ArrayList<ProjectDetail> projectArrayList) {
        this.projectArrayList = projectArrayList;
        notifChangeInDataModel();
    }

    /**
     * Returns the live list; changes made through it are picked up by generateJSONRequest without
     * a notification.
     */
    public ArrayList<HST_ToolUtilizedModel> getToolUtilizedArrayList() {
        return toolUtilizedArrayList;
    }

    public void setToolUtilizedArrayList(ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList) {
        this.toolUtilizedArrayList = toolUtilizedArrayList;
        notifChangeInDataModel();
    }

    /**
     * Returns the live list, whose entries each become one training detail object in the request.
     */
    public ArrayList<HST_TrainingDetailsModel> getTrainingDetailArrayList() {
        return trainingDetailArrayList;
    }

    public void setTrainingDetailArrayList(ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList) {
        this.trainingDetailArrayList = trainingDetailArrayList;
        notifChangeInDataModel();
    }

    /**
     * Returns the live list, whose entries each become one attendee object in the request.
     */
    public ArrayList<HST_EmployeeDetailsModel> getAttendeeArrayList() {
        return attendeeArrayList;
    }

    public void setAttendeeArrayList(ArrayList<HST_EmployeeDetailsModel> attendeeArrayList) {
        this.attendeeArrayList = attendeeArrayList;
        notifChangeInDataModel();
    }

    public boolean isFeedbackSubmitted() {
        return feedbackSubmitted;
    }

    /**
     * Stored without notifying observers.
     */
    public void setFeedbackSubmitted(boolean feedbackSubmitted) {
        this.feedbackSubmitted = feedbackSubmitted;
    }

    public ArrayList<HST_TrainingTypesModel> getTrainingTypeList() {
        return trainingTypeList;
    }

    /**
     * Unlike the other list setters, this does not notify observers, so a screen showing training
     * types must refresh itself after calling it.
     */
    public void setTrainingTypeList(ArrayList<HST_TrainingTypesModel> trainingTypeList) {
        this.trainingTypeList = trainingTypeList;
    }

    /**
     * Builds one request with five top-level parts: session data, project detail, the DTO detail
     * object, training detail, tool detail and attendee detail. Each list becomes a JSON array in
     * list order, and an empty list yields an empty array rather than a missing key. The method
     * returns null if any put throws JSONException, so callers must check the result before
     * sending it.
     */
    public JSONObject generateJSONRequest(){
        try {
            JSONObject req = new JSONObject();

            JSONObject sessionData = new JSONObject();
            // The user id here comes from the static Constants.USER_ID, not from the userID field
            // set through setUserID.
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            req.put(Constants.KEY_SESSION_DATA, sessionData);

            JSONObject HSTProjectDetailObj = new JSONObject();
            JSONArray projectDetailArray = new JSONArray();
            // Each project adds one object with a single key holding its project id. With two
            // projects selected, this gives a two-element array of one-key objects.
            for(int i =0; i<projectArrayList.size();i++){
                JSONObject projectObject = new JSONObject();
                projectObject.put(Constants.KEY_HST_PROJECT_KEY, projectArrayList.get(i).getProjectID());
                projectDetailArray.put(projectObject);
            }
            req.put(Constants.KEY_HST_PROJECT_DETAIL, projectDetailArray);

            JSONObject HSTDTODetailObj = new JSONObject();
            JSONArray trainingTypeArray = new JSONArray();
            // Each training type becomes a pair of its type id and type name under the topic key
            // and value constants.
            for(int i =0;i<trainingTypeList.size();i++){
                JSONObject trainingTypeObject = new JSONObject();
                trainingTypeObject.put(Constants.KEY_HST_TRAINING_TOPIC_KEY, trainingTypeList.get(i).getTrainingTypeID());
                trainingTypeObject.put(Constants.KEY_HST_TRAINING_TOPIC_VALUE, trainingTypeList.get(i).getTrainingTypeName());
                trainingTypeArray.put(trainingTypeObject);
            }
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_ID, trainingId);
            // The topic array is stored as a string via toString, not as a nested JSONArray, so
            // the server receives JSON text inside a string field. One selected type gives a
            // string that starts with the characters [{ instead of a real array.
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_TOPIC, trainingTypeArray.toString());
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_TRAINER_NAME, trainerName);
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_DATE, trainingDate);
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_TRAINER_DESIGNATION, trainerDesignation);
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_FROM_TIME, timeFrom);
            HSTDTODetailObj.put(Constants.KEY_HST_TRAINING_TO_TIME, timeTo);
            // The attachment flag is fixed to false and the sync flag to true whatever the model
            // holds, because the attachment lists are not written into this request.
            HSTDTODetailObj.put(Constants.KEY_HAS_ATTACHMENT, false);
            HSTDTODetailObj.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // A fresh random UUID is made on each call, so calling generateJSONRequest twice for
            // the same record yields two different mobile GUIDs. The UUID object is written out as
            // its text form when the request is turned into a string.
            HSTDTODetailObj.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            HSTDTODetailObj.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            // Both the added-from-mobile and updated-from-mobile flags are always sent as true.
            HSTDTODetailObj.put(Constants.KEY_IS_ADDED_FROM_MOBILE,true);
            HSTDTODetailObj.put(Constants.KEY_IS_UPDATED_FROM_MOBILE,true);
            req.put(Constants.KEY_HST_DTO_DETAIL, HSTDTODetailObj);

            JSONArray HSTTrainingDetailArray = new JSONArray();
            // Each training detail entry contributes its description and its information type. The
            // model's own trainingDesc and infoType fields are not used here.
            for (int i =0; i<trainingDetailArrayList.size();i++){
                JSONObject trainingDetailObject = new JSONObject();
                trainingDetailObject.put(Constants.KEY_HST_TRAINING_DESCRIPTION, trainingDetailArrayList.get(i).getTrainingDetailDescription());
                trainingDetailObject.put(Constants.KEY_HST_TRAINING_INFORMATION_TYPE, trainingDetailArrayList.get(i).getInfoType());
                HSTTrainingDetailArray.put(trainingDetailObject);
            }
            req.put(Constants.KEY_HST_TRAINING_DETAIL, HSTTrainingDetailArray);

            JSONArray HSTToolsDetailArray = new JSONArray();
            // Each tool entry contributes its description and its information type in the same
            // two-key shape as training details.
            for(int i =0;i<toolUtilizedArrayList.size();i++){
                JSONObject toolsObject = new JSONObject();
                toolsObject.put(Constants.KEY_HST_TOOLS_DESCRIPTION, toolUtilizedArrayList.get(i).getToolUtilizedDescription());
                toolsObject.put(Constants.KEY_HST_TOOLS_INFORMATION_TYPE, toolUtilizedArrayList.get(i).getInfoType());
                HSTToolsDetailArray.put(toolsObject);
            }
            req.put(Constants.KEY_HST_TOOLS_DETAIL, HSTToolsDetailArray);

            JSONArray HSTEmployeeDetailArray = new JSONArray();
            // Each attendee is written with eleven keys, taken from the list entry rather than
            // from the single attendee fields of this model. The last key is the boolean from
            // isOtherEmployee, which tells other employees apart from listed ones.
            for(int i =0;i<attendeeArrayList.size();i++){
                JSONObject employeeDetailObject = new JSONObject();
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_NAME, attendeeArrayList.get(i).getAttendeeName());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_USER_ID, attendeeArrayList.get(i).getAttendeeUserID());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_EMPLOYEE_ID, attendeeArrayList.get(i).getAttendeeEmployeeID());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_DESIGNATION, attendeeArrayList.get(i).getAttendeeDesignation());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_PROJECT_ID, attendeeArrayList.get(i).getAttendeeProjectId());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_CADRE, attendeeArrayList.get(i).getAttendeeCadre());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_DEPARTMENT, attendeeArrayList.get(i).getAttendeeDepartmentName());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_EMAIL, attendeeArrayList.get(i).getAttendeeEmail());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_MOBILE_NUMBER, attendeeArrayList.get(i).getAttendeeMobilNumber());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_REMARK, attendeeArrayList.get(i).getAttendeeRemark());
                employeeDetailObject.put(Constants.KEY_HST_ATTENDEE_OTEHR, attendeeArrayList.get(i).isOtherEmployee());
                HSTEmployeeDetailArray.put(employeeDetailObject);
            }
            req.put(Constants.KEY_HST_ATTENDEE_DETAIL, HSTEmployeeDetailArray);
            // Logs the full request text at verbose level, including attendee emails and mobile
            // numbers, before returning it.
            Log.v("JSON"," : "+ req.toString());
            return req;

        } catch (JSONException e) {
            // Any JSONException from a put ends the build: the partial request is discarded and
            // null is returned instead.
            e.printStackTrace();
            return null;
        }
    }

}
