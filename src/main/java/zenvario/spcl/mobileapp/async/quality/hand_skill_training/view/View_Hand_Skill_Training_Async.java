/*
 * Encrypts the training id into the fetch address, sends a GET through the shared async client,
 * and turns the answer into a flag plus the reply text for one listener method. Encryption and
 * sending share a single try, so a failure in either still reaches the listener as false.
 */
package zenvario.spcl.mobileapp.async.quality.hand_skill_training.view;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.view.OnViewedHandSkillTraining;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fetches one hand-skill training for viewing and editing; the id goes into the address
 * encrypted, and the reply's Data is the whole record.
 * The listener gets the reply's IsSuccessful and the whole reply text (its Message is shown).
 */
public class View_Hand_Skill_Training_Async {

    /**
     * trainingId is the plain id; it is encrypted here, so callers pass it unencrypted.
     */
    public void fetchSpecificHandSkillTrainingAPI(Context context, String trainingId, final OnViewedHandSkillTraining listener) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Only a reply that parses as a JSON object gets here; a missing flag counts as
                // false.
                listener.onViewedHandSkillTraining(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onViewedHandSkillTraining(false, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // When the error carried no JSON body, errorResponse is null and the listener gets
                // null text.
                listener.onViewedHandSkillTraining(false, errorResponse == null ? null : errorResponse.toString());
            }
        };
        try {
            String url = SPCPLWebServices.FETCH_HAND_SKILL_TRAINING_OPERATION_URL + new SPCL_UniversalFunctions(context).getEncryptedID(trainingId);
            Asny_Object.ObjectAsynhttpClient().get(context, url, null, "application/json", handler);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached if encrypting the id or starting the request throws. The listener is told
            // false with null text, matching a failure that had no body.
            listener.onViewedHandSkillTraining(false, null);
        }
    }
}
