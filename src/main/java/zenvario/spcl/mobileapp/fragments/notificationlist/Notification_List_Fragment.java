/*
 * Shows the signed-in user's notifications in a list and, when one is tapped, opens the screen for
 * the record it points to. onCreateView and the broadcast receiver request the list, and
 * getListNotification swaps the result into the list the adapter draws. A tap stores the item's
 * action and position in the Action and items fields and then asks NotificationRedirection to
 * handle it. When that call succeeds, its callback reads those fields and fetches an inspection,
 * action point, document or pending request; the matching result callback parses the JSON and adds
 * an edit or update fragment on body_container with a back-stack entry. The loader is shown before
 * the inspection and action point fetches and is hidden in their result callbacks.
 */
package zenvario.spcl.mobileapp.fragments.notificationlist;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.async.notification.NotificationRedirection;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Update_Create_Safety_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetInspectionHse;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_NotificationRedirection;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller and callback target in one object: it is the list adapter's click listener and
 * receives results from every async task it starts, so each result arrives here with the JSON
 * still to parse.
 */
public class Notification_List_Fragment extends Fragment implements
        Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification,
        OnViewedInspection, onIssuefetchDeatils,
        GetInspectionHse, GetAPICallBack {

    /**
     * Root view inflated in onCreateView; its click listener and white background are set there.
     */
    private View view;
    private LinearLayoutManager mLayout_Manager;
    private RecyclerView mRecy_Notification;
    private NotificationListAdaptor adapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    /**
     * The same list object is handed to the adapter in initi, so it must be changed in place
     * (clear and addAll), never reassigned, or the adapter keeps drawing the old list.
     */
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private SPCL_Application spcl_application;
    /**
     * Reused on every getDeatils call: it is cleared first and then refilled from
     * ActionPointReferenceDetails, and this list object itself is passed to
     * setActionPointReferenceDetails.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Built in getObservation for the HSE case and read only by callToGetDetails, so it must be
     * set before that method runs.
     */
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;

    private ImageView imageView_Cancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notification_main_page, null);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // This preferences file supplies USERID and DEPTID here and ROLEID in getObservation; the
        // same file is read again in the broadcast receiver.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        notification_list_modelArrayList = new ArrayList<>();
        // With no active network only a toast is shown, but the view, adapter and receiver are
        // still set up below, so the screen opens empty and a later broadcast can still fill it.
        if (isNetworkAvailable(getActivity())) {
            // Accepts USERID only when it is non-null, non-empty and not the literal text "null";
            // any other value sends the user to the login screen below.
            if (sharedPreferences.getString("USERID", "") != null &&
                    !sharedPreferences.getString("USERID", "").isEmpty() &&
                    !sharedPreferences.getString("USERID", "").equals("null")) {
                SharedPreferences isLogout_sharedPreferences = getActivity().getSharedPreferences("isLogoout", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = isLogout_sharedPreferences.edit();
                // This local instance shadows the field of the same name and is used only to
                // encrypt the user id for the request.
                SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
                String UserId = sharedPreferences.getString("USERID", "");
                String dept_id = sharedPreferences.getString("DEPTID", "");
                System.out.println("#@ Notification_Fragment : User Id : " + UserId + " dept_id : " + dept_id);
                // The body carries the plain user and department ids, while the encrypted user id
                // is passed separately. For USERID "42" and DEPTID "3" the body is
                // {"UserId":"42","DepartmentId":"3"}.
                JSONObject body = new JSONObject();
                try {
                    body.put("UserId", UserId);
                    body.put("DepartmentId", dept_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String encrypted_user_id = spcl_universalFunctions.getEncryptedID(UserId);
                NotificationList notificationList = new NotificationList();
                // Constants.USER_ID is a static value separate from the stored USERID; the request
                // is sent only when it is not "0", so a stored id alone is not enough.
                if (!Constants.USER_ID.equals("0")) {
                    // The list result comes back through getListNotification and an invalid token
                    // through getTokenerror, because this fragment is passed as the callback.
                    notificationList.ListNotification(getActivity(), encrypted_user_id, body, this);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Please Check Internet Connection ");
                // Reached when no usable USERID is stored: a toast is shown and the login activity
                // is started on top.
                Intent intent = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                startActivity(intent);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Please Check Internet Connection ");
        }
        // Kept so getActionIssue can clear the app-wide update_referencePoinArrayList before an
        // action point is fetched.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // A click listener makes the root view clickable, so touches on empty areas are consumed
        // here instead of reaching fragments beneath. This matters because every screen opened
        // from here is added, not replaced, on body_container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // donothing
            }
        });
        // Gives the root an opaque background, since fragments stacked by add would otherwise show
        // through.
        view.setBackgroundColor(Color.WHITE);
        initi(view);
        // Must pair with the unregister in onDestroyView; the action string has to match the one
        // used by whoever sends the count broadcast.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("space_app_notification_count_broadcast"));
        return view;
    }

    /**
     * Connects the RecyclerView to an adapter over notification_list_modelArrayList, makes this
     * fragment the item-tap listener, and routes the logo and cancel icons to onClick.
     */
    private void initi(View view) {
        mRecy_Notification = view.findViewById(R.id.recy_notification);
        mLayout_Manager = new LinearLayoutManager(getActivity());
        mRecy_Notification.setLayoutManager(mLayout_Manager);
        adapter = new NotificationListAdaptor(getActivity(), notification_list_modelArrayList);
        // Registers this fragment so a tapped row calls onClickNotification with its position in
        // the list.
        adapter.OnClickItem(this);
        mRecy_Notification.setAdapter(adapter);
        imageView_Cancel = view.findViewById(R.id.imageView_Cancel);
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_Cancel.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(this);
    }

    /**
     * Assigned in initi and used only to register the logo tap; onClick tells it apart from the
     * cancel icon by view id.
     */
    private ImageView imageView_SPCL_SPACE_LOGO;

    /**
     * This is Use for getting Notification List
     */
    @Override
    public void getListNotification(ArrayList<Notification_List_Model> list_modelArrayList, String message) {
        if (list_modelArrayList != null) {
            // Clearing before addAll makes the result a replacement rather than an append, so a
            // broadcast-triggered reload does not duplicate rows.
            notification_list_modelArrayList.clear();
            adapter.notifyDataSetChanged();
            notification_list_modelArrayList.addAll(list_modelArrayList);
            adapter.notifyDataSetChanged();
            // Any failure while cancelling, such as getActivity() returning null after the
            // fragment is detached, is swallowed so the list update above still stands.
            try {
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            } catch (Exception e) {
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Notification Not Available ");
        }
    }

    /**
     * For Invalid Token Error
     */
    @Override
    public void getTokenerror(String result) {
        SPCL_UniversalFunctions spcl = new SPCL_UniversalFunctions(getActivity());
        boolean is_tokenInvalidate = spcl.checkForTokenInvalid(result);
        if (is_tokenInvalidate) {
            spcl.logout(getActivity());
        }
    }


    @Override
    public void onClick(View view_Action) {
        if (view_Action.getId() == R.id.imageView_SPCL_SPACE_LOGO) {
            Intent intent = new Intent(getActivity(), AppBaseActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing AppBaseActivity in
            // the task, and the EXIT extra is handed to that activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        } else if (view_Action.getId() == R.id.imageView_Cancel) {
            // Delegates to the activity's back handling, which pops this fragment when it sits on
            // the back stack.
            getActivity().onBackPressed();
        }
    }

    /**
     * This is Common Function to Check For Internet Connection Check.
     */
    private boolean isNetworkAvailable(Context mContext) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only reports that a network is connected; it does not prove the server can be
            // reached.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Action of the notification tapped last, read later by NotificationRedirectionInterface once
     * the redirection call returns.
     */
    String Action = "";

    @Override
    public void onClickNotification(int items) {
        Action = "";
        // Action and items must both be set before the redirection call, because its callback
        // reads these fields rather than receiving them.
        this.items = items;
        Action = notification_list_modelArrayList.get(items).getAction();
        String Em_Action = spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.
                get(items).getAction());
        String Em_DocId = spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.
                get(items).getModuleId());
        String Em_DepartmentName = spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.
                get(items).getDepartmentName());
        String Em_InspectionId = spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.
                get(items).getUserId());
        for (Notification_List_Model nlm:notification_list_modelArrayList){
            System.out.println("Action1524 :- "+nlm.getAction());
        }
        System.out.println("Action Values :-> "+Action);
        NotificationRedirection notificationRedirection = new NotificationRedirection();
        // The outcome arrives at NotificationRedirectionInterface. A second tap before it returns
        // overwrites Action and items, so the callback then acts on the newer tap.
        notificationRedirection.notificationRedirection(getActivity(), Em_InspectionId,
                Em_DocId, Em_DepartmentName, Em_Action, NotificationRedirectionInterface);
    }

    /**
     * Position of the notification tapped last; the helpers index notification_list_modelArrayList
     * with it, so the list must not shrink between the tap and the callback.
     */
    int items = 0;
    /**
     * Runs after the redirection call and picks the target screen from Action, ignoring case, so
     * "actionpoint" still matches ActionPoint. On an unsuccessful call nothing happens.
     */
    Interface_NotificationRedirection NotificationRedirectionInterface = new Interface_NotificationRedirection() {
        @Override
        public void onNotificationRedirection(boolean isSuccessful) {
            if (isSuccessful) {
                if (!TextUtils.isEmpty(Action)) {
                    // Observation and Inspection share one path; getObservation then chooses
                    // Quality or HSE by department name.
                    if (Action.equalsIgnoreCase("Observation") || Action.equalsIgnoreCase("Inspection")) {
                        getObservation(items);
                    }
                    if (Action.equalsIgnoreCase("ActionPoint")) {
                        getActionIssue(items);
                    }
                    // DocumentShare and DocumentRequestAccept both fetch the document by module id
                    // and open the document edit screen.
                    if (Action.equalsIgnoreCase("DocumentShare")) {
                        getDocumentDetails(items);
                    }
                    if (Action.equalsIgnoreCase("DocumentRequest")) {
                        getPending(items);
                    }
                    if (Action.equalsIgnoreCase("DocumentRequestAccept")) {
                        getDocumentDetails(items);
                    }
                    // DocumentRequestReject has an empty branch, and any action not listed here
                    // also matches nothing, so the tap ends with no navigation.
                    if (Action.equalsIgnoreCase("DocumentRequestReject")) {
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        }
    };

    /**
     * Opens the pending-request screen for the item's inspection id. The module id is only logged,
     * and an empty inspection id makes the tap do nothing.
     */
    private void getPending(int items) {
        String DocumentId = notification_list_modelArrayList.get(items).
                getInspectionId();
        String moduleId = notification_list_modelArrayList.get(items).
                getModuleId();
        System.out.println("Module id -> " + moduleId + "  Document id -> " + DocumentId);
        if (!TextUtils.isEmpty(DocumentId)) {
            Bundle args = new Bundle();
            // The receiving fragment has to read the document id under this same single-space key.
            args.putString(" ", DocumentId);
            Fragment fragment = new Edit_PendingUserRequest_Fragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Added rather than replaced, so this list stays underneath and back returns to it;
            // "Shared With" names the back-stack entry.
            transaction.add(R.id.body_container, fragment).addToBackStack("Shared With");
            transaction.commit();
        }
    }


    /**
     * Fetches document details by the item's module id. For Constants.USER_ID "42" and module id
     * "17", the path is getEncryptedID("42") + "/" + getEncryptedID("17"). The result arrives in
     * getResponce.
     */
    private void getDocumentDetails(int items) {
        String moduleId = notification_list_modelArrayList.get(items).
                getModuleId();
        String DocumentId = notification_list_modelArrayList.get(items).
                getInspectionId();
        System.out.println("Module id -> " + moduleId + "  Document id -> " + DocumentId);
        if (!TextUtils.isEmpty(moduleId)) {
            String tDocId = spcl_universalFunctions.getEncryptedID(moduleId);
            String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            // The user part comes first and the document part second, joined by a single slash.
            String docId = UserId + "/" + tDocId;
            if (Connectivity.isConnected(getActivity())) {
                Get_Document_Details document_details = new Get_Document_Details();
                document_details.getAllDeatils(getActivity(), docId, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(),
                        getActivity().getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(),
                    getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Sets the static ViewDeleteFalg and clears the app-wide reference list before fetching, so
     * the update screen does not start with the previous action point's references.
     */
    private void getActionIssue(int items) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(items);

    }

    /**
     * Fetches one action point by the item's module id and passes the encrypted user id with it.
     * The loader is shown here and hidden in getDeatils, where the result arrives.
     */
    private void onCallApi(int items) {
        String moduleId = notification_list_modelArrayList.get(items).
                getModuleId();
        if (!TextUtils.isEmpty(moduleId)) {
            String Em_ActionPointID = spcl_universalFunctions.getEncryptedID(moduleId);
            String SaveUserID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchIssueDetailsTask data_async = new FetchIssueDetailsTask();
                data_async.fetchData(getActivity(), Em_ActionPointID, SaveUserID,
                        Notification_List_Fragment.this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            // An empty module id means the notification cannot be redirected, so only this message
            // is shown.
            new GlobalToast().showToastMessage(getActivity(), "This notification is not redirect because of this is existing notification.");
        }
    }

    /**
     * Chooses the inspection fetch by department name, ignoring case. "Quality" builds a JSON
     * request from the static Constants ids, and "HSE" builds a view model from stored
     * preferences; any other department does nothing.
     */
    private void getObservation(int items) {
        try {
            String DepartmentName = notification_list_modelArrayList.get(items).
                    getDepartmentName();
            if (!TextUtils.isEmpty(DepartmentName)) {
                if (DepartmentName.equalsIgnoreCase("Quality")) {
                    JSONObject jsonObject = new JSONObject();
                    // The request asks for the item's inspection id; the quality result comes back
                    // in onViewedInspection.
                    jsonObject.put("InspectionId", notification_list_modelArrayList.get(items).
                            getInspectionId());
                    // The Quality request uses the static Constants user and role, while the HSE
                    // branch below uses USERID and ROLEID from preferences, so the two can differ
                    // if those sources disagree.
                    jsonObject.put("UserId", Constants.USER_ID);
                    jsonObject.put("RoleId", Constants.ROLE_ID);
                    jsonObject.put("DepartmentName", "Quality");
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                        async.fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                if (DepartmentName.equalsIgnoreCase("HSE")) {
                    // The model is stored in a field because callToGetDetails reads it instead of
                    // taking a parameter.
                    sd_internal_observation_view_model = new SD_Internal_Observation_View_Model();
                    sd_internal_observation_view_model.setObservationID(notification_list_modelArrayList.
                            get(items).getInspectionId());
                    sd_internal_observation_view_model.setUserID(sharedPreferences.
                            getString("USERID", ""));
                    sd_internal_observation_view_model.setRoleID(sharedPreferences.
                            getString("ROLEID", ""));
                    sd_internal_observation_view_model.setDepartment("HSE");
                    sd_internal_observation_view_model.setFromInspection(true);
                    callToGetDetails();
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(),
                        "This notification is not redirect because of this is existing notification.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs sd_internal_observation_view_model to be set first, as getObservation does. It shows
     * the loader and fetches the HSE inspection, or shows the offline toast.
     */
    private void callToGetDetails() {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Inspection_Async async = new View_Inspection_Async();
            async.fetchSpecificInspectionAPINot(getActivity(), sd_internal_observation_view_model, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onViewedInspection(boolean isSuccessful, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccessful) {
                    Bundle args = new Bundle();
                    args.putString("data", jsonObject.getJSONObject("Data").toString());
                    // The "Note" marker tells the quality edit screen that it was opened from the
                    // notification list.
                    args.putString("Notification_List", "Note");
                    Fragment fragment = new Edit_Quality_Inspection_MainFragment();
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.body_container, fragment, "NotiSearch");
                    fragmentTransaction.addToBackStack("NotiSearch");
                    // commitAllowingStateLoss keeps the transaction from throwing if the activity
                    // saved its state while the request was running.
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    // On failure the Message text decides whether the token is invalid, in which
                    // case the user is logged out; other failures only show the toast above.
                    boolean tokenInvalid = spcl_universalFunctions.checkForTokenInvalid(jsonObject.
                            getString("Message"));
                    if (tokenInvalid) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the fetched action point details and opens the update issue screen.
     */
    @Override
    public void getDeatils(boolean isGet, String result) {
        try {
            // The shared reference list is emptied first so references from an earlier tap never
            // leak into this one.
            if (!ActionPointReferenceDetails.isEmpty()) {
                ActionPointReferenceDetails.clear();
            }
            if (isGet) {
                JSONObject object = new JSONObject(result);
                boolean isSuccessful = object.getBoolean("IsSuccessful");
                String responceMessage = object.getString("Message");
                System.out.println("The data is " + result);
                if (isSuccessful) {
                    Saerch_Issue_Deatils_Point deatils_point = new Saerch_Issue_Deatils_Point();
                    // These three objects use getJSONObject, so a missing key throws to the outer
                    // catch before any screen opens; actionReferencePointDto uses optJSONObject
                    // and is null when absent.
                    JSONObject data = object.getJSONObject("Data");
                    JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");
                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject SelectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = data.optJSONObject("actionReferencePointDto");
                    deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
                    deatils_point.setReviewView(data.getBoolean("IsReviewView"));
                    deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
                    deatils_point.setReviwer(data.getBoolean("IsReviewer"));
                    deatils_point.setCyrrent_Date(data.getString("CurrentDate"));
                    deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                    deatils_point.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));
                    deatils_point.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    deatils_point.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    deatils_point.setPriorityId(addActionPointDto.getString("PriorityId"));
                    deatils_point.setCreatedDate(addActionPointDto.getString("CreatedDate"));
                    deatils_point.setPointStatusId(addActionPointDto.getString("PointStatusId"));
                    deatils_point.setPointStatus(addActionPointDto.getString("PointStatus"));
                    deatils_point.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                    deatils_point.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));
                    deatils_point.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));
                    deatils_point.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));
                    deatils_point.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));
                    deatils_point.setEditable(addActionPointDto.getBoolean("IsEditable"));
                    deatils_point.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));
                    deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
                    deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));
                    deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));
                    deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                    deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));
                    deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                    deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                    deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));
                    // Each dropdown array is expected to hold objects with Key and Value strings.
                    // For example, [{"Key":"1","Value":"A"}] gives one Details_Dropdown with key
                    // "1" and value "A", and an empty array gives an empty list.
                    JSONArray Vertical = SelectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray Region = SelectedPointByDetailsDto.getJSONArray("Region");
                    JSONArray Project = SelectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray Function = SelectedPointByDetailsDto.getJSONArray("Function");
                    ArrayList<Details_Dropdown> list_function;
                    ArrayList<Details_Dropdown> list_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                    // A failure anywhere in this block hides the loader and returns before
                    // navigation, so a partly filled deatils_point is never shown.
                    try {
                        list_function = new ArrayList<>();
                        for (int i = 0; i < Vertical.length(); i++) {
                            JSONObject jObj = Vertical.getJSONObject(i);
                            Details_Dropdown deatils_dropdown = new Details_Dropdown();
                            deatils_dropdown.setKey(jObj.getString("Key"));
                            deatils_dropdown.setValue(jObj.getString("Value"));
                            list_Vertical.add(deatils_dropdown);
                        }

                        for (int i = 0; i < Region.length(); i++) {
                            JSONObject jObj = Region.getJSONObject(i);
                            Details_Dropdown deatils_dropdown = new Details_Dropdown();
                            deatils_dropdown.setKey(jObj.getString("Key"));
                            deatils_dropdown.setValue(jObj.getString("Value"));
                            list_Region.add(deatils_dropdown);
                        }
                        for (int i = 0; i < Project.length(); i++) {
                            JSONObject jObj = Project.getJSONObject(i);
                            Details_Dropdown deatils_dropdown = new Details_Dropdown();
                            deatils_dropdown.setKey(jObj.getString("Key"));
                            deatils_dropdown.setValue(jObj.getString("Value"));
                            list_Project.add(deatils_dropdown);
                        }
                        for (int i = 0; i < Function.length(); i++) {
                            JSONObject jObj = Function.getJSONObject(i);
                            Details_Dropdown deatils_dropdown = new Details_Dropdown();
                            deatils_dropdown.setKey(jObj.getString("Key"));
                            deatils_dropdown.setValue(jObj.getString("Value"));
                            list_function.add(deatils_dropdown);
                        }


                        deatils_point.setList_Show_Function(list_function);
                        deatils_point.setList_Show_Project(list_Project);
                        deatils_point.setList_Show_Region(list_Region);
                        deatils_point.setList_Show_Vertical(list_Vertical);
                        // Attachments are read only when the key is present and not JSON null, and
                        // the two attachment lists are set only when the array has at least one
                        // entry.
                        if (!data.isNull("actionPointAttachmentDtoList") &&
                                data.has("actionPointAttachmentDtoList")) {
                            if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> document_array_list = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image_array_list = new ArrayList<>();
                                for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                    JSONObject jsonObject = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                    // The extension test ignores case, so ".png", ".jpeg" and
                                    // ".JPG" count as images; any other extension, such as ".pdf",
                                    // goes to the document list.
                                    if (
                                            jsonObject.getString("FileExtension").equalsIgnoreCase(".png")
                                                    || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                                    || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")
                                    ) {
                                        SD_Best_Practices_Image_Attachments_Model image_attachments_model =
                                                new SD_Best_Practices_Image_Attachments_Model();
                                        image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                        image_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                        // An empty description or the literal text "null" is
                                        // stored as "" so the screen never shows the word null.
                                        if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) &&
                                                !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                            image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));
                                        } else {
                                            image_attachments_model.setImageDescription("");
                                        }
                                        image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                        image_array_list.add(image_attachments_model);

                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model document_attachments_model =
                                                new SD_Best_Practices_Document_Attachments_Model();
                                        document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                        document_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                        if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) &&
                                                !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                            document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));
                                        } else {
                                            document_attachments_model.setDescription("");
                                        }
                                        document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                        document_array_list.add(document_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + image_array_list.size());
                                System.out.println("Set Document Array List Size :- " + document_array_list.size());
                                deatils_point.setSd_best_practices_document(document_array_list);
                                deatils_point.setSd_best_practices_image(image_array_list); }
                        }
                        // The reference list and the complete-by-date request are read only when
                        // actionReferencePointDto is not JSON null; without it neither is set.
                        if (!data.isNull("actionReferencePointDto")) {
                            if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") &&
                                    actionReferencePointDto.has("ActionPointReferenceDetails")) {
                                // Empty reference arrays add nothing, but the list is still set
                                // below whenever the key exists, so the screen gets an empty list
                                // rather than none.
                                if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {


                                    JSONArray referencePointDetails = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                    for (int i = 0; i < referencePointDetails.length(); i++) {
                                        JSONObject jsonObject = referencePointDetails.getJSONObject(i);
                                        Action_Point_Refrance_Details_Model dp = new Action_Point_Refrance_Details_Model();
                                        // The id fields use getInt, so each must be numeric or a
                                        // number in a string; anything else throws into the inner
                                        // catch and stops navigation.
                                        dp.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                        dp.setMeetingType(jsonObject.getString("MeetingType"));
                                        dp.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                        dp.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                        dp.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                        dp.setDeletedBy(jsonObject.getString("DeletedBy"));
                                        dp.setDeletedByName(jsonObject.getString("DeletedByName"));
                                        dp.setDeletedDate(jsonObject.getString("DeletedDate"));
                                        dp.setActive(jsonObject.getBoolean("IsActive"));
                                        dp.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                        dp.setCreatedDate(jsonObject.getString("CreatedDate"));
                                        dp.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                        dp.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                        dp.setRemark(jsonObject.getString("Remark"));
                                        dp.setIssueNumber(jsonObject.getString("IssueNumber"));
                                        dp.setIssueDescription(jsonObject.getString("IssueDescription"));
                                        dp.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                        dp.setRaisedBy(jsonObject.getString("RaisedBy"));
                                        dp.setActionBy(jsonObject.getString("ActionBy"));
                                        dp.setPriority(jsonObject.getString("Priority"));
                                        dp.setStatus(jsonObject.getString("Status"));
                                        dp.setIssueId(jsonObject.getInt("IssueId"));
                                        dp.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));

                                        ActionPointReferenceDetails.add(dp);
                                    }
                                }
                                System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                                deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails); }
                            // This object and its CompleteByDateProposedDetails are required
                            // whenever actionReferencePointDto is present; a missing key aborts
                            // the redirection through the inner catch.
                            JSONObject actionPointCompleteByDateChangeRequestModel = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                                deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                                // The issue id comes from the change request's ActionPointId
                                // field.
                                deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                                JSONObject CompleteByDateProposedDetails= actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                                deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));
                            // A JSON null ProposeOrReviseAccess is stored as the text "non", so
                            // the screen receives a string in both cases.
                            if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                                deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                            }else {
                                deatils_point.setProposeOrReviseAccess("non");
                            }
                                deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                            if (!actionReferencePointDto.isNull("ActionPointReferenceList")) {

                            }
                        }
                    } catch (Exception e) {
                        // A parse failure here aborts the redirection
                        e.printStackTrace();
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        return;
                    }
                    // Resets the static flag before the update screen opens, since that screen and
                    // others share it.
                    CheckBoxAvailability.flag = false;
                    Fragment fragment = new Update_Issue_Main_Fragment();
                    Bundle args = new Bundle();
                    // deatils_point travels through the bundle as a Serializable, and "notify"
                    // tells the update screen that it came from this list.
                    args.putSerializable("Action_by_Issue_Data", deatils_point);
                    args.putString("Notification_List", "notify");
                    fragment.setArguments(args);
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.up_from_bottom,
                                    R.anim.down_from_top)
                            .add(R.id.body_container, fragment, "Serach_Issue_Main_Page")
                            .addToBackStack("Serach_Issue_Main_Page_Fragment")
                            .commit();
                } else {
                    boolean tokenInvalid = spcl_universalFunctions.checkForTokenInvalid(responceMessage);
                    if (tokenInvalid) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path except the inner-catch return, including after an exception from
        // the top-level fields, so the loader shown in onCallApi is closed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }


    @Override
    public void onViewedInspectionHSE(boolean isSuccessful, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccessful) {
                    Bundle args = new Bundle();
                    args.putString("data", jsonObject.getJSONObject("Data").toString());
                    args.putString("Notification_List", "Note");
                    Fragment fragment = new Update_Create_Safety_Inspection_MainFragment();
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.body_container, fragment,
                            getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    boolean tokenInvalid = spcl_universalFunctions.checkForTokenInvalid(jsonObject.
                            getString("Message"));
                    if (tokenInvalid) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * Reloads the notification list when a notification count broadcast arrives.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable(getActivity())) {
                if (sharedPreferences.getString("USERID", "") != null &&
                        !sharedPreferences.getString("USERID", "").isEmpty() &&
                        !sharedPreferences.getString("USERID", "").equals("null")) {
                    SharedPreferences isLogout_sharedPreferences = getActivity().getSharedPreferences("isLogoout", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = isLogout_sharedPreferences.edit();
                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
                    String UserId = sharedPreferences.getString("USERID", "");
                    String dept_id = sharedPreferences.getString("DEPTID", "");
                    JSONObject body = new JSONObject();
                    try {
                        body.put("UserId", UserId);
                        body.put("DepartmentId", dept_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String encrypted_user_id = spcl_universalFunctions.getEncryptedID(UserId);
                    NotificationList notificationList = new NotificationList();
                    if (!Constants.USER_ID.equals("0")) {
                        notificationList.ListNotification(getActivity(), encrypted_user_id, body, Notification_List_Fragment.this);
                    }
                } else {
                    // Unlike onCreateView, a missing USERID here opens login without a toast.
                    Intent intent_first = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                    startActivity(intent_first);
                }
            } else {
                // Checks getActivity() before the toast because a broadcast can arrive while the
                // fragment is detached.
                if (getActivity() != null)
                    new GlobalToast().showToastMessage(getActivity(), " Please Check Internet Connection ");
            }
        }
    };

    /**
     * This is Use for get Edit Document
     */
    @Override
    public void getResponce(boolean isResponse, String response) {
        try {
            if (isResponse) {
                JSONObject jsonObject = new JSONObject(response);
                boolean getResponse = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), message);
                // Only a successful body is turned into DMS_Details, from Data.DocumentDetails and
                // Data.UploadedFile.SearchData; all keys used here are required.
                if (getResponse) {
                    DMS_Details details = new DMS_Details();
                    JSONObject data = jsonObject.getJSONObject("Data");
                    details.setDocumentMasterId(data.getString("DocumentMasterId"));
                    JSONObject documentDetails = data.getJSONObject("DocumentDetails");
                    JSONObject uploadedFile = data.getJSONObject("UploadedFile");
                    JSONArray aSearchData = uploadedFile.getJSONArray("SearchData");
                    ArrayList<Upload_File> list_uploadFile = new ArrayList<>();
                    // Each SearchData entry becomes one Upload_File; FileVersion is read with
                    // getInt, so it must be numeric or the whole screen fails to open.
                    for (int i = 0; i < aSearchData.length(); i++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject1 = aSearchData.getJSONObject(i);
                        upload_file.setAttachmentId(jsonObject1.getString("AttachmentId"));
                        upload_file.setComments(jsonObject1.getString("comments"));
                        upload_file.setDocumentId(jsonObject1.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject1.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject1.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject1.getString("FileId"));
                        upload_file.setFileName(jsonObject1.getString("FileName"));
                        upload_file.setFileSize(jsonObject1.getString("FileSize"));
                        upload_file.setFileVersion(jsonObject1.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject1.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject1.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject1.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject1.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject1.getString("UploadedOnDateString"));
                        list_uploadFile.add(upload_file);
                    }
                    details.setList_UploadFile(list_uploadFile);
                    details.setAddKeyword(documentDetails.getBoolean("AddKeyword"));
                    details.setContentInformation(documentDetails.getString("ContentInformation"));
                    details.setDocumentDateString(documentDetails.getString("DocumentDateString"));
                    details.setDocumentId(documentDetails.getString("DocumentId"));
                    details.setDocumentNumber(documentDetails.getString("DocumentNumber"));
                    details.setDownload(documentDetails.getBoolean("Download"));
                    details.setDownloadHistory(documentDetails.getBoolean("DownloadHistory"));
                    details.setEdit(documentDetails.getBoolean("Edit"));
                    // org.json keys are case-sensitive: the level id is read from lowercase
                    // "levelId", and the level name from "LevelsString".
                    details.setLevelId(documentDetails.getString("levelId"));
                    details.setLevelName(documentDetails.getString("LevelsString"));
                    details.setRemoveKeyword(documentDetails.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(documentDetails.getBoolean("RevokeShare"));
                    details.setShare(documentDetails.getBoolean("Share"));
                    details.setSharedWithRestricteduser(documentDetails.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(documentDetails.getBoolean("Upload"));
                    details.setTitle(documentDetails.getString("Title"));
                    details.setUploadedBy(documentDetails.getString("UploadedBy"));
                    details.setUploadedByName(documentDetails.getString("UploadedByName"));
                    details.setUploadedOnDateString(documentDetails.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(documentDetails.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(documentDetails.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(documentDetails.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(documentDetails.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(documentDetails.getString("LastUpdatedOnTimeString"));
                    details.setView(documentDetails.getBoolean("View"));
                    details.setProcessRequest(documentDetails.getBoolean("ProcessRequest"));
                    details.setNoAccess(documentDetails.getBoolean("NoAccess"));
                    // Keyword arrays are copied into string lists one element at a time; an empty
                    // array gives an empty list.
                    JSONArray masterKeywords = documentDetails.getJSONArray("MasterKeywords");
                    ArrayList<String> master_keywords = new ArrayList<>();
                    for (int i = 0; i < masterKeywords.length(); i++) {
                        String Master = masterKeywords.getString(i);
                        master_keywords.add(Master);
                    }
                    details.setMasterKeywords(master_keywords);
                    ArrayList<String> custom_keywords = new ArrayList<>();
                    JSONArray customKeywords = documentDetails.getJSONArray("CustomKeywords");
                    for (int i = 0; i < customKeywords.length(); i++) {
                        String Custom = customKeywords.getString(i);
                        custom_keywords.add(Custom);
                    }
                    details.setCustomKeywords(custom_keywords);
                    JSONArray Verticals = documentDetails.getJSONArray("Verticals");
                    JSONArray Regions = documentDetails.getJSONArray("Regions");
                    JSONArray Projects = documentDetails.getJSONArray("Projects");
                    JSONArray Functions = documentDetails.getJSONArray("Functions");
                    JSONArray Positions = documentDetails.getJSONArray("Positions");
                    // The vertical, function, region, project and position arrays are passed on as
                    // raw JSONArrays, not converted the way the keywords are.
                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Positions);
                    Bundle bundle = new Bundle();
                    Fragment fragment = new Edit_Dms_Main_Fragment();
                    bundle.putSerializable("Data", details);
                    fragment.setArguments(bundle);
                    // A plain commit throws IllegalStateException if the activity already saved
                    // its state; here that exception is caught by the outer catch and no screen
                    // opens.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.body_container, fragment).addToBackStack("list_doc").commit();
                } else {
                    boolean invalidate = spcl_universalFunctions.checkForTokenInvalid(message);
                    if (invalidate) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // A failed call still carries a JSON body, so its Message can be toasted and
                // checked for an invalid token.
                JSONObject jsonObject = new JSONObject(response);
                boolean getResponse = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), message);
                boolean invalidate = spcl_universalFunctions.checkForTokenInvalid(message);
                if (invalidate) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
