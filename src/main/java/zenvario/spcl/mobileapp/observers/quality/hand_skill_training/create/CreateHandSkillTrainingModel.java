/*
 * Holds the form state for creating a hand skill training record and turns it into a JSON request
 * body. It extends java.util.Observable, so most setters store a value and then call
 * notifChangeInDataModel, which marks the model changed and notifies every registered observer
 * synchronously. generateJSONRequest and generateJSONRequests read the scalar fields plus the
 * tool, training-detail and attendee lists, and assemble one JSONObject with session, project,
 * header, detail, tool and attendee sections. The project and training-type fields must already
 * hold JSON array text before either generator is called, or the build fails and null is returned.
 */
package zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create;

import android.util.Log;

import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.HST_ToolUtilizedModel;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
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
 * Model for Create Hand Skill Training module in the Quality
 */
public class CreateHandSkillTrainingModel extends Observable {
    /**
     * Region and project values are plain strings; projectID is parsed as a JSON array during
     * request generation, so it may carry several project ids rather than one.
     */
    private String regionName;
    private String regionID;
    private String projectName;
    private String projectID;
    private String userID;
    private String deviceMACAddress;
    /**
     * trainingTypeIds and trainingTypeNames are parallel JSON array strings: the name at index i
     * is paired with the id at index i when the topic list is built.
     */
    private String trainingTypeIds;
    private String trainingTypeNames;
    private String trainerName;
    private String trainingDate;
    private String trainingDesignation;
    private String timeFrom;
    private String timeTo;
    private String trainingDesc;
    private String infoType;
    private String attendeeName;
    private String attendeeID;
    private String attendeeDesignation;
    private String cadre;
    private String departmentName;
    private String attendeeEmail;
    private String attendeeMobile;
    private String remark;
    /**
     * Copied as a boolean into the header section of the request.
     */
    private boolean hasAttachments;
    /**
     * The three detail lists start empty, so a request built without any additions carries empty
     * arrays rather than failing; their setters replace the list reference without notifying
     * observers.
     */
    private ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList=new ArrayList<>();
    private ArrayList<HST_TrainingDetailsModel>trainingDetailArrayList=new ArrayList<>();
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList=new ArrayList<>();
    /**
     * Parsed from projectID, trainingTypeIds and trainingTypeNames on every generator call and
     * overwritten each time, so they only reflect the most recent build.
     */
    private JSONArray projectArray;
    private JSONArray typeIdArray;
    private JSONArray typeNameArray;
    private JSONArray typeProjectName;
    private JSONArray typeRegianNameArray;
    /**
     * Attachment lists have no initial value and stay null until their setters run; neither
     * generator reads them.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList;

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    /**
     * Notifies observers after storing the flag, so the observing view can react to attachments
     * being toggled.
     */
    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;

        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getSd_best_practices_document_attachments_modelArrayList() {
        return sd_best_practices_document_attachments_modelArrayList;
    }

