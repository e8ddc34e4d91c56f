/*
 * Extends the messaging service so a refreshed push token is also kept on the device. onNewToken
 * runs the parent's handling, passes the token to sendRegistrationToServer (which only prints it),
 * and then stores it in a private preferences file where getToken_2 can read it back from any
 * Context.
 */
package zenvario.spcl.mobileapp.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;

public class MyFirebaseInstanceIDService  extends MyFirebaseMessagingService
{

    private static final String TAG = "MyFirebaseIIDService";
    private final Context context = this;
	@Override
	public void onNewToken(String s)
	{
		super.onNewToken(s);
		Log.e("newToken", s);
		try {
			sendRegistrationToServer(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SharedPreferences pref = context.getSharedPreferences("_", 0); // 0 - for private mode
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("fb", s);
		editor.apply();
	}

	public static String getToken_2(Context context) {
		SharedPreferences pref2 = context.getSharedPreferences("_", 0); // 0 - for private mode
		// Returns the fallback "empty" until onNewToken has stored a token under this same file
		// and key.
		return pref2.getString("fb", "empty");
	}

    /**
     * Prints the new token.
     *
     * @param token The new token.
     */
	@Override
    public void sendRegistrationToServer(String token) throws JSONException {
    	System.out.println("new token :"+token);
    }


}
