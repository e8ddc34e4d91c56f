/*
 * Request body carrying one project id; the accessors named for a project code read and write the
 * field sent as JSON key ProjectId.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class RequestProjectClosureDetail {

    @SerializedName("ProjectId")
    private String ProjectId;

    public String getProjectCode() {
        return ProjectId;
    }

    public void setProjectCode(String projectCode) {
        this.ProjectId = projectCode;
    }
}
