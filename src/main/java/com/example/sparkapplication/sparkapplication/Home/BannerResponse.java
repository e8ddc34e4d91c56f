/*
 * A Gson model for one entry of the banner list response. Each field is filled from the JSON key
 * named in its SerializedName annotation and is exposed through a plain getter and setter pair.
 * HomeSparkFragment receives a list of these and hands them to the banner carousel.
 */
package com.example.sparkapplication.sparkapplication.Home;

import com.google.gson.annotations.SerializedName;

public class BannerResponse {
    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * Gson matches these keys exactly, including case. A key sent as heading or CreatedBy instead
     * of Heading or Createdby would leave its field null.
     */
    @SerializedName("Heading")
    private String heading;

    /**
     * Numeric and flag fields use boxed types, so any key missing from the response stays null
     * rather than becoming zero or false. Callers must check for null before unboxing these values
     * into int or boolean.
     */
    @SerializedName("User")
    private String user;
    @SerializedName("Createdby")
    private Integer createdby;
    @SerializedName("Banner")
    private String banner;
    @SerializedName("ContentTypeId")
    private Integer contentTypeId;
    @SerializedName("TotalViews")
    private Integer totalViews;
    @SerializedName("Title")
    private String title;
    @SerializedName("ShareUser")
    private String shareUser;
    /**
     * Attachments arrives as one string, not a list. Any splitting or parsing of it is left to the
     * code that reads it.
     */
    @SerializedName("Attachments")
    private String attachments;
    @SerializedName("ShareUserId")
    private String shareUserId;
    @SerializedName("FlagId")
    private Integer flagId;
    @SerializedName("Islike")
    private Boolean islike;
    @SerializedName("Summary")
    private String summary;
    @SerializedName("ArticleId")
    private Integer articleId;

    /**
     * CreatedOn is kept as the raw string from the server; no date parsing happens here.
     */
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("Body")
    private String body;
    @SerializedName("TotalComment")
    private Integer totalComment;
    @SerializedName("TotalLike")
    private Integer totalLike;

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setCreatedby(Integer createdby) {
        this.createdby = createdby;
    }

    public Integer getCreatedby() {
        return createdby;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setContentTypeId(Integer contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    public Integer getContentTypeId() {
        return contentTypeId;
    }

    public void setTotalViews(Integer totalViews) {
        this.totalViews = totalViews;
    }

    public Integer getTotalViews() {
        return totalViews;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setShareUser(String shareUser) {
        this.shareUser = shareUser;
    }

    public String getShareUser() {
        return shareUser;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setFlagId(Integer flagId) {
        this.flagId = flagId;
    }

    public Integer getFlagId() {
        return flagId;
    }

    public void setIslike(Boolean islike) {
        this.islike = islike;
    }

    /**
     * Returns the boxed value as it was received. Using it directly in a condition throws
     * NullPointerException when Islike was absent from the JSON.
     */
    public Boolean isIslike() {
        return islike;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public Integer getArticleId() {
        return articleId;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setTotalComment(Integer totalComment) {
        this.totalComment = totalComment;
    }

    public Integer getTotalComment() {
        return totalComment;
    }

    public void setTotalLike(Integer totalLike) {
        this.totalLike = totalLike;
    }

    public Integer getTotalLike() {
        return totalLike;
    }
}
