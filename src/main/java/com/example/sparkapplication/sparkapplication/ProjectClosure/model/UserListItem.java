/*
 * One user linked to a landing-page entry, as Gson reads it from the UserList array of
 * LandingPagesItem: role, email, name, a NameLogo string, the user and content ids, and a follow
 * flag. The class has only accessors and a toString that prints every field.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class UserListItem {

    @SerializedName("Role")
    private String role;

    @SerializedName("Email")
    private String email;

    /**
     * Primitive int, so a missing or null UserId key leaves 0; the same holds for ContentId.
     */
    @SerializedName("UserId")
    private int userId;

    @SerializedName("ContentId")
    private int contentId;

    /**
     * A JSON number here would be stored as its text, as with the other String fields.
     */
    @SerializedName("NameLogo")
    private String nameLogo;

    @SerializedName("Name")
    private String name;

    /**
     * IsFollow is an int read as sent and 0 when missing; the class does not limit its values.
     */
    @SerializedName("IsFollow")
    private int isFollow;

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setNameLogo(String nameLogo) {
        this.nameLogo = nameLogo;
    }

    public String getNameLogo() {
        return nameLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    @Override
    public String toString() {
        return
                "UserListItem{" +
                        "role = '" + role + '\'' +
                        ",email = '" + email + '\'' +
                        ",userId = '" + userId + '\'' +
                        ",contentId = '" + contentId + '\'' +
                        ",nameLogo = '" + nameLogo + '\'' +
                        ",name = '" + name + '\'' +
                        ",isFollow = '" + isFollow + '\'' +
                        "}";
    }
}
