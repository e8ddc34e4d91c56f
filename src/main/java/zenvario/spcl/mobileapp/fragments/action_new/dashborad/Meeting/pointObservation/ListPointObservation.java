/*
 * Lists the observation points of the meeting held in the shared ActionRequestDetails_Model, one
 * page at a time, and opens a tapped point in an update screen. onCreateView reads optional filter
 * arguments and calls inti, which wires the views, registers observers and requests page 1.
 * getListAllIssue appends each page, and a scroll listener asks for the next one. Tapping a row
 * fetches the point's details, and getDeatils copies them into the shared
 * Saerch_Issue_Deatils_Point before adding MPOS_Update_Issue_New_Main_Fragment. Observers added in
 * onCreateView and inti are removed in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.adapter.action_new.MPOS_Search_Issue_List_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.UpdateRefrencePointMode;
import zenvario.spcl.mobileapp.fragments.action.search.Serach_Meeting_Issue_Page_For_main;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own callback for the list adapter, the click listeners and the network
 * tasks: getListAllIssue receives list pages, getDeatils receives point details, onUpdate receives
 * reference-point responses, and onSuccess and onError receive API results.
 */
public class ListPointObservation extends Fragment implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner, APISuccess_Interface {

    /**
     * Reused across responses: getDeatils and onUpdate clear it before refilling it, and the same
     * list object is then handed to a details model.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Source for the second array in updateRefrencePointJsonReqest, where each element is written
     * out field by field as one ActionPointReferenceDetails entry.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    Boolean AddReffrence;
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    /**
     * Copied into every ActionPointReferenceList entry built by updateRefrencePointJsonReqest, so
     * all references in one request share one remark.
     */
    String Remark = "";
    View view;
    private TextView textViewTitle, textView_User_Name;
    private RecyclerView recyclerView_Metting;
    private RecyclerView.Adapter listAdaptor;
    private Bundle bundle;
    private String AssignmentOption = "AssignedToMe";
    private BottomNavigationView navBar;
    private Toolbar toolbar;
    private BottomNavigationView navigationView;
    public static String updateissuemainfragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ImageView add_action, add_request, img_Back;
    private TextView txt_wel, txt_Status;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Set when the scroll listener starts a page request and cleared in getListAllIssue, so a
     * second scroll event cannot request the same page again while one is pending.
     */
    private boolean loading;
    /**
     * Reset to false by getListAllIssue; the scroll listener requests more only while it is false.
     */
    private boolean isLastPage;
    private String ActionByVal = null, IssueStatusVal = null, RaisedByVal = null, PointIssueNumVal = null, PriorityVal = null, StartDateVal = null, EndDateVal = null;
    private String Issue_Id;
    Boolean isIssueSelfAssigned = false;
    /**
     * Gates the success toast in onUpdate; the toast needs this flag true and a non-empty
     * updateRefrencePointList.
     */
    private boolean massageDisplay;
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private String ActionById = null;
    private String RaisedById = null;
    private String EscalatedToId = null;
    private LinearLayout button_Request;
    private LinearLayout button_Search;
    private LinearLayout button_Create_Issue;
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Page most recently requested, starting at 1; the scroll listener increments it before each
     * onNextCall.
     */
    private int PageNumber = 1;
    /**
     * Server-side row total from TotalDataCount; more pages are requested only while it exceeds
     * the number of rows already in the adapter.
     */
    private int totalCount = 0;
    private String selected_Function = null;
    private String selected_Project = null;
    private String selected_Region = null;
    private String selected_Vertical = null;
    /**
     * Filter arrays built in onCreateView: an empty or null selection becomes a one-element array
     * holding a JSON null, otherwise the argument string is parsed as a JSON array.
     */
    private JSONArray Function;
    private JSONArray Project;
    private JSONArray Region;
    private JSONArray Vertical;
    private LinearLayoutManager layoutManager;
    /**
     * Backing rows for the RecyclerView; created empty in inti, appended to by every
     * getListAllIssue call and never cleared here, so pages accumulate.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;
    private RelativeLayout rlTop;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();

    private SelectedListModel selectedListModel = new SelectedListModel();

    RelativeLayout add_remark_layout;
    /**
     * Sent as the ActionSuggestion argument when the create screen is opened from the add_action
     * button.
     */
    private boolean isActionSuggestion=true;
    /**
     * Used by the system when it recreates the fragment, which leaves passvalue empty so
     * onCreateView takes the branch that ignores arguments.
     */
    public ListPointObservation() {
    }

    /**
     * Selects the onCreateView branch: "1" (compared ignoring case) reads the filter arguments;
     * any other value uses the logged-in user's defaults.
     */
    String passvalue = "";

    /**
     * Only the value "1" changes behaviour; the value lives in a field, not in the arguments
     * Bundle, so it is lost if the system recreates the fragment.
     */
    public ListPointObservation(String passvalue) {
        this.passvalue = passvalue;
    }

/**
 * Returns true when the active network is Wi-Fi or mobile; no active network, or any other type
 * such as Ethernet, gives false. Every network call in this fragment checks it first and shows the
 * no-internet toast instead.
 */
private static  boolean checkConnection(Context context) {
final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
// getActiveNetworkInfo returns null when no default network exists, which is the no-connection
// case.
if (activeNetwork != null) {
        // connected to the internet
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
        return true;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
        return true;
        }
        } else{
        return false;
        }
        return false;

        }

