/*
 * Shows a paged, filterable list of issues and observations fetched from the server, so the user
 * can tick some as reference points or open one for update. onCreateView reads filter values from
 * the arguments into fields and JSON arrays. init then builds the RecyclerView and asks onNextCall
 * for page 1, and getListAllIssue appends each returned page; scrolling to the end requests the
 * next page while totalCount exceeds the rows shown. Tapping a row fetches its details through
 * onCallApi, and getDeatils fills a Saerch_Issue_Deatils_Point, stores it on the application
 * object and swaps in an update fragment chosen by observation type. Save, Cancel and discard hand
 * ticked rows back through statics on CheckBoxAvailability and Constants and the application's
 * MPOS_Create_Issue_Model, or send a reference-point update whose reply onUpdate handles.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the callback for everything it starts: the list, detail and reference-update tasks are
 * handed this fragment, and their replies are parsed by getListAllIssue, getDeatils and onUpdate.
 * The adapter is built with this fragment, and onClick_Recyclerview_Lisner and onChecked take a
 * row position into list_allIssueData. The discard sheets are built with this fragment as their
 * Transaction_interface. Many decisions read statics on CheckBoxAvailability and Constants that
 * other screens also write, so their values on arrival matter as much as the arguments bundle.
 */
public class IPOS_Search_Inspection_Issue_List_Fragment extends Fragment implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner, Transaction_interface {
    private RecyclerView recyclerView_Metting;
    /**
     * Application-wide model this fragment observes from onCreateView until onDestroyView; update
     * ignores its notifications.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;
    private LinearLayoutManager layoutManager;
    /**
     * Declared as the base adapter type, but every assignment in this class stores a
     * Search_Issue_List_Adaptor over list_allIssueData; the filter callback replaces it with a
     * fresh one when a new search starts.
     */
    private RecyclerView.Adapter listAdaptor;
    /**
     * Guards paging: the scroll listener sets it before asking for another page, and it is cleared
     * when a list reply arrives in getListAllIssue or when onNextCall finds no connection, so only
     * one page request is outstanding at a time.
     */
    private boolean loading;
    private EditText et_add_remark;
    /**
     * Rows shown by the adapter. getListAllIssue appends each page to this same list object and
     * the adapter reads it directly, so a reset must clear it rather than assign a new list, or
     * the adapter would keep showing the old one.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Checked by the scroll listener together with loading; getListAllIssue resets it to false on
     * every reply.
     */
    private boolean isLastPage;
    private Bundle bundle;
    /**
     * IssueId of the last tapped row, read by onCallApi; while it is null no detail request is
     * sent.
     */
    private String Issue_Id;
    /**
     * Both Booleans come from the arguments or the filter result; getBoolean and getBooleanExtra
     * give false when the key is absent.
     */
    Boolean AddReffrence;
    Boolean isIssueSelfAssigned;
    private Button button_Save, button_Cancel;
    private boolean UpdateReadOnly;
    /**
     * Set true by Save in update mode and false by Cancel; onUpdate shows the success toast only
     * while it is true.
     */
    private boolean massageDisplay;
    private TextView textView_User_Name;
    /**
     * Intent returned by the filter activity, read only inside the result callback registered in
     * getFilterResultFromFragment.
     */
    private Intent getDataFromIntent;
    /**
     * Colour text from globalTheme; applyTheme and showBottomSheetDialog pass it to
     * Color.parseColor, which throws IllegalArgumentException on text it cannot parse, so it must
     * be set before either runs.
     */
    String colorTheme;
    private TextView textview_title;
    private RelativeLayout rlTop;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Rows picked as references. When updateOrCreateRefracePoint is true on creation it is seeded
     * from the create model, so Save appends the newly ticked rows to earlier picks instead of
     * replacing them before writing the list back.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> list_all_ActionData, selected_action_Data = new ArrayList<>();
    /**
     * Read from the arguments; when non-null, Back opens the local discard dialog, Cancel returns
     * to the "UpdateRefrencePoint" back stack entry, and Save does nothing.
     */
    private String addReferenceFromReference = null;
    ImageView img_Back;
    /**
     * Filter text sent by onNextCall, where null or empty values become JSON null.
     * back_button_value defaults to "1" when arguments exist without that key; "0" makes Back show
     * Reference_Bottomsheet instead of the inspection discard sheet.
     */
    private String ActionByVal = null, IssueStatusVal = null, RaisedByVal = null, PointIssueNumVal = null, PriorityVal = null,
            StartDateVal = null, EndDateVal = null, selected_Function, selected_Project, selected_Region, selected_Vertical,
            back_button_value = null;

    /**
     * Type and sub-type hold JSON array text that becomes MeetingTypeId and MeetingSubTypeId;
     * number and topic are sent as plain strings or JSON null.
     */
    private String Selected_MeetingTypeId;
    private String Selected_MeetingNumber;
    private String Selected_MeetingSubTypeId;
    private String Selected_Topic;

    /**
     * Parsed forms of the meeting filters; an empty filter becomes a one-element array holding
     * JSON null rather than an empty array.
     */
    private JSONArray MeetingTypeId;
    private JSONArray MeetingSubTypeId;

    String Remark = "";
    /**
     * Parsed forms of the function, project, region and vertical filters, built the same way as
     * the meeting arrays; they stay null if the fragment was opened without arguments and no
     * filter result has arrived.
     */
    private JSONArray Function;
    private JSONArray Project;
    private JSONArray Region;
    private JSONArray Vertical;

    /**
     * One-based page sent as SelectedPageNumber. It is reset to 1 for each new filter, advanced by
     * the scroll listener and stepped back by onNextCall when the device is offline.
     */
    private int PageNumber = 1;
    /**
     * TotalRecordCount from the latest list reply, or 0 after an unsuccessful one. With pages of
     * 10 and a total of 23, scrolling asks for page 2 at 10 rows and page 3 at 20 rows, then stops
     * at 23.
     */
    private int totalCount = 0;

    /**
     * Assignment filters. onCreateView starts them as the current user and "AssignedToMe", and a
     * filter result overwrites all four, with missing extras becoming null.
     */
    private String ActionById = null;
    private String RaisedById = null;
    private String EscalatedToId = null;
    private String AssignmentOption = null;
    private static final int REQUEST_CODE = 20;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<Search_Issue_List_Model>();
    private ImageView iv_filter;
    // Fetching Details
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    /**
     * Reference records of the issue being opened or updated; getDeatils and onUpdate clear it and
     * refill it from the reply, then give the same list object to a details model.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Assigned the same list object as CheckBoxAvailability.ActionPointReferenceDetails, not a
     * copy, so changes made through either name are seen by both; updateRefrencePointJsonReqest
     * serialises it.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Update-mode picks: Save adds one entry per ticked row, and Cancel's update branch sends the
     * list through onCallIssueUpdateReferenceApi.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    boolean addIssue = false;
    int backButton = 0;

    /**
     * rel_filter opens the filter screen; add_remark_layout holds the remark box and is shown only
     * when CheckBoxAvailability.flag is true at creation.
     */
    private RelativeLayout rel_filter, add_remark_layout;

