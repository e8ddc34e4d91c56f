package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.FilterActionSearchModule;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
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
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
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

public class Search_Inspection_List_Fragment extends DialogFragment implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner {
    private static final int REQUEST_CODE = 20;
    private TextView textView_User_Name;
    /**
     * Points chosen for referencing. In create mode it starts with the selections already stored
     * on the shared Create_Issue_Model, and each Save appends the rows ticked now before the list
     * is written back to that model.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();

    /**
     * Detail model for the last tapped point. getDeatils replaces it with a fresh instance before
     * filling it, so fields from an earlier point never carry over.
     */
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Taken from the arguments and only forwarded to View_Issue_Activity under the same key.
     */
    private boolean UpdateReadOnly;
    /**
     * Set to true by Save and to false by Cancel in update mode. onUpdate shows the "saved" toast
     * only when it is true, so a Cancel that still posts the update stays silent.
     */
    private boolean massageDisplay;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private Button button_Cancel;
    private Button button_Save;
    private RelativeLayout rlTop;
    ImageView img_Back;
    private EditText et_add_remark;
    private Bundle bundle;
    /**
     * Raw id of the last tapped row, copied from that row's IssueId. onCallApi encrypts it before
     * the details request.
     */
    private String Issue_Id;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private RecyclerView recyclerView_Metting;
    private LinearLayoutManager layoutManager;
    /**
     * Declared as the base adapter type because the filter callback swaps in a new
     * Search_Issue_List_Adaptor instance; every notifyDataSetChanged goes through whichever
     * instance is current.
     */
    private RecyclerView.Adapter listAdaptor;
    private ArrayList<Action_Point_Refrance_Details_Model> selected_action_Data = new ArrayList<>();
    /**
     * Every page loaded so far, in arrival order. The adapter holds this same list object, so
     * getListAllIssue only appends and notifies, and a new filter result clears it before page 1
     * is requested again.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;
    /**
     * Filter selections as JSON arrays. Each is parsed from the matching argument or intent
     * string, and a missing or empty string gives a one-element array holding JSONObject.NULL
     * instead of an empty array.
     */
    private JSONArray Function, Project, Region, Vertical;

    /**
     * When non-null, Back, Save and Cancel skip all selection handling and only pop the back stack
     * to the "UpdateRefrencePoint" entry (Back asks for confirmation first).
     */
    private String addReferenceFromReference = null;
    /**
     * The filter values received from the arguments or the filter screen. back_button_value equal
     * to "0" makes Back open the Reference_Bottomsheet discard prompt instead of going straight
     * back.
     */
    private String ActionByVal = null, IssueStatusVal = null, RaisedByVal = null, PointIssueNumVal = null, PriorityVal = null, StartDateVal = null, EndDateVal = null, selected_Function, selected_Project, selected_Region, selected_Vertical, back_button_value = null;

    /**
     * PageNumber starts at 1 and matches the SelectedPageNumber sent to the server. totalCount is
     * the server's TotalDataCount and limits how far the scroll listener keeps asking for pages.
     */
    private int PageNumber = 1, totalCount = 0;
    /**
     * Guards against overlapping page requests. The scroll listener sets it and getListAllIssue
     * clears it when a page arrives.
     */
    private boolean loading;
    private boolean isLastPage;
    private ImageView iv_filter;
    /**
     * Defaults to the signed-in user. The filter screen result can replace it, together with
     * RaisedById, EscalatedToId and AssignmentOption.
     */
    private String ActionById = null;
    private String RaisedById = null;
    private String EscalatedToId = null;
    private String AssignmentOption = null;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    Boolean isIssueSelfAssigned, AddReffrence;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    /**
     * Reference details parsed from a server reply. getDeatils and onUpdate both clear and refill
     * this one list instance, so any model that was handed this list sees the next reply's
     * contents.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Set to the static CheckBoxAvailability.ActionPointReferenceDetails list itself, not a copy.
     * Whatever other screens put there is what updateRefrencePointJsonReqest sends as
     * ActionPointReferenceDetails.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    /**
     * Rows picked in update mode, each turned into an UpdateRefrencePointMode. It is created once
     * per view and only grows, so a second Save in the same instance adds the ticked rows again.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Trimmed text of the remark box, read on Save. updateRefrencePointJsonReqest writes this one
     * value into every ActionPointReferenceList entry.
     */
    String Remark = "";
    private Create_Issue_Model create_issue_model;
    boolean addIssue = false;
    RelativeLayout add_remark_layout;
    private Intent getDataFromIntent;
   String colorTheme;
   int backButton = 0;

    private final Handler handler = new Handler();