/**
 * Builds the screen in a fixed order: the theme helper and application models first, then the
 * arguments, then inti, which finds rlTop, and only after that the rlTop background, since rlTop
 * is null until inti runs.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        create_issue_model = spcl_application.getMpos_create_issue_model();
        // Registered before inflation and removed in onDestroyView; each view creation adds it
        // again.
        create_issue_model.addObserver(this);
        view = inflater.inflate(R.layout.action_button_fragment, null);

        // Arguments are read only on the "1" path; absent string keys default to null, and
        // getBoolean on an absent key gives false.
        if (passvalue.equalsIgnoreCase("1")) {
        bundle = this.getArguments();

        if (bundle != null) {
            ActionById = bundle.getString("ActionById", null);
            RaisedById = bundle.getString("RaisedById", null);
            EscalatedToId = bundle.getString("EscalatedToId", null);
            ActionByVal = bundle.getString("ActionBy", null);
            AssignmentOption = bundle.getString("AssignmentOption", null);
            RaisedByVal = bundle.getString("RaisedBy", null);
            PointIssueNumVal = bundle.getString("Issue_Num", null);
            StartDateVal = bundle.getString("StartDate", null);
            EndDateVal = bundle.getString("EndDate", null);
            PriorityVal = bundle.getString("Priority", null);
            IssueStatusVal = bundle.getString("IssueStatus", null);
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);

            // Each of the four arrays is built separately. If one string is not valid JSON, for
            // example "[3,", the exception skips the arrays after it, which keep their previous
            // values.
            try {
                if (TextUtils.isEmpty(selected_Function)) {
                    Function = new JSONArray();
                    Function.put(JSONObject.NULL);
                } else
                    Function = new JSONArray(selected_Function);
                if (TextUtils.isEmpty(selected_Project)) {
                    Project = new JSONArray();
                    Project.put(JSONObject.NULL);
                } else
                    Project = new JSONArray(selected_Project);
                if (TextUtils.isEmpty(selected_Region)) {
                    Region = new JSONArray();
                    Region.put(JSONObject.NULL);
                } else
                    Region = new JSONArray(selected_Region);
                if (TextUtils.isEmpty(selected_Vertical)) {
                    Vertical = new JSONArray();
                    Vertical.put(JSONObject.NULL);
                } else
                    Vertical = new JSONArray(selected_Vertical);
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }


        inti(view);

        } else {
        // selected_Function and its siblings are assigned only on the "1" path, so on this path
        // they are still null and each array becomes [null].
        try {

            if (TextUtils.isEmpty(selected_Function)) {
                Function = new JSONArray();
                Function.put(JSONObject.NULL);
            } else
                Function = new JSONArray(selected_Function);
            if (TextUtils.isEmpty(selected_Project)) {
                Project = new JSONArray();
                Project.put(JSONObject.NULL);
            } else
                Project = new JSONArray(selected_Project);
            if (TextUtils.isEmpty(selected_Region)) {
                Region = new JSONArray();
                Region.put(JSONObject.NULL);
            } else
                Region = new JSONArray(selected_Region);
            if (TextUtils.isEmpty(selected_Vertical)) {
                Vertical = new JSONArray();
                Vertical.put(JSONObject.NULL);
            } else
                Vertical = new JSONArray(selected_Vertical);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // Clears the status selection held by the application to an empty array and makes the list
        // default to points assigned to the logged-in user.
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        JSONArray jsonArray_Status = new JSONArray();
        spcl_application.setStatusData(jsonArray_Status);
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";
        inti(view);

        }
        // Created after inti and before any click handler runs, since onCheckDBGroup queries
        // through it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        onCheckDBGroup();
              // An attached click listener makes the root view clickable, so taps on empty areas
              // are consumed here instead of reaching views of fragments underneath in the same
              // container.
              view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // rlTop must be found by inti before this line, otherwise it is still null.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
        }

/**
 * Unregisters all three observers added in onCreateView and inti before the view goes;
 * actionRequestDetails_model and saerch_issue_deatils_point are assigned only in inti.
 */
@Override
public void onDestroyView() {
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
}


/**
 * Tints the standard back arrow with colorPrimary, installs it as the action bar's up indicator
 * and writes the title into the textView_User_Name view. The activity must be an
 * ActionModuleBaseActivity with a support action bar.
 */
private void setHeader (String title){
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(title);
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


/**
 * Returns true when the local User_Group table has at least one row. The click handlers open their
 * screens only when it is true; otherwise the tap starts Fetch_UserGrop_List_Service and nothing
 * opens on that tap.
 */
private boolean onCheckDBGroup(){
        int count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if(count>0){
final boolean rolePermission = true;
        return rolePermission;
        }
final boolean rolePermission = false;
        return rolePermission;
        }


/**
 * Wires the list screen: registers on the two application models, finds the views, attaches the
 * adapter, requests page 1, adds the paging scroll listener and then applies theme and button
 * visibility. The models must be set on the application before this runs.
 */
private void inti(View view) {
        // getListAllIssue appends to this list and then calls notifyDataSetChanged on the adapter
        // built from it below.
        list_allIssueData = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        add_action = (ImageView) view.findViewById(R.id.add_action);
        add_request = (ImageView) view.findViewById(R.id.add_request);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        txt_wel = (TextView) view.findViewById(R.id.txt_wel);
        txt_Status = (TextView) view.findViewById(R.id.txt_Status);

        add_action.setOnClickListener(this);
        add_request.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        recyclerView_Metting = (RecyclerView) view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        listAdaptor = new MPOS_Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this,false);
        recyclerView_Metting.setAdapter(listAdaptor);
        // Shows the meeting number and status from the shared model, for example "Meeting Id: 42
        // Status: Open".
        txt_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " " + "Status: " + actionRequestDetails_model.getMeetingStatus());

        // Page 1 is requested before the scroll listener exists; its reply arrives later through
        // getListAllIssue.
        onNextCall(PageNumber);
        // load the next page once the last item is visible
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
// Runs on every scroll-state change. Example with 25 rows on the server: after pages 1 and 2 the
// adapter holds 20 rows; reaching row 20 with 25 > 20 increments PageNumber to 3 and fetches rows
// 21 to 25.
@Override
public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // On an empty list both sides are -1, because findLastVisibleItemPosition returns
        // NO_POSITION, but totalCount 0 then stops any request.
        if (layoutManager.findLastVisibleItemPosition() == listAdaptor.getItemCount() - 1) {
        if (!loading && !isLastPage) {
        loading = true;
        // Once every server row is loaded, for example 25 of 25, no request is made.
        if (totalCount > listAdaptor.getItemCount()) {
        if (checkConnection(getActivity())) {
        PageNumber++;
        onNextCall(PageNumber);
        } else {
        // Cleared when offline so a later scroll, after the connection returns, can try the same
        // page again.
        loading = false;
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
        }

        }
        }
        }
        });


        // globalTheme returns a colour string that applyTheme passes to Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        txt_wel.setTextSize(17);

        // The add button needs edit access on the meeting, and the next check hides it again for
        // finished meetings. Example: edit access with status "closed" ends GONE, because the
        // comparison ignores case.
        if (actionRequestDetails_model.isEditAccessAvailable_access()) {
        add_action.setVisibility(View.VISIBLE);
        } else {
        add_action.setVisibility(View.GONE);
        }

        if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled") ||
        actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed") ||
        actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) {
        add_action.setVisibility(View.GONE);
        }
        }

