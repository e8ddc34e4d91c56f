/*
 * Posts the model's JSON request as a UTF-8 body through the shared async client and reports each
 * outcome to one listener method, with false for anything but a flagged success. Failures pass on
 * whatever body text the server sent, or null when there was none, so the listener has to cope
 * with a null text.
 */
package zenvario.spcl.mobileapp.async.quality.hand_skill_training.create;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create.OnCreatedHandSkillTraining;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;

import org.apache.http.entity.StringEntity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Saves a new hand-skill training (the same address the offline queue replays); the reply's
 * Data.HandSkillTrainingId is the id its attachments are uploaded under.
 * The listener gets the reply's IsSuccessful and the whole reply text (its Message is shown).
 */
public class Create_Hand_Skill_Training_Async {

    public void createHandSkillTrainingAPI(Context context, CreateHandSkillTrainingModel model, final OnCreatedHandSkillTraining listener) {
        // Only a success reply that parses as a JSON object reaches onSuccess. Other success
        // shapes go to library overloads that are not overridden here, so they reach no listener.
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A missing flag gives false, yet the full reply text is still passed on, so its
                // message can be shown.
                listener.onCreatedHandSkillTraining(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onCreatedHandSkillTraining(false, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // errorResponse is null when the failed reply carried no JSON body, and the
                // listener then gets null rather than the text "null".
                listener.onCreatedHandSkillTraining(false, errorResponse == null ? null : errorResponse.toString());
            }
        };
        try {
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.CREATE_HAND_SKILL_TRAINING_OPERATION_URL,
                    new StringEntity(model.generateJSONRequest().toString(), "UTF-8"), "application/json", handler);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when building the request or its UTF-8 entity throws. The listener still
            // hears false with no text, so a request that never went out still ends the caller's
            // wait.
            listener.onCreatedHandSkillTraining(false, null);
        }
    }
}
