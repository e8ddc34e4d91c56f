/*
 * Shows a paged, filterable list of issues and observation points that can be picked as references
 * for an inspection point, and then moves the user on to the matching update screen. onCreateView
 * and the filter result fill the criteria fields, init builds the list and asks for page one,
 * onNextCall sends each page request and getListAllIssue appends each reply. A row tap fetches
 * that point through onCallApi, and getDeatils copies the reply into the shared
 * Saerch_Issue_Deatils_Point held by the application before swapping this fragment for an update
 * screen. Save and Cancel hand the ticked rows over through that shared object and through static
 * flags in CheckBoxAvailability and Constants.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Reference_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.UpdateRefrencePointMode;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.MPOS_Reference_Filter;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment passes itself as the callback to the list adapter, the three network tasks and the
 * discard bottom sheets, so replies and clicks come back into the overridden methods below on this
 * same instance. It also observes two shared models from onCreateView until onDestroyView.
 */
public class Update_IPOS_Search_Inspection_Issue_List_Fragment extends DialogFragment
        implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner,
        View.OnClickListener, OnCheckListner, Transaction_interface {

    View view;
    private RecyclerView recyclerView_Metting;
    /**
     * Backing list given to every Search_Issue_List_Adaptor this class creates. getListAllIssue
     * appends each page to it and then notifies the adapter, and it is emptied only when a filter
     * result arrives, so its size is the number of rows loaded so far under the current criteria.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;
    private ArrayList<Action_Point_Refrance_Details_Model> list_all_ActionData;
    /**
     * Rows chosen as references. In update mode it starts with the rows already stored on the
     * shared point, and Save appends each ticked row without checking whether the same issue is
     * already in the list.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * Neither of these two lists is read by the methods that follow.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> selected_action_Data = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    private Intent getDataFromIntent;
    private String addReferenceFromReference = null;
    /**
     * Filter criteria held as plain strings, taken from the fragment arguments first and from the
     * filter screen afterwards; onNextCall sends each empty or null one as an explicit JSON null.
     */
    private String ActionByVal = null, RaisedByVal = null, StartDateVal = null, EndDateVal = null, PriorityVal = null, PointIssueNumVal = null, IssueStatusVal = null;
    private String back_button_value = null;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * loading blocks a second page request while one is pending: the scroll listener sets it, and
     * getListAllIssue or an offline onNextCall clears it. massageDisplay is set true by Save and
     * false by Cancel, and onUpdate shows its success toast only while it is true.
     */
    private boolean isLastPage, loading, massageDisplay;
    private Bundle bundle;
    /**
     * PageNumber is the 1-based page last requested. totalCount holds the TotalRecordCount from
     * the latest successful page, or 0 after an unsuccessful reply, and the scroll listener asks
     * for no more pages while it is 0 or already reached.
     */
    private int PageNumber = 1, totalCount = 0;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter listAdaptor;
    private SPCL_Application spcl_application;
    /**
     * onCreateView sets ActionById to the current user and AssignmentOption to "AssignedToMe"; a
     * filter result overwrites all four, and a missing extra turns the matching field into null.
     */
    private String ActionById = null, RaisedById = null, EscalatedToId = null, AssignmentOption = null;
    private String selected_Function, selected_Project, selected_Region, selected_Vertical, Issue_Id;
    /**
     * Each array holds either the parsed JSON array text of the matching selected_ string or a
     * single JSON null when that string is empty, and is sent as the matching Selected...Id
     * filter. They stay null when the fragment was given no arguments.
     */
    private JSONArray Function, Project, Region, Vertical;
    private ImageView iv_filter;
    RelativeLayout add_remark_layout;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textView_User_Name;
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Shared detail object taken from the application. getDeatils fills it from a details reply,
     * Save writes the picked rows into it, and later screens read it back from the application.
     */
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Saerch_Issue_Deatils_Point new_saerch_issue_deatils_point;
    private TextView textview_title;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String Selected_MeetingTypeId = null, Selected_MeetingNumber = null, Selected_MeetingSubTypeId = null,
            Selected_Topic = null;
    /**
     * Set only from a filter result, so they are still null for the requests made before one
     * arrives, and onNextCall then leaves the MeetingTypeId and MeetingSubTypeId keys out.
     */
    private JSONArray MeetingTypeId, MeetingSubTypeId;
    private EditText et_add_remark;
    /**
     * Trimmed text of the remark box at the last Save; updateRefrencePointJsonReqest writes this
     * single value into every list entry it builds.
     */
    String Remark = "";
    /**
     * Reference entries built by Save when not in update mode, one per ticked row; Cancel sends
     * whatever this list holds at that moment.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    private Button button_Cancel, button_Save;
    String colorTheme;
    boolean addIssue = false;
    ImageView img_Back;
    RelativeLayout relativeLayout;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    int backButton = 0;
    private final Handler handler = new Handler();
    /**
     * Back taps closer than this many milliseconds to the last accepted one are dropped by
     * onClick.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private long lastClickTime = 0;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    RelativeLayout rel_filter;
    private boolean UpdateReadOnly;
    private static final int REQUEST_CODE = 20;
    /**
     * Reference details parsed from the last details or update reply. The same list object is
     * handed to the shared point, so clearing it at the start of getDeatils or onUpdate also
     * empties the list the shared point holds.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Refers to the static CheckBoxAvailability.ActionPointReferenceDetails list itself rather
     * than a copy, and feeds the ActionPointReferenceDetails part of the update request.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    CustomTextView textView_Status;
    private RelativeLayout rlTop;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Set by getDeatils when the reply carries an Observation; it chooses between the two
     * observation screens and the meeting issue screen.
     */
    private boolean isOnlyObservation;
    Boolean AddReffrence;
    Boolean isIssueSelfAssigned;


    /**
     * Wires the shared state, reads the arguments into the filter fields and then calls init,
     * which sends the first page request, so every field that request reads has to be set before
     * init runs. Afterwards it themes the header, registers the filter result launcher and
     * installs the back-key handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout parameters of the root element in the
        // layout file are not applied.
        view = inflater.inflate(R.layout.serach_meeting_issue_list, null);
        action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<>();
        // getActivity must be non-null here; the fragment is expected to be attached when its view
        // is built.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        textView_Status = view.findViewById(R.id.textView_Status);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both observers added in this method are removed in onDestroyView, so a recreated view
        // registers them once again rather than twice.
        actionRequestDetails_model.addObserver(this);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));

        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();

        saerch_issue_deatils_point.addObserver(this);

        // In update mode the rows already chosen for this point are copied in first, so a later
        // Save adds to them instead of replacing them.
        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
            if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getSeleced_IssueData() != null) {
                seleced_IssueData.addAll(saerch_issue_deatils_point.getSeleced_IssueData());
            }
        }
        // The status line shows whatever point number and status the shared object holds on entry,
        // before this screen has fetched anything.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());

        bundle = getArguments();
        if (bundle != null) {
            // Clears the point-status filter stored in the application; onNextCall sends that
            // array as PointStatusId, so the first page is requested without any status filter.
            spcl_application.setStatusData(new JSONArray());
            addReferenceFromReference = bundle.getString("addReferenceFromReference", null);
            ActionByVal = bundle.getString("ActionBy", null);
            RaisedByVal = bundle.getString("RaisedBy", null);
            PointIssueNumVal = bundle.getString("Issue_Num", null);
            StartDateVal = bundle.getString("StartDate", null);
            EndDateVal = bundle.getString("EndDate", null);
            PriorityVal = bundle.getString("Priority", null);
            IssueStatusVal = bundle.getString("IssueStatus", null);
            // getBoolean returns false for a missing key, so these boxed flags hold a value after
            // this block instead of null.
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);
            // A missing value falls back to "1"; only "0" makes the back button open
            // Reference_Bottomsheet instead of the discard sheet.
            back_button_value = bundle.getString("back_button_value", "1");
            Log.d("getbackButtonValue", back_button_value);
            // Each filter string is parsed as JSON array text, so "[3,8]" becomes a two-item array
            // while "" becomes [null]. A malformed string throws, the catch logs it, and that
            // array and the ones after it keep their earlier values.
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
        // These defaults go into the first request built by init; a filter result replaces them
        // later.
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";
        // Builds the list and sends the page-one request with the criteria read above.
        init(view);

        // Aliases the static list, so entries added to or removed from it elsewhere show up in
        // later update requests.
        UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;

        for (Action_Point_Refrance_Details_Model dataofIssueNumber : CheckBoxAvailability.ActionPointReferenceDetails) {
            System.out.println("Search pager_DataofIssueNumber : -" + dataofIssueNumber.getIssueNumber());
        }
        // The remark box is shown only while the static check-box flag is on; init passes the same
        // flag to the adapter.
        if (CheckBoxAvailability.flag) {
            add_remark_layout.setVisibility(View.VISIBLE);
        } else {
            add_remark_layout.setVisibility(View.GONE);
        }
        // Outside the "0" case the shared checkIssue flag is reset each time this view is created.
        if (back_button_value != null && back_button_value.equalsIgnoreCase("0")){
            boolean checkValue = Constants.checkForDialog;


        }else {
            Constants.checkIssue = false;

        }


        // Setting a click listener makes the root view clickable, so taps on empty parts of this
        // screen are consumed here rather than reaching views beneath it.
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

        // colorTheme has to be set here before showBottomSheetDialog can run, because that sheet
        // reads it.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Registration happens while the fragment is still being created, before it starts, which
        // the activity result API requires; registering after that point throws.
        getFilterResultFromFragment(view);

        // The root must be focusable and focused for its key listener to receive the back key.
        // Only ACTION_UP is handled, so one press opens one sheet, and returning true consumes the
        // event so it is not passed on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Heading", "Do you want to discard the transaction?");
                    bundle1.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle1);
                    bottomsheet.show(getChildFragmentManager(), "");

                    return true; // Consume the back button press
                }
                return false;
            }
        });

        return view;
    }


    /**
     * Registers the launcher that the filter button uses. On RESULT_OK with data it replaces every
     * criterion with the returned extras, rebuilds the JSON filter arrays, empties the list,
     * installs a fresh check-box adapter and asks for page one again.
     */
    private void getFilterResultFromFragment(View view) {

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getDataFromIntent = result.getData();
                        if (getDataFromIntent != null) {
                            // Paging restarts at page one because the rows from the old criteria
                            // are dropped below.
                            PageNumber = 1;
                            // getStringExtra gives null for an absent extra, unlike the argument
                            // defaults, so a result without "back_button_value" leaves it null and
                            // the back button then opens the discard sheet.
                            ActionByVal = getDataFromIntent.getStringExtra("ActionBy");
                            RaisedByVal = getDataFromIntent.getStringExtra("RaisedBy");
                            PointIssueNumVal = getDataFromIntent.getStringExtra("Issue_Num");
                            StartDateVal = getDataFromIntent.getStringExtra("StartDate");
                            EndDateVal = getDataFromIntent.getStringExtra("EndDate");
                            PriorityVal = getDataFromIntent.getStringExtra("Priority");
                            IssueStatusVal = getDataFromIntent.getStringExtra("IssueStatus");
                            // getBooleanExtra falls back to false when the filter screen did not
                            // return the flag.
                            isIssueSelfAssigned = getDataFromIntent.getBooleanExtra("AssignedtoSelf", false);
                            AddReffrence = getDataFromIntent.getBooleanExtra("AddReffrence", false);
                            selected_Function = getDataFromIntent.getStringExtra("Fuction");
                            selected_Project = getDataFromIntent.getStringExtra("Project");
                            selected_Region = getDataFromIntent.getStringExtra("Region");
                            selected_Vertical = getDataFromIntent.getStringExtra("Vertical");
                            back_button_value = getDataFromIntent.getStringExtra("back_button_value");
                            AssignmentOption = getDataFromIntent.getStringExtra("AssignmentOption");

                            // The id criteria exist only in the filter result; before one arrives
                            // only ActionById carries a value.
                            ActionById = getDataFromIntent.getStringExtra("ActionById");
                            RaisedById = getDataFromIntent.getStringExtra("RaisedById");
                            EscalatedToId = getDataFromIntent.getStringExtra("EscalatedToId");
                            Selected_MeetingTypeId = getDataFromIntent.getStringExtra("MeetingTypeId");
                            Selected_MeetingNumber = getDataFromIntent.getStringExtra("MeetingNumber");
                            Selected_MeetingSubTypeId = getDataFromIntent.getStringExtra("MeetingSubTypeId");
                            Selected_Topic = getDataFromIntent.getStringExtra("Topic");

                            // Same empty-to-[null] conversion as onCreateView, plus the two
                            // meeting arrays that only the filter supplies; a parse failure keeps
                            // that array's earlier value and skips the ones after it.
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

                            // Clearing before the new adapter is attached keeps rows from the
                            // previous criteria out of the new results. The static flag goes back
                            // on, so the adapter is built with check boxes and row taps stop
                            // storing the issue number in the application.
                            list_allIssueData.clear();
                            CheckBoxAvailability.flag = true;
                            listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, true);
                            recyclerView_Metting.setAdapter(listAdaptor);
                            listAdaptor.notifyDataSetChanged();
                            onNextCall(PageNumber);
                        }
                    }
                }
        );
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so the theme value
     * must be a colour string such as "#1E88E5". Each themed view reads the same colour.
     */
    public void applyTheme(String themeColor) {
        textView_User_Name.setTextColor(Color.parseColor(themeColor));
        button_Save.setBackgroundColor(Color.parseColor(themeColor));
        button_Cancel.setBackgroundColor(Color.parseColor(themeColor));
        img_Back.setColorFilter(Color.parseColor(themeColor));
        textview_title.setTextColor(Color.parseColor(themeColor));

        // The filter icon is built from the vector resource, wrapped and tinted with the theme
        // colour before it is set on the image view.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_filter_1, null);
        Drawable drawable = DrawableCompat.wrap(vectorDrawable);
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        iv_filter.setImageDrawable(drawable);

    }

    /**
     * Binds the views, routes the back, Cancel and Save buttons to onClick, attaches an adapter
     * over list_allIssueData and sends the first page request, then installs scroll paging and the
     * filter button.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textview_title = view.findViewById(R.id.textview_title);
        iv_filter = view.findViewById(R.id.iv_filter);
        add_remark_layout = view.findViewById(R.id.add_remark_layout);
        rel_filter = view.findViewById(R.id.rel_filter);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        button_Save = view.findViewById(R.id.button_Save);
        button_Cancel = view.findViewById(R.id.button_Cancel);
        et_add_remark = view.findViewById(R.id.et_add_remark);
        img_Back = view.findViewById(R.id.img_Back);
        button_Save.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        bundle = getArguments();
        if (bundle != null) {
            String request = bundle.getString("Request");
        }


        // The list must exist before the adapter is built over it; getListAllIssue appends to this
        // same list and then notifies this adapter.
        list_allIssueData = new ArrayList<>();
        recyclerView_Metting = view.findViewById(R.id.recyclerView_Metting);
        // The layout manager is kept in a field because the scroll listener asks it for the last
        // visible position.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);

        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");

        // PageNumber is still 1 on first creation, so this fetches the first page.
        onNextCall(PageNumber);

        // Runs when scrolling starts or stops. With pages of 10 and totalCount 25, after page one
        // the last visible position 9 equals 10 - 1, so page two is requested; once 25 rows are
        // loaded, 25 > 25 fails and no request follows. loading is set before the count check.
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                if (totalCount > 0 && visibleItemCount == listAdaptor.getItemCount() - 1 && !loading && !isLastPage) {
                    loading = true;
                    if (totalCount > listAdaptor.getItemCount()) {
                        PageNumber++;
                        onNextCall(PageNumber);
                    }
                }
            }
        });


        // Opens the filter screen only when the local User_Group table has rows and a network is
        // up. With no groups it starts Fetch_UserGrop_List_Service and nothing opens on this tap,
        // so the user has to tap again once the groups are stored.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is reached through a new instance; switching it off here is
                // undone when a filter result arrives.
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                if (onCheckDBGroup()) {
                    if (checkConnection(requireActivity())) {
                        ((SPCL_Application) requireActivity().getApplicationContext()).setStatusData(new JSONArray());
                        Intent in1 = new Intent(requireActivity(), MPOS_Reference_Filter.class);
                        // The extra tells the filter screen it was opened from inside this flow;
                        // its result comes back through the launcher registered in
                        // getFilterResultFromFragment.
                        in1.putExtra(Constants.NAVIGATE_FROM_INSIDE, "yes");
                        activityResultLauncher.launch(in1);
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    Intent in2 = new Intent(requireActivity(), Fetch_UserGrop_List_Service.class);
                    requireActivity().startService(in2);
                }
            }
        });

    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(requireContext(), msg);
    }

    /**
     * True when the count query over User_Group reports at least one row, false for zero.
     */
    private boolean onCheckDBGroup() {
        boolean status = false;
        int group_count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (group_count > 0) {
            status = true;
        } else {
            status = false;
        }
        return status;
    }

    ////////////////////////API Calling /////////////////////////////

    private void onNextCall(int action_PageNumber) {
        // Builds the search request for one page. Empty text criteria are sent as explicit JSON
        // null, priority falls back to "All", results are sorted descending with no sort column,
        // and the page size is fixed at 10.
        try {
            JSONObject inputData = new JSONObject();
            JSONObject SessionDto = new JSONObject();
            JSONArray IssueNumber = new JSONArray();

            Log.d("getAssignment", String.valueOf(AssignmentOption));

            inputData.put("AssignmentOption", TextUtils.isEmpty(AssignmentOption) ? JSONObject.NULL : AssignmentOption);
            inputData.put("ActionById", TextUtils.isEmpty(ActionById) ? JSONObject.NULL : ActionById);
            inputData.put("RaisedById", TextUtils.isEmpty(RaisedById) ? JSONObject.NULL : RaisedById);
            inputData.put("EscalatedToId", TextUtils.isEmpty(EscalatedToId) ? JSONObject.NULL : EscalatedToId);
            // Marks the search as coming from reference-point selection.
            inputData.put("IsFromReferencePoint", true);
            inputData.put("ScheduleStartDateTime", TextUtils.isEmpty(StartDateVal) ? JSONObject.NULL : StartDateVal);
            inputData.put("ScheduleEndDateTime", TextUtils.isEmpty(EndDateVal) ? JSONObject.NULL : EndDateVal);
            inputData.put("ActionBy", TextUtils.isEmpty(ActionByVal) ? JSONObject.NULL : ActionByVal);
            inputData.put("ActionRaisedByName", TextUtils.isEmpty(RaisedByVal) ? JSONObject.NULL : RaisedByVal);
            inputData.put("PointNumber", TextUtils.isEmpty(PointIssueNumVal) ? JSONObject.NULL : PointIssueNumVal);
            inputData.put("IsPrioirtyHdn", TextUtils.isEmpty(PriorityVal) ? "All" : PriorityVal);
            inputData.put("SortOrder", "desc");
            inputData.put("SortColumn", JSONObject.NULL);
            inputData.put("PageSize", 10);
            inputData.put("SelectedPageNumber", action_PageNumber);
            // JSONObject.put drops the key when the value is null, so without arguments or a
            // filter result these location filters are left out entirely rather than sent as null.
            inputData.put("SelectedVerticalId", Vertical);
            inputData.put("SelectedProjectId", Project);
            inputData.put("SelectedRegionId", Region);
            inputData.put("SelectedFunctionId", Function);
            // The session block carries the current user id and a single permission entry holding
            // the department name.
            SessionDto.put("UserId", Constants.USER_ID);
            JSONArray UserAccessPermissions = new JSONArray();
            JSONObject UserAccess = new JSONObject();
            UserAccess.put("DepartmentName", Constants.DEPT_NAME);
            UserAccessPermissions.put(UserAccess);
            SessionDto.put("UserAccessPermissions", UserAccessPermissions);
            inputData.put("SessionDto", SessionDto);
            if (TextUtils.isEmpty(IssueStatusVal)) {
                IssueNumber.put(JSONObject.NULL);
            } else {
                if (IssueStatusVal.contains(",")) {
                    String[] getValues = IssueStatusVal.split(",");
                    for (int i = 0; i < getValues.length; i++) {
                        IssueNumber.put(getValues[i]);
                    }
                }
            }

            // Sends whatever status array the application holds; within this class it is only ever
            // reset to an empty array.
            inputData.put("PointStatusId", ((SPCL_Application) getActivity().getApplication()).getStatusData());
            // Before any filter result these meeting arrays are null, so put leaves the keys out
            // of the request.
            inputData.put("MeetingTypeId", MeetingTypeId);
            inputData.put("MeetingNumber", TextUtils.isEmpty(Selected_MeetingNumber) ? JSONObject.NULL : Selected_MeetingNumber);
            inputData.put("MeetingSubTypeId", MeetingSubTypeId);
            inputData.put("Topic", TextUtils.isEmpty(Selected_Topic) ? JSONObject.NULL : Selected_Topic);

            // Online, the loader is shown and the search task passes its reply to getListAllIssue,
            // which hides it. Offline, loading is released and PageNumber is rolled back, so if
            // page 3 could not be sent it becomes 2 and the next scroll asks for 3 again; page 1
            // is never rolled back.
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("search meeting", "SearchIssueList");
                SerachIssueListTask issueList = new SerachIssueListTask();
                issueList.SearchIssueList(getActivity(), inputData, this);
            } else {
                loading = false;
                if (action_PageNumber > 1)
                    PageNumber = action_PageNumber - 1;
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Row tap: opens the tapped point for update. It clears the application's update reference
     * list and, when check boxes are off, stores the row's issue number in the application, which
     * onChecked later compares against, before asking for the point's details.
     */
    @Override
    public void onClick_Recyclerview_Lisner(int pos) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();

        if (!CheckBoxAvailability.flag) {
            spcl_application.setIssueNumber(list_allIssueData.get(pos).getIssueNumber());
        }
        // The issue id is kept in a field because onCallApi reads it from there.
        Issue_Id = list_allIssueData.get(pos).getIssueId();
        System.out.println("IssueIds : " + Issue_Id);
        onCallApi();

    }


    /**
     * Does nothing while Issue_Id is null. Both ids go through getEncryptedID before the details
     * task runs; the reply arrives in getDeatils, which hides the loader. Offline only a toast is
     * shown and no loader appears.
     */
    private void onCallApi() {
        if (Issue_Id != null) {
            String Encrypt_IssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
            String Encrypt_UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("onCallApi", "onCallApi");
                FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
                fetchIssueDetailsTask.fetchData(getActivity(), Encrypt_IssueId, Encrypt_UserId, this);

            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        }
    }


    /**
     * Handles one page of search results. loading is cleared first whatever the outcome. A
     * successful reply appends one model per item and refreshes the adapter; an unsuccessful one
     * sets totalCount to 0, which halts paging, shows "No records found." and logs out when the
     * message reports an invalid token. Beyond clearing loading, a failed call only hides the
     * loader.
     */
    @Override
    public void getListAllIssue(boolean status, String message) {
        isLastPage = false;
        loading = false;
        if (status) {
            try {

                JSONObject jsonObject = new JSONObject(message);
                boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
                String getResponse_Message = jsonObject.getString("Message");

                if (IsSuccessful) {
                    JSONArray Data = jsonObject.getJSONArray("Data");
                    // A successful reply with an empty Data array adds nothing and leaves
                    // totalCount at its earlier value.
                    for (int i = 0; i < Data.length(); i++) {
                        Search_Issue_List_Model model = new Search_Issue_List_Model();
                        JSONObject object = Data.getJSONObject(i);
                        // getString turns a JSON null into the text "null", so unset server values
                        // reach the row models as that string.
                        model.setIssueId(object.getString("IssueId"));
                        model.setActionMeetingId(object.getString("ActionMeetingId"));
                        model.setMeetingType(object.getString("MeetingType"));
                        model.setActionMeetingId(object.getString("ActionMeetingId"));
                        model.setIssueNumber(object.getString("IssueNumber"));
                        model.setIssue(object.getString("Issue"));
                        model.setCompleteByDate(object.getString("CompleteByDate"));

                        // Username is optional: a missing key leaves the model's default value and
                        // a JSON null becomes "".
                        if (object.has("Username")) {
                            if (object.isNull("Username")) {
                                model.setUsername("");
                            } else {
                                model.setUsername(object.getString("Username"));
                            }

                        }
                        // The other fields are read with getString, getBoolean or getInt, so one
                        // missing key throws; the catch sits outside the loop, so the rest of that
                        // page is dropped and the adapter is not refreshed for rows already added.
                        model.setPriority(object.getString("Priority"));
                        model.setStatus(object.getString("Status"));
                        model.setEditable(object.getBoolean("IsEditable"));
                        model.setActionNeeded(object.getBoolean("IsActionNeeded"));
                        // The value from the last item read wins, so a page whose items report 25
                        // leaves totalCount at 25.
                        totalCount = object.getInt("TotalRecordCount");
                        model.setTotalRecordCount(object.getInt("TotalRecordCount"));
                        model.setRaisedByName(object.getString("RaisedByName"));
                        model.setReportedDate(object.getString("ReportedDate"));
                        model.setActionById(object.getString("ActionById"));
                        model.setCompleteByDateString(object.getString("CompleteByDateString"));
                        model.setReportedDateString(object.getString("ReportedDateString"));
                        model.setCreatedDate(object.getString("CreatedDate"));
                        model.setMeetingPoint(object.getBoolean("isMeetingPoint"));
                        model.setInfomativePointd(object.getBoolean("isInfomativePoint"));
                        model.setObservationTypeName(object.getString("ObservationTypeName"));
                        list_allIssueData.add(model);
                    }
                    listAdaptor.notifyDataSetChanged();
                } else {
                    totalCount = 0;
                    new GlobalToast().showToastMessage(getActivity(), "No records found.");
                    // Checks the reply message for an invalid token and, if so, logs the user out
                    // through the shared helper.
                    if (spcl_universalFunctions.checkForTokenInvalid(getResponse_Message))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Placed after the catch, so the loader is hidden on success, on a failed call and on a
        // parse error alike.
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }


    /**
     * Copies a point's details reply into the shared Saerch_Issue_Deatils_Point and opens the
     * matching update screen. A successful reply must carry Data with addActionPointDto,
     * ActionPointAccess, SelectedPointByDetailsDto, actionAuditModel and createObservationModel; a
     * missing one throws, the catch logs it and nothing opens. Fields written only when present
     * keep the previous point's values, because the shared object is reused.
     */
    @Override
    public void getDeatils(boolean status, String message) {
        try {

            // Emptying this list also empties the list the shared point holds, since both are the
            // same object.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (status) {
                isOnlyObservation = false;
                JSONObject response = new JSONObject(message);
                System.out.println("The data is 2" + message);
                JSONObject certificate_iterations = response.getJSONObject("Data");
                JSONObject jsonObjectMain = certificate_iterations.getJSONObject("addActionPointDto");
                JSONObject actionPointByDto;
                JSONObject actionPointByDetailsDto;
                if (!certificate_iterations.isNull("actionPointByDto")) {
                    actionPointByDto = certificate_iterations.getJSONObject("actionPointByDto");
                }
                if (!certificate_iterations.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto = certificate_iterations.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject SelectedPointByDetailsDto = certificate_iterations.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = jsonObjectMain.getJSONObject("ActionPointAccess");
                // optJSONObject returns null when the key is absent, so actionReferencePointDto
                // may be null; it is used only inside the block guarded by the isNull check
                // further down.
                JSONObject actionReferencePointDto = certificate_iterations.optJSONObject("actionReferencePointDto");


                // The header fields are read with getString and getBoolean, so each key is
                // required and a JSON null arrives as the text "null".
                saerch_issue_deatils_point.setCyrrent_Date(certificate_iterations.getString("CurrentDate"));
                saerch_issue_deatils_point.setActionPointId(jsonObjectMain.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(jsonObjectMain.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(jsonObjectMain.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(jsonObjectMain.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(jsonObjectMain.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(jsonObjectMain.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(jsonObjectMain.getString("PointDiscussed"));
                // The same IsActionNeeded value is stored in both fields.
                saerch_issue_deatils_point.setActionNeeded_main(jsonObjectMain.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(jsonObjectMain.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(jsonObjectMain.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(jsonObjectMain.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(jsonObjectMain.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(jsonObjectMain.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(jsonObjectMain.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(jsonObjectMain.getString("PointStatus"));


                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(jsonObjectMain.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(jsonObjectMain.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(jsonObjectMain.getString("ActionRaisedByName"));

                saerch_issue_deatils_point.setRaisedByUserTitle(jsonObjectMain.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(jsonObjectMain.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(jsonObjectMain.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(jsonObjectMain.getString("CurrentActionBy"));


                saerch_issue_deatils_point.setCurrentActionByEmailId(jsonObjectMain.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(jsonObjectMain.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(jsonObjectMain.getString("PriorityName"));
                // Level comes from SelectedPointByDetailsDto rather than from the main action
                // point block.
                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));
                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(jsonObjectMain.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(jsonObjectMain.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(jsonObjectMain.getString("ResolutionTime"));

                // These locals hide the filter fields of the same names only inside this method; a
                // details reply does not change the search criteria.
                JSONArray Vertical = SelectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray Region = SelectedPointByDetailsDto.getJSONArray("Region");
                JSONArray Project = SelectedPointByDetailsDto.getJSONArray("Project");
                JSONArray Function = SelectedPointByDetailsDto.getJSONArray("Function");
                JSONObject actionAuditModel = certificate_iterations.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(jsonObjectMain.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(jsonObjectMain.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(jsonObjectMain.getString("CorrectiveAction"));

                //               In case of Audit
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setMeetingTypeName(jsonObjectMain.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(jsonObjectMain.getString("MeetingSubType"));


                // Standard, clause, sub-clause, process, annexure and department lists are parsed
                // only for an "Audit" point of sub-type "IMSAudit"; for any other point the shared
                // object keeps the lists it already had.
                if (jsonObjectMain.getString("MeetingType") != null && jsonObjectMain.getString("MeetingSubType") != null) {
                    if (jsonObjectMain.getString("MeetingType").equals("Audit") && jsonObjectMain.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDto = jsonObjectMain.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each entry becomes a Key/Value pair kept as strings, in reply order.
                        for (int i = 0; i < StandardDto.length(); i++) {
                            JSONObject jsonObject = StandardDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_StandardDto.add(details_dropdown);
                        }
                        for (int i = 0; i < ClauseDto.length(); i++) {
                            JSONObject jsonObject = ClauseDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_ClauseDto.add(details_dropdown);
                        }
                        for (int i = 0; i < SubClauseDto.length(); i++) {
                            JSONObject jsonObject = SubClauseDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_SubClauseDto.add(details_dropdown);
                        }
                        for (int i = 0; i < ProcessDto.length(); i++) {
                            JSONObject jsonObject = ProcessDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_ProcessDto.add(details_dropdown);
                        }
                        for (int i = 0; i < AnnexureDto.length(); i++) {
                            JSONObject jsonObject = AnnexureDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
                            list_AnnexureDto.add(details_dropdown);
                        }
                        for (int i = 0; i < DepartmentDto.length(); i++) {
                            JSONObject jsonObject = DepartmentDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(jsonObject.getString("Key"));
                            details_dropdown.setValue(jsonObject.getString("Value"));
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


                // Each of the four location arrays yields a string-keyed display list, an
                // int-keyed cascading list and a comma-joined id string with a trailing comma, so
                // keys "3" and "7" give "3,7," and an empty array gives "". A non-numeric key
                // makes Integer.parseInt throw and ends the whole method.
                ArrayList<Details_Dropdown> list_Verticals = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Regions = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Projects = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Function = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Verticla = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Function_is = new ArrayList<>();
                String vertical = "";
                for (int i = 0; i < Vertical.length(); i++) {
                    JSONObject jsonObject = Vertical.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    list_Verticals.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model details_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    details_assigment_cascading_model.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    details_assigment_cascading_model.setValue(jsonObject.getString("Value"));
                    list_Verticla.add(details_assigment_cascading_model);
                    vertical += jsonObject.getString("Key") + ",";
                }
                String region = "";
                for (int i = 0; i < Region.length(); i++) {
                    JSONObject jsonObject = Region.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    list_Regions.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model details_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    details_assigment_cascading_model.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    details_assigment_cascading_model.setValue(jsonObject.getString("Value"));
                    list_Region.add(details_assigment_cascading_model);
                    region += jsonObject.getString("Key") + ",";
                }
                String project = "";
                for (int i = 0; i < Project.length(); i++) {
                    JSONObject jsonObject = Project.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    list_Projects.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model details_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    details_assigment_cascading_model.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    details_assigment_cascading_model.setValue(jsonObject.getString("Value"));
                    list_Project.add(details_assigment_cascading_model);
                    project += jsonObject.getString("Key") + ",";
                }
                String functionID = "";
                for (int i = 0; i < Function.length(); i++) {
                    JSONObject jsonObject = Function.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject.getString("Key"));
                    details_dropdown.setValue(jsonObject.getString("Value"));
                    list_Function.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model details_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    details_assigment_cascading_model.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    details_assigment_cascading_model.setValue(jsonObject.getString("Value"));
                    list_Function_is.add(details_assigment_cascading_model);
                    functionID += jsonObject.getString("Key") + ",";
                }

                // The id strings, the cascading lists and the display lists are stored as three
                // separate forms of the same selection.
                saerch_issue_deatils_point.setFunctionIdsArray(functionID);
                saerch_issue_deatils_point.setProjectIdsArray(project);
                saerch_issue_deatils_point.setRegionIdsArray(region);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical);

                saerch_issue_deatils_point.setListFuctions(list_Function_is);
                saerch_issue_deatils_point.setList_Projects(list_Project);
                saerch_issue_deatils_point.setList_Regions(list_Region);
                saerch_issue_deatils_point.setList_Verticals(list_Verticla);

                saerch_issue_deatils_point.setList_Show_Function(list_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Projects);
                saerch_issue_deatils_point.setList_Show_Region(list_Regions);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Verticals);

                // createObservationModel is required, but its Observation is optional: a null
                // Observation leaves isOnlyObservation false and the meeting issue screen opens
                // later.
                JSONObject createObservationModel = certificate_iterations.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    // ObservationDetail, ObservationType and SWN are required once Observation is
                    // present; getJSONObject throws if any of them is missing or null.
                    JSONObject jsonObject = createObservationModel.getJSONObject("Observation");
                    JSONObject observationDetail = jsonObject.getJSONObject("ObservationDetail");
                    JSONObject observationType = jsonObject.getJSONObject("ObservationType");
                    JSONObject swn = jsonObject.getJSONObject("SWN");

                    // A missing or null SWNTo is stored as Java null rather than as text.
                    if (!swn.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(swn.getString("SWNTo"));
                    }else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }


                    Log.e("ObservationType", observationType.toString());

                    // ObservationId and ObservationStatusId are read with getInt, so both must be
                    // numbers.
                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));

                    // Optional ids are written only when present, so a point without them keeps
                    // the ids of the previous point on the shared object.
                    if (!observationDetail.isNull("ProjectId"))
                        saerch_issue_deatils_point.setProjectId(observationDetail.getString("ProjectId"));
                    saerch_issue_deatils_point.setProjectName(observationDetail.getString("ProjectName"));
                    if (!observationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observationDetail.getString("ProjectLocationName"));
                    if (!observationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetail.getInt("ProjectSubLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetail.getString("SourceType"));

                    if (!observationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(observationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(observationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetail.getString("ObservationTypeNameConstant"));

                    saerch_issue_deatils_point.setObservationStatusId(observationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetail.getBoolean("IsActive"));


                    saerch_issue_deatils_point.setRegionId(observationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetail.getString("LocationDetails"));

//                    for Observation Type
                    if (!jsonObject.isNull("ObservationType")) {

                        // The customer name depends on an inspection type name already held by the
                        // shared object, which this method does not set; when that name is null
                        // the customer name is left as it was.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!observationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(observationType.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(observationType.getString("ConstructiveActivityName"));


                        if (!observationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(observationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(observationType.getString("ObservationcategoryName"));

                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationType.getString("ObservationDescription"));

                        saerch_issue_deatils_point.setQualityDefectName(observationType.getString("DefectName"));
                        if (!observationType.isNull("DefectId")) {
                            // DefectId arrives as text and is parsed, so a non-numeric value
                            // throws and stops the method.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationType.getString("DefectId")));
                        }

                        if (!observationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(observationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(observationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationType.getString("OtherRootCause"));

                        saerch_issue_deatils_point.setRootCauseDescription(observationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(observationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationType.getString("ActionByName"));


                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(observationType.getString("CorrectiveActionId"));
                        }
                        // CorrectiveActionId fills both the corrective action id and the proposed
                        // corrective action id.
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(observationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + observationType.getString("OtherActionBy"));

                        saerch_issue_deatils_point.setOtherActionBy(observationType.getString("OtherActionBy"));

                        System.out.println("Set Action By Name :- " + observationType.getString("ActionByName"));

                        saerch_issue_deatils_point.setTargetDate(observationType.getString("TargetDate"));

                        // Impact is kept as text while likelihood is read as a number.
                        if (!observationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(observationType.getString("ImpactId"));
                        }
                        if (!observationType.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(observationType.getInt("LikelihoodId"));
                        }

                        // Attachments are split by extension: ".png", ".jpeg" and ".jpg" in any
                        // letter case become images, and anything else, such as ".pdf" or ".webp",
                        // becomes a document. The lists are replaced only when the array has
                        // items, so an observation without attachments keeps the previous lists.
                        if (!observationType.isNull("ObservationAttachments")&&observationType.has("ObservationAttachments")) {
                            if (observationType.getJSONArray("ObservationAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Document = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image = new ArrayList<>();

                                for (int i = 0; i < observationType.getJSONArray("ObservationAttachments").length(); i++) {
                                    JSONObject jsonObjectArray = observationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                    if (jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        image_attachments_model.setFileName(jsonObjectArray.getString("AttachmentFileName"));
                                        image_attachments_model.setFileUrl(jsonObjectArray.getString("FilePath"));
                                        image_attachments_model.setImageDescription(jsonObjectArray.getString("AttachmentDescription"));
                                        image_attachments_model.setImageBase64(jsonObjectArray.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + jsonObjectArray.getString("MobilAttachmentString"));
                                        list_Image.add(image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        document_attachments_model.setFileName(jsonObjectArray.getString("AttachmentFileName"));
                                        document_attachments_model.setFileUrl(jsonObjectArray.getString("FilePath"));
                                        document_attachments_model.setDescription(jsonObjectArray.getString("AttachmentDescription"));
                                        document_attachments_model.setFileBase64(jsonObjectArray.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + jsonObjectArray.getString("MobilAttachmentString"));
                                        list_Document.add(document_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + list_Image.size());
                                System.out.println("Set Document Array List Size :- " + list_Document.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(list_Document);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(list_Image);
                            }
                        }
                    }

                }


                // The point's own attachment lists are emptied in place first, so a point without
                // attachments does not show the previous point's files; a non-empty reply then
                // swaps in new lists.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                if (!certificate_iterations.isNull("actionPointAttachmentDtoList")&&certificate_iterations.has("actionPointAttachmentDtoList")) {
                    if (certificate_iterations.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Document = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image = new ArrayList<>();

                        for (int i = 0; i < certificate_iterations.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            JSONObject jsonObjectArray = certificate_iterations.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                            // Same extension split as for observation attachments.
                            if (jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".png") || jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObjectArray.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                image_attachments_model.setFileName(jsonObjectArray.getString("AttachmentFileName"));
                                image_attachments_model.setFileUrl(jsonObjectArray.getString("FilePath"));
                                // Only image entries read AttachmentId, so a document entry
                                // without that key is still accepted.
                                image_attachments_model.setAttachmentID(jsonObjectArray.getInt("AttachmentId"));
                                // Both an empty string and the literal "null" that getString
                                // yields for JSON null become "", so descriptions never show the
                                // word null.
                                if (!TextUtils.isEmpty(jsonObjectArray.getString("AttachmentDescription")) && !jsonObjectArray.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                    image_attachments_model.setImageDescription(jsonObjectArray.getString("AttachmentDescription"));
                                else
                                    image_attachments_model.setImageDescription("");
                                image_attachments_model.setImageBase64(jsonObjectArray.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + jsonObjectArray.getString("MobilAttachmentString"));
                                list_Image.add(image_attachments_model);
                            } else {
                                SD_Best_Practices_Document_Attachments_Model document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                document_attachments_model.setFileName(jsonObjectArray.getString("AttachmentFileName"));
                                document_attachments_model.setFileUrl(jsonObjectArray.getString("FilePath"));
                                if (!TextUtils.isEmpty(jsonObjectArray.getString("AttachmentDescription")) && !jsonObjectArray.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                    document_attachments_model.setDescription(jsonObjectArray.getString("AttachmentDescription"));
                                else
                                    document_attachments_model.setDescription("");
                                document_attachments_model.setFileBase64(jsonObjectArray.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + jsonObjectArray.getString("MobilAttachmentString"));
                                list_Document.add(document_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + list_Image.size());
                        System.out.println("Set Document Array List Size :- " + list_Document.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(list_Document);
                        saerch_issue_deatils_point.setSd_best_practices_image(list_Image);
                    }
                }


                ArrayList<Search_Issue_List_Model> list_all_issue_new = new ArrayList<>();

                // Everything from here on, navigation included, needs a non-null
                // actionReferencePointDto; without it the details are still copied into the shared
                // object but only the "No records found." toast appears.
                if (!certificate_iterations.isNull("actionReferencePointDto")) {
                    // Each reference entry yields a details model for the update request and a
                    // list row for display. The row takes ToActionPointId as its meeting id and
                    // FromActionPointId as its action point id. An empty array still replaces the
                    // shared lists with empty ones, dropping earlier selections.
                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")&&actionReferencePointDto.has("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray ActionPointReferenceDetails_Object = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < ActionPointReferenceDetails_Object.length(); i++) {
                                JSONObject jsonAttachment = ActionPointReferenceDetails_Object.getJSONObject(i);
                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                action_point_refrance_details_model.setPointReferenceId(jsonAttachment.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(jsonAttachment.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(jsonAttachment.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(jsonAttachment.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(jsonAttachment.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(jsonAttachment.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(jsonAttachment.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(jsonAttachment.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(jsonAttachment.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(jsonAttachment.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(jsonAttachment.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(jsonAttachment.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(jsonAttachment.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(jsonAttachment.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(jsonAttachment.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(jsonAttachment.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(jsonAttachment.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(jsonAttachment.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(jsonAttachment.getString("Priority"));
                                action_point_refrance_details_model.setStatus(jsonAttachment.getString("Status"));
                                action_point_refrance_details_model.setIssueId(jsonAttachment.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(jsonAttachment.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(jsonAttachment.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(jsonAttachment.getString("MeetingType"));

                                ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                search_issue_list_model.setActionMeetingId(jsonAttachment.getString("ToActionPointId"));
                                search_issue_list_model.setActionPointId(jsonAttachment.getInt("FromActionPointId"));
                                search_issue_list_model.setCreatedDate(jsonAttachment.getString("CreatedDate"));
                                search_issue_list_model.setIssueNumber(jsonAttachment.getString("IssueNumber"));
                                search_issue_list_model.setIssueId(jsonAttachment.getString("IssueId"));
                                search_issue_list_model.setRaisedByName(jsonAttachment.getString("RaisedBy"));
                                search_issue_list_model.setPriority(jsonAttachment.getString("Priority"));
                                search_issue_list_model.setStatus(jsonAttachment.getString("Status"));
                                search_issue_list_model.setIssue(jsonAttachment.getString("IssueDescription"));
                                search_issue_list_model.setRemark(jsonAttachment.getString("Remark"));
                                search_issue_list_model.setMeetingType(jsonAttachment.getString("MeetingType"));
                                search_issue_list_model.setActionBy(jsonAttachment.getString("ActionBy"));
                                search_issue_list_model.setIssueCreatedDateTime(jsonAttachment.getString("IssueCreatedDateTime"));
                                search_issue_list_model.setIssueCompleteByDate(jsonAttachment.getString("IssueCompleteByDate"));
                                search_issue_list_model.setObservationTypeName(jsonAttachment.getString("ObservationTypeName"));

                                list_all_issue_new.add(search_issue_list_model);
                            }
                        }
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        // The shared point receives this fragment's own list object, not a copy.
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(list_all_issue_new);
                    }


                    // The date-change request model and its proposed details are required; without
                    // them the method throws before any screen opens.
                    JSONObject actionPointCompleteByDateChangeRequestModel = certificate_iterations.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    JSONObject completeByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");

                    saerch_issue_deatils_point.setPreviousCompleteByDate(completeByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // A null access value is stored as the marker "non".
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    actionReferencePointDto.isNull("ActionPointReferenceList");

                    // Edit-state flags are reset for the freshly opened point.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);


                    // Static flags are reset before the application is given the updated shared
                    // object.
                    Constants.checkForDialog = false;
                    Constants.addIssue=false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // An observation counts as a best practice when its type id matches a locally
                    // stored observation type whose ValueConstant, trimmed and upper-cased, is
                    // "BP". If no stored type matches, the flag keeps its previous value on the
                    // shared object.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> InspectionObservationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < InspectionObservationTypeList.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == InspectionObservationTypeList.get(i).getKey()) {
                                if (InspectionObservationTypeList.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                }else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            // Both observation screens are added to fl_actionInspection in the
                            // same transaction that removes this fragment, under the tag and
                            // back-stack name "UpdateTag_Observation_new", so popping that entry
                            // removes the new screen and puts this list back. The static flags
                            // make reference points not clickable and mark the entry as coming
                            // from inspection points.
                            Update_IPOS_First_Page_BestPractice ipos_create_fragment_best_practices = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInspecionPO = true;
                            ipos_create_fragment_best_practices.setArguments(bundle);
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                            transaction.add(R.id.fl_actionInspection, ipos_create_fragment_best_practices, "UpdateTag_Observation_new");
                            transaction.addToBackStack("UpdateTag_Observation_new");
                            transaction.commit();
                        } else {
                            Update_IPOS_First_Page ipos_create_fragment_third = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInspecionPO = true;
                            ipos_create_fragment_third.setArguments(bundle);
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                            transaction.add(R.id.fl_actionInspection, ipos_create_fragment_third, "UpdateTag_Observation_new");
                            transaction.addToBackStack("UpdateTag_Observation_new");
                            transaction.commit();
                        }
                    } else {
                        // Points without an observation open the meeting issue update screen, with
                        // isReferenceClick false and the same tag and back-stack entry.
                        MPOS_Update_Issue_New_Main_Fragment update_issue_refrance_point_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        Constants.isReferencePointClickable=false;
                        Constants.isClickFromInspecionPO=true;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        update_issue_refrance_point_fragment.setArguments(bundle);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                        transaction.add(R.id.fl_actionInspection, update_issue_refrance_point_fragment, "UpdateTag_Observation_new");
                        transaction.addToBackStack("UpdateTag_Observation_new");
                        transaction.commit();
                    }
                } else {
                    toastMsg("No records found.");
                }

            }

            // The loader is hidden again after the catch, so a parse error still removes it.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Counts the device as online only when the active network is Wi-Fi or mobile data; any other
     * network type, or no network, returns false and the callers show the no-internet toast.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE; // connected to the mobile provider's data plan
        }
        return false;
    }

    /**
     * Builds an expanded discard confirmation sheet in code. Confirming removes this fragment and
     * pops back to the "UpdateRefrencePoint" entry; flag 0 keeps that entry on the stack and drops
     * only the ones above it.
     */
    private void showBottomSheetDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);
        View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // The sheet is forced to its expanded state so the whole confirmation shows at once.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // colorTheme is set in onCreateView, and the sheet relies on it being a readable colour.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                transaction.commit();
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                bottomSheetDialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();

    }


    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * Dispatches the back, Cancel and Save buttons. When the screen was opened from a reference
     * (addReferenceFromReference set), Cancel and Save both just close it and return to
     * "UpdateRefrencePoint"; otherwise the static update-mode flag decides between handing rows to
     * the shared point and building an update request.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_Back) {
            // With a 500 ms gap, taps at 1000 and 1300 ms give one sheet, and a tap at 1600 ms
            // gives another because 600 > 500. The first tap always passes since lastClickTime
            // starts at 0, and lastClickTime moves only on an accepted tap.
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime > DEBOUNCE_INTERVAL) {
                // The sheet depends on how the screen was opened: the inline sheet for reference
                // entry, Reference_Bottomsheet for back value "0", otherwise
                // IPO_Discard_Transaction_Bottomsheet, which is given this fragment as its
                // Transaction_interface callback. addIssue is set true for the first two and false
                // for the rest.
                if (addReferenceFromReference != null) {
                    showBottomSheetDialog();
                    Constants.addIssue=true;
                } else {
                    if (back_button_value != null) {
                        if (back_button_value.equalsIgnoreCase("0")) {
                            Reference_Bottomsheet reference_bottomsheet = new Reference_Bottomsheet();
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            reference_bottomsheet.setArguments(bundle);
                            Constants.addIssue=true;

                            reference_bottomsheet.show(getChildFragmentManager(), "");
                        } else {
                            Constants.addIssue=false;
                            IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            bottomsheet.setArguments(bundle);
                            bottomsheet.show(getChildFragmentManager(), "");
                        }

                    } else {
                        Constants.addIssue=false;
                        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomsheet.setArguments(bundle);
                        bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                lastClickTime = clickTime;
            }

        } else if (id == R.id.button_Cancel) {
            if (addReferenceFromReference != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                transaction.commit();
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
            } else {
                // In update mode Cancel changes nothing on the shared point and simply pops the
                // top back-stack entry.
                if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Constants.addIssue=false;
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // Outside update mode Cancel sends the update request with the static issue id
                    // and whatever updateRefrencePointList holds; massageDisplay false keeps
                    // onUpdate from showing the success toast.
                    CheckBoxAvailability.flag = false;
                    massageDisplay = false;
                    try {
                        onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint, updateRefrencePointJsonReqest(updateRefrencePointList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        } else if (id == R.id.button_Save) {
            if (addReferenceFromReference != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                transaction.commit();
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
            } else {
                // The remark typed once applies to every ticked row.
                Remark = et_add_remark.getText().toString().trim();

                if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                    // Ticked rows get the remark and the new marker and are appended to the rows
                    // the shared point already had, then the combined list goes back to the shared
                    // point and the application.
                    for (Search_Issue_List_Model list_model : list_allIssueData) {
                        if (list_model.isSelected()) {
                            list_model.setRemark(Remark);
                            list_model.setNew(true);
                            seleced_IssueData.add(list_model);

                        }
                    }
                    if (seleced_IssueData != null) {
                        Log.d("clickOnSave", "inside seleced_IssueData");
                        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                        spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    }
                    // The best-practice flag set by getDeatils chooses the reference screen. This
                    // fragment is removed, the stack pops back to "meeting_button" while keeping
                    // that entry, and the screen is added to fl_actionInspection without a
                    // back-stack entry.
                    if (saerch_issue_deatils_point.isObservation_BestPractice()){
                        Update_IPOS_Reference_Point_BestPractice_Fragment update_issue_refrance_point_fragment = new Update_IPOS_Reference_Point_BestPractice_Fragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                        transaction.commit();
                        getFragmentManager().popBackStack("meeting_button", 0);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_issue_refrance_point_fragment).commit();
                    }else {
                        Update_IPOS_Reference_Point_Fragment update_issue_refrance_point_fragment = new Update_IPOS_Reference_Point_Fragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                        transaction.commit();
                        getFragmentManager().popBackStack("meeting_button", 0);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_issue_refrance_point_fragment).commit();
                    }

                } else {
                    // Outside update mode each ticked row's issue id becomes a reference entry
                    // with the shared remark, and the rows themselves are also added to the shared
                    // selection.
                    CheckBoxAvailability.flag = false;
                    massageDisplay = true;
                    Remark = et_add_remark.getText().toString().trim();
                    for (Search_Issue_List_Model list_model : list_allIssueData) {
                        if (list_model.isSelected()) {
                            UpdateRefrencePointMode mode = new UpdateRefrencePointMode();
                            mode.setActionPointReferenceId(list_model.getIssueId());
                            mode.setRemark(Remark);
                            updateRefrencePointList.add(mode);
                        }
                    }
                    for (Search_Issue_List_Model list_model : list_allIssueData) {
                        if (list_model.isSelected()) {
                            list_model.setRemark(Remark);
                            seleced_IssueData.add(list_model);

                        }
                    }
                    if (saerch_issue_deatils_point != null) {
                        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                        spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    }
                    Update_IPOS_Reference_Point_Fragment update_issue_refrance_point_fragment = new Update_IPOS_Reference_Point_Fragment();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                    transaction.commit();
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so unlike the update-mode path the
                    // "meeting_button" entry itself is popped as well.
                    getActivity().getSupportFragmentManager().popBackStack("meeting_button", 1);
                    try {
                        // Prints the update body built from the new entries together with the
                        // static issue id.
                        System.out.println("Updated List :" + updateRefrencePointJsonReqest(updateRefrencePointList).toString() + "issue Id" + CheckBoxAvailability.issueIdForUpdateReferencePoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Encrypts the issue and user ids the same way onCallApi does and sends the update; the reply
     * arrives in onUpdate. No loader is shown, and offline only a toast appears.
     */
    private void onCallIssueUpdateReferenceApi(String issue_id, JSONObject jsonObject) {
        String Encrypt_IssueId = spcl_universalFunctions.getEncryptedID(issue_id);
        String Encrypt_UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            UpdateIssueReferencePointTask updateIssueReferencePointTask = new UpdateIssueReferencePointTask();
            updateIssueReferencePointTask.updateDate(getActivity(), Encrypt_IssueId, Encrypt_UserId, jsonObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds the update body from two sources. Each entry of the given list becomes
     * {ActionPointReferenceId, Remark} using the Remark field, so ids "41" and "57" saved with
     * "ok" give two entries that both carry "ok". Every item of the aliased static reference list
     * is copied field by field into ActionPointReferenceDetails. An empty list yields an empty
     * array, not a missing key.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList) throws Exception {
        JSONObject jsonObject = new JSONObject();
        JSONArray ActionPointReferenceList = new JSONArray();
        for (int i = 0; i < updateRefrencePointList.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ActionPointReferenceId", updateRefrencePointList.get(i).getActionPointReferenceId());
            jsonObject1.put("Remark", Remark);
            ActionPointReferenceList.put(jsonObject1);
        }
        JSONArray ActionPointReferenceDetails = new JSONArray();

        for (int i = 0; i < UpdateListActionPointReferenceDetails.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(i).getPointReferenceId());
            jsonObject1.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(i).getFromActionPointId());
            jsonObject1.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(i).getToActionPointId());
            jsonObject1.put("IsDeleted", UpdateListActionPointReferenceDetails.get(i).isDeleted());
            jsonObject1.put("DeletedBy", UpdateListActionPointReferenceDetails.get(i).getDeletedBy());
            jsonObject1.put("DeletedByName", UpdateListActionPointReferenceDetails.get(i).getDeletedByName());
            jsonObject1.put("DeletedDate", UpdateListActionPointReferenceDetails.get(i).getDeletedDate());
            jsonObject1.put("IsActive", UpdateListActionPointReferenceDetails.get(i).isActive());
            jsonObject1.put("CreatedDate", UpdateListActionPointReferenceDetails.get(i).getCreatedDate());
            jsonObject1.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(i).getModifiedBy());
            jsonObject1.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(i).getModifiedDate());
            jsonObject1.put("Remark", UpdateListActionPointReferenceDetails.get(i).getRemark());
            jsonObject1.put("IssueNumber", UpdateListActionPointReferenceDetails.get(i).getIssueNumber());
            jsonObject1.put("IssueDescription", UpdateListActionPointReferenceDetails.get(i).getIssueDescription());
            jsonObject1.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(i).getIssueCreatedDateTime());
            jsonObject1.put("RaisedBy", UpdateListActionPointReferenceDetails.get(i).getRaisedBy());
            jsonObject1.put("ActionBy", UpdateListActionPointReferenceDetails.get(i).getActionBy());
            jsonObject1.put("Priority", UpdateListActionPointReferenceDetails.get(i).getPriority());
            jsonObject1.put("Status", UpdateListActionPointReferenceDetails.get(i).getStatus());

            jsonObject1.put("IssueId", UpdateListActionPointReferenceDetails.get(i).getIssueId());
            jsonObject1.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(i).getIssueCompleteByDate());
            jsonObject1.put("IsUpdate", UpdateListActionPointReferenceDetails.get(i).isUpdate());
            jsonObject1.put("MeetingType", UpdateListActionPointReferenceDetails.get(i).getMeetingType());

            ActionPointReferenceDetails.put(jsonObject1);
        }

        jsonObject.put("ActionPointReferenceList", ActionPointReferenceList);
        jsonObject.put("ActionPointReferenceDetails", ActionPointReferenceDetails);
        return jsonObject;
    }


    /**
     * Handles the update reply: rebuilds the shared reference list from it, shows the success
     * toast only when massageDisplay is true and updateRefrencePointList has entries, then removes
     * this fragment and adds Update_Issue_Refrance_Point_Fragment to Action_view_issue_container
     * with the shared point passed as "Data". A failed call only empties the list.
     */
    @Override
    public void onUpdate(boolean onUpdate, String message) {

        try {
            // Clearing here also empties the shared point's list, since they are the same object,
            // even when the reply then fails.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (onUpdate) {
                JSONObject jsonObject = new JSONObject(message);
                // Each field read below is required; a missing one throws, the catch logs it and
                // no screen opens.
                if (!jsonObject.isNull("ActionPointReferenceDetails")&&jsonObject.has("ActionPointReferenceDetails")) {
                    if (jsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                        JSONArray ActionPointReferenceDetails_Object = jsonObject.getJSONArray("ActionPointReferenceDetails");
                        for (int i = 0; i < ActionPointReferenceDetails_Object.length(); i++) {
                            JSONObject jsonObject1 = ActionPointReferenceDetails_Object.getJSONObject(i);
                            Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                            action_point_refrance_details_model.setPointReferenceId(jsonObject1.getInt("PointReferenceId"));
                            action_point_refrance_details_model.setMeetingType(jsonObject1.getString("MeetingType"));
                            action_point_refrance_details_model.setFromActionPointId(jsonObject1.getInt("FromActionPointId"));
                            action_point_refrance_details_model.setToActionPointId(jsonObject1.getInt("ToActionPointId"));
                            action_point_refrance_details_model.setDeleted(jsonObject1.getBoolean("IsDeleted"));
                            action_point_refrance_details_model.setDeletedBy(jsonObject1.getString("DeletedBy"));
                            action_point_refrance_details_model.setDeletedByName(jsonObject1.getString("DeletedByName"));
                            action_point_refrance_details_model.setDeletedDate(jsonObject1.getString("DeletedDate"));
                            action_point_refrance_details_model.setActive(jsonObject1.getBoolean("IsActive"));
                            action_point_refrance_details_model.setCreatedBy(jsonObject1.getInt("CreatedBy"));
                            action_point_refrance_details_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                            action_point_refrance_details_model.setModifiedBy(jsonObject1.getInt("ModifiedBy"));
                            action_point_refrance_details_model.setModifiedDate(jsonObject1.getString("ModifiedDate"));
                            action_point_refrance_details_model.setRemark(jsonObject1.getString("Remark"));

                            action_point_refrance_details_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                            action_point_refrance_details_model.setIssueDescription(jsonObject1.getString("IssueDescription"));
                            action_point_refrance_details_model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                            action_point_refrance_details_model.setRaisedBy(jsonObject1.getString("RaisedBy"));
                            action_point_refrance_details_model.setActionBy(jsonObject1.getString("ActionBy"));
                            action_point_refrance_details_model.setPriority(jsonObject1.getString("Priority"));
                            action_point_refrance_details_model.setStatus(jsonObject1.getString("Status"));


                            action_point_refrance_details_model.setIssueId(jsonObject1.getInt("IssueId"));
                            action_point_refrance_details_model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                            action_point_refrance_details_model.setUpdate(jsonObject1.getBoolean("IsUpdate"));

                            ActionPointReferenceDetails.add(action_point_refrance_details_model);
                        }
                    }
                    // Reached whenever the key is present, so an empty array still leaves the
                    // shared point with an empty list.
                    saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                }

                jsonObject.isNull("ActionPointReferenceList");

                if (massageDisplay) {
                    if (!updateRefrencePointList.isEmpty()) {
                        new GlobalToast().showToastMessage(getActivity(), "Reference points save successfully.");
                    }
                }

                Update_Issue_Refrance_Point_Fragment update_issue_refrance_point_fragment = new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle1 = new Bundle();
                // The details screen receives the same shared object under "Data".
                bundle1.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_refrance_point_fragment.setArguments(bundle1);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                transaction.commit();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, update_issue_refrance_point_fragment).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--Check List
    @Override
    public void onChecked(int position) {
        if (list_allIssueData.get(position).isSelected()) {
            list_allIssueData.get(position).setSelected(false);
            Log.d("onChecked if", String.valueOf(list_allIssueData.get(position).isSelected()));
        } else if (spcl_application.getIssueNumber().equals(list_allIssueData.get(position).getIssueNumber())) {
            list_allIssueData.get(position).setSelected(true);
            Log.d("onChecked else if", String.valueOf(list_allIssueData.get(position).isSelected()));
        } else {
            list_allIssueData.get(position).setSelected(true);
            Log.d("else else", String.valueOf(list_allIssueData.get(position).isSelected()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each resume puts the screen back into update mode; onCreateView runs before the first
     * onStart, so on first entry it sees whatever value earlier screens left.
     */
    @Override
    public void onResume() {
        super.onResume();
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Sets the same flag as onResume, so the mode is also restored when the fragment becomes
     * visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        CheckBoxAvailability.updateOrCreateRefracePoint = true;
    }

    /**
     * Focus is requested again and the same back-key listener as in onCreateView is installed
     * anew.
     */
    @Override
    public void onPause() {
        super.onPause();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Search_Inspection_Issue_List_Fragment.this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Heading", "Do you want to discard the transaction?");
                    bundle1.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle1);
                    bottomsheet.show(getChildFragmentManager(), "");

                    return true; // Consume the back button press
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Removing both observers ends the shared models' references to this fragment; onCreateView
     * adds them again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Transaction_interface callback; the discard sheets in this class are created with this
     * fragment as that callback. It clears addIssue and pops the top entry of the activity's back
     * stack.
     */
    @Override
    public void discardTransaction(boolean isExit) {
        Constants.addIssue=false;
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