/**
 * Color.parseColor accepts forms such as "#1E88E5" and throws IllegalArgumentException for an
 * unknown string. Must run after inti has found these views.
 */
public void applyTheme(String colorTheme) {
        txt_wel.setTextColor(Color.parseColor(colorTheme));
        txt_Status.setTextColor(Color.parseColor(colorTheme));
        add_action.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        }


/**
 * Each button goes through the same gates: the User_Group table must have rows, otherwise the
 * group-list service is started, and then a Wi-Fi or mobile network must be active, otherwise a
 * toast is shown.
 */
@Override
public void onClick(View v) {
        switch (v.getId()) {

        case R.id.img_Back:
                // Pops the latest back-stack entry of the parent's manager, which closes this
                // screen when it was added with a back-stack entry.
                getParentFragmentManager().popBackStack();
                break;
        case R.id.add_action:
        if (onCheckDBGroup()) {
        if (checkConnection(getActivity())) {
        // Static flags read elsewhere; addIssue true marks the create path, while
        // onClick_Recyclerview_Lisner sets it false for the view path.
        CheckBoxAvailability.flag = true;
        Constants.checkForDialog = true;
                Constants.addIssue = true;
                Constants.isClickFromInspecionPO = false;
        // Added on top of fl_actionInspection rather than replacing, so this list stays underneath
        // and returns when the back-stack entry "back" is popped.
        Create_MPOS_Main_Page_Fragment fragment = new Create_MPOS_Main_Page_Fragment();
                // Replaces the arguments Bundle held in the field with one that carries only the
                // suggestion flag.
                bundle=new Bundle();
                bundle.putBoolean("ActionSuggestion",isActionSuggestion);
                fragment.setArguments(bundle);
                // Request code 101 identifies replies sent from the create screen to this fragment
                // through the target-fragment mechanism.
                fragment.setTargetFragment(this, 101);
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                // commit() only schedules the transaction, so the shared create model is reset,
                // flagged as action-needed and stripped of action-by entries before the new
                // fragment is created.
                create_issue_model.clearData();

                create_issue_model.setActionNeeded(true);
                create_issue_model.getMultiActionByModelArrayList().clear();
        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }

        } else {
        Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
        getActivity().startService(intent);
        }
        break;
        case R.id.add_request:
        if (onCheckDBGroup()) {
        if (checkConnection(getActivity())) {
        // Opens the request activity; the extra add_issue="1" is passed to
        // Action_Create_Request_Issue.
        Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                intent.putExtra("add_issue", "1");
        startActivity(intent);
        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
        } else {
        Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
        getActivity().startService(intent);
        }
        break;

        case R.id.button_Search:
                // CheckBoxAvailability.flag is a static shared with the add path, which sets it
                // true; the search path sets it false.
                new CheckBoxAvailability();
                CheckBoxAvailability.flag = false;
        if (onCheckDBGroup()) {
        if (checkConnection(getActivity())) {
        Serach_Meeting_Issue_Page_For_main serach_meeting_issue_page_for_main = new Serach_Meeting_Issue_Page_For_main();
        Bundle bundle = new Bundle();
                serach_meeting_issue_page_for_main.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state is already saved; the
        // fragment is tagged "meeting" and its back-stack entry is named "meeting_button".
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, serach_meeting_issue_page_for_main, "meeting").addToBackStack("meeting_button").commitAllowingStateLoss();
        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }

        } else {
        Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
        getActivity().startService(intent);
        }
        break;

default:
        break;
        }
        }

/**
 * Sends the encrypted id list and encrypted user id with the given request body to
 * UpdateIssueReferencePointTask, passing this fragment as the callback. When offline only a toast
 * is shown.
 */
private void onCallIssueUpdateReferenceApi(String actionPointIdList, JSONObject jsonObject) {
        String ActionPointIdList = spcl_universalFunctions.getEncryptedID(actionPointIdList);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
        new UpdateIssueReferencePointTask().updateDate(getActivity(), ActionPointIdList, UserId, jsonObject, this);
        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
        }



/**
 * Builds the update body from two sources: one ActionPointReferenceList entry per element of the
 * argument, each with the shared Remark, and one ActionPointReferenceDetails entry per element of
 * the UpdateListActionPointReferenceDetails field. The parameter shadows the field of the same
 * name.
 */
public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList)throws Exception {
        JSONObject objectValue = new JSONObject();
        JSONArray jsonArrayObject1 = new JSONArray();
        // Example: two references with ids 7 and 9 and Remark "done" give
        // [{"ActionPointReferenceId":7,"Remark":"done"},{"ActionPointReferenceId":9,"Remark":"done"}].
        for (int i = 0; i < updateRefrencePointList.size(); i++) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ActionPointReferenceId", updateRefrencePointList.get(i).getActionPointReferenceId());
        jsonObject.put("Remark", Remark);
        jsonArrayObject1.put(jsonObject);
        }
        JSONArray jsonArrayObject2 = new JSONArray();
        for(int j=0;j<UpdateListActionPointReferenceDetails.size();j++){
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(j).getPointReferenceId());
        jsonObject1.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(j).getFromActionPointId());
        jsonObject1.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(j).getToActionPointId());
        jsonObject1.put("IsDeleted", UpdateListActionPointReferenceDetails.get(j).isDeleted());
        jsonObject1.put("DeletedBy", UpdateListActionPointReferenceDetails.get(j).getDeletedBy());
        jsonObject1.put("DeletedByName", UpdateListActionPointReferenceDetails.get(j).getDeletedByName());
        jsonObject1.put("DeletedDate", UpdateListActionPointReferenceDetails.get(j).getDeletedDate());
        jsonObject1.put("IsActive", UpdateListActionPointReferenceDetails.get(j).isActive());
        jsonObject1.put("CreatedDate", UpdateListActionPointReferenceDetails.get(j).getCreatedDate());
        jsonObject1.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(j).getModifiedBy());
        jsonObject1.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(j).getModifiedDate());
        jsonObject1.put("Remark", UpdateListActionPointReferenceDetails.get(j).getRemark());
        jsonObject1.put("IssueNumber", UpdateListActionPointReferenceDetails.get(j).getIssueNumber());
        jsonObject1.put("IssueDescription", UpdateListActionPointReferenceDetails.get(j).getIssueDescription());
        jsonObject1.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(j).getIssueCreatedDateTime());
        jsonObject1.put("RaisedBy", UpdateListActionPointReferenceDetails.get(j).getRaisedBy());
        jsonObject1.put("ActionBy", UpdateListActionPointReferenceDetails.get(j).getActionBy());
        jsonObject1.put("Priority", UpdateListActionPointReferenceDetails.get(j).getPriority());
        jsonObject1.put("Status", UpdateListActionPointReferenceDetails.get(j).getStatus());
        jsonObject1.put("IssueId", UpdateListActionPointReferenceDetails.get(j).getIssueId());
        jsonObject1.put("IssueCompleteByDate",UpdateListActionPointReferenceDetails.get(j).getIssueCompleteByDate());
        jsonObject1.put("IsUpdate", UpdateListActionPointReferenceDetails.get(j).isUpdate());
        jsonArrayObject2.put(jsonObject1);
        }
        objectValue.put("ActionPointReferenceList", jsonArrayObject1);
        objectValue.put("ActionPointReferenceDetails", jsonArrayObject2);
        return objectValue;
        }




