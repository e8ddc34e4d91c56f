/*
 * Each public method picks an endpoint, builds a body or query, and hands a small Reply to get
 * (address only) or post (JSON body). Both helpers use the shared client and one handler. A JSON
 * object reply becomes onReply with the success flag, and every other outcome becomes onFail with
 * a message: array or text replies, HTTP errors, send exceptions. Ids placed in addresses are
 * encrypted through SPCL_UniversalFunctions, directly or via ids. Each method's Reply adapts the
 * two outcomes to its listener's callbacks, passing on the whole reply, only Data, or a
 * failureJson text.
 */
package zenvario.spcl.mobileapp.async.action_meeting;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.CancelMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Dasboard_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingAttachments;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Notes_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.PresidedBy_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.ShareMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.StartMeeting_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.UpdateMeetingInformation_Interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.safety.End_Meeting_Interface;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every meeting and inspection call of the action module: dashboard counts, meeting search,
 * create/update/share/start/cancel/end, members, agenda, notes, attachments, the point list and
 * the escalation to NC/SWN. Bodies go out as JSON on the shared loopj client. The success flag
 * handed to the callers is the reply's WasSuccessful (IsSuccessful for the action-point replies).
 * Callers show the loader before the call and hide it in their callbacks; a failed call reaches
 * the error callback with the server's Message or the error text.
 */
public class FetchActionInspection {

    /** Where one reply goes: ok carries the reply's success flag. */
    private interface Reply {
        /**
         * ok is the reply's KEY_WAS_FLAG value, falling back to KEY_FLAG, and false when neither
         * is a boolean. response is the parsed reply object.
         */
        void onReply(boolean ok, JSONObject response);

        /**
         * Receives a plain message, not JSON. Methods whose listener parses text wrap it with
         * failureJson first.
         */
        void onFail(String message);
    }

