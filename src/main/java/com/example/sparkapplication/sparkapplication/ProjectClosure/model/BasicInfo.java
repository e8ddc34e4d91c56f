/*
 * Holds the basic project details that Gson fills from the "basicInfo" object of the closure
 * detail response. Each field has a plain getter and setter, and toString prints every field in
 * one line. Any key missing from the JSON leaves its field null.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class BasicInfo {

    /**
     * The JSON key ProjectDescription is stored in projectClosureName, so getProjectClosureName
     * returns the project description text.
     */
    @SerializedName("ProjectDescription")
    private String projectClosureName;

    @SerializedName("RegionName")
    private String regionName;

    /**
     * Typed Object, so Gson accepts any JSON shape here: a string stays a String, a number becomes
     * a Double, an object becomes a map and an array a list; callers must check the type before
     * casting.
     */
    @SerializedName("ViewPermission")
    private Object viewPermission;

    @SerializedName("LevelName")
    private String levelName;

    @SerializedName("ProjectCode")
    private String projectCode;

    /**
     * Like the other String fields, a JSON number here is read as its text, so 7 becomes "7".
     */
    @SerializedName("VerticalName")
    private String verticalName;

    public void setProjectClosureName(String projectClosureName) {
        this.projectClosureName = projectClosureName;
    }

    public String getProjectClosureName() {
        return projectClosureName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setViewPermission(Object viewPermission) {
        this.viewPermission = viewPermission;
    }

    public Object getViewPermission() {
        return viewPermission;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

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
                "BasicInfo{" +
                        "projectClosureName = '" + projectClosureName + '\'' +
                        ",regionName = '" + regionName + '\'' +
                        ",viewPermission = '" + viewPermission + '\'' +
                        ",levelName = '" + levelName + '\'' +
                        ",projectCode = '" + projectCode + '\'' +
                        ",verticalName = '" + verticalName + '\'' +
                        "}";
    }
}
