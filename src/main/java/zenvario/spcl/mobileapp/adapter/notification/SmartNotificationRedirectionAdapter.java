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

/**
 * Outer list of notification modules. A clicked row expands in place into a nested list of that
 * module's notifications, paged 20 at a time. Only one row is expanded at once.
 */
public class SmartNotificationRedirectionAdapter extends RecyclerView.Adapter<SmartNotificationRedirectionAdapter.DataObjectHolder> implements OnRecylerViewClickable, Notification_page_sync, onIssuefetchDeatils, OnViewedInspection, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, ModuleNotificationAdapter.NotificationUpdateListener, Observer, MeetingDetails_Interface {

    private DataObjectHolder dataObjectHolder;
    private SharedPreferences sharedPreferences;
    private Context mContext = null;
    ArrayList<Notifications_Array> notificationsArrays = new ArrayList<>();
    ArrayList<ModuleList_Model> groupArrayList = new ArrayList<>();
    private boolean isLoading;
    private boolean isLastPage;
    int PriorityID = 0;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Redirection_Interface redirection_interface;
    private ModuleNotificationAdapter moduleNotificationAdapter;
    /**
     * -1 means no row is expanded. Otherwise it holds the adapter position of the single expanded
     * row.
     */
    private int lastexpandedPosition = -1;
    private int globalposition;
    private SPCL_Application spcl_application;
    private OnItemClickListener listener;
    private OnexpandListener listener1;
    private boolean isexpanded;
    private String selectedModuleName = null;
    private String DPName;
    private String InsId;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private String ObsId;
    private boolean isClosureCommitmentRequestPresent = false;
    private String member_comments;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private boolean IS_BESTPRACTICE = false;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    JSONObject observationDetailObject;
    private boolean isOnlyObservation=false;
    private ActionRequestDetails_Model actionRequestDetails_model;
    public static String updateissuemainfragment;



