/*
 * One knowledge entry as Gson reads it from the landingPages array: ids, title, banner, summary,
 * counts, sharing details and the users in UserList. KnowledgeFragment parses getId and
 * getCreatedby into ints for the like request and reads getContentTypeId. After a like reply it
 * rewrites isLike and the like count on this same object, and the adapter then redraws from it.
 * Boxed Integer fields stay null when the key is missing.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandingPagesItem {

    @SerializedName("Comment")
    private Integer comment;

    /**
     * A string in JSON, but likeAPICall passes it to Integer.parseInt, so it has to hold digits
     * for a like to be sent.
     */
    @SerializedName("Createdby")
    private String createdby;

    @SerializedName("ContentStatusId")
    private Integer contentStatusId;

    @SerializedName("Banner")
    private String banner;

    @SerializedName("ContentTypeId")
    private Integer contentTypeId;

    @SerializedName("DisplayId")
    private String displayId;

    @SerializedName("Title")
    private String title;

    /**
     * Public, unlike the other fields, so it can be set directly as well as through setIsLike.
     * KnowledgeFragment writes 1 after a like and 0 after an unlike.
     */
    @SerializedName("IsLike")
    public Integer isLike;

    @SerializedName("ShareUser")
    private String shareUser;

    @SerializedName("View")
    private Integer view;

    @SerializedName("ShareUserId")
    private String shareUserId;

    /**
     * The like count. likeAPICall raises it by one on a like, starting from 1 when it is null, and
     * lowers it by one on an unlike.
     */
    @SerializedName("Like")
    private Integer like;

    @SerializedName("Summary")
    private String summary;

    /**
     * Also a string in JSON that likeAPICall turns into the request's ContentId with
     * Integer.parseInt.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("Share")
    private Integer share;

    /**
     * Read as typed UserListItem objects, unlike KnowledgeResponse, which keeps its UserList as a
     * plain Object.
     */
    @SerializedName("UserList")
    private List<UserListItem> userList;

    public void setComment(Integer comment){
        this.comment = comment;
    }

    public Integer getComment(){
        return comment;
    }

    public void setCreatedby(String createdby){
        this.createdby = createdby;
    }

    public String getCreatedby(){
        return createdby;
    }

    public void setContentStatusId(Integer contentStatusId){
        this.contentStatusId = contentStatusId;
    }

    public Integer getContentStatusId(){
        return contentStatusId;
    }

    public void setBanner(String banner){
        this.banner = banner;
    }

    public String getBanner(){
        return banner;
    }

    public void setContentTypeId(Integer contentTypeId){
        this.contentTypeId = contentTypeId;
    }

    public Integer getContentTypeId(){
        return contentTypeId;
    }

    public void setDisplayId(String displayId){
        this.displayId = displayId;
    }

    public String getDisplayId(){
        return displayId;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public void setIsLike(Integer isLike){
        this.isLike = isLike;
    }

    public Integer getIsLike(){
        return isLike;
    }

    public void setShareUser(String shareUser){
        this.shareUser = shareUser;
    }

    public String getShareUser(){
        return shareUser;
    }

    public void setView(Integer view){
        this.view = view;
    }

    public Integer getView(){
        return view;
    }

    public void setShareUserId(String shareUserId){
        this.shareUserId = shareUserId;
    }

    public String getShareUserId(){
        return shareUserId;
    }

    public void setLike(Integer like){
        this.like = like;
    }

    public Integer getLike(){
        return like;
    }

    public void setSummary(String summary){
        this.summary = summary;
    }

    public String getSummary(){
        return summary;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setShare(Integer share){
        this.share = share;
    }

    public Integer getShare(){
        return share;
    }

    public void setUserList(List<UserListItem> userList) {
        this.userList = userList;
    }

    public List<UserListItem> getUserList() {
        return userList;
    }
}
