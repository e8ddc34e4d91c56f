/*
 * Saves quality and HSE inspections by posting JSON to the server and reports the outcome to an
 * OnCreatedInspection listener. The two general save methods and the HSE update method choose the
 * endpoint and body from the model. A non-empty observation list selects the combined
 * Inspection/Save path and the with-observation JSON. A null or empty list selects SaveInspection
 * and the without-observation JSON. In every case an inspection ID other than "0" goes through
 * getEncryptedID and is appended to the path. The two checklist methods always post the
 * with-observation body to the combined path, and each anonymous JsonHttpResponseHandler turns the
 * server reply into a listener call carrying a boolean and the response text.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.create;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call builds its own URL, body and response handler, and one instance can
 * serve any number of calls.
 */
public class Create_Quality_Inspection_Async {

/**
 * Saves a quality inspection, and the result reaches the caller only later, through
 * onCreatedInspection. For example, ID "0" with an empty observation list posts the
 * without-observation body to SaveInspection/ with no suffix. ID "42" with three observations
 * posts the with-observation body to Inspection/Save/ followed by getEncryptedID("42").
 */
public void createInspectionAPI(Context context, CreateQualityInspectionModel createQualityInspectionModel, OnCreatedInspection onCreatedInspection)
{
// Needed only to turn a non-"0" inspection ID into its path segment.
SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
// Pairs with the END TIME line printed in onSuccess, and subtracting the two gives the round-trip
// time in milliseconds.
System.out.println("START TIME :- "+System.currentTimeMillis());
// Kept as the final URL only when the observation list is null or empty and the ID is "0".
String strURL = "https://api.example/SaveInspection/";
JSONObject jsonObjectMainRequest = new JSONObject();
ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = createQualityInspectionModel.getInspectionObservationsArrayList();
// Inspections with observations are saved through the combined endpoint
if (inspectionObservationsArrayList != null){
    // Both a null list and an empty list end on the SaveInspection path. Only a list with at least
    // one entry reaches the combined endpoint.
    if(createQualityInspectionModel.getInspectionObservationsArrayList().size() >0 ){
        // Base combined path with no ID, used as-is when the inspection ID is "0".
        strURL = "https://api.example/Inspection/Save/";

        // "0" marks an inspection that has not been saved yet, and any other ID is appended in the
        // form getEncryptedID returns. getInspectionID must not return null, because
        // equalsIgnoreCase is called on its result.
        if (!createQualityInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
            strURL = "https://api.example/Inspection/Save/"+universalFunctions.getEncryptedID(createQualityInspectionModel.getInspectionID());
        }
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        // The model decides the JSON shape, and this result replaces the empty object created
        // above.
        jsonObjectMainRequest = createQualityInspectionModel.generateJSONRequestWithObservation();
        System.out.println("With Observation"+jsonObjectMainRequest.toString());
    }else{
        // Same ID rule as the combined path, but applied to the SaveInspection base.
        if (!createQualityInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
            strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createQualityInspectionModel.getInspectionID());
        }
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        jsonObjectMainRequest = createQualityInspectionModel.generateJSONRequestWithoutObservation();
        System.out.println("Without Observation"+jsonObjectMainRequest.toString());
    }
}else {
    // A null list gets exactly the treatment of an empty one: SaveInspection, an optional ID
    // suffix and the without-observation body.
    if (!createQualityInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
        strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createQualityInspectionModel.getInspectionID());
    }
    System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
    jsonObjectMainRequest = createQualityInspectionModel.generateJSONRequestWithoutObservation();
    System.out.println("Without Observation"+jsonObjectMainRequest.toString());
}
System.out.println("CREATE QUALITY INSPECTION REQUEST :- " + jsonObjectMainRequest.toString());
// post returns at once. The handler methods below run only when the request completes, so the
// listener is always called after createInspectionAPI has returned.
AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
try {
// The JSON text is encoded as UTF-8 so non-ASCII field values reach the server intact.
StringEntity entity = new StringEntity(jsonObjectMainRequest.toString(), "UTF-8");
httpClient.post(context, strURL, entity, "application/json", new JsonHttpResponseHandler() {
@Override
public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
// Calling super keeps the library's default handling before the listener is told.
super.onSuccess(statusCode, headers, response);
System.out.println("END TIME :- "+System.currentTimeMillis());
System.out.println("CREATE SAFETY INSPECTION SUCCESS RESPONSE :- " + response.toString());
try {
// Success needs both the KEY_FLAG key present and its value true. A missing key or a false value
// both reach the listener as false with the full response text, so the listener can still read any
// server message.
if (response.has(Constants.KEY_FLAG)) {
if (response.getBoolean(Constants.KEY_FLAG)) {
onCreatedInspection.onCreatedInspection(true, response.toString());
} else {
    onCreatedInspection.onCreatedInspection(false, response.toString());
}
} else {
    onCreatedInspection.onCreatedInspection(false, response.toString());
}
} catch (JSONException e) {
e.printStackTrace();
}
}
// The library calls this overload when the reply body cannot be parsed as JSON, and the raw text
// is passed on unchanged.
@Override
public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
{
super.onFailure(statusCode, headers, responseString, throwable);
onCreatedInspection.onCreatedInspection(false, responseString);
}
// A JSON-object error body is forwarded as text, and a null body becomes "" so the listener never
// receives null from this overload.
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
{
super.onFailure(statusCode, headers, throwable, errorResponse);
onCreatedInspection.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
}
// Used when the error body parses as a JSON array. Its text is forwarded.
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
{
super.onFailure(statusCode, headers, throwable, errorResponse);
onCreatedInspection.onCreatedInspection(false, errorResponse.toString());
}
});
} catch (Exception e) {
e.printStackTrace();
}
}

