/*
 * One entry of the project closure list response: a project's name, id, region, code and vertical,
 * all held as strings read by Gson.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class ResponseProjectClosureList {

    @SerializedName("ProjectName")
    private String projectName;
    /**
     * Typed String even if the server sends a number: Gson reads a JSON number such as 42 into the
     * string "42".
     */
    @SerializedName("ProjectId")
    private String ProjectId;

    @SerializedName("RegionName")
    private String regionName;

    @SerializedName("ProjectCode")
    private String projectCode;

    @SerializedName("VerticalName")
    private String verticalName;

    public String getProjectId() {
        return ProjectId;
    }

    /**
     * Plain assignment without this works because the field ProjectId, with a capital P, differs
     * from the parameter projectId.
     */
    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * The project code is a separate field from ProjectId, read from its own JSON key ProjectCode.
     */
    public String getProjectCode() {
        return projectCode;
    }

    public void setVerticalName(String verticalName) {
        this.verticalName = verticalName;
    }

    public String getVerticalName() {
        return verticalName;
    }

    @Override
    public String toString() {
        return
                "ResponseProjectClosureList{" +
                        "projectName = '" + projectName + '\'' +
                        ",regionName = '" + regionName + '\'' +
                        ",projectCode = '" + projectCode + '\'' +
                        ",verticalName = '" + verticalName + '\'' +
                        "}";
    }
}