/**
 * Requests one page of observation points for the current meeting, 10 rows per page. Example: page
 * 3 covers rows 21 to 30. The loader shown here is hidden in getListAllIssue. When offline only a
 * toast is shown.
 */
private void onNextCall(int pageno) {
        try {
JSONObject objectValue = new JSONObject();
        objectValue.put("ActionMeetingId", actionRequestDetails_model.getActionRequestId());
        objectValue.put("SortOrder", "Asc");
        // org.json removes a key when put is given null, so SortColumn is left out of the request
        // body entirely.
        objectValue.put("SortColumn", null);
        objectValue.put("PageSize", 10);
        objectValue.put("SelectedPageNumber", pageno);
        // The user id is sent as stored, unlike the details and update calls, which encrypt it
        // first.
        objectValue.put("LoggedInUserId", Constants.USER_ID);
        if (checkConnection(getActivity())) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchActionInspection().listOf_ActionInspectionObservation(getActivity(), objectValue, this);
        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
        } catch (Exception exp) {
        exp.printStackTrace();
        }
        }

/**
 * Stores the tapped row's ActionPointId both in the application, as its issue number, and in
 * Issue_Id, which onCallApi encrypts for the details request. The point is opened only after
 * getDeatils has parsed the reply.
 */
@Override
public void onClick_Recyclerview_Lisner(int position) {
//call detail page api
            CheckBoxAvailability.ViewDeleteFalg = true;
            Constants.addIssue  = false;
        // onChecked later compares this stored value against each row's issue number.
        spcl_application.setIssueNumber(String.valueOf(list_allIssueData.get(position).getActionPointId()));
        Issue_Id = String.valueOf(list_allIssueData.get(position).getActionPointId());
        System.out.println("IssueIds : "+Issue_Id);
        Log.e("ActionMId",list_allIssueData.get(position).getActionMeetingId());
        Log.e("ActionPId",String.valueOf(list_allIssueData.get(position).getActionPointId()));
        Log.e("ActionMIdE",spcl_universalFunctions.getEncryptedID(list_allIssueData.get(position).getActionMeetingId()));
        Log.e("ActionPIdE",spcl_universalFunctions.getEncryptedID(String.valueOf(list_allIssueData.get(position).getActionPointId())));

        onCallApi();
        }

/**
 * Handles one page reply. Flags are reset first so paging can continue, the reply's rows are
 * appended to the existing list, and the loader is hidden after the try, so it also hides when
 * parsing throws.
 */
@Override
public void getListAllIssue(boolean satus, String response) {
        loading = false;
        isLastPage = false;
        try {
        JSONObject jsonObject = new JSONObject(response);
        jsonObject.getString("TotalDataCount");
        // TotalDataCount is required: a missing key throws and skips the whole page. getString
        // turns a JSON number such as 37 into "37" for parseInt.
        totalCount = Integer.parseInt(jsonObject.getString("TotalDataCount"));
        // An empty SearchData array adds nothing and only shows "No records found."; totalCount
        // has already been updated by then.
        JSONArray jsonArray = jsonObject.getJSONArray("SearchData");
        if (jsonArray.length() > 0) {
        for (int i = 0; i < jsonArray.length(); i++) {
        Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
        search_issue_list_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));

        // parseInt needs an integer string; a value such as "12.5" throws and ends parsing of this
        // page.
        search_issue_list_model.setActionPointId(Integer.parseInt(jsonObject1.getString("ActionPointId")));

        search_issue_list_model.setMeetingType("");
        search_issue_list_model.setIssueNumber(jsonObject1.getString("PointNumber"));
        search_issue_list_model.setStatus(jsonObject1.getString("Status"));
        search_issue_list_model.setActionNeeded(jsonObject1.getBoolean("IsActionNeeded"));
        search_issue_list_model.setIssue(jsonObject1.getString("PointDiscussed"));
        search_issue_list_model.setCreatedDate(jsonObject1.getString("CreatedDateString"));
        search_issue_list_model.setRaisedByName(jsonObject1.getString("RaisedByName"));
        // The priority field receives PriorityId, and the complete-by date comes from CompleteBy
        // while its string form is set to "".
        search_issue_list_model.setPriority(jsonObject1.getString("PriorityId"));
        search_issue_list_model.setUsername(jsonObject1.getString("ActionByName"));
        search_issue_list_model.setCompleteByDateString("");
    search_issue_list_model.setCompleteByDate(jsonObject1.getString("CompleteBy"));
    search_issue_list_model.setSpcpl(jsonObject1.getBoolean("SPCPLUser"));
    search_issue_list_model.setIsEditableForCurrentUser(jsonObject1.getBoolean("IsEditableForCurrentUser"));

        list_allIssueData.add(search_issue_list_model);
        }
        // One notify per page, after all of its rows are appended.
        listAdaptor.notifyDataSetChanged();
        }
        else {
        toastMsg("No records found.");
        }
        } catch (Exception exp) {
        exp.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
        }



/**
 * Encrypts the tapped point id and the user id, shows the loader and starts FetchIssueDetailsTask
 * with this fragment as listener. When offline only a toast is shown and no loader appears.
 */
private void onCallApi() {
        String IssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        new FetchIssueDetailsTask().fetchData(getActivity(), IssueId, userId, this);
        Log.d("calling api", "api calling");

        } else {
        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
        }

/**
 * Shows the R.menu.actions popup anchored to the given view.
 */
public void addAction(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.actions, popupMenu.getMenu());
        popupMenu.show();
        }


