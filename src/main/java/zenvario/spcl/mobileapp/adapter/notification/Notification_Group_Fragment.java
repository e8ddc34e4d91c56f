package zenvario.spcl.mobileapp.adapter.notification;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_NotificationRedirection;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows notifications for one module, passed in the "ModuleName" argument. All results arrive
 * through the callback interfaces this class implements.
 */
public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    Context context;

    TextView txt_noti_module, txt_noti_count;

    RecyclerView rec_noti;

    private NotificationListAdaptor adapter;

    private View view;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    String Action = "";

    int items = 0;
    JSONObject observationDetailObject;
    private final String USERID = "USERID";

    private RecyclerView.LayoutManager mLayoutManager;

    private UpdateHSEInspectionModel updateQualityHSEModel;

    private LinearLayoutManager mLayout_Manager;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;

    private SharedPreferences sharedPreferences;

    private SPCL_Application spcl_application;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private int globalposition;
    private String member_comments;
    private final String ModuleName_KEY = "ModuleName";
    private AppCompatActivity activity;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    String ModuleName;

    private UpdateQualityInspectionModel updateQualityInspectionModel;

    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;

    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;

    private ImageView imageView_SPCL_SPACE_LOGO, imageView_Cancel;

    private FragmentManager fragmentManager;

    private boolean isElevated;

    private int long_count;

    private static boolean VendorListFetched;

    private String InsId;
    private String ObsId;
    private String DPName;

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();

    private boolean isClosureCommitmentRequestPresent = false;

    public String executeCall = "";

    public String globalElevatedFromObservationID = "";

    public String globalobservationTypeID = "";

    public String globalobservationTypeName = "";

    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();

    private ModuleNotificationAdapter new_notifications_adapter;

    ArrayList<ModuleList_Model> notificationsArrays = new ArrayList<>();

    private RecyclerView mRecy_Notification;

    boolean vendor_isDownload = false;

    private boolean Dialog_close = false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root parameters are not tied to the container.
        view = inflater.inflate(R.layout.home_notification_module_class, null);

        // initi runs before the arguments are read, so notificationList_API_Call inside it does
        // not depend on ModuleName; it sends only the stored USERID and DEPTID.
        initi(view);

        Bundle extras = getArguments();

        if (extras != null) {

            /** Get Module Name*/
            if (extras.containsKey(ModuleName_KEY)) {

                ModuleName = extras.getString(ModuleName_KEY);


            }

        }
        // Must come after ModuleName is read, because it goes into the request as "ModuleName". If
        // the argument is absent, ModuleName stays null, and org.json then leaves the key out of
        // the request.
        callNotificationsAPI();
        HomePageApiCall();

        // The action string must match the sender's exactly. Each broadcast updates the count text
        // and fetches the list again.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("space_app_notification_count_broadcast"));

        return view;
    }
    private String notify = "notify";


    /**
     * method for get notification count
     */
    public void HomePageApiCall() {


        if (Work_Permit_SearchFragment.checkConnection(getActivity())) {


            // The count is requested for Constants.USER_ID. The result comes back through the
            // Notification_page_sync callbacks on this fragment.
            String Encrypted_UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            Notification_Page_Data notification_page_data = new Notification_Page_Data();
            notification_page_data.getNotificationCount(getActivity(), Encrypted_UserId, this);

        } else {

            toastMsg(INTERNET_CONNECTION);

        }

    }

    /**
     * method for Module wise notification list api
     **/
    public void callNotificationsAPI() {


        spcl_universalFunctions.showSpaceLoader(getContext());


        try {

            JSONObject GET_NOTIFICATION_OBJECT = new JSONObject();
            GET_NOTIFICATION_OBJECT.put("UserId", Constants.USER_ID);
            GET_NOTIFICATION_OBJECT.put("ModuleName", ModuleName);

            System.out.println("GET_NOTIFICATION_OBJECT : " + GET_NOTIFICATION_OBJECT);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {


                Notification_Page_Data notification_page_data = new Notification_Page_Data();
                notification_page_data.get_notification_module_data(getActivity(), GET_NOTIFICATION_OBJECT, this);

            } else {

                toastMsg(INTERNET_CONNECTION);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // The host is cast to AppCompatActivity. Any other Activity type throws ClassCastException
        // here.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    private void initi(View view) {
        this.view.setBackgroundColor(Color.WHITE);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        notification_list_modelArrayList = new ArrayList<>();

        rec_noti = (RecyclerView) view.findViewById(R.id.rec_noti);
        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);
        notificationList_API_Call();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the presence of the "Count" extra matters; its value is not read. A shown count
            // of "0" or "--" becomes "--", and any other count is set back unchanged.
            String first_count = txt_noti_count.getText().toString().trim();

            if (intent.hasExtra("Count")) {


                if (first_count.equals("0") || first_count.equals("--")) {

                    txt_noti_count.setText("--");

                } else {

                    String set_count = first_count;
                    txt_noti_count.setText(set_count + "");


                }

            }



            // The list is fetched again on every broadcast, whether or not "Count" was present.
            if (isNetworkAvailable(getActivity())) {

                // A stored user id counts as present only when it is non-empty and not the literal
                // text "null".
                if (sharedPreferences.getString(USERID, "") != null &&
                        !sharedPreferences.getString(USERID, "").isEmpty()
                        && !sharedPreferences.getString(USERID, "").equals("null")) {

                    getActivity().getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();



                    SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getActivity());
                    String Employee_id = sharedPreferences.getString(USERID, "");
                    String Department_id = sharedPreferences.getString("DEPTID", "");


                    JSONObject GetNotifyobject = new JSONObject();
                    try {
                        GetNotifyobject.put("UserId", Employee_id);
                        GetNotifyobject.put("DepartmentId", Department_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String encrypted_EMPLYOYEE_ID = universalFunctions.getEncryptedID(Employee_id);

                    NotificationList getNotificationList = new NotificationList();

                    // The guard checks Constants.USER_ID, but the request itself carries the id
                    // stored in shared preferences. No request is made while Constants.USER_ID is
                    // "0".
                    if (!Constants.USER_ID.equals("0")) {
                        getNotificationList.ListNotification(getActivity(), encrypted_EMPLYOYEE_ID, GetNotifyobject, Notification_Group_Fragment.this);
                    }


                } else {

                    // Without a stored user id, the receiver goes straight to login with no toast,
                    // unlike notificationList_API_Call.
                    Intent intentlogin = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                    startActivity(intentlogin);

                }
            } else {

                // The broadcast can arrive after the fragment has lost its activity, so the toast
                // is skipped in that case.
                if (getActivity() != null)
                    toastMsg(INTERNET_CONNECTION);
            }
        }
    };

    private void notificationList_API_Call() {




        if (isNetworkAvailable(getActivity())) {

            if (sharedPreferences.getString(USERID, "") != null &&
                    !sharedPreferences.getString(USERID, "").isEmpty()
                    && !sharedPreferences.getString(USERID, "").equals("null")) {

                getActivity().getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();



                SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getActivity());
                String Employee_id = sharedPreferences.getString(USERID, "");
                String Department_id = sharedPreferences.getString("DEPTID", "");

                System.out.println("#@ Notification_Fragment : User Id : " + Employee_id + " dept_id : " + Department_id);

                JSONObject GetNotifyobject = new JSONObject();
                try {
                    GetNotifyobject.put("UserId", Employee_id)
                            .put("DepartmentId", Department_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String encrypted_EMPLYOYEE_ID = universalFunctions.getEncryptedID(Employee_id);

                NotificationList getNotificationList = new NotificationList();

                if (!Constants.USER_ID.equals("0")) {
                    getNotificationList.ListNotification(getActivity(), encrypted_EMPLYOYEE_ID, GetNotifyobject, Notification_Group_Fragment.this);
                }

            } else {
                // A missing stored user id shows the connection message and then opens the login
                // screen.
                toastMsg(INTERNET_CONNECTION);

                Intent intent = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                startActivity(intent);
            }
        } else {
            toastMsg(INTERNET_CONNECTION);
        }
    }

    @Override
    public void getListNotification(ArrayList<Notification_List_Model> notification_list_model_array_list, String message) {
        if (notification_list_model_array_list != null) {

            // The same list object is cleared and refilled in place, so anything holding a
            // reference to it sees the new rows.
            notification_list_modelArrayList.clear();
            adapter.notifyDataSetChanged();

            notification_list_modelArrayList.addAll(notification_list_model_array_list);
            adapter.notifyDataSetChanged();
            try {

                // Once a list arrives, every status-bar notification this app has posted is
                // cleared. Any failure is ignored, for example when the fragment has no activity.
                NotificationManager notificationManager1 = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager1.cancelAll();

            } catch (Exception e) {

            }

        } else {
            // A null list from the server only shows a toast; rows already shown stay as they are.
            toastMsg("Notification Not Available.");
        }


    }

    @Override
    public void getTokenerror(String token) {

        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Logout happens only when the token is judged invalid; otherwise the error is dropped.
        if (universalFunctions.checkForTokenInvalid(token)) {
            universalFunctions.logout(getActivity());
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imageView_SPCL_SPACE_LOGO) {
            Intent intent = new Intent(getActivity(), AppBaseActivity.class);
            // With CLEAR_TOP, if AppBaseActivity is already in the task, the activities above it
            // are closed. The EXIT extra tells it how it was reached.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }

    }

    /**
     * The context argument is not used; the fragment's own activity is queried. Any exception,
     * including a missing activity, reports no network.
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClickNotification(int position) {


        // Action and items are kept in fields so that NotificationRedirectionInterface can repeat
        // the same routing later for this row.
        Action = "";


        items = position;

        // position must be a valid index into notification_list_modelArrayList, or get throws.
        Action = notification_list_modelArrayList.get(position).getAction();


        // These encrypted values are not kept; only DEPARTMENT_NAME is used, and only for logging.
        spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.get(position).getAction());
        spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.get(position).getModuleId());
        String DEPARTMENT_NAME = spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.get(position).getDepartmentName());
        spcl_universalFunctions.getEncryptedID(notification_list_modelArrayList.get(position).getUserId());

        for (Notification_List_Model notification_list_model :
                notification_list_modelArrayList) {

            System.out.println("Action1524 :- " + notification_list_model.getAction());

        }


        System.out.println("Action Values :-> " + Action);
        System.out.println("#######DEPARTMENT_NAME: " + DEPARTMENT_NAME);

        // Action names are compared ignoring case. Only DocumentShare, DocumentRequestAccept and
        // DocumentRequest lead anywhere; any other or empty action does nothing.
        if (!TextUtils.isEmpty(Action)) {

            if (Action.equalsIgnoreCase("Observation")) {

            }

            if (Action.equalsIgnoreCase("Inspection")) {

            }
            if (Action.equalsIgnoreCase("ActionPoint")) {

            }

            if (Action.equalsIgnoreCase("DocumentShare")) {

                getDocumentDetails(items);

            }

            if (Action.equalsIgnoreCase("DocumentRequest")) {

                getPending(items);
            }
            if (Action.equalsIgnoreCase("DocumentRequestAccept")) {

                getDocumentDetails(items);
            }
            if (Action.equalsIgnoreCase("DocumentRequestReject")) {

            }

        }


    }


    /**
     * Redirect to Notification Module.
     */
    Interface_NotificationRedirection NotificationRedirectionInterface = new Interface_NotificationRedirection() {
        @Override
        public void onNotificationRedirection(boolean isNotification) {

            // Routing reuses Action and items from the last click, so it assumes a row was clicked
            // before. When isNotification is false, nothing happens.
            if (isNotification) {

                if (!TextUtils.isEmpty(Action)) {

                    if (Action.equalsIgnoreCase("Observation")) {

                    }

                    if (Action.equalsIgnoreCase("Inspection")) {

                    }
                    if (Action.equalsIgnoreCase("ActionPoint")) {

                    }

                    if (Action.equalsIgnoreCase("DocumentShare")) {

                        getDocumentDetails(items);

                    }

                    if (Action.equalsIgnoreCase("DocumentRequest")) {

                        getPending(items);
                    }
                    if (Action.equalsIgnoreCase("DocumentRequestAccept")) {

                        getDocumentDetails(items);
                    }
                    if (Action.equalsIgnoreCase("DocumentRequestReject")) {

                    }

                } else {

                    // An empty Action shows the connection message here, while the click path
                    // stays silent.
                    toastMsg(INTERNET_CONNECTION);
                }

            }

        }
    };

    private void getPending(int position) {

        // getInspectionId carries the document id for document requests. An empty id does nothing,
        // with no message.
        String DocumentId = notification_list_modelArrayList.get(position).getInspectionId();
        System.out.println("Module id -> " + notification_list_modelArrayList.get(position).getModuleId() + "  Document id -> " + DocumentId);

        if (!TextUtils.isEmpty(DocumentId)) {

            Bundle bundle = new Bundle();
            // The document id is stored under a key of a single space.
            // Edit_PendingUserRequest_Fragment must read the same key to find it.
            bundle.putString(" ", DocumentId);
            Edit_PendingUserRequest_Fragment Shared_With_Fragment = new Edit_PendingUserRequest_Fragment();
            Shared_With_Fragment.setArguments(bundle);
            // Added on top of body_container rather than replacing it, and put on the back stack
            // as "Shared With", so Back returns to this list.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.body_container, Shared_With_Fragment).addToBackStack("Shared With").commit();
        }

    }

    private void getDocumentDetails(int position) {

        String ModuleId = notification_list_modelArrayList.get(position).getModuleId();

        System.out.println("Module id -> " + ModuleId + "  Document id -> " + notification_list_modelArrayList.get(position).getInspectionId());


        if (!TextUtils.isEmpty(ModuleId)) {
            String EncryptedModuleID = spcl_universalFunctions.getEncryptedID(ModuleId);

            // The request path is the encrypted user id, a slash, then the encrypted module id.
            // For example, "U" and "M" give "U/M".
            String userAndModule = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + EncryptedModuleID;

            if (Connectivity.isConnected(getActivity()))
                new Get_Document_Details().getAllDeatils(getActivity(), userAndModule, this);
            else toastMsg(INTERNET_CONNECTION);

        } else {

            // An empty module id also shows the connection message.
            toastMsg(INTERNET_CONNECTION);
        }


    }

    private void getActionIssue(int position, String dp_name) {


        // The shared flag and the application-wide reference list are reset before the fetch, so
        // the results start from an empty list.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(position, dp_name);
    }

    private void onCallApi(int position, String dp_name) {
        // An empty dp_name means the notification cannot be opened, and the user is told so.
        if (!TextUtils.isEmpty(dp_name)) {
            String DP_name = spcl_universalFunctions.getEncryptedID(dp_name);
            String Encrypted_USER_ID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), DP_name, Encrypted_USER_ID, this);
            } else toastMsg(INTERNET_CONNECTION);
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    private void getObservation(int position, String dp_name, String
            observation_id, String inspection_id, String dpMaster_name) {
        try {

            // The ids are kept in fields before the request so the inspection callbacks can use
            // them after the reply.
            DPName = dpMaster_name;
            ObsId = observation_id;
            InsId = inspection_id;
            System.out.println("DP name :" + DPName);
            if (!TextUtils.isEmpty(DPName)) {


                // Set for any non-empty name, even one that is neither Quality nor HSE. Other
                // names send no request.
                Constants.isDpTypeName = DPName;
                /** Request JSON Object for Quality***/
                if (DPName.equalsIgnoreCase("Quality")) {

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("InspectionId", InsId);
                    jsonObject.put("UserId", Constants.USER_ID);
                    jsonObject.put("RoleId", Constants.ROLE_ID);
                    jsonObject.put("DepartmentName", "Quality");

                    if (Connectivity.isConnected(getActivity())) {
                        // The loader is shown only when a request is actually sent.
                        spcl_universalFunctions.showSpaceLoader(getContext());

                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                    } else
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                /** Request JSON Object for Safety***/
                if (DPName.equalsIgnoreCase("HSE")) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("InspectionId", InsId);
                    jsonObject.put("UserId", Constants.USER_ID);
                    jsonObject.put("RoleId", Constants.ROLE_ID);
                    jsonObject.put("DepartmentName", "HSE");


                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                    } else toastMsg(INTERNET_CONNECTION);
                }
            } else {
                toastMsg("This notification is not redirect because of this is existing notification.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
