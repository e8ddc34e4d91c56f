/*
 * Collects the login form values plus device, OTP and token details, then turns them into the
 * request body for a login call. Callers fill the fields through the setters and call
 * generateJSONRequest last. That method reads every field, strips newlines from the email and
 * password in place, and returns a JSONObject, or null if building it fails.
 */
package zenvario.spcl.mobileapp.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel {

    private String emailID;
    private String password;
    private String osName;
    private String versionName;
    private boolean IsFromNMROTP;
    private String OTP;
    private String IssuedOn;
    private String ExpiresOn;
    private boolean IsAzureAuthentication;
    private String FCMToken;

    public String getFCMToken() {
        return FCMToken;
    }

    public void setFCMToken(String FCMToken) {
        this.FCMToken = FCMToken;
    }

    public boolean isAzureAuthentication() {
        return IsAzureAuthentication;
    }

    public void setAzureAuthentication(boolean azureAuthentication) {
        IsAzureAuthentication = azureAuthentication;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isFromNMROTP() {
        return IsFromNMROTP;
    }

    public void setFromNMROTP(boolean fromNMROTP) {
        IsFromNMROTP = fromNMROTP;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getIssuedOn() {
        return IssuedOn;
    }

    public void setIssuedOn(String issuedOn) {
        IssuedOn = issuedOn;
    }

    public String getExpiresOn() {
        return ExpiresOn;
    }

    public void setExpiresOn(String expiresOn) {
        ExpiresOn = expiresOn;
    }

    /**
     * Builds the login body with fixed keys. emailID and password must be set first: a null in
     * either throws NullPointerException, which is not caught here, while a JSONException makes
     * the method return null.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            // The stripped values are written back into the fields, so getEmailID and getPassword
            // return them without newlines afterwards; for example "abc\n" becomes "abc".
            emailID = emailID.replace("\n", "");
            password = password.replace("\n", "");
            jsonObject.put("EmailId", emailID);
            jsonObject.put("Password", password);
            jsonObject.put("OS", osName);
            jsonObject.put("Version", versionName);
            // The two flags always go in as JSON booleans. Any string field still null is left
            // out, because org.json's put with a null value removes the key.
            jsonObject.put("IsAzureAuthentication", IsAzureAuthentication);
            jsonObject.put("IsFromNMROTP", IsFromNMROTP);
            jsonObject.put("OTP", OTP);
            jsonObject.put("IssuedOn", IssuedOn);
            jsonObject.put("ExpiresOn", ExpiresOn);
            jsonObject.put("FCMToken", FCMToken);
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers must check for null, since a failed build returns null rather than a partial
            // object.
            jsonObject = null;
        }
        return jsonObject;
    }
}