    /**
     * Replaces the list reference (no copy is made here) and notifies observers.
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
     * setChanged must come before notifyObservers; without it Observable treats the model as
     * unchanged and no observer's update is called.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }
    public String getDeviceMACAddress() {
        return deviceMACAddress;
    }

    /**
     * Unlike most setters, this one does not notify observers, so setting the device number causes
     * no observer update.
     */
    public void setDeviceMACAddress(String deviceMACAddress) {
        this.deviceMACAddress = deviceMACAddress;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Stored and broadcast, but the session section of the request uses Constants.USER_ID, not
     * this field.
     */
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
     * Expected to hold JSON array text such as ["12","15"], because the generators pass it
     * straight to the JSONArray constructor.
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

    public String getTrainingTypeIds() {
        return trainingTypeIds;
    }

    /**
     * Must be JSON array text whose length matches trainingTypeNames, since the generator indexes
     * both arrays with the same counter.
     */
    public void setTrainingTypeIds(String trainingTypeIds) {
        this.trainingTypeIds = trainingTypeIds;
        notifChangeInDataModel();
    }

    public String getTrainingTypeNames() {
        return trainingTypeNames;
    }

    public void setTrainingTypeNames(String trainingTypeNames) {
        this.trainingTypeNames = trainingTypeNames;
        notifChangeInDataModel();
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
        notifChangeInDataModel();
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
        notifChangeInDataModel();
    }

    public String getTrainingDesignation() {
        return trainingDesignation;
    }

    public void setTrainingDesignation(String trainingDesignation) {
        this.trainingDesignation = trainingDesignation;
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

    public String getCadre() {
        return cadre;
    }

    public void setCadre(String cadre) {
        this.cadre = cadre;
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

    public ArrayList<HST_ToolUtilizedModel> getToolUtilizedArrayList() {
        return toolUtilizedArrayList;
    }

    /**
     * Replaces the list without notifying observers; the generators iterate whatever list is held
     * at call time.
     */
    public void setToolUtilizedArrayList(ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList) {
        this.toolUtilizedArrayList = toolUtilizedArrayList;

    }

    public ArrayList<HST_TrainingDetailsModel> getTrainingDetailArrayList() {
        return trainingDetailArrayList;
    }

    /**
     * Same as the tool list: no notification, and the next generator call serialises this list.
     */
    public void setTrainingDetailArrayList(ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList) {
        this.trainingDetailArrayList = trainingDetailArrayList;
    }

    public ArrayList<HST_EmployeeDetailsModel> getAttendeeArrayList() {
        return attendeeArrayList;
    }

    /**
     * The attendee array in the request is built from this list, one JSON object per element.
     */
    public void setAttendeeArrayList(ArrayList<HST_EmployeeDetailsModel>attendeeArrayList) {
        this.attendeeArrayList = attendeeArrayList;
    }

/**
 * Builds the full request; the three array-text fields are parsed first, so malformed input aborts
 * before any section is written, and the caller receives null instead of a partial object.
 */
public JSONObject generateJSONRequest(){
        try {

            System.out.println("Get Project Id :- "+projectID);
            System.out.println("Get Type Id :- "+trainingTypeIds );
            System.out.println("Get Type Named :- "+trainingTypeNames );
            // A value such as a plain "12" is not array text, so JSONArray throws JSONException
            // here and the method returns null.
            projectArray=new JSONArray(projectID);
            typeIdArray=new JSONArray(trainingTypeIds);
            typeNameArray=new JSONArray(trainingTypeNames);
            JSONObject jsonObject1=new JSONObject();
            JSONObject sessionData=new JSONObject();
            // The session user id is the shared constant from Constants, independent of this
            // model's userID field.
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            jsonObject1.put(Constants.KEY_SESSION_DATA,sessionData);

            JSONObject projectDetailArray=new JSONObject();
            JSONArray projectJsonArray=new JSONArray();
            // Wraps each project id in its own object; for ["12","15"] this yields two objects,
            // each keyed by KEY_HST_PROJECT_KEY with "12" and "15".
            for (int i=0;i<projectArray.length();i++){
                JSONObject json=new JSONObject();
                    json.put(Constants.KEY_HST_PROJECT_KEY, projectArray.getString(i));
                projectJsonArray.put(json);
            }
            jsonObject1.put(Constants.KEY_HST_PROJECT_DETAIL, projectJsonArray);


            JSONObject hstDto=new JSONObject();
            JSONArray typeJsonArray=new JSONArray();
            // The loop is bounded by the id array only; if trainingTypeNames has fewer entries,
            // getString at the missing index throws and the whole method returns null.
            for (int i=0;i<typeIdArray.length();i++){
                JSONObject json=new JSONObject();
                json.put(Constants.KEY_HST_TRAINING_TOPIC_KEY,typeIdArray.getString(i));

                // Pairs by position: ids ["3","7"] with names ["A","B"] give {key:"3",value:"A"}
                // and {key:"7",value:"B"}.
                json.put(Constants.KEY_HST_TRAINING_TOPIC_VALUE,typeNameArray.getString(i));
                typeJsonArray.put(json);
            }
            // The topic list is stored as its string form, so it reaches the server as a
            // JSON-encoded string inside the header, not as a nested array like the other
            // sections.
            hstDto.put(Constants.KEY_HST_TRAINING_TOPIC, typeJsonArray.toString());
            // JSONObject.put with a null value removes the key, so any unset scalar field is
            // simply absent from the header rather than sent as null.
            hstDto.put(Constants.KEY_HST_TRAINING_TRAINER_NAME, trainerName);
            hstDto.put(Constants.KEY_HST_TRAINING_DATE, trainingDate);
            hstDto.put(Constants.KEY_HST_TRAINING_TRAINER_DESIGNATION, trainingDesignation);
            hstDto.put(Constants.KEY_HST_TRAINING_FROM_TIME, timeFrom);
            hstDto.put(Constants.KEY_HST_TRAINING_TO_TIME, timeTo);
            // The sync, added-from-mobile and updated-from-mobile flags are fixed values on every
            // call; only hasAttachments varies.
            hstDto.put(Constants.KEY_HAS_ATTACHMENT, hasAttachments);
            hstDto.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // A fresh random UUID is generated per call, so building the request twice for the
            // same record produces two different GUIDs.
            hstDto.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            hstDto.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            hstDto.put(Constants.KEY_IS_ADDED_FROM_MOBILE, true);
            hstDto.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, false);
            // The region name goes under the incident region key from Constants, shared with other
            // modules' payloads.
            hstDto.put(Constants.KEY_INCIDENT_REGION_NAME, regionName);
            jsonObject1.put(Constants.KEY_HST_DTO_DETAIL, hstDto);

            // Each training detail becomes an object with its description and information type; an
            // empty list yields an empty array.
            JSONObject  hst_training_detail_Obj =null;
            JSONArray hst_training_detail_array=new JSONArray();
            for(int i=0;i<trainingDetailArrayList.size();i++) {
                hst_training_detail_Obj = new JSONObject();
                hst_training_detail_Obj.put(Constants.KEY_HST_TRAINING_DESCRIPTION,trainingDetailArrayList.get(i).getTrainingDetailDescription());
                hst_training_detail_Obj.put(Constants.KEY_HST_TRAINING_INFORMATION_TYPE,trainingDetailArrayList.get(i).getInfoType());
                hst_training_detail_array.put(hst_training_detail_Obj);
            }
            jsonObject1.put(Constants.KEY_HST_TRAINING_DETAIL,hst_training_detail_array);

            // Tools are serialised the same way as training details, with description and
            // information type per entry.
            JSONObject tool_detail_Obj=null;
            JSONArray tool_detail_array=new JSONArray();
            for(int i=0;i<toolUtilizedArrayList.size();i++){
                tool_detail_Obj=new JSONObject();
                tool_detail_Obj.put(Constants.KEY_HST_TOOLS_DESCRIPTION,toolUtilizedArrayList.get(i).getToolUtilizedDescription());
                tool_detail_Obj.put(Constants.KEY_HST_TOOLS_INFORMATION_TYPE,toolUtilizedArrayList.get(i).getInfoType());
                tool_detail_array.put(tool_detail_Obj);
            }
            jsonObject1.put(Constants.KEY_HST_TOOLS_DETAIL,tool_detail_array);

            // Each attendee is copied field by field; getters returning null drop their keys from
            // that attendee's object.
            JSONObject  attendiesJsonObj=null;
            JSONArray attendiesJsonArry=new JSONArray();
            for(int i=0;i<attendeeArrayList.size();i++){
                attendiesJsonObj=new JSONObject();
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_NAME,attendeeArrayList.get(i).getAttendeeName());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_USER_ID,attendeeArrayList.get(i).getAttendeeUserID());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_EMPLOYEE_ID,attendeeArrayList.get(i).getAttendeeEmployeeID());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_DESIGNATION,attendeeArrayList.get(i).getAttendeeDesignation());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_PROJECT_ID,attendeeArrayList.get(i).getAttendeeProjectId());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_CADRE,attendeeArrayList.get(i).getAttendeeCadre());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_DEPARTMENT,attendeeArrayList.get(i).getAttendeeDepartmentName());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_EMAIL,attendeeArrayList.get(i).getAttendeeEmail());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_MOBILE_NUMBER,attendeeArrayList.get(i).getAttendeeMobilNumber());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_REMARK,attendeeArrayList.get(i).getAttendeeRemark());
                // Carries the flag marking the attendee as an other employee, kept as a boolean in
                // the payload.
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_OTEHR,attendeeArrayList.get(i).isOtherEmployee());
                attendiesJsonArry.put(attendiesJsonObj);
            }
            jsonObject1.put(Constants.KEY_HST_ATTENDEE_DETAIL,attendiesJsonArry);

            // Logs the complete payload, including attendee emails and mobile numbers, at verbose
            // level.
            Log.v("JSON", " : " + jsonObject1.toString());
 return jsonObject1;
        } catch (JSONException e) {
            // Any JSONException from parsing or indexing ends here; after the stack trace the
            // method falls through to return null.
            e.printStackTrace();
        }
        // Callers must treat null as a failed build, since no partial request is returned.
        return null;
    }


    /**
     * Produces the same structure and fixed flags as generateJSONRequest, with the same parsing
     * preconditions and null on failure; the only difference is an extra console print of each
     * attendee's project id.
     */
    public JSONObject generateJSONRequests(){
        try {

            System.out.println("Get Project Id :- "+projectID);
            System.out.println("Get Type Id :- "+trainingTypeIds );
            System.out.println("Get Type Named :- "+trainingTypeNames );
            // Overwrites the parsed arrays shared with generateJSONRequest, so whichever generator
            // runs last determines their contents.
            projectArray=new JSONArray(projectID);
            typeIdArray=new JSONArray(trainingTypeIds);
            typeNameArray=new JSONArray(trainingTypeNames);
            JSONObject jsonObject1=new JSONObject();
            JSONObject sessionData=new JSONObject();
            sessionData.put(Constants.KEY_USER_ID, Constants.USER_ID);
            jsonObject1.put(Constants.KEY_SESSION_DATA,sessionData);

            JSONObject projectDetailArray=new JSONObject();
            JSONArray projectJsonArray=new JSONArray();
            for (int i=0;i<projectArray.length();i++){
                JSONObject json=new JSONObject();
                json.put(Constants.KEY_HST_PROJECT_KEY, projectArray.getString(i));
                projectJsonArray.put(json);
            }
            jsonObject1.put(Constants.KEY_HST_PROJECT_DETAIL, projectJsonArray);


            JSONObject hstDto=new JSONObject();
            JSONArray typeJsonArray=new JSONArray();
            // As in generateJSONRequest, ids drive the loop and a shorter names array causes a
            // JSONException and a null result.
            for (int i=0;i<typeIdArray.length();i++){
                JSONObject json=new JSONObject();
                json.put(Constants.KEY_HST_TRAINING_TOPIC_KEY,typeIdArray.getString(i));

                json.put(Constants.KEY_HST_TRAINING_TOPIC_VALUE,typeNameArray.getString(i));
                typeJsonArray.put(json);
            }
            hstDto.put(Constants.KEY_HST_TRAINING_TOPIC, typeJsonArray.toString());
            hstDto.put(Constants.KEY_HST_TRAINING_TRAINER_NAME, trainerName);
            hstDto.put(Constants.KEY_HST_TRAINING_DATE, trainingDate);
            hstDto.put(Constants.KEY_HST_TRAINING_TRAINER_DESIGNATION, trainingDesignation);
            hstDto.put(Constants.KEY_HST_TRAINING_FROM_TIME, timeFrom);
            hstDto.put(Constants.KEY_HST_TRAINING_TO_TIME, timeTo);
            hstDto.put(Constants.KEY_HAS_ATTACHMENT, hasAttachments);
            hstDto.put(Constants.KEY_IS_SYNC_SUCCESSFULLY, true);
            // Each call again draws a new UUID, so this request never repeats an earlier GUID.
            hstDto.put(Constants.KEY_MOBILE_GUID, UUID.randomUUID());
            hstDto.put(Constants.KEY_MOBILE_DEVICE_NUMBER, deviceMACAddress);
            hstDto.put(Constants.KEY_IS_ADDED_FROM_MOBILE, true);
            hstDto.put(Constants.KEY_IS_UPDATED_FROM_MOBILE, false);
            hstDto.put(Constants.KEY_INCIDENT_REGION_NAME, regionName);
            jsonObject1.put(Constants.KEY_HST_DTO_DETAIL, hstDto);

            JSONObject  hst_training_detail_Obj =null;
            JSONArray hst_training_detail_array=new JSONArray();
            for(int i=0;i<trainingDetailArrayList.size();i++) {
                hst_training_detail_Obj = new JSONObject();
                hst_training_detail_Obj.put(Constants.KEY_HST_TRAINING_DESCRIPTION,trainingDetailArrayList.get(i).getTrainingDetailDescription());
                hst_training_detail_Obj.put(Constants.KEY_HST_TRAINING_INFORMATION_TYPE,trainingDetailArrayList.get(i).getInfoType());
                hst_training_detail_array.put(hst_training_detail_Obj);
            }
            jsonObject1.put(Constants.KEY_HST_TRAINING_DETAIL,hst_training_detail_array);

            JSONObject tool_detail_Obj=null;
            JSONArray tool_detail_array=new JSONArray();
            for(int i=0;i<toolUtilizedArrayList.size();i++){
                tool_detail_Obj=new JSONObject();
                tool_detail_Obj.put(Constants.KEY_HST_TOOLS_DESCRIPTION,toolUtilizedArrayList.get(i).getToolUtilizedDescription());
                tool_detail_Obj.put(Constants.KEY_HST_TOOLS_INFORMATION_TYPE,toolUtilizedArrayList.get(i).getInfoType());
                tool_detail_array.put(tool_detail_Obj);
            }
            jsonObject1.put(Constants.KEY_HST_TOOLS_DETAIL,tool_detail_array);

            JSONObject  attendiesJsonObj=null;
            JSONArray attendiesJsonArry=new JSONArray();
            for(int i=0;i<attendeeArrayList.size();i++){
                attendiesJsonObj=new JSONObject();
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_NAME,attendeeArrayList.get(i).getAttendeeName());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_USER_ID,attendeeArrayList.get(i).getAttendeeUserID());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_EMPLOYEE_ID,attendeeArrayList.get(i).getAttendeeEmployeeID());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_DESIGNATION,attendeeArrayList.get(i).getAttendeeDesignation());
                // Printed before the value is put, so the console shows each attendee's project id
                // even when a null value later drops that key from the object.
                System.out.println("Project Id is the "+attendeeArrayList.get(i).getAttendeeProjectId());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_PROJECT_ID,attendeeArrayList.get(i).getAttendeeProjectId());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_CADRE,attendeeArrayList.get(i).getAttendeeCadre());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_DEPARTMENT,attendeeArrayList.get(i).getAttendeeDepartmentName());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_EMAIL,attendeeArrayList.get(i).getAttendeeEmail());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_MOBILE_NUMBER,attendeeArrayList.get(i).getAttendeeMobilNumber());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_REMARK,attendeeArrayList.get(i).getAttendeeRemark());
                attendiesJsonObj.put(Constants.KEY_HST_ATTENDEE_OTEHR,attendeeArrayList.get(i).isOtherEmployee());
                attendiesJsonArry.put(attendiesJsonObj);
            }
            jsonObject1.put(Constants.KEY_HST_ATTENDEE_DETAIL,attendiesJsonArry);

            // The logged string is the same object returned on the next line, so it matches what
            // the caller sends.
            Log.v("JSON", " : " + jsonObject1.toString());
            return jsonObject1;
        } catch (JSONException e) {
            // Failure handling mirrors generateJSONRequest: stack trace printed, no rethrow, null
            // returned below.
            e.printStackTrace();
        }
        return null;    }
}
