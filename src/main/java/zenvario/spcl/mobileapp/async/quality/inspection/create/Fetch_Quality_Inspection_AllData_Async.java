/*
 * Sends a caller-built JSON query to the getInspectionObservationDetails endpoint and passes the
 * reply to an OnFetchedAllDataInspection listener. The request object comes in whole from the
 * caller and is serialized once when the post is set up. Unlike the save methods, a bad flag value
 * in a successful reply is still reported to the listener, carrying the exception text. A
 * plain-text failure both notifies the listener and shows a toast with the same text.
 */
package zenvario.spcl.mobileapp.async.quality.inspection.create;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Quality_Inspection_AllData_Async {

/**
 * Gives its result only through onFetchedInspection, which is called after this method returns.
 */
public void fetchDataInspectionAPI(Context context, JSONObject obj,OnFetchedAllDataInspection onFetchedInspection)
{
System.out.println("START TIME :- "+System.currentTimeMillis());
String searchQualityInspectionURL = "https://api.example/getInspectionObservationDetails";
System.out.println("SEARCH QUALITY INSPECTION DATA URL :- " + searchQualityInspectionURL);
// The caller's object is used as-is, and its contents at this moment become the request body.
JSONObject jsonObjectRequest = obj;
System.out.println("SEARCH QUALITY INSPECTION DATA REQUEST :- " + jsonObjectRequest);
AsyncHttpClient httpClient = Asny_Object.ObjectAsynhttpClient();
try
{
// No charset is passed, so the library's default charset encodes the body. A null obj throws here
// and is caught below.
StringEntity entity = new StringEntity(jsonObjectRequest.toString());
httpClient.post(context, searchQualityInspectionURL, entity, "application/json", new JsonHttpResponseHandler() {
@Override
public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
super.onSuccess(statusCode, headers, response);
System.out.println("END TIME :- "+System.currentTimeMillis());
System.out.println("SEARCH QUALITY INSPECTION DATA SUCCESS RESPONSE :- " + response.toString());
try
{
// Each Log marker names one branch: "obs_data==" for a true flag, 1 for a false flag, 2 for a
// missing flag and 3 for an unreadable flag.
if (response.has(Constants.KEY_FLAG)) {
if (response.getBoolean(Constants.KEY_FLAG)) {
    Log.d("msg", "obs_data==");
    onFetchedInspection.onFetchedAllDataInspection(true, response.toString());
} else {
    Log.d("msg", "obs_data==1");
    onFetchedInspection.onFetchedAllDataInspection(false, response.toString());
}
}else{
    Log.d("msg", "obs_data==2");
    onFetchedInspection.onFetchedAllDataInspection(false, response.toString());
}
}catch (JSONException e){
    e.printStackTrace();
    Log.d("msg", "obs_data==3");
    // A flag that getBoolean cannot read still reports false, passing the exception text instead
    // of the response.
    onFetchedInspection.onFetchedAllDataInspection(false, e.toString());
}
}
@Override
public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
super.onFailure(statusCode, headers, responseString, throwable);
    // The listener is told first, and the toast then shows the same raw failure text to the user.
    onFetchedInspection.onFetchedAllDataInspection(false, responseString);
    new GlobalToast().showToastMessage(context,responseString);
}
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
super.onFailure(statusCode, headers, throwable, errorResponse);
    // A null JSON-object error body is replaced by "" before it reaches the listener.
    onFetchedInspection.onFetchedAllDataInspection(false, errorResponse != null ? errorResponse.toString() : "");
}
@Override
public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
super.onFailure(statusCode, headers, throwable, errorResponse);
// A JSON-array error body is forwarded as its text without a toast.
onFetchedInspection.onFetchedAllDataInspection(false, errorResponse.toString());
}
});

}
catch (Exception e)
{
// Covers errors from building the entity or starting the post, which are only printed.
e.printStackTrace();
}
}
}