    /**
     * encryptedUserId is appended as it is. No encryption happens here, unlike the ids built by
     * ids().
     */
    public void dashBoardData(Context context, String encryptedUserId, final Dasboard_Interface listener) {
        get(context, SPCPLWebServices.DASHBOARD_DATA + encryptedUserId, new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // Both the flag and the whole object go through, so a false flag reaches
                // ondashboardSuccess, not the error callback.
                listener.ondashboardSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.ondashboradError(false, message);
            }
        });
    }

    /** The whole reply goes to displaySearchResult, which reads WasSuccessful, Message and Data. */
    public void displayListOfMeetings(Context context, JSONObject request, final MeetingSearchResult_Interface listener) {
        // request.toString runs at once, so request must not be null.
        post(context, SPCPLWebServices.FETCH_LIST_MEETING_SEARCH, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.displaySearchResult(ok, response.toString());
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        });
    }

    /** request: meetingId, isEditable, actionPointId, UserId. getMeeting gets the whole reply. */
    public void getMeetingDetails(Context context, JSONObject request, final MeetingDetails_Interface listener) {
        post(context, SPCPLWebServices.FETCH_MEETING_DETAILS, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // A false flag goes to getMeeting_Error with the server's Message, which is empty
                // when the reply has none. getMeeting therefore only sees successful replies.
                if (ok) {
                    listener.getMeeting(true, response.toString());
                } else {
                    listener.getMeeting_Error(false, response.optString("Message"));
                }
            }

            public void onFail(String message) {
                listener.getMeeting_Error(false, message);
            }
        });
    }

    /**
     * The same fetch as getMeetingDetails, but updateMeeting gets only the Data object, whose
     * ActionRequestDetails the caller reads at the top level.
     */
    public void updateMeeting(Context context, JSONObject request, final MeetingSearchResult_Interface listener) {
        post(context, SPCPLWebServices.FETCH_MEETING_DETAILS, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // optJSONObject gives null when Data is missing or not an object. The reply then
                // counts as an error even when the flag is true.
                JSONObject data = response.optJSONObject("Data");
                if (ok && data != null) {
                    listener.updateMeeting(true, data.toString());
                } else {
                    listener.onError(false, response.optString("Message"));
                }
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        });
    }

    /**
     * Meeting and inspection attachments share one fetch on the same address, so only the request
     * decides which record is read.
     */
    public void getMeetingAttachments(Context context, JSONObject request, MeetingAttachments listener) {
        fetchAttachments(context, request, listener);
    }

    /**
     * Same path as getMeetingAttachments; the method name is the only difference.
     */
    public void getInspectionAttachments(Context context, JSONObject request, MeetingAttachments listener) {
        fetchAttachments(context, request, listener);
    }

    /** The meeting's Data object, which holds ReferenceAttachmentDetails, goes to the listener. */
    private void fetchAttachments(Context context, JSONObject request, final MeetingAttachments listener) {
        // Posts to FETCH_MEETING_DETAILS, the address getMeetingDetails uses, and keeps only Data.
        post(context, SPCPLWebServices.FETCH_MEETING_DETAILS, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                JSONObject data = response.optJSONObject("Data");
                if (ok && data != null) {
                    listener.getAttachmentsSuccess(true, data.toString());
                } else {
                    listener.getAttachmentsError(false, response.optString("Message"));
                }
            }

            public void onFail(String message) {
                listener.getAttachmentsError(false, message);
            }
        });
    }

    /** Creates a meeting or inspection, or reschedules/edits one when ActionRequestId is set. */
    public void createMeeting(Context context, CreateMeeting_Model model, APISuccess_Interface listener) {
        // apiReply delivers the flag and the whole reply object.
        post(context, SPCPLWebServices.FETCH_CREATE_MEETING_INVITE, model.generateJSONRequest().toString(), apiReply(listener));
    }

    /** Saves the meeting's current details before it is shared or started. */
    public void updateMeetingInformation(Context context, CreateMeeting_Model model, final UpdateMeetingInformation_Interface listener) {
        // Posts the same model body as createMeeting, but to FETCH_CREATE_SEND_INSPECTION_INVITE.
        post(context, SPCPLWebServices.FETCH_CREATE_SEND_INSPECTION_INVITE, model.generateJSONRequest().toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.onUpdateSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onUpdateError(false, message);
            }
        });
    }

    public void sendPresidedBy(Context context, int meetingId, int presidedBy, final PresidedBy_Interface listener) {
        JSONObject request = new JSONObject();
        try {
            request.put("ActionRequestId", meetingId);
            request.put("PresidedBy", presidedBy);
            // LoggedInUserID is read from the static Constants.USER_ID at call time.
            request.put("LoggedInUserID", Constants.USER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is posted even if a put above failed and left it partly built.
        post(context, SPCPLWebServices.GET_PRESIDED_BY, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.presidedByResponse(ok, response.toString());
            }

            public void onFail(String message) {
                // This listener has a single callback, so a failure is wrapped by failureJson into
                // a KEY_WAS_FLAG false object with Message and goes to the same method as success.
                listener.presidedByResponse(false, failureJson(message));
            }
        });
    }

    /** request: MeetingId, OpeningNote, ConcludeNote, UserId. */
    public void saveUpdateNotes(Context context, JSONObject request, final Notes_Interface listener) {
        post(context, SPCPLWebServices.FETCH_SAVE_NOTES, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // The flag and the full reply text go to updateNotes, whatever the flag's value.
                listener.updateNotes(ok, response.toString());
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        });
    }

    public void saveupdateAgendaMetting(Context context, JSONObject request, final MeetingSearchResult_Interface listener) {
        post(context, SPCPLWebServices.FETCH_SAVE_UPDATE_AGENDA, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // As with notes, a false flag still reaches updateAgenda, and only transport
                // failures reach onError.
                listener.updateAgenda(ok, response.toString());
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        });
    }

    /** query: "MeetingId=..&UserId=..&ActualEndDateTime=..", already encoded by the caller. */
    public void endMeeting(Context context, String query, final End_Meeting_Interface listener) {
        get(context, SPCPLWebServices.END_MEETING + query, new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                // The parsed object is passed on as it is, and a false flag is not routed to
                // onErrorMeet.
                listener.meetEndSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onErrorMeet(false, message);
            }
        });
    }

    public void shareMeetingInvite(Context context, String meetingId, final ShareMeeting_Interface listener) {
        SPCL_UniversalFunctions functions = new SPCL_UniversalFunctions(context);
        get(context, SPCPLWebServices.SHARE_MEETING_INVITE + functions.getEncryptedID(meetingId), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.onInviteSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onInviteError(false, message);
            }
        });
    }

    public void startMeeting(Context context, String meetingId, String userId, final StartMeeting_Interface listener) {
        get(context, SPCPLWebServices.START_MEETING + ids(context, meetingId, userId), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.onMeetingSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onMeetingError(false, message);
            }
        });
    }

    public void cancelMeeting(Context context, String meetingId, String userId, final CancelMeeting_Interface listener) {
        get(context, SPCPLWebServices.CANCEL_MEETING + ids(context, meetingId, userId), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.onCancelMeetingSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onCancelMeetingError(false, message);
            }
        });
    }

    /** The reply's Data is the meeting's new member list. */
    public void addMeetingMember(Context context, StakeholderDetails member, APISuccess_Interface listener) {
        // The body comes from the member's own generateJSONRequest, and apiReply passes the whole
        // reply including Data.
        post(context, SPCPLWebServices.FETCH_SAVE_STACKE_HOLDER, member.generateJSONRequest().toString(), apiReply(listener));
    }

    /** request: meetingMemberID, UserID. The whole reply goes to deleteMember. */
    public void deleteMeetingMember(Context context, JSONObject request, final MeetingSearchResult_Interface listener) {
        post(context, SPCPLWebServices.FETCH_DELETE_MEMBER, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.deleteMember(ok, response.toString());
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        });
    }

    /**
     * The ints become strings so they can be encrypted. For meetingId 12, stakeholderId 5 and
     * isPresent false, the address is FETCH_SAVE_PRESENTMEMBER + enc("12") + "/" + enc("5") +
     * "/false".
     */
    public void memberIsPresent(Context context, int meetingId, int stakeholderId, boolean isPresent, APISuccess_Interface listener) {
        get(context, SPCPLWebServices.FETCH_SAVE_PRESENTMEMBER + ids(context, String.valueOf(meetingId), String.valueOf(stakeholderId))
                + "/" + isPresent, apiReply(listener));
    }

    /**
     * One page of a meeting's or inspection's points. The listener gets the Data object, which
     * holds TotalDataCount and SearchData.
     */
    public void listOf_ActionInspectionObservation(Context context, JSONObject request, final list_Serach_Issue listener) {
        post(context, SPCPLWebServices.FETCH_ACTIONPOINT_SEARCH, request.toString(), new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                JSONObject data = response.optJSONObject("Data");
                // Without a Data object the whole reply goes on instead. The listener always
                // receives JSON text, and on failure that text comes from failureJson.
                listener.getListAllIssue(ok, data != null ? data.toString() : response.toString());
            }

            public void onFail(String message) {
                listener.getListAllIssue(false, failureJson(message));
            }
        });
    }

    public void SaveEscalateToNCOrSWN(Context context, Saerch_Issue_Deatils_Point point, APISuccess_Interface listener) {
        // The body is built by the point's own SaveEscalateToNCOrSWN, which is given the point
        // itself.
        post(context, SPCPLWebServices.FETCH_SAVE_ESCALATEDTONCORSWN, point.SaveEscalateToNCOrSWN(point).toString(), apiReply(listener));
    }

    /**
     * Shared by the methods whose listener is APISuccess_Interface. Success maps to onSuccess with
     * the flag, and failures map to onError, always with false.
     */
    private Reply apiReply(final APISuccess_Interface listener) {
        return new Reply() {
            public void onReply(boolean ok, JSONObject response) {
                listener.onSuccess(ok, response);
            }

            public void onFail(String message) {
                listener.onError(false, message);
            }
        };
    }

    /** "/id/userId" with both ids encrypted, as every id sent in an address is. */
    private String ids(Context context, String first, String second) {
        // A new SPCL_UniversalFunctions is made from the context on each call.
        SPCL_UniversalFunctions functions = new SPCL_UniversalFunctions(context);
        // No slash is added before the first id, so the result is appended straight after the
        // endpoint constant. For "12" and "7" it is enc("12") + "/" + enc("7").
        return functions.getEncryptedID(first) + "/" + functions.getEncryptedID(second);
    }

    /**
     * Gives listeners that parse text the same shape a failed server reply would have:
     * KEY_WAS_FLAG false plus Message.
     */
    private String failureJson(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.KEY_WAS_FLAG, false);
            json.put("Message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void get(Context context, String url, Reply reply) {
        System.out.println("Action meeting URL : " + url);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        // No parameters are sent; everything is in the address. Unlike post, no entity is built,
        // so there is no try.
        client.get(context, url, null, "application/json", handler(reply));
    }

    private void post(Context context, String url, String body, Reply reply) {
        System.out.println("Action meeting URL : " + url);
        System.out.println("Action meeting Request : " + body);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        try {
            // Building the StringEntity with an explicit UTF-8 charset can throw, and the catch
            // reports that through onFail.
            client.post(context, url, new StringEntity(body, "UTF-8"), "application/json", handler(reply));
        } catch (Exception e) {
            e.printStackTrace();
            // The error callback runs synchronously here, before post returns, so a loader the
            // caller showed is still hidden.
            reply.onFail(e.toString());
        }
    }

    private JsonHttpResponseHandler handler(final Reply reply) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                System.out.println("Action meeting Response : " + response);
                // Example: an object with both keys, KEY_WAS_FLAG false and KEY_FLAG true, gives
                // false because the first key is present and wins. KEY_FLAG true alone gives true,
                // and neither key gives false.
                reply.onReply(response.optBoolean(Constants.KEY_WAS_FLAG, response.optBoolean(Constants.KEY_FLAG)), response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // A 2xx array or plain-text reply has no flag, so it is treated as a failure with
                // the raw body as the message.
                reply.onFail(response.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                reply.onFail(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // With no body, the Throwable's text is the message.
                reply.onFail(responseString != null ? responseString : String.valueOf(throwable));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Prefers the server's Message. Unlike CreateIssueTask, the flag and Data of an
                // error body are not passed on.
                reply.onFail(errorResponse != null ? errorResponse.optString("Message", errorResponse.toString()) : String.valueOf(throwable));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // An array error body is passed on as raw text; with no body, the Throwable's text
                // is used.
                reply.onFail(errorResponse != null ? errorResponse.toString() : String.valueOf(throwable));
            }
        };
    }
}
