/*
 * Loads three paged lists: plain to-dos, action items and escalations. Each fetch method posts a
 * fixed paging body to a caller-supplied path and returns at once. Its handler passes a JSON
 * object reply, whether a success or an error body, to a private parser. The parser checks
 * IsSuccessful, builds one model per Data entry and reports the list with a total count, or
 * reports Message as an error. The three pairs differ in sort settings, in the fields read and in
 * whether Message is also shown as a toast.
 */
package zenvario.spcl.mobileapp.async.todos;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import zenvario.spcl.mobileapp.async.Asny_Object;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_ToDosList_Data;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_Todos_Action_List;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_Todos_Escalation_List;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ActionListDeatils;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoEscalationListData;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoListData;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class TodosFetchingData {

    /**
     * this class is use for todos fetch...
     */

    private Context context;


    public void fetchTodosFetchingDataProcess(Context mContext,
                                              String meetingID,
                                              String urlRequest,
                                              final interface_get_ToDosList_Data lisnerGetlistData,
                                              int page) {


        System.out.println("#@1 Todo's api :- " + "https://api.example/" + urlRequest + meetingID);
        context = mContext;
        String urlReq = "https://api.example/" + urlRequest + meetingID;
        JSONObject paras = new JSONObject();
        try {
            paras.put("SortOrder", "Desc");
            paras.put("SortColumn", " null");
            paras.put("PageSize", 10);
            paras.put("SelectedPageNumber", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("#@ String Parem :- " + paras.toString());
        HttpEntity entity = null;
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            // A failure building the entity or starting the post is only printed; the listener
            // then gets no callback.
            entity = new StringEntity(paras.toString());
            asyncHttpClient.post(mContext, urlReq, entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        // Only the JSONObject success callback is overridden; a successful reply
                        // whose body is a JSON array reaches none of the listener methods.
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);
                            System.out.println("CREATE INCIDENT REPORT SUCCESS RSPONSE :- " + responce.toString());
                            try {
                                onJsonPrsing(responce, mContext, lisnerGetlistData);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Text failure bodies report the throwable through errorMsg. Array failure
                        // bodies reach no listener, so the caller gets no callback at all.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            lisnerGetlistData.errorMsg(String.valueOf(throwable));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            // JSON error bodies go through the same parser, so a server Message
                            // reaches errorMsg when IsSuccessful is false. A null errorResponse
                            // reports the throwable through errorMsg instead.
                            if (errorResponse != null) {
                                onJsonPrsing(errorResponse, mContext, lisnerGetlistData);
                            } else {
                                lisnerGetlistData.errorMsg(String.valueOf(t));
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * IsSuccessful and Message must both be present; if either is missing, the parse stops in the
     * catch and neither listener method is called. With IsSuccessful true, every Data entry must
     * carry all thirteen string fields and TotalRecordCount. One entry lacking any of them drops
     * the whole page with no callback.
     */
    private void onJsonPrsing(JSONObject responce, Context mContext, interface_get_ToDosList_Data lisnerGetlistData) {
        JSONArray phase;
        ArrayList<ToDoListData> todoListData = new ArrayList<>();
        int totalRecordCount = 0;
        try {
            // getBoolean also accepts the strings "true" and "false" for IsSuccessful.
            boolean flage = responce.getBoolean("IsSuccessful");
            String msges = responce.getString("Message");
            if (flage) {
                // getJSONArray throws if Data is absent or null. That also ends in the catch with
                // no callback, even though IsSuccessful was true.
                phase = responce.getJSONArray("Data");
                for (int j = 0; j < phase.length(); j++) {
                    ToDoListData toDo = new ToDoListData();
                    // getJSONObject throws for an entry that is not an object, again dropping the
                    // whole page.
                    JSONObject jtr = phase.getJSONObject(j);

                    toDo.setRegionName(jtr.getString("RegionName"));
                    toDo.setProjectName(jtr.getString("ProjectName"));
                    toDo.setDepartment(jtr.getString("Department"));
                    toDo.setProcessName(jtr.getString("ProcessName"));
                    toDo.setDescription(jtr.getString("Description"));
                    toDo.setReportedDate(jtr.getString("ReportedDate"));
                    toDo.setSequenceNumber(jtr.getString("SequenceNumber"));
                    toDo.setStatus(jtr.getString("Status"));
                    toDo.setActionByName(jtr.getString("ActionByName"));
                    toDo.setRaisedByName(jtr.getString("RaisedByName"));
                    toDo.setTargetDate(jtr.getString("TargetDate"));
                    toDo.setTargetDateString(jtr.getString("TargetDateString"));
                    toDo.setReportedDateString(jtr.getString("ReportedDateString"));
                    // Each entry overwrites the total, so the count reported is the one on the
                    // last entry; an empty Data array reports an empty list and 0.
                    totalRecordCount = jtr.getInt("TotalRecordCount");
                    todoListData.add(toDo);
                }
                // The whole list goes out in one call, only after the loop completes.
                lisnerGetlistData.lisnerGetlistData(todoListData, totalRecordCount);
            } else {
                // Message is passed on as is; this parser shows no toast, unlike the action and
                // escalation parsers.
                lisnerGetlistData.errorMsg(msges);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same URL rule as fetchTodosFetchingDataProcess. SortColumn is put with a Java null,
     * which org.json's put treats as removing the key. For page 1 the body is
     * {"SortOrder":"Desc","PageSize":10,"SelectedPageNumber":1}.
     */
    public void fetchTodosFetchingDataProcessAction(Context mContext,
                                                    String meetingID,
                                                    String urlRequest,
                                                    final interface_get_Todos_Action_List lisnerGetlistData,
                                                    int page) {


        System.out.println("#@3 Todo's api :- " + "https://api.example/" + urlRequest + meetingID);
        context = mContext;
        String urlReq = "https://api.example/" + urlRequest + meetingID;
        JSONObject paras = new JSONObject();
        try {
            paras.put("SortOrder", "Desc");
            paras.put("SortColumn", null);
            paras.put("PageSize", 10);
            paras.put("SelectedPageNumber", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("#@ String Parem :- " + paras.toString());
        HttpEntity entity = null;
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            entity = new StringEntity(paras.toString());
            asyncHttpClient.post(mContext, urlReq, entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);
                            System.out.println("CREATE INCIDENT REPORT SUCCESS RSPONSE :- " + responce.toString());
                            try {
                                onJsonPrsingAction(responce, mContext, lisnerGetlistData);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Non-JSON failure bodies report the throwable's text, not the body,
                        // through getErrorMsg.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            lisnerGetlistData.getErrorMsg(String.valueOf(throwable));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            // A null errorResponse reports the throwable through getErrorMsg.
                            if (errorResponse != null) {
                                // Because error bodies run through the same parser, a JSON error
                                // body also raises the Message toast.
                                onJsonPrsingAction(errorResponse, mContext, lisnerGetlistData);
                            } else {
                                lisnerGetlistData.getErrorMsg(String.valueOf(t));
                            }
                        }

                        // Array failure bodies reach no listener method, so the caller gets no
                        // callback.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Once IsSuccessful and Message are read, Message is toasted before the branch. It therefore
     * appears on success, on failure, and for an error body handed over from onFailure. Each entry
     * requires IssueId, ActionMeetingId, IssueNumber, Issue, MeetingType, CompleteByDate,
     * Username, Priority, Status, RaisedByName, TotalRecordCount and ReportedDate. A missing one
     * aborts the page without a callback.
     */
    private void onJsonPrsingAction(JSONObject responce, Context mContext, interface_get_Todos_Action_List lisnerGetlistData) {
        JSONArray phase;
        ArrayList<ActionListDeatils> todoListData = new ArrayList<>();
        int totalRecordCount = 0;
        try {
            boolean flage = responce.getBoolean("IsSuccessful");
            String msges = responce.getString("Message");
            new GlobalToast().showToastMessage(mContext, msges);

            if (flage) {
                phase = responce.getJSONArray("Data");
                for (int j = 0; j < phase.length(); j++) {
                    ActionListDeatils toDo = new ActionListDeatils();
                    JSONObject jtr = phase.getJSONObject(j);
                    toDo.setIssueId(jtr.getString("IssueId"));
                    toDo.setActionMeetingId(jtr.getString("ActionMeetingId"));
                    toDo.setIssueNumber(jtr.getString("IssueNumber"));
                    toDo.setIssue(jtr.getString("Issue"));
                    toDo.setMeetingType(jtr.getString("MeetingType"));
                    toDo.setCompleteByDate(jtr.getString("CompleteByDate"));
                    toDo.setUsername(jtr.getString("Username"));
                    toDo.setPriority(jtr.getString("Priority"));
                    toDo.setStatus(jtr.getString("Status"));
                    // Optional fields are read only when present and non-null; otherwise their
                    // setter is not called.
                    if (jtr.has("IsEditable") && !jtr.isNull("IsEditable")) {
                        toDo.setIsEditable(jtr.getString("IsEditable"));
                    }
                    toDo.setRaisedByName(jtr.getString("RaisedByName"));
                    // TotalRecordCount is read twice: as a string for the model and as an int for
                    // the reported total. The reported total again comes from the last entry, or 0
                    // when Data is empty.
                    toDo.setTotalRecordCount(jtr.getString("TotalRecordCount"));
                    toDo.setReportedDate(jtr.getString("ReportedDate"));
                    if (jtr.has("ActionById") && !jtr.isNull("ActionById")) {
                        toDo.setActionById(jtr.getString("ActionById"));
                    }
                    // CompleteByDate is required above, but its string form here is optional.
                    if (jtr.has("CompleteByDateString") && !jtr.isNull("CompleteByDateString")) {
                        toDo.setCompleteByDateString(jtr.getString("CompleteByDateString"));
                    }
                    if (jtr.has("ReportedDateString") && !jtr.isNull("ReportedDateString")) {
                        toDo.setReportedDateString(jtr.getString("ReportedDateString"));
                    }
                    if (jtr.has("CompleteByChangeRequestStatus") && !jtr.isNull("CompleteByChangeRequestStatus")) {
                        // The change-request status is stored through setIssueStatus, under a
                        // different name than its JSON key.
                        toDo.setIssueStatus(jtr.getString("CompleteByChangeRequestStatus"));
                    }

                    todoListData.add(toDo);
                    totalRecordCount = jtr.getInt("TotalRecordCount");
                }
                lisnerGetlistData.getDeatilsActionList(todoListData, totalRecordCount);
            } else {
                // Message was already toasted above, so the user sees it and the listener also
                // receives it as the error text.
                lisnerGetlistData.getErrorMsg(msges);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Escalations sort Asc rather than Desc, and SortColumn is the text "null" with no leading
     * space. For page 2 the body is
     * {"SortOrder":"Asc","SortColumn":"null","PageSize":10,"SelectedPageNumber":2}. URL building
     * and failure routing match the action fetch, with errors going to getErrorMsg.
     */
    public void fetchTodosFetchingDataProcessEscalation(Context mContext,
                                                        String meetingID,
                                                        String urlRequest,
                                                        final interface_get_Todos_Escalation_List lisnerGetlistData,
                                                        int page) {


        System.out.println("#@2 Todo's api :- " + "https://api.example/" + urlRequest + meetingID);
        context = mContext;
        String urlReq = "https://api.example/" + urlRequest + meetingID;
        JSONObject paras = new JSONObject();
        try {
            paras.put("SortOrder", "Asc");
            paras.put("SortColumn", "null");
            paras.put("PageSize", 10);
            paras.put("SelectedPageNumber", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("#@ String Parem :- " + paras.toString());
        HttpEntity entity = null;
        AsyncHttpClient asyncHttpClient = Asny_Object.ObjectAsynhttpClient();
        try {
            entity = new StringEntity(paras.toString());
            asyncHttpClient.post(mContext, urlReq, entity,
                    "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject responce) {
                            super.onSuccess(statusCode, headers, responce);
                            System.out.println("CREATE INCIDENT REPORT SUCCESS RSPONSE :- " + responce.toString());
                            try {
                                onJsonPrsingEscalation(responce, mContext, lisnerGetlistData);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            lisnerGetlistData.getErrorMsg(String.valueOf(throwable));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, t, errorResponse);

                            // A null errorResponse reports the throwable through getErrorMsg.
                            if (errorResponse != null) {
                                onJsonPrsingEscalation(errorResponse, mContext, lisnerGetlistData);
                            } else {
                                lisnerGetlistData.getErrorMsg(String.valueOf(t));
                            }
                        }

                        // As in the other fetches, array failure bodies produce no callback.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONArray errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like the action parser, it toasts Message before branching. Each entry needs nine string
     * fields plus TotalRecordCount. The department comes from the DepartmentName key, not
     * Department as in the plain to-do parser.
     */
    private void onJsonPrsingEscalation(JSONObject responce, Context mContext,
                                        interface_get_Todos_Escalation_List lisnerGetlistData) {
        JSONArray phase;
        ArrayList<ToDoEscalationListData> todoListData = new ArrayList<>();
        int totalRecordCount = 0;
        try {
            boolean flage = responce.getBoolean("IsSuccessful");
            String msges = responce.getString("Message");
            new GlobalToast().showToastMessage(mContext, msges);

            if (flage) {
                phase = responce.getJSONArray("Data");
                for (int j = 0; j < phase.length(); j++) {
                    ToDoEscalationListData toDo = new ToDoEscalationListData();
                    JSONObject jtr = phase.getJSONObject(j);


                    toDo.setRegionName(jtr.getString("RegionName"));
                    toDo.setProjectName(jtr.getString("ProjectName"));
                    toDo.setDepartment(jtr.getString("DepartmentName"));
                    toDo.setProcessName(jtr.getString("ProcessName"));
                    toDo.setDescription(jtr.getString("Description"));
                    toDo.setNumber(jtr.getString("Number"));
                    toDo.setStatus(jtr.getString("Status"));
                    toDo.setActionByName(jtr.getString("ActionByName"));
                    toDo.setRaisedByName(jtr.getString("RaisedByName"));
                    // The reported total is the last entry's TotalRecordCount, or 0 for an empty
                    // Data array.
                    totalRecordCount = jtr.getInt("TotalRecordCount");
                    todoListData.add(toDo);
                }
                lisnerGetlistData.lisnerGetlistData(todoListData, totalRecordCount);
            } else {
                lisnerGetlistData.getErrorMsg(msges);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
