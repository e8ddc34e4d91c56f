/*
 * Holds the body of a professional-info update request as Gson reads and writes it. Each field is
 * bound by the key in its @SerializedName, so those key strings, not the Java names, fix the JSON
 * format. The setters and getters pass values through unchanged and check nothing.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestUpdateProfessionalInfo {

    /**
     * Integer rather than int, so a missing or null "Department" key leaves this null instead of
     * 0. With Gson's default settings, a null field is also left out when the object is
     * serialized.
     */
    @SerializedName("Department")
    private Integer department;

    @SerializedName("ProfessionalSummary")
    private String professionalSummary ;

    /**
     * Unlike the other keys, this one starts in lower case. Gson matches keys case-sensitively, so
     * the JSON must spell it exactly this way.
     */
    @SerializedName("professionalSkillIds")
    private List<ProfessionalSkillIdsItem> professionalSkillIds;

    @SerializedName("professionalIntersetIds")
    private List<ProfessionalIntersetIdsItem> professionalIntersetIds;

    @SerializedName("Location")
    private Integer location;

    public void setDepartment(Integer department){
        this.department = department;
    }

    public Integer getDepartment(){
        return department;
    }

    public void setProfessionalSummary(String professionalSummary){
        this.professionalSummary = professionalSummary;
    }

    public String getProfessionalSummary(){
        return professionalSummary;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    public void setProfessionalSkillIds(List<ProfessionalSkillIdsItem> professionalSkillIds){
        this.professionalSkillIds = professionalSkillIds;
    }

    public List<ProfessionalSkillIdsItem> getProfessionalSkillIds(){
        return professionalSkillIds;
    }

    public void setProfessionalIntersetIds(List<ProfessionalIntersetIdsItem> professionalIntersetIds){
        this.professionalIntersetIds = professionalIntersetIds;
    }

    public List<ProfessionalIntersetIdsItem> getProfessionalIntersetIds(){
        return professionalIntersetIds;
    }

    public void setLocation(Integer location){
        this.location = location;
    }

    public Integer getLocation(){
        return location;
    }

    @Override
    public String toString(){
        return
                "RequestUpdateProfessionalInfo{" +
                        "department = '" + department + '\'' +
                        ",professionalSummary = '" + professionalSummary + '\'' +
                        ",professionalSkillIds = '" + professionalSkillIds + '\'' +
                        ",professionalIntersetIds = '" + professionalIntersetIds + '\'' +
                        ",location = '" + location + '\'' +
                        "}";
    }
}
