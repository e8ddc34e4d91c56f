/*
 * Describes one landing-page content entry as Gson reads it from JSON: numeric ids and counters,
 * display text, and the users linked to the entry. Fields typed Object take any JSON value and
 * stay null when their key is missing, while int fields keep 0. The class has only accessors and a
 * toString that joins every field into one line.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandingPagesItem {

    @SerializedName("Comment")
    private Object comment;

    /**
     * Primitive int: a missing or null Createdby key leaves 0, so 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("Createdby")
    private int createdby;

    /**
     * Typed Object, so a numeric JSON id arrives as a Double (12 becomes 12.0) and a string id
     * stays a String; convert it before comparing with the int ids of this class.
     */
    @SerializedName("VerticalId")
    private Object verticalId;

    /**
     * ContentStatusId, ContentTypeId and ExpCategoryId are ints too and fall back to 0 when
     * missing.
     */
    @SerializedName("ContentStatusId")
    private int contentStatusId;

    @SerializedName("ProjectName")
    private Object projectName;

    /**
     * Banner, DisplayId, Title and Summary are the only text fields typed String; Gson stores a
     * JSON number in them as its text.
     */
    @SerializedName("Banner")
    private String banner;

    @SerializedName("ContentTypeId")
    private int contentTypeId;

    @SerializedName("ProjectId")
    private Object projectId;

    @SerializedName("DisplayId")
    private String displayId;

    @SerializedName("Title")
    private String title;

    /**
     * IsLike is an int read as sent; the code does not limit it to particular values.
     */
    @SerializedName("IsLike")
    private int isLike;

    @SerializedName("ExpCategoryId")
    private int expCategoryId;

    @SerializedName("ShareUser")
    private Object shareUser;

    @SerializedName("View")
    private int view;

    @SerializedName("ShareUserId")
    private Object shareUserId;

    /**
     * Like and Share are Integer rather than int, so they stay null when the key is missing or
     * null, and unboxing them without a check throws NullPointerException.
     */
    @SerializedName("Like")
    private Integer like;

    /**
     * RegionName, ProjectName, ProjectCode and VerticalName are Object here, so a JSON string
     * arrives as a String but the value must be cast or converted with toString before use.
     */
    @SerializedName("RegionName")
    private Object regionName;

    @SerializedName("Summary")
    private String summary;

    @SerializedName("ProjectCode")
    private Object projectCode;

    /**
     * Id is 0 when the JSON lacks it.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("RegionId")
    private Object regionId;

    @SerializedName("Share")
    private Integer share;

    /**
     * This list is typed, so Gson builds one UserListItem per array element; it is null if the key
     * is missing.
     */
    @SerializedName("UserList")
    private List<UserListItem> userList;

    @SerializedName("VerticalName")
    private Object verticalName;

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Object getComment() {
        return comment;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setVerticalId(Object verticalId) {
        this.verticalId = verticalId;
    }

    public Object getVerticalId() {
        return verticalId;
    }

    public void setContentStatusId(int contentStatusId) {
        this.contentStatusId = contentStatusId;
    }

    public int getContentStatusId() {
        return contentStatusId;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public Object getProjectName() {
        return projectName;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setContentTypeId(int contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public int getContentTypeId() {
        return contentTypeId;
    }

    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }

    public Object getProjectId() {
        return projectId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setExpCategoryId(int expCategoryId) {
        this.expCategoryId = expCategoryId;
    }

    public int getExpCategoryId() {
        return expCategoryId;
    }

    public void setShareUser(Object shareUser) {
        this.shareUser = shareUser;
    }

    public Object getShareUser() {
        return shareUser;
    }

    public void setView(int view) {
        this.view = view;
    }

    /**
     * The int field is boxed on return, so this getter never returns null even though its type is
     * Integer.
     */
    public Integer getView() {
        return view;
    }

    public void setShareUserId(Object shareUserId) {
        this.shareUserId = shareUserId;
    }

    public Object getShareUserId() {
        return shareUserId;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getLike() {
        return like;
    }

    public void setRegionName(Object regionName) {
        this.regionName = regionName;
    }

    public Object getRegionName() {
        return regionName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setProjectCode(Object projectCode) {
        this.projectCode = projectCode;
    }

    public Object getProjectCode() {
        return projectCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setRegionId(Object regionId) {
        this.regionId = regionId;
    }

    public Object getRegionId() {
        return regionId;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public Integer getShare() {
        return share;
    }

    public void setUserList(List<UserListItem> userList) {
        this.userList = userList;
    }

    public List<UserListItem> getUserList() {
        return userList;
    }

    public void setVerticalName(Object verticalName) {
        this.verticalName = verticalName;
    }

    public Object getVerticalName() {
        return verticalName;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes whatever its type, so a null field prints as 'null' and
        // a missing Like prints like = 'null'.
        return
                "LandingPagesItem{" +
                        "comment = '" + comment + '\'' +
                        ",createdby = '" + createdby + '\'' +
                        ",verticalId = '" + verticalId + '\'' +
                        ",contentStatusId = '" + contentStatusId + '\'' +
                        ",projectName = '" + projectName + '\'' +
                        ",banner = '" + banner + '\'' +
                        ",contentTypeId = '" + contentTypeId + '\'' +
                        ",projectId = '" + projectId + '\'' +
                        ",displayId = '" + displayId + '\'' +
                        ",title = '" + title + '\'' +
                        ",isLike = '" + isLike + '\'' +
                        ",expCategoryId = '" + expCategoryId + '\'' +
                        ",shareUser = '" + shareUser + '\'' +
                        ",view = '" + view + '\'' +
                        ",shareUserId = '" + shareUserId + '\'' +
                        ",like = '" + like + '\'' +
                        ",regionName = '" + regionName + '\'' +
                        ",summary = '" + summary + '\'' +
                        ",projectCode = '" + projectCode + '\'' +
                        ",id = '" + id + '\'' +
                        ",regionId = '" + regionId + '\'' +
                        ",share = '" + share + '\'' +
                        ",userList = '" + userList + '\'' +
                        ",verticalName = '" + verticalName + '\'' +
                        "}";
    }
}
