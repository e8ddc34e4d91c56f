/*
 * Holds a user name, password and grant type in public fields, each with a matching getter and
 * setter.
 */
package com.example.sparkapplication.sparkapplication.Accounts;

public class LoginRequestDataClass {
    /**
     * Because the fields are public, callers can skip the setters, which add no checks anyway.
     */
    public String UserName,Password,grant_type;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