private void toastMsg(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
        }

@Override
public void update(Observable o, Object arg) {
        }

/**
 * Only hides the loader shown before a request.
 */
@Override
public void onSuccess(boolean flag, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        }

/**
 * Hides the loader and shows the raw response string as the toast text.
 */
@Override
public void onError(boolean flag, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), response);
        }

/**
 * Fills the shared Saerch_Issue_Deatils_Point from a details reply, then adds
 * MPOS_Update_Issue_New_Main_Fragment over the list. Most keys are read with getString or
 * getJSONObject, so any missing one throws, the catch logs it and no fragment is added.
 */
@Override
public void getDeatils(boolean status, String responce) {
        try {

        // Emptied first because the same list object is handed to the details model further down.
        if(!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails!=null){
        ActionPointReferenceDetails.clear();
        }
        if (status) {
        JSONObject jsonObject = new JSONObject(responce);
        System.out.println("The data is 2"  + responce);
        // Data, addActionPointDto, ActionPointAccess and SelectedPointByDetailsDto are required,
        // while actionReferencePointDto is read with opt and may be null.
        JSONObject data = jsonObject.getJSONObject("Data");
        JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");
        JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
        JSONObject selectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
        JSONObject actionReferencePointDto = data.optJSONObject("actionReferencePointDto");


        saerch_issue_deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
        saerch_issue_deatils_point.setReviewView(data.getBoolean("IsReviewView"));
        saerch_issue_deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
        saerch_issue_deatils_point.setReviwer(data.getBoolean("IsReviewer"));

        saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));

        saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
        saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
        saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
        saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
        saerch_issue_deatils_point.setMeetingType(addActionPointDto.getString("MeetingType"));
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

        saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addActionPointDto.getBoolean("CurrentActionByIsSPCPLEmployee"));
        saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
        saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));
                // Also kept in a static, where other screens can read the current action-by name
                // without the model.
                Constants.ACTIONBY=saerch_issue_deatils_point.getCurrentActionByName();

                saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));
        saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
        saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));

        saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
        saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));

        saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
        saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
        saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
        saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));
        saerch_issue_deatils_point.setLoggedInUserRaisedByUser(actionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));
        saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointAccess.getBoolean("IsloggedInUserCreator"));

        saerch_issue_deatils_point.setMeetingStatus(actionPointAccess.getString("MeetingStatus"));

        // Read before the audit block because the loops after it need them for every meeting type.
        // The local Function shadows the field of the same name.
        JSONArray Verticals = selectedPointByDetailsDto.getJSONArray("Vertical");
        JSONArray Regions = selectedPointByDetailsDto.getJSONArray("Region");
        JSONArray Projects = selectedPointByDetailsDto.getJSONArray("Project");
        JSONArray Function = selectedPointByDetailsDto.getJSONArray("Function");
        JSONObject actionAuditModel = data.getJSONObject("actionAuditModel");
        saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
        saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
        saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
        saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
        saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));
        saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
        saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
        saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
        saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
        saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
        saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));

        // The six audit dropdown lists are rebuilt only for MeetingType "Audit" with
        // MeetingSubType "IMSAudit". For other points those setters are not called, so the model
        // keeps whatever lists it already held.
        if (addActionPointDto.getString("MeetingType") != null && !addActionPointDto.getString("MeetingSubType").equals(null)) {
            if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {

                JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                JSONArray ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                JSONArray SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                JSONArray ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                JSONArray AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                JSONArray DepartmentDto = addActionPointDto.getJSONArray("DepartmentDto");

                // Each list holds one Details_Dropdown per Key/Value object, in server order.
                ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                    for (int i = 0; i < StandardDto.length(); i++) {
                        JSONObject jsonObject5 = StandardDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_StandardDto.add(details_dropdown);
                    }

                    for (int i = 0; i < ClauseDto.length(); i++) {
                        JSONObject jsonObject5 = ClauseDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_ClauseDto.add(details_dropdown);
                    }

                    for (int i = 0; i < SubClauseDto.length(); i++) {
                        JSONObject jsonObject5 = SubClauseDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_SubClauseDto.add(details_dropdown);
                    }

                    for (int i = 0; i < ProcessDto.length(); i++) {
                        JSONObject jsonObject5 = ProcessDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_ProcessDto.add(details_dropdown);
                    }


                    for (int i = 0; i < AnnexureDto.length(); i++) {
                        JSONObject jsonObject5 = AnnexureDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_AnnexureDto.add(details_dropdown);
                    }

                    for (int i = 0; i < DepartmentDto.length(); i++) {
                        JSONObject jsonObject5 = DepartmentDto.getJSONObject(i);

                        Details_Dropdown details_dropdown = new Details_Dropdown();
                        details_dropdown.setKey(jsonObject5.getString("Key"));
                        details_dropdown.setValue(jsonObject5.getString("Value"));
                        list_DepartmentDto.add(details_dropdown);
                    }

                saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
            }

        }

        ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Verticals = new ArrayList<>();
        ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Regions = new ArrayList<>();
        ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Projects = new ArrayList<>();
        ArrayList<Deatils_Assigment_Cascading_Model> list_Cascading_Function = new ArrayList<>();


        ArrayList<Details_Dropdown> list_Verticals = new ArrayList<>();
        ArrayList<Details_Dropdown> list_Regions = new ArrayList<>();
        ArrayList<Details_Dropdown> list_Projects = new ArrayList<>();
        ArrayList<Details_Dropdown> list_Function = new ArrayList<>();

        // Keys are joined with a trailing comma; keys 4 and 9 give "4,9,", and an empty array
        // gives "".
        String vertical="";
        for (int i = 0; i < Verticals.length(); i++) {
            JSONObject jsonObject5 = Verticals.getJSONObject(i);

            Details_Dropdown details_dropdown = new Details_Dropdown();
            details_dropdown.setKey(jsonObject5.getString("Key"));
            details_dropdown.setValue(jsonObject5.getString("Value"));
            list_Verticals.add(details_dropdown);
           vertical=vertical+jsonObject5.getString("Key")+",";
        }

        String region="";
        for (int i = 0; i < Regions.length(); i++) {
            JSONObject jsonObject5 = Regions.getJSONObject(i);

            Details_Dropdown details_dropdown = new Details_Dropdown();
            details_dropdown.setKey(jsonObject5.getString("Key"));
            details_dropdown.setValue(jsonObject5.getString("Value"));
            list_Regions.add(details_dropdown);
            region=region+jsonObject5.getString("Key")+",";
        }

        String projects="";
        for (int i = 0; i < Projects.length(); i++) {
            JSONObject jsonObject5 = Projects.getJSONObject(i);

            Details_Dropdown details_dropdown = new Details_Dropdown();
            details_dropdown.setKey(jsonObject5.getString("Key"));
            details_dropdown.setValue(jsonObject5.getString("Value"));
            list_Projects.add(details_dropdown);
            projects=projects+jsonObject5.getString("Key")+",";
        }

        String function="";
        for (int i = 0; i < Function.length(); i++) {
            JSONObject jsonObject5 = Function.getJSONObject(i);

            Details_Dropdown details_dropdown = new Details_Dropdown();
            details_dropdown.setKey(jsonObject5.getString("Key"));
            details_dropdown.setValue(jsonObject5.getString("Value"));
            list_Function.add(details_dropdown);
            function=function+jsonObject5.getString("Key")+",";
        }



        saerch_issue_deatils_point.setFunctionIdsArray(function);
        saerch_issue_deatils_point.setProjectIdsArray(projects);
        saerch_issue_deatils_point.setRegionIdsArray(region);
        saerch_issue_deatils_point.setVerticalIdsArray(vertical);

        saerch_issue_deatils_point.setListFuctions(list_Cascading_Function);
        saerch_issue_deatils_point.setList_Projects(list_Cascading_Projects);
        saerch_issue_deatils_point.setList_Regions(list_Cascading_Regions);
        saerch_issue_deatils_point.setList_Verticals(list_Cascading_Verticals);


        saerch_issue_deatils_point.setList_Show_Function(list_Function);
        saerch_issue_deatils_point.setList_Show_Project(list_Projects);
        saerch_issue_deatils_point.setList_Show_Region(list_Regions);
        saerch_issue_deatils_point.setList_Show_Vertical(list_Verticals);
        // Both attachment lists are emptied before parsing, so a point whose attachment array is
        // missing or empty shows no files from the previously opened point.
        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            saerch_issue_deatils_point.getSd_best_practices_document().clear();
        }

        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            saerch_issue_deatils_point.getSd_best_practices_image().clear();
        }
        // has and isNull together make the block run only for a present, non-null array.
        if (data.isNull("actionPointAttachmentDtoList") == false && data.has("actionPointAttachmentDtoList")) {
            if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                ArrayList<SD_Best_Practices_Document_Attachments_Model> List_document = new ArrayList<>();
                ArrayList<SD_Best_Practices_Image_Attachments_Model> List_image = new ArrayList<>();

                for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                    JSONObject JSONActionPointAttachmentModel = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                    // Only .png, .jpeg and .jpg, compared ignoring case, count as images; any
                    // other extension, such as ".pdf" or ".gif", goes to the document list.
                    if (JSONActionPointAttachmentModel.getString("FileExtension").equalsIgnoreCase(".png") || (JSONActionPointAttachmentModel.getString("FileExtension").equalsIgnoreCase(".JPEG")) || JSONActionPointAttachmentModel.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

                        sd_best_practices_image_attachments_model.setFileName(JSONActionPointAttachmentModel.getString("AttachmentFileName"));
                        sd_best_practices_image_attachments_model.setFileUrl(JSONActionPointAttachmentModel.getString("FilePath"));
                        // getString returns the text "null" for a JSON null, so that text and an
                        // empty string both become an empty description.
                        if (TextUtils.isEmpty(JSONActionPointAttachmentModel.getString("AttachmentDescription")) == false && JSONActionPointAttachmentModel.getString("AttachmentDescription").equalsIgnoreCase("null") == false) {
                            sd_best_practices_image_attachments_model.setImageDescription(JSONActionPointAttachmentModel.getString("AttachmentDescription"));
                        } else {
                            sd_best_practices_image_attachments_model.setImageDescription("");
                        }

                        sd_best_practices_image_attachments_model.setImageBase64(JSONActionPointAttachmentModel.getString("MobilAttachmentString"));
                        System.out.println("Image Base 64 :- " + JSONActionPointAttachmentModel.getString("MobilAttachmentString"));
                        System.out.println("Image fileurl:- " + sd_best_practices_image_attachments_model.getFileUrl());
                        List_image.add(sd_best_practices_image_attachments_model);

                    } else {
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                        sd_best_practices_document_attachments_model.setFileName(JSONActionPointAttachmentModel.getString("AttachmentFileName"));
                        sd_best_practices_document_attachments_model.setFileUrl(JSONActionPointAttachmentModel.getString("FilePath"));
                        if (TextUtils.isEmpty(JSONActionPointAttachmentModel.getString("AttachmentDescription")) == false && JSONActionPointAttachmentModel.getString("AttachmentDescription").equalsIgnoreCase("null") == false) {
                            sd_best_practices_document_attachments_model.setDescription(JSONActionPointAttachmentModel.getString("AttachmentDescription"));
                        } else {
                            sd_best_practices_document_attachments_model.setDescription("");
                        }

                        sd_best_practices_document_attachments_model.setFileBase64(JSONActionPointAttachmentModel.getString("MobilAttachmentString"));
                        System.out.println("Document Base 64 :- " + JSONActionPointAttachmentModel.getString("MobilAttachmentString"));
                        List_document.add(sd_best_practices_document_attachments_model);
                    }
                }
                System.out.println("Set Image Array List Size :- " + List_image.size());
                System.out.println("Set Document Array List Size :- " + List_document.size());
                saerch_issue_deatils_point.setSd_best_practices_document(List_document);
                saerch_issue_deatils_point.setSd_best_practices_image(List_image);
            }
        }
        // A local list shadows the field of the same name; only this local is stored in the model
        // below.
        ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
        // Guards against the opt lookup above having returned null; everything from here through
        // the action-by setup runs only when actionReferencePointDto is present.
        if (data.isNull("actionReferencePointDto") == false) {
            if (actionReferencePointDto.isNull("ActionPointReferenceDetails") == false && actionReferencePointDto.has("ActionPointReferenceDetails")) {
                if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                    JSONArray jsonArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Action_Point_Refrance_Details_Model Ref = new Action_Point_Refrance_Details_Model();
                        // Integer fields use getInt, so a non-numeric value throws and abandons
                        // the rest of the reply.
                        Ref.setPointReferenceId(jsonObject1.getInt("PointReferenceId"));
                        Ref.setFromActionPointId(jsonObject1.getInt("FromActionPointId"));
                        Ref.setToActionPointId(jsonObject1.getInt("ToActionPointId"));
                        Ref.setDeleted(jsonObject1.getBoolean("IsDeleted"));
                        Ref.setDeletedBy(jsonObject1.getString("DeletedBy"));
                        Ref.setDeletedByName(jsonObject1.getString("DeletedByName"));
                        Ref.setDeletedDate(jsonObject1.getString("DeletedDate"));
                        Ref.setActive(jsonObject1.getBoolean("IsActive"));
                        Ref.setCreatedBy(jsonObject1.getInt("CreatedBy"));
                        Ref.setCreatedDate(jsonObject1.getString("CreatedDate"));
                        Ref.setModifiedBy(jsonObject1.getInt("ModifiedBy"));
                        Ref.setModifiedDate(jsonObject1.getString("ModifiedDate"));
                        Ref.setRemark(jsonObject1.getString("Remark"));
                        Ref.setIssueNumber(jsonObject1.getString("IssueNumber"));
                        Ref.setIssueDescription(jsonObject1.getString("IssueDescription"));
                        Ref.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                        Ref.setRaisedBy(jsonObject1.getString("RaisedBy"));
                        Ref.setActionBy(jsonObject1.getString("ActionBy"));
                        Ref.setPriority(jsonObject1.getString("Priority"));
                        Ref.setStatus(jsonObject1.getString("Status"));
                        Ref.setIssueId(jsonObject1.getInt("IssueId"));
                        Ref.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                        Ref.setUpdate(jsonObject1.getBoolean("IsUpdate"));
                        Ref.setMeetingType(jsonObject1.getString("MeetingType"));
                        ActionPointReferenceDetails.add(Ref);
// A second view of the same reference for the list screen. Note the mapping: ActionMeetingId takes
// ToActionPointId and ActionPointId takes FromActionPointId, and the row is marked as not new.
final Search_Issue_List_Model list_seach_issue = new Search_Issue_List_Model();
        list_seach_issue.setActionMeetingId(jsonObject1.getString("ToActionPointId"));
        list_seach_issue.setActionPointId(jsonObject1.getInt("FromActionPointId"));
        list_seach_issue.setCreatedDate(jsonObject1.getString("CreatedDate"));
        list_seach_issue.setIssueNumber(jsonObject1.getString("IssueNumber"));
        list_seach_issue.setIssueId(jsonObject1.getString("IssueId"));
        list_seach_issue.setRaisedByName(jsonObject1.getString("RaisedBy"));
        list_seach_issue.setPriority(jsonObject1.getString("Priority"));
        list_seach_issue.setStatus(jsonObject1.getString("Status"));
        list_seach_issue.setIssue(jsonObject1.getString("IssueDescription"));
        list_seach_issue.setRemark(jsonObject1.getString("Remark"));
        list_seach_issue.setMeetingType(jsonObject1.getString("MeetingType"));
        list_seach_issue.setActionBy(jsonObject1.getString("ActionBy"));
        list_seach_issue.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
        list_seach_issue.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));

                        list_seach_issue.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));
        list_seach_issue.setNew(false);
        seleced_IssueData.add(list_seach_issue);
}
                    }

                System.out.println("Size of action refrence Details "+ActionPointReferenceDetails.size());

