/*
 * Lists action points and observations from a paged server search, lets the user tick rows as
 * reference points with one shared remark, or opens a tapped row in ActionInspection. Filters come
 * from the fragment arguments or from the filter screen's result and are kept in fields.
 * onNextCall turns them into a JSON request, and getListAllIssue appends each returned page to
 * list_allIssueData for the adapter. A tap either fetches meeting details first (getMeetingInfor,
 * getMeeting, parser) or goes straight to onCallApi; getDeatils then builds a
 * Saerch_Issue_Deatils_Point, stores it on the application and launches the next screen. Much
 * state is shared through static CheckBoxAvailability and Constants fields and the
 * SPCL_Application object, so the values read and written here affect the screens this fragment
 * hands over to.
 */
package zenvario.spcl.mobileapp.fragments.action.search;

import static android.app.Activity.RESULT_OK;
import static zenvario.spcl.mobileapp.util.Constants.CreatorRole;
import static zenvario.spcl.mobileapp.util.Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME;
import static zenvario.spcl.mobileapp.util.Constants.NAVIGATE_FROM_INSIDE;
import static zenvario.spcl.mobileapp.util.Constants.USER_ID;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Search_Issue_List_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.FilterActionSearchModule;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Reference_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_Refrence_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.UpdateRefrencePointMode;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the fragment lifecycle, this class is the callback target for the row adapter (taps and
 * checkbox toggles), the search, detail and update tasks, the meeting-details fetch and the
 * discard bottom sheet. Each network reply therefore arrives as a method call on this object
 * rather than as a return value.
 */
