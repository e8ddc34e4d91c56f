/*
 * Shows a paged list of pending access requests in a RecyclerView and lets the user accept or
 * reject each one. onCreateView reads an optional document id, init builds the list and fetches
 * page one, and a scroll listener fetches later pages through onNextCall. Each fetch passes this
 * fragment as the callback, and getResponce appends the parsed rows to the list shared with the
 * adapter. Accept and reject post a one-element JSON array built from the chosen row, and
 * onAcceptRejectRequest removes that row when the server reports success. The fields PageNumber,
 * loading and totalCount carry the paging state between these steps, and an invalid-token message
 * in a response logs the user out.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.Pending_Request_Adaptor;
import zenvario.spcl.mobileapp.async.dms.Accept_Reject_Request;
import zenvario.spcl.mobileapp.async.dms.Get_Pending_User_Request;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.RequestAccept;
import zenvario.spcl.mobileapp.interfaces.dms.Request_Accept_Reject_API;
import zenvario.spcl.mobileapp.model.dms.Pending_Request;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter receives this fragment in init and calls Request_Accept and Request_Reject on it.
 * The async tasks receive it as their callback.
 */
public class Edit_PendingUserRequest_Fragment extends Fragment implements GetAPICallBack, RequestAccept, Request_Accept_Reject_API {

    public static final String TAG = "Edit_PendingUserRequest_Fragment";
    ImageView img_Back;
    Button btn_cancel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title;
    private RelativeLayout rlTop;
    private RecyclerView rec_Shared_With;
    private Pending_Request_Adaptor pending_request_adaptor;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<Pending_Request> mliat_Pending_Request;
    /**
     * An empty Document_Id means the list path uses the encrypted "0" in place of a document id. A
     * non-empty one scopes the request to that document.
     */
    private String colorTheme, Document_Id = "";
    private int selected_Position;

