/*
 * Wraps four reference calls. Each takes a Context and a callback and returns at once; the outcome
 * comes later through the callback. Every method follows the same steps: show a loading overlay,
 * build the address, send the request through the client from Asny_Object, and in each response or
 * failure branch hide the overlay before calling back, so the overlay is gone when the callback
 * runs. Two calls use GET with values added to the address, and two POST a JSON body. The success
 * flag given to the callback comes from the reply's own WasSuccessful field, not from the
 * transport alone.
 */
package zenvario.spcl.mobileapp.async.dms;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.dms.AddDocumentRefCallBack;
import zenvario.spcl.mobileapp.interfaces.dms.DeleteDocumentRefCallback;
import zenvario.spcl.mobileapp.interfaces.dms.DocumentReferenceCallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllRefDocListCallBack;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Document references: the document-number list, and adding, listing and deleting the links
 * from one document to others.
 */
public class DocumentReferanceAsync {

    /**
     * Lists the document numbers that start with or hold searchText (GET, the text appended); the
     * reply (WasSuccessful, Message, Data[numbers]) goes back as text with its WasSuccessful.
     */
    public void getAllDocumentList(final Context context, String searchText, final DocumentReferenceCallBack callBack) {
        // The helper is made per call and kept final so the anonymous handler below can use it;
        // the same object that shows the overlay is the one each branch uses to hide it.
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        // The search text is joined straight onto the base address; for example, searchText "DOC"
        // gives GET_DOCUMENT_NUMBER_LIST followed by "DOC", and an empty searchText requests the
        // bare base address.
        String url = SPCPLWebServices.GET_DOCUMENT_NUMBER_LIST + searchText;
        System.out.println("#@ Document number list " + url);
        try {
            // No request parameters go with the call (null); client.get returns at once, and the
            // handler's methods run only when the reply arrives or the request fails.
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {

                // Called for a reply whose body parses as a JSON object.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Document number list response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // optBoolean gives false when WasSuccessful is missing or cannot be read as
                    // true, so an object reply without that field reaches the caller as a failure
                    // even though the transport worked; the full reply text goes along either way
                    // for the caller to parse.
                    callBack.getAllDocumentListData(response.optBoolean("WasSuccessful"), response.toString());
                }

                // Called when the body could not be read as a JSON object or array, such as a
                // plain-text or HTML page; that text is passed on as it is, with false.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getAllDocumentListData(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.getAllDocumentListData(false, errorResponse != null ? errorResponse.toString() : "");
                }

                // Covers an error body that is a JSON array; it is turned into text so that every
                // callback receives a String.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getAllDocumentListData(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }

    /**
     * Posts {FromDocumentId, ToDocumentNo, Remark, UploadAccess} as JSON; the reply goes back as text
     * with its WasSuccessful.
     */
    public void AddRefDocument(final Context context, JSONObject requestParam, final AddDocumentRefCallBack callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        // The reference is sent to a fixed address; which document it links from and to is carried
        // only in the body.
        String url = SPCPLWebServices.ADD_DOCUMENT_REFERENCE;
        System.out.println("#@ Add document reference " + url + " : " + requestParam);
        try {
            // The body is encoded as UTF-8, so a Remark keeps characters outside ASCII; this
            // constructor throws for an unknown charset name, and the catch below handles that.
            client.post(context, url, new StringEntity(requestParam.toString(), "UTF-8"), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Add document reference response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // As in the list call, the flag is the server's WasSuccessful, so a link the
                    // server refused to store arrives here as false with its Message in the text.
                    callBack.onAddDocumentRef(response.optBoolean("WasSuccessful"), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onAddDocumentRef(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.onAddDocumentRef(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onAddDocumentRef(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }

    /**
     * Posts {DocumentId, SortOrder, SortColumn, UploadAccess} as JSON; the reply (Data{SearchData[]})
     * goes back as text with its WasSuccessful.
     */
    public void showAllRefrenceDocumentList(final Context context, JSONObject requestParam, final GetAllRefDocListCallBack callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        String url = SPCPLWebServices.GET_DOCUMENT_REFERENCE_LIST;
        System.out.println("#@ Document reference list " + url + " : " + requestParam);
        try {
            // requestParam is sent exactly as the caller built it; this method adds no fields, so
            // DocumentId and the sort fields must already be in it.
            client.post(context, url, new StringEntity(requestParam.toString()), "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Document reference list response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // The list sits under Data.SearchData in the text; this method does not unpack
                    // it and leaves parsing to the callback.
                    callBack.getAllRefrenceDocList(response.optBoolean("WasSuccessful"), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getAllRefrenceDocList(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.getAllRefrenceDocList(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.getAllRefrenceDocList(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }

    /**
     * Removes the reference from documentId to referenceDocumentId (GET, both ids appended); the reply
     * goes back as text with its WasSuccessful.
     */
    public void deleteDocumentRef(final Context context, String documentId, String referenceDocumentId, final DeleteDocumentRefCallback callBack) {
        final SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.showSpaceLoader(context);
        AsyncHttpClient client = Asny_Object.ObjectAsynhttpClient();
        // The two ids are joined with "/" in this order; for example, documentId "12" and
        // referenceDocumentId "34" give DELETE_DOCUMENT_REFERENCE followed by "12/34", so swapping
        // them names a different link.
        String url = SPCPLWebServices.DELETE_DOCUMENT_REFERENCE + documentId + "/" + referenceDocumentId;
        System.out.println("#@ Delete document reference " + url);
        try {
            // The removal is requested with GET; nothing goes with it but the ids in the address.
            client.get(context, url, null, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("#@ Delete document reference response " + response.toString());
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // A removal the server refused still comes through this success branch, with
                    // false taken from WasSuccessful.
                    callBack.onDeleteDocumetRefCallback(response.optBoolean("WasSuccessful"), response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    callBack.onDeleteDocumetRefCallback(false, responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // With no body (no connection, time-out) an empty text goes back with false.
                    callBack.onDeleteDocumetRefCallback(false, errorResponse != null ? errorResponse.toString() : "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    spcl_universalFunctions.hideSpaceLoader(context);
                    // All three failure branches end with false, so the caller can tell them apart
                    // only by the text: a server body, a flattened JSON array, or an empty string.
                    callBack.onDeleteDocumetRefCallback(false, errorResponse != null ? errorResponse.toString() : "");
                }
            });
        } catch (Exception e) {
            // The body could not be built: no request goes out, so the loader is taken down here.
            spcl_universalFunctions.hideSpaceLoader(context);
            e.printStackTrace();
        }
    }
}
