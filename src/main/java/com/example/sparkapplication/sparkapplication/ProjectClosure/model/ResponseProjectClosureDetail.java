/*
 * Top-level shape of the project closure detail response, gathering the basic info, the photograph
 * groups, the landing pages and an untyped permission value. Gson builds the nested BasicInfo,
 * PhotographViewModelItem and LandingPages objects from the matching keys, and the rest of the
 * class only gets and sets them.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProjectClosureDetail {

    /**
     * Typed Object, so whatever JSON the server sends is kept as is: a Double, String, Boolean,
     * map or list.
     */
    @SerializedName("closurePermission")
    private Object closurePermission;

    /**
     * The photograph groups that ProjectPhotographParentAdapter shows, one row per element; the
     * field is null if the key is missing, so check it before passing it to code that calls
     * size().
     */
    @SerializedName("PhotographViewModel")
    private List<PhotographViewModelItem> photographViewModel;

    @SerializedName("landingPages")
    private LandingPages landingPages;

    /**
     * Null when basicInfo is absent, so its getters must not be called unchecked.
     */
    @SerializedName("basicInfo")
    private BasicInfo basicInfo;

    public void setClosurePermission(Object closurePermission) {
        this.closurePermission = closurePermission;
    }

    public Object getClosurePermission() {
        return closurePermission;
    }

    public void setPhotographViewModel(List<PhotographViewModelItem> photographViewModel) {
        this.photographViewModel = photographViewModel;
    }

    public List<PhotographViewModelItem> getPhotographViewModel() {
        return photographViewModel;
    }

    public void setLandingPages(LandingPages landingPages) {
        this.landingPages = landingPages;
    }

    public LandingPages getLandingPages() {
        return landingPages;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    @Override
    public String toString() {
        return
                "ResponseProjectClosureDetail{" +
                        "closurePermission = '" + closurePermission + '\'' +
                        ",photographViewModel = '" + photographViewModel + '\'' +
                        ",landingPages = '" + landingPages + '\'' +
                        ",basicInfo = '" + basicInfo + '\'' +
                        "}";
    }
}