    /**
     * Minimum gap in milliseconds between two accepted Back taps. lastClickTime holds the time of
     * the last accepted tap.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private long lastClickTime = 0;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned as the dialog fragment's content view.
        View v = inflater.inflate(R.layout.serach_meeting_issue_list, null);

        action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The meeting model is shared through the application object. Its getActionRequestId value
        // becomes ActionMeetingId in every page request, read at the moment each request is built.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers for change notices from the shared meeting model. update() at the end of the
        // class receives them and does nothing with them.
        actionRequestDetails_model.addObserver(this);
        create_issue_model = spcl_application.getCreate_issue_model();

        // In create mode, earlier selections are preloaded so that Save adds to them rather than
        // replacing them. For example, with 2 points already stored and 1 new row ticked, Save
        // writes 3 entries back to the model.
        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
            if (create_issue_model.getSeleced_IssueData() != null) {
                seleced_IssueData.addAll(create_issue_model.getSeleced_IssueData());
            }
        }
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));

        saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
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
            // Bundle.getBoolean gives false when a key is missing, so these three flags default to
            // false.
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);

            // Bundle.getString with a default returns "1" when the key is missing or maps to null,
            // so the "0" test further down never sees null from this path.
            back_button_value = bundle.getString("back_button_value", "1");
            Log.d("getbackButtonValue", back_button_value);
            // Each string is expected to be JSON array text, for example "[3,7]" becomes a
            // two-element array. An empty or null string becomes [null]. A malformed string throws
            // JSONException, which is printed; that array and any later ones in this block keep
            // their earlier values.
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

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Default filter before any filter result arrives: actions assigned to the signed-in user.
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";
        // init assigns every view and the SPCL_UniversalFunctions instance used below, so it must
        // run before the remark layout, the theme and the background are touched. It also sends
        // the page 1 request.
        init(v);

        // Aliases the static list rather than copying it, so later changes made through either
        // name are visible through both.
        UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;
        for (Action_Point_Refrance_Details_Model obj : CheckBoxAvailability.ActionPointReferenceDetails) {
            System.out.println("Search pager_DataofIssueNumber : -" + obj.getIssueNumber());
        }

        // The static flag decides whether the remark box is shown. The same flag is passed to the
        // adapter and, as "ViewOnly", to View_Issue_Activity.
        if (CheckBoxAvailability.flag) {
            add_remark_layout.setVisibility(View.VISIBLE);
        } else {
            add_remark_layout.setVisibility(View.GONE);

        }
        // For "0", Constants.checkForDialog ends false whichever value it had before. Any other
        // value sets it true and clears Constants.checkIssue. onActivityCreated and onResume later
        // set checkForDialog true again.
        if (back_button_value.equalsIgnoreCase("0")) {
            if (Constants.checkForDialog) {
                Constants.checkForDialog = false;
            } else {
                Constants.checkForDialog = false;
            }
        } else {
            Constants.checkForDialog = true;
            Constants.checkIssue = false;
        }
        // Consume clicks so they do not reach views underneath
        v.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick(View v) {


            }
        });

        // Diagnostic only: logs how many entries the static copy list holds.
        if (!CheckBoxAvailability.referencePoinArrayListCopy.isEmpty() && CheckBoxAvailability.referencePoinArrayListCopy != null) {
            System.out.println("Size of copy file : " + CheckBoxAvailability.referencePoinArrayListCopy.size());
        }
        if (!CheckBoxAvailability.ActionPointReferenceDetails.isEmpty() && CheckBoxAvailability.ActionPointReferenceDetails != null) {

            UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;

        }
        // The top bar background comes from the theme helper created in init, which is why this
        // line follows init.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // colorTheme is later passed to Color.parseColor here and in showBottomSheetDialog. A
        // string that Color.parseColor rejects throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // registerForActivityResult has to be called before the fragment reaches STARTED.
        // onCreateView runs before onStart, so registering here meets that rule.
        getFilterResultFromFragment(v);
        return v;
    }

    private void getFilterResultFromFragment(View view) {


        // Runs when FilterActionSearchModule returns. Only RESULT_OK with a data intent changes
        // anything: every filter field is replaced, the list is emptied and page 1 is requested
        // again.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                // Handle the result from the filter screen
                getDataFromIntent = intent;
                if (getDataFromIntent != null) {
                    // A new filter always restarts paging. Without this reset the next request
                    // would continue from the old filter's page number.
                    PageNumber = 1;
                    ActionByVal = getDataFromIntent.getStringExtra("ActionBy");
                    RaisedByVal = getDataFromIntent.getStringExtra("RaisedBy");
                    PointIssueNumVal = getDataFromIntent.getStringExtra("Issue_Num");
                    StartDateVal = getDataFromIntent.getStringExtra("StartDate");
                    EndDateVal = getDataFromIntent.getStringExtra("EndDate");
                    PriorityVal = getDataFromIntent.getStringExtra("Priority");
                    IssueStatusVal = getDataFromIntent.getStringExtra("IssueStatus");

                    // Intent extras fall back to false when these keys are absent.
                    isIssueSelfAssigned = getDataFromIntent.getBooleanExtra("AssignedtoSelf", false);
                    AddReffrence = getDataFromIntent.getBooleanExtra("AddReffrence", false);

                    selected_Function = getDataFromIntent.getStringExtra("Fuction");
                    selected_Project = getDataFromIntent.getStringExtra("Project");
                    selected_Region = getDataFromIntent.getStringExtra("Region");
                    selected_Vertical = getDataFromIntent.getStringExtra("Vertical");

                    // Unlike the argument path, this can set back_button_value to null. The Back
                    // handler treats null like any value other than "0" and simply goes back.
                    back_button_value = getDataFromIntent.getStringExtra("back_button_value");

                    AssignmentOption = getDataFromIntent.getStringExtra("AssignmentOption");
                    ActionById = getDataFromIntent.getStringExtra("ActionById");
                    RaisedById = getDataFromIntent.getStringExtra("RaisedById");
                    EscalatedToId = getDataFromIntent.getStringExtra("EscalatedToId");
                    // Same parsing rule as in onCreateView: an empty or missing string gives
                    // [null], and a malformed string is logged and leaves that array and any later
                    // ones in this block unchanged.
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

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing before the new adapter is attached keeps results of the new filter
                    // from being appended after the old filter's pages.
                    list_allIssueData.clear();
                    // The static flag is set before the adapter is built, and the adapter here is
                    // built with true directly. Row taps and Save then follow the flag-true paths
                    // until the filter button clears it again.
                    CheckBoxAvailability.flag = true;
                    listAdaptor = new Search_Issue_List_Adaptor(getActivity(), Search_Inspection_List_Fragment.this, list_allIssueData, Search_Inspection_List_Fragment.this, true);

                    recyclerView_Metting.setAdapter(listAdaptor);
                    listAdaptor.notifyDataSetChanged();

                    onNextCall(PageNumber);
                }
            } else {
                // Any result other than RESULT_OK is ignored, so the current list and filter stay
                // as they were.
                result.getResultCode();
            }
        });
    }

    /**
     * Tints the title, the header text, both buttons, the back icon and the filter icon with one
     * parsed color. It relies on init having assigned every one of these views.
     */
    public void applyTheme(String ColorValue) {
        textView_User_Name.setTextColor(Color.parseColor(ColorValue));
        button_Save.setBackgroundColor(Color.parseColor(ColorValue));
        button_Cancel.setBackgroundColor(Color.parseColor(ColorValue));
        img_Back.setColorFilter(Color.parseColor(ColorValue));
        textview_title.setTextColor(Color.parseColor(ColorValue));


        // The vector icon is wrapped with DrawableCompat before tinting so the tint also applies
        // on platform versions without native drawable tint support.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(ColorValue));
        iv_filter.setImageDrawable(wrappedDrawable);
    }

