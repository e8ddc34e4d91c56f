/*
 * Every public method builds a JSON body from its model and hands it to post, which sends it to
 * CREATE_ISSUE_URL, UPDATE_ISSUE or AUDIT_REOPEN on the shared client. post turns each outcome
 * into exactly one Reply call. Success is read from the flag key the method passes: KEY_FLAG for
 * create and update, KEY_WAS_FLAG for the audit remark. Array or text replies, HTTP errors, send
 * exceptions and a null body all become a failure object with that same key, so listeners parse
 * one shape. issueReply and the audit reply pass on only the text, while bestPracticeReply also
 * passes the flag.
 */
package zenvario.spcl.mobileapp.async.action;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAuditReview;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.action_inspection.IPOS_BestPractice_interface;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Creates and updates action points: plain action points, meeting points (MPOS), inspection
 * observations (IPOS) and best practices, plus the audit remark. Each body comes from the model's
 * own request builder. The reply (IsSuccessful, Message, Data[ActionPointId, PointActionbyId])
 * reaches the listener as text; a failed call reaches it as {"IsSuccessful":false,"Message":...}
 * so that the listener's parsing shows the reason.
 */
public class CreateIssueTask {

    /** Where one reply goes: the reply text, or the failure reply built from the error. */
    private interface Reply {
        /**
         * ok is the flag read from the reply, or false for every built failure. response is always
         * the text of a JSON object.
         */
        void onReply(boolean ok, String response);
    }

    public void createIssueAPI(Context context, Create_Issue_Model model, final onAddIssue listener) {
        // model.getJsonRequest is given the model itself. A null body is answered in post rather
        // than sent.
        post(context, SPCPLWebServices.CREATE_ISSUE_URL, model.getJsonRequest(model), Constants.KEY_FLAG, issueReply(listener));
    }

    /** fromMeeting: a point raised in a meeting; otherwise an inspection observation. */
    public void createMPOS_Issue(Context context, boolean fromMeeting, MPOS_Create_Issue_Model model, onAddIssue listener) {
        // The mode is set before either builder runs, so a builder that reads it sees the current
        // mode.
        model.setCallingFromMeeting(fromMeeting);
        // Meeting points use getJsonRequest and inspection observations use
        // getJsonRequest_Inspeaction. Both are posted to the same create address.
        JSONObject request = fromMeeting ? model.getJsonRequest(model) : model.getJsonRequest_Inspeaction(model);
        post(context, SPCPLWebServices.CREATE_ISSUE_URL, request, Constants.KEY_FLAG, issueReply(listener));
    }

    public void createMPOS_BestPractice_Issue(Context context, MPOS_Create_Issue_Model model, IPOS_BestPractice_interface listener) {
        // Best-practice bodies also go to CREATE_ISSUE_URL. Only the listener differs: it receives
        // the parsed flag as well as the text.
        post(context, SPCPLWebServices.CREATE_ISSUE_URL, model.getJsonRequest_BestPractice(model), Constants.KEY_FLAG, bestPracticeReply(listener));
    }

    /** Closure, reopen, approve/reject and point edits of an existing action point. */
    public void updateIssueAPI(Context context, Update_Issue_Point_Closure point, onAddIssue listener) {
        // If request_Update gives null, post answers at once with a failure and sends nothing.
        post(context, SPCPLWebServices.UPDATE_ISSUE, point.request_Update(point), Constants.KEY_FLAG, issueReply(listener));
    }

    /** Saves the edited details of a meeting point (fromMeeting) or inspection observation. */
    public void updateIPOS_Issue(Context context, boolean fromMeeting, Saerch_Issue_Deatils_Point point, onAddIssue listener) {
        // As in createMPOS_Issue, the mode is set on the point before its body is built.
        point.setCallingFromMeeting(fromMeeting);
        post(context, SPCPLWebServices.UPDATE_ISSUE, point.getJsonRequest_Inspection_Update(point), Constants.KEY_FLAG, issueReply(listener));
    }

