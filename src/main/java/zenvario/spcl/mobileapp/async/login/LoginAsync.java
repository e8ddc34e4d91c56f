/*
 * Wraps two AsyncHttpClient calls. One is a JSON POST of the LoginModel body, the other a GET with
 * the encrypted user name in the path. Neither shows a loader; the listener decides what the
 * screen does. The success flag is read from Constants.KEY_FLAG in the reply. Failure handlers
 * pass String.valueOf of whatever body arrived.
 */
package zenvario.spcl.mobileapp.async.login;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.OnLoggedIn;
import zenvario.spcl.mobileapp.interfaces.OnResendOTP;
import zenvario.spcl.mobileapp.model.LoginModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the login request (password, Azure or OTP login) and the OTP resend request. Both report
 * true only when the reply carries IsSuccessful true, and always hand over the reply text, whose
 * "Message" the screens show.
 */
public class LoginAsync {

    /**
     * The body comes from loginModel.generateJSONRequest(). If building or sending it throws, the
     * catch still tells the listener false with empty text.
     */
    public void loginAPI(Context context, LoginModel loginModel, final OnLoggedIn listener) {
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // No charset is named, so StringEntity's default encoding is used for the body.
            StringEntity entity = new StringEntity(loginModel.generateJSONRequest().toString());
            client.post(context, SPCPLWebServices.LOGIN, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // optBoolean with default false means a reply without the flag counts as a
                    // failed login. The full text still goes over so the screen can show Message.
                    listener.onLoggedIn(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // String.valueOf turns a null body into the text "null" instead of passing
                    // null on.
                    listener.onLoggedIn(false, String.valueOf(responseString));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // With no body, errorResponse is null and the listener gets the four-letter
                    // text "null", not the empty string the DMS calls send.
                    listener.onLoggedIn(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    listener.onLoggedIn(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reports false with empty text, so a failure before the request is sent still reaches
            // the listener.
            listener.onLoggedIn(false, "");
        }
    }

    /**
     * encryptedUserName is the user name already passed through getEncryptedID; the reply's Data
     * holds the new IssuedOn and ExpiresOn of the OTP.
     */
    public void resendAPI(Context context, String encryptedUserName, final OnResendOTP listener) {
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // encryptedUserName is appended to the path as given, so it must already be usable
            // inside a URL.
            client.get(context, SPCPLWebServices.RESEND_OTP + encryptedUserName, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Same flag rule as login. The new IssuedOn and ExpiresOn stay inside the text
                    // for the caller to parse.
                    listener.onResendOTP(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    listener.onResendOTP(false, String.valueOf(responseString));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A failure without a body reaches the listener as the text "null".
                    listener.onResendOTP(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    listener.onResendOTP(false, String.valueOf(errorResponse));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The listener hears false with empty text when the call cannot be made.
            listener.onResendOTP(false, "");
        }
    }
}
