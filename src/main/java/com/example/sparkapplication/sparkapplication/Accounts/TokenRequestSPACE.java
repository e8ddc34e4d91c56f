/*
 * Holds a token record that Gson maps to and from JSON. Each private field uses the name in its
 * SerializedName annotation, such as AuthToken or Userid, and has only a plain getter and setter.
 */
package com.example.sparkapplication.sparkapplication.Accounts;

import com.google.gson.annotations.SerializedName;

public class TokenRequestSPACE {

    @SerializedName("IssuedOn")
    private String issuedOn;

    /**
     * userid is an int, so when the JSON has no Userid it stays 0 instead of null.
     */
    @SerializedName("Userid")
    private int userid;

    @SerializedName("ExpiresOn")
    private String expiresOn;

    @SerializedName("AuthToken")
    private String authToken;

    public void setIssuedOn(String issuedOn) {
        this.issuedOn = issuedOn;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Prints the fully qualified class name and all four fields, including the auth token; a null
     * string prints as null, and userid is also shown in quotes.
     */
    @Override
    public String toString() {
        return
                "com.example.sparkapplication.sparkapplication.Accounts.TokenRequestSPACE{" +
                        "issuedOn = '" + issuedOn + '\'' +
                        ",userid = '" + userid + '\'' +
                        ",expiresOn = '" + expiresOn + '\'' +
                        ",authToken = '" + authToken + '\'' +
                        "}";
    }
}