/**
 * HSE form of createInspectionAPI with the same URL and body rules, read from a
 * CreateHSEInspectionModel. For example, ID "7" with no observation list posts the
 * without-observation body to SaveInspection/ followed by getEncryptedID("7"). The log labels
 * still say quality.
 */
public void createInspectionAPIForHSE(Context context, CreateHSEInspectionModel createHSEInspectionModel, OnCreatedInspection onCreatedInspection)
{
SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
System.out.println("START TIME :- "+System.currentTimeMillis());
String strURL = "https://api.example/SaveInspection/";
JSONObject jsonObjectMainRequest = new JSONObject();
ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = createHSEInspectionModel.getInspectionObservationsArrayList();
// As in the quality method, a null list and an empty list both take the SaveInspection path.
if (inspectionObservationsArrayList != null){
    if(createHSEInspectionModel.getInspectionObservationsArrayList().size() >0 ){
        strURL = "https://api.example/Inspection/Save/";

        // The ID is compared with "0" before the encrypted suffix is added, so a new HSE
        // inspection posts to the bare combined path.
        if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
            strURL = "https://api.example/Inspection/Save/"+universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
        }
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        // The HSE model supplies its own with-observation JSON, and the endpoint is shared with
        // quality inspections.
        jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithObservation();
        System.out.println("With Observation"+jsonObjectMainRequest.toString());
    }else{
        if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
            strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
        }
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithoutObservation();
        System.out.println("Without Observation"+jsonObjectMainRequest.toString());
    }
}else {
    if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
        strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
    }
    System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
    jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithoutObservation();
    System.out.println("Without Observation"+jsonObjectMainRequest.toString());
}
System.out.println("CREATE QUALITY INSPECTION REQUEST :- " + jsonObjectMainRequest.toString());
AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
try {
StringEntity entity = new StringEntity(jsonObjectMainRequest.toString(), "UTF-8");
// The handler maps the reply to the listener exactly as in the quality method.
httpClient.post(context, strURL, entity, "application/json", new JsonHttpResponseHandler() {
@Override
public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
super.onSuccess(statusCode, headers, response);
System.out.println("END TIME :- "+System.currentTimeMillis());
System.out.println("CREATE SAFETY INSPECTION SUCCESS RESPONSE :- " + response.toString());
try {
// True is reported only when KEY_FLAG is present and true, and all other replies report false with
// the response text.
if (response.has(Constants.KEY_FLAG)) {
if (response.getBoolean(Constants.KEY_FLAG)) {
    onCreatedInspection.onCreatedInspection(true, response.toString());
} else {
    onCreatedInspection.onCreatedInspection(false, response.toString());
}
} else {
    onCreatedInspection.onCreatedInspection(false, response.toString());
}
} catch (JSONException e) {
e.printStackTrace();
}
}
@Override
public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
{
super.onFailure(statusCode, headers, responseString, throwable);
    onCreatedInspection.onCreatedInspection(false, responseString);
}
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
{
super.onFailure(statusCode, headers, throwable, errorResponse);
    onCreatedInspection.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
}
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
{
super.onFailure(statusCode, headers, throwable, errorResponse);
    onCreatedInspection.onCreatedInspection(false, errorResponse.toString());
}
});
} catch (Exception e) {
e.printStackTrace();
}
}


    /**
     * Posts the with-observation body to the combined endpoint without checking the observation
     * list and without any ID suffix, whatever the model's inspection ID. Unlike
     * createInspectionAPI, a JSON error body is not forwarded: both JSON failure overloads give
     * the listener "".
     */
    public void createCheckListObservationAPI(Context context, CreateQualityInspectionModel createQualityInspectionModel, OnCreatedInspection onCreatedInspection)
    {
        new SPCL_UniversalFunctions(context);
        System.out.println("START TIME :- "+System.currentTimeMillis());
        // A fixed URL. No branch below changes it.
        String strURL = "https://api.example/Inspection/Save/";
        JSONObject jsonObjectMainRequest = new JSONObject();
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        // The model must be able to build its with-observation JSON here, because the list is
        // never checked first.
        jsonObjectMainRequest = createQualityInspectionModel.generateJSONRequestWithObservation();
        System.out.println("CREATE QUALITY INSPECTION REQUEST :- " + jsonObjectMainRequest.toString());
        AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            StringEntity entity = new StringEntity(jsonObjectMainRequest.toString(), "UTF-8");
            httpClient.post(context, strURL, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- "+System.currentTimeMillis());
                    System.out.println("CREATE SAFETY INSPECTION SUCCESS RESPONSE :- " + response.toString());
                    try {
                        // Same flag rule as the other methods: true only for a present, true
                        // KEY_FLAG.
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onCreatedInspection.onCreatedInspection(true, response.toString());
                            } else {
                                onCreatedInspection.onCreatedInspection(false, response.toString());
                            }
                        } else {
                            onCreatedInspection.onCreatedInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // Plain-text failures still pass their text, so this is the one failure path
                    // here that carries a server message.
                    onCreatedInspection.onCreatedInspection(false, responseString);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // The error body is dropped, and the listener gets only false and an empty
                    // string.
                    onCreatedInspection.onCreatedInspection(false, "");
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HSE counterpart of createCheckListObservationAPI, with the same fixed URL, the
     * with-observation body from the HSE model, and empty strings on JSON failure bodies.
     */
    public void createCheckListObservationAPIForHSE(Context context, CreateHSEInspectionModel createHSEInspectionModel, OnCreatedInspection onCreatedInspection)
    {
        new SPCL_UniversalFunctions(context);
        System.out.println("START TIME :- "+System.currentTimeMillis());
        String strURL = "https://api.example/Inspection/Save/";
        JSONObject jsonObjectMainRequest = new JSONObject();
        System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
        // Built from the HSE model, though the log labels say quality.
        jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithObservation();
        System.out.println("CREATE QUALITY INSPECTION REQUEST :- " + jsonObjectMainRequest.toString());
        AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            StringEntity entity = new StringEntity(jsonObjectMainRequest.toString(), "UTF-8");
            httpClient.post(context, strURL, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- "+System.currentTimeMillis());
                    System.out.println("CREATE SAFETY INSPECTION SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onCreatedInspection.onCreatedInspection(true, response.toString());
                            } else {
                                onCreatedInspection.onCreatedInspection(false, response.toString());
                            }
                        } else {
                            onCreatedInspection.onCreatedInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onCreatedInspection.onCreatedInspection(false, responseString);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // As in the quality checklist method, the JSON error body is not passed on.
                    onCreatedInspection.onCreatedInspection(false, "");
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the URL and body with the same rules as createInspectionAPIForHSE. An ID other than
     * "0" selects an existing record through the encrypted path suffix. For example, ID "12" with
     * two observations posts to Inspection/Save/ followed by getEncryptedID("12").
     */
    public void createInspectionAPIUpdateForHSE(Context context, CreateHSEInspectionModel createHSEInspectionModel, OnCreatedInspection onCreatedInspection)
    {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(context);
        System.out.println("START TIME :- "+System.currentTimeMillis());
        String strURL = "https://api.example/SaveInspection/";
        JSONObject jsonObjectMainRequest = new JSONObject();
        ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = createHSEInspectionModel.getInspectionObservationsArrayList();
        // Null and empty observation lists both fall to the SaveInspection branches.
        if (inspectionObservationsArrayList != null){
            if(createHSEInspectionModel.getInspectionObservationsArrayList().size() >0 ){
                strURL = "https://api.example/Inspection/Save/";

                if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
                    strURL = "https://api.example/Inspection/Save/"+universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
                }
                System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
                jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithObservation();
                System.out.println("With Observation"+jsonObjectMainRequest.toString());
            }else{
                if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
                    strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
                }
                System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
                jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithoutObservation();
                System.out.println("Without Observation"+jsonObjectMainRequest.toString());
            }
        }else {
            if (!createHSEInspectionModel.getInspectionID().equalsIgnoreCase("0")) {
                strURL = "https://api.example/SaveInspection/" + universalFunctions.getEncryptedID(createHSEInspectionModel.getInspectionID());
            }
            System.out.println("CREATE QUALITY INSPECTION URL :- " + strURL);
            jsonObjectMainRequest = createHSEInspectionModel.generateJSONRequestWithoutObservation();
            System.out.println("Without Observation"+jsonObjectMainRequest.toString());
        }
        System.out.println("CREATE QUALITY INSPECTION REQUEST :- " + jsonObjectMainRequest.toString());
        AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            StringEntity entity = new StringEntity(jsonObjectMainRequest.toString(), "UTF-8");
            // Reply handling matches the other save methods, including forwarding JSON-object
            // error bodies with null mapped to "".
            httpClient.post(context, strURL, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("END TIME :- "+System.currentTimeMillis());
                    System.out.println("CREATE SAFETY INSPECTION SUCCESS RESPONSE :- " + response.toString());
                    try {
                        if (response.has(Constants.KEY_FLAG)) {
                            if (response.getBoolean(Constants.KEY_FLAG)) {
                                onCreatedInspection.onCreatedInspection(true, response.toString());
                            } else {
                                onCreatedInspection.onCreatedInspection(false, response.toString());
                            }
                        } else {
                            onCreatedInspection.onCreatedInspection(false, response.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onCreatedInspection.onCreatedInspection(false, responseString);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, errorResponse != null ? errorResponse.toString() : "");
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
                {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onCreatedInspection.onCreatedInspection(false, errorResponse.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