    private OnRecylerViewClickable onRecylerViewClickable;
    ScrollingEnabled scrollEnabledOrNot;
    private ParentRecyclerview outerRecyclerview;

    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
    public interface OnexpandListener{
        public void expandAPI(int position);
    }

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private AppBaseActivity mActivity;
    /**
     * Only this constructor sets mContext and the list fields. onCreateViewHolder and
     * onBindViewHolder dereference them, so an adapter built with the other constructor cannot
     * create or bind rows.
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

    public SmartNotificationRedirectionAdapter(AppBaseActivity mapAppBaseActivity) {
        this.mActivity = mapAppBaseActivity;

    }

    @Override
    public SmartNotificationRedirectionAdapter.DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The application context must be an SPCL_Application, or this cast throws.
        spcl_application = (SPCL_Application) mContext.getApplicationContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_navigation_item, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        // The hosting context must be an AppBaseActivity, or this cast throws ClassCastException.
        mActivity = (AppBaseActivity) parent.getContext();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        actionRequestDetails_model=spcl_application.getActionRequestDetails_model();
        // This runs on every holder creation, registering this adapter to receive update() calls
        // from the shared model.
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler=new SPCL_DatabaseHandler(mContext);



        return dataObjectHolder;
    }

    @Override
    public void onNotificationClicked(int position) {
        callNotificationsAPI(position);
    }


    /**
     * The results arrive later through the Notification_page_sync callback on this adapter, not as
     * a return value.
     */
    public void callNotificationsAPI(int position) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        String user_id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        Notification_Page_Data notification_page_data = new Notification_Page_Data();
        notification_page_data.get_noti_data(mContext, user_id, false, Constants.PrioritySelected,  this );
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder dataObjectHolder, final int position) {


         // getValue() must not be null, since the icon lookup below calls equals on it.
         dataObjectHolder.textview_module_name.setText(notificationsArrays.get(position).getValue());
         dataObjectHolder.textview_notification_count.setText(notificationsArrays.get(position).getValueConstant());

        // Holders are recycled, so Load More is hidden on every bind. It is shown again only for
        // the expanded row.
        dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);


        dataObjectHolder.bindData(notificationsArrays.get(position));


            dataObjectHolder.cardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);
                    Constants.currentReadNotification=-1;

                    // setOnItemClickListener must be called before any row is clicked, or this
                    // throws NullPointerException.
                    listener.onItemClick(position);
                boolean expand = notificationsArrays.get(position).isExpand();
                notificationsArrays.get(position).setExpand(!expand);

                // Collapse the previously expanded row so that at most one stays open.
                if (lastexpandedPosition != -1 && lastexpandedPosition != position) {
                    notificationsArrays.get(lastexpandedPosition).setExpand(false);
                    notifyItemChanged(lastexpandedPosition);
                }

                // Re-clicking the open row: the toggle above already made it false, and this makes
                // sure it ends collapsed, so lastexpandedPosition goes back to -1.
                if (lastexpandedPosition == position) {
                    notificationsArrays.get(lastexpandedPosition).setExpand(false);
                    notifyItemChanged(lastexpandedPosition);
                }

                if (notificationsArrays.get(position).isExpand()) {
                    lastexpandedPosition = position;
                } else {
                    lastexpandedPosition = -1;
                }

                // The clicked row is rebound, and the block below builds or hides its nested list.
                notifyItemChanged(position);



            }


        });



        // Only the expanded row gets a fresh child adapter. moduleNotificationAdapter always
        // refers to the most recently expanded row's adapter.
        if(lastexpandedPosition != -1 && lastexpandedPosition == position){

            // Lets the outer list hand scroll gestures to this nested list.
            outerRecyclerview.setChildRecyclerView(dataObjectHolder.recv_group_list);
            dataObjectHolder.recv_group_list.setNestedScrollingEnabled(true);
            // Recyclerview settings: first page holds at most 20 items

            isLastPage=false;

            // For example, 35 groups show items 0 to 19 first with Load More visible, while 12
            // groups show all 12 with Load More hidden.
            moduleNotificationAdapter = new ModuleNotificationAdapter(mContext, getNextPageItems(groupArrayList, 0, groupArrayList.size()<=20?groupArrayList.size():20), this, this, this, this.PriorityID);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            dataObjectHolder.recv_group_list.setLayoutManager(mLayoutManager);
            dataObjectHolder.recv_group_list.setAdapter(moduleNotificationAdapter);
            // All nested lists share one pool, so rows from a collapsed list are reused by the
            // next one.
            dataObjectHolder.recv_group_list.setRecycledViewPool(viewPool);
            // Disables item animations while pages are appended.
            dataObjectHolder.recv_group_list.setItemAnimator(null);
            // This is read after setAdapter. Before that it would be 0 and Load More would always
            // stay visible.
            int currentItem = mLayoutManager.getItemCount();
            dataObjectHolder.LoadMoreTV.setVisibility(View.VISIBLE);
            if(currentItem>=groupArrayList.size()){
                dataObjectHolder.LoadMoreTV.setVisibility(View.GONE);
            }
            dataObjectHolder.LoadMoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next page loads only when the last loaded item is on screen, no load is
                    // running, the last page is not reached and more groups remain. The current
                    // count is the start offset, so 20 loaded means the next page starts at index
                    // 20.
                    if (mLayoutManager.findLastVisibleItemPosition() == moduleNotificationAdapter.getItemCount() - 1 && !isLoading && !isLastPage &&
                            groupArrayList.size() > moduleNotificationAdapter.getItemCount()) {

                        loadNextPage(groupArrayList, moduleNotificationAdapter.getItemCount(), dataObjectHolder);
                    }
                }
            });

        }

        // Set on every bind because recycled holders keep the visibility of their previous row.
        dataObjectHolder.recv_group_list.setVisibility(notificationsArrays.get(position).isExpand() ? View.VISIBLE : View.GONE);



        // Some names match case-sensitively and others ignore case. Any unmatched name falls back
        // to add_circle.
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
        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws
        // IllegalArgumentException.
        dataObjectHolder.ImageViewModuleIcon.setColorFilter(Color.parseColor(colorTheme));
        setBorderColor(dataObjectHolder.ImageViewModuleIcon, ContextCompat.getColor(mContext, R.color.login_disable));
    }

}
