// Stand-in for Microsoft ADAL's AuthenticationResult (ADAL is not served by any registry here): the
// access token of a sign-in and the user it belongs to.
package com.microsoft.aad.adal;

public class AuthenticationResult {
    private final String accessToken;
    private final UserInfo userInfo;

    AuthenticationResult(String accessToken, UserInfo userInfo) {
        this.accessToken = accessToken;
        this.userInfo = userInfo;
    }

    public String getAccessToken() { return accessToken; }

    public UserInfo getUserInfo() { return userInfo; }
}
