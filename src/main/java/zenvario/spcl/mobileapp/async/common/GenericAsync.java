/*
 * Sends queued requests to the server: genericAPI posts a JSON body to a URL given by the caller,
 * and genericAttachmentAPI uploads one local file as a multipart form to a fixed attachment
 * endpoint. Both read the session token from the app's SharedPreferences. Both use SyncHttpClient,
 * so the response callback runs before the method returns. They report through a listener that is
 * handed the caller's own identifiers unchanged, so it can match the result to its record. A
 * confirmed attachment upload also appends the server's provisional attachment id to two shared
 * lists in Constants and deletes the local file.
 */
package zenvario.spcl.mobileapp.async.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnAttachmentSent;
import zenvario.spcl.mobileapp.interfaces.OnGenericCall;
import zenvario.spcl.mobileapp.model.GetGUIDModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenericAsync {

    /**
     * synchronized locks this GenericAsync instance, so overlapping calls on one shared instance
     * run one at a time; calls on separate instances are not serialized.
     */
    public synchronized void genericAPI(final Context context, String urlType, String request, final String requestType,
                           final int primarykeyID, final ArrayList<GetGUIDModel> listObsGUID, final OnGenericCall listener) {

        final SharedPreferences prefs = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        JSONObject jsonArray = null;
        try {
            System.out.println("START TIME :- " + System.currentTimeMillis());
            // Logs only whether a token is stored, not the token itself.
            System.out.println("TOKEN :- " + (prefs.getString("TOKEN", "").isEmpty() ? "not set" : "set"));
            System.out.println("#@ Offline URL :- " + urlType);
            System.out.println("#@ Request json :- " + request);
            jsonArray = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SyncHttpClient client = new SyncHttpClient();
        // A missing TOKEN preference sends an empty Token header rather than no header.
        client.addHeader("Token", prefs.getString("TOKEN",""));
        client.addHeader("Content-type", "application/json");
        // Timeouts are in milliseconds, about 16.7 minutes each.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);
        try {
            client.post(context, urlType, new StringEntity(jsonArray.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Attchement Respose : "+response.toString());
                    try {
                        // The listener gets true only when the body has the KEY_FLAG field set to
                        // true; a missing field counts as failure, so a body of {} gives false. A
                        // flag value that is not a boolean makes getBoolean throw, which is caught
                        // below and leaves the listener uncalled.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                // requestType, primarykeyID and listObsGUID are passed back
                                // exactly as the caller supplied them, on success and failure
                                // alike.
                                listener.onGenericCall(true, response.toString(), requestType, primarykeyID,listObsGUID);
                            } else {
                                listener.onGenericCall(false, response.toString(), requestType, primarykeyID,listObsGUID);
                            }
                        } else {
                            listener.onGenericCall(false, response.toString(), requestType, primarykeyID,listObsGUID);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    listener.onGenericCall(false, responseString.toString(), requestType, primarykeyID, listObsGUID);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // String.valueOf turns a null body, as on a connection error, into the text
                    // "null".
                    listener.onGenericCall(false, String.valueOf(errorResponse), requestType, primarykeyID, listObsGUID);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    listener.onGenericCall(false, String.valueOf(errorResponse), requestType, primarykeyID, listObsGUID);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request JSON must carry File (a local path), FileName, ProjectId, ProcessId,
     * ProcessName, UserId, AttachmentDescription and DepartmentName. If any of these is missing,
     * getString throws and the outer catch swallows it, so no upload happens and the listener is
     * not called.
     */
    public void genericAttachmentAPI(final Context context, final String request, final int primarykeyID, final String moduleId, final String moduleName, final String moduleStatus, final OnAttachmentSent listener) {

        final SharedPreferences prefs = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        System.out.println("ATTACHMENT TOKEN :- " + (prefs.getString("TOKEN", "").isEmpty() ? "not set" : "set"));
        System.out.println("MODULE ID :- " + moduleId);
        System.out.println("MODULE Name :- " + moduleName);
        Log.v("jsonRequest", " : " + request);

        SPCL_UniversalFunctions compressImage = new SPCL_UniversalFunctions(context);

        SyncHttpClient client = new SyncHttpClient();
        client.addHeader("Token", prefs.getString("TOKEN", ""));
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        // Final so the response handler can read ProcessName from the request after the upload.
        final JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(request);

            // Kept so the local file can be deleted once the server confirms the upload.
            final String deletionPath = jsonObject.getString("File");

            byte[] data = SPCL_UniversalFunctions.convertFileToByteArray(new File(jsonObject.getString("File")));

            System.out.println("#@ data  : "+data);

            // The file can't be read any more, so the offline record is dropped
            if(data == null) {
                SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(context);
                db.deleteOfflineAttachmentRecord(primarykeyID);
                // Returns without calling the listener, so the caller gets no result for this
                // attachment.
                return;
            }

            RequestParams params = new RequestParams();
            params.put("ProjectId", jsonObject.getString("ProjectId"));
            params.put("ProcessId", jsonObject.getString("ProcessId"));
            params.put("ProcessName", jsonObject.getString("ProcessName"));
            params.put("UserId", jsonObject.getString("UserId"));
            params.put("AttachmentDescription", jsonObject.getString("AttachmentDescription"));
            params.put("DepartmentName", jsonObject.getString("DepartmentName"));
            // Optional fields that are absent are sent as the text "null"
            // (JSONObject.NULL.toString()). The action point list is the exception and is sent
            // empty.
            if(jsonObject.has("Section")) {
                params.put("Section", jsonObject.getString("Section"));
            } else {
                params.put("Section", JSONObject.NULL.toString());
            }

            // The request's PointActionById value is sent under the form name ActionPointIdList.
            if(jsonObject.has("PointActionById")) {
                params.put("ActionPointIdList", jsonObject.getString("PointActionById"));
            } else {
                params.put("ActionPointIdList", "");
            }

            if(jsonObject.has("RegionId")) {
                params.put("RegionId", jsonObject.getString("RegionId"));
            } else {
                params.put("RegionId", JSONObject.NULL.toString());
            }

            if(jsonObject.has("CheckListId")) {
                params.put("CheckListId", jsonObject.getString("CheckListId"));
            } else {
                params.put("CheckListId", JSONObject.NULL.toString());
            }

            try {
                // The extension test uses contains rather than endsWith, so a name like a.jpg.txt
                // also matches. Every matching type, PDF included, is labelled image/jpeg.
                if (jsonObject.getString("FileName").toLowerCase().contains(".jpeg")
                        || jsonObject.getString("FileName").toLowerCase().contains(".jpg")
                        || jsonObject.getString("FileName").toLowerCase().contains(".pdf")
                        || jsonObject.getString("FileName").toLowerCase().contains(".png")) {

                    // Keeps the text after the last slash. For example, dir/sub/x.png gives x.png,
                    // while a name with no slash gives lastIndexOf -1 plus 1, index 0, so the
                    // whole name.
                    String imageName = jsonObject.getString("FileName").substring(jsonObject.getString("FileName").lastIndexOf("/") + 1);
                    params.put("File", new File(jsonObject.getString("File")), "image/jpeg", imageName);

                } else {

                    String fileName = jsonObject.getString("FileName").substring(jsonObject.getString("FileName").lastIndexOf("/") + 1);
                    params.put("File", new File(jsonObject.getString("File")), "text/plain", fileName);

                }
            } catch (Exception e) {
                // If the file part cannot be added, the error is only printed and the form is
                // still posted without a File part.
                e.printStackTrace();
            }

            System.out.println("#@ Param=  : "+params.toString());

            System.out.println("UPLOAD_FILE=  : https://api.contractor.example/api/Attachment/SaveAttachmentDetails");
            // The endpoint is fixed here, while genericAPI takes its URL from the caller.
            client.post("https://api.contractor.example/api/Attachment/SaveAttachmentDetails", params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String responseStr = new String(responseBody);
                    boolean saved = false;
                    System.out.println("#@ Respnse from server is :- "+responseStr);

                    try {
                        JSONObject contentObject = new JSONObject(responseStr);
                        // Success needs IsSuccessful true and a Data object holding
                        // ProvisionalAttachmentId. If either lookup fails, the JSONException is
                        // caught and saved stays false.
                        if (contentObject.has("IsSuccessful")) {
                            if (contentObject.getBoolean("IsSuccessful")) {
                                String provisionalId = contentObject.getJSONObject("Data").getString("ProvisionalAttachmentId");
                                JSONObject jsonObject1 = new JSONObject();
                                // AttachmentId is always set to "0" here; the server's id goes in
                                // ProvisionalAttachmentId.
                                jsonObject1.put("AttachmentId", "0");
                                jsonObject1.put("ProvisionalAttachmentId", provisionalId);
                                jsonObject1.put("ProcessName", jsonObject.getString("ProcessName"));
                                // The same object is added to both shared static lists in
                                // Constants, so a change made through one list shows in the other.
                                Constants.attchIDList.add(jsonObject1);
                                Constants.imageIDs.add(jsonObject1);
                                // The local file is deleted only after a confirmed save; on any
                                // other outcome it stays on disk.
                                callToDeleteFile(deletionPath);
                                saved = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reported as sent only when the server answered IsSuccessful true.
                    listener.onAttachmentSent(saved, responseStr, primarykeyID, moduleId, moduleName, moduleStatus);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    // A failure with no body, such as a lost connection, reports an empty string.
                    String responseStr = responseBody != null ? new String(responseBody) : "";
                    System.out.println("#@ Body "+responseStr+"  error"+error+" code "+statusCode);
                    listener.onAttachmentSent(false, responseStr, primarykeyID, moduleId, moduleName, moduleStatus);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File.delete returns false when the file is missing or cannot be removed. The result is only
     * logged, so callers never learn of a failed delete.
     */
    private void callToDeleteFile(String path) {
        File file = new File(path);

        boolean deleted = file.delete();
        Log.v("Status", " : " + deleted);
    }

}
