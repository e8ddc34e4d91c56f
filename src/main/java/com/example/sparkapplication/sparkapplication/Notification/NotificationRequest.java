/*
 * Carries one auth token string through a getter and a setter pair.
 */
package com.example.sparkapplication.sparkapplication.Notification;

public class NotificationRequest {
private String AuthToken;


    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }
}
