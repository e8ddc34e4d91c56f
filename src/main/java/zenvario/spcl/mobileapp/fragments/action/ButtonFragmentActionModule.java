/*
 * Shows a paged list of action points fetched from a search service, opens the details of a tapped
 * row, and starts the screens that create or inspect points. onCreateView turns either the
 * arguments or fixed defaults into search filters, then inti binds the list and asks for page 1
 * through onNextCall. Replies arrive in getListAllIssue and are appended to list_allIssueData. A
 * tap runs onCallApi, and getDeatils parses the reply into a details model stored in the
 * application. Observation points then fetch their meeting, which parser reads into the meeting
 * model before ActionInspection starts; other points start it directly.
 */
package zenvario.spcl.mobileapp.fragments.action;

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
import android.widget.Button;
import android.widget.EditText;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.Search_Issue_List_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.action.UpdateIssueReferencePointTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnUpdateListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_Issue_Refrance_Point_Fragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.UpdateRefrencePointMode;
import zenvario.spcl.mobileapp.fragments.action.search.Serach_Meeting_Issue_Page_For_main;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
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
 * Each async task started here receives this fragment as its listener, so the interface methods
 * below are where replies come back. The list adapter also receives the fragment twice, once as
 * the row click target and once as the check listener. All of these callbacks read and write the
 * same fields, so paging state, the parsed reference list and the best-practice flag can be
 * changed by more than one path.
 */
public class ButtonFragmentActionModule extends Fragment implements Recyler_View_item_Click, Observer, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner, MeetingDetails_Interface {


    /**
     * The root view inflated in onCreateView. setHeader looks up the title view through it, so
     * setHeader only works after onCreateView has returned it.
     */
    View view;
    /**
     * Reference links parsed from the latest details or update reply. Both onUpdate and getDeatils
     * clear this list before refilling it. Because the same list instance is then handed to the
     * details model, the model only ever holds the links of the point that was parsed last.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Source of the ActionPointReferenceDetails array built by updateRefrencePointJsonReqest. Each
     * element becomes one JSON object whose fields are copied one to one from the model's getters.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    /**
     * Read by onUpdate, and only when massageDisplay is true, to decide whether the save toast is
     * shown.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;

    /**
     * Gate for the "Reference point save successfully." toast in onUpdate. The toast also needs
     * updateRefrencePointList to be non-empty.
     */
    private boolean massageDisplay;
    /**
     * The same remark text is written into every entry of ActionPointReferenceList by
     * updateRefrencePointJsonReqest. One request therefore carries a single remark for all
     * selected reference points.
     */
    String Remark = "";
    /**
     * Set to "Update_Issue_Main_Fragment" just before ActionInspection is started from getDeatils
     * or parser. Because it is static, the value outlives this fragment and can be read through
     * the class name without holding an instance.
     */
    public static String updateissuemainfragment;
    /**
     * Filled from the "AssignedtoSelf" argument in the "1" branch of onCreateView. getBoolean
     * gives false when the key is absent.
     */
    Boolean isIssueSelfAssigned = false;
    /**
     * Filled from the "AddReffrence" argument. A missing key becomes false rather than null,
     * because Bundle.getBoolean returns a primitive default.
     */
    Boolean AddReffrence;

    String[] addlist = {"Add Dacument", "Add Action", "Add Inspection"};

    private RecyclerView recyclerView_Metting;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter listAdaptor;
    private TextView textView_User_Name, textView_Title;
    /**
     * list_allIssueData is the adapter's backing list and is created in inti, so it stays null
     * until inti runs. The seleced_IssueData field is separate from the local list of the same
     * name that getDeatils builds.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData, seleced_IssueData = new ArrayList<>();
    private BottomNavigationView navBar;
    private ImageView add_action, add_request, img_Back;
    private TextView txt_wel, txt_Status;
    RelativeLayout add_remark_layout;
    private EditText et_add_remark;
    private SPCL_Application spcl_application;
    /**
     * True while a page request is outstanding. The scroll listener sets it before asking for a
     * page, and getListAllIssue, or the offline branch of onNextCall, clears it. This keeps a
     * second scroll from sending the same page twice.
     */
    private boolean loading;
    /**
     * Checked by the scroll listener next to loading. getListAllIssue resets it to false on every
     * reply.
     */
    private boolean isLastPage;
    /**
     * Id of the row last tapped in the list. onCallApi encrypts it and sends it to fetch that
     * point's details.
     */
    private String Issue_Id;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Search filters taken from the arguments in the "1" branch of onCreateView. A null or empty
     * value is sent by onNextCall as JSON null, which the request treats as no filter. In the
     * default branch only ActionById and AssignmentOption are set, to the current user and
     * "AssignedToMe".
     */
    private String ActionById = null, RaisedById = null, EscalatedToId = null, ActionByVal = null, IssueStatusVal = null, RaisedByVal = null, PointIssueNumVal = null, PriorityVal = null,
            StartDateVal = null, EndDateVal = null, AssignmentOption = null;
    /**
     * PageNumber is the last page asked for, starting at 1. totalCount is the server's
     * TotalRecordCount taken from the last row of the latest page. The scroll listener compares it
     * with the rows already shown to decide whether another page exists.
     */
    private int PageNumber = 1, totalCount = 0;
    /**
     * Raw filter strings from the arguments. Function, project, region, vertical and meeting
     * sub-type are expected to hold JSON array text such as "[3,7]", because onCreateView passes
     * them straight to the JSONArray constructor.
     */
    private String selected_Function = null, selected_Project = null, selected_Region = null, selected_Vertical = null, Selected_MeetingTypeId = null, Selected_MeetingNumber = null,
            Selected_MeetingSubTypeId = null, Selected_Topic = null;

    /**
     * Filter arrays placed as-is into every search request. Each is [null] when its filter is
     * empty. A value that failed to parse stays null, and JSONObject.put with a null value removes
     * the key, so that filter is then left out of the request altogether.
     */
    private JSONArray Function, Project, Region, Vertical, MeetingTypeId, MeetingSubTypeId;

    private LinearLayout button_Search, button_Create_Issue, button_Request;
    private Button button_Save, button_Cancel, button_Create_Meeting;
    /**
     * Theme colour string read from shared settings in inti and applied by applyTheme. It must be
     * a format Color.parseColor accepts, otherwise applyTheme throws.
     */
    private String colorTheme;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * IS_BESTPRACTICE is set in getDeatils for observation points and read later in parser to
     * choose the bundle flags for ActionInspection. HSEQUALITY comes from the three-argument
     * constructor and, outside the "1" branch, makes the meeting-type filter the key of the
     * "Inspection" type.
     */
    private boolean IS_BESTPRACTICE = false, HSEQUALITY = false;
    /**
     * Meeting types loaded from the local database in the default branch of onCreateView. They are
     * used only to look up the key of the "Inspection" type when HSEQUALITY is true.
     */
    private ArrayList<UserGroups> typeArrayList = new ArrayList<>();

    private Create_Issue_Model create_issue_model;
    private Bundle bundle;
    /**
     * Reset to false at the start of each successful details parse, and set to true when
     * createObservationModel carries a non-null Observation. It decides whether getDeatils fetches
     * the meeting first or opens ActionInspection directly.
     */
    private boolean isOnlyObservation = false;

    /**
     * A value of "1" means the filters come from the arguments; any other value uses the
     * assigned-to-me defaults. It must be set through one of the argument constructors before
     * onCreateView, which calls equalsIgnoreCase on it.
     */
    String passvalue;
    private String deptvalue;

    /**
     * No-argument constructor, which the framework uses when it recreates a fragment. It sets no
     * field, so passvalue stays null.
     */
    public ButtonFragmentActionModule() {
    }

    /**
     * Sets only passvalue, so HSEQUALITY stays false and the meeting-type filter is not forced to
     * Inspection.
     */
    public ButtonFragmentActionModule(String Issue_fragment) {
        this.passvalue = Issue_fragment;
    }

    /**
     * The boolean is stored as HSEQUALITY. When passvalue is not "1", this limits the list to the
     * Inspection meeting type found in the local database.
     */
    public ButtonFragmentActionModule(String Issue_fragment, String deptvalue, boolean addressAllBestPracticeSiteObservationsBtn) {
        this.passvalue = Issue_fragment;
        this.HSEQUALITY = addressAllBestPracticeSiteObservationsBtn;
        this.deptvalue = deptvalue;
    }

