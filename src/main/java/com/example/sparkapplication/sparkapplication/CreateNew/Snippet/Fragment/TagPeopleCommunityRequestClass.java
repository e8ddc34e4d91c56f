/*
 * Holds one auth token string, stored and returned unchanged through its setter and getter.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class TagPeopleCommunityRequestClass {

    String AuthToken;

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }
}
