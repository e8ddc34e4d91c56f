/*
 * Posts a paging request for the to-do items of one meeting and hands the raw response text to
 * IGetMeeingData.get_Responces. Success and every failure path use that same callback, with no
 * flag marking which kind of reply it was. The listener must therefore inspect the text itself.
 * The request body fixes the sort order and page size; only the page number varies.
 */
package zenvario.spcl.mobileapp.async.todos;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.IGetMeeingData;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class TodoMeetingDataFetching {
    private Context context;
    /**
     * Example: meetingID "M1" and page 3 send {"SortOrder":"Desc","SortColumn":"
     * null","PageSize":10,"SelectedPageNumber":3} to the MeetingToDos path ending in M1.
     * SortColumn is the text " null" with a leading space, not a JSON null.
     */
    public void fetchTodosFetchingDataProcess(Context mContext, String meetingID, int page, final IGetMeeingData lisnerGetlistData) {
        context = mContext;
        String urlRequest = "https://api.example//MeetingToDos/" + meetingID;
        JSONObject paras = new JSONObject();
        try {
            paras.put("SortOrder", "Desc");
            paras.put("SortColumn", " null");
            paras.put("PageSize", 10);
            paras.put("SelectedPageNumber", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpEntity entity = null;
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            // If building the entity or starting the post throws, the outer catch only prints it
            // and get_Responces is never called.
            entity = new StringEntity(paras.toString());
            asyncHttpClient.post(mContext, urlRequest, entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);
                            System.out.println("CREATE INCIDENT REPORT SUCCESS RSPONSE :- " + responce.toString());
                            // An exception thrown by the listener itself is caught and printed
                            // here, so it does not escape into the HTTP handler.
                            try {
                                lisnerGetlistData.get_Responces(responce.toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Non-JSON failure bodies are passed on as their raw text.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);

                            lisnerGetlistData.get_Responces(responseString.toString());


                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);


                            // errorResponse is null when the request failed without a body
                            lisnerGetlistData.get_Responces(String.valueOf(errorResponse));
                        }

                        // Array failure bodies are passed on as the array's JSON text.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                            lisnerGetlistData.get_Responces(errorResponse.toString());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
