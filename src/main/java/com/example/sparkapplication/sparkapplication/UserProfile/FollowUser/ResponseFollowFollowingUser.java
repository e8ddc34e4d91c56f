/*
 * Gson model for one row of a following or follower list, filled from the list endpoints and shown
 * by the list adapters. Keys missing from the JSON leave ints at 0, booleans at false and strings
 * null.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.FollowUser;

import com.google.gson.annotations.SerializedName;

public class ResponseFollowFollowingUser
{
    @SerializedName("FollowId")
    private int followId;

    /**
     * Mapped from "Username", a key distinct from "UserName" below; the adapters show this one
     * only when the follow button is hidden.
     */
    @SerializedName("Username")
    private String userNameAnchor;

    public String getSelfie() {
        return selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    @SerializedName("Selfie")
    private String selfie;

    @SerializedName("CreatedOn")
    private String createdOn;

    /**
     * Changed on the client by setFollow after a successful toggle, so the next bind shows the
     * matching button label.
     */
    @SerializedName("IsFollow")
    private boolean isFollow;

    public String getProfileImg() {
        return profileImg;
    }

    @SerializedName("ProfileImg")
    private String profileImg;

    @SerializedName("FollowerId")
    private int followerId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("CreatedBy")
    private int createdBy;

    @SerializedName("FollowDate")
    private String followDate;

    @SerializedName("Id")
    private int id;

    public String getUserName() {
        return userName;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getFollowDate() {
        return followDate;
    }

    public int getId() {
        return id;
    }

    public int getFollowId() {
        return followId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getFollowerId() {
        return followerId;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public String getUserNameAnchor() {
        return userNameAnchor;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setUserNameAnchor(String userNameAnchor) {
        this.userNameAnchor = userNameAnchor;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Passed as a string "UserId" extra when a row opens a profile.
     */
    @SerializedName("UserId")
    private int userId;


}
