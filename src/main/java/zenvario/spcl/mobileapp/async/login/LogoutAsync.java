package zenvario.spcl.mobileapp.async.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Tells the server that a user logged out. A logout made offline is kept in the "isLogoout"
 * preferences (user_id) and sent from the login screen; once the server has it, the stored id is
 * removed so it is not sent again.
 */
public class LogoutAsync {

    public void LogOutTask(Context context, String encryptedUserId, final boolean isPendingLogout) {
        final Context appContext = context.getApplicationContext();
        try {
            Asny_Object.ObjectAsynhttpClient().get(context, SPCPLWebServices.APILOGOUT + encryptedUserId, null, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    System.out.println("Logout Response :- " + response);
                    if (isPendingLogout && response.optBoolean(Constants.KEY_FLAG, false)) {
                        SharedPreferences.Editor editor = appContext.getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();
                        editor.remove("user_id");
                        editor.commit();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    System.out.println("Logout OnFailure :- " + responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    System.out.println("Logout OnFailure :- " + errorResponse);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
