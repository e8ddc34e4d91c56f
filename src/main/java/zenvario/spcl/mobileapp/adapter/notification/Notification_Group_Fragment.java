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
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import org.json.JSONArray;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import android.database.sqlite.SQLiteDatabase;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import org.greenrobot.eventbus.Subscribe;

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

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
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

                spcl_universalFunctions.hideSpaceLoader(getContext());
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
            if (adapter != null) adapter.notifyDataSetChanged();

            notification_list_modelArrayList.addAll(notification_list_model_array_list);
            if (adapter != null) adapter.notifyDataSetChanged();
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

    /**
     * PassinspectionMembersArrayList is refilled alongside this list with the same objects.
     */
    /**
     * DPName selects quality or HSE handling and ObsId selects the observation inside the parsed
     * inspection; both are read without null checks.
     */

    private void GetCLosureData() {
        try {
            JSONObject jOBJ = new JSONObject();
            jOBJ.put("observationId", ObsId);
            JSONObject SessionData = new JSONObject();
            SessionData.put("UserId", Constants.USER_ID);
            // DPName and ObsId must be set before this runs. A department other than HSE or
            // Quality sends SessionData with only UserId.
            if (DPName.equalsIgnoreCase("HSE")) {
                SessionData.put("DepartmentName", "HSE");
            } else if (DPName.equalsIgnoreCase("Quality")) {
                SessionData.put("DepartmentName", "QUALITY");
            }
            jOBJ.put("SessionData", SessionData);

            System.out.println("#@ get closure request object main: " + jOBJ);
            // With no connection nothing is sent and only a toast is shown; a JSONException while
            // building the body is printed and no request is made.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), jOBJ, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //////////////This is for View Inspection///////////////////////////
    @Override
    public void onViewedInspection(boolean fetchDetails, String responseViewInspection) {
        // The loader is hidden first, so it closes on every callback, including an empty or
        // unparseable response.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Only "Quality" (any case) picks the quality parser; every other department name,
        // including unexpected ones, falls through to the HSE branch.
        if (DPName.equalsIgnoreCase("Quality")) {
            // Only a non-empty body that is not the literal text "null" is parsed; anything else
            // just leaves the loader hidden with no toast and no closure request.
            if (responseViewInspection != null && !responseViewInspection.isEmpty() && !responseViewInspection.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseViewInspection);
                    // The closure request goes out before "Data" is read, so it is sent for any
                    // body that parses as JSON, even one whose "Data" is missing and then fails
                    // below.
                    GetCLosureData();

                    JSONObject dataJSONObject = jsonObject.getJSONObject("Data");
                    parseData(dataJSONObject.toString());
                    toastMsg(jsonObject.getString("Message"));

                    if (fetchDetails) {
                        callToGetObservationDetails();
                    } else {
                        // The token check runs only when no details fetch follows; when
                        // fetchDetails is true the message is shown but never tested for an
                        // invalid token.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            if (responseViewInspection != null && !responseViewInspection.isEmpty() && !responseViewInspection.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseViewInspection);
                    GetCLosureData();
                    JSONObject dataJSONObject = jsonObject.getJSONObject("Data");
                    parseHSEData(dataJSONObject.toString());
                    toastMsg(jsonObject.getString("Message"));
                    if (fetchDetails) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the shared quality inspection model from the "Data" object. Any missing required key
     * throws a JSONException that is printed, and fields already set before it stay set.
     */
    private void parseData(String dataString) {
        try {
            // The model comes from the application object, so these values outlive this fragment
            // and overwrite what an earlier screen stored.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonObject = new JSONObject(dataString);
            // These flags and the ids below are also written to static Constants fields; the HSE
            // parser writes the same fields, so the last parse wins.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject InspectionDetailJSONObject = jsonObject.getJSONObject("InspectionDetails");
            // The model is marked as not coming from the notification page, even though it is
            // filled here.
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(InspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = InspectionDetailJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(InspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(InspectionDetailJSONObject.getString("InspectionName"));
            // Inspection type id and frequency id are both taken from InspectionFrequencyId, so
            // they always hold the same value.
            updateQualityInspectionModel.setInspectionTypeId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = InspectionDetailJSONObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(InspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(InspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(InspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(InspectionDetailJSONObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = InspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(InspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(InspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(InspectionDetailJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(InspectionDetailJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(InspectionDetailJSONObject.getString("ProjectId"));
            System.out.println("the project id is :" + InspectionDetailJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(InspectionDetailJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(InspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(InspectionDetailJSONObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = InspectionDetailJSONObject.getString("CapturedByName");

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(InspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(InspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(InspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(InspectionDetailJSONObject.getString("Comments"));
            // Keeps the inspection comments in a field as well as in the model.
            member_comments = InspectionDetailJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(InspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(InspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // The member lists are cleared only when the key is present and not null; otherwise
            // the members from the previous parse stay and are handed to the model again.
            if (!InspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = InspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMembersJSONArray.length(); ++i) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(i).getString("Designation"));
                    // isCompleteObsStatus was assigned from InspectionStatusName above, so that
                    // assignment must stay before this loop; a "Closed" inspection (any case)
                    // hides the cancel option on every member.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    // Both lists receive the same ActionByDetail instance, so a change made
                    // through one list shows in the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            inspectionObservationsArrayList.clear();
            // A null or absent observation list adds nothing, and the model still receives the
            // current list.
            if (!InspectionDetailJSONObject.isNull("ObservationIdList")) {
                JSONArray observationIdListJSONArray = InspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observationIdListJSONArray.length());
                for (int i = 0; i < observationIdListJSONArray.length(); ++i) {
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(observationIdListJSONArray.getJSONObject(i).getString("ObservationId"));
                    model.setObservationTypeName(observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    model.setObservationNumber(observationIdListJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    model.setIsObservationLogAvailable(observationIdListJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // Best-practice observations store their text as a best-practice description
                    // and all other types as a plain description, so readers must check the field
                    // that matches the type.
                    if (observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        model.setBestPracticeDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        model.setDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
            // When the previous inspection is absent or null, only the availability flag is set to
            // false and the older previous-inspection fields are left as they were.
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject PreviousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(PreviousInspectionJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(PreviousInspectionJSONObject.getString("InspectionFrequencyName"));
                // Previous type id is also taken from InspectionFrequencyId, matching how the
                // current inspection is filled.
                updateQualityInspectionModel.setPreviousInspectionTypeId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(PreviousInspectionJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(PreviousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(PreviousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(PreviousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspectionJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspectionJSONObject.getString("CapturedByName"));
                if (!PreviousInspectionJSONObject.isNull("ObservationIdList")) {
                    JSONArray PreviousInspectionObservationIdListJSONArray = PreviousInspectionJSONObject.getJSONArray("ObservationIdList");
                    // The open count is the number of entries in the previous inspection's
                    // observation list, as text: three entries give "3". It is left unchanged when
                    // that list is null.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(PreviousInspectionObservationIdListJSONArray.length() + "");
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            globalposition = inspectionObservationsArrayList.size();
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // The first observation whose id matches ObsId (ignoring case) sets the flag; if
                // none matches, Constants.isLogAvailable keeps whatever value it had before.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    globalposition = i;
                    // parseBoolean yields true only for "true" in any case; "1", "yes" or a
                    // missing value all give false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same parsing as parseData but written into the shared HSE model and the HSE observation
     * list; the member lists and static Constants fields are shared with the quality path.
     */
    private void parseHSEData(String dataString) {
        try {
            // The HSE model comes from the application object, so values set here are visible to
            // later HSE screens.
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject = new JSONObject(dataString);
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");

            JSONObject InspectionDetailJSONObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(InspectionDetailJSONObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = InspectionDetailJSONObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(InspectionDetailJSONObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = InspectionDetailJSONObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(InspectionDetailJSONObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(InspectionDetailJSONObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(InspectionDetailJSONObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(InspectionDetailJSONObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(InspectionDetailJSONObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(InspectionDetailJSONObject.getString("InspectionStatusName"));
            // Must be assigned before the member loop below, which reads it to decide whether
            // members can be cancelled.
            Constants.isCompleteObsStatus = InspectionDetailJSONObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(InspectionDetailJSONObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(InspectionDetailJSONObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(InspectionDetailJSONObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(InspectionDetailJSONObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(InspectionDetailJSONObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(InspectionDetailJSONObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(InspectionDetailJSONObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(InspectionDetailJSONObject.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = InspectionDetailJSONObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(InspectionDetailJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(InspectionDetailJSONObject.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(InspectionDetailJSONObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(InspectionDetailJSONObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(InspectionDetailJSONObject.getString("Comments"));
            member_comments = InspectionDetailJSONObject.getString("Comments");

            updateQualityHSEModel.setInspectionImagesCount(InspectionDetailJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(InspectionDetailJSONObject.getString("CurrentInspectionDocCount"));

            // When InspectionMembers is absent or null, the previous members are kept and passed
            // to the HSE model.
            if (!InspectionDetailJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMembersJSONArray = InspectionDetailJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMembersJSONArray.length(); ++i) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(i).getString("Designation"));
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    } else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            inspectionObservationsArrayListHSE.clear();
            if (!InspectionDetailJSONObject.isNull("ObservationIdList")) {
                JSONArray observationIdListJSONArray = InspectionDetailJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observationIdListJSONArray.length());
                for (int i = 0; i < observationIdListJSONArray.length(); ++i) {
                    Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                    model.setObservationID(observationIdListJSONArray.getJSONObject(i).getString("ObservationId"));
                    model.setObservationTypeName(observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    model.setObservationNumber(observationIdListJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    model.setIsObservationLogAvailable(observationIdListJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // HSE observations are matched against the quality best-practice type name to
                    // decide which description field receives the text.
                    if (observationIdListJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        model.setBestPracticeDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        model.setDescription(observationIdListJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayListHSE.add(model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject PreviousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(PreviousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(PreviousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(PreviousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(PreviousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(PreviousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(PreviousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(PreviousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspectionJSONObject.getString("CapturedByName"));
                if (!PreviousInspectionJSONObject.isNull("ObservationIdList")) {
                    JSONArray PreviousInspectionObservationIdListJSONArray = PreviousInspectionJSONObject.getJSONArray("ObservationIdList");
                    // The open count is the length of the previous observation list as text, for
                    // example "0" for an empty array.
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(PreviousInspectionObservationIdListJSONArray.length() + "");
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Looks up ObsId in the HSE list only; with no match the static log flag keeps its
            // earlier value.
            globalposition = inspectionObservationsArrayListHSE.size();
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    globalposition = i;
                    // Only "true" in any case gives true; every other value gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Held as a field and reused across calls rather than rebuilt per response.
     */
    /**
     * Department name and inspection and observation ids sent by callToGetObservationDetails; they
     * need to be set before that call.
     */


    /**
     * Builds the request from the current user, role and the stored department, inspection and
     * observation ids; with org.json, a null id removes that key instead of sending it.
     */
    public void callToGetObservationDetails(){
        JSONObject obj = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            obj.put("UserId",Constants.USER_ID);
            obj.put("RoleId",Constants.ROLE_ID);
            obj.put("DepartmentName",DPName);
            obj.put("InspectionId",InsId);
            obj.put("ObservationId",ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, no loader is shown and no request is sent, only a toast.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The fragment is passed twice because it serves as both callbacks the async call
            // expects.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), obj, Notification_Group_Fragment.this,Notification_Group_Fragment.this);
        }
        else {
            toastMsg("Please Check Internet Connection.");
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Parses an issue-details response into one Saerch_Issue_Deatils_Point and opens
     * View_Issue_Activity with it; any missing required key aborts the launch.
     */
    @Override
    public void getDeatils(boolean isSuccessful, String message) {
        try {
            // Cleared on every callback so references from an earlier issue are not mixed into
            // this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null){
                ActionPointReferenceDetails.clear();
            }


            // A failed transport call parses nothing and only hides the loader.
            if (isSuccessful) {
                JSONObject jsonObject = new JSONObject(message);
                boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
                String strMessage = jsonObject.getString("Message");
                System.out.println("The data is "+message);

                // A response body with IsSuccessful false leads to a logout only when the message
                // is the token-invalid one; any other failure closes the loader silently.
                if (isSuccess) {

                    Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints = new Saerch_Issue_Deatils_Point();

                    JSONObject jsonData = jsonObject.getJSONObject("Data");
                    // addActionPointDto, its ActionPointAccess and SelectedPointByDetailsDto must
                    // all be JSON objects here, or parsing stops.
                    JSONObject jsonActionPointData = jsonData.getJSONObject("addActionPointDto");
                    JSONObject jsonActionPointAccess = jsonActionPointData.getJSONObject("ActionPointAccess");
                    JSONObject jsonSelectedPoint = jsonData.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject jsonActionRefrance = jsonData.optJSONObject("actionReferencePointDto");

                    saerchIssueDeatilsPoints.setCyrrent_Date(jsonData.getString("CurrentDate"));
                    saerchIssueDeatilsPoints.setActionPointId(jsonActionPointData.getString("ActionPointId"));
                    saerchIssueDeatilsPoints.setActionPointIds(jsonActionPointData.getString("ActionPointIds"));
                    saerchIssueDeatilsPoints.setPointNumber(jsonActionPointData.getString("PointNumber"));
                    saerchIssueDeatilsPoints.setActionMeetingId(jsonActionPointData.getString("ActionMeetingId"));
                    saerchIssueDeatilsPoints.setPointDiscussed(jsonActionPointData.getString("PointDiscussed"));
                    saerchIssueDeatilsPoints.setActionNeeded(jsonActionPointData.getBoolean("IsActionNeeded"));
                    saerchIssueDeatilsPoints.setActionSuggested(jsonActionPointData.getString("ActionSuggested"));
                    saerchIssueDeatilsPoints.setCompleteByDate(jsonActionPointData.getString("CompleteByDate"));
                    saerchIssueDeatilsPoints.setPriorityId(jsonActionPointData.getString("PriorityId"));
                    saerchIssueDeatilsPoints.setCreatedDate(jsonActionPointData.getString("CreatedDate"));
                    saerchIssueDeatilsPoints.setPointStatusId(jsonActionPointData.getString("PointStatusId"));
                    saerchIssueDeatilsPoints.setPointStatus(jsonActionPointData.getString("PointStatus"));
                    saerchIssueDeatilsPoints.setActionRaisedByIsSPCPL(jsonActionPointData.getBoolean("ActionRaisedByIsSPCPL"));
                    saerchIssueDeatilsPoints.setActionRaisedBy(jsonActionPointData.getString("ActionRaisedBy"));
                    saerchIssueDeatilsPoints.setActionRaisedByName(jsonActionPointData.getString("ActionRaisedByName"));
                    saerchIssueDeatilsPoints.setRaisedByUserTitle(jsonActionPointData.getString("RaisedByUserTitle"));
                    saerchIssueDeatilsPoints.setActionRaisedByEmail(jsonActionPointData.getString("ActionRaisedByEmail"));
                    saerchIssueDeatilsPoints.setEditable(jsonActionPointData.getBoolean("IsEditable"));
                    saerchIssueDeatilsPoints.setCurrentActionBy(jsonActionPointData.getString("CurrentActionBy"));
                    saerchIssueDeatilsPoints.setCurrentActionByEmailId(jsonActionPointData.getString("CurrentActionByEmailId"));
                    saerchIssueDeatilsPoints.setCurrentActionByName(jsonActionPointData.getString("CurrentActionByName"));
                    saerchIssueDeatilsPoints.setPriorityName(jsonActionPointData.getString("PriorityName"));

                    saerchIssueDeatilsPoints.setLevelId(jsonSelectedPoint.getString("LevelId"));
                    saerchIssueDeatilsPoints.setLevelName(jsonSelectedPoint.getString("LevelName"));

                    // These three access flags come from ActionPointAccess, not from the action
                    // point itself.
                    saerchIssueDeatilsPoints.setDoActionPointResolved(jsonActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerchIssueDeatilsPoints.setDoActionPointForward(jsonActionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerchIssueDeatilsPoints.setDoActionPointWronglyAssigned(jsonActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                    saerchIssueDeatilsPoints.setResolutionDate(jsonActionPointData.getString("ResolutionDate"));
                    saerchIssueDeatilsPoints.setResolutionNotes(jsonActionPointData.getString("ResolutionNotes"));
                    saerchIssueDeatilsPoints.setResolutionTime(jsonActionPointData.getString("ResolutionTime"));
                    saerchIssueDeatilsPoints.setMeetingTypeName(jsonActionPointData.getString("MeetingType"));
                    saerchIssueDeatilsPoints.setMeetingSubTypeName(jsonActionPointData.getString("MeetingSubType"));
                    // All four arrays are required; a missing key throws and aborts the whole
                    // parse before any screen opens.
                    JSONArray jsonArray1 = jsonSelectedPoint.getJSONArray("Vertical");
                    JSONArray jsonArray2 = jsonSelectedPoint.getJSONArray("Region");
                    JSONArray jsonArray3 = jsonSelectedPoint.getJSONArray("Project");
                    JSONArray jsonArray4 = jsonSelectedPoint.getJSONArray("Function");

                    ArrayList<Details_Dropdown> list_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Function = new ArrayList<>();


                    // Each entry becomes one Key/Value dropdown item, keeping server order; the
                    // same mapping is repeated for Region, Project and Function.
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jo1 = jsonArray1.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Vertical.add(obj);
                    }

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jo1 = jsonArray2.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Region.add(obj);
                    }

                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject jo1 = jsonArray3.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Project.add(obj);
                    }

                    for (int i = 0; i < jsonArray4.length(); i++) {
                        JSONObject jo1 = jsonArray4.getJSONObject(i);
                        Details_Dropdown obj = new Details_Dropdown();
                        obj.setKey((jo1.getString("Key")));
                        obj.setValue((jo1.getString("Value")));
                        list_Function.add(obj);
                    }

                    saerchIssueDeatilsPoints.setList_Show_Function(list_Function);
                    saerchIssueDeatilsPoints.setList_Show_Project(list_Project);
                    saerchIssueDeatilsPoints.setList_Show_Region(list_Region);
                    saerchIssueDeatilsPoints.setList_Show_Vertical(list_Vertical);


                    // The image and document lists are set only when the array exists and has at
                    // least one entry; otherwise the model's attachment setters are never called.
                    if (!jsonData.isNull("actionPointAttachmentDtoList")) {
                        if (jsonData.has("actionPointAttachmentDtoList")) {
                            if (jsonData.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> document = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image = new ArrayList<>();

                                for (int i = 0; i < jsonData.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                    JSONObject obj = jsonData.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                    // The comparison ignores case, so ".jpg", ".jpeg" and ".png"
                                    // in any case count as images; every other extension,
                                    // including an empty one, is treated as a document.
                                    if (obj.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            obj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                        SD_Best_Practices_Image_Attachments_Model obj_image = new SD_Best_Practices_Image_Attachments_Model();
                                        obj_image.setFileName(obj.getString("AttachmentFileName"));
                                        obj_image.setFileUrl(obj.getString("FilePath"));
                                        // The server can send the literal text "null" as a
                                        // description; it is treated like an empty one and stored
                                        // as "".
                                        if (!TextUtils.isEmpty(obj.getString("AttachmentDescription")) && !obj.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                            obj_image.setImageDescription(obj.getString("AttachmentDescription"));
                                        }else {
                                            obj_image.setImageDescription("");
                                        }
                                        // The attachment content is stored as the base64 string
                                        // sent by the server, alongside its URL.
                                        obj_image.setImageBase64(obj.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+obj.getString("MobilAttachmentString"));

                                        image.add(obj_image);




                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model obj_document = new SD_Best_Practices_Document_Attachments_Model();
                                        obj_document.setFileName(obj.getString("AttachmentFileName"));
                                        obj_document.setFileUrl(obj.getString("FilePath"));
                                        if (!TextUtils.isEmpty(obj.getString("AttachmentDescription")) && !obj.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                            obj_document.setDescription(obj.getString("AttachmentDescription"));
                                        }else {
                                            obj_document.setDescription("");
                                        }
                                        obj_document.setFileBase64(obj.getString("MobilAttachmentString"));

                                        System.out.println("Document Base 64 :- "+obj.getString("MobilAttachmentString"));


                                        document.add(obj_document);
                                    }



                                }
                                System.out.println("Set Image Array List Size :- "+image.size());
                                System.out.println("Set Document Array List Size :- "+document.size());

                                saerchIssueDeatilsPoints.setSd_best_practices_document(document);
                                saerchIssueDeatilsPoints.setSd_best_practices_image(image);


                            }
                        }
                    }

                    if (!jsonData.isNull("actionReferencePointDto")) {
                        // The reference list is attached only when the array key is present and
                        // non-null; an empty array still attaches the already cleared, empty list.
                        if (!jsonActionRefrance.isNull("ActionPointReferenceDetails") && jsonActionRefrance.has("ActionPointReferenceDetails")) {


                            if (jsonActionRefrance.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray jArray = jsonActionRefrance.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json = jArray.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model obj = new Action_Point_Refrance_Details_Model();
                                    obj.setPointReferenceId(json.getInt("PointReferenceId"));
                                    obj.setMeetingType(json.getString("MeetingType"));
                                    obj.setFromActionPointId(json.getInt("FromActionPointId"));
                                    obj.setToActionPointId(json.getInt("ToActionPointId"));
                                    obj.setDeleted(json.getBoolean("IsDeleted"));
                                    obj.setDeletedBy(json.getString("DeletedBy"));
                                    obj.setDeletedByName(json.getString("DeletedByName"));
                                    obj.setDeletedDate(json.getString("DeletedDate"));
                                    obj.setActive(json.getBoolean("IsActive"));
                                    obj.setCreatedBy(json.getInt("CreatedBy"));
                                    obj.setCreatedDate(json.getString("CreatedDate"));
                                    obj.setModifiedBy(json.getInt("ModifiedBy"));
                                    obj.setModifiedDate(json.getString("ModifiedDate"));
                                    obj.setRemark(json.getString("Remark"));
                                    obj.setIssueNumber(json.getString("IssueNumber"));
                                    obj.setIssueDescription(json.getString("IssueDescription"));
                                    obj.setIssueCreatedDateTime(json.getString("IssueCreatedDateTime"));
                                    obj.setRaisedBy(json.getString("RaisedBy"));
                                    obj.setActionBy(json.getString("ActionBy"));
                                    obj.setPriority(json.getString("Priority"));
                                    obj.setStatus(json.getString("Status"));
                                    obj.setIssueId(json.getInt("IssueId"));
                                    obj.setIssueCompleteByDate(json.getString("IssueCompleteByDate"));


                                    ActionPointReferenceDetails.add(obj);
                                }
                            }
                            System.out.println("Size of action refrence Details "+ActionPointReferenceDetails.size());

                            // The model keeps a reference to the fragment's own list, not a copy,
                            // so the clear at the start of the next getDeatils call also empties
                            // the list held by the previously opened issue.
                            saerchIssueDeatilsPoints.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }
                        // This change-request object is read only when actionReferencePointDto is
                        // non-null, but once inside it is required; if it is missing, the
                        // exception skips the screen launch and only the loader is hidden.
                        JSONObject jsonObject1 = jsonData.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                        saerchIssueDeatilsPoints.setCompleteByDateChangeRequestId(jsonObject1.getInt("CompleteByDateChangeRequestId"));
                        // The issue id comes from the change-request model's ActionPointId, not
                        // from addActionPointDto.
                        saerchIssueDeatilsPoints.setIssueId(jsonObject1.getInt("ActionPointId"));
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("CompleteByDateProposedDetails");
                        saerchIssueDeatilsPoints.setPreviousCompleteByDate(jsonObject2.getString("PreviousCompleteByDate"));
                        if (!jsonObject1.isNull("ProposeOrReviseAccess")) {
                            saerchIssueDeatilsPoints.setProposeOrReviseAccess(jsonObject1.getString("ProposeOrReviseAccess"));
                        } else {
                            // "non" marks absent propose/revise access when the server sends JSON
                            // null.
                            saerchIssueDeatilsPoints.setProposeOrReviseAccess("non");
                        }
                        saerchIssueDeatilsPoints.setSpaceAdmin(jsonObject1.getBoolean("IsSpaceAdmin"));
                    }

                    // The flag is a shared static, so it is reset here before being copied into
                    // the extras; the issue screen therefore always opens with ViewOnly set to
                    // false from this path.
                    CheckBoxAvailability.flag = false;

                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle extras = new Bundle();
                    extras.putBoolean("ViewOnly",CheckBoxAvailability.flag);
                    ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerchIssueDeatilsPoints);
                    intent.putExtras(extras);
                    startActivity(intent);


                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(strMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the catch too, so the loader is hidden even when parsing throws part-way and
        // no screen is opened.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Serves as both the extra key and its value, so the opened screen can tell it was launched
     * from a notification.
     */


    /**
     * Parses a document-details response. Every field is read with a throwing getter, so one
     * missing or mistyped key abandons the whole parse inside the catch below and nothing opens.
     */
    @Override
    public void getResponce(boolean status, String responce) {
        try {
            if (status) {
                // The body is parsed as JSON before anything else, so a non-JSON body skips the
                // toast and the logout check.
                JSONObject jsonObject = new JSONObject(responce);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                // The server message is shown whether or not the call succeeded.
                toastMsg(message);

                if (WasSuccessful) {

                    // The document data, its details and its uploaded files must all be present
                    // when the call succeeds. An absent one throws instead of yielding an empty
                    // document.
                    JSONObject Data = jsonObject.getJSONObject("Data");

                    DMS_Details dms_details = new DMS_Details();
                    dms_details.setDocumentMasterId(Data.getString("DocumentMasterId"));


                    JSONObject documentDetails = Data.getJSONObject("DocumentDetails");

                    JSONObject uploadedFile = Data.getJSONObject("UploadedFile");


                    // An empty array gives an empty file list, not an error.
                    JSONArray SearchData = uploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_UploadFile = new ArrayList<>();

                    for (int i = 0; i < SearchData.length(); i++) {

                        Upload_File uploadFile = new Upload_File();

                        JSONObject uploadFileObject = SearchData.getJSONObject(i);

                        uploadFile.setAttachmentId(uploadFileObject.getString("AttachmentId"));
                        // Key names must match the response exactly, including the lowercase
                        // "comments".
                        uploadFile.setComments(uploadFileObject.getString("comments"));
                        uploadFile.setDocumentId(uploadFileObject.getString("DocumentId"));
                        uploadFile.setDocumentNumber(uploadFileObject.getString("DocumentNumber"));
                        uploadFile.setErrorNotes(uploadFileObject.getString("ErrorNotes"));
                        uploadFile.setFileId(uploadFileObject.getString("FileId"));
                        uploadFile.setFileName(uploadFileObject.getString("FileName"));
                        uploadFile.setFileSize(uploadFileObject.getString("FileSize"));
                        uploadFile.setFileVersion(uploadFileObject.getInt("FileVersion"));
                        uploadFile.setRemarks(uploadFileObject.getString("Remarks"));
                        uploadFile.setUploadedBy(uploadFileObject.getString("UploadedBy"));
                        uploadFile.setUploadedByUserId(uploadFileObject.getString("UploadedByUserId"));
                        uploadFile.setUploadedOn(uploadFileObject.getString("UploadedOn"));
                        uploadFile.setUploadedOnDateString(uploadFileObject.getString("UploadedOnDateString"));


                        list_UploadFile.add(uploadFile);


                    }

                    dms_details.setList_UploadFile(list_UploadFile);


                    dms_details.setAddKeyword(documentDetails.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(documentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(documentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(documentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(documentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(documentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(documentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(documentDetails.getBoolean("Edit"));
                    // The level name comes from "LevelsString", and the id key starts lowercase.
                    dms_details.setLevelId(documentDetails.getString("levelId"));
                    dms_details.setLevelName(documentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(documentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(documentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(documentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(documentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(documentDetails.getBoolean("Upload"));


                    dms_details.setTitle(documentDetails.getString("Title"));
                    dms_details.setUploadedBy(documentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(documentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(documentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(documentDetails.getString("UploadedOnTimeString"));


                    dms_details.setLastUpdatedBy(documentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(documentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(documentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(documentDetails.getString("LastUpdatedOnTimeString"));


                    dms_details.setView(documentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(documentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(documentDetails.getBoolean("NoAccess"));


                    ArrayList<String> master_keyword = new ArrayList<>();

                    JSONArray MasterKeywords = documentDetails.getJSONArray("MasterKeywords");

                    for (int i = 0; i < MasterKeywords.length(); i++) {

                        master_keyword.add(MasterKeywords.getString(i));

                    }

                    dms_details.setMasterKeywords(master_keyword);

                    ArrayList<String> custom_keyword = new ArrayList<>();


                    JSONArray CustomKeywords = documentDetails.getJSONArray("CustomKeywords");


                    for (int i = 0; i < CustomKeywords.length(); i++) {

                        custom_keyword.add(CustomKeywords.getString(i));

                    }

                    dms_details.setCustomKeywords(custom_keyword);


                    // These five arrays are stored as raw JSON, not copied into lists.
                    JSONArray verticalsArray = documentDetails.getJSONArray("Verticals");
                    JSONArray RegionsArray = documentDetails.getJSONArray("Regions");
                    JSONArray ProjectsArray = documentDetails.getJSONArray("Projects");
                    JSONArray FunctionsArray = documentDetails.getJSONArray("Functions");
                    JSONArray PositionArray = documentDetails.getJSONArray("Positions");


                    dms_details.setSelected_Vertical(verticalsArray);
                    dms_details.setSelected_Function(FunctionsArray);
                    dms_details.setSelected_Region(RegionsArray);
                    dms_details.setSelected_Project(ProjectsArray);
                    dms_details.setSelected_Position(PositionArray);


                    // Navigation happens only after every field has parsed.
                    Edit_Document_Information(dms_details);

                } else {
                    // A failed call logs out only when the message says the token is invalid. Any
                    // other failure just shows the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(Notification_Group_Fragment.this.getActivity());
                    }
                }


            } else {
                // The error path also expects a JSON body with "WasSuccessful" and "Message". If
                // either is missing, the toast and the logout check are skipped.
                JSONObject jsonObject = new JSONObject(responce);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);

                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(Notification_Group_Fragment.this.getActivity());
                }
            }

        } catch (Exception e) {
            // Any parse failure ends here, with only a printed stack trace and no message to the
            // user.
            e.printStackTrace();
        }


    }

    /**
     * Opens the document screen for the parsed details. The details travel through the application
     * object rather than the intent, so they must be set before the activity starts.
     */
    private void Edit_Document_Information(DMS_Details dms_Details) {

        Intent intent = new Intent(this.getActivity(), DMS_Main_Buttons.class);
        // Needs the fragment to still be attached, since both the intent and the application come
        // from its activity.
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_application.setDms_details(dms_Details);
        intent.putExtra(notify, notify);

        this.startActivity(intent);
    }

    // API Observation Object Classes for Parsing API Response

    /**
     * InsId is copied into every parsed model as its inspection status id. DPName decides whether
     * a response is handled as quality or HSE.
     */
    /**
     * Index of the observation being viewed. It must point at an existing entry in whichever
     * observation list matches DPName.
     */

    // ArrayList Declaration
    /**
     * HSE counterpart of the list above. The HSE branch only replaces entries in this list and
     * never touches the quality list.
     */

    // Object Classes Declaration

    // Other Classes Declaration
    /**
     * Must be non-null whenever DPName is not "Quality", because the HSE branch reads its status,
     * type and creator from it.
     */
    /**
     * Source of the logged-in USERID that decides between the raised-by and action-by roles.
     */

    // Parses the viewed observation into the quality or HSE inspection model and opens the next screen
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        // The loader is hidden first so that it is dismissed on every path, including an empty
        // response or a JSON parse failure.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Three cases are rejected before parsing: a null reference, an empty body, and the
        // literal text "null". In all three, only the loader is hidden, with no toast and no
        // navigation.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(response);

                // The toast runs before isSuccess is checked, so the server message is shown for
                // both success and failure. A response without a "Message" key throws here and
                // skips all further handling.
                toastMsg(jObject.getString("Message"));

                if (isSuccess) {

                    // DPName must be non-null. "Quality", in any letter case, selects the quality
                    // branch and updateQualityInspectionModel. Every other value, including an
                    // unexpected one, falls through to the HSE branch and updateQualityHSEModel.
                    if (DPName.equalsIgnoreCase("Quality")) {

                        JSONObject dataObject = jObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();

                        // Every model gets InsId as its inspection status id, whatever value the
                        // response carries.
                        inspectionObservationModel.setInspectionStatusId(InsId);
                        // The status name comes from the inspection model, not the response, so
                        // updateQualityInspectionModel must be non-null on this path.
                        inspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        // A missing or JSON-null ObservationDetail skips all header fields,
                        // including created-by and observation id. The model is still stored and
                        // the next screen still opens.
                        if (!dataObject.isNull("ObservationDetail")) {

                            observationDetailObject = new JSONObject();
                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // The value returned here is discarded, but the call still throws
                            // JSONException when ClosureCommitment is absent, JSON null or not an
                            // object. That ends the whole parse in the catch below, so nothing is
                            // stored and no screen opens, even though the ClosureCommitment block
                            // further down checks isNull itself.
                            dataObject.getJSONObject("ClosureCommitment");

                            inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            inspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is static and shared, so each viewed observation
                            // overwrites the previous type name.
                            Constants.isHeader=observationDetailObject.getString("ObservationTypeName");
                            inspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            inspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            inspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            inspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            inspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            inspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            inspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            inspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            inspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            inspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            inspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            inspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            inspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            inspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            inspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }

                        // ObservationType is optional as a block. Once present, every key read
                        // below except CustomerName must exist, or the whole parse stops.
                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");

                            // CustomerName is read only for customer-complaint inspections. Every
                            // other type stores "", so the key only has to exist in responses for
                            // that type.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                inspectionObservationModel.setCustomerName("");
                            }

                            inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                            inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            inspectionObservationModel.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            inspectionObservationModel.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            inspectionObservationModel.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            inspectionObservationModel.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            inspectionObservationModel.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            inspectionObservationModel.setSubActivity(observationTypeObject.getString("SubActivity"));
                            inspectionObservationModel.setActionByID(observationTypeObject.getString("ActionBy"));
                            inspectionObservationModel.setActionByName(observationTypeObject.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            inspectionObservationModel.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            inspectionObservationModel.setTargetDate(observationTypeObject.getString("TargetDate"));
                            inspectionObservationModel.setImpactID(observationTypeObject.getString("ImpactId"));
                            inspectionObservationModel.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));

                            // isNull is true for both a missing key and a JSON null, so either
                            // case skips attachment parsing. The value must be an array, otherwise
                            // getJSONArray throws.
                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {

                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // The extension match ignores case, so ".png", ".PNG",
                                        // ".jpg", ".Jpg" and ".jpeg" all count as images. Anything
                                        // else, such as ".pdf", ".gif", "" or "png" without the
                                        // dot, goes to the document list. A missing FileExtension
                                        // key throws JSONException.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());

                                    // Both lists are assigned only when the array had at least one
                                    // entry. With no attachments the model keeps whatever it held
                                    // from construction, which is why the size logs below check
                                    // for null.
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        // BestPractice is optional. When absent, the best-practice fields and
                        // attachments stay at their initial values.
                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject = new JSONObject();
                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            inspectionObservationModel.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            inspectionObservationModel.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            inspectionObservationModel.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            // getBoolean accepts a JSON boolean or the text "true" or "false". Any
                            // other value throws JSONException.
                            inspectionObservationModel.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));

                            // While approval is pending, all approver fields and the approved-on
                            // date are forced to "". The closure remark read a few lines above is
                            // also cleared again, so a pending best practice always carries an
                            // empty remark.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {

                                inspectionObservationModel.setBestPracticeApprovedById("");
                                inspectionObservationModel.setBestPracticeApprovedByName("");
                                inspectionObservationModel.setBestPracticeApprovedByRole("");
                                inspectionObservationModel.setBestPracticeApprovedOn("");
                                inspectionObservationModel.setBestPracticeClosureRemark("");

                            } else {

                                inspectionObservationModel.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                inspectionObservationModel.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                                // On Android, getString returns the text "null" for a JSON null
                                // value, which is why that string is tested alongside empty. Only
                                // a real date string goes through convertDateIntoStandardFormat.
                                // Otherwise the raw "" or "null" is stored as the approved-on
                                // value.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null && !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {

                                // An empty BestPracticeAttachments array leaves the best practice
                                // attachment lists on the model unassigned.
                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        // Same extension rule as the observation attachments. Only
                                        // .png, .jpg and .jpeg, compared case-insensitively,
                                        // become images, and every other entry becomes a document.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        // SWN data is optional. When it is missing or JSON null, the supervisor
                        // and project manager fields stay unset, but when present all five keys
                        // are required.
                        if (!dataObject.isNull("SWN")) {

                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");

                            inspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            inspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            inspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            inspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            inspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
                        }

                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureObject = new JSONObject();
                            closureObject = dataObject.getJSONObject("ClosureCommitment");

                            // isNull also covers a missing key. A present, non-null value must be
                            // an array, or getJSONArray throws and aborts the parse.
                            if (!closureObject.isNull("ClosureAttachments") && closureObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject documentObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // Closure attachments are split with the same case-insensitive
                                    // .png, .jpg and .jpeg test. Any other extension lands in
                                    // documentArrayList.
                                    if (documentObject.getString("FileExtension").equalsIgnoreCase(".png") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(documentObject.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(documentObject.getString("MobilAttachmentString"));

                                        imageArrayList.add(imageAttachmentsModel);
                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(documentObject.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(documentObject.getString("MobilAttachmentString"));

                                        documentArrayList.add(documentAttachmentsModel);
                                    }
                                }

                                // Closure lists are assigned only for a non-empty array. An empty
                                // one leaves them at the model's initial value.
                                inspectionObservationModel.setClosureDocumentAttachmentsArrayList(documentArrayList);
                                inspectionObservationModel.setClosureImageAttachmentsArrayList(imageArrayList);

                            }

                            // ClosureRemark is required whenever ClosureCommitment is present,
                            // even when there are no closure attachments.
                            inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                        }

                        // Elevation data is optional as a block, but every key read inside it is
                        // required once the block exists.
                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();
                            elevateObject = dataObject.getJSONObject("Elevate");

                            inspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            inspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            inspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            inspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            inspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            inspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));


                            // getString yields the text "null" for a JSON null, so only a real
                            // date string is reformatted. The raw "" or "null" is otherwise stored
                            // as the elevated date.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null")) {
                                inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                inspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }
                            inspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
                        }

                        // Each freshly parsed observation starts with the cancel option turned
                        // off.
                        inspectionObservationModel.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // globalposition is the index of ObsId found while parsing the
                        // inspection. An existing entry is replaced in place; when the observation
                        // is not in the list it is appended and globalposition points at it.
                        if (globalposition < inspectionObservationsArrayList.size()) {
                            inspectionObservationsArrayList.set(globalposition, inspectionObservationModel);
                        } else {
                            globalposition = inspectionObservationsArrayList.size();
                            inspectionObservationsArrayList.add(inspectionObservationModel);
                        }

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

                        // The whole list, with the replaced entry, is handed back to the
                        // inspection model, so that model shares this list reference.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }

                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // The inspection creator is compared case-insensitively with the USERID
                        // stored in preferences, and exactly one of the two static flags ends up
                        // true. If no USERID is stored, the default "" matches only an empty
                        // creator, so any named creator yields isActionBy. getInspectionCreatedBy
                        // must not return null.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // Navigation happens only after the list replacement and both role flags
                        // are set, so callTo_NextScreen is reached with them already in place.
                        callTo_NextScreen();
                    }
                    else {

                        JSONObject dataObject = jObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();

                        inspectionObservationModel.setInspectionStatusId(InsId);
                        // Status, type name and type id for HSE observations come from
                        // updateQualityHSEModel, which must already be populated.
                        inspectionObservationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        if (!dataObject.isNull("ObservationDetail")) {

                            observationDetailObject = new JSONObject();
                            observationDetailObject = dataObject.getJSONObject("ObservationDetail");

                            // The result is discarded here too. The call throws JSONException if
                            // ClosureCommitment is missing, JSON null or not an object, which
                            // abandons the HSE parse before the list is updated or the next screen
                            // is opened.
                            dataObject.getJSONObject("ClosureCommitment");

                            inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            inspectionObservationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspectionObservationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Overwrites the shared header value with this HSE observation's type
                            // name.
                            Constants.isHeader=observationDetailObject.getString("ObservationTypeName");
                            inspectionObservationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            inspectionObservationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            inspectionObservationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            inspectionObservationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            inspectionObservationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            inspectionObservationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            inspectionObservationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            inspectionObservationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            inspectionObservationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            inspectionObservationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            inspectionObservationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            inspectionObservationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            inspectionObservationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            inspectionObservationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            inspectionObservationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            inspectionObservationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }

                        if (!dataObject.isNull("ObservationType")) {

                            JSONObject observationTypeObject = new JSONObject();
                            observationTypeObject = dataObject.getJSONObject("ObservationType");

                            // The HSE branch compares against the same customer-complaint constant
                            // as the quality branch. When the type name differs, the customer name
                            // is "" and the key is not read.
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {
                                inspectionObservationModel.setCustomerName("");
                            }

                            inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                            inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                            inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                            inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                            // Only the HSE branch reads OtherCategoryActivityDescription, so HSE
                            // responses must carry this key or the parse fails with JSONException.
                            inspectionObservationModel.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                            inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                            inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                            inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                            inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                            inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                            inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                            inspectionObservationModel.setRootCauseDescription(observationTypeObject.getString("Comment"));
                            inspectionObservationModel.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));
                            inspectionObservationModel.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                            inspectionObservationModel.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                            inspectionObservationModel.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                            inspectionObservationModel.setSubActivity(observationTypeObject.getString("SubActivity"));
                            inspectionObservationModel.setActionByID(observationTypeObject.getString("ActionBy"));
                            inspectionObservationModel.setActionByName(observationTypeObject.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                            inspectionObservationModel.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));
                            inspectionObservationModel.setTargetDate(observationTypeObject.getString("TargetDate"));
                            inspectionObservationModel.setImpactID(observationTypeObject.getString("ImpactId"));
                            inspectionObservationModel.setLikelihoodID(observationTypeObject.getString("LikelihoodId"));

                            if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments")) {

                                if (observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // Same image rule as the quality branch: .png, .jpg and
                                        // .jpeg in any letter case are images, and every other
                                        // extension, including an empty one, is treated as a
                                        // document.
                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Image Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            System.out.println("Document Base 64 :- " + singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());

                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        if (!dataObject.isNull("BestPractice")) {

                            JSONObject bestPracticeObject = new JSONObject();
                            bestPracticeObject = dataObject.getJSONObject("BestPractice");

                            inspectionObservationModel.setBestPracticeLevelName(bestPracticeObject.getString("BestPracticeLevel"));
                            inspectionObservationModel.setBestPracticeStatusId(bestPracticeObject.getString("BestPracticeStatusId"));
                            inspectionObservationModel.setBestPracticeStatusName(bestPracticeObject.getString("BestPractiseStatusName"));
                            inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + bestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + bestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeApprover(bestPracticeObject.getBoolean("isBestPracticeApprover"));

                            inspectionObservationModel.setBestPracticeDescription(bestPracticeObject.getString("BestPracticeDescription"));

                            // While pending, the approver fields and date are forced to "". Unlike
                            // the quality branch, the ClosureRemark value read above is kept in
                            // this branch.
                            if (bestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {

                                inspectionObservationModel.setBestPracticeApprovedById("");
                                inspectionObservationModel.setBestPracticeApprovedByName("");
                                inspectionObservationModel.setBestPracticeApprovedByRole("");
                                inspectionObservationModel.setBestPracticeApprovedOn("");

                            } else {

                                inspectionObservationModel.setBestPracticeApprovedById(bestPracticeObject.getString("BestPracticeApprovedBy"));
                                inspectionObservationModel.setBestPracticeApprovedByName(bestPracticeObject.getString("BestPracticeApprovedByName"));
                                inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticeObject.getString("ClosureRemark"));

                                // Only a real approved date is converted. For "" or the text
                                // "null" the value is stored as received.
                                if (bestPracticeObject.getString("BestPracticeApprovedDate") != null && !bestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedOn(bestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!bestPracticeObject.isNull("BestPracticeAttachments") && bestPracticeObject.has("BestPracticeAttachments")) {

                                if (bestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

                                    for (int i = 0; i < bestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {

                                        JSONObject singleDocumentObject = bestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                        if (singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".png") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || singleDocumentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            imageAttachmentsArrayList.add(imageAttachmentsModel);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(singleDocumentObject.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(singleDocumentObject.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(singleDocumentObject.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(singleDocumentObject.getString("MobilAttachmentString"));

                                            documentAttachmentsArrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);

                                }
                            }
                        }

                        if (!dataObject.isNull("SWN")) {

                            JSONObject swnObject = new JSONObject();
                            swnObject = dataObject.getJSONObject("SWN");

                            inspectionObservationModel.setSwnEnggSupervisorID(swnObject.getString("SWNTo"));
                            inspectionObservationModel.setSwnEnggSupervisorName(swnObject.getString("SWNToName"));
                            inspectionObservationModel.setSwnEnggSupervisorRole(swnObject.getString("SWNToDesignation"));
                            inspectionObservationModel.setSwnProjectManagerID(swnObject.getString("SWNProjectManagerId"));
                            inspectionObservationModel.setSwnProjectManagerName(swnObject.getString("SWNProjectManagerName"));
                        }

                        if (!dataObject.isNull("ClosureCommitment")) {

                            JSONObject closureObject = new JSONObject();
                            closureObject = dataObject.getJSONObject("ClosureCommitment");

                            if (!closureObject.isNull("ClosureAttachments") && closureObject.getJSONArray("ClosureAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> documentArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                                for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {

                                    JSONObject documentObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (documentObject.getString("FileExtension").equalsIgnoreCase(".png") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || documentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(documentObject.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(documentObject.getString("MobilAttachmentString"));

                                        imageArrayList.add(imageAttachmentsModel);
                                    } else {

                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(documentObject.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(documentObject.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(documentObject.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(documentObject.getString("MobilAttachmentString"));

                                        documentArrayList.add(documentAttachmentsModel);
                                    }
                                }

                                inspectionObservationModel.setClosureDocumentAttachmentsArrayList(documentArrayList);
                                inspectionObservationModel.setClosureImageAttachmentsArrayList(imageArrayList);

                            }

                            inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));

                            System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                        }

                        if (!dataObject.isNull("Elevate")) {

                            JSONObject elevateObject = new JSONObject();
                            elevateObject = dataObject.getJSONObject("Elevate");

                            inspectionObservationModel.setElevatedToObservationTypeID(elevateObject.getString("ElevatedToObservationTypeId"));
                            inspectionObservationModel.setElevatedToObservationTypeName(elevateObject.getString("ElevateToObservationTypeName"));
                            inspectionObservationModel.setElevatedToObservationID(elevateObject.getString("ElevatedToObservationId"));
                            inspectionObservationModel.setElevatedToObservationNumber(elevateObject.getString("ElevatedToObservationNumber"));
                            inspectionObservationModel.setElevatedFromObservationID(elevateObject.getString("ElevatedFromObservationId"));
                            inspectionObservationModel.setElevatedObConstant(elevateObject.getString("ElevateToObservationTypeNameConstant"));


                            // Same date rule as the quality branch: only a non-empty value other
                            // than the text "null" is reformatted, and anything else is stored
                            // unchanged.
                            if (elevateObject.getString("ElevatedDate") != null && !elevateObject.getString("ElevatedDate").isEmpty() && !elevateObject.getString("ElevatedDate").equals("null")) {
                                inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevateObject.getString("ElevatedDate")));
                            } else {
                                inspectionObservationModel.setElevatedDate(elevateObject.getString("ElevatedDate"));
                            }
                            inspectionObservationModel.setElevatedBy(elevateObject.getString("ElevatedBy"));
                        }

                        inspectionObservationModel.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // globalposition is the index of ObsId in
                        // inspectionObservationsArrayListHSE, not the quality list. An existing
                        // entry is replaced in place; otherwise the observation is appended.
                        if (globalposition < inspectionObservationsArrayListHSE.size()) {
                            inspectionObservationsArrayListHSE.set(globalposition, inspectionObservationModel);
                        } else {
                            globalposition = inspectionObservationsArrayListHSE.size();
                            inspectionObservationsArrayListHSE.add(inspectionObservationModel);
                        }

                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());

                        // The HSE inspection model receives the HSE list after the replacement at
                        // globalposition.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }

                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }

                        // Same role rule for HSE. If the HSE inspection's creator equals the
                        // stored USERID the user counts as raised-by, otherwise as action-by. The
                        // flags are static and stay set after this fragment goes away.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // HSE responses always end at callTo_HSENextScreen, never at the quality
                        // screen.
                        callTo_HSENextScreen();
                    }

                } else {

                    // On failure, the only follow-up is a logout when the message is recognised as
                    // an invalid token. Any other failure leaves the user on this screen with just
                    // the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                // Only JSON errors are caught. The loader has already been hidden, but no toast,
                // list update or navigation follows a parse failure that occurs before those
                // steps.
                e.printStackTrace();
            }
        }

    }


    /**
     * Stays false until a successful details response sets it, and keeps its previous value when a
     * later response fails or cannot be parsed.
     */
    /**
     * One index is used for both the quality and the HSE observation lists, so it must be in range
     * for whichever list the dialog reads.
     */


    //--------------------------------------------------------------QUALITY INSPECTION OBSERVATION SETTING UP---------------------------------------------------
    private void callTo_NextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityInspectionModel.getRegionID());
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityInspectionModel.getProjectID());
        b.putString("locationId", updateQualityInspectionModel.getLocationID());
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // Only JSONException is caught here. If either key is missing, the type fields are left
        // out of the bundle and the dialog still opens.
        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        // This throws IndexOutOfBoundsException when globalposition is outside the list. The
        // "index" and "object" entries must describe the same observation.
        b.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it does not stay on screen behind
        // the dialog.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment fagment_observation = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fagment_observation.setArguments(b);
        // Request code 102 sends results back to this fragment. Both the quality and HSE dialogs
        // use the same code.
        fagment_observation.setTargetFragment(Notification_Group_Fragment.this, 102);
        fagment_observation.setStyle(0, R.style.CustomDialog);
        fagment_observation.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));


    }
    //--------------------------------------------------------------QUALITY INSPECTION OBSERVATION SETTING UP---------------------------------------------------


    //--------------------------------------------------------------HSE INSPECTION OBSERVATION SETTING UP---------------------------------------------------
    private void callTo_HSENextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityHSEModel.getRegionID());
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityHSEModel.getProjectID());
        b.putString("locationId", updateQualityHSEModel.getLocationID());
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());

        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        b.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // This global flag is set before the HSE dialog is created, so its setup already sees
        // "YES". The quality path shown here never sets it.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment fagment_observation = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fagment_observation.setArguments(b);
        fagment_observation.setTargetFragment(Notification_Group_Fragment.this, 102);
        fagment_observation.setStyle(0, R.style.CustomDialog);
        fagment_observation.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    @Override
    public void getListAllIssue(boolean intIsSuccessful, String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jdata = new JSONObject(response);

            boolean resCode = jdata.getBoolean("IsSuccessful");
            // The message value is discarded, but a missing "Message" key throws and skips the
            // rest of the parsing.
            jdata.getString("Message");

            if (resCode == true) {

                JSONObject data = jdata.getJSONObject("Data");

                // These are static values shared across the app, and each successful details
                // response overwrites them.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);


                JSONObject observationDetailObject = data.getJSONObject("Observation");
                JSONObject obserationClouser = observationDetailObject.getJSONObject("ClosureCommitment");
                // The flag is read from Data.Observation.ClosureCommitment. Any missing level
                // throws before the flag is changed.
                isClosureCommitmentRequestPresent = obserationClouser.getBoolean("isClosureCommitmentRequestPresent");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------HSE INSPECTION OBSERVATION SETTING UP---------------------------------------------------


    //--------------------------------------------------------------------UPDATED INSPECTION -------------------------------------------------
    @Override
    public void onUpdatedInspection(boolean intIsSuccessful, String response) {
        // The loader is hidden whatever the response holds.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no response, and nothing is
        // shown for them.
        if ((response != null && !response.isEmpty() && !response.equals("null"))) {
            try {
                JSONObject jInitialObj = new JSONObject(response);

                String message = jInitialObj.getString("Message");


                // The server message is shown whether the update succeeded or failed.
                toastMsg(message);
                System.out.println("TOAST_UpdateInspection" + message);

                // The token check runs only on failure, and an invalid token logs the user out.
                if (!intIsSuccessful) {
                    if (spcl_universalFunctions.checkForTokenInvalid(jInitialObj.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Database handler used for the observation-type lookups that decide the display name and the
     * SWN check.
     */
    /**
     * Inspection being edited in the Quality module. Its type name picks the branch, and its
     * observation list is replaced with the rebuilt one before sending.
     */
    /**
     * HSE counterpart of the Quality inspection model, despite the Quality in its name. Only the
     * HSE path uses it.
     */
    /**
     * Last observation returned by the update screen for Quality. It is overwritten on each
     * result.
     */

    /**
     * Quality rows, addressed by the index the update screen returns. Its order must match the
     * order the rows were shown in, because the rebuilt row replaces the element at that index.
     */
    /**
     * HSE rows, kept apart from the Quality list so that an index from one module never lands in
     * the other.
     */

    /**
     * Holds only the observation edited last; it is cleared and refilled with one row on every
     * result in both modules.
     */
    /**
     * Public, initially "". Written before each request with "", "1", "2" or "3" to match process
     * ID "1", elevated "2", "3" or "4".
     */


    /**
     * Handles only request code 102 and ignores resultCode, so a cancelled screen that still
     * returns an intent with an "observation" extra is processed like a saved one. If the intent
     * is null, nothing is rebuilt and the escalation flags further down are left untouched,
     * because both the Quality and the HSE handling sit inside an intent null check. The
     * inspection model for the active module must be non-null before this runs, because its type
     * name is read before anything else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // result of the observation update screen
        if (requestCode == 102) {
            // The module is decided by a case-insensitive match of Constants.isDpTypeName against
            // "Quality". Any other value, including an empty one, is handled by the HSE path in
            // the else branch. If this flag says Quality but the intent is null, the HSE branch is
            // not tried either, so the method does nothing at all.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                if (intent != null) {
                    if (intent.hasExtra("observation")) {
                        // System.out output on Android goes to logcat under the System.out tag, so
                        // these lines show in device logs for every result.
                        System.out.println("================================================ From Update Screen ==============================================");
                        // The type names are compared with equals, so case matters here, unlike
                        // the other string checks in this method. A type name that differs from
                        // the constant only in case will not match. It falls through to the final
                        // branch, which copies a different defect description and adds the
                        // inspection comments.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");
                            // The update screen must put an UpdateQualityInternalObservationModel
                            // under the "observation" key for the Quality module. Any other
                            // Serializable type there throws ClassCastException on this cast. The
                            // HSE path casts the same key to UpdateHSEInternalObservationModel, so
                            // the two screens cannot share a result type.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                            System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            // Fields that belong to the whole inspection (type and status) come
                            // from the inspection model held by this fragment. Every field below
                            // that belongs to the single observation comes from the returned
                            // model. Keep that split when adding fields: the returned observation
                            // has no inspection status of its own in this mapping.
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                            model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                            model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            model.setProjectName(updateQualityInternalObservationModel.getProjectName());

                            model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                            model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                            String obName = updateQualityInternalObservationModel.getObservationTypeName();
                            // A non-empty value from the observation-type lookup replaces the raw
                            // type name as the display name. TextUtils.isEmpty treats both null
                            // and "" as empty, so a missing row falls back to the raw name rather
                            // than leaving the display name null. The "Quality" argument picks the
                            // module's rows; the HSE path passes "HSE".
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
                            }

                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                            model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            model.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                            model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // In this branch the defect description is filled from the observation
                            // description, not from a defect description getter. The
                            // walk-with-client and user-defined branches read getDefectDescription
                            // instead. Unifying the branches would change what this field holds
                            // for internal observations.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The value from this lookup is compared with equalsIgnoreCase just
                            // below. Replacing null or "" with the literal "null" gives the
                            // comparison a non-null receiver. It also keeps an empty lookup from
                            // ever counting as a match, since only the SWN constant is tested
                            // against it.
                            String isOb = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isOb)) {
                                isOb = "null";
                            }

                            // The SWN supervisor and project manager fields are copied when either
                            // the raw type name or the looked-up value equals the SWN constant,
                            // ignoring case. When neither matches, those four fields stay unset on
                            // the new model even if the returned observation carries them.
                            if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }


                            model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                            model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                            model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                            model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            // setIsElevated earlier and setElevated here both receive the same
                            // getIsElevated value, so the two elevated fields on the row always
                            // agree after this rebuild.
                            model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            // The returned model's getAnalysedRootCauseDescriptionID getter is
                            // what feeds setAnalysedRootCauseId. The getter name carries
                            // "Description" but the value is an ID, so keep this pairing when
                            // renaming.
                            model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                            model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                            // getIndex must be a valid position in
                            // inspectionObservationsArrayList, from 0 to size - 1. ArrayList.set
                            // throws IndexOutOfBoundsException otherwise, and the row is replaced
                            // in place rather than appended. So the list must still hold the same
                            // rows, in the same order, that the update screen was opened from.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // get right after set at the same index returns the model just stored.
                            // So the one-row list holds the same object the other branches add
                            // directly. clear() first keeps it at exactly one row however many
                            // results came before.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));


                            // The shared static on the create root-cause fragment is cleared once
                            // the row is built, in every branch of both modules. The customer
                            // complaint branches read that static for the display name before
                            // reaching their own clear. Any new read of it has to sit above this
                            // point.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // The process ID picks the request variant and the value written to
                            // executeCall. "1" gives "", "2" with IsElevated "1" gives "1", "3"
                            // gives "2", and "4" gives "3". Any other ID, and "2" with IsElevated
                            // not "1", sends nothing and shows no message, although the row has
                            // already been replaced in the list and the static above has been
                            // cleared. IDs are compared ignoring case.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                // The inspection is sent with its full observation list. The row
                                // edited just above is already replaced inside it, so the request
                                // carries every observation with the change applied.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                // The temp list carries only the edited row, beside the full list
                                // set on the line before. newInspectionObservationsArrayList is
                                // one field shared by the Quality and HSE paths and is cleared at
                                // each result.
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // executeCall is public and is written before the request starts,
                                // so it already holds this step's value while the request runs.
                                // For process ID "1" it is the empty string, the same as its
                                // initial value.
                                executeCall = "";

                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // SimpleDateFormat "dd/MM/yyyy" gives a two-digit day, a two-digit
                                // month and a four-digit year, separated by slashes. It uses the
                                // device's default time zone, so the creation date is the local
                                // calendar day of the device at the moment of sending.
                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                // The inspection is marked as not created offline before the
                                // connectivity check. So the flag is false even when there is no
                                // connection and nothing is sent.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // Connectivity is checked only after the row and both lists have
                                // been updated in memory. With no connection, the edited row stays
                                // in inspectionObservationsArrayList and only a toast is shown. No
                                // queueing or retry happens here.
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    // The loader is shown only on the connected path, right before
                                    // the request, so an offline result never opens it.
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    // This fragment is passed as the callback and implements
                                    // OnUpdatedInspection, so the outcome of the request comes
                                    // back to this class. The Quality path uses
                                    // updateInspectionAPI; the HSE path uses
                                    // updateInspectionAPIForHSE.
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Elevated step with process ID "2": executeCall becomes "1". The
                                // list and temp list are set exactly as for process ID "1"; only
                                // this value differs.
                                executeCall = "1";

                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Process ID "3" maps to executeCall "2". The off-by-one between
                                // process ID and executeCall holds for "3" and "4" in every
                                // branch.
                                executeCall = "2";

                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Process ID "4" maps to executeCall "3", the last variant; no
                                // higher process ID is handled.
                                executeCall = "3";

                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule as the internal observation branch. The returned
                            // extra must be an UpdateQualityInternalObservationModel or this
                            // throws ClassCastException.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            // Here the observation ID is set before the inspection fields. Setter
                            // order does not matter for this model, because each setter writes its
                            // own field.
                            model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                            model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                            model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            model.setProjectName(updateQualityInternalObservationModel.getProjectName());

                            model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                            model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                            // Only in the customer complaint branches, the display name lookup
                            // reads the type name from the static model on the create root-cause
                            // fragment, not from the returned observation. That static must be
                            // non-null when this result arrives. Each branch clears it further
                            // down, so this read has to stay above the clear.
                            String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", obName);
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
                            }


                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // Customer name is copied only in the customer complaint branches of
                            // both modules; the other branches leave it unset on the new row.
                            model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());

                            model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            model.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                            model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // Unlike the internal observation branch, the SWN fields here are
                            // copied only when the raw type name matches the SWN constant. There
                            // is no second lookup, so a type that maps to SWN under another name
                            // does not carry its supervisor and manager in this branch.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                            }

                            model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                            model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                            model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                            model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                            // Same index rule: getIndex must lie within the Quality list's bounds,
                            // or set throws IndexOutOfBoundsException.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // Here the new model is added directly; it is the same object just
                            // stored in the full list.
                            newInspectionObservationsArrayList.add(model);

                            // Cleared after the display name lookup that read it above. Moving
                            // this clear before that lookup would make the lookup dereference
                            // null.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process ID mapping as the internal observation branch: "1",
                            // elevated "2", "3" and "4" give executeCall "", "1", "2" and "3". Any
                            // other ID updates the list but sends nothing.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";

                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    // This offline path alone shows the string resource through
                                    // GlobalToast instead of the literal passed to toastMsg
                                    // elsewhere. getResources on a Fragment throws
                                    // IllegalStateException when the fragment is not attached to
                                    // an activity.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                            // Inspection comments are copied onto the row only in the
                            // walk-with-client and user-defined branches of both modules. Internal
                            // observation and customer complaint rows leave them unset.
                            model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                            model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                            model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            model.setLocationID(updateQualityInternalObservationModel.getLocationID());

                            model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                            model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                            // The display name is looked up from the returned observation's own
                            // type name. This branch does not depend on the shared static, unlike
                            // the customer complaint branch.
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
                            }
                            System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                            model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                            model.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                            model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // Walk-with-client takes the defect description from
                            // getDefectDescription. The internal observation branch fills the same
                            // field from the observation description instead.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // SWN fields here follow only the raw type name, as in the customer
                            // complaint branch, with no second lookup.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                            }

                            model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                            model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                            model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                            model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                            // Index rule as before; the returned getIndex must address an existing
                            // row of the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same four-way process ID mapping. executeCall values "", "1", "2"
                            // and "3" follow process IDs "1", elevated "2", "3" and "4".
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";

                                System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());

                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                        } else {
                            // Any Quality type name not equal to one of the three constants lands
                            // here, including an empty one and one that differs only in case.
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            //Quality Observation
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                            model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                            model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());

                            model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            model.setLocationID(updateQualityInternalObservationModel.getLocationID());

                            model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());

                            model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                            // Display name comes from the returned type name through the "Quality"
                            // lookup, with the raw name kept when the lookup is null or empty.
                            String isObName = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(isObName)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(isObName);
                            }
                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());

                            model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());

                            model.setDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());

                            model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // Defect description comes from getDefectDescription here, as in
                            // walk-with-client.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The type is treated as SWN when either the raw type name or the
                            // value from this lookup equals the SWN constant, ignoring case. The
                            // lookup result is the receiver of equalsIgnoreCase, so it must be
                            // non-null whenever the raw name does not already match; the || stops
                            // before it when the raw name matches.
                            String isOb = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());
                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());

                            }

                            model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                            model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                            model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                            model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());

                            model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                            // Index rule as before for the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(model);

                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process ID mapping; IDs outside "1" to "4", or "2" without
                            // elevation, leave the list edited with no request.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";

                                System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";

                                System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }
                            else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";

                                System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                boolean isConnected = Connectivity.isConnected(getActivity());
                                if (isConnected) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,
                                            this);


                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            }

                        }
                    }

                    // Escalation cleanup runs after any Quality result with a non-null intent,
                    // whether or not it carried an observation. It does nothing while escalateNC
                    // is empty.
                    if (!Constants.escalateNC.equals("")) {
                        // escalation_API_hit must be exactly "YES", case-sensitive, while the
                        // success flags below are compared ignoring case.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // An NC success clears its own flag and escalateNC. It leaves the SWN
                            // flag and file_path_deleted as they are.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }

                            // An SWN success also resets file_path_deleted, which the NC success
                            // does not. Both successes clear escalateNC, so either one alone ends
                            // the escalation.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }

                            // The hit marker and chosen option are cleared whenever the API hit
                            // was "YES", even when neither success flag is set. So a failed
                            // escalation also starts fresh next time, while escalateNC keeps its
                            // value.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }

                        onDestroy();
                    }

                }
            } else if (intent != null) {
                // HSE observations
                if (intent.hasExtra("observation")) {
                    // HSE path: the same four type branches as Quality, but driven by the HSE
                    // inspection model and the HSE observation list.
                    System.out.println("================================================ From Update Screen ==============================================");
                    // The HSE path compares against the same KEY_CREATE_QUALITY_INSPECTION type
                    // name constants as Quality, case-sensitively. updateQualityHSEModel must be
                    // non-null here, because its type name is read first.
                    if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // For HSE the extra under "observation" must be an
                        // UpdateHSEInternalObservationModel, or this cast throws
                        // ClassCastException.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");

                        // HSE rows reuse Quality_Inspection_Observation_Model, including the
                        // setQualityDefect setters below, so both modules' lists hold the same row
                        // class.
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        model.setObservationID(updateHseInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateHseInternalObservationModel.getObservationDate());

                        model.setRegionID(updateHseInternalObservationModel.getRegionID());
                        model.setProjectID(updateHseInternalObservationModel.getProjectID());
                        model.setRegionName(updateHseInternalObservationModel.getRegionName());
                        model.setProjectName(updateHseInternalObservationModel.getProjectName());

                        model.setLocationID(updateHseInternalObservationModel.getLocationID());
                        model.setLocationName(updateHseInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());

                        model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                        String obName = updateHseInternalObservationModel.getObservationTypeName();
                        // "HSE" picks the HSE rows in the type lookup, and an empty result falls
                        // back to the raw type name.
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", obName);
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
                        }


                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());

                        model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());

                        model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                        // As in the Quality internal observation branch, the defect description is
                        // taken from the observation description.
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        // As on the Quality side, a null or empty result becomes the literal
                        // "null" so that the SWN comparison below always has a non-null receiver.
                        String isOb1 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isOb1)) {
                            isOb1 = "null";
                        }

                        // The HSE path tests against the Quality SWN constant too; a match on the
                        // raw name or the looked-up value copies the SWN fields.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                        }


                        model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        model.setActionByID(updateHseInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateHseInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                        model.setImpactID(updateHseInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                        model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());

                        model.setProcessID(updateHseInternalObservationModel.getProcessID());
                        model.setElevated(updateHseInternalObservationModel.getIsElevated());
                        model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // getIndex must be a valid position in the HSE list, not the Quality one.
                        // set throws IndexOutOfBoundsException when it is outside 0 to size - 1.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        // This is the same one-row temp list the Quality path uses. Clearing it
                        // here drops whatever row the last Quality result left in it.
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // HSE uses the same process ID mapping as Quality. "1", elevated "2", "3"
                        // and "4" give executeCall "", "1", "2" and "3"; any other ID leaves the
                        // HSE list edited with nothing sent.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            // The full HSE list, with the edited row already replaced, is what
                            // gets sent.
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            // Same dd/MM/yyyy local date as the Quality path, set before the
                            // connectivity check.
                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            // Offline, the edited row stays in the HSE list in memory and only a
                            // toast is shown.
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                // HSE inspections go through updateInspectionAPIForHSE, with this
                                // fragment again as the callback.
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }

                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }

                    else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        // HSE customer complaint, matched after the internal observation type.
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setObservationID(updateHseInternalObservationModel.getObservationID());
                        model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateHseInternalObservationModel.getObservationDate());

                        model.setRegionID(updateHseInternalObservationModel.getRegionID());
                        model.setProjectID(updateHseInternalObservationModel.getProjectID());
                        model.setRegionName(updateHseInternalObservationModel.getRegionName());
                        model.setProjectName(updateHseInternalObservationModel.getProjectName());

                        model.setLocationID(updateHseInternalObservationModel.getLocationID());
                        model.setLocationName(updateHseInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());

                        model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                        // As in the Quality customer complaint branch, the display name depends on
                        // the shared static from the create root-cause fragment, which must be
                        // non-null here. It is cleared later in this branch, so this read must
                        // stay above that clear.
                        String obName = Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName();
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", obName);
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
                        }


                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                        // Customer name is copied only in the customer complaint branches.
                        model.setCustomerName(updateHseInternalObservationModel.getCustomerName());

                        model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                        model.setDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());

                        model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        // SWN fields follow only the raw type name in this branch; there is no
                        // second lookup.
                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                            System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());

                        }

                        model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        model.setActionByID(updateHseInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateHseInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                        model.setImpactID(updateHseInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setProcessID(updateHseInternalObservationModel.getProcessID());
                        model.setElevated(updateHseInternalObservationModel.getIsElevated());
                        model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // The index must address an existing row of the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared after the display name lookup above has read it.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way mapping from process ID to executeCall as every other
                        // branch.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }

                    else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        // HSE walk-with-client; the type must equal its constant exactly, case
                        // included.
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        // Inspection comments come from the HSE inspection model, as in the
                        // Quality walk-with-client branch.
                        model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                        model.setObservationID(updateHseInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateHseInternalObservationModel.getObservationDate());

                        model.setRegionID(updateHseInternalObservationModel.getRegionID());
                        model.setProjectID(updateHseInternalObservationModel.getProjectID());
                        model.setLocationID(updateHseInternalObservationModel.getLocationID());

                        model.setRegionName(updateHseInternalObservationModel.getRegionName());
                        model.setProjectName(updateHseInternalObservationModel.getProjectName());
                        model.setLocationName(updateHseInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());

                        model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                        // The display name comes from the returned type name through the "HSE"
                        // lookup, so this branch does not need the shared static.
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
                        }
                        System.out.println("Observation Status Name :- " + updateHseInternalObservationModel.getObservationStatusName());
                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());

                        model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());

                        model.setDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());

                        model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                        // The defect description is taken from getDefectDescription, matching the
                        // Quality walk-with-client branch.
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());
                            System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());

                        }

                        model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        model.setActionByID(updateHseInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateHseInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                        model.setImpactID(updateHseInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                        model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setProcessID(updateHseInternalObservationModel.getProcessID());
                        model.setElevated(updateHseInternalObservationModel.getIsElevated());
                        model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Index rule for the HSE list as before.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Process IDs "1", elevated "2", "3" and "4" map to executeCall "", "1",
                        // "2" and "3"; anything else sends nothing.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Walk With Client Execute Call  ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());

                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                    }
                    else {
                        // Any HSE type name that matches none of the three constants ends up here.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
                        System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                        System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                        System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                        System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                        System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                        System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                        model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                        model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                        model.setObservationID(updateHseInternalObservationModel.getObservationID());
                        model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                        model.setObservationDate(updateHseInternalObservationModel.getObservationDate());

                        model.setRegionID(updateHseInternalObservationModel.getRegionID());
                        model.setProjectID(updateHseInternalObservationModel.getProjectID());
                        model.setLocationID(updateHseInternalObservationModel.getLocationID());

                        model.setRegionName(updateHseInternalObservationModel.getRegionName());
                        model.setProjectName(updateHseInternalObservationModel.getProjectName());
                        model.setLocationName(updateHseInternalObservationModel.getLocationName());
                        model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());

                        model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                        model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                        String isObName = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(isObName)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(isObName);
                        }
                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());

                        model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                        model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());

                        model.setDescription(updateHseInternalObservationModel.getObservationDescription());

                        model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                        model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                        model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                        model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());

                        model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                        model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                        model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        // The SWN check calls equalsIgnoreCase on this lookup result whenever the
                        // raw type name does not already equal the SWN constant, so the lookup
                        // must return non-null in that case.
                        String isOb = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || isOb.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                            model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                            model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());
                            System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                            System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                            System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                            System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());

                        }

                        model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                        model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                        model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                        model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                        model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                        model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                        model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                        model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                        model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                        model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                        model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                        model.setActionByID(updateHseInternalObservationModel.getActionByID());
                        model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                        model.setActionByName(updateHseInternalObservationModel.getActionByName());
                        model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                        model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                        model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                        model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                        model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                        model.setImpactID(updateHseInternalObservationModel.getImpactID());
                        model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());

                        model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                        model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                        model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                        model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                        model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                        model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                        model.setIndex(updateHseInternalObservationModel.getIndex());

                        model.setProcessID(updateHseInternalObservationModel.getProcessID());
                        model.setElevated(updateHseInternalObservationModel.getIsElevated());
                        model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                        model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                        model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                        model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                        model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                        model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());

                        model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                        model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());

                        // Index rule for the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same process ID mapping as every other branch.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") &&  updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";

                            System.out.println("================== Set User Defined Execute Call 1 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";

                            System.out.println("================== Set User Defined Execute Call 2 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }
                        else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {


                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";

                            System.out.println("================== Set User Defined Execute Call 3 ==========================");

                            updateQualityHSEModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            boolean isConnected = Connectivity.isConnected(getActivity());
                            if (isConnected) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,
                                        this);


                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        }

                    }

                }

                // HSE copy of the escalation cleanup. It runs only when the intent is non-null,
                // whether or not an observation came back, and only while escalateNC is non-empty.
                if (!Constants.escalateNC.equals("")) {
                    if (Constants.escalation_API_hit.equals("YES")) {
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }

                        // SWN success resets file_path_deleted as well as its own flag and
                        // escalateNC; NC success does not touch file_path_deleted.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }

                        // The hit marker and chosen option are cleared after any "YES" hit,
                        // successful or not.
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }

                    onDestroy();
                }

            }

        }

    }

    /**
     * Shown as the header text each time the notification list is loaded successfully.
     */
    /**
     * Not initialised here. It must be assigned before getNotiAlllist runs, because that method
     * calls clear() on it.
     */

    /**
     * The list the adapter displays. It is cleared and refilled in place on each load.
     */


    /**
     * Quality observations and HSE observations are kept in separate lists. The attachment methods
     * pick one by Constants.isDpTypeName, so a position is only meaningful against the list for
     * the current department.
     */


    /**
     * Queues every closure image and document of the observation at position as a separate offline
     * file request, tagged with section ClosureCommitment and an empty module name and status. The
     * fragment must be attached, because getActivity() is dereferenced. position must be in range
     * of whichever list the department selects.
     */
    private void callToStoreClosureAttachements(String project_courtesy_id, String observationId, int position) {
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Any department other than "Quality" (compared case-insensitively) falls through to the
        // HSE list. Constants.isDpTypeName must not be null here.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            // A null attachment list is skipped, and an empty one queues nothing. The Wi-Fi check
            // below still runs in both cases.
            if (inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    // Each element is cast to the image attachment model. An element of another
                    // type throws ClassCastException, and any requests already added by earlier
                    // iterations stay queued.
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    // If no USERID is stored, the request is queued with an empty user id rather
                    // than being rejected.
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    // Besides the JSON body, the module id, name and status are passed as separate
                    // values to the offline table. Module id and process id both carry the
                    // observation id.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        } else {
            if (inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        }
        // The upload service is started only on Wi-Fi. Otherwise the requests added above stay in
        // the offline table and are not sent from here. The service is started even when no
        // attachment was queued.
        if (Connectivity.isConnectedWifi(getContext()))
        {
            Intent i=new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(i);
        };
    }

    /**
     * Same queuing as the closure method, but for the observation's own images and documents. It
     * carries the caller's moduleStatus, and the section and module name depend on the observation
     * type.
     */
    private void callToStoreAttachements(String project_courtesy_id, String observationId,String moduleStatus, int position) {
        SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // The type name is compared case-insensitively and must not be null, or this
                    // throws NullPointerException. Best practice maps to section BestPractice with
                    // module name BP, SWN maps to ObservationDetail with SWN, and every other type
                    // maps to ObservationDetail with an empty module name.
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }
                    else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }
                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        } else {
            // The HSE branch repeats the Quality branch and differs only in the department name it
            // sends.
            if (inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");

                    // HSE observations are classified with the same QUALITY_ type constants as
                    // Quality ones. A type name matching neither constant gets the default
                    // section.
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            if (inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList() != null)
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(project_courtesy_id);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
                    {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    }

                    else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }

                    else
                    {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
        }
        // As in the closure method, uploading is only kicked off on Wi-Fi. Otherwise queued rows
        // wait in the offline table.
        if (Connectivity.isConnectedWifi(getContext()))
        {
            Intent i=new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(i);
        };
    }

    /**
     * Callback for the notification list request. It fills the header text and rebuilds the list
     * from the Data object of the response.
     */
    @Override
    public void getNotiAlllist(boolean isSucess, String result) {
        // The loader is hidden before parsing, so it disappears even when the response cannot be
        // parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
             // This toast appears whenever the result parses as JSON, before IsSuccessful is
             // checked.
             toastMsg("Records fetched successfully.");
            // When IsSuccessful is false, nothing on screen changes apart from the loader and the
            // toast.
            if (jsonObject.getBoolean("IsSuccessful")) {
                JSONObject data = jsonObject.getJSONObject("Data");
                // getString also accepts a numeric count and returns its text form, so the count
                // can be set on the TextView directly.
                String noti_count=data.getString("UnreadNotificationCount");
                txt_noti_module.setText(ModuleName);
                txt_noti_count.setText(noti_count);
                JSONArray notification_list=data.getJSONArray("NotificationList");
                // Both lists are cleared before refilling, so a repeated call replaces the
                // previous entries instead of appending to them.
                notificationsArrays.clear();
                notification_list_modelArrayList.clear();
                // Every key below is read with getString, so a missing key throws JSONException
                // partway through the loop. The lists are then left cleared or only partly filled,
                // and no new adapter is built.
                for (int i=0;i<notification_list.length();i++)
                {

                    // The ModuleList_Model holds the full set of fields and is what the adapter
                    // displays.
                    ModuleList_Model notification_list_model = new ModuleList_Model();
                    JSONObject jsonObject1 = notification_list.getJSONObject(i);
                    notification_list_model.setNotf_id(jsonObject1.getString("notf_id"));
                    notification_list_model.setAction(jsonObject1.getString("action"));
                    notification_list_model.setMsg(jsonObject1.getString("msg"));
                    notification_list_model.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model.setIsRead(jsonObject1.getString("IsRead"));
                    notification_list_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model.setParentModuleId(jsonObject1.getString("ParentModuleId"));
                    notification_list_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_model.setIsObservationRedirectionNeeded(jsonObject1.getString("IsObservationRedirectionNeeded"));
                    notification_list_model.setCreatedBy(jsonObject1.getString("CreatedBy"));
                    notification_list_model.setCreatedUser(jsonObject1.getString("CreatedUser"));
                    notification_list_model.setCreatedOnDate(jsonObject1.getString("CreatedOnDate"));
                    notification_list_model.setCreatedOnTime(jsonObject1.getString("CreatedOnTime"));
                    notificationsArrays.add(notification_list_model);

                    // The Notification_List_Model is a parallel copy with a subset of the fields.
                    // Index i refers to the same server entry in both lists, so the two lists must
                    // be added to in the same order.
                    Notification_List_Model notification_list_model11 = new Notification_List_Model();
                    JSONObject jsonObject11 = notification_list.getJSONObject(i);
                    notification_list_model11.setNotf_id(jsonObject11.getString("notf_id"));
                    notification_list_model11.setAction(jsonObject11.getString("action"));
                    notification_list_model11.setMsg(jsonObject1.getString("msg"));
                    notification_list_model11.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model11.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model11.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_modelArrayList.add(notification_list_model11);

                }
                // A new adapter is built over notificationsArrays on every successful response.
                // This fragment is passed in as its listener.
                new_notifications_adapter = new ModuleNotificationAdapter(getActivity(),notificationsArrays,this, this, Notification_Group_Fragment.this,0);
                // A fresh LinearLayoutManager is attached each time together with the new adapter.
                mLayoutManager =new LinearLayoutManager(getContext());
                rec_noti.setLayoutManager(mLayoutManager);
                rec_noti.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getNotiClickData(int position, String notificationType, String id, String contentTypeId, String NotificationText, String path, String CreatedBy) {

        System.out.println("#############" + notificationType+", "+id+", "+contentTypeId+", "+NotificationText);
        if (notificationType != null && !TextUtils.isEmpty(notificationType)) {

            if (notificationType.equalsIgnoreCase("Observation") ||
                    notificationType.equalsIgnoreCase("Inspection")) {
                getObservation(position, notificationType, id, contentTypeId, NotificationText);
            }

            if (notificationType.equalsIgnoreCase("ActionPoint")) {
                getActionIssue(position, id);
            }

            if (notificationType.equalsIgnoreCase("DocumentShare")) {
                getDocumentDetails(position);
            }

            if (notificationType.equalsIgnoreCase("DocumentRequest")) {


            }

            if (notificationType.equalsIgnoreCase("DocumentRequestAccept")) {

            }

            if (notificationType.equalsIgnoreCase("DocumentRequestReject")) {


            }

            if (notificationType.equalsIgnoreCase("SPARK")) {
                Intent i = new Intent(getActivity(), CaseStudyActivity.class);
                i.putExtra("id", "" + id);
                i.putExtra("contenttypeId", "" + contentTypeId);
                i.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                getActivity().startActivity(i);

            }

            if (notificationType.equalsIgnoreCase("WorkPermit") ||
                    notificationType.equalsIgnoreCase("Checklist")) {

                checklistWorkPermit(id,notificationType.toString().trim().toUpperCase());

                return;

            }
        }
    }


    private boolean checkDataDownload() {

        if (checkForMaterialList()) {

            if (checkForVendorList()) {

                if (checkForChecklistDataPresent()) {

                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();

                    return true;
                } else {

                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }

            } else {

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            }

        } else {

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
        }


        return false;

    }


    public boolean checkForChecklistDataPresent() {

        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        long_count = (int) android.database.DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);

        int max_template_count = 0;
        int download_definition = 0;
        max_template_count = spcl_databaseHandler.fetchAllTemplateData().size();

        System.out.println("GET TEMPLATE COUNT " + max_template_count);

        download_definition = long_count;

        System.out.println("GET long_count COUNT " + download_definition);


        // Fewer definitions downloaded than templates: fetch the rest
        if (download_definition < max_template_count) {

            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }


        if (download_definition >= max_template_count) {
            return true;
        } else {
            return false;
        }

    }





    private boolean checkForMaterialList() {

        int materialCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");

        if (materialCount == 0) {

            spcl_databaseHandler.clearMaterialTable();

            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);


        } else if (materialCount > 0) {
            return true;
        } else {

            spcl_databaseHandler.clearMaterialTable();

            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);
        }

        return false;


    }


    private boolean checkForVendorList() {
        int vendorCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (vendorCount == 0) {
            spcl_databaseHandler.clearVendorTable();


            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

            return false;
        } else if (vendorCount > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearVendorTable();


            new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

            return false;
        }
    }


    @Subscribe
    public void onEvent(Material_List_Completed_Event event) {


        if (checkDataForMatarial()) {
            vendor_isDownload = true;

        } else {

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

        }

    }

    @Subscribe
    public void onEvent(Vendor_List_Completed_Event event) {

        if (checklistDataPresent()) {

            vendor_isDownload = true;

        } else {

            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);

        }


        Dialog_close = true;
        VendorListFetched = true;

    }


    private boolean checklistDataPresent() {

        int checklist_workpermit_count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");

        if (checklist_workpermit_count == 0) {

            return false;

        } else if (checklist_workpermit_count > 0) {

            return true;
        } else {


            return false;
        }
    }

    private boolean checkDataForMatarial() {

        int Vendorcount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (Vendorcount == 0) {

            return false;

        } else if (Vendorcount > 0) {

            return true;
        } else {

            return false;
        }
    }


    @Subscribe
    public void onEvent(ChecklistDefinationTask event) {

        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }


    private void checklistWorkPermit(String id, String type) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Intent notificationIntent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);

        Bundle bundle = new Bundle();

        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", id);
        bundle.putString("subModuleName", type);

        notificationIntent.putExtras(bundle);
        startActivity(notificationIntent);

    }

    @Override
    public void getNotificationCount(JSONObject object) {


        System.out.println("json data :"+object.toString());
        JSONObject Result = null;
        JSONObject data1 = null;
        JSONObject data2 = null;
        try {

            Result = new JSONObject(object.toString());
            if (Result.getBoolean("IsSuccessful")) {

                data1 = Result.getJSONObject("Data");
                data2 = data1.getJSONObject("MyDashboardData");
                JSONObject data3 = data1.getJSONObject("Statistics");

                setNotification_Count(data1.getString("TotalNotificationCount"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setNotification_Count(String streis) {

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(2);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        View badge = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_item_custom_notifiction, bottomNavigationMenuView, false);

        itemView.addView(badge);

        TextView badge_notifiaction = (TextView) itemView.findViewById(R.id.cart_badge);
        badge_notifiaction.setText(streis);

        if (badge_notifiaction.getText().equals("0")) {
            badge_notifiaction.setVisibility(View.GONE);
        } else {
            badge_notifiaction.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void Closure_Remark_Interface(boolean prog_bar, String msg) {

    }

    @Override
    public void getNotiData(JSONObject jObject_Notification) {

    }


    @Override
    public void onSendEmailNotification(boolean status, String emsg) {


    }


    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void onRecyclerItemClicked(int position, String NotificationText, String ContentTypeId) {

    }


    @Override
    public void onNotificationClicked(int position) {

    }
}