// Both setters run only when the reply has a non-empty ActionPointReferenceDetails array;
// otherwise the model keeps its earlier lists.
saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                }

// This model is required whenever actionReferencePointDto is present; it supplies the
// change-request id, the point id stored as IssueId and the previous complete-by date.
final JSONObject actionPointCompleteByDateChangeRequestModel = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
        saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
        saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
        final JSONObject JSONObjectCompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
        saerch_issue_deatils_point.setPreviousCompleteByDate(JSONObjectCompleteByDateProposedDetails.getString("PreviousCompleteByDate"));

        // A null access value is stored as the literal "non", so later readers always get a
        // string.
        if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
        } else {
        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
        }
        saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

        actionReferencePointDto.isNull("ActionPointReferenceList");
            // Static flag, set true each time a point with reference data is opened.
            Constants.isReferencePointClickable = true;
// Builds a one-entry action-by list from the values stored just above, so the function, project,
// region and vertical id strings built earlier must already be set.
ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
        final MultiActionByModel multiActionByModel = new MultiActionByModel();
        multiActionByModel.setActionBy((saerch_issue_deatils_point.getCurrentActionBy()));
        multiActionByModel.setActionByEmail((saerch_issue_deatils_point.getCurrentActionByEmailId()));
        multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
        multiActionByModel.setLevelId((saerch_issue_deatils_point.getLevelId()));
        multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
        multiActionByModel.setSPCPLEmployee((saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee()));
        saerch_issue_deatils_point.setSpCpl_User((saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee()));
        multiActionByModel.setFunctionIdsArray(saerch_issue_deatils_point.getFunctionIdsArray());
        multiActionByModel.setProjectIdsArray(saerch_issue_deatils_point.getProjectIdsArray());
        multiActionByModel.setRegionIdsArray(saerch_issue_deatils_point.getRegionIdsArray());
        multiActionByModel.setVerticalIdsArray(saerch_issue_deatils_point.getVerticalIdsArray());
        multiActionByModel.setList_Verticals((saerch_issue_deatils_point.getList_Vertical()));
        multiActionByModel.setListCascading_Verticals(saerch_issue_deatils_point.getListCascading_Verticals());

        multiActionByModel.setList_Regions((saerch_issue_deatils_point.getList_Regions()));
        multiActionByModel.setListCascading_Regions(saerch_issue_deatils_point.getListCascading_Regions());

        multiActionByModel.setList_Projects(saerch_issue_deatils_point.getList_Projects());
        multiActionByModel.setListCascading_Projects(saerch_issue_deatils_point.getListCascading_Projects());

        multiActionByModel.setListFuctions((saerch_issue_deatils_point.getListFuctions()));
        multiActionByModel.setListFuction_casateds(saerch_issue_deatils_point.getListFuction_casateds());

        multiActionByModel.setListLevels((saerch_issue_deatils_point.getListLevels()));
        multiActionByModelArrayList.add(multiActionByModel);

        saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
            }
       }

         // Runs whether or not status was true, so these flags and the arguments are prepared even
         // when no fragment is added.
         Constants.isClickFromInspecionPO = false;
         boolean IsUpdate;
         // Exact, case-sensitive match: "Completed" gives false, while "completed" or "Closed"
         // give true; inti compares statuses ignoring case.
         if(actionRequestDetails_model.getMeetingStatus().equals("Completed")){
              IsUpdate = false;
         }else{
              IsUpdate = true;
         }
        MPOS_Update_Issue_New_Main_Fragment issue_main_page = new MPOS_Update_Issue_New_Main_Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ViewOnly",false);
        // The key UpdateReadOnly carries IsUpdate, which is false only for a Completed meeting.
        bundle.putBoolean("UpdateReadOnly",IsUpdate);
        issue_main_page.setArguments(bundle);
        // The update screen is added over fl_actionInspection with back-stack entry "back" only
        // for a successful reply.
        if (status) {
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, issue_main_page).addToBackStack("back").commit();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception exp) {
        exp.printStackTrace();
        }
        // Repeats the hide after the catch so the loader also disappears when parsing threw.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        }


