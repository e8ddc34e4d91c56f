/*
 * Wraps the landing-page section of the closure detail response: a list of LandingPagesItem
 * entries plus two untyped values, all filled by Gson from their JSON keys.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandingPages {

    /**
     * Null, not empty, when the JSON omits landingPages, so callers must check before iterating.
     */
    @SerializedName("landingPages")
    private List<LandingPagesItem> landingPages;

    @SerializedName("ViewPermission")
    private Object viewPermission;

    /**
     * Kept as Object, so any JSON form is accepted; unlike the typed UserList in LandingPagesItem,
     * its elements are not turned into UserListItem.
     */
    @SerializedName("UserList")
    private Object userList;

    public void setViewPermission(Object viewPermission) {
        this.viewPermission = viewPermission;
    }

    public Object getViewPermission() {
        return viewPermission;
    }

    public void setLandingPages(List<LandingPagesItem> landingPages) {
        this.landingPages = landingPages;
    }

    public List<LandingPagesItem> getLandingPages() {
        return landingPages;
    }

    public void setUserList(Object userList) {
        this.userList = userList;
    }

    public Object getUserList() {
        return userList;
    }

    @Override
    public String toString() {
        return
                "LandingPages{" +
                        "viewPermission = '" + viewPermission + '\'' +
                        ",landingPages = '" + landingPages + '\'' +
                        ",userList = '" + userList + '\'' +
                        "}";
    }
}
