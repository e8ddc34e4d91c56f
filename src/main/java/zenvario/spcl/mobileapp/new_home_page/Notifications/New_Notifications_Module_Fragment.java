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
    private static boolean VendorListFetched;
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

}
