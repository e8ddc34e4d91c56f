/*
 * Shows the signed-in user's notifications with four priority chips (critical, high, medium, low)
 * and opens the screen that a tapped notification points to. onCreateView binds the views, then
 * starts two NotificationAsync requests: one for the full list and one for the per-priority
 * counts. Their callbacks (onSuccess, onPrioritySuccess and onPriorityCountSuccess) refill the
 * shared lists and rebuild the RecyclerView adapter. A tap reaches getNotiClickData, which picks
 * the list that matches the read filter and branches on the entry's department name. Inspection
 * and action-point taps start chains of requests whose callbacks pass ids through fields, static
 * Constants and the SPCL_Application object. So each step depends on the one before it having run.
 */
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
import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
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
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import androidx.core.content.ContextCompat;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.util.Connectivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import org.json.JSONArray;
import org.json.JSONException;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import android.os.Handler;
import android.widget.Toast;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import java.util.Observable;

/**
 * Implements many callback interfaces so this one fragment receives every response it starts.
 * These are the NotificationAsync list and count results, inspection and observation fetches,
 * action-point details, document details, closure requests and meeting details. It also receives
 * taps from the list adapters and the Redirection_Interface calls it makes on itself. Several
 * callbacks share fields such as DPName, ObsId, InsId and globalposition: an earlier step of a
 * request chain sets them and a later step reads them.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer,MeetingDetails_Interface, Redirection_Interface {

    /**
     * Static and public, so the value outlives this fragment. getDeatils and parser set it to the
     * same fixed text just before launching ActionInspection, and other classes can read it from
     * there.
     */
    public static String updateissuemainfragment;
    /**
     * The list that a tapped position indexes into. getNotiClickData points it at UnreadAArrayList
     * or readArrayList, and getDocumentDetails and getPending then read entries from it by that
     * same position. It must therefore be assigned before either of them runs.
     */
    ArrayList<NotificationModel> redirectionList = new ArrayList<>();
    /**
     * Priority key/value rows loaded from the local database by getPriorityValues. Each chip
     * listener scans it for the row whose value matches the chip's label, ignoring case, and sends
     * that row's key to the server as the priority id.
     */
    ArrayList<AssignmentBasedUser> priorityValuesList = new ArrayList<>();
    /**
     * Set in onAttach. dpToPx and the four gradient helpers read it, and initializeUI already
     * calls them, so onAttach must have run before the view is built.
     */
    Context context;
    RecyclerView recyclerview_notification;
    TextView txt_noti_module, txt_noti_count;
    CardView cd_critical, cd_high, cd_low, cd_medium;
    LinearLayout lin_critical, lin_high, lin_low, lin_medium;
    String colorTheme, name;
    private CustomTextView tv_critical, tv_high, tv_low, tv_medium;
    /**
     * Holds the ObservationDetail object from the most recent observation response.
     * callTo_NextScreen and callTo_HSENextScreen read ObservationTypeId and ObservationTypeName
     * from it, so onViewedQualityObservation must fill it before either of them is called.
     */
    JSONObject observationDetailObject;
    public String executeCall = "";
    public String globalElevatedFromObservationID = "";
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    private View view;
    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private LinearLayout cardLayout;
    private LinearLayout ll_projectInformation;
    private LinearLayoutManager mLayout_Manager;
    /**
     * Chip models that onPriorityCountSuccess rebuilds in the fixed order Critical, High, Medium,
     * Low. The horizontal adapter made in initializeRecyclerView wraps this same list object, so
     * clearing and refilling it changes what that adapter holds.
     */
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    /**
     * Index of the current observation inside the inspection's observation list. parseData and
     * parseHSEData set it to the index of the entry whose id equals ObsId, or to the list size
     * when no entry matches. The observation response and the editor dialog then use it to pick
     * the entry.
     */
    private int globalposition;
    /**
     * Count holder shared through the application. onPriorityCountSuccess writes the four counts
     * into it, and setData reads them back for the chip labels.
     */
    private PriorityCount_Model priorityCount_model;
    private NotificationListAdaptor adapter;
    private Redirection_Interface redirection_interface;
    /**
     * Every notification from the last full-list response; onSuccess clears and refills it.
     * readArrayList is then pointed at this same object rather than at a copy.
     */
    private ArrayList<NotificationModel> allnotificationList = new ArrayList<>();
    /**
     * Notifications of the selected priority; onPrioritySuccess clears and refills it. The chip
     * listeners render from it straight away, and again once their request returns.
     */
    private ArrayList<NotificationModel> prioritynotificationList = new ArrayList<>();
    private NotificationModel notificationModels;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecy_Notification;
    private AllNotificationAdapter allNotificationAdapter;
    private SharedPreferences sharedPreferences;
    /**
     * Set from the closure response in getListAllIssue, which is the only place that writes it.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    private ImageView imgFilterOptionView;
    private CustomTextView txtNotificationExpandView;
    private CustomTextView txtNotificationCollapseView;
    private RecyclerView rv_subModule;
    private SmartNotificationListPriorityAdapter notificationListPriorityAdapter;
    private SmartNotificationListMainAdapter new_notifications_adapter;
    /**
     * Inspection models held by the application. parseHSEData and parseData fill them, and
     * onViewedQualityObservation later reads the inspection type, status and creator from them.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();

    /**
     * Member lists rebuilt by parseData and parseHSEData. Both lists hold the same member objects,
     * and the first list is handed to the inspection model.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    /**
     * Observation lists for quality and HSE inspections. globalposition indexes into whichever
     * list matches the current DPName, and the editor dialog reads the selected entry from that
     * list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    /**
     * Priority key of the chip last tapped. It starts at 0, which onSuccess treats as no chip
     * chosen. Any other value makes onSuccess request that priority's list again after a full
     * refresh.
     */
    int selected = 0;
    String Action = "";
    ArrayList<AssignmentBasedUser> priorityTableList = new ArrayList<>();
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    /**
     * Request model held by the application and observed by this fragment. parser writes the
     * meeting details into it, and getDeatils copies the meeting status into it.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * ObsId, InsId and DPName are set together by getObservation and carried across the
     * asynchronous chain. onViewedInspection, GetCLosureData, callToGetObservationDetails,
     * parseData and onViewedQualityObservation all read them later.
     */
    private String ObsId;
    private String InsId;
    private String DPName;
    private boolean isClicked = false;
    int duration = 1300;
    /**
     * getDeatils decides this from the observation type before the meeting request is sent. parser
     * reads it when that response arrives and uses it for the isBestPractic extra on the launched
     * screen.
     */
    private boolean IS_BESTPRACTICE = false;
    /**
     * UnreadAArrayList holds only the unread entries; readArrayList holds the whole list of the
     * last response, full or priority. getNotiClickData picks between them with
     * Constants.VIEW_READ_ALL_NOTIFICATION, so the tapped position matches what the adapter shows.
     */
    ArrayList<NotificationModel> UnreadAArrayList = new ArrayList<>();
    ArrayList<NotificationModel> readArrayList = new ArrayList<>();
    /**
     * Reference entries for the action point being opened. getDeatils clears this list at the
     * start of every response and refills it from actionReferencePointDto.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * True when the action-point response carries an Observation. getDeatils then opens the next
     * screen through the meeting request rather than directly.
     */
    private boolean isOnlyObservation = false;

    /**
     * Builds the screen and starts the first two requests. initializeUI must run first because it
     * creates spcl_application, spcl_universalFunctions and the database handler that the
     * following lines use. The list and the counts are both fetched asynchronously; onSuccess and
     * onPriorityCountSuccess draw them when they return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view. The root is then used as returned.
        view = inflater.inflate(R.layout.fragment_notification_tab, null);
        // Marks that the ungrouped list is showing. The group switch in showBottomSheetDialog sets
        // it back to true when the user moves to the grouped fragment.
        Constants.VIEW_GROUP_NOTIFICATION = false;
        initializeUI(view);
        // Both lists are emptied because this fragment object can outlive its view. A rebuilt view
        // would otherwise start with entries from the earlier one.
        notificationPriorityModel.clear();
        notificationsArrays.clear();
        // The theme string feeds Color.parseColor in applyTheme and in the filter sheet, so it
        // must be a color text that call accepts, such as #RRGGBB.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Loaded here so the key lookup in the chip listeners has rows to scan before the first
        // tap.
        getPriorityValues();
        // 0 means no priority filter is active. Each chip listener and the group switch also write
        // this shared value.
        Constants.PrioritySelected = 0;
        priorityCount_model = spcl_application.getPriorityCount_model();
        // Replaces the empty NotificationModel created in initializeUI with the one the
        // application holds.
        notificationModels = spcl_application.getNotificationModel();
        getNotification();
        getPriorityCount();
        // Called after initializeUI, so these anonymous listeners replace the ones initializeUI
        // set on the four chips. Chip taps therefore never reach onClick(View).
        listner();
        applyTheme(colorTheme);
        // Taken from the application again so that the observer registers on the instance the
        // application holds.
        actionRequestDetails_model =spcl_application.getActionRequestDetails_model();
        // Registers this fragment on the application-held model. onDestroyView removes the
        // registration, so the model does not keep a reference to this fragment after its view is
        // gone.
        actionRequestDetails_model.addObserver(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Looks the model up from the application rather than using the field, because getDeatils
        // can point the field at a new instance that was never registered.
        spcl_application.getActionRequestDetails_model().deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Cleared in onCreateView each time the view is rebuilt. Although it is declared here, Java
     * runs all field initializers before any method, so it is never null when used.
     */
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
     * The database result replaces the field. The clear beforehand empties only the old list
     * object, which matters only if something else still holds that object.
     */
    private void getPriorityValues() {
        priorityValuesList.clear();
        priorityValuesList = spcl_databaseHandler.getNotificationPriorityDatabaseUpdated();
    }

    /**
     * Sets up the horizontal priority strip on rv_subModule from priorityArrayList. It passes this
     * fragment as the click callback and passes the literal "1" through to the adapter.
     * rv_subModule must already be bound to a view before this runs.
     */
    private void initializeRecyclerView() {
        notificationListPriorityAdapter = new SmartNotificationListPriorityAdapter(priorityArrayList, getContext(), this, "1");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(false);
        rv_subModule.setLayoutManager(linearLayoutManager);
        rv_subModule.setAdapter(notificationListPriorityAdapter);
    }

    /**
     * Creates a new SmartNotificationListMainAdapter and a new layout manager on each call instead
     * of updating the old ones, so the list starts again at its first row. This fragment is passed
     * as both the OnclickNotification and the OnItemClickListener. The extra
     * setOnItemClickListener routes row taps to onItemClick, which forwards them to
     * getNotiClickData.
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

    /**
     * Same wiring as initializeAdapter, but with AllNotificationAdapter and without the separate
     * item click listener.
     */
    private void initializeTotalAdapter(ArrayList<NotificationModel> notificationModels) {
        ArrayList<NotificationModel> notificationModels1 = notificationModels;
        allNotificationAdapter = new AllNotificationAdapter(getActivity(), notificationModels1, this, this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerview_notification.setLayoutManager(mLayoutManager);
        recyclerview_notification.setAdapter(allNotificationAdapter);
        allNotificationAdapter.notifyDataSetChanged();
    }

    /**
     * Tints only the filter icon with the theme color; the chips keep their fixed gradients.
     */
    private void applyTheme(String colorTheme) {
        imgFilterOptionView.setColorFilter(Color.parseColor(colorTheme));
    }


    /**
     * Stores the host context for dpToPx and the gradient helpers, which initializeUI already
     * calls. The host must be an AppCompatActivity: any other Activity subclass makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * Binds the views and creates the helper objects. It reads this.view, so onCreateView must
     * assign the inflated view to the field before calling it; there, the parameter and the field
     * are the same object.
     */
    private void initializeUI(View view) {
        this.view.setBackgroundColor(Color.WHITE);
        // The host activity's Application must be SPCL_Application, or this cast throws
        // ClassCastException.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Points the redirection callback at this fragment, so callTo_NextScreen and
        // callTo_HSENextScreen end in call_QualityObservation and call_hseObservation below.
        redirection_interface = this;
        notification_list_modelArrayList = new ArrayList<>();
        notificationModels = new NotificationModel();
        recyclerview_notification = (RecyclerView) view.findViewById(R.id.recyclerView_notification_list);
        txt_noti_module = (TextView) view.findViewById(R.id.txt_noti_module);
        txt_noti_count = (TextView) view.findViewById(R.id.txt_noti_count);
        // The activity's fragment manager. showObservationEditor shows its dialogs through it.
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
        // The filter icon is the only view whose clicks still reach onClick(View) once listner()
        // has run.
        imgFilterOptionView = this.view.findViewById(R.id.img_filter_option_view);
        imgFilterOptionView.setOnClickListener(this);
        // All four chips start filled with their gradients. Tapping a chip later keeps that chip
        // filled and switches the other three to border drawables.
        GradientColorCritical(lin_critical);
        GradientColorHigh(lin_high);
        GradientColorMedium(lin_medium);
        GradientColorLow(lin_low);
        // These listeners last only briefly: listner(), called later in onCreateView, replaces all
        // four.
        lin_low.setOnClickListener(this);
        lin_high.setOnClickListener(this);
        lin_medium.setOnClickListener(this);
        lin_critical.setOnClickListener(this);
    }

    /**
     * Writes each chip label as its name followed by the count in parentheses. With a critical
     * count of 3, the first label reads "Critical (3)"; each count comes from the shared count
     * model.
     */
    private void setData() {
        tv_critical.setText("Critical" + " (" + String.valueOf(priorityCount_model.getCriticalCount()) + ")");
        tv_high.setText("High" + " (" + String.valueOf(priorityCount_model.getHighCount()) + ")");
        tv_medium.setText("Medium" + " (" + String.valueOf(priorityCount_model.getMediumCount()) + ")");
        tv_low.setText("Low" + " (" + String.valueOf(priorityCount_model.getLowCount()) + ")");
    }

    /**
     * Installs the four chip click listeners. Each listener bolds its own label and fills its own
     * chip. It gives the other three chips border drawables, using the codes changeBorderColor
     * maps (0 critical, 1 high, 2 medium, 3 low). It then looks up the priority key, requests that
     * priority's notifications and renders them.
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
                changeBorderColor(lin_high, 1);
                changeBorderColor(lin_medium, 2);
                changeBorderColor(lin_low, 3);
                // Scans every row and keeps the last key whose value matches "Critical", ignoring
                // case. When no row matches, selected keeps the key the previous tap set, or 0 if
                // there was none.
                for (int i = 0; i < priorityValuesList.size(); i++) {
                    if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Critical")) {
                        selected = (int) priorityValuesList.get(i).getKey();
                    }
                }
                // The request is asynchronous. The adapter built two lines below shows
                // prioritynotificationList as it stands now, and onPrioritySuccess replaces it
                // with the fresh list when the response arrives.
                getPriorityList(selected);
                // Published as a shared static so other screens and adapters can see which
                // priority key is active.
                Constants.PrioritySelected = selected;
                initializeAdapter(getUnreadNotifications(prioritynotificationList));
            }
        });

        // High chip: same steps as the critical chip, matching the label High and giving codes 0,
        // 2 and 3 to the other borders.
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
        // Medium chip: same steps, matching Medium, with codes 1, 0 and 3 for the other borders.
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
        // Low chip: same steps, matching Low, with codes 1, 2 and 0 for the other borders.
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
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", selected);
        homeFragment.setArguments(bundle);
        // Replaces whatever fragment sits in body_container and adds the change to the back stack,
        // so the back button returns to the previous screen.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.body_container, homeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Maps a code to a border drawable: 0 critical, 1 high, 2 medium, 3 low. Any other value
     * leaves the background unchanged. The listeners pass all four chip layouts through the
     * parameter named lin_high.
     */
    private void changeBorderColor(LinearLayout lin_high, int color) {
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
        // Sends the user id in encrypted form. The result comes back through
        // onPriorityCountSuccess or onPriorityCountError. No loader is shown for this request.
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    /**
     * Same request as getPriorityCount. It is called after every notification tap and adapter
     * click so the chip counts follow the server.
     */
    private void updatePriorityCount() {
        NotificationAsync.getPriorityWiseCount(getContext(), spcl_universalFunctions.getEncryptedID(Constants.USER_ID), this);
    }

    /**
     * Shows the loader and asks for the full list with the plain, unencrypted user id and false as
     * the third argument. onSuccess or onError hides the loader again.
     */
    private void getNotification() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.showNotificationList(getContext(), Constants.USER_ID, false, this);
    }



    /**
     * Shows the loader and asks for the notifications of one priority key. The response lands in
     * onPrioritySuccess, which hides the loader, or in onPriorityError.
     */
    private void getPriorityList(int id) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(getContext(), Constants.USER_ID, id, this);
    }

    /**
     * Sends the same request as getPriorityList. onSuccess uses it to reapply the chosen chip
     * after a full refresh.
     */
    private void getnewPriorityList(int id) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        NotificationAsync.getPriorityWiseList(getContext(), Constants.USER_ID, id, this);
    }

    /**
     * Converts density-independent pixels to pixels with the display density; at density 3.0, 30
     * dp gives 90 px. It relies on the context stored in onAttach.
     */
    private float dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Returns a new list and never the input. When Constants.VIEW_READ_ALL_NOTIFICATION is set,
     * every entry is kept; otherwise only unread entries, in input order. For example, with the
     * flag off, [read, unread, unread] gives the two unread entries; with it on, all three. Both
     * inner branches add the same way, so whether the result is empty does not change the outcome.
     */
    private ArrayList<NotificationModel> getUnreadNotifications(ArrayList<NotificationModel> arrayList){
        ArrayList<NotificationModel> allNonReadNotificationList = new ArrayList<>();
        for(NotificationModel notificationModel : arrayList){
           if(Constants.VIEW_READ_ALL_NOTIFICATION){
               allNonReadNotificationList.add(notificationModel);
            }else if(!notificationModel.isRead()) {
                if(allNonReadNotificationList.isEmpty()){
                    allNonReadNotificationList.add(notificationModel);
                    }
                else{
                    allNonReadNotificationList.add(notificationModel);
                    }
                }
            }
        return allNonReadNotificationList;
    }
    /**
     * Applies the same read filter as getUnreadNotifications and also returns a new list.
     * onSuccess uses it to build the full-list adapter.
     */
    private ArrayList<NotificationModel> getTotalNotifications(ArrayList<NotificationModel> arrayList){
        ArrayList<NotificationModel> allphotoDescription = new ArrayList<>();
        for(NotificationModel notificationModel : arrayList){
            if(Constants.VIEW_READ_ALL_NOTIFICATION) {
                allphotoDescription.add(notificationModel);
            }else if(!notificationModel.isRead()){
                allphotoDescription.add(notificationModel);
            }
        }
        return allphotoDescription;
    }

    /**
     * Keeps entries created strictly after the moment exactly one month before now. Each date is
     * parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. An entry whose date does not match that
     * pattern is printed and skipped rather than failing the whole filter. The method is static,
     * so it uses no fragment state.
     */
    public static ArrayList<NotificationModel> filterNotificationsForLastMonth(ArrayList<NotificationModel> dataList) {

        // Create an ArrayList to hold the filtered data
        ArrayList<NotificationModel> filteredData = new ArrayList<>();

        // Get the current date
        Calendar oneMonthAgoCalendar = Calendar.getInstance();
        // Calendar clamps the day when the earlier month is shorter. From the 31st of a month that
        // follows a 30-day month, the cut-off lands on the 30th.
        oneMonthAgoCalendar.add(Calendar.MONTH, -1); // Subtract one month
        Date oneMonthAgo = oneMonthAgoCalendar.getTime();

        // Define the date format (adjust if needed)
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        // Iterate over the data list and filter notifications from the last month
        for (NotificationModel notification : dataList) {
            // The try sits inside the loop, so a parse failure affects only that entry and the
            // loop goes on with the next one.
            try {
                // Parse the date string from the notification
                Date notificationDate = dateFormat.parse(notification.getCreatedOnDate());

                // Check if the notification date is after the date one month ago
                if (notificationDate.after(oneMonthAgo)) {
                    // after() is strict, so a notification stamped exactly at the cut-off is left
                    // out.
                    filteredData.add(notification); // Add the notification to the filtered list
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return filteredData;
    }

    /**
     * Receives a priority value from the priority adapter. It shows that value with "click"
     * appended and empties notificationsArrays, without changing the list on screen.
     */
    @Override
    public void GetSmartNotificationPriorityValue(String string) {
        new GlobalToast().showToastMessage(getContext(), string + "click");
        notificationsArrays.clear();
    }
    /**
     * A click reported by an adapter only refreshes the chip counts here. The position, action and
     * module id are not passed on.
     */
    @Override
    public void onRecyclerItemClicked(int position, String action, String moduleId) {
        updatePriorityCount();
    }

    /**
     * Fills a view with a left-to-right critical gradient. The middle color is given twice, so
     * with four evenly spaced stops it covers the whole centre third, and the start and end colors
     * blend in over the outer thirds. Every corner gets a 30 dp radius, converted to pixels by
     * dpToPx.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_critical_start_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    /**
     * Same shape and corners as GradientColorCritical, using the high color resources.
     */
    public void GradientColorHigh(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_high_start_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    /**
     * Same shape again. The medium chip uses the dashboard quality color resources rather than
     * notification ones.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }

    /**
     * Same shape and corners, using the low color resources.
     */
    public void GradientColorLow(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_low_start_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_end_color),
                });
        // x/y radius pairs for top-left, top-right, bottom-right and bottom-left
        gradientDrawable.setCornerRadii(new float[] {
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30),
                dpToPx(30)
        });
        view.setBackground(gradientDrawable);
    }
    /**
     * Routes a tapped notification to its module. The position indexes into UnreadAArrayList when
     * only unread items are shown and into readArrayList otherwise, which matches the list the
     * adapter was built from. The entry's department name decides the branch. Because the if
     * blocks are independent, every matching branch runs, and the chip counts are refreshed at the
     * end whatever happened.
     */
    @Override
    public void getNotiClickData(int position, String action, String cmsObId,
                                 String dPId, String DPName, String moduleID, String contentTypeId) {
        System.out.println("#############" + action +", "+ cmsObId +", "+ dPId + ", " + DPName);
        // The same flag drives getTotalNotifications and getUnreadNotifications, so this choice
        // mirrors the list on screen and a valid tapped position is also valid here.
        if (!Constants.VIEW_READ_ALL_NOTIFICATION) {
            redirectionList = UnreadAArrayList;
            // An empty or null department name skips all routing; only the count refresh at the
            // end still runs.
            String titleModule = UnreadAArrayList.get(position).getDepartmentName();
            if (!TextUtils.isEmpty(titleModule)) {
                // Inspection notifications pass the clicked item's ids on, and the chain continues
                // in onViewedInspection.
                if (titleModule.equalsIgnoreCase("HSE") || titleModule.equalsIgnoreCase("Quality")) {
                    getObservation(position, action, cmsObId, dPId, DPName);
                }
                // For action notifications, cmsObId is the action-point or meeting id. moduleID
                // carries the title text that getActionIssue compares against the scheduled-type
                // titles.
                if (titleModule.equalsIgnoreCase("Action")) {
                    getActionIssue(position, cmsObId, moduleID);

                }
                // Only the document-shared title opens document details; other DMS notifications
                // fall through without any navigation.
                if (titleModule.equalsIgnoreCase("DMS") && redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("DMS - Document Shared")) {
                    getDocumentDetails(position);
                }
                if (titleModule.equalsIgnoreCase("DocumentRequest") || action.equalsIgnoreCase("DocumentRequestAccept") || action.equalsIgnoreCase("DocumentRequestReject")) {
                }
                // Opens the incident only when the server marked the entry as redirectable. The
                // incident status VIEW and the common-search navigation flag are set as statics
                // before the launch.
                if (titleModule.equalsIgnoreCase("Incident")) {
                    if (redirectionList.get(position).isAllowedRedirect()) {
                        Constants.incidentStatus = "VIEW";
                        Constants.ISCOMMONSEARCH_NAVIGATION = true;
                        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("incidentId", cmsObId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                // For this department, one notification title copies the current auth token, user
                // id and token issue and expiry values into SharedConfig and marks the user as
                // logged in. It then starts LandingActivity through the attached context. Any
                // other title opens CaseStudyActivity with the content id and type id, but only
                // when both are non-null.
                if (titleModule.equalsIgnoreCase("Spark")||titleModule.equalsIgnoreCase("spark")) {
                    if (redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                        SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(context).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(context).setJWTToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIssuedon(Constants.IssuedOnSpark);
                        SharedConfig.getInstance(context).setExpiredon(Constants.ExpiresOnSpark);
                        SharedConfig.getInstance(context).setDMSToken(Constants.authToken);
                        Intent intent = new Intent(context, LandingActivity.class);
                        intent.putExtra("fromNotificationList", true);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CaseStudyActivity.class);
                        if (cmsObId != null && dPId != null) {
                            SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                            intent.putExtra("id", "" + cmsObId);
                            intent.putExtra("contenttypeId", "" + dPId);
                            intent.putExtra("token", "" + Constants.authToken);
                            intent.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                            startActivity(intent);
                        }
                    }
                }
                // These two department names show a toast instead of opening a screen.
                if (titleModule.equalsIgnoreCase("BMS") || titleModule.equalsIgnoreCase("CMS")) {
                    new GlobalToast().showToastMessage(getContext(), "Feature will be coming soon for access.");
                }
                // Hands the submission id and a normalised sub-module name to the checklist
                // screen. Spaces are removed and the text is upper-cased, so "Work Permit" becomes
                // "WORKPERMIT". The action text is trimmed and upper-cased as well.
                if (titleModule.equalsIgnoreCase("Checklist / Work Permit")) {
                    checklistWorkPermit(cmsObId,action.toString().trim().toUpperCase(),contentTypeId.replace(" ","").toUpperCase());
                }

            }
        }
        else {
            // Same routing when read notifications are shown too, with positions indexed into
            // readArrayList.
            redirectionList = readArrayList;
            String titleModule = readArrayList.get(position).getDepartmentName();
            if (!TextUtils.isEmpty(titleModule)) {
                if (titleModule.equalsIgnoreCase("HSE") || titleModule.equalsIgnoreCase("Quality")) {
                    getObservation(position, action, cmsObId, dPId, DPName);
                } if (titleModule.equalsIgnoreCase("Action")) {
                    getActionIssue(position, cmsObId, moduleID);
                } if (titleModule.equalsIgnoreCase("DMS") && redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("DMS - Document Shared")) {
                    getDocumentDetails(position);
                } if (titleModule.equalsIgnoreCase("BMS") || titleModule.equalsIgnoreCase("CMS")) {
                    new GlobalToast().showToastMessage(getContext(), "Feature will be coming soon for access.");
                } if (titleModule.equalsIgnoreCase("DocumentRequest") || action.equalsIgnoreCase("DocumentRequestAccept") || action.equalsIgnoreCase("DocumentRequestReject")) {
                } if (titleModule.equalsIgnoreCase("Incident")) {
                    if (redirectionList.get(position).isAllowedRedirect()) {
                        Constants.incidentStatus = "VIEW";
                        Constants.ISCOMMONSEARCH_NAVIGATION = true;
                        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("incidentId", cmsObId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } if (titleModule.equalsIgnoreCase("Spark")||titleModule.equalsIgnoreCase("spark")) {
                    if (redirectionList.get(position).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                        SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(context).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(context).setJWTToken(Constants.authToken);
                        SharedConfig.getInstance(context).setIssuedon(Constants.IssuedOnSpark);
                        SharedConfig.getInstance(context).setExpiredon(Constants.ExpiresOnSpark);
                        SharedConfig.getInstance(context).setDMSToken(Constants.authToken);
                        Intent intent = new Intent(context, LandingActivity.class);
                        intent.putExtra("fromNotificationList", true);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CaseStudyActivity.class);
                        if (cmsObId != null && dPId != null) {
                            SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                            intent.putExtra("id", "" + cmsObId);
                            intent.putExtra("contenttypeId", "" + dPId);
                            intent.putExtra("token", "" + Constants.authToken);
                            intent.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                            startActivity(intent);
                        }
                    }
                } if (titleModule.equalsIgnoreCase("Checklist / Work Permit")) {
                    checklistWorkPermit(cmsObId,action.toString().trim().toUpperCase(),contentTypeId.replace(" ","").toUpperCase());
                }
            }
        }
        // Runs after every tap, whether or not it was routed, so the chip counts match the server
        // afterwards.
        updatePriorityCount();

    }
    /**
     * Sets the static flag for back navigation from common search. It then opens
     * CheckListWorkPermitParentActivity with comSearch true, the submission id and the normalised
     * sub-module name in its bundle.
     */
    private void checklistWorkPermit(String cmsObId, String action, String moduleID_SubModuleName) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;

        Intent intent = new Intent(getActivity(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch",true);
        bundle.putString("submitionId",cmsObId);
        bundle.putString("subModuleName",moduleID_SubModuleName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /****
     *
     * Action Management
     *
     *
     * */

    private void getActionIssue(int position, String dPId, String moduleID) {

        // Clears the shared reference list and sets the static view/delete flag, then chooses a
        // route from the title text in moduleID. Training and audit titles only show a toast.
        // Inspection and meeting titles open ActionInspection for that meeting id. Anything else
        // fetches the action-point details through onCallApi.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        if (moduleID.equalsIgnoreCase("Training is Scheduled") || moduleID.equalsIgnoreCase("Audit is Scheduled")) {
            Log.d("NotificationTitle", moduleID);
            toastMsg("Feature will be coming soon for access.");
        } else if (moduleID.equalsIgnoreCase("Inspection is Scheduled") || moduleID.equalsIgnoreCase("Meeting is Scheduled")) {
            // Opens the meeting as editable from common search; the meeting id is the id passed in
            // as dPId.
            Intent intent = new Intent(getActivity(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ViewOnly", false);
            bundle.putBoolean("isIndepndentPointObservation", false);
            bundle.putBoolean("isCommonSearchMeeting", true);
            bundle.putBoolean("isEditable", true);
            bundle.putString("meetingId", dPId);
            intent.putExtra("HSE_Q_Module", bundle);
            intent.putExtra("UserId", Constants.USER_ID);
            startActivity(intent);
        }else  {
            onCallApi(position, dPId);
        }
    }

    /**
     * Opens the pending-request editor for the entry at this position of redirectionList, using
     * its parent id. The fragment is added on top of the current one in body_container under the
     * back-stack name "Shared With", so back returns here. The bundle key is a single space, so
     * the receiving fragment must read that exact key.
     */
    private void getPending(int position) {
        String documentID = redirectionList.get(position).getParentID();
        System.out.println("Module id -> " + redirectionList.get(position).getModuleId() + "  Document id -> " + documentID);
        if (!TextUtils.isEmpty(documentID)) {
            Bundle bundle = new Bundle();
            bundle.putString(" ", documentID);
            Edit_PendingUserRequest_Fragment app = new Edit_PendingUserRequest_Fragment();
            app.setArguments(bundle);
            FragmentTransaction xfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            xfragmentTransaction.add(R.id.body_container, app).addToBackStack("Shared With").commit();
        }
    }

    /**
     * Encrypts both ids before sending. An empty id means the notification carries no target, and
     * a toast explains this. With no connection, another toast is shown and nothing is sent. The
     * response comes back through getDeatils, and either getDeatils or parser hides the loader
     * later.
     */
    private void onCallApi(int position, String dpID) {
        if (!TextUtils.isEmpty(dpID)) {

            String issueID = spcl_universalFunctions.getEncryptedID(dpID);
            String userID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), issueID, userID, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {

            toastMsg("This notification is not redirect because of this is existing notification.");
        }


    }

    /**
     * Handles only the filter icon; the chips get their own listeners in listner().
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_filter_option_view) {
            showBottomSheetDialog();
        }

    }

    /**
     * Builds the request path as the encrypted user id, a slash, then the encrypted module id of
     * the tapped entry. getResponce receives the answer. An empty module id and a missing
     * connection both show the same connection message.
     */
    private void getDocumentDetails(int position) {

        String moduleID = redirectionList.get(position).getModuleId();
        String documentID = redirectionList.get(position).getParentID();
        System.out.println("Module id -> " + moduleID + "  Document id -> " + documentID);

        if (!TextUtils.isEmpty(moduleID)) {
            String id = spcl_universalFunctions.getEncryptedID(moduleID);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            String encrypteId = userId + "/" + id;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encrypteId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("Please Check Internet Connection.");
        }

    }

    /***
     * getting observation details
     * for simple observation
     */
    private void getObservation(int position, String action, String cmsObId, String dPId, String DPName) {

        // Stores the department name, observation id and inspection id in fields before anything
        // else, because the callbacks of this chain read them later. Quality and HSE send the same
        // request body except for DepartmentName, and both answers arrive in onViewedInspection. A
        // JSONException while building the body is printed and nothing is sent.
        try {
            this.DPName = DPName;
            this.ObsId = cmsObId;
            this.InsId = dPId;
            System.out.println("DP name :" + this.DPName);

            // An empty department name means the notification cannot be routed, and a toast says
            // so.
            if (!TextUtils.isEmpty(this.DPName))
            {
                // A shared static copy of the department name for other screens.
                Constants.isDpTypeName = this.DPName;

                if (this.DPName.equalsIgnoreCase("Quality"))
                {
                    JSONObject object = new JSONObject();
                    object.put("InspectionId", InsId);
                    object.put("UserId", Constants.USER_ID);
                    object.put("RoleId", Constants.ROLE_ID);
                    object.put("DepartmentName", "Quality");

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI( getActivity(), object, this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                }

                if (this.DPName.equalsIgnoreCase("HSE"))
                {
                    JSONObject object = new JSONObject();
                    object.put("InspectionId", InsId);
                    object.put("UserId", Constants.USER_ID);
                    object.put("RoleId", Constants.ROLE_ID);
                    object.put("DepartmentName", "HSE");

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI( getActivity(), object, this);
                    } else {
                        toastMsg("Please Check Internet Connection.");
                    }
                }
            } else {

                toastMsg("This notification is not redirect because of this is existing notification.");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }





    /**
     * Animates a view's height from its current value to targetHeight over duration milliseconds,
     * slowing toward the end; for example, 0 to 300 px over 1300 ms. The view is made visible
     * first so that each step can be laid out. Each frame writes the new height into the layout
     * params and requests a layout.
     */
    public static void expand(final View v, int duration, int targetHeight) {

        int prevHeight = v.getHeight();
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }


    /**
     * Animates from the measured height down to 0 over duration milliseconds with the same
     * decelerating curve. Visibility is left unchanged, so the view stays in the layout at zero
     * height.
     */
    public static void collapse(final View v, int duration, int targetHeight) {
        int prevHeight = v.getMeasuredHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Opens the filter sheet fully expanded. Turning the group switch on replaces this fragment
     * with NotificationRedirectionFragment in one back-stack transaction; turning it off only
     * closes the sheet. The read switch stores its choice in Constants.VIEW_READ_ALL_NOTIFICATION
     * and reloads the list so the new filter takes effect.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.filter_option_item_layout);
        // design_bottom_sheet is the Material frame that wraps the content. Setting it to expanded
        // avoids the half-open default, and the views below are looked up inside it.
        FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        this.colorTheme = spcl_universalFunctions.globalTheme();
        new SPCL_UniversalFunctions(getContext()).fontTheme();
        LinearLayout viewAllLayout = bottomSheetInternal.findViewById(R.id.ll_view_all);
        LinearLayout groupLayout = bottomSheetInternal.findViewById(R.id.ll_group);
        SwitchCompat groupToggleSwitch = bottomSheetInternal.findViewById(R.id.switchToGroupViewSwitch);
        SwitchCompat readNotificationToggle = bottomSheetInternal.findViewById(R.id.unreadNotificationSwitch);
        TextView groupView = bottomSheetInternal.findViewById(R.id.switchToGroupView);
        TextView  viewAllView = bottomSheetInternal.findViewById(R.id.viewAllUnreadNotificationView);
        // The switch starts in the current read-filter state.
        readNotificationToggle.setChecked(Constants.VIEW_READ_ALL_NOTIFICATION);
        groupToggleSwitch.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        readNotificationToggle.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        groupToggleSwitch.getThumbDrawable().setTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        TextView titleText = bottomSheetInternal.findViewById(R.id.txt_title);
        titleText.setTextColor(Color.parseColor(colorTheme));

        groupToggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change to the group switch clears the selected priority.
                Constants.PrioritySelected = 0;

                if (isChecked) {
                    NotificationRedirectionFragment newFragment = new NotificationRedirectionFragment();
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    // Adds the grouped fragment and removes this one in the same transaction,
                    // which goes on the back stack so back restores the list. The shared flag then
                    // records that the grouped view is showing.
                    transaction.add(R.id.body_container, newFragment);
                    transaction.remove(NotificationListFragment.this);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    Constants.VIEW_GROUP_NOTIFICATION = true;
                    bottomSheetDialog.dismiss();

                } else {
                    bottomSheetDialog.dismiss();
                }
            }
        });


        // The label is set once, when the sheet opens, from the switch's starting state.
        if (readNotificationToggle.isChecked()) {
            viewAllView.setText("View unread Notifications");
        } else {
            viewAllView.setText("View all Notifications");

        }


        readNotificationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Constants.VIEW_READ_ALL_NOTIFICATION = true;
                    bottomSheetDialog.dismiss();
                } else {
                    Constants.VIEW_READ_ALL_NOTIFICATION = false;
                    bottomSheetDialog.dismiss();

                }
                // Reloads the full list. Its callback applies the new filter and, when a chip is
                // selected, requests that priority again.
                getNotification();
            }
        });



        bottomSheetDialog.show();

    }


    /**
     * Handles the full-list response. It rebuilds allnotificationList from Data, splits out the
     * unread entries and shows the list filtered by the read flag. When a chip was selected
     * earlier, it requests that priority, so the chip's list replaces the full one. A false
     * success flag only hides the loader.
     */
    @Override
    public void onSuccess(boolean success, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (success) {

            try {
                // A missing Data array is rethrown by the outer catch as a RuntimeException
                // instead of being shown as a toast.
                JSONArray datajsarray = response.getJSONArray("Data");
                if (datajsarray.length() == 0) {
                    toastMsg("No notifications available");
                    // TOTAL_NOTIFICATION works as a 0/1 flag for whether the server returned
                    // anything, not as a count.
                    Constants.TOTAL_NOTIFICATION = 0;
                } else {
                    Constants.TOTAL_NOTIFICATION = 1;
                }
                allnotificationList.clear();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                Date sevenDaysAgo = calendar.getTime();
                try {

                    // Parse and JSON errors are caught outside this loop, so one bad entry ends
                    // the loop early. If the third entry has an unparsable date, the list keeps
                    // only the first two.
                    for (int x = 0; x < datajsarray.length(); x++) {
                        JSONObject jsonObject2 = datajsarray.getJSONObject(x);
                        String createdDateString = jsonObject2.getString("CreatedOn");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        // CreatedOn must match yyyy-MM-dd'T'HH:mm:ss. The model stores reformatted
                        // copies of the date and the time for display.
                        Date createdDate = dateFormat.parse(createdDateString);


                        NotificationModel model = new NotificationModel();
                        // Extract values from the JSON object and set them to the model
                        model.setNotificationId(String.valueOf(jsonObject2.getInt("NotificationId")));
                        // Every key read here is required. A missing key throws JSONException and,
                        // like a bad date, stops the loop at this entry.
                        model.setDepartmentName(jsonObject2.getString("DepartmentName"));
                        model.setNotificationText(jsonObject2.getString("NotificationText"));
                        model.setPriorityName(jsonObject2.getString("PriorityName"));
                        model.setNotificationTitle(jsonObject2.getString("NotificationTitle"));
                        model.setParentID(jsonObject2.getString("ParentModuleId"));
                        model.setModuleId(jsonObject2.getString("ModuleId"));
                        model.setCreatedUserInitials(jsonObject2.getString("CreatedUserInitials"));
                        model.setNotificationType(jsonObject2.getString("NotificationType"));
                        model.setAllowedRedirect(jsonObject2.getBoolean("IsAllowedRedirect"));

                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String dateString = dateFormat2.format(createdDate);
                        model.setCreatedOnDate(dateString);
                        System.out.println("Date: " + dateString);

                        // HH gives a 24-hour hour next to the AM/PM marker, so a time of 14:05 is
                        // shown as "14:05 PM".
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                        String timeString = timeFormat.format(createdDate);
                        model.setCreatedOnTime(timeString);
                        System.out.println("Time: " + timeString);

                        // PriorityId, NotificationRecipientId and TotalNotification are read with
                        // getInt here, while onPrioritySuccess parses the same keys from text.
                        model.setPriorityId(jsonObject2.getInt("PriorityId"));
                        model.setNotificationRecipientId(jsonObject2.getInt("NotificationRecipientId"));
                        boolean ifread = jsonObject2.getBoolean("IsRead");
                        model.setRead(ifread);
                        model.setTotalNotification(jsonObject2.getInt("TotalNotification"));
                        allnotificationList.add(model);


                    }
                } catch (ParseException | JSONException e) {
                    e.printStackTrace();
                }
                // readArrayList becomes the same object as allnotificationList, so the next
                // clear() at the top of this method empties both.
                readArrayList = allnotificationList;
                // A new list is made each time, so anything still holding the previous unread list
                // keeps its old contents.
                UnreadAArrayList = new ArrayList<>();

                for (int i = 0; i < allnotificationList.size(); i++) {
                    if (allnotificationList.get(i).isRead() ==false) {
                        UnreadAArrayList.add(allnotificationList.get(i));
                    }
                }
                // The empty-list toast appears only when the server returned entries but none of
                // them pass the current read filter.
                if (Constants.TOTAL_NOTIFICATION != 0) {
                    if (UnreadAArrayList.size() < 1 && !Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");
                    if (readArrayList.size() < 1 && Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");}
                // The adapter gets the list filtered by the same flag that getNotiClickData uses,
                // keeping tapped positions aligned with UnreadAArrayList or readArrayList.
                initializeAdapter(getTotalNotifications(allnotificationList)); // show totalNotificationsList

                new_notifications_adapter.notifyDataSetChanged();

                // Reapplies the chosen chip. Its response arrives later in onPrioritySuccess and
                // replaces the list shown here.
                if (selected != 0) {
                    getnewPriorityList(selected);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Hides the loader and shows the server's message for a failed full-list request.
     */
    @Override
    public void onError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }

    @Override
    public void onPriorityCountSuccess(boolean success, JSONObject response) {
        // Writes the four counts into the shared model, refreshes the chip labels, then rebuilds
        // the chip list in the order Critical, High, Medium, Low. The counts are read as text and
        // parsed. A missing or non-numeric value stops processing at that point, leaves the
        // earlier counts updated, and is only printed.
        if (success) {
            try {
                JSONObject obj = response.getJSONObject("Data");
                priorityCount_model.setCriticalCount(Integer.parseInt(obj.getString("CriticalCount")));
                priorityCount_model.setHighCount(Integer.parseInt(obj.getString("HighCount")));
                priorityCount_model.setMediumCount(Integer.parseInt(obj.getString("MediumCount")));
                priorityCount_model.setLowCount(Integer.parseInt(obj.getString("LowCount")));
                setData();
                // The same counts are read again with getInt for the chip models; getInt accepts
                // either numbers or numeric strings.
                priorityArrayList.clear();

                PriorityModel model1 = new PriorityModel();
                model1.setName("Critical");
                model1.setCount(String.valueOf(obj.getInt("CriticalCount")));
                priorityArrayList.add(model1);
                PriorityModel model2 = new PriorityModel();
                model2.setName("High");
                model2.setCount(String.valueOf(obj.getInt("HighCount")));
                priorityArrayList.add(model2);
                PriorityModel model3 = new PriorityModel();
                model3.setName("Medium");
                model3.setCount(String.valueOf(obj.getInt("MediumCount")));
                priorityArrayList.add(model3);
                PriorityModel model4 = new PriorityModel();
                model4.setName("Low");
                model4.setCount(String.valueOf(obj.getInt("LowCount")));
                priorityArrayList.add(model4);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loader and shows the message for a failed count request.
     */
    @Override
    public void onPriorityCountError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }

    /**
     * Handles the list for one priority. Unlike onSuccess, a bad date drops only that entry's date
     * and time, because its parse error is caught inside the loop, and the entry is still added.
     * Numeric fields are read as text and parsed. UnreadAArrayList and readArrayList are both
     * repointed at this priority's lists.
     */
    @Override
    public void onPrioritySuccess(boolean success, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (success) {

            try {
                JSONArray datajsarray = response.getJSONArray("Data");

                if (datajsarray.length() == 0) {
                    toastMsg("No notifications available");
                    Constants.TOTAL_NOTIFICATION = 0;

                } else {
                    Constants.TOTAL_NOTIFICATION = 1;

                }
                // Cleared in place. The chip listeners passed this object to
                // getUnreadNotifications, which copies it, so the adapter they built does not
                // share it.
                prioritynotificationList.clear();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                Date sevenDaysAgo = calendar.getTime();
                for (int x = 0; x < datajsarray.length(); x++) {
                    JSONObject jsonObject2 = datajsarray.getJSONObject(x);
                    // Same field mapping and the same set of required keys as onSuccess.
                    NotificationModel model = new NotificationModel();
                    model.setNotificationId(String.valueOf(jsonObject2.getInt("NotificationId")));
                    model.setDepartmentName(jsonObject2.getString("DepartmentName"));
                    model.setNotificationText(jsonObject2.getString("NotificationText"));
                    model.setNotificationTitle(jsonObject2.getString("NotificationTitle"));
                    model.setPriorityName(jsonObject2.getString("PriorityName"));
                    model.setParentID(jsonObject2.getString("ParentModuleId"));
                    model.setModuleId(jsonObject2.getString("ModuleId"));
                    model.setCreatedUserInitials(jsonObject2.getString("CreatedUserInitials"));
                    model.setNotificationType(jsonObject2.getString("NotificationType"));
                    model.setAllowedRedirect(jsonObject2.getBoolean("IsAllowedRedirect"));
                    String createdDateString = jsonObject2.getString("CreatedOn");
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        Date createdDate = dateFormat.parse(createdDateString);

                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String dateString = dateFormat2.format(createdDate);
                        model.setCreatedOnDate(dateString);
                        System.out.println("Date: " + dateString);

                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                        String timeString = timeFormat.format(createdDate);
                        model.setCreatedOnTime(timeString);
                        System.out.println("Time: " + timeString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Integer.parseInt over getString accepts the id whether the server sends it
                    // as a number or as a numeric string.
                    model.setPriorityId(Integer.parseInt(jsonObject2.getString("PriorityId")));
                    model.setNotificationRecipientId(Integer.parseInt(jsonObject2.getString("NotificationRecipientId")));
                    boolean ifread = jsonObject2.getBoolean("IsRead");
                    model.setRead(ifread);
                    model.setTotalNotification(Integer.parseInt(jsonObject2.getString("TotalNotification")));
                    prioritynotificationList.add(model);
                }

                ArrayList<NotificationModel> UnreadArrayList = new ArrayList<>();
                // UnreadAArrayList points at the new list before it is filled, so the loop below
                // fills both names at once.
                UnreadAArrayList = UnreadArrayList;
                // From here on, readArrayList shares its object with prioritynotificationList.
                readArrayList = prioritynotificationList;
                for (int i = 0; i < prioritynotificationList.size(); i++) {
                    if (prioritynotificationList.get(i).isRead() ==false) {
                        UnreadArrayList.add(prioritynotificationList.get(i));
                    }
                }
                if (Constants.TOTAL_NOTIFICATION != 0) {
                    if (UnreadArrayList.size() < 1 && !Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");
                    if (readArrayList.size() < 1 && Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");}

                // Renders through the read filter, so positions match whichever of the two lists
                // getNotiClickData picks.
                initializeAdapter(getUnreadNotifications(prioritynotificationList));

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }


        }
    }

    /**
     * Failed priority request: the loader is hidden and the message shown.
     */
    @Override
    public void onPriorityError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }


    /**
     * Handles the document-details response from getDocumentDetails. The server message is shown
     * first. On success, the whole details object is built and handed to DMS_Main_Buttons; on
     * failure, an invalid-token message logs the user out. Any exception, including a missing key,
     * is printed and ends the method here, so no screen opens.
     */
    @Override
    public void getResponce(boolean success, String response) {
        try {

            if (success) {
                JSONObject obj = new JSONObject(response);
                // The body carries its own success flag; the transport flag only decides which
                // path reads it.
                Boolean WasSuccessful = obj.getBoolean("WasSuccessful");
                String message = obj.getString("Message");
                toastMsg(message);
                if (WasSuccessful) {
                    DMS_Details details = new DMS_Details();
                    JSONObject data = obj.getJSONObject("Data");
                    details.setDocumentMasterId(data.getString("DocumentMasterId"));
                    // DocumentDetails is read here but used only after the uploaded files have
                    // been read.
                    JSONObject jsonObject = data.getJSONObject("DocumentDetails");

                    JSONObject jsonObject1 = data.getJSONObject("UploadedFile");
                    JSONArray jsonArray = jsonObject1.getJSONArray("SearchData");
                    ArrayList<Upload_File> list_upload_file = new ArrayList<>();
                    // Each SearchData entry becomes one Upload_File, in response order.
                    // FileVersion is the only integer field among them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        upload_file.setAttachmentId(jsonObject2.getString("AttachmentId"));
                        upload_file.setComments(jsonObject2.getString("comments"));
                        upload_file.setDocumentId(jsonObject2.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject2.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject2.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject2.getString("FileId"));
                        upload_file.setFileName(jsonObject2.getString("FileName"));
                        upload_file.setFileSize(jsonObject2.getString("FileSize"));
                        upload_file.setFileVersion(jsonObject2.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject2.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject2.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject2.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject2.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject2.getString("UploadedOnDateString"));
                        list_upload_file.add(upload_file);
                    }

                    details.setList_UploadFile(list_upload_file);
                    details.setAddKeyword(jsonObject.getBoolean("AddKeyword"));
                    details.setContentInformation(jsonObject.getString("ContentInformation"));
                    details.setDocumentDateString(jsonObject.getString("DocumentDateString"));
                    details.setDocumentId(jsonObject.getString("DocumentId"));
                    details.setDocumentNumber(jsonObject.getString("DocumentNumber"));
                    details.setDownload(jsonObject.getBoolean("Download"));
                    details.setDownloadHistory(jsonObject.getBoolean("DownloadHistory"));
                    details.setEdit(jsonObject.getBoolean("Edit"));
                    details.setLevelId(jsonObject.getString("levelId"));
                    details.setLevelName(jsonObject.getString("LevelsString"));
                    details.setRemoveKeyword(jsonObject.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(jsonObject.getBoolean("RevokeShare"));
                    details.setShare(jsonObject.getBoolean("Share"));
                    details.setSharedWithRestricteduser(jsonObject.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(jsonObject.getBoolean("Upload"));
                    details.setTitle(jsonObject.getString("Title"));
                    details.setUploadedBy(jsonObject.getString("UploadedBy"));
                    details.setUploadedByName(jsonObject.getString("UploadedByName"));
                    details.setUploadedOnDateString(jsonObject.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(jsonObject.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(jsonObject.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(jsonObject.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(jsonObject.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(jsonObject.getString("LastUpdatedOnTimeString"));
                    details.setView(jsonObject.getBoolean("View"));
                    details.setProcessRequest(jsonObject.getBoolean("ProcessRequest"));
                    details.setNoAccess(jsonObject.getBoolean("NoAccess"));

                    // The keyword arrays are copied as plain strings, in order.
                    ArrayList<String> MasterKeywords = new ArrayList<String>();
                    JSONArray jsonArrayKeyword = jsonObject.getJSONArray("MasterKeywords");
                    for (int i = 0; i < jsonArrayKeyword.length(); i++) {
                        MasterKeywords.add(jsonArrayKeyword.getString(i));
                    }
                    details.setMasterKeywords(MasterKeywords);

                    ArrayList<String> CustomKeywords = new ArrayList<String>();
                    JSONArray jsonArrayCustomKeywords = jsonObject.getJSONArray("CustomKeywords");
                    for (int i = 0; i < jsonArrayCustomKeywords.length(); i++) {
                        CustomKeywords.add(jsonArrayCustomKeywords.getString(i));
                    }
                    details.setCustomKeywords(CustomKeywords);

                    // These five arrays are stored as the raw JSONArray objects, not converted
                    // into models.
                    JSONArray Verticals = jsonObject.getJSONArray("Verticals");
                    JSONArray Regions = jsonObject.getJSONArray("Regions");
                    JSONArray Projects = jsonObject.getJSONArray("Projects");
                    JSONArray Functions = jsonObject.getJSONArray("Functions");
                    JSONArray Positions = jsonObject.getJSONArray("Positions");

                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Positions);
                    Edit_Document_Information(details);
                } else {
                    // A failed body with an invalid-token message ends the session.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // The failure path still expects a JSON body with WasSuccessful and Message. A
                // non-JSON body goes to the catch and shows nothing.
                JSONObject obj = new JSONObject(response);
                Boolean WasSuccessful = obj.getBoolean("WasSuccessful");
                String message = obj.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void Edit_Document_Information(DMS_Details details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        ((SPCL_Application) getActivity().getApplication()).setDms_details(details);
        // The details reach DMS_Main_Buttons through the application object set just above, not
        // through the intent; the intent carries only the "notify" extra.
        intent.putExtra("notify", "notify");
        startActivity(intent);
    }


    /**
     * Parses an action-point response from FetchIssueDetailsTask into one
     * Saerch_Issue_Deatils_Point, stores it on the application and opens the next screen. Points
     * without an observation open ActionInspection directly. Points with one first request the
     * meeting details and let parser open the screen. Everything runs inside one try, so the first
     * missing required key stops the whole method with only a printed stack trace.
     */
    @Override
    public void getDeatils(boolean status, String jsonlogin) {
        try {
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            if (status) {
                // Reset before parsing; only a non-null Observation further down sets it again.
                isOnlyObservation = false;
                JSONObject jsonObjectLogin = new JSONObject(jsonlogin);
                // hasElement records whether an id list already has its first entry. It is reset
                // before each of the four id loops.
                boolean hasElement = false;
                String projectIDsElements = "";
                String functionIDsElements = "";
                String regioIDsElements = "";
                String verticalIDsElements = "";

                Search_Issue_List_Model search_issue_list_model = null;
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + jsonlogin);

                // Data, addActionPointDto, SelectedPointByDetailsDto and ActionPointAccess are
                // required. optJSONObject returns null instead of throwing, so
                // actionReferencePointDto may be null, and it is checked before use further down.
                JSONObject jsonDataPoint = jsonObjectLogin.getJSONObject("Data");
                JSONObject addActionPointDtoPoint = jsonDataPoint.getJSONObject("addActionPointDto");
                if (!jsonDataPoint.isNull("actionPointByDto")) {
                    jsonDataPoint.getJSONObject("actionPointByDto");
                }
                if (!jsonDataPoint.isNull("actionPointByDetailsDto")) {
                    jsonDataPoint.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject selectedPointByDetailsDto = jsonDataPoint.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionPointAccess = addActionPointDtoPoint.getJSONObject("ActionPointAccess");
                JSONObject actionReferencePointDto = jsonDataPoint.optJSONObject("actionReferencePointDto");

                // The server's current date is stored with the point.
                saerch_issue_deatils_point.setCyrrent_Date(jsonDataPoint.getString("CurrentDate"));

                // From here on, each getString, getBoolean or getInt on a required key throws if
                // the key is missing, which ends the method.
                saerch_issue_deatils_point.setActionPointId(addActionPointDtoPoint.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoPoint.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoPoint.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(addActionPointDtoPoint.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addActionPointDtoPoint.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addActionPointDtoPoint.getString("MeetingType"));

                saerch_issue_deatils_point.setPointDiscussed(addActionPointDtoPoint.getString("PointDiscussed"));
                // The same IsActionNeeded value is stored in both fields.
                saerch_issue_deatils_point.setActionNeeded_main(addActionPointDtoPoint.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addActionPointDtoPoint.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(addActionPointDtoPoint.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(addActionPointDtoPoint.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addActionPointDtoPoint.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(addActionPointDtoPoint.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addActionPointDtoPoint.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addActionPointDtoPoint.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDtoPoint.getBoolean("ActionRaisedByIsSPCPL"));

                saerch_issue_deatils_point.setActionRaisedBy(addActionPointDtoPoint.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addActionPointDtoPoint.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDtoPoint.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDtoPoint.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(addActionPointDtoPoint.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addActionPointDtoPoint.getString("CurrentActionBy"));

                saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDtoPoint.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addActionPointDtoPoint.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addActionPointDtoPoint.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setPriorityName(addActionPointDtoPoint.getString("PriorityName"));
                // The level id and name come from SelectedPointByDetailsDto rather than from the
                // point itself.
                saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));

                saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));


                // The access flags from ActionPointAccess are copied without change; they decide
                // what the next screen allows.
                saerch_issue_deatils_point.setDoActionPointEditable(actionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(actionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointAccess.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(addActionPointDtoPoint.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDtoPoint.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDtoPoint.getString("ResolutionTime"));
                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(actionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));
                saerch_issue_deatils_point.setMeetingStatus(actionPointAccess.getString("MeetingStatus"));
                // The meeting status also goes into the shared request model that parser fills
                // later.
                actionRequestDetails_model.setMeetingStatus(actionPointAccess.getString("MeetingStatus"));

                JSONArray verticalJsonArray = selectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray regionArray = selectedPointByDetailsDto.getJSONArray("Region");
                JSONArray projectArray = selectedPointByDetailsDto.getJSONArray("Project");
                JSONArray functionArray = selectedPointByDetailsDto.getJSONArray("Function");

                //audit
                JSONObject actionAuditModelPoint = jsonDataPoint.getJSONObject("actionAuditModel");

                // Correction, root cause and corrective action come from the point. The standard
                // and clause names come from actionAuditModel, which is required even for points
                // that are not audits.
                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDtoPoint.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDtoPoint.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDtoPoint.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModelPoint.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModelPoint.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModelPoint.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModelPoint.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModelPoint.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModelPoint.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDtoPoint.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDtoPoint.getString("MeetingSubType"));

                // Review flags are read only for audit meetings, compared ignoring case.
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                    saerch_issue_deatils_point.setReviewEdit(jsonDataPoint.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonDataPoint.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonDataPoint.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonDataPoint.getBoolean("IsReviewer"));
                }

                // Audit dropdown lists are built only for meeting type Audit with sub-type
                // IMSAudit, compared with exact case.
                if (addActionPointDtoPoint.getString("MeetingType") != null && addActionPointDtoPoint.getString("MeetingSubType") != null
                        && (addActionPointDtoPoint.getString("MeetingType").equals("Audit")
                        && addActionPointDtoPoint.getString("MeetingSubType").equals("IMSAudit"))) {

                    JSONArray standardDtoArray = actionAuditModelPoint.getJSONArray("StandardDto");
                    JSONArray clauseDtoArray = actionAuditModelPoint.getJSONArray("ClauseDto");
                    JSONArray subClauseDtoArray = actionAuditModelPoint.getJSONArray("SubClauseDto");
                    JSONArray processDtoArray = actionAuditModelPoint.getJSONArray("ProcessDto");
                    JSONArray annexureDtoArray = actionAuditModelPoint.getJSONArray("AnnexureDto");
                    JSONArray departmentDtoArray = addActionPointDtoPoint.getJSONArray("DepartmentDto");
                    ArrayList<Details_Dropdown> list_Dropdown_Standard = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Clause = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_SubClause = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Process = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Annexure = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_Dropdown_Department = new ArrayList<Details_Dropdown>();

                    // Each Key/Value pair becomes a Details_Dropdown, kept in server order. The
                    // same pattern repeats for clause, sub-clause, process, annexure and
                    // department.
                    for (int i = 0; i < standardDtoArray.length(); i++) {
                        JSONObject jsonObjectv = standardDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectv.getString("Key"));
                        details_dropdown.setValue(jsonObjectv.getString("Value"));
                        list_Dropdown_Standard.add(details_dropdown);
                    }

                    for (int i = 0; i < clauseDtoArray.length(); i++) {
                        JSONObject jsonObjectr = clauseDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectr.getString("Key"));
                        details_dropdown.setValue(jsonObjectr.getString("Value"));
                        list_Dropdown_Clause.add(details_dropdown);
                    }
                    for (int i = 0; i < subClauseDtoArray.length(); i++) {
                        JSONObject jsonObjectp = subClauseDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_SubClause.add(details_dropdown);
                    }

                    for (int i = 0; i < processDtoArray.length(); i++) {
                        JSONObject jsonObjectp = processDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Process.add(details_dropdown);
                    }
                    for (int i = 0; i < annexureDtoArray.length(); i++) {
                        JSONObject jsonObjectp = annexureDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Annexure.add(details_dropdown);
                    }

                    for (int i = 0; i < departmentDtoArray.length(); i++) {
                        JSONObject jsonObjectp = departmentDtoArray.getJSONObject(i);
                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObjectp.getString("Key"));
                        details_dropdown.setValue(jsonObjectp.getString("Value"));
                        list_Dropdown_Department.add(details_dropdown);
                    }
                    saerch_issue_deatils_point.setList_StandardDto(list_Dropdown_Standard);
                    saerch_issue_deatils_point.setList_ClauseDto(list_Dropdown_Clause);
                    saerch_issue_deatils_point.setList_SubClauseDto(list_Dropdown_SubClause);
                    saerch_issue_deatils_point.setList_ProcessDto(list_Dropdown_Process);
                    saerch_issue_deatils_point.setList_AnnexureDto(list_Dropdown_Annexure);
                    saerch_issue_deatils_point.setList_DepartmentDto(list_Dropdown_Department);
                }
                //end audit

                //******* vertical array list ********//
                ArrayList<Details_Dropdown> list_Dropdown_Vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Project = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Dropdown_Function = new ArrayList<Details_Dropdown>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Verticals = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Regions = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Projects = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Functions = new ArrayList<Deatils_Assigment_Cascading_Model>();
                // For every vertical, the loop builds three things: a display pair, a cascading
                // model with the key parsed as an int, and a comma list of keys with a trailing
                // comma. Keys 4 and 9 give "4,9,". A non-numeric key throws and ends the whole
                // method through the outer catch.
                for (int i = 0; i < verticalJsonArray.length(); i++) {
                    JSONObject jsonObjectv = verticalJsonArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Vertical.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Verticals.add(deatils_assigment_cascading_model);

                    if (!hasElement) {
                        verticalIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        verticalIDsElements = verticalIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                // Reset so the region list starts fresh; the project and function loops below
                // repeat this pattern.
                hasElement = false;
                for (int i = 0; i < regionArray.length(); i++) {
                    JSONObject jsonObjectv = regionArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Region.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Regions.add(deatils_assigment_cascading_model);
                    if (!hasElement) {
                        regioIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        regioIDsElements = regioIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                hasElement = false;

                for (int i = 0; i < projectArray.length(); i++) {
                    JSONObject jsonObjectv = projectArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Project.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Projects.add(deatils_assigment_cascading_model);
                    if (!hasElement) {
                        projectIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        projectIDsElements = projectIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                hasElement = false;

                for (int i = 0; i < functionArray.length(); i++) {
                    JSONObject jsonObjectv = functionArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObjectv.getString("Key"));
                    details_dropdown.setValue(jsonObjectv.getString("Value"));
                    list_Dropdown_Function.add(details_dropdown);
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObjectv.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObjectv.getString("Value"));
                    list_Cascading_Functions.add(deatils_assigment_cascading_model);
                    if(!hasElement) {
                        functionIDsElements = jsonObjectv.getString("Key") + ",";
                        hasElement = true;
                    } else {
                        functionIDsElements = functionIDsElements + jsonObjectv.getString("Key") + ",";
                    }
                }
                // The four comma lists and eight model lists are attached together. The
                // MultiActionByModel built further down copies them again.
                saerch_issue_deatils_point.setFunctionIdsArray(functionIDsElements);
                saerch_issue_deatils_point.setProjectIdsArray(projectIDsElements);
                saerch_issue_deatils_point.setRegionIdsArray(regioIDsElements);
                saerch_issue_deatils_point.setVerticalIdsArray(verticalIDsElements);
                saerch_issue_deatils_point.setListFuctions(list_Cascading_Functions);
                saerch_issue_deatils_point.setList_Projects(list_Cascading_Projects);
                saerch_issue_deatils_point.setList_Regions(list_Cascading_Regions);
                saerch_issue_deatils_point.setList_Verticals(list_Cascading_Verticals);
                saerch_issue_deatils_point.setList_Show_Function(list_Dropdown_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Dropdown_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Dropdown_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Dropdown_Vertical);

                /***observation start ***/
                JSONObject createObservationModelPoint = jsonDataPoint.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModelPoint.getString("FunctionName"));
                // A null Observation leaves isOnlyObservation false, which later sends the point
                // straight to ActionInspection.
                if (createObservationModelPoint.isNull("Observation")) {
                } else {
                    isOnlyObservation = true;
                    JSONObject observationPoint = createObservationModelPoint.getJSONObject("Observation");
                    JSONObject observationDetailPoint = observationPoint.getJSONObject("ObservationDetail");
                    JSONObject injuryPoint = observationPoint.getJSONObject("ObservationType");
                    JSONObject SWNPoint = observationPoint.getJSONObject("SWN");
                    // A null SWNTo is stored as a real null rather than as the text "null".
                    if (!SWNPoint.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWNPoint.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", injuryPoint.toString());
                    // i starts at -1 and changes only when ObservationTypeId is present; the type
                    // id on the point is set only in that case.
                    int i = -1;

                    saerch_issue_deatils_point.setObservationId(observationDetailPoint.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetailPoint.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetailPoint.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetailPoint.getString("ObservationDateDt"));
                    // Nullable ids are set only when present, leaving the point's default
                    // otherwise; the matching names are always read.
                    if (!observationDetailPoint.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observationDetailPoint.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(observationDetailPoint.getString("ProjectName"));
                    if (!observationDetailPoint.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observationDetailPoint.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observationDetailPoint.getString("ProjectLocationName"));
                    if (!observationDetailPoint.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetailPoint.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetailPoint.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetailPoint.getString("SourceType"));
                    if (!observationDetailPoint.isNull("ObservationTypeId")) {
                        i = observationDetailPoint.getInt("ObservationTypeId");
                        saerch_issue_deatils_point.setObservationTypeId(i);
                    }
                    saerch_issue_deatils_point.setObservationTypeName(observationDetailPoint.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetailPoint.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetailPoint.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetailPoint.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetailPoint.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observationDetailPoint.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetailPoint.getString("LocationDetails"));
                    if (!observationPoint.isNull("ObservationType")) {
                        // The customer name is read only when the point already carries an
                        // inspection type name equal to the customer-complaint constant. Otherwise
                        // it is blanked, or left unset when there is no type name.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + injuryPoint.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(injuryPoint.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!injuryPoint.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(injuryPoint.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(injuryPoint.getString("ConstructiveActivityName"));
                        if (!injuryPoint.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(injuryPoint.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(injuryPoint.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(injuryPoint.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(injuryPoint.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(injuryPoint.getString("DefectName"));
                        if (!injuryPoint.isNull("DefectId")) {
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(injuryPoint.getString("DefectId")));
                        }
                        if (!injuryPoint.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(injuryPoint.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(injuryPoint.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(injuryPoint.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(injuryPoint.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(injuryPoint.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(injuryPoint.getString("ActionByName"));

                        if (!injuryPoint.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(injuryPoint.getString("CorrectiveActionId"));
                        }

                        // The corrective action id is stored a second time, as the proposed
                        // corrective action id.
                        if (!injuryPoint.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(injuryPoint.getString("CorrectiveActionId"));
                        }

                        saerch_issue_deatils_point.setCorrectiveActionName(injuryPoint.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(injuryPoint.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(injuryPoint.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(injuryPoint.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + injuryPoint.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(injuryPoint.getString("OtherActionBy"));

                        System.out.println("Set Action By Name :- " + injuryPoint.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(injuryPoint.getString("TargetDate"));
                        if (!injuryPoint.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(injuryPoint.getString("ImpactId"));
                        }
                        if (!injuryPoint.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(injuryPoint.getInt("LikelihoodId"));
                        }
                        // Observation attachments are read only when the key exists, is not null
                        // and holds at least one entry.
                        if (!injuryPoint.isNull("ObservationAttachments")) {
                            if (injuryPoint.has("ObservationAttachments") && injuryPoint.getJSONArray("ObservationAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_best_practices_document_attachments_models = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                // Attachments are split by extension, ignoring case. Files ending
                                // .png, .jpeg or .jpg become image models; everything else, such
                                // as .pdf or .gif, becomes a document model. Each keeps its server
                                // order within its own list.
                                for (int index = 0; index < injuryPoint.getJSONArray("ObservationAttachments").length(); index++) {
                                    JSONObject observationAttachmentsPointObj = injuryPoint.getJSONArray("ObservationAttachments").getJSONObject(index);

                                    if (observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".png") || observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || observationAttachmentsPointObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(observationAttachmentsPointObj.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(observationAttachmentsPointObj.getString("FilePath"));
                                        sd_best_practices_image_attachments_model.setImageDescription(observationAttachmentsPointObj.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(observationAttachmentsPointObj.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(observationAttachmentsPointObj.getString("FilePath"));
                                        sd_best_practices_document_attachments_model.setDescription(observationAttachmentsPointObj.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + observationAttachmentsPointObj.getString("MobilAttachmentString"));
                                        sd_best_practices_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                System.out.println("Set Document Array List Size :- " + sd_best_practices_best_practices_document_attachments_models.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_best_practices_document_attachments_models);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                            }
                        }
                    }
                }
                /**** end ****/

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    // Empties any attachment lists already on the point, so only this response's
                    // action-point attachments end up there.
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Action-point attachments follow the same extension rule and fill the lists
                // emptied just above.
                if (!jsonDataPoint.isNull("actionPointAttachmentDtoList")) {
                    if (jsonDataPoint.has("actionPointAttachmentDtoList") && jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                        for (int i = 0; i < jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            JSONObject actionPointAttachmentDtoListPointObj = jsonDataPoint.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);


                            if (actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".png") || actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                    || actionPointAttachmentDtoListPointObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(actionPointAttachmentDtoListPointObj.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setFileUrl(actionPointAttachmentDtoListPointObj.getString("FilePath"));
                                sd_best_practices_image_attachments_model.setAttachmentID(actionPointAttachmentDtoListPointObj.getInt("AttachmentId"));
                                // A description that is empty or the literal text "null" is stored
                                // as an empty string.
                                if (!TextUtils.isEmpty(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription")) && !actionPointAttachmentDtoListPointObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_image_attachments_model.setImageDescription(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                }
                                sd_best_practices_image_attachments_model.setImageBase64(actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            } else {
                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                sd_best_practices_document_attachments_model.setFileName(actionPointAttachmentDtoListPointObj.getString("AttachmentFileName"));
                                sd_best_practices_document_attachments_model.setFileUrl(actionPointAttachmentDtoListPointObj.getString("FilePath"));
                                if (!TextUtils.isEmpty(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription")) && !actionPointAttachmentDtoListPointObj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_document_attachments_model.setDescription(actionPointAttachmentDtoListPointObj.getString("AttachmentDescription"));
                                } else {
                                    sd_best_practices_document_attachments_model.setDescription("");
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + actionPointAttachmentDtoListPointObj.getString("MobilAttachmentString"));
                                sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                        System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_attachments_models);
                        saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_models);
                    }
                }

                ArrayList<Search_Issue_List_Model> Search_Issue_List_Model_cate = new ArrayList<>();

                // All navigation below lives inside this check. Without actionReferencePointDto,
                // the user only sees the no-records toast.
                if (!jsonDataPoint.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.has("ActionPointReferenceDetails")) {

                            // Each reference produces two models: a full reference detail and a
                            // search-list row. The row's meeting id is filled from ToActionPointId
                            // and its action point id from FromActionPointId.
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray actionPointReferenceDetails = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                for (int i1 = 0; i1 < actionPointReferenceDetails.length(); i1++) {
                                    JSONObject actionReferenceDetails = actionPointReferenceDetails.getJSONObject(i1);

                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                    action_point_refrance_details_model.setPointReferenceId(actionReferenceDetails.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(actionReferenceDetails.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(actionReferenceDetails.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(actionReferenceDetails.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(actionReferenceDetails.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(actionReferenceDetails.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(actionReferenceDetails.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(actionReferenceDetails.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(actionReferenceDetails.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(actionReferenceDetails.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(actionReferenceDetails.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(actionReferenceDetails.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(actionReferenceDetails.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(actionReferenceDetails.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(actionReferenceDetails.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(actionReferenceDetails.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(actionReferenceDetails.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(actionReferenceDetails.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(actionReferenceDetails.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(actionReferenceDetails.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(actionReferenceDetails.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(actionReferenceDetails.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(actionReferenceDetails.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(actionReferenceDetails.getString("MeetingType"));

                                    // Added to the field list, which was cleared at the start of
                                    // this response.
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                    search_issue_list_model = new Search_Issue_List_Model();
                                    search_issue_list_model.setActionMeetingId(actionReferenceDetails.getString("ToActionPointId"));
                                    search_issue_list_model.setActionPointId(actionReferenceDetails.getInt("FromActionPointId"));
                                    search_issue_list_model.setCreatedDate(actionReferenceDetails.getString("CreatedDate"));
                                    search_issue_list_model.setIssueNumber(actionReferenceDetails.getString("IssueNumber"));
                                    search_issue_list_model.setIssueId(actionReferenceDetails.getString("IssueId"));
                                    search_issue_list_model.setRaisedByName(actionReferenceDetails.getString("RaisedBy"));
                                    search_issue_list_model.setPriority(actionReferenceDetails.getString("Priority"));
                                    search_issue_list_model.setStatus(actionReferenceDetails.getString("Status"));
                                    search_issue_list_model.setIssue(actionReferenceDetails.getString("IssueDescription"));
                                    search_issue_list_model.setRemark(actionReferenceDetails.getString("Remark"));
                                    search_issue_list_model.setMeetingType(actionReferenceDetails.getString("MeetingType"));
                                    search_issue_list_model.setActionBy(actionReferenceDetails.getString("ActionBy"));
                                    search_issue_list_model.setIssueCreatedDateTime(actionReferenceDetails.getString("IssueCreatedDateTime"));
                                    search_issue_list_model.setIssueCompleteByDate(actionReferenceDetails.getString("IssueCompleteByDate"));

                                    search_issue_list_model.setObservationTypeName(actionReferenceDetails.getString("ObservationTypeName"));
                                    Search_Issue_List_Model_cate.add(search_issue_list_model);

                                }
                            }

                            System.out.println("Size of action refrance Details " + ActionPointReferenceDetails.size());

                            // Both lists are attached only when the ActionPointReferenceDetails
                            // key is present and not null.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(Search_Issue_List_Model_cate);
                        }
                    }

                    // The complete-by change-request block is required whenever this section runs.
                    // A null ProposeOrReviseAccess is stored as "non".
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonDataPoint.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject Model = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(Model.getString("PreviousCompleteByDate"));
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    actionReferencePointDto.isNull("ActionPointReferenceList");

                    // A single MultiActionByModel is built from the current action-by person, the
                    // level, and the id lists and model lists parsed above.
                    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();

                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    saerch_issue_deatils_point.setSpCpl_User(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());

                    multiActionByModel.setFunctionIdsArray(saerch_issue_deatils_point.getFunctionIdsArray());
                    multiActionByModel.setProjectIdsArray(saerch_issue_deatils_point.getProjectIdsArray());
                    multiActionByModel.setRegionIdsArray(saerch_issue_deatils_point.getRegionIdsArray());
                    multiActionByModel.setVerticalIdsArray(saerch_issue_deatils_point.getVerticalIdsArray());

                    multiActionByModel.setList_Verticals(saerch_issue_deatils_point.getList_Vertical());
                    multiActionByModel.setListCascading_Verticals(saerch_issue_deatils_point.getListCascading_Verticals());

                    multiActionByModel.setList_Regions(saerch_issue_deatils_point.getList_Regions());
                    multiActionByModel.setListCascading_Regions(saerch_issue_deatils_point.getListCascading_Regions());

                    multiActionByModel.setList_Projects(saerch_issue_deatils_point.getList_Projects());
                    multiActionByModel.setListCascading_Projects(saerch_issue_deatils_point.getListCascading_Projects());

                    multiActionByModel.setListFuctions(saerch_issue_deatils_point.getListFuctions());
                    multiActionByModel.setListFuction_casateds(saerch_issue_deatils_point.getListFuction_casateds());
                    multiActionByModel.setListLevels(saerch_issue_deatils_point.getListLevels());
                    multiActionByModelArrayList.add(multiActionByModel);

                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

                    // The point is stored on the application before the branch, so both paths
                    // leave the same point there.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    // Observation points: the observation type id is matched against the meeting
                    // observation types in the local database. A value constant of "BP", after
                    // trimming and upper-casing, marks a best practice. The meeting request then
                    // goes out, and parser opens ActionInspection with the best-practice flag
                    // chosen here.
                    if(isOnlyObservation) {
                        ArrayList<UserGroups> Observation_type_list = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < Observation_type_list.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == Observation_type_list.get(i).getKey()) {
                                if (Observation_type_list.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }
                        // Static flags for the screens opened from common search. They are set
                        // before the meeting request so they are in place when parser launches the
                        // next screen.
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        // Both branches store the same direction and point; only IS_BESTPRACTICE
                        // differs, and parser reads it.
                        if (saerch_issue_deatils_point.isObservation_BestPractice() == true) {
                            IS_BESTPRACTICE = true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            IS_BESTPRACTICE = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                    }
                    else {
                        // Direct path for points without an observation: hide the loader, reset
                        // the static flags and open ActionInspection as an independent point.
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                        // The field now refers to a new model that was never registered.
                        // onDestroyView unregisters through the application's instance instead, so
                        // the observer is still removed.
                        actionRequestDetails_model = new ActionRequestDetails_Model();
                        Constants.addIssue = false;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        Constants.LISTPAGE = true;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;
                        Intent action_issue = new Intent(getActivity(), ActionInspection.class);
                        updateissuemainfragment = "Update_Issue_Main_Fragment";
                        Bundle bundle = new Bundle();
                        // ViewOnly is taken from the shared static CheckBoxAvailability.flag.
                        bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        bundle.putBoolean("isIndepndentPointObservation", true);
                        action_issue.putExtra("HSE_Q_Module", bundle);
                        ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                        ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        startActivity(action_issue);
                    }
                } else {
                    // Reached when the response has no actionReferencePointDto.
                    toastMsg("No records found.");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Requests the meeting details for the observation path with the meeting id, editable true,
     * action point id 0 and the user id. The answer arrives in getMeeting or getMeeting_Error. A
     * JSONException while building the body is rethrown unchecked.
     */
    private void getMeetingInfor(String meetingid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", meetingid);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            FetchActionInspection util = new FetchActionInspection();
            util.getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles the inspection response started by getObservation. After the loader is hidden, an
     * empty body or the text "null" is ignored. Otherwise the closure request goes out and the
     * inspection is parsed into the Quality or HSE model that DPName selects. The message is then
     * shown, and on success the observation itself is fetched. Any department name other than
     * Quality takes the HSE path.
     */
    @Override
    public void onViewedInspection(boolean jsovalue, String fulljson) {
        spcl_universalFunctions.hideSpaceLoader(getActivity());
        JSONObject jsonObject;
        if (DPName.equalsIgnoreCase("Quality")) {
            if (fulljson != null && !fulljson.isEmpty() && !fulljson.equals("null")) {

                try {
                    jsonObject = new JSONObject(fulljson);
                    // Sends the closure request before parsing. Its answer, handled in
                    // getListAllIssue, can arrive before or after the observation response.
                    GetCLosureData();
                    parseData(jsonObject.getJSONObject("Data").toString());
                    toastMsg(jsonObject.getString("Message").toString());

                    if (jsovalue) {
                        // Needs ObsId, InsId and DPName as stored by getObservation; the answer
                        // arrives in onViewedQualityObservation.
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            //----------------------------------------parsing the HSE inspection data
            if (fulljson != null && !fulljson.isEmpty() && !fulljson.equals("null")) {

                try {
                    jsonObject = new JSONObject(fulljson);
                    GetCLosureData();
                    parseHSEData(jsonObject.getJSONObject("Data").toString());
                    toastMsg(jsonObject.getString("Message").toString());
                    if (jsovalue) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //---------------fetch the observation details
    public void callToGetObservationDetails() {
        // Builds the observation request from the ids stored by getObservation and sends it with
        // the application context, passing this fragment as both callback types. A JSONException
        // while building is printed, and the request still goes out with the keys added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", DPName);
            jsonObject.put("InspectionId", InsId);
            jsonObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //----------------calling api to fetch specific observation data-----------

        if (Connectivity.isConnected(getActivity().getApplicationContext())) {
            spcl_universalFunctions.showSpaceLoader(getActivity());
            View_Quality_Observation_Async fetchSpecificObservationAsyncClass = new View_Quality_Observation_Async();
            fetchSpecificObservationAsyncClass.fetchSpecificObservationAPI(getActivity().getApplicationContext(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }


    /**
     * Fills the application's quality inspection model from the inspection Data text and mirrors a
     * few values into static Constants. It then rebuilds the member and observation lists and
     * records where ObsId sits in the observation list. A JSONException stops parsing at that
     * point and is printed, leaving the model partly updated.
     */
    private void parseData(String fulljson) {
        JSONObject jsonObject;
        try {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            jsonObject = new JSONObject(fulljson);
            // The inspection's role flags, published through Constants for other screens.
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject inspectionJSONObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionJSONObject.getString("InspectionId"));
            // The inspection id is also published as a static for other screens.
            Constants.isCompleteObsInsID = inspectionJSONObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionJSONObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(inspectionJSONObject.getString("InspectionName"));
            // InspectionFrequencyId fills both the type id and the frequency id, and
            // InspectionName fills both the name and the type name.
            updateQualityInspectionModel.setInspectionTypeId(inspectionJSONObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = inspectionJSONObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(inspectionJSONObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionJSONObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionJSONObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(inspectionJSONObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionJSONObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionJSONObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionJSONObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(inspectionJSONObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionJSONObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionJSONObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionJSONObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionJSONObject.getString("ProjectId"));
            System.out.println("the project id is :" + inspectionJSONObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(inspectionJSONObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionJSONObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionJSONObject.getString("ProjectLocationName"));
            // The manager name is set twice; the ProjectManagerName value written below is the one
            // kept.
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionJSONObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionJSONObject.getString("CapturedByName");
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionJSONObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionJSONObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionJSONObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionJSONObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionJSONObject.getString("Comments"));
            member_comments = inspectionJSONObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionJSONObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionJSONObject.getString("CurrentInspectionDocCount"));

            // Member lists are rebuilt only when InspectionMembers is present.
            if (!inspectionJSONObject.isNull("InspectionMembers")) {
                JSONArray inspectionMemberJSONArray = inspectionJSONObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                // The same member object goes into both lists, so a change to one entry shows in
                // both.
                for (int i = 0; i < inspectionMemberJSONArray.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMemberJSONArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMemberJSONArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMemberJSONArray.getJSONObject(i).getString("Designation"));

                    // isCompleteObsStatus was set from InspectionStatusName above, so this check
                    // depends on that order. Members of a closed inspection get no cancel option.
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
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            inspectionObservationsArrayList.clear();
            // The observation list was cleared just above, so a null ObservationIdList leaves it
            // empty.
            if (!inspectionJSONObject.isNull("ObservationIdList")) {
                JSONArray inspectionObservationJSONArray = inspectionJSONObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + inspectionObservationJSONArray.length());
                for (int i = 0; i < inspectionObservationJSONArray.length(); i++) {
                    Quality_Inspection_Observation_Model inspectionObservationModel = new Quality_Inspection_Observation_Model();
                    inspectionObservationModel.setObservationID(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationId"));
                    inspectionObservationModel.setObservationTypeName(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    inspectionObservationModel.setObservationNumber(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    inspectionObservationModel.setIsObservationLogAvailable(inspectionObservationJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));
                    // Best-practice observations keep their description in the best-practice
                    // field; all others use the plain description.
                    if (inspectionObservationJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        inspectionObservationModel.setBestPracticeDescription(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        inspectionObservationModel.setDescription(inspectionObservationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(inspectionObservationModel);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // Previous-inspection details are optional; when they are absent, the availability
            // flag is set to false.
            if (!jsonObject.isNull("PreviousInspectionDetail")) {
                JSONObject previousInspectionDetailJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionDetailJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionDetailJSONObject.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionDetailJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionDetailJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionDetailJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionDetailJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionDetailJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionDetailJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionDetailJSONObject.getString("CapturedByName"));
                if (!previousInspectionDetailJSONObject.isNull("ObservationIdList")) {
                    // The previous inspection's open count is the number of ids in its
                    // ObservationIdList, written as text; 5 ids give "5".
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionDetailJSONObject.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }
            // Defaults to the list size, which means not found. With three observations and ObsId
            // matching the second, globalposition becomes 1; with no match it stays 3. The log
            // flag comes from the matched entry, where only the text "true", ignoring case, counts
            // as true.
            globalposition = inspectionObservationsArrayList.size();
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    globalposition = i;
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The last inspection Comments value, written by parseData and parseHSEData.
     */
    private String  member_comments = null;


    /**
     * Shows a short toast and cancels it after delay milliseconds. The no-argument Handler binds
     * to the calling thread's Looper, so this must be called from a thread that has one, such as
     * the main thread.
     */
    public void showToast(final Context context, final String message, final int delay) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, delay);
    }
    /**
     * Requests the closure data for ObsId. The body is observationId plus SessionData with UserId
     * and DepartmentName, where DepartmentName is HSE or QUALITY. Any other DPName leaves
     * DepartmentName out. Without a connection, a toast replaces the request. The answer is
     * handled in getListAllIssue.
     */
    private void GetCLosureData() {
        try {
            JSONObject object = new JSONObject();
            object.put("observationId", ObsId);

            JSONObject session_data = new JSONObject();
            session_data.put("UserId", Constants.USER_ID);

            if (DPName.equalsIgnoreCase("HSE")) {

                session_data.put("DepartmentName", "HSE");

            } else if (DPName.equalsIgnoreCase("Quality")) {

                session_data.put("DepartmentName", "QUALITY");
            }

            object.put("SessionData", session_data);
            System.out.println("#@ get closure request object main: " + object);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), object, this);

            } else {

                toastMsg("Please Check Internet Connection.");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the closure response. On IsSuccessful it stores the action-by and raised-by flags in
     * Constants and records whether a closure commitment request exists.
     * onViewedQualityObservation also writes the two Constants flags, so their final values depend
     * on which response is handled last. Any error is only printed.
     */
    @Override
    public void getListAllIssue(boolean isStatus, String response) {

        try{

            spcl_universalFunctions.hideSpaceLoader(getActivity());
            JSONObject object = new JSONObject(response);
            boolean isSuccessful = object.getBoolean("IsSuccessful");
            String Message = object.getString("Message");
            if(isSuccessful){

                JSONObject object_data = object.getJSONObject("Data");
                Constants.isActionBy = object_data.getBoolean("isActionByUser");
                Constants.isRaisedBy = object_data.getBoolean("isRaisedByUser");
                System.out.println("by values :" +Constants.isActionBy+"  "+ Constants.isRaisedBy);
                JSONObject object_Observation = object_data.getJSONObject("Observation");

                JSONObject jsonObject_closureCommitment = object_Observation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = jsonObject_closureCommitment.getBoolean("isClosureCommitmentRequestPresent");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * HSE counterpart of parseData. It fills the application's HSE inspection model and
     * inspectionObservationsArrayListHSE with the same field mapping and the same search for
     * ObsId.
     */
    private void parseHSEData(String ObservationData) {

        try {

            // Works on the HSE model held by the application, so the changes are visible to every
            // screen that reads it.
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObjectData = new JSONObject(ObservationData);

            Constants.isInsActionBy = jsonObjectData.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObjectData.getBoolean("isRaisedByUser");

            JSONObject jsonObjectInspectionDetails = jsonObjectData.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObjectInspectionDetails.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObjectInspectionDetails.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(jsonObjectInspectionDetails.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObjectInspectionDetails.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObjectInspectionDetails.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObjectInspectionDetails.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(jsonObjectInspectionDetails.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObjectInspectionDetails.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObjectInspectionDetails.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObjectInspectionDetails.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObjectInspectionDetails.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObjectInspectionDetails.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = jsonObjectInspectionDetails.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(jsonObjectInspectionDetails.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObjectInspectionDetails.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObjectInspectionDetails.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObjectInspectionDetails.getString("RegionName"));
            updateQualityHSEModel.setProjectID(jsonObjectInspectionDetails.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObjectInspectionDetails.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObjectInspectionDetails.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObjectInspectionDetails.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObjectInspectionDetails.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObjectInspectionDetails.getString("CapturedByName");


            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObjectInspectionDetails.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObjectInspectionDetails.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObjectInspectionDetails.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObjectInspectionDetails.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObjectInspectionDetails.getString("Comments"));
            member_comments = jsonObjectInspectionDetails.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObjectInspectionDetails.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObjectInspectionDetails.getString("CurrentInspectionDocCount"));


            if (!jsonObjectInspectionDetails.isNull("InspectionMembers")) {

                JSONArray jsonArrayMembers = jsonObjectInspectionDetails.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < jsonArrayMembers.length(); i++) {

                    ActionByDetail mObservationByDetail = new ActionByDetail();
                    mObservationByDetail.setActionByID(jsonArrayMembers.getJSONObject(i).getString("UserId"));
                    mObservationByDetail.setActionByName(jsonArrayMembers.getJSONObject(i).getString("UserName"));
                    mObservationByDetail.setActionByRole(jsonArrayMembers.getJSONObject(i).getString("Designation"));

                    // As in parseData, members of a closed inspection get no cancel option.
                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {

                        mObservationByDetail.setShowCancel(false);

                    }else {

                        mObservationByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(mObservationByDetail);
                    PassinspectionMembersArrayList.add(mObservationByDetail);
                }

            }

            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            // Cleared first, so a null ObservationIdList leaves the HSE list empty.
            inspectionObservationsArrayListHSE.clear();
            if (!jsonObjectInspectionDetails.isNull("ObservationIdList")) {

                JSONArray jsonArrayObservations = jsonObjectInspectionDetails.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- " + jsonArrayObservations.length());

                for (int i = 0; i < jsonArrayObservations.length(); i++) {

                    Quality_Inspection_Observation_Model mQualityInspectionObservationModel = new Quality_Inspection_Observation_Model();

                    mQualityInspectionObservationModel.setObservationID(jsonArrayObservations.getJSONObject(i).getString("ObservationId"));
                    mQualityInspectionObservationModel.setObservationTypeName(jsonArrayObservations.getJSONObject(i).getString("ObservationTypeName"));
                    mQualityInspectionObservationModel.setObservationNumber(jsonArrayObservations.getJSONObject(i).getString("ObservationNumber"));
                    mQualityInspectionObservationModel.setIsObservationLogAvailable(jsonArrayObservations.getJSONObject(i).getString("isObservationLogAvailable"));

                    if (jsonArrayObservations.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                        mQualityInspectionObservationModel.setBestPracticeDescription(jsonArrayObservations.getJSONObject(i).getString("ObservationDescription"));

                    } else {

                        mQualityInspectionObservationModel.setDescription(jsonArrayObservations.getJSONObject(i).getString("ObservationDescription"));
                    }


                    inspectionObservationsArrayListHSE.add(mQualityInspectionObservationModel);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());

            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);


            if (!jsonObjectData.isNull("PreviousInspectionDetail")) {


                JSONObject jsonObjectPreviousInspectionDetails = jsonObjectData.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(jsonObjectPreviousInspectionDetails.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObjectPreviousInspectionDetails.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObjectPreviousInspectionDetails.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObjectPreviousInspectionDetails.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObjectPreviousInspectionDetails.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspectionDetails.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspectionDetails.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspectionDetails.getString("CapturedByName"));

                if (!jsonObjectPreviousInspectionDetails.isNull("ObservationIdList")) {

                    JSONArray jsonArrayObservations = jsonObjectPreviousInspectionDetails.getJSONArray("ObservationIdList");
                    // The count of previous observation ids, as text.
                    String prevOpenIssues = jsonArrayObservations.length() + "";
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(prevOpenIssues);

                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {

                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Take the log flag from the observation that matches the current observation id
            globalposition = inspectionObservationsArrayListHSE.size();
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {

                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    globalposition = i;

                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;

                }
            }


        } catch (JSONException e) {

            e.printStackTrace();
        }

    }








    /**
     * Handles the observation response. After the loader is hidden and the message shown, a failed
     * response can log the user out. A successful one builds a
     * Quality_Inspection_Observation_Model from Data, puts it into the inspection's observation
     * list at globalposition, sets the role flags and opens the editor dialog. DPName chooses
     * between the quality and HSE model and list; an empty body or the text "null" is ignored.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getActivity());
        if(response != null && !response.isEmpty() && !response.equals("null")){
            try{
                JSONObject jsonObject = new JSONObject(response);
                toastMsg(jsonObject.getString("Message"));

                if(!isSuccess){
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
                else{
                    if(DPName.equalsIgnoreCase("Quality")){
                        // Data is required on success; each of its sections is optional and
                        // checked with isNull.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                        // The status id is filled from InsId, and the status name comes from the
                        // inspection parsed earlier, so parseData must have run first.
                        observationModel.setInspectionStatusId(InsId);
                        observationModel.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                        if(!jsonObject1.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");

                            // Fails the parse when the closure commitment is missing
                            jsonObject1.getJSONObject("ClosureCommitment");
                            observationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            observationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            observationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            observationModel.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            observationModel.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            observationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // The observation type name is also published as a shared header
                            // value.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            observationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            observationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            observationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            observationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            observationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            observationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            observationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            observationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            observationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            observationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            observationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            observationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            observationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            observationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            observationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            // IsElevated is kept as text.
                            observationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));

                        }

                        if(!jsonObject1.isNull("ObservationType")){
                            JSONObject jsonObjectObservationType = new JSONObject();
                            jsonObjectObservationType = jsonObject1.getJSONObject("ObservationType");

                            // The customer name applies only to customer-complaint inspections;
                            // others get an empty string.
                            if(updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                                System.out.println("Set Customer Name :- " +jsonObjectObservationType.getString("CustomerName"));

                                observationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));
                            }
                            else{
                                observationModel.setCustomerName("");
                            }

                            observationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                            observationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));
                            observationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                            observationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));
                            observationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));
                            observationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                            observationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));
                            observationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                            observationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));
                            observationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));
                            observationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));
                            observationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                            observationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));
                            observationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                            observationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                            observationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));
                            observationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                            observationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                            observationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));

                            observationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));
                            observationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));
                            observationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                            // Attachments are split as in getDeatils: .png, .jpeg and .jpg in any
                            // case become images, and everything else becomes a document.
                            if(!jsonObjectObservationType.isNull("ObservationAttachments") && jsonObjectObservationType.has("ObservationAttachments")
                                    && jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0; j< jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); j++){
                                    JSONObject item = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                    if(item.getString("FileExtension").equalsIgnoreCase(".png") || item.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || item.getString("FileExtension").equalsIgnoreCase(".JPG")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(item.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(item.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }
                                System.out.println("Set Image Array List Size :- "+ arrayList1.size());
                                System.out.println("Set Document Array List Size :- "+ arrayList.size());

                                observationModel.setObservationDocumentAttachmentsArrayList(arrayList);
                                observationModel.setObservationImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("BestPractice")){
                            JSONObject jsonObjectBestPractice = new JSONObject();
                            jsonObjectBestPractice = jsonObject1.getJSONObject("BestPractice");

                            observationModel.setBestPracticeLevelName(jsonObjectBestPractice.getString("BestPracticeLevel"));

                            observationModel.setBestPracticeStatusId(jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            observationModel.setBestPracticeStatusName(jsonObjectBestPractice.getString("BestPractiseStatusName"));

                            observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractice.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));
                            observationModel.setBestPracticeApprover(jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));

                            observationModel.setBestPracticeDescription(jsonObjectBestPractice.getString("BestPracticeDescription"));

                            // While approval is pending, the approver fields and the closure
                            // remark are blanked. Otherwise they come from the response: a real
                            // approval date is converted to the standard format, and an empty or
                            // "null" date is stored as received.
                            if(jsonObjectBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){
                                observationModel.setBestPracticeApprovedById("");
                                observationModel.setBestPracticeApprovedByName("");
                                observationModel.setBestPracticeApprovedByRole("");
                                observationModel.setBestPracticeApprovedOn("");
                                observationModel.setBestPracticeClosureRemark("");
                            }
                            else{
                                observationModel.setBestPracticeApprovedById(jsonObjectBestPractice.getString("BestPracticeApprovedBy"));
                                observationModel.setBestPracticeApprovedByName(jsonObjectBestPractice.getString("BestPracticeApprovedByName"));
                                observationModel.setBestPracticeApprovedByRole(jsonObjectBestPractice.getString("BestPracticeApprovedByDesignation"));
                                observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                                if(jsonObjectBestPractice.getString("BestPracticeApprovedDate") != null
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").isEmpty()
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").equals("null")){

                                    String sBestPracticeApprovedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));

                                    observationModel.setBestPracticeApprovedOn(sBestPracticeApprovedDate);
                                }
                                else{
                                    observationModel.setBestPracticeApprovedOn(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                }

                            }

                            if(!jsonObjectBestPractice.isNull("BestPracticeAttachments") && jsonObjectBestPractice.has("BestPracticeAttachments")
                                    && jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0;j<jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length(); j++){
                                    JSONObject jsonObjectBestPracticeAttachments = jsonObjectBestPractice.getJSONArray("BestPracticeAttachments"). getJSONObject(j);

                                    // Best-practice attachments use the same three image
                                    // extensions, compared ignoring case.
                                    if(jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                            || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }

                                observationModel.setBestPracticeDocumentAttachmentsArrayList(arrayList);
                                observationModel.setBestPracticeImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        // The SWN supervisor and project manager fields are copied as given.
                        if(!jsonObject1.isNull("SWN")){
                            JSONObject jsonObjectSWN = new JSONObject();
                            jsonObjectSWN = jsonObject1.getJSONObject("SWN");

                            observationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                            observationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                            observationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));
                            observationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                            observationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                        }

                        // Closure attachments are split the same way. The closure remark is then
                        // stored whether or not there were any attachments.
                        if(!jsonObject1.isNull("ClosureCommitment")){
                            JSONObject closureCommitmentJsonObject = new JSONObject();
                            closureCommitmentJsonObject = jsonObject1.getJSONObject("ClosureCommitment");

                            if(!closureCommitmentJsonObject.isNull("ClosureAttachments")){
                                if(closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length() > 0){

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                    for(int j=0; j<closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length(); j++){
                                        JSONObject jsonObjectClosureAttachments = closureCommitmentJsonObject.getJSONArray("ClosureAttachments").getJSONObject(j);

                                        if(jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                                || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList1.add(imageAttachmentsModel);
                                        }
                                        else{
                                            // Add Document Model
                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    observationModel.setClosureDocumentAttachmentsArrayList(arrayList);
                                    observationModel.setClosureImageAttachmentsArrayList(arrayList1);

                                }
                            }

                            observationModel.setClosureRemarks(closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + observationModel.getClosureRemarks());

                        }

                        // Elevation fields are copied; the elevated date follows the same
                        // conversion rule as the approval date.
                        if(!jsonObject1.isNull("Elevate")){
                            JSONObject jsonObjectElevateItem = new JSONObject();
                            jsonObjectElevateItem = jsonObject1.getJSONObject("Elevate");

                            observationModel.setElevatedToObservationTypeID(jsonObjectElevateItem.getString("ElevatedToObservationTypeId"));
                            observationModel.setElevatedToObservationTypeName(jsonObjectElevateItem.getString("ElevateToObservationTypeName"));
                            observationModel.setElevatedToObservationID(jsonObjectElevateItem.getString("ElevatedToObservationId"));
                            observationModel.setElevatedToObservationNumber(jsonObjectElevateItem.getString("ElevatedToObservationNumber"));
                            observationModel.setElevatedFromObservationID(jsonObjectElevateItem.getString("ElevatedFromObservationId"));
                            observationModel.setElevatedObConstant(jsonObjectElevateItem.getString("ElevateToObservationTypeNameConstant"));

                            if(jsonObjectElevateItem.getString("ElevatedDate") != null && !jsonObjectElevateItem.getString("ElevatedDate").isEmpty()
                                    && !jsonObjectElevateItem.getString("ElevatedDate").equals("null")){
                                String sElevatedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevateItem.getString("ElevatedDate"));

                                observationModel.setElevatedDate(sElevatedDate);
                            }
                            else{
                                observationModel.setElevatedDate(jsonObjectElevateItem.getString("ElevatedDate"));
                            }

                            observationModel.setElevatedBy(jsonObjectElevateItem.getString("ElevatedBy"));

                        }

                        // The opened observation never shows a cancel option.
                        observationModel.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // globalposition is the index of ObsId found while parsing the
                        // inspection. An existing entry is replaced in place; when the observation
                        // is not in the list it is appended and globalposition points at it.
                        if (globalposition < inspectionObservationsArrayList.size()) {
                            inspectionObservationsArrayList.set(globalposition, observationModel);
                        } else {
                            globalposition = inspectionObservationsArrayList.size();
                            inspectionObservationsArrayList.add(observationModel);
                        }

                        System.out.println( "Added Observation List Size :- "+ inspectionObservationsArrayList.size());
                        // The model receives the same list object, so the editor sees the replaced
                        // or appended entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                        if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayList.get(globalposition).
                                    getObservationImageAttachmentsArrayList().size());
                        }
                        if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayList.get(globalposition)
                                    .getObservationDocumentAttachmentsArrayList().size());
                        }


                        // Role flags come from the inspection creator. When the creator id equals
                        // the user id, ignoring case, the user is the raiser; otherwise the user
                        // is treated as the action owner.
                        if(!(updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID))){
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        }
                        else{
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Opens the quality editor through redirection_interface, which points
                        // back at this fragment.
                        callTo_NextScreen();
                    }
                    else{
                        // HSE path: the same steps, using updateQualityHSEModel and
                        // inspectionObservationsArrayListHSE.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                        Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                        observationModel.setInspectionStatusId(InsId);
                        observationModel.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                        if(!jsonObject1.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");

                            // Fails the parse when the closure commitment is missing
                            jsonObject1.getJSONObject("ClosureCommitment");
                            observationModel.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            observationModel.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            observationModel.setObservationID(observationDetailObject.getString("ObservationId"));
                            observationModel.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            observationModel.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            observationModel.setObservationName(observationDetailObject.getString("ObservationTypeName"));

                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");

                            observationModel.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            observationModel.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            observationModel.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            observationModel.setRegionID(observationDetailObject.getString("RegionId"));
                            observationModel.setRegionName(observationDetailObject.getString("RegionName"));
                            observationModel.setProjectID(observationDetailObject.getString("ProjectId"));
                            observationModel.setProjectName(observationDetailObject.getString("ProjectName"));
                            observationModel.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            observationModel.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            observationModel.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            observationModel.setSourceType(observationDetailObject.getString("SourceType"));
                            observationModel.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            observationModel.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            observationModel.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            observationModel.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            observationModel.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- "+observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- "+observationDetailObject.getString("ObservationTypeName"));

                        }

                        if(!jsonObject1.isNull("ObservationType")){
                            JSONObject jsonObjectObservationType = new JSONObject();
                            jsonObjectObservationType = jsonObject1.getJSONObject("ObservationType");

                            if(updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                                System.out.println("Set Customer Name :- " +jsonObjectObservationType.getString("CustomerName"));

                                observationModel.setCustomerName(jsonObjectObservationType.getString("CustomerName"));
                            }
                            else{
                                observationModel.setCustomerName("");
                            }

                            observationModel.setConstructionActivityID(jsonObjectObservationType.getString("ConstructionActivityId"));
                            observationModel.setConstructionActivityName(jsonObjectObservationType.getString("ConstructiveActivityName"));
                            observationModel.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                            observationModel.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));

                            // The HSE path also copies OtherCategoryActivityDescription, which the
                            // quality path does not read.
                            observationModel.setOtherCategoryActivityDescription(jsonObjectObservationType.getString("OtherCategoryActivityDescription"));

                            observationModel.setDescription(jsonObjectObservationType.getString("ObservationDescription"));
                            observationModel.setQualityDefectName(jsonObjectObservationType.getString("DefectName"));
                            observationModel.setQualityDefectID(jsonObjectObservationType.getString("DefectId"));
                            observationModel.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                            observationModel.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));
                            observationModel.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));
                            observationModel.setRootCauseDescription(jsonObjectObservationType.getString("Comment"));
                            observationModel.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                            observationModel.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));
                            observationModel.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                            observationModel.setCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                            observationModel.setSubActivity(jsonObjectObservationType.getString("SubActivity"));
                            observationModel.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                            observationModel.setActionByName(jsonObjectObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- "+jsonObjectObservationType.getString("OtherActionBy"));
                            observationModel.setOtherActionBy(jsonObjectObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- "+jsonObjectObservationType.getString("ActionByName"));

                            observationModel.setTargetDate(jsonObjectObservationType.getString("TargetDate"));
                            observationModel.setImpactID(jsonObjectObservationType.getString("ImpactId"));
                            observationModel.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));

                            if(!jsonObjectObservationType.isNull("ObservationAttachments") && jsonObjectObservationType.has("ObservationAttachments")
                                    && jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0; j< jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); j++){
                                    JSONObject item = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(j);

                                    if(item.getString("FileExtension").equalsIgnoreCase(".png") || item.getString("FileExtension").equalsIgnoreCase(".JPEG")
                                            || item.getString("FileExtension").equalsIgnoreCase(".JPG")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(item.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(item.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(item.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(item.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(item.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- "+ item.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }
                                System.out.println("Set Image Array List Size :- "+ arrayList1.size());
                                System.out.println("Set Document Array List Size :- "+ arrayList.size());

                                observationModel.setObservationDocumentAttachmentsArrayList(arrayList);
                                observationModel.setObservationImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("BestPractice")){
                            JSONObject jsonObjectBestPractice = new JSONObject();
                            jsonObjectBestPractice = jsonObject1.getJSONObject("BestPractice");

                            observationModel.setBestPracticeLevelName(jsonObjectBestPractice.getString("BestPracticeLevel"));

                            observationModel.setBestPracticeStatusId(jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            observationModel.setBestPracticeStatusName(jsonObjectBestPractice.getString("BestPractiseStatusName"));

                            observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));


                            System.out.println("Set Best Practice Status Id :- "+jsonObjectBestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+jsonObjectBestPractice.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));
                            observationModel.setBestPracticeApprover(jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));

                            observationModel.setBestPracticeDescription(jsonObjectBestPractice.getString("BestPracticeDescription"));

                            // In this path a pending approval keeps the closure remark read above,
                            // whereas the quality path blanks it.
                            if(jsonObjectBestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")){
                                observationModel.setBestPracticeApprovedById("");
                                observationModel.setBestPracticeApprovedByName("");
                                observationModel.setBestPracticeApprovedByRole("");
                                observationModel.setBestPracticeApprovedOn("");

                            }
                            else{
                                observationModel.setBestPracticeApprovedById(jsonObjectBestPractice.getString("BestPracticeApprovedBy"));
                                observationModel.setBestPracticeApprovedByName(jsonObjectBestPractice.getString("BestPracticeApprovedByName"));
                                observationModel.setBestPracticeApprovedByRole(jsonObjectBestPractice.getString("BestPracticeApprovedByDesignation"));
                                observationModel.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));

                                if(jsonObjectBestPractice.getString("BestPracticeApprovedDate") != null
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").isEmpty()
                                        && !jsonObjectBestPractice.getString("BestPracticeApprovedDate").equals("null")){

                                    String sBestPracticeApprovedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                    observationModel.setBestPracticeApprovedOn(sBestPracticeApprovedDate);
                                }
                                else{
                                    observationModel.setBestPracticeApprovedOn(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                                }

                            }

                            if(!jsonObjectBestPractice.isNull("BestPracticeAttachments") && jsonObjectBestPractice.has("BestPracticeAttachments")
                                    && jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length() > 0){

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                for(int j=0;j<jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length(); j++){
                                    JSONObject jsonObjectBestPracticeAttachments = jsonObjectBestPractice.getJSONArray("BestPracticeAttachments"). getJSONObject(j);

                                    if(jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                            || jsonObjectBestPracticeAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                        SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imageAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        imageAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        imageAttachmentsModel.setImageDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        imageAttachmentsModel.setImageBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList1.add(imageAttachmentsModel);
                                    }
                                    else{
                                        // Add Document Model
                                        SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        documentAttachmentsModel.setFileName(jsonObjectBestPracticeAttachments.getString("AttachmentFileName"));
                                        documentAttachmentsModel.setFileUrl(jsonObjectBestPracticeAttachments.getString("FilePath"));
                                        documentAttachmentsModel.setDescription(jsonObjectBestPracticeAttachments.getString("AttachmentDescription"));
                                        documentAttachmentsModel.setFileBase64(jsonObjectBestPracticeAttachments.getString("MobilAttachmentString"));

                                        arrayList.add(documentAttachmentsModel);
                                    }

                                }

                                observationModel.setBestPracticeDocumentAttachmentsArrayList(arrayList);
                                observationModel.setBestPracticeImageAttachmentsArrayList(arrayList1);
                            }

                        }

                        if(!jsonObject1.isNull("SWN")){
                            JSONObject jsonObjectSWN = new JSONObject();
                            jsonObjectSWN = jsonObject1.getJSONObject("SWN");

                            observationModel.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                            observationModel.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));
                            observationModel.setSwnEnggSupervisorRole(jsonObjectSWN.getString("SWNToDesignation"));
                            observationModel.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                            observationModel.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                        }

                        if(!jsonObject1.isNull("ClosureCommitment")){
                            JSONObject closureCommitmentJsonObject = new JSONObject();
                            closureCommitmentJsonObject = jsonObject1.getJSONObject("ClosureCommitment");

                            if(!closureCommitmentJsonObject.isNull("ClosureAttachments")){
                                if(closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length() > 0){

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList1 = new ArrayList<>();

                                    for(int j=0; j<closureCommitmentJsonObject.getJSONArray("ClosureAttachments").length(); j++){
                                        JSONObject jsonObjectClosureAttachments = closureCommitmentJsonObject.getJSONArray("ClosureAttachments").getJSONObject(j);

                                        if(jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpg")
                                                || jsonObjectClosureAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                                            SD_Best_Practices_Image_Attachments_Model imageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imageAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            imageAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            imageAttachmentsModel.setImageDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            imageAttachmentsModel.setImageBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList1.add(imageAttachmentsModel);
                                        }
                                        else{
                                            // Add Document Model
                                            SD_Best_Practices_Document_Attachments_Model documentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            documentAttachmentsModel.setFileName(jsonObjectClosureAttachments.getString("AttachmentFileName"));
                                            documentAttachmentsModel.setFileUrl(jsonObjectClosureAttachments.getString("FilePath"));
                                            documentAttachmentsModel.setDescription(jsonObjectClosureAttachments.getString("AttachmentDescription"));
                                            documentAttachmentsModel.setFileBase64(jsonObjectClosureAttachments.getString("MobilAttachmentString"));

                                            arrayList.add(documentAttachmentsModel);
                                        }

                                    }

                                    observationModel.setClosureDocumentAttachmentsArrayList(arrayList);
                                    observationModel.setClosureImageAttachmentsArrayList(arrayList1);

                                }
                            }

                            observationModel.setClosureRemarks(closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + closureCommitmentJsonObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + observationModel.getClosureRemarks());

                        }

                        if(!jsonObject1.isNull("Elevate")){
                            JSONObject jsonObjectElevateItem = new JSONObject();
                            jsonObjectElevateItem = jsonObject1.getJSONObject("Elevate");

                            observationModel.setElevatedToObservationTypeID(jsonObjectElevateItem.getString("ElevatedToObservationTypeId"));
                            observationModel.setElevatedToObservationTypeName(jsonObjectElevateItem.getString("ElevateToObservationTypeName"));
                            observationModel.setElevatedToObservationID(jsonObjectElevateItem.getString("ElevatedToObservationId"));
                            observationModel.setElevatedToObservationNumber(jsonObjectElevateItem.getString("ElevatedToObservationNumber"));
                            observationModel.setElevatedFromObservationID(jsonObjectElevateItem.getString("ElevatedFromObservationId"));
                            observationModel.setElevatedObConstant(jsonObjectElevateItem.getString("ElevateToObservationTypeNameConstant"));

                            if(jsonObjectElevateItem.getString("ElevatedDate") != null && !jsonObjectElevateItem.getString("ElevatedDate").isEmpty()
                                    && !jsonObjectElevateItem.getString("ElevatedDate").equals("null")){
                                String sElevatedDate = spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevateItem.getString("ElevatedDate"));

                                observationModel.setElevatedDate(sElevatedDate);
                            }
                            else{
                                observationModel.setElevatedDate(jsonObjectElevateItem.getString("ElevatedDate"));
                            }

                            observationModel.setElevatedBy(jsonObjectElevateItem.getString("ElevatedBy"));

                        }

                        observationModel.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // Same rule for the HSE list: replaced in place, or appended when absent.
                        if (globalposition < inspectionObservationsArrayListHSE.size()) {
                            inspectionObservationsArrayListHSE.set(globalposition, observationModel);
                        } else {
                            globalposition = inspectionObservationsArrayListHSE.size();
                            inspectionObservationsArrayListHSE.add(observationModel);
                        }

                        System.out.println( "Added Observation List Size :- "+ inspectionObservationsArrayListHSE.size());
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Images :- "+inspectionObservationsArrayListHSE.get(globalposition).
                                    getObservationImageAttachmentsArrayList().size());
                        }
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null){
                            System.out.println("Observation Number of Documents :- "+inspectionObservationsArrayListHSE.get(globalposition)
                                    .getObservationDocumentAttachmentsArrayList().size());
                        }


                        // Same creator rule for HSE inspections.
                        if(!(updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID))){
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        }
                        else{
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Opens the HSE editor through redirection_interface.
                        callTo_HSENextScreen();

                    }
                }
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Passes these values to call_hseObservation: the HSE model's region, project and location,
     * InsId, the inspection type name, the observation type from observationDetailObject,
     * globalposition and the HSE list. Both boolean flags are false. A JSONException while reading
     * the type is printed, and no dialog opens.
     */
    private void callTo_HSENextScreen(){
        try{
            redirection_interface.call_hseObservation(getActivity().getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityHSEModel.getRegionID(), false, false, updateQualityHSEModel.getProjectID(),
                    updateQualityHSEModel.getLocationID(), InsId, updateQualityHSEModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition, inspectionObservationsArrayListHSE);

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Quality counterpart of callTo_HSENextScreen, passing the quality model and list to
     * call_QualityObservation. Both paths pass the same screen-name string resource.
     */
    private void callTo_NextScreen(){
        try{
            redirection_interface.call_QualityObservation(getActivity().getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityInspectionModel.getRegionID(), false, false, updateQualityInspectionModel.getProjectID(),
                    updateQualityInspectionModel.getLocationID(), InsId, updateQualityInspectionModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition, inspectionObservationsArrayList);

        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the quality observation editor as a full-screen dialog for the selected entry, as the
     * grouped view does.
     */
    @Override
    public void call_QualityObservation(String screenName, String regionId, boolean NCFrom, boolean SWN_FORM, String projectId, String locationId, String inspectionTypeID, String inspectionTypeName, String typeID, String typeName, int position, ArrayList<Quality_Inspection_Observation_Model> inspectionObservationModelArrayList) {
        showObservationEditor(new Update_Quality_Internal_Observation_MainFragment(), screenName, regionId, NCFrom, SWN_FORM, projectId, locationId, inspectionTypeID, inspectionTypeName, typeID, typeName, position, inspectionObservationModelArrayList);
    }

    /**
     * Opens the HSE observation editor the same way.
     */
    @Override
    public void call_hseObservation(String screenName, String regionId, boolean NCFrom, boolean SWN_FORM, String projectId, String locationId, String inspectionTypeID, String inspectionTypeName, String typeID, String typeName, int position, ArrayList<Quality_Inspection_Observation_Model> inspectionObservationModelArrayList) {
        // Set only on the HSE path; the quality path leaves it as it was.
        Constants.fromHSE = "YES";
        showObservationEditor(new Update_HSE_Internal_Observation_MainFragment(), screenName, regionId, NCFrom, SWN_FORM, projectId, locationId, inspectionTypeID, inspectionTypeName, typeID, typeName, position, inspectionObservationModelArrayList);
    }

    /**
     * Packs the arguments into a bundle, including the selected observation from the list at
     * position as a Serializable, then shows the dialog with this fragment as target. position
     * must be a valid index; globalposition always is, since it points at the entry just replaced
     * or appended. The loader is hidden just before the dialog appears.
     */
    private void showObservationEditor(DialogFragment offlineAddObservationFragment, String screenName, String regionId, boolean NCFrom, boolean SWN_FORM, String projectId, String locationId, String inspectionTypeID, String inspectionTypeName, String typeID, String typeName, int position, ArrayList<Quality_Inspection_Observation_Model> inspectionObservationModelArrayList) {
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
        offlineAddObservationFragment.setArguments(args);
        // Request code 102 marks results that the dialog sends back to this fragment.
        offlineAddObservationFragment.setTargetFragment(this, 102);
        offlineAddObservationFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Shown through the activity's fragment manager, tagged with the dialog title string
        // resource.
        offlineAddObservationFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }


    /**
     * Forwards the adapter's values by position, not by name. InspectionId arrives as action,
     * meetingDate as cmsObId, DP_NAme as dPId, ProjectLocationId as DPName, masterId as moduleID
     * and masterName as contentTypeId.
     */
    @Override
    public void onItemClick(int position, String InspectionId, String meetingDate, String DP_NAme, String ProjectLocationId, String masterId, String masterName) {
        getNotiClickData(position, InspectionId, meetingDate, DP_NAme, ProjectLocationId, masterId, masterName);
    }

    /**
     * The success flag doubles as isData: a successful response is read under Data, a failed one
     * at the top level.
     */
    @Override
    public void getMeeting(boolean isSuccess , String response) {
        parser(response ,isSuccess);
    }



    /*
     * Reads a meeting request response into the shared request model, fills its
     * lists, and then opens the inspection screen. When isData is set, the
     * details sit under the "Data" object.
     */
    private void parser(String json, boolean isData) {
        try {
            JSONObject jObj = new JSONObject(json);
            JSONObject jObjData = null;
            JSONObject mainObject;
            if (isData) {
                jObjData = jObj.getJSONObject("Data");
                mainObject = jObjData.getJSONObject("ActionRequestDetails");
            } else {
                jObj = new JSONObject(json);
                mainObject = jObj.getJSONObject("ActionRequestDetails");
            }

            System.out.println("Meeting JSON RESPONSE: " + mainObject.toString());
            // Both access flags start false. A stakeholder who is both the creator and the
            // logged-in user turns them on further down.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            actionRequestDetails_model.setActionRequestId(mainObject.getString("ActionRequestId"));
            // The meeting id is also published as a shared static.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();

            JSONArray RegionIdJsonArray = mainObject.getJSONArray("RegionId");
            // Id arrays are stored as their JSON text, so ids 3 and 7 are kept as "[3,7]".
            actionRequestDetails_model.setRegionId(RegionIdJsonArray.toString());

            actionRequestDetails_model.setRegionName(mainObject.getString("RegionName"));

            JSONArray VerticalIdJsonArray = mainObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(VerticalIdJsonArray.toString());

            actionRequestDetails_model.setVerticalName(mainObject.getString("VerticalName"));

            JSONArray ProjectIdJsonArray = mainObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(ProjectIdJsonArray.toString());

            actionRequestDetails_model.setProjectName(mainObject.getString("ProjectName"));

            JSONArray FunctionIdJsonArray = mainObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(FunctionIdJsonArray.toString());

            actionRequestDetails_model.setFunctionName(mainObject.getString("FunctionName"));

            actionRequestDetails_model.setFunctionNames(mainObject.getString("FunctionNames"));

            actionRequestDetails_model.setSelectedRequestTypeId(mainObject.getString("SelectedRequestTypeId"));

            actionRequestDetails_model.setSelectedRequestTypeRole(mainObject.getString("SelectedRequestTypeRole"));

            actionRequestDetails_model.setSelectedRequestSubTypeId(mainObject.getString("SelectedRequestSubTypeId"));

            actionRequestDetails_model.setSelectedRequestCategoryId(mainObject.getString("SelectedRequestCategoryId"));

            // presidedBy is replaced later by the presiding stakeholder's name when one is
            // flagged.
            actionRequestDetails_model.setPresidedBy(mainObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(mainObject.getString("presidedBy"));


            // Vertical, Regions, Projects and Functions are Key/Value arrays, each turned into its
            // own model list in server order.
            JSONArray VerticalArrayArray = mainObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < VerticalArrayArray.length(); i++) {
                JSONObject verticalDetailObject = (JSONObject) VerticalArrayArray.getJSONObject(i);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(verticalDetailObject.getString("Key"));
                verticalDetails.setVerticalName(verticalDetailObject.getString("Value"));
                verticalDetailsArrayList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);


            JSONArray RegionsArrayArray = mainObject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int i = 0; i < RegionsArrayArray.length(); i++) {
                JSONObject verticalDetailObject = (JSONObject) RegionsArrayArray.getJSONObject(i);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(verticalDetailObject.getString("Key"));
                regionDetail.setRegionName(verticalDetailObject.getString("Value"));
                regionDetailArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);


            JSONArray ProjectsArrayArray = mainObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
            for (int i = 0; i < ProjectsArrayArray.length(); i++) {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject verticalDetailObject = (JSONObject) ProjectsArrayArray.getJSONObject(i);
                projectDetail.setProjectID(verticalDetailObject.getString("Key"));
                projectDetail.setProjectName(verticalDetailObject.getString("Value"));
                projectDetailArrayList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);


            JSONArray DepartmentArrayArray = mainObject.getJSONArray("Functions");
            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
            for (int i = 0; i < DepartmentArrayArray.length(); i++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject verticalDetailObject = (JSONObject) DepartmentArrayArray.getJSONObject(i);
                departmentModel.setDepartmentID(verticalDetailObject.getString("Key"));
                departmentModel.setDepartmentName(verticalDetailObject.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);


            actionRequestDetails_model.setSelectRegions(mainObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(mainObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(mainObject.getString("SelectFunctions"));

            actionRequestDetails_model.setStartDate(mainObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(mainObject.getString("StartTime"));

            actionRequestDetails_model.setEndDate(mainObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(mainObject.getString("EndTime"));

            actionRequestDetails_model.setTopic(mainObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(mainObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(mainObject.getString("RequestDescription"));

            // Request type keys are numeric strings parsed with Integer.parseInt. A non-numeric
            // key throws NumberFormatException, which is not a JSONException and so is not caught
            // at the end.
            JSONArray RequestTypeArray = mainObject.getJSONArray("RequestType");
            ArrayList<UserGroups> UserGroups = new ArrayList<>();
            for (int i = 0; i < RequestTypeArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestTypeArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                UserGroups.add(user);
            }
            actionRequestDetails_model.setRequestType_UserGroups(UserGroups);

            JSONArray RequestTypeRoleArray = mainObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> RequestTypeRole = new ArrayList<>();
            for (int i = 0; i < RequestTypeRoleArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestTypeRoleArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestTypeRole.add(user);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(RequestTypeRole);

            JSONArray RequestSubTypeArray = mainObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> RequestSubType = new ArrayList<>();
            for (int i = 0; i < RequestSubTypeArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestSubTypeArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestSubType.add(user);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(RequestSubType);

            JSONArray RequestCategoryArray = mainObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> RequestCategory = new ArrayList<>();
            for (int i = 0; i < RequestCategoryArray.length(); i++) {
                UserGroups user = new UserGroups();
                JSONObject object = (JSONObject) RequestCategoryArray.getJSONObject(i);
                user.setKey(Integer.parseInt(object.getString("Key")));
                user.setValue(object.getString("Value"));
                user.setFilterId(object.getString("FilterId"));
                user.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                user.setValueConstant(object.getString("ValueConstant"));
                RequestCategory.add(user);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(RequestCategory);

            actionRequestDetails_model.setCategoryName(mainObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(mainObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(mainObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(mainObject.getString("SubTypeName"));

            actionRequestDetails_model.setPresidedByName(mainObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(mainObject.getString("PresidedByEmpId"));

            actionRequestDetails_model.setRequestLocation(mainObject.getString("RequestLocation"));

            JSONArray PresidedArray = mainObject.getJSONArray("Presided");
            ArrayList<UserGroups> Presided = new ArrayList<>();
            for (int i = 0; i < PresidedArray.length(); i++) {
                UserGroups Presided_obje = new UserGroups();
                JSONObject object = (JSONObject) PresidedArray.getJSONObject(i);
                Presided_obje.setKey(Integer.parseInt(object.getString("Key")));
                Presided_obje.setValue(object.getString("Value"));
                Presided_obje.setFilterId(object.getString("FilterId"));
                Presided_obje.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                Presided_obje.setValueConstant(object.getString("ValueConstant"));
                Presided.add(Presided_obje);
            }
            actionRequestDetails_model.setPresided_UserGroups(Presided);

            actionRequestDetails_model.setActive(mainObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(mainObject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(mainObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(mainObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(mainObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(mainObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(mainObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(mainObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(mainObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(mainObject.getString("StartedDate"));

            actionRequestDetails_model.setMeetingActualStartDate(mainObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(mainObject.getString("ClosedDate"));

            actionRequestDetails_model.setOpeningNote(mainObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(mainObject.getString("ConcludedNote"));

            actionRequestDetails_model.setMeetingNumber(mainObject.getString("MeetingNumber"));

            // IsEditAccessAvailable is read twice, as text and as a boolean; getBoolean also
            // accepts the text "true" or "false".
            actionRequestDetails_model.setIsEditAccessAvailable(mainObject.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(mainObject.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(mainObject.getString("IsEditAccessAvailableMember"));


            actionRequestDetails_model.setActualStartDateTime(mainObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(mainObject.getString("ActualEndDateTime"));

            actionRequestDetails_model.setRequestDateTime(mainObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(mainObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(mainObject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(mainObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(mainObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(mainObject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(mainObject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(mainObject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(mainObject.getString("CloseDateTime"));
            // RequestedById is the only integer in this block; a non-numeric value throws.
            actionRequestDetails_model.setRequestedById(mainObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(mainObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(mainObject.getString("IsMeetingCreator"));

            actionRequestDetails_model.setActualEndDate(mainObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(mainObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(mainObject.getString("LoggedInUserID"));

            JSONArray StakeholderDetailsArray = new JSONArray();
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();


            // Stakeholders, agenda, attachments and the search model sit beside
            // ActionRequestDetails, under Data or at the top level depending on isData.
            if (isData) {
                StakeholderDetailsArray = jObjData.getJSONArray("StakeholderDetails");
            } else {
                StakeholderDetailsArray = jObj.getJSONArray("StakeholderDetails");
            }

            for (int i = 0; i < StakeholderDetailsArray.length(); i++) {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject object = (JSONObject) StakeholderDetailsArray.getJSONObject(i);
                stakeholderDetails.setStakeholderId(object.getInt("StakeholderId"));
                stakeholderDetails.setSPCPLEmployee(object.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(object.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(object.getString("UserTitle"));
                stakeholderDetails.setUserId(object.getString("UserId"));
                stakeholderDetails.setEmailId(object.getString("EmailId"));
                stakeholderDetails.setPreside(object.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(object.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(object.getString("Title"));
                stakeholderDetails.setRole(object.getInt("Role"));
                stakeholderDetails.setRoleName(object.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(object.getBoolean("IsDefualtcreator"));
                stakeholderDetails.setActionRequestId(object.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(object.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(object.getString("StakeholderList"));


                // A presiding stakeholder overrides presidedBy; if several are flagged, the last
                // one wins.
                if (stakeholderDetails.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }

                // the logged-in user who created the meeting gets edit access
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole)&& stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }
                stakeholderDetailsArrayList.add(stakeholderDetails);
            }

            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);


            JSONArray AgendaArrayArray = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            if (isData) {
                AgendaArrayArray = jObjData.getJSONArray("AgendaDetailsList");
            } else {
                AgendaArrayArray = jObj.getJSONArray("AgendaDetailsList");
            }

            // Each agenda entry keeps its request id, agenda id and the logged-in user id as
            // integers, plus its text.
            for (int i = 0; i < AgendaArrayArray.length(); i++) {
                Agenda Agenda_Obje = new Agenda();
                JSONObject object = (JSONObject) AgendaArrayArray.getJSONObject(i);

                Agenda_Obje.setActionRequestId(object.getInt("ActionRequestId"));
                Agenda_Obje.setAgendaId(object.getInt("AgendaId"));
                Agenda_Obje.setAgenda(object.getString("Agenda"));
                Agenda_Obje.setUserId(object.getInt("LoggedInUserID"));
                agendaArrayList.add(Agenda_Obje);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);


            // The Presided array is read a second time into Presided models, this time with
            // integer keys and sort order.
            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            JSONArray PresidedArrayJsonArray_WithData = mainObject.getJSONArray("Presided");

            for (int i = 0; i < PresidedArrayJsonArray_WithData.length(); i++) {
                Presided presided = new Presided();
                JSONObject object = (JSONObject) PresidedArrayJsonArray_WithData.getJSONObject(i);
                presided.setKey(object.getInt("Key"));
                presided.setValue(object.getString("Value"));
                presided.setFilterId(object.getString("FilterId"));
                presided.setSortSequence(object.getInt("SortSequence"));
                presidedArrayList.add(presided);
            }

            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            ArrayList<MeetingAttachmentModel> attachmentKeyValueModelsArrayList = new ArrayList<>();
            JSONArray ReferenceAttachmentDetailsJsonArray = new JSONArray();

            // Both branches read the same fields; only the source object differs. Each entry's id
            // comes from the outer object and its file details from AttachmentDto.
            if (isData) {
                ReferenceAttachmentDetailsJsonArray = jObjData.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < ReferenceAttachmentDetailsJsonArray.length(); i++) {

                    JSONObject object = (JSONObject) ReferenceAttachmentDetailsJsonArray.getJSONObject(i);

                    JSONObject object1 = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(object.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(object1.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(object1.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(object1.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(object1.getString("FileExtension"));
                    meetingAttachmentModel.setActive(object1.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(object1.getString("Section"));
                    attachmentKeyValueModelsArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);
            } else {
                ReferenceAttachmentDetailsJsonArray = jObj.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < ReferenceAttachmentDetailsJsonArray.length(); i++) {

                    JSONObject object = (JSONObject) ReferenceAttachmentDetailsJsonArray.getJSONObject(i);

                    JSONObject object1 = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(object.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(object1.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(object1.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(object1.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(object1.getString("FileExtension"));
                    meetingAttachmentModel.setActive(object1.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(object1.getString("Section"));
                    attachmentKeyValueModelsArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);
            }

            actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentKeyValueModelsArrayList);


            JSONObject SearchModel;

            if (isData) {
                SearchModel = jObjData.getJSONObject("SearchMeetingIssueModel");
            }else {
                SearchModel = jObj.getJSONObject("SearchMeetingIssueModel");
            }

            // Whether the user may add inspections, taken from the search model.
            actionRequestDetails_model.setInpectionAddAccess(SearchModel.getBoolean("IsInpectionAddAccess"));

            // The loader is hidden only after the whole response has been parsed, just before the
            // screen opens.
            spcl_universalFunctions.hideSpaceLoader(getContext());

            // IS_BESTPRACTICE was decided in getDeatils. The two launches are identical except for
            // the isBestPractic extra.
            if (IS_BESTPRACTICE) {

                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Constants.LISTPAGE = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("isHSEQualityBPSOSRNC",true);
                bundle.putBoolean("isBestPractic",true);
                intent.putExtra("HSE_Q_Module", bundle);
                startActivity(intent);

            } else {

                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Constants.LISTPAGE = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("isHSEQualityBPSOSRNC",true);
                bundle.putBoolean("isBestPractic",false);
                intent.putExtra("HSE_Q_Module", bundle);
                startActivity(intent);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void Closure_Remark_Interface(boolean isFetched, String Message) {

    }

    @Override
    public void getNotificationCount(JSONObject object) {

    }

    /**
     * Meeting request failure: hides the loader left on by the earlier steps of the chain and
     * shows the message.
     */
    @Override
    public void getMeeting_Error(boolean isError, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    @Override
    public void onClickNotification(int position) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void updatePriority() {

    }

    @Override
    public void getNotiAlllist(boolean isFetched, String strResponse) {

    }

    @Override
    public void getNotiData(JSONObject jsonObject) {

    }
}
