/*
 * Two callbacks for ending a meeting: success with meeting detail JSON, or an error flag with
 * message.
 */
package zenvario.spcl.mobileapp.interfaces.safety;

import org.json.JSONObject;

public interface End_Meeting_Interface {

        void meetEndSuccess(boolean Success_MeetEnd, JSONObject Meeting_Detail_JSON);

        void onErrorMeet(boolean Meet_Error, String Error_Message);
}
