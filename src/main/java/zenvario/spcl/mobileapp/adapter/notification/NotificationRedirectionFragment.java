/*
 * Shows the user's notifications grouped by module, with Critical, High, Medium and Low tabs that
 * refetch and filter them, and a bottom sheet that sets the read filter or opens the list screen.
 * onCreateView requests the group rows and the counts. getNotiData builds a new adapter, a tapped
 * group goes through fetchDataForGroup, and ongroupSuccess refills groupnotificationsArrays in
 * place before notifying the adapter. That list and notification_list_modelArrayList stay
 * index-aligned, so one click position selects the same notification in both. Filter choices live
 * in static Constants fields, so they outlast the fragment. Notification clicks are dispatched on
 * their action string to documents, pending requests or case studies.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationModuleInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Notification_Group_Interface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ParentRecyclerview;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Redirection_Interface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ScrollingEnabled;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.Notification.SmartNotificationPriorityModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Array;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself as the listener to the request helpers and adapters it creates, so
 * replies and clicks come back through the interface methods below rather than through separate
 * listener objects.
 */
public class NotificationRedirectionFragment extends Fragment implements Notification_page_sync, OnRecylerViewClickable, GetSmartNotificationPriorityClickInterface, View.OnClickListener, NotificationModuleInterface, Notification_Group_Interface, ModuleNotificationAdapter.OngroupclickNotification, Redirection_Interface, PriorityInterface, PrirityCountInterface, Interface_getNotification_List, SmartNotificationRedirectionAdapter.OnexpandListener, ScrollingEnabled {
    /**
     * Set from the host activity in onCreateView, and set again from the activity's support
     * fragment manager before an observation dialog is shown.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Group rows built from the getNotiData reply, one per Data item. fetchDataForGroup and
     * ongroupSuccess index it by the tapped group position, and each priority tab clears the
     * expanded flag of every row in it.
     */
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<>();
    private AppCompatActivity activity;
    private RecyclerView.LayoutManager mLayoutManager;
    boolean ispriority = false;
    /**
     * Used as a RecyclerView for the group rows. It is also handed to the adapter's constructor,
     * and scrollEnabledOrNot toggles its nested scrolling.
     */
    ParentRecyclerview rec_notification;
    private RecyclerView rv_subModule;
    private final String USERID = "USERID";
    private SharedPreferences sharedPreferences;
    View root;
    LinearLayout lin_critical, lin_high, lin_low, lin_medium;
    CardView cd_critical, cd_high, cd_low, cd_medium;
    private CustomTextView tv_critical, tv_high, tv_medium, tv_low;
    /**
     * Filled from the ModuleName fragment argument in onCreateView; it stays empty when the bundle
     * or the key is absent.
     */
    String ModuleName = "";
    /**
     * Value of the tapped group row, sent as the ModuleName field of the per-module request.
     */
    String moduleName = "";
    /**
     * Index of the last tapped group row, or -1 before any tap. The filter sheet reloads only when
     * it is zero or more, and ongroupSuccess collapses the row at this index when a reply is empty
     * or unsuccessful.
     */
    int position = -1;
    /**
     * Holds a group index after fetchDataForGroup but a notification index after
     * onClickNotification, so its meaning depends on which of them ran last.
     */
    int items = 0;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    private ArrayList<SmartNotificationPriorityModel> notificationPriorityModel = new ArrayList<>();
    ArrayList<ModuleList_Model> filterArrays = new ArrayList<>();
    Context context;
    /**
     * Priority rows loaded from the local database, each pairing a name such as Critical with a
     * numeric key. The tab listeners search these rows by name, ignoring case, to get the id they
     * send.
     */
    ArrayList<AssignmentBasedUser> priorityValuesList = new ArrayList<>();
    /**
     * Null until the first successful getNotiData reply; each later successful reply replaces it
     * with a new adapter.
     */
    private SmartNotificationRedirectionAdapter new_notifications_adapter;
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;
    private ModuleNotificationAdapter moduleNotificationAdapter;
    /**
     * Notifications of the expanded group after the read and priority filters. The same list
     * object is given to the adapter's constructor, and it is refilled in place before each
     * notifyDataSetChanged.
     */
    ArrayList<ModuleList_Model> groupnotificationsArrays = new ArrayList<>();
    /**
     * Parallel to groupnotificationsArrays. ongroupSuccess rebuilds it so that index i in both
     * lists describes the same notification, which onClickNotification, getPending and
     * getDocumentDetails rely on.
     */
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private ImageView imageFilterOptionView;
    String colorTheme;
    /**
     * priorityID is 0 until a tab is tapped. A non-zero value makes ongroupSuccess keep only
     * notifications of that priority and is handed to each new adapter. The four counts start at
     * -1.
     */
    int priorityID = 0, CriticalCount = -1, HighCount = -1, MediumCount = -1;
    int LowCount = -1, cpriority = 0, hpriority = 0, mproirity = 0, lpriority = 0;
    /**
     * Taken from the application object in onCreateView. onPriorityCountSuccess writes fresh
     * counts into it, and setData reads them back into the tab labels.
     */
    private PriorityCount_Model priorityCount_model;
    /**
     * Used both as the fragment argument key and as the JSON field name of the per-module request.
     */
    private final String ModuleName_KEY = "ModuleName";
    /**
     * Rebuilt by onPriorityCountSuccess in the fixed order Critical, High, Medium, Low.
     */
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    private ArrayList<ModuleList_Model> filteredGroupList = new ArrayList<>();