/**
 * Handles a reference-point reply: parses any ActionPointReferenceDetails into a new, unshared
 * details model, optionally toasts, then removes this fragment, pops back to
 * "update_meeting_button" inclusively and adds Update_Issue_Refrance_Point_Fragment to
 * body_container. Nothing happens when isHide is false.
 */
@Override
public void onUpdate(boolean isHide, String responce) {
        try {

if(!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails!=null){
        ActionPointReferenceDetails.clear();
        }
        if (isHide) {
        JSONObject jsonObject1 = new JSONObject(responce);
// A new model rather than the shared one, passed to the next screen only through the "Data"
// argument.
final Saerch_Issue_Deatils_Point saerch_issue_deatils_point2 = new Saerch_Issue_Deatils_Point();
        // When the key is missing or null, saerch_issue_deatils_point2 gets no reference list at
        // all; when the array is empty it gets the just-cleared, empty list.
        if (jsonObject1.isNull("ActionPointReferenceDetails") == false && jsonObject1.has("ActionPointReferenceDetails")) {
        if (jsonObject1.getJSONArray("ActionPointReferenceDetails").length() > 0) {
        JSONArray jsonArray = jsonObject1.getJSONArray("ActionPointReferenceDetails");

        for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
        Action_Point_Refrance_Details_Model Ref = new Action_Point_Refrance_Details_Model();

        Ref.setPointReferenceId(jsonObject2.getInt("PointReferenceId"));
        Ref.setFromActionPointId(jsonObject2.getInt("FromActionPointId"));
        Ref.setToActionPointId(jsonObject2.getInt("ToActionPointId"));
        Ref.setDeleted(jsonObject2.getBoolean("IsDeleted"));
        Ref.setDeletedBy(jsonObject2.getString("DeletedBy"));
        Ref.setDeletedByName(jsonObject2.getString("DeletedByName"));
        Ref.setDeletedDate(jsonObject2.getString("DeletedDate"));
        Ref.setActive(jsonObject2.getBoolean("IsActive"));
        Ref.setCreatedBy(jsonObject2.getInt("CreatedBy"));
        Ref.setCreatedDate(jsonObject2.getString("CreatedDate"));
        Ref.setModifiedBy(jsonObject2.getInt("ModifiedBy"));
        Ref.setModifiedDate(jsonObject2.getString("ModifiedDate"));
        Ref.setRemark(jsonObject2.getString("Remark"));
        Ref.setIssueNumber(jsonObject2.getString("IssueNumber"));
        Ref.setIssueDescription(jsonObject2.getString("IssueDescription"));
        Ref.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
        Ref.setRaisedBy(jsonObject2.getString("RaisedBy"));
        Ref.setActionBy(jsonObject2.getString("ActionBy"));
        Ref.setPriority(jsonObject2.getString("Priority"));
        Ref.setStatus(jsonObject2.getString("Status"));
        Ref.setMeetingType(jsonObject2.getString("MeetingType"));
        Ref.setIssueId(jsonObject2.getInt("IssueId"));
        Ref.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
        Ref.setUpdate(jsonObject2.getBoolean("IsUpdate"));
        ActionPointReferenceDetails.add(Ref);
        }

        }
saerch_issue_deatils_point2.setActionPointReferenceDetails(ActionPointReferenceDetails);
        }

        jsonObject1.isNull("ActionPointReferenceList");

        // Both conditions must hold for the toast: massageDisplay true and at least one entry in
        // updateRefrencePointList.
        if (massageDisplay) {
        if (!updateRefrencePointList.isEmpty()) {
        toastMsg("Reference point save successfully.");
        }
        }
        Update_Issue_Refrance_Point_Fragment fragment = new Update_Issue_Refrance_Point_Fragment();
        Bundle bundle = new Bundle();

        // Passed as a Serializable, so Saerch_Issue_Deatils_Point must implement Serializable for
        // the put to compile.
        bundle.putSerializable("Data", saerch_issue_deatils_point2);
        bundle.putBoolean("DisplayOnly",false);
        bundle.putBoolean("UpdateReadOnly",false);
        bundle.putBoolean("ViewOnly",false);
        fragment.setArguments(bundle);
        // The removal is committed first as its own transaction, then the pop and the add follow
        // on the activity's manager.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        // POP_BACK_STACK_INCLUSIVE also pops the entry named "update_meeting_button" itself, not
        // only those above it.
        getActivity().getSupportFragmentManager().popBackStack("update_meeting_button", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().
        add(R.id.body_container, fragment).commit();

        }

        } catch (Exception exp) {
        exp.printStackTrace();
        }

        }

/**
 * Toggles a row's selected flag: a selected row always becomes unselected, and an unselected row
 * becomes selected only when its issue number differs from the number stored in the application by
 * the last row click.
 */
@Override
public void onChecked(int positionMapping) {
        if (list_allIssueData.get(positionMapping).isSelected()) {
list_allIssueData.get(positionMapping).setSelected(false);
        } else {
        // Example: the stored value "57" matched against a row whose issue number is "57" keeps
        // that row unselected.
        if (spcl_application.getIssueNumber().equals(list_allIssueData.get(positionMapping).getIssueNumber())){
        list_allIssueData.get(positionMapping).setSelected(false);
        }else{
        list_allIssueData.get(positionMapping).setSelected(true);
        }

        }

        }

}
