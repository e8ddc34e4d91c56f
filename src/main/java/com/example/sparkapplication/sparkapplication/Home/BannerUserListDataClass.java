/*
 * A plain holder for five string values about a user tied to a content id: the content id, user
 * id, name, name logo and email. There are no annotations and no validation. Every field starts as
 * null, and each setter stores whatever it receives, ids included as strings.
 */
package com.example.sparkapplication.sparkapplication.Home;

public class BannerUserListDataClass {

    private String ContentId;

    private String UserId;

    private String Name;

    private String NameLogo;

    private String Email;

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNameLogo() {
        return NameLogo;
    }

    public void setNameLogo(String nameLogo) {
        NameLogo = nameLogo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