    /**
     * Every network call in this class checks this first. It returns true only when an active
     * network exists and its type is Wi-Fi or mobile. Any other type, and no network at all, both
     * give false, so those actions show the no-internet toast instead.
     */
    private static boolean checkConnection(final Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Check the Connection Type.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                // If Connection Type is Wi-Fi
                return true;
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                // If Connection Type is Mobile Network.
                return true;
        }
        return false;
    }

    /**
     * Both branches set the filter arrays before calling inti, because inti sends the first page
     * request at once and onNextCall reads those arrays. inti must also run before
     * spcl_application is used below, since inti is where that field is assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The layout is inflated with a null parent. The root's layout_* attributes are therefore
        // not applied against the container.
        view = inflater.inflate(R.layout.action_button_fragment, null);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Only the "1" path reads the arguments. A missing bundle leaves every filter field null,
        // and the filter arrays then stay unset, so those keys are dropped from the request.
        if (passvalue.equalsIgnoreCase("1")) {
            // Kept in a field as well as used locally, so the arguments remain reachable after
            // onCreateView returns.
            bundle = getArguments();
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
                Selected_MeetingTypeId = bundle.getString("MeetingTypeId", null);
                Selected_MeetingNumber = bundle.getString("MeetingNumber", null);
                Selected_MeetingSubTypeId = bundle.getString("MeetingSubTypeId", null);
                Selected_Topic = bundle.getString("Topic", null);


                // A failed parse stops the block at that point. Arrays after the failing one keep
                // their earlier value, which is null on first creation. Example: a Project string
                // of "[3,7]" becomes a two-element array, while a Region string that is not JSON
                // leaves Region and Vertical null.
                try {
                    // Example: with no sub-type argument, Selected_MeetingSubTypeId is null, so
                    // MeetingSubTypeId becomes a one-element array holding JSON null. The request
                    // then carries [null] rather than an empty array.
                    if (TextUtils.isEmpty(Selected_MeetingSubTypeId))
                        MeetingSubTypeId = new JSONArray().put(JSONObject.NULL);
                    else MeetingSubTypeId = new JSONArray(Selected_MeetingSubTypeId);

                    if (TextUtils.isEmpty(Selected_MeetingTypeId))
                        MeetingTypeId = new JSONArray().put(JSONObject.NULL);
                    else MeetingTypeId = new JSONArray(Selected_MeetingTypeId);

                    if (TextUtils.isEmpty(selected_Function))
                        Function = new JSONArray().put(JSONObject.NULL);
                    else Function = new JSONArray(selected_Function);

                    if (TextUtils.isEmpty(selected_Project))
                        Project = new JSONArray().put(JSONObject.NULL);
                    else Project = new JSONArray(selected_Project);

                    if (TextUtils.isEmpty(selected_Region))
                        Region = new JSONArray().put(JSONObject.NULL);
                    else Region = new JSONArray(selected_Region);

                    if (TextUtils.isEmpty(selected_Vertical))
                        Vertical = new JSONArray().put(JSONObject.NULL);
                    else Vertical = new JSONArray(selected_Vertical);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Called only after the filters exist, because inti sends page 1 straight away through
            // onNextCall.
            inti(view);
        } else {


            // The default path ignores the arguments for most filters and instead reads the
            // meeting types kept in the local database.
            typeArrayList = spcl_databaseHandler.getMeetingType();


            // Nothing assigns the selected_* strings on this path, so each of the four filter
            // arrays and MeetingSubTypeId becomes [null].
            try {
                if (TextUtils.isEmpty(selected_Function))
                    Function = new JSONArray().put(JSONObject.NULL);
                else Function = new JSONArray(selected_Function);

                if (TextUtils.isEmpty(selected_Project))
                    Project = new JSONArray().put(JSONObject.NULL);
                else Project = new JSONArray(selected_Project);

                if (TextUtils.isEmpty(selected_Region))
                    Region = new JSONArray().put(JSONObject.NULL);
                else Region = new JSONArray(selected_Region);

                if (TextUtils.isEmpty(selected_Vertical))
                    Vertical = new JSONArray().put(JSONObject.NULL);
                else Vertical = new JSONArray(selected_Vertical);

                if (TextUtils.isEmpty(Selected_MeetingSubTypeId))
                    MeetingSubTypeId = new JSONArray().put(JSONObject.NULL);
                else MeetingSubTypeId = new JSONArray(Selected_MeetingSubTypeId);

                if (HSEQUALITY) {
                    // The loop does not break, so if several entries match "Inspection" in any
                    // letter case, the key of the last one wins. If none match,
                    // Selected_MeetingTypeId stays null and the filter below becomes [null].
                    for (int k = 0; k < typeArrayList.size(); k++) {
                        if (typeArrayList.get(k).getValue().equalsIgnoreCase("Inspection")) {
                            Selected_MeetingTypeId = String.valueOf(typeArrayList.get(k).getKey());
                        }
                    }

                } else
                    Selected_MeetingTypeId = bundle.getString("MeetingTypeId", null);

                // Unlike the other filters, this value is a single key and not JSON text, so it is
                // wrapped in a new array. Example: a key of 5 gives MeetingTypeId ["5"].
                if (TextUtils.isEmpty(Selected_MeetingTypeId))
                    MeetingTypeId = new JSONArray().put(JSONObject.NULL);
                else {
                    MeetingTypeId = new JSONArray();
                    MeetingTypeId.put(Selected_MeetingTypeId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            SPCL_Application plant_screening = ((SPCL_Application) getActivity().getApplication());
            // The shared status filter is reset to an empty array. onNextCall therefore sends
            // PointStatusId as [] on this path, instead of whatever an earlier screen left in the
            // application.
            plant_screening.setStatusData(new JSONArray());
            // Defaults for the default path: points where the logged-in user is the one to act,
            // with assignment option "AssignedToMe".
            ActionById = Constants.USER_ID;
            AssignmentOption = "AssignedToMe";

            inti(view);
        }
        // The meeting model is shared through the application. This fragment registers as its
        // observer for as long as the view exists, and onDestroyView removes the registration.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);


        // The result is discarded here; onClick calls the same check again before each action.
        onCheckDBGroup();

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swallow clicks on the fragment background
            }
        });

        // rlTop is bound inside inti, so this line has to come after either branch has called
        // inti.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;

    }

    /**
     * Removes the observer from whichever model the field points to now. getDeatils may already
     * have swapped the field for a new model after unregistering from the old one;
     * Observable.deleteObserver does nothing for an observer that is not registered.
     */
    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the back arrow with colorPrimary, shows it as the up indicator, and writes the title
     * into the textView_User_Name view. It casts the host activity to ActionModuleBaseActivity, so
     * it works only inside that activity, and only after onCreateView has set view.
     */
    private void setHeader(String title) {

        Drawable dr = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        int colorFilter = getResources().getColor(R.color.colorPrimary);
        dr.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(dr);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(title);
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * textViewTitle is the only one of these that is assigned, and only inside setHeader.
     */
    private TextView textViewTitle, textViewRegion, textViewProject;
    private Toolbar toolbar;
    private BottomNavigationView navigationView;

    /**
     * To identify whether the user have User Related data on USER GROUP Table.
     */
    private boolean onCheckDBGroup() {
        // Counts every row of User_Group. A count of 0 makes onClick start the user-group service
        // instead of opening a screen.
        int data_Count = 0;
        data_Count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        return data_Count > 0 ? true : false;
    }

    /**
     * Binds the header views and the list, then sends the first page request, and only after that
     * attaches the scroll listener. The first request therefore goes out even if the list never
     * scrolls.
     */
    private void inti(View view) {
        // A fresh list is made on every call. The adapter created below holds this exact instance,
        // so the two must always be replaced together.
        list_allIssueData = new ArrayList<Search_Issue_List_Model>();
        // This is the only place spcl_application is assigned; onCreateView, onChecked and
        // onClick_Recyclerview_Lisner all depend on it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        rlTop = view.findViewById(R.id.rlTop);
        add_action = view.findViewById(R.id.add_action);
        add_request = view.findViewById(R.id.add_request);
        img_Back = view.findViewById(R.id.img_Back);
        txt_wel = view.findViewById(R.id.txt_wel);
        txt_Status = view.findViewById(R.id.txt_Status);

        // The status label is always hidden in this list.
        txt_Status.setVisibility(View.GONE);
        add_action.setOnClickListener(this);
        add_request.setOnClickListener(this);
        img_Back.setOnClickListener(this);


        recyclerView_Metting = view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        // The adapter keeps a reference to list_allIssueData. getListAllIssue appends to that same
        // list and calls notifyDataSetChanged, so new rows appear without a new adapter being
        // built.
        listAdaptor = new Search_Issue_List_Adaptor(getActivity(), ButtonFragmentActionModule.this, list_allIssueData, this, false);
        recyclerView_Metting.setAdapter(listAdaptor);
        // PageNumber is still 1 here, so this asks for the first 10 rows.
        onNextCall(PageNumber);

        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when the scroll state changes and the last row is
                // visible. loading blocks a second request until getListAllIssue, or the offline
                // path of onNextCall, resets it.
                // loading is set before the count test, so once every record is shown no request
                // goes out and loading stays true, and later scrolls do nothing. Example: with 23
                // records and pages of 10, pages 2 and 3 are fetched. After that, 23 > 23 fails
                // and paging stops.
                if (layoutManager.findLastVisibleItemPosition() == listAdaptor.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        loading = true;
                        if (totalCount > listAdaptor.getItemCount()) {
                            ++PageNumber;
                            onNextCall(PageNumber);
                        }
                    }
                }
            }
        });

        // call to  theme shared pref
        colorTheme = spcl_universalFunctions.globalTheme();
        // Applied after the header views have been bound above, since applyTheme writes to them.
        applyTheme(colorTheme);
    }

    /**
     * Tints the header views with the given theme colour.
     *
     * @param colorValue colour string understood by {@link Color#parseColor(String)}
     */
    public void applyTheme(String colorValue) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise. The
        // theme value must therefore be a form such as "#RRGGBB" or a colour name the platform
        // knows.
        txt_wel.setTextColor(Color.parseColor(colorValue));
        add_action.setColorFilter(Color.parseColor(colorValue));
        img_Back.setColorFilter(Color.parseColor(colorValue));
    }


    // click listener for the header buttons
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Both create buttons need the user-group table to be filled. When it is empty, the
            // service is started instead and this tap opens nothing.
            case R.id.add_action:

                if (onCheckDBGroup()) {
                    boolean connection = checkConnection(getActivity());
                    if (!connection) {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    } else {
                        // The static flag is set to true before the create screen opens.
                        // getDeatils later passes it to ActionInspection as "ViewOnly".
                        CheckBoxAvailability.flag = true;
                        Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                        // "0" and "1" pick which create form Action_Create_Request_Issue shows;
                        // add_request below sends "1".
                        intent.putExtra("add_issue", "0");
                        startActivity(intent);
                        // The host activity is finished after the create screen starts, so going
                        // back from that screen does not return here. The add_request path below
                        // keeps the host activity open.
                        getActivity().finish();
                    }
                } else {
                    // call service for fetch User Group list
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
                break;

            case R.id.add_request:

                if (onCheckDBGroup()) {
                    boolean connection = checkConnection(getActivity());
                    if (!connection) {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    } else {
                        Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                        intent.putExtra("add_issue", "1");
                        startActivity(intent);
                    }
                } else {
                    // call service for fetch User Group list
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
                break;

            case R.id.img_Back:

                getActivity().onBackPressed();
                break;

            // The flag is static; writing it through a new instance changes the same class-wide
            // value, here back to false.
            case R.id.button_Search:

                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                if (onCheckDBGroup()) {
                    boolean connection = checkConnection(getActivity());
                    if (!connection) {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    } else {
                        Serach_Meeting_Issue_Page_For_main search_meeting_issue_page_for_main = new Serach_Meeting_Issue_Page_For_main();
                        Bundle args = new Bundle();
                        search_meeting_issue_page_for_main.setArguments(args);

                        // The search screen is added over this one instead of replacing it, so
                        // this list stays underneath. The back stack entry "meeting_button" lets
                        // the back key remove the search screen again. commitAllowingStateLoss
                        // does not throw if the state is already saved, but the change can then be
                        // lost.
                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, search_meeting_issue_page_for_main, "meeting").addToBackStack("meeting_button").commitAllowingStateLoss();
                    }
                } else {
                    // call service for fetch User Group list
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
                break;

        }
    }


    /**
     * Both ids are encrypted before sending, in the same way as onCallApi. When offline, only a
     * toast is shown and no loader is started.
     */
    private void onCallIssueUpdateReferenceApi(String IssueId, JSONObject issueData) {
        String strMeetingId = spcl_universalFunctions.getEncryptedID(IssueId);
        String strUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        boolean connection = checkConnection(getActivity());
        if (!connection) {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        } else {
            new UpdateIssueReferencePointTask().updateDate(getActivity(), strMeetingId, strUserId, issueData, this);
        }
    }

    /**
     * Builds the body for the reference update. ActionPointReferenceList gets one object per
     * entry, each holding the id and the shared Remark. ActionPointReferenceDetails gets one
     * object per element of UpdateListActionPointReferenceDetails. Example: two entries and one
     * detail give arrays of length 2 and 1. Empty inputs give empty arrays, and JSONException from
     * put propagates to the caller.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateRefrencePointMode) throws Exception {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1;
        for (int i = 0; i < updateRefrencePointMode.size(); i++) {
            jsonObject1 = new JSONObject();
            jsonObject1.put("ActionPointReferenceId", updateRefrencePointMode.get(i).getActionPointReferenceId());
            jsonObject1.put("Remark", Remark);
            jsonArray.put(jsonObject1);
        }
        JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject2;
        for (int j = 0; j < UpdateListActionPointReferenceDetails.size(); j++) {

            jsonObject2 = new JSONObject();
            jsonObject2.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(j).getPointReferenceId());
            jsonObject2.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(j).getFromActionPointId());
            jsonObject2.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(j).getToActionPointId());
            jsonObject2.put("IsDeleted", UpdateListActionPointReferenceDetails.get(j).isDeleted());
            jsonObject2.put("DeletedBy", UpdateListActionPointReferenceDetails.get(j).getDeletedBy());
            jsonObject2.put("DeletedByName", UpdateListActionPointReferenceDetails.get(j).getDeletedByName());
            jsonObject2.put("DeletedDate", UpdateListActionPointReferenceDetails.get(j).getDeletedDate());
            jsonObject2.put("IsActive", UpdateListActionPointReferenceDetails.get(j).isActive());
            jsonObject2.put("CreatedDate", UpdateListActionPointReferenceDetails.get(j).getCreatedDate());
            jsonObject2.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(j).getModifiedBy());
            jsonObject2.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(j).getModifiedDate());
            jsonObject2.put("Remark", UpdateListActionPointReferenceDetails.get(j).getRemark());
            jsonObject2.put("IssueNumber", UpdateListActionPointReferenceDetails.get(j).getIssueNumber());
            jsonObject2.put("IssueDescription", UpdateListActionPointReferenceDetails.get(j).getIssueDescription());
            jsonObject2.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(j).getIssueCreatedDateTime());
            jsonObject2.put("RaisedBy", UpdateListActionPointReferenceDetails.get(j).getRaisedBy());
            jsonObject2.put("ActionBy", UpdateListActionPointReferenceDetails.get(j).getActionBy());
            jsonObject2.put("Priority", UpdateListActionPointReferenceDetails.get(j).getPriority());
            jsonObject2.put("Status", UpdateListActionPointReferenceDetails.get(j).getStatus());
            jsonObject2.put("IssueId", UpdateListActionPointReferenceDetails.get(j).getIssueId());
            jsonObject2.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(j).getIssueCompleteByDate());
            jsonObject2.put("IsUpdate", UpdateListActionPointReferenceDetails.get(j).isUpdate());
            jsonArray1.put(jsonObject2);
        }
        jsonObject.put("ActionPointReferenceList", jsonArray);
        jsonObject.put("ActionPointReferenceDetails", jsonArray1);


        return jsonObject;

    }

    /**
     * Builds the search request for the given page and posts it to fetch the issue list.
     */
    private void onNextCall(int pageNum) {
        try {
            JSONObject jssonObject = new JSONObject();
            JSONObject jssonObjectSession = new JSONObject();
            JSONArray jssonArray = new JSONArray();
            Log.d("getAssignment", String.valueOf(AssignmentOption));
            // The empty-or-null test maps both an unset filter and an empty string to JSON null.
            // The key is always present in the request, just with a null value.
            jssonObject.put("AssignmentOption", TextUtils.isEmpty(AssignmentOption) ? JSONObject.NULL : AssignmentOption);
            jssonObject.put("ActionById", TextUtils.isEmpty(ActionById) ? JSONObject.NULL : ActionById);
            jssonObject.put("RaisedById", TextUtils.isEmpty(RaisedById) ? JSONObject.NULL : RaisedById);
            jssonObject.put("EscalatedToId", TextUtils.isEmpty(EscalatedToId) ? JSONObject.NULL : EscalatedToId);
            jssonObject.put("IsFromReferencePoint", false);
            jssonObject.put("ScheduleStartDateTime", TextUtils.isEmpty(StartDateVal) ? JSONObject.NULL : StartDateVal);
            jssonObject.put("ScheduleEndDateTime", TextUtils.isEmpty(EndDateVal) ? JSONObject.NULL : EndDateVal);
            // These two keys are always sent as JSON null, whatever the arguments held.
            jssonObject.put("ActionBy", JSONObject.NULL);
            jssonObject.put("ActionRaisedByName", JSONObject.NULL);
            jssonObject.put("PointNumber", TextUtils.isEmpty(PointIssueNumVal) ? JSONObject.NULL : PointIssueNumVal);
            // With no priority filter, the literal "All" is sent instead of null.
            jssonObject.put("IsPrioirtyHdn", TextUtils.isEmpty(PriorityVal) ? "All" : PriorityVal);
            // Always sent as false; the isIssueSelfAssigned value read from the arguments does not
            // reach the request.
            jssonObject.put("AssignedtoSelf", false);
            jssonObject.put("SortOrder", "desc");
            jssonObject.put("SortColumn", JSONObject.NULL);
            // Page size is fixed at 10. Together with totalCount, it is what the scroll listener's
            // paging rule relies on.
            jssonObject.put("PageSize", 10);
            jssonObject.put("SelectedPageNumber", pageNum);
            // These are the arrays prepared in onCreateView. Any that is still null makes put
            // remove the key rather than send a null.
            jssonObject.put("SelectedVerticalId", Vertical);
            jssonObject.put("SelectedProjectId", Project);
            jssonObject.put("SelectedRegionId", Region);
            jssonObject.put("SelectedFunctionId", Function);
            // The session block carries the current user id and a single permission entry holding
            // the department name from Constants.
            jssonObjectSession.put("UserId", Constants.USER_ID);
            JSONArray jsonArray1 = new JSONArray();
            JSONObject object1 = new JSONObject();
            object1.put("DepartmentName", Constants.DEPT_NAME);
            jsonArray1.put(object1);
            jssonObjectSession.put("UserAccessPermissions", jsonArray1);
            jssonObject.put("SessionDto", jssonObjectSession);
            if (TextUtils.isEmpty(IssueStatusVal)) {
                jssonArray.put(JSONObject.NULL);
            } else if (IssueStatusVal.contains(",")) {
                String getSubnIssue[] = IssueStatusVal.split(",");
                for (int i = 0; i < getSubnIssue.length; i++) {
                    jssonArray.put(getSubnIssue[i]);
                }
            }
            SPCL_Application plant_screening = ((SPCL_Application) getActivity().getApplication());
            // The status filter comes from the application, not from IssueStatusVal. It is an
            // empty array on the default path because onCreateView reset it there.
            JSONArray status_array = plant_screening.getStatusData();
            jssonObject.put("PointStatusId", status_array);
            jssonObject.put("MeetingTypeId", MeetingTypeId);
            jssonObject.put("MeetingNumber", TextUtils.isEmpty(Selected_MeetingNumber) ? JSONObject.NULL : Selected_MeetingNumber);
            jssonObject.put("MeetingSubTypeId", MeetingSubTypeId);
            jssonObject.put("Topic", TextUtils.isEmpty(Selected_Topic) ? JSONObject.NULL : Selected_Topic);

            System.out.println("#@ Action Search request object : " + jssonObject);

            // The request body is built even when offline. Only the sending step is skipped: the
            // paging state is rolled back and a toast is shown instead.
            boolean connection = checkConnection(getActivity());
            // Offline rollback example: a scroll asks for page 3 with no network, so PageNumber
            // goes back to 2 and loading is cleared. The next scroll to the end then asks for page
            // 3 again.
            if (!connection) {
                loading = false;
                if (pageNum > 1)
                    PageNumber = pageNum - 1;
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            } else {
                // The loader shown here is hidden at the end of getListAllIssue, which runs
                // whatever the reply was.
                spcl_universalFunctions.showSpaceLoader(getContext());
                Log.d("button response", "SearchIssueList");
                SerachIssueListTask userListTask = new SerachIssueListTask();
                userListTask.SearchIssueList(getActivity(), jssonObject, this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the selected state of a row. A row whose issue number matches the one stored in the
     * application when a row was last tapped can never be selected, so the open point cannot be
     * picked as its own reference. The stored number must be non-null, because equals is called on
     * it.
     */
    @Override
    public void onChecked(int position) {

        if (list_allIssueData.get(position).isSelected()) {
            list_allIssueData.get(position).setSelected(false);
        } else {
            if (spcl_application.getIssueNumber().equals(list_allIssueData.get(position).getIssueNumber())) {
                list_allIssueData.get(position).setSelected(false);
            } else {
                list_allIssueData.get(position).setSelected(true);
            }
        }

    }

    /**
     * Rebuilds the reference list from an update reply and moves to the reference point screen.
     * With flag false, only the list is cleared and the screen stays as it is.
     */
    @Override
    public void onUpdate(boolean flag, String issueDataAssets) {

        try {
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            if (flag) {

                JSONObject jssonObject = new JSONObject(issueDataAssets);
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                // The key must be present and non-null. An empty array still sets the now-empty
                // list on the model, which tells the next screen there are no links.
                if (!(jssonObject.isNull("ActionPointReferenceDetails")) && jssonObject.has("ActionPointReferenceDetails")) {
                    if (jssonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                        JSONArray ActionPointReferenceDetailsArray = jssonObject.getJSONArray("ActionPointReferenceDetails");
                        for (int i = 0; i < ActionPointReferenceDetailsArray.length(); i++) {
                            JSONObject ActionPointReferenceDetail = ActionPointReferenceDetailsArray.getJSONObject(i);
                            Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                            // Every field is read with get*, so a missing key, or a null in a
                            // numeric or boolean field, throws. The whole reply is then dropped in
                            // the catch below and no screen change happens.
                            action_point_refrance_details_model.setPointReferenceId(ActionPointReferenceDetail.getInt("PointReferenceId"));
                            action_point_refrance_details_model.setFromActionPointId(ActionPointReferenceDetail.getInt("FromActionPointId"));
                            action_point_refrance_details_model.setToActionPointId(ActionPointReferenceDetail.getInt("ToActionPointId"));
                            action_point_refrance_details_model.setDeleted(ActionPointReferenceDetail.getBoolean("IsDeleted"));
                            action_point_refrance_details_model.setDeletedBy(ActionPointReferenceDetail.getString("DeletedBy"));
                            action_point_refrance_details_model.setDeletedByName(ActionPointReferenceDetail.getString("DeletedByName"));
                            action_point_refrance_details_model.setDeletedDate(ActionPointReferenceDetail.getString("DeletedDate"));
                            action_point_refrance_details_model.setActive(ActionPointReferenceDetail.getBoolean("IsActive"));
                            action_point_refrance_details_model.setCreatedBy(ActionPointReferenceDetail.getInt("CreatedBy"));
                            action_point_refrance_details_model.setCreatedDate(ActionPointReferenceDetail.getString("CreatedDate"));
                            action_point_refrance_details_model.setModifiedBy(ActionPointReferenceDetail.getInt("ModifiedBy"));
                            action_point_refrance_details_model.setModifiedDate(ActionPointReferenceDetail.getString("ModifiedDate"));
                            action_point_refrance_details_model.setRemark(ActionPointReferenceDetail.getString("Remark"));
                            action_point_refrance_details_model.setIssueNumber(ActionPointReferenceDetail.getString("IssueNumber"));
                            action_point_refrance_details_model.setIssueDescription(ActionPointReferenceDetail.getString("IssueDescription"));
                            action_point_refrance_details_model.setIssueCreatedDateTime(ActionPointReferenceDetail.getString("IssueCreatedDateTime"));
                            action_point_refrance_details_model.setRaisedBy(ActionPointReferenceDetail.getString("RaisedBy"));
                            action_point_refrance_details_model.setActionBy(ActionPointReferenceDetail.getString("ActionBy"));
                            action_point_refrance_details_model.setPriority(ActionPointReferenceDetail.getString("Priority"));
                            action_point_refrance_details_model.setStatus(ActionPointReferenceDetail.getString("Status"));
                            action_point_refrance_details_model.setMeetingType(ActionPointReferenceDetail.getString("MeetingType"));
                            action_point_refrance_details_model.setIssueId(ActionPointReferenceDetail.getInt("IssueId"));
                            action_point_refrance_details_model.setIssueCompleteByDate(ActionPointReferenceDetail.getString("IssueCompleteByDate"));
                            action_point_refrance_details_model.setUpdate(ActionPointReferenceDetail.getBoolean("IsUpdate"));

                            ActionPointReferenceDetails.add(action_point_refrance_details_model);
                        }
                    }
                    saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                }


                if (!(jssonObject.isNull("ActionPointReferenceList"))) {


                }
                if (massageDisplay) {
                    if (!(updateRefrencePointList.isEmpty())) {
                        toastMsg("Reference point save successfully.");
                    }

                }

                // Replace this fragment with the reference point screen

                Update_Issue_Refrance_Point_Fragment update_issue_refrance_point_fragment = new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", saerch_issue_deatils_point);
                update_issue_refrance_point_fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // The three steps run in queue order: remove this fragment, pop the back stack up
                // to and including the entry named "update_meeting_button", then add the reference
                // screen. Each call is only queued here and runs later on the main thread.
                ft.remove(this);
                ft.commit();
                getActivity().getSupportFragmentManager().popBackStack("update_meeting_button", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.body_container, update_issue_refrance_point_fragment).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The tapped row's issue number is stored in the application, and onChecked compares against
     * it. The row's issue id is kept for onCallApi, which starts the details fetch.
     */
    @Override
    public void onClick_Recyclerview_Lisner(int position) {

        // Static flag set before the details are fetched; other screens read it through the class.
        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.setIssueNumber(list_allIssueData.get(position).getIssueNumber());
        Issue_Id = list_allIssueData.get(position).getIssueId();
        System.out.println("IssueIds : " + Issue_Id);


        onCallApi();
    }

    /**
     * Builds the meeting details request for the given meeting with edit mode on and action point
     * 0. The reply arrives in getMeeting or getMeeting_Error. A JSONException from put is rethrown
     * unchecked, whereas the other builders here print it and carry on.
     */
    private void getMeetingInfor(String meetingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            new FetchActionInspection().getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Issue_Id and the user id are both encrypted before sending, and the result arrives in
     * getDeatils. The loader shown here is closed in getDeatils on the non-observation path or on
     * failure, in parser, or in getMeeting_Error after the meeting fetch.
     */
    private void onCallApi() {

        // Both ids are encrypted before they leave the device. Offline, only a toast appears and
        // the loader is never shown, so nothing needs hiding.
        String strMeetingId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String strUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        boolean connection = checkConnection(getActivity());
        if (!connection) {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        } else {

            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask userListTask = new FetchIssueDetailsTask();
            userListTask.fetchData(getActivity(), strMeetingId, strUserId, this);

        }


    }


    // Interfaces implementation


    @Override
    public void getListAllIssue(boolean flag, String response) {
        // Both flags are cleared before the reply is examined. A failed or empty reply therefore
        // still lets the next scroll ask for a page.
        isLastPage = false;
        loading = false;


        if (flag) {

            try {

                JSONObject jsonObject = new JSONObject(response);
                // A reply missing IsSuccessful or Message throws here; the exception is printed
                // and the loader below is still hidden.
                boolean issuccess = jsonObject.getBoolean("IsSuccessful");
                String Message = jsonObject.getString("Message");

                if (issuccess) {

                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    // Rows are appended, never replaced, so page 2 follows page 1 in the list. If
                    // a row fails to parse, the rows before it stay in the list.
                    for (int i = 0; i <= jsonArray.length() - 1; i++) {

                        Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        search_issue_list_model.setIssueId(jsonObject1.getString("IssueId"));
                        search_issue_list_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        search_issue_list_model.setMeetingType(jsonObject1.getString("MeetingType"));
                        search_issue_list_model.setActionMeetingId(jsonObject1.getString("ActionMeetingId"));
                        search_issue_list_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                        search_issue_list_model.setIssue(jsonObject1.getString("Issue"));
                        search_issue_list_model.setCompleteByDate(jsonObject1.getString("CompleteByDate"));
                        // Username is optional. A null value becomes an empty string, while a
                        // missing key leaves the model's default untouched.
                        if (jsonObject1.has("Username")) {
                            if (jsonObject1.isNull("Username")) {
                                search_issue_list_model.setUsername("");
                            } else
                                search_issue_list_model.setUsername(jsonObject1.getString("Username"));
                        }
                        search_issue_list_model.setPriority(jsonObject1.getString("Priority"));
                        search_issue_list_model.setStatus(jsonObject1.getString("Status"));
                        search_issue_list_model.setEditable(jsonObject1.getBoolean("IsEditable"));
                        search_issue_list_model.setActionNeeded(jsonObject1.getBoolean("IsActionNeeded"));
                        // Every row carries the same TotalRecordCount, and the value from the last
                        // row parsed is kept. A page with no rows leaves totalCount as it was.
                        // Example: 23 records means each page reports 23.
                        totalCount = Integer.parseInt(jsonObject1.getString("TotalRecordCount"));
                        search_issue_list_model.setTotalRecordCount(Integer.parseInt(jsonObject1.getString("TotalRecordCount")));
                        search_issue_list_model.setRaisedByName(jsonObject1.getString("RaisedByName"));
                        search_issue_list_model.setReportedDate(jsonObject1.getString("ReportedDate"));
                        search_issue_list_model.setActionById(jsonObject1.getString("ActionById"));
                        search_issue_list_model.setCompleteByDateString(jsonObject1.getString("CompleteByDateString"));
                        search_issue_list_model.setReportedDateString(jsonObject1.getString("ReportedDateString"));
                        search_issue_list_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                        search_issue_list_model.setMeetingPoint(jsonObject1.getBoolean("isMeetingPoint"));
                        search_issue_list_model.setInfomativePointd(jsonObject1.getBoolean("isInfomativePoint"));
                        search_issue_list_model.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));

                        list_allIssueData.add(search_issue_list_model);

                    }
                    if (list_allIssueData != null) {
                        listAdaptor.notifyDataSetChanged();
                    }

                } else {
                    // An unsuccessful reply shows the same toast whatever the reason. When the
                    // message marks the login token as invalid, the user is also logged out.
                    toastMsg("No records found.");
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on success, on failure and after a caught parse error, so the loader shown by
        // onNextCall is closed in every case.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Parses the issue details response into a Saerch_Issue_Deatils_Point, stores it in the
     * application, and opens ActionInspection. Observations first fetch the meeting details and
     * navigate from parser; other points navigate directly. Data, addActionPointDto,
     * SelectedPointByDetailsDto, ActionPointAccess, actionAuditModel and
     * createObservationModel are required. If any of them is missing, the exception is printed and
     * no screen opens.
     */
    @Override
    public void getDeatils(boolean flag, String issueDataAssets) {


        try {
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            if (flag) {
                // Reset before parsing, so an earlier observation point cannot send a plain point
                // down the meeting path.
                isOnlyObservation = false;
                JSONObject jssonObject = new JSONObject(issueDataAssets);
                MPOS_Create_Issue_Model issue_model = new MPOS_Create_Issue_Model();
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + issueDataAssets);

                // Data, addActionPointDto, SelectedPointByDetailsDto and ActionPointAccess are
                // read with getJSONObject and are required. The two action-point-by blocks are
                // read only when non-null. actionReferencePointDto uses optJSONObject and is null
                // when absent.
                JSONObject data = jssonObject.getJSONObject("Data");
                JSONObject addActionPointDto = data.getJSONObject("addActionPointDto");
                JSONObject actionPointByDto = null;
                JSONObject actionPointByDetailsDto = null;
                if (!data.isNull("actionPointByDto"))
                    actionPointByDto = data.getJSONObject("actionPointByDto");
                if (!data.isNull("actionPointByDetailsDto"))
                    actionPointByDetailsDto = data.getJSONObject("actionPointByDetailsDto");
                JSONObject selectedPointByDetailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                JSONObject actionReferencePointDto = data.optJSONObject("actionReferencePointDto");
                // CurrentDate is required; a reply without it fails the whole parse here.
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
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addActionPointDto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));
                // Level id and name come from SelectedPointByDetailsDto, and are later copied into
                // the single MultiActionByModel built further down.
                saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));
                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));
                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(ActionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));
                JSONArray vertical = selectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray region = selectedPointByDetailsDto.getJSONArray("Region");
                JSONArray Projects = selectedPointByDetailsDto.getJSONArray("Project");
                JSONArray functions = selectedPointByDetailsDto.getJSONArray("Function");

                JSONObject actionAuditModel = data.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));
                // Review access flags are read only for Audit points, compared without regard to
                // case. Other meeting types never need these keys.
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                    saerch_issue_deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(data.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(data.getBoolean("IsReviewer"));
                }
                // IMS audit points carry their own standard, clause and department dropdowns
                if (addActionPointDto.getString("MeetingType") != null) {
                    if (addActionPointDto.getString("MeetingSubType") != null) {
                        // This test is case-sensitive: "Audit" and "IMSAudit" must match exactly.
                        // The six lists are then built from Key/Value pairs, and a list whose
                        // array is empty stays empty.
                        if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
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

                            // Each dropdown entry keeps the Key and Value text exactly as the
                            // server sent them.
                            for (int i = 0; i < StandardDto.length(); i++) {
                                JSONObject std_object = StandardDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(std_object.getString("Key"));
                                details_dropdown.setValue(std_object.getString("Value"));
                                list_StandardDto.add(details_dropdown);
                            }
                            for (int i = 0; i < ClauseDto.length(); i++) {
                                JSONObject Clause_object = ClauseDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(Clause_object.getString("Key"));
                                details_dropdown.setValue(Clause_object.getString("Value"));
                                list_ClauseDto.add(details_dropdown);
                            }
                            for (int i = 0; i < SubClauseDto.length(); i++) {
                                JSONObject SubClause_object = SubClauseDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(SubClause_object.getString("Key"));
                                details_dropdown.setValue(SubClause_object.getString("Value"));
                                list_SubClauseDto.add(details_dropdown);
                            }
                            for (int i = 0; i < ProcessDto.length(); i++) {
                                JSONObject Process_object = ProcessDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(Process_object.getString("Key"));
                                details_dropdown.setValue(Process_object.getString("Value"));
                                list_ProcessDto.add(details_dropdown);
                            }
                            for (int i = 0; i < AnnexureDto.length(); i++) {
                                JSONObject Annexure_object = AnnexureDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(Annexure_object.getString("Key"));
                                details_dropdown.setValue(Annexure_object.getString("Value"));
                                list_AnnexureDto.add(details_dropdown);
                            }
                            for (int i = 0; i < DepartmentDto.length(); i++) {
                                JSONObject Department_object = DepartmentDto.getJSONObject(i);
                                Details_Dropdown details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(Department_object.getString("Key"));
                                details_dropdown.setValue(Department_object.getString("Value"));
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
                }

                // Each dimension is stored in three forms: a dropdown with string keys, a
                // cascading model with integer keys, and a comma-joined id string. Example:
                // vertical keys "2" and "9" give idsOfVertical "2,9," with a trailing comma. A key
                // that is not a number makes Integer.parseInt throw, and the whole parse ends in
                // the catch.
                ArrayList<Details_Dropdown> arrayList_editAllVertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> arrayList_editAllRegion = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> arrayList_editProject = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> arrayList_editFunction = new ArrayList<Details_Dropdown>();

                ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Verticals = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Regions = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Projects = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> listFuctions = new ArrayList<>();
                String idsOfVertical = "";
                String idsOfRegion = "";
                String idsOfProject = "";
                String idsOfFunction = "";
                for (int k = 0; k < vertical.length(); k++) {
                    JSONObject obj = vertical.getJSONObject(k);
                    Details_Dropdown dropdown_vertical = new Details_Dropdown();
                    dropdown_vertical.setKey(obj.getString("Key"));
                    dropdown_vertical.setValue(obj.getString("Value"));
                    arrayList_editAllVertical.add(dropdown_vertical);
                    Deatils_Assigment_Cascading_Model action_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    action_assigment_cascading_model.setKey(Integer.parseInt(obj.getString("Key")));
                    action_assigment_cascading_model.setValue(obj.getString("Value"));
                    listCascading_Verticals.add(action_assigment_cascading_model);
                    // The comma is added after every key, so the finished string always ends in a
                    // comma, and is "" when the array is empty.
                    idsOfVertical = idsOfVertical + obj.getString("Key") + ",";
                }
                for (int i = 0; i < region.length(); i++) {
                    JSONObject objects = region.getJSONObject(i);
                    Details_Dropdown dropdown_region = new Details_Dropdown();
                    dropdown_region.setKey(objects.getString("Key"));
                    dropdown_region.setValue(objects.getString("Value"));
                    arrayList_editAllRegion.add(dropdown_region);
                    Deatils_Assigment_Cascading_Model action_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    action_assigment_cascading_model.setKey(Integer.parseInt(objects.getString("Key")));
                    action_assigment_cascading_model.setValue(objects.getString("Value"));
                    listCascading_Regions.add(action_assigment_cascading_model);
                    idsOfRegion = idsOfRegion + objects.getString("Key") + ",";

                }
                for (int j = 0; j < Projects.length(); j++) {
                    JSONObject obj1 = Projects.getJSONObject(j);
                    Details_Dropdown dropdown_project = new Details_Dropdown();
                    dropdown_project.setKey(obj1.getString("Key"));
                    dropdown_project.setValue(obj1.getString("Value"));
                    arrayList_editProject.add(dropdown_project);

                    Deatils_Assigment_Cascading_Model action_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    action_assigment_cascading_model.setKey(Integer.parseInt(obj1.getString("Key")));
                    action_assigment_cascading_model.setValue(obj1.getString("Value"));
                    listCascading_Projects.add(action_assigment_cascading_model);
                    idsOfProject = idsOfProject + obj1.getString("Key") + ",";

                }
                for (int l = 0; l < functions.length(); l++) {

                    JSONObject obj2 = functions.getJSONObject(l);
                    Details_Dropdown dropdown_function = new Details_Dropdown();
                    dropdown_function.setKey(obj2.getString("Key"));
                    dropdown_function.setValue(obj2.getString("Value"));
                    arrayList_editFunction.add(dropdown_function);
                    Deatils_Assigment_Cascading_Model action_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    action_assigment_cascading_model.setKey(Integer.parseInt(obj2.getString("Key")));
                    action_assigment_cascading_model.setValue(obj2.getString("Value"));
                    listFuctions.add(action_assigment_cascading_model);
                    idsOfFunction = idsOfFunction + obj2.getString("Key") + ",";

                }
                // These id strings are copied into the MultiActionByModel later, and the function
                // string also seeds the new meeting model on the plain-point path.
                saerch_issue_deatils_point.setFunctionIdsArray(idsOfFunction);
                saerch_issue_deatils_point.setProjectIdsArray(idsOfProject);
                saerch_issue_deatils_point.setRegionIdsArray(idsOfRegion);
                saerch_issue_deatils_point.setVerticalIdsArray(idsOfVertical);
                saerch_issue_deatils_point.setListFuctions(listFuctions);
                saerch_issue_deatils_point.setList_Projects(listCascading_Projects);
                saerch_issue_deatils_point.setList_Regions(listCascading_Regions);
                saerch_issue_deatils_point.setList_Verticals(listCascading_Verticals);
                saerch_issue_deatils_point.setList_Show_Function(arrayList_editFunction);
                saerch_issue_deatils_point.setList_Show_Project(arrayList_editProject);
                saerch_issue_deatils_point.setList_Show_Region(arrayList_editAllRegion);
                saerch_issue_deatils_point.setList_Show_Vertical(arrayList_editAllVertical);

                // createObservationModel is required for every point, not only observations,
                // because FunctionName is read from it unconditionally.
                JSONObject observationModel = data.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(observationModel.getString("FunctionName"));

                // A non-null Observation marks an observation point. From here on,
                // ObservationDetail, ObservationType, SWN and BestPractice must all be present as
                // objects.
                if (!(observationModel.isNull("Observation"))) {
                    isOnlyObservation = true;
                    JSONObject Observation = observationModel.getJSONObject("Observation");
                    JSONObject ObservationDetail = Observation.getJSONObject("ObservationDetail");
                    JSONObject ObservationType = Observation.getJSONObject("ObservationType");
                    JSONObject SWN = Observation.getJSONObject("SWN");

                    if (!Observation.getJSONObject("BestPractice").isNull("BestPracticeLevel"))
                        saerch_issue_deatils_point.setBestPracticeLevel(Observation.getJSONObject("BestPractice").getString("BestPracticeLevel"));


                    if (!Observation.getJSONObject("BestPractice").isNull("BestPracticeLevelId")) {
                        // The same level id is stored through both setters, so either getter
                        // returns it.
                        saerch_issue_deatils_point.setBestPracticeLevelID(String.valueOf(Observation.getJSONObject("BestPractice").getString("BestPracticeLevelId")));
                        saerch_issue_deatils_point.setBestPracticeLevelId(String.valueOf(Observation.getJSONObject("BestPractice").getString("BestPracticeLevelId")));

                    }
                    // A null SWNTo is stored as a Java null rather than as the text "null".
                    if (!SWN.isNull("SWNTo"))
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    else saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    Log.e("ObservationType", ObservationType.toString());
                    saerch_issue_deatils_point.setObservationId(ObservationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(ObservationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(ObservationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(ObservationDetail.getString("ObservationDateDt"));
                    // Numeric ids are guarded by isNull and left unset when null. The names beside
                    // them are read with getString, which on the platform's org.json gives the
                    // text "null" for a JSON null.
                    if (!ObservationDetail.isNull("ProjectId"))
                        saerch_issue_deatils_point.setProjectId(ObservationDetail.getString("ProjectId"));
                    saerch_issue_deatils_point.setProjectName(ObservationDetail.getString("ProjectName"));
                    if (!ObservationDetail.isNull("ProjectLocationId"))
                        saerch_issue_deatils_point.setProjectLocationId(ObservationDetail.getInt("ProjectLocationId"));
                    saerch_issue_deatils_point.setProjectLocationName(ObservationDetail.getString("ProjectLocationName"));
                    if (!ObservationDetail.isNull("ProjectSubLocationId"))
                        saerch_issue_deatils_point.setProjectSubLocationId(ObservationDetail.getInt("ProjectSubLocationId"));
                    saerch_issue_deatils_point.setProjectSubLocationName(ObservationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(ObservationDetail.getString("SourceType"));
                    if (!ObservationDetail.isNull("ObservationTypeId"))
                        saerch_issue_deatils_point.setObservationTypeId(ObservationDetail.getInt("ObservationTypeId"));
                    saerch_issue_deatils_point.setObservationTypeName(ObservationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(ObservationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(ObservationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(ObservationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(ObservationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(ObservationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(ObservationDetail.getString("LocationDetails"));

                    if (!Observation.isNull("ObservationType")) {

                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        // As with ObservationDetail, optional ids are guarded and the descriptive
                        // strings are read directly.
                        if (!ObservationType.isNull("ConstructionActivityId"))
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));
                        if (!ObservationType.isNull("ObservationCategoryId"))
                            saerch_issue_deatils_point.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                        saerch_issue_deatils_point.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(ObservationType.getString("DefectName"));
                        if (!ObservationType.isNull("DefectId"))
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationType.getString("DefectId")));
                        if (!ObservationType.isNull("RootCauseId"))
                            saerch_issue_deatils_point.setRootCauseID(ObservationType.getString("RootCauseId"));
                        saerch_issue_deatils_point.setRootCauseName(ObservationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(ObservationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(ObservationType.getString("ActionByName"));
                        // The single CorrectiveActionId value is stored both as the corrective
                        // action id and as the proposed corrective action id.
                        if (!ObservationType.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                        if (!ObservationType.isNull("CorrectiveActionId"))
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationType.getString("CorrectiveActionId"));
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(ObservationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(ObservationType.getString("TargetDate"));
                        // LikelihoodId is read as an int and ImpactId as a string, each only when
                        // non-null.
                        if (!ObservationType.isNull("ImpactId"))
                            saerch_issue_deatils_point.setImpactID_new(ObservationType.getString("ImpactId"));
                        if (!ObservationType.isNull("LikelihoodId"))
                            saerch_issue_deatils_point.setLikelihoodId(ObservationType.getInt("LikelihoodId"));


                        // Attachments are split by extension, ignoring case: ".png", ".jpeg" and
                        // ".jpg" become images, and anything else becomes a document. Example:
                        // ".JPG" is an image, while ".gif" and ".pdf" are documents. The lists are
                        // stored only when the array has at least one entry.
                        if (!ObservationType.isNull("ObservationAttachments")) {
                            if (ObservationType.has("ObservationAttachments")) {
                                if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> observationDocumentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachmentsArrayList = new ArrayList<>();
                                    for (int k = 0; k < ObservationType.getJSONArray("ObservationAttachments").length(); k++) {
                                        JSONObject object = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);
                                        if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".JPEG") || object.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model action_point_attechment_model = new SD_Best_Practices_Image_Attachments_Model();
                                            action_point_attechment_model.setFileName(object.getString("AttachmentFileName"));
                                            action_point_attechment_model.setFileUrl(object.getString("FilePath"));
                                            action_point_attechment_model.setImageDescription(object.getString("AttachmentDescription"));
                                            action_point_attechment_model.setImageBase64(object.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + object.getString("MobilAttachmentString"));
                                            observationImageAttachmentsArrayList.add(action_point_attechment_model);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model action_point_attechment_model = new SD_Best_Practices_Document_Attachments_Model();
                                            action_point_attechment_model.setFileName(object.getString("AttachmentFileName"));
                                            action_point_attechment_model.setFileUrl(object.getString("FilePath"));
                                            action_point_attechment_model.setDescription(object.getString("AttachmentDescription"));
                                            action_point_attechment_model.setFileBase64(object.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + object.getString("MobilAttachmentString"));
                                            observationDocumentAttachmentsArrayList.add(action_point_attechment_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + observationImageAttachmentsArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + observationDocumentAttachmentsArrayList.size());
                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(observationDocumentAttachmentsArrayList);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(observationImageAttachmentsArrayList);
                                }
                            }
                        }
                    }
                }

                // Get Quality Images and Document List Here  BEST Practics

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();

                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();

                }
                // Attachments of the action point itself follow the same image or document split
                // as the observation attachments. Only images also keep their AttachmentId.
                if (!(data.isNull("actionPointAttachmentDtoList"))) {
                    if (data.has("actionPointAttachmentDtoList")) {
                        if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();


                            for (int k = 0; k < data.getJSONArray("actionPointAttachmentDtoList").length(); k++) {
                                JSONObject object = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(k);
                                if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".JPEG") || object.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model action_point_attechment_model = new SD_Best_Practices_Image_Attachments_Model();
                                    action_point_attechment_model.setFileName(object.getString("AttachmentFileName"));
                                    action_point_attechment_model.setFileUrl(object.getString("FilePath"));
                                    action_point_attechment_model.setAttachmentID(object.getInt("AttachmentId"));
                                    {
                                        // On this platform getString returns the text "null" for a
                                        // JSON null. Both an empty description and "null"
                                        // therefore map to "".
                                        if (!TextUtils.isEmpty(object.getString("AttachmentDescription")) && !object.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                            action_point_attechment_model.setImageDescription(object.getString("AttachmentDescription"));
                                        else action_point_attechment_model.setImageDescription("");
                                    }
                                    action_point_attechment_model.setImageBase64(object.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + object.getString("MobilAttachmentString"));
                                    imageAttachmentsArrayList.add(action_point_attechment_model);
                                } else {

                                    SD_Best_Practices_Document_Attachments_Model action_point_attechment_model = new SD_Best_Practices_Document_Attachments_Model();
                                    action_point_attechment_model.setFileName(object.getString("AttachmentFileName"));
                                    action_point_attechment_model.setFileUrl(object.getString("FilePath"));
                                    if (!TextUtils.isEmpty(object.getString("AttachmentDescription")) && !object.getString("AttachmentDescription").equalsIgnoreCase("null"))
                                        action_point_attechment_model.setDescription(object.getString("AttachmentDescription"));
                                    else action_point_attechment_model.setDescription("");
                                    action_point_attechment_model.setFileBase64(object.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + object.getString("MobilAttachmentString"));
                                    documentAttachmentsArrayList.add(action_point_attechment_model);
                                }
                            }

                            System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                            System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(documentAttachmentsArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imageAttachmentsArrayList);
                        }
                    }
                }


                // This local list shadows the field of the same name and collects one row per
                // reference link for the details model.
                ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
                // Set Data to ActionpointLIst
                if (!(data.isNull("actionReferencePointDto"))) {

                    if (!(actionReferencePointDto.isNull("ActionPointReferenceDetails")) && actionReferencePointDto.has("ActionPointReferenceDetails")) {

                        if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                            JSONArray ActionPointReferenceDetail0 = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                            for (int j = 0; j < ActionPointReferenceDetail0.length(); j++) {

                                JSONObject ActionPointReferenceDetail1 = ActionPointReferenceDetail0.getJSONObject(j);
                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                action_point_refrance_details_model.setPointReferenceId(ActionPointReferenceDetail1.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(ActionPointReferenceDetail1.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(ActionPointReferenceDetail1.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(ActionPointReferenceDetail1.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(ActionPointReferenceDetail1.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(ActionPointReferenceDetail1.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(ActionPointReferenceDetail1.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(ActionPointReferenceDetail1.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(ActionPointReferenceDetail1.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(ActionPointReferenceDetail1.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(ActionPointReferenceDetail1.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(ActionPointReferenceDetail1.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(ActionPointReferenceDetail1.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(ActionPointReferenceDetail1.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(ActionPointReferenceDetail1.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(ActionPointReferenceDetail1.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(ActionPointReferenceDetail1.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(ActionPointReferenceDetail1.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(ActionPointReferenceDetail1.getString("Priority"));
                                action_point_refrance_details_model.setStatus(ActionPointReferenceDetail1.getString("Status"));
                                action_point_refrance_details_model.setIssueId(ActionPointReferenceDetail1.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(ActionPointReferenceDetail1.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(ActionPointReferenceDetail1.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(ActionPointReferenceDetail1.getString("MeetingType"));
                                // Each link produces two objects: a reference detail and a list
                                // row. In the row, ActionMeetingId holds ToActionPointId and
                                // ActionPointId holds FromActionPointId.
                                ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                // updateissue list
                                Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                search_issue_list_model.setActionMeetingId(ActionPointReferenceDetail1.getString("ToActionPointId"));
                                search_issue_list_model.setActionPointId(ActionPointReferenceDetail1.getInt("FromActionPointId"));
                                search_issue_list_model.setCreatedDate(ActionPointReferenceDetail1.getString("CreatedDate"));
                                search_issue_list_model.setIssueNumber(ActionPointReferenceDetail1.getString("IssueNumber"));
                                search_issue_list_model.setIssueId((ActionPointReferenceDetail1.getString("IssueId")));
                                search_issue_list_model.setRaisedByName(ActionPointReferenceDetail1.getString("RaisedBy"));
                                search_issue_list_model.setPriority(ActionPointReferenceDetail1.getString("Priority"));
                                search_issue_list_model.setStatus(ActionPointReferenceDetail1.getString("Status"));
                                search_issue_list_model.setIssue(ActionPointReferenceDetail1.getString("IssueDescription"));
                                search_issue_list_model.setRemark(ActionPointReferenceDetail1.getString("Remark"));
                                search_issue_list_model.setMeetingType(ActionPointReferenceDetail1.getString("MeetingType"));
                                search_issue_list_model.setActionBy(ActionPointReferenceDetail1.getString("ActionBy"));
                                search_issue_list_model.setIssueCreatedDateTime(ActionPointReferenceDetail1.getString("IssueCreatedDateTime"));
                                search_issue_list_model.setIssueCompleteByDate(ActionPointReferenceDetail1.getString("IssueCompleteByDate"));
                                search_issue_list_model.setObservationTypeName(ActionPointReferenceDetail1.getString("ObservationTypeName"));
                                seleced_IssueData.add(search_issue_list_model);
                            }

                        }
                        // The lists are attached to the model only when the
                        // ActionPointReferenceDetails key is present and non-null.
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);


                    }
                    // actionPointCompleteByDateChangeRequestModel is required. Its ActionPointId
                    // becomes the model's issue id, and a null ProposeOrReviseAccess is stored as
                    // the text "non".
                    JSONObject actionPointCompleteByDateChangeRequestModel = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    saerch_issue_deatils_point.setPreviousCompleteByDate(actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    if (!(actionReferencePointDto.isNull("ActionPointReferenceList"))) {


                    }

                    // Add MultiActionByModel model class

                    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
                    // Exactly one action-by entry is built, describing the current action-by user
                    // with the level, ids and lists parsed above.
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
                    Constants.checkForDialog = false;
                    SPCL_Application plant_manager_detail = (SPCL_Application) getActivity().getApplication();
                    // The model is stored in the application before the branch, and stored again
                    // on each path, so whichever screen opens next reads it from there.
                    plant_manager_detail.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    // for observations, fetch the meeting details before opening the screen
                    if (isOnlyObservation) {

                        // The observation's type id is looked up in the locally stored inspection
                        // observation types. A match whose value constant, trimmed and
                        // upper-cased, equals "BP" marks it as a best practice; for example " bp "
                        // matches. With no match, the flag keeps its default.
                        ArrayList<UserGroups> typeArrayList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int i = 0; i < typeArrayList.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == typeArrayList.get(i).getKey()) {
                                if (typeArrayList.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                            }
                        }



                        // These static flags are cleared before the meeting fetch, so
                        // ActionInspection opens without reference-point or in-PO click behaviour.
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        // The meeting fetch is asynchronous. The loader stays up, and parser opens
                        // ActionInspection when the reply comes in; on failure getMeeting_Error
                        // only hides the loader and shows the message.
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        saerch_issue_deatils_point.setLandingPage(true);
                        // IS_BESTPRACTICE is what parser reads later to decide the isBestPractic
                        // flag passed to ActionInspection.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            SPCL_Application plant_screening = ((SPCL_Application) getActivity().getApplication());
                            plant_screening.setDirection("list");
                            plant_manager_detail.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            IS_BESTPRACTICE = false;
                            SPCL_Application plant_screening = ((SPCL_Application) getActivity().getApplication());
                            plant_screening.setDirection("list");
                            plant_manager_detail.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                    } else {
                        // hide the loader once the details are in
                        spcl_universalFunctions.hideSpaceLoader(getContext());

                        // The field now points at a fresh model that carries the point's own
                        // functions and replaces the application's one, as parser does for a
                        // meeting. The observer registered in onCreateView is removed from the
                        // earlier instance first.
                        actionRequestDetails_model.deleteObserver(this);
                        actionRequestDetails_model = new ActionRequestDetails_Model();
                        actionRequestDetails_model.setFunctionId(saerch_issue_deatils_point.getFunctionIdsArray());
                        plant_manager_detail.setActionRequestDetails_model(actionRequestDetails_model);
                        // These static flags are cleared so that ActionInspection opens in plain
                        // view mode for an existing point.
                        Constants.addIssue = false;
                        Constants.isReferencePointClickable = false;
                        Constants.isClickFromInPO = false;
                        {

                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle bundle = new Bundle();
                            // ViewOnly carries the static flag: true after the add_action button
                            // set it, false after the search button or parser reset it.
                            bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            intent.putExtra("HSE_Q_Module", bundle);
                            SPCL_Application plant_screening = ((SPCL_Application) getActivity().getApplication());
                            plant_screening.setDirection("list");
                            plant_manager_detail.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                            startActivity(intent);
                        }
                    }
                } else {
                    // Reached when Data has no actionReferencePointDto. Nothing is stored and no
                    // screen opens.
                    toastMsg("No records found.");
                }
            } else {
                // A failed fetch closes the loader shown by onCallApi before the toast appears.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                toastMsg("No records found.");
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any missing required key lands here. The loader is closed and the user stays on the
            // list.
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

    }

    /**
     * The flag is passed straight through and tells parser which response shape to expect.
     */
    @Override
    public void getMeeting(boolean flag, String response) {
        parser(response, flag);
    }

    /**
     * Fills actionRequestDetails_model from a meeting details response and opens ActionInspection.
     * With flag true every block sits under "Data"; with flag false the same keys are at the top
     * level. A JSON error is printed and the loader is hidden, so a missing key opens no screen.
     */
    private void parser(String response, boolean flag) {
        try {

            JSONObject jsonObject = null;
            JSONObject actionrequestdetailjsonobject = null;

            if (flag) {
                jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("Data");
                actionrequestdetailjsonobject = data.getJSONObject("ActionRequestDetails");

            } else {
                jsonObject = new JSONObject(response);
                actionrequestdetailjsonobject = jsonObject.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + actionrequestdetailjsonobject.toString());
            // Both access flags start false and are switched on only by the stakeholder loop
            // below, when the current user holds the creator role.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(actionrequestdetailjsonobject.getString("ActionRequestId"));
            // The meeting id is also published through a static constant, for screens that read it
            // without the model.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();
            JSONArray RegionId = actionrequestdetailjsonobject.getJSONArray("RegionId");
            // Id arrays are stored as JSON text. Example: a RegionId of [4,6] is kept as the
            // string "[4,6]".
            actionRequestDetails_model.setRegionId(RegionId.toString());
            actionRequestDetails_model.setRegionName(actionrequestdetailjsonobject.getString("RegionName"));
            JSONArray VerticalId = actionrequestdetailjsonobject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(VerticalId.toString());
            actionRequestDetails_model.setVerticalName(actionrequestdetailjsonobject.getString("VerticalName"));
            JSONArray ProjectId = actionrequestdetailjsonobject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(ProjectId.toString());
            actionRequestDetails_model.setProjectName(actionrequestdetailjsonobject.getString("ProjectName"));
            JSONArray FunctionId = actionrequestdetailjsonobject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(FunctionId.toString());
            actionRequestDetails_model.setFunctionName(actionrequestdetailjsonobject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(actionrequestdetailjsonobject.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(actionrequestdetailjsonobject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(actionrequestdetailjsonobject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(actionrequestdetailjsonobject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(actionrequestdetailjsonobject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(actionrequestdetailjsonobject.getString("presidedBy"));
            actionRequestDetails_model.setPresidedBy(actionrequestdetailjsonobject.getString("presidedBy"));

            // Every Key/Value pair becomes one detail object, keeping the key as text.
            JSONArray verticaljsonarray = actionrequestdetailjsonobject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < verticaljsonarray.length(); i++) {
                JSONObject obj = verticaljsonarray.getJSONObject(i);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(obj.getString("Key"));
                verticalDetails.setVerticalName(obj.getString("Value"));
                verticalDetailsArrayList.add(verticalDetails);

            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);

            JSONArray Regions = actionrequestdetailjsonobject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int i = 0; i < Regions.length(); i++) {
                JSONObject obj = Regions.getJSONObject(i);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(obj.getString("Key"));
                regionDetail.setRegionName(obj.getString("Value"));
                regionDetailArrayList.add(regionDetail);

            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);

            JSONArray Projects = actionrequestdetailjsonobject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();

            for (int i = 0; i < Projects.length(); i++) {
                ProjectDetail projectDetail = new ProjectDetail();

                JSONObject obj = Projects.getJSONObject(i);
                projectDetail.setProjectID(obj.getString("Key"));
                projectDetail.setProjectName(obj.getString("Value"));
                projectDetailArrayList.add(projectDetail);

            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);

            JSONArray departmentjsonArray = actionrequestdetailjsonobject.getJSONArray("Functions");
            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();

            for (int i = 0; i < departmentjsonArray.length(); i++) {
                DepartmentModel departmentModel = new DepartmentModel();

                JSONObject obj = departmentjsonArray.getJSONObject(i);
                departmentModel.setDepartmentID(obj.getString("Key"));
                departmentModel.setDepartmentName(obj.getString("Value"));
                departmentModelArrayList.add(departmentModel);

            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);


            actionRequestDetails_model.setSelectRegions(actionrequestdetailjsonobject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(actionrequestdetailjsonobject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(actionrequestdetailjsonobject.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(actionrequestdetailjsonobject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(actionrequestdetailjsonobject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(actionrequestdetailjsonobject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(actionrequestdetailjsonobject.getString("EndTime"));
            actionRequestDetails_model.setTopic(actionrequestdetailjsonobject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(actionrequestdetailjsonobject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(actionrequestdetailjsonobject.getString("RequestDescription"));
            JSONArray RequestType = actionrequestdetailjsonobject.getJSONArray("RequestType");
            ArrayList<UserGroups> typeArrayList = new ArrayList<>();
            for (int i = 0; i < RequestType.length(); i++) {
                UserGroups group = new UserGroups();
                JSONObject obj = RequestType.getJSONObject(i);
                // Keys in the request type lists must be numeric text, because Integer.parseInt
                // throws otherwise and aborts the parse.
                group.setKey(Integer.parseInt(obj.getString("Key")));
                group.setValue(obj.getString("Value"));
                group.setFilterId(obj.getString("FilterId"));
                typeArrayList.add(group);

            }
            actionRequestDetails_model.setRequestType_UserGroups(typeArrayList);
            JSONArray RequestTypeRole = actionrequestdetailjsonobject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> RequestTypeRoleArray = new ArrayList<>();
            for (int i = 0; i < RequestTypeRole.length(); i++) {
                UserGroups group = new UserGroups();
                JSONObject obj = RequestTypeRole.getJSONObject(i);
                group.setKey(Integer.parseInt(obj.getString("Key")));
                group.setValue(obj.getString("Value"));
                group.setFilterId(obj.getString("FilterId"));
                group.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                group.setValueConstant(obj.getString("ValueConstant"));
                RequestTypeRoleArray.add(group);
            }
            // set RequestType Role Array to the model class.
            actionRequestDetails_model.setRequestTypeRole_UserGroups(RequestTypeRoleArray);


            JSONArray RequestSubType = actionrequestdetailjsonobject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> RequestSubTypeArray = new ArrayList<>();
            for (int i = 0; i < RequestSubType.length(); i++) {
                UserGroups group = new UserGroups();
                JSONObject obj = RequestSubType.getJSONObject(i);
                group.setKey(Integer.parseInt(obj.getString("Key")));
                group.setValue(obj.getString("Value"));
                group.setFilterId(obj.getString("FilterId"));
                group.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                group.setValueConstant(obj.getString("ValueConstant"));
                RequestSubTypeArray.add(group);
            }
            // set RequestSubTypeArray Array to the model class.
            actionRequestDetails_model.setRequestSubType_UserGroups(RequestSubTypeArray);

            JSONArray RequestCategory = actionrequestdetailjsonobject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> RequestCategoryArray = new ArrayList<>();
            for (int i = 0; i < RequestCategory.length(); i++) {
                UserGroups group = new UserGroups();
                JSONObject obj = RequestCategory.getJSONObject(i);
                group.setKey(Integer.parseInt(obj.getString("Key")));
                group.setValue(obj.getString("Value"));
                group.setFilterId(obj.getString("FilterId"));
                group.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                group.setValueConstant(obj.getString("ValueConstant"));
                RequestCategoryArray.add(group);
            }
            // set RequestCategoryArray Array to the model class.
            actionRequestDetails_model.setRequestCategory_UserGroups(RequestCategoryArray);


            actionRequestDetails_model.setCategoryName(actionrequestdetailjsonobject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(actionrequestdetailjsonobject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(actionrequestdetailjsonobject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(actionrequestdetailjsonobject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(actionrequestdetailjsonobject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(actionrequestdetailjsonobject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(actionrequestdetailjsonobject.getString("RequestLocation"));

            JSONArray Presided_arraylist = actionrequestdetailjsonobject.getJSONArray("Presided");
            ArrayList<UserGroups> Presided_arraylist_Array = new ArrayList<>();
            for (int i = 0; i < Presided_arraylist.length(); i++) {
                UserGroups group = new UserGroups();
                JSONObject obj = Presided_arraylist.getJSONObject(i);
                group.setKey(Integer.parseInt(obj.getString("Key")));
                group.setValue(obj.getString("Value"));
                group.setFilterId(obj.getString("FilterId"));
                group.setSortSequence(Integer.parseInt(obj.getString("SortSequence")));
                group.setValueConstant(obj.getString("ValueConstant"));
                Presided_arraylist_Array.add(group);
            }
            // set Presided_UserGroups Array to the model class.
            actionRequestDetails_model.setPresided_UserGroups(Presided_arraylist_Array);

            actionRequestDetails_model.setActive(actionrequestdetailjsonobject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(actionrequestdetailjsonobject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(actionrequestdetailjsonobject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(actionrequestdetailjsonobject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(actionrequestdetailjsonobject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(actionrequestdetailjsonobject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(actionrequestdetailjsonobject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(actionrequestdetailjsonobject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(actionrequestdetailjsonobject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(actionrequestdetailjsonobject.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(actionrequestdetailjsonobject.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(actionrequestdetailjsonobject.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(actionrequestdetailjsonobject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(actionrequestdetailjsonobject.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(actionrequestdetailjsonobject.getString("MeetingNumber"));
            // The same key is read twice: as text, and as a boolean. getBoolean also accepts the
            // strings "true" and "false".
            actionRequestDetails_model.setIsEditAccessAvailable(actionrequestdetailjsonobject.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(actionrequestdetailjsonobject.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(actionrequestdetailjsonobject.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(actionrequestdetailjsonobject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(actionrequestdetailjsonobject.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(actionrequestdetailjsonobject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(actionrequestdetailjsonobject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(actionrequestdetailjsonobject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(actionrequestdetailjsonobject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(actionrequestdetailjsonobject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(actionrequestdetailjsonobject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(actionrequestdetailjsonobject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(actionrequestdetailjsonobject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(actionrequestdetailjsonobject.getString("CloseDateTime"));
            actionRequestDetails_model.setRequestedById(actionrequestdetailjsonobject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(actionrequestdetailjsonobject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(actionrequestdetailjsonobject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(actionrequestdetailjsonobject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(actionrequestdetailjsonobject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(actionrequestdetailjsonobject.getString("LoggedInUserID"));


            JSONArray StakeholderDetails = new JSONArray();

            // The stakeholder list sits under Data or at the top level, following the flag. The
            // else branch parses the response a second time, which gives the same object.
            if (flag) {
                JSONObject data = jsonObject.getJSONObject("Data");
                StakeholderDetails = data.getJSONArray("StakeholderDetails");
            } else {
                jsonObject = new JSONObject(response);
                StakeholderDetails = jsonObject.getJSONArray("StakeholderDetails");

            }
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            for (int i = 0; i < StakeholderDetails.length(); i++) {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject obj = StakeholderDetails.getJSONObject(i);
                stakeholderDetails.setStakeholderId(obj.getInt("StakeholderId"));
                stakeholderDetails.setSPCPLEmployee(obj.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(obj.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(obj.getString("UserTitle"));
                stakeholderDetails.setUserId(obj.getString("UserId"));
                stakeholderDetails.setEmailId(obj.getString("EmailId"));
                stakeholderDetails.setPreside(obj.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(obj.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(obj.getString("Title"));
                stakeholderDetails.setRole(obj.getInt("Role"));
                stakeholderDetails.setRoleName(obj.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(obj.getBoolean("IsDefualtcreator"));
                stakeholderDetails.setActionRequestId(obj.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(obj.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(obj.getString("StakeholderList"));
                // Presiding stakeholders overwrite presidedBy with their name, so if several
                // preside, the last one in the array wins.
                if (stakeholderDetails.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }
                // Example: if the creator-role stakeholder's UserId equals Constants.USER_ID, the
                // model is marked as created by this user. All three edit access flags then become
                // true, overriding the false values set above.
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole)) {
                    if (stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
                        actionRequestDetails_model.setIsMeetingCreator("true");
                        actionRequestDetails_model.setEditAccessAvailable_access(true);
                        actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                        actionRequestDetails_model.setAccessAvailable_UnderData(true);
                    }
                }
                stakeholderDetailsArrayList.add(stakeholderDetails);

            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);


            JSONArray AgendaDetailsList = new JSONArray();
            if (flag) {
                JSONObject data = jsonObject.getJSONObject("Data");
                AgendaDetailsList = data.getJSONArray("AgendaDetailsList");
            } else AgendaDetailsList = jsonObject.getJSONArray("AgendaDetailsList");

            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            for (int i = 0; i < AgendaDetailsList.length(); i++) {
                Agenda agenda = new Agenda();
                JSONObject obj = AgendaDetailsList.getJSONObject(i);
                agenda.setActionRequestId(obj.getInt("ActionRequestId"));
                agenda.setAgendaId(obj.getInt("AgendaId"));
                agenda.setAgenda(obj.getString("Agenda"));
                agenda.setUserId(obj.getInt("LoggedInUserID"));
                agendaArrayList.add(agenda);

            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);


            ArrayList<Presided> PresidedArrayList = new ArrayList<>();
            // The same Presided array was parsed earlier into UserGroups. Here it is parsed again
            // into Presided objects, with integer keys and sort order read directly.
            JSONArray Presided = actionrequestdetailjsonobject.getJSONArray("Presided");
            for (int i = 0; i < Presided.length(); i++) {
                Presided presided = new Presided();
                JSONObject obj = Presided.getJSONObject(i);
                presided.setKey(obj.getInt("Key"));
                presided.setValue(obj.getString("Value"));
                presided.setFilterId(obj.getString("FilterId"));
                presided.setSortSequence(obj.getInt("SortSequence"));
                PresidedArrayList.add(presided);
            }
            actionRequestDetails_model.setPresidedArrayList(PresidedArrayList);


            JSONArray MeetingAttachmentModelArray = new JSONArray();
            ArrayList<MeetingAttachmentModel> MeetingAttachmentModelArrayList = new ArrayList<>();
            // Each attachment takes AttachmentId from the outer object and the remaining fields
            // from its AttachmentDto, which must be present.
            if (flag) {
                JSONObject data = jsonObject.getJSONObject("Data");
                MeetingAttachmentModelArray = data.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < MeetingAttachmentModelArray.length(); i++) {
                    JSONObject Attachmentobj = MeetingAttachmentModelArray.getJSONObject(i);
                    JSONObject AttachmentDto = Attachmentobj.getJSONObject("AttachmentDto");

                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(Attachmentobj.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(AttachmentDto.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(AttachmentDto.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(AttachmentDto.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(AttachmentDto.getString("FileExtension"));
                    meetingAttachmentModel.setActive(AttachmentDto.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(AttachmentDto.getString("Section"));
                    MeetingAttachmentModelArrayList.add(meetingAttachmentModel);

                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(MeetingAttachmentModelArrayList);

            } else {


                MeetingAttachmentModelArray = jsonObject.getJSONArray("ReferenceAttachmentDetails");
                for (int i = 0; i < MeetingAttachmentModelArray.length(); i++) {


                    JSONObject Attachmentobj = MeetingAttachmentModelArray.getJSONObject(i);
                    JSONObject AttachmentDto = Attachmentobj.getJSONObject("AttachmentDto");


                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(Attachmentobj.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(AttachmentDto.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(AttachmentDto.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(AttachmentDto.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(AttachmentDto.getString("FileExtension"));
                    meetingAttachmentModel.setActive(AttachmentDto.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(AttachmentDto.getString("Section"));


                    MeetingAttachmentModelArrayList.add(meetingAttachmentModel);


                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(MeetingAttachmentModelArrayList);
            }

            // Sets the same list again, so the model ends with the attachments from whichever
            // branch ran.
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(MeetingAttachmentModelArrayList);

            JSONObject SearchMeetingIssueModel = null;

            if (flag) {
                JSONObject data = jsonObject.getJSONObject("Data");
                SearchMeetingIssueModel = data.getJSONObject("SearchMeetingIssueModel");

            } else SearchMeetingIssueModel = jsonObject.getJSONObject("SearchMeetingIssueModel");

            SPCL_Application plant_manager_detail = (SPCL_Application) getActivity().getApplication();
            // The meeting model is stored in the application before ActionInspection starts, so
            // that screen can read it from there.
            plant_manager_detail.setActionRequestDetails_model(actionRequestDetails_model);

            actionRequestDetails_model.setInpectionAddAccess(SearchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));


            // The loader shown back in onCallApi is closed here, just before the screen change, on
            // the observation path.
            spcl_universalFunctions.hideSpaceLoader(getContext());


            // IS_BESTPRACTICE was set by getDeatils for this point. Only the isBestPractic extra
            // and the handling of ViewOnly differ between the two branches.
            if (IS_BESTPRACTICE) {
                {

                    Intent intent = new Intent(getActivity(), ActionInspection.class);
                    updateissuemainfragment = "Update_Issue_Main_Fragment";
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    bundle.putBoolean("isHSEQualityBPSOSRNC", true);
                    bundle.putBoolean("isBestPractic", true);
                    intent.putExtra("HSE_Q_Module", bundle);
                    startActivity(intent);
                }

            } else {
                // The non-best-practice path clears the static flag first, so ViewOnly is always
                // false here.
                CheckBoxAvailability.flag = false;

                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("isHSEQualityBPSOSRNC", true);
                bundle.putBoolean("isBestPractic", false);
                intent.putExtra("HSE_Q_Module", bundle);
                startActivity(intent);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }


    /**
     * The error text from the meeting fetch is shown as is, after the loader started by onCallApi
     * is closed.
     */
    @Override
    public void getMeeting_Error(boolean flag, String error) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toastMessage = new GlobalToast();
        toastMessage.showToastMessage(getContext(), error);

    }


    // Shows the actions popup menu anchored to the given view
    public void addAction(View view) {
        // The menu is built fresh on each call from R.menu.actions and anchored to the view passed
        // in.
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);

        popupMenu.getMenuInflater().inflate(R.menu.actions, popupMenu.getMenu());

        popupMenu.show();
    }


    /**
     * A new GlobalToast is created for each message, using the fragment's current context.
     */
    private void toastMsg(String msg) {
        GlobalToast toastMessage = new GlobalToast();
        toastMessage.showToastMessage(getContext(), msg);

    }


    /**
     * Notifications from the shared meeting model arrive here while the view exists and cause no
     * change.
     */
    @Override
    public void update(Observable o, Object data) {

    }
}
