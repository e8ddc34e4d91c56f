/*
 * Shows one row per notification module, expands one row at a time into a nested list of its
 * notifications loaded twenty at a time, and turns a tap on a notification into its detail screen.
 * getNotiClickData routes by notification kind and department: observations pass through
 * inspection, closure and observation fetches to Redirection_Interface; action points pass through
 * an issue fetch, plus a meeting fetch when they carry an observation, to ActionInspection; shared
 * documents pass through a document fetch to DMS_Main_Buttons. Each fetch answers through a
 * callback this adapter implements, so state between steps lives in fields, Constants and
 * application-held models. Unread counts are re-read whenever the inner adapter reports a click.
 */
package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ParentRecyclerview;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.Redirection_Interface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.ScrollingEnabled;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Array;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;
import org.json.JSONObject;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.util.GlobalToast;
import org.json.JSONArray;
import org.json.JSONException;
import android.app.Activity;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import android.util.Log;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import java.util.Observable;

/**
 * The class implements every callback interface its network tasks need, and it also acts as the
 * listener for the inner ModuleNotificationAdapter. Each async call below passes `this`, so the
 * response lands in one of the overrides further down. Those overrides read fields that earlier
 * steps set, such as DPName, InsId, ObsId and globalposition. For that reason one adapter instance
 * carries a single redirection flow at a time. A second tap that starts before the first flow
 * finishes writes over those fields.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    /**
     * Each DataObjectHolder constructor writes itself into this field. It therefore holds
     * whichever holder was created most recently, not the holder of any particular position.
     */
    private DataObjectHolder dataObjectHolder;
    private SharedPreferences sharedPreferences;
    /**
     * Set only by the first constructor. It is used for loaders, toasts and intents. It is also
     * cast to Activity for logout, and that cast is reached only behind an instanceof check or the
     * token-invalid branch.
     */
    private Context mContext = null;
    /**
     * This is the caller's list itself, held by reference. updateList clears and refills this same
     * object, so the caller's reference sees the refreshed rows as well.
     */
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<>();
    /**
     * Holds the notifications of the expanded group. onBindViewHolder hands them to the inner
     * adapter twenty at a time, and getNotiClickData reads an entry from it at the index it
     * receives as moduleId.
     */
    ArrayList<ModuleList_Model> groupArrayList = new ArrayList<>();
    /**
     * Set true only for the duration of loadNextPage. While it is set, the Load more handler
     * refuses to start another page.
     */
    private boolean isLoading;
    /**
     * Reset to false each time the expanded row is bound. loadNextPage sets it to true once the
     * last slice of groupArrayList has been handed over.
     */
    private boolean isLastPage;
    /**
     * Passed on to each ModuleNotificationAdapter created for the expanded row.
     * callNotificationsAPI sends Constants.PrioritySelected instead of this value.
     */
    int PriorityID = 0;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    /**
     * Recreated in the constructor, in onCreateViewHolder and in callNotificationsAPI. Through it
     * the adapter shows and hides the loader, encrypts ids, converts dates and checks for an
     * invalid token.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Read once in the constructor. Each bind passes it through Color.parseColor to tint the
     * module icon.
     */
    private String colorTheme;
    /**
     * Receives the final call that opens a quality or HSE observation screen. It is supplied by
     * the caller of the first constructor.
     */
    private Redirection_Interface redirection_interface;
    private ModuleNotificationAdapter moduleNotificationAdapter;
    /**
     * Holds -1 while no row is expanded; otherwise it holds the adapter position of the single
     * expanded row. The row click handler is the only code that changes it. updateList reads it to
     * find the visible count to refresh.
     */
    private int lastexpandedPosition = -1;
    /**
     * Holds the index of the notified observation (ObsId) in the parsed observation list, or that
     * list's size when the observation is not in the list. parseData or parseHSEData set it.
     * onViewedQualityObservation and the two next-screen calls then use it.
     */
    private int globalposition;
    private SPCL_Application spcl_application;
    /**
     * This must be set through setOnItemClickListener before the first row tap, because the click
     * handler calls it with no null check.
     */
    private OnItemClickListener listener;
    private OnexpandListener listener1;
    private boolean isexpanded;
    private String selectedModuleName = null;
    /**
     * Holds the department name for the running observation flow. getObservation sets it;
     * onViewedInspection, GetCLosureData and onViewedQualityObservation choose their quality or
     * HSE branch from it.
     */
    private String DPName;
    /**
     * Holds the inspection id of the running observation flow. It is sent in the inspection and
     * observation requests and is passed on to the next screen.
     */
    private String InsId;
    /**
     * parseData and parseHSEData clear this list and refill it from InspectionMembers. The same
     * member objects are also added to PassinspectionMembersArrayList.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    /**
     * Holds the quality observations of the current inspection. parseData fills it with summary
     * entries, and onViewedQualityObservation then replaces or appends the fully parsed entry at
     * globalposition.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * The HSE counterpart of the quality observation list. parseHSEData and the HSE branch of
     * onViewedQualityObservation maintain it under the same rules.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    /**
     * Taken from the application object in parseHSEData, so every field written here also changes
     * the model that other screens read from the application.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * Holds the id of the observation the notification points to. parseData and parseHSEData
     * compare it against each ObservationId, ignoring case, to find globalposition.
     */
    private String ObsId;
    /**
     * getListAllIssue writes this from
     * Data.Observation.ClosureCommitment.isClosureCommitmentRequestPresent.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    private String member_comments;
    /**
     * Taken from the application object in parseData. Writes to it are visible to any screen that
     * reads the same application model.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * Each inner RecyclerView built for the expanded row shares this pool. Notification item views
     * recycled by one inner adapter instance can therefore be reused after the row is rebound with
     * a new adapter.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * getDeatils sets this from the observation type's BP constant. parser reads it to choose the
     * isBestPractic flag of the launch bundle.
     */
    private boolean IS_BESTPRACTICE = false;
    /**
     * getDeatils empties this list at its start and refills it from ActionPointReferenceDetails.
     * The model then receives this same list object.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Holds the ObservationDetail object parsed last by onViewedQualityObservation.
     * callTo_NextScreen and callTo_HSENextScreen read the observation type id and name back out of
     * it.
     */
    JSONObject observationDetailObject;
    /**
     * getDeatils resets it to false, then sets it to true when createObservationModel carries an
     * Observation. The value picks between the meeting-fetch path and the direct screen launch.
     */
    private boolean isOnlyObservation=false;
    /**
     * onCreateViewHolder takes this from the application object. getDeatils replaces it with a new
     * instance on its direct-launch path. parser fills whichever instance the field holds when the
     * meeting response arrives.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Written with the same fixed tag before each ActionInspection launch that goes through the
     * observation or issue path. Because it is public and static, any class can read it.
     */
    public static String updateissuemainfragment;



    /**
     * Called with the fixed arguments (0, "1", "2") after the notification summary has been
     * re-read and at the end of each handled notification click.
     */
    private OnRecylerViewClickable onRecylerViewClickable;
    ScrollingEnabled scrollEnabledOrNot;
    /**
     * Used in two ways: to look up the holder of the expanded row in updateList, and to receive
     * the inner list of that row through setChildRecyclerView.
     */
    private ParentRecyclerview outerRecyclerview;


    /**
     * A new handler is created in each onCreateViewHolder call. getDeatils uses it to read the
     * meeting-type inspection observation types.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * onCreateViewHolder overwrites this with the parent's context, cast to AppBaseActivity.
     * Fragment transactions and several startActivity calls go through it.
     */
    private AppBaseActivity mActivity;
    /**
     * Stores the callers' lists and listeners by reference. The theme colour is read once here,
     * and every later bind applies that value to the module icon.
     */
    public SmartNotificationRedirectionAdapter(Context mContext, ArrayList<Notifications_Array> notificationsArrays, ArrayList<ModuleList_Model> groupArrayList , OnRecylerViewClickable onRecylerViewClickable , Redirection_Interface redirection_interface, int PriorityID, ScrollingEnabled scrollEnabledOrNot , ParentRecyclerview ExtendableRecyclerview){

        this.mContext = mContext;
        this.notificationsArrays = notificationsArrays;
        this.onRecylerViewClickable = onRecylerViewClickable;
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        this.groupArrayList = groupArrayList;
        this.redirection_interface = redirection_interface;
        this.PriorityID = PriorityID;
        this.scrollEnabledOrNot = scrollEnabledOrNot;
        this.outerRecyclerview = ExtendableRecyclerview;

    }

    /**
     * Sets mActivity only. Every other field keeps its initializer: the lists are empty, the
     * context is null, and the colour theme and helpers are unset.
     */
    public SmartNotificationRedirectionAdapter(AppBaseActivity mapAppBaseActivity) {
        this.mActivity = mapAppBaseActivity;

    }

    /**
     * Each time a row view is inflated, this also refreshes the application, activity, meeting
     * model and database handler fields. The view is inflated with attachToRoot false so that
     * RecyclerView can attach it itself.
     */
    @Override
    public SmartNotificationRedirectionAdapter.DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The application context must be an SPCL_Application, because this cast throws
        // ClassCastException otherwise. onAttachedToRecyclerView and onDetachedFromRecyclerView
        // depend on this field having been set.
        spcl_application = (SPCL_Application) mContext.getApplicationContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_navigation_item, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        // The host RecyclerView must sit in an AppBaseActivity, or this cast throws when the first
        // row is created.
        mActivity = (AppBaseActivity) parent.getContext();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        actionRequestDetails_model=spcl_application.getActionRequestDetails_model();
        // java.util.Observable.addObserver ignores an observer that is already registered. Calling
        // it for each new holder therefore registers this adapter only once on a given model
        // instance.
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler=new SPCL_DatabaseHandler(mContext);



        return dataObjectHolder;
    }

    /**
     * On the first attach spcl_application is still null, because it is only set in
     * onCreateViewHolder, so nothing registers here. Registration happens when the first holder is
     * created, and this path only acts on a later re-attach.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (spcl_application != null) {
            spcl_application.getActionRequestDetails_model().addObserver(this);
        }
    }

    /**
     * Unregisters from the application's meeting model so that a detached list no longer receives
     * updates. If no holder was ever created, the null check skips this.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (spcl_application != null) {
            spcl_application.getActionRequestDetails_model().deleteObserver(this);
        }
    }

    /**
     * The inner adapter calls this when a notification is tapped. The position is not used: the
     * whole module summary is fetched again so that every unread count can change.
     */
    @Override
    public void onNotificationClicked(int position) {
        callNotificationsAPI(position);
    }


    /**
     * Builds a fresh helper, sends the encrypted user id and the globally selected priority, and
     * names this adapter as the receiver. The response arrives in getNotiData.
     */
    public void callNotificationsAPI(int position) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        String user_id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        Notification_Page_Data notification_page_data = new Notification_Page_Data();
        notification_page_data.get_noti_data(mContext, user_id, false, Constants.PrioritySelected,  this );
    }

    /**
     * Supplies the callback that each row tap invokes before the row toggles.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    /**
     * Sets the module name, unread count and icon on every row. Only the row at
     * lastexpandedPosition also gets a new inner notification list and a Load more handler.
     * Holders are recycled, so every visual state set for the expanded row is reset for the other
     * rows.
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder dataObjectHolder, final int position) {


         // Value is the module's display name. ValueConstant holds the UnreadCount read in
         // updateList.
         dataObjectHolder.textview_module_name.setText(notificationsArrays.get(position).getValue());
         dataObjectHolder.textview_notification_count.setText(notificationsArrays.get(position).getValueConstant());

        // The Load more text is hidden by default so that a recycled holder that once showed the
        // expanded row does not keep the button. The expanded branch below shows it again when it
        // is needed.
        dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);


        dataObjectHolder.bindData(notificationsArrays.get(position));


            // The listener captures the position given at bind time. notifyItemChanged below
            // rebinds the row, which installs a listener with the current position.
            dataObjectHolder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);
                    // Resets the shared currentReadNotification marker to -1 before the expansion
                    // changes.
                    Constants.currentReadNotification=-1;

                    // The external listener runs before the expand flag flips, so it sees the row
                    // still in its previous state.
                    listener.onItemClick(position);
                // Flips the expand flag of the tapped row. For example, a collapsed row becomes
                // expanded.
                boolean expand = notificationsArrays.get(position).isExpand();
                notificationsArrays.get(position).setExpand(!expand);

                // Collapses the previously expanded row when a different row is tapped. Example:
                // with row 1 open, tapping row 3 sets row 1 to false, redraws it, records 3 as
                // expanded and redraws row 3.
                if (lastexpandedPosition != -1 && lastexpandedPosition != position) {
                    notificationsArrays.get(lastexpandedPosition).setExpand(false);
                    notifyItemChanged(lastexpandedPosition);
                }

                // Handles a second tap on the open row. Its flag was already flipped to false
                // above, so the row ends collapsed and lastexpandedPosition returns to -1 below.
                if (lastexpandedPosition == position) {
                    notificationsArrays.get(lastexpandedPosition).setExpand(false);
                    notifyItemChanged(lastexpandedPosition);
                }

                if (notificationsArrays.get(position).isExpand()) {
                    lastexpandedPosition = position;
                } else {
                    lastexpandedPosition = -1;
                }

                // Rebinding the tapped row is what shows or hides its inner list and, when it is
                // expanded, builds a new inner adapter.
                notifyItemChanged(position);



            }


        });



        // Each bind of the expanded row builds a new ModuleNotificationAdapter from the first
        // page. Any rebind, including the notifyItemChanged from a tap, therefore resets the inner
        // list back to its first twenty items.
        if(lastexpandedPosition != -1 && lastexpandedPosition == position){

            // Passes the inner list to the outer ParentRecyclerview and turns on nested scrolling
            // so the inner list can scroll inside the outer one.
            outerRecyclerview.setChildRecyclerView(dataObjectHolder.recv_group_list);
            dataObjectHolder.recv_group_list.setNestedScrollingEnabled(true);
            // Recyclerview settings: first page holds at most 20 items

            isLastPage=false;

            // The first page is items 0 through min(size, 20) minus one. Example: with 45
            // notifications it takes indices 0 to 19; with 7 it takes all seven.
            moduleNotificationAdapter = new ModuleNotificationAdapter(mContext, getNextPageItems(groupArrayList, 0, groupArrayList.size()<=20?groupArrayList.size():20), this, this, this, this.PriorityID);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            dataObjectHolder.recv_group_list.setLayoutManager(mLayoutManager);
            dataObjectHolder.recv_group_list.setAdapter(moduleNotificationAdapter);
            // Shares one pool across every inner adapter instance, so views created for one
            // expansion can be reused by the next.
            dataObjectHolder.recv_group_list.setRecycledViewPool(viewPool);
            // Removing the item animator means items appended by loadNextPage appear without
            // change animations.
            dataObjectHolder.recv_group_list.setItemAnimator(null);
            // Because the layout manager was attached before the adapter was set, this returns the
            // count reported by the adapter just set, which is at most twenty after the first
            // page.
            int currentItem = mLayoutManager.getItemCount();
            dataObjectHolder.LoadMoreTV.setVisibility(View.VISIBLE);
            // Hides Load more when the first page already covers the whole group. Example: 7
            // notifications give a count of 7, which is at least 7, so the button stays hidden.
            if(currentItem>=groupArrayList.size()){
                dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);
            }
            // The click loads the next slice only when four things hold: the last loaded item is
            // visible, no load is running, the last page has not been reached, and more
            // notifications remain. The user must scroll to the bottom of the inner list first.
            dataObjectHolder.LoadMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLayoutManager.findLastVisibleItemPosition() == moduleNotificationAdapter.getItemCount() - 1 && !isLoading && !isLastPage &&
                            groupArrayList.size() > moduleNotificationAdapter.getItemCount()) {

                        loadNextPage(groupArrayList, moduleNotificationAdapter.getItemCount(), dataObjectHolder);
                    }
                }
            });

        }

        // Visibility follows the model flag. The expanded row shows its list; every other row,
        // including a recycled holder, hides it.
        dataObjectHolder.recv_group_list.setVisibility(notificationsArrays.get(position).isExpand() ? View.VISIBLE : View.GONE);



        // Picks the icon from the module display name. The first four names must match exactly,
        // including case; the later checks ignore case. Any name that matches none of them gets
        // add_circle.
        String moduleString = notificationsArrays.get(position).getValue();
        if (moduleString.equals("Action")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_action);
        } else if (moduleString.equals("DMS")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_dms);
        } else if (moduleString.equals("HSE")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_hse_1);
        } else if (moduleString.equals("Quality")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_quality);
        } else if (moduleString.equals("Spark") || moduleString.equalsIgnoreCase("spark")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_spark_2);
        } else if (moduleString.equals("Checklist / Work Permit")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_checklist_1);
        } else if (moduleString.equalsIgnoreCase("BMS") || moduleString.equalsIgnoreCase("Business Development")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.icon_business_development);
        } else if (moduleString.equalsIgnoreCase("CM") || moduleString.equalsIgnoreCase("CMS")) {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.cms_icon);
        } else if (moduleString.equalsIgnoreCase("Incident")){
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.ic_ir_1);
        }else if (moduleString.equalsIgnoreCase("GENERAL")){
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.general_notification_icon);
        }else {
            dataObjectHolder.ImageViewModuleIcon.setImageResource(R.drawable.add_circle);
        }
        // Color.parseColor throws IllegalArgumentException when the theme string is not a colour
        // it can parse, and that would fail the bind of every row.
        dataObjectHolder.ImageViewModuleIcon.setColorFilter(Color.parseColor(colorTheme));
        // Applies a grey stroke around the icon background. setBorderColor needs that background
        // to be a GradientDrawable.
        setBorderColor(dataObjectHolder.ImageViewModuleIcon, ContextCompat.getColor(mContext, R.color.login_disable));
    }


    /**
     * Appends the next slice of up to twenty notifications to the existing inner adapter and hides
     * Load more once the group is exhausted. Example with 45 items: the first click uses
     * startIndex 20 and endIndex 40; the second uses 40 and 45, sets isLastPage and hides the
     * button.
     */
    private void loadNextPage(ArrayList<ModuleList_Model> modulesList, int startIndex, DataObjectHolder holder) {
        isLoading = true;

        // Caps the slice at the list size, so the last page can be shorter than twenty.
        int endIndex = Math.min(startIndex + 20, modulesList.size());

        ArrayList<ModuleList_Model> nextPageViews = getNextPageItems(modulesList, startIndex, endIndex);

        moduleNotificationAdapter.addItems(nextPageViews);  // Add new items to the adapter

        // Once this is true, the Load more handler refuses further calls until the next bind of
        // the expanded row resets it.
        isLastPage = endIndex >= modulesList.size();
        if (endIndex >= modulesList.size()) {
            holder.LoadMoreTV.setVisibility(View.GONE);
        }
        // The work above runs synchronously on the calling thread, so the flag is true only while
        // this method runs.
        isLoading = false;
    }
    /**
     * Copies the half-open range from startIndex up to endIndex into a new list. Both bounds must
     * lie within the source list, or get throws IndexOutOfBoundsException.
     */
    private ArrayList<ModuleList_Model> getNextPageItems(ArrayList<ModuleList_Model> modulesList, int startIndex, int endIndex) {
        // For an empty source, the field groupArrayList itself is returned rather than a copy. In
        // every call here the source is that field, so the inner adapter then receives the shared
        // empty list.
        if(modulesList.size()>0){ArrayList<ModuleList_Model> nextPageItems = new ArrayList<>();

            for (int i = startIndex; i < endIndex; i++) {
                nextPageItems.add(modulesList.get(i));
            }
            return nextPageItems;
        }
        return groupArrayList;

    }

    /**
     * Changes only the stroke of the view's existing background. The stroke is two pixels wide, in
     * the given colour.
     */
    public void setBorderColor(View view, int color) {
        // The background must be a GradientDrawable; any other drawable type makes this cast throw
        // ClassCastException. A null background passes the cast and is skipped below.
        GradientDrawable background = (GradientDrawable) view.getBackground();  // Get the existing background drawable
        if (background != null) {
            background.setStroke(2, color);  // 2 is the width of the border
        }
    }

    /**
     * Notification_Page_Data calls this with the refreshed module summary, which
     * callNotificationsAPI requested.
     */
    @Override
    public void getNotiData(JSONObject data) {
        // The loader shown here is hidden inside updateList.
        spcl_universalFunctions.showSpaceLoader(mContext);
        updateList(data);
        // After the counts are refreshed, the host receives the same fixed call that each handled
        // click sends.
        onRecylerViewClickable.onRecyclerItemClicked(0, "1", "2");

        System.out.println("noti module data :" + data.toString());
    }

    /**
     * Rebuilds the module rows from the summary response and rewrites the unread count shown on
     * the expanded row. The other rows show the new counts the next time they are bound.
     */
    private void updateList(JSONObject jsonObject) {

        System.out.println("noti module data :" + jsonObject.toString());
        try {
            // Re-parsing the string produces a JSONObject separate from the caller's. getBoolean
            // throws JSONException when IsSuccessful is missing.
            JSONObject response = new JSONObject(jsonObject.toString());
            // The rows are cleared before the success flag is checked. An unsuccessful response
            // therefore leaves the backing list empty.
            notificationsArrays.clear();
            if (response.getBoolean("IsSuccessful")) {
                JSONArray dataArray = response.getJSONArray("Data");

                // Each entry must carry Key, Value, FilterId, SortSequence and UnreadCount as
                // strings or values getString can convert. UnreadCount becomes valueConstant,
                // which is the count the row displays.
                for (int i = 0; i < dataArray.length(); i++) {
                    Notifications_Array model = new Notifications_Array();

                    JSONObject dataImp = dataArray.getJSONObject(i);
                    model.setKey(dataImp.getString("Key"));
                    model.setValue(dataImp.getString("Value"));
                    model.setFilterId(dataImp.getString("FilterId"));
                    model.setSortSequence(dataImp.getString("SortSequence"));
                    model.setValueConstant(dataImp.getString("UnreadCount"));
                    notificationsArrays.add(model);
                }
                // The loader is hidden here only after every entry parses; a missing key throws
                // JSONException first, leaving the list partly filled, and the catch below hides
                // the loader instead.
                spcl_universalFunctions.hideSpaceLoader(mContext);

                // Refresh the unread count of the currently expanded group, if it is visible
                RecyclerView.ViewHolder viewHolder = outerRecyclerview.findViewHolderForAdapterPosition(lastexpandedPosition);
                // With no row expanded, lastexpandedPosition is -1.
                // findViewHolderForAdapterPosition then returns null, this check fails, and no
                // text is written.
                if (viewHolder instanceof DataObjectHolder) {
                    DataObjectHolder dataObjectHolder = (DataObjectHolder) viewHolder;
                    Notifications_Array notificationsArray = notificationsArrays.get(lastexpandedPosition);
                    if(notificationsArray!=null && notificationsArray.getValue().equalsIgnoreCase(notificationsArrays.get(lastexpandedPosition).getValue())){
                        dataObjectHolder.textview_notification_count.setText(notificationsArrays.get(lastexpandedPosition).getValueConstant());

                    }

                }


            } else {
                // A response without success still hides the loader, and the module list stays
                // empty.
                spcl_universalFunctions.hideSpaceLoader(mContext);
            }

        } catch (JSONException e) {

            // A parse failure leaves the rows parsed so far in the list and hides the loader.
            spcl_universalFunctions.hideSpaceLoader(mContext);
            e.printStackTrace();
        }
    }


    /**
     * Routes a tapped notification. moduleId is an index into groupArrayList. The checks are
     * independent ifs, not an else chain. Both the notificationId checks and the department checks
     * run, so one tap can start more than one route. An example is a "Work Permit" notification in
     * an incident group whose redirect is allowed.
     */
    @Override
    public void getNotiClickData(int moduleId, String notificationId, String departmentId, String docId, String actionpointStatus, String actionPointRefId, String notificationTitle) {
        System.out.println("#############12354" + notificationId + ", " + departmentId + ", " + docId + ", " + actionpointStatus);
        String actionpoint = "";
        // getAction on the group entry is read before any check. A group whose action is
        // "Inspection" takes the observation route whatever notificationId holds.
        actionpoint = groupArrayList.get(moduleId).getAction();
        // An empty notificationId skips every route, including the final host callback.
        if (!TextUtils.isEmpty(notificationId)) {
            // getObservation receives its arguments by position: departmentId becomes ObsId, docId
            // becomes InsId, and actionpointStatus becomes DPName, which selects the quality or
            // HSE request.
            if (notificationId.equalsIgnoreCase("Observation") || actionpoint.equalsIgnoreCase("Inspection")) {
                getObservation(moduleId, notificationId, departmentId, docId, actionpointStatus);

            }
            // The point id is docId. actionPointRefId is the tag getActionIssue compares against
            // the scheduled-event titles.
            if (notificationId.equalsIgnoreCase("ActionPoint")) {

                getActionIssue(moduleId, docId, actionPointRefId);
            }
            // getDocumentDetails reads the document id from the group entry at moduleId, not from
            // docId.
            if (notificationId.equalsIgnoreCase("DocumentShare")) {
                getDocumentDetails(moduleId);
            }
            // getPending opens the pending user request fragment for the group entry's inspection
            // id.
            if (notificationId.equalsIgnoreCase("DocumentRequest")) {

                getPending(moduleId);
            }
            // An accepted request opens the same document detail flow as a shared document.
            if (notificationId.equalsIgnoreCase("DocumentRequestAccept")) {
                getDocumentDetails(moduleId);

            }
            if (notificationId.equalsIgnoreCase("DocumentRequestReject")) {
            }
//HSE CASE STUDY
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("Spark") || groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("spark")) {
                // Compares the group entry's notification title, ignoring case. This title leads
                // to LandingActivity; any other title in this department opens CaseStudyActivity.
                if (groupArrayList.get(moduleId).getNotificationTitle().equalsIgnoreCase("We miss you on Spark")) {
                    // The current session's token, user id and validity window are written into
                    // SharedConfig before the activity starts.
                    SharedConfig.getInstance(mContext).setAuthToken(Constants.authToken);
                    SharedConfig.getInstance(mContext).setIsLogin(String.valueOf(true));
                    SharedConfig.getInstance(mContext).setUserId(Constants.USER_ID);
                    SharedConfig.getInstance(mContext).setJWTToken(Constants.authToken);
                    SharedConfig.getInstance(mContext).setIssuedon(Constants.IssuedOnSpark);
                    SharedConfig.getInstance(mContext).setExpiredon(Constants.ExpiresOnSpark);
                    SharedConfig.getInstance(mContext).setDMSToken(Constants.authToken);
                    // The fromNotificationGroupList extra tells the landing screen that it was
                    // opened from this list.
                    Intent intent = new Intent(mContext, LandingActivity.class);
                    intent.putExtra("fromNotificationGroupList", true);
                    mContext.startActivity(intent);
                } else {
                    // this is case study
                    {
                        // String concatenation with "" turns a null docId, departmentId or token
                        // into the text "null" rather than leaving the extra null.
                        Intent intent = new Intent(mContext, CaseStudyActivity.class);
                        SharedConfig.getInstance(mContext).setAuthToken(Constants.authToken);
                        SharedConfig.getInstance(mContext).setIsLogin(String.valueOf(true));
                        SharedConfig.getInstance(mContext).setUserId(Constants.USER_ID);
                        SharedConfig.getInstance(mContext).setJWTToken(Constants.authToken);
                        intent.putExtra("id", "" + docId);
                        intent.putExtra("contenttypeId", "" + departmentId);
                        intent.putExtra("token", "" + Constants.authToken);
                        intent.putExtra("createdby", "" + SharedConfig.getInstance(mContext).getUserId());
                        mContext.startActivity(intent);
                    }
                }
            }
//Incident Module click data
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("Incident")) {
                // Incident notifications open only when the group entry allows redirection.
                // Otherwise the tap does nothing for this department.
                if (groupArrayList.get(moduleId).isAllowedRedirect()) {
                    // incidentStatus "VIEW" and ISCOMMONSEARCH_NAVIGATION are shared statics that
                    // the incident screen can read. They are set before the activity starts.
                    Constants.incidentStatus = "VIEW";
                    Constants.ISCOMMONSEARCH_NAVIGATION = true;
                    Intent intent = new Intent(mContext, IncidentReportingActivity.class);
                    Bundle bundle = new Bundle();
                    // The incident screen receives docId under the key incidentId.
                    bundle.putString("incidentId", docId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
//BMS Module click data
            if (groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("BMS") || groupArrayList.get(moduleId).getDepartmentName().equalsIgnoreCase("CMS")) {
                new GlobalToast().showToastMessage(mContext, "Feature will be coming soon for access.");
            }
            //WorkPermit Data
            if (notificationId.equalsIgnoreCase("Work Permit") || notificationId.equalsIgnoreCase("Checklist")) {
                checklistWorkPermit(docId, notificationId.toString().trim().toUpperCase(), notificationId.replace(" ", "").toUpperCase());

            }


            // Runs after every route started by a non-empty notificationId, whether or not any
            // route matched.
            onRecylerViewClickable.onRecyclerItemClicked(0, "1", "2");
        }

    }

    /**
     * Opens the pending user request fragment for the group entry at moduleId. An empty inspection
     * id opens nothing.
     */
    private void getPending(int moduleId) {
        String Docid = "";
        // The document id is the group entry's inspection id, not the moduleId field of the entry.
        Docid = groupArrayList.get(moduleId).getInspectionId();
        System.out.println("Module id -> " + groupArrayList.get(moduleId).getModuleId() + "  Document id -> " + Docid);
        if (!TextUtils.isEmpty(Docid)) {

            Bundle data = new Bundle();
            // The id is stored under a key made of a single space. The receiving fragment must
            // read that same key.
            data.putString(" ", Docid);
            Edit_PendingUserRequest_Fragment inspection_fragment = new Edit_PendingUserRequest_Fragment();
            inspection_fragment.setArguments(data);
            // Adds the fragment on top of R.id.body_container with a back stack entry named
            // "Shared With". The host activity must contain that container.
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.body_container, inspection_fragment).addToBackStack("Shared With").commit();

        }
    }

    /**
     * Opens the checklist and work permit screen for one submission. The intent carries only docid
     * and subModuletype; status does not reach it.
     */
    private void checklistWorkPermit(String docid, String status, String subModuletype) {
        // Set before the activity starts, so that screen can read on start that it was opened from
        // a search-style entry.
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Intent intent = new Intent(mContext, CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        // comSearch, submitionId and subModuleName are the keys the checklist screen receives.
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", docid);
        bundle.putString("subModuleName", subModuletype);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Reads the role flags and the closure request flag from an issue response. Every failure is
     * printed and ignored. The loader is hidden first, so it is hidden even when parsing fails.
     */
    @Override
    public void getListAllIssue(boolean successful, String jsonObject) {
        try {
            spcl_universalFunctions.hideSpaceLoader(mContext);
            JSONObject jsobj = new JSONObject(jsonObject);
            boolean status = jsobj.getBoolean("IsSuccessful");
            String message = jsobj.getString("Message");
            if (status) {
                JSONObject data = jsobj.getJSONObject("Data");
                // These shared flags are written before the nested objects are read. A later
                // missing key therefore leaves them updated while
                // isClosureCommitmentRequestPresent stays at its old value.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                JSONObject observationObj = data.getJSONObject("Observation");
                JSONObject closureCommitment = observationObj.getJSONObject("ClosureCommitment");
                // Walks Data, then Observation, then ClosureCommitment. Each level must be
                // present, or getJSONObject throws and the catch ends the method.
                isClosureCommitmentRequestPresent = closureCommitment.getBoolean("isClosureCommitmentRequestPresent");
            }
        } catch (Exception e) {
            // A failure here has no visible effect beyond the printed trace.
            e.printStackTrace();
        }
    }


    /**
     * Handles the observation detail response. It builds a complete
     * Quality_Inspection_Observation_Model, puts it at globalposition in the inspection's
     * observation list, sets the role flags and opens the observation screen through
     * Redirection_Interface. DPName decides whether the quality or the HSE inspection model is
     * used.
     */
    @Override
    public void onViewedQualityObservation(boolean status, String message) {
        spcl_universalFunctions.hideSpaceLoader(mContext);
        // getString on org.json turns a JSON null into the text "null", so that text is treated
        // the same as an empty response.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            JSONObject ClosureObject, ObservationTypeObject, BestPracticeObject, SWNObject, ElevateObject;
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The server message is shown before the status is checked, so it appears for both
                // success and failure.
                toastMsg(jsonObject.getString("Message"));
                if (status) {
                    // DPName was set by getObservation. A value of "Quality" takes this branch,
                    // and any other value takes the HSE branch.
                    if (DPName.equalsIgnoreCase("Quality")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                        // A fresh model is filled from up to six optional sections:
                        // ObservationDetail, ObservationType, BestPractice, SWN, ClosureCommitment
                        // and Elevate. Each section is read only when it is present and not null.
                        Quality_Inspection_Observation_Model obsv_Model = new Quality_Inspection_Observation_Model();
                        obsv_Model.setInspectionStatusId(InsId);
                        obsv_Model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // isNull returns true both for a missing key and for a JSON null, so one
                        // check covers both cases.
                        if (jsonObject1.isNull("ObservationDetail") == false) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject1.getJSONObject("ObservationDetail");
                            // The value is discarded. Its effect is that a missing or null
                            // ClosureCommitment ends parsing here with a JSONException before any
                            // screen opens.
                            jsonObject1.getJSONObject("ClosureCommitment");
                            obsv_Model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            obsv_Model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            obsv_Model.setObservationID(observationDetailObject.getString("ObservationId"));
                            obsv_Model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            obsv_Model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            obsv_Model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is shared state. The observation type name
                            // written here stays there for other screens.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            obsv_Model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            obsv_Model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            obsv_Model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            obsv_Model.setRegionID(observationDetailObject.getString("RegionId"));
                            obsv_Model.setRegionName(observationDetailObject.getString("RegionName"));
                            obsv_Model.setProjectID(observationDetailObject.getString("ProjectId"));
                            obsv_Model.setProjectName(observationDetailObject.getString("ProjectName"));
                            obsv_Model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            obsv_Model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            obsv_Model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            obsv_Model.setSourceType(observationDetailObject.getString("SourceType"));
                            obsv_Model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            obsv_Model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            obsv_Model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            obsv_Model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            obsv_Model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }
                        // The customer name is kept only for inspections of the customer complaint
                        // type. Every other type stores an empty name.
                        if (jsonObject1.isNull("ObservationType") == false) {
                            ObservationTypeObject = new JSONObject();
                            ObservationTypeObject = jsonObject1.getJSONObject("ObservationType");
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationTypeObject.getString("CustomerName"));

                                obsv_Model.setCustomerName(ObservationTypeObject.getString("CustomerName"));
                            } else {
                                obsv_Model.setCustomerName("");
                            }

                            obsv_Model.setConstructionActivityID(ObservationTypeObject.getString("ConstructionActivityId"));
                            obsv_Model.setConstructionActivityName(ObservationTypeObject.getString("ConstructiveActivityName"));
                            obsv_Model.setCategoryID(ObservationTypeObject.getString("ObservationCategoryId"));
                            obsv_Model.setCategoryName(ObservationTypeObject.getString("ObservationcategoryName"));
                            obsv_Model.setDescription(ObservationTypeObject.getString("ObservationDescription"));
                            obsv_Model.setQualityDefectName(ObservationTypeObject.getString("DefectName"));
                            obsv_Model.setQualityDefectID(ObservationTypeObject.getString("DefectId"));
                            obsv_Model.setRootCauseID(ObservationTypeObject.getString("RootCauseId"));
                            obsv_Model.setRootCauseName(ObservationTypeObject.getString("RootcauseName"));
                            obsv_Model.setOtherRootCause(ObservationTypeObject.getString("OtherRootCause"));
                            obsv_Model.setRootCauseDescription(ObservationTypeObject.getString("Comment"));
                            obsv_Model.setCorrectiveActionID(ObservationTypeObject.getString("CorrectiveActionId"));
                            obsv_Model.setCorrectiveActionName(ObservationTypeObject.getString("CorrectiveActionName"));
                            obsv_Model.setOtherCorrectiveAction(ObservationTypeObject.getString("OtherCorrectiveAction"));
                            obsv_Model.setCorrectiveActionDescription(ObservationTypeObject.getString("CorrectiveActionDescription"));
                            obsv_Model.setSubActivity(ObservationTypeObject.getString("SubActivity"));
                            obsv_Model.setActionByID(ObservationTypeObject.getString("ActionBy"));
                            obsv_Model.setActionByName(ObservationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + ObservationTypeObject.getString("OtherActionBy"));
                            obsv_Model.setOtherActionBy(ObservationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + ObservationTypeObject.getString("ActionByName"));
                            obsv_Model.setTargetDate(ObservationTypeObject.getString("TargetDate"));
                            obsv_Model.setImpactID(ObservationTypeObject.getString("ImpactId"));
                            obsv_Model.setLikelihoodID(ObservationTypeObject.getString("LikelihoodId"));

                            // Attachments are split into image and document lists. When the array
                            // is missing, null or empty, neither list is set and the model keeps
                            // its defaults.
                            if (ObservationTypeObject.isNull("ObservationAttachments") == false) {
                                if (ObservationTypeObject.has("ObservationAttachments")) {
                                    if (ObservationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        // The array is fetched again on each pass of the loop. The
                                        // lists are built in the order the attachments appear.
                                        for (int k = 0; k < ObservationTypeObject.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject j = ObservationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            // The comparison ignores case, so ".png", ".jpg" and
                                            // ".jpeg" in any case are images. Every other
                                            // extension, for example ".pdf", goes to the document
                                            // list.
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- "+j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- "+j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- "+images_array_list.size());
                                        System.out.println("Set Document Array List Size :- "+docs_array_list.size());
                                        // Both lists are set even when one of them is empty.
                                        // Example: two PNGs and no documents give an image list of
                                        // 2 and a document list of 0.
                                        obsv_Model.setObservationDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setObservationImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        // Best practice fields are read only when the BestPractice section is
                        // present. isBestPracticeApprover must be a boolean, or a string
                        // getBoolean can convert.
                        if (jsonObject1.isNull("BestPractice") == false) {
                            BestPracticeObject = new JSONObject();
                            BestPracticeObject = jsonObject1.getJSONObject("BestPractice");
                            obsv_Model.setBestPracticeLevelName(BestPracticeObject.getString("BestPracticeLevel"));
                            obsv_Model.setBestPracticeStatusId(BestPracticeObject.getString("BestPracticeStatusId"));
                            obsv_Model.setBestPracticeStatusName(BestPracticeObject.getString("BestPractiseStatusName"));
                            obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- "+BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+BestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeApprover(BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeDescription(BestPracticeObject.getString("BestPracticeDescription"));
                            // While a best practice is pending approval, the approver fields are
                            // blanked. That includes the closure remark set just above, so nothing
                            // from the response is shown as an approval.
                            if (BestPracticeObject.getString("BestPractiseStatusName")
                                    .equalsIgnoreCase("Pending Approval")) {
                                obsv_Model.setBestPracticeApprovedById("");
                                obsv_Model.setBestPracticeApprovedByName("");
                                obsv_Model.setBestPracticeApprovedByRole("");
                                obsv_Model.setBestPracticeApprovedOn("");
                                obsv_Model.setBestPracticeClosureRemark("");
                            } else {
                                obsv_Model.setBestPracticeApprovedById(BestPracticeObject.getString("BestPracticeApprovedBy"));
                                obsv_Model.setBestPracticeApprovedByName(BestPracticeObject.getString("BestPracticeApprovedByName"));
                                obsv_Model.setBestPracticeApprovedByRole(BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));

                                // Only a real date string is converted to the app's standard
                                // format. An empty string, or the "null" text getString returns
                                // for JSON null, is stored unchanged.
                                if (BestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty()
                                        && !   BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    obsv_Model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPracticeObject.getString("BestPracticeApprovedDate"))
                                            );

                                } else {
                                    obsv_Model.setBestPracticeApprovedOn( BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best practice attachments follow the same image and document split
                            // as observation attachments, and the same extensions count as images.
                            if (BestPracticeObject.isNull("BestPracticeAttachments") == false) {
                                if (BestPracticeObject.has("BestPracticeAttachments")) {
                                    if (BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject j = BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        obsv_Model.setBestPracticeDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setBestPracticeImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        // The SWN section supplies the supervisor id, name and designation and the
                        // project manager id and name.
                        if (jsonObject1.isNull("SWN") == false) {
                            SWNObject = new JSONObject();
                            SWNObject = jsonObject1.getJSONObject("SWN");
                            obsv_Model.setSwnEnggSupervisorID(SWNObject.getString("SWNTo"));
                            obsv_Model.setSwnEnggSupervisorName(SWNObject.getString("SWNToName"));
                            obsv_Model.setSwnEnggSupervisorRole(SWNObject.getString("SWNToDesignation"));
                            obsv_Model.setSwnProjectManagerID(SWNObject.getString("SWNProjectManagerId"));
                            obsv_Model.setSwnProjectManagerName(SWNObject.getString("SWNProjectManagerName"));
                        }
                        // Closure attachments are read only when ClosureAttachments is not null.
                        // ClosureRemark is required whenever the section is present.
                        if (jsonObject1.isNull("ClosureCommitment") == false) {
                            ClosureObject = new JSONObject();
                            ClosureObject = jsonObject1.getJSONObject("ClosureCommitment");
                            // isNull also covers a missing key here, so no separate has() check is
                            // needed before getJSONArray.
                            if (ClosureObject.isNull("ClosureAttachments") == false) {
                                if (ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            docs_array_list = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            images_array_list = new ArrayList<>();
                                    for (int k = 0; k < ClosureObject.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject j = ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_model.setFileName(j.getString("AttachmentFileName"));
                                            image_model.setFileUrl(j.getString("FilePath"));
                                            image_model.setImageDescription(j.getString("AttachmentDescription"));
                                            image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                            images_array_list.add(image_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_model.setFileName(j.getString("AttachmentFileName"));
                                            document_model.setFileUrl(j.getString("FilePath"));
                                            document_model.setDescription(j.getString("AttachmentDescription"));
                                            document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                            docs_array_list.add(document_model);
                                        }
                                    }
                                    obsv_Model.setClosureDocumentAttachmentsArrayList(docs_array_list);
                                    obsv_Model.setClosureImageAttachmentsArrayList(images_array_list);
                                }
                            }

                            // The closure remark is required in this section. Without it,
                            // getString throws and parsing stops before the screen opens.
                            obsv_Model.setClosureRemarks(ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+obsv_Model.getClosureRemarks());

                        }
                        // Elevation data links this observation to the observation it was elevated
                        // to and from. Every key listed here must be present when the section
                        // exists.
                        if (jsonObject1.isNull("Elevate") == false) {
                            ElevateObject = new JSONObject();
                            ElevateObject = jsonObject1.getJSONObject("Elevate");
                            obsv_Model.setElevatedToObservationTypeID(ElevateObject.getString("ElevatedToObservationTypeId"));
                            obsv_Model.setElevatedToObservationTypeName(ElevateObject.getString("ElevateToObservationTypeName"));
                            obsv_Model.setElevatedToObservationID(ElevateObject.getString("ElevatedToObservationId"));
                            obsv_Model.setElevatedToObservationNumber(ElevateObject.getString("ElevatedToObservationNumber"));
                            obsv_Model.setElevatedFromObservationID(ElevateObject.getString("ElevatedFromObservationId"));
                            obsv_Model.setElevatedObConstant(ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // The same date rule applies as for the approval date: an empty value
                            // or "null" is stored raw, and any other value is converted.
                            if (ElevateObject.getString("ElevatedDate") != null && !ElevateObject.getString("ElevatedDate").isEmpty()
                                    && !ElevateObject.getString("ElevatedDate").equals("null") ) {

                                obsv_Model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(
                                        ElevateObject.getString("ElevatedDate")));
                            } else {

                                obsv_Model.setElevatedDate( ElevateObject.getString("ElevatedDate"));

                            }

                            obsv_Model.setElevatedBy(ElevateObject.getString("ElevatedBy"));
                        }
                        // The cancel action is hidden on an observation opened from a
                        // notification.
                        obsv_Model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                                // globalposition is the index of ObsId found while parsing the
                                // inspection. An existing entry is replaced in place; when the
                                // observation is not in the list it is appended.
                                if (globalposition < inspectionObservationsArrayList.size()) {
                                    inspectionObservationsArrayList.set(globalposition, obsv_Model);
                                } else {
                                    inspectionObservationsArrayList.add(obsv_Model);
                                }
                                System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                                // The inspection model receives the same list object, so later
                                // changes to the list also show through the model.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                if(inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                                System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                                if(inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                                System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                                // The current user counts as the raiser only when the inspection's
                                // creator id matches USER_ID, ignoring case. Any other user is
                                // treated as the one acting on the observation.
                                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
                                    Constants.isRaisedBy = false;
                                    Constants.isActionBy = true;
                                } else {
                                    Constants.isActionBy = false;
                                    Constants.isRaisedBy = true;
                                }
                                // Runs only after the whole response has parsed. Any JSONException
                                // above skips the screen.
                                callTo_NextScreen();
                            }
                        else {
                        // Any other module is handled as an HSE inspection observation
                        JSONObject jsonObject11 = jsonObject.getJSONObject("Data");
                        // The HSE branch mirrors the quality branch, but it reads and writes
                        // updateQualityHSEModel and inspectionObservationsArrayListHSE. It also
                        // stores OtherCategoryActivityDescription, and it keeps the closure remark
                        // while approval is pending.
                        Quality_Inspection_Observation_Model obsv_Model = new Quality_Inspection_Observation_Model();
                        obsv_Model.setInspectionStatusId(InsId);
                        obsv_Model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (jsonObject11.isNull("ObservationDetail") == false) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = jsonObject11.getJSONObject("ObservationDetail");
                            jsonObject11.getJSONObject("ClosureCommitment");
                            obsv_Model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            obsv_Model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            obsv_Model.setObservationID(observationDetailObject.getString("ObservationId"));
                            obsv_Model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            obsv_Model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            obsv_Model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            obsv_Model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            obsv_Model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            obsv_Model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            obsv_Model.setRegionID(observationDetailObject.getString("RegionId"));
                            obsv_Model.setRegionName(observationDetailObject.getString("RegionName"));
                            obsv_Model.setProjectID(observationDetailObject.getString("ProjectId"));
                            obsv_Model.setProjectName(observationDetailObject.getString("ProjectName"));
                            obsv_Model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            obsv_Model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            obsv_Model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            obsv_Model.setSourceType(observationDetailObject.getString("SourceType"));
                            obsv_Model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            obsv_Model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            obsv_Model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            obsv_Model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            obsv_Model.setIsElevated(observationDetailObject.getString("IsElevated"));
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));

                        }
                        if (jsonObject11.isNull("ObservationType") == false) {
                            ObservationTypeObject = new JSONObject();
                            ObservationTypeObject = jsonObject11.getJSONObject("ObservationType");
                            // The customer complaint check compares against the HSE model's
                            // inspection type name.
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationTypeObject.getString("CustomerName"));

                                obsv_Model.setCustomerName(ObservationTypeObject.getString("CustomerName"));
                            } else {
                                obsv_Model.setCustomerName("");
                            }

                            obsv_Model.setConstructionActivityID(ObservationTypeObject.getString("ConstructionActivityId"));
                            obsv_Model.setConstructionActivityName(ObservationTypeObject.getString("ConstructiveActivityName"));
                            obsv_Model.setCategoryID(ObservationTypeObject.getString("ObservationCategoryId"));
                            obsv_Model.setCategoryName(ObservationTypeObject.getString("ObservationcategoryName"));
                            // Read only in this branch. The key must be present whenever
                            // ObservationType is.
                            obsv_Model.setOtherCategoryActivityDescription(ObservationTypeObject.getString("OtherCategoryActivityDescription"));
                            obsv_Model.setDescription(ObservationTypeObject.getString("ObservationDescription"));
                            obsv_Model.setQualityDefectName(ObservationTypeObject.getString("DefectName"));
                            obsv_Model.setQualityDefectID(ObservationTypeObject.getString("DefectId"));
                            obsv_Model.setRootCauseID(ObservationTypeObject.getString("RootCauseId"));
                            obsv_Model.setRootCauseName(ObservationTypeObject.getString("RootcauseName"));
                            obsv_Model.setOtherRootCause(ObservationTypeObject.getString("OtherRootCause"));
                            obsv_Model.setRootCauseDescription(ObservationTypeObject.getString("Comment"));
                            obsv_Model.setCorrectiveActionID(ObservationTypeObject.getString("CorrectiveActionId"));
                            obsv_Model.setCorrectiveActionName(ObservationTypeObject.getString("CorrectiveActionName"));
                            obsv_Model.setOtherCorrectiveAction(ObservationTypeObject.getString("OtherCorrectiveAction"));
                            obsv_Model.setCorrectiveActionDescription(ObservationTypeObject.getString("CorrectiveActionDescription"));
                            obsv_Model.setSubActivity(ObservationTypeObject.getString("SubActivity"));
                            obsv_Model.setActionByID(ObservationTypeObject.getString("ActionBy"));
                            obsv_Model.setActionByName(ObservationTypeObject.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + ObservationTypeObject.getString("OtherActionBy"));
                            obsv_Model.setOtherActionBy(ObservationTypeObject.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + ObservationTypeObject.getString("ActionByName"));
                            obsv_Model.setTargetDate(ObservationTypeObject.getString("TargetDate"));
                            obsv_Model.setImpactID(ObservationTypeObject.getString("ImpactId"));
                            obsv_Model.setLikelihoodID(ObservationTypeObject.getString("LikelihoodId"));

                            if (ObservationTypeObject.isNull("ObservationAttachments") == false) {
                                if (ObservationTypeObject.has("ObservationAttachments")) {
                                    if (ObservationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < ObservationTypeObject.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject j = ObservationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- "+j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- "+j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- "+images_array_list.size());
                                        System.out.println("Set Document Array List Size :- "+docs_array_list.size());
                                        obsv_Model.setObservationDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setObservationImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        if (jsonObject11.isNull("BestPractice") == false) {
                            BestPracticeObject = new JSONObject();
                            BestPracticeObject = jsonObject11.getJSONObject("BestPractice");
                            obsv_Model.setBestPracticeLevelName(BestPracticeObject.getString("BestPracticeLevel"));
                            obsv_Model.setBestPracticeStatusId(BestPracticeObject.getString("BestPracticeStatusId"));
                            obsv_Model.setBestPracticeStatusName(BestPracticeObject.getString("BestPractiseStatusName"));
                            obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- "+BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- "+BestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- "+BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeApprover(BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            obsv_Model.setBestPracticeDescription(BestPracticeObject.getString("BestPracticeDescription"));
                            // Unlike the quality branch, the closure remark read above is kept
                            // while the status is "Pending Approval". Only the approver id, name,
                            // role and date are blanked.
                            if (BestPracticeObject.getString("BestPractiseStatusName")
                                    .equalsIgnoreCase("Pending Approval")) {
                                obsv_Model.setBestPracticeApprovedById("");
                                obsv_Model.setBestPracticeApprovedByName("");
                                obsv_Model.setBestPracticeApprovedByRole("");
                                obsv_Model.setBestPracticeApprovedOn("");
                            } else {
                                obsv_Model.setBestPracticeApprovedById(BestPracticeObject.getString("BestPracticeApprovedBy"));
                                obsv_Model.setBestPracticeApprovedByName(BestPracticeObject.getString("BestPracticeApprovedByName"));
                                obsv_Model.setBestPracticeApprovedByRole(BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                obsv_Model.setBestPracticeClosureRemark(BestPracticeObject.getString("ClosureRemark"));

                                if (BestPracticeObject.getString("BestPracticeApprovedDate") != null &&
                                        !BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty()
                                        && !   BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {

                                    obsv_Model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPracticeObject.getString("BestPracticeApprovedDate"))
                                    );

                                } else {
                                    obsv_Model.setBestPracticeApprovedOn( BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (BestPracticeObject.isNull("BestPracticeAttachments") == false) {
                                if (BestPracticeObject.has("BestPracticeAttachments")) {
                                    if (BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                                docs_array_list = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                                images_array_list = new ArrayList<>();
                                        for (int k = 0; k < BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject j = BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                    j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                                SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_model.setFileName(j.getString("AttachmentFileName"));
                                                image_model.setFileUrl(j.getString("FilePath"));
                                                image_model.setImageDescription(j.getString("AttachmentDescription"));
                                                image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                                images_array_list.add(image_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                                document_model.setFileName(j.getString("AttachmentFileName"));
                                                document_model.setFileUrl(j.getString("FilePath"));
                                                document_model.setDescription(j.getString("AttachmentDescription"));
                                                document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                                docs_array_list.add(document_model);
                                            }
                                        }
                                        obsv_Model.setBestPracticeDocumentAttachmentsArrayList(docs_array_list);
                                        obsv_Model.setBestPracticeImageAttachmentsArrayList(images_array_list);
                                    }
                                }
                            }
                        }
                        // The SWN section is parsed the same way as in the quality branch.
                        if (jsonObject11.isNull("SWN") == false) {
                            SWNObject = new JSONObject();
                            SWNObject = jsonObject11.getJSONObject("SWN");
                            obsv_Model.setSwnEnggSupervisorID(SWNObject.getString("SWNTo"));
                            obsv_Model.setSwnEnggSupervisorName(SWNObject.getString("SWNToName"));
                            obsv_Model.setSwnEnggSupervisorRole(SWNObject.getString("SWNToDesignation"));
                            obsv_Model.setSwnProjectManagerID(SWNObject.getString("SWNProjectManagerId"));
                            obsv_Model.setSwnProjectManagerName(SWNObject.getString("SWNProjectManagerName"));
                        }
                        // The closure section is parsed the same way as in the quality branch.
                        if (jsonObject11.isNull("ClosureCommitment") == false) {
                            ClosureObject = new JSONObject();
                            ClosureObject = jsonObject11.getJSONObject("ClosureCommitment");
                            if (ClosureObject.isNull("ClosureAttachments") == false) {
                                if (ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>
                                            docs_array_list = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model>
                                            images_array_list = new ArrayList<>();
                                    for (int k = 0; k < ClosureObject.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject j = ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (j.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                                j.getString("FileExtension").equalsIgnoreCase(".jpeg")) {

                                            SD_Best_Practices_Image_Attachments_Model image_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_model.setFileName(j.getString("AttachmentFileName"));
                                            image_model.setFileUrl(j.getString("FilePath"));
                                            image_model.setImageDescription(j.getString("AttachmentDescription"));
                                            image_model.setImageBase64(j.getString("MobilAttachmentString"));
                                            images_array_list.add(image_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document_model = new SD_Best_Practices_Document_Attachments_Model();
                                            document_model.setFileName(j.getString("AttachmentFileName"));
                                            document_model.setFileUrl(j.getString("FilePath"));
                                            document_model.setDescription(j.getString("AttachmentDescription"));
                                            document_model.setFileBase64(j.getString("MobilAttachmentString"));
                                            docs_array_list.add(document_model);
                                        }
                                    }
                                    obsv_Model.setClosureDocumentAttachmentsArrayList(docs_array_list);
                                    obsv_Model.setClosureImageAttachmentsArrayList(images_array_list);
                                }
                            }

                            obsv_Model.setClosureRemarks(ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- "+ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- "+obsv_Model.getClosureRemarks());

                        }
                        if (jsonObject11.isNull("Elevate") == false) {
                            ElevateObject = new JSONObject();
                            ElevateObject = jsonObject11.getJSONObject("Elevate");
                            obsv_Model.setElevatedToObservationTypeID(ElevateObject.getString("ElevatedToObservationTypeId"));
                            obsv_Model.setElevatedToObservationTypeName(ElevateObject.getString("ElevateToObservationTypeName"));
                            obsv_Model.setElevatedToObservationID(ElevateObject.getString("ElevatedToObservationId"));
                            obsv_Model.setElevatedToObservationNumber(ElevateObject.getString("ElevatedToObservationNumber"));
                            obsv_Model.setElevatedFromObservationID(ElevateObject.getString("ElevatedFromObservationId"));
                            obsv_Model.setElevatedObConstant(ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            if (ElevateObject.getString("ElevatedDate") != null && !ElevateObject.getString("ElevatedDate").isEmpty()
                                    && !ElevateObject.getString("ElevatedDate").equals("null") ) {

                                obsv_Model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(
                                        ElevateObject.getString("ElevatedDate")));
                            } else {

                                obsv_Model.setElevatedDate( ElevateObject.getString("ElevatedDate"));

                            }


                            obsv_Model.setElevatedBy(ElevateObject.getString("ElevatedBy"));
                        }
                        // The cancel action is hidden here as well.
                        obsv_Model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // The same rule as the quality branch: replaced in place, or appended
                        // when absent.
                        if (globalposition < inspectionObservationsArrayListHSE.size()) {
                            inspectionObservationsArrayListHSE.set(globalposition, obsv_Model);
                        } else {
                            inspectionObservationsArrayListHSE.add(obsv_Model);
                        }
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        // The HSE inspection model receives the HSE list object itself.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if(inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // The creator comparison uses the HSE model's creator id, which
                        // parseHSEData stored from CapturedBy.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                         // Opens the HSE observation screen through Redirection_Interface.
                         callTo_HSENextScreen();
                    }
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout((Activity) mContext);
                }

            } catch (JSONException e) {
                // A parse failure leaves any earlier list changes in place and opens no screen.
                e.printStackTrace();
            }
        }
    }





    /**
     * Hands the HSE observation to Redirection_Interface with these arguments: the screen name
     * resource, the region, project and location from the HSE model, InsId, the inspection type
     * name, the observation type id and name from observationDetailObject, globalposition and the
     * HSE observation list.
     */
    private void callTo_HSENextScreen() {
        try {
            // The two false arguments are fixed flags passed to call_hseObservation.
            redirection_interface.call_hseObservation(mContext.getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityHSEModel.getRegionID(), false, false,
                    updateQualityHSEModel.getProjectID(),
                    updateQualityHSEModel.getLocationID(), InsId, updateQualityHSEModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"),
                    observationDetailObject.getString("ObservationTypeName"), globalposition,
                    inspectionObservationsArrayListHSE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The quality counterpart of callTo_HSENextScreen. It passes the same screen name resource and
     * reads its ids from updateQualityInspectionModel.
     */
    private void callTo_NextScreen() {
        try {
            // observationDetailObject must hold ObservationTypeId and ObservationTypeName, or
            // getString throws, the trace is printed and the screen does not open.
            redirection_interface.call_QualityObservation(mContext.getResources().getString(R.string.safety_internal_observation_screen_name),
                    updateQualityInspectionModel.getRegionID(), false, false,
                    updateQualityInspectionModel.getProjectID(), updateQualityInspectionModel.getLocationID(), InsId,
                    updateQualityInspectionModel.getInspectionTypeName(),
                    observationDetailObject.getString("ObservationTypeId"), observationDetailObject.getString("ObservationTypeName"), globalposition,
                    inspectionObservationsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the action point route from the notification tag. Training and audit schedules get a
     * toast, inspection and meeting schedules open ActionInspection directly, and any other tag
     * fetches the issue details.
     */
    private void getActionIssue(int position, String id, String notiTag) {
        // Sets the shared CheckBoxAvailability view-delete flag to true before any route runs.
        CheckBoxAvailability.ViewDeleteFalg = true;
        // The application's shared reference point list is emptied before any route runs.
        spcl_application.update_referencePoinArrayList.clear();
        // The titles are compared ignoring case. Example: "audit is scheduled" also gets the
        // toast.
        if (notiTag.equalsIgnoreCase("Training is Scheduled") || (notiTag.equalsIgnoreCase("Audit is Scheduled"))) {
            Log.d("NotificationTitle", notiTag);
            toastMsg("Feature will be coming soon for access.");
        } else if (notiTag.equalsIgnoreCase("Inspection is Scheduled") || (notiTag.equalsIgnoreCase("Meeting is Scheduled"))) {
            // Opens the meeting inside ActionInspection, using the point id as meetingId. The
            // screen is flagged as editable and as reached from a common search meeting.
            Intent intent = new Intent(mActivity, ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ViewOnly", false);
            bundle.putBoolean("isIndepndentPointObservation", false);
            bundle.putBoolean("isCommonSearchMeeting", true);
            bundle.putBoolean("isEditable", true);
            bundle.putString("meetingId", id);
            // The bundle travels under the HSE_Q_Module key, and the user id travels as a separate
            // extra.
            intent.putExtra("HSE_Q_Module", bundle);
            intent.putExtra("UserId", Constants.USER_ID);
            mActivity.startActivity(intent);
        } else {
            // Every other tag fetches the point's details, which arrive in getDeatils.
            onCallApi(position, id);
        }
    }

    /**
     * Starts the issue detail fetch for one point. getDeatils receives the result.
     */
    private void onCallApi(int position, String id) {
        // An empty id shows the existing-notification message, and nothing is fetched.
        if (!TextUtils.isEmpty(id)) {
            // Both the issue id and the user id are sent encrypted.
            String issueId = spcl_universalFunctions.getEncryptedID(id);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(mContext)) {
                // The loader shown here is hidden by getDeatils on its direct path or in its
                // catch, or by parser on the meeting path.
                spcl_universalFunctions.showSpaceLoader(mContext);
                // This adapter is passed as the callback, so the response arrives in getDeatils.
                new FetchIssueDetailsTask().fetchData(mContext, issueId, userId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            // Reached when the point id is empty.
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    /**
     * Fetches the details of a shared document and hands them to getResponce. The document id
     * comes from the group entry at position.
     */
    private void getDocumentDetails(int position) {
        // The entry's module id is used as the document id.
        String id = groupArrayList.get(position).getModuleId();
        System.out.println("Module id -> "+ id +"  Document id -> "+groupArrayList.get(position).getInspectionId());
        if (!TextUtils.isEmpty(id)) {
            String document_id = spcl_universalFunctions.getEncryptedID(id);
            // The request path joins the encrypted user id and the encrypted document id with a
            // slash.
            String document_Details = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + document_id;
            if (Connectivity.isConnected(mContext)) {
                // getResponce receives the result through the GetAPICallBack interface.
                new Get_Document_Details().getAllDeatils(mContext, document_Details, SmartNotificationRedirectionAdapter.this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            // An empty id shows the same connection message as being offline.
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Stores the department, observation id and inspection id for the callbacks that follow, then
     * requests the inspection. onViewedInspection receives it and continues with the closure and
     * observation fetches.
     */
    private void getObservation(int positions, String ID, String inspection_ID, String Tags,String department_Name) {
        try {
            // The three fields are written before any request, so the callbacks read the values
            // from this call.
            DPName = department_Name;
            ObsId = inspection_ID;
            InsId = Tags;
            System.out.println("DP name :" + DPName);
            // An empty department name shows the existing-notification message, and nothing is
            // requested.
            if (!TextUtils.isEmpty(DPName)) {
                // Constants.isDpTypeName keeps the department name for other screens.
                Constants.isDpTypeName = DPName;
                if (DPName.equalsIgnoreCase("Quality")) {
                    // The request body carries the inspection id, user id and role id, with
                    // DepartmentName set to "Quality".
                    final JSONObject jsonbody_ReadAPI = new JSONObject();
                    jsonbody_ReadAPI.put("InspectionId", InsId);
                    jsonbody_ReadAPI.put("UserId", Constants.USER_ID);
                    jsonbody_ReadAPI.put("RoleId", Constants.ROLE_ID);
                    jsonbody_ReadAPI.put("DepartmentName", "Quality");
                    // The request is sent only while a connection is available. Offline, the
                    // quality path shows its own message text.
                    if (zenvario.spcl.mobileapp.util.Connectivity.isConnected(mContext))
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI
                                (mContext, jsonbody_ReadAPI, SmartNotificationRedirectionAdapter.this);
                    else {
                        new GlobalToast().showToastMessage(mContext, "Please check Internet Connection");
                    }
                }
                // The HSE request is the same as the quality request except that DepartmentName is
                // "HSE". Department names other than these two send nothing.
                if (DPName.equalsIgnoreCase("HSE")) {

                    final JSONObject jsonbody_ReadAPI = new JSONObject();
                    jsonbody_ReadAPI.put("InspectionId", InsId);
                    jsonbody_ReadAPI.put("UserId", Constants.USER_ID);
                    jsonbody_ReadAPI.put("RoleId", Constants.ROLE_ID);
                    jsonbody_ReadAPI.put("DepartmentName", "HSE");
                    if (zenvario.spcl.mobileapp.util.Connectivity.isConnected(mContext))
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI
                                (mContext, jsonbody_ReadAPI, SmartNotificationRedirectionAdapter.this);
                    else {
                        // Offline message for the HSE path.
                        toastMsg("Please Check Internet Connection.");
                    }
                }
            } else {
                toastMsg("This notification is not redirect because of this is existing notification.");
            }

        } catch (Exception e) {
            // A failure while building the body is printed, and no request goes out.
            e.printStackTrace();
        }
    }


    /**
     * Handles the document detail response. It builds a DMS_Details from Data.DocumentMasterId,
     * Data.UploadedFile.SearchData and Data.DocumentDetails, then opens the document screen.
     */
    @Override
    public void getResponce(boolean main_Status, String Response) {
        try {
            // main_Status reports whether the request itself succeeded. WasSuccessful inside the
            // body reports the server result.
            if (main_Status) {
                JSONObject jsonResponse = new JSONObject(Response);

                // Both keys are required, or getBoolean or getString throws and the catch ends the
                // method silently.
                boolean WasSuccessful = jsonResponse.getBoolean("WasSuccessful");
                String Message = jsonResponse.getString("Message");

                // The server message is shown before the result is checked.
                toastMsg(Message);

                if (WasSuccessful) {
                    DMS_Details dms_details = new DMS_Details();

                    JSONObject Data = jsonResponse.getJSONObject("Data");

                    // The master id is read before the nested objects, so a missing
                    // DocumentMasterId stops the parse first.
                    String DocumentMasterId = Data.getString("DocumentMasterId");


                    dms_details.setDocumentMasterId(DocumentMasterId);

                    JSONObject DocumentDetails = Data.getJSONObject("DocumentDetails");


                    //----------------- Fetch Upload File details ------------------
                    JSONObject UploadedFile = Data.getJSONObject("UploadedFile");
                    // Each uploaded file entry must carry every key read below. FileVersion must
                    // be an int, or a string getInt can convert.
                    JSONArray SearchData = UploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_file_upload = new ArrayList<>();

                    // The files are kept in response order.
                    for (int list = 0; list < SearchData.length(); list++) {
                        Upload_File upload_file = new Upload_File();

                        JSONObject jobj_file = SearchData.getJSONObject(list);

                        upload_file.setAttachmentId(jobj_file.getString("AttachmentId"));
                        upload_file.setComments(jobj_file.getString("comments"));
                        upload_file.setDocumentId(jobj_file.getString("DocumentId"));
                        upload_file.setDocumentNumber(jobj_file.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jobj_file.getString("ErrorNotes"));
                        upload_file.setFileId(jobj_file.getString("FileId"));
                        upload_file.setFileName(jobj_file.getString("FileName"));
                        upload_file.setFileSize(jobj_file.getString("FileSize"));
                        upload_file.setFileVersion(jobj_file.getInt("FileVersion"));
                        upload_file.setRemarks(jobj_file.getString("Remarks"));
                        upload_file.setUploadedBy(jobj_file.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jobj_file.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jobj_file.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jobj_file.getString("UploadedOnDateString"));

                        list_file_upload.add(upload_file);
                    }

                    dms_details.setList_UploadFile(list_file_upload);

                    //----------------- Fetch Document details ---------------------
                    dms_details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));
                    // Every permission and text key read from DocumentDetails must be present. The
                    // booleans accept real booleans or "true" and "false" strings.
                    dms_details.setContentInformation(DocumentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(DocumentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // levelId and LevelsString give the level id and its display name.
                    dms_details.setLevelId(DocumentDetails.getString("levelId"));
                    dms_details.setLevelName(DocumentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(DocumentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(DocumentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(DocumentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(DocumentDetails.getBoolean("Upload"));
                    dms_details.setTitle(DocumentDetails.getString("Title"));
                    dms_details.setUploadedBy(DocumentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(DocumentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(DocumentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(DocumentDetails.getString("UploadedOnTimeString"));

                    dms_details.setLastUpdatedBy(DocumentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(DocumentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(DocumentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(DocumentDetails.getString("LastUpdatedOnTimeString"));

                    // The View, ProcessRequest and NoAccess permissions are read last. A failure
                    // here discards everything parsed so far.
                    dms_details.setView(DocumentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(DocumentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(DocumentDetails.getBoolean("NoAccess"));


                    //------------ Fetch Lbl_MasterKeyword array ---------
                    ArrayList<String> Lbl_MasterKeyword = new ArrayList<>();
                    // The master keywords become plain strings in response order.
                    JSONArray MasterKeywords = DocumentDetails.getJSONArray("MasterKeywords");

                    for (int num = 0; num < MasterKeywords.length(); num++) {
                        Lbl_MasterKeyword.add(MasterKeywords.getString(num));
                    }

                    dms_details.setMasterKeywords(Lbl_MasterKeyword);


                    //------------ Fetch CustomKeywords array ---------
                    ArrayList<String> CustomKeywords = new ArrayList<>();
                    // The custom keywords are read the same way as the master keywords.
                    JSONArray _CustomKeywords = DocumentDetails.getJSONArray("CustomKeywords");

                    for (int num = 0; num < _CustomKeywords.length(); num++) {
                        CustomKeywords.add(_CustomKeywords.getString(num));
                    }

                    dms_details.setCustomKeywords(CustomKeywords);



                    //------------ Fetch JSON array ---------
                    JSONArray Verticals = DocumentDetails.getJSONArray("Verticals");
                    JSONArray Regions = DocumentDetails.getJSONArray("Regions");
                    JSONArray Projects = DocumentDetails.getJSONArray("Projects");
                    JSONArray Functions = DocumentDetails.getJSONArray("Functions");
                    JSONArray Positions = DocumentDetails.getJSONArray("Positions");

                    // The vertical, function, region, project and position arrays are stored as
                    // raw JSONArrays, not parsed into models.
                    dms_details.setSelected_Vertical(Verticals);
                    dms_details.setSelected_Function(Functions);
                    dms_details.setSelected_Region(Regions);
                    dms_details.setSelected_Project(Projects);
                    dms_details.setSelected_Position(Positions);

                    // The screen opens only after every required key has parsed.
                    Edit_Document_Information(dms_details);

                } else {
                    // A failed result whose message marks the token as invalid logs the user out,
                    // as long as the adapter's context is an Activity.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        // The application context is never an Activity; log out through the adapter's own context
                        if (mContext instanceof Activity) {
                            spcl_universalFunctions.logout((Activity) mContext);
                        }
                    }
                }
            } else {
                // A failed request still has its body parsed for the message. A body that is not
                // JSON, or that has no WasSuccessful key, ends in the catch.
                JSONObject jsonResponse = new JSONObject(Response);
                jsonResponse.getBoolean("WasSuccessful");
                String Message = jsonResponse.getString("Message");
                toastMsg(Message);

                // The same invalid-token logout as the unsuccessful branch.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    if (mContext instanceof Activity) {
                        spcl_universalFunctions.logout((Activity) mContext);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing key or a wrong type, is printed, and no screen
            // opens.
            e.printStackTrace();
        }
    }


    /**
     * Hands a parsed document to DMS_Main_Buttons through the application object, not through the
     * intent.
     */
    private void Edit_Document_Information(DMS_Details dms_details) {
        Intent intent = new Intent(mContext, DMS_Main_Buttons.class);
        ((SPCL_Application) mContext.getApplicationContext()).setDms_details(dms_details);
        // The notify extra tells DMS_Main_Buttons that it was opened from a notification.
        intent.putExtra("notify", "notify");
        // The details are stored on the application before startActivity, so the new screen can
        // read them on start.
        mContext.startActivity(intent);
    }


    /**
     * Turns the issue detail response into a Saerch_Issue_Deatils_Point. It stores the point on
     * the application object, then either fetches the meeting for an observation-backed point or
     * opens ActionInspection at once. The response must carry addActionPointDto,
     * SelectedPointByDetailsDto, actionAuditModel, createObservationModel and
     * actionPointCompleteByDateChangeRequestModel.
     */
    @Override
    public void getDeatils(boolean isSucess, String result) {

        try {
            // The references from a previous point are dropped before this response is parsed.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {

                    ActionPointReferenceDetails.clear();
                }
            }
            // An unsuccessful fetch changes nothing.
            if (isSucess) {

                // Reset for every response, so the route follows only the observation presence
                // found below.
                isOnlyObservation = false;
                // The whole body is parsed inside the try, so a body that is not JSON lands in the
                // catch.
                JSONObject json_main = new JSONObject(result);

                Saerch_Issue_Deatils_Point model = new Saerch_Issue_Deatils_Point();

                System.out.println("The data is 2" + result);

                // Every later read hangs off Data, so a missing Data key stops the method at once.
                JSONObject data_Jsonobject = json_main.getJSONObject("Data");

                // addActionPointDto supplies the point's own fields and its nested
                // ActionPointAccess rights.
                JSONObject actionPointByDto_json = data_Jsonobject.getJSONObject("addActionPointDto");

                JSONObject actionPointByDetailsDto_json;
                if (!data_Jsonobject.isNull("actionPointByDto")) {
                    actionPointByDetailsDto_json = data_Jsonobject.getJSONObject("actionPointByDto");
                }

                if (!data_Jsonobject.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto_json = data_Jsonobject.getJSONObject("actionPointByDetailsDto");
                }

                // SelectedPointByDetailsDto, addActionPointDto and ActionPointAccess are read
                // with getJSONObject. A missing key or a JSON null in any of them aborts the parse.
                JSONObject selectedByDetailsDto_json = data_Jsonobject.getJSONObject("SelectedPointByDetailsDto");

                // ActionPointAccess is required. Its flags decide what the user may do with the
                // point.
                JSONObject ActionPointAccess_json = actionPointByDto_json.getJSONObject("ActionPointAccess");

                // optJSONObject returns null when the key is missing. The isNull check on Data
                // further down guards the later reads of this object.
                JSONObject actionReferencePointDto_json = data_Jsonobject.optJSONObject("actionReferencePointDto");

                // The server's current date is kept on the model.
                model.setCyrrent_Date(data_Jsonobject.getString("CurrentDate"));

                model.setActionPointId(actionPointByDto_json.getString("ActionPointId"));
                model.setActionPointIds(actionPointByDto_json.getString("IsDeleteActionPoint"));
                model.setActionPointIds(actionPointByDto_json.getString("ActionPointIds"));
                model.setPointNumber(actionPointByDto_json.getString("PointNumber"));
                model.setActionMeetingId(actionPointByDto_json.getString("ActionMeetingId"));
                model.setMeetingType(actionPointByDto_json.getString("MeetingType"));
                model.setPointDiscussed(actionPointByDto_json.getString("PointDiscussed"));
                model.setActionNeeded_main(actionPointByDto_json.getBoolean("IsActionNeeded"));
                model.setActionNeeded(actionPointByDto_json.getBoolean("IsActionNeeded"));
                model.setActionSuggested(actionPointByDto_json.getString("ActionSuggested"));
                model.setCompleteByDate(actionPointByDto_json.getString("CompleteByDate"));
                model.setPriorityId(actionPointByDto_json.getString("PriorityId"));
                model.setCreatedDate(actionPointByDto_json.getString("CreatedDate"));
                model.setPointStatusId(actionPointByDto_json.getString("PointStatusId"));
                model.setPointStatus(actionPointByDto_json.getString("PointStatus"));
                model.setActionRaisedByIsSPCPL(actionPointByDto_json.getBoolean("ActionRaisedByIsSPCPL"));
                model.setActionRaisedBy(actionPointByDto_json.getString("ActionRaisedBy"));
                model.setActionRaisedByName(actionPointByDto_json.getString("ActionRaisedByName"));
                model.setRaisedByUserTitle(actionPointByDto_json.getString("RaisedByUserTitle"));
                model.setActionRaisedByEmail(actionPointByDto_json.getString("ActionRaisedByEmail"));
                model.setEditable(actionPointByDto_json.getBoolean("IsEditable"));
                model.setCurrentActionBy(actionPointByDto_json.getString("CurrentActionBy"));
                model.setCurrentActionByEmailId(actionPointByDto_json.getString("CurrentActionByEmailId"));
                model.setCurrentActionByName(actionPointByDto_json.getString("CurrentActionByName"));
                model.setCurrentActionByIsSpcplEmployee(actionPointByDto_json.getBoolean("CurrentActionByIsSPCPLEmployee"));
                model.setPriorityName(actionPointByDto_json.getString("PriorityName"));

                model.setLevelId(selectedByDetailsDto_json.getString("LevelId"));
                model.setLevelName(selectedByDetailsDto_json.getString("LevelName"));

                // The access flags (edit, resolve, forward, wrongly assigned, individual, creator)
                // must be booleans or convertible strings.
                model.setDoActionPointEditable(ActionPointAccess_json.getBoolean("IsDoActionPointEditable"));
                model.setDoActionPointResolved(ActionPointAccess_json.getBoolean("IsDoActionPointResolved"));
                model.setDoActionPointForward(ActionPointAccess_json.getBoolean("IsDoActionPointForward"));
                model.setDoActionPointWronglyAssigned(ActionPointAccess_json.getBoolean("IsDoActionPointWronglyAssigned"));
                model.setActionPointIndividual(ActionPointAccess_json.getBoolean("IsActionPointIndividual"));
                model.setIsloggedInUserCreator(ActionPointAccess_json.getBoolean("IsloggedInUserCreator"));

                model.setResolutionDate(actionPointByDto_json.getString("ResolutionDate"));
                model.setResolutionNotes(actionPointByDto_json.getString("ResolutionNotes"));
                model.setResolutionTime(actionPointByDto_json.getString("ResolutionTime"));

                // The raised-by flag also comes from the access object.
                model.setLoggedInUserRaisedByUser(ActionPointAccess_json.getBoolean("IsLoggedInUserIsRaisedByUser"));

                model.setMeetingStatus(ActionPointAccess_json.getString("MeetingStatus"));

                // The meeting status is copied to the meeting model held in
                // actionRequestDetails_model as well as to the point.
                actionRequestDetails_model.setMeetingStatus(ActionPointAccess_json.getString("MeetingStatus"));


                // All four selection arrays are required, even when they are empty.
                JSONArray Json_List_Verticals = selectedByDetailsDto_json.getJSONArray("Vertical");
                JSONArray Json_List_Region = selectedByDetailsDto_json.getJSONArray("Region");
                JSONArray Json_List_Project = selectedByDetailsDto_json.getJSONArray("Project");
                JSONArray Json_List_Function = selectedByDetailsDto_json.getJSONArray("Function");

                // actionAuditModel is read for every point, not only for audit meetings, so it
                // must be present in every response.
                JSONObject actionAuditModel_json = data_Jsonobject.getJSONObject("actionAuditModel");

                model.setImmediateCorrection(actionPointByDto_json.getString("ImmediateCorrection"));
                model.setRootCause(actionPointByDto_json.getString("RootCause"));
                model.setCorrectiveAction(actionPointByDto_json.getString("CorrectiveAction"));

                model.setAuditFunctionName(actionAuditModel_json.getString("FunctionName"));
                model.setStandardName(actionAuditModel_json.getString("StandardName"));
                model.setSubClauseName(actionAuditModel_json.getString("SubClauseName"));
                model.setClauseName(actionAuditModel_json.getString("ClauseName"));
                model.setProcessNumber(actionAuditModel_json.getString("ProcessNumber"));
                model.setAnnexureNumber(actionAuditModel_json.getString("AnnexureNumber"));


                model.setMeetingTypeName(actionPointByDto_json.getString("MeetingType"));
                model.setMeetingSubTypeName(actionPointByDto_json.getString("MeetingSubType"));

                // MeetingType is compared ignoring case. Audit points also carry the four review
                // flags from Data.
                if (model.getMeetingType().equalsIgnoreCase("Audit")) {

                    model.setReviewEdit(data_Jsonobject.getBoolean("IsReviewEdit"));
                    model.setReviewView(data_Jsonobject.getBoolean("IsReviewView"));
                    model.setReviewNoAccess(data_Jsonobject.getBoolean("IsReviewNoAccess"));

                    model.setReviwer(data_Jsonobject.getBoolean("IsReviewer"));
                }

                if (actionPointByDto_json.getString("MeetingType") != null && actionPointByDto_json.getString("MeetingSubType") != null) {

                    // The comparison is exact and case-sensitive. Only "Audit" with sub type
                    // "IMSAudit" fills the standard, clause, sub-clause, process, annexure and
                    // department dropdown lists.
                    if (actionPointByDto_json.getString("MeetingType").equals("Audit") && actionPointByDto_json.getString("MeetingSubType").equals("IMSAudit")) {

                        // The five audit arrays are read from actionAuditModel. DepartmentDto
                        // comes from the point object.
                        JSONArray jsonStandardDto = actionAuditModel_json.getJSONArray("StandardDto");
                        JSONArray jsonClauseDto = actionAuditModel_json.getJSONArray("ClauseDto");
                        JSONArray jsonSubClauseDto = actionAuditModel_json.getJSONArray("SubClauseDto");
                        JSONArray jsonProcessDto = actionAuditModel_json.getJSONArray("ProcessDto");
                        JSONArray jsonAnnexureDto = actionAuditModel_json.getJSONArray("AnnexureDto");
                        // The department dropdown is the only dropdown array taken from
                        // addActionPointDto.
                        JSONArray jsonDepartmentDto = actionPointByDto_json.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<Details_Dropdown>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<Details_Dropdown>();

                        // Each dropdown entry keeps Key and Value as strings, in response order.
                        for (int i = 0; i < jsonStandardDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonStandardDto.getJSONObject(i);
                            Details_Dropdown modelStandardDto = new Details_Dropdown();
                            modelStandardDto.setKey((SingleJosnObj.getString("Key")));

                            modelStandardDto.setValue((SingleJosnObj.getString("Value")));

                            list_StandardDto.add(modelStandardDto);

                        }

                        for (int i = 0; i < jsonClauseDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonClauseDto.getJSONObject(i);
                            Details_Dropdown modelClauseDto = new Details_Dropdown();
                            modelClauseDto.setKey((SingleJosnObj.getString("Key")));

                            modelClauseDto.setValue((SingleJosnObj.getString("Value")));

                            list_ClauseDto.add(modelClauseDto);

                        }

                        for (int i = 0; i < jsonSubClauseDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonSubClauseDto.getJSONObject(i);
                            Details_Dropdown modelSubClauseDto = new Details_Dropdown();
                            modelSubClauseDto.setKey((SingleJosnObj.getString("Key")));
                            modelSubClauseDto.setValue((SingleJosnObj.getString("Value")));
                            list_SubClauseDto.add(modelSubClauseDto);

                        }

                        for (int i = 0; i < jsonProcessDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonProcessDto.getJSONObject(i);
                            Details_Dropdown modelProcessDto = new Details_Dropdown();
                            modelProcessDto.setKey((SingleJosnObj.getString("Key")));

                            modelProcessDto.setValue((SingleJosnObj.getString("Value")));

                            list_ProcessDto.add(modelProcessDto);

                        }

                        for (int i = 0; i < jsonAnnexureDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonAnnexureDto.getJSONObject(i);
                            Details_Dropdown modelAnnexureDto = new Details_Dropdown();
                            modelAnnexureDto.setKey((SingleJosnObj.getString("Key")));

                            modelAnnexureDto.setValue((SingleJosnObj.getString("Value")));

                            list_AnnexureDto.add(modelAnnexureDto);

                        }

                        for (int i = 0; i < jsonDepartmentDto.length(); i++) {
                            JSONObject SingleJosnObj = jsonDepartmentDto.getJSONObject(i);
                            Details_Dropdown modelDepartmentDto = new Details_Dropdown();
                            modelDepartmentDto.setKey((SingleJosnObj.getString("Key")));
                            modelDepartmentDto.setValue((SingleJosnObj.getString("Value")));
                            list_DepartmentDto.add(modelDepartmentDto);
                        }

                        // The six dropdown lists are stored only for IMSAudit points.
                        model.setList_StandardDto(list_StandardDto);
                        model.setList_ClauseDto(list_ClauseDto);
                        model.setList_SubClauseDto(list_SubClauseDto);
                        model.setList_ProcessDto(list_ProcessDto);
                        model.setList_AnnexureDto(list_AnnexureDto);
                        model.setList_DepartmentDto(list_DepartmentDto);
                    }
                }

                // Each selection is kept three ways: a display list with string keys, a cascading
                // list with int keys, and a comma-joined id string.
                ArrayList<Details_Dropdown> list_Function = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Verticals = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Regions = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Projects = new ArrayList<Details_Dropdown>();

                // Grows by one key and a trailing comma for each vertical.
                String ids_Vertical = "";

                ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Regions_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Projects_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Function_cascaded = new ArrayList<Deatils_Assigment_Cascading_Model>();

                // Fills the display list, the cascading list and the id string for verticals in
                // the same pass.
                for (int i = 0; i < Json_List_Verticals.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Verticals.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));

                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Verticals.add(modelData);


                    Deatils_Assigment_Cascading_Model modelVertical = new Deatils_Assigment_Cascading_Model();
                    // A Key that is not numeric throws NumberFormatException here. The outer catch
                    // then ends the parse.
                    modelVertical.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelVertical.setValue((SingleJosnObj.getString("Value")));

                    list_Verticals_cascaded.add(modelVertical);


                    // Example: keys "3" and "7" produce "3,7," with the trailing comma kept. No
                    // verticals leave an empty string.
                    ids_Vertical = ids_Vertical + SingleJosnObj.getString("Key") + ",";

                }
                String ids_Region = "";
                for (int i = 0; i < Json_List_Region.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Region.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Regions.add(modelData);

                    Deatils_Assigment_Cascading_Model modelRegions = new Deatils_Assigment_Cascading_Model();
                    modelRegions.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelRegions.setValue((SingleJosnObj.getString("Value")));
                    list_Regions_cascaded.add(modelRegions);

                    ids_Region = ids_Region + SingleJosnObj.getString("Key") + ",";
                }
                String ids_Project = "";
                for (int i = 0; i < Json_List_Project.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Project.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Projects.add(modelData);

                    Deatils_Assigment_Cascading_Model modelProjects = new Deatils_Assigment_Cascading_Model();
                    modelProjects.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelProjects.setValue((SingleJosnObj.getString("Value")));
                    list_Projects_cascaded.add(modelProjects);

                    ids_Project = ids_Project + SingleJosnObj.getString("Key") + ",";
                }
                String ids_Function = "";

                for (int i = 0; i < Json_List_Function.length(); i++) {
                    JSONObject SingleJosnObj = Json_List_Function.getJSONObject(i);
                    Details_Dropdown modelData = new Details_Dropdown();
                    modelData.setKey((SingleJosnObj.getString("Key")));
                    modelData.setValue((SingleJosnObj.getString("Value")));

                    list_Function.add(modelData);

                    Deatils_Assigment_Cascading_Model modelFunction = new Deatils_Assigment_Cascading_Model();
                    modelFunction.setKey(Integer.parseInt((SingleJosnObj.getString("Key"))));
                    modelFunction.setValue((SingleJosnObj.getString("Value")));
                    list_Function_cascaded.add(modelFunction);

                    ids_Function = ids_Function + SingleJosnObj.getString("Key") + ",";
                }

                // The four id strings built above are stored on the model.
                model.setFunctionIdsArray(ids_Function);
                model.setProjectIdsArray(ids_Project);
                model.setRegionIdsArray(ids_Region);
                model.setVerticalIdsArray(ids_Vertical);

                // The int-keyed cascading lists go to these setters. The string-keyed lists go to
                // the setList_Show setters below.
                model.setListFuctions(list_Function_cascaded);

                model.setList_Projects(list_Projects_cascaded);
                model.setList_Regions(list_Regions_cascaded);
                model.setList_Verticals(list_Verticals_cascaded);

                // The string-keyed lists go to the display setters.
                model.setList_Show_Function(list_Function);
                model.setList_Show_Project(list_Projects);
                model.setList_Show_Region(list_Regions);
                model.setList_Show_Vertical(list_Verticals);

                // createObservationModel is required, even for points that have no observation.
                JSONObject createObservationModel_json = data_Jsonobject.getJSONObject("createObservationModel");

                model.setFunctionName(createObservationModel_json.getString("FunctionName"));

                // A non-null Observation marks the point as observation-backed. That sends it
                // through the meeting fetch instead of the direct launch.
                if (!createObservationModel_json.isNull("Observation")) {

                    isOnlyObservation = true;

                    JSONObject observationJsonObject = createObservationModel_json.getJSONObject("Observation");
                    JSONObject observationDetailObject = observationJsonObject.getJSONObject("ObservationDetail");

                    JSONObject observationTypeObject = observationJsonObject.getJSONObject("ObservationType");
                    // The SWN object is required whenever Observation is present. A null SWNTo
                    // stores a null issued-to name.
                    final JSONObject swn_Jsonobject = observationJsonObject.getJSONObject("SWN");

                    // A null SWNTo stores a null name instead of the text "null".
                    if (!swn_Jsonobject.isNull("SWNTo"))
                        model.setSWN_IssuedToName(swn_Jsonobject.getString("SWNTo"));
                    else model.setSWN_IssuedToName(null);

                    Log.e("ObservationType", observationTypeObject.toString());

                    // ObservationId must be an int, or a string getInt can convert.
                    model.setObservationId(observationDetailObject.getInt("ObservationId"));
                    model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                    model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                    model.setObservationDateDt(observationDetailObject.getString("ObservationDateDt"));

                    // Optional ids are guarded with isNull and left unset when they are null. The
                    // name fields beside them are required.
                    if (!observationDetailObject.isNull("ProjectId"))
                        model.setProjectId(observationDetailObject.getString("ProjectId"));

                    model.setProjectName(observationDetailObject.getString("ProjectName"));

                    if (!observationDetailObject.isNull("ProjectLocationId"))
                        model.setProjectLocationId(observationDetailObject.getInt("ProjectLocationId"));

                    model.setProjectLocationName(observationDetailObject.getString("ProjectLocationName"));

                    if (!observationDetailObject.isNull("ProjectSubLocationId"))
                        model.setProjectSubLocationId(observationDetailObject.getInt("ProjectSubLocationId"));

                    model.setProjectSubLocationName(observationDetailObject.getString("ProjectSubLocationName"));
                    model.setSourceType(observationDetailObject.getString("SourceType"));

                    if (!observationDetailObject.isNull("ObservationTypeId"))
                        model.setObservationTypeId(observationDetailObject.getInt("ObservationTypeId"));

                    model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                    model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                    // The status id is required and must convert to an int.
                    model.setObservationStatusId(observationDetailObject.getInt("ObservationStatusId"));
                    model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                    model.setActive(observationDetailObject.getBoolean("IsActive"));

                    model.setRegionId(observationDetailObject.getString("RegionId"));
                    model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                    if (!observationJsonObject.isNull("ObservationType")) {

                        // The customer name is set only when the model already carries an
                        // inspection type name. If it carries none, the customer name is left
                        // unset.
                        if (model.getInspectionTypeName() != null) {
                            if (model.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypeObject.getString("CustomerName"));
                                model.setCustomerName(observationTypeObject.getString("CustomerName"));
                            } else {

                                model.setCustomerName("");
                            }
                        }
                        if (!observationTypeObject.isNull("ConstructionActivityId"))
                            model.setConstructionActivityID(observationTypeObject.getString("ConstructionActivityId"));

                        model.setConstructionActivityName(observationTypeObject.getString("ConstructiveActivityName"));

                        if (!observationTypeObject.isNull("ObservationCategoryId"))
                            model.setCategoryID(observationTypeObject.getString("ObservationCategoryId"));

                        model.setCategoryName(observationTypeObject.getString("ObservationcategoryName"));
                        model.setOtherCategoryActivityDescription(observationTypeObject.getString("OtherCategoryActivityDescription"));
                        model.setObservationDescription(observationTypeObject.getString("ObservationDescription"));

                        model.setQualityDefectName(observationTypeObject.getString("DefectName"));

                        // DefectId goes through Integer.parseInt, so text that is not numeric
                        // fails the whole parse.
                        if (!observationTypeObject.isNull("DefectId"))
                            model.setDefectId(Integer.parseInt(observationTypeObject.getString("DefectId")));

                        if (!observationTypeObject.isNull("RootCauseId"))
                            model.setRootCauseID(observationTypeObject.getString("RootCauseId"));


                        model.setRootCauseName(observationTypeObject.getString("RootcauseName"));
                        model.setOtherRootCause(observationTypeObject.getString("OtherRootCause"));
                        model.setRootCauseDescription(observationTypeObject.getString("Comment"));

                        model.setActionBy(observationTypeObject.getString("ActionBy"));
                        model.setActionByName(observationTypeObject.getString("ActionByName"));

                        // The same corrective action id fills both the corrective action field and
                        // the proposed corrective action field.
                        if (!observationTypeObject.isNull("CorrectiveActionId"))
                            model.setCorrectiveActionID(observationTypeObject.getString("CorrectiveActionId"));

                        // A second copy of the id, stored as the proposed corrective action.
                        if (!observationTypeObject.isNull("CorrectiveActionId"))
                            model.setProposedCorrectiveActionId(observationTypeObject.getString("CorrectiveActionId"));

                        model.setCorrectiveActionName(observationTypeObject.getString("CorrectiveActionName"));
                        model.setOtherCorrectiveAction(observationTypeObject.getString("OtherCorrectiveAction"));
                        model.setCorrectiveActionDescription(observationTypeObject.getString("CorrectiveActionDescription"));
                        model.setSubActivity(observationTypeObject.getString("SubActivity"));

                        System.out.println("Set Other Action By :- " + observationTypeObject.getString("OtherActionBy"));
                        model.setOtherActionBy(observationTypeObject.getString("OtherActionBy"));

                        System.out.println("Set Action By Name :- " + observationTypeObject.getString("ActionByName"));

                        model.setTargetDate(observationTypeObject.getString("TargetDate"));

                        if (!observationTypeObject.isNull("ImpactId"))
                            model.setImpactID_new(observationTypeObject.getString("ImpactId"));

                        if (!observationTypeObject.isNull("LikelihoodId"))
                            model.setLikelihoodId(observationTypeObject.getInt("LikelihoodId"));

                        // isNull already covers a missing key, so the has() check adds nothing.
                        // The length check skips empty arrays.
                        if (!observationTypeObject.isNull("ObservationAttachments") && observationTypeObject.has("ObservationAttachments") && observationTypeObject.getJSONArray("ObservationAttachments").length() > 0) {

                            SD_Best_Practices_Document_Attachments_Model SD_Best_Practices_Document_Attachments_Model = null;
                            SD_Best_Practices_Image_Attachments_Model image_Attachments_Model = null;
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> SD_Best_Practices_Document_Attachments_Models = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> SD_Best_Practices_image_Attachments_Models = new ArrayList<>();


                            for (int i = 0; i < observationTypeObject.getJSONArray("ObservationAttachments").length(); i++) {

                                JSONObject attachments = observationTypeObject.getJSONArray("ObservationAttachments").getJSONObject(i);
                                // Image extensions are matched ignoring case, and everything else
                                // goes to documents, as in the other attachment loops.
                                if (attachments.getString("FileExtension").equalsIgnoreCase(".png") ||
                                        attachments.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                        attachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    image_Attachments_Model = new SD_Best_Practices_Image_Attachments_Model();
                                    image_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                                    image_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                                    image_Attachments_Model.setImageDescription(attachments.getString("AttachmentDescription"));

                                    image_Attachments_Model.setImageBase64(attachments.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + attachments.getString("MobilAttachmentString"));
                                    SD_Best_Practices_image_Attachments_Models.add(image_Attachments_Model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model = new SD_Best_Practices_Document_Attachments_Model();
                                    SD_Best_Practices_Document_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                                    SD_Best_Practices_Document_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                                    SD_Best_Practices_Document_Attachments_Model.setDescription(attachments.getString("AttachmentDescription"));

                                    SD_Best_Practices_Document_Attachments_Model.setFileBase64(attachments.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + attachments.getString("MobilAttachmentString"));
                                    SD_Best_Practices_Document_Attachments_Models.add(SD_Best_Practices_Document_Attachments_Model);
                                }

                            }


                            System.out.println("Set Image Array List Size :- " + SD_Best_Practices_image_Attachments_Models.size());
                            System.out.println("Set Document Array List Size :- " + SD_Best_Practices_Document_Attachments_Models.size());

                            // Both attachment lists are set once the loop finishes.
                            model.setObservationDocumentAttachmentsArrayList(SD_Best_Practices_Document_Attachments_Models);
                            model.setObservationImageAttachmentsArrayList(SD_Best_Practices_image_Attachments_Models);
                        }
                    }

                }

                // Clears any best practice attachment lists the new model already holds before the
                // point attachments are added.
                if (model.getSd_best_practices_document() != null) {
                    model.getSd_best_practices_document().clear();
                }
                if (model.getSd_best_practices_image() != null) {
                    model.getSd_best_practices_image().clear();
                }

                // Action point attachments get the same image and document split. An AttachmentId
                // is also kept for images, and a missing description is normalized.
                if(!data_Jsonobject.isNull("actionPointAttachmentDtoList") && data_Jsonobject.has("actionPointAttachmentDtoList") && data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").length() > 0){

                    SD_Best_Practices_Document_Attachments_Model best_practices_document_attachments_model = null;
                    SD_Best_Practices_Image_Attachments_Model image_Attachments_Model = null;
                    ArrayList<SD_Best_Practices_Document_Attachments_Model> SD_Best_Practices_Document_Attachments_Models = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> SD_Best_Practices_image_Attachments_Models = new ArrayList<>();

                    for(int i = 0; i < data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").length(); i++){

                        JSONObject attachments = data_Jsonobject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                        if (attachments.getString("FileExtension").equalsIgnoreCase(".png") ||
                                attachments.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                attachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                            image_Attachments_Model = new SD_Best_Practices_Image_Attachments_Model();
                            image_Attachments_Model.setFileName(attachments.getString("AttachmentFileName"));
                            image_Attachments_Model.setFileUrl(attachments.getString("FilePath"));
                            // Only image attachments record their AttachmentId.
                            image_Attachments_Model.setAttachmentID(attachments.getInt("AttachmentId"));

                            // An empty description, or the "null" text, becomes an empty string,
                            // so no "null" appears on screen.
                            if(!TextUtils.isEmpty(attachments.getString("AttachmentDescription")) && !attachments.getString("AttachmentDescription").equalsIgnoreCase("null")){

                                image_Attachments_Model.setImageDescription(attachments.getString("AttachmentDescription"));
                            }else{

                                image_Attachments_Model.setImageDescription("");
                            }

                            image_Attachments_Model.setImageBase64(attachments.getString("MobilAttachmentString"));

                            System.out.println("Image Base 64 :- " + attachments.getString("MobilAttachmentString"));
                            SD_Best_Practices_image_Attachments_Models.add(image_Attachments_Model);
                        } else {
                            best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            best_practices_document_attachments_model.setFileName(attachments.getString("AttachmentFileName"));
                            best_practices_document_attachments_model.setFileUrl(attachments.getString("FilePath"));

                            if(!TextUtils.isEmpty(attachments.getString("AttachmentDescription")) && !attachments.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                best_practices_document_attachments_model.setDescription(attachments.getString("AttachmentDescription"));
                            }else{
                                best_practices_document_attachments_model.setDescription("");
                            }
                            best_practices_document_attachments_model.setFileBase64(attachments.getString("MobilAttachmentString"));
                            System.out.println("Document Base 64 :- " + attachments.getString("MobilAttachmentString"));
                            SD_Best_Practices_Document_Attachments_Models.add(best_practices_document_attachments_model);
                        }

                    }

                    System.out.println("Set Image Array List Size :- " + SD_Best_Practices_image_Attachments_Models.size());
                    System.out.println("Set Document Array List Size :- " + SD_Best_Practices_Document_Attachments_Models.size());
                    // The point attachment lists go to the model's best practice slots.
                    model.setSd_best_practices_document(SD_Best_Practices_Document_Attachments_Models);
                    model.setSd_best_practices_image(SD_Best_Practices_image_Attachments_Models);

                }
                // Collects the linked issues as list models for the reference view.
                ArrayList<Search_Issue_List_Model> listSearch = new ArrayList<Search_Issue_List_Model>();

                // Without actionReferencePointDto the point is not stored or opened, and "No
                // records found." is shown instead.
                if (!data_Jsonobject.isNull("actionReferencePointDto")) {

                    // References are parsed only when the array is present and not null.
                    if (!actionReferencePointDto_json.isNull("ActionPointReferenceDetails") && actionReferencePointDto_json.has("ActionPointReferenceDetails")) {

                        if (actionReferencePointDto_json.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                            JSONArray actionReference_Array = actionReferencePointDto_json.getJSONArray("ActionPointReferenceDetails");


                            // Each reference fills two objects: an
                            // Action_Point_Refrance_Details_Model and a Search_Issue_List_Model.
                            for (int i = 0; i < actionReference_Array.length(); i++) {
                                JSONObject json_Details = actionReference_Array.getJSONObject(i);

                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                action_point_refrance_details_model.setPointReferenceId(json_Details.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(json_Details.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(json_Details.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(json_Details.getBoolean("IsDeleted"));

                                action_point_refrance_details_model.setDeletedBy(json_Details.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(json_Details.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(json_Details.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(json_Details.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(json_Details.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(json_Details.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(json_Details.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(json_Details.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(json_Details.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(json_Details.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(json_Details.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(json_Details.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(json_Details.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(json_Details.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(json_Details.getString("Priority"));
                                action_point_refrance_details_model.setStatus(json_Details.getString("Status"));
                                action_point_refrance_details_model.setIssueId(json_Details.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate((json_Details.getString("IssueCompleteByDate")));
                                action_point_refrance_details_model.setUpdate(json_Details.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(json_Details.getString("MeetingType"));

                                // The reference is added to the shared field list, which is
                                // emptied at the start of each call.
                                ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                Search_Issue_List_Model modelData = new Search_Issue_List_Model();

                                // In the search list entry, ToActionPointId becomes the meeting id
                                // and FromActionPointId becomes the point id.
                                modelData.setActionMeetingId(json_Details.getString("ToActionPointId"));
                                modelData.setActionPointId(json_Details.getInt("FromActionPointId"));
                                modelData.setCreatedDate((json_Details.getString("CreatedDate")));
                                modelData.setIssueNumber(json_Details.getString("IssueNumber"));
                                modelData.setIssueId(json_Details.getString("IssueId"));

                                modelData.setRaisedByName(json_Details.getString("RaisedBy"));
                                modelData.setPriority(json_Details.getString("Priority"));
                                modelData.setStatus(json_Details.getString("Status"));
                                modelData.setIssue(json_Details.getString("IssueDescription"));

                                modelData.setRemark(json_Details.getString("Remark"));

                                modelData.setMeetingType(json_Details.getString("MeetingType"));

                                modelData.setActionBy(json_Details.getString("ActionBy"));

                                modelData.setIssueCreatedDateTime(json_Details.getString("IssueCreatedDateTime"));
                                modelData.setIssueCompleteByDate(json_Details.getString("IssueCompleteByDate"));

                                modelData.setObservationTypeName(json_Details.getString("ObservationTypeName"));

                                listSearch.add(modelData);

                            }
                        }
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        // The field list itself is stored on the model.
                        model.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        model.setSeleced_IssueData(listSearch);
                    }

                    // The complete-by-date change request is required whenever
                    // actionReferencePointDto exists.
                    JSONObject actionPointCompleteByDateChangeRequestModel = data_Jsonobject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    model.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    model.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    // The previous complete-by date comes from the nested
                    // CompleteByDateProposedDetails object.
                    model.setPreviousCompleteByDate(actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as "non".
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess"))
                        model.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    else model.setProposeOrReviseAccess("non");


                    // IsSpaceAdmin must be present.
                    model.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    //Multi Action

                    if (!actionReferencePointDto_json.isNull("ActionPointReferenceList")) {

                    }
                    // The multi-action list holds one entry, built from the point's current
                    // action-by user and its selections.
                    ArrayList<MultiActionByModel> list_multiActionByModels = new ArrayList<MultiActionByModel>();

                    MultiActionByModel actionByModels = new MultiActionByModel();
                    actionByModels.setActionBy(model.getCurrentActionBy());

                    actionByModels.setActionByEmail(model.getCurrentActionByEmailId());
                    actionByModels.setActionByName(model.getCurrentActionByName());
                    actionByModels.setLevelId(model.getLevelId());
                    actionByModels.setLevalLable(model.getLevelName());
                    actionByModels.setSPCPLEmployee(model.isCurrentActionByIsSpcplEmployee());
                    // The employee flag is copied both onto the action-by entry and onto the
                    // model.
                    model.setSpCpl_User(model.isCurrentActionByIsSpcplEmployee());

                    actionByModels.setFunctionIdsArray(model.getFunctionIdsArray());
                    actionByModels.setProjectIdsArray(model.getProjectIdsArray());
                    actionByModels.setRegionIdsArray(model.getRegionIdsArray());
                    actionByModels.setVerticalIdsArray(model.getVerticalIdsArray());

                    actionByModels.setList_Verticals(model.getList_Vertical());
                    actionByModels.setListCascading_Verticals(model.getListCascading_Verticals());

                    actionByModels.setList_Regions(model.getList_Regions());
                    actionByModels.setListCascading_Regions(model.getListCascading_Regions());

                    actionByModels.setList_Projects(model.getList_Projects());
                    actionByModels.setListCascading_Projects(model.getListCascading_Projects());

                    actionByModels.setListFuctions(model.getListFuctions());
                    actionByModels.setListFuction_casateds(model.getListFuction_casateds());

                    actionByModels.setListLevels(model.getListLevels());

                    // The list holds only the one entry built above.
                    list_multiActionByModels.add(actionByModels);
                    model.setMultiActionByModelArrayList(list_multiActionByModels);


                    // Clears the shared dialog flag before the point is handed to the next screen.
                    Constants.checkForDialog = false;

                    ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);

                    // Observation-backed points fetch their meeting first, and parser opens the
                    // screen after that. Other points open ActionInspection right away.
                    if (isOnlyObservation) {

                        // Reads the locally stored observation types and matches them to the
                        // point's observation type by id.
                        ArrayList<UserGroups> list_Observation_Types = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int i = 0; i < list_Observation_Types.size(); i++) {
                            // The match compares the ints with ==. When no type matches, the best
                            // practice flag is left unchanged.
                            if (model.getObservationTypeId() == list_Observation_Types.get(i).getKey()) {

                                // A value constant of "BP", after trimming and upper-casing, marks
                                // the observation as a best practice.
                                if (list_Observation_Types.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    model.setObservation_BestPractice(true);
                                } else {
                                    model.setObservation_BestPractice(false);
                                }
                            }
                        }


                        // Sets the shared navigation flags the ActionInspection screen reads for a
                        // point opened this way.
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;

                        // Sends the meeting request. The loader stays up until parser finishes or
                        // getMeeting_Error runs.
                        getMeetingInfor(model.getActionMeetingId());

                        // Both branches set the direction and store the model the same way. Only
                        // IS_BESTPRACTICE differs, and parser reads it when it chooses the launch
                        // flags.
                        if (model.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                            ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);
                        } else {

                            // A point that is not a best practice records false for parser.
                            IS_BESTPRACTICE = false;
                            ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                            ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);
                        }
                    } else {

                        // The direct path ends the loader here, because no further request
                        // follows.
                        spcl_universalFunctions.hideSpaceLoader(mContext);
                        // A new meeting model replaces the field. Later parser calls on this
                        // adapter then write into this object rather than the one taken from the
                        // application.
                        actionRequestDetails_model = new ActionRequestDetails_Model();

                        // Sets the shared flags the ActionInspection screen reads for a point
                        // opened from the list.
                        Constants.addIssue = false;
                        Constants.LISTPAGE = true;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        Constants.FromCommonSearch = true;
                        Constants.NoActionFlag = true;

                        // The screen reads the point from the application object, not from the
                        // intent.
                        Intent send = new Intent(mContext, ActionInspection.class);
                        updateissuemainfragment = "Update_Issue_Main_Fragment";
                        Bundle data = new Bundle();
                        // ViewOnly copies the shared CheckBoxAvailability.flag at launch time.
                        data.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        data.putBoolean("isIndepndentPointObservation", true);
                        send.putExtra("HSE_Q_Module", data);


                        ((SPCL_Application) mActivity.getApplication()).setDirection("list");

                        ((SPCL_Application) mActivity.getApplication()).setSaerchIssueDeatilsPoints(model);

                        // Opens the point screen through mActivity, which onCreateViewHolder set.
                        mActivity.startActivity(send);
                    }

                } else {

                    // Shown when actionReferencePointDto is absent. The point is then neither
                    // stored nor opened.
                    toastMsg("No records found.");
                }


            }
        } catch (Exception e) {

            // Every failure ends here and is printed: a missing key, a JSON type mismatch, a
            // non-numeric Key or a null field. When that happens nothing is stored and no screen
            // opens; the loader is hidden and a message is shown.
            e.printStackTrace();
            // The loader is hidden here as well as on the direct path.
            spcl_universalFunctions.hideSpaceLoader(mContext);
            toastMsg("No records found.");
        }
    }

    /**
     * Requests a meeting's details as editable, with actionPointId 0 and the current user. The
     * answer arrives in getMeeting or getMeeting_Error.
     */
    private void getMeetingInfor(String actionMeetingId) {

        JSONObject data = new JSONObject();
        try {
            // The meeting id is sent as the string taken from the point.
            data.put("meetingId", actionMeetingId);
            data.put("isEditable", true);
            data.put("actionPointId",0);
            data.put("UserId", Constants.USER_ID);
            FetchActionInspection invitationsData = new FetchActionInspection();
            // This adapter implements MeetingDetails_Interface, so it receives the response.
            invitationsData.getMeetingDetails(mContext,data,this);
        } catch (JSONException e) {
            // getDeatils calls this method inside its own try, so this RuntimeException is caught
            // there and shows "No records found.".
            throw new RuntimeException(e);
        }

    }
    /**
     * The success flag becomes parser's flagkey. A successful response is read under Data, and a
     * failed one is read from the top level.
     */
    @Override
    public void getMeeting(boolean isSucess, String result) {
        // Parsing and the screen launch both happen in parser.
        parser(result, isSucess);
    }





    // Parses the meeting response into the action request model and then opens the inspection screen.
    // When flagkey is set, the meeting details are nested under "Data".
    private void parser(String response, boolean flagkey) {

        // A missing key or a value of the wrong type stops parsing at that key. The catch below
        // prints it and hides the loader, and the screen launch at the end is skipped. A
        // NumberFormatException from the Integer.parseInt calls below is handled the same way. A
        // null actionRequestDetails_model fails with a NullPointerException at the first setter,
        // which is also caught there.
        try {
            // Re-parses the response string. Keys missing at any level throw, and the catch ends
            // the method.
            JSONObject jb = new JSONObject(response);
            JSONObject MeetingDetailsObject = null;
            JSONObject DataobjectObject = null;
            // With flagkey set, the meeting details and the later arrays sit under Data. Otherwise
            // they sit at the top level.
            if (flagkey) {
                DataobjectObject = jb.getJSONObject("Data");
                MeetingDetailsObject = DataobjectObject.getJSONObject("ActionRequestDetails");
            } else {
                jb = new JSONObject(response);
                MeetingDetailsObject = jb.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: "+MeetingDetailsObject.toString());
            // Both access flags start false. The stakeholder loop below turns them on when the
            // current user is the creator.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            actionRequestDetails_model.setActionRequestId(MeetingDetailsObject.getString("ActionRequestId"));
            // Constants.MEETING_ID holds the id for other screens.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();


            // The id arrays are stored as their JSON text. Example: a RegionId of [4, 9] is stored
            // as "[4,9]".
            JSONArray RegionID_Array = MeetingDetailsObject.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(RegionID_Array.toString());
            actionRequestDetails_model.setRegionName(MeetingDetailsObject.getString("RegionName"));

            JSONArray VerticalID_Array = MeetingDetailsObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId((VerticalID_Array.toString()));
            actionRequestDetails_model.setVerticalName(MeetingDetailsObject.getString("VerticalName"));

            JSONArray ProjectID_Array = MeetingDetailsObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId((ProjectID_Array.toString()));
            actionRequestDetails_model.setProjectName(MeetingDetailsObject.getString("ProjectName"));


            JSONArray FunctionID_Array = MeetingDetailsObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId((FunctionID_Array.toString()));
            actionRequestDetails_model.setFunctionName(MeetingDetailsObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(MeetingDetailsObject.getString("FunctionNames"));


            // The request type, role, sub type and category ids are stored as strings.
            actionRequestDetails_model.setSelectedRequestTypeId(MeetingDetailsObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(MeetingDetailsObject.getString("SelectedRequestTypeRole"));

            actionRequestDetails_model.setSelectedRequestSubTypeId(MeetingDetailsObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(MeetingDetailsObject.getString("SelectedRequestCategoryId"));

            actionRequestDetails_model.setPresidedBy(MeetingDetailsObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(MeetingDetailsObject.getString("presidedBy"));


            // Verticals are copied into VerticalDetails in response order.
            ArrayList<VerticalDetails> cls_Vertical_List = new ArrayList<>();
            JSONArray jsonarray_Vertical = MeetingDetailsObject.getJSONArray("Vertical");
            for (int i = 0; i < jsonarray_Vertical.length(); i++) {
                JSONObject obj = jsonarray_Vertical.getJSONObject(i);
                VerticalDetails cls_Vertical_inside = new VerticalDetails();
                cls_Vertical_inside.setVerticalID(obj.getString("Key"));
                cls_Vertical_inside.setVerticalName(obj.getString("Value"));
                cls_Vertical_List.add(cls_Vertical_inside);
            }

            actionRequestDetails_model.setVerticalDetailsArrayList(cls_Vertical_List);

            ArrayList<RegionDetail> cls_Region_List = new ArrayList<>();
            JSONArray jsonArray_Region = MeetingDetailsObject.getJSONArray("Regions");
            for (int j = 0; j < jsonArray_Region.length(); j++) {
                JSONObject obj = jsonArray_Region.getJSONObject(j);
                RegionDetail cls_Region_inside = new RegionDetail();
                cls_Region_inside.setRegionID(obj.getString("Key"));
                cls_Region_inside.setRegionName(obj.getString("Value"));
                cls_Region_List.add(cls_Region_inside);
            }

            actionRequestDetails_model.setRegionDetailArrayList(cls_Region_List);

            ArrayList<ProjectDetail> cls_Project_List = new ArrayList<>();
            JSONArray jsonArray_Project = MeetingDetailsObject.getJSONArray("Projects");
            for (int k = 0; k < jsonArray_Project.length(); k++) {
                ProjectDetail cls_Project_inside = new ProjectDetail();
                JSONObject obj = jsonArray_Project.getJSONObject(k);
                cls_Project_inside.setProjectID(obj.getString("Key"));
                cls_Project_inside.setProjectName(obj.getString("Value"));
                cls_Project_List.add(cls_Project_inside);
            }

            actionRequestDetails_model.setProjectDetailArrayList(cls_Project_List);

            ArrayList<DepartmentModel> cls_Department_List = new ArrayList<>();
            JSONArray jsonArray_Department = MeetingDetailsObject.getJSONArray("Functions");
            for (int l = 0; l < jsonArray_Department.length(); l++) {
                DepartmentModel cls_department_inside = new DepartmentModel();
                JSONObject obj = jsonArray_Department.getJSONObject(l);
                cls_department_inside.setDepartmentID(obj.getString("Key"));
                cls_department_inside.setDepartmentName(obj.getString("Value"));
                cls_Department_List.add(cls_department_inside);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(cls_Department_List);


            actionRequestDetails_model.setSelectRegions(MeetingDetailsObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(MeetingDetailsObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(MeetingDetailsObject.getString("SelectFunctions"));


            actionRequestDetails_model.setStartDate(MeetingDetailsObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(MeetingDetailsObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(MeetingDetailsObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(MeetingDetailsObject.getString("EndTime"));

            actionRequestDetails_model.setTopic(MeetingDetailsObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(MeetingDetailsObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(MeetingDetailsObject.getString("RequestDescription"));

            // Request types become UserGroups with int keys. A Key that is not numeric throws
            // NumberFormatException, which the catch handles.
            ArrayList<UserGroups> cls_Request_Type_List = new ArrayList<>();
            JSONArray jsonArray_type_request = MeetingDetailsObject.getJSONArray("RequestType");
            for (int m = 0; m < jsonArray_type_request.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_type_request.getJSONObject(m);

                // Key is read as a string and parsed, so "12" and 12 both work. "12a" fails.
                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));

                cls_Request_Type_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestType_UserGroups(cls_Request_Type_List);

            ArrayList<UserGroups> cls_Request_Type_Role_List = new ArrayList<>();
            JSONArray jsonArray_role_request = MeetingDetailsObject.getJSONArray("RequestTypeRole");
            for (int m = 0; m < jsonArray_role_request.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_role_request.getJSONObject(m);

                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));
                // The role entries also need a numeric SortSequence and a ValueConstant. The plain
                // request types need neither.
                cls_Request_SubType_Inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_Request_SubType_Inside.setValueConstant(obj.getString("ValueConstant"));
                cls_Request_Type_Role_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(cls_Request_Type_Role_List);



            ArrayList<UserGroups> cls_Request_SubType_List = new ArrayList<>();
            JSONArray jsonArray_sub_type_meeting = MeetingDetailsObject.getJSONArray("RequestSubType");

            for (int m = 0; m < jsonArray_sub_type_meeting.length(); m++) {
                UserGroups cls_Request_SubType_Inside = new UserGroups();
                JSONObject obj = jsonArray_sub_type_meeting.getJSONObject(m);

                cls_Request_SubType_Inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_Request_SubType_Inside.setValue(obj.getString("Value"));
                cls_Request_SubType_Inside.setFilterId(obj.getString("FilterId"));
                cls_Request_SubType_Inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_Request_SubType_Inside.setValueConstant(obj.getString("ValueConstant"));

                cls_Request_SubType_List.add(cls_Request_SubType_Inside);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(cls_Request_SubType_List);



            ArrayList<UserGroups> cl_user_group_request_category_list = new ArrayList<>();
            JSONArray jsonArray_request_category_meeting = MeetingDetailsObject.getJSONArray("RequestCategory");

            for (int m = 0; m < jsonArray_request_category_meeting.length(); m++) {
                UserGroups cls_user_group_inside = new UserGroups();
                JSONObject obj = jsonArray_request_category_meeting.getJSONObject(m);
                cls_user_group_inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_user_group_inside.setValue(obj.getString("Value"));
                cls_user_group_inside.setFilterId(obj.getString("FilterId"));
                cls_user_group_inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_user_group_inside.setValueConstant(obj.getString("ValueConstant"));

                cl_user_group_request_category_list.add(cls_user_group_inside);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(cl_user_group_request_category_list);


            actionRequestDetails_model.setCategoryName(MeetingDetailsObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(MeetingDetailsObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(MeetingDetailsObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(MeetingDetailsObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(MeetingDetailsObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(MeetingDetailsObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(MeetingDetailsObject.getString("RequestLocation"));

            // Presided entries are parsed here into UserGroups, and again further down into
            // Presided objects.
            ArrayList<UserGroups> cls_user_group_presided = new ArrayList<>();
            JSONArray jsonArray_Presided = MeetingDetailsObject.getJSONArray("Presided");
            for (int m = 0; m < jsonArray_Presided.length(); m++) {
                UserGroups cls_user_group_inside = new UserGroups();
                JSONObject obj = jsonArray_Presided.getJSONObject(m);
                cls_user_group_inside.setKey(Integer.parseInt(obj.getString("Key")));
                cls_user_group_inside.setValue(obj.getString("Value"));
                cls_user_group_inside.setFilterId(obj.getString("FilterId"));
                cls_user_group_inside.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                cls_user_group_inside.setValueConstant(obj.getString("ValueConstant"));
                cls_user_group_presided.add(cls_user_group_inside);
            }
            actionRequestDetails_model.setPresided_UserGroups(cls_user_group_presided);
            // IsActive must be a boolean or a string getBoolean can convert.
            actionRequestDetails_model.setActive(MeetingDetailsObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(MeetingDetailsObject.getString("MeetingStatus"));

            actionRequestDetails_model.setVerticalList(MeetingDetailsObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(MeetingDetailsObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(MeetingDetailsObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(MeetingDetailsObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(MeetingDetailsObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(MeetingDetailsObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(MeetingDetailsObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(MeetingDetailsObject.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(MeetingDetailsObject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(MeetingDetailsObject.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(MeetingDetailsObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(MeetingDetailsObject.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(MeetingDetailsObject.getString("MeetingNumber"));

            // The same key is read twice: as text, which gives "true" or "false" for a boolean
            // value, and as a boolean.
            actionRequestDetails_model.setIsEditAccessAvailable((MeetingDetailsObject.getString("IsEditAccessAvailable")));
            // This boolean can be raised again to true by the creator check in the stakeholder
            // loop.
            actionRequestDetails_model.setEditAccessAvailable_access((MeetingDetailsObject.getBoolean("IsEditAccessAvailable")));
            actionRequestDetails_model.setIsEditAccessAvailableMember((MeetingDetailsObject.getString("IsEditAccessAvailableMember")));
            actionRequestDetails_model.setActualStartDateTime(MeetingDetailsObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(MeetingDetailsObject.getString("ActualEndDateTime"));

            actionRequestDetails_model.setRequestDateTime(MeetingDetailsObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(MeetingDetailsObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(MeetingDetailsObject.getString("ScheduleEndDateTime"));

            actionRequestDetails_model.setStartedBy(MeetingDetailsObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(MeetingDetailsObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy((MeetingDetailsObject.getString("RescheduledBy")));
            actionRequestDetails_model.setEndedBy((MeetingDetailsObject.getString("EndedBy")));
            actionRequestDetails_model.setEndDateTime((MeetingDetailsObject.getString("EndDateTime")));
            actionRequestDetails_model.setCloseDateTime((MeetingDetailsObject.getString("CloseDateTime")));
            // RequestedById must convert to an int.
            actionRequestDetails_model.setRequestedById((MeetingDetailsObject.getInt("RequestedById")));

            actionRequestDetails_model.setIsSpaceAdmin((MeetingDetailsObject.getString("IsSpaceAdmin")));
            actionRequestDetails_model.setIsMeetingCreator((MeetingDetailsObject.getString("IsMeetingCreator")));


            actionRequestDetails_model.setActualEndDate(MeetingDetailsObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule((MeetingDetailsObject.getString("IsMeetingReschedule")));
            actionRequestDetails_model.setLoggedInUserID((MeetingDetailsObject.getString("LoggedInUserID")));



            // Stakeholders, agenda, attachments and the issue model sit beside
            // ActionRequestDetails, under Data or at the top level according to flagkey.
            JSONArray cls_Stakeholder_Details_fields = new JSONArray();
            ArrayList<StakeholderDetails> cls_StakeholderDetails_List = new ArrayList<>();

            // The same flagkey rule applies as for the meeting details object.
            if (flagkey) {
                cls_Stakeholder_Details_fields = DataobjectObject.getJSONArray("StakeholderDetails");
            } else {
                cls_Stakeholder_Details_fields = jb.getJSONArray("StakeholderDetails");
            }


            // Each stakeholder needs every key read below. The ids and Role must convert to ints.
            for (int m = 0; m < cls_Stakeholder_Details_fields.length(); m++) {
                StakeholderDetails cls_StakeholderDetails_Inside = new StakeholderDetails();
                JSONObject obj = cls_Stakeholder_Details_fields.getJSONObject(m);
                cls_StakeholderDetails_Inside.setStakeholderId(obj.getInt("StakeholderId"));
                cls_StakeholderDetails_Inside.setSPCPLEmployee(obj.getBoolean("IsSPCPLEmployee"));
                cls_StakeholderDetails_Inside.setStakeholderName(obj.getString("StakeholderName"));
                cls_StakeholderDetails_Inside.setUserTitle(obj.getString("UserTitle"));
                cls_StakeholderDetails_Inside.setUserId(obj.getString("UserId"));
                cls_StakeholderDetails_Inside.setEmailId(obj.getString("EmailId"));
                cls_StakeholderDetails_Inside.setPreside(obj.getBoolean("IsPreside"));
                cls_StakeholderDetails_Inside.setPresentInMeeting(obj.getBoolean("IsPresentInMeeting"));
                cls_StakeholderDetails_Inside.setTitle(obj.getString("Title"));
                cls_StakeholderDetails_Inside.setRole(obj.getInt("Role"));
                cls_StakeholderDetails_Inside.setRoleName(obj.getString("RoleName"));
                cls_StakeholderDetails_Inside.setDefualtcreator(obj.getBoolean("IsDefualtcreator"));
                cls_StakeholderDetails_Inside.setActionRequestId(obj.getInt("ActionRequestId"));
                cls_StakeholderDetails_Inside.setLoggedInUserID(obj.getInt("LoggedInUserID"));
                cls_StakeholderDetails_Inside.setStakeholderList(obj.getString("StakeholderList"));
                // A presiding stakeholder replaces the presidedBy text read earlier. When several
                // preside, the last one in the array wins.
                if (cls_StakeholderDetails_Inside.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(cls_StakeholderDetails_Inside.getStakeholderName());
                }
                // When the current user holds the creator role, as an exact string match on both
                // role name and user id, edit and access rights are granted no matter what the
                // server flags said.
                if (cls_StakeholderDetails_Inside.getRoleName().equals(Constants.CreatorRole)) {
                    if (cls_StakeholderDetails_Inside.getUserId().equals(Constants.USER_ID)) {
                        actionRequestDetails_model.setIsMeetingCreator("true");
                        actionRequestDetails_model.setEditAccessAvailable_access(true);
                        actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                        actionRequestDetails_model.setAccessAvailable_UnderData(true);
                    }
                }
                cls_StakeholderDetails_List.add(cls_StakeholderDetails_Inside);
            }
            // The stakeholders are stored in response order.
            actionRequestDetails_model.setStakeholderDetails(cls_StakeholderDetails_List);

            JSONArray cls_AgendaAttachment_Details_fields = new JSONArray();
            ArrayList<Agenda> cls_Agenda_List = new ArrayList<>();

            if (flagkey) {
                cls_AgendaAttachment_Details_fields = DataobjectObject.getJSONArray("AgendaDetailsList");
            } else {
                cls_AgendaAttachment_Details_fields = jb.getJSONArray("AgendaDetailsList");
            }


            // Each agenda entry needs integer ActionRequestId, AgendaId and LoggedInUserID.
            for (int m = 0; m < cls_AgendaAttachment_Details_fields.length(); m++) {
                Agenda cls_Agenda_Inside = new Agenda();
                JSONObject obj = cls_AgendaAttachment_Details_fields.getJSONObject(m);
                cls_Agenda_Inside.setActionRequestId((obj.getInt("ActionRequestId")));
                cls_Agenda_Inside.setAgendaId((obj.getInt("AgendaId")));
                cls_Agenda_Inside.setAgenda(obj.getString("Agenda"));
                cls_Agenda_Inside.setUserId((obj.getInt("LoggedInUserID")));
                cls_Agenda_List.add(cls_Agenda_Inside);
            }
            actionRequestDetails_model.setAgendaArrayList(cls_Agenda_List);



            // The second Presided parse reads Key and SortSequence with getInt. Numeric strings
            // work here as well as numbers.
            ArrayList<Presided> cls_Presiding_By_List = new ArrayList<>();
            JSONArray jsonArray_Presiding_By = MeetingDetailsObject.getJSONArray("Presided");
            for (int m = 0; m < jsonArray_Presiding_By.length(); m++) {
                Presided cls_presiding = new Presided();
                JSONObject obj = jsonArray_Presiding_By.getJSONObject(m);
                // getInt accepts a number or a numeric string.
                cls_presiding.setKey(obj.getInt("Key"));
                cls_presiding.setValue(obj.getString("Value"));
                cls_presiding.setFilterId(obj.getString("FilterId"));
                cls_presiding.setSortSequence(obj.getInt("SortSequence"));
                cls_Presiding_By_List.add(cls_presiding);
            }
            actionRequestDetails_model.setPresidedArrayList(cls_Presiding_By_List);


            JSONArray cls_ReferenceAttachment_Details_fields = new JSONArray();
            ArrayList<MeetingAttachmentModel> cls_Attachment_List = new ArrayList<>();

            // The two branches differ only in where the array is found. AttachmentId comes from
            // the outer entry and every other field comes from its AttachmentDto.
            if (flagkey) {
                cls_ReferenceAttachment_Details_fields = DataobjectObject.getJSONArray("ReferenceAttachmentDetails");

                for (int m = 0; m < cls_ReferenceAttachment_Details_fields.length(); m++) {

                    JSONObject obj = cls_ReferenceAttachment_Details_fields.getJSONObject(m);
                    // Each reference attachment must hold an AttachmentDto object.
                    JSONObject attachment_object = obj.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel cls_AttachmentModel_inside_model = new MeetingAttachmentModel();
                    cls_AttachmentModel_inside_model.setAttachmentId(obj.getInt("AttachmentId"));
                    cls_AttachmentModel_inside_model.setAttachmentFileName(attachment_object.getString("AttachmentFileName"));
                    cls_AttachmentModel_inside_model.setFilePath(attachment_object.getString("FilePath"));
                    cls_AttachmentModel_inside_model.setAttachmentDescription(attachment_object.getString("AttachmentDescription"));
                    cls_AttachmentModel_inside_model.setFileExtension(attachment_object.getString("FileExtension"));
                    cls_AttachmentModel_inside_model.setActive((attachment_object.getBoolean("IsActive")));
                    cls_AttachmentModel_inside_model.setSection(attachment_object.getString("Section"));

                    cls_Attachment_List.add(cls_AttachmentModel_inside_model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);

            } else {
                cls_ReferenceAttachment_Details_fields = jb.getJSONArray("ReferenceAttachmentDetails");

                for (int m = 0; m < cls_ReferenceAttachment_Details_fields.length(); m++) {

                    JSONObject obj = cls_ReferenceAttachment_Details_fields.getJSONObject(m);
                    JSONObject attachment_object = obj.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel cls_AttachmentModel_inside_model = new MeetingAttachmentModel();
                    cls_AttachmentModel_inside_model.setAttachmentId(obj.getInt("AttachmentId"));
                    cls_AttachmentModel_inside_model.setAttachmentFileName(attachment_object.getString("AttachmentFileName"));
                    cls_AttachmentModel_inside_model.setFilePath(attachment_object.getString("FilePath"));
                    cls_AttachmentModel_inside_model.setAttachmentDescription(attachment_object.getString("AttachmentDescription"));
                    cls_AttachmentModel_inside_model.setFileExtension(attachment_object.getString("FileExtension"));
                    cls_AttachmentModel_inside_model.setActive((attachment_object.getBoolean("IsActive")));
                    cls_AttachmentModel_inside_model.setSection(attachment_object.getString("Section"));

                    cls_Attachment_List.add(cls_AttachmentModel_inside_model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);
            }


            // Stores the same list again, so the model holds it whichever branch ran.
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(cls_Attachment_List);


            JSONObject SearchMeetingIssueModel = null;

            if (flagkey) {
                // SearchMeetingIssueModel is required. Its one flag decides whether inspections
                // can be added from the meeting.
                SearchMeetingIssueModel = DataobjectObject.getJSONObject("SearchMeetingIssueModel");
            } else {
                SearchMeetingIssueModel = jb.getJSONObject("SearchMeetingIssueModel");
            }


            // IsInpectionAddAccess must be a boolean or a string getBoolean can convert.
            actionRequestDetails_model.setInpectionAddAccess(SearchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));


            // On success the loader is hidden only after every key has parsed. Any exception
            // above hides it in the catch instead.
            spcl_universalFunctions.hideSpaceLoader(mContext);
            // Both launches open ActionInspection with the same bundle keys. isBestPractic takes
            // the value getDeatils recorded in IS_BESTPRACTICE.
            if(IS_BESTPRACTICE) {
                Intent mIntent = new Intent(mActivity, ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                mBundle.putBoolean("isHSEQualityBPSOSRNC", true);
                mBundle.putBoolean("isBestPractic", true);
                mIntent.putExtra("HSE_Q_Module", mBundle);
                mActivity.startActivity(mIntent);
            }else{
                // Non-best-practice launch, with isBestPractic false.
                Intent mIntent = new Intent(mActivity, ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                mBundle.putBoolean("isHSEQualityBPSOSRNC", true);
                mBundle.putBoolean("isBestPractic", false);
                mIntent.putExtra("HSE_Q_Module", mBundle);
                mActivity.startActivity(mIntent);
            }
        } catch (Exception e) {
            // A parse failure opens no screen. The meeting model keeps whatever fields were
            // written before the failure.
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(mContext);
        }
    }






    /**
     * Called when the meeting fetch fails. It ends the loader started for the issue fetch and
     * shows the server message.
     */
    @Override
    public void getMeeting_Error(boolean isError, String Message) {
        spcl_universalFunctions.hideSpaceLoader(mContext);
        // The message is shown as the server sent it.
        new GlobalToast().showToastMessage(mContext, Message);
    }

    /**
     * Every toast in this class goes through this one helper using mContext.
     */
    private void toastMsg(String message) {
        new GlobalToast().showToastMessage(mContext, message);
    }

    /**
     * The outer list has one row per module entry. After an unsuccessful refresh updateList leaves
     * it empty, which shows no rows.
     */
    @Override
    public int getItemCount() {
        return notificationsArrays.size();
    }
// -----------Inspection details API --------------------------------------

    @Override
    public void onViewedInspection(boolean isForObservation, String JSON_RESPONSE) {
        // Handles the inspection detail response. It requests the closure data, parses the
        // inspection into the quality or HSE model, and when the notification is for an
        // observation it goes on to fetch that observation.
        spcl_universalFunctions.hideSpaceLoader(mContext);
        // DPName, set by getObservation, selects the parser. "Quality" uses parseData, and
        // anything else uses parseHSEData.
        if (DPName.equalsIgnoreCase("Quality")) {
            if (JSON_RESPONSE != null && !JSON_RESPONSE.isEmpty() && !JSON_RESPONSE.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(JSON_RESPONSE);
                    // The closure request is sent before the inspection is parsed. Its answer goes
                    // to this adapter's callback separately from the rest of this flow.
                    GetCLosureData();
                    // parseData must finish first, because callToGetObservationDetails and the
                    // later observation response rely on its lists and on globalposition.
                    parseData(jsonObject.getJSONObject("Data").toString());

                    // The server message is shown whatever the flag.
                    toastMsg(jsonObject.getString("Message"));
                    // An observation notification continues to the observation fetch. Otherwise
                    // only the invalid-token check runs.
                    if (isForObservation) {

                        callToGetObservationDetails();
                    } else {
                        // The logout needs mContext to be an Activity.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            if (mContext instanceof Activity) {
                                spcl_universalFunctions.logout((Activity) mContext);
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // The HSE path repeats the quality path with parseHSEData.
            if (JSON_RESPONSE != null && !JSON_RESPONSE.isEmpty() && !JSON_RESPONSE.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(JSON_RESPONSE);
                    GetCLosureData();
                    // Fills the HSE model and list and sets globalposition before the observation
                    // fetch starts.
                    parseHSEData(jsonObject.getJSONObject("Data").toString());

                    toastMsg(jsonObject.getString("Message"));
                    if (isForObservation) {
                        callToGetObservationDetails();
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            if (mContext instanceof Activity) {
                                spcl_universalFunctions.logout((Activity) mContext);
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Requests one observation's details with the same department, inspection and observation ids
     * the flow stored. onViewedQualityObservation receives the result.
     */
    public void callToGetObservationDetails() {
        JSONObject tempObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            // The body carries the user, role, department, inspection id and observation id.
            tempObject.put("UserId", Constants.USER_ID);
            tempObject.put("RoleId", Constants.ROLE_ID);
            tempObject.put("DepartmentName", DPName);
            tempObject.put("InspectionId", InsId);
            // ObsId comes from getObservation and is the same id used to find globalposition.
            tempObject.put("ObservationId", ObsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The connection check and the request both use the application context. The loader uses
        // mContext.
        if (Connectivity.isConnected(mContext.getApplicationContext())) {
            spcl_universalFunctions.showSpaceLoader(mContext);
            // This adapter is passed twice, once as the context-bound callback and once as the
            // observation callback.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(mContext.getApplicationContext(), tempObject, SmartNotificationRedirectionAdapter.this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Fills the application's quality inspection model from Data. That covers header fields,
     * members, the observation summary list and any previous inspection. It then finds the
     * notified observation's index. Any missing key stops it with a printed trace.
     */
    private void parseData(String jsonObject) {
        try {

                // The model comes from the application object, so every write below changes the
                // shared instance.
                updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                // The role flags are written to Constants for the observation screen.
                Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
                Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");

                JSONObject jsonObject2 = jsonObject1.getJSONObject("InspectionDetails");
                // Marks the model as not opened from the notification page.
                updateQualityInspectionModel.setiSFromNotificationPage(false);
                // The inspection id is also copied to Constants.isCompleteObsInsID.
                updateQualityInspectionModel.setInspectionID(jsonObject2.getString("InspectionId"));
                Constants.isCompleteObsInsID = jsonObject2.getString("InspectionId");
                updateQualityInspectionModel.setInspectionCreatedBy(jsonObject2.getString("CapturedBy"));
                updateQualityInspectionModel.setInspectionName(jsonObject2.getString("InspectionName"));

                updateQualityInspectionModel.setInspectionTypeId(jsonObject2.getString("InspectionFrequencyId"));
                Constants.isfreqID = jsonObject2.getString("InspectionFrequencyId");
                updateQualityInspectionModel.setInspectionTypeName(jsonObject2.getString("InspectionName"));

                updateQualityInspectionModel.setFrequencyId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setFrequencyName(jsonObject2.getString("InspectionFrequencyName"));

                updateQualityInspectionModel.setInspectionNumber(jsonObject2.getString("InspectionNumber"));
                updateQualityInspectionModel.setInspectionStatusId(jsonObject2.getString("InspectionStatusId"));

                updateQualityInspectionModel.setInspectionStatusName(jsonObject2.getString("InspectionStatusName"));
                // The status name kept here also decides below whether members show a cancel
                // action.
                Constants.isCompleteObsStatus = jsonObject2.getString("InspectionStatusName");

                updateQualityInspectionModel.setInspectionByRole(jsonObject2.getString("InspectionByRole"));
                updateQualityInspectionModel.setInspectionDate(jsonObject2.getString("InspectionDateString"));

                updateQualityInspectionModel.setRegionID(jsonObject2.getString("RegionId"));
                updateQualityInspectionModel.setRegionName(jsonObject2.getString("RegionName"));
                updateQualityInspectionModel.setProjectID(jsonObject2.getString("ProjectId"));
                System.out.println("the project id is :"+jsonObject2.getString("ProjectId"));
                updateQualityInspectionModel.setProjectName(jsonObject2.getString("ProjectName"));
                updateQualityInspectionModel.setLocationID(jsonObject2.getString("ProjectLocationId"));
                updateQualityInspectionModel.setLocatioName(jsonObject2.getString("ProjectLocationName"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject2.getString("CapturedByName"));
                Constants.isRaisedbyName = jsonObject2.getString("CapturedByName");

                updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject2.getString("CurrentInspectionClosedObsCount"));
                updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject2.getString("CurrentInspectionOpenObsCount"));

                updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject2.getString("ProjectMangerId"));
                updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject2.getString("ProjectManagerName"));
                updateQualityInspectionModel.setInspectionComments(jsonObject2.getString("Comments"));
                member_comments = jsonObject2.getString("Comments");
                updateQualityInspectionModel.setInspectionImagesCount(jsonObject2.getString("CurrentInspectionImageCount"));
                updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject2.getString("CurrentInspectionDocCount"));

            // Members are rebuilt only when the array is present. A null array leaves the previous
            // members in both lists.
            if (!jsonObject2.isNull("InspectionMembers")) {
                JSONArray jsonArray1 = jsonObject2.getJSONArray("InspectionMembers");
                    // Both member lists are cleared and refilled with the same objects, so a
                    // change to one member shows in both.
                    inspectionMembersArrayList.clear();
                    PassinspectionMembersArrayList.clear();

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        ActionByDetail inspectionMembers = new ActionByDetail();
                    inspectionMembers.setActionByID(jsonArray1.getJSONObject(i).getString("UserId"));
                    inspectionMembers.setActionByName(jsonArray1.getJSONObject(i).getString("UserName"));
                    inspectionMembers.setActionByRole(jsonArray1.getJSONObject(i).getString("Designation"));
                    // Members of a closed inspection get no cancel action. Any other status shows
                    // it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMembers.setShowCancel(false);
                    } else {
                        inspectionMembers.setShowCancel(true);
                    }
                        // The same member object goes into both lists.
                        inspectionMembersArrayList.add(inspectionMembers);
                        PassinspectionMembersArrayList.add(inspectionMembers);
                    }

                }
                System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
                // The member list object itself is handed to the model.
                updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            // The observation list is cleared and rebuilt only when ObservationIdList is present.
            // When it is null, the earlier entries remain.
            if (!jsonObject2.isNull("ObservationIdList")) {
                JSONArray jsonArray2 = jsonObject2.getJSONArray("ObservationIdList");
                // Clearing here drops the entries from any earlier inspection.
                inspectionObservationsArrayList.clear();
                System.out.println("Observation Array List Size :- " + jsonArray2.length());
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        Quality_Inspection_Observation_Model inspectionObservations = new Quality_Inspection_Observation_Model();
                    inspectionObservations.setObservationID(jsonArray2.getJSONObject(i).getString("ObservationId"));
                    inspectionObservations.setObservationTypeName(jsonArray2.getJSONObject(i).getString("ObservationTypeName"));
                    inspectionObservations.setObservationNumber(jsonArray2.getJSONObject(i).getString("ObservationNumber"));
                    inspectionObservations.setIsObservationLogAvailable(jsonArray2.getJSONObject(i).getString("isObservationLogAvailable"));

                    // A best practice observation keeps its text as the best practice description.
                    // Every other type keeps it as the ordinary description.
                    if (jsonArray2.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        inspectionObservations.setBestPracticeDescription(jsonArray2.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        inspectionObservations.setDescription(jsonArray2.getJSONObject(i).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(inspectionObservations);

                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                // The observation list object itself is handed to the model.
                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);


            // Previous inspection fields are filled only when PreviousInspectionDetail is present.
            // The availability flag records which case applied.
            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPrevInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObjectPrevInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObjectPrevInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObjectPrevInspection.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObjectPrevInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObjectPrevInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObjectPrevInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObjectPrevInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObjectPrevInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPrevInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPrevInspection.getString("CapturedByName"));
                if (!jsonObjectPrevInspection.isNull("ObservationIdList")) {
                    JSONArray jsonArray3 = jsonObjectPrevInspection.getJSONArray("ObservationIdList");
                    // The open observation count of the previous inspection is the array length as
                    // text. Example: four ids give "4".
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(jsonArray3.length() + "");
                }

                // Set to true only after every previous inspection key has parsed.
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");

            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }


            // Example: with ObservationIds "11", "12" and "13", an ObsId of "12" gives 1, and an
            // ObsId of "99" stays at 3, the list size.
            globalposition = inspectionObservationsArrayList.size();
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // The id match ignores case, and the first match ends the search.
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    // Boolean.parseBoolean returns true only for "true" in any case. "null", empty
                    // or any other text gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    globalposition = i;
                    break;
                }
            }

            } catch(JSONException e){
                e.printStackTrace();
            }
    }




    /**
     * The HSE counterpart of parseData. It writes into the application's HSE inspection model and
     * the HSE observation list, using the same keys and rules.
     */
    private void parseHSEData(String result) {
        try {
            // The HSE model also comes from the application object, so writes are shared.
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject = new JSONObject(result);
            Constants.isInsActionBy = jsonObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject.getBoolean("isRaisedByUser");
            JSONObject parentJsonObject = jsonObject.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(parentJsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = parentJsonObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(parentJsonObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(parentJsonObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(parentJsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = parentJsonObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(parentJsonObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(parentJsonObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(parentJsonObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(parentJsonObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(parentJsonObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(parentJsonObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = parentJsonObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(parentJsonObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(parentJsonObject.getString("InspectionDateString"));

            updateQualityHSEModel.setRegionID(parentJsonObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(parentJsonObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(parentJsonObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(parentJsonObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(parentJsonObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(parentJsonObject.getString("ProjectLocationName"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeName(parentJsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = parentJsonObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(parentJsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(parentJsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(parentJsonObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(parentJsonObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(parentJsonObject.getString("Comments"));
            member_comments = parentJsonObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(parentJsonObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(parentJsonObject.getString("CurrentInspectionDocCount"));

            // The HSE members follow the same rule: they are rebuilt only when present, both lists
            // share the objects, and closed inspections hide cancel.
            if (!parentJsonObject.isNull("InspectionMembers")) {
                JSONArray inspectionJSONArray = parentJsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionJSONArray.length(); i++) {

                    ActionByDetail tempActionByDetail = new ActionByDetail();
                    tempActionByDetail.setActionByID(inspectionJSONArray.getJSONObject(i).getString("UserId"));
                    tempActionByDetail.setActionByName(inspectionJSONArray.getJSONObject(i).getString("UserName"));
                    tempActionByDetail.setActionByRole(inspectionJSONArray.getJSONObject(i).getString("Designation"));

                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        tempActionByDetail.setShowCancel(false);
                    } else {
                        tempActionByDetail.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(tempActionByDetail);
                    PassinspectionMembersArrayList.add(tempActionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // The HSE observation list is cleared and rebuilt only when ObservationIdList is
            // present.
            if (!parentJsonObject.isNull("ObservationIdList")) {
                JSONArray observationJSONArray = parentJsonObject.getJSONArray("ObservationIdList");
                inspectionObservationsArrayListHSE.clear();
                System.out.println("Observation Array List Size :- " + observationJSONArray.length());
                for (int i = 0; i < observationJSONArray.length(); i++) {

                    Quality_Inspection_Observation_Model tempQuality_Inspection_Observation_Model = new Quality_Inspection_Observation_Model();
                    tempQuality_Inspection_Observation_Model.setObservationID(observationJSONArray.getJSONObject(i).getString("ObservationId"));
                    tempQuality_Inspection_Observation_Model.setObservationTypeName(observationJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    tempQuality_Inspection_Observation_Model.setObservationNumber(observationJSONArray.getJSONObject(i).getString("ObservationNumber"));
                    tempQuality_Inspection_Observation_Model.setIsObservationLogAvailable(observationJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    if (observationJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        tempQuality_Inspection_Observation_Model.setBestPracticeDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        tempQuality_Inspection_Observation_Model.setDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayListHSE.add(tempQuality_Inspection_Observation_Model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            // The previous HSE inspection is parsed the same way as the quality one.
            if (!jsonObject.isNull("PreviousInspectionDetail")) {

                JSONObject previousInspectionJSONObject = jsonObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));

                if (!previousInspectionJSONObject.isNull("ObservationIdList")) {
                    // The previous open observation count is the array length as text.
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length() + "");
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- " + true);
            } else {
                System.out.println("Set Previous Inspection Available :- " + false);
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }
            // Take the log availability from the observation this notification points to
            globalposition = inspectionObservationsArrayListHSE.size();
            // The same search as in parseData, run over the HSE list.
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    globalposition = i;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the closure request for the stored ObsId with a session object. The answer goes to
     * this adapter's callback.
     */
    private void GetCLosureData() {

        try {
            JSONObject mainObj = new JSONObject();
            // The body places observationId at the top and the user and department under
            // SessionData.
            mainObj.put("observationId", ObsId);
            JSONObject session_AfterJsonObject = new JSONObject();
            session_AfterJsonObject.put("UserId", Constants.USER_ID);
            // "HSE" is sent as is and "Quality" becomes "QUALITY". Any other department sends no
            // DepartmentName.
            if (DPName.equalsIgnoreCase("HSE")) {
                session_AfterJsonObject.put("DepartmentName", "HSE");
            } else if (DPName.equalsIgnoreCase("Quality")) {
                session_AfterJsonObject.put("DepartmentName", "QUALITY");
            }
            // SessionData is attached after its department is set.
            mainObj.put("SessionData", session_AfterJsonObject);

            System.out.println("#@ get closure request object main: " + mainObj);

            // Uses the work permit search's connection check. Offline, only the message is shown.
            if (Work_Permit_SearchFragment.checkConnection(mContext)) {
                new SerachIssueListTask();
                // Closure_request is called on the class, and this adapter is passed as the
                // callback.
                SerachIssueListTask.Closure_request(mContext, mainObj, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The row tap calls this with the tapped position before the row toggles.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Declares a callback that takes a row position.
     */
    public interface OnexpandListener {
        void expandAPI(int position);
    }

    /**
     * The adapter implements this only to satisfy OnRecylerViewClickable. Calls that reach it are
     * ignored.
     */
    @Override
    public void onRecyclerItemClicked(int position, String item_Name, String issue_Id) {

    }

    /**
     * List responses delivered here are ignored.
     */
    @Override
    public void getNotiAlllist(boolean status, String response) {

    }

    /**
     * Count responses delivered here are ignored. Counts are read from getNotiData instead.
     */
    @Override
    public void getNotificationCount(JSONObject response) {

    }

    /**
     * The closure remark response is ignored here.
     */
    @Override
    public void Closure_Remark_Interface(boolean status, String response) {

    }

    /**
     * Notifications from the observed meeting model arrive here and are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Holds the views of one module row: the card, icon, name, count, the inner notification list
     * and the Load more text.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        private ImageView ImageViewModuleIcon;
        TextView textview_module_name;
        TextView textview_notification_count;
        ConstraintLayout lin_name;
        /**
         * Typed as ParentRecyclerview, so onBindViewHolder can pass it to the outer list as the
         * child for nested scrolling.
         */
        ParentRecyclerview recv_group_list;
        /**
         * Shown only on the expanded row while more notifications remain to load.
         */
        CustomTextView LoadMoreTV;

        /**
         * Looks up each view once, so binds reuse these references.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);

            textview_notification_count = (TextView) itemView.findViewById(R.id.textview_notification_count);
            textview_module_name = (TextView) itemView.findViewById(R.id.textview_module_name);
            lin_name = (ConstraintLayout) itemView.findViewById(R.id.lin_name);
            ImageViewModuleIcon = (ImageView) itemView.findViewById(R.id.ImageViewModuleIcon);
            recv_group_list = itemView.findViewById(R.id.recv_expandable);
            LoadMoreTV = itemView.findViewById(R.id.loadMore_TV);
            cardView = itemView.findViewById(R.id.card);


            // Each new holder overwrites the adapter's dataObjectHolder field with itself.
            dataObjectHolder = this;
        }


        /**
         * Writes the same unread count that onBindViewHolder already set from getValueConstant.
         */
        public void bindData(Notifications_Array notifications_array) {
            textview_notification_count.setText(notifications_array.getValueConstant());
        }

    }
}
