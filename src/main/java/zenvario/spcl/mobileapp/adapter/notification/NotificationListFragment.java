package zenvario.spcl.mobileapp.adapter.notification;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Redirection_Interface;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.Notification.SmartNotificationPriorityModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONObject;

/**
 * Notification list screen with four priority tabs (Critical, High, Medium, Low). It implements
 * many callback interfaces so that it can pass itself as the listener to its adapters and to the
 * NotificationAsync requests.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer,MeetingDetails_Interface {

    public static String updateissuemainfragment;
    ArrayList<NotificationModel> redirectionList = new ArrayList<>();
    ArrayList<AssignmentBasedUser> priorityValuesList = new ArrayList<>();
    Context context;
    RecyclerView recyclerview_notification;
    TextView txt_noti_module, txt_noti_count;
    CardView cd_critical, cd_high, cd_low, cd_medium;
    LinearLayout lin_critical, lin_high, lin_low, lin_medium;
    String colorTheme, name;
    private CustomTextView tv_critical, tv_high, tv_low, tv_medium;
    JSONObject observationDetailObject;
    public String executeCall = "";
    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    private String member_comments;
    private View view;
    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private LinearLayout cardLayout;
    private LinearLayout ll_projectInformation;
    private LinearLayoutManager mLayout_Manager;
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private int globalposition;
    private PriorityCount_Model priorityCount_model;
    private NotificationListAdaptor adapter;
    private Redirection_Interface redirection_interface;
    private ArrayList<NotificationModel> allnotificationList = new ArrayList<>();
    private ArrayList<NotificationModel> prioritynotificationList = new ArrayList<>();
    private NotificationModel notificationModels;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecy_Notification;
    private AllNotificationAdapter allNotificationAdapter;
    private SharedPreferences sharedPreferences;
    private boolean isClosureCommitmentRequestPresent = false;
    private ImageView imgFilterOptionView;
    private CustomTextView txtNotificationExpandView;
    private CustomTextView txtNotificationCollapseView;
    private RecyclerView rv_subModule;
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;
    private SmartNotificationListMainAdapter new_notifications_adapter;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    int selected = 0;
    String Action = "";
    ArrayList<AssignmentBasedUser> priorityTableList = new ArrayList<>();
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    private ActionRequestDetails_Model actionRequestDetails_model;
    private String ObsId;
    private String InsId;
    private String DPName;
    private boolean isClicked = false;
    int duration = 1300;
    private boolean IS_BESTPRACTICE = false;
    ArrayList<NotificationModel> UnreadAArrayList = new ArrayList<>();
    ArrayList<NotificationModel> readArrayList = new ArrayList<>();
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    private boolean isOnlyObservation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout params on the layout's root are not
        // applied. The view is stored in the field before initializeUI runs, because initializeUI
        // reads this.view and not its parameter.
        view = inflater.inflate(R.layout.fragment_notification_tab, null);
        Constants.VIEW_GROUP_NOTIFICATION = false;
        // Must run first. It creates spcl_universalFunctions, spcl_databaseHandler and
        // spcl_application, which every later step in this method uses.
        initializeUI(view);
        // Both lists are cleared on each new view, so entries from an earlier view of this
        // fragment are not shown twice.
        notificationPriorityModel.clear();
        notificationsArrays.clear();
        colorTheme = spcl_universalFunctions.globalTheme();
        getPriorityValues();
        // The shared priority selection is reset to 0 each time the view is created, matching the
        // starting value of the selected field.
        Constants.PrioritySelected = 0;
        priorityCount_model = spcl_application.getPriorityCount_model();
        // This replaces the empty NotificationModel that initializeUI created with the one held by
        // the application.
        notificationModels = spcl_application.getNotificationModel();
        getNotification();
        getPriorityCount();
        // A View keeps only one click listener. The listeners set here replace the ones
        // initializeUI set on the four tabs, so tab clicks never reach this fragment's own
        // onClick.
        listner();
        applyTheme(colorTheme);
        actionRequestDetails_model =spcl_application.getActionRequestDetails_model();
        // Registers this fragment as a java.util.Observer, so later changes to the shared
        // ActionRequestDetails_Model are delivered to update().
        actionRequestDetails_model.addObserver(this);
        return view;
    }


    private ArrayList<SmartNotificationPriorityModel> notificationPriorityModel = new ArrayList<>();



    private void getBundle() {
        Bundle bundle = new Bundle();
        if (!Boolean.valueOf(bundle.getBoolean("read_flag"))) {
            Constants.VIEW_READ_ALL_NOTIFICATION = false;
        } else {
            Constants.VIEW_READ_ALL_NOTIFICATION = true;
        }
    }

    /**
     * The old list is cleared and then replaced by a new list from the database. Any other
     * reference to the old list now sees it empty.
     */
    private void getPriorityValues() {
        priorityValuesList.clear();
        priorityValuesList = spcl_databaseHandler.getNotificationPriorityDatabaseUpdated();
    }

    private void initializeRecyclerView() {
        notificationListPriorityAdapter = new SmartNotificationListPriorityAdapter(priorityArrayList, getContext(), this, "1");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Items are laid out from the start of the horizontal row, not from its end.
        linearLayoutManager.setStackFromEnd(false);
        rv_subModule.setLayoutManager(linearLayoutManager);
        rv_subModule.setAdapter(notificationListPriorityAdapter);
    }

    /**
     * Builds a new adapter and a new layout manager each time a tab is chosen, so the list scrolls
     * back to the top.
     */
    private void initializeAdapter(ArrayList<NotificationModel> notificationModels) {
        ArrayList<NotificationModel> notificationModels1 = notificationModels;
        new_notifications_adapter = new SmartNotificationListMainAdapter(getActivity(), notificationModels1, this, this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerview_notification.setLayoutManager(mLayoutManager);
        recyclerview_notification.setAdapter(new_notifications_adapter);
        new_notifications_adapter.setOnItemClickListener(this);
        new_notifications_adapter.notifyDataSetChanged();
    }

    private void initializeTotalAdapter(ArrayList<NotificationModel> notificationModels) {
        ArrayList<NotificationModel> notificationModels1 = notificationModels;
        allNotificationAdapter = new AllNotificationAdapter(getActivity(), notificationModels1, this, this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerview_notification.setLayoutManager(mLayoutManager);
        recyclerview_notification.setAdapter(allNotificationAdapter);
        allNotificationAdapter.notifyDataSetChanged();
    }

    private void applyTheme(String colorTheme) {
        // colorTheme must be a string that Color.parseColor accepts, such as "#1E88E5". Anything
        // else, including null, throws.
        imgFilterOptionView.setColorFilter(Color.parseColor(colorTheme));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only Activity is checked before the cast, so the host must be an AppCompatActivity or a
        // ClassCastException is thrown.
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    private void initializeUI(View view) {
        this.view.setBackgroundColor(Color.WHITE);
        // getActivity() is not null here because this runs from onCreateView, after onAttach.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        notification_list_modelArrayList = new ArrayList<>();
        notificationModels = new NotificationModel();
        recyclerview_notification = (RecyclerView) view.findViewById(R.id.recyclerView_notification_list);
        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);
        // This is the activity's fragment manager, not this fragment's child manager, so
        // transactions on it affect the whole screen.
        fragmentManager = getActivity().getSupportFragmentManager();
        lin_high = (LinearLayout) this.view.findViewById(R.id.lin_high);
        lin_critical = (LinearLayout) this.view.findViewById(R.id.lin_critical);
        lin_low = (LinearLayout) this.view.findViewById(R.id.lin_low);
        lin_medium = (LinearLayout) this.view.findViewById(R.id.lin_medium);
        tv_critical = (CustomTextView) this.view.findViewById(R.id.tv_critical);
        tv_high = (CustomTextView) this.view.findViewById(R.id.tv_high);
        tv_low = (CustomTextView) this.view.findViewById(R.id.tv_low);
        tv_medium = (CustomTextView) this.view.findViewById(R.id.tv_medium);
        cd_high = (CardView) this.view.findViewById(R.id.cd_high);
        cd_critical = (CardView) this.view.findViewById(R.id.cd_critical);
        cd_low = (CardView) this.view.findViewById(R.id.cd_low);
        cd_medium = (CardView) this.view.findViewById(R.id.cd_medium);
        imgFilterOptionView = this.view.findViewById(R.id.img_filter_option_view);
        imgFilterOptionView.setOnClickListener(this);
        // All four tabs start filled with their own gradient. Once a tab is clicked, only that tab
        // keeps the fill and the other three get borders.
        GradientColorCritical(lin_critical);
        GradientColorHigh(lin_high);
        GradientColorMedium(lin_medium);
        GradientColorLow(lin_low);
        lin_low.setOnClickListener(this);
        lin_high.setOnClickListener(this);
        lin_medium.setOnClickListener(this);
        lin_critical.setOnClickListener(this);
    }

    private void setData() {
        // Each label shows the name with its count, for example a critical count of 3 gives
        // "Critical (3)".
        tv_critical.setText("Critical" + " (" + String.valueOf(priorityCount_model.getCriticalCount()) + ")");
        tv_high.setText("High" + " (" + String.valueOf(priorityCount_model.getHighCount()) + ")");
        tv_medium.setText("Medium" + " (" + String.valueOf(priorityCount_model.getMediumCount()) + ")");
        tv_low.setText("Low" + " (" + String.valueOf(priorityCount_model.getLowCount()) + ")");
    }

    private void listner() {
        lin_critical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_critical.setTypeface(null, Typeface.BOLD);
                tv_high.setTypeface(null, Typeface.NORMAL);
                tv_low.setTypeface(null, Typeface.NORMAL);
                tv_medium.setTypeface(null, Typeface.NORMAL);
                GradientColorCritical(lin_critical);
                // Codes for changeBorderColor are 0 critical, 1 high, 2 medium and 3 low. Each tab
                // gets the border that matches its own priority.
                changeBorderColor(lin_high, 1);
                changeBorderColor(lin_medium, 2);
                changeBorderColor(lin_low, 3);
                // The loop does not stop at the first match, so if several entries are named
                // "Critical" the last key wins. If none match, selected keeps the value from the
                // previous tab click, or 0 if no tab has been clicked yet.
                for (int i = 0; i < priorityValuesList.size(); i++) {
                    if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Critical")) {
                        selected = (int) priorityValuesList.get(i).getKey();
                    }
                }
                // getPriorityList runs before the adapter is built from prioritynotificationList.
                // Keep this order in all four tab listeners.
                getPriorityList(selected);
                // Constants.PrioritySelected is shared app-wide state, so other screens can read
                // the chosen priority key.
                Constants.PrioritySelected = selected;
                initializeAdapter(getUnreadNotifications(prioritynotificationList));
            }
        });

        lin_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_high.setTypeface(null, Typeface.BOLD);
                tv_medium.setTypeface(null, Typeface.NORMAL);
                tv_low.setTypeface(null, Typeface.NORMAL);
                tv_critical.setTypeface(null, Typeface.NORMAL);
                GradientColorHigh(lin_high);
                changeBorderColor(lin_critical, 0);
                changeBorderColor(lin_medium, 2);
                changeBorderColor(lin_low, 3);
                // Same lookup as the Critical tab, matching "High" without regard to case. The
                // last match wins.
                for (int i = 0; i < priorityValuesList.size(); i++) {
                    if (priorityValuesList.get(i).getValue().equalsIgnoreCase("High")) {
                        selected = (int) priorityValuesList.get(i).getKey();
                    }
                }
                getPriorityList(selected);
                Constants.PrioritySelected = selected;
                initializeAdapter(getUnreadNotifications(prioritynotificationList));

            }
        });
        lin_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_medium.setTypeface(null, Typeface.BOLD);
                tv_high.setTypeface(null, Typeface.NORMAL);
                tv_low.setTypeface(null, Typeface.NORMAL);
                tv_critical.setTypeface(null, Typeface.NORMAL);
                GradientColorMedium(lin_medium);
                changeBorderColor(lin_high, 1);
                changeBorderColor(lin_critical, 0);
                changeBorderColor(lin_low, 3);
                // Same lookup, matching "Medium" without regard to case.
                for (int i = 0; i < priorityValuesList.size(); i++) {
                    if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Medium")) {
                        selected = (int) priorityValuesList.get(i).getKey();
                    }
                }
                getPriorityList(selected);
                Constants.PrioritySelected = selected;
                initializeAdapter(getUnreadNotifications(prioritynotificationList));
            }
        });
        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_low.setTypeface(null, Typeface.BOLD);
                tv_high.setTypeface(null, Typeface.NORMAL);
                tv_medium.setTypeface(null, Typeface.NORMAL);
                tv_critical.setTypeface(null, Typeface.NORMAL);
                GradientColorLow(lin_low);
                changeBorderColor(lin_high, 1);
                changeBorderColor(lin_medium, 2);
                changeBorderColor(lin_critical, 0);
                // Same lookup, matching "Low" without regard to case.
                for (int i = 0; i < priorityValuesList.size(); i++) {
                    if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Low")) {
                        selected = (int) priorityValuesList.get(i).getKey();
                    }
                }
                getPriorityList(selected);
                Constants.PrioritySelected = selected;
                initializeAdapter(getUnreadNotifications(prioritynotificationList));
            }
        });
    }

    /**
     * Opens the Home page Fragment with the given ID
     */
    private void navigation(String selected) {
        // The ID string is passed to HomeFragment under the key "ID".
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", selected);
        homeFragment.setArguments(bundle);
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.body_container, homeFragment);
        // Adding the transaction to the back stack means pressing back returns to this list.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void changeBorderColor(LinearLayout lin_high, int color) {
        // Any code other than 0 to 3 leaves the background unchanged.
        if (color == 0) {
            lin_high.setBackground(getResources().getDrawable(R.drawable.background_border_critical));
        }
        if (color == 1) {
            lin_high.setBackground(getResources().getDrawable(R.drawable.background_border_high));
        }
        if (color == 2) {
            lin_high.setBackground(getResources().getDrawable(R.drawable.background_border_medium));
        }
        if (color == 3) {
            lin_high.setBackground(getResources().getDrawable(R.drawable.background_border_low));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    /**
     * API for getting the priority wise count
     */
    private void getPriorityCount() {
        // The user ID is encrypted before it is sent. The result comes back through this
        // fragment's PrirityCountInterface callback.
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    /**
     * Makes the same request as getPriorityCount, and its result is handled by the same callback.
     */
    private void updatePriorityCount() {
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    private void getNotification() {
        // The loader is shown before the request starts, so it covers the wait for the list.
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.showNotificationList(getContext(), Constants.USER_ID, false, this);
    }

}
