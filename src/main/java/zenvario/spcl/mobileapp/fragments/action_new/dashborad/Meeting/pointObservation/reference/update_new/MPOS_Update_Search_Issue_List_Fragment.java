/*
 * Lists meeting issues and observations that a user can pick as reference points, or open to
 * update. onCreateView turns the bundle's filter strings into JSON arrays, and init creates the
 * list and asks for page 1 through SerachIssueListTask; getListAllIssue appends each page, and the
 * scroll listener asks for the next one. A filter activity's result resets the filters and reloads
 * from page 1. Tapping a row fetches its details through FetchIssueDetailsTask, and getDeatils
 * copies them into the shared Saerch_Issue_Deatils_Point held by SPCL_Application before swapping
 * this fragment for an update screen. Save, Cancel and Back move selections into that shared
 * object and navigate, steered by static flags on CheckBoxAvailability and Constants.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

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
 * The async tasks, the adapter and the discard bottom sheet are given this fragment as their
 * callback. The search task answers through getListAllIssue, the details task through getDeatils,
 * the update task through onUpdate, and row taps and checkbox toggles arrive through
 * onClick_Recyclerview_Lisner and onChecked.
 */
public class MPOS_Update_Search_Issue_List_Fragment extends DialogFragment implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner ,Transaction_interface {

    /**
     * Set from getArguments in both onCreateView and init, so it holds the same arguments bundle
     * each time; in onCreateView a null bundle skips all filter parsing.
     */
    private Bundle bundle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Boxed Booleans filled with bundle.getBoolean, which returns false for a missing key, and
     * again from the filter result extras with a default of false.
     */
    Boolean AddReffrence;
    Boolean isIssueSelfAssigned;
    private boolean UpdateReadOnly;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Backing list of the RecyclerView adapter, created in init before the adapter. It is cleared
     * when a new filter result arrives and appended to page by page in getListAllIssue. Positions
     * passed to onChecked and onClick_Recyclerview_Lisner index into it.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData;
    /**
     * Replaced with a new Search_Issue_List_Adaptor (checkbox argument true) when a filter result
     * arrives, so the scroll listener's item count always refers to the adapter currently
     * attached.
     */
    private RecyclerView.Adapter listAdaptor;
    /**
     * Paging guards for the scroll listener: loading blocks a new page request until a search
     * response or an offline failure clears it; isLastPage is reset to false on every search
     * response.
     */
    private boolean isLastPage, loading;
    private static final int REQUEST_CODE = 20;

    private ArrayList<Action_Point_Refrance_Details_Model> list_all_ActionData;

    /**
     * Filter values sent in each search request. Each is parsed from a JSON array string; when the
     * source string is empty the array holds a single JSONObject.NULL, so the server receives
     * [null] rather than an empty array.
     */
    private JSONArray MeetingTypeId, MeetingSubTypeId, Function, Project, Region, Vertical;
    private Intent getDataFromIntent;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private Button button_Save, button_Cancel;
    private ImageView iv_filter;
    ImageView img_Back;
    /**
     * Rows chosen as reference points. In update mode it starts with the shared object's existing
     * selection, and Save appends the newly ticked rows before writing the list back to
     * Saerch_Issue_Deatils_Point.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * Holds the reference detail models the screen works with; elements are
     * Action_Point_Refrance_Details_Model instances from the shared static list.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> selected_action_Data = new ArrayList<>();
    /**
     * Read in onUpdate: when true, and at least one new reference was queued, a success toast is
     * shown. Save sets it to true and Cancel to false.
     */
    private boolean massageDisplay;
    private EditText et_add_remark;
    private RecyclerView recyclerView_Metting;
    private LinearLayoutManager layoutManager;
    private TextView textView_User_Name, textview_title;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Queue of newly picked references (issue id plus remark) that updateRefrencePointJsonReqest
     * turns into the ActionPointReferenceList array; filled only in the Save branch that is not in
     * update mode.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    Action_Point_Refrance_Details_Model action_point_refrance_details_model;
    /**
     * When the arguments carry this key, Save and Cancel skip all selection handling and only pop
     * back to the "UpdateRefrencePoint" entry, and Back shows the local discard sheet.
     */
    private String addReferenceFromReference = null;
    private String Issue_Id;
    private String selected_Function, selected_Project, selected_Region, selected_Vertical;
    /**
     * Search filter strings; any empty one is sent as JSON null by onNextCall, except PriorityVal,
     * which falls back to "All". back_button_value defaults to "1" when the argument is missing.
     */
    private String ActionByVal = null, IssueStatusVal = null, RaisedByVal = null,
            PointIssueNumVal = null, PriorityVal = null, StartDateVal = null,
            EndDateVal = null, back_button_value = null;
    /**
     * PageNumber is 1-based and sent as SelectedPageNumber with a page size of 10; totalCount is
     * the server's TotalRecordCount and gates further page requests.
     */
    private int PageNumber = 1, totalCount = 0;
    /**
     * On open, the search is scoped to the current user with AssignmentOption "AssignedToMe"; a
     * filter result can replace both values and add raised-by and escalated-to ids.
     */
    private String ActionById = null, RaisedById = null, EscalatedToId = null, AssignmentOption = null;
    /**
     * Filled afresh by getDeatils and onUpdate from server responses, after clearing the previous
     * content, and then handed to the shared Saerch_Issue_Deatils_Point.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Existing reference details sent back unchanged in the update request; it points to the same
     * list object as CheckBoxAvailability.ActionPointReferenceDetails, not a copy.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    String colorTheme;
    private RelativeLayout rlTop;
    RelativeLayout add_remark_layout,rel_filter;
    /**
     * Remark typed in the add-remark box, captured on Save and written into both the selected rows
     * and every entry of the update request.
     */
    String Remark = "";
    boolean addIssue = false;
    int backButton = 0;
    private final Handler handler = new Handler();
    /**
     * Time of the last accepted Back-icon tap; with DEBOUNCE_INTERVAL it drops a second tap that
     * arrives within 500 ms of the first.
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500; // milliseconds

    /**
     * Meeting filters: the type and subtype ids are turned into JSON arrays, while the meeting
     * number and topic are sent as plain strings, or JSON null when empty.
     */
    private String Selected_MeetingTypeId = null, Selected_MeetingNumber = null, Selected_MeetingSubTypeId = null,
            Selected_Topic = null;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    /**
     * Set by getDeatils when the details response contains an Observation object; it picks the
     * inspection update screens over the meeting update screen.
     */
    private boolean isOnlyObservation = false;


