/*
 * Holds a single auth token string behind a getter and setter, with no checks.
 */
package com.example.sparkapplication.sparkapplication.Home;

public class BannerRequestDataClass {
    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    private String AuthToken;
}