public class Search_Meeting_Issue_List_Fragment extends Fragment implements Recyler_View_item_Click, Observer
        , list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener,
        OnCheckListner, Transaction_interface, MeetingDetails_Interface {

    private static final int REQUEST_CODE = 20;
    /**
     * Holds the Intent from the most recent RESULT_OK filter result; the launcher callback reads
     * every filter value from it.
     */
    private Intent getDataFromIntent;
    private Bundle bundle;
    /**
     * back_button_value picks which discard sheet the back icon shows ("0" selects
     * Reference_Bottomsheet) and defaults to "1" when the arguments lack it. Issue_Id is the id of
     * the last tapped row and is what onCallApi encrypts and requests.
     */
    private String back_button_value, Issue_Id;
    String colorTheme;
    private Button button_Save, button_Cancel;
    private EditText et_add_remark;
    RelativeLayout add_remark_layout;
    private LinearLayoutManager layoutManager;
    private TextView textview_title, textView_User_Name;
    private RecyclerView recyclerView_Metting;
    private ImageView iv_filter;
    private SPCL_Application spcl_application;
    /**
     * These four ids go into the search request as-is, and an empty value becomes JSON null.
     * onCreateView sets ActionById to the user id and AssignmentOption to "AssignedToMe" as
     * defaults, and a filter result replaces all four, possibly with null.
     */
    private String AssignmentOption = null;
    private String ActionById = null;
    private String RaisedById = null;
    private String EscalatedToId = null;
    /**
     * Raw JSON array text for the four location filters, for example "[3,5]"; it is parsed into
     * the JSONArray fields Function, Project, Region and Vertical below.
     */
    private String selected_Function, selected_Region, selected_Vertical, selected_Project;
    /**
     * Free-text search filters; onNextCall sends each as JSON null when empty, except PriorityVal,
     * which becomes "All".
     */
    private String ActionByVal = null;
    private String RaisedByVal = null;
    private String PointIssueNumVal = null;
    private String PriorityVal = null;
    private String StartDateVal = null;
    private String EndDateVal = null;
    private String IssueStatusVal = null;
    /**
     * Non-null only when the arguments carry "addReferenceFromReference". In that case Save,
     * Cancel and the back icon all leave by popping back to the "UpdateRefrencePoint" back-stack
     * entry instead of using the create or update flows.
     */
    private String addReferenceFromReference = null;
    Boolean isIssueSelfAssigned;
    Boolean AddReffrence;
    /**
     * loading blocks a second page request while one is pending. The scroll listener sets it, and
     * getListAllIssue or the offline path of onNextCall clears it. isLastPage is reset to false on
     * every response.
     */
    private boolean UpdateReadOnly, loading, isLastPage;
    /**
     * One-based page number sent as SelectedPageNumber. The scroll listener increments it, a new
     * filter result resets it to 1, and onNextCall rolls it back by one when the device is
     * offline.
     */
    private int PageNumber = 1;
    /**
     * Set true by Save on the update path and false by Cancel on the update path; onUpdate shows
     * the success toast only when it is true.
     */
    private boolean massageDisplay;
    /**
     * TotalRecordCount taken from the latest page; 0 (no data yet or an unsuccessful reply) stops
     * the scroll listener from asking for more pages.
     */
    private int totalCount = 0;
    private RecyclerView.Adapter listAdaptor;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Create_Issue_Model create_issue_model;
    /**
     * In this declaration only seleced_IssueData gets a list; list_allIssueData stays null until
     * init creates it. seleced_IssueData may already hold items copied from the create model in
     * onCreateView, and Save appends the newly ticked rows to it.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData, seleced_IssueData = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> list_all_ActionData,
            selected_action_Data = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    /**
     * Reassigned in onCreateView to the static CheckBoxAvailability.ActionPointReferenceDetails
     * list itself, not a copy. updateRefrencePointJsonReqest serialises every entry of that shared
     * list into ActionPointReferenceDetails.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Trimmed text of the remark box captured when Save is tapped. Every selected row and every
     * ActionPointReferenceList entry in the update request gets this same value.
     */
    String Remark = "";
    boolean addIssue = false;
    int backButton = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private final Handler handler = new Handler();
    /**
     * Minimum gap in milliseconds between two accepted taps on the back icon; see the img_Back
     * case in onClick.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private long lastClickTime = 0;
    RelativeLayout rel_filter;
    /**
     * Created fresh in onCreateView and only appended to. The update branch of Save adds one entry
     * per ticked row, and the Cancel update branch sends whatever it holds.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    /**
     * The application-wide meeting model. parser overwrites its fields for the tapped row's
     * meeting, and this fragment registers as its observer in onCreateView and unregisters in
     * onDestroyView.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Meeting filters are read only from the fragment arguments; a filter result does not change
     * them.
     */
    private String Selected_MeetingTypeId = null;
    private String Selected_MeetingNumber = null;
    private String Selected_MeetingSubTypeId = null;
    private String Selected_Topic = null;
    /**
     * Each array is either the parsed filter text or a one-element array holding JSON null, so the
     * request always carries an array: "" gives [null], "[7]" gives [7].
     */
    private JSONArray MeetingTypeId, MeetingSubTypeId, Function, Project, Region, Vertical;

    private RelativeLayout rlTop;
    ImageView img_Back;
    /**
     * Set by getDeatils when createObservationModel carries a non-null Observation; it decides
     * which extras ActionInspection is started with.
     */
    private boolean isOnlyObservation = false;
    /**
     * Reference details of the tapped point; getDeatils and onUpdate each clear it and refill it
     * from their own response.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied from a container.
        View view = inflater.inflate(R.layout.serach_meeting_issue_list, null);
        action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<>();
        this.spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        this.create_issue_model = spcl_application.getCreate_issue_model();
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));
        // Rows chosen earlier are carried over only in create mode, so ticking more rows and
        // tapping Save appends to the earlier selection instead of replacing it.
        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
            if (create_issue_model.getSeleced_IssueData() != null) {

                seleced_IssueData.addAll(create_issue_model.getSeleced_IssueData());
            }
        }

        this.saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Paired with deleteObserver in onDestroyView, so the shared model does not keep notifying
        // a fragment whose view is gone.
        actionRequestDetails_model.addObserver(this);

        // Data come via bundle from bundle
        bundle = getArguments();
        if (bundle != null) {
            ((SPCL_Application) getActivity().getApplication()).setStatusData(new JSONArray());
            addReferenceFromReference = bundle.getString("addReferenceFromReference", null);
            ActionByVal = bundle.getString("ActionBy", null);
            RaisedByVal = bundle.getString("RaisedBy", null);
            PointIssueNumVal = bundle.getString("Issue_Num", null);
            StartDateVal = bundle.getString("StartDate", null);
            EndDateVal = bundle.getString("EndDate", null);
            PriorityVal = bundle.getString("Priority", null);
            IssueStatusVal = bundle.getString("IssueStatus", null);
            // getBoolean returns false for a missing key, so absent flags read as not
            // self-assigned, no add-reference and not read-only.
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);
            // Falls back to "1" so the string comparisons further down and in the back-icon
            // handler do not see null when the key is missing.
            back_button_value = bundle.getString("back_button_value", "1");
            Selected_MeetingTypeId = bundle.getString("MeetingTypeId", null);
            Selected_MeetingNumber = bundle.getString("MeetingNumber", null);
            Selected_MeetingSubTypeId = bundle.getString("MeetingSubTypeId", null);
            Selected_Topic = bundle.getString("Topic", null);

            Log.d("getbackButtonValue", back_button_value);
            // All six conversions share one try block. If one string is not valid JSON array text,
            // the JSONException skips the conversions after it and those arrays keep their earlier
            // value, which is null on first creation.
            try {

                if (TextUtils.isEmpty(Selected_MeetingSubTypeId)) {
                    MeetingSubTypeId = new JSONArray();
                    MeetingSubTypeId.put(JSONObject.NULL);
                } else {
                    MeetingSubTypeId = new JSONArray(Selected_MeetingSubTypeId);
                }
                if (TextUtils.isEmpty(Selected_MeetingTypeId)) {
                    MeetingTypeId = new JSONArray();
                    MeetingTypeId.put(JSONObject.NULL);
                } else {
                    MeetingTypeId = new JSONArray(Selected_MeetingTypeId);
                }
                if (TextUtils.isEmpty(selected_Function)) {
                    Function = new JSONArray();
                    Function.put(JSONObject.NULL);
                } else {
                    Function = new JSONArray(selected_Function);
                }
                if (TextUtils.isEmpty(selected_Project)) {
                    Project = new JSONArray();
                    Project.put(JSONObject.NULL);
                } else {
                    Project = new JSONArray(selected_Project);
                }
                if (TextUtils.isEmpty(selected_Region)) {
                    Region = new JSONArray();
                    Region.put(JSONObject.NULL);
                } else {
                    Region = new JSONArray(selected_Region);
                }
                if (TextUtils.isEmpty(selected_Vertical)) {
                    Vertical = new JSONArray();
                    Vertical.put(JSONObject.NULL);
                } else {
                    Vertical = new JSONArray(selected_Vertical);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Set after the arguments are read, so the defaults of "AssignedToMe" for the current user
        // apply to the first search whatever the arguments contain.
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";


        // init sends the first page request, so the filter fields and JSON arrays above must
        // already be filled when it runs.
        init(view);

        // Aliases the shared static list; entries that other screens add to it later are still
        // included when this fragment builds an update request.
        UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;

        for (Action_Point_Refrance_Details_Model model : CheckBoxAvailability.ActionPointReferenceDetails) {
            System.out.println("Search pager_DataofIssueNumber : -" + model.getIssueNumber());
        }

//Search Reference Point Data set
        if (CheckBoxAvailability.flag) {
            add_remark_layout.setVisibility(View.VISIBLE);
        } else {
            add_remark_layout.setVisibility(View.GONE);
        }

        // Any back_button_value other than "0" clears Constants.checkIssue.
        if (back_button_value.equalsIgnoreCase("0")) {
            boolean checkForDialog = Constants.checkForDialog;
        } else {
            Constants.checkIssue = false;
        }



        // Giving the root a click listener makes it clickable, so touches on empty areas are
        // consumed here and do not reach views of a fragment lying underneath in the same
        // container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (!CheckBoxAvailability.referencePoinArrayListCopy.isEmpty() && CheckBoxAvailability.referencePoinArrayListCopy != null) {
            System.out.println("Size of copy file : " + CheckBoxAvailability.referencePoinArrayListCopy.size());
        }

        if (!CheckBoxAvailability.ActionPointReferenceDetails.isEmpty() && CheckBoxAvailability.ActionPointReferenceDetails != null) {

            UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;

        }
        // The header background comes from the shared theme image, and colorTheme must be a string
        // Color.parseColor accepts, or applyTheme throws IllegalArgumentException.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Registers the filter-screen launcher used by the rel_filter click handler that init has
        // just attached.
        getFilterResultFromFragment(view);

        // Hardware back press asks whether to discard the transaction
        view.setFocusableInTouchMode(true);
        // The root must hold focus to receive hardware key events through the OnKeyListener set
        // next.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP shows one sheet per press. Returning true consumes
                // the event, so the default back handling does not pop this fragment.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // The fragment is handed to the sheet as its Transaction_interface, whose
                    // discardTransaction method in this class removes the fragment and opens the
                    // create-reference screen.
                    IPO_Discard_Transaction_Bottomsheet bottomSheetFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(), Search_Meeting_Issue_List_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheetFragment.setArguments(bundle);
                    bottomSheetFragment.show(getChildFragmentManager(), "");
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Must run before the view is torn down so the long-lived model drops its reference to
        // this fragment.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Registers a StartActivityForResult launcher. A RESULT_OK result with data restarts the
     * search from page 1 using only the returned filters; any other result is ignored.
     */
    private void getFilterResultFromFragment(View view) {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    if (result.getResultCode() == RESULT_OK) {

                        Intent data = result.getData();

                        getDataFromIntent = data;

                        if (getDataFromIntent != null) {
                            PageNumber = 1;
                            // getStringExtra and getBooleanExtra return null or false for keys the
                            // filter screen did not set, so every filter not returned is cleared
                            // rather than kept from before.
                            ActionByVal = getDataFromIntent.getStringExtra("ActionBy");
                            RaisedByVal = getDataFromIntent.getStringExtra("RaisedBy");
                            PointIssueNumVal = getDataFromIntent.getStringExtra("Issue_Num");
                            StartDateVal = getDataFromIntent.getStringExtra("StartDate");
                            EndDateVal = getDataFromIntent.getStringExtra("EndDate");
                            PriorityVal = getDataFromIntent.getStringExtra("Priority");
                            IssueStatusVal = getDataFromIntent.getStringExtra("IssueStatus");
                            isIssueSelfAssigned = getDataFromIntent.getBooleanExtra("AssignedtoSelf", false);
                            AddReffrence = getDataFromIntent.getBooleanExtra("AddReffrence", false);
                            selected_Function = getDataFromIntent.getStringExtra("Fuction");
                            selected_Project = getDataFromIntent.getStringExtra("Project");
                            selected_Region = getDataFromIntent.getStringExtra("Region");
                            selected_Vertical = getDataFromIntent.getStringExtra("Vertical");
                            back_button_value = getDataFromIntent.getStringExtra("back_button_value");
                            AssignmentOption = getDataFromIntent.getStringExtra("AssignmentOption");
                            ActionById = getDataFromIntent.getStringExtra("ActionById");
                            RaisedById = getDataFromIntent.getStringExtra("RaisedById");
                            EscalatedToId = getDataFromIntent.getStringExtra("EscalatedToId");
                            // Only the four location arrays are rebuilt here; MeetingTypeId and
                            // MeetingSubTypeId keep the values parsed from the arguments.
                            try {
                                if (TextUtils.isEmpty(selected_Function)) {
                                    Function = new JSONArray();
                                    Function.put(JSONObject.NULL);
                                } else {
                                    Function = new JSONArray(selected_Function);
                                }
                                if (TextUtils.isEmpty(selected_Project)) {
                                    Project = new JSONArray();
                                    Project.put(JSONObject.NULL);
                                } else {
                                    Project = new JSONArray(selected_Project);
                                }
                                if (TextUtils.isEmpty(selected_Region)) {
                                    Region = new JSONArray();
                                    Region.put(JSONObject.NULL);
                                } else {
                                    Region = new JSONArray(selected_Region);
                                }
                                if (TextUtils.isEmpty(selected_Vertical)) {
                                    Vertical = new JSONArray();
                                    Vertical.put(JSONObject.NULL);
                                } else {
                                    Vertical = new JSONArray(selected_Vertical);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // The old rows are dropped and a new adapter is built in tick mode
                            // (true), with the static flag set to match, so filtered results are
                            // shown as selectable from page 1.
                            list_allIssueData.clear();
                            listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData,  Search_Meeting_Issue_List_Fragment.this,true);
                            CheckBoxAvailability.flag = true;
                            recyclerView_Metting.setAdapter(listAdaptor);
                            listAdaptor.notifyDataSetChanged();
                            onNextCall(PageNumber);

                        }

                    }
                });


    }

    // Applies the theme colour to the header, buttons and filter icon
    public void applyTheme(String colorTheme){
        // Every themed view uses the same colour string, so one bad value fails on the first call
        // before any view is tinted.
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        button_Save.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textview_title.setTextColor(Color.parseColor(colorTheme));
        // The filter vector icon is wrapped with DrawableCompat so setTint works on all API
        // levels, and the tinted copy is set on the filter ImageView.
        Drawable tintDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null));
        DrawableCompat.setTint(tintDrawable, Color.parseColor(colorTheme));
        iv_filter.setImageDrawable(tintDrawable);
    }

    /**
     * Finds the views, wires the Save, Cancel and back buttons to onClick, creates the list and
     * adapter, requests page 1, then attaches the paging scroll listener and the filter button
     * handler.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textview_title = (TextView) view.findViewById(R.id.textview_title);

        iv_filter = (ImageView) view.findViewById(R.id.iv_filter);
        add_remark_layout = (RelativeLayout) view.findViewById(R.id.add_remark_layout);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        button_Save = (Button) view.findViewById(R.id.button_Save);
        button_Cancel = (Button) view.findViewById(R.id.button_Cancel);
        et_add_remark = (EditText) view.findViewById(R.id.et_add_remark);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        button_Save.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        bundle = getArguments();
        String data = bundle.getString("Request");

        // The adapter holds this list object, so later appends in getListAllIssue followed by
        // notifyDataSetChanged show up without a new adapter.
        list_allIssueData = new ArrayList<>();
        recyclerView_Metting = (RecyclerView) view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The adapter is told from the static flag whether rows show checkboxes; the filter result
        // callback later replaces it with a tick-mode adapter.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData,  Search_Meeting_Issue_List_Fragment.this,CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);

        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");

        // Fires the first request asynchronously; its rows arrive in getListAllIssue, which also
        // hides the loader shown by onNextCall.
        onNextCall(PageNumber);

        // Checked on scroll-state changes, not on every scrolled pixel. A next page is requested
        // only when a total is known, the last row is visible, no request is pending and the list
        // holds fewer rows than the total.
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int pos = layoutManager.findLastVisibleItemPosition();
                int numItems = listAdaptor.getItemCount();
                if (totalCount > 0) {
                    if (pos == (numItems - 1)) {
                        if (!loading) {
                            if (!isLastPage) {
                                // loading is set before the count check. For example, with
                                // totalCount 23 and 10 rows, page 2 is requested and the reply
                                // adds 10; with 20 rows page 3 is requested. Once all 23 rows are
                                // shown, no request is sent and loading stays true until another
                                // reply arrives.
                                loading = true;

                                if (totalCount > listAdaptor.getItemCount()) {
                                    PageNumber = PageNumber + 1;
                                    onNextCall(PageNumber);
                                }
                            }
                        }
                    }
                }

            }
        });

        // Opens the filter screen only when the local User_Group table has rows and the device is
        // online. With no groups it starts Fetch_UserGrop_List_Service instead and the user has to
        // tap again later.
        rel_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                // The flag goes false before the filter screen opens; the result callback sets it
                // back to true when filters are applied.
                CheckBoxAvailability.flag = false;
                if (onCheckDBGroup()) {
                    if (checkConnection(requireActivity())) {
                        ((SPCL_Application) requireActivity().getApplicationContext()).setStatusData(new JSONArray());
                        Intent intent = new Intent(requireActivity(), FilterActionSearchModule.class);
                        intent.putExtra(NAVIGATE_FROM_INSIDE, "yes");
                        activityResultLauncher.launch(intent);
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    Intent intent = new Intent(requireActivity(), Fetch_UserGrop_List_Service.class);
                    requireActivity().startService(intent);
                }
            }

        });
    }

    /**
     * Shows a message through the app's GlobalToast helper using the fragment's required context,
     * which throws if the fragment is not attached.
     */
    private void toastMsg(String str) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(requireContext(), str);
    }

    /**
     * Returns true when the "Select * from User_Group" query counts at least one row in the local
     * database.
     */
    private boolean onCheckDBGroup() {
        boolean groupFlag = false;
        String countQuery = "Select * from User_Group";
        int count = spcl_databaseHandler.GetCountFromQueryTable(countQuery);
        if (count > 0) {
            groupFlag = true;
        }
        return groupFlag;
    }

    /**
     * The parameter is the page number to fetch, not a page size; each page is 10 rows. On success
     * the reply is delivered to getListAllIssue.
     */
    private void onNextCall(int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject sessionJsonObject = new JSONObject();
            JSONArray statusArray = new JSONArray();

            Log.d("getAssignment", String.valueOf(AssignmentOption));

            // Empty or null text filters are sent as JSON null rather than "", so the server
            // receives either a real value or null for each field.
            jsonObject.put("AssignmentOption", TextUtils.isEmpty(AssignmentOption) ? JSONObject.NULL : AssignmentOption);
            jsonObject.put("ActionById", TextUtils.isEmpty(ActionById) ? JSONObject.NULL : ActionById);
            jsonObject.put("RaisedById", TextUtils.isEmpty(RaisedById) ? JSONObject.NULL : RaisedById);
            jsonObject.put("EscalatedToId", TextUtils.isEmpty(EscalatedToId) ? JSONObject.NULL : EscalatedToId);
            jsonObject.put("IsFromReferencePoint", true);
            jsonObject.put("ScheduleStartDateTime", TextUtils.isEmpty(StartDateVal) ? JSONObject.NULL : StartDateVal);
            jsonObject.put("ScheduleEndDateTime", TextUtils.isEmpty(EndDateVal) ? JSONObject.NULL : EndDateVal);
            jsonObject.put("ActionBy", TextUtils.isEmpty(ActionByVal) ? JSONObject.NULL : ActionByVal);
            jsonObject.put("ActionRaisedByName", TextUtils.isEmpty(RaisedByVal) ? JSONObject.NULL : RaisedByVal);
            jsonObject.put("PointNumber", TextUtils.isEmpty(PointIssueNumVal) ? JSONObject.NULL : PointIssueNumVal);
            // An empty priority is sent as "All" instead of null.
            jsonObject.put("IsPrioirtyHdn", TextUtils.isEmpty(PriorityVal) ? "All" : PriorityVal);
            jsonObject.put("SortOrder", "desc");
            jsonObject.put("SortColumn", JSONObject.NULL);
            jsonObject.put("PageSize", 10);
            jsonObject.put("SelectedPageNumber", pageSize);

            jsonObject.put("SelectedVerticalId", Vertical);
            jsonObject.put("SelectedProjectId", Project);
            jsonObject.put("SelectedRegionId", Region);
            jsonObject.put("SelectedFunctionId", Function);
            // The session block carries the user id and one access entry holding the department
            // name from Constants.
            sessionJsonObject.put("UserId", Constants.USER_ID);
            JSONArray UserAccessionRequestModelArray = new JSONArray();
            JSONObject UserAccessionRequestModelObject = new JSONObject();
            UserAccessionRequestModelObject.put("DepartmentName", Constants.DEPT_NAME);
            UserAccessionRequestModelArray.put(UserAccessionRequestModelObject);
            sessionJsonObject.put("UserAccessPermissions", UserAccessionRequestModelArray);


            jsonObject.put("SessionDto", sessionJsonObject);


            if (TextUtils.isEmpty(IssueStatusVal)) {
                statusArray.put(JSONObject.NULL);

            } else if (IssueStatusVal.contains(",")) {
                String[] statusValues = IssueStatusVal.split(",");
                for (int i = 0; i < statusValues.length; i++) {
                    statusArray.put(statusValues[i]);

                }
            }
            // PointStatusId is taken from the application's status data, which onCreateView and
            // the filter button reset to an empty array.
            jsonObject.put("PointStatusId", ((SPCL_Application) getActivity().getApplication()).getStatusData());

            jsonObject.put("MeetingTypeId", MeetingTypeId);
            jsonObject.put("MeetingNumber", TextUtils.isEmpty(Selected_MeetingNumber) ? JSONObject.NULL : Selected_MeetingNumber);
            jsonObject.put("MeetingSubTypeId", MeetingSubTypeId);
            jsonObject.put("Topic", TextUtils.isEmpty(Selected_Topic) ? JSONObject.NULL : Selected_Topic);

            // The loader is shown only when a request is actually sent; getListAllIssue hides it.
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                Log.d("search meeting", "SearchIssueList");
                serachIssueListTask.SearchIssueList(getActivity(), jsonObject, Search_Meeting_Issue_List_Fragment.this);

            } else {
                // Offline, the pending flag is cleared and the page counter is rolled back. If
                // page 3 was requested offline, PageNumber returns to 2, so the next scroll to the
                // end asks for page 3 again.
                loading = false;
                if (pageSize > 1)
                    PageNumber = pageSize - 1;
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick_Recyclerview_Lisner(int pos) {

        // Marks that a row was opened and empties the application's update reference list before
        // the tapped point's details are loaded.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();

        // Outside tick mode the tapped row's issue number is stored on the application; onChecked
        // compares rows against this stored value.
        if (!CheckBoxAvailability.flag) {
            spcl_application.setIssueNumber(list_allIssueData.get(pos).getIssueNumber());
        }

        Issue_Id = list_allIssueData.get(pos).getIssueId();
        System.out.println("IssueIds : " + Issue_Id);

        // org.json's getString turns a JSON null into the string "null", so this test separates
        // rows with an observation type from rows without one. Rows with a type load their meeting
        // first, which fills the shared meeting model before onCallApi runs.
        if(!list_allIssueData.get(pos).getObservationTypeName().equals("null")){

            getMeetingInfor(list_allIssueData.get(pos).getActionMeetingId());

        }else{

            // The direct path shows the loader here, while getMeetingInfor shows it itself; in
            // both cases getDeatils or an error path hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            onCallApi();

        }

    }

    /**
     * Requests the meeting with the given id as editable, with actionPointId 0 and the current
     * user. The reply comes back through getMeeting or getMeeting_Error, and a JSONException from
     * building the body is rethrown unchecked.
     */
    private void getMeetingInfor(String ActionMeetingId) {
        JSONObject getMeetingData = new JSONObject();
        try {
            getMeetingData.put("meetingId", ActionMeetingId);
            getMeetingData.put("isEditable", true);
            getMeetingData.put("actionPointId", 0);
            getMeetingData.put("UserId", Constants.USER_ID);
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchActionInspection fetchActionInspection = new FetchActionInspection();
            fetchActionInspection.getMeetingDetails(getContext(), getMeetingData, this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getMeeting(boolean isSucess, String responseResult) {
        parser(responseResult, isSucess);
    }

    @Override
    public void getMeeting_Error(boolean isSucess, String responseResult) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), responseResult);
    }

    /**
     * Fills the shared ActionRequestDetails_Model from a meeting reply, then calls onCallApi. A
     * successful reply nests everything under Data; otherwise the same keys are read from the root
     * object, and every later section follows the same choice.
     */
    private void parser(String responseResult, boolean isSucess) {
        try {
            JSONObject jsonObject = new JSONObject(responseResult);
            JSONObject meetingInfo = null;
            JSONObject ActionRequestDetails = null;
            if (isSucess) {
                meetingInfo = jsonObject.getJSONObject("Data");
                ActionRequestDetails = meetingInfo.getJSONObject("ActionRequestDetails");
            } else {
                jsonObject = new JSONObject(responseResult);
                ActionRequestDetails = jsonObject.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + ActionRequestDetails.toString());
            // Both access flags are cleared first and set true again only by the stakeholder loop
            // when the current user is the creator, so a meeting opened earlier cannot leave edit
            // access behind.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(ActionRequestDetails.getString("ActionRequestId"));
            // Also publishes the meeting id through the global Constants field for other screens.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();
            // Id lists are stored as JSON array text, for example a RegionId array of 4 and 7 is
            // stored as "[4,7]".
            JSONArray regionId = ActionRequestDetails.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(regionId.toString());
            actionRequestDetails_model.setRegionName(ActionRequestDetails.getString("RegionName"));
            JSONArray verticalId = ActionRequestDetails.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(verticalId.toString());
            actionRequestDetails_model.setVerticalName(ActionRequestDetails.getString("VerticalName"));
            JSONArray project = ActionRequestDetails.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(project.toString());
            actionRequestDetails_model.setProjectName(ActionRequestDetails.getString("ProjectName"));
            JSONArray functions = ActionRequestDetails.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(functions.toString());
            actionRequestDetails_model.setFunctionName(ActionRequestDetails.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(ActionRequestDetails.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(ActionRequestDetails.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(ActionRequestDetails.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(ActionRequestDetails.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(ActionRequestDetails.getString("SelectedRequestCategoryId"));
            // This presiding value is provisional; the stakeholder loop below overwrites it with
            // the name of any stakeholder marked IsPreside, and the last such stakeholder wins.
            actionRequestDetails_model.setPresidedBy(ActionRequestDetails.getString("presidedBy"));
            actionRequestDetails_model.setPresidedBy(ActionRequestDetails.getString("presidedBy"));
            // The Vertical, Regions, Projects and Functions arrays hold Key/Value objects that are
            // copied into the model's detail lists.
            JSONArray Vertical = ActionRequestDetails.getJSONArray("Vertical");
            ArrayList<VerticalDetails> Verticals = new ArrayList<>();
            for (int i = 0; i < Vertical.length(); i++) {
                JSONObject object = Vertical.getJSONObject(i);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(object.getString("Key"));
                verticalDetails.setVerticalName(object.getString("Value"));
                Verticals.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(Verticals);
            JSONArray Region = ActionRequestDetails.getJSONArray("Regions");
            ArrayList<RegionDetail> Regions = new ArrayList<>();
            for (int i = 0; i < Region.length(); i++) {
                JSONObject object = Region.getJSONObject(i);
                RegionDetail region = new RegionDetail();
                region.setRegionID(object.getString("Key"));
                region.setRegionName(object.getString("Value"));
                Regions.add(region);
            }
            actionRequestDetails_model.setRegionDetailArrayList(Regions);
            JSONArray Projects = ActionRequestDetails.getJSONArray("Projects");
            ArrayList<ProjectDetail> Project = new ArrayList<>();
            for (int i = 0; i < Projects.length(); i++) {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject object = Projects.getJSONObject(i);
                projectDetail.setProjectID(object.getString("Key"));
                projectDetail.setProjectName(object.getString("Value"));
                Project.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(Project);
            JSONArray Department = ActionRequestDetails.getJSONArray("Functions");
            ArrayList<DepartmentModel> Departments = new ArrayList<>();
            for (int i = 0; i < Department.length(); i++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject object = Department.getJSONObject(i);
                departmentModel.setDepartmentID(object.getString("Key"));
                departmentModel.setDepartmentName(object.getString("Value"));
                Departments.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(Departments);

            actionRequestDetails_model.setSelectRegions(ActionRequestDetails.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(ActionRequestDetails.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(ActionRequestDetails.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(ActionRequestDetails.getString("StartDate"));
            actionRequestDetails_model.setStartTime(ActionRequestDetails.getString("StartTime"));
            actionRequestDetails_model.setEndDate(ActionRequestDetails.getString("EndDate"));
            actionRequestDetails_model.setEndTime(ActionRequestDetails.getString("EndTime"));
            actionRequestDetails_model.setTopic(ActionRequestDetails.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(ActionRequestDetails.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(ActionRequestDetails.getString("RequestDescription"));
            JSONArray RequestType = ActionRequestDetails.getJSONArray("RequestType");
            ArrayList<UserGroups> type_userGroupsArrayList = new ArrayList<>();
            for (int i = 0; i < RequestType.length(); i++) {
                UserGroups userGroups = new UserGroups();
                JSONObject object = RequestType.getJSONObject(i);
                // Integer.parseInt throws NumberFormatException for a non-numeric Key. That is not
                // a JSONException, so it is not caught by this method's catch and propagates to
                // the caller.
                userGroups.setKey(Integer.parseInt(object.getString("Key")));
                userGroups.setValue(object.getString("Value"));
                userGroups.setFilterId(object.getString("FilterId"));
                type_userGroupsArrayList.add(userGroups);

            }
            actionRequestDetails_model.setRequestType_UserGroups(type_userGroupsArrayList);
            JSONArray RequestTypeRole = ActionRequestDetails.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> role_userGroupsArrayList = new ArrayList<>();
            for (int i = 0; i < RequestTypeRole.length(); i++) {
                UserGroups userGroups = new UserGroups();
                JSONObject object = RequestTypeRole.getJSONObject(i);
                userGroups.setKey(Integer.parseInt(object.getString("Key")));
                userGroups.setValue(object.getString("Value"));
                userGroups.setFilterId(object.getString("FilterId"));
                // The role, subtype, category and presided lists also carry SortSequence and
                // ValueConstant, which the request-type list does not read.
                userGroups.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                userGroups.setValueConstant(object.getString("ValueConstant"));
                role_userGroupsArrayList.add(userGroups);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(role_userGroupsArrayList);
            JSONArray SubRequestType = ActionRequestDetails.getJSONArray("RequestSubType");
            ArrayList<UserGroups> subType_userGroupsArrayList = new ArrayList<>();
            for (int i = 0; i < SubRequestType.length(); i++) {
                UserGroups userGroups = new UserGroups();
                JSONObject object = SubRequestType.getJSONObject(i);
                userGroups.setKey(Integer.parseInt(object.getString("Key")));
                userGroups.setValue(object.getString("Value"));
                userGroups.setFilterId(object.getString("FilterId"));
                userGroups.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                userGroups.setValueConstant(object.getString("ValueConstant"));
                subType_userGroupsArrayList.add(userGroups);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(subType_userGroupsArrayList);
            JSONArray requestCategory = ActionRequestDetails.getJSONArray("RequestCategory");
            ArrayList<UserGroups> category_userGroupsArrayList = new ArrayList<>();
            for (int i = 0; i < requestCategory.length(); i++) {
                UserGroups userGroups = new UserGroups();
                JSONObject object = requestCategory.getJSONObject(i);
                userGroups.setKey(Integer.parseInt(object.getString("Key")));
                userGroups.setValue(object.getString("Value"));
                userGroups.setFilterId(object.getString("FilterId"));
                userGroups.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                userGroups.setValueConstant(object.getString("ValueConstant"));
                category_userGroupsArrayList.add(userGroups);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(category_userGroupsArrayList);
            actionRequestDetails_model.setCategoryName(ActionRequestDetails.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(ActionRequestDetails.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(ActionRequestDetails.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(ActionRequestDetails.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(ActionRequestDetails.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(ActionRequestDetails.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(ActionRequestDetails.getString("RequestLocation"));
            JSONArray Preside = ActionRequestDetails.getJSONArray("Presided");
            ArrayList<UserGroups> preside_userGroupsArrayList = new ArrayList<>();
            for (int i = 0; i < Preside.length(); i++) {
                UserGroups userGroups = new UserGroups();
                JSONObject object = Preside.getJSONObject(i);
                userGroups.setKey(Integer.parseInt(object.getString("Key")));
                userGroups.setValue(object.getString("Value"));
                userGroups.setFilterId(object.getString("FilterId"));
                userGroups.setSortSequence(Integer.parseInt(object.getString("SortSequence")));
                userGroups.setValueConstant(object.getString("ValueConstant"));
                preside_userGroupsArrayList.add(userGroups);
            }
            actionRequestDetails_model.setPresided_UserGroups(preside_userGroupsArrayList);
            actionRequestDetails_model.setActive(ActionRequestDetails.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(ActionRequestDetails.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(ActionRequestDetails.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(ActionRequestDetails.getString("RegionList"));
            actionRequestDetails_model.setProjectList(ActionRequestDetails.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(ActionRequestDetails.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(ActionRequestDetails.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(ActionRequestDetails.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(ActionRequestDetails.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(ActionRequestDetails.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(ActionRequestDetails.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(ActionRequestDetails.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(ActionRequestDetails.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(ActionRequestDetails.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(ActionRequestDetails.getString("MeetingNumber"));
            // The same field is read twice: as text for one setter, and through getBoolean, which
            // accepts a JSON boolean or the strings "true"/"false", for the access flag.
            actionRequestDetails_model.setIsEditAccessAvailable(ActionRequestDetails.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(ActionRequestDetails.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(ActionRequestDetails.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(ActionRequestDetails.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(ActionRequestDetails.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(ActionRequestDetails.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(ActionRequestDetails.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(ActionRequestDetails.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(ActionRequestDetails.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(ActionRequestDetails.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(ActionRequestDetails.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(ActionRequestDetails.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(ActionRequestDetails.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(ActionRequestDetails.getString("CloseDateTime"));
            actionRequestDetails_model.setRequestedById(ActionRequestDetails.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(ActionRequestDetails.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(ActionRequestDetails.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(ActionRequestDetails.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(ActionRequestDetails.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(ActionRequestDetails.getString("LoggedInUserID"));


            JSONArray StakeholderDetails = new JSONArray();
            ArrayList<StakeholderDetails> stakeholderDetails = new ArrayList<>();
            // Stakeholders come from Data on success and from the root otherwise, matching where
            // ActionRequestDetails was read.
            if (isSucess) {
                StakeholderDetails = meetingInfo.getJSONArray("StakeholderDetails");
            } else {
                StakeholderDetails = jsonObject.getJSONArray("StakeholderDetails");
            }
            for (int i = 0; i < StakeholderDetails.length(); i++) {
                StakeholderDetails details = new StakeholderDetails();
                JSONObject object = StakeholderDetails.getJSONObject(i);
                details.setStakeholderId(object.getInt("StakeholderId"));
                details.setSPCPLEmployee(object.getBoolean("IsSPCPLEmployee"));
                details.setStakeholderName(object.getString("StakeholderName"));
                details.setUserTitle(object.getString("UserTitle"));
                details.setUserId(object.getString("UserId"));
                details.setEmailId(object.getString("EmailId"));
                details.setPreside(object.getBoolean("IsPreside"));
                details.setPresentInMeeting(object.getBoolean("IsPresentInMeeting"));
                details.setTitle(object.getString("Title"));
                details.setRole(object.getInt("Role"));
                details.setRoleName(object.getString("RoleName"));
                details.setDefualtcreator(object.getBoolean("IsDefualtcreator"));
                details.setActionRequestId(object.getInt("ActionRequestId"));
                details.setLoggedInUserID(object.getInt("LoggedInUserID"));
                details.setStakeholderList(object.getString("StakeholderList"));


                if (details.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(details.getStakeholderName());
                }
                // A stakeholder whose role name equals CreatorRole and whose user id equals the
                // logged-in USER_ID marks the meeting as created by this user and grants all three
                // edit flags.
                if (details.getRoleName().equals(CreatorRole) && details.getUserId().equals(USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }
                stakeholderDetails.add(details);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetails);
            JSONArray Agenda = new JSONArray();
            ArrayList<Agenda> agendas = new ArrayList<>();
            if (isSucess) {
                Agenda = meetingInfo.getJSONArray("AgendaDetailsList");
            } else {
                Agenda = jsonObject.getJSONArray("AgendaDetailsList");
            }
            // Each agenda item stores LoggedInUserID as its user id.
            for (int i = 0; i < Agenda.length(); i++) {
                Agenda agenda = new Agenda();
                JSONObject object = Agenda.getJSONObject(i);
                agenda.setActionRequestId(object.getInt("ActionRequestId"));
                agenda.setAgendaId(object.getInt("AgendaId"));
                agenda.setAgenda(object.getString("Agenda"));
                agenda.setUserId(object.getInt("LoggedInUserID"));
                agendas.add(agenda);
            }
            actionRequestDetails_model.setAgendaArrayList(agendas);
            ArrayList<Presided> presideds = new ArrayList<>();
            // Presided is read a second time into Presided objects, kept in a separate list from
            // the UserGroups copy built above.
            JSONArray Presided = ActionRequestDetails.getJSONArray("Presided");
            for (int i = 0; i < Presided.length(); i++) {
                Presided presided = new Presided();
                JSONObject object = Presided.getJSONObject(i);
                presided.setKey(object.getInt("Key"));
                presided.setValue(object.getString("Value"));
                presided.setFilterId(object.getString("FilterId"));
                presided.setSortSequence(object.getInt("SortSequence"));
                presideds.add(presided);
            }
            actionRequestDetails_model.setPresidedArrayList(presideds);
            JSONArray ReferenceAttachmentDetails = new JSONArray();
            ArrayList<MeetingAttachmentModel> meetingAttachmentModels = new ArrayList<>();

            if (isSucess) {
                ReferenceAttachmentDetails = meetingInfo.getJSONArray("ReferenceAttachmentDetails");
                // Each attachment entry keeps its AttachmentId at the top level, while name, path,
                // description, extension, active flag and section sit in the nested AttachmentDto
                // object.
                for (int i = 0; i < ReferenceAttachmentDetails.length(); i++) {
                    JSONObject object = ReferenceAttachmentDetails.getJSONObject(i);
                    JSONObject dtoObject = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel model = new MeetingAttachmentModel();
                    model.setAttachmentId(object.getInt("AttachmentId"));
                    model.setAttachmentFileName(dtoObject.getString("AttachmentFileName"));
                    model.setFilePath(dtoObject.getString("FilePath"));
                    model.setAttachmentDescription(dtoObject.getString("AttachmentDescription"));
                    model.setFileExtension(dtoObject.getString("FileExtension"));
                    model.setActive(dtoObject.getBoolean("IsActive"));
                    model.setSection(dtoObject.getString("Section"));
                    meetingAttachmentModels.add(model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModels);
            } else {
                ReferenceAttachmentDetails = jsonObject.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < ReferenceAttachmentDetails.length(); i++) {
                    JSONObject object = ReferenceAttachmentDetails.getJSONObject(i);
                    JSONObject dtoObject = object.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel model = new MeetingAttachmentModel();
                    model.setAttachmentId(object.getInt("AttachmentId"));
                    model.setAttachmentFileName(dtoObject.getString("AttachmentFileName"));
                    model.setFilePath(dtoObject.getString("FilePath"));
                    model.setAttachmentDescription(dtoObject.getString("AttachmentDescription"));
                    model.setFileExtension(dtoObject.getString("FileExtension"));
                    model.setActive(dtoObject.getBoolean("IsActive"));
                    model.setSection(dtoObject.getString("Section"));
                    meetingAttachmentModels.add(model);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModels);
            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModels);

            JSONObject searchMeetingIssueModel = new JSONObject();
            if (isSucess) {
                searchMeetingIssueModel = meetingInfo.getJSONObject("SearchMeetingIssueModel");
            } else {
                searchMeetingIssueModel = jsonObject.getJSONObject("SearchMeetingIssueModel");
            }
            // Whether inspections may be added comes from
            // SearchMeetingIssueModel.IsInpectionAddAccess.
            actionRequestDetails_model.setInpectionAddAccess(searchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));

            // The issue details are requested only after the meeting model is fully filled, so the
            // screen getDeatils launches finds both ready. Any missing key aborts the parse before
            // this call, and the details are then never requested.
            onCallApi();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Issue and user ids are sent encrypted. The result arrives in getDeatils. Offline, a toast
     * is shown and the loader shown by the caller is hidden.
     */
    private void onCallApi() {
        // Both ids are encrypted with the shared helper before the connectivity check; Issue_Id is
        // the id of the row last tapped.
        String encryptedIssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String encryptedUserId = spcl_universalFunctions.getEncryptedID(USER_ID);
        if (checkConnection(getActivity())) {
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            Log.d("onCallApi","onCallApi");
            fetchIssueDetailsTask.fetchData(getActivity(), encryptedIssueId, encryptedUserId, Search_Meeting_Issue_List_Fragment.this);
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void getListAllIssue(boolean isSucess, String responseResult) {
        // Both paging flags are cleared first, so a failed or empty reply still lets the next
        // scroll to the end try again.
        isLastPage = false;
        loading = false;
        if (isSucess) {
            try {
                JSONObject jsonObject = new JSONObject(responseResult);
                boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
                String Message = jsonObject.getString("Message");
                if (IsSuccessful) {
                    // Rows are appended, not replaced. A fresh search relies on the list being
                    // cleared beforehand, as the filter result callback does.
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                        JSONObject jsonObject_data = jsonArray.getJSONObject(i);

                        search_issue_list_model.setIssueId(jsonObject_data.getString("IssueId"));
                        search_issue_list_model.setActionMeetingId(jsonObject_data.getString("ActionMeetingId"));
                        search_issue_list_model.setMeetingType(jsonObject_data.getString("MeetingType"));

                        search_issue_list_model.setActionMeetingId(jsonObject_data.getString("ActionMeetingId"));
                        search_issue_list_model.setIssueNumber(jsonObject_data.getString("IssueNumber"));
                        search_issue_list_model.setIssue(jsonObject_data.getString("Issue"));
                        search_issue_list_model.setCompleteByDate(jsonObject_data.getString("CompleteByDate"));

                        // Username is set only when the key exists; a JSON null becomes "", and a
                        // missing key leaves the model default.
                        if (jsonObject_data.has("Username")) {
                            if (jsonObject_data.isNull("Username")) {
                                search_issue_list_model.setUsername("");

                            } else {
                                search_issue_list_model.setUsername(jsonObject_data.getString("Username"));
                            }

                        }
                        search_issue_list_model.setPriority(jsonObject_data.getString("Priority"));
                        search_issue_list_model.setStatus(jsonObject_data.getString("Status"));
                        search_issue_list_model.setEditable(jsonObject_data.getBoolean("IsEditable"));
                        search_issue_list_model.setActionNeeded(jsonObject_data.getBoolean("IsActionNeeded"));
                        // Every row carries the overall total, and the value from the last row
                        // processed is kept for the paging check.
                        totalCount = jsonObject_data.getInt("TotalRecordCount");
                        search_issue_list_model.setTotalRecordCount(jsonObject_data.getInt("TotalRecordCount"));
                        search_issue_list_model.setRaisedByName(jsonObject_data.getString("RaisedByName"));
                        search_issue_list_model.setReportedDate(jsonObject_data.getString("ReportedDate"));
                        search_issue_list_model.setActionById(jsonObject_data.getString("ActionById"));
                        search_issue_list_model.setCompleteByDateString(jsonObject_data.getString("CompleteByDateString"));
                        search_issue_list_model.setReportedDateString(jsonObject_data.getString("ReportedDateString"));
                        search_issue_list_model.setCreatedDate(jsonObject_data.getString("CreatedDate"));
                        search_issue_list_model.setMeetingPoint(jsonObject_data.getBoolean("isMeetingPoint"));
                        search_issue_list_model.setInfomativePointd(jsonObject_data.getBoolean("isInfomativePoint"));
                        search_issue_list_model.setObservationTypeName(jsonObject_data.getString("ObservationTypeName"));

                        list_allIssueData.add(search_issue_list_model);
                    }
                    listAdaptor.notifyDataSetChanged();

                } else {
                    // An unsuccessful reply stops paging by zeroing the total, shows "No records
                    // found." and logs the user out when the message is recognised as an invalid
                    // token.
                    totalCount = 0;
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "No records found.");
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs on every path, including an isSucess of false where nothing is parsed, so the
        // loader from onNextCall always closes.
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }

    @Override
    public void getDeatils(boolean isSucess, String responseResult) {
        JSONObject actionAuditModel;
        try {
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }

            if (isSucess) {
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(responseResult);
                // This local object shadows the field of the same name; it is the one filled here
                // and handed to the application.
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();

                System.out.println("The data is 2" + responseResult);

                JSONObject data = jsonObject.getJSONObject("Data");

                JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");

                JSONObject actionPointByDto;
                if (data.isNull("actionPointByDto")) {
                    actionPointByDto = null;
                } else {
                    actionPointByDto = data.getJSONObject("actionPointByDto");
                }

                JSONObject actionPointByDetailsDto;
                if (data.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto = null;
                } else {
                    actionPointByDetailsDto = data.getJSONObject("actionPointByDetailsDto");
                }

                // SelectedPointByDetailsDto and ActionPointAccess are required. A missing key makes
                // getJSONObject throw, and the whole response is dropped.
                JSONObject SelectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                // optJSONObject gives null when the key is missing or not an object, and the
                // data.isNull check further down guards every use of it.
                JSONObject actionReferencePointDto = data.optJSONObject("actionReferencePointDto");

                // The review flags and the server's current date sit directly under Data, not in
                // addActionPointDto.
                saerch_issue_deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(data.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(data.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addActionPointDto.getBoolean("IsActionNeeded"));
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

                // Level and the four location arrays come from SelectedPointByDetailsDto, while
                // the edit, resolve, forward and wrong-assignment permissions come from
                // ActionPointAccess inside addActionPointDto.
                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));
                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));

                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));

                // Regions, Verticals, etc.
                JSONArray verticalsArray = SelectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray regionsArray = SelectedPointByDetailsDto.getJSONArray("Region");
                JSONArray projectsArray = SelectedPointByDetailsDto.getJSONArray("Project");
                JSONArray functionsArray = SelectedPointByDetailsDto.getJSONArray("Function");

                // actionAuditModel is required for every point even though only IMS audits read
                // from it; a missing key ends the parse in the catch.
                actionAuditModel = data.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));

                if (!(addActionPointDto.getString("MeetingType")==null || addActionPointDto.getString("MeetingSubType") == null)) {

                    // The six dropdown lists are filled only for MeetingType "Audit" with
                    // MeetingSubType "IMSAudit". Departments come from addActionPointDto, the
                    // other five from actionAuditModel.
                    if ((addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit"))) {
                        JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDto = addActionPointDto.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        for (int i = 0; i < StandardDto.length(); i++) {

                            JSONObject object = StandardDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_StandardDto.add(list_dropdown);
                        }

                        for (int i = 0; i < ClauseDto.length(); i++) {

                            JSONObject object = ClauseDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_ClauseDto.add(list_dropdown);
                        }

                        for (int i = 0; i < SubClauseDto.length(); i++) {

                            JSONObject object = SubClauseDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_SubClauseDto.add(list_dropdown);
                        }


                        for (int i = 0; i < ProcessDto.length(); i++) {

                            JSONObject object = ProcessDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_ProcessDto.add(list_dropdown);
                        }


                        for (int i = 0; i < AnnexureDto.length(); i++) {

                            JSONObject object = AnnexureDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_AnnexureDto.add(list_dropdown);
                        }

                        for (int i = 0; i < DepartmentDto.length(); i++) {

                            JSONObject object = DepartmentDto.getJSONObject(i);
                            Details_Dropdown list_dropdown = new Details_Dropdown();

                            list_dropdown.setKey(object.getString("Key"));
                            list_dropdown.setValue(object.getString("Value"));
                            list_DepartmentDto.add(list_dropdown);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }

                }

                ArrayList<Details_Dropdown> listfunction, listregion, listvertical, listProject;
                ArrayList<Deatils_Assigment_Cascading_Model> cascaing_list_vertical, cascaing_list_region, cascaing_list_project, cascaing_list_function;

                listvertical = new ArrayList<>();
                listregion = new ArrayList<>();
                listfunction = new ArrayList<>();
                listProject = new ArrayList<>();
                cascaing_list_project = new ArrayList<>();
                cascaing_list_vertical = new ArrayList<>();
                cascaing_list_region = new ArrayList<>();
                cascaing_list_function = new ArrayList<>();

                // The id strings end with a comma: keys 3 and 8 give "3,8,", and an empty array
                // gives "". Each key must also parse as an int for the cascading model, or
                // NumberFormatException ends the parse.
                String vertical = "";
                String region = "";
                String project = "";
                String function = "";
                for (int i = 0; i < verticalsArray.length(); i++) {
                    JSONObject vertical_object = verticalsArray.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(vertical_object.getString("Key"));
                    dropdown.setValue(vertical_object.getString("Value"));
                    listvertical.add(dropdown);

                    Deatils_Assigment_Cascading_Model list = new Deatils_Assigment_Cascading_Model();
                    list.setKey((Integer.parseInt(vertical_object.getString("Key"))));
                    list.setValue(vertical_object.getString("Value"));
                    cascaing_list_vertical.add(list);
                    vertical = vertical + vertical_object.getString("Key") + ",";

                }

                for (int i = 0; i < regionsArray.length(); i++) {
                    JSONObject Region_Object = regionsArray.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(Region_Object.getString("Key"));
                    dropdown.setValue(Region_Object.getString("Value"));
                    listregion.add(dropdown);

                    Deatils_Assigment_Cascading_Model list = new Deatils_Assigment_Cascading_Model();
                    list.setKey(Integer.parseInt((Region_Object.getString("Key"))));
                    list.setValue(Region_Object.getString("Value"));
                    cascaing_list_region.add(list);
                    region = region + Region_Object.getString("Key") + ",";

                }

                for (int i = 0; i < projectsArray.length(); i++) {
                    JSONObject Project_Object = projectsArray.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(Project_Object.getString("Key"));
                    dropdown.setValue(Project_Object.getString("Value"));
                    listProject.add(dropdown);

                    Deatils_Assigment_Cascading_Model list = new Deatils_Assigment_Cascading_Model();
                    list.setKey(Integer.parseInt(Project_Object.getString("Key")));
                    list.setValue(Project_Object.getString("Value"));
                    cascaing_list_project.add(list);
                    project = project + Project_Object.getString("Key") + ",";

                }

                for (int i = 0; i < functionsArray.length(); i++) {
                    JSONObject Function_Object = functionsArray.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(Function_Object.getString("Key"));
                    dropdown.setValue(Function_Object.getString("Value"));
                    listfunction.add(dropdown);

                    Deatils_Assigment_Cascading_Model list = new Deatils_Assigment_Cascading_Model();
                    list.setKey(Integer.parseInt(Function_Object.getString("Key")));
                    list.setValue(Function_Object.getString("Value"));
                    cascaing_list_function.add(list);
                    function = function + Function_Object.getString("Key") + ",";

                }

                saerch_issue_deatils_point.setFunctionIdsArray(function);
                saerch_issue_deatils_point.setProjectIdsArray(project);
                saerch_issue_deatils_point.setRegionIdsArray(region);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical);
                saerch_issue_deatils_point.setListFuctions(cascaing_list_function);
                saerch_issue_deatils_point.setList_Projects(cascaing_list_project);
                saerch_issue_deatils_point.setList_Regions(cascaing_list_region);
                saerch_issue_deatils_point.setList_Verticals(cascaing_list_vertical);
                saerch_issue_deatils_point.setList_Show_Function(listfunction);
                saerch_issue_deatils_point.setList_Show_Project(listProject);
                saerch_issue_deatils_point.setList_Show_Region(listregion);
                saerch_issue_deatils_point.setList_Show_Vertical(listvertical);

                // Observation details, present only when the point is an observation
                JSONObject createObservationModel = data.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject observationObject = createObservationModel.getJSONObject("Observation");

                    JSONObject observationDetail = observationObject.getJSONObject("ObservationDetail");
                    JSONObject observationTypes = observationObject.getJSONObject("ObservationType");
                    JSONObject swnObject = observationObject.getJSONObject("SWN");
                    JSONObject bestPracticeLevelObject = observationObject.getJSONObject("BestPractice");
                    // Best-practice level name and id are set only when not null, so points
                    // without them keep the model defaults.
                    if (!bestPracticeLevelObject.isNull("BestPracticeLevel")) {

                        saerch_issue_deatils_point.setBestPracticeLevel(bestPracticeLevelObject.getString("BestPracticeLevel"));
                    }

                    if (!bestPracticeLevelObject.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(bestPracticeLevelObject.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(bestPracticeLevelObject.getString("BestPracticeLevelId"));
                    }

                    // A null SWNTo explicitly stores null as the issued-to name.
                    if (!swnObject.isNull("SWNTo"))
                        saerch_issue_deatils_point.setSWN_IssuedToName(swnObject.getString("SWNTo"));
                    else
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);

                    Log.e("ObservationType", observationTypes.toString());

                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));

                    // Ids that may be null are guarded with isNull and left unset when null, while
                    // the matching display names are always read.
                    if (!observationDetail.isNull("ProjectId"))
                        saerch_issue_deatils_point.setProjectId(observationDetail.getString("ProjectId"));
                    saerch_issue_deatils_point.setProjectName(observationDetail.getString("ProjectName"));

                    if (!observationDetail.isNull("ProjectLocationId"))
                        saerch_issue_deatils_point.setProjectLocationId(observationDetail.getInt("ProjectLocationId"));
                    saerch_issue_deatils_point.setProjectLocationName(observationDetail.getString("ProjectLocationName"));

                    if (!observationDetail.isNull("ProjectSubLocationId"))
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetail.getInt("ProjectSubLocationId"));
                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetail.getString("ProjectSubLocationName"));

                    saerch_issue_deatils_point.setSourceType(observationDetail.getString("SourceType"));

                    if (!observationDetail.isNull("ObservationTypeId"))
                        saerch_issue_deatils_point.setObservationTypeId(observationDetail.getInt("ObservationTypeId"));
                    saerch_issue_deatils_point.setObservationTypeName(observationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetail.getBoolean("IsActive"));

                    saerch_issue_deatils_point.setRegionId(observationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetail.getString("LocationDetails"));

                    if (!observationObject.isNull("ObservationType")) {

                        // Customer name only for customer complaint inspections
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {

                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                                System.out.println("Set Customer Name :- " + observationTypes.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationTypes.getString("CustomerName"));
                            } else {

                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!observationTypes.isNull("ConstructionActivityId"))
                            saerch_issue_deatils_point.setConstructionActivityID(observationTypes.getString("ConstructionActivityId"));
                        saerch_issue_deatils_point.setConstructionActivityName(observationTypes.getString("ConstructiveActivityName"));

                        if (!observationTypes.isNull("ObservationCategoryId"))
                            saerch_issue_deatils_point.setCategoryID(observationTypes.getString("ObservationCategoryId"));
                        saerch_issue_deatils_point.setCategoryName(observationTypes.getString("ObservationcategoryName"));

                        // OtherActivity Description
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationTypes.getString("OtherCategoryActivityDescription"));

                        // Observation Description
                        saerch_issue_deatils_point.setObservationDescription(observationTypes.getString("ObservationDescription"));

                        saerch_issue_deatils_point.setQualityDefectName(observationTypes.getString("DefectName"));
                        if (!observationTypes.isNull("DefectId"))
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationTypes.getString("DefectId")));

                        if (!observationTypes.isNull("RootCauseId"))
                            saerch_issue_deatils_point.setRootCauseID(observationTypes.getString("RootCauseId"));
                        saerch_issue_deatils_point.setRootCauseName(observationTypes.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationTypes.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationTypes.getString("Comment"));

                        saerch_issue_deatils_point.setActionBy(observationTypes.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationTypes.getString("ActionByName"));

                        // The same CorrectiveActionId feeds both the corrective action id and the
                        // proposed corrective action id.
                        if (!observationTypes.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setCorrectiveActionID(observationTypes.getString("CorrectiveActionId"));
                        if (!observationTypes.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationTypes.getString("CorrectiveActionId"));
                        saerch_issue_deatils_point.setCorrectiveActionName(observationTypes.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationTypes.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationTypes.getString("CorrectiveActionDescription"));

                        saerch_issue_deatils_point.setSubActivity(observationTypes.getString("SubActivity"));

                        System.out.println("Set Other Action By :- " + observationTypes.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationTypes.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + observationTypes.getString("ActionByName"));

                        saerch_issue_deatils_point.setTargetDate(observationTypes.getString("TargetDate"));
                        if (!observationTypes.isNull("ImpactId"))
                            saerch_issue_deatils_point.setImpactID_new(observationTypes.getString("ImpactId"));

                        if (!observationTypes.isNull("LikelihoodId"))
                            saerch_issue_deatils_point.setLikelihoodId(observationTypes.getInt("LikelihoodId"));

                        // Extensions ".png", ".jpeg" and ".jpg" in any letter case become image
                        // attachments and anything else a document, so ".JPG" is an image and
                        // ".pdf" a document. Both kinds keep the base64 content from
                        // MobilAttachmentString.
                        if ((!observationTypes.isNull("ObservationAttachments") &&
                                observationTypes.has("ObservationAttachments")) &&
                                observationTypes.getJSONArray("ObservationAttachments").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachments_models = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_models = new ArrayList<>();

                            for (int i = 0; i < observationTypes.getJSONArray("ObservationAttachments").length(); i++) {
                                JSONObject dataResult = observationTypes.getJSONArray("ObservationAttachments").getJSONObject(i);
                                if (dataResult.getString("FileExtension").equalsIgnoreCase(".png") || dataResult.getString("FileExtension").equalsIgnoreCase(".JPEG") || dataResult.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                    SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                    model.setFileName(dataResult.getString("AttachmentFileName"));
                                    model.setFileUrl(dataResult.getString("FilePath"));
                                    model.setImageDescription(dataResult.getString("AttachmentDescription"));
                                    model.setImageBase64(dataResult.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + dataResult.getString("MobilAttachmentString"));

                                    image_attachments_models.add(model);

                                } else {

                                    SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                    model.setFileName(dataResult.getString("AttachmentFileName"));
                                    model.setFileUrl(dataResult.getString("FilePath"));
                                    model.setDescription(dataResult.getString("AttachmentDescription"));
                                    model.setFileBase64(dataResult.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + dataResult.getString("MobilAttachmentString"));

                                    document_attachments_models.add(model);
                                }

                            }

                            System.out.println("Set Image Array List Size :- " + image_attachments_models.size());
                            System.out.println("Set Document Array List Size :- " + document_attachments_models.size());

                            saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(document_attachments_models);
                            saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(image_attachments_models);
                        }


                    }

                }

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }

                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Action point attachments, split into images and documents
                if((!data.isNull("actionPointAttachmentDtoList")) && data.has("actionPointAttachmentDtoList") && data.getJSONArray("actionPointAttachmentDtoList").length() > 0){

                    ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachments_models = new ArrayList<>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_models = new ArrayList<>();

                    for(int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++){

                        JSONObject data_result1 = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                       // The same split applies to action-point attachments. Image entries also
                       // keep AttachmentId, and an empty description or the string "null" is
                       // stored as "".
                       if(data_result1.getString("FileExtension").equalsIgnoreCase(".png") || data_result1.getString("FileExtension").equalsIgnoreCase(".JPEG") || data_result1.getString("FileExtension").equalsIgnoreCase(".JPG")){

                           SD_Best_Practices_Image_Attachments_Model image_Attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                           image_Attachments_model.setFileName(data_result1.getString("AttachmentFileName"));
                           image_Attachments_model.setFileUrl(data_result1.getString("FilePath"));
                           image_Attachments_model.setAttachmentID(data_result1.getInt("AttachmentId"));
                           if (!TextUtils.isEmpty(data_result1.getString("AttachmentDescription")) && !data_result1.getString("AttachmentDescription").equalsIgnoreCase("null")){
                               image_Attachments_model.setImageDescription(data_result1.getString("AttachmentDescription"));

                           }else{
                               image_Attachments_model.setImageDescription("");
                           }

                           image_Attachments_model.setImageBase64(data_result1.getString("MobilAttachmentString"));
                           System.out.println("Image Base 64 :- " + data_result1.getString("MobilAttachmentString"));

                           image_attachments_models.add(image_Attachments_model);

                       }else{

                           SD_Best_Practices_Document_Attachments_Model document_Attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                           document_Attachments_model.setFileName(data_result1.getString("AttachmentFileName"));
                           document_Attachments_model.setFileUrl(data_result1.getString("FilePath"));

                           if (!TextUtils.isEmpty(data_result1.getString("AttachmentDescription")) && !data_result1.getString("AttachmentDescription").equalsIgnoreCase("null")){
                               document_Attachments_model.setDescription(data_result1.getString("AttachmentDescription"));

                           }else{
                               document_Attachments_model.setDescription("");
                           }

                           document_Attachments_model.setFileBase64(data_result1.getString("MobilAttachmentString"));
                           System.out.println("Document Base 64 :- " + data_result1.getString("MobilAttachmentString"));

                           document_attachments_models.add(document_Attachments_model);
                       }

                    }

                    System.out.println("Set Image Array List Size :- " + image_attachments_models.size());
                    System.out.println("Set Document Array List Size :- " + document_attachments_models.size());

                    saerch_issue_deatils_point.setSd_best_practices_document(document_attachments_models);
                    saerch_issue_deatils_point.setSd_best_practices_image(image_attachments_models);

                }

                // A local list that shadows the field; it holds the point's existing references as
                // list rows and is attached to the details object, not to this screen's selection.
                ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
                // isNull is true for a missing key as well as for JSON null, so without
                // actionReferencePointDto the whole block is skipped and the user only sees "No
                // records found.".
                if (!data.isNull("actionReferencePointDto")) {
                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && actionReferencePointDto.has("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                            JSONArray referenceDetailsArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                            for (int i = 0; i < referenceDetailsArray.length(); i++) {

                                JSONObject ActionPointReferenceDetails_object = referenceDetailsArray.getJSONObject(i);

                                Action_Point_Refrance_Details_Model action_Point_Refrance_Details_Model = new Action_Point_Refrance_Details_Model();
                                action_Point_Refrance_Details_Model.setPointReferenceId(ActionPointReferenceDetails_object.getInt("PointReferenceId"));
                                action_Point_Refrance_Details_Model.setFromActionPointId(ActionPointReferenceDetails_object.getInt("FromActionPointId"));
                                action_Point_Refrance_Details_Model.setToActionPointId(ActionPointReferenceDetails_object.getInt("ToActionPointId"));
                                action_Point_Refrance_Details_Model.setDeleted(ActionPointReferenceDetails_object.getBoolean("IsDeleted"));
                                action_Point_Refrance_Details_Model.setDeletedBy(ActionPointReferenceDetails_object.getString("DeletedBy"));
                                action_Point_Refrance_Details_Model.setDeletedByName(ActionPointReferenceDetails_object.getString("DeletedByName"));
                                action_Point_Refrance_Details_Model.setDeletedDate(ActionPointReferenceDetails_object.getString("DeletedDate"));
                                action_Point_Refrance_Details_Model.setActive(ActionPointReferenceDetails_object.getBoolean("IsActive"));
                                action_Point_Refrance_Details_Model.setCreatedBy(ActionPointReferenceDetails_object.getInt("CreatedBy"));
                                action_Point_Refrance_Details_Model.setCreatedDate(ActionPointReferenceDetails_object.getString("CreatedDate"));
                                action_Point_Refrance_Details_Model.setModifiedBy(ActionPointReferenceDetails_object.getInt("ModifiedBy"));
                                action_Point_Refrance_Details_Model.setModifiedDate(ActionPointReferenceDetails_object.getString("ModifiedDate"));
                                action_Point_Refrance_Details_Model.setRemark(ActionPointReferenceDetails_object.getString("Remark"));
                                action_Point_Refrance_Details_Model.setIssueNumber(ActionPointReferenceDetails_object.getString("IssueNumber"));
                                action_Point_Refrance_Details_Model.setIssueDescription(ActionPointReferenceDetails_object.getString("IssueDescription"));
                                action_Point_Refrance_Details_Model.setIssueCreatedDateTime(ActionPointReferenceDetails_object.getString("IssueCreatedDateTime"));
                                action_Point_Refrance_Details_Model.setRaisedBy(ActionPointReferenceDetails_object.getString("RaisedBy"));
                                action_Point_Refrance_Details_Model.setActionBy(ActionPointReferenceDetails_object.getString("ActionBy"));
                                action_Point_Refrance_Details_Model.setPriority(ActionPointReferenceDetails_object.getString("Priority"));
                                action_Point_Refrance_Details_Model.setStatus(ActionPointReferenceDetails_object.getString("Status"));
                                action_Point_Refrance_Details_Model.setIssueId(ActionPointReferenceDetails_object.getInt("IssueId"));
                                action_Point_Refrance_Details_Model.setIssueCompleteByDate(ActionPointReferenceDetails_object.getString("IssueCompleteByDate"));
                                action_Point_Refrance_Details_Model.setUpdate(ActionPointReferenceDetails_object.getBoolean("IsUpdate"));
                                action_Point_Refrance_Details_Model.setMeetingType(ActionPointReferenceDetails_object.getString("MeetingType"));

                                // Each reference is stored twice: as a reference model in the
                                // member list and as a Search_Issue_List_Model row below.
                                ActionPointReferenceDetails.add(action_Point_Refrance_Details_Model);

                                // The same reference as a list item
                                Search_Issue_List_Model search_issue_list_model1 = new Search_Issue_List_Model();
                                // In the row copy, ActionMeetingId receives ToActionPointId and
                                // ActionPointId receives FromActionPointId.
                                search_issue_list_model1.setActionMeetingId(ActionPointReferenceDetails_object.getString("ToActionPointId"));
                                search_issue_list_model1.setActionPointId(ActionPointReferenceDetails_object.getInt("FromActionPointId"));
                                search_issue_list_model1.setCreatedDate(ActionPointReferenceDetails_object.getString("CreatedDate"));
                                search_issue_list_model1.setIssueNumber(ActionPointReferenceDetails_object.getString("IssueNumber"));
                                search_issue_list_model1.setIssueId(ActionPointReferenceDetails_object.getString("IssueId"));
                                search_issue_list_model1.setRaisedByName(ActionPointReferenceDetails_object.getString("RaisedBy"));
                                search_issue_list_model1.setPriority(ActionPointReferenceDetails_object.getString("Priority"));
                                search_issue_list_model1.setStatus(ActionPointReferenceDetails_object.getString("Status"));
                                search_issue_list_model1.setIssue(ActionPointReferenceDetails_object.getString("IssueDescription"));
                                search_issue_list_model1.setRemark(ActionPointReferenceDetails_object.getString("Remark"));
                                search_issue_list_model1.setMeetingType(ActionPointReferenceDetails_object.getString("MeetingType"));
                                search_issue_list_model1.setActionBy(ActionPointReferenceDetails_object.getString("ActionBy"));
                                search_issue_list_model1.setIssueCreatedDateTime(ActionPointReferenceDetails_object.getString("IssueCreatedDateTime"));
                                search_issue_list_model1.setIssueCompleteByDate(ActionPointReferenceDetails_object.getString("IssueCompleteByDate"));
                                search_issue_list_model1.setObservationTypeName(ActionPointReferenceDetails_object.getString("ObservationTypeName"));
                                seleced_IssueData.add(search_issue_list_model1);
                            }

                        }

                        System.out.println("Size of action refrence Details "+ActionPointReferenceDetails.size());

                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                    }

                    JSONObject actionRequestCompleteByDateChange;
                    // The complete-by-date change request is required inside this block; its
                    // ActionPointId becomes the details object's issue id.
                    actionRequestCompleteByDateChange = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionRequestCompleteByDateChange.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionRequestCompleteByDateChange.getInt("ActionPointId"));

                    JSONObject completeByDateProposedDetails = actionRequestCompleteByDateChange.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the marker "non".
                    if (!actionRequestCompleteByDateChange.isNull("ProposeOrReviseAccess")) {

                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionRequestCompleteByDateChange.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionRequestCompleteByDateChange.getBoolean("IsSpaceAdmin"));

                    actionReferencePointDto.isNull("ActionPointReferenceList");

                    // The details object goes on the application before the next activity starts,
                    // since that is how it reaches ActionInspection.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    if(isOnlyObservation){

                        // The observation type is matched against types from the local database. A
                        // ValueConstant of "BP", after trimming and upper-casing, marks a best
                        // practice, so " bp " counts. If no id matches, the flag keeps its
                        // default.
                        ArrayList<UserGroups> StatusIdsArray = spcl_databaseHandler.getMeetingTypeInspectionObservationType();


                        for(int k = 0; k< StatusIdsArray.size(); k++){

                            if(saerch_issue_deatils_point.getObservationTypeId() == StatusIdsArray.get(k).getKey()){

                                if(StatusIdsArray.get(k).getValueConstant().trim().toUpperCase().equals("BP")){
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                }else{

                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        // These global click-origin flags are cleared before ActionInspection
                        // starts.
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        if(saerch_issue_deatils_point.isObservation_BestPractice()){

                            Intent intent_points = new Intent(getActivity(), ActionInspection.class);

                            Bundle bundle1_points = new Bundle();
                            // All launches pack their extras into one Bundle under "HSE_Q_Module".
                            // ViewOnly mirrors the static tick-mode flag at this moment.
                            bundle1_points.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle1_points.putBoolean("isHSEQualityBPSOSRNC", true);
                            bundle1_points.putBoolean("isBestPractic", true);

                            intent_points.putExtra("HSE_Q_Module", bundle1_points);
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                            startActivity(intent_points);

                        }else{

                            Intent intent_sos = new Intent(getActivity(), ActionInspection.class);

                            Bundle bundle1_sos = new Bundle();
                            bundle1_sos.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle1_sos.putBoolean("isHSEQualityBPSOSRNC", true);
                            bundle1_sos.putBoolean("isBestPractic", false);

                            intent_sos.putExtra("HSE_Q_Module", bundle1_sos);
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                            startActivity(intent_sos);
                        }


                    } else {

                        // Non-observation points open ActionInspection with
                        // isIndepndentPointObservation instead of the best-practice flags.
                        Constants.addIssue = false;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        Intent intent = new Intent(getActivity(), ActionInspection.class);

                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        bundle1.putBoolean("isIndepndentPointObservation", true);

                        intent.putExtra("HSE_Q_Module", bundle1);
                        ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                        ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        startActivity(intent);
                    }

                } else {
                    toastMsg("No records found.");
                }
            }

            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Also runs after the catch, so the loader closes even when parsing throws part-way.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile data; no active network, or any
     * other type such as Ethernet, returns false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    // Asks whether to discard the transaction
    private void showBottomSheetDialog() {
        // Builds the discard dialog inline, expanded fully so its buttons are visible without
        // dragging.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);
        BottomSheetBehavior<FrameLayout> isBottomSheetDialogVisible = BottomSheetBehavior.from(bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        isBottomSheetDialogVisible.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yesBtn = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancelBtn = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yesBtn.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancelBtn.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yesBtn.setText("YES,DISCARD");
        txt_cancelBtn.setText("CANCEL");

        txt_yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The removal is committed, then popBackStack with flag 0 pops entries until
                // "UpdateRefrencePoint" is on top, keeping that entry itself.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(Search_Meeting_Issue_List_Fragment.this);
                ft.commit();
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        // Save, Cancel and the back icon share this handler, and each branches first on
        // addReferenceFromReference and then on the static create/update flag.
        switch (vId) {
            case R.id.button_Save:

                // Coming from an existing reference screen, Save only returns there; nothing is
                // stored.
                if (addReferenceFromReference != null) {

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.remove(this);
                    ft.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);

                } else {
                    Remark = et_add_remark.getText().toString().trim();
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        // Ticked rows get the shared remark and are appended to seleced_IssueData
                        // after any rows carried over in onCreateView, then stored on the create
                        // model and the application.
                        for (Search_Issue_List_Model model : list_allIssueData) {
                            if (model.isSelected()) {
                                model.setRemark(Remark);
                                seleced_IssueData.add(model);

                            }
                        }
                        if(seleced_IssueData != null){
                            Log.d("clickOnSave","inside seleced_IssueData");
                            create_issue_model.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setCreate_issue_model(create_issue_model);

                        }

                        Constants.checkForDialog = false;
                        Create_Issue_Refrence_Point_Fragment create_issue_refrence_point_fragment = new Create_Issue_Refrence_Point_Fragment();
                        // Removes this fragment, pops back to "meeting_button" (kept, flag 0), and
                        // adds a new create-reference fragment to Action_issue_container without a
                        // back-stack entry.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.remove(this);
                        ft.commit();
                        getFragmentManager().popBackStack("meeting_button", 0);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.Action_issue_container, create_issue_refrence_point_fragment).commit();

                    } else {

                        CheckBoxAvailability.flag = false;
                        massageDisplay = true;
                        Remark = et_add_remark.getText().toString().trim();
                        // In update mode each ticked row yields one UpdateRefrencePointMode
                        // holding the row's IssueId as its reference id.
                        for (Search_Issue_List_Model model : list_allIssueData) {
                            if (model.isSelected()) {
                                UpdateRefrencePointMode pointMode = new UpdateRefrencePointMode();
                                pointMode.setActionPointReferenceId(model.getIssueId());
                                pointMode.setRemark(Remark);
                                updateRefrencePointList.add(pointMode);
                            }
                        }
                        for (Search_Issue_List_Model model : list_allIssueData) {
                            if (model.isSelected()) {
                                model.setRemark(Remark);
                                seleced_IssueData.add(model);
                            }
                        }
                        if (create_issue_model != null) {
                            create_issue_model.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setCreate_issue_model(create_issue_model);
                        }
                        Create_Issue_Refrence_Point_Fragment createIssueRefrencePointFragment = new Create_Issue_Refrence_Point_Fragment();
                        FragmentTransaction ff = getActivity().getSupportFragmentManager().beginTransaction();
                        ff.remove(this);
                        ff.commit();
                        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "meeting_button" entry itself
                        // is popped too, unlike the create branch.
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button", 1);

                        try {
                            // On this path the update request is built and printed; the Cancel
                            // branch is the one that sends it through
                            // onCallIssueUpdateReferenceApi.
                            JSONObject finalJsonndatupdate = updateRefrencePointJsonReqest(updateRefrencePointList);
                            System.out.println("Updated List :" + finalJsonndatupdate.toString() + "issue Id" + CheckBoxAvailability.issueIdForUpdateReferencePoint);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
                break;

            case R.id.img_Back:

                long currentTime = System.currentTimeMillis();
                // Taps closer than 500 ms to the last accepted tap are ignored: taps at 1000 ms
                // and 1300 ms open one sheet. lastClickTime changes only on accepted taps.
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    if (addReferenceFromReference != null) {

                        // With addReferenceFromReference set, the inline discard dialog is used,
                        // whose Yes pops back to "UpdateRefrencePoint".
                        showBottomSheetDialog();
                        Constants.addIssue = true;
                    } else {

                        if (back_button_value != null) {
                            // A value of "0" uses Reference_Bottomsheet and also sets addIssue
                            // true and checkForDialog false. Any other value, or null after a
                            // filter result without it, uses the discard sheet that calls back
                            // this fragment.
                            if (back_button_value.equalsIgnoreCase("0")) {
                                Reference_Bottomsheet bottomSheetFragment = new Reference_Bottomsheet();
                                Bundle bundle=new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title","Warning");
                                bottomSheetFragment.setArguments(bundle);
                                Constants.addIssue = true;
                                Constants.checkForDialog = false;
                                bottomSheetFragment.show(getChildFragmentManager(), "");
                            }else{
                                IPO_Discard_Transaction_Bottomsheet bottomSheetFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(),this);
                                Bundle bundle=new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title","Warning");
                                bottomSheetFragment.setArguments(bundle);
                                bottomSheetFragment.show(getChildFragmentManager(), "");
                            }

                        } else {

                            IPO_Discard_Transaction_Bottomsheet bottomSheetFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(),this);
                            Bundle bundle=new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title","Warning");
                            bottomSheetFragment.setArguments(bundle);
                            bottomSheetFragment.show(getChildFragmentManager(), "");
                        }
                    }
                    lastClickTime = currentTime;
                }
                break;
            case R.id.button_Cancel:

                // Cancel mirrors Save: from an existing reference it just pops back to
                // "UpdateRefrencePoint".
                if (addReferenceFromReference != null) {

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.remove(this);
                    ft.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);

                } else if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                    // In create mode Cancel clears the save-button flag, pops "meeting_button"
                    // inclusively and adds a fresh create-reference fragment recorded on the back
                    // stack as "Search_back".
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Create_Issue_Refrence_Point_Fragment create_issue_refrence_point_fragment = new Create_Issue_Refrence_Point_Fragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.remove(this);
                    ft.commit();
                    getActivity().getSupportFragmentManager().popBackStack("meeting_button", 1);
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.Action_issue_container, create_issue_refrence_point_fragment).addToBackStack("Search_back").commit();
                } else {
                    // In update mode Cancel sends the current reference list for the issue id held
                    // in CheckBoxAvailability. massageDisplay is false, so onUpdate shows no
                    // success toast.
                    CheckBoxAvailability.flag = false;
                    massageDisplay = false;
                    try {
                        onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint, updateRefrencePointJsonReqest(updateRefrencePointList));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Encrypts both ids and, when online, sends the update with this fragment as listener, so the
     * reply arrives in onUpdate. Offline only a toast is shown, and no loader is involved.
     */
    private void onCallIssueUpdateReferenceApi(String issueId, JSONObject jsonObject) {
        String enIssueId = spcl_universalFunctions.getEncryptedID(issueId);
        String enUserId = spcl_universalFunctions.getEncryptedID(USER_ID);
        if (checkConnection(getActivity())) {
            UpdateIssueReferencePointTask updateIssueReferencePointTask = new UpdateIssueReferencePointTask();
            updateIssueReferencePointTask.updateDate(getActivity(), enIssueId, enUserId, jsonObject, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds two arrays. ActionPointReferenceList has one entry per item with its id and the
     * shared Remark field, so two ticked rows give two entries with the same remark.
     * ActionPointReferenceDetails copies every entry of the shared static reference list. Empty
     * inputs give empty arrays.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList) throws Exception {
        JSONObject finalJson = new JSONObject();
        JSONArray updatedPintListJsonArray = new JSONArray();
        for (int i = 0; i < updateRefrencePointList.size(); i++) {
            JSONObject updatedRefrencePointJson = new JSONObject();
            updatedRefrencePointJson.put("ActionPointReferenceId", updateRefrencePointList.get(i).getActionPointReferenceId());
            updatedRefrencePointJson.put("Remark", Remark);
            updatedPintListJsonArray.put(updatedRefrencePointJson);
        }

        JSONArray actionPointReferenceDetailsListJsonArray = new JSONArray();

        for (int i = 0; i < UpdateListActionPointReferenceDetails.size(); i++) {

            JSONObject actionPointReferenceDetailsJson = new JSONObject();
            actionPointReferenceDetailsJson.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(i).getPointReferenceId());
            actionPointReferenceDetailsJson.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(i).getFromActionPointId());
            actionPointReferenceDetailsJson.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(i).getToActionPointId());
            actionPointReferenceDetailsJson.put("IsDeleted", UpdateListActionPointReferenceDetails.get(i).isDeleted());
            actionPointReferenceDetailsJson.put("DeletedBy", UpdateListActionPointReferenceDetails.get(i).getDeletedBy());
            actionPointReferenceDetailsJson.put("DeletedByName", UpdateListActionPointReferenceDetails.get(i).getDeletedByName());
            actionPointReferenceDetailsJson.put("DeletedDate", UpdateListActionPointReferenceDetails.get(i).getDeletedDate());
            actionPointReferenceDetailsJson.put("IsActive", UpdateListActionPointReferenceDetails.get(i).isActive());
            actionPointReferenceDetailsJson.put("CreatedDate", UpdateListActionPointReferenceDetails.get(i).getCreatedDate());
            actionPointReferenceDetailsJson.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(i).getModifiedBy());
            actionPointReferenceDetailsJson.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(i).getModifiedDate());
            actionPointReferenceDetailsJson.put("Remark", UpdateListActionPointReferenceDetails.get(i).getRemark());
            actionPointReferenceDetailsJson.put("IssueNumber", UpdateListActionPointReferenceDetails.get(i).getIssueNumber());
            actionPointReferenceDetailsJson.put("IssueDescription", UpdateListActionPointReferenceDetails.get(i).getIssueDescription());
            actionPointReferenceDetailsJson.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(i).getIssueCreatedDateTime());
            actionPointReferenceDetailsJson.put("RaisedBy", UpdateListActionPointReferenceDetails.get(i).getRaisedBy());
            actionPointReferenceDetailsJson.put("ActionBy", UpdateListActionPointReferenceDetails.get(i).getActionBy());
            actionPointReferenceDetailsJson.put("Priority", UpdateListActionPointReferenceDetails.get(i).getPriority());
            actionPointReferenceDetailsJson.put("Status", UpdateListActionPointReferenceDetails.get(i).getStatus());
            actionPointReferenceDetailsJson.put("IssueId", UpdateListActionPointReferenceDetails.get(i).getIssueId());
            actionPointReferenceDetailsJson.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(i).getIssueCompleteByDate());
            actionPointReferenceDetailsJson.put("IsUpdate", UpdateListActionPointReferenceDetails.get(i).isUpdate());
            actionPointReferenceDetailsJson.put("MeetingType", UpdateListActionPointReferenceDetails.get(i).getMeetingType());
            actionPointReferenceDetailsListJsonArray.put(actionPointReferenceDetailsJson);

        }

        finalJson.put("ActionPointReferenceList", updatedPintListJsonArray);
        finalJson.put("ActionPointReferenceDetails", actionPointReferenceDetailsListJsonArray);
        return finalJson;
    }

    @Override
    public void onUpdate(boolean isSucess, String responseResult) {
        try {
            // The member list is emptied before the reply is read, so only references from this
            // update reply remain in it.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }

            if (isSucess) {
                JSONObject jsonObject = new JSONObject(responseResult);
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();

                // References are attached to a new, otherwise empty details object only when the
                // key is present and not null; an empty array still sets an empty list.
                if (!jsonObject.isNull("ActionPointReferenceDetails") && jsonObject.has("ActionPointReferenceDetails")) {
                    if (jsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                        JSONArray references = jsonObject.getJSONArray("ActionPointReferenceDetails");

                        for (int i = 0; i < references.length(); i++) {

                            JSONObject reference_object = references.getJSONObject(i);

                            Action_Point_Refrance_Details_Model action_Point_Refrance_Details_Model = new Action_Point_Refrance_Details_Model();
                            action_Point_Refrance_Details_Model.setPointReferenceId(reference_object.getInt("PointReferenceId"));
                            action_Point_Refrance_Details_Model.setMeetingType(reference_object.getString("MeetingType"));
                            action_Point_Refrance_Details_Model.setFromActionPointId(reference_object.getInt("FromActionPointId"));
                            action_Point_Refrance_Details_Model.setToActionPointId(reference_object.getInt("ToActionPointId"));
                            action_Point_Refrance_Details_Model.setDeleted(reference_object.getBoolean("IsDeleted"));
                            action_Point_Refrance_Details_Model.setDeletedBy(reference_object.getString("DeletedBy"));
                            action_Point_Refrance_Details_Model.setDeletedByName(reference_object.getString("DeletedByName"));
                            action_Point_Refrance_Details_Model.setDeletedDate(reference_object.getString("DeletedDate"));
                            action_Point_Refrance_Details_Model.setActive(reference_object.getBoolean("IsActive"));
                            action_Point_Refrance_Details_Model.setCreatedBy(reference_object.getInt("CreatedBy"));
                            action_Point_Refrance_Details_Model.setCreatedDate(reference_object.getString("CreatedDate"));
                            action_Point_Refrance_Details_Model.setModifiedBy(reference_object.getInt("ModifiedBy"));
                            action_Point_Refrance_Details_Model.setModifiedDate(reference_object.getString("ModifiedDate"));
                            action_Point_Refrance_Details_Model.setRemark(reference_object.getString("Remark"));
                            action_Point_Refrance_Details_Model.setIssueNumber(reference_object.getString("IssueNumber"));
                            action_Point_Refrance_Details_Model.setIssueDescription(reference_object.getString("IssueDescription"));
                            action_Point_Refrance_Details_Model.setIssueCreatedDateTime(reference_object.getString("IssueCreatedDateTime"));
                            action_Point_Refrance_Details_Model.setRaisedBy(reference_object.getString("RaisedBy"));
                            action_Point_Refrance_Details_Model.setActionBy(reference_object.getString("ActionBy"));
                            action_Point_Refrance_Details_Model.setPriority(reference_object.getString("Priority"));
                            action_Point_Refrance_Details_Model.setStatus(reference_object.getString("Status"));
                            action_Point_Refrance_Details_Model.setIssueId(reference_object.getInt("IssueId"));
                            action_Point_Refrance_Details_Model.setIssueCompleteByDate(reference_object.getString("IssueCompleteByDate"));
                            action_Point_Refrance_Details_Model.setUpdate(reference_object.getBoolean("IsUpdate"));

                            ActionPointReferenceDetails.add(action_Point_Refrance_Details_Model);
                        }
                    }

                    saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                }

                jsonObject.isNull("ActionPointReferenceList");

                // The toast needs both the Save-initiated flag and at least one reference in the
                // request list.
                if (massageDisplay && !updateRefrencePointList.isEmpty()) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Reference points save successfully.");

                }
                // The result is shown by replacing this fragment with an update-reference fragment
                // in Action_view_issue_container, passing the details object as the serializable
                // "Data" argument. A failed reply changes nothing on screen.
                Update_Issue_Refrance_Point_Fragment update_issue_refrance_point_fragment = new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_refrance_point_fragment.setArguments(bundle);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(this);
                ft.commit();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, update_issue_refrance_point_fragment).commit();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onChecked(int position) {

        if (list_allIssueData.get(position).isSelected()) {
            list_allIssueData.get(position).setSelected(false);
            Log.d("onChecked if", String.valueOf(list_allIssueData.get(position).isSelected()));
        }
        else if (spcl_application.getIssueNumber().equals(list_allIssueData.get(position).getIssueNumber())) {

            list_allIssueData.get(position).setSelected(true);
            Log.d("onChecked else if", String.valueOf(list_allIssueData.get(position).isSelected()));
        } else {
            list_allIssueData.get(position).setSelected(true);
            Log.d("else else", String.valueOf(list_allIssueData.get(position).isSelected()));
        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared flag to create mode whenever the fragment resumes. Save and Cancel read
        // it at click time, so their create branches apply unless other code clears it while this
        // fragment is resumed.
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same flag is also set when the fragment starts, before it resumes.
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void discardTransaction(boolean isClicked) {

        Create_Issue_Refrence_Point_Fragment obj = new Create_Issue_Refrence_Point_Fragment();
        Bundle bundle = new Bundle();
        obj.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(this);
        ft.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.Action_issue_container, obj).addToBackStack("back").commit();

    }

    /**
     * Assigned by getFilterResultFromFragment during onCreateView and used only by the filter
     * button, which can only be tapped after registration.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

}
