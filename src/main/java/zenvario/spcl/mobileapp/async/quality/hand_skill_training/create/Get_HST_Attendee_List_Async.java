package zenvario.spcl.mobileapp.async.quality.hand_skill_training.create;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create.OnGetHSTAttendeeList;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fetches the employees that can attend a hand-skill training, for the attendee picker (reply
 * Data: Key, EmployeeId, Name, Designation, Cadre, ProjectId, ProjectName, Department, Email,
 * MobileNo). The address carries the signed-in user's id, encrypted. The request runs on the
 * client's own thread, so the calling service has set up its editor before the reply arrives.
 * The listener gets the reply's IsSuccessful and the whole reply text (its Message is shown).
 */
public class Get_HST_Attendee_List_Async {

    public void getHSTAttendeeListAPI(Context context, final OnGetHSTAttendeeList listener) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                listener.onGetHSTAttendeeList(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onGetHSTAttendeeList(false, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                listener.onGetHSTAttendeeList(false, errorResponse == null ? null : errorResponse.toString());
            }
        };
        try {
            String url = SPCPLWebServices.GET_HST_ATTENDEE_LIST_OPERATION_URL + new SPCL_UniversalFunctions(context).getEncryptedID(Constants.USER_ID);
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", handler);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onGetHSTAttendeeList(false, null);
        }
    }
}