    public void UPDATEMPOS_BestPractice_Issue(Context context, Saerch_Issue_Deatils_Point point, IPOS_BestPractice_interface listener) {
        // Uses the same update address as the other edits, with the best-practice body and the
        // flag-passing reply.
        post(context, SPCPLWebServices.UPDATE_ISSUE, point.getJsonRequest_BestPractice(point), Constants.KEY_FLAG, bestPracticeReply(listener));
    }

    /** Audit approval or reopen of a closed point; this reply carries WasSuccessful. */
    public void addAuditRemark(Context context, Update_Issue_Point_Closure point, final onAuditReview listener) {
        // KEY_WAS_FLAG is used both for the success test and for the failure object. The listener
        // gets only the text, and ok is dropped.
        post(context, SPCPLWebServices.AUDIT_REOPEN, point.request_Audit_remark(point), Constants.KEY_WAS_FLAG, new Reply() {
            public void onReply(boolean ok, String response) {
                listener.onAuditIssue(response);
            }
        });
    }

    /**
     * Listeners of this kind get only the text and read the flag themselves.
     */
    private Reply issueReply(final onAddIssue listener) {
        return new Reply() {
            public void onReply(boolean ok, String response) {
                listener.onIssue(response);
            }
        };
    }

    /**
     * Passes both the parsed flag and the text, so the listener can branch without parsing.
     */
    private Reply bestPracticeReply(final IPOS_BestPractice_interface listener) {
        return new Reply() {
            public void onReply(boolean ok, String response) {
                listener.onSuccess(ok, response);
            }
        };
    }

    /**
     * The loopj call is asynchronous, so post returns before any reply except the null-body and
     * exception cases, which answer synchronously.
     */
    private void post(Context context, String url, JSONObject request, final String flagKey, final Reply reply) {
        if (request == null) {
            // request_Update and request_Audit_remark give null when the point cannot be built.
            reply.onReply(false, failure(flagKey, "Unable to prepare the request."));
            // Returning here means nothing is logged or sent. The reply has already reached the
            // listener on the caller's thread.
            return;
        }
        System.out.println("Action point URL : " + url);
        System.out.println("Action point Request : " + request);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // The body is the JSON text in UTF-8 with content type application/json. Building the
            // StringEntity with a named charset can throw, which is why the call sits inside try.
            client.post(context, url, new StringEntity(request.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    System.out.println("Action point Response : " + response);
                    // optBoolean gives false when the key is missing or not a boolean. A reply
                    // such as {"Message":"x"} therefore counts as failed, but its text still
                    // reaches the listener unchanged.
                    reply.onReply(response.optBoolean(flagKey), response.toString());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // A 2xx array or plain-text body is not the expected object, so it is wrapped
                    // as a failure whose Message is the raw body.
                    reply.onReply(false, failure(flagKey, response.toString()));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    reply.onReply(false, failure(flagKey, responseString));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // With no body, the Throwable's text becomes the message.
                    reply.onReply(false, failure(flagKey, responseString != null ? responseString : String.valueOf(throwable)));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // An error body that already has the flag key is passed on whole, keeping the
                    // server's Message and Data. Otherwise, for example, {"Message":"Denied"}
                    // becomes flagKey false with Message "Denied". With no body at all, the error
                    // text is used.
                    reply.onReply(false, errorResponse != null && errorResponse.has(flagKey) ? errorResponse.toString()
                            : failure(flagKey, errorResponse != null ? errorResponse.optString("Message", errorResponse.toString()) : String.valueOf(throwable)));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    reply.onReply(false, failure(flagKey, errorResponse != null ? errorResponse.toString() : String.valueOf(throwable)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building the entity or starting the post throws. The listener still gets
            // a failure reply.
            reply.onReply(false, failure(flagKey, e.toString()));
        }
    }

    /**
     * Builds the failure shape used throughout: the flag key set to false and Message set to the
     * given text.
     */
    private String failure(String flagKey, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(flagKey, false);
            json.put("Message", message);
        } catch (Exception e) {
            // If put throws, the partly built object is still returned, so failure never gives
            // null.
            e.printStackTrace();
        }
        return json.toString();
    }
}
