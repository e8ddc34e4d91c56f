/*
 * Uploads files that replace or re-send existing DMS documents. Upload_File posts a new version of
 * the document named by document_id, together with a user remark. Upload_Attchmet re-sends a
 * document identified by both a document id and a provisional id. Both methods build the same
 * multipart metadata and file part as the new-document upload, differ only in their extra fields
 * and endpoint, and pass the server's reply to a File_Upload callback. Each call shows the loader
 * first and relies on its asynchronous handlers to hide it.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import zenvario.spcl.mobileapp.interfaces.dms.File_Upload;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Upload_New_Vesion {

    /**
     * Posts a new version of an existing document. file_path is read as a readability gate and is
     * sent for images, while fileToUpload is sent for other types.
     */
    public void Upload_File(final Context context, String file_path, String file_name, String master_docat_id, long file_size,
                            JSONArray attachmnet_details, File fileToUpload, final File_Upload file_upload, String document_id, String userRemark) {

        final SharedPreferences preferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = new AsyncHttpClient();
        // The Token header and the 1,000,000 ms (about 16.7 minute) timeouts match the other
        // multipart uploads in this package.
        client.addHeader("Token", preferences.getString("TOKEN", ""));
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        RequestParams params = null;
        try {
            // A null byte array means the file could not be read, so the loader is hidden and
            // nothing is sent.
            byte[] bytesArray = SPCL_UniversalFunctions.convertFileToByteArray(new File(file_path));
            if (bytesArray == null) {
                spcl_universalFunctions.hideSpaceLoader(context);
                return;
            }

            params = new RequestParams();
            params.put("MasterDocumentId", master_docat_id);
            params.put("FileName", file_name);
            params.put("FileSize", file_size);
            params.put("FilesToSave", file_name);
            params.put("FilesToUpload", attachmnet_details);
            params.put("userId", Constants.USER_ID);
            params.put("FirstName", Constants.USER_FIRST_NAME);
            params.put("LastName", Constants.USER_LAST_NAME);

            // DocumentId tells the server which existing document receives the new version.
            params.put("DocumentId", document_id);

            // TextUtils.isEmpty is true for null as well as for "", so a missing remark is sent as
            // a single space rather than left out.
            if (TextUtils.isEmpty(userRemark)) {
                params.put("Remark", " ");
            } else {
                params.put("Remark", userRemark);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A failure while attaching the file is logged and the request is still sent
        try {
            boolean isImage = false;
            // This is a case-insensitive substring match on the name: "IMG.JPEG" is treated as an
            // image and "notes.docx" is not.
            if (file_name.toLowerCase().contains(".jpeg") || file_name.toLowerCase().contains(".jpg") || file_name.toLowerCase().contains(".png")) {
                isImage = true;
            }

            if (isImage) {
                // Images, PNG included, are sent from file_path labelled image/jpeg; other files
                // are sent from fileToUpload as text/plain.
                params.put("File", new File(file_path), "image/jpeg", file_name);
            } else {
                params.put("File", fileToUpload, "text/plain", file_name);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * API Call
         * */
        try {
            System.out.println("@# DMS Upload New doc : req : " + params.toString());
            System.out.println("@# DMS Upload New doc : URL : " + "https://mspace.example//api/Attachment/UploadFailedDocument");
            // The post returns immediately, and results arrive in the handler.
            client.post("https://mspace.example//api/Attachment/UploadNewVersion", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String resultResponse = new String(responseBody);

                    try {
                        // Hiding the loader before parsing keeps it from staying on screen when
                        // the body is not JSON.
                        spcl_universalFunctions.hideSpaceLoader(context);

                        JSONObject jsonObject = new JSONObject(resultResponse);
                        if (jsonObject.has("WasSuccessful")) {
                            // Only a reply whose WasSuccessful is present and true reaches
                            // file_upload from this handler.
                            if (jsonObject.getBoolean("WasSuccessful")) {
                                file_upload.onUploadFileSuccessful(true, resultResponse);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {

                    // When an error body is present, it is passed to file_upload as a failed
                    // result and the loader is then hidden.
                    if (response != null) {
                        try {
                            String errorDescritpion = new String(response);
                            file_upload.onUploadFileSuccessful(false, errorDescritpion);
                            spcl_universalFunctions.hideSpaceLoader(context);
                        } catch (NullPointerException e) {
                            new GlobalToast().showToastMessage(context, "Something went wrong.");
                            spcl_universalFunctions.hideSpaceLoader(context);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-sends a document using both document_id and document_provisionalId. The request has the
     * same shape as Upload_File, but has no remark and goes to a different endpoint.
     */
    public void Upload_Attchmet(final Context context, String file_path, String file_name, String master_docat_id,
                                long file_size, JSONArray attachmnet_details, File fileToUpload, final File_Upload file_upload,
                                String document_id, String document_provisionalId) {
        final SharedPreferences preferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Token", preferences.getString("TOKEN", ""));
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        RequestParams params = null;
        try {
            byte[] bytesArray = SPCL_UniversalFunctions.convertFileToByteArray(new File(file_path));
            if (bytesArray == null) {
                spcl_universalFunctions.hideSpaceLoader(context);
                return;
            }

            params = new RequestParams();
            params.put("MasterDocumentId", master_docat_id);
            params.put("FileName", file_name);
            params.put("FileSize", file_size);
            params.put("FilesToSave", file_name);
            params.put("FilesToUpload", attachmnet_details);
            params.put("userId", Constants.USER_ID);
            params.put("FirstName", Constants.USER_FIRST_NAME);
            params.put("LastName", Constants.USER_LAST_NAME);

            params.put("DocumentId", document_id);
            params.put("ProvisionalDocumentId", document_provisionalId);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A failure while attaching the file is logged and the request is still sent
        try {
            boolean isImage = false;
            if (file_name.toLowerCase().contains(".jpeg") || file_name.toLowerCase().contains(".jpg") || file_name.toLowerCase().contains(".png")) {
                isImage = true;
            }

            if (isImage) {
                params.put("File", new File(file_path), "image/jpeg", file_name);
            } else {
                params.put("File", fileToUpload, "text/plain", file_name);
            }

        } catch (Exception e) {
            // Errors while attaching the file are logged under a tag without a stack trace, and
            // the request is still sent without a file part.
            Log.d("ReUploadFileError 1 ", e.toString());
        }

        /**
         * API Call
         * */
        try {
            // The re-send endpoint is held in one variable, so the log line and the post use the
            // same value.
            String link_to_pass = "https://mspace.example//api/Attachment/UploadFailedDocument";

            System.out.println("@# DMS Upload New doc : req : " + params.toString());
            System.out.println("@# DMS Upload New doc : URL : " + link_to_pass);
            client.post(link_to_pass, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String resultResponse = new String(responseBody);

                    try {
                        spcl_universalFunctions.hideSpaceLoader(context);

                        JSONObject jsonObject = new JSONObject(resultResponse);
                        // As in Upload_File, success reaches file_upload only when WasSuccessful
                        // is present and true.
                        if (jsonObject.has("WasSuccessful")) {
                            if (jsonObject.getBoolean("WasSuccessful")) {
                                file_upload.onUploadFileSuccessful(true, resultResponse);
                            }
                        }

                    } catch (JSONException e) {
                        Log.d("ReUploadFileError 2 ", e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {

                    // This handler hides the loader and calls file_upload on every failure, and
                    // sends "" when there is no error body.
                    spcl_universalFunctions.hideSpaceLoader(context);

                    String Error = response != null ? new String(response) : "";
                    file_upload.onUploadFileSuccessful(false, Error);
                    Log.d("ReUploadFileError 3 ", statusCode + " " + error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
