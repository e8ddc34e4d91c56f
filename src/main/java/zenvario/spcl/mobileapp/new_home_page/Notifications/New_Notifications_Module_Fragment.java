package zenvario.spcl.mobileapp.new_home_page.Notifications;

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
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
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

public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync {

    private final String USERID = "USERID";
    private final String ModuleName_KEY = "ModuleName";
    Context context;
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();
    String ModuleName;
    RecyclerView rec_noti;
    TextView txt_noti_count;
    TextView txt_noti_module;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecy_Notification;
    private LinearLayoutManager mLayout_Manager;
    private NotificationListAdaptor adapter;
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;
    private String DPName;
    private boolean isElevated;
    private New_Notifications_Module_Adapter new_notifications_adapter;
    String Action = "";
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    int items = 0;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private ImageView imageView_Cancel;
    private View view;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;

    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private String ObsId;
    private String InsId;
    private boolean isClosureCommitmentRequestPresent = false;
    JSONObject observationDetailObject;
    private String member_comments;
    public String executeCall = "";
    private int long_count;
    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    private int globalposition;

    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private String notify = "notify";
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    boolean vendor_isDownload = false;
    private boolean Dialog_close = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_notification_module_class, null);
        initi(view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ModuleName_KEY)) {
                ModuleName = bundle.getString(ModuleName_KEY);


            }
        }
        callNotificationsAPI();
        HomePageApiCall();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("space_app_notification_count_broadcast"));


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    // Refreshes the count label and reloads the notification list when the count broadcast arrives.
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String head_text = txt_noti_count.getText().toString().trim();
            if (intent.hasExtra("Count")) {
                if (head_text.equals("0") || head_text.equals("--")) {
                    txt_noti_count.setText("--");
                } else {
                    txt_noti_count.setText("" + head_text);
                }
            }
            if (isNetworkAvailable(getActivity())) {
                if (sharedPreferences.getString(USERID, "") != null &&
                        !sharedPreferences.getString(USERID, "").isEmpty() && !sharedPreferences.getString(USERID, "").equals("null")) {
                    SharedPreferences.Editor editor_isLogout = (getActivity()).getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();
                    SPCL_UniversalFunctions UF = new SPCL_UniversalFunctions(getActivity());
                    String id = sharedPreferences.getString(USERID, "");
                    String dept_id = sharedPreferences.getString("DEPTID", "");
                    JSONObject user_id = new JSONObject();
                    try {
                        user_id.put("UserId", id);
                        user_id.put("DepartmentId", dept_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String user_id_encr = UF.getEncryptedID(id);
                    NotificationList notificationView = new NotificationList();
                    if (!(Constants.USER_ID.equals("0"))) {
                        notificationView.ListNotification(getActivity(), user_id_encr, user_id, New_Notifications_Module_Fragment.this);
                    }

                } else {
                    Intent intent1 = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                    startActivity(intent1);
                }
            } else {
                if (getActivity() !=null){
                    toastMsg(INTERNET_CONNECTION);
                }

            }

        }
    };

    Interface_NotificationRedirection NotificationRedirectionInterface = new Interface_NotificationRedirection() {
        @Override
        public void onNotificationRedirection(boolean redirect) {
            if (redirect) {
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
                    toastMsg(INTERNET_CONNECTION);
                }
            }
        }
    };

    public void HomePageApiCall() {
        if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
            String id_en = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            Notification_Page_Data notification_page_data = new Notification_Page_Data();
            notification_page_data.getNotificationCount(getActivity(), id_en, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }

    }

    public void callNotificationsAPI() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put(ModuleName_KEY, ModuleName);
            System.out.println("GET_NOTIFICATION_OBJECT : " + jsonObject);
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                Notification_Page_Data notification_page_data = new Notification_Page_Data();
                notification_page_data.get_notification_module_data(getActivity(), jsonObject, this);
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                toastMsg("Please Check Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initi(View view) {
        this.view.setBackgroundColor(Color.WHITE);
        spcl_application = (SPCL_Application) this.getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(this.getActivity());
        sharedPreferences = (getActivity()).getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        notification_list_modelArrayList = new ArrayList<>();
        rec_noti = (RecyclerView) view.findViewById(R.id.rec_noti);
        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);

        notificationList_API_Call();

    }


    private void notificationList_API_Call() {
        if (isNetworkAvailable(getActivity())) {
            if (sharedPreferences.getString(USERID, "") != null &&
                    !sharedPreferences.getString(USERID, "").isEmpty() && !sharedPreferences.getString(USERID, "").equals("null")) {
                SharedPreferences.Editor editor_isLogout = (getActivity()).getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();
                SPCL_UniversalFunctions UF = new SPCL_UniversalFunctions(getActivity());
                String id = sharedPreferences.getString(USERID, "");
                String dept_id = sharedPreferences.getString("DEPTID", "");
                System.out.println("#@ Notification_Fragment : User Id" + " : " + id + " dept_id : " + dept_id);
                JSONObject user_id = new JSONObject();
                try {
                    user_id.put("UserId", id);
                    user_id.put("DepartmentId", dept_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String user_id_encr = UF.getEncryptedID(id);
                NotificationList notificationView = new NotificationList();
                if (!(Constants.USER_ID.equals("0"))) {
                    notificationView.ListNotification(getActivity(), user_id_encr, user_id, this);
                }

            } else {
                toastMsg(INTERNET_CONNECTION);
                Intent intent1 = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                startActivity(intent1);
            }
        } else {

            toastMsg(INTERNET_CONNECTION);

        }
    }

    @Override
    public void getListNotification(ArrayList<Notification_List_Model> notification_list_modelArrayList, String success) {

        if (notification_list_modelArrayList != null) {
            this.notification_list_modelArrayList.clear();
            this.adapter.notifyDataSetChanged();
            this.notification_list_modelArrayList.addAll(notification_list_modelArrayList);
            this.adapter.notifyDataSetChanged();
            try {
                NotificationManager notificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            } catch (Exception e) {
            }

        } else {
            toastMsg("Notification Not Available.");
        }


    }

    @Override
    public void getTokenerror(String message) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        boolean isValid = spcl_universalFunctions.checkForTokenInvalid(message);
        if (isValid) {
            spcl_universalFunctions.logout(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView_SPCL_SPACE_LOGO) {
            Intent intent = new Intent(getActivity(), AppBaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
        }
    }

    private boolean isNetworkAvailable(Context context) {

        boolean status;
        try {
            ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            status = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }
        return status;
    }


    @Override
    public void onClickNotification(int position) {
        Action = "";
        items = position;
        Action = this.notification_list_modelArrayList.get(position).getAction();
        String MODULE_NAME = spcl_universalFunctions.getEncryptedID(this.notification_list_modelArrayList.get(position).getAction());
        String INSPECTION_ID = spcl_universalFunctions.getEncryptedID(this.notification_list_modelArrayList.get(position).getModuleId());
        String DEPARTMENT_NAME = spcl_universalFunctions.getEncryptedID(this.notification_list_modelArrayList.get(position).getDepartmentName());
        String USER_ID = spcl_universalFunctions.getEncryptedID(this.notification_list_modelArrayList.get(position).getUserId());

        for (Notification_List_Model va : notification_list_modelArrayList) {
            System.out.println("Action1524 :- " + va.getAction());

        }

        System.out.println("Action Values :-> " + Action);
        System.out.println("#######" + "DEPARTMENT_NAME" + ": " + DEPARTMENT_NAME);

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

    private void getPending(int position) {
        String document_id = this.notification_list_modelArrayList.get(position).getInspectionId();
        String ID = this.notification_list_modelArrayList.get(position).getModuleId();
        System.out.println("Module id -> " + ID + "  Document id -> " + document_id);
        if (!TextUtils.isEmpty(document_id)) {
             Bundle bundle = new Bundle();
            bundle.putString(" ", document_id);
            Edit_PendingUserRequest_Fragment receivedAccessFragment = new Edit_PendingUserRequest_Fragment();
            receivedAccessFragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(R.id.body_container, receivedAccessFragment)
                    .addToBackStack("Shared With")
                    .commit();




        }
    }

    private void getDocumentDetails(int position) {
        String ID = this.notification_list_modelArrayList.get(position).getModuleId();
        String document_id = this.notification_list_modelArrayList.get(position).getInspectionId();
        System.out.println("Module id -> " + ID + "  Document id -> " + document_id);

        if (!TextUtils.isEmpty(ID)) {
            String inspection_id = spcl_universalFunctions.getEncryptedID(ID);
            inspection_id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + inspection_id;
            if (Connectivity.isConnected(getActivity())) {
                Get_Document_Details get_details = new Get_Document_Details();
                get_details.getAllDeatils(getActivity(), inspection_id, this);
            } else {
                toastMsg(INTERNET_CONNECTION);
            }
        } else {

            toastMsg(INTERNET_CONNECTION);
        }
    }

    private void getActionIssue(int position, String moduleId) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(position, moduleId);
    }

    private void onCallApi(int position, String moudleID) {


        if (!TextUtils.isEmpty(moudleID)) {
            String moduleId = spcl_universalFunctions.getEncryptedID(moudleID);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
                fetchIssueDetailsTask.fetchData(getActivity(), moduleId, userId, this);
            } else {
                toastMsg(INTERNET_CONNECTION);
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    private void getObservation(int position, String action, String obsId, String insId, String dp_name) {
        try {
            DPName = "";
            ObsId = "";
            InsId = "";
            DPName = dp_name;
            ObsId = obsId;
            InsId = insId;
            System.out.println("DP name :" + DPName);
            if (!TextUtils.isEmpty(DPName)) {
                Constants.isDpTypeName = DPName;
                if (DPName.equalsIgnoreCase("Quality")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("InspectionId", InsId);
                    jsonObject.put("UserId", Constants.USER_ID);
                    jsonObject.put("RoleId", Constants.ROLE_ID);
                    jsonObject.put("DepartmentName", "Quality");
                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async view_quality_inspection_async = new View_Quality_Inspection_Async();
                        view_quality_inspection_async.fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                    } else {
                        final GlobalToast localToast = new GlobalToast();
                        localToast.showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                if (DPName.equalsIgnoreCase("HSE")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("InspectionId", InsId);
                    jsonObject.put("UserId", Constants.USER_ID);
                    jsonObject.put("RoleId", Constants.ROLE_ID);
                    jsonObject.put("DepartmentName", "HSE");

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async view_quality_inspection_async = new View_Quality_Inspection_Async();
                        view_quality_inspection_async.fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                    } else {
                        toastMsg(INTERNET_CONNECTION);
                    }

                }

            } else {
                toastMsg("This notification is not redirect because of this is existing notification.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /*
     ** CREATE REQUEST OBJECT FOR GETTING CLOSURE DETAILS
     */
    private void GetCLosureData(){

        // This builds {"observationId": ObsId, "SessionData": {"UserId": ..., "DepartmentName":
        // ...}} and sends it only when a connection is available.
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("observationId",ObsId);

            JSONObject jsonObject_session = new JSONObject();

            jsonObject_session.put("UserId", Constants.USER_ID);

            // Only "HSE" and "Quality", compared ignoring case, set DepartmentName, and Quality is
            // sent upper-cased as "QUALITY". Any other department sends SessionData without that
            // key. A null DPName throws here and is swallowed by the catch below, so no request is
            // made.
            if (DPName.equalsIgnoreCase("HSE")) {

                jsonObject_session.put("DepartmentName", "HSE");

            }else if(DPName.equalsIgnoreCase("Quality")){

                jsonObject_session.put("DepartmentName", "QUALITY");
            }

            jsonObject.put("SessionData",jsonObject_session );

            System.out.println("#@ get closure request object main: "+jsonObject);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();

                // This fragment is passed as the callback for the closure reply.
                serachIssueListTask.Closure_request(getActivity(), jsonObject,this);

            } else {

                // When offline nothing is sent and nothing is queued; the toast is the only
                // feedback.
                toastMsg("Please Check Internet Connection.");

            }

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /*
     ** GET OBSERVATION RESPONSE DATA , IF TOKEN EXPIRED THEN WE CALL LOGOUT FUNCTION
     */
    @Override
    public void onViewedInspection(boolean isDetailsExist, String data) {

        // The loader is hidden first so it goes away even when data is empty or parsing fails.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Unlike the closure request, every department other than "Quality" takes the HSE path.
        // DPName must be set before this callback runs, because a null here is outside any try and
        // is not caught.
        if (DPName.equalsIgnoreCase("Quality")) {

            // A null, empty or literal "null" payload is dropped with no toast, no logout check
            // and no closure request.
            if (data != null && !data.isEmpty() && !data.equals("null")) {

                try {

                    JSONObject jsonObject_response = new JSONObject(data);

                    // The closure request goes out before the body is parsed. It is sent even when
                    // "Data" is missing and getJSONObject throws, and in that case the toast and
                    // token check below are skipped.
                    GetCLosureData(); // calling for closure request
                    parseData(jsonObject_response.getJSONObject("Data").toString());

                    toastMsg(jsonObject_response.getString("Message"));

                    // The token check runs only when no details exist. The server message is shown
                    // in either case, before any logout.
                    if (isDetailsExist) {
                        //Get Observation Detail
                        callToGetObservationDetails();

                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject_response.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            if (data != null && !data.isEmpty() && !data.equals("null")) {

                try {

                    JSONObject jsonObject_response = new JSONObject(data);

                    // The closure request is sent first here as well, so it does not depend on
                    // parseHSEData or on "Data" being present.
                    GetCLosureData();
                    parseHSEData(jsonObject_response.getJSONObject("Data").toString());

                    toastMsg(jsonObject_response.getString("Message"));

                    // This follows the same rule as the Quality branch: the message is toasted
                    // first, then the code either fetches details or checks for an invalid token.
                    if (isDetailsExist) {
                        //Get Observation Detail
                        callToGetObservationDetails();

                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject_response.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /*
     **  HERE WE FETCH DATA
     */
    private void parseData(String data) {

        // This copies the "Data" object of an inspection reply into the shared Quality update
        // model. Every field read with getString or getJSONObject is required. A JSONException
        // part way through leaves the model filled only up to the failing key.
        try {

            // The model comes from the application object, so values written here are seen by
            // anything else holding that instance.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();

            JSONObject jsonObject_response = new JSONObject(data);

            // These flags, and the ids, status and name written to Constants below, are static and
            // shared. Each Quality or HSE parse replaces the values left by the one before.
            Constants.isInsActionBy = jsonObject_response.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject_response.getBoolean("isRaisedByUser");

            JSONObject jsonObject_inspectionOverview = jsonObject_response.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);

            updateQualityInspectionModel.setInspectionID(jsonObject_inspectionOverview.getString("InspectionId"));

            // Other screens read the inspection id, frequency id, status and raised-by name from
            // these static fields rather than from the model.
            Constants.isCompleteObsInsID=jsonObject_inspectionOverview.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObject_inspectionOverview.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));

            Constants.isfreqID=jsonObject_inspectionOverview.getString("InspectionFrequencyId");

            updateQualityInspectionModel.setInspectionTypeName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObject_inspectionOverview.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObject_inspectionOverview.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(jsonObject_inspectionOverview.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObject_inspectionOverview.getString("InspectionStatusName"));

            Constants.isCompleteObsStatus=jsonObject_inspectionOverview.getString("InspectionStatusName");

            updateQualityInspectionModel.setInspectionByRole(jsonObject_inspectionOverview.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(jsonObject_inspectionOverview.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObject_inspectionOverview.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObject_inspectionOverview.getString("RegionName"));

            updateQualityInspectionModel.setProjectID(jsonObject_inspectionOverview.getString("ProjectId"));

            System.out.println("the project id is :" +jsonObject_inspectionOverview.getString("ProjectId"));

            updateQualityInspectionModel.setProjectName(jsonObject_inspectionOverview.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(jsonObject_inspectionOverview.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObject_inspectionOverview.getString("ProjectLocationName"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("CapturedByName"));

            Constants.isRaisedbyName=jsonObject_inspectionOverview.getString("CapturedByName");



            // The counts are kept as the strings the server sends; no number parsing happens here.
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionOpenObsCount"));

            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject_inspectionOverview.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(jsonObject_inspectionOverview.getString("Comments"));
            member_comments =jsonObject_inspectionOverview.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(jsonObject_inspectionOverview.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject_inspectionOverview.getString("CurrentInspectionDocCount"));

            // The member lists are cleared and refilled only when InspectionMembers is present and
            // not null.
            if (!jsonObject_inspectionOverview.isNull("InspectionMembers")) {

                JSONArray jsonArray_inspectionMembers = jsonObject_inspectionOverview.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArray_inspectionMembers.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArray_inspectionMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArray_inspectionMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArray_inspectionMembers.getJSONObject(i).getString("Designation"));
                    // This relies on Constants.isCompleteObsStatus being set from this same
                    // response a few lines above. Moving that assignment below the loop would make
                    // cancel visibility follow the previously parsed inspection. Members of an
                    // inspection whose status is "Closed", in any case, get no cancel option.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    // The same ActionByDetail instance goes into both lists, so a change made
                    // through one list shows in the other.
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // ObservationIdList is read from InspectionDetails. A null list adds no observations,
            // and the ObsId lookup at the end then finds no match.
            if (!jsonObject_inspectionOverview.isNull("ObservationIdList")) {

                JSONArray jsonArray_observation = jsonObject_inspectionOverview.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArray_observation.length());

                for (int i = 0; i < jsonArray_observation.length(); i++) {

                    Quality_Inspection_Observation_Model observationDetail = new Quality_Inspection_Observation_Model();
                    observationDetail.setObservationID(jsonArray_observation.getJSONObject(i).getString("ObservationId"));
                    observationDetail.setObservationTypeName(jsonArray_observation.getJSONObject(i).getString("ObservationTypeName"));
                    observationDetail.setObservationNumber(jsonArray_observation.getJSONObject(i).getString("ObservationNumber"));
                    observationDetail.setIsObservationLogAvailable(jsonArray_observation.getJSONObject(i).getString("isObservationLogAvailable"));

                    /*Here we set the best practice or the normal description depending on Observation type name*/
                    if (jsonArray_observation.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        // Each observation gets only one of the two description fields.
                        // Best-practice types, matched ignoring case against the constant, fill
                        // the best-practice text and leave the normal description unset, and other
                        // types do the reverse.
                        observationDetail.setBestPracticeDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        observationDetail.setDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observationDetail);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());

            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // PreviousInspectionDetail sits at the top level of "Data", not inside
            // InspectionDetails.
            if (!jsonObject_response.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject_previousInspection = jsonObject_response.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(jsonObject_previousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject_previousInspection.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject_previousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObject_previousInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject_previousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject_previousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previousInspection.getString("CapturedByName"));

                if (!jsonObject_previousInspection.isNull("ObservationIdList")) {
                    // The open count is the number of entries in the previous inspection's
                    // ObservationIdList, stored as text: three entries give "3". When the list is
                    // null, the count on the model is left as it was.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObject_previousInspection.getJSONArray("ObservationIdList").length());
                }

                // This flag is set true whenever the previous block exists, even if its
                // ObservationIdList is null.
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + "true");

            } else {
                System.out.println("Set Previous Inspection Available :- " + "false");
                // When there is no previous inspection, only the flag is cleared. The
                // previous-inspection fields already on the shared model are not reset.
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // This picks the log flag of the observation this screen was opened for. parseBoolean
            // gives true only for "true" in any case, so "1", "yes" or null become false. When no
            // entry matches ObsId, Constants.isLogAvailable keeps whatever an earlier parse
            // stored. ObsId must be non-null, because a NullPointerException is not caught by the
            // JSONException handlers.
            for (int i=0;i<inspectionObservationsArrayList.size();i++){
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable= Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
      **  HERE WE FETCH DATA
     */
    private void parseHSEData(String data) {

        // This is the HSE counterpart of parseData. It writes into the HSE model and its own
        // observation list, but shares the member lists and Constants fields with the Quality
        // parse.
        try {

            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObject_response = new JSONObject(data);

            // These statics are the same ones the Quality parse writes, so whichever department
            // was parsed last decides their values.
            Constants.isInsActionBy = jsonObject_response.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject_response.getBoolean("isRaisedByUser");

            JSONObject jsonObject_inspectionOverview = jsonObject_response.getJSONObject("InspectionDetails");

            // This is reset to false on every HSE parse, as in the Quality parse.
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObject_inspectionOverview.getString("InspectionId"));

            Constants.isCompleteObsInsID=jsonObject_inspectionOverview.getString("InspectionId");

            updateQualityHSEModel.setInspectionCreatedBy(jsonObject_inspectionOverview.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));

            Constants.isfreqID=jsonObject_inspectionOverview.getString("InspectionFrequencyId");

            updateQualityHSEModel.setInspectionTypeName(jsonObject_inspectionOverview.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObject_inspectionOverview.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObject_inspectionOverview.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObject_inspectionOverview.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObject_inspectionOverview.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObject_inspectionOverview.getString("InspectionStatusName"));

            Constants.isCompleteObsStatus=jsonObject_inspectionOverview.getString("InspectionStatusName");

            updateQualityHSEModel.setInspectionByRole(jsonObject_inspectionOverview.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObject_inspectionOverview.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObject_inspectionOverview.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObject_inspectionOverview.getString("RegionName"));

            updateQualityHSEModel.setProjectID(jsonObject_inspectionOverview.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObject_inspectionOverview.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObject_inspectionOverview.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObject_inspectionOverview.getString("ProjectLocationName"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("CapturedByName"));

            Constants.isRaisedbyName=jsonObject_inspectionOverview.getString("CapturedByName");

            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObject_inspectionOverview.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObject_inspectionOverview.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject_inspectionOverview.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObject_inspectionOverview.getString("Comments"));
            member_comments =jsonObject_inspectionOverview.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObject_inspectionOverview.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObject_inspectionOverview.getString("CurrentInspectionDocCount"));

            // These are the member lists used by the Quality parse too. They are cleared and
            // refilled only when InspectionMembers is present and not null.
            if (!jsonObject_inspectionOverview.isNull("InspectionMembers")) {

                JSONArray jsonArray_inspectionMembers = jsonObject_inspectionOverview.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArray_inspectionMembers.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(jsonArray_inspectionMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(jsonArray_inspectionMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(jsonArray_inspectionMembers.getJSONObject(i).getString("Designation"));
                    // This reads Constants.isCompleteObsStatus, which must already hold this
                    // response's status. A "Closed" inspection, matched ignoring case, hides
                    // cancel for every member.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());

            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (!jsonObject_inspectionOverview.isNull("ObservationIdList")) {

                JSONArray jsonArray_observation = jsonObject_inspectionOverview.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArray_observation.length());

                for (int i = 0; i < jsonArray_observation.length(); i++) {

                    Quality_Inspection_Observation_Model observationDetail = new Quality_Inspection_Observation_Model();
                    observationDetail.setObservationID(jsonArray_observation.getJSONObject(i).getString("ObservationId"));
                    observationDetail.setObservationTypeName(jsonArray_observation.getJSONObject(i).getString("ObservationTypeName"));
                    observationDetail.setObservationNumber(jsonArray_observation.getJSONObject(i).getString("ObservationNumber"));
                    observationDetail.setIsObservationLogAvailable(jsonArray_observation.getJSONObject(i).getString("isObservationLogAvailable"));

                    /*Here we set the best practice or the normal description depending on Observation type name*/
                    if (jsonArray_observation.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        // The HSE parse decides the best-practice split with the Quality
                        // best-practice type name constant.
                        observationDetail.setBestPracticeDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        observationDetail.setDescription(jsonArray_observation.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayListHSE.add(observationDetail);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());

            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!jsonObject_response.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject_previousInspection = jsonObject_response.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(jsonObject_previousInspection.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObject_previousInspection.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObject_previousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObject_previousInspection.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObject_previousInspection.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObject_previousInspection.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObject_previousInspection.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject_previousInspection.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject_previousInspection.getString("CapturedByName"));

                if (!jsonObject_previousInspection.isNull("ObservationIdList")) {
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObject_previousInspection.getJSONArray("ObservationIdList").length());
                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + "true");

            } else {
                System.out.println("Set Previous Inspection Available :- " + "false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }
            // This has the same matching rule as the Quality parse: the first entry whose id
            // equals ObsId, ignoring case, sets the flag. No match leaves the earlier value in
            // place.
            for (int i=0;i<inspectionObservationsArrayListHSE.size();i++){
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    Constants.isLogAvailable= Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be assigned before either method runs. Both use it to show and hide the loader without
     * a null check.
     */
    /**
     * These ids must be assigned before callToGetObservationDetails runs, since they are read
     * straight into the request.
     */
    /**
     * This list is reused across responses instead of being recreated, and the model receives this
     * same object.
     */


    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            // org.json removes a key when put is given a null value, so a department, inspection
            // or observation id that was never set is left out of the request entirely.
            jsonObject.put("DepartmentName", DPName);
            jsonObject.put("InspectionId", InsId);
            jsonObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loader is shown only when a request is actually sent. Offline, the user gets a toast
        // and getDeatils is not reached through this call.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            View_Quality_Observation_Async view_quality_observation_async = new View_Quality_Observation_Async();
            // This fragment is passed as both callback arguments, so it must implement each
            // interface the async call reports back through.
            view_quality_observation_async.fetchSpecificObservationAPI(getActivity(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    @Override
    public void getDeatils(boolean status, String Jsonstring) {
        try {
            // The shared field is emptied before every response so references from an earlier
            // issue never carry over into this one. It is cleared even when status is false or
            // parsing fails later.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }

            // When status is false nothing is parsed; only the loader is hidden.
            if (status) {
                JSONObject jsonObject = new JSONObject(Jsonstring);

                // If IsSuccessful or Message is missing, the lookup throws and the response is
                // dropped with only a stack trace.
                boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");

                String message = jsonObject.getString("Message");
                System.out.println("The data is " + Jsonstring);
                if (isSuccessful) {


                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();


                    // Data, addActionPointDto, ActionPointAccess and SelectedPointByDetailsDto are
                    // all required. A missing key throws
                    // JSONException, which aborts the whole parse, hides the loader and skips
                    // navigation.
                    JSONObject data = jsonObject.getJSONObject("Data");

                    JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");

                    JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");

                    JSONObject selectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = data.optJSONObject("actionReferencePointDto");
                    // CurrentDate is read from Data rather than from addActionPointDto.
                    saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));
                    saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));

                    saerch_issue_deatils_point.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));
                    saerch_issue_deatils_point.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    saerch_issue_deatils_point.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    saerch_issue_deatils_point.setPriorityId(addActionPointDto.getString("PriorityId"));
                    saerch_issue_deatils_point.setCreatedDate(addActionPointDto.getString("CreatedDate"));


                    saerch_issue_deatils_point.setPointStatusId(addActionPointDto.getString("PointStatusId"));

                    saerch_issue_deatils_point.setPointStatus(addActionPointDto.getString("PointStatus"));

                    saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));

                    saerch_issue_deatils_point.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));


                    saerch_issue_deatils_point.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));


                    saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));

                    saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));


                    saerch_issue_deatils_point.setEditable(addActionPointDto.getBoolean("IsEditable"));


                    saerch_issue_deatils_point.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));


                    saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));


                    saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));


                    saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));


                    saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));


                    saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));

                    saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));


                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));

                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));


                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));


                    // Each of the four arrays is required and holds Key/Value objects. Their order
                    // is kept in the dropdown lists, and an empty array gives an empty list.
                    JSONArray Vertical = selectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray Region = selectedPointByDetailsDto.getJSONArray("Region");

                    JSONArray Project = selectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray Function = selectedPointByDetailsDto.getJSONArray("Function");


                    ArrayList<Details_Dropdown> List_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> List_Show_Function = new ArrayList<>();


                    for (int i = 0; i < Vertical.length(); i++) {
                        JSONObject Vertical_index = Vertical.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Vertical_index.getString("Key"));
                        details_dropdown.setValue(Vertical_index.getString("Value"));
                        List_Show_Vertical.add(details_dropdown);

                    }

                    for (int i = 0; i < Region.length(); i++) {
                        JSONObject Region_index = Region.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Region_index.getString("Key"));
                        details_dropdown.setValue(Region_index.getString("Value"));
                        List_Show_Region.add(details_dropdown);

                    }
                    for (int i = 0; i < Project.length(); i++) {
                        JSONObject Project_index = Project.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Project_index.getString("Key"));
                        details_dropdown.setValue(Project_index.getString("Value"));
                        List_Show_Project.add(details_dropdown);

                    }
                    for (int i = 0; i < Function.length(); i++) {
                        JSONObject Function_index = Function.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();

                        details_dropdown.setKey(Function_index.getString("Key"));
                        details_dropdown.setValue(Function_index.getString("Value"));
                        List_Show_Function.add(details_dropdown);

                    }

                    saerch_issue_deatils_point.setList_Show_Function(List_Show_Function);

                    saerch_issue_deatils_point.setList_Show_Project(List_Show_Project);

                    saerch_issue_deatils_point.setList_Show_Region(List_Show_Region);

                    saerch_issue_deatils_point.setList_Show_Vertical(List_Show_Vertical);
                    //set image document

                    if (!data.isNull("actionPointAttachmentDtoList") && data.has("actionPointAttachmentDtoList")) {
                        if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> imageDocumentArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imageArrayList = new ArrayList<>();

                            for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject imageDocument = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                // Attachments are split by extension, compared case-insensitively
                                // and including the leading dot. ".png", ".JPEG" and ".jpg" become
                                // images; anything else, such as ".gif" or "png" without a dot,
                                // goes into the document list.
                                if (imageDocument.getString("FileExtension").equalsIgnoreCase(".png") || imageDocument.getString("FileExtension").equalsIgnoreCase(".JPEG") || imageDocument.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model SD_best_practices_image_attachment_model = new SD_Best_Practices_Image_Attachments_Model();
                                    SD_best_practices_image_attachment_model.setFileName(imageDocument.getString("AttachmentFileName"));
                                    SD_best_practices_image_attachment_model.setFileUrl(imageDocument.getString("FilePath"));
                                    // An empty description and the literal text "null" in any case
                                    // are both stored as "". org.json's getString turns a JSON
                                    // null into the string "null", so without the second test that
                                    // word would appear as the description.
                                    if (!TextUtils.isEmpty(imageDocument.getString("AttachmentDescription")) && !imageDocument.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        SD_best_practices_image_attachment_model.setImageDescription(imageDocument.getString("AttachmentDescription"));
                                    } else {
                                        SD_best_practices_image_attachment_model.setImageDescription("");
                                    }
                                    // The attachment content arrives as a Base64 string in
                                    // MobilAttachmentString and is stored as given. This key is
                                    // required for every entry.
                                    SD_best_practices_image_attachment_model.setImageBase64(imageDocument.getString("MobilAttachmentString"));

                                    System.out.println("Image Base 64 :- " + imageDocument.getString("MobilAttachmentString"));
                                    imageArrayList.add(SD_best_practices_image_attachment_model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model SD_best_practices_document_attachment_model = new SD_Best_Practices_Document_Attachments_Model();
                                    SD_best_practices_document_attachment_model.setFileName(imageDocument.getString("AttachmentFileName"));
                                    SD_best_practices_document_attachment_model.setFileUrl(imageDocument.getString("FilePath"));
                                    if (!TextUtils.isEmpty(imageDocument.getString("AttachmentDescription")) && !imageDocument.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        SD_best_practices_document_attachment_model.setDescription(imageDocument.getString("AttachmentDescription"));
                                    } else {
                                        SD_best_practices_document_attachment_model.setDescription("");
                                    }
                                    SD_best_practices_document_attachment_model.setFileBase64(imageDocument.getString("MobilAttachmentString"));

                                    System.out.println("Document Base 64 :- " + imageDocument.getString("MobilAttachmentString"));
                                    imageDocumentArrayList.add(SD_best_practices_document_attachment_model);
                                }


                            }
                            System.out.println("Set Image Array List Size :- " + imageArrayList.size());
                            System.out.println("Set Document Array List Size :- " + imageDocumentArrayList.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(imageDocumentArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imageArrayList);
                        }
                    }
                    if (!data.isNull("actionReferencePointDto")) {

                        // The reference list is attached only when its key is present and
                        // non-null. An empty array still attaches the field list, now cleared and
                        // empty.
                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && (actionReferencePointDto.has("ActionPointReferenceDetails"))) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray actionrefrenceArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                for (int j = 0; j < actionrefrenceArray.length(); j++) {

                                    JSONObject actionRefrenceJsonObject = actionrefrenceArray.getJSONObject(j);
                                    Action_Point_Refrance_Details_Model model = new Action_Point_Refrance_Details_Model();

                                    // PointReferenceId, FromActionPointId, ToActionPointId,
                                    // CreatedBy, ModifiedBy and IssueId are read as integers, and
                                    // a non-numeric value throws.
                                    model.setPointReferenceId(actionRefrenceJsonObject.getInt("PointReferenceId"));
                                    model.setMeetingType(actionRefrenceJsonObject.getString("MeetingType"));

                                    model.setFromActionPointId(actionRefrenceJsonObject.getInt("FromActionPointId"));
                                    model.setToActionPointId(actionRefrenceJsonObject.getInt("ToActionPointId"));
                                    model.setDeleted(actionRefrenceJsonObject.getBoolean("IsDeleted"));
                                    model.setDeletedBy(actionRefrenceJsonObject.getString("DeletedBy"));
                                    model.setDeletedByName(actionRefrenceJsonObject.getString("DeletedByName"));
                                    model.setDeletedDate(actionRefrenceJsonObject.getString("DeletedDate"));
                                    model.setActive(actionRefrenceJsonObject.getBoolean("IsActive"));
                                    model.setCreatedBy(actionRefrenceJsonObject.getInt("CreatedBy"));
                                    model.setCreatedDate(actionRefrenceJsonObject.getString("CreatedDate"));
                                    model.setModifiedBy(actionRefrenceJsonObject.getInt("ModifiedBy"));
                                    model.setModifiedDate(actionRefrenceJsonObject.getString("ModifiedDate"));
                                    model.setRemark(actionRefrenceJsonObject.getString("Remark"));
                                    model.setIssueNumber(actionRefrenceJsonObject.getString("IssueNumber"));
                                    model.setIssueDescription(actionRefrenceJsonObject.getString("IssueDescription"));
                                    model.setIssueCreatedDateTime(actionRefrenceJsonObject.getString("IssueCreatedDateTime"));
                                    model.setRaisedBy(actionRefrenceJsonObject.getString("RaisedBy"));
                                    model.setActionBy(actionRefrenceJsonObject.getString("ActionBy"));
                                    model.setPriority(actionRefrenceJsonObject.getString("Priority"));
                                    model.setStatus(actionRefrenceJsonObject.getString("Status"));
                                    model.setIssueId(actionRefrenceJsonObject.getInt("IssueId"));
                                    model.setIssueCompleteByDate(actionRefrenceJsonObject.getString("IssueCompleteByDate"));

                                    ActionPointReferenceDetails.add(model);
                                }
                            }

                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        }

                        // Whenever this block runs, the change-request model and its
                        // CompleteByDateProposedDetails must be present. getJSONObject throws
                        // otherwise, the catch below swallows the error, and no screen is opened.
                        JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject.getJSONObject("Data").getJSONObject("actionPointCompleteByDateChangeRequestModel");
                        saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                        // IssueId is taken from the change request's ActionPointId, not from the
                        // IssueId of any reference entry.
                        saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                        JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                        String PreviousCompleteByDate = CompleteByDateProposedDetails.getString("PreviousCompleteByDate");
                        saerch_issue_deatils_point.setPreviousCompleteByDate(PreviousCompleteByDate);
                        // isNull is true for both an explicit null and a missing key. In either
                        // case the access value falls back to the text "non".
                        if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                            String ProposeOrReviseAccess = actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess");
                            saerch_issue_deatils_point.setProposeOrReviseAccess(ProposeOrReviseAccess);
                        } else {
                            String ProposeOrReviseAccess = "non";
                            saerch_issue_deatils_point.setProposeOrReviseAccess(ProposeOrReviseAccess);
                        }
                        saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                        boolean list = actionReferencePointDto.isNull("ActionPointReferenceList");
                    }

                    // The static flag is reset to false and that same value is sent as "ViewOnly",
                    // so this path always passes false.
                    CheckBoxAvailability.flag = false;
                    Intent intent = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    // The parsed issue reaches View_Issue_Activity through the application object,
                    // not through the intent. It has to be stored before startActivity, and the
                    // fragment must still be attached here because getActivity() is dereferenced
                    // without a check.
                    SPCL_Application spcl_application = ((SPCL_Application) getActivity().getApplication());
                    spcl_application.setDirection("list");
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);


                    intent.putExtras(bundle);
                    startActivity(intent);


                } else {
                    // An unsuccessful response leads to logout only when the message is recognised
                    // as an invalid token. Any other failure gives the user no feedback beyond the
                    // loader closing.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after both a normal exit and a caught exception, so the loader shown in
        // callToGetObservationDetails is dismissed on every path.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Used as both the key and the value of the intent extra added when opening the DMS screen.
     */



    /**
     * isSuccess reports whether the call went through, and WasSuccessful is the server's own
     * verdict. msg is parsed as JSON in both branches. Any missing key or wrong type throws, and
     * the catch only prints it, so no screen opens and later toasts are skipped.
     */
    @Override
    public void getResponce(boolean isSuccess, String msg) {
        try {
            if (isSuccess){

                JSONObject jsonObject = new JSONObject(msg);
                boolean isSucess = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");

                // The server message is shown before Data is read, so the user sees it even if the
                // parse below then fails.
                toastMsg(message);

                if (isSucess){

                    DMS_Details details = new DMS_Details();

                    JSONObject data = jsonObject.getJSONObject("Data");
                    details.setDocumentMasterId(data.getString("DocumentMasterId"));

                    // Read before the upload loop, so a missing DocumentDetails aborts before any
                    // file is built.
                    JSONObject DocumentDetails = data.getJSONObject("DocumentDetails");

                    JSONObject UploadedFile = data.getJSONObject("UploadedFile");
                    // An empty SearchData gives an empty upload list rather than an error.
                    JSONArray jsonArray = UploadedFile.getJSONArray("SearchData");


                    ArrayList<Upload_File> list_Upload_file = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Upload_File upload_file = new Upload_File();

                        JSONObject jsonArray2 = jsonArray.getJSONObject(i);

                        upload_file.setAttachmentId(jsonArray2.getString("AttachmentId"));
                        upload_file.setComments(jsonArray2.getString("comments"));
                        upload_file.setDocumentId(jsonArray2.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonArray2.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonArray2.getString("ErrorNotes"));
                        upload_file.setFileId(jsonArray2.getString("FileId"));
                        upload_file.setFileName(jsonArray2.getString("FileName"));
                        upload_file.setFileSize(jsonArray2.getString("FileSize"));
                        // FileVersion must be numeric; any other value throws and discards the
                        // whole response.
                        upload_file.setFileVersion(jsonArray2.getInt("FileVersion"));
                        upload_file.setRemarks(jsonArray2.getString("Remarks"));
                        upload_file.setUploadedBy(jsonArray2.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonArray2.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonArray2.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonArray2.getString("UploadedOnDateString"));

                        list_Upload_file.add(upload_file);

                    }

                    details.setList_UploadFile(list_Upload_file);


                    details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));


                    details.setContentInformation(DocumentDetails.getString("ContentInformation"));


                    details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));

                    details.setDownload(DocumentDetails.getBoolean("Download"));

                    details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // The key names are kept exactly as the server sends them: lowercase levelId,
                    // and LevelsString feeding the level name.
                    details.setLevelId(DocumentDetails.getString("levelId"));
                    details.setLevelName(DocumentDetails.getString("LevelsString"));
                    details.setRemoveKeyword(DocumentDetails.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(DocumentDetails.getBoolean("RevokeShare"));
                    details.setShare(DocumentDetails.getBoolean("Share"));
                    details.setSharedWithRestricteduser(DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(DocumentDetails.getBoolean("Upload"));
                    details.setTitle(DocumentDetails.getString("Title"));

                    details.setUploadedBy(DocumentDetails.getString("UploadedBy"));
                    details.setUploadedByName(DocumentDetails.getString("UploadedByName"));
                    details.setUploadedOnDateString(DocumentDetails.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(DocumentDetails.getString("UploadedOnTimeString"));

                    details.setLastUpdatedBy(DocumentDetails.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(DocumentDetails.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(DocumentDetails.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(DocumentDetails.getString("LastUpdatedOnTimeString"));

                    details.setView(DocumentDetails.getBoolean("View"));
                    details.setProcessRequest(DocumentDetails.getBoolean("ProcessRequest"));


                    details.setNoAccess(DocumentDetails.getBoolean("NoAccess"));

                    ArrayList<String> master_list = new ArrayList<>();
                    JSONArray masterkeyword = DocumentDetails.getJSONArray("MasterKeywords");
                    for (int i = 0; i < masterkeyword.length(); i++) {
                        master_list.add(masterkeyword.getString(i));
                    }
                    details.setMasterKeywords(master_list);

                    ArrayList<String> custom_list = new ArrayList<>();
                    JSONArray customkeyword = DocumentDetails.getJSONArray("CustomKeywords");
                    for (int j = 0; j < customkeyword.length(); j++) {
                        custom_list.add(customkeyword.getString(j));
                    }
                    details.setCustomKeywords(custom_list);

                    // These five arrays are stored as raw JSONArrays, not converted to lists like
                    // the keywords above.
                    JSONArray Verticals = DocumentDetails.getJSONArray("Verticals");//Vertical...
                    JSONArray Regions = DocumentDetails.getJSONArray("Regions");//Regions
                    JSONArray Projects = DocumentDetails.getJSONArray("Projects");//Projects
                    JSONArray Functions = DocumentDetails.getJSONArray("Functions");//Functions
                    JSONArray Position = DocumentDetails.getJSONArray("Positions");//Positions
                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Position);

                    // Reached only when every field above parsed, so the DMS screen never gets a
                    // partly filled object.
                    Edit_Document_Information(details);

                } else {
                    // A failed result logs out only when the message signals an invalid token.
                    // Other failures just leave the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message))
                        spcl_universalFunctions.logout(getActivity());
                }


            }else{//error

                JSONObject jsonObject = new JSONObject(msg);
                // The value is not kept, but the call throws if WasSuccessful is absent or not
                // boolean, which skips the toast and logout check.
                jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message))
                    spcl_universalFunctions.logout(getActivity());
            }


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run while the fragment is attached, because the activity supplies both the intent
     * context and the application.
     */
    private void Edit_Document_Information(DMS_Details details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        ((SPCL_Application) getActivity().getApplication()).setDms_details(details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

    /**
     * This list holds the quality observations. The entry at globalposition is replaced when a
     * viewed observation comes back.
     */
    /**
     * This list holds the HSE observations. The HSE branch replaces its entry at globalposition
     * the same way.
     */
    /**
     * DPName chooses between the quality and HSE branches. InsId becomes the status id on every
     * rebuilt observation.
     */
    /**
     * This is the index of the observation being viewed, and it is used for both lists. It must be
     * valid in whichever list the DPName branch writes to.
     */

    // Parses the viewed observation, stores it at globalposition and opens the next quality or HSE screen.
    @Override
    public void onViewedQualityObservation(boolean success, String body) {
        // The loader is hidden before the body is checked. It is therefore dismissed even when the
        // body is null, empty or the text "null", which are the cases where the rest of the method
        // does nothing.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A body of null, an empty string or the literal text "null" is ignored completely: no
        // toast, no logout check and no navigation. Only a non-empty body is parsed as a JSON
        // object.
        if (body != null && !body.isEmpty() && !body.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // The message is shown before success is checked, so it appears on both the
                // success and the failure path. If the "Message" key is missing, getString throws
                // first, and the method then shows nothing, stores nothing and does not navigate.
                toastMsg(jsonObject.getString("Message"));
                if (success) {
                    // Only a DPName equal to "Quality", compared case-insensitively, takes the
                    // quality path. Every other value falls into the HSE branch, which uses
                    // updateQualityHSEModel and inspectionObservationsArrayListHSE instead.
                    if (DPName.equalsIgnoreCase("Quality")) {
                            JSONObject responseObject = jsonObject.getJSONObject("Data");
                            Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                            // The status id comes from the InsId field and the status name from
                            // the update model, not from the response. Both must be set before
                            // this callback arrives.
                            inspectionObservationModel.setInspectionStatusId(InsId);
                            inspectionObservationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            if (!responseObject.isNull("ObservationDetail")) {
                                // observationDetailObject is a field, so after this method returns
                                // it still holds the last parsed detail block. The empty object
                                // created here is replaced at once by the one from the response.
                                observationDetailObject = new JSONObject();
                                observationDetailObject = responseObject.getJSONObject("ObservationDetail");
                                //Observation Details
                                inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                                inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                                inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                                // The inspection type id and name are copied from the update
                                // model, not from the response, so they match the inspection being
                                // edited.
                                inspectionObservationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                inspectionObservationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                                // This is a static shared value, overwritten with the observation
                                // type name on every successful parse in either branch.
                                Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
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
                            //Observation Type Details
                            if (!responseObject.isNull("ObservationType")) {
                                JSONObject observationTypeObject = new JSONObject();
                                observationTypeObject = responseObject.getJSONObject("ObservationType");
                                // CustomerName is read only for the customer complaint inspection
                                // type. For every other type it is set to an empty string and the
                                // key need not be present.
                                if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                    System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                    inspectionObservationModel.setCustomerName(observationTypeObject.getString("CustomerName"));
                                } else {
                                    inspectionObservationModel.setCustomerName("");
                                }
                                inspectionObservationModel.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));
                                // The activity name and id are read from two differently spelled
                                // keys. Each must match the response exactly, or getString throws.
                                inspectionObservationModel.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));
                                inspectionObservationModel.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));
                                inspectionObservationModel.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                                inspectionObservationModel.setDescription(observationTypeObject.getString("ObservationDescription"));
                                inspectionObservationModel.setQualityDefectName(observationTypeObject.getString("DefectName"));
                                inspectionObservationModel.setQualityDefectID(observationTypeObject.getString("DefectId"));
                                inspectionObservationModel.setRootCauseID(observationTypeObject.getString("RootCauseId"));
                                inspectionObservationModel.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                                inspectionObservationModel.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                                // The root cause description comes from the "Comment" key, not
                                // from a key named after the description.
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
                                //Quality - Observation Attachments
                                if (observationTypeObject.isNull("ObservationAttachments") == false && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    // Each item must be a JSON object that has FileExtension,
                                    // AttachmentFileName, FilePath, AttachmentDescription and
                                    // MobilAttachmentString. Any missing key aborts the whole
                                    // parse.
                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject fileObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // Attachments are sorted by extension, case-insensitively.
                                        // Only .png, .jpg and .jpeg become images. Any other
                                        // extension, including an empty one, is treated as a
                                        // document.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            // The attachment's base64 text is kept on the model
                                            // together with its path. Images and documents carry
                                            // the same file fields under different setter names.
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                    // The lists are set only when the array exists, is not null
                                    // and has at least one item. For a missing or empty array, the
                                    // model's observation attachment lists are never set.
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Quality - Best Practices
                            if (!responseObject.isNull("BestPractice")) {
                                JSONObject bestPracticesObject = new JSONObject();
                                bestPracticesObject = responseObject.getJSONObject("BestPractice");
                                inspectionObservationModel.setBestPracticeLevelName(bestPracticesObject.getString("BestPracticeLevel"));
                                inspectionObservationModel.setBestPracticeStatusId(bestPracticesObject.getString("BestPracticeStatusId"));
                                inspectionObservationModel.setBestPracticeStatusName(bestPracticesObject.getString("BestPractiseStatusName"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                System.out.println("Set Best Practice Status Id :- " + bestPracticesObject.getString("BestPracticeStatusId"));
                                System.out.println("Set Best Practice Status Name :- " + bestPracticesObject.getString("BestPractiseStatusName"));
                                // getBoolean throws JSONException when the value is missing or
                                // cannot be read as a boolean. A bad approver flag ends the whole
                                // parse, including the navigation at the end.
                                System.out.println("Set Best Practice Approver :- " + bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeApprover(bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeDescription(bestPracticesObject.getString("BestPracticeDescription"));
                                // While the status name is "Pending Approval" (any case), the
                                // approver fields and the closure remark are forced to empty
                                // strings. The remark set a few lines above is overwritten, and
                                // the approver keys are not read, so the response may omit them in
                                // this state.
                                if(bestPracticesObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                    inspectionObservationModel.setBestPracticeApprovedById("");
                                    inspectionObservationModel.setBestPracticeApprovedByName("");
                                    inspectionObservationModel.setBestPracticeApprovedByRole("");
                                    inspectionObservationModel.setBestPracticeApprovedOn("");
                                    inspectionObservationModel.setBestPracticeClosureRemark("");
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedById(bestPracticesObject.getString("BestPracticeApprovedBy"));
                                    inspectionObservationModel.setBestPracticeApprovedByName(bestPracticesObject.getString("BestPracticeApprovedByName"));
                                    inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticesObject.getString("BestPracticeApprovedByDesignation"));
                                    inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                    // getString turns a JSON null into the text "null". The date
                                    // is reformatted only when it holds real text; an empty value
                                    // or "null" is stored exactly as received.
                                    if (bestPracticesObject.getString("BestPracticeApprovedDate") !=null && !bestPracticesObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticesObject.getString("BestPracticeApprovedDate").equals("null")) {
                                        inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticesObject.getString("BestPracticeApprovedDate")));
                                    } else {
                                        inspectionObservationModel.setBestPracticeApprovedOn(bestPracticesObject.getString("BestPracticeApprovedDate"));
                                    }
                                }
                                if (bestPracticesObject.isNull("BestPracticeAttachments") == false && bestPracticesObject.has("BestPracticeAttachments") && bestPracticesObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    // The attachment array is fetched again on every pass, so the
                                    // loop always sees its current length. Each item must be a
                                    // JSON object, or getJSONObject throws.
                                    for (int i = 0; i < bestPracticesObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject fileObject = bestPracticesObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        // The extension test is case-insensitive, so ".PNG" and
                                        // ".Jpeg" count as images. Every other extension goes to
                                        // the document list.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    // If best practice attachments are absent, null or empty,
                                    // neither attachment list is set on the model. A reader of the
                                    // model must allow for that.
                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Quality - SWN
                            if (!responseObject.isNull("SWN")) {
                                JSONObject swNObject = new JSONObject();
                                swNObject = responseObject.getJSONObject("SWN");
                                // The SWN "To" fields fill the engineering supervisor slots on the
                                // model. The project manager fields are read from separate keys.
                                inspectionObservationModel.setSwnEnggSupervisorID(swNObject.getString("SWNTo"));
                                inspectionObservationModel.setSwnEnggSupervisorName(swNObject.getString("SWNToName"));
                                inspectionObservationModel.setSwnEnggSupervisorRole(swNObject.getString("SWNToDesignation"));
                                inspectionObservationModel.setSwnProjectManagerID(swNObject.getString("SWNProjectManagerId"));
                                inspectionObservationModel.setSwnProjectManagerName(swNObject.getString("SWNProjectManagerName"));
                            }
                            //Quality - Closure
                            if (!responseObject.isNull("ClosureCommitment")) {
                                JSONObject closureObject = new JSONObject();
                                closureObject = responseObject.getJSONObject("ClosureCommitment");
                                // isNull also returns true for a missing key, so no separate has
                                // check is needed here. A value that is not an array makes
                                // getJSONArray throw and ends the whole parse.
                                if (closureObject.isNull("ClosureAttachments") == false && closureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject fileObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        // Closure attachments use the same image test: png, jpg or
                                        // jpeg in any case. Everything else is kept as a document.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    // The closure attachment lists are only assigned when at least
                                    // one closure attachment came back. Otherwise they stay unset
                                    // on the new model.
                                    inspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                                // The closure remark is read whether or not there were closure
                                // attachments. It is therefore required whenever ClosureCommitment
                                // is present and not null.
                                inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));
                                System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                                System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                            }
                            if (!responseObject.isNull("Elevate")) {
                                JSONObject elevatedToObject = new JSONObject();
                                elevatedToObject = responseObject.getJSONObject("Elevate");
                                // The elevation block is read only when Elevate is present and not
                                // null. Each of its keys is then required, including ElevatedBy.
                                inspectionObservationModel.setElevatedToObservationTypeID(elevatedToObject.getString("ElevatedToObservationTypeId"));
                                inspectionObservationModel.setElevatedToObservationTypeName(elevatedToObject.getString("ElevateToObservationTypeName"));
                                inspectionObservationModel.setElevatedToObservationID(elevatedToObject.getString("ElevatedToObservationId"));
                                inspectionObservationModel.setElevatedToObservationNumber(elevatedToObject.getString("ElevatedToObservationNumber"));
                                inspectionObservationModel.setElevatedFromObservationID(elevatedToObject.getString("ElevatedFromObservationId"));
                                inspectionObservationModel.setElevatedObConstant(elevatedToObject.getString("ElevateToObservationTypeNameConstant"));
                                // Only a real elevation date is passed to the formatter. An empty
                                // value or the text "null" is stored unchanged, so downstream code
                                // may see "null" as the elevated date.
                                if (elevatedToObject.getString("ElevatedDate") !=null && !elevatedToObject.getString("ElevatedDate").isEmpty() && !elevatedToObject.getString("ElevatedDate").equals("null")) {
                                    inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevatedToObject.getString("ElevatedDate")));
                                } else {
                                    inspectionObservationModel.setElevatedDate(elevatedToObject.getString("ElevatedDate"));
                                }
                                inspectionObservationModel.setElevatedBy(elevatedToObject.getString("ElevatedBy"));
                            }
                            // Every rebuilt observation has its cancel option turned off before it
                            // goes back into the list.
                            inspectionObservationModel.setShowCancel(false);
                            System.out.println("============================== Update Observation Details ======================================");
                            // set replaces the entry at globalposition and never appends, so the
                            // list must already hold at least globalposition + 1 entries. With 3
                            // entries, index 2 is the last valid slot and index 3 throws
                            // IndexOutOfBoundsException. That is not a JSONException, so the catch
                            // below does not stop it.
                            inspectionObservationsArrayList.set(globalposition, inspectionObservationModel);
                            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                            // The whole list is handed back to the update model after one entry
                            // has been replaced, so the model sees the refreshed observation at
                            // the same position.
                            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                            if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }
                            if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }
                            // The role flags are mutually exclusive. The current user counts as
                            // the raiser only when the inspection creator equals the stored
                            // USERID, compared case-insensitively. When no USERID is stored, the
                            // comparison is made against an empty string.
                            if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                            // Navigation runs last, after the list, the update model and the
                            // static role flags have all been updated for this observation.
                            callTo_NextScreen();

                    } else {
                            // The HSE branch follows the same steps as the quality branch, but
                            // reads from and writes to updateQualityHSEModel and
                            // inspectionObservationsArrayListHSE.
                            JSONObject responseObject = jsonObject.getJSONObject("Data");
                            Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                            inspectionObservationModel.setInspectionStatusId(InsId);
                            inspectionObservationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            if (!responseObject.isNull("ObservationDetail")) {
                                observationDetailObject = new JSONObject();
                                observationDetailObject = responseObject.getJSONObject("ObservationDetail");
                                //Observation Details
                                inspectionObservationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                                inspectionObservationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                                inspectionObservationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                                // The HSE model supplies the inspection type here, so this value
                                // follows the HSE inspection rather than the quality one.
                                inspectionObservationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                inspectionObservationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                inspectionObservationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                                // As in the quality branch, the static header is overwritten with
                                // this observation's type name.
                                Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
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
                            //Observation Type Details
                            if (!responseObject.isNull("ObservationType")) {
                                JSONObject observationTypeObject = new JSONObject();
                                observationTypeObject = responseObject.getJSONObject("ObservationType");
                                // As in the quality branch, CustomerName is required only for the
                                // customer complaint type. All other HSE types get an empty
                                // customer name.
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
                                // Only the HSE branch reads OtherCategoryActivityDescription. An
                                // HSE response without this key fails the parse, while a quality
                                // response does not need it.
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
                                //Observation Attachments
                                if (observationTypeObject.isNull("ObservationAttachments") == false && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject fileObject = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // This uses the same image set as the quality branch;
                                        // "JPEG" and "JPG" written in capitals still match
                                        // lowercase extensions because equalsIgnoreCase is used.
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || fileObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                    inspectionObservationModel.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //Best Practices
                            if (!responseObject.isNull("BestPractice")) {
                                JSONObject bestPracticesObject = new JSONObject();
                                bestPracticesObject = responseObject.getJSONObject("BestPractice");
                                inspectionObservationModel.setBestPracticeLevelName(bestPracticesObject.getString("BestPracticeLevel"));
                                inspectionObservationModel.setBestPracticeStatusId(bestPracticesObject.getString("BestPracticeStatusId"));
                                inspectionObservationModel.setBestPracticeStatusName(bestPracticesObject.getString("BestPractiseStatusName"));
                                inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                System.out.println("Set Best Practice Status Id :- " + bestPracticesObject.getString("BestPracticeStatusId"));
                                System.out.println("Set Best Practice Status Name :- " + bestPracticesObject.getString("BestPractiseStatusName"));
                                System.out.println("Set Best Practice Approver :- " + bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeApprover(bestPracticesObject.getBoolean("isBestPracticeApprover"));
                                inspectionObservationModel.setBestPracticeDescription(bestPracticesObject.getString("BestPracticeDescription"));
                                // In the HSE branch, the pending state clears only the approver
                                // id, name, role and date. The closure remark read above is kept,
                                // unlike in the quality branch. Outside the pending state, the
                                // remark is read again.
                                if(bestPracticesObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                    inspectionObservationModel.setBestPracticeApprovedById("");
                                    inspectionObservationModel.setBestPracticeApprovedByName("");
                                    inspectionObservationModel.setBestPracticeApprovedByRole("");
                                    inspectionObservationModel.setBestPracticeApprovedOn("");
                                } else {
                                    inspectionObservationModel.setBestPracticeApprovedById(bestPracticesObject.getString("BestPracticeApprovedBy"));
                                    inspectionObservationModel.setBestPracticeApprovedByName(bestPracticesObject.getString("BestPracticeApprovedByName"));
                                    inspectionObservationModel.setBestPracticeApprovedByRole(bestPracticesObject.getString("BestPracticeApprovedByDesignation"));
                                    inspectionObservationModel.setBestPracticeClosureRemark(bestPracticesObject.getString("ClosureRemark"));
                                    // The approved date is converted only when it is non-empty and
                                    // not "null". Otherwise the raw value is passed through as the
                                    // approved-on text.
                                    if (bestPracticesObject.getString("BestPracticeApprovedDate") !=null && !bestPracticesObject.getString("BestPracticeApprovedDate").isEmpty() && !bestPracticesObject.getString("BestPracticeApprovedDate").equals("null")) {
                                        inspectionObservationModel.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(bestPracticesObject.getString("BestPracticeApprovedDate")));
                                    } else {
                                        inspectionObservationModel.setBestPracticeApprovedOn(bestPracticesObject.getString("BestPracticeApprovedDate"));
                                    }
                                }
                                if (bestPracticesObject.isNull("BestPracticeAttachments") == false && bestPracticesObject.has("BestPracticeAttachments") && bestPracticesObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < bestPracticesObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        JSONObject fileObject = bestPracticesObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    inspectionObservationModel.setBestPracticeDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setBestPracticeImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            //SWN
                            if (!responseObject.isNull("SWN")) {
                                JSONObject swNObject = new JSONObject();
                                swNObject = responseObject.getJSONObject("SWN");
                                inspectionObservationModel.setSwnEnggSupervisorID(swNObject.getString("SWNTo"));
                                inspectionObservationModel.setSwnEnggSupervisorName(swNObject.getString("SWNToName"));
                                inspectionObservationModel.setSwnEnggSupervisorRole(swNObject.getString("SWNToDesignation"));
                                inspectionObservationModel.setSwnProjectManagerID(swNObject.getString("SWNProjectManagerId"));
                                inspectionObservationModel.setSwnProjectManagerName(swNObject.getString("SWNProjectManagerName"));
                            }
                            //Closure
                            if (!responseObject.isNull("ClosureCommitment")) {
                                JSONObject closureObject = new JSONObject();
                                closureObject = responseObject.getJSONObject("ClosureCommitment");
                                if (closureObject.isNull("ClosureAttachments") == false && closureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    //Document Attachments Array List
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                    //Image Attachments Array List
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                    for (int i = 0; i < closureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject fileObject = closureObject.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        if (fileObject.getString("FileExtension").equalsIgnoreCase(".png") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpg") || fileObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model1 = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model1.setFileName(fileObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model1.setFileUrl(fileObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model1.setDescription(fileObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model1.setFileBase64(fileObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model1);
                                        }
                                    }
                                    inspectionObservationModel.setClosureDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                    inspectionObservationModel.setClosureImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                                }
                                inspectionObservationModel.setClosureRemarks(closureObject.getString("ClosureRemark"));
                                System.out.println("Get Closure Remark :- " + closureObject.getString("ClosureRemark"));
                                System.out.println("Set Closure Remark :- " + inspectionObservationModel.getClosureRemarks());
                            }
                            if (!responseObject.isNull("Elevate")) {
                                JSONObject elevatedToObject = new JSONObject();
                                elevatedToObject = responseObject.getJSONObject("Elevate");
                                inspectionObservationModel.setElevatedToObservationTypeID(elevatedToObject.getString("ElevatedToObservationTypeId"));
                                inspectionObservationModel.setElevatedToObservationTypeName(elevatedToObject.getString("ElevateToObservationTypeName"));
                                inspectionObservationModel.setElevatedToObservationID(elevatedToObject.getString("ElevatedToObservationId"));
                                inspectionObservationModel.setElevatedToObservationNumber(elevatedToObject.getString("ElevatedToObservationNumber"));
                                inspectionObservationModel.setElevatedFromObservationID(elevatedToObject.getString("ElevatedFromObservationId"));
                                inspectionObservationModel.setElevatedObConstant(elevatedToObject.getString("ElevateToObservationTypeNameConstant"));
                                // Same handling as the quality branch. Only a non-empty value
                                // other than "null" is reformatted; otherwise the raw text is
                                // kept.
                                if (elevatedToObject.getString("ElevatedDate") !=null && !elevatedToObject.getString("ElevatedDate").isEmpty() && !elevatedToObject.getString("ElevatedDate").equals("null")) {
                                    inspectionObservationModel.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(elevatedToObject.getString("ElevatedDate")));
                                } else {
                                    inspectionObservationModel.setElevatedDate(elevatedToObject.getString("ElevatedDate"));
                                }
                                inspectionObservationModel.setElevatedBy(elevatedToObject.getString("ElevatedBy"));
                            }
                            // The HSE entry also has its cancel option cleared before it replaces
                            // the old entry.
                            inspectionObservationModel.setShowCancel(false);
                            System.out.println("============================== Update Observation Details ======================================");
                            // Same rule as the quality list. The HSE list must already contain an
                            // entry at globalposition, because set replaces it and never grows the
                            // list. An index equal to the size throws IndexOutOfBoundsException,
                            // and the JSON catch does not handle it.
                            inspectionObservationsArrayListHSE.set(globalposition, inspectionObservationModel);
                            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                            // The full HSE list, with the refreshed entry at globalposition, is
                            // written back into the HSE update model.
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }
                            if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }
                            // The HSE role flags follow the same rule: they are set from whether
                            // the HSE inspection's creator equals the stored USERID.
                            if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                                Constants.isRaisedBy = false;
                                Constants.isActionBy = true;
                            } else {
                                Constants.isActionBy = false;
                                Constants.isRaisedBy = true;
                            }
                            // The HSE screen opens only after the HSE list and the role flags are
                            // in place. A JSON error anywhere above skips this call.
                            callTo_HSENextScreen();

                    }
                } else {
                    // On failure, the only action besides the toast is a logout when the message
                    // marks the token as invalid. Any other failure leaves the current screen as
                    // it is.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Any JSON error stops the parse at that point. The list is not changed and no
                // screen opens, but the loader is already hidden and the toast may already have
                // shown.
                e.printStackTrace();
            }
        }
    }


    /**
     * Index into inspectionObservationsArrayList on the quality path or
     * inspectionObservationsArrayListHSE on the HSE path; it must be within range of that list
     * before a dialog is opened.
     */



    private void callTo_NextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityInspectionModel.getRegionID());
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        bundle.putString("projectId", updateQualityInspectionModel.getProjectID());
        bundle.putString("locationId", updateQualityInspectionModel.getLocationID());
        bundle.putString("inspectionTypeID", InsId);
        bundle.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // If ObservationTypeId is missing, typeName is skipped too, and the dialog still opens
        // without either key.
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        // Throws IndexOutOfBoundsException if globalposition is outside the list; "index" and
        // "object" always refer to the same entry.
        bundle.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment fragment = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        // Both dialogs report back to this fragment with the same request code 102, so results
        // cannot be told apart by code alone.
        fragment.setTargetFragment(this, 102);
        fragment.setStyle(0, R.style.CustomDialog);
        fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    private void callTo_HSENextScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", updateQualityHSEModel.getRegionID());
        bundle.putBoolean("NC_FORM", false);
        bundle.putBoolean("SWN_FORM", false);

        bundle.putString("projectId", updateQualityHSEModel.getProjectID());
        bundle.putString("locationId", updateQualityHSEModel.getLocationID());
        bundle.putString("inspectionTypeID", InsId);
        bundle.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());
        try {
            bundle.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            bundle.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putInt("index", globalposition);
        bundle.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // This global flag is set on the HSE path only, before the dialog is created; the quality
        // path leaves it as it was.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment fragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 102);
        fragment.setStyle(0, R.style.CustomDialog);
        fragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    @Override
    public void getListAllIssue(boolean isError, String errorMsg) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // errorMsg carries the whole response body as JSON, and isError is not consulted; the
            // loader is hidden first so it closes even when parsing fails.
            JSONObject jo = new JSONObject(errorMsg);
            boolean flag = jo.getBoolean("IsSuccessful");
            // The value is discarded, but a missing "Message" key still throws and skips the rest.
            jo.getString("Message");
            if (flag) {
                JSONObject job = jo.getJSONObject("Data");
                // Global flags are written before the nested objects are read, so a later parse
                // failure leaves them updated while isClosureCommitmentRequestPresent keeps its
                // previous value.
                Constants.isActionBy = job.getBoolean("isActionByUser");
                Constants.isRaisedBy = job.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                JSONObject observation = job.getJSONObject("Observation");

                JSONObject closureCommitment = observation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = closureCommitment.getBoolean("isClosureCommitmentRequestPresent");

            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }


    @Override
    public void onUpdatedInspection(boolean isError, String errorMsg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Skips a null body, an empty body, and the literal text "null".
        if (errorMsg != null && !errorMsg.isEmpty() && !errorMsg.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(errorMsg);
                // The server message is shown whether or not isError is set.
                toastMsg(jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                if (!isError) {
                    // The token check runs only on non-error responses; a matching message logs
                    // the user out of the hosting activity.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The last observation returned for the Quality module. Each Quality result overwrites it and
     * then reads it throughout that call, so it only ever describes the most recent edit.
     */
    /**
     * HSE counterpart of the field above, filled from the same "observation" extra when the module
     * is not Quality.
     */
    /**
     * The inspection being edited on the HSE side. It must be set before an HSE result with
     * request code 102 arrives, since its type name is read without a null check. It is sent
     * through updateInspectionAPIForHSE.
     */
    /**
     * The inspection being edited on the Quality side. It must be non-null before a Quality result
     * arrives. Its type name picks the branch, and its type and status are copied onto each
     * rebuilt observation.
     */
    /**
     * Lookup source for observation type display names and mapped names. Every branch uses it, so
     * it must be set before any result is handled.
     */
    /**
     * Full Quality observation list for the open inspection. Each result replaces one entry by
     * position, so the list must already hold an entry at every index the edit screen can return.
     * Its size never changes here.
     */
    /**
     * HSE version of the list above, with the same positional rule.
     */
    /**
     * Records which process path the last result took: "" for "1", "1" for an elevated "2", "2"
     * for "3", "3" for "4". When no process ID matches it keeps the previous result's value.
     */
    /**
     * One-element list with only the observation just edited. Both the Quality and HSE paths share
     * it, clearing and refilling it on each result.
     */
    /**
     * Provides the loader shown while an update request runs. It must be set before a result
     * arrives on a connected device.
     */

    /**
     * Handles the edit screen's return. Only request code 102 is processed. resultCode is never
     * checked, so a cancelled return that still carries data is handled the same way. A null
     * Intent skips both the observation update and the escalation reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, before any list, model or static flag is touched.
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the only request code acted on here. Any other code leaves the lists, the models
        // and the static flags unchanged.
        if (requestCode == 102) {
            // The module is read from the static Constants.isDpTypeName when the result arrives,
            // not when the edit screen was opened. The comparison ignores case. Any other value,
            // including an empty one, sends a non-null result down the HSE path. A null value
            // makes this call throw.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                // Without an Intent nothing below runs, not even the escalation reset, so the
                // static escalation flags keep their current values.
                if (data != null) {
                    // The rebuild runs only when the edit screen returned an "observation" extra.
                    // Without that extra, the escalation block further down still runs.
                    if (data.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // Inspection type names are matched with equals, so case must match
                        // exactly. The checks run in order: internal observation, customer
                        // complaint, walk with client. Every other name, including an unknown or
                        // empty one, goes to the user defined branch. A null type name throws
                        // here.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");
                            // The extra must be an UpdateQualityInternalObservationModel. Any
                            // other Serializable makes the cast throw ClassCastException before
                            // any list is touched.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                            System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                            // A new model replaces the list entry instead of editing the old one.
                            // Any field not copied below reverts to the model's own default, both
                            // in the list and in the request sent. A field added to the edit
                            // screen's model must therefore also be copied here to survive.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            // Inspection-level type and status come from the open inspection, not
                            // from the returned observation. Every rebuilt entry therefore carries
                            // the parent inspection's current type and status.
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
                            updateQualityInternalObservationModel.getObservationTypeName();
                            // Display name lookup under the Quality key. If the table has no name
                            // for this type, the raw observation type name is used, so ObName ends
                            // up empty only when the type name itself is empty.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // TextUtils.isEmpty is true for both null and a zero-length string, so
                            // a missing row and an empty stored name both fall back.
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup maps the type name to another name used only for the
                            // SWN test below. Through it, a type whose own name is not the SWN
                            // name can still count as SWN.
                            String last_Name_1 = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // A null or empty lookup result is replaced by the text "null". That
                            // way the equalsIgnoreCase call below never runs on a null receiver.
                            // TextUtils.isEmpty treats null and a zero-length string alike.
                            if (TextUtils.isEmpty(last_Name_1)) {
                                last_Name_1 = "null";
                            }

                            // SWN supervisor and project manager fields are copied only when the
                            // observation is SWN, either by its own type name or by the mapped
                            // name. For any other type those four fields stay at the model's
                            // defaults in the list entry and in the request.
                            if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                    || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            // The list position is stored on the entry too, matching the slot it
                            // is written into below.
                            model.setIndex(updateQualityInternalObservationModel.getIndex());

                            model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());

                            // The process ID is kept on the entry as well as being used below to
                            // choose the request path.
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

                            // Replaces the entry at the returned position. getIndex() must be
                            // between 0 and size minus 1 of the Quality list, or ArrayList.set
                            // throws IndexOutOfBoundsException before any request starts. The list
                            // size never changes here. Example: with 4 observations, indexes 0 to
                            // 3 are accepted.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                            // Cleared first so the temp list carries only this one edited
                            // observation. Without the clear it would still hold the previous
                            // result's entry as well.
                            newInspectionObservationsArrayList.clear();
                            // Reads back the entry just written, so the temp list holds the same
                            // object that sits in the full list at that index.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                            // The static root-cause model is cleared once the entry has been
                            // rebuilt, so the next edit starts without this observation's
                            // root-cause data. It is cleared even when no process ID below matches
                            // and nothing is sent.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // The process ID picks the request path, and executeCall records it.
                            // Worked mapping: "1" gives "", "2" with isElevated "1" gives "1", "3"
                            // gives "2", "4" gives "3". A process "2" that isn't elevated, or any
                            // other ID, sends nothing. The list entry has still been replaced and
                            // the static model cleared. The comparisons ignore case and throw if
                            // the ID is null.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                // Taken together, this pair leaves the inspection holding the full
                                // Quality list, which now contains the rebuilt entry.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                // Alongside the full list, the inspection carries only the edited
                                // observation in its temp list.
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Set before the request starts, so the value is already in place
                                // by the time anything the request calls back into runs.
                                executeCall = "";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");
                                // The creation date is today in the device's default time zone. It
                                // has a two-digit day, a two-digit month and a four-digit year,
                                // separated by slashes. Example: the 7th day of the 9th month is
                                // written 07/09/ followed by the year.
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));

                                // The offline flag is cleared before the connectivity check, so it
                                // is false even when no request is sent.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // Without a connection there is no request and no loader. The list
                                // entry, temp list, executeCall, creation date and offline flag
                                // have all been updated already, so that local state stays
                                // changed.
                                if (Connectivity.isConnected(getActivity())) {
                                    // The loader goes up before the request is started, and only
                                    // on the connected path.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    // The full inspection is posted, with this fragment passed in
                                    // to receive the outcome.
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // The offline path only shows a toast. Nothing here keeps the
                                    // change for a later retry beyond the in-memory list.
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process "2" comes here only when isElevated is "1", ignoring
                                // case. Process "2" with any other value matches no branch and
                                // sends nothing.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // An elevated process "2" is recorded as "1".
                                executeCall = "1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }


                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            // The customer complaint branch rebuilds the entry like the internal
                            // observation branch and adds the customer name. Its display name,
                            // however, comes from the static root-cause model.
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // This is also a fresh object rather than an edit of the existing
                            // entry. Anything not copied below is lost from the list entry.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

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

                            // The type name for this display lookup comes from the static
                            // root-cause model, not from the returned observation. That static
                            // model must be non-null at this point. It must also be read before it
                            // is cleared further down in this branch. The same static value is the
                            // fallback name when the lookup comes back empty.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
                            }
                            model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // Only the customer complaint branches copy the customer name onto the
                            // entry.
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

                            // Here SWN is decided by the observation's own type name alone. A type
                            // that counts as SWN only through the mapped name leaves the
                            // supervisor and manager fields at their defaults in this branch.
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

                            // Same positional rule: the index must be within the Quality list.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The rebuilt model is added directly. It is the same object just
                            // stored in the full list.
                            newInspectionObservationsArrayList.add(model);


                            // Cleared only after the display name was taken from it above. Moving
                            // this clear earlier in the branch would leave nothing to read there.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same process mapping as the internal observation branch. "1" gives
                            // "", elevated "2" gives "1", "3" gives "2", "4" gives "3". Any other
                            // ID changes only local state.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // In this one path, the offline message comes from the
                                    // no_internet_connection_msg string resource shown through
                                    // GlobalToast.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            // The walk-with-client branch also carries the inspection comments
                            // onto the entry.
                            System.out.println("============================ Get Data from Walk With Client ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The fresh entry replaces the old one outright. Only the fields
                            // copied below carry over.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // Inspection comments go onto the entry only in the walk-with-client
                            // and user defined branches. In the other branches they stay at the
                            // default.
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
                            // Quality display name lookup with the same fallback to the raw type
                            // name.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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
                            // Here the defect description comes from the defect itself. The
                            // internal observation branch fills it from the observation
                            // description instead.
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // In walk-with-client, SWN is decided by the own type name alone, the
                            // same way as in customer complaints.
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

                            // Same positional rule: the index must be within the Quality list, or
                            // set throws.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The rebuilt entry is added directly, so the temp list holds the same
                            // object that was just stored.
                            newInspectionObservationsArrayList.add(model);


                            // The static root-cause model is cleared here even though this branch
                            // never reads it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Walk-with-client uses the same mapping: "1" gives "", elevated "2"
                            // gives "1", "3" gives "2", "4" gives "3". An unmatched ID sends
                            // nothing, but the entry has already been replaced.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }

                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else {
                            // Fallback for every inspection type name not matched above. The same
                            // list, index and process rules apply.
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");
                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The fresh entry replaces the old one outright, the same as in the
                            // other branches.
                            Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // User defined entries also carry the inspection comments.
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


                            // Quality display name lookup with the same fallback to the raw type
                            // name.
                            String last_Name = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            if (TextUtils.isEmpty(last_Name)) {
                                model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                            } else {
                                model.setObName(last_Name);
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
                            model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());

                            model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // This mapped name is used exactly as the lookup returns it. It is
                            // compared only when the observation's own type name is not the SWN
                            // name, because || stops at the first true operand.
                            String last_Name_1 = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                            // SWN fields are copied when either the own type name or the mapped
                            // name matches, ignoring case.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                    || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                            // Same positional rule for user defined types.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);
                            newInspectionObservationsArrayList.clear();
                            // The temp list holds only the rebuilt user defined entry.
                            newInspectionObservationsArrayList.add(model);


                            // Cleared the same way in the user defined branch.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                            // Same mapping again for user defined types. Every path that matches
                            // sends the full list plus the one-element temp list.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                    &&
                                    updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }


                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall = "3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");
                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                updateQualityInspectionModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                    update_quality_inspection_async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }
                    // Escalation flags are static and shared across screens. This block runs for
                    // every non-null Quality result, with or without an "observation" extra. Any
                    // update request above has only been started when it runs, not finished. The
                    // outer test reads escalateNC as it was on entry, so onDestroy below is
                    // reached even when the steps inside clear escalateNC.
                    if (!Constants.escalateNC.equals("")) {
                        // escalation_API_hit is compared case-sensitively against "YES", while the
                        // success flags below are compared ignoring case. Only an exact "YES"
                        // resets any flag. Any other value leaves every escalation flag as it was,
                        // but onDestroy is still reached.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // NC success clears both its own flag and escalateNC. The SWN check
                            // below still runs afterwards, so when both successes read "Yes" both
                            // are cleared in one pass.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // SWN success clears its flag and escalateNC, and also sets
                            // file_path_deleted back to false. This is the only place in this
                            // handler that touches file_path_deleted.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }
                            // Hit marker and chosen option are reset whenever the hit was "YES",
                            // whether or not either success flag was set. So a hit with neither
                            // success clears these two but leaves escalateNC set, and that
                            // escalateNC sends the next non-null result into this block again.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";

                        }
                        // Called directly whenever escalateNC was non-empty on entry, after the
                        // flag handling above. It is reached whether or not any reset happened and
                        // whether or not an update request was started.
                        onDestroy();
                    }
                }

            } else if (data != null) {
                // HSE path, reached for any non-null result when the module is not Quality. It is
                // built like the Quality path but writes to the HSE list and the HSE inspection
                // model, and sends through the HSE update method.
                if (data.hasExtra("observation")) {
                    System.out.println("================================================ From Update Screen ==============================================");
                    // HSE inspection type names are matched against the same Quality constants,
                    // with exact case. Anything not matched falls to the user defined branch.
                    if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Internal Observation ===========================================");
                        // The HSE extra must be an UpdateHSEInternalObservationModel. The cast
                        // throws for any other type.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        // The HSE entry is rebuilt from scratch too. Fields not copied below
                        // revert to defaults.
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                        // On the HSE side, inspection type and status also come from the open HSE
                        // inspection.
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
                        updateHseInternalObservationModel.getObservationTypeName();
                        // The display name lookup uses the HSE key. An empty or null result falls
                        // back to the raw type name.
                        String last_Nane_1 = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Nane_1)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Nane_1);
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
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());
                        String last_Name_1 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        // Same "null" text substitution as on the Quality side, so the SWN
                        // comparison below never runs on a null receiver.
                        if (TextUtils.isEmpty(last_Name_1)) {
                            last_Name_1 = "null";
                        }

                        // The HSE side tests against the Quality SWN name constant, by own type
                        // name or mapped name. Only a match copies the supervisor and project
                        // manager fields.
                        if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || last_Name_1.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // The HSE list follows the same positional rule: getIndex() must be from 0
                        // to size minus 1, or set throws. Only an existing entry is replaced; no
                        // entry is ever added.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                        // The temp list is shared with the Quality path and cleared here, so after
                        // an HSE result it holds only the HSE entry.
                        newInspectionObservationsArrayList.clear();
                        // Reads back the HSE entry just written. The shared temp list now holds
                        // only that object.
                        newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // HSE mapping matches the Quality one: "1" gives "", elevated "2" gives
                        // "1", "3" gives "2", "4" gives "3". An unmatched ID leaves the HSE list
                        // updated but sends nothing.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Internal Observation Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));

                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                // HSE inspections go through updateInspectionAPIForHSE, with this
                                // fragment passed in to receive the outcome.
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }


                    } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Customer Complaint ===========================================");
                        // The HSE customer complaint branch casts the same extra to the HSE
                        // observation type.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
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

                        // As in the Quality customer complaint branch, the display name comes from
                        // the static root-cause model, here under the HSE key. That model must be
                        // non-null at this point and is read before being cleared further down.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
                        }

                        model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                        // The HSE customer complaint branch also copies the customer name.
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

                        // In HSE customer complaints, SWN is decided by the own type name alone.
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared after the HSE display name was read from it above. The order
                        // matters for the same reason as in the Quality customer complaint branch.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE customer complaints.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";

                            System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        System.out.println("============================ Get Data from Walk With Client ===========================================");
                        // The HSE walk-with-client branch casts to the HSE observation type, the
                        // same as its siblings.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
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
                        // The HSE walk-with-client branch copies the inspection comments, like its
                        // Quality counterpart.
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

                        // HSE display name lookup with the same fallback.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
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
                        model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());

                        model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                        model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                        model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                        model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                        // In HSE walk-with-client, SWN is decided by the own type name alone.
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared in the HSE walk-with-client branch as well.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE walk-with-client.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set Walk With Client Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }

                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    } else {
                        // HSE fallback for every type name not matched above.
                        System.out.println("============================ Get Data from User Defined ===========================================");
                        // The HSE user defined branch casts to the HSE observation type, the same
                        // as its siblings.
                        updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");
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
                        // HSE user defined entries also carry the inspection comments.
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


                        // HSE display name lookup with the same fallback.
                        String last_Name = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(last_Name)) {
                            model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                        } else {
                            model.setObName(last_Name);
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

                        // The HSE mapped name is used exactly as returned. It is compared only
                        // when the own type name is not the SWN name, since || stops at the first
                        // true operand.
                        String last_Name_2 = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                        // Either name matching, ignoring case, copies the supervisor and project
                        // manager fields. Otherwise those fields stay at their defaults.
                        if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)
                                || last_Name_2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

                        // The HSE index must be within the HSE list.
                        inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);
                        newInspectionObservationsArrayList.clear();
                        newInspectionObservationsArrayList.add(model);

                        // Cleared in the HSE user defined branch as well.
                        Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;

                        // Same four-way process mapping for HSE user defined types.
                        if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "";
                            System.out.println("================== Set User Defined Execute Call  ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2")
                                &&
                                updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "1";
                            System.out.println("================== Set User Defined Execute Call 1 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "2";
                            System.out.println("================== Set User Defined Execute Call 2 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                            updateQualityHSEModel.setInspectionObservationsArrayList(null);
                            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                            updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                            executeCall = "3";
                            System.out.println("================== Set User Defined Execute Call 3 ==========================");
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            updateQualityHSEModel.setDataCreationDate(dateFormat.format(calendar.getTime()));
                            updateQualityHSEModel.setOfflineCreatedData(false);
                            if (Connectivity.isConnected(getActivity())) {
                                spcl_universalFunctions.showSpaceLoader(getContext());
                                Update_Quality_Inspection_Async update_quality_inspection_async = new Update_Quality_Inspection_Async();
                                update_quality_inspection_async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                            } else {
                                toastMsg("Please Check Internet Connection.");
                            }
                        }
                    }
                }
                // Same escalation handling as the Quality path. It runs for every non-null HSE
                // result, with or without an "observation" extra, and only after any update
                // request above has been started. The outer test reads escalateNC as it was on
                // entry, so onDestroy below is reached even when the inner steps clear it.
                if (!Constants.escalateNC.equals("")) {
                    // Exact, case-sensitive "YES" is needed here, unlike the success flags, which
                    // ignore case. Any other value skips every reset but still reaches onDestroy.
                    if (Constants.escalation_API_hit.equals("YES")) {
                        if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                            Constants.NC_success = "";
                            Constants.escalateNC = "";
                        }
                        // As on the Quality side, SWN success also resets file_path_deleted to
                        // false.
                        if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                            Constants.SWN_success = "";
                            Constants.escalateNC = "";
                            Constants.file_path_deleted = false;
                        }
                        // Reset on every "YES" hit regardless of the success flags. escalateNC
                        // survives when neither success flag read "Yes".
                        Constants.escalation_API_hit = "";
                        Constants.escalation_option = "";
                    }
                    // Reached whenever escalateNC was non-empty on entry, after the flags above
                    // are handled and after any HSE update request has been started.
                    onDestroy();
                }
            }

        }


    }

    /**
     * Holds the observations used when Constants.isDpTypeName is "Quality". The attachment helpers
     * index into it by position.
     */
    /**
     * Holds the observations used for every other value of Constants.isDpTypeName. Anything not
     * equal to "Quality", ignoring case, reads from this list.
     */
    /**
     * Parallel to notification_list_modelArrayList: the entry at index i in both lists comes from
     * the same JSON notification. This list is the one bound to the adapter.
     */

    // Queues the closure attachments of the given observation for offline upload
    private void callToStoreClosureAttachements(String ProjectID, String pId, int arrList) {
        // Mode 0 is Context.MODE_PRIVATE. A missing USERID is sent as an empty string rather than
        // failing.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        // The department name decides which list arrList indexes into. arrList must be a valid
        // position in that list, or get() throws IndexOutOfBoundsException before anything is
        // queued.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            // A null attachment list is skipped. An empty one queues nothing. Each attachment
            // becomes its own offline request row.
            if (inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    // Closure rows reuse pId as both process id and module id. Module name and
                    // status are left empty, unlike the observation rows, which take them from the
                    // type and the caller.
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences .getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageDescription());

                    uploadImageModel.setDepartmentName("Quality");
                    // "ClosureCommitment" is the section that separates these rows from the
                    // "ObservationDetail" and "BestPractice" rows written by
                    // callToStoreAttachements.
                    uploadImageModel.setSection("ClosureCommitment");

                    // The stored row holds the full JSON request, Base64 payload included. Module
                    // id, name and status are also passed separately, so the database can file the
                    // row without parsing the JSON.
                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getClosureDocumentAttachmentsArrayList().get(j).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

        } else {
            // Same steps as the Quality branch, but reading from the HSE list and tagging rows
            // with department "HSE".
            if (inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getClosureImageAttachmentsArrayList().get(i).getImageDescription());

                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
            if (inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getFileName());

                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(pId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getClosureDocumentAttachmentsArrayList().get(i).getDescription());

                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
        }

        // The upload service is started only on Wi‑Fi. On any other connection this method only
        // writes the rows, and they stay in the database.
        if (Connectivity.isConnectedWifi(getContext())) {
            Intent intent = new Intent(getActivity(),
                    ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }


    }
    /**
     * Queues the observation (not closure) attachments of the observation at position arrList. The
     * moduleName argument is stored as the module status. The module name actually stored is
     * derived from the observation type.
     */
    private void callToStoreAttachements(String ProjectID, String pId, String moduleName, int arrList) {
        String processName = "Observation";
        String moduleId = pId;
        // moduleName becomes the status, not the name. For example, callToStoreAttachements("P1",
        // "42", "Open", 0) stores module id "42" and status "Open". The name is "BP", "SWN" or "".
        String moduleStatus = moduleName;

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        // Same Quality/HSE split as the closure helper. The same index range rule on arrList
        // applies.
        if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // getObservationTypeName() must not be null here, or equalsIgnoreCase throws.
                    // A best-practice type goes to section "BestPractice" with module name "BP".
                    // An SWN type goes to "ObservationDetail" with "SWN". Any other type goes to
                    // "ObservationDetail" with an empty name.
                    if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getDescription());
                    uploadImageModel.setDepartmentName("Quality");

                    // The same type mapping is repeated for documents, so images and documents of
                    // one observation land in the same section.
                    if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

        } else {
            if (inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    // The HSE branch matches against the same QUALITY_OBSERVATION_TYPES_ constants
                    // as the Quality branch. An HSE observation only gets "BP" or "SWN" if its
                    // type name equals one of those values.
                    if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }

            if (inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList() != null) {
                for (int j = 0; j < inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(ProjectID);
                    uploadImageModel.setProcessId(pId);
                    uploadImageModel.setProcessName(processName);
                    uploadImageModel.setModuleId(moduleId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(arrList).getObservationDocumentAttachmentsArrayList().get(j).getDescription());

                    uploadImageModel.setDepartmentName("HSE");

                    if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(arrList).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    }else{
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }

                    spcl_databaseHandler.addNewOfflineFileRequest(
                            uploadImageModel.generateJSONRequest().toString(),
                            uploadImageModel.getModuleId(),
                            uploadImageModel.getModuleName(),
                            uploadImageModel.getModuleStatus());
                }
            }
        }

        // As with closure attachments, the upload service starts only on Wi‑Fi. Rows queued while
        // on other networks stay stored.
        if (Connectivity.isConnectedWifi(getContext())) {
            Intent intent = new Intent(getActivity(),
                    ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }

    }


    /**
     * Callback with the raw notification-list response. It hides the loader first, so the loader
     * goes away whether the body parses or not.
     */
    @Override
    public void getNotiAlllist(boolean b, String strResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // A body that is not a JSON object throws JSONException. That is caught below and only
            // logged, leaving the screen as it was.
            JSONObject jsonObject = new JSONObject(strResponse.toString());
            // The toast appears as soon as the body parses, before IsSuccessful is read. It shows
            // even when the server reports failure.
            toastMsg("Records fetched successfully.");
            // A missing IsSuccessful key throws JSONException. A false value leaves the header,
            // both lists and the recycler unchanged.
            if (jsonObject.getBoolean("IsSuccessful")==true) {
                JSONObject data = jsonObject.getJSONObject("Data");
                // The unread count is shown exactly as text from the response, without numeric
                // parsing. getString also returns the text of a numeric value.
                String UnreadNotificationCount=data.getString("UnreadNotificationCount");
                txt_noti_module.setText(ModuleName);
                    txt_noti_count.setText(UnreadNotificationCount);
                JSONArray NotificationList= data.getJSONArray("NotificationList");
                // Both lists are emptied before refilling, so each response replaces the previous
                // one instead of appending to it.
                notificationsArrays.clear();
                notification_list_modelArrayList.clear();
                // Every key below is read with getString, so each must be present on every
                // element. A missing key throws and stops the loop. Entries parsed before it stay
                // in both lists, and no new adapter is bound.
                for(int i=0;i<NotificationList.length();i++){
                    Notifications_Module_Array notifications_module_model = new Notifications_Module_Array();
                    JSONObject jsonObject1= NotificationList.getJSONObject(i);
                    notifications_module_model.setNotf_id(jsonObject1.getString("notf_id"));
                    notifications_module_model.setAction(jsonObject1.getString("action"));
                    notifications_module_model.setMsg(jsonObject1.getString("msg"));
                    notifications_module_model.setUserId(jsonObject1.getString("UserId"));
                    // IsRead and IsObservationRedirectionNeeded are kept as strings. Boolean JSON
                    // values come back as "true" or "false" text.
                    notifications_module_model.setIsRead(jsonObject1.getString("IsRead"));
                    notifications_module_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notifications_module_model.setParentModuleId(jsonObject1.getString("ParentModuleId"));
                    notifications_module_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notifications_module_model.setIsObservationRedirectionNeeded(jsonObject1.getString("IsObservationRedirectionNeeded"));
                    notifications_module_model.setCreatedBy(jsonObject1.getString("CreatedBy"));
                    notifications_module_model.setCreatedUser(jsonObject1.getString("CreatedUser"));
                    notifications_module_model.setCreatedOnDate(jsonObject1.getString("CreatedOnDate"));
                    notifications_module_model.setCreatedOnTime(jsonObject1.getString("CreatedOnTime"));
                    notificationsArrays.add(notifications_module_model);

                    // This model keeps only a subset of the fields: id, action, message, user,
                    // module and department. It is added at the same index as its
                    // Notifications_Module_Array twin.
                    Notification_List_Model notification_list_model = new Notification_List_Model();
                    // getJSONObject(i) returns the same element as jsonObject1, so reading from
                    // either object gives the same values.
                    JSONObject jsonObject2=NotificationList.getJSONObject(i);
                    notification_list_model.setNotf_id(jsonObject2.getString("notf_id"));
                    notification_list_model.setAction(jsonObject2.getString("action"));
                    notification_list_model.setMsg(jsonObject1.getString("msg"));
                    notification_list_model.setUserId(jsonObject1.getString("UserId"));
                    notification_list_model.setModuleId(jsonObject1.getString("ModuleId"));
                    notification_list_model.setDepartmentName(jsonObject1.getString("DepartmentName"));
                    notification_list_modelArrayList.add(notification_list_model);
                }

                // A new adapter and layout manager are built on every successful response. The
                // fragment is passed for both listener arguments, so clicks come back through its
                // own interface methods.
                new_notifications_adapter = new New_Notifications_Module_Adapter(getActivity(),notificationsArrays,
                        this, this);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_noti.setLayoutManager(mLayoutManager);
                rec_noti.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static boolean VendorListFetched = false;


    @Override
    public void getNotiClickData(int position, String Action, String data1, String data2, String data3, String data4, String path) {
        // Routes a tapped notification by its Action, compared case-insensitively. An empty or
        // null Action opens nothing.
        String data = data1;

            System.out.println("#############" + Action + ", " + data + ", " + data2 + ", " + data3);
            if (!TextUtils.isEmpty(Action)) {
                if (Action.equalsIgnoreCase("Observation") || this.Action.equalsIgnoreCase("Inspection")) {
                    getObservation(position, Action, data, data2, data3);
                }
                if (Action.equalsIgnoreCase("ActionPoint")) {
                    getActionIssue(position, data);
                }

                if (Action.equalsIgnoreCase("DocumentShare")) {
                    getDocumentDetails(position);
                }
                if (Action.equalsIgnoreCase("DocumentRequest")) {
                }
                if (Action.equalsIgnoreCase("DocumentRequestAccept")) {
                }
                if (Action.equalsIgnoreCase("DocumentRequestReject")) {
                }

                // The "" + prefix turns a null value into the text "null" rather than passing a
                // null extra.
                if (Action.equalsIgnoreCase("SPARK")) {
                    Intent case_stydy = new Intent(getActivity(), CaseStudyActivity.class);
                    case_stydy.putExtra("id", "" + data);
                    case_stydy.putExtra("contenttypeId", "" + data2);
                    case_stydy.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                    getActivity().startActivity(case_stydy);
                }
                // The trimmed, upper-cased Action, for example "WORKPERMIT" or "CHECKLIST", is
                // passed on as the sub-module name.
                if (Action.equalsIgnoreCase("WorkPermit") || Action.equalsIgnoreCase("Checklist")) {
                        checklistWorkPermit(data, Action.toString().trim().toUpperCase());

                }
            }
        }

            /**
             * Checks run in the order material, vendor, checklist definitions, and the first
             * missing set stops the chain. Local checklist and work-permit data is cleared only
             * when all three are present.
             */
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

    /**
     * The check passes when definition rows are at least the template count. With 5 definitions
     * and 7 templates, the definition fetch starts and the method returns false. With zero
     * templates it passes even when there are no definitions.
     */
    public boolean checkForChecklistDataPresent() {
        SPCL_DatabaseHandler databaseHandler = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // The long row count is narrowed to int.
        long_count = (int) DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);
        int template_ = databaseHandler.fetchAllTemplateData().size();
        System.out.println("GET TEMPLATE COUNT " + template_);
        System.out.println("GET long_count COUNT " + long_count);


        if (long_count < template_) {
            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }


        return long_count >= template_ ? true : false;

    }

    /**
     * Returns true only for a positive Material row count. Otherwise the table is cleared and the
     * material fetch starts, but false is still returned, so the caller must check again after the
     * download finishes.
     */
    private boolean checkForMaterialList() {
        int check = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");

        if (check != 0) {
            if (check > 0) {

                return true;

            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override

                    public void run() {


                    }
                });

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(intent);

            }
        } else {

            spcl_databaseHandler.clearMaterialTable();


            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override

                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);
        }
        return false;
    }
    /**
     * Same rule as the material check, applied to the Vendor table and its fetch service.
     */
    private boolean checkForVendorList() {


        int check = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (check != 0)
        {
            if (check > 0) {

                return true;
            } else
            {
                spcl_databaseHandler.clearVendorTable();
              new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));

                Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(intent);

            }

        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);
        }
        return false;
    }

    /**
     * After the material download finishes, the vendor fetch starts only if the Vendor table is
     * still empty. This chains material, then vendor.
     */
    @Subscribe
    public void onEvent(Material_List_Completed_Event materialListCompletedEvent) {
        if (checkDataForMatarial()) {
            vendor_isDownload = true;
        } else {
            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);
        }

    }


    /**
     * After the vendor download finishes, the definition fetch starts only if no definition rows
     * exist. This chains vendor, then definitions.
     */
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event vendorListCompletedEvent) {
        if (checklistDataPresent()) {
            vendor_isDownload = true;
        } else {
            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }
        Dialog_close = true;
        // The flag is static, so it is shared by every instance and outlives this fragment.
        VendorListFetched = true;

    }

    private boolean checklistDataPresent() {
        String count_check_query = "SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION";
        int check = spcl_databaseHandler.GetCountFromQueryTable(count_check_query);
        return check > 0;
    }

    /**
     * Counts Vendor rows, not Material rows. The material-completion handler uses it to decide
     * whether the vendor fetch still has to run.
     */
    private boolean checkDataForMatarial() {
        String count_check_query = "SELECT  * FROM Vendor";
        int check = spcl_databaseHandler.GetCountFromQueryTable(count_check_query);
        return check > 0;
    }




    /**
     * A finished definition download ends the progress dialog opened for the vendor and list
     * downloads.
     */
    @Subscribe
    public void onEvent(ChecklistDefinationTask task) {

        spcl_universalFunctions.disposeGenericVendorListProgressDialog();


    }

    /**
     * The back-navigation flags are set before launch so the opened screen returns to work-permit
     * search, not the checklist.
     */
    private void checklistWorkPermit(String data, String Action) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.CHECKLIST_NAVIGATION_ON_BACK = false;

        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", data);
        bundle.putString("subModuleName", Action);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getNotiData(JSONObject jsonObject) {

    }

    /**
     * Only TotalNotificationCount is shown. MyDashboardData and Statistics must still be present
     * objects, because getJSONObject throws if either is missing, and then the badge is not
     * updated.
     */
    @Override
    public void getNotificationCount(JSONObject jsonObject) {
        System.out.println("json data :" + jsonObject.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            if (jsonObject1.getBoolean("IsSuccessful")) {
                JSONObject jsonObject2 = jsonObject1.getJSONObject("Data");
                jsonObject2.getJSONObject("MyDashboardData");
                jsonObject2.getJSONObject("Statistics");
                setNotification_Count(jsonObject2.getString("TotalNotificationCount"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The badge is attached to the third bottom-navigation item, at index 2. A fresh badge view is
     * inflated and added on every call.
     */
    private void setNotification_Count(String inspection) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        BottomNavigationItemView itemView1 = (BottomNavigationItemView) menuView.getChildAt(2);

        View notifyBadgeView1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_item_custom_notifiction, menuView, false);
        itemView1.addView(notifyBadgeView1);
        TextView inspection_count = (TextView) itemView1.findViewById(R.id.cart_badge);
        inspection_count.setText(inspection);
        // The badge is hidden only when the count reads exactly "0". Any other text, including an
        // empty string, leaves it visible.
        if (inspection_count.getText().equals("0")) {
            inspection_count.setVisibility(View.GONE);
        } else {
            inspection_count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String headerformCode) {

    }

    @Override
    public void Closure_Remark_Interface(boolean Dependant, String closureValue) {

    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void onSendEmailNotification(boolean status, String msg) {

    }
}
