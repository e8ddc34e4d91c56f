/*
 * Keeps the values of a work permit update form as an Observable: ten string fields and two lists,
 * each with a getter and a setter. Every setter stores its argument and then calls
 * notifyChangeInDataModel. Each registered Observer is therefore called back on the setter's
 * thread right after every assignment, even when the value is unchanged or null. Observers get no
 * argument and must read the current state through the getters.
 */
package zenvario.spcl.mobileapp.observers.safety.work_permit.update;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SD_WP_Question_Response_Model;

import java.util.ArrayList;
import java.util.Observable;

public class UpdateWorkPermitModel extends Observable{
    private String subcontractor;
    private String date;


    private String workPermitTypeName;
    private String workPermitID;
    private String workPermitNumber;



    private String projectID;
    private String regionID;
    private String subcontractorSupervisor;
    private String locationID;
    private ArrayList<ActionByDetail> nameOfworkersInvolvedInTheActivitiesActionByDetailArrayList;
    private ArrayList<SD_WP_Question_Response_Model> sd_wp_question_response_modelArrayList;

    /**
     * Returns the stored list itself, so items added or removed through it change the model
     * without notifying observers; call notifyChangeInDataModel afterwards when they need to know.
     */
    public ArrayList<ActionByDetail> getNameOfworkersInvolvedInTheActivitiesActionByDetailArrayList() {
        return nameOfworkersInvolvedInTheActivitiesActionByDetailArrayList;
    }

    /**
     * Keeps the reference it is given, so later edits the caller makes to that list show through
     * the getter without any notification.
     */
    public void setNameOfworkersInvolvedInTheActivitiesActionByDetailArrayList(ArrayList<ActionByDetail> nameOfworkersInvolvedInTheActivitiesActionByDetailArrayList) {
        this.nameOfworkersInvolvedInTheActivitiesActionByDetailArrayList = nameOfworkersInvolvedInTheActivitiesActionByDetailArrayList;
        notifyChangeInDataModel();

    }

    public ArrayList<SD_WP_Question_Response_Model> getSd_wp_question_response_modelArrayList() {
        return sd_wp_question_response_modelArrayList;
    }

    public void setSd_wp_question_response_modelArrayList(ArrayList<SD_WP_Question_Response_Model> sd_wp_question_response_modelArrayList) {
        this.sd_wp_question_response_modelArrayList = sd_wp_question_response_modelArrayList;
        notifyChangeInDataModel();

    }

     public String getLocationID() {
          return locationID;
     }

     public void setLocationID(String locationID) {
          this.locationID = locationID;
          notifyChangeInDataModel();

     }

     public String getSubcontractor() {
          return subcontractor;
     }

     public void setSubcontractor(String subcontractor) {
          this.subcontractor = subcontractor;
          notifyChangeInDataModel();

     }

     public String getSubcontractorSupervisor() {
          return subcontractorSupervisor;
     }

     public void setSubcontractorSupervisor(String subcontractorSupervisor) {
          this.subcontractorSupervisor = subcontractorSupervisor;
          notifyChangeInDataModel();

     }

     public String getDate() {
          return date;
     }

     public void setDate(String date) {
          this.date = date;
          notifyChangeInDataModel();

     }

     public String getRegionID() {
          return regionID;
     }

     public void setRegionID(String regionID) {
          this.regionID = regionID;

          notifyChangeInDataModel();

     }

     public String getProjectID() {
          return projectID;
     }

     public void setProjectID(String projectID) {
          this.projectID = projectID;

          notifyChangeInDataModel();

     }

     public String getWorkPermitTypeName() {
     return workPermitTypeName;
     }

     public void setWorkPermitTypeName(String workPermitTypeName) {
     this.workPermitTypeName = workPermitTypeName;

     notifyChangeInDataModel();
     }

     public String getWorkPermitID() {
     return workPermitID;
     }

     public void setWorkPermitID(String workPermitID) {
     this.workPermitID = workPermitID;
     notifyChangeInDataModel();
     }

     public String getWorkPermitNumber() {
     return workPermitNumber;
     }

     public void setWorkPermitNumber(String workPermitNumber) {
     this.workPermitNumber = workPermitNumber;

     notifyChangeInDataModel();
     }

    /**
     * setChanged must come first because Observable.notifyObservers does nothing unless the
     * changed flag is set, and it clears the flag again after the callbacks. The no-argument form
     * hands each Observer a null argument. Being public, this method also lets callers announce
     * in-place list edits.
     */
    public void notifyChangeInDataModel(){
        setChanged();
        notifyObservers();
    }
}
