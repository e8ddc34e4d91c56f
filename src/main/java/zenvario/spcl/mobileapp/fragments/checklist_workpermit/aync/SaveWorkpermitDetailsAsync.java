/*
 * Sends a checklist or work permit record to the server and reports the outcome to a listener;
 * each of the five public methods does this for one action: draft, submit, withdraw, approve or
 * reject. Each method reads the current record's IDs from the "MySharedPref" preferences and has
 * the passed model build the JSON body from them. It posts that body to the same SaveUpdateDetails
 * URL and maps the reply to a true or false callback on the onSubmitChecklistWokrPermit listener.
 * Drafts are reported through onDraftChecklist, and every other action through onSubmitChecklist.
 * Whatever screen calls these methods must have stored the IDs in the preferences first, or zeros
 * and empty strings are sent.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.onSubmitChecklistWokrPermit;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.util.Constants;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and keeps no state between calls, so a shared instance and a new one for each call
 * behave the same.
 */
public class SaveWorkpermitDetailsAsync {

    public SaveWorkpermitDetailsAsync() {
    }

    /**
     * Posts the record as a draft and reports through onDraftChecklist: true only when the reply
     * is a JSON object whose flag key holds true, and false with the reply text for any other
     * reply or HTTP failure. The method returns as soon as the request is queued, before any
     * callback runs.
     */
    public void draftChecklistDetails(final Context context,
                                      SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel, final onSubmitChecklistWokrPermit onSubmitChecklistWokrPermit) {

        // Each key absent from the preferences falls back to 0 or "", so a record that was never
        // stored is sent with zero IDs rather than failing here.
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        int SubmissionId = prefs.getInt("SubmissionId", 0);
        int TemplateId = prefs.getInt("TemplateId", 0);
        int CHKWPTypeId = prefs.getInt("CHKWPTypeId", 0);
        int ProjectId = prefs.getInt("ProjectId", 0);
        int VerticalId = prefs.getInt("VerticalId", 0);
        int LevelId = prefs.getInt("LevelId", 0);
        int LocationId = prefs.getInt("LocationId", 0);
        int SubLocationId = prefs.getInt("SubLocationId", 0);
        int RegionId = prefs.getInt("RegionId", 0);
        int FunctionId = prefs.getInt("FunctionId", 0);

        int ProjectManagerId = prefs.getInt("ProjectManagerId", 0);
        int PrimarySiteEngineerId = prefs.getInt("PrimarySiteEngineerId", 0);
        int SecondarySiteEngineerId = prefs.getInt("SecondarySiteEngineerId", 0);
        int StatusId = prefs.getInt("StatusId", 0);
        // String fields default to the empty string, not null, so the model always receives
        // non-null Status and SubmissionNumber values.
        String Status = prefs.getString("Status", "");
        String SubmissionNumber = prefs.getString("SubmissionNumber", "");


        // Stays null unless both building and reparsing below succeed; the request step that
        // follows depends on that.
        JSONObject jsonParams = null;
        JSONObject tempRequestChecklist;

        try {
            // The last two arguments are fixed at 0 for drafts, whereas approve and reject fill
            // those two slots from the stored review-process ID and stage.
            tempRequestChecklist = saveChecklistWorkpermitObservationModel.generateJSONRequestEditCheckList(CHKWPTypeId, ProjectId, VerticalId, LevelId, LocationId, TemplateId, RegionId, FunctionId, SubmissionId, SubLocationId, ProjectManagerId, PrimarySiteEngineerId, SecondarySiteEngineerId, StatusId, Status, SubmissionNumber, 0, 0);
            String strJson = tempRequestChecklist.toString();
            Log.e("Request json", " : " + strJson);
            Log.e("SAVE_CHECKLIST", "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");
            System.out.println("JSON REQUEST CHECKLIST :- " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");


            // Reparsing the serialized text gives a separate JSONObject with the same content, and
            // the body is later produced from this copy rather than from the model's object.
            jsonParams = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each action gets its client from Asny_Object, so shared settings such as timeouts or
        // headers come from that factory and not from this class.
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // If building or reparsing failed above, jsonParams is still null and this line throws
            // NullPointerException. The catch at the end of the method takes it, so no request is
            // sent and the listener is never called.
            StringEntity stringEntity = new StringEntity(jsonParams.toString(), "UTF-8");

            Log.e("stringEntity", " : " + jsonParams);
            // Passing the context lets loopj group this request with others started for the same
            // context, for example to cancel them together. The body goes out as UTF-8 text with
            // an application/json content type.
            client.post(context, "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    Log.e("======Reponse======", response.toString());
                    System.out.println("#@ Json Reponse  :- " + response.toString());
                    try {
                        // A missing flag key is treated the same as a false flag, and the whole
                        // reply text is passed on so the caller can show the server's message. For
                        // example, a reply containing the flag set to true gives
                        // onDraftChecklist(true, reply).
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onSubmitChecklistWokrPermit.onDraftChecklist(true, response.toString());
                            } else {
                                onSubmitChecklistWokrPermit.onDraftChecklist(false, response.toString());
                            }
                        } else {
                            onSubmitChecklistWokrPermit.onDraftChecklist(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.e("Request json", " responseString : " + responseString);
                    onSubmitChecklistWokrPermit.onDraftChecklist(false, responseString);
                }

                // loopj uses this variant when the error body parses as a JSON object.
                // String.valueOf turns a null body into the text "null" instead of throwing.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    // errorResponse is null when no response body arrived
                    onSubmitChecklistWokrPermit.onDraftChecklist(false, String.valueOf(errorResponse));
                }

                // loopj uses this variant when the error body parses as a JSON array; its text
                // form is passed to the listener as the failure message.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.e("Request json", " : " + errorResponse);
                    onSubmitChecklistWokrPermit.onDraftChecklist(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Also catches an UnsupportedEncodingException from the StringEntity constructor. Each
            // exception here is only printed, so the caller gets no callback and must not rely on
            // one arriving.
            e.printStackTrace();
        }
    }

    /**
     * Final submission of the record. It uses the same body, URL and reply handling as a draft,
     * but the outcome is reported through onSubmitChecklist instead of onDraftChecklist.
     */
    public void submitChecklistDetails(final Context context,
                                       SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel, final onSubmitChecklistWokrPermit onSubmitChecklistWokrPermit) {
        // Reads the same preference keys, with the same defaults, as the draft path; a change to
        // the stored fields has to be made in all five methods.
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        int SubmissionId = prefs.getInt("SubmissionId", 0);
        int TemplateId = prefs.getInt("TemplateId", 0);
        int CHKWPTypeId = prefs.getInt("CHKWPTypeId", 0);
        int ProjectId = prefs.getInt("ProjectId", 0);
        int VerticalId = prefs.getInt("VerticalId", 0);
        int LevelId = prefs.getInt("LevelId", 0);
        int LocationId = prefs.getInt("LocationId", 0);
        int SubLocationId = prefs.getInt("SubLocationId", 0);
        int RegionId = prefs.getInt("RegionId", 0);
        int FunctionId = prefs.getInt("FunctionId", 0);

        int ProjectManagerId = prefs.getInt("ProjectManagerId", 0);
        int PrimarySiteEngineerId = prefs.getInt("PrimarySiteEngineerId", 0);
        int SecondarySiteEngineerId = prefs.getInt("SecondarySiteEngineerId", 0);
        int StatusId = prefs.getInt("StatusId", 0);
        String Status = prefs.getString("Status", "");
        String SubmissionNumber = prefs.getString("SubmissionNumber", "");

        JSONObject jsonParams = null;
        JSONObject tempRequestChecklist = null;

        try {
            // Uses the same builder and the same trailing 0, 0 as the draft; any difference in the
            // request must come from the stored values or from the model passed in.
            tempRequestChecklist = saveChecklistWorkpermitObservationModel.generateJSONRequestEditCheckList(CHKWPTypeId, ProjectId, VerticalId, LevelId, LocationId, TemplateId, RegionId, FunctionId, SubmissionId, SubLocationId, ProjectManagerId, PrimarySiteEngineerId, SecondarySiteEngineerId, StatusId, Status, SubmissionNumber, 0, 0);
            String strJson = tempRequestChecklist.toString();
            Log.d("Request json", " : " + strJson);
            System.out.println("JSON REQUEST CHECKLIST :- " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");
            // If this reparse or the builder throws a JSONException, jsonParams keeps its null
            // value. The request step then ends in the catch at the end of the method without
            // calling the listener, as in the draft path.
            jsonParams = new JSONObject(strJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // Unlike the draft path, nothing here logs the entity or the URL, so only the request
            // JSON printed above shows what was sent.
            StringEntity stringEntity = new StringEntity(jsonParams.toString(), "UTF-8");
            client.post(context, "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    System.out.println("#@ Json Reponse  :- " + response.toString());
                    try {
                        // A false flag and a missing flag both produce onSubmitChecklist(false,
                        // reply), so the caller cannot tell a refusal from a reply without the
                        // flag key.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(true, response.toString());
                            } else {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                            }
                        } else {
                            onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Swallows a failure to build or queue the request, so a caller waiting for
            // onSubmitChecklist gets nothing in that case.
            e.printStackTrace();
        }
    }

    /**
     * Withdraws the record. It reads the same keys, calls the same builder with 0, 0 and posts to
     * the same URL as submitChecklistDetails, so a withdrawal differs from a submission only
     * through the stored values, such as StatusId and Status, or the model's contents.
     */
    public void withDrawChecklistWorkPermit(final Context context,
                                            SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel, final onSubmitChecklistWokrPermit onSubmitChecklistWokrPermit) {
        // Whoever starts a withdrawal has to have written the intended StatusId and Status to
        // these preferences first, since nothing in this method sets them.
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        int SubmissionId = prefs.getInt("SubmissionId", 0);
        int TemplateId = prefs.getInt("TemplateId", 0);
        int CHKWPTypeId = prefs.getInt("CHKWPTypeId", 0);
        int ProjectId = prefs.getInt("ProjectId", 0);
        int VerticalId = prefs.getInt("VerticalId", 0);
        int LevelId = prefs.getInt("LevelId", 0);
        int LocationId = prefs.getInt("LocationId", 0);
        int SubLocationId = prefs.getInt("SubLocationId", 0);
        int RegionId = prefs.getInt("RegionId", 0);
        int FunctionId = prefs.getInt("FunctionId", 0);

        int ProjectManagerId = prefs.getInt("ProjectManagerId", 0);
        int PrimarySiteEngineerId = prefs.getInt("PrimarySiteEngineerId", 0);
        int SecondarySiteEngineerId = prefs.getInt("SecondarySiteEngineerId", 0);
        int StatusId = prefs.getInt("StatusId", 0);
        String Status = prefs.getString("Status", "");
        String SubmissionNumber = prefs.getString("SubmissionNumber", "");

        JSONObject jsonParams = null;
        JSONObject tempRequestChecklist = null;

        try {
            // Same payload shape as submit; the trailing zeros leave the review-process and stage
            // slots empty.
            tempRequestChecklist = saveChecklistWorkpermitObservationModel.generateJSONRequestEditCheckList(CHKWPTypeId, ProjectId, VerticalId, LevelId, LocationId, TemplateId, RegionId, FunctionId, SubmissionId, SubLocationId, ProjectManagerId, PrimarySiteEngineerId, SecondarySiteEngineerId, StatusId, Status, SubmissionNumber, 0, 0);
            String strJson = tempRequestChecklist.toString();
            Log.d("Request json", " : " + strJson);
            System.out.println("JSON REQUEST CHECKLIST :- " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");
            // If building or parsing fails, jsonParams stays null and the later catch ends the
            // call silently.
            jsonParams = new JSONObject(strJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // The body sent is the reparsed copy's text, encoded as UTF-8.
            StringEntity stringEntity = new StringEntity(jsonParams.toString(), "UTF-8");
            client.post(context, "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    System.out.println("#@ Json Reponse  :- " + response.toString());
                    try {
                        // The flag key decides success, and both a false and an absent flag report
                        // false with the full reply.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(true, response.toString());
                            } else {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                            }
                        } else {
                            onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Only prints the trace, leaving the caller without a callback.
            e.printStackTrace();
        }
    }

    /**
     * Approves the record at its current review step. It differs from submit by using the
     * approve/reject builder and by sending the stored review-process ID and stage in place of the
     * two zeros.
     */
    public void approveCheckListWorkpermit(final Context context,
                                           SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel, final onSubmitChecklistWokrPermit onSubmitChecklistWokrPermit) {
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        int SubmissionId = prefs.getInt("SubmissionId", 0);
        int TemplateId = prefs.getInt("TemplateId", 0);
        int CHKWPTypeId = prefs.getInt("CHKWPTypeId", 0);
        int ProjectId = prefs.getInt("ProjectId", 0);
        int VerticalId = prefs.getInt("VerticalId", 0);
        int LevelId = prefs.getInt("LevelId", 0);
        int LocationId = prefs.getInt("LocationId", 0);
        int SubLocationId = prefs.getInt("SubLocationId", 0);
        int RegionId = prefs.getInt("RegionId", 0);
        int FunctionId = prefs.getInt("FunctionId", 0);

        int ProjectManagerId = prefs.getInt("ProjectManagerId", 0);
        int PrimarySiteEngineerId = prefs.getInt("PrimarySiteEngineerId", 0);
        int SecondarySiteEngineerId = prefs.getInt("SecondarySiteEngineerId", 0);
        int StatusId = prefs.getInt("StatusId", 0);
        String Status = prefs.getString("Status", "");
        String SubmissionNumber = prefs.getString("SubmissionNumber", "");
        // The preference key SubmissionReviewProcessIdFromMobile feeds SR_Process_Id. A missing
        // key sends 0, the same value that the draft, submit and withdraw paths always send.
        int SR_Process_Id = prefs.getInt("SubmissionReviewProcessIdFromMobile", 0);
        // Stage defaults to 0 when not stored; nothing here checks it against the record's actual
        // review stage.
        int Stage = prefs.getInt("Stage", 0);

        JSONObject jsonParams = null;
        JSONObject tempRequestChecklist = null;

        try {
            // This builder takes the same argument order as the edit builder, but its last two
            // slots carry SR_Process_Id and Stage; swapping them would send the stage as the
            // process ID.
            tempRequestChecklist = saveChecklistWorkpermitObservationModel.generateJSONRequestEditCheckListApproveReject(CHKWPTypeId, ProjectId, VerticalId, LevelId, LocationId, TemplateId, RegionId, FunctionId, SubmissionId, SubLocationId, ProjectManagerId, PrimarySiteEngineerId, SecondarySiteEngineerId, StatusId, Status, SubmissionNumber, SR_Process_Id, Stage);
            String strJson = tempRequestChecklist.toString();
            Log.d("Request json", " : " + strJson);
            System.out.println("JSON REQUEST CHECKLIST :- " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");
            // A JSONException from the builder or the reparse leaves jsonParams null, so no
            // request is sent and no callback follows.
            jsonParams = new JSONObject(strJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // The same URL and content type as every other action; the server has to tell approval
            // from other saves by the body's contents.
            StringEntity stringEntity = new StringEntity(jsonParams.toString(), "UTF-8");
            client.post(context, "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    System.out.println("#@ Json Reponse  :- " + response.toString());
                    try {
                        // For example, a reply whose flag is false or missing becomes
                        // onSubmitChecklist(false, reply), and the caller can read the server's
                        // reason from the reply text.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(true, response.toString());
                            } else {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                            }
                        } else {
                            onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Any failure to build the entity or queue the post is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Rejects the record. It reads the same keys, including review process and stage, and calls
     * the same approve/reject builder as approveCheckListWorkpermit. A rejection differs from an
     * approval only through the stored values, such as StatusId and Status, or the model's
     * contents.
     */
    public void rejectCheckListWorkpermit(final Context context,
                                          SaveChecklistWorkpermitObservationModel saveChecklistWorkpermitObservationModel, final onSubmitChecklistWokrPermit onSubmitChecklistWokrPermit) {
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        int SubmissionId = prefs.getInt("SubmissionId", 0);
        int TemplateId = prefs.getInt("TemplateId", 0);
        int CHKWPTypeId = prefs.getInt("CHKWPTypeId", 0);
        int ProjectId = prefs.getInt("ProjectId", 0);
        int VerticalId = prefs.getInt("VerticalId", 0);
        int LevelId = prefs.getInt("LevelId", 0);
        int LocationId = prefs.getInt("LocationId", 0);
        int SubLocationId = prefs.getInt("SubLocationId", 0);
        int RegionId = prefs.getInt("RegionId", 0);
        int FunctionId = prefs.getInt("FunctionId", 0);

        int ProjectManagerId = prefs.getInt("ProjectManagerId", 0);
        int PrimarySiteEngineerId = prefs.getInt("PrimarySiteEngineerId", 0);
        int SecondarySiteEngineerId = prefs.getInt("SecondarySiteEngineerId", 0);
        int StatusId = prefs.getInt("StatusId", 0);
        String Status = prefs.getString("Status", "");
        String SubmissionNumber = prefs.getString("SubmissionNumber", "");
        // Review-process ID and stage come from the same keys as in approval and default to 0 when
        // absent.
        int SR_Process_Id = prefs.getInt("SubmissionReviewProcessIdFromMobile", 0);
        int Stage = prefs.getInt("Stage", 0);

        JSONObject jsonParams = null;
        JSONObject tempRequestChecklist = null;

        try {
            // Identical builder call to approval, so the stored values or the model must already
            // mark this as a rejection.
            tempRequestChecklist = saveChecklistWorkpermitObservationModel.generateJSONRequestEditCheckListApproveReject(CHKWPTypeId, ProjectId, VerticalId, LevelId, LocationId, TemplateId, RegionId, FunctionId, SubmissionId, SubLocationId, ProjectManagerId, PrimarySiteEngineerId, SecondarySiteEngineerId, StatusId, Status, SubmissionNumber, SR_Process_Id, Stage);
            String strJson = tempRequestChecklist.toString();
            Log.d("Request json", " : " + strJson);
            System.out.println("JSON REQUEST CHECKLIST :- " + strJson);
            System.out.println("SAVE_CHECKLIST_WORKPERMIT- https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/");
            // Leaves jsonParams null on a JSONException, which ends the call in the final catch
            // without a callback.
            jsonParams = new JSONObject(strJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // Encodes the reparsed body as UTF-8 for the post below.
            StringEntity stringEntity = new StringEntity(jsonParams.toString(), "UTF-8");
            client.post(context, "https://checklist.example/CheckListWorkPermit/SaveUpdateDetails/", stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("======Reponse======", response.toString());
                    System.out.println("#@ Json Reponse  :- " + response.toString());
                    try {
                        // Only a flag value that reads as true reports success; every other reply
                        // reports false with its full text.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(true, response.toString());
                            } else {
                                onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                            }
                        } else {
                            onSubmitChecklistWokrPermit.onSubmitChecklist(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onSubmitChecklistWokrPermit.onSubmitChecklist(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            // Building or queuing errors end here with only a printed trace and no callback.
            e.printStackTrace();
        }
    }
}
