// Stand-in for Microsoft ADAL's UserInfo (ADAL is not served by any registry here): who signed in.
package com.microsoft.aad.adal;

public class UserInfo {
    private final String userId, givenName, familyName, identityProvider, displayableId;

    UserInfo(String userId, String givenName, String familyName, String identityProvider, String displayableId) {
        this.userId = userId;
        this.givenName = givenName;
        this.familyName = familyName;
        this.identityProvider = identityProvider;
        this.displayableId = displayableId;
    }

    public String getUserId() { return userId; }
    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }
    public String getIdentityProvider() { return identityProvider; }
    /** The sign-in name, an email address. */
    public String getDisplayableId() { return displayableId; }
}
