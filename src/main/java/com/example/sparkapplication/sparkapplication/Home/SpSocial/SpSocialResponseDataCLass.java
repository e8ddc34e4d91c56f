/*
 * Holds one social content record as Gson reads it from JSON. Each field is bound by
 * @SerializedName to a PascalCase key, and plain getters and setters expose the values. Number and
 * flag fields use boxed types, so a key missing from the JSON leaves the field null instead of
 * zero or false. toString prints every field for logging.
 */
package com.example.sparkapplication.sparkapplication.Home.SpSocial;

import com.google.gson.annotations.SerializedName;

public class SpSocialResponseDataCLass {

    /**
     * Gson matches the annotation value, not the field name, to the JSON key. Keys must keep the
     * server's exact spelling and case, and renaming a Java field leaves the wire name unchanged.
     */
    @SerializedName("Heading")
    private String heading;
    @SerializedName("User")
    private String user;
    /**
     * The key is spelled Createdby with a lowercase b.
     */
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
    @SerializedName("TotalShare")
    private Integer totalShare;
    @SerializedName("ShareUser")
    private String shareUser;
    @SerializedName("Attachments")
    private String attachments;
    @SerializedName("ShareUserId")
    private String shareUserId;
    @SerializedName("FlagId")
    private Integer flagId;
    /**
     * The key is Islike with a lowercase l. Because the field is a Boolean, it stays null when the
     * key is missing.
     */
    @SerializedName("Islike")
    private Boolean islike;
    @SerializedName("Summary")
    private String summary;
    @SerializedName("ArticleId")
    private Integer articleId;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("Body")
    private String body;
    @SerializedName("TotalComment")
    private Integer totalComment;
    /**
     * Stays null when the key is missing, so callers doing arithmetic must check for null before
     * unboxing.
     */
    @SerializedName("TotalLike")
    private Integer totalLike;

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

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

    public void setTotalShare(Integer totalShare) {
        this.totalShare = totalShare;
    }

    public Integer getTotalShare() {
        return totalShare;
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
     * Returns the boxed value, which may be null. Using it directly in an if condition throws
     * NullPointerException when the key was missing.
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

    /**
     * Every value, including numbers, is wrapped in single quotes, and null fields print as the
     * text null. Output such as totalLike = 'null' means the key was missing or null in the JSON.
     */
    @Override
    public String toString() {
        return
                "SpSocialResponseDataCLass{" +
                        "heading = '" + heading + '\'' +
                        ",user = '" + user + '\'' +
                        ",createdby = '" + createdby + '\'' +
                        ",banner = '" + banner + '\'' +
                        ",contentTypeId = '" + contentTypeId + '\'' +
                        ",totalViews = '" + totalViews + '\'' +
                        ",title = '" + title + '\'' +
                        ",totalShare = '" + totalShare + '\'' +
                        ",shareUser = '" + shareUser + '\'' +
                        ",attachments = '" + attachments + '\'' +
                        ",shareUserId = '" + shareUserId + '\'' +
                        ",flagId = '" + flagId + '\'' +
                        ",islike = '" + islike + '\'' +
                        ",summary = '" + summary + '\'' +
                        ",articleId = '" + articleId + '\'' +
                        ",createdOn = '" + createdOn + '\'' +
                        ",body = '" + body + '\'' +
                        ",totalComment = '" + totalComment + '\'' +
                        ",totalLike = '" + totalLike + '\'' +
                        "}";
    }
}