    boolean flag = true;
    private boolean isLastPage;
    private boolean loading;
    /**
     * Passed to the adapter in init. It stays true unless a Document_Id argument arrives.
     */
    private boolean isView = true;
    /**
     * The page last requested, starting at 1. It goes up on scroll and back down when a fetch
     * fails.
     */
    private int PageNumber = 1;
    /**
     * Set from TotalRecordCount in each parsed row. It stays 0 until a successful page arrives,
     * which keeps the scroll listener from paging.
     */
    private int totalCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.dms_download_history, null);
        // Set true here and again in onPause. Only the back image clears it, just before
        // onBackPressed.
        Constants.back_button_check = true;
        view.setBackgroundColor(Color.WHITE);

        // Must run before init, because init passes isView to the adapter and reads Document_Id to
        // choose the request path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Document_Id")) {
                Document_Id = bundle.getString("Document_Id");
                isView = false;
            }
        }
        Constants constants = new Constants();
        constants.checkForDialog = false;
        // init assigns rec_Shared_With, img_Back, rlTop, textView_Title and btn_cancel, so the
        // listener and theming below depend on it running first.
        init(view);

        // Load the next page once the last item is visible
        rec_Shared_With.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 rows loaded, the check passes once index 9 is the last visible position,
                // on any scroll state change.
                if ((lastVisibleItemPosition == (pending_request_adaptor.getItemCount() - 1))) {
                    // loading blocks a second request for the same page. It is cleared when
                    // getResponce runs, or in onNextCall when offline.
                    if (!loading && !isLastPage) {
                        loading = true;
                        // Example: totalCount 25 with 10 rows shown raises PageNumber from 1 to 2.
                        // Since 2 <= 25, onNextCall(2) runs.
                        if (totalCount > pending_request_adaptor.getItemCount()) {
                            PageNumber++;
                            if (PageNumber <= totalCount) {
                                onNextCall(PageNumber);
                            }

                        }

                    }
                }

            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.back_button_check = false;
                getActivity().onBackPressed();
            }
        });

        // colorTheme must be a string that Color.parseColor accepts, or these calls throw
        // IllegalArgumentException.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        btn_cancel.setBackgroundColor(Color.parseColor(colorTheme));


        return view;
    }

    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        // The adapter gets this same list instance. Later add and remove calls followed by
        // notifyDataSetChanged are what refresh the view.
        mliat_Pending_Request = new ArrayList<Pending_Request>();

        rec_Shared_With = (RecyclerView) view.findViewById(R.id.rec_Shared_With);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rec_Shared_With.setNestedScrollingEnabled(false);
        rec_Shared_With.setHasFixedSize(false);
        rec_Shared_With.setItemViewCacheSize(20);
        rec_Shared_With.setDrawingCacheEnabled(true);

        pending_request_adaptor = new Pending_Request_Adaptor(getActivity(), mliat_Pending_Request, this, isView);
        rec_Shared_With.setLayoutManager(linearLayoutManager);
        rec_Shared_With.setAdapter(pending_request_adaptor);


        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        btn_cancel.setVisibility(View.GONE);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Title.setText("Request For Access");

        // The first fetch uses PageNumber, which is still 1 here. Offline, nothing is requested,
        // so the list stays empty until the fragment is recreated.
        if (Connectivity.isConnected(getActivity())) {
            String Encrypted_User_ID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            String Encrypted_Call_For_Id = spcl_universalFunctions.getEncryptedID("0");
            JSONObject jsonObject = getRequest(PageNumber);
            // Both branches build the path as encrypted user id, a slash, then either the
            // encrypted "0" or the encrypted document id.
            if (TextUtils.isEmpty(Document_Id)) {
                Get_Pending_User_Request.GetPending_User_Request_Async(getActivity(), Encrypted_User_ID + "/" + Encrypted_Call_For_Id, jsonObject, this);
            } else {
                String afterEncryptedId = spcl_universalFunctions.getEncryptedID(Document_Id);
                Get_Pending_User_Request.GetPending_User_Request_Async(getActivity(), Encrypted_User_ID + "/" + afterEncryptedId, jsonObject, this);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Repeats init's request for the given page. When offline, it rolls PageNumber back and clears
     * loading, so the next scroll to the bottom retries the same page.
     */
    private void onNextCall(int pageNumber) {
        if (Connectivity.isConnected(getActivity())) {
            String Encrypted_User_ID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            String Encrypted_Call_For_Id = spcl_universalFunctions.getEncryptedID("0");
            JSONObject jsonObject = getRequest(pageNumber);
            if (TextUtils.isEmpty(Document_Id)) {
                Get_Pending_User_Request.GetPending_User_Request_Async(getActivity(), Encrypted_User_ID + "/" + Encrypted_Call_For_Id, jsonObject, this);
            } else {
                String afterEncryptedId = spcl_universalFunctions.getEncryptedID(Document_Id);
                Get_Pending_User_Request.GetPending_User_Request_Async(getActivity(), Encrypted_User_ID + "/" + afterEncryptedId, jsonObject, this);
            }
        } else {
            loading = false;
            PageNumber = pageNumber - 1;
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * The parameter shadows the field of the same name. For example, getRequest(3) sends
     * SelectedPageNumber 3 with a fixed PageSize of 10 in ascending order.
     */
    public JSONObject getRequest(int PageNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageSize", 10);
            jsonObject.put("SortOrder", "Asc");
            jsonObject.put("SortColumn", "");
            jsonObject.put("SelectedPageNumber", PageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("#@ Request for access list : " + jsonObject.toString());
        return jsonObject;
    }

    @Override
    public void getResponce(boolean responce, String responceString) {
        // Cleared before parsing so that a malformed response, which is caught below, still leaves
        // the scroll listener able to request again.
        isLastPage = false;
        loading = false;
        try {
            if (responce) {
                JSONObject jsonData = new JSONObject(responceString);
                Log.d("Download history List", "getResponce: " + jsonData);
                boolean WasSuccessful = jsonData.getBoolean("WasSuccessful");
                String Message = jsonData.getString("Message");
                // The server message is toasted for every response that parses, whether or not it
                // succeeded.
                new GlobalToast().showToastMessage(getActivity(), Message);
                if (WasSuccessful) {
                    JSONArray jsonArray = jsonData.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Pending_Request pending_request = new Pending_Request();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        pending_request.setAccessRequestId(jsonObject1.getInt("AccessRequestId"));
                        pending_request.setRequestBy(jsonObject1.getString("RequestBy"));
                        pending_request.setRequestedByName(jsonObject1.getString("RequestedByName"));
                        jsonObject1.getString("RequestedOn");
                        pending_request.setDocument_Name(jsonObject1.getString("DocumentName"));
                        pending_request.setShareType(jsonObject1.getString("ShareType"));
                        pending_request.setDocumentId(jsonObject1.getString("documentId"));
                        pending_request.setRequestedOn(jsonObject1.getString("RequestedOnString"));
                        pending_request.setDocumentNumber(jsonObject1.getString("DocumentNumber"));
                        // Each row overwrites totalCount, so the last row's value is kept. An
                        // empty Data array leaves the previous value unchanged.
                        totalCount=jsonObject1.getInt("TotalRecordCount");
                        mliat_Pending_Request.add(pending_request);
                    }
                    // Rows are appended, not replaced, so the list grows by one page per
                    // successful call.
                    pending_request_adaptor.notifyDataSetChanged();
                } else {
                    // Undoes the scroll listener's increment so the same page is requested next
                    // time. It never drops below 1.
                    if (PageNumber > 1) PageNumber--;
                    if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                if (PageNumber > 1) PageNumber--;
                // The failure body is still parsed as JSON. If it is not JSON, the exception is
                // caught and no toast appears.
                JSONObject jsonData = new JSONObject(responceString);
                String Message = jsonData.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), Message);
                if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Request_Accept(int position, String accessType) {
        try {
            // Only accept records the position here. Both paths pass position on to the async
            // call, and the callback uses that value.
            selected_Position = position;
            // ArrayList.get throws for an out-of-range position, and the catch below swallows it,
            // so no request is sent.
            Pending_Request pending_request = mliat_Pending_Request.get(position);
            if (pending_request != null) {
                JSONArray postdatofAcceptRequest = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("AccessRequestId", pending_request.getAccessRequestId());
                jsonObject1.put("documentId", pending_request.getDocumentId());
                jsonObject1.put("DocumentNumber", pending_request.getDocumentNumber());
                jsonObject1.put("RequestBy", pending_request.getRequestBy());
                // Accept sends ShareType 1 with the access type chosen in the adapter. Reject
                // sends ShareType 0 with an empty AccessType.
                jsonObject1.put("ShareType", 1);
                jsonObject1.put("AccessType", accessType);
                postdatofAcceptRequest.put(jsonObject1);
                System.out.println("Request Accept : " + jsonObject1);

                String Encrypt_User_Id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                // The position travels with the request and comes back in onAcceptRejectRequest,
                // which identifies the row to remove.
                Accept_Reject_Request.Post_Accept_Reject_Request_Async(getActivity(), postdatofAcceptRequest, this, Encrypt_User_Id, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Request_Reject(int position) {
        try {
            Pending_Request pending_request = mliat_Pending_Request.get(position);
            if (pending_request != null) {
                JSONArray postdatofAcceptRequest = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("AccessRequestId", pending_request.getAccessRequestId());
                jsonObject.put("documentId", pending_request.getDocumentId());
                jsonObject.put("DocumentNumber", pending_request.getDocumentNumber());
                jsonObject.put("RequestBy", pending_request.getRequestBy());
                jsonObject.put("ShareType", 0);
                jsonObject.put("AccessType", "");
                postdatofAcceptRequest.put(jsonObject);
                String Encrypt_User_Id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                Accept_Reject_Request.Post_Accept_Reject_Request_Async(getActivity(), postdatofAcceptRequest, this, Encrypt_User_Id, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAcceptRejectRequest(boolean responce, String responceString, int position) {
        try {
            if (responce) {
                JSONObject jsonData = new JSONObject(responceString);
                System.out.println("Response :- " + jsonData);
                boolean WasSuccessful = jsonData.getBoolean("WasSuccessful");
                String Message = jsonData.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), Message);
                if (WasSuccessful) {
                    // Removes whatever row is at the index captured when the request was sent.
                    // Rows appended by paging after that index do not shift it.
                    mliat_Pending_Request.remove(position);
                    pending_request_adaptor.notifyDataSetChanged();
                } else {
                    if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // On a failed call, no toast is shown. The body is checked only for an invalid
                // token, and a missing WasSuccessful key throws into the catch.
                JSONObject jsonData = new JSONObject(responceString);
                boolean WasSuccessful = jsonData.getBoolean("WasSuccessful");
                String Message = jsonData.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the flag that the back image clears, so it is true whenever this fragment
        // leaves the foreground.
        Constants.back_button_check = true;
    }
}