    private TextView textview_title;
    RelativeLayout rel_filter;

    /**
     * Binds the views and click listeners, attaches an adapter to the shared data list, sends the
     * first page request and wires the scroll listener and the filter button.
     */
    private void init(View view) {
        add_remark_layout = view.findViewById(R.id.add_remark_layout);
        rlTop = view.findViewById(R.id.rlTop);
        textview_title = view.findViewById(R.id.textview_title);
        iv_filter = view.findViewById(R.id.iv_filter);
        rel_filter = view.findViewById(R.id.rel_filter);
        // Created here because applyTheme and the background setup in onCreateView both run after
        // init and use it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        button_Save = view.findViewById(R.id.button_Save);
        button_Cancel = view.findViewById(R.id.button_Cancel);
        et_add_remark = view.findViewById(R.id.et_add_remark);
        img_Back = view.findViewById(R.id.img_Back);

        button_Save.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        bundle = getArguments();
        bundle.getString("Request");
        // Created before the adapter so that the adapter and getListAllIssue work on the same list
        // object.
        list_allIssueData = new ArrayList<>();
        recyclerView_Metting = view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The adapter receives this fragment twice, once as the row click callback and once as the
        // checkbox callback, plus the current static flag.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");
        // The first page is requested before the scroll listener is attached. Its reply arrives in
        // getListAllIssue, which resets loading.
        onNextCall(PageNumber);
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging triggers only when the very last loaded row is visible. For example, with
                // totalCount 25 and 10 rows loaded, reaching position 9 requests page 2. After
                // page 3 there are 25 rows and 25 > 25 is false, so nothing more is sent.
                int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPos == listAdaptor.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // Set loading flag to true
                        loading = true;
                        // Check if total count is greater than the current item count
                        if (totalCount > listAdaptor.getItemCount()) {
                            // Increment the page number
                            PageNumber++;
                            // Call the onNextCall method with the new page number
                            onNextCall(PageNumber);
                        }
                    }
                }
            }

        });
        // Opens the filter screen only when the local User_Group table has rows and a network is
        // available. With no groups, it starts Fetch_UserGrop_List_Service instead and the user
        // has to tap again after the groups are loaded.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckBoxAvailability();
                // The static flag is cleared before the filter opens. It stays false if the user
                // backs out of the filter without a result, which changes how row taps and the
                // adapter behave.
                CheckBoxAvailability.flag = false;
                boolean isDBGroup = onCheckDBGroup();
                if (isDBGroup) {
                    boolean isNetworkAvailable = checkConnection(requireActivity());
                    if (isNetworkAvailable) {
                        SPCL_Application spcl_application = (SPCL_Application) requireActivity().getApplicationContext();
                        // Resets the shared status list so the filter screen starts without
                        // earlier status selections.
                        spcl_application.setStatusData(new JSONArray());
                        Intent intent = new Intent(requireActivity(), FilterActionSearchModule.class);
                        // Passed to the filter screen with the value "yes" under
                        // Constants.NAVIGATE_FROM_INSIDE.
                        intent.putExtra(Constants.NAVIGATE_FROM_INSIDE, "yes");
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

    private void toastMsg(String msg) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(requireContext(), msg);
    }

    /**
     * Returns true when the User_Group table has at least one row. The whole table is selected and
     * the database handler returns only the row count.
     */
    private boolean onCheckDBGroup() {
        boolean isGroupExist = false;
        int count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (count > 0) {
            isGroupExist = true;
        }
        return isGroupExist;
    }

    /**
     * Builds the paged search request for the current meeting: 10 rows per page, ascending order
     * and the requested page number. The results go to this fragment as the callback.
     */
    private void onNextCall(int PageNumber) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ActionMeetingId", actionRequestDetails_model.getActionRequestId());
            jsonObject.put("SortOrder", "Asc");
            // org.json removes a key when it is put with a null value, so SortColumn is left out
            // of the request rather than sent as null.
            jsonObject.put("SortColumn", null);
            jsonObject.put("PageSize", 10);
            jsonObject.put("SelectedPageNumber", PageNumber);
            jsonObject.put("LoggedInUserId", Constants.USER_ID);
            // Without a connection only a toast is shown. No loader appears and no request is
            // sent.
            boolean isNetworkAvailable = checkConnection(getActivity());
            if (isNetworkAvailable) {
                // The loader shown here is hidden at the end of getListAllIssue, whether parsing
                // succeeds or fails.
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchActionInspection fetchDetailsTask = new FetchActionInspection();
                fetchDetailsTask.listOf_ActionInspectionObservation(getActivity(), jsonObject, this);
            } else {
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick_Recyclerview_Lisner(int Position) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        // Empties the application's shared update list before a new point's details are loaded.
        spcl_application.update_referencePoinArrayList.clear();
        if (!CheckBoxAvailability.flag) {
            String IssueId = list_allIssueData.get(Position).getIssueNumber();
            spcl_application.setIssueNumber(IssueId);

        }
        // IssueId may be null, because getListAllIssue reads ActionPointId with optString and a
        // null fallback.
        Issue_Id = list_allIssueData.get(Position).getIssueId();
        System.out.println("IssueIds : " + Issue_Id);
        onCallApi();

    }

    /**
     * Both ids are encrypted with the shared helper before the request, and this fragment is
     * passed as the callback for the reply. Without a connection it only shows a toast.
     */
    private void onCallApi() {
        String IssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        boolean isNetworkAvailable = checkConnection(getActivity());
        if (isNetworkAvailable) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            Log.d("onCallApi", "onCallApi");

            FetchIssueDetailsTask issueTask = new FetchIssueDetailsTask();
            issueTask.fetchData(getActivity(), IssueId, UserId, this);

        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void getListAllIssue(boolean IsSuccessful, String response) {
        isLastPage = false;
        loading = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.getString("TotalDataCount");
            // TotalDataCount is read as a string and parsed. A value that is not an integer
            // throws, and the page's rows are then skipped.
            totalCount = Integer.parseInt(jsonObject.getString("TotalDataCount"));

            JSONArray jsonArray = jsonObject.getJSONArray("SearchData");
            // An empty page shows "No records found." This includes an empty later page, where the
            // rows already loaded stay on screen.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Search_Issue_List_Model data = new Search_Issue_List_Model();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    data.setActionMeetingId(obj.getString("ActionMeetingId"));
                    // optString is used only for the id, so a row without ActionPointId keeps a
                    // null id. Every other field uses getString, and a missing key throws, which
                    // ends the loop. Rows added before that point stay in the list but
                    // notifyDataSetChanged is skipped.
                    data.setIssueId(obj.optString("ActionPointId", null));
                    // Meeting type and complete-by date are not in this response, so they are set
                    // to empty strings.
                    data.setMeetingType("");
                    data.setIssueNumber(obj.getString("PointNumber"));
                    data.setIssue(obj.getString("PointDiscussed"));// pointDiscussed
                    data.setCreatedDate(obj.getString("CreatedDate"));
                    data.setRaisedByName(obj.getString("RaisedByName"));
                    // The row status is the meeting status and the priority is the raw PriorityId,
                    // not a priority name.
                    data.setStatus(obj.getString("MeetingStatus")); // meeting status
                    data.setPriority(obj.getString("PriorityId"));
                    data.setUsername(obj.getString("ActionByName"));
                    data.setCompleteByDateString("");
                    list_allIssueData.add(data);
                }
                listAdaptor.notifyDataSetChanged();

            } else {
                toastMsg("No records found.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }

    @Override
    public void getDeatils(boolean IsSuccessful, String response) {
        try {
            // The reused reference list is emptied first so the new point's references are not
            // mixed with the previous point's.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (IsSuccessful) {
                // convert in to json
                JSONObject jsonObject = new JSONObject(response);
                boolean aBoolean = jsonObject.getBoolean("IsSuccessful");
                String sMessage = jsonObject.getString("Message");
                System.out.println("The data is " + response);

                if (aBoolean) {
                    saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    // All five nested objects are required. getJSONObject throws when one is
                    // missing, the catch prints the error and no screen is opened.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    JSONObject addActionPointDto = jsonObject1.getJSONObject("addActionPointDto");
                    JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject selectedPointByDetailsDto = jsonObject1.getJSONObject("SelectedPointByDetailsDto");
                    JSONObject actionReferencePointDto = jsonObject1.getJSONObject("actionReferencePointDto");
                    JSONObject actionAuditModel = jsonObject1.getJSONObject("actionAuditModel");
                    saerch_issue_deatils_point.setCyrrent_Date(jsonObject1.getString("CurrentDate"));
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
                    saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));


                    // These locals hide the fragment's Function, Project, Region and Vertical
                    // fields. The filter arrays are not touched here.
                    JSONArray Vertical = selectedPointByDetailsDto.getJSONArray("Vertical");
                    JSONArray Region = selectedPointByDetailsDto.getJSONArray("Region");
                    JSONArray Project = selectedPointByDetailsDto.getJSONArray("Project");
                    JSONArray Function = selectedPointByDetailsDto.getJSONArray("Function");
                    saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                    saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));


                    if (addActionPointDto.getString("MeetingType") != null && addActionPointDto.getString("MeetingSubType") != null) {
                        // Only an Audit point with sub-type IMSAudit carries the six extra
                        // dropdown lists. Standard, clause, sub-clause, process and annexure come
                        // from actionAuditModel, and department comes from addActionPointDto.
                        // Other meeting types leave those lists unset on the model.
                        if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                            JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                            JSONArray ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                            JSONArray SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                            JSONArray ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                            JSONArray AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                            JSONArray DepartmentDto = addActionPointDto.getJSONArray("DepartmentDto");

                            ArrayList<Details_Dropdown> ListStandardDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> listClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> listSubClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> listProcessDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> listAnnexureDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> listDepartmentDto = new ArrayList<>();

                            // Every dropdown array has the same shape: objects with string Key and
                            // Value, copied one-to-one into Details_Dropdown items in server
                            // order.
                            for (int i = 0; i < StandardDto.length(); i++) {
                                JSONObject jsonObject_Vertical = StandardDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                ListStandardDto.add(details);
                            }
                            for (int i = 0; i < ClauseDto.length(); i++) {
                                JSONObject jsonObject_Vertical = ClauseDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                listClauseDto.add(details);
                            }
                            for (int i = 0; i < SubClauseDto.length(); i++) {
                                JSONObject jsonObject_Vertical = SubClauseDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                listSubClauseDto.add(details);
                            }
                            for (int i = 0; i < ProcessDto.length(); i++) {
                                JSONObject jsonObject_Vertical = ProcessDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                listProcessDto.add(details);
                            }
                            for (int i = 0; i < AnnexureDto.length(); i++) {
                                JSONObject jsonObject_Vertical = AnnexureDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                listAnnexureDto.add(details);
                            }
                            for (int i = 0; i < DepartmentDto.length(); i++) {
                                JSONObject jsonObject_Vertical = DepartmentDto.getJSONObject(i);
                                Details_Dropdown details = new Details_Dropdown();
                                details.setKey(jsonObject_Vertical.getString("Key"));
                                details.setValue(jsonObject_Vertical.getString("Value"));
                                listDepartmentDto.add(details);
                            }
                            saerch_issue_deatils_point.setList_StandardDto(ListStandardDto);
                            saerch_issue_deatils_point.setList_ClauseDto(listClauseDto);
                            saerch_issue_deatils_point.setList_SubClauseDto(listSubClauseDto);
                            saerch_issue_deatils_point.setList_ProcessDto(listProcessDto);
                            saerch_issue_deatils_point.setList_AnnexureDto(listAnnexureDto);
                            saerch_issue_deatils_point.setList_DepartmentDto(listDepartmentDto);
                        }
                    }


                    // Vertical, region, project and function are read for every point type, unlike
                    // the audit lists above.
                    ArrayList<Details_Dropdown> list_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Function = new ArrayList<>();

                    for (int i = 0; i < Vertical.length(); i++) {
                        JSONObject jsonObject_Vertical = Vertical.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(jsonObject_Vertical.getString("Key"));
                        details.setValue(jsonObject_Vertical.getString("Value"));
                        list_Show_Vertical.add(details);
                    }

                    for (int i = 0; i < Region.length(); i++) {
                        JSONObject jsonObject_Vertical = Region.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(jsonObject_Vertical.getString("Key"));
                        details.setValue(jsonObject_Vertical.getString("Value"));
                        list_Show_Region.add(details);
                    }
                    for (int i = 0; i < Project.length(); i++) {
                        JSONObject jsonObject_Vertical = Project.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(jsonObject_Vertical.getString("Key"));
                        details.setValue(jsonObject_Vertical.getString("Value"));
                        list_Show_Project.add(details);
                    }
                    for (int i = 0; i < Function.length(); i++) {
                        JSONObject jsonObject_Vertical = Function.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(jsonObject_Vertical.getString("Key"));
                        details.setValue(jsonObject_Vertical.getString("Value"));
                        list_Show_Function.add(details);
                    }

                    saerch_issue_deatils_point.setList_Show_Function(list_Show_Function);
                    saerch_issue_deatils_point.setList_Show_Project(list_Show_Project);
                    saerch_issue_deatils_point.setList_Show_Region(list_Show_Region);
                    saerch_issue_deatils_point.setList_Show_Vertical(list_Show_Vertical);
                    // isNull is true both for a missing key and for JSON null, so the nested has
                    // check always passes once this one does. The attachment lists are set on the
                    // model only when at least one attachment exists.
                    if (!jsonObject1.isNull("actionPointAttachmentDtoList")) {
                        if (jsonObject1.has("actionPointAttachmentDtoList")) {
                            if (jsonObject1.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> files = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageArray = new ArrayList<>();

                                for (int i = 0; i < jsonObject1.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                    JSONObject jsonObject3 = jsonObject1.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                    // The extension test ignores case. ".png", ".jpeg" and ".JPG"
                                    // become image attachments, and anything else, for example
                                    // ".pdf" or ".gif", becomes a document attachment.
                                    if (jsonObject3.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            jsonObject3.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                            jsonObject3.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Image_Attachments_Model attachmentsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        attachmentsModel.setFileName(jsonObject3.getString("AttachmentFileName"));
                                        attachmentsModel.setFileUrl(jsonObject3.getString("FilePath"));
                                        // The server can send the literal text "null" as a
                                        // description. That text and an empty string are both
                                        // stored as "".
                                        if (!TextUtils.isEmpty(jsonObject3.getString("AttachmentDescription")) && !jsonObject3.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                            attachmentsModel.setImageDescription(jsonObject3.getString("AttachmentDescription"));
                                        } else {
                                            attachmentsModel.setImageDescription("");
                                        }
                                        attachmentsModel.setImageBase64(jsonObject3.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + jsonObject3.getString("MobilAttachmentString"));
                                        ImageArray.add(attachmentsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model attachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        attachmentsModel.setFileName(jsonObject3.getString("AttachmentFileName"));
                                        attachmentsModel.setFileUrl(jsonObject3.getString("FilePath"));
                                        if (!TextUtils.isEmpty(jsonObject3.getString("AttachmentDescription")) && !jsonObject3.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                            attachmentsModel.setDescription(jsonObject3.getString("AttachmentDescription"));
                                        } else {
                                            attachmentsModel.setDescription("");
                                        }
                                        attachmentsModel.setFileBase64(jsonObject3.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + jsonObject3.getString("MobilAttachmentString"));
                                        files.add(attachmentsModel);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + ImageArray.size());
                                System.out.println("Set Document Array List Size :- " + files.size());

                                saerch_issue_deatils_point.setSd_best_practices_document(files);
                                saerch_issue_deatils_point.setSd_best_practices_image(ImageArray);
                            }
                        }
                    }
                    // Reference details and the complete-by-date change request are read only when
                    // actionReferencePointDto is not null in the reply.
                    if (!jsonObject1.isNull("actionReferencePointDto")) {
                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.has("ActionPointReferenceDetails")) {
                                if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                    JSONArray actionRefrenceDetails = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                    for (int i = 0; i < actionRefrenceDetails.length(); i++) {
                                        JSONObject jsonObject2 = actionRefrenceDetails.getJSONObject(i);
                                        Action_Point_Refrance_Details_Model action = new Action_Point_Refrance_Details_Model();
                                        // Each reference entry is copied field by field. The
                                        // numeric ids use getInt, so a value that is not numeric
                                        // throws and the screen is not opened.
                                        action.setPointReferenceId(jsonObject2.getInt("PointReferenceId"));
                                        action.setFromActionPointId(jsonObject2.getInt("FromActionPointId"));
                                        action.setToActionPointId(jsonObject2.getInt("ToActionPointId"));
                                        action.setDeleted(jsonObject2.getBoolean("IsDeleted"));
                                        action.setDeletedBy(jsonObject2.getString("DeletedBy"));
                                        action.setDeletedByName(jsonObject2.getString("DeletedByName"));
                                        action.setDeletedDate(jsonObject2.getString("DeletedDate"));
                                        action.setMeetingType(jsonObject2.getString("MeetingType"));
                                        action.setActive(jsonObject2.getBoolean("IsActive"));
                                        action.setCreatedBy(jsonObject2.getInt("CreatedBy"));
                                        action.setCreatedDate(jsonObject2.getString("CreatedDate"));
                                        action.setModifiedBy(jsonObject2.getInt("ModifiedBy"));
                                        action.setModifiedDate(jsonObject2.getString("ModifiedDate"));
                                        action.setRemark(jsonObject2.getString("Remark"));
                                        action.setIssueNumber(jsonObject2.getString("IssueNumber"));
                                        action.setIssueDescription(jsonObject2.getString("IssueDescription"));
                                        action.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
                                        action.setRaisedBy(jsonObject2.getString("RaisedBy"));
                                        action.setActionBy(jsonObject2.getString("ActionBy"));
                                        action.setPriority(jsonObject2.getString("Priority"));
                                        action.setStatus(jsonObject2.getString("Status"));
                                        action.setIssueId(jsonObject2.getInt("IssueId"));
                                        action.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
                                        action.setUpdate(jsonObject2.getBoolean("IsUpdate"));
                                        ActionPointReferenceDetails.add(action);

                                    }

                                }
                                System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                                saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            }
                        }

                        // actionPointCompleteByDateChangeRequestModel and its
                        // CompleteByDateProposedDetails object are required whenever this block
                        // runs.
                        JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject1.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                        saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                        saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                        JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                        saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));
                        // A null ProposeOrReviseAccess is stored as "non", so readers of the model
                        // get a string rather than null.
                        if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                            saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                        } else {
                            saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                        }
                        saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                        if (!actionReferencePointDto.isNull("ActionPointReferenceList")) {
                        }
                    }
                    // The detail model reaches View_Issue_Activity through the application object,
                    // not the intent. The extras carry only the ViewOnly flag, taken from the
                    // static flag, and UpdateReadOnly.
                    Intent i = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    b.putBoolean("UpdateReadOnly", UpdateReadOnly);
                    SPCL_Application obj = (SPCL_Application) getActivity().getApplication();
                    obj.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    boolean isNull = spcl_universalFunctions.checkForTokenInvalid(sMessage);
                    if (isNull) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. No active network, or any
     * other type such as Ethernet, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) { // connected to a network
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Confirms discarding before leaving. The sheet opens fully expanded. "Yes" removes this
     * fragment and pops back to the "UpdateRefrencePoint" entry, and "Cancel" just closes the
     * sheet.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        TextView title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        // Uses colorTheme, which onCreateView assigns, so the sheet must not be shown before the
        // view has been created.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        title.setText("Warning");
        heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(Search_Inspection_List_Fragment.this);
                transaction.commit();

                // Flag 0 pops everything above the "UpdateRefrencePoint" entry but keeps that
                // entry itself.
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                bottomSheetDialog.dismiss();

            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the bottom sheet dialog
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                long currentTime = System.currentTimeMillis();
                // Taps closer than the interval to the last accepted tap are ignored. For example,
                // taps at 1000 ms and 1300 ms: the second is dropped because 300 is not over 500,
                // while a tap at 1600 ms is accepted because 600 is.
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    if (addReferenceFromReference != null) {
                        showBottomSheetDialog();
                        Constants.addIssue = true;
                        Constants.checkForDialog = true;
                    } else {
                        if (back_button_value != null) {
                            if (back_button_value.equalsIgnoreCase("0")) {
                                // For "0", Back asks for confirmation in Reference_Bottomsheet,
                                // shown as a child of this fragment, instead of leaving directly.
                                Reference_Bottomsheet bottomSheet = new Reference_Bottomsheet();
                                Bundle bundle = new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title", "Warning");
                                bottomSheet.setArguments(bundle);
                                Constants.addIssue = true;
                                Constants.checkForDialog = false;
                                bottomSheet.show(getChildFragmentManager(), "");

                            } else {
                                getActivity().onBackPressed();
                            }

                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                    // Only accepted taps update the timestamp, so ignored taps do not extend the
                    // wait.
                    lastClickTime = currentTime;
                }
                break;
            case R.id.button_Save:
                if (addReferenceFromReference != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(this);
                    transaction.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);

                } else {
                    Remark = et_add_remark.getText().toString().trim();
                    // Create mode: each ticked row gets the remark and is appended to the
                    // preloaded selections. The result is stored on the shared model, and the
                    // screen pops to "meeting_button", keeping that entry, before
                    // Create_Issue_Refrence_Point_Fragment is added.
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        for (Search_Issue_List_Model selectedItem : list_allIssueData) {
                            if (selectedItem.isSelected()) {
                                selectedItem.setRemark(Remark);
                                seleced_IssueData.add(selectedItem);
                            }
                        }
                        if (seleced_IssueData != null) {
                            Log.d("clickOnSave", "inside seleced_IssueData");
                            create_issue_model.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setCreate_issue_model(create_issue_model);
                        }
                        Constants.checkForDialog = false;
                        Create_Issue_Refrence_Point_Fragment addIssueReference = new Create_Issue_Refrence_Point_Fragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(this);
                        transaction.commit();
                        getFragmentManager().popBackStack("meeting_button", 0);
                        FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
                        childFragmentManager.beginTransaction().add(R.id.fl_actionInspection, addIssueReference).commit();


                    } else {
                        // Update mode: ticked rows are recorded twice, as UpdateRefrencePointMode
                        // entries keyed by the row's IssueId for the server request, and as
                        // entries in the shared selection list. The screen then pops
                        // "meeting_button" inclusively and sends the update, whose reply goes to
                        // onUpdate.
                        CheckBoxAvailability.flag = false;
                        // Lets onUpdate show the success toast for this Save.
                        massageDisplay = true;
                        Remark = et_add_remark.getText().toString().trim();

                        for (Search_Issue_List_Model selectedItem : list_allIssueData) {
                            if (selectedItem.isSelected()) {
                                UpdateRefrencePointMode selectedModel = new UpdateRefrencePointMode();
                                selectedModel.setActionPointReferenceId(selectedItem.getIssueId());
                                selectedModel.setRemark(Remark);
                                updateRefrencePointList.add(selectedModel);
                            }


                        }

                        for (Search_Issue_List_Model selectedItem : list_allIssueData) {
                            if (selectedItem.isSelected()) {
                                selectedItem.setRemark(Remark);
                                seleced_IssueData.add(selectedItem);
                            }

                        }
                        if (create_issue_model != null) {
                            create_issue_model.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setCreate_issue_model(create_issue_model);
                        }
                        new Create_Issue_Refrence_Point_Fragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(this);
                        transaction.commit();
                        // POP_BACK_STACK_INCLUSIVE also removes the "meeting_button" entry itself,
                        // unlike the create branch, which keeps it.
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        try {
                            JSONObject updateJson = updateRefrencePointJsonReqest(updateRefrencePointList);
                            System.out.println("Updated List :" + updateJson.toString() + "issue Id" + CheckBoxAvailability.issueIdForUpdateReferencePoint);
                            // The point id for the update comes from the static
                            // CheckBoxAvailability.issueIdForUpdateReferencePoint, which other
                            // screens set.
                            onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint, updateJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.button_Cancel:

                if (addReferenceFromReference != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(this);
                    transaction.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                } else {
                    // Cancel in create mode leaves the selections unchanged. It hides the
                    // reference save button through the static flag and re-adds
                    // Create_Issue_Refrence_Point_Fragment on the back stack as "Search_back".
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                        Create_Issue_Refrence_Point_Fragment addIssueReference = new Create_Issue_Refrence_Point_Fragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(this);
                        transaction.commit();
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button",
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, addIssueReference).addToBackStack("Search_back").commit();

                    } else {

                        // Cancel in update mode still posts an update. updateRefrencePointList is
                        // empty unless a Save ran earlier in this instance, but the existing
                        // reference details are still sent. massageDisplay false keeps onUpdate
                        // from showing the toast.
                        CheckBoxAvailability.flag = false;
                        massageDisplay = false;
                        try {
                            JSONObject updateJson = updateRefrencePointJsonReqest(updateRefrencePointList);
                            onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint, updateJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Encrypts the point id and the user id, then posts the update with this fragment as the
     * callback. No loader is shown. Without a connection it only shows a toast and onUpdate is
     * never called.
     */
    private void onCallIssueUpdateReferenceApi(String issueId, JSONObject updateJson) {
        String IssueId = spcl_universalFunctions.getEncryptedID(issueId);
        String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        boolean isNetworkAvailable = checkConnection(getActivity());
        if (isNetworkAvailable) {
            UpdateIssueReferencePointTask issueReferencePointTask = new UpdateIssueReferencePointTask();
            issueReferencePointTask.updateDate(getActivity(), IssueId, UserId, updateJson, this);
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the update body from two arrays. ActionPointReferenceList holds one object per new
     * selection, and ActionPointReferenceDetails holds 23 fields for each existing reference in
     * the shared static list. For example, 2 new rows and 3 existing references give arrays of 2
     * and 3 objects, and with nothing in either list both arrays are empty.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList) throws Exception {

        JSONObject jsonObject = new JSONObject();
        JSONArray Issue_array = new JSONArray();
        for (int index = 0; index < updateRefrencePointList.size(); index++) {
            JSONObject object = new JSONObject();
            object.put("ActionPointReferenceId", updateRefrencePointList.get(index).getActionPointReferenceId());
            // Every entry gets the fragment's current Remark field, not a per-item value, so all
            // new references share one remark.
            object.put("Remark", Remark);
            Issue_array.put(object);
        }

        JSONArray Issue_array_2 = new JSONArray();
        for (int index = 0; index < UpdateListActionPointReferenceDetails.size(); index++) {
            JSONObject object = new JSONObject();
            object.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(index).getPointReferenceId());
            object.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(index).getFromActionPointId());
            object.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(index).getToActionPointId());
            object.put("IsDeleted", UpdateListActionPointReferenceDetails.get(index).isDeleted());
            object.put("DeletedBy", UpdateListActionPointReferenceDetails.get(index).getDeletedBy());
            object.put("DeletedByName", UpdateListActionPointReferenceDetails.get(index).getDeletedByName());
            object.put("DeletedDate", UpdateListActionPointReferenceDetails.get(index).getDeletedDate());
            object.put("IsActive", UpdateListActionPointReferenceDetails.get(index).isActive());
            object.put("CreatedDate", UpdateListActionPointReferenceDetails.get(index).getCreatedDate());
            object.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(index).getModifiedBy());
            object.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(index).getModifiedDate());
            object.put("Remark", UpdateListActionPointReferenceDetails.get(index).getRemark());
            object.put("IssueNumber", UpdateListActionPointReferenceDetails.get(index).getIssueNumber());
            object.put("IssueDescription", UpdateListActionPointReferenceDetails.get(index).getIssueDescription());
            object.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(index).getIssueCreatedDateTime());
            object.put("RaisedBy", UpdateListActionPointReferenceDetails.get(index).getRaisedBy());
            object.put("ActionBy", UpdateListActionPointReferenceDetails.get(index).getActionBy());
            object.put("Priority", UpdateListActionPointReferenceDetails.get(index).getPriority());
            object.put("Status", UpdateListActionPointReferenceDetails.get(index).getStatus());
            object.put("IssueId", UpdateListActionPointReferenceDetails.get(index).getIssueId());
            object.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(index).getIssueCompleteByDate());
            object.put("IsUpdate", UpdateListActionPointReferenceDetails.get(index).isUpdate());
            object.put("MeetingType", UpdateListActionPointReferenceDetails.get(index).getMeetingType());
            Issue_array_2.put(object);

        }
        jsonObject.put("ActionPointReferenceList", Issue_array);
        jsonObject.put("ActionPointReferenceDetails", Issue_array_2);


        return jsonObject;
    }

    /**
     * Handles the update reply. The returned ActionPointReferenceDetails array is read from the
     * top level of the reply, not from a Data object. On a successful call this fragment is
     * replaced by Update_Issue_Refrance_Point_Fragment, which receives the parsed references. A
     * failed call changes nothing.
     */
    @Override
    public void onUpdate(boolean IsSuccessful, String response) {

        try {
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (IsSuccessful) {
                JSONObject jsonObject = new JSONObject(response);
                // A fresh model that carries only the reference details. It is passed as a
                // Serializable argument, which the putSerializable call requires of
                // Saerch_Issue_Deatils_Point.
                Saerch_Issue_Deatils_Point point = new Saerch_Issue_Deatils_Point();
                if (!jsonObject.isNull("ActionPointReferenceDetails")) {
                    if (jsonObject.has("ActionPointReferenceDetails")) {
                        if (jsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray actionRefrenceDetails = jsonObject.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < actionRefrenceDetails.length(); i++) {
                                JSONObject jsonObject2 = actionRefrenceDetails.getJSONObject(i);
                                Action_Point_Refrance_Details_Model action = new Action_Point_Refrance_Details_Model();
                                action.setPointReferenceId(jsonObject2.getInt("PointReferenceId"));
                                action.setMeetingType(jsonObject2.getString("MeetingType"));
                                action.setFromActionPointId(jsonObject2.getInt("FromActionPointId"));
                                action.setToActionPointId(jsonObject2.getInt("ToActionPointId"));
                                action.setDeleted(jsonObject2.getBoolean("IsDeleted"));
                                action.setDeletedBy(jsonObject2.getString("DeletedBy"));
                                action.setDeletedByName(jsonObject2.getString("DeletedByName"));
                                action.setDeletedDate(jsonObject2.getString("DeletedDate"));
                                action.setActive(jsonObject2.getBoolean("IsActive"));
                                action.setCreatedBy(jsonObject2.getInt("CreatedBy"));
                                action.setCreatedDate(jsonObject2.getString("CreatedDate"));
                                action.setModifiedBy(jsonObject2.getInt("ModifiedBy"));
                                action.setModifiedDate(jsonObject2.getString("ModifiedDate"));
                                action.setRemark(jsonObject2.getString("Remark"));
                                action.setIssueNumber(jsonObject2.getString("IssueNumber"));
                                action.setIssueDescription(jsonObject2.getString("IssueDescription"));
                                action.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
                                action.setRaisedBy(jsonObject2.getString("RaisedBy"));
                                action.setActionBy(jsonObject2.getString("ActionBy"));
                                action.setPriority(jsonObject2.getString("Priority"));
                                action.setStatus(jsonObject2.getString("Status"));
                                action.setIssueId(jsonObject2.getInt("IssueId"));
                                action.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
                                action.setUpdate(jsonObject2.getBoolean("IsUpdate"));
                                ActionPointReferenceDetails.add(action);

                            }

                        }
                        point.setActionPointReferenceDetails(ActionPointReferenceDetails);

                    }
                }


                if (!jsonObject.isNull("ActionPointReferenceList")) {
                }
                // The toast appears only after Save and only when at least one row was selected,
                // so a Save with nothing ticked stays silent.
                if (massageDisplay) {
                    if (!updateRefrencePointList.isEmpty()) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), "Reference points save successfully.");
                    }

                }
                Update_Issue_Refrance_Point_Fragment addIssueReference = new Update_Issue_Refrance_Point_Fragment();
                Bundle b = new Bundle();
                b.putSerializable("Data", point);
                addIssueReference.setArguments(b);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commit();

                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, addIssueReference).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChecked(int position) {
        if (list_allIssueData.get(position).isSelected()) {
            list_allIssueData.get(position).setSelected(false);
            Log.d("onChecked if", String.valueOf(list_allIssueData.get(position).isSelected()));
        } else {
            if (spcl_application.getIssueNumber().equals(list_allIssueData.get(position).getIssueNumber())) {
                list_allIssueData.get(position).setSelected(true);
                Log.d("onChecked else if", String.valueOf(list_allIssueData.get(position).isSelected()));
            } else {
                list_allIssueData.get(position).setSelected(true);
                Log.d("else else", String.valueOf(list_allIssueData.get(position).isSelected()));

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.checkForDialog = true;
        CheckBoxAvailability.updateOrCreateRefracePoint = true;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.checkForDialog = true;

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