    /**
     * Builds the screen in a fixed order. Shared models are fetched, and arguments are parsed into
     * filter fields and JSON arrays. Only then does init run, because init immediately asks
     * onNextCall for page 1 using those fields. Theme and the filter-result launcher are set up
     * afterwards, which works because both are used only once the views exist and the user taps.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.serach_meeting_issue_list, null);
        action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<>();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        // The action request model and, two lines down, the create-issue model both live on the
        // application object, so other screens see the same instances this fragment reads and
        // writes.
        actionRequestDetails_model = ((SPCL_Application) getActivity().getApplication()).getActionRequestDetails_model();
        // Registered here and removed in onDestroyView, so the application-wide model does not
        // keep calling a fragment whose view is gone.
        actionRequestDetails_model.addObserver(this);
        create_issue_model = ((SPCL_Application) getActivity().getApplication()).getMpos_create_issue_model();
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));

        // Seeds seleced_IssueData from the create model only when updateOrCreateRefracePoint is
        // true. onStart and onResume set that flag, but onCreateView runs before them, so on first
        // creation the value is whatever the previous screen left.
        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
            if (create_issue_model != null) {
                if (create_issue_model.getSeleced_IssueData() != null)
                    seleced_IssueData.addAll(create_issue_model.getSeleced_IssueData());
            }
        }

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
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence  = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");

            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);
            Selected_MeetingTypeId = bundle.getString("MeetingTypeId", null);
            Selected_MeetingNumber = bundle.getString("MeetingNumber", null);
            Selected_MeetingSubTypeId = bundle.getString("MeetingSubTypeId", null);
            Selected_Topic = bundle.getString("Topic", null);
            // Defaults to "1" only when the key is absent; with no arguments at all the field
            // stays null and Back falls through to the generic discard sheet.
            back_button_value = bundle.getString("back_button_value", "1");
            Log.d("getbackButtonValue", back_button_value);

            // Each filter string holds JSON array text, parsed in order sub-type, type, function,
            // project, region, vertical. A malformed string throws into the catch, so the arrays
            // after it keep their earlier values, which on first creation is null.
            try {
                // TextUtils.isEmpty covers null and "", so an unset filter becomes [null]; a value
                // such as "[3,7]" is parsed into a two-element array.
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
        // Set after the arguments, so every fresh screen searches the current user's own
        // assignments until a filter result replaces these two values.
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";
        // Must run after the arguments are parsed, because it fetches the views and immediately
        // requests page 1 through onNextCall using the fields set above.
        init(v);
        // Aliases the static list rather than copying it; the later loop only logs each issue
        // number.
        UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;
        for (Action_Point_Refrance_Details_Model pager_DataofIssueNumber : CheckBoxAvailability.ActionPointReferenceDetails) {
            System.out.println("Search pager_DataofIssueNumber : -" + pager_DataofIssueNumber.getIssueNumber());
        }

        // The remark box follows the shared flag as it is at creation; the filter callback later
        // sets the flag true without changing this visibility.
        if (CheckBoxAvailability.flag) {
            add_remark_layout.setVisibility(View.VISIBLE);
        } else {
            add_remark_layout.setVisibility(View.GONE);
        }
        // A "0" value leaves Constants.checkIssue as it is; any other value, including a missing
        // one, clears it.
        if (back_button_value != null && back_button_value.equalsIgnoreCase("0")) {
            boolean getCheckForDialogValue = Constants.checkForDialog;
        } else {
            Constants.checkIssue = false;
        }


        // Registering any click listener makes the root clickable, so taps on empty parts of this
        // screen are consumed here instead of reaching views behind it.
        v.setOnClickListener(new View.OnClickListener() {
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

        // Background image and colour come from SPCL_UniversalFunctions; applyTheme needs the
        // views found by init, which has already run.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Registers the launcher used by rel_filter's click; init wires that click earlier, which
        // works because the launcher is read only when the user taps.
        getFilterResultFromFragment(v);

        // The root must be focusable and focused to receive key events. Back is handled on
        // ACTION_UP and returns true so the event stops here, while ACTION_DOWN and other keys
        // return false and pass on.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), IPOS_Search_Inspection_Issue_List_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomsheet.setArguments(bundle);
                        bottomsheet.show(getChildFragmentManager(), "");
                    return true;
                }
                return false;
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so the long-lived application model holds no
        // reference to this fragment.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    private void getFilterResultFromFragment(View view) {
        // On RESULT_OK with data, the callback replaces every filter field from the extras and
        // restarts at page 1. It rebuilds the JSON arrays, clears the rows, swaps in a new adapter
        // and requests page 1. Missing string extras become null and so go out as JSON null; other
        // results are ignored and the list stays as it was.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getDataFromIntent = result.getData();
                        if (getDataFromIntent != null) {
                            PageNumber = 1;
                            ActionByVal = getDataFromIntent.getStringExtra("ActionBy");
                            RaisedByVal = getDataFromIntent.getStringExtra("RaisedBy");
                            PointIssueNumVal = getDataFromIntent.getStringExtra("Issue_Num");
                            StartDateVal = getDataFromIntent.getStringExtra("StartDate");
                            EndDateVal = getDataFromIntent.getStringExtra("EndDate");
                            PriorityVal = getDataFromIntent.getStringExtra("Priority");
                            IssueStatusVal = getDataFromIntent.getStringExtra("IssueStatus");
                            // getBooleanExtra gives false when the filter screen did not send the
                            // key.
                            isIssueSelfAssigned = getDataFromIntent.getBooleanExtra("AssignedtoSelf", false);
                            AddReffrence = getDataFromIntent.getBooleanExtra("AddReffrence", false);

                            selected_Function = getDataFromIntent.getStringExtra("Fuction");
                            selected_Project = getDataFromIntent.getStringExtra("Project");
                            selected_Region = getDataFromIntent.getStringExtra("Region");
                            selected_Vertical = getDataFromIntent.getStringExtra("Vertical");
                            // May become null here if the extra is missing, in which case Back
                            // uses the generic inspection discard sheet.
                            back_button_value = getDataFromIntent.getStringExtra("back_button_value");

                            AssignmentOption = getDataFromIntent.getStringExtra("AssignmentOption");
                            ActionById = getDataFromIntent.getStringExtra("ActionById");
                            RaisedById = getDataFromIntent.getStringExtra("RaisedById");
                            EscalatedToId = getDataFromIntent.getStringExtra("EscalatedToId");


                            Selected_MeetingTypeId = getDataFromIntent.getStringExtra("MeetingTypeId");
                            Selected_MeetingNumber = getDataFromIntent.getStringExtra("MeetingNumber");
                            Selected_MeetingSubTypeId = getDataFromIntent.getStringExtra("MeetingSubTypeId");
                            Selected_Topic = getDataFromIntent.getStringExtra("Topic");


                            // Same conversion as in onCreateView: empty text gives [null],
                            // otherwise the text is parsed, and a parse failure leaves the later
                            // arrays unchanged.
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
                            // Clearing the shared list before the new adapter is attached keeps
                            // rows from the old search out of the new results.
                            list_allIssueData.clear();
                            CheckBoxAvailability.flag = true;
                            // The adapter is recreated because it takes CheckBoxAvailability.flag
                            // in its constructor, and the flag has just been set to true.
                            listAdaptor = new Search_Issue_List_Adaptor(getActivity(), IPOS_Search_Inspection_Issue_List_Fragment.this, list_allIssueData, this, CheckBoxAvailability.flag);
                            recyclerView_Metting.setAdapter(listAdaptor);
                            listAdaptor.notifyDataSetChanged();
                            // PageNumber was reset to 1 at the top of this callback, so this asks
                            // for the first page of the new search.
                            onNextCall(PageNumber);

                        }
                    } else {
                        int resultCode = result.getResultCode();

                    }
                });
    }

    /**
     * Assigned in getFilterResultFromFragment during onCreateView and launched by the filter
     * button.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Applies one parsed colour to the title texts, both buttons and the back icon, and tints a
     * wrapped copy of the filter vector so the tint applies to that wrapped copy set on iv_filter.
     */
    public void applyTheme(String colorTheme) {
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        button_Save.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textview_title.setTextColor(Color.parseColor(colorTheme));

        Drawable drawableNext = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawableNext);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        iv_filter.setImageDrawable(wrappedDrawable);
    }

    /**
     * Created in onCreateView; onCheckDBGroup and the best-practice lookup in getDeatils read the
     * local database through it.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Finds the views, wires Save, Cancel and Back to onClick, and attaches the adapter over
     * list_allIssueData. It then requests page 1 and installs the paging and filter listeners.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textview_title = view.findViewById(R.id.textview_title);
        iv_filter = view.findViewById(R.id.iv_filter);
        add_remark_layout = view.findViewById(R.id.add_remark_layout);
        rel_filter = view.findViewById(R.id.rel_filter);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        button_Save = (Button) view.findViewById(R.id.button_Save);
        button_Cancel = (Button) view.findViewById(R.id.button_Cancel);
        et_add_remark = view.findViewById(R.id.et_add_remark);
        img_Back = view.findViewById(R.id.img_Back);
        button_Save.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        bundle = getArguments();
        if (bundle != null) {
            bundle.getString("Request");
        }
        list_allIssueData = new ArrayList<>();
        recyclerView_Metting = (RecyclerView) view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The adapter receives list_allIssueData itself, which is why getListAllIssue only appends
        // and then calls notifyDataSetChanged.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");
        // The first page is requested before the scroll listener exists; paging starts only when a
        // later scroll reaches the last row.
        onNextCall(PageNumber);

        // Load the next page once the last item is visible
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Checked on scroll state changes rather than on every scrolled pixel. With an empty
            // list, findLastVisibleItemPosition returns -1 and matches getItemCount() - 1, but
            // totalCount is then 0, so nothing is requested.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager.findLastVisibleItemPosition() == listAdaptor.getItemCount() - 1) {
                    if (totalCount > 0) {
                        // loading is set before the count check, so once every record is shown it
                        // stays true until the next list reply, which blocks further page
                        // requests.
                        if (!loading && !isLastPage) {
                            loading = true;
                            // Loads more only while the server total exceeds the rows held: total
                            // 23 with 20 rows gives page 3, and total 23 with 23 rows stops.
                            if (!(totalCount <= listAdaptor.getItemCount())) {
                                PageNumber = PageNumber + 1;
                                onNextCall(PageNumber);
                            }
                        }
                    }

                }
            }
        });

        // The filter screen needs user groups cached in the local database. Without them, the
        // click starts Fetch_UserGrop_List_Service and does not open the filter, so the user has
        // to tap again. With them, an active connection is required, the status array is emptied
        // and the filter activity is launched through activityResultLauncher.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckBoxAvailability();
                // Cleared before opening the filter; the result callback sets it true again when a
                // new search arrives.
                CheckBoxAvailability.flag = false;
                if (onCheckDBGroup()) {
                    if (checkConnection(requireActivity())) {
                        ((SPCL_Application) requireActivity().getApplicationContext()).setStatusData(new JSONArray());
                        Intent intent = new Intent(requireActivity(), MPOS_Reference_Filter.class);
                        intent.putExtra(Constants.NAVIGATE_FROM_INSIDE, "yes");
                        activityResultLauncher.launch(intent);


                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    // Runs instead of the filter, not before it, so nothing waits for the service
                    // to finish.
                    Intent intent = new Intent(requireActivity(), Fetch_UserGrop_List_Service.class);
                    requireActivity().startService(intent);
                }
            }
        });
    }

    /**
     * Builds the same discard sheet as the Back key handler, with this fragment as its
     * Transaction_interface callback.
     */
    private void showBottomSheet() {
        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bottomsheet.setArguments(bundle);
        bottomsheet.show(getChildFragmentManager(), "");
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached, so this
     * should be called only while it is attached.
     */
    private void toastMsg(String msg) {
        Context mContext = requireContext();
        GlobalToast mToast = new GlobalToast();
        mToast.showToastMessage(mContext, msg);
    }

    /**
     * Counts every row of User_Group; any count above zero means the groups are cached and the
     * filter screen can open.
     */
    private boolean onCheckDBGroup() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        return count > 0;
    }

    /**
     * Builds the search request for one page and starts the list task, whose reply goes to
     * getListAllIssue. Every filter comes from fields, so they must be set before calling.
     * Offline, it releases the paging guard and steps back a page; any exception while building is
     * printed and no request is sent.
     */
    private void onNextCall(int pagenumber) {
        try {
            JSONObject jSessionDto;
            JSONObject parameterJSON = new JSONObject();
            JSONArray jsonArray_statusData = new JSONArray();
            jSessionDto = new JSONObject();
            Log.d("getAssignment", AssignmentOption);

            // TextUtils.isEmpty treats null and "" alike, so unset and cleared filters both send
            // the key with a JSON null value instead of an empty string.
            parameterJSON.put("AssignmentOption", (TextUtils.isEmpty(AssignmentOption)) ? JSONObject.NULL : AssignmentOption);
            parameterJSON.put("ActionById", (TextUtils.isEmpty(ActionById)) ? JSONObject.NULL : ActionById);
            parameterJSON.put("RaisedById", (TextUtils.isEmpty(RaisedById)) ? JSONObject.NULL : RaisedById);
            parameterJSON.put("EscalatedToId", (TextUtils.isEmpty(EscalatedToId)) ? JSONObject.NULL : EscalatedToId);

            parameterJSON.put("IsFromReferencePoint", true);
            parameterJSON.put("ScheduleStartDateTime", (TextUtils.isEmpty(StartDateVal)) ? JSONObject.NULL : StartDateVal);
            parameterJSON.put("ScheduleEndDateTime", (TextUtils.isEmpty(EndDateVal)) ? JSONObject.NULL : EndDateVal);
            parameterJSON.put("ActionBy", (TextUtils.isEmpty(ActionByVal)) ? JSONObject.NULL : ActionByVal);
            parameterJSON.put("ActionRaisedByName", (TextUtils.isEmpty(RaisedByVal)) ? JSONObject.NULL : RaisedByVal);
            parameterJSON.put("PointNumber", (TextUtils.isEmpty(PointIssueNumVal)) ? JSONObject.NULL : PointIssueNumVal);
            // Priority is the one text filter with a default: an empty value is sent as "All"
            // rather than null.
            parameterJSON.put("IsPrioirtyHdn", (TextUtils.isEmpty(PriorityVal)) ? "All" : PriorityVal);
            parameterJSON.put("SortOrder", "desc");

            parameterJSON.put("SortColumn", JSONObject.NULL);
            // The page size is fixed at 10 and matches the scroll arithmetic: page n covers
            // records 10(n-1)+1 to 10n, e.g. page 3 covers 21 to 30.
            parameterJSON.put("PageSize", 10);
            parameterJSON.put("SelectedPageNumber", pagenumber);

            // Sent as built earlier, so an empty selection arrives as [null]. If no arguments were
            // passed these fields are still null, and JSONObject.put with a null value omits the
            // key.
            parameterJSON.put("SelectedVerticalId", Vertical);
            parameterJSON.put("SelectedProjectId", Project);
            parameterJSON.put("SelectedRegionId", Region);
            parameterJSON.put("SelectedFunctionId", Function);

            // SessionDto identifies the caller by Constants.USER_ID plus a single
            // UserAccessPermissions entry carrying Constants.DEPT_NAME.
            jSessionDto.put("UserId", Constants.USER_ID);
            JSONArray userAccessPermissionsArray = new JSONArray();
            JSONObject userAccessPermissionsObj = new JSONObject();
            userAccessPermissionsObj.put("DepartmentName", Constants.DEPT_NAME);
            userAccessPermissionsArray.put(userAccessPermissionsObj);
            jSessionDto.put("UserAccessPermissions", userAccessPermissionsArray);

            parameterJSON.put("SessionDto", jSessionDto);

            //For Status

            if (TextUtils.isEmpty(IssueStatusVal)) {
                // Empty status gives [null]. Otherwise the text is split on commas: "2,5" gives
                // ["2","5"], but a single "2" contains no comma and adds nothing.
                jsonArray_statusData.put(JSONObject.NULL);
            } else {
                if (IssueStatusVal.contains(",")) {
                    String[] status = IssueStatusVal.split(",");
                    for (int j = 0; j < status.length; j++) {
                        jsonArray_statusData.put(status[j]);
                    }
                }
            }

            // PointStatusId comes from the status array on the application object, which
            // onCreateView and the filter button reset to empty; whatever other code stores there
            // is sent as it is.
            parameterJSON.put("PointStatusId", (((SPCL_Application) getActivity().getApplication()).getStatusData()));
            parameterJSON.put("MeetingTypeId", MeetingTypeId);
            parameterJSON.put("MeetingNumber", TextUtils.isEmpty(Selected_MeetingNumber) ? JSONObject.NULL : Selected_MeetingNumber);
            parameterJSON.put("MeetingSubTypeId", MeetingSubTypeId);
            parameterJSON.put("Topic", (TextUtils.isEmpty(Selected_Topic)) ? JSONObject.NULL : Selected_Topic);

            // Online, the loader is shown before the task starts and getListAllIssue hides it when
            // the reply arrives.
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("search meeting", "SearchIssueList");
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.SearchIssueList(getActivity(), parameterJSON, this);
            } else {
                // Offline, the page counter steps back so the same page is asked for again on the
                // next scroll: a failed page 3 leaves PageNumber at 2, and page 1 stays at 1.
                loading = false;
                if (pagenumber > 1)
                    PageNumber = pagenumber - 1;
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Recycler view item click
    @Override
    public void onClick_Recyclerview_Lisner(int position) {
        // Opens the tapped row. It marks view/delete mode, empties the application's update
        // reference list and, while the shared flag is false, stores the row's issue number on the
        // application object, which onChecked later compares against. The detail request then goes
        // out through onCallApi.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        if (!CheckBoxAvailability.flag) {
            ((SPCL_Application) getActivity().getApplication()).setIssueNumber(list_allIssueData.get(position).getIssueNumber());
        }
        Issue_Id = list_allIssueData.get(position).getIssueId();
        System.out.println("IssueIds : " + Issue_Id);
        onCallApi();
    }

    /**
     * Both the issue id and the user id are passed through getEncryptedID before the detail task
     * is started. The loader shown here is hidden by getDeatils; offline, only a toast is shown.
     */
    private void onCallApi() {
        if (Issue_Id != null) {
            String encrypted_IssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
            String encrypted_USERID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("onCallApi", "onCallApi");
                FetchIssueDetailsTask serviceTask = new FetchIssueDetailsTask();
                serviceTask.fetchData(getActivity(), encrypted_IssueId, encrypted_USERID, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

            }

        }

    }

    /**
     * Parses one page of the search reply. Both paging guards are released first, so even a failed
     * or unreadable reply allows the next scroll. A successful reply appends its rows and
     * refreshes the adapter; an unsuccessful one shows "No records found.", sets totalCount to 0
     * and logs out when the message indicates an invalid token.
     */
    @Override
    public void getListAllIssue(boolean status, String result) {
        isLastPage = false;
        loading = false;
        if (status) {
            try {
                // Every field is read with strict getters, so a missing key throws into the catch.
                // Rows added before the bad one stay in the list, but notifyDataSetChanged is
                // skipped and the adapter is not told about them.
                JSONObject issuelist = new JSONObject(result);
                boolean IsSuccessful = issuelist.getBoolean("IsSuccessful");
                String Message = issuelist.getString("Message");
                if (IsSuccessful) {
                    JSONArray jsonArray = issuelist.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Search_Issue_List_Model meetingListModel = new Search_Issue_List_Model();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        meetingListModel.setIssueId(jsonObject.getString("IssueId"));
                        meetingListModel.setActionMeetingId(jsonObject.getString("ActionMeetingId"));
                        meetingListModel.setMeetingType(jsonObject.getString("MeetingType"));
                        meetingListModel.setActionMeetingId(jsonObject.getString("ActionMeetingId"));
                        meetingListModel.setIssueNumber(jsonObject.getString("IssueNumber"));
                        meetingListModel.setIssue(jsonObject.getString("Issue"));
                        meetingListModel.setCompleteByDate(jsonObject.getString("CompleteByDate"));
                        // Username is optional: when absent the model keeps its own default, and
                        // when JSON null it becomes "".
                        if (jsonObject.has("Username")) {
                            if (jsonObject.isNull("Username")) {
                                meetingListModel.setUsername("");
                            } else {
                                meetingListModel.setUsername(jsonObject.getString("Username"));
                            }
                        }
                        meetingListModel.setPriority(jsonObject.getString("Priority"));
                        meetingListModel.setStatus(jsonObject.getString("Status"));
                        meetingListModel.setEditable(jsonObject.getBoolean("IsEditable"));
                        meetingListModel.setActionNeeded(jsonObject.getBoolean("IsActionNeeded"));
                        // Each row carries TotalRecordCount and the loop overwrites totalCount per
                        // row, so the last row of the page decides it. An empty Data array leaves
                        // totalCount at its previous value.
                        totalCount = jsonObject.getInt("TotalRecordCount");
                        meetingListModel.setTotalRecordCount(jsonObject.getInt("TotalRecordCount"));
                        meetingListModel.setRaisedByName(jsonObject.getString("RaisedByName"));
                        meetingListModel.setReportedDate(jsonObject.getString("ReportedDate"));
                        meetingListModel.setActionById(jsonObject.getString("ActionById"));
                        meetingListModel.setCompleteByDateString(jsonObject.getString("CompleteByDateString"));
                        meetingListModel.setReportedDateString(jsonObject.getString("ReportedDateString"));
                        meetingListModel.setCreatedDate(jsonObject.getString("CreatedDate"));


                        meetingListModel.setMeetingPoint(jsonObject.getBoolean("isMeetingPoint"));
                        meetingListModel.setInfomativePointd(jsonObject.getBoolean("isInfomativePoint"));
                        meetingListModel.setObservationTypeName(jsonObject.getString("ObservationTypeName"));


                        list_allIssueData.add(meetingListModel);

                    }

                    listAdaptor.notifyDataSetChanged();
                } else {

                    new GlobalToast().showToastMessage(getActivity(), "No records found.");
                    totalCount = 0;
                    // The session check uses the reply's Message text, so an invalid token logs
                    // the user out right after the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Outside the try, so the loader is hidden after success, failure, a false status or a
        // parse exception.
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }

    // Action Point Details
    @Override
    public void getDeatils(boolean isToken, String result) {
        // Turns the detail reply for the tapped row into saerch_issue_deatils_point, publishes it
        // on the application object and swaps this fragment for an update screen. Required
        // sections are read with getJSONObject and getString, so one missing key throws, skips the
        // rest including navigation, and lands in the catch. saerch_issue_deatils_point is created
        // once in onCreateView and reused for every tap, so setters skipped by a branch leave
        // values from an earlier issue in place.
        try {
            // Emptied in place because this same list object is later handed to the model through
            // setActionPointReferenceDetails.
            if (ActionPointReferenceDetails != null && !ActionPointReferenceDetails.isEmpty()) {
                ActionPointReferenceDetails.clear();
            }
            // With isToken false nothing is parsed; the loader is still hidden at the end.
            if (isToken) {
                boolean isOnlyObservation = false;
                ArrayList<Details_Dropdown> list_Vertical;
                ArrayList<Details_Dropdown> list_Regions;
                ArrayList<Details_Dropdown> list_Project;
                ArrayList<Details_Dropdown> list_Functions;
                JSONObject Details = new JSONObject(result);
                System.out.println("The data is 2" + result);
                JSONObject details = Details.getJSONObject("Data");
                JSONObject addActionPointDto = details.getJSONObject("addActionPointDto");
                JSONObject actionPointByDto = new JSONObject();
                JSONObject actionPointByDetailsDto = new JSONObject();
                // actionPointByDto and actionPointByDetailsDto fall back to empty objects when the
                // reply holds null or omits them.
                if (!details.isNull("actionPointByDto")) {
                    actionPointByDto = details.getJSONObject("actionPointByDto");
                }

                if (!details.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto = details.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject SelectedPointByDetailsDto = details.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                // optJSONObject returns null when the key is missing or not an object, unlike the
                // strict getters around it; it is dereferenced only inside the branch that first
                // checks details.isNull for the same key.
                JSONObject actionReferencePointDto = details.optJSONObject("actionReferencePointDto");

                saerch_issue_deatils_point.setReviewEdit(details.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(details.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(details.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(details.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(details.getString("CurrentDate"));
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

                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));


                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                // These three access flags are set to false whatever the reply holds, while
                // editability and the individual and creator flags come from ActionPointAccess.
                saerch_issue_deatils_point.setDoActionPointResolved(false);
                saerch_issue_deatils_point.setDoActionPointForward(false);
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(false);

                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));
                //Resolution
                saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));

                // Local arrays that shadow the search filter fields of the same names; they hold
                // the tapped issue's selections and leave the filters onNextCall sends unchanged.
                JSONArray Vertical = SelectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray Region = SelectedPointByDetailsDto.getJSONArray("Region");
                JSONArray Project = SelectedPointByDetailsDto.getJSONArray("Project");
                JSONArray Function = SelectedPointByDetailsDto.getJSONArray("Function");
                JSONObject actionAuditModel = details.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));

                // Meeting Item
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));
                JSONArray StandardDto;
                JSONArray ClauseDto;
                JSONArray SubClauseDto;
                JSONArray ProcessDto;
                JSONArray AnnexureDto;
                JSONArray DepartmentDto;

                ArrayList<Details_Dropdown> list_Standard;
                ArrayList<Details_Dropdown> list_Clause;
                ArrayList<Details_Dropdown> list_SubClause;
                ArrayList<Details_Dropdown> list_Process;
                ArrayList<Details_Dropdown> list_Annexure;
                ArrayList<Details_Dropdown> list_Department;
                // Audit dropdowns are built only when MeetingType is exactly "Audit" and
                // MeetingSubType exactly "IMSAudit", compared case-sensitively. For any other
                // issue the audit list setters are not called, so the reused model keeps lists
                // from an earlier tap.
                if (addActionPointDto.getString("MeetingType") != null && addActionPointDto.getString("MeetingSubType") != null) {
                    if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {

                        StandardDto = actionAuditModel.getJSONArray("StandardDto");
                        ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                        SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                        ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                        AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");
                        // DepartmentDto is read from addActionPointDto, while the other five audit
                        // sections come from actionAuditModel.
                        DepartmentDto = addActionPointDto.getJSONArray("DepartmentDto");


                        list_Standard = new ArrayList<Details_Dropdown>();
                        list_Clause = new ArrayList<Details_Dropdown>();
                        list_SubClause = new ArrayList<Details_Dropdown>();
                        list_Process = new ArrayList<Details_Dropdown>();
                        list_Annexure = new ArrayList<Details_Dropdown>();
                        list_Department = new ArrayList<Details_Dropdown>();


                        // Each audit section is a JSON array of objects with Key and Value, copied
                        // one to one into Details_Dropdown items in the server's order.
                        for (int i = 0; i < StandardDto.length(); i++) {
                            JSONObject jsonObject = StandardDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_Standard.add(list_for_adaptor);
                        }

                        for (int i = 0; i < ClauseDto.length(); i++) {
                            JSONObject jsonObject = ClauseDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_Clause.add(list_for_adaptor);
                        }

                        for (int i = 0; i < SubClauseDto.length(); i++) {
                            JSONObject jsonObject = SubClauseDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_SubClause.add(list_for_adaptor);
                        }

                        for (int i = 0; i < ProcessDto.length(); i++) {
                            JSONObject jsonObject = ProcessDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_Process.add(list_for_adaptor);
                        }

                        for (int i = 0; i < AnnexureDto.length(); i++) {
                            JSONObject jsonObject = AnnexureDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_Annexure.add(list_for_adaptor);
                        }

                        for (int i = 0; i < DepartmentDto.length(); i++) {
                            JSONObject jsonObject = DepartmentDto.getJSONObject(i);
                            Details_Dropdown list_for_adaptor = new Details_Dropdown();
                            list_for_adaptor.setKey(jsonObject.getString("Key"));
                            list_for_adaptor.setValue(jsonObject.getString("Value"));
                            list_Department.add(list_for_adaptor);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_Standard);
                        saerch_issue_deatils_point.setList_ClauseDto(list_Clause);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClause);
                        saerch_issue_deatils_point.setList_ProcessDto(list_Process);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_Annexure);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_Department);
                    }
                }


                // Each of the four selection arrays becomes three forms: a Details_Dropdown list
                // for display, a cascading list whose key is parsed as an int, and a comma-joined
                // string of keys.
                list_Vertical = new ArrayList<Details_Dropdown>();
                list_Regions = new ArrayList<Details_Dropdown>();
                list_Project = new ArrayList<Details_Dropdown>();
                list_Functions = new ArrayList<Details_Dropdown>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_x = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_y = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_z = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_w = new ArrayList<Deatils_Assigment_Cascading_Model>();
                String VId = "", VP_Id = "", VPP_Id = "", VPPF_Id = "";
                //Filter
                for (int i = 0; i < Vertical.length(); i++) {
                    JSONObject jsonObject = Vertical.getJSONObject(i);
                    Details_Dropdown list_for_adaptor = new Details_Dropdown();
                    list_for_adaptor.setKey(jsonObject.getString("Key"));
                    list_for_adaptor.setValue(jsonObject.getString("Value"));
                    list_Vertical.add(list_for_adaptor);

                    Deatils_Assigment_Cascading_Model list_for_assigment_cascading = new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt throws NumberFormatException for a non-numeric Key. That
                    // aborts the whole method through the outer catch, so no update screen opens.
                    list_for_assigment_cascading.setKey(Integer.parseInt(jsonObject.getString("Key")));
                    list_for_assigment_cascading.setValue(jsonObject.getString("Value"));
                    list_x.add(list_for_assigment_cascading);

                    // Keys are appended with a trailing comma: keys 4 then 9 give "4,9,", and an
                    // empty array gives "".
                    VId = VId + jsonObject.getString("Key") + ",";
                }
                for (int i = 0; i < Region.length(); i++) {
                    JSONObject RegionArray = Region.getJSONObject(i);
                    Details_Dropdown list_for_adaptor = new Details_Dropdown();
                    list_for_adaptor.setKey(RegionArray.getString("Key"));
                    list_for_adaptor.setValue(RegionArray.getString("Value"));
                    list_Regions.add(list_for_adaptor);

                    Deatils_Assigment_Cascading_Model list_for_assigment_cascading = new Deatils_Assigment_Cascading_Model();
                    list_for_assigment_cascading.setKey(Integer.parseInt(RegionArray.getString("Key")));
                    list_for_assigment_cascading.setValue(RegionArray.getString("Value"));
                    list_y.add(list_for_assigment_cascading);

                    VP_Id = VP_Id + RegionArray.getString("Key") + ",";

                }
                for (int i = 0; i < Project.length(); i++) {
                    JSONObject ProjectArray = Project.getJSONObject(i);
                    Details_Dropdown list_for_adaptor = new Details_Dropdown();
                    list_for_adaptor.setKey(ProjectArray.getString("Key"));
                    list_for_adaptor.setValue(ProjectArray.getString("Value"));
                    list_Project.add(list_for_adaptor);

                    Deatils_Assigment_Cascading_Model list_for_assigment_cascading = new Deatils_Assigment_Cascading_Model();
                    list_for_assigment_cascading.setKey(Integer.parseInt(ProjectArray.getString("Key")));
                    list_for_assigment_cascading.setValue(ProjectArray.getString("Value"));
                    list_z.add(list_for_assigment_cascading);

                    VPP_Id = VPP_Id + ProjectArray.getString("Key") + ",";

                }
                for (int i = 0; i < Function.length(); i++) {
                    JSONObject FuctionArray = Function.getJSONObject(i);
                    Details_Dropdown list_for_adaptor = new Details_Dropdown();
                    list_for_adaptor.setKey(FuctionArray.getString("Key"));
                    list_for_adaptor.setValue(FuctionArray.getString("Value"));
                    list_Functions.add(list_for_adaptor);

                    Deatils_Assigment_Cascading_Model list_for_assigment_cascading = new Deatils_Assigment_Cascading_Model();
                    list_for_assigment_cascading.setKey(Integer.parseInt(FuctionArray.getString("Key")));
                    list_for_assigment_cascading.setValue(FuctionArray.getString("Value"));
                    list_w.add(list_for_assigment_cascading);

                    VPPF_Id = VPPF_Id + FuctionArray.getString("Key") + ",";

                }

                saerch_issue_deatils_point.setFunctionIdsArray(VPPF_Id);
                saerch_issue_deatils_point.setProjectIdsArray(VPP_Id);
                saerch_issue_deatils_point.setRegionIdsArray(VP_Id);
                saerch_issue_deatils_point.setVerticalIdsArray(VId);

                saerch_issue_deatils_point.setListFuctions(list_w);
                saerch_issue_deatils_point.setList_Projects(list_z);
                saerch_issue_deatils_point.setList_Regions(list_y);
                saerch_issue_deatils_point.setList_Verticals(list_x);

                saerch_issue_deatils_point.setList_Show_Function(list_Functions);
                saerch_issue_deatils_point.setList_Show_Project(list_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Regions);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Vertical);
                // observation
                JSONObject createObservationModel = details.getJSONObject("createObservationModel");
                // createObservationModel and its FunctionName must be present. A non-null
                // Observation marks the issue as an observation, which later selects an IPOS
                // update page instead of the MPOS one.
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));


                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject Observation = createObservationModel.getJSONObject("Observation");
                    // ObservationDetail, ObservationType, SWN and BestPractice must all be
                    // objects, since getJSONObject throws on null or missing keys.
                    JSONObject ObservationDetail = Observation.getJSONObject("ObservationDetail");
                    JSONObject ObservationType = Observation.getJSONObject("ObservationType");
                    JSONObject SWN = Observation.getJSONObject("SWN");
                    JSONObject BestPractice = Observation.getJSONObject("BestPractice");


                    // Best practice level text and id are copied only when present; the id is
                    // stored through two setters.
                    if (!BestPractice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractice.getString("BestPracticeLevel"));
                    }
                    if (!BestPractice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractice.getString("BestPracticeLevelId"));
                    }

                    // A null SWNTo is stored as null rather than the text "null" that getString
                    // would give.
                    if (!SWN.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }
                    Log.e("ObservationType", ObservationType.toString());


                    saerch_issue_deatils_point.setObservationId(ObservationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(ObservationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(ObservationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(ObservationDetail.getString("ObservationDateDt"));


                    // Nullable ids are guarded with isNull, while the names beside them use
                    // getString, which turns a JSON null into the text "null".
                    if (!ObservationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(ObservationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(ObservationDetail.getString("ProjectName"));
                    if (!ObservationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(ObservationDetail.getInt("ProjectLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectLocationName(ObservationDetail.getString("ProjectLocationName"));
                    if (!ObservationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(ObservationDetail.getInt("ProjectSubLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectSubLocationName(ObservationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(ObservationDetail.getString("SourceType"));
                    if (!ObservationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(ObservationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(ObservationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(ObservationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(ObservationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(ObservationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(ObservationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(ObservationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(ObservationDetail.getString("LocationDetails"));
                    if (!Observation.isNull("ObservationType")) {

                        //Inspection
                        if ((saerch_issue_deatils_point.getInspectionTypeName()) != null) {
                            // The inspection type name is read from the model, not from this
                            // reply. When it matches the customer-complaint constant, CustomerName
                            // is copied from ObservationType; otherwise the name is blanked, and
                            // when it is null neither happens.
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!ObservationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));
                        if (!ObservationType.isNull("ObservationCategoryId")) {

                            saerch_issue_deatils_point.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(ObservationType.getString("DefectName"));
                        if (!ObservationType.isNull("DefectId")) {
                            // DefectId is read as text and parsed, so a non-numeric value throws
                            // NumberFormatException into the outer catch.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationType.getString("DefectId")));
                        }
                        if (!ObservationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(ObservationType.getString("RootCauseId"));
                        }

                        saerch_issue_deatils_point.setRootCauseName(ObservationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(ObservationType.getString("ActionBy"));

                        saerch_issue_deatils_point.setActionByName(ObservationType.getString("ActionByName"));
                        // The same CorrectiveActionId is stored both as the corrective action id
                        // and as the proposed corrective action id.
                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                        }
                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(ObservationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(ObservationType.getString("TargetDate"));


                        if (!ObservationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(ObservationType.getString("ImpactId"));
                        }
                        if (!ObservationType.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(ObservationType.getInt("LikelihoodId"));
                        }


                        // *************Attachment*****************//
                        if (!ObservationType.isNull("ObservationAttachments")) {
                            // Observation attachments are split only when the array is present and
                            // non-empty; otherwise their setters are skipped and the reused model
                            // keeps the previous lists.
                            if (ObservationType.has("ObservationAttachments")) {
                                if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();


                                    for (int i = 0; i < ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject jsonObject = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // An attachment counts as an image only for .png, .jpeg or
                                        // .jpg in any letter case, e.g. ".Jpg"; every other
                                        // extension, such as ".pdf" or ".gif", becomes a document.
                                        // Both kinds keep file name, path, description and the
                                        // base64 text from MobilAttachmentString.
                                        if (jsonObject.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                            sd_best_practices_image.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                            sd_best_practices_document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document.add(sd_best_practices_document_attachments_model);

                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + sd_best_practices_image.size());
                                    System.out.println("Set Document Array List Size :- " + sd_best_practices_document.size());
                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_document);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image);
                                }

                            }
                        }

                    }
                }


                //MPOS Attachments********************
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    // The action-point attachment lists are emptied in place before the reply is
                    // read, so an issue without attachments does not show the previous issue's
                    // files. clear() also empties them for anything else holding the same list
                    // objects.
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }


                // Same image and document split as for observation attachments, but image entries
                // here also keep AttachmentId and descriptions are cleaned.
                if (!details.isNull("actionPointAttachmentDtoList")) {
                    if (details.has("actionPointAttachmentDtoList")) {
                        if (details.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();
                            for (int i = 0; i < details.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject jsonObject = details.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                if (jsonObject.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                    sd_best_practices_image_attachments_model.setAttachmentID(jsonObject.getInt("AttachmentId"));
                                    // getString turns a JSON null into the text "null", so that
                                    // text and an empty string both give an empty description.
                                    if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) && !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_image_attachments_model.setImageDescription(("").trim());
                                    }
                                    sd_best_practices_image_attachments_model.setImageBase64(jsonObject.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                    sd_best_practices_image.add(sd_best_practices_image_attachments_model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(jsonObject.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(jsonObject.getString("FilePath"));
                                    if (!TextUtils.isEmpty(jsonObject.getString("AttachmentDescription")) && !jsonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_document_attachments_model.setDescription(jsonObject.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_document_attachments_model.setDescription(("").trim());
                                    }
                                    sd_best_practices_document_attachments_model.setFileBase64(jsonObject.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + jsonObject.getString("MobilAttachmentString"));
                                    sd_best_practices_document.add(sd_best_practices_document_attachments_model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + sd_best_practices_image.size());
                            System.out.println("Set Document Array List Size :- " + sd_best_practices_document.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document);
                            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image);
                        }
                    }
                }

                // Local list that shadows the seleced_IssueData field. These rows describe
                // references already stored on the server and go only into the model, not into the
                // list Save hands back.
                ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
                // Reference Point
                if (!details.isNull("actionReferencePointDto")) {
                    // Each reference record yields two objects: a full
                    // Action_Point_Refrance_Details_Model for ActionPointReferenceDetails and a
                    // Search_Issue_List_Model row for the model's selected list.
                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray ActionPointReferenceArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < ActionPointReferenceArray.length(); i++) {
                                    JSONObject jsonObject = ActionPointReferenceArray.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model createObject = new Action_Point_Refrance_Details_Model();
                                    createObject.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                    createObject.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                    createObject.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                    createObject.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                    createObject.setDeletedBy(jsonObject.getString("DeletedBy"));
                                    createObject.setDeletedByName(jsonObject.getString("DeletedByName"));
                                    createObject.setDeletedDate(jsonObject.getString("DeletedDate"));
                                    createObject.setActive(jsonObject.getBoolean("IsActive"));
                                    createObject.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                    createObject.setCreatedDate(jsonObject.getString("CreatedDate"));
                                    createObject.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                    createObject.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                    createObject.setRemark(jsonObject.getString("Remark"));
                                    createObject.setIssueNumber(jsonObject.getString("IssueNumber"));
                                    createObject.setIssueDescription(jsonObject.getString("IssueDescription"));
                                    createObject.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                    createObject.setRaisedBy(jsonObject.getString("RaisedBy"));
                                    createObject.setActionBy(jsonObject.getString("ActionBy"));
                                    createObject.setPriority(jsonObject.getString("Priority"));
                                    createObject.setStatus(jsonObject.getString("Status"));
                                    createObject.setIssueId(jsonObject.getInt("IssueId"));
                                    createObject.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                    createObject.setUpdate(jsonObject.getBoolean("IsUpdate"));
                                    createObject.setMeetingType(jsonObject.getString("MeetingType"));

                                    ActionPointReferenceDetails.add(createObject);

                                    Search_Issue_List_Model searchIssue = new Search_Issue_List_Model();

                                    // The row reuses list-model fields: ToActionPointId is stored
                                    // as ActionMeetingId and FromActionPointId as ActionPointId.
                                    searchIssue.setActionMeetingId(jsonObject.getString("ToActionPointId"));
                                    searchIssue.setActionPointId(jsonObject.getInt("FromActionPointId"));


                                    searchIssue.setCreatedDate(jsonObject.getString("CreatedDate"));
                                    searchIssue.setIssueNumber(jsonObject.getString("IssueNumber"));
                                    searchIssue.setIssueId(jsonObject.getString("IssueId"));
                                    searchIssue.setRaisedByName(jsonObject.getString("RaisedBy"));
                                    searchIssue.setPriority(jsonObject.getString("Priority"));
                                    searchIssue.setStatus(jsonObject.getString("Status"));
                                    searchIssue.setIssue(jsonObject.getString("IssueDescription"));
                                    searchIssue.setRemark(jsonObject.getString("Remark"));
                                    searchIssue.setMeetingType(jsonObject.getString("MeetingType"));
                                    searchIssue.setActionBy(jsonObject.getString("ActionBy"));
                                    searchIssue.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                    searchIssue.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                    searchIssue.setObservationTypeName(jsonObject.getString("ObservationTypeName"));


                                    seleced_IssueData.add(searchIssue);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                        }
                    }
                    // actionPointCompleteByDateChangeRequestModel and its
                    // CompleteByDateProposedDetails are required once actionReferencePointDto
                    // exists; its ActionPointId becomes the model's IssueId.
                    JSONObject actionPointCompleteByDateChangeRequestModel = details.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the text "non".
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    if (!actionReferencePointDto.isNull("ActionPointReferenceList")) {

                    }


                    // Fixed values for the update screens: not temporarily editable, not raised by
                    // the logged-in user, and reference points read-only.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);


                    // Global flags in Constants are cleared before the hand-off; each branch below
                    // also sets isClickFromInspecionPO to true.
                    Constants.checkForDialog = false;
                    Constants.isReferencePointClickable = false ;
                    Constants.addIssue = false;


                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    //Move to Update Fragment.
                    if (isOnlyObservation) {
                        //Check Best Practice
                        ArrayList<UserGroups> listObservation = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        // Best practice is decided by matching the observation type id against the
                        // inspection observation types stored locally. A matching ValueConstant
                        // equal to "BP" after trimming and upper-casing, e.g. " bp ", sets the
                        // flag, and any other match clears it. With no match, the value from an
                        // earlier tap stays.
                        for (int i = 0; i < listObservation.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == listObservation.get(i).getKey()) {
                                String strObservationName = listObservation.get(i).getValueConstant().trim().toUpperCase();
                                if (strObservationName.equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            // All three destinations open the same way: this fragment is removed
                            // and the new one is added to fl_actionInspection under the tag and
                            // back stack name "UpdateTag_Observation_new". The bundle carries only
                            // ViewOnly and UpdateReadOnly as false, and the detail model travels
                            // through the application object set just above.
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            Constants.isClickFromInspecionPO=true;
                            Constants.isReferencePointClickable = false ;
                            update_ipos_first_page_bestPractice.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                            fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice, "UpdateTag_Observation_new");
                            fragmentTransaction.addToBackStack("UpdateTag_Observation_new");
                            fragmentTransaction.commit();
                        } else {
                            // Other observation types open the regular IPOS update page with the
                            // same bundle and back stack name.
                            Constants.isClickFromInspecionPO=true;
                            Constants.isReferencePointClickable = false ;
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                            fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new");
                            fragmentTransaction.addToBackStack("UpdateTag_Observation_new");
                            fragmentTransaction.commit();
                        }
                    } else {


                        // Issues without an observation open the MPOS update screen, which also
                        // gets isReferenceClick false.
                        Constants.isClickFromInspecionPO=true;
                        MPOS_Update_Issue_New_Main_Fragment mpos_update_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        Constants.isReferencePointClickable = false ;

                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        mpos_update_issue_new_main_fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                        fragmentTransaction.add(R.id.fl_actionInspection, mpos_update_issue_new_main_fragment, "UpdateTag_Observation_new");
                        fragmentTransaction.addToBackStack("UpdateTag_Observation_new");
                        fragmentTransaction.commit();
                    }


                } else {
                    // Reached when the reply has no actionReferencePointDto; isNull is true for a
                    // missing key as well as a null value, so nothing is published and no screen
                    // opens.
                    toastMsg("No records found.");
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also runs after a caught exception, so the loader shown by onCallApi is hidden on every
        // path out of this method.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }


    /**
     * Counts the device as online only when an active network exists and is Wi-Fi or mobile; any
     * other type, such as Ethernet, returns false. It reads the system service from the given
     * context, which must not be null.
     */
    private static boolean checkConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local discard dialog used by Back when the screen was opened with addReferenceFromReference.
     * Confirming removes this fragment and returns to the "UpdateRefrencePoint" entry; cancelling
     * only dismisses. colorTheme must already be set, since both buttons parse it.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        // Starting expanded shows the whole dialog at once instead of the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        final TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);


        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));


        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                fragmentTransaction.commit();
                // Flag 0 pops the entries above "UpdateRefrencePoint" and keeps that entry, so the
                // reference update screen is shown again.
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

    private long lastClickTime = 0;
    /**
     * Minimum gap between accepted Back taps, used only for the img_Back case.
     */
    private static final long DEBOUNCE_INTERVAL = 500; // in milliseconds
    private final Handler handler = new Handler();

    /**
     * Handles Back, Cancel and Save. Each branch depends on addReferenceFromReference from the
     * arguments and on CheckBoxAvailability.updateOrCreateRefracePoint, which onStart and onResume
     * set true, so the create paths run unless other code clears that flag meanwhile.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                long currentTime = System.currentTimeMillis();
                // Taps at t and t+300 ms open one sheet, because the second is ignored; a tap at
                // t+600 ms is accepted. lastClickTime moves only when a tap is accepted.
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    // Three cases: opened from a reference uses the local dialog;
                    // back_button_value "0" uses Reference_Bottomsheet; anything else, including
                    // null, uses the inspection discard sheet tied to discardTransaction.
                    if (addReferenceFromReference != null) {
                        showBottomSheetDialog();
                        Constants.addIssue = true;
                    } else {
                        if (back_button_value != null) {
                            if (back_button_value.equalsIgnoreCase("0")) {
                                // Reference_Bottomsheet is built without this fragment as a
                                // callback; Constants.addIssue is set and checkForDialog cleared
                                // before it shows.
                                Reference_Bottomsheet bottomsheet = new Reference_Bottomsheet();
                                Bundle bundle = new Bundle();

                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title", "Warning");

                                bottomsheet.setArguments(bundle);
                                Constants.addIssue = true;
                                Constants.checkForDialog = false;
                                bottomsheet.show(getChildFragmentManager(), "");
                            } else {
                                IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                                Bundle bundle = new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title", "Warning");
                                bottomsheet.setArguments(bundle);
                                bottomsheet.show(getChildFragmentManager(), "");
                            }
                        } else {
                            IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            bottomsheet.setArguments(bundle);
                            bottomsheet.show(getChildFragmentManager(), "");

                        }
                    }
                    lastClickTime = currentTime;
                }

                break;
            // Cancel returns to the reference update screen when opened from a reference. In
            // create mode it goes back to a fresh create page. Otherwise it sends the pending
            // reference update, and onUpdate then changes screen.
            case R.id.button_Cancel:
                if (addReferenceFromReference != null) {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                    fragmentTransaction.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                } else if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                    // Create mode: the save button on the create page is hidden again before that
                    // page is rebuilt.
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Create_IPOS_Reference_Point_Fragment create_frag = new Create_IPOS_Reference_Point_Fragment();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                    fragmentTransaction.commit();
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "meeting_button"
                    // entry is popped along with everything above it. The pop and the add below
                    // are queued and run in call order.
                    getActivity().getSupportFragmentManager().popBackStack("meeting_button", 1);
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_frag).addToBackStack("Search_back").commit();
                } else {
                    // Update mode: massageDisplay false keeps onUpdate from showing the success
                    // toast for a cancel.
                    CheckBoxAvailability.flag = false;
                    massageDisplay = false;

                    try {

                        // Sends whatever updateRefrencePointList already holds together with the
                        // shared reference details; onUpdate receives the reply.
                        onCallIssueUpdateReferenceApi(CheckBoxAvailability.issueIdForUpdateReferencePoint, updateRefrencePointJsonReqest(updateRefrencePointList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Save does nothing when the screen was opened from a reference.
            case R.id.button_Save:
                if (addReferenceFromReference == null) {
                    // Parameters for update.


                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        // Create mode: the trimmed remark is copied onto every ticked row, which
                        // is flagged new and appended to seleced_IssueData. The list then goes
                        // onto the create model and the application.
                        Remark = et_add_remark.getText().toString().trim();
                        for (Search_Issue_List_Model pager_data : list_allIssueData) {
                            if (pager_data.isSelected()) {
                                pager_data.setRemark(Remark);
                                pager_data.setNew(true);
                                seleced_IssueData.add(pager_data);
                            }
                        }


                        if (seleced_IssueData != null) {
                            if (create_issue_model != null) {

                                Log.d("clickOnSave", "inside seleced_IssueData");

                                create_issue_model.setSeleced_IssueData(seleced_IssueData);

                                ((SPCL_Application) getActivity().getApplication()).setMpos_create_issue_model(create_issue_model);
                            }
                        }
                        // Set before leaving so the create page can see that reference points were
                        // just chosen.
                        Constants.checkForDialog = true;

                        // Any letter case of "Best Practice (BP)" matches, e.g. "best practice
                        // (bp)"; that type returns to the best-practice create page, every other
                        // type to the regular create page.
                        if (create_issue_model.getObservationType().toUpperCase().equals("BEST PRACTICE (BP)")){
                            Create_IPOS_Reference_Point_BestPractice_Fragment create_frag = new Create_IPOS_Reference_Point_BestPractice_Fragment();
                            FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                            fragmentTransaction.commit();
                            // Flag 0 keeps the "meeting_button" entry; the create page is then
                            // added without a back stack entry.
                            getFragmentManager().popBackStack("meeting_button", 0);
                            (getActivity()).getSupportFragmentManager().beginTransaction()
                                    .add(R.id.fl_actionInspection, create_frag).commit();
                        }else {
                            Create_IPOS_Reference_Point_Fragment create_frag = new Create_IPOS_Reference_Point_Fragment();
                            FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                            fragmentTransaction.commit();
                            getFragmentManager().popBackStack("meeting_button", 0);
                            (getActivity()).getSupportFragmentManager().beginTransaction()
                                    .add(R.id.fl_actionInspection, create_frag).commit();
                        }

                    } else {
                        // Update mode: ticked rows become reference update entries and are also
                        // appended to seleced_IssueData with the remark, before this fragment is
                        // removed and the stack is popped inclusively to "meeting_button".
                        CheckBoxAvailability.flag = false;

                        massageDisplay = true;

                        Remark = et_add_remark.getText().toString().trim();
                        for (Search_Issue_List_Model pager_data : list_allIssueData) {
                            if (pager_data.isSelected()) {
                                UpdateRefrencePointMode createObject = new UpdateRefrencePointMode();
                                // Each ticked row's IssueId is used as ActionPointReferenceId, and
                                // every entry gets the same trimmed remark.
                                createObject.setActionPointReferenceId(pager_data.getIssueId());
                                createObject.setRemark(Remark);
                                updateRefrencePointList.add(createObject);
                            }

                        }
                        for (Search_Issue_List_Model pager_data : list_allIssueData) {
                            if (pager_data.isSelected()) {
                                pager_data.setRemark(Remark);
                                seleced_IssueData.add(pager_data);
                            }

                        }
                        if (create_issue_model != null) {
                            create_issue_model.setSeleced_IssueData(seleced_IssueData);
                            ((SPCL_Application) getActivity().getApplication()).setMpos_create_issue_model(create_issue_model);
                        }

                        Create_IPOS_Reference_Point_Fragment create_frag = new Create_IPOS_Reference_Point_Fragment();
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                        fragmentTransaction.commit();
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button", 1);
                        try {

                            // The update request is built here only to be printed together with
                            // the shared issue id.
                            System.out.println("Updated List :" + updateRefrencePointJsonReqest(updateRefrencePointList).toString() + "issue Id" + CheckBoxAvailability.issueIdForUpdateReferencePoint);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
        }
    }

    // Update Refrence Point
    private void onCallIssueUpdateReferenceApi(String issueId, JSONObject parameter) {
        // Encrypts both ids with getEncryptedID before starting the update task; the reply arrives
        // in onUpdate. No loader is shown, and offline only a toast appears.
        String enc_actionId = spcl_universalFunctions.getEncryptedID(issueId);
        String enc_userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            UpdateIssueReferencePointTask task = new UpdateIssueReferencePointTask();
            task.updateDate(getActivity(), enc_actionId, enc_userId, parameter, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    //Update Remark
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList) throws Exception {
        // Builds the reference update body with two arrays: ActionPointReferenceList, one entry
        // per pending pick, and ActionPointReferenceDetails, one entry per shared reference
        // record. Two picks "11" and "12" with remark "ok" give
        // [{"ActionPointReferenceId":"11","Remark":"ok"},{"ActionPointReferenceId":"12","Remark":"ok"}].
        JSONObject mainParameters = new JSONObject();
        JSONArray updateRefrencePointArray = new JSONArray();

        for (int i = 0; i < updateRefrencePointList.size(); i++) {
            JSONObject createJsonObject = new JSONObject();
            createJsonObject.put("ActionPointReferenceId", updateRefrencePointList.get(i).getActionPointReferenceId());
            // Uses the Remark field, which Save set to the same text stored on each entry.
            createJsonObject.put("Remark", Remark);
            updateRefrencePointArray.put(createJsonObject);
        }
        JSONArray createJsonObjectArray = new JSONArray();
        // Reads the list shared with CheckBoxAvailability.ActionPointReferenceDetails; any getter
        // returning null makes JSONObject.put omit that key from the entry.
        for (int i = 0; i < UpdateListActionPointReferenceDetails.size(); i++) {
            JSONObject createJsonObject = new JSONObject();
            createJsonObject.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(i).getPointReferenceId());
            createJsonObject.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(i).getFromActionPointId());
            createJsonObject.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(i).getToActionPointId());
            createJsonObject.put("IsDeleted", UpdateListActionPointReferenceDetails.get(i).isDeleted());
            createJsonObject.put("DeletedBy", UpdateListActionPointReferenceDetails.get(i).getDeletedBy());
            createJsonObject.put("DeletedByName", UpdateListActionPointReferenceDetails.get(i).getDeletedByName());
            createJsonObject.put("DeletedDate", UpdateListActionPointReferenceDetails.get(i).getDeletedDate());
            createJsonObject.put("IsActive", UpdateListActionPointReferenceDetails.get(i).isActive());
            createJsonObject.put("CreatedDate", UpdateListActionPointReferenceDetails.get(i).getCreatedDate());
            createJsonObject.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(i).getModifiedBy());
            createJsonObject.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(i).getModifiedDate());
            createJsonObject.put("Remark", UpdateListActionPointReferenceDetails.get(i).getRemark());
            createJsonObject.put("IssueNumber", UpdateListActionPointReferenceDetails.get(i).getIssueNumber());
            createJsonObject.put("IssueDescription", UpdateListActionPointReferenceDetails.get(i).getIssueDescription());
            createJsonObject.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(i).getIssueCreatedDateTime());
            createJsonObject.put("RaisedBy", UpdateListActionPointReferenceDetails.get(i).getRaisedBy());
            createJsonObject.put("ActionBy", UpdateListActionPointReferenceDetails.get(i).getActionBy());
            createJsonObject.put("Priority", UpdateListActionPointReferenceDetails.get(i).getPriority());
            createJsonObject.put("Status", UpdateListActionPointReferenceDetails.get(i).getStatus());
            createJsonObject.put("IssueId", UpdateListActionPointReferenceDetails.get(i).getIssueId());
            createJsonObject.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(i).getIssueCompleteByDate());
            createJsonObject.put("IsUpdate", UpdateListActionPointReferenceDetails.get(i).isUpdate());
            createJsonObject.put("MeetingType", UpdateListActionPointReferenceDetails.get(i).getMeetingType());
            createJsonObjectArray.put(createJsonObject);
        }


        //Remark
        mainParameters.put("ActionPointReferenceList", updateRefrencePointArray);
        //Issue list
        mainParameters.put("ActionPointReferenceDetails", createJsonObjectArray);
        return mainParameters;
    }

    // Update API

    @Override
    public void onUpdate(boolean isToken, String result) {
        // Handles the reference update reply. With isToken true it rebuilds
        // ActionPointReferenceDetails from the reply into a new details model. It shows the
        // success toast for a save with picks, then replaces this fragment with
        // Update_Issue_Refrance_Point_Fragment in Action_view_issue_container. With isToken false
        // this screen stays.
        try {
            if (ActionPointReferenceDetails != null && !ActionPointReferenceDetails.isEmpty()) {
                ActionPointReferenceDetails.clear();
            }
            if (isToken) {
                JSONObject successObject = new JSONObject(result);
                // Local model that shadows the field; only the reference details are set on it
                // before it is passed on.
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                // The reference records are read from the top level of the reply, without checking
                // an IsSuccessful flag; an empty array still sets the emptied list on the model.
                if (!successObject.isNull("ActionPointReferenceDetails")) {
                    if (successObject.has("ActionPointReferenceDetails")) {
                        if (successObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray ActionPointReferenceArray = successObject.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < ActionPointReferenceArray.length(); i++) {
                                JSONObject jsonObject = ActionPointReferenceArray.getJSONObject(i);
                                Action_Point_Refrance_Details_Model createObject = new Action_Point_Refrance_Details_Model();
                                createObject.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                createObject.setMeetingType(jsonObject.getString("MeetingType"));
                                createObject.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                createObject.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                createObject.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                createObject.setDeletedBy(jsonObject.getString("DeletedBy"));
                                createObject.setDeletedByName(jsonObject.getString("DeletedByName"));
                                createObject.setDeletedDate(jsonObject.getString("DeletedDate"));
                                createObject.setActive(jsonObject.getBoolean("IsActive"));
                                createObject.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                createObject.setCreatedDate(jsonObject.getString("CreatedDate"));
                                createObject.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                createObject.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                createObject.setRemark(jsonObject.getString("Remark"));
                                createObject.setIssueNumber(jsonObject.getString("IssueNumber"));
                                createObject.setIssueDescription(jsonObject.getString("IssueDescription"));
                                createObject.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                createObject.setRaisedBy(jsonObject.getString("RaisedBy"));
                                createObject.setActionBy(jsonObject.getString("ActionBy"));
                                createObject.setPriority(jsonObject.getString("Priority"));
                                createObject.setStatus(jsonObject.getString("Status"));
                                createObject.setIssueId(jsonObject.getInt("IssueId"));
                                createObject.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                createObject.setUpdate(jsonObject.getBoolean("IsUpdate"));
                                ActionPointReferenceDetails.add(createObject);
                            }
                        }
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                    }
                }
                if (!successObject.isNull("ActionPointReferenceList")) {

                }

                // The toast needs a save (massageDisplay true) and at least one pending update
                // entry.
                if (massageDisplay) {
                    if (!updateRefrencePointList.isEmpty() && updateRefrencePointList != null) {
                        new GlobalToast().showToastMessage(getActivity(), "Reference points save successfully.");
                    }
                }


                Update_Issue_Refrance_Point_Fragment update_issue_refrance_point_fragment = new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle = new Bundle();
                // putSerializable hands the model to the next fragment through its arguments, so
                // the class must stay Serializable.
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_refrance_point_fragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
                fragmentTransaction.commit();
                (getActivity()).getSupportFragmentManager().beginTransaction()
                        .add(R.id.Action_view_issue_container, update_issue_refrance_point_fragment).commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the selection of one row in list_allIssueData. Both inner branches select the row, so
     * the result is a plain toggle; comparing with the application's issue number only changes the
     * log tag.
     */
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

    /**
     * Only forwards to the superclass; the filter result arrives through activityResultLauncher
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so when Save or Cancel are tapped the flag is true unless other
        // code has cleared it since.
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

    /**
     * Shared create-issue model from the application object. onCreateView seeds the picks from it,
     * Save writes them back, and Save and discardTransaction read its observation type.
     */
    private MPOS_Create_Issue_Model create_issue_model;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Required by Observer; notifications from the action request model are ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {
    }

    /**
     * Leaves for the create page matching the create model's observation type, best practice or
     * regular, each opened with an empty bundle and back stack name "back". checkForDialog is set
     * true first, and the flag argument is not read.
     */
    @Override
    public void discardTransaction(boolean flag) {
        if (create_issue_model.getObservationType().toUpperCase().equals("BEST PRACTICE (BP)")){
            Constants.checkForDialog = true;
            Create_IPOS_Reference_Point_BestPractice_Fragment create_frag = new Create_IPOS_Reference_Point_BestPractice_Fragment();
            final Bundle bundle2 = new Bundle();
            create_frag.setArguments(bundle2);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
            fragmentTransaction.commit();
            // popBackStack with no name pops just the top entry, and the add below is queued after
            // it, so the new create page appears once that entry is gone.
            manager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_frag).addToBackStack("back").commit();
        }else {
            Constants.checkForDialog = true;
            Create_IPOS_Reference_Point_Fragment create_frag = new Create_IPOS_Reference_Point_Fragment();
            final Bundle bundle1 = new Bundle();
            create_frag.setArguments(bundle1);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(IPOS_Search_Inspection_Issue_List_Fragment.this);
            fragmentTransaction.commit();
            manager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_frag).addToBackStack("back").commit();
        }

    }
}
