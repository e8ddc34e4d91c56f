package zenvario.spcl.mobileapp.async.quality.hand_skill_training.search;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.search.OnFetchedListHandSkillTraining;

import org.apache.http.entity.StringEntity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Searches hand-skill trainings (session, regions, projects, dates, type, page and sort come in
 * the body); the reply's Data holds one page of rows, each with TotalRecordCount.
 * The listener gets the reply's IsSuccessful and the whole reply text (its Message is shown).
 */
public class Fetch_List_Hand_Skill_Training_Async {

    public void fetchListHandSkillTrainingAPI(Context context, JSONObject body, final OnFetchedListHandSkillTraining listener) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                listener.onFetchedListHandSkillTraining(response.optBoolean(Constants.KEY_FLAG, false), response.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.onFetchedListHandSkillTraining(false, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                listener.onFetchedListHandSkillTraining(false, errorResponse == null ? null : errorResponse.toString());
            }
        };
        try {
            Asny_Object.ObjectAsynhttpClient().post(context, SPCPLWebServices.SEARCH_HAND_SKILL_TRAINING_OPERATION_URL,
                    new StringEntity(body.toString()), "application/json", handler);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFetchedListHandSkillTraining(false, null);
        }
    }
}