    /**
     * Caches the context before onCreateView uses it. The host must be an AppCompatActivity: any
     * other Activity type fails the cast with ClassCastException. A context that is not an
     * Activity leaves activity null, so onCreateView then fails when it asks for the support
     * fragment manager.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_notification_navigation, container, false);
        fragmentManager = activity.getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        notification_list_modelArrayList = new ArrayList<>();
        // colorTheme is later passed to Color.parseColor, which throws IllegalArgumentException
        // for text that is not a colour, so the theme value must be a colour string such as
        // "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        priorityCount_model = spcl_application.getPriorityCount_model();
        // Runs after the database handler, theme and count model are set, because initializeUI
        // reads priorities from the database and tints with the theme. setData then reads the
        // count model into the labels that initializeUI binds.
        initializeUI();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ModuleName_KEY)) {
                ModuleName = bundle.getString(ModuleName_KEY);
            }
        }
        // Requests the group rows with priority 0, the value priorityID holds before any tab is
        // tapped; the reply arrives in getNotiData. setData first shows the counts already stored
        // in the model, and getPriorityCount then asks the server for fresh ones.
        callNotificationsAPI(0);
        setData();
        listner();
        getPriorityCount();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter removes it from the application-wide model's observers.
        rec_notification.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Asks for the per-priority totals using the encrypted user id; onPriorityCountSuccess stores
     * them and relabels the tabs. Unlike the list requests, no loader is shown first.
     */
    private void getPriorityCount() {
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    /**
     * Binds the views, loads the priority name-to-id rows from the database, and tints the filter
     * icon with the theme colour.
     */
    private void initializeUI() {
        rec_notification = root.findViewById(R.id.rec_notification);
        rv_subModule = root.findViewById(R.id.rv_subModule);
        priorityValuesList = spcl_databaseHandler.getNotificationPriorityDatabaseUpdated();
        // The same preferences file supplies the stored switch states when the filter sheet opens.
        sharedPreferences = getActivity().getSharedPreferences(
                Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        imageFilterOptionView = root.findViewById(R.id.img_filter_option_view);
        imageFilterOptionView.setOnClickListener(this);
        imageFilterOptionView.setColorFilter(Color.parseColor(colorTheme));
        lin_high = (LinearLayout) root.findViewById(R.id.lin_high);
        lin_critical = (LinearLayout) root.findViewById(R.id.lin_critical);
        lin_low = (LinearLayout) root.findViewById(R.id.lin_low);
        lin_medium = (LinearLayout) root.findViewById(R.id.lin_medium);
        tv_critical = (CustomTextView) root.findViewById(R.id.tv_critical);
        tv_high = (CustomTextView) root.findViewById(R.id.tv_high);
        tv_low = (CustomTextView) root.findViewById(R.id.tv_low);
        tv_medium = (CustomTextView) root.findViewById(R.id.tv_medium);

        cd_high = (CardView) root.findViewById(R.id.cd_high);
        cd_critical = (CardView) root.findViewById(R.id.cd_critical);
        cd_low = (CardView) root.findViewById(R.id.cd_low);
        cd_medium = (CardView) root.findViewById(R.id.cd_medium);

        // All four tabs start with their filled gradient. A later tap repaints the other three
        // with border drawables, so no single tab stands out until the first tap.
        GradientColorCritical(lin_critical);
        GradientColorHigh(lin_high);
        GradientColorMedium(lin_medium);
        GradientColorLow(lin_low);
    }


    private void notificationList_API_Call() {
        boolean isNetworkAvailable = isNetworkAvailable(getActivity());
        if (isNetworkAvailable) {
            if (sharedPreferences.getString(USERID, "") != null && !sharedPreferences.getString(USERID, "").isEmpty()
                    && !sharedPreferences.getString(USERID, "").equals("null")) {
                SharedPreferences.Editor editor_isLogout = getActivity().getSharedPreferences("isLogoout", Context.MODE_PRIVATE).edit();
                SPCL_UniversalFunctions function = new SPCL_UniversalFunctions(getActivity());
                String user_id = sharedPreferences.getString(USERID, "");
                String dept_Id = sharedPreferences.getString("DEPTID", "");
                System.out.println("#@ Notification_Fragment : User Id : " + user_id + " dept_id : " + dept_Id);
                final JSONObject parameter = new JSONObject();
                try {
                    parameter.put("UserId", user_id);
                    parameter.put("DepartmentId", dept_Id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String userId = function.getEncryptedID(user_id);
                NotificationList notificationList = new NotificationList();
                if (!Constants.USER_ID.equals("0")) {
                    notificationList.ListNotification(getActivity(), userId, parameter, this);
                }
            } else {
                toastMsg(INTERNET_CONNECTION);
                Intent intent = new Intent(getActivity(), New_SPCL_LoginActivity.class);
                startActivity(intent);
            }
        } else {
            toastMsg(INTERNET_CONNECTION);
        }
    }

    /* Checks whether an active network connection exists */
    private boolean isNetworkAvailable(Context mContext) {
        boolean networkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                networkAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkAvailable;
    }

    /**
     * Formats each label as the priority name plus its count in brackets; for example, a critical
     * count of 4 gives "Critical (4)". It shows whatever the model holds, so it runs again after
     * onPriorityCountSuccess stores new counts.
     */
    private void setData() {
        tv_critical.setText("Critical (" + String.valueOf(priorityCount_model.getCriticalCount()) + ")");
        tv_high.setText("High (" + String.valueOf(priorityCount_model.getHighCount()) + ")");
        tv_medium.setText("Medium (" + String.valueOf(priorityCount_model.getMediumCount()) + ")");
        tv_low.setText("Low (" + String.valueOf(priorityCount_model.getLowCount()) + ")");
    }

    /**
     * Each of the four tab listeners follows the same steps. It bolds its own label and repaints
     * itself with its gradient and the others with borders. It then resolves its priority id,
     * refetches the group rows, publishes the id, collapses all rows, requests the priority-wise
     * list and refreshes the adapter.
     */
    private void listner() {

        lin_critical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_critical.setTypeface(null, Typeface.BOLD);
                tv_high.setTypeface(null, Typeface.NORMAL);
                tv_low.setTypeface(null, Typeface.NORMAL);
                tv_medium.setTypeface(null, Typeface.NORMAL);
                GradientColorCritical(lin_critical);
                // The second argument picks the border drawable in changeBorderColor (0 critical,
                // 1 high, 2 medium, 3 low), so each unselected tab keeps its own colour.
                changeBorderColor(lin_high, 1);
                changeBorderColor(lin_medium, 2);
                changeBorderColor(lin_low, 3);
                // Takes the key of the first row named Critical, ignoring case. For example, with
                // rows (Critical, 1) and (High, 2), priorityID becomes 1. If no row matches,
                // priorityID keeps its previous value.
                for (int idx = 0; idx < priorityValuesList.size(); idx++) {
                    if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Critical")) {
                        priorityID = (int) priorityValuesList.get(idx).getKey();
                        break;
                    }
                }
                // The new group list arrives in getNotiData, which builds a fresh adapter carrying
                // this priorityID.
                callNotificationsAPI(priorityID);
                // Published through a static field, so the value stays set after this fragment is
                // gone; the bottom sheet's group switch resets it to 0.
                Constants.PrioritySelected = priorityID;
                // Collapsing every row keeps any group from staying open with notifications that
                // were filtered for the previous priority.
                for (Notifications_Array ca : notificationsArrays) {
                    ca.setExpand(false);
                }
                // Shows the loader; onPrioritySuccess or onPriorityError hides it.
                getPriorityCountModule(priorityID);
                // The adapter exists only once getNotiData has built it, because that is the only
                // place it is assigned.
                if (new_notifications_adapter != null) {
                    new_notifications_adapter.notifyDataSetChanged();
                }
            }
        });

        // Same sequence as the Critical tab: it looks up the row named High and gives the other
        // three tabs borders 0, 2 and 3.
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
                for (int idx = 0; idx < priorityValuesList.size(); idx++) {
                    if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("High")) {
                        priorityID = (int) priorityValuesList.get(idx).getKey();
                        break;
                    }
                }
                callNotificationsAPI(priorityID);
                Constants.PrioritySelected = priorityID;
                for (Notifications_Array ca : notificationsArrays) {
                    ca.setExpand(false);
                }
                getPriorityCountModule(priorityID);
                if (new_notifications_adapter != null) {
                    new_notifications_adapter.notifyDataSetChanged();
                }
            }
        });
        // Same sequence: it looks up the row named Medium and gives the other tabs borders 1, 0
        // and 3.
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

                for (int idx = 0; idx < priorityValuesList.size(); idx++) {
                    if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Medium")) {
                        priorityID = (int) priorityValuesList.get(idx).getKey();
                        break;
                    }
                }
                callNotificationsAPI(priorityID);
                Constants.PrioritySelected = priorityID;
                for (Notifications_Array ca : notificationsArrays) {
                    ca.setExpand(false);
                }
                getPriorityCountModule(priorityID);
                if (new_notifications_adapter != null) {
                    new_notifications_adapter.notifyDataSetChanged();
                }
            }
        });

        // Same sequence: it looks up the row named Low and gives the other tabs borders 1, 2 and
        // 0.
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
                for (int idx = 0; idx < priorityValuesList.size(); idx++) {
                    if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Low")) {
                        priorityID = (int) priorityValuesList.get(idx).getKey();
                        break;
                    }
                }
                callNotificationsAPI(priorityID);
                Constants.PrioritySelected = priorityID;
                for (Notifications_Array ca : notificationsArrays) {
                    ca.setExpand(false);
                }
                getPriorityCountModule(priorityID);
                if (new_notifications_adapter != null) {
                    new_notifications_adapter.notifyDataSetChanged();
                }
            }
        });
        rec_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void find_ReadUnreadCountForPriority() {
        CriticalCount = 0;
        HighCount = 0;
        MediumCount = 0;
        LowCount = 0;
        priorityValuesList.clear();
        for (int idx = 0; idx < priorityValuesList.size(); idx++) {
            if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Critical")) {
                cpriority = (int) priorityValuesList.get(idx).getKey();
            }
        }
        for (int idx = 0; idx < priorityValuesList.size(); idx++) {
            if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("High")) {
                hpriority = (int) priorityValuesList.get(idx).getKey();
            }
        }
        for (int idx = 0; idx < priorityValuesList.size(); idx++) {
            if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Medium")) {
                mproirity = (int) priorityValuesList.get(idx).getKey();
            }
        }
        for (int idx = 0; idx < priorityValuesList.size(); idx++) {
            if (priorityValuesList.get(idx).getValue().equalsIgnoreCase("Low")) {
                lpriority = (int) priorityValuesList.get(idx).getKey();
            }
        }
        if (priorityID != 0) {
            if (Constants.VIEW_READ_ALL_NOTIFICATION) {
                for (int idx = 0; idx < groupnotificationsArrays.size(); idx++) {
                    if (groupnotificationsArrays.get(idx).getPriorityID() == cpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("true"))
                            CriticalCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == hpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("true"))
                            HighCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == mproirity) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("true"))
                            MediumCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == lpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("true"))
                            LowCount++;
                    }
                    tv_critical.setText("Critical (" + String.valueOf(CriticalCount) + ")");
                    tv_high.setText("High (" + String.valueOf(HighCount) + ")");
                    tv_medium.setText("Medium (" + String.valueOf(MediumCount) + ")");
                    tv_low.setText("Low (" + String.valueOf(LowCount) + ")");
                }
            } else {
                for (int idx = 0; idx < groupnotificationsArrays.size(); idx++) {
                    if (groupnotificationsArrays.get(idx).getPriorityID() == cpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false"))
                            CriticalCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == hpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false"))
                            HighCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == mproirity) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false"))
                            MediumCount++;
                    }
                    if (groupnotificationsArrays.get(idx).getPriorityID() == lpriority) {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false"))
                            LowCount++;
                    }
                    tv_critical.setText("Critical (" + String.valueOf(CriticalCount) + ")");
                    tv_high.setText("High (" + String.valueOf(HighCount) + ")");
                    tv_medium.setText("Medium (" + String.valueOf(MediumCount) + ")");
                    tv_low.setText("Low (" + String.valueOf(LowCount) + ")");
                }
            }
        }
    }

    /**
     * Sends the raw Constants.USER_ID, not the encrypted id used by the other requests, together
     * with the module name, and passes the fragment as the listener. ongroupSuccess parses the
     * per-module NotificationList that this kind of request returns. Any exception while building
     * or sending is printed and swallowed, so the already cleared group list stays empty.
     */
    public void getModuleListNotification(String moduleName) {
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("UserId", Constants.USER_ID);
            parameter.put(ModuleName_KEY, moduleName);
            System.out.println("GET_NOTIFICATION_OBJECT : " + parameter);
            NotificationAsync notificationAsync = new NotificationAsync();
            notificationAsync.get_notification_module_data(getActivity(), parameter, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow the creation of new_notifications_adapter, as it does in getNotiData, because
     * each new adapter needs its own click listener. A tap on a group row loads that group and
     * records its index in Constants.SELECTED_POSITION.
     */
    public void setInnerAdapter() {
        new_notifications_adapter.setOnItemClickListener(new SmartNotificationRedirectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                fetchDataForGroup(position);
                Constants.SELECTED_POSITION = position;
            }
        });
    }

    /**
     * Clears the current group's notifications before the request, so rows of a previous group are
     * not shown under the new one. groupPosition must be a valid index into notificationsArrays,
     * or get throws IndexOutOfBoundsException. The filter sheet calls this again with the stored
     * position to reapply the read filter.
     */
    public void fetchDataForGroup(int groupPosition) {
        moduleName = "";
        items = groupPosition;
        position = groupPosition;
        groupnotificationsArrays.clear();
        moduleName = notificationsArrays.get(groupPosition).getValue();
        getModuleListNotification(moduleName);
    }

    /**
     * The reply comes back through getNotiData, which rebuilds the group list and its adapter.
     * priorityid is 0 on first load and a tab's id afterwards.
     */
    public void callNotificationsAPI(int priorityid) {
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        Notification_Page_Data notification_page_data = new Notification_Page_Data();
        notification_page_data.get_noti_data(getActivity(), userId, false, priorityid, this);
    }

    /**
     * Shows the loader before the request; onModuleSuccess and onModuleError hide it.
     */
    public void getNotificationModuleCount(int priorityid) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.NotificationModuleCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), false, priorityid, this);
    }

    /**
     * Sends the raw Constants.USER_ID with the priority id; onPrioritySuccess and onPriorityError
     * both hide the loader shown here.
     */
    private void getPriorityCountModule(int priorityid) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(getContext(), Constants.USER_ID, priorityid, this);
    }

    /**
     * Maps 0 to the critical border, 1 to high, 2 to medium and 3 to low. Any other index leaves
     * the background untouched.
     */
    private void changeBorderColor(LinearLayout linearLayout, int idx) {
        if (idx == 0) {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.background_border_critical));
        }
        if (idx == 1) {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.background_border_high));
        }
        if (idx == 2) {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.background_border_medium));
        }
        if (idx == 3) {
            linearLayout.setBackground(getResources().getDrawable(R.drawable.background_border_low));
        }
    }

    @Override
    public void getNotiData(JSONObject jsonObject) {
        System.out.println("noti module data :" + jsonObject.toString());
        JSONObject responseObject;
        try {
            // Reparsing the text gives a separate JSONObject to read from.
            responseObject = new JSONObject(jsonObject.toString());
            // Cleared before the success check, so an unsuccessful reply also leaves no group rows
            // in the list.
            notificationsArrays.clear();
            if (responseObject.getBoolean("IsSuccessful")) {
                JSONArray jsonArray = responseObject.getJSONArray("Data");
                // Each Data item must carry Key, Value, FilterId, SortSequence and UnreadCount. A
                // missing one throws JSONException, which is caught below, so the adapter is not
                // rebuilt for that reply. UnreadCount is stored through setValueConstant.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Notifications_Array pojo1 = new Notifications_Array();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    pojo1.setKey(jsonObject1.getString("Key"));
                    pojo1.setValue(jsonObject1.getString("Value"));
                    pojo1.setFilterId(jsonObject1.getString("FilterId"));
                    pojo1.setSortSequence(jsonObject1.getString("SortSequence"));
                    pojo1.setValueConstant(jsonObject1.getString("UnreadCount"));
                    notificationsArrays.add(pojo1);
                }
                // A new adapter is built for every successful reply and receives the current
                // priorityID, which is how a tab change reaches the rows. groupnotificationsArrays
                // is passed as the list that ongroupSuccess later refills.
                new_notifications_adapter = new SmartNotificationRedirectionAdapter(getActivity(), notificationsArrays, groupnotificationsArrays, this, this, priorityID, this, rec_notification);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_notification.setLayoutManager(mLayoutManager);
                rec_notification.setAdapter(new_notifications_adapter);
                new_notifications_adapter.notifyDataSetChanged();
                // Registers the group-row click listener on the new adapter.
                setInnerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the action string, ignoring case; an empty or null action does nothing beyond
     * the toast.
     */
    @Override
    public void getNotiClickData(int position, String action, String id, String contenttypeId, String createdBy, String notificationRecipentId, String isRead) {
        toastMsg("notification clicked at ");
        System.out.println("#############" + action + ", " + id + ", " + contenttypeId + ", " + createdBy);
        if (!TextUtils.isEmpty(action)) {
            if (action.equalsIgnoreCase("Observation")) {
            } else if (Action.equalsIgnoreCase("Inspection")) {
            }
            // ActionPoint clears the shared reference-point list, then checks the id and the
            // network before showing the loader.
            if (action.equalsIgnoreCase("ActionPoint")) {
                getActionIssue(position, id);
            }
            // position indexes notification_list_modelArrayList, which holds only the
            // notifications of the expanded group.
            if (action.equalsIgnoreCase("DocumentShare")) {
                getDocumentDetails(position);
            }
            if (action.equalsIgnoreCase("DocumentRequest")) {
            }
            if (action.equalsIgnoreCase("DocumentRequestAccept")) {
            }
            if (action.equalsIgnoreCase("DocumentRequestReject")) {

            }
            // Opens the case-study screen with the notification and content-type ids; createdby is
            // the signed-in user from SharedConfig, not the createdBy argument. Each value is
            // prefixed with an empty string, so a null becomes the text "null" rather than a null
            // extra.
            if (action.equalsIgnoreCase("SPARK")) {
                Intent myIntent = new Intent(getActivity(), CaseStudyActivity.class);
                myIntent.putExtra("id", "" + id);
                myIntent.putExtra("contenttypeId", "" + contenttypeId);
                myIntent.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                getActivity().startActivity(myIntent);
            }
            if (action.equalsIgnoreCase("WorkPermit")) {
            }
            if (action.equalsIgnoreCase("Checklist")) {
            }
        }
    }


    /**
     * Sets the static CheckBoxAvailability.ViewDeleteFalg and clears the application's
     * update_referencePoinArrayList before the id check, so both happen even when the id turns out
     * empty.
     */
    private void getActionIssue(int pos, String actionInspectionId) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(pos, actionInspectionId);
    }

    /**
     * An empty id means the notification cannot be redirected, and only a message is shown. With
     * an id but no network, the internet message is shown; with a network, the loader is shown.
     */
    private void onCallApi(int pos, String actionInspectionId) {
        if (!TextUtils.isEmpty(actionInspectionId)) {
            String inspectionId = spcl_universalFunctions.getEncryptedID(actionInspectionId);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            boolean isNetworkAvailable = Connectivity.isConnected(getActivity());
            if (isNetworkAvailable) {
                spcl_universalFunctions.showSpaceLoader(getContext());
            } else {
                toastMsg(INTERNET_CONNECTION);
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    /**
     * Action of the notification last clicked through onClickNotification. It is reset to empty
     * first, so a lookup that throws does not leave the previous action behind.
     */
    String Action = "";

    /**
     * position indexes both notification_list_modelArrayList and groupnotificationsArrays, which
     * ongroupSuccess keeps aligned. A position outside them throws IndexOutOfBoundsException.
     */
    @Override
    public void onClickNotification(int position) {
        Action = "";
        items = position;
        Action = notification_list_modelArrayList.get(position).getAction();
        String isRead = String.valueOf(true);
        // Marks the row read only in the local model, storing the text "true" in the same form
        // that the read filters compare against.
        groupnotificationsArrays.get(items).setIsRead(isRead);
        toastMsg("notification send ");
        String action = spcl_universalFunctions.getEncryptedID(groupnotificationsArrays.get(position).getAction());
        String moduleid = spcl_universalFunctions.getEncryptedID(groupnotificationsArrays.get(position).getModuleId());
        String department_name = spcl_universalFunctions.getEncryptedID(groupnotificationsArrays.get(position).getDepartmentName());
        String userId = spcl_universalFunctions.getEncryptedID(groupnotificationsArrays.get(position).getUserId());

        for (ModuleList_Model moduleList_model : groupnotificationsArrays) {
            System.out.println("Action1524 :- " + moduleList_model.getAction());
        }
        if (!TextUtils.isEmpty(Action)) {
            if (Action.equalsIgnoreCase("Observation")) {
            } else if (Action.equalsIgnoreCase("Inspection")) {
            }
            if (Action.equalsIgnoreCase("ActionPoint")) {
            }
            // DocumentShare and DocumentRequestAccept open the document details, while
            // DocumentRequest opens the pending-request editor.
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
     * Uses the notification's InspectionId as the document id and does nothing when it is empty.
     * The editor is added over body_container and put on the back stack under the name "Shared
     * With", so Back returns to this screen.
     */
    private void getPending(int position) {
        String inspectionid = notification_list_modelArrayList.get(position).getInspectionId();
        System.out.println("Module id -> " + notification_list_modelArrayList.get(position).getModuleId() + "  Document id -> " + inspectionid);
        if (!TextUtils.isEmpty(inspectionid)) {
            Bundle bundle = new Bundle();
            bundle.putString(" ", inspectionid);
            Edit_PendingUserRequest_Fragment documentDetail_fragment = new Edit_PendingUserRequest_Fragment();
            documentDetail_fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.body_container, documentDetail_fragment).addToBackStack("Shared With").commit();
        }
    }

    /**
     * Needs a non-empty ModuleId. Without one, and also when there is no network, the internet
     * message is shown.
     */
    private void getDocumentDetails(int position) {
        String moduleid = notification_list_modelArrayList.get(position).getModuleId();
        System.out.println("Module id -> " + moduleid + "  Document id -> " + notification_list_modelArrayList.get(position).getInspectionId());
        if (!TextUtils.isEmpty(moduleid)) {
            String inspectionId = spcl_universalFunctions.getEncryptedID(moduleid);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            boolean isNetworkAvailable = Connectivity.isConnected(getActivity());
            if (isNetworkAvailable) {
                final Get_Document_Details documentDetails = new Get_Document_Details();
            } else {
                toastMsg(INTERNET_CONNECTION);
            }
        } else {
            toastMsg(INTERNET_CONNECTION);
        }
    }

    /**
     * Any item click refreshes the tab counts; the position, action and employee id are not read.
     */
    @Override
    public void onRecyclerItemClicked(int posit, String action, String empId) {
        getPriorityCount();
    }

    private void toastMsg(String description) {
        new GlobalToast().showToastMessage(getContext(), description);
    }

    /**
     * Multiplies by the screen density; for example, 30 dp at a density of 2.0 gives 60 px. It
     * reads the context stored in onAttach, so the fragment must be attached.
     */
    private float dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Four colours run left to right with the middle colour given twice, so the stops fall at 0,
     * 1/3, 2/3 and 1 and the middle colour stays flat across the central third. The eight radii
     * are x/y pairs for the four corners, each 30 dp, rounding every corner equally.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.notification_critical_start_color),
                ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                ContextCompat.getColor(context, R.color.notification_critical_end_color)});
        shape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});
        view.setBackground(shape);
    }

    /**
     * Same shape as the critical tab, using the high colour resources.
     */
    public void GradientColorHigh(View view) {
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.notification_high_start_color),
                ContextCompat.getColor(context, R.color.notification_high_middle_color),
                ContextCompat.getColor(context, R.color.notification_high_middle_color),
                ContextCompat.getColor(context, R.color.notification_high_end_color)});
        shape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});
        view.setBackground(shape);
    }

    /**
     * Same shape; the medium tab uses the dashboard quality colour resources.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                ContextCompat.getColor(context, R.color.dashboard_quality_end_color)});
        shape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});
        view.setBackground(shape);
    }

    /**
     * Same shape, using the low colour resources.
     */
    public void GradientColorLow(View view) {
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.notification_low_start_color),
                ContextCompat.getColor(context, R.color.notification_low_middle_color),
                ContextCompat.getColor(context, R.color.notification_low_middle_color),
                ContextCompat.getColor(context, R.color.notification_low_end_color)});
        shape.setCornerRadii(new float[]{dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30), dpToPx(30)});
        view.setBackground(shape);
    }

    /**
     * Only the filter icon is registered with this listener, in initializeUI.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_filter_option_view) {
            showBottomSheetDialog();
        }
    }

    private void showBottomSheetDialog() {

        final BottomSheetDialog sheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        sheetDialog.setContentView(R.layout.filter_option_item_layout);
        // design_bottom_sheet is the container view inside a Material BottomSheetDialog. Forcing
        // STATE_EXPANDED shows the whole sheet at once instead of a peek height.
        FrameLayout mainLayoutBottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(mainLayoutBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        SPCL_UniversalFunctions spclUniversalFunctions = new SPCL_UniversalFunctions(getContext());
        spclUniversalFunctions.fontTheme();
        SwitchCompat switchToGroupSwitch = mainLayoutBottomSheet.findViewById(R.id.switchToGroupViewSwitch);
        SwitchCompat viewAllUnreadNotificationSwitch = mainLayoutBottomSheet.findViewById(R.id.unreadNotificationSwitch);
        TextView switchToGroupView = mainLayoutBottomSheet.findViewById(R.id.switchToGroupView);
        TextView viewAllUnreadNotificationView = mainLayoutBottomSheet.findViewById(R.id.viewAllUnreadNotificationView);
        LinearLayout viewAllUnreadNotifications = mainLayoutBottomSheet.findViewById(R.id.ll_view_all);
        LinearLayout switchToGroupLayout = mainLayoutBottomSheet.findViewById(R.id.ll_group);
        switchToGroupView.setText("Switch To List View");
        TextView txtTitle = mainLayoutBottomSheet.findViewById(R.id.txt_title);
        txtTitle.setTextColor(Color.parseColor(colorTheme));
        switchToGroupSwitch.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        viewAllUnreadNotificationSwitch.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        // The read switch is set first from the stored preference and then from
        // Constants.VIEW_READ_ALL_NOTIFICATION, so the static flag decides what it shows.
        viewAllUnreadNotificationSwitch.setChecked(sharedPreferences.getBoolean("list_switch_state", false));
        switchToGroupSwitch.setChecked(sharedPreferences.getBoolean("group_switch_state", false));
        viewAllUnreadNotificationSwitch.setChecked(Constants.VIEW_READ_ALL_NOTIFICATION);
        // Listeners are attached after the initial setChecked calls, so restoring the state does
        // not fire them. Either position of the group switch resets the selected priority and
        // clears VIEW_GROUP_NOTIFICATION. It then replaces this screen with
        // NotificationListFragment, passing the current read setting as read_flag.
        switchToGroupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Constants.PrioritySelected = 0;
                if (isChecked) {
                    Constants.VIEW_GROUP_NOTIFICATION = false;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("read_flag", Constants.VIEW_READ_ALL_NOTIFICATION);
                    NotificationListFragment notificationListFragment = new NotificationListFragment();
                    notificationListFragment.setArguments(bundle);
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The list fragment is added over body_container while popBackStack removes
                    // the top back-stack entry; the dialog is then dismissed.
                    transaction.add(R.id.body_container, notificationListFragment);
                    fragmentManager.popBackStack();
                    transaction.commit();
                    sheetDialog.dismiss();
                } else {
                    Constants.VIEW_GROUP_NOTIFICATION = false;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("read_flag", Constants.VIEW_READ_ALL_NOTIFICATION);
                    NotificationListFragment notificationListFragment = new NotificationListFragment();
                    notificationListFragment.setArguments(bundle);
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.body_container, notificationListFragment);
                    fragmentManager.popBackStack();
                    transaction.commit();
                    sheetDialog.dismiss();
                }
            }
        });
        // The label is chosen from the state at opening and is not updated on toggle, because any
        // toggle dismisses the sheet.
        if (viewAllUnreadNotificationSwitch.isChecked()) {
            viewAllUnreadNotificationView.setText("View unread Notifications");
        } else {
            viewAllUnreadNotificationView.setText("View all Notifications");
        }
        viewAllUnreadNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new read setting globally and reloads the open group with it. The
                // reload is skipped when no group has been tapped (position is -1) or when
                // GROUP_FLAG is 1, the value ongroupSuccess sets when its filtered list came out
                // empty.
                if (isChecked) {
                    Constants.VIEW_READ_ALL_NOTIFICATION = true;
                    if (position >= 0 && Constants.GROUP_FLAG != 1) {
                        fetchDataForGroup(position);
                    }
                    sheetDialog.dismiss();
                } else {
                    Constants.VIEW_READ_ALL_NOTIFICATION = false;
                    if (position >= 0 && Constants.GROUP_FLAG != 1) {
                        fetchDataForGroup(position);
                    }
                }
                sheetDialog.dismiss();
            }
        });
        sheetDialog.show();
    }

    @Override
    public void GetSmartNotificationPriorityValue(String priorityValue) {
    }

    /**
     * Hides the loader before parsing; a reply without a Data array throws JSONException, which is
     * rethrown as RuntimeException.
     */
    @Override
    public void onModuleSuccess(boolean status, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(context);
        try {
            if (status) {
                JSONArray jsonarray = jsonObject.getJSONArray("Data");
                int length = jsonarray.length();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onModuleError(boolean status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void expandAPI(int pos) {
    }

    @Override
    public void ongroupSuccess(boolean status, String response) {
        // The loader is hidden first, so it clears even when the parsing below throws.
        spcl_universalFunctions.hideSpaceLoader(context);
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(response);
            // The reply must be a JSON object whose Data holds NotificationList; a false
            // IsSuccessful collapses the tapped row instead.
            if (jobj.getBoolean("IsSuccessful")) {
                JSONObject jsonDataObject = jobj.getJSONObject("Data");
                String unreadCount = jsonDataObject.getString("UnreadNotificationCount");
                JSONArray notificationArray = jsonDataObject.getJSONArray("NotificationList");
                // An empty list collapses the row at position, which must be a valid group index
                // as set by fetchDataForGroup.
                if (notificationArray.length() == 0) {
                    toastMsg("No record found");
                    notificationsArrays.get(position).setExpand(false);
                }
                // Both lists are rebuilt from scratch, so they have the same length and order
                // while the items are read.
                groupnotificationsArrays.clear();

                /* model list */
                notification_list_modelArrayList.clear();
                Calendar calendar = Calendar.getInstance();
                Calendar todayCalendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -7);
                // Each item yields one ModuleList_Model and one Notification_List_Model at the
                // same index. A missing field or a non-boolean IsAllowedRedirect throws
                // JSONException, which collapses the row and is rethrown.
                for (int i = 0; i < notificationArray.length(); i++) {
                    ModuleList_Model pojo = new ModuleList_Model();
                    JSONObject jsonObject = notificationArray.getJSONObject(i);
                    pojo.setNotf_id(jsonObject.getString("notf_id"));
                    pojo.setAction(jsonObject.getString("action"));
                    pojo.setMsg(jsonObject.getString("msg"));
                    pojo.setUserId(jsonObject.getString("UserId"));
                    pojo.setIsRead(jsonObject.getString("IsRead"));
                    pojo.setModuleId(jsonObject.getString("ModuleId"));
                    pojo.setParentModuleId(jsonObject.getString("ParentModuleId"));
                    pojo.setDepartmentName(jsonObject.getString("DepartmentName"));
                    pojo.setIsObservationRedirectionNeeded(jsonObject.getString("IsObservationRedirectionNeeded"));
                    pojo.setCreatedBy(jsonObject.getString("CreatedBy"));
                    pojo.setCreatedUser(jsonObject.getString("CreatedUser"));
                    pojo.setAllowedRedirect(jsonObject.getBoolean("IsAllowedRedirect"));
                    // The 12-hour format uses English AM/PM text, as sent in CreatedOnTime. A value
                    // that fails to parse throws ParseException, which is rethrown below and ends
                    // the whole callback.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
                    Date date = simpleDateFormat.parse(jsonObject.getString("CreatedOnTime"));
                    // Converts a 12-hour time to 24-hour digits and keeps the AM/PM marker. For
                    // example, "02:30 PM" parses and formats as "14:30", then the second word of
                    // the 12-hour form adds "PM", giving "14:30 PM".
                    String formattedTime = inputFormat.format(date) + " " + simpleDateFormat.format(date).split(" ")[1];
                    pojo.setCreatedOnDate(jsonObject.getString("CreatedOnDate"));
                    pojo.setCreatedOnTime(formattedTime);
                    pojo.setPriorityID(jsonObject.getInt("PriorityId"));
                    pojo.setNotificationTitle(jsonObject.getString("NotificationTitle"));
                    groupnotificationsArrays.add(pojo);
                    Notification_List_Model notificationListModel = new Notification_List_Model();

                    JSONObject jsonObjectNotification = notificationArray.getJSONObject(i);
                    notificationListModel.setNotf_id(jsonObjectNotification.getString("notf_id"));
                    notificationListModel.setAction(jsonObjectNotification.getString("action"));
                    notificationListModel.setMsg(jsonObject.getString("msg"));
                    notificationListModel.setUserId(jsonObject.getString("UserId"));
                    notificationListModel.setModuleId(jsonObject.getString("ModuleId"));
                    notificationListModel.setDepartmentName(jsonObject.getString("DepartmentName"));
                    notificationListModel.setAllowedRedirect(jsonObject.getBoolean("IsAllowedRedirect"));
                    notification_list_modelArrayList.add(notificationListModel);
                }
                // Snapshot of every fetched row, in the same order as
                // notification_list_modelArrayList. It is used at the end to find each kept row's
                // original index.
                ArrayList<ModuleList_Model> fetchedList = new ArrayList<>(groupnotificationsArrays);
                if (groupnotificationsArrays.size() == 0) {
                    toastMsg("No data available");
                }
                //view all or unread notification
                ArrayList<ModuleList_Model> readList = new ArrayList<>(), unreadList = new ArrayList<>();
                // With view-all on, every row is kept; otherwise only rows whose IsRead is
                // "false", ignoring case, are kept. For example, IsRead values true, false and
                // FALSE leave two rows in unread mode.
                for (int idx = 0; idx < groupnotificationsArrays.size(); idx++) {
                    if (Constants.VIEW_READ_ALL_NOTIFICATION) {
                        readList.add(groupnotificationsArrays.get(idx));
                    } else {
                        if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false")) {
                            unreadList.add(groupnotificationsArrays.get(idx));
                        }
                    }
                }
                groupnotificationsArrays.clear();
                // GROUP_FLAG becomes 1 when the filtered list is empty and 2 otherwise; the filter
                // sheet reads it to decide whether to reload the group.
                if (Constants.VIEW_READ_ALL_NOTIFICATION) {
                    groupnotificationsArrays.addAll(readList);
                    if (groupnotificationsArrays.size() < 1) {
                        Constants.GROUP_FLAG = 1;
                        toastMsg("No notifications available");
                    } else {
                        Constants.GROUP_FLAG = 2;
                    }
                } else {
                    groupnotificationsArrays.addAll(unreadList);
                    if (groupnotificationsArrays.size() < 1) {
                        Constants.GROUP_FLAG = 1;
                        toastMsg("No notifications available");
                    } else {
                        Constants.GROUP_FLAG = 2;
                    }
                }

                // priority
                ArrayList<ModuleList_Model> filterList = new ArrayList<>(), readListAll = new ArrayList<>(), unreadListAll = new ArrayList<>();
                filterList.clear();
                // With a tab selected, only rows whose priority id equals priorityID survive, and
                // the same read filter is then applied again to that subset.
                if (priorityID != 0) {
                    for (int i = 0; i < groupnotificationsArrays.size(); i++) {
                        if (groupnotificationsArrays.get(i).getPriorityID() == priorityID) {
                            filterList.add(groupnotificationsArrays.get(i));
                        }
                    }
                    groupnotificationsArrays.clear();
                    groupnotificationsArrays.addAll(filterList);
                    for (int idx = 0; idx < groupnotificationsArrays.size(); idx++) {
                        if (Constants.VIEW_READ_ALL_NOTIFICATION) {
                            readListAll.add(groupnotificationsArrays.get(idx));
                        } else {
                            if (groupnotificationsArrays.get(idx).getIsRead().equalsIgnoreCase("false")) {
                                unreadListAll.add(groupnotificationsArrays.get(idx));
                            }
                        }
                    }
                    groupnotificationsArrays.clear();
                    if (Constants.VIEW_READ_ALL_NOTIFICATION) {
                        groupnotificationsArrays.addAll(readListAll);
                        if (groupnotificationsArrays.size() < 1) {
                            toastMsg("No notifications available");
                            Constants.GROUP_FLAG = 1;
                        } else {
                            Constants.GROUP_FLAG = 2;
                        }
                    } else {
                        groupnotificationsArrays.addAll(unreadListAll);
                        // In unread mode, GROUP_FLAG is updated here only when the earlier unread
                        // list was non-empty; otherwise it keeps the 1 set above.
                        if (unreadList.size() > 0) {
                            if (groupnotificationsArrays.size() < 1) {
                                Constants.GROUP_FLAG = 1;
                                toastMsg("No notifications available");
                            } else {
                                Constants.GROUP_FLAG = 2;
                            }
                        }
                    }
                }
                // Keep the model list in step with the filtered group list.
                ArrayList<Notification_List_Model> shownModels = new ArrayList<>();
                for (ModuleList_Model shown : groupnotificationsArrays) {
                    // indexOf finds each kept row's position in the snapshot through equals, and
                    // the model at that position is copied. For example, fetched rows A, B and C
                    // with only B and C kept give the models at indexes 1 and 2.
                    shownModels.add(notification_list_modelArrayList.get(fetchedList.indexOf(shown)));
                }
                notification_list_modelArrayList.clear();
                notification_list_modelArrayList.addAll(shownModels);
                // Within this fragment, a group request starts only from a tap on the adapter's
                // rows or from the filter sheet after such a tap, so the adapter exists here.
                new_notifications_adapter.notifyDataSetChanged();
            } else {
                notificationsArrays.get(position).setExpand(false);
            }
        } catch (JSONException e) {
            // Collapses the row before rethrowing, so it does not stay open on a malformed reply;
            // the RuntimeException then ends the callback.
            notificationsArrays.get(position).setExpand(false);
            throw new RuntimeException(e);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void ongroupError(boolean status, String response) {
        // Hides the loader and shows the error response text as a toast; the row's expanded state
        // is left as it is.
        spcl_universalFunctions.hideSpaceLoader(context);
        toastMsg(response);
    }

    private static ArrayList<ModuleList_Model> filterNotificationsByDepartment(ArrayList<ModuleList_Model> modelList, String departmentName) {
        ArrayList<ModuleList_Model> filterList = new ArrayList<>();
        for (ModuleList_Model notification : modelList) {
            if (notification.getDepartmentName().equals(departmentName)) {
                filterList.add(notification);
            }
        }
        return filterList;
    }

    private static ArrayList<ModuleList_Model> filterNotificationsByPriority(ArrayList<ModuleList_Model> modelList, int priorityID) {
        ArrayList<ModuleList_Model> filterList = new ArrayList<>();
        for (ModuleList_Model notification : modelList) {
            if (notification.getPriorityID() == priorityID) {
                filterList.add(notification);
            }
        }
        return filterList;
    }

    private void setcount() {
        Map<String, Map<Integer, Integer>> countsByDepartment = getPriorityCountsByDepartment(groupnotificationsArrays);

        for (String departmentName : countsByDepartment.keySet()) {
            System.out.println("Department: " + departmentName);
            Map<Integer, Integer> priorityCounts = countsByDepartment.get(departmentName);
            for (int priorityID : priorityCounts.keySet()) {
                int count = priorityCounts.get(priorityID);
                System.out.println("Priority " + priorityID + ": " + count);
            }
            System.out.println();
        }
    }

    /**
     * Counts notifications per department and, within each, per priority id. For example, rows
     * (Civil, 1), (Civil, 1) and (Civil, 2) give Civil mapped to {1: 2, 2: 1}. Both levels are
     * HashMaps, so their iteration order is not defined, and a null department name becomes its
     * own key.
     */
    public static Map<String, Map<Integer, Integer>> getPriorityCountsByDepartment(ArrayList<ModuleList_Model> notifications) {
        Map<String, Map<Integer, Integer>> countsByDepartment = new HashMap<>();

        for (ModuleList_Model notification : notifications) {
            String departmentName = notification.getDepartmentName();
            int priorityID = notification.getPriorityID();
            Map<Integer, Integer> priorityCounts = countsByDepartment.get(departmentName);

            if (priorityCounts == null) {
                priorityCounts = new HashMap<>();
                countsByDepartment.put(departmentName, priorityCounts);
            }

            if (priorityCounts.containsKey(priorityID)) {
                int count = priorityCounts.get(priorityID);
                priorityCounts.put(priorityID, count + 1);
            } else {
                priorityCounts.put(priorityID, 1);
            }
        }

        return countsByDepartment;
    }


    @Override
    public void call_QualityObservation(String screenName, String regionId, boolean NCFrom, boolean SWN_FORM, String projectId, String locationId, String inspectionTypeID, String inspectionTypeName, String typeID, String typeName, int position, ArrayList<Quality_Inspection_Observation_Model> inspectionObservationModelArrayList) {
        // Packs the observation context into arguments and sends the observation at position as a
        // Serializable, so position must be a valid index into the list. The loader is hidden
        // before the dialog opens, and this fragment is set as its target. The dialog is shown
        // with the CustomDialog style through the activity's fragment manager.
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putString("regionId", regionId);
        args.putBoolean("NC_FORM", NCFrom);
        args.putBoolean("SWN_FORM", SWN_FORM);
        args.putString("projectId", projectId);
        args.putString("locationId", locationId);
        args.putString("inspectionTypeID", inspectionTypeID);
        args.putString("inspectionTypeName", inspectionTypeName);
        args.putString("typeID", typeID);
        args.putString("typeName", typeName);
        args.putInt("index", position);
        args.putSerializable("object", inspectionObservationModelArrayList.get(position));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment offlineAddObservationFragment = new Update_Quality_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        offlineAddObservationFragment.setArguments(args);
        offlineAddObservationFragment.setTargetFragment(this, 102);
        offlineAddObservationFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        offlineAddObservationFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

    }

    @Override
    public void call_hseObservation(String screenName, String regionId, boolean NCFrom, boolean SWN_FORM, String projectId, String locationId, String inspectionTypeID, String inspectionTypeName, String typeID, String typeName, int position, ArrayList<Quality_Inspection_Observation_Model> inspectionObservationModelArrayList) {
        // Same steps as call_QualityObservation, but it opens the HSE editor and first sets the
        // static Constants.fromHSE to "YES".
        Bundle args = new Bundle();
        args.putString("screenName", screenName);
        args.putString("regionId", regionId);
        args.putBoolean("NC_FORM", NCFrom);
        args.putBoolean("SWN_FORM", SWN_FORM);
        args.putString("projectId", projectId);
        args.putString("locationId", locationId);
        args.putString("inspectionTypeID", inspectionTypeID);
        args.putString("inspectionTypeName", inspectionTypeName);
        args.putString("typeID", typeID);
        args.putString("typeName", typeName);
        args.putInt("index", position);
        args.putSerializable("object", inspectionObservationModelArrayList.get(position));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment offlineAddObservationFragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        offlineAddObservationFragment.setArguments(args);
        offlineAddObservationFragment.setTargetFragment(this, 102);
        offlineAddObservationFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        offlineAddObservationFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    @Override
    public void onPrioritySuccess(boolean status, JSONObject jsonObject) {
        // Hides the loader, then reads the Data array; a reply without one throws JSONException,
        // which is rethrown as RuntimeException.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (status) {
                JSONArray jsonarray = jsonObject.getJSONArray("Data");
                ArrayList<NotificationModel> notificationModels = new ArrayList<>();
                Calendar currentCalendar = Calendar.getInstance();
                // The cutoff is the current moment minus seven days: an item created six days ago
                // is kept, and one created eight days ago is dropped.
                currentCalendar.add(Calendar.DAY_OF_YEAR, -7);
                Date oneWeekAgo = currentCalendar.getTime();
                try {

                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonObject1 = jsonarray.getJSONObject(i);
                        String dateString = jsonObject1.getString("CreatedOn");
                        // CreatedOn is parsed as local time without a zone. A value that fails to
                        // parse, or a missing field, stops the loop through the inner catch while
                        // keeping the items built so far.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        Date createdOnDate = dateFormat.parse(dateString);
                        if (createdOnDate.after(oneWeekAgo)) {
                            // The CreatedOn date is within the past one week
                            NotificationModel notificationModel = new NotificationModel();
                            notificationModel.setNotificationId(String.valueOf(jsonObject1.getInt("NotificationId")));
                            notificationModel.setDepartmentName(jsonObject1.getString("DepartmentName"));
                            notificationModel.setNotificationText(jsonObject1.getString("NotificationText"));
                            notificationModel.setPriorityName(jsonObject1.getString("PriorityName"));
                            notificationModel.setNotificationTitle(jsonObject1.getString("NotificationTitle"));
                            notificationModel.setParentID(jsonObject1.getString("ParentModuleId"));
                            notificationModel.setModuleId(jsonObject1.getString("ModuleId"));
                            String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(createdOnDate);
                            notificationModel.setCreatedOnDate(formattedDate);
                            System.out.println("Date: " + formattedDate);
                            // HH gives 24-hour digits next to the AM/PM marker, so 14:30 formats
                            // as "14:30 PM".
                            String formattedTime = new SimpleDateFormat("HH:mm a", Locale.getDefault()).format(createdOnDate);
                            notificationModel.setCreatedOnTime(formattedTime);
                            System.out.println("Time: " + formattedTime);
                            notificationModel.setPriorityId(jsonObject1.getInt("PriorityId"));
                            notificationModel.setNotificationRecipientId(jsonObject1.getInt("NotificationRecipientId"));
                            notificationModel.setRead(jsonObject1.getBoolean("IsRead"));
                            notificationModel.setTotalNotification(jsonObject1.getInt("TotalNotification"));
                            notificationModels.add(notificationModel);
                        }
                    }
                } catch (ParseException | JSONException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < notificationsArrays.size(); i++) {
                    for (int j = 0; j < notificationModels.size(); j++) {
                        if (priorityID == notificationModels.get(j).getPriorityId() && notificationsArrays.get(i).getValue().toUpperCase().equals(notificationModels.get(j).getDepartmentName().toUpperCase())) {
                            boolean read = notificationModels.get(j).isRead();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPriorityError(boolean status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Counts arrive as text and go through Integer.parseInt, which throws NumberFormatException
     * for a non-numeric value; only JSONException is caught and rethrown. setData then shows the
     * stored counts, and priorityArrayList is rebuilt in the order Critical, High, Medium, Low
     * with the counts read again through getInt.
     */
    @Override
    public void onPriorityCountSuccess(boolean status, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            if (status) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                priorityCount_model.setCriticalCount(Integer.parseInt(jsonObjectData.getString("CriticalCount")));
                priorityCount_model.setHighCount(Integer.parseInt(jsonObjectData.getString("HighCount")));
                priorityCount_model.setMediumCount(Integer.parseInt(jsonObjectData.getString("MediumCount")));
                priorityCount_model.setLowCount(Integer.parseInt(jsonObjectData.getString("LowCount")));
                setData();
                priorityArrayList.clear();
                PriorityModel criticalpriority = new PriorityModel();
                criticalpriority.setName("Critical");
                criticalpriority.setCount(String.valueOf(jsonObjectData.getInt("CriticalCount")));
                priorityArrayList.add(criticalpriority);
                PriorityModel highpriority = new PriorityModel();
                highpriority.setName("High");
                highpriority.setCount(String.valueOf(jsonObjectData.getInt("HighCount")));
                priorityArrayList.add(highpriority);
                PriorityModel mediumpriority = new PriorityModel();
                mediumpriority.setName("Medium");
                mediumpriority.setCount(String.valueOf(jsonObjectData.getInt("MediumCount")));
                priorityArrayList.add(mediumpriority);
                PriorityModel lowpriority = new PriorityModel();
                lowpriority.setName("Low");
                lowpriority.setCount(String.valueOf(jsonObjectData.getInt("LowCount")));
                priorityArrayList.add(lowpriority);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPriorityCountError(boolean status, String response) {

    }

    @Override
    public void scrollEnabledOrNot(boolean flag) {
        // Passes flag directly to the group list's nested scrolling.
        if (flag) {
            rec_notification.setNestedScrollingEnabled(true);
        } else {
            rec_notification.setNestedScrollingEnabled(false);

        }
    }

    @Override
    public void getListNotification(ArrayList<Notification_List_Model> notification_list_modelArrayList, String message) {

    }

    @Override
    public void getNotiAlllist(boolean status, String response) {
    }


    @Override
    public void getNotificationCount(JSONObject jsonObjectGroup) {

    }

    @Override
    public void getTokenerror(String response) {

    }
}
