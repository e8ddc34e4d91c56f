/*
 * Sends DMS documents to the server over HTTP and reports the outcome through a callback supplied
 * by the caller. genericAttachmentAPI builds a multipart request from document metadata, the
 * current user fields held in Constants and the file itself, posts it, and reads the WasSuccessful
 * flag from the JSON reply. Upload posts a JSON object built by the caller as the request body.
 * Both methods show the app's loader before they start and hide it in response handlers, which run
 * after the method has returned. The session token stored under "TOKEN" in shared preferences is
 * sent as a header on the multipart call.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.File_Upload;
import zenvario.spcl.mobileapp.interfaces.dms.Upload_Document;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Upload_Attchment {

    /**
     * Builds and posts a multipart upload for a new document. file_path must point to a readable
     * file, because it is read up front and is also sent as the file part for images; fileToUpload
     * is sent for every other type. The result reaches file_upload later, never as a return value.
     */
    public void genericAttachmentAPI(final Context context, String file_path, String file_name, String master_docat_id, long file_size, JSONArray attachment_details, File fileToUpload, final File_Upload file_upload) {
        final SharedPreferences preferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);

        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = new AsyncHttpClient();
        // If no token is stored, the empty string is used, so the request is still sent with an
        // empty Token header.
        client.addHeader("Token", preferences.getString("TOKEN", ""));
        // AsyncHttpClient takes milliseconds, so both the connect and response timeouts are
        // 1,000,000 ms, about 16.7 minutes.
        client.setTimeout(1000000);
        client.setResponseTimeout(1000000);

        RequestParams params = null;
        try {
            // Reading the whole file acts as a gate: a null result hides the loader and ends the
            // call before any request is built.
            byte[] bytesArray = SPCL_UniversalFunctions.convertFileToByteArray(new File(file_path));
            if (bytesArray == null) {
                spcl_universalFunctions.hideSpaceLoader(context);
                return;
            }

            params = new RequestParams();
            params.put("MasterDocumentId", master_docat_id);
            params.put("FileName", file_name);
            params.put("DocumentReference", "CreateDocument");
            params.put("FileSize", file_size);
            params.put("FilesToSave", file_name);
            // attachment_details is added as a JSONArray value next to the scalar metadata fields.
            params.put("FilesToUpload", attachment_details);
            params.put("userId", Constants.USER_ID);
            params.put("FirstName", Constants.USER_FIRST_NAME);
            params.put("LastName", Constants.USER_LAST_NAME);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A failure while attaching the file is logged and the request is still sent
        try {
            boolean isImage = false;
            // The test is a case-insensitive substring match, so "Scan.PNG" and "a.jpg.txt" both
            // take the image branch while "report.pdf" does not.
            if (file_name.toLowerCase().contains(".jpeg") || file_name.toLowerCase().contains(".jpg") || file_name.toLowerCase().contains(".png")) {
                isImage = true;
            }

            if (isImage) {
                // Every image type, PNG included, is labelled image/jpeg and read from file_path;
                // other files use fileToUpload with a text/plain type.
                params.put("File", new File(file_path), "image/jpeg", file_name);
            } else {
                params.put("File", fileToUpload, "text/plain", file_name);
            }
            Log.e("params ", " " + params.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * API Call
         * */
        try {
            String url = "https://mspace.example//api/Attachment/UploadDocument";

            System.out.println("#@ file save Url : " + url);
            System.out.println("#@ file save Request : " + params);

            // post returns at once, and the handler below delivers the outcome.
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String resultResponse = new String(responseBody);
                    System.out.println("resultResponse  :" + resultResponse);

                    try {
                        // The loader is hidden before parsing, so it closes even when the body is
                        // not valid JSON.
                        spcl_universalFunctions.hideSpaceLoader(context);

                        JSONObject jsonObject = new JSONObject(resultResponse);
                        // A reply without the WasSuccessful key triggers no callback. A value of
                        // true passes (true, body) to file_upload, and false passes (false, body).
                        if (jsonObject.has("WasSuccessful")) {
                            if (jsonObject.getBoolean("WasSuccessful")) {
                                Log.e("params ", "result " + resultResponse);
                                file_upload.onUploadFileSuccessful(true, resultResponse);
                            } else {
                                file_upload.onUploadFileSuccessful(false, resultResponse);
                            }
                        }

                    } catch (JSONException e) {
                        // A body that is not JSON is only printed, and file_upload is not called.
                        e.printStackTrace();
                        System.out.println("resultResponse  :" + resultResponse);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                    spcl_universalFunctions.hideSpaceLoader(context);
                    System.out.println("resultResponse  :" + response + ", Error : " + error);

                    if (response != null) {
                        try {
                            String errorDescription = new String(response);
                            file_upload.onUploadFileSuccessful(false, errorDescription);
                        } catch (NullPointerException e) {
                            new GlobalToast().showToastMessage(context, "Something went wrong.");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes obj to a JSON string and posts it as the body to the bulk document upload
     * endpoint, then reports through upload_document. The client comes from Asny_Object, so its
     * headers and timeouts are whatever that factory sets.
     */
    public void Upload(final Context context, JSONObject obj, final Upload_Document upload_document) {
        context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);

        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();

        try {
            // JsonHttpResponseHandler parses the reply and picks the callback below that matches
            // the body type: a JSON object, a JSON array or plain text.
            client.post(context, "https://mspace.example//DMS/UploadAllDocuments", new StringEntity(obj.toString()), "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println(" Document Uploaded " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    upload_document.uplodaDocumetScuuseful(true, response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    super.onFailure(statusCode, headers, res, t);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    upload_document.uplodaDocumetScuuseful(false, res.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A failure that has no JSON body reports an empty string instead of null.
                    upload_document.uplodaDocumetScuuseful(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    upload_document.uplodaDocumetScuuseful(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