    /**
     * Builds the view, binds to the shared models, reads the filters and starts the first page
     * load. The filter arrays are parsed before init runs because init calls onNextCall, which
     * puts them into the request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.serach_meeting_issue_list, null);

        action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
        updateRefrencePointList = new ArrayList<>();
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        spcl_databaseHandler = new SPCL_DatabaseHandler(requireContext());
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both shared models get this fragment as an Observer; onDestroyView removes it again so
        // the application-level models do not keep a reference to a destroyed fragment.
        actionRequestDetails_model.addObserver( this);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        Log.d("onCreateView", String.valueOf(CheckBoxAvailability.updateOrCreateRefracePoint));
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // In update mode the already chosen reference rows are loaded first, so Save appends the
        // new picks to them instead of replacing them.
        if (CheckBoxAvailability.updateOrCreateRefracePoint) {
            if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getSeleced_IssueData() != null) {
                seleced_IssueData.addAll(saerch_issue_deatils_point.getSeleced_IssueData());
            }
        }
        bundle = getArguments();
        if (bundle != null) {
            ((SPCL_Application) (getActivity().getApplication())).setStatusData(new JSONArray());

            addReferenceFromReference = bundle.getString("addReferenceFromReference", null);
            ActionByVal = bundle.getString("ActionBy", null);
            RaisedByVal = bundle.getString("RaisedBy", null);
            PointIssueNumVal = bundle.getString("Issue_Num", null);
            StartDateVal = bundle.getString("StartDate", null);
            EndDateVal = bundle.getString("EndDate", null);
            PriorityVal = bundle.getString("Priority", null);
            IssueStatusVal = bundle.getString("IssueStatus", null);
            isIssueSelfAssigned = bundle.getBoolean("AssignedtoSelf");
            AddReffrence = bundle.getBoolean("AddReffrence");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
            selected_Function = bundle.getString("Fuction", null);
            selected_Project = bundle.getString("Project", null);
            selected_Region = bundle.getString("Region", null);
            selected_Vertical = bundle.getString("Vertical", null);
            Selected_MeetingTypeId = bundle.getString("MeetingTypeId", null);
            Selected_MeetingNumber = bundle.getString("MeetingNumber", null);
            Selected_MeetingSubTypeId = bundle.getString("MeetingSubTypeId", null);
            Selected_Topic = bundle.getString("Topic", null);
            // Defaults to "1" when the caller gave no value; only "0" is treated specially when
            // the screen opens and when Back is pressed.
            back_button_value = bundle.getString("back_button_value", "1");
            Log.d("getbackButtonValue", back_button_value);
            // Each filter argument must be JSON array text. For example "" becomes [null] and
            // "[3,5]" stays [3,5]. A malformed string throws, and the catch leaves that array and
            // every later one in the block at their previous value, which is null on first
            // creation.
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
        // Applied whether or not arguments were given, so the opening search always asks for
        // points assigned to the current user until a filter result replaces these values.
        ActionById = Constants.USER_ID;
        AssignmentOption = "AssignedToMe";

        // Binds views and fires the page-1 request; it must follow the filter parsing above and
        // precede applyTheme, which uses the views that init binds.
        init(view);
        // Takes a reference to the static list rather than copying it, so changes made elsewhere
        // to CheckBoxAvailability.ActionPointReferenceDetails show up in the update request body.
        UpdateListActionPointReferenceDetails = CheckBoxAvailability.ActionPointReferenceDetails;
          for (Action_Point_Refrance_Details_Model action_pointdata_list: CheckBoxAvailability.ActionPointReferenceDetails) {
              System.out.println("Search pager_DataofIssueNumber : -"+action_pointdata_list.getIssueNumber());
          }

        // The remark box is shown only in checkbox mode, where selected rows receive the remark on
        // Save.
        if (CheckBoxAvailability.flag) {
            add_remark_layout.setVisibility(View.VISIBLE);
        } else {
            add_remark_layout.setVisibility(View.GONE);
        }


        // With back_button_value "0" nothing changes here; any other value, including the default
        // "1", clears Constants.checkIssue.
        if (back_button_value != null && back_button_value.equalsIgnoreCase("0")) {

            if (Constants.checkForDialog == true) {
                }

        } else {
            Constants.checkIssue = false;
        }

        // A click listener makes the root view clickable, so taps on empty parts of this screen
        // are consumed instead of reaching whatever view lies below it.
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


        // The header background and accent colour come from the app-wide theme helper; the colour
        // string is kept in colorTheme for the discard bottom sheet as well.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        // registerForActivityResult has to run before the fragment is started, which holds here
        // because onCreateView runs before onStart.
        getFilterResultFromFragment(view);

        // The root view has to be focusable and focused to receive key events; the hardware Back
        // key then opens the discard sheet instead of closing the screen.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is consumed, so the sheet opens once per press; the ACTION_DOWN
                // event returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet=new IPO_Discard_Transaction_Bottomsheet(getContext(),MPOS_Update_Search_Issue_List_Fragment.this );
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        ipo_discard_transaction_bottomsheet.setArguments(bundle);
                        ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(),"");

                        return true;
                    }
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Removes the observers added in onCreateView before the view goes away; onCreateView
     * registers them again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Registers the launcher used by the filter button. On RESULT_OK with data it replaces every
     * filter value with the returned extras, rebuilds the JSON arrays, empties the list and loads
     * from page 1.
     */
    private void getFilterResultFromFragment(View v) {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getDataFromIntent = result.getData();
                        if (getDataFromIntent != null) {
                            // The page counter is reset because the list is emptied below;
                            // otherwise the next scroll would continue numbering from the old
                            // result set.
                            PageNumber = 1;
                            // getStringExtra returns null for any extra the filter screen left
                            // out, and onNextCall sends such values as JSON null, so a missing
                            // extra clears that filter.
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
                            Selected_MeetingTypeId = getDataFromIntent.getStringExtra("MeetingTypeId");
                            Selected_MeetingNumber = getDataFromIntent.getStringExtra("MeetingNumber");
                            Selected_MeetingSubTypeId = getDataFromIntent.getStringExtra("MeetingSubTypeId");
                            Selected_Topic = getDataFromIntent.getStringExtra("Topic");
                            // Same parsing rule as in onCreateView: empty becomes [null] and a
                            // malformed string stops the remaining conversions.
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

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The list is cleared and a checkbox-mode adapter is attached before
                            // the request, so page 1 of the new search starts from an empty list
                            // and its rows can be ticked.
                            list_allIssueData.clear();
                            CheckBoxAvailability.flag = true;
                            listAdaptor = new Search_Issue_List_Adaptor(getActivity(), MPOS_Update_Search_Issue_List_Fragment.this, list_allIssueData, MPOS_Update_Search_Issue_List_Fragment.this, true);
                            recyclerView_Metting.setAdapter(listAdaptor);
                            listAdaptor.notifyDataSetChanged();
                            onNextCall(PageNumber);


                        }
                    } else {
                        result.getResultCode();

                    }
                });
    }

    /**
     * Tints the header texts, buttons, back icon and filter icon with one colour. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse, such as an empty theme value.
     */
    public void applyTheme(String color) {
        textView_User_Name.setTextColor(Color.parseColor(color));
        button_Save.setBackgroundColor(Color.parseColor(color));
        button_Cancel.setBackgroundColor(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        textview_title.setTextColor(Color.parseColor(color));

        // The vector icon is wrapped with DrawableCompat before tinting so the tint also works on
        // platform versions without native drawable tinting.
        Drawable nav_up = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_filter_1 , null);
        nav_up = DrawableCompat.wrap(nav_up);
        DrawableCompat.setTint(nav_up, Color.parseColor(color));
        iv_filter.setImageDrawable(nav_up);

    }

    /**
     * Binds the views, routes Save, Cancel and Back to onClick, sets up the list with its paging
     * listener and the filter button, and requests the first page.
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

            bundle.getString("Request");


        }
        // The list must exist before the adapter is built, because the adapter receives this same
        // list object and getListAllIssue fills it in place.
        list_allIssueData = new ArrayList<>();
        recyclerView_Metting = view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The checkbox argument comes from the static CheckBoxAvailability.flag as it stands when
        // the view is created, so rows show checkboxes only if an earlier screen set that flag.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, CheckBoxAvailability.flag);
        recyclerView_Metting.setAdapter(listAdaptor);

        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Reference Point / Observation");


        // Uses PageNumber, which is 1 at this point; the loader shown by onNextCall is hidden in
        // getListAllIssue.
        onNextCall(PageNumber);

        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging fires when the scroll state changes while the last row is visible. With
                // totalCount 25 and 20 rows loaded, PageNumber goes from 2 to 3 and the last five
                // rows are requested; with 25 of 25 loaded, no request is made.
                if (layoutManager.findLastVisibleItemPosition() == listAdaptor.getItemCount() - 1) {
                    if (totalCount > 0) {
                        if (!loading) {
                            if (!isLastPage) {
                                // loading is set before the count check and is cleared in
                                // getListAllIssue, or in onNextCall when offline. No further page
                                // is requested while it is set.
                                loading = true;
                                if (totalCount > listAdaptor.getItemCount()) {
                                    PageNumber++;
                                    onNextCall(PageNumber);
                                }
                            }
                        }
                    }
                }

            }

        });

        // The filter screen needs user groups stored locally. If none are stored,
        // Fetch_UserGrop_List_Service is started to fetch them and this tap opens nothing, so the
        // user taps again once the groups are in the database.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is static and is read through the class elsewhere, so writing it through
                // this instance changes the same shared value; a filter result sets it back to
                // true.
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                if (onCheckDBGroup()) {
                    if (checkConnection(requireActivity())) {
                        ((SPCL_Application) requireActivity().getApplicationContext()).setStatusData(new JSONArray());
                        Intent intent_Filter = new Intent(requireActivity(), MPOS_Reference_Filter.class);
                        intent_Filter.putExtra(Constants.NAVIGATE_FROM_INSIDE, "yes");
                        activityResultLauncher.launch(intent_Filter);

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
        new GlobalToast().showToastMessage(requireContext(), msg);

    }

    // True when user groups are already stored in the local database
    private boolean onCheckDBGroup() {
        return spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group") > 0;
    }


    /**
     * Builds the search request for one page and sends it when a network is present. Empty text
     * filters become JSON null, priority falls back to "All", results are sorted descending, and
     * the page size is fixed at 10.
     */
    private void onNextCall(int pageNumber) {

        try {
            JSONArray StatusArry = new JSONArray();


            JSONObject jsonObject = new JSONObject();
            JSONObject SessionDto = new JSONObject();
            Log.d("getAssignment", AssignmentOption);
            // The ternaries turn both null and "" into JSONObject.NULL, so the server gets an
            // explicit null instead of an empty string or a missing key.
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
            jsonObject.put("IsPrioirtyHdn", TextUtils.isEmpty(PriorityVal) ? "All" : PriorityVal);
            jsonObject.put("SortOrder", "desc");
            jsonObject.put("SortColumn", JSONObject.NULL);
            jsonObject.put("PageSize", 10);
            jsonObject.put("SelectedPageNumber", pageNumber);
            // The four arrays come from the bundle or the filter result; on a fresh screen with no
            // filter arguments each one is [null].
            jsonObject.put("SelectedVerticalId", Vertical);
            jsonObject.put("SelectedProjectId", Project);
            jsonObject.put("SelectedRegionId", Region);
            jsonObject.put("SelectedFunctionId", Function);


            // -------------- Session data----------------
            SessionDto.put("UserId", Constants.USER_ID);
            // Session block: the user id plus a one-element permission array with the department
            // name from Constants.
            JSONArray array = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("DepartmentName", Constants.DEPT_NAME);
            array.put(jsonObject1);
            SessionDto.put("UserAccessPermissions", array);
            jsonObject.put("SessionDto", SessionDto);


            if (TextUtils.isEmpty(IssueStatusVal)) {
                StatusArry.put(JSONObject.NULL);
            } else if (IssueStatusVal.contains(",")) {
                String[] array1 = IssueStatusVal.split(",");

                for (int i = 0; i < array1.length; i++) {

                    StatusArry.put(array1[i]);

                }
            }
            // The status filter is read from the application, where onCreateView and the filter
            // button reset it to an empty array and the filter screen can replace it.
            jsonObject.put("PointStatusId", (((SPCL_Application) getActivity().getApplication()).getStatusData()));
            jsonObject.put("MeetingTypeId", MeetingTypeId);
            jsonObject.put("MeetingNumber", TextUtils.isEmpty(Selected_MeetingNumber) ? JSONObject.NULL : Selected_MeetingNumber);
            jsonObject.put("MeetingSubTypeId", MeetingSubTypeId);
            jsonObject.put("Topic", TextUtils.isEmpty(Selected_Topic) ? JSONObject.NULL : Selected_Topic);

            // The loader shown here is hidden in getListAllIssue. When offline, a toast appears,
            // no request is sent, and the page can be asked for again.
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("search meeting", "SearchIssueList");
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.SearchIssueList(getActivity(), jsonObject, this);

            } else {
                // Rolling PageNumber back means that if page 3 fails offline, PageNumber returns
                // to 2 and the next scroll increments it to 3 again; page 1 is never lowered.
                loading = false;
                if (pageNumber > 1)
                    PageNumber = pageNumber - 1;
                String msg = getResources().getString(R.string.no_internet_connection_msg);
                new GlobalToast().showToastMessage(getActivity(), msg);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens one row for update. CheckBoxAvailability.ViewDeleteFalg is set and the application's
     * update reference list is emptied before the detail fetch, whose response is handled in
     * getDeatils.
     */
    @Override
    public void onClick_Recyclerview_Lisner(int position) {
        CheckBoxAvailability.ViewDeleteFalg=true;
        spcl_application.update_referencePoinArrayList.clear();

        // Outside checkbox mode the opened row's issue number is stored on the application;
        // onChecked compares against that stored value.
        if (!CheckBoxAvailability.flag) {
            spcl_application.setIssueNumber(list_allIssueData.get(position).getIssueNumber());
        }
        Issue_Id = list_allIssueData.get(position).getIssueId();

        System.out.println("IssueIds : " + Issue_Id);
        onCallApi();

    }

    /**
     * Does nothing when no row has been tapped. Both ids are passed through getEncryptedID before
     * the call, and the loader shown here is hidden at the end of getDeatils.
     */
    private void onCallApi() {
        if (Issue_Id != null) {

            String encryptedIssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
            String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("onCallApi", "onCallApi");
                FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
                fetchIssueDetailsTask.fetchData(getActivity(), encryptedIssueId, encryptedUserId, this);
            } else {
                String msg = getResources().getString(R.string.no_internet_connection_msg);
                new GlobalToast().showToastMessage(getActivity(), msg);
            }
        }

    }

    /**
     * Search response handler. It clears the paging guard first, so a failed or malformed response
     * still lets the next scroll try again, then appends one Search_Issue_List_Model per returned
     * row and refreshes the adapter.
     */
    @Override
    public void getListAllIssue(boolean success, String responce) {
        isLastPage = false;
        loading = false;
        if (success) {
            try {

                // A missing required key makes getString, getBoolean or getInt throw; the catch
                // then skips notifyDataSetChanged, although rows parsed before the failing one are
                // already in the list.
                JSONObject jsonObject = new JSONObject(responce);

                boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
                String Message = jsonObject.getString("Message");


                if (IsSuccessful == true) {

                    JSONArray Issue_Data = jsonObject.getJSONArray("Data");

                    for (int i = 0; i < Issue_Data.length(); i++) {

                        Search_Issue_List_Model disucssionPointsList_model = new Search_Issue_List_Model();

                        JSONObject jsonObject1 = Issue_Data.getJSONObject(i);
                        disucssionPointsList_model.setIssueId(jsonObject1.getString("IssueId"));
                        disucssionPointsList_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        disucssionPointsList_model.setMeetingType(jsonObject1.getString("MeetingType"));
                        disucssionPointsList_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        disucssionPointsList_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                        disucssionPointsList_model.setIssue(jsonObject1.getString("Issue"));
                        disucssionPointsList_model.setCompleteByDate(jsonObject1.getString("CompleteByDate"));
                        // Username is optional: a missing key leaves it unset, and a JSON null
                        // becomes "" so the adapter gets a string.
                        if (jsonObject1.has("Username"))
                            if (jsonObject1.isNull("Username")) {
                                disucssionPointsList_model.setUsername("");
                            } else {
                                disucssionPointsList_model.setUsername(jsonObject1.getString("Username"));

                            }
                        disucssionPointsList_model.setPriority(jsonObject1.getString("Priority"));
                        disucssionPointsList_model.setStatus(jsonObject1.getString("Status"));
                        disucssionPointsList_model.setEditable(jsonObject1.getBoolean("IsEditable"));
                        disucssionPointsList_model.setActionNeeded(jsonObject1.getBoolean("IsActionNeeded"));
                        // totalCount is overwritten by each row, so the value from the last row of
                        // the page is what the scroll listener compares against.
                        totalCount = jsonObject1.getInt("TotalRecordCount");
                        disucssionPointsList_model.setTotalRecordCount(jsonObject1.getInt("TotalRecordCount"));
                        disucssionPointsList_model.setRaisedByName(jsonObject1.getString("RaisedByName"));
                        disucssionPointsList_model.setReportedDate(jsonObject1.getString("ReportedDate"));
                        disucssionPointsList_model.setActionById(jsonObject1.getString("ActionById"));
                        disucssionPointsList_model.setCompleteByDateString(jsonObject1.getString("CompleteByDateString"));
                        disucssionPointsList_model.setReportedDateString(jsonObject1.getString("ReportedDateString"));
                        disucssionPointsList_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                        disucssionPointsList_model.setMeetingPoint(jsonObject1.getBoolean("isMeetingPoint"));
                        disucssionPointsList_model.setInfomativePointd(jsonObject1.getBoolean("isInfomativePoint"));
                        disucssionPointsList_model.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));

                        list_allIssueData.add(disucssionPointsList_model);

                    }
                    listAdaptor.notifyDataSetChanged();

                } else {
                    // With IsSuccessful false, totalCount is set to 0 so the scroll listener stops
                    // requesting pages; a message recognised as an invalid token also logs the
                    // user out.
                    totalCount = 0;
                    String msg = "No records found.";
                    new GlobalToast().showToastMessage(getActivity(), msg);

                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Hidden whether the call succeeded or not, including after a parsing exception, because
        // the catch sits inside the success branch.
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }


    /**
     * Detail response handler. It copies the point, its access rights, audit data, location lists,
     * observation data, attachments and existing references into the shared
     * Saerch_Issue_Deatils_Point. It then replaces this fragment with an inspection update screen
     * for observations or the meeting update screen otherwise. Any exception from a missing key
     * ends the method before navigation.
     */
    @Override
    public void getDeatils(boolean success, String responce) {
        try {

            // The instance list is emptied so references from an earlier tapped row are not
            // carried into this one.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (success) {
                // Reset for each response; it becomes true only if the observation block below is
                // present.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(responce);
                System.out.println("The data is 2" + responce);
                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                JSONObject actionPointDto = jsonObject1.getJSONObject("addActionPointDto");

                // The two assignment objects can be JSON null, so they are read only when present;
                // selectedPointByDetailsDto and ActionPointAccess are required and throw if
                // missing.
                JSONObject actionPointByDto = null;
                if (!jsonObject1.isNull("actionPointByDto")) {
                    actionPointByDto = jsonObject1.getJSONObject("actionPointByDto");

                }
                JSONObject actionPointByDetailsDto = null;
                if (!jsonObject1.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDto = jsonObject1.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject selectedPointByDetailsDto = jsonObject1.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionPointAccess = actionPointDto.getJSONObject("ActionPointAccess");
                // optJSONObject returns null instead of throwing when the key is absent; the check
                // at the reference block relies on isNull, which is true for a missing key as
                // well.
                JSONObject actionReferencePointDto = jsonObject1.optJSONObject("actionReferencePointDto");


                saerch_issue_deatils_point.setCyrrent_Date(jsonObject1.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(actionPointDto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(actionPointDto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(actionPointDto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(actionPointDto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(actionPointDto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(actionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(actionPointDto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(actionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(actionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(actionPointDto.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(actionPointDto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(actionPointDto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(actionPointDto.getString("CreatedDate"));

                saerch_issue_deatils_point.setPointStatusId(actionPointDto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(actionPointDto.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(actionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(actionPointDto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(actionPointDto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(actionPointDto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(actionPointDto.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(actionPointDto.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(actionPointDto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(actionPointDto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(actionPointDto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(actionPointDto.getString("PriorityName"));

                saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));

                // Access flags from ActionPointAccess decide which update actions the following
                // screens allow; each of them is required in the response.
                saerch_issue_deatils_point.setDoActionPointEditable(actionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(actionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(actionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(actionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(actionPointDto.getString("ResolutionTime"));


                JSONArray ListVertical = selectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray ListRegion = selectedPointByDetailsDto.getJSONArray("Region");
                JSONArray ListProject = selectedPointByDetailsDto.getJSONArray("Project");
                JSONArray ListFunction = selectedPointByDetailsDto.getJSONArray("Function");


                JSONObject actionAudit = jsonObject1.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setImmediateCorrection(actionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(actionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(actionPointDto.getString("CorrectiveAction"));

                saerch_issue_deatils_point.setAuditFunctionName(actionAudit.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAudit.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAudit.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAudit.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAudit.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAudit.getString("AnnexureNumber"));

                saerch_issue_deatils_point.setMeetingTypeName(actionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(actionPointDto.getString("MeetingSubType"));

                // The four review flags are read only for Audit points, so for other meeting types
                // they keep whatever value the shared object already had.
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                    saerch_issue_deatils_point.setReviewEdit(jsonObject1.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonObject1.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonObject1.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonObject1.getBoolean("IsReviewer"));
                }
                // The IMS audit dropdowns (standard, clause, sub-clause, process, annexure,
                // department) are filled only when the meeting type is "Audit" and the subtype is
                // "IMSAudit", both compared with exact case.
                if (actionPointDto.getString("MeetingType") != null && actionPointDto.getString("MeetingSubType") != null)
                    if (actionPointDto.getString("MeetingType").equals("Audit") && actionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray StandardDtoRes = actionAudit.getJSONArray("StandardDto");
                        JSONArray ClauseDtoRes = actionAudit.getJSONArray("ClauseDto");
                        JSONArray SubClauseDtoRes = actionAudit.getJSONArray("SubClauseDto");
                        JSONArray ProcessDtoRes = actionAudit.getJSONArray("ProcessDto");
                        JSONArray AnnexureDtoRes = actionAudit.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDtoRes = actionPointDto.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> modelDropDown_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> modelDropDown_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> modelDropDown_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> modelDropDown_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> modelDropDown_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> modelDropDown_DepartmentDto= new ArrayList<>();

                        for (int i = 0; i < StandardDtoRes.length(); i++) {
                            JSONObject jsonObj = StandardDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_StandardDto = new Details_Dropdown();
                            detailsDropdown_StandardDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_StandardDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_StandardDto.add(detailsDropdown_StandardDto);
                        }

                        for (int i = 0; i < ClauseDtoRes.length(); i++) {
                            JSONObject jsonObj = ClauseDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_ClauseDto= new Details_Dropdown();
                            detailsDropdown_ClauseDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_ClauseDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_ClauseDto.add(detailsDropdown_ClauseDto);
                        }

                        for (int i = 0; i < SubClauseDtoRes.length(); i++) {
                            JSONObject jsonObj = SubClauseDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_SubClauseDto = new Details_Dropdown();
                            detailsDropdown_SubClauseDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_SubClauseDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_SubClauseDto.add(detailsDropdown_SubClauseDto);
                        }

                        for (int i = 0; i < ProcessDtoRes.length(); i++) {
                            JSONObject jsonObj = ProcessDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_ProcessDto = new Details_Dropdown();
                            detailsDropdown_ProcessDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_ProcessDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_ProcessDto.add(detailsDropdown_ProcessDto);
                        }

                        for (int i = 0; i < AnnexureDtoRes.length(); i++) {
                            JSONObject jsonObj = AnnexureDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_AnnexureDto = new Details_Dropdown();
                            detailsDropdown_AnnexureDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_AnnexureDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_AnnexureDto.add(detailsDropdown_AnnexureDto);
                        }

                        for (int i = 0; i < DepartmentDtoRes.length(); i++) {
                            JSONObject jsonObj = DepartmentDtoRes.getJSONObject(i);

                            Details_Dropdown detailsDropdown_DepartmentDto = new Details_Dropdown();
                            detailsDropdown_DepartmentDto.setKey(jsonObj.getString("Key"));
                            detailsDropdown_DepartmentDto.setValue(jsonObj.getString("Value"));

                            modelDropDown_DepartmentDto.add(detailsDropdown_DepartmentDto);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(modelDropDown_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(modelDropDown_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(modelDropDown_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(modelDropDown_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(modelDropDown_AnnexureDto);

                        saerch_issue_deatils_point.setList_DepartmentDto(modelDropDown_DepartmentDto);

                    }


                // Each location list is built twice: as Details_Dropdown entries with string keys
                // for display, and as Deatils_Assigment_Cascading_Model entries with integer keys.
                // A key that is not numeric makes Integer.parseInt throw, which ends the method
                // before navigation.
                ArrayList<Deatils_Assigment_Cascading_Model> Show_modelDropDown_verticalList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> Show_modelDropDown_regionList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> Show_modelDropDown_projectList = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> Show_modelDropDown_functionList = new ArrayList<>();

                ArrayList<Details_Dropdown> modelDropDown_verticalList = new ArrayList<>();
                ArrayList<Details_Dropdown> modelDropDown_regionList = new ArrayList<>();
                ArrayList<Details_Dropdown> modelDropDown_projectList = new ArrayList<>();
                ArrayList<Details_Dropdown> modelDropDown_functionList = new ArrayList<>();

                // The id strings are joined with a trailing comma, so keys 3 and 7 give "3,7," and
                // an empty list gives "".
                String VerticalIds = "", RegionIds = "", ProjectsIds = "", FunctionIds = "";
                for (int i = 0; i < ListVertical.length(); i++) {
                    JSONObject jsonObj = ListVertical.getJSONObject(i);

                    Details_Dropdown detailsDropdown_vertical = new Details_Dropdown();
                    detailsDropdown_vertical.setKey(jsonObj.getString("Key"));
                    detailsDropdown_vertical.setValue(jsonObj.getString("Value"));

                    modelDropDown_verticalList.add(detailsDropdown_vertical);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObj.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObj.getString("Value"));


                    Show_modelDropDown_verticalList.add(deatils_assigment_cascading_model);


                    VerticalIds = VerticalIds + jsonObj.getString("Key") + ",";
                }


                for (int i = 0; i < ListRegion.length(); i++) {
                    JSONObject jsonObj = ListRegion.getJSONObject(i);

                    Details_Dropdown detailsDropdown_region = new Details_Dropdown();
                    detailsDropdown_region.setKey(jsonObj.getString("Key"));
                    detailsDropdown_region.setValue(jsonObj.getString("Value"));
                    modelDropDown_regionList.add(detailsDropdown_region);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObj.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObj.getString("Value"));
                    Show_modelDropDown_regionList.add(deatils_assigment_cascading_model);

                    RegionIds = RegionIds + jsonObj.getString("Key") + ",";

                }

                for (int i = 0; i < ListProject.length(); i++) {
                    JSONObject jsonObj = ListProject.getJSONObject(i);

                    Details_Dropdown detailsDropdown_project = new Details_Dropdown();
                    detailsDropdown_project.setKey(jsonObj.getString("Key"));
                    detailsDropdown_project.setValue(jsonObj.getString("Value"));
                    modelDropDown_projectList.add(detailsDropdown_project);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObj.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObj.getString("Value"));
                    Show_modelDropDown_projectList.add(deatils_assigment_cascading_model);

                    ProjectsIds = ProjectsIds + jsonObj.getString("Key") + ",";

                }
                for (int i = 0; i < ListFunction.length(); i++) {
                    JSONObject jsonObj = ListFunction.getJSONObject(i);

                    Details_Dropdown detailsDropdown_function = new Details_Dropdown();
                    detailsDropdown_function.setKey(jsonObj.getString("Key"));
                    detailsDropdown_function.setValue(jsonObj.getString("Value"));
                    modelDropDown_functionList.add(detailsDropdown_function);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObj.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObj.getString("Value"));
                    Show_modelDropDown_functionList.add(deatils_assigment_cascading_model);

                    FunctionIds = FunctionIds + jsonObj.getString("Key") + ",";

                }


                saerch_issue_deatils_point.setFunctionIdsArray(FunctionIds);
                saerch_issue_deatils_point.setProjectIdsArray(ProjectsIds);
                saerch_issue_deatils_point.setRegionIdsArray(RegionIds);
                saerch_issue_deatils_point.setVerticalIdsArray(VerticalIds);
                saerch_issue_deatils_point.setListFuctions(Show_modelDropDown_functionList);

                saerch_issue_deatils_point.setList_Projects(Show_modelDropDown_projectList);
                saerch_issue_deatils_point.setList_Regions(Show_modelDropDown_regionList);
                saerch_issue_deatils_point.setList_Verticals(Show_modelDropDown_verticalList);

                saerch_issue_deatils_point.setList_Show_Function(modelDropDown_functionList);
                saerch_issue_deatils_point.setList_Show_Project(modelDropDown_projectList);
                saerch_issue_deatils_point.setList_Show_Region(modelDropDown_regionList);
                saerch_issue_deatils_point.setList_Show_Vertical(modelDropDown_verticalList);


                // createObservationModel is required; its FunctionName is stored for every point,
                // observation or not.
                JSONObject createObservationModel = jsonObject1.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // A non-null Observation means the point came from an inspection; this sets
                // isOnlyObservation and reads the detail, type, SWN and best-practice objects,
                // each of which must be present.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject observation = createObservationModel.getJSONObject("Observation");
                    JSONObject observationDetail = observation.getJSONObject("ObservationDetail");
                    JSONObject observationTypeJsonobj = observation.getJSONObject("ObservationType");
                    JSONObject SWNJsonobj = observation.getJSONObject("SWN");
                    JSONObject bestPractice = observation.getJSONObject("BestPractice");


                    if (!bestPractice.isNull("BestPracticeLevel"))
                        saerch_issue_deatils_point.setBestPracticeLevel(bestPractice.getString("BestPracticeLevel"));
                    if (!bestPractice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(bestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(bestPractice.getString("BestPracticeLevelId"));
                    }
                    // SWNTo is stored as null when absent, so a value from a previously opened
                    // point does not carry over.
                    if (!SWNJsonobj.isNull("SWNTo"))
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWNJsonobj.getString("SWNTo"));
                    else
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    Log.e("ObservationType", observationTypeJsonobj.toString());
                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));
                    // Nullable ids are set only when present, so they keep their earlier values on
                    // the shared object; the matching names are read unconditionally and must
                    // exist.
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

                    if (!observation.isNull("ObservationType")) {

                        // getInspectionTypeName is not set in this method, so the customer name
                        // depends on the value already on the shared object: it is read for the
                        // customer-complaint type, blanked for other types, and left as it was
                        // when no type is stored.
                        if (saerch_issue_deatils_point.getInspectionTypeName()!=null){
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                                    System.out.println("Set Customer Name :- " + observationTypeJsonobj.getString("CustomerName"));
                                    saerch_issue_deatils_point.setCustomerName(observationTypeJsonobj.getString("CustomerName"));
                            }else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!observationTypeJsonobj.isNull("ConstructionActivityId"))
                            saerch_issue_deatils_point.setConstructionActivityID(observationTypeJsonobj.getString("ConstructionActivityId"));
                        saerch_issue_deatils_point.setConstructionActivityName(observationTypeJsonobj.getString("ConstructiveActivityName"));

                        if (!observationTypeJsonobj.isNull("ObservationCategoryId"))
                            saerch_issue_deatils_point.setCategoryID(observationTypeJsonobj.getString("ObservationCategoryId"));
                        saerch_issue_deatils_point.setCategoryName(observationTypeJsonobj.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationTypeJsonobj.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationTypeJsonobj.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observationTypeJsonobj.getString("DefectName"));
                        if (!observationTypeJsonobj.isNull("DefectId"))
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationTypeJsonobj.getString("DefectId")));

                        if (!observationTypeJsonobj.isNull("RootCauseId"))
                            saerch_issue_deatils_point.setRootCauseID(observationTypeJsonobj.getString("RootCauseId"));
                        saerch_issue_deatils_point.setRootCauseName(observationTypeJsonobj.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationTypeJsonobj.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationTypeJsonobj.getString("Comment"));

                        saerch_issue_deatils_point.setActionBy(observationTypeJsonobj.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationTypeJsonobj.getString("ActionByName"));

                        if (!observationTypeJsonobj.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setCorrectiveActionID(observationTypeJsonobj.getString("CorrectiveActionId"));
                        if (!observationTypeJsonobj.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationTypeJsonobj.getString("CorrectiveActionId"));
                        saerch_issue_deatils_point.setCorrectiveActionName(observationTypeJsonobj.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationTypeJsonobj.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationTypeJsonobj.getString("CorrectiveActionDescription"));

                        saerch_issue_deatils_point.setSubActivity(observationTypeJsonobj.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + observationTypeJsonobj.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationTypeJsonobj.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + observationTypeJsonobj.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observationTypeJsonobj.getString("TargetDate"));

                        if (!observationTypeJsonobj.isNull("ImpactId"))
                            saerch_issue_deatils_point.setImpactID_new(observationTypeJsonobj.getString("ImpactId"));


                        if(!observationTypeJsonobj.isNull("LikelihoodId"))
                            saerch_issue_deatils_point.setLikelihoodId(observationTypeJsonobj.getInt("LikelihoodId"));



                        // Observation attachments are sorted by extension into image and document
                        // lists; ".png", ".jpeg" and ".jpg" in any case are images, so ".JPG" is
                        // an image and ".pdf" a document. Both lists are stored only when the
                        // array has at least one entry.
                        if (!observationTypeJsonobj.isNull("ObservationAttachments")) {
                          if (observationTypeJsonobj.has("ObservationAttachments")) {
                              if (observationTypeJsonobj.getJSONArray("ObservationAttachments").length() > 0) {
                                  ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList_sd_best_practices_document_attachments = new ArrayList<>();
                                  ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList_sd_best_practices_image_attachments = new ArrayList<>();
                                  for (int i = 0; i < observationTypeJsonobj.getJSONArray("ObservationAttachments").length(); i++) {
                                      JSONArray jsonArray = observationTypeJsonobj.getJSONArray("ObservationAttachments");

                                      JSONObject jsonObj = jsonArray.getJSONObject(i);

                                      if (jsonObj.getString("FileExtension").equalsIgnoreCase(".png") ||
                                              jsonObj.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                              jsonObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                          SD_Best_Practices_Image_Attachments_Model sd_modelclass = new SD_Best_Practices_Image_Attachments_Model();

                                          sd_modelclass.setFileName(jsonObj.getString("AttachmentFileName"));
                                          sd_modelclass.setFileUrl(jsonObj.getString("FilePath"));
                                          sd_modelclass.setImageDescription(jsonObj.getString("AttachmentDescription"));

                                          sd_modelclass.setImageBase64(jsonObj.getString("MobilAttachmentString"));
                                          System.out.println("Image Base 64 :- " + jsonObj.getString("MobilAttachmentString"));


                                          arrayList_sd_best_practices_image_attachments.add(sd_modelclass);

                                      } else {
                                          SD_Best_Practices_Document_Attachments_Model sd_modelclass = new SD_Best_Practices_Document_Attachments_Model();

                                          sd_modelclass.setFileName(jsonObj.getString("AttachmentFileName"));
                                          sd_modelclass.setFileUrl(jsonObj.getString("FilePath"));
                                          sd_modelclass.setDescription(jsonObj.getString("AttachmentDescription"));

                                          sd_modelclass.setFileBase64(jsonObj.getString("MobilAttachmentString"));
                                          System.out.println("Document Base 64 :- " + jsonObj.getString("MobilAttachmentString"));


                                          arrayList_sd_best_practices_document_attachments.add(sd_modelclass);


                                      }
                                  }

                                  System.out.println("Set Image Array List Size :- " + arrayList_sd_best_practices_image_attachments.size());
                                  System.out.println("Set Document Array List Size :- " + arrayList_sd_best_practices_document_attachments.size());
                                  saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(arrayList_sd_best_practices_document_attachments);
                                  saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(arrayList_sd_best_practices_image_attachments);
                              }
                          }
                        }

                    }
                }

                // The point's own attachment lists are emptied first, so an earlier point's files
                // do not stay visible when this point has none; they are replaced only when the
                // response lists at least one attachment.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null)
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();

                if (saerch_issue_deatils_point.getSd_best_practices_image() != null)
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();


                if (!jsonObject1.isNull("actionPointAttachmentDtoList")) {
                    if (jsonObject1.has("actionPointAttachmentDtoList")) {
                        if (jsonObject1.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> arrayList_sd_best_practices_document_attachments = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> arrayList_sd_best_practices_image_attachments = new ArrayList<>();
                            for (int i = 0; i < jsonObject1.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONArray jsonArray = jsonObject1.getJSONArray("actionPointAttachmentDtoList");

                                JSONObject jsonObj = jsonArray.getJSONObject(i);

                                if (jsonObj.getString("FileExtension").equalsIgnoreCase(".png") ||
                                        jsonObj.getString("FileExtension").equalsIgnoreCase(".JPEG") ||
                                        jsonObj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model sd_modelclass = new SD_Best_Practices_Image_Attachments_Model();

                                    sd_modelclass.setFileName(jsonObj.getString("AttachmentFileName"));
                                    sd_modelclass.setFileUrl(jsonObj.getString("FilePath"));
                                    sd_modelclass.setAttachmentID(jsonObj.getInt("AttachmentId"));


                                    // A missing description can arrive as the literal text "null",
                                    // which is turned into "" here just as an empty value is.
                                    if(!TextUtils.isEmpty(jsonObj.getString("AttachmentDescription")) && !jsonObj.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                        sd_modelclass.setImageDescription(jsonObj.getString("AttachmentDescription"));
                                    else
                                            sd_modelclass.setImageDescription("");

                                    sd_modelclass.setImageBase64(jsonObj.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + jsonObj.getString("MobilAttachmentString"));


                                    arrayList_sd_best_practices_image_attachments.add(sd_modelclass);

                                } else {
                                    SD_Best_Practices_Document_Attachments_Model sd_modelclass = new SD_Best_Practices_Document_Attachments_Model();

                                    sd_modelclass.setFileName(jsonObj.getString("AttachmentFileName"));
                                    sd_modelclass.setFileUrl(jsonObj.getString("FilePath"));

                                    if(!TextUtils.isEmpty(jsonObj.getString("AttachmentDescription")) && !jsonObj.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                        sd_modelclass.setDescription(jsonObj.getString("AttachmentDescription"));
                                    else
                                        sd_modelclass.setDescription("");

                                    sd_modelclass.setFileBase64(jsonObj.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + jsonObj.getString("MobilAttachmentString"));


                                    arrayList_sd_best_practices_document_attachments.add(sd_modelclass);


                                }
                            }

                            System.out.println("Set Image Array List Size :- " + arrayList_sd_best_practices_image_attachments.size());
                            System.out.println("Set Document Array List Size :- " + arrayList_sd_best_practices_document_attachments.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(arrayList_sd_best_practices_document_attachments);
                            saerch_issue_deatils_point.setSd_best_practices_image(arrayList_sd_best_practices_image_attachments);
                        }
                    }
                }

                // Existing references are mirrored into two shapes: detail models for the update
                // request and list models for the reference screen, which shows them as already
                // selected rows.
                ArrayList<Search_Issue_List_Model> selectedIssueData = new ArrayList();
                // The remaining steps, including navigation, run only when actionReferencePointDto
                // is present; otherwise the user sees "No records found." and stays on this list.
                if (!jsonObject1.isNull("actionReferencePointDto")) {
                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray onJsonArray = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                for (int j = 0; j < onJsonArray.length(); j++) {
                                    JSONObject jsonObj = onJsonArray.getJSONObject(j);
                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                    action_point_refrance_details_model.setPointReferenceId(jsonObj.getInt("PointReferenceId"));

                                    action_point_refrance_details_model.setFromActionPointId(jsonObj.getInt("FromActionPointId"));

                                    action_point_refrance_details_model.setToActionPointId(jsonObj.getInt("ToActionPointId"));

                                    action_point_refrance_details_model.setDeleted(jsonObj.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(jsonObj.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(jsonObj.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(jsonObj.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(jsonObj.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(jsonObj.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(jsonObj.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(jsonObj.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(jsonObj.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(jsonObj.getString("Remark"));

                                    action_point_refrance_details_model.setIssueNumber(jsonObj.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(jsonObj.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(jsonObj.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(jsonObj.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(jsonObj.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(jsonObj.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(jsonObj.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(jsonObj.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(jsonObj.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(jsonObj.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(jsonObj.getString("MeetingType"));
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);


                                    Search_Issue_List_Model model23 = new Search_Issue_List_Model();

                                    // In the list model the target point id goes into
                                    // ActionMeetingId and the source point id into ActionPointId,
                                    // so the reference screen reads these fields with those
                                    // meanings.
                                    model23.setActionMeetingId(jsonObj.getString("ToActionPointId"));
                                    model23.setActionPointId(jsonObj.getInt("FromActionPointId"));
                                    model23.setCreatedDate(jsonObj.getString("CreatedDate"));
                                    model23.setIssueNumber(jsonObj.getString("IssueNumber"));
                                    model23.setIssueId(jsonObj.getString("IssueId"));
                                    model23.setRaisedByName(jsonObj.getString("RaisedBy"));
                                    model23.setPriority(jsonObj.getString("Priority"));
                                    model23.setStatus(jsonObj.getString("Status"));
                                    model23.setIssue(jsonObj.getString("IssueDescription"));
                                    model23.setRemark(jsonObj.getString("Remark"));
                                    model23.setMeetingType(jsonObj.getString("MeetingType"));
                                    model23.setActionBy(jsonObj.getString("ActionBy"));


                                    model23.setIssueCreatedDateTime(jsonObj.getString("IssueCreatedDateTime"));
                                    model23.setIssueCompleteByDate(jsonObj.getString("IssueCompleteByDate"));


                                    model23.setObservationTypeName(jsonObj.getString("ObservationTypeName"));

                                    selectedIssueData.add(model23);

                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(selectedIssueData);
                        }
                    }


                    // The complete-by-date change request block is required; a missing
                    // ProposeOrReviseAccess becomes "non", which the following screens receive in
                    // place of an access value.
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonObject1.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));

                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));


                    JSONObject CompleteByDateProposedDetails = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));

                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");

                    }


                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));


                    boolean isupdate = actionReferencePointDto.isNull("ActionPointReferenceList");

                    // Edit state and raised-by ownership are reset to false before the hand-off,
                    // so the following screen starts from those values.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);


                    // Both static flags are cleared before navigation, and the filled shared
                    // object is stored back on the application for the screen that opens next.
                    Constants.checkForDialog = false;
                    Constants.addIssue = false;
                    ((SPCL_Application) (getActivity().getApplication())).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // The observation type id is matched against the types stored in the local
                    // database, and a match whose constant is "BP" after trimming and upper-casing
                    // marks a best practice. When no type matches, the flag keeps the value
                    // already on the shared object.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> meetingTypeInspectionObservationType = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int i = 0; i < meetingTypeInspectionObservationType.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == meetingTypeInspectionObservationType.get(i).getKey()) {
                                if (meetingTypeInspectionObservationType.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);


                                } else {

                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {

                            // Each branch removes this fragment, adds the update screen to
                            // fl_actionInspection under the tag "UpdateTag_Observation_new" and
                            // puts it on the back stack under the same name, with both ViewOnly
                            // and UpdateReadOnly set to false.
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            Constants.isClickFromInspecionPO = true;
                            Constants.isReferencePointClickable=false;
                            update_ipos_first_page_bestPractice.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(this);
                            fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice, "UpdateTag_Observation_new");
                            fragmentTransaction.addToBackStack("UpdateTag_Observation_new");
                            fragmentTransaction.commit();


                        } else {

                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            Constants.isClickFromInspecionPO = true;
                            Constants.isReferencePointClickable=false;
                            update_ipos_first_page.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(this);
                            fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new");
                            fragmentTransaction.addToBackStack("UpdateTag_Observation_new");
                            fragmentTransaction.commit();
                        }

                    } else {

                        // Meeting points that are not observations open the meeting update screen
                        // in the same container, tag and back-stack entry, with isReferenceClick
                        // set to false.
                        MPOS_Update_Issue_New_Main_Fragment mpos_update_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();

                        Constants.isReferencePointClickable=false;
                        Constants.isClickFromInspecionPO=true;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        mpos_update_issue_new_main_fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction1.remove(this);
                        fragmentTransaction1.add(R.id.fl_actionInspection, mpos_update_issue_new_main_fragment, "UpdateTag_Observation_new");
                        fragmentTransaction1.addToBackStack("UpdateTag_Observation_new");
                        fragmentTransaction1.commit();

                    }

                } else {
                    String msg = "No records found.";
                    toastMsg(msg);
                }

            }
            // The loader is hidden on the success path here and again after the try block, so it
            // is also hidden when parsing throws.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Reports a connection only for an active Wi-Fi or mobile network; no active network, or any
     * other type such as Ethernet, counts as offline. It uses the NetworkInfo API, which newer
     * Android versions mark deprecated.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkWifi = connMgr
                .getActiveNetworkInfo();

        if (activeNetworkWifi != null) { // connected to the internet
            if (activeNetworkWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else
                return activeNetworkWifi.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }

    /**
     * Discard prompt used by the Back icon when the screen was opened from a reference. Confirming
     * removes this fragment and pops to the "UpdateRefrencePoint" entry, keeping that entry (flag
     * 0).
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.discard_transaction_bottomsheet);

        // The sheet is forced to the expanded state so the buttons are visible without dragging;
        // design_bottom_sheet is the container id the Material bottom sheet dialog uses.
        BottomSheetBehavior behavior = BottomSheetBehavior
                .from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView tvTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView tvSubTitle = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView no = bottomSheetDialog.findViewById(R.id.txt_cancel);


        // colorTheme is set in onCreateView, so this dialog has to open after the view exists,
        // which holds because only the Back icon opens it.
        yes.setBackgroundColor(Color.parseColor(colorTheme));
        no.setTextColor(Color.parseColor(colorTheme));

        tvTitle.setText("Warning");

        tvSubTitle.setText((getResources().getString(R.string.discard_transaction)));
        yes.setText("YES,DISCARD");
        no.setText("CANCEL");


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Search_Issue_List_Fragment.this);
                fragmentTransaction.commit();
                getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                bottomSheetDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Save and Cancel each follow one of three paths: opened from a reference, update mode
     * (CheckBoxAvailability.updateOrCreateRefracePoint), or the direct update mode that builds an
     * update request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Save:
                // When opened from a reference, Save keeps no selection and only returns to the
                // "UpdateRefrencePoint" entry.
                if (addReferenceFromReference != null) {

                    FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransactionClick.remove(this);
                    fragmentTransactionClick.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                } else {
                    // In update mode each ticked row gets the remark and is marked new, then it is
                    // appended to the selection loaded in onCreateView and stored on the shared
                    // object.
                    Remark = et_add_remark.getText().toString().trim();
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        for (Search_Issue_List_Model mod : list_allIssueData) {
                            if (mod.isSelected() == true) {
                                mod.setRemark(Remark);
                                mod.setNew(true);
                                seleced_IssueData.add(mod);
                            }
                        }

                        if (seleced_IssueData != null) {
                            Log.d("clickOnSave", "inside seleced_IssueData");
                            saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                        Constants.addIssue = false;

                        // This fragment is removed, the stack is popped back to "serachMetting"
                        // with that entry kept, and a new reference-point screen is added under
                        // the tag "serachMetting" without a back-stack entry.
                        MPOS_Update_Issue_New_Reference_Point_Fragment mpos_update_issue_new_reference_point_fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();
                        FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransactionClick.remove(this);
                        fragmentTransactionClick.commit();
                        getFragmentManager().popBackStack("serachMetting", 0);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_reference_point_fragment, "serachMetting").commit();

                    } else {
                        // Direct update mode: the ticked rows are queued in
                        // updateRefrencePointList with the remark, and also added to the shared
                        // selection.
                        Constants.addIssue = false;
                        CheckBoxAvailability.flag = false;
                        massageDisplay = true;
                        Remark = et_add_remark.getText().toString().trim();
                        UpdateRefrencePointMode model;

                        for (Search_Issue_List_Model mod : list_allIssueData) {
                            if (mod.isSelected() == true) {
                                model = new UpdateRefrencePointMode();
                                model.setActionPointReferenceId(mod.getIssueId());   //setActionPointReferenceId is actually IssueId
                                model.setRemark(Remark);
                                updateRefrencePointList.add(model);
                            }
                        }

                        for (Search_Issue_List_Model mod : list_allIssueData) {
                            if (mod.isSelected() == true) {
                                mod.setRemark(Remark);
                                seleced_IssueData.add(mod);
                            }
                        }

                        if (saerch_issue_deatils_point != null) {
                            saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
                            spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }

                        MPOS_Update_Issue_New_Reference_Point_Fragment mpos_update_issue_new_reference_point_fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();
                        FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransactionClick.remove(this);
                        fragmentTransactionClick.commit();
                        // The pop here includes the "serachMetting" entry itself, unlike the
                        // update-mode path, which keeps it.
                        getActivity().getSupportFragmentManager().popBackStack("serachMetting", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        // Here the request body is only built and printed;
                        // onCallIssueUpdateReferenceApi is reached from the Cancel branch below.
                        try {
                            JSONObject requestJson = updateRefrencePointJsonReqest(updateRefrencePointList);
                            System.out.println("Updated List :" + requestJson.toString() + "issue Id" + CheckBoxAvailability.issueIdForUpdateReferencePoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                break;

            case R.id.button_Cancel:
                // Cancel from a reference behaves like Save in that mode: remove this fragment and
                // return to "UpdateRefrencePoint".
                if (addReferenceFromReference != null) {
                    FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransactionClick.remove(this);
                    fragmentTransactionClick.commit();
                    getFragmentManager().popBackStack("UpdateRefrencePoint", 0);
                } else {
                    if (CheckBoxAvailability.updateOrCreateRefracePoint) {
                        // The static flag tells the reference-point screen to hide its save
                        // button; the stack is popped including "meeting_button", and the
                        // reference screen is added on a new "Search_back" entry.
                        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                        MPOS_Update_Issue_New_Reference_Point_Fragment mpos_update_issue_new_reference_point_fragment = new MPOS_Update_Issue_New_Reference_Point_Fragment();
                        FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransactionClick.remove(this);
                        fragmentTransactionClick.commit();
                        Constants.addIssue=false;
                        getActivity().getSupportFragmentManager().popBackStack("meeting_button", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_reference_point_fragment).addToBackStack("Search_back").commit();

                    } else {
                        // In direct update mode, Cancel sends the update with massageDisplay
                        // false, so onUpdate shows no toast. updateRefrencePointList is filled
                        // only by the Save branch, so the request carries whatever that branch
                        // queued, possibly nothing, together with the existing reference details.
                        CheckBoxAvailability.flag = false;
                        massageDisplay = false;
                        try {
                            JSONObject requestJson = updateRefrencePointJsonReqest(updateRefrencePointList);
                            String issueId =CheckBoxAvailability.issueIdForUpdateReferencePoint;
                            onCallIssueUpdateReferenceApi(issueId, requestJson);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;

            case R.id.img_Back:
                // Debounce: with lastClickTime 1000 a tap at 1300 is ignored and a tap at 1600 is
                // handled. lastClickTime moves only when a tap is accepted, and the initial 0 lets
                // the first tap through.
                long currentClickTime = System.currentTimeMillis();

                if (currentClickTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    if (addReferenceFromReference != null) {
                        showBottomSheetDialog();
                        Constants.addIssue = true;
                    } else {
                        if (back_button_value != null) {
                            // With back_button_value "0" the shared Reference_Bottomsheet is
                            // shown, Constants.addIssue is set to true and the dialog check is
                            // cleared. Other values, or null, show the discard sheet that calls
                            // back into discardTransaction.
                            if (back_button_value.equalsIgnoreCase("0")) {
                                Reference_Bottomsheet reference_bottomsheet = new Reference_Bottomsheet();
                                Bundle bundle = new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title", "Warning");
                                reference_bottomsheet.setArguments(bundle);
                                Constants.addIssue = true;
                                Constants.checkForDialog=false;
                                reference_bottomsheet.show(getChildFragmentManager(),"");
                            } else {
                                Constants.addIssue = false;
                                IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet=new IPO_Discard_Transaction_Bottomsheet(getContext(),this);
                                Bundle bundle = new Bundle();
                                bundle.putString("Heading", "Do you want to discard the transaction?");
                                bundle.putString("Title", "Warning");
                                ipo_discard_transaction_bottomsheet.setArguments(bundle);
                                ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(),"");
                            }
                        } else {
                            Constants.addIssue = false;
                            IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet=new IPO_Discard_Transaction_Bottomsheet(getContext(),this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            ipo_discard_transaction_bottomsheet.setArguments(bundle);
                            ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(),"");
                        }
                    }
                    lastClickTime = currentClickTime;
                }

                break;


            default:
                break;


        }

    }

    /**
     * Sends the reference update for the given issue id, with both ids encrypted; the result comes
     * back in onUpdate. No loader is shown for this call, and offline it only shows a toast.
     */
    private void onCallIssueUpdateReferenceApi(String issueId, JSONObject requestJson) {
        String encryptedIssueId = spcl_universalFunctions.getEncryptedID(issueId);
        String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            UpdateIssueReferencePointTask updateIssueReferencePointTask = new UpdateIssueReferencePointTask();
            updateIssueReferencePointTask.updateDate(getActivity(), encryptedIssueId, encryptedUserId, requestJson, this);
        } else {
            String msg = getResources().getString(R.string.no_internet_connection_msg);
            new GlobalToast().showToastMessage(getActivity(), msg);
        }
    }

    /**
     * Builds the update body with two arrays. ActionPointReferenceList holds one entry per queued
     * pick with the current Remark field, not the model's own remark, and
     * ActionPointReferenceDetails copies every existing reference. For example, two picks and
     * three existing references give arrays of length 2 and 3.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointList) throws Exception {
        JSONObject jsonObject = new JSONObject();

        JSONArray onJsonArray = new JSONArray();
        for (int i = 0; i < updateRefrencePointList.size(); i++) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("ActionPointReferenceId", updateRefrencePointList.get(i).getActionPointReferenceId());
            jsonObj.put("Remark", Remark);
            onJsonArray.put(i, jsonObj);
        }

        JSONArray onJsonArray_old = new JSONArray();
        // Reads UpdateListActionPointReferenceDetails, which points to the static
        // CheckBoxAvailability list, so it reflects that list's content at the time the request is
        // built.
        for (int i = 0; i < UpdateListActionPointReferenceDetails.size(); i++) {

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(i).getPointReferenceId());
            jsonObj.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(i).getFromActionPointId());
            jsonObj.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(i).getToActionPointId());
            jsonObj.put("IsDeleted", UpdateListActionPointReferenceDetails.get(i).isDeleted());
            jsonObj.put("DeletedBy", UpdateListActionPointReferenceDetails.get(i).getDeletedBy());
            jsonObj.put("DeletedByName", UpdateListActionPointReferenceDetails.get(i).getDeletedByName());
            jsonObj.put("DeletedDate", UpdateListActionPointReferenceDetails.get(i).getDeletedDate());
            jsonObj.put("IsActive", UpdateListActionPointReferenceDetails.get(i).isActive());
            jsonObj.put("CreatedDate", UpdateListActionPointReferenceDetails.get(i).getCreatedDate());
            jsonObj.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(i).getModifiedBy());
            jsonObj.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(i).getModifiedDate());
            jsonObj.put("Remark", UpdateListActionPointReferenceDetails.get(i).getRemark());
            jsonObj.put("IssueNumber", UpdateListActionPointReferenceDetails.get(i).getIssueNumber());
            jsonObj.put("IssueDescription", UpdateListActionPointReferenceDetails.get(i).getIssueDescription());
            jsonObj.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(i).getIssueCreatedDateTime());
            jsonObj.put("RaisedBy", UpdateListActionPointReferenceDetails.get(i).getRaisedBy());
            jsonObj.put("ActionBy", UpdateListActionPointReferenceDetails.get(i).getActionBy());
            jsonObj.put("Priority", UpdateListActionPointReferenceDetails.get(i).getPriority());
            jsonObj.put("Status", UpdateListActionPointReferenceDetails.get(i).getStatus());
            jsonObj.put("IssueId", UpdateListActionPointReferenceDetails.get(i).getIssueId());
            jsonObj.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(i).getIssueCompleteByDate());
            jsonObj.put("IsUpdate", UpdateListActionPointReferenceDetails.get(i).isUpdate());
            jsonObj.put("MeetingType", UpdateListActionPointReferenceDetails.get(i).getMeetingType());
            onJsonArray_old.put(i, jsonObj);


        }

        jsonObject.put("ActionPointReferenceList", onJsonArray);
        jsonObject.put("ActionPointReferenceDetails", onJsonArray_old);

        return jsonObject;
    }

    /**
     * Update response handler: it rebuilds the reference details from the top-level
     * ActionPointReferenceDetails array, optionally shows a success toast, and replaces this
     * fragment with Update_Issue_Refrance_Point_Fragment. An unsuccessful call does nothing beyond
     * clearing the local list.
     */
    @Override
    public void onUpdate(boolean success, String responce) {
        try {

            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }

            if (success) {

                JSONObject jsonObject = new JSONObject(responce);


                // The shared object's reference details are replaced only when the key is present
                // and not null; an empty array leaves them set to the cleared, empty list.
                if (!jsonObject.isNull("ActionPointReferenceDetails")) {
                    if (jsonObject.has("ActionPointReferenceDetails")) {
                        if (jsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray onJsonArray = jsonObject.getJSONArray("ActionPointReferenceDetails");
                            for (int j = 0; j < onJsonArray.length(); j++) {
                                JSONObject jsonObj = onJsonArray.getJSONObject(j);
                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                action_point_refrance_details_model.setPointReferenceId(jsonObj.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setMeetingType(jsonObj.getString("MeetingType"));
                                action_point_refrance_details_model.setFromActionPointId(jsonObj.getInt("FromActionPointId"));

                                action_point_refrance_details_model.setToActionPointId(jsonObj.getInt("ToActionPointId"));

                                action_point_refrance_details_model.setDeleted(jsonObj.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(jsonObj.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(jsonObj.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(jsonObj.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(jsonObj.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(jsonObj.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(jsonObj.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(jsonObj.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(jsonObj.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(jsonObj.getString("Remark"));

                                action_point_refrance_details_model.setIssueNumber(jsonObj.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(jsonObj.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(jsonObj.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(jsonObj.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(jsonObj.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(jsonObj.getString("Priority"));
                                action_point_refrance_details_model.setStatus(jsonObj.getString("Status"));
                                action_point_refrance_details_model.setIssueId(jsonObj.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(jsonObj.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(jsonObj.getBoolean("IsUpdate"));

                                ActionPointReferenceDetails.add(action_point_refrance_details_model);
                            }
                        }

                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);


                    }
                }

                boolean isupdate = jsonObject.isNull("ActionPointReferenceList");
                // The toast needs both the Save flag and at least one queued pick, so an update
                // with no new references stays silent.
                if (massageDisplay == true) {
                    if (!updateRefrencePointList.isEmpty()) {
                        String msg = "Reference points save successfully.";
                        new GlobalToast().showToastMessage(getActivity(), msg);
                    }
                }

                // The shared object is passed to the next screen with putSerializable, so
                // Saerch_Issue_Deatils_Point has to be Serializable. The screen is added to
                // Action_view_issue_container without a back-stack entry.
                Update_Issue_Refrance_Point_Fragment Data = new Update_Issue_Refrance_Point_Fragment();
                Bundle b = new Bundle();
                b.putSerializable("Data", saerch_issue_deatils_point);
                Data.setArguments(b);
                FragmentTransaction fragmentTransactionClick = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransactionClick.remove(this);
                fragmentTransactionClick.commit();
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, Data).commit();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the tick on one row. A ticked row becomes unticked; an unticked row becomes ticked
     * whether or not its issue number equals the one stored on the application, and the two
     * branches differ only in the log tag.
     */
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
     * Both onStart and onResume set update mode on the shared flag. onCreateView reads it before
     * either runs, so on first creation it sees the value an earlier screen left, and on later
     * views it is true.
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
    }

    /**
     * Observer callback for the two shared models registered in onCreateView; notifications are
     * received here and nothing is done with them.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Called by the discard bottom sheet, which is given this fragment. It clears the add-issue
     * and checkbox flags and pops the top entry of the activity's back stack; isCancel is not
     * read.
     */
    @Override
    public void discardTransaction(boolean isCancel) {
        Constants.addIssue=false;
        CheckBoxAvailability.flag = false;
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
