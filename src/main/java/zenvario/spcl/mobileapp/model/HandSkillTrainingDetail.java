/*
 * Holds one training row as strings for attendee, project, region, date, id and type, each with a
 * getter and setter, plus a close flag. No field is parsed or validated, and unset strings stay
 * null.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A hand-skill training row of a search result.
 */
public class HandSkillTrainingDetail implements Serializable {

    private String personAttended;
    private String project;
    private String region;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String trainingDate;
    private String trainingID;
    private String trainingType;
    /**
     * Written only through setClose and starts as false; the class declares no getter for it.
     */
    private boolean close;

    public String getPersonAttended() {
        return personAttended;
    }

    public void setPersonAttended(String personAttended) {
        this.personAttended = personAttended;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(String trainingType) {
        this.trainingType = trainingType;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
