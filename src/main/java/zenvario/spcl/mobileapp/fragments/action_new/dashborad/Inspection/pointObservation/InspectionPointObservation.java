/*
 * Lists the observations recorded under one inspection and opens a chosen one for update. When the
 * view is built, the fragment registers with shared models held by the application object and asks
 * the server for the first page of ten points through FetchActionInspection. getListAllIssue
 * appends each page to the adapter's list, and scrolling to the bottom requests the next page
 * until totalCount rows are shown. Tapping a row stores its point id and fetches its details
 * through FetchIssueDetailsTask. getDeatils copies the details into the shared
 * Saerch_Issue_Deatils_Point model and then stacks a normal or a best-practice update page over
 * fl_actionInspection. The observer registrations added in onCreateView and inti are removed again
 * in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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

import androidx.annotation.NonNull;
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
import zenvario.spcl.mobileapp.adapter.action_new.ActionInspectionSearch_Issue_List_Adaptor;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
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
 * This screen gives itself as the listener to the list adapter and to the three async tasks it
 * starts, so each item tap, checkbox toggle, page response, detail response and reference update
 * comes back to a method of this class. Several of those methods also write static flags on
 * Constants and CheckBoxAvailability, which other screens read.
 */
public class InspectionPointObservation extends Fragment implements Observer, Recyler_View_item_Click, list_Serach_Issue, onIssuefetchDeatils, OnUpdateListner, View.OnClickListener, OnCheckListner {

    /**
     * Root of the inflated layout. inti looks up its child views from this view, and setHeader
     * looks up the title view from it too.
     */
    View view;
    private RecyclerView recyclerView_Metting;
    private RecyclerView.Adapter listAdaptor;
    /**
     * Model kept by the application object and shared with the update pages. getDeatils fills it
     * from the server's detail response before it opens one of those pages; the fragment observes
     * it from inti until onDestroyView.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;


    public static String updateissuemainfragment;

    /**
     * Reused buffer of reference rows. onUpdate and getDeatils clear it first and then refill it
     * from their responses, so it only ever holds the references of the last response parsed.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Serialized field by field into the ActionPointReferenceDetails array of
     * updateRefrencePointJsonReqest; an empty list yields an empty array in the request.
     */
    ArrayList<Action_Point_Refrance_Details_Model> UpdateListActionPointReferenceDetails = new ArrayList<>();
    /**
     * onUpdate reads this list together with massageDisplay to decide whether to show the saved
     * toast.
     */
    ArrayList<UpdateRefrencePointMode> updateRefrencePointList;
    private ImageView add_action, img_Back;
    private ImageView add_request;

    /**
     * The same Remark value is written into every entry of ActionPointReferenceList in
     * updateRefrencePointJsonReqest, so with the default each entry carries an empty remark.
     */
    String Remark = "", passvalue;
    /**
     * Both are read from the arguments only in the passvalue "1" branch of onCreateView;
     * getBoolean gives false when a key is absent.
     */
    Boolean AddReffrence, isIssueSelfAssigned = false;

    /**
     * Built in inti and read by the scroll listener to find the last visible row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True while a page request is out. The scroll listener sets it; getListAllIssue, or
     * onNextCall when offline, clears it.
     */
    private boolean loading;
    /**
     * getListAllIssue resets this to false on every response, and the scroll listener asks for
     * another page only while it is false.
     */
    private boolean isLastPage;
    /**
     * When true, a successful onUpdate with a non-empty updateRefrencePointList shows the
     * reference-saved toast.
     */
    private boolean massageDisplay;

    String[] addlist = {"Add Dacument", "Add Action", "Add Inspection"};

    /**
     * The inspection whose points are listed. It supplies the id sent as ActionMeetingId in each
     * page request, plus the number, status and creator flag that inti shows or tests.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;


    private Bundle bundle;
    private MPOS_Create_Issue_Model create_issue_model;
    private Button button_Create_Meeting, button_Save, button_Cancel;

    /**
     * list_allIssueData is passed to the adapter when the adapter is built in inti and is only
     * appended to, page after page; inti gives it a new empty list each time it runs.
     * seleced_IssueData is a separate field; getDeatils uses a local list of the same name.
     */
    private ArrayList<Search_Issue_List_Model> list_allIssueData, seleced_IssueData = new ArrayList<>();

    /**
     * Filter values taken from the arguments in the passvalue "1" branch. On the other path
     * ActionById becomes the logged-in user and AssignmentOption stays "AssignedToMe". Reading
     * AssignmentOption from the arguments can set it to null when the key is absent.
     */
    private String ActionById = null, RaisedById = null, EscalatedToId = null
            , ActionByVal = null, IssueStatusVal = null, RaisedByVal = null
            , PointIssueNumVal = null, PriorityVal = null, StartDateVal = null
            , EndDateVal = null, AssignmentOption = "AssignedToMe";


    /**
     * Set from the tapped row in onClick_Recyclerview_Lisner and read by onCallApi, which encrypts
     * it for the detail request.
     */
    private String Issue_Id;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * PageNumber is the 1-based number of the page requested last. totalCount is the server's
     * TotalDataCount. For example, with a total of 23, page 1 brings 10 rows and 23 > 10 asks for
     * page 2. Page 2 brings 20 rows and 23 > 20 asks for page 3. Page 3 brings 23 rows, 23 > 23 is
     * false, and paging stops.
     */
    private int PageNumber = 1, totalCount = 0;

    private String colorTheme;
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RelativeLayout rlTop;

    private BottomNavigationView navigationView;
    private BottomNavigationView navBar;
    private LinearLayout button_Search;
    private LinearLayout button_Request;
    private LinearLayout button_Create_Issue;
    private TextView textView_User_Name;
    private TextView textView_Title;
    private Toolbar toolbar;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    RelativeLayout add_remark_layout;
    private EditText et_add_remark;

    private String selected_Function = null, selected_Project = null, selected_Region = null, selected_Vertical = null;
    private TextView textViewProject, textViewRegion;
    /**
     * Built in onCreateView from the selected_ strings. A missing value becomes a one-element
     * array holding JSONObject.NULL.
     */
    private JSONArray Function, Project, Region, Vertical;
    private TextView txt_wel;
    private TextView txt_Status;
    private TextView textViewTitle;
    private ArrayList<Search_Issue_List_Model> NonDuplicate_seleced_IssueData = new ArrayList<>();
    private SelectedListModel selectedListModel = new SelectedListModel();

    /**
     * Observation types loaded from the local database in onCreateView. getDeatils matches the
     * point's ObservationTypeId against their keys to pick the best-practice update page.
     */
    private ArrayList<UserGroups> observationTypeList = new ArrayList<>();


    /**
     * Leaves passvalue null, so onCreateView lists the points assigned to the logged-in user.
     */
    public InspectionPointObservation() {
    }

    /**
     * Only the value "1", compared without case, makes onCreateView read filters and flags from
     * getArguments; any other value gives the assigned-to-me listing.
     */
    public InspectionPointObservation(String passvalue) {
        this.passvalue = passvalue;
    }


    /**
     * Returns true only when there is an active network whose type is Wi-Fi or mobile data. With
     * no active network getActiveNetworkInfo returns null and the result is false, and any other
     * network type also yields false. The result depends only on the type, so a network can pass
     * this check before it is fully connected.
     */
    private static boolean checkConnection(Context context) {

        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                // wifi connection

                return true;

            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                // mobile data connection

                return true;
            }

        }
        return false;
    }


    /**
     * Builds the view and prepares shared state in a fixed order: theme, layout, observation and
     * create-issue models with observers, filter branch, inti, database lookups, then background.
     * inti must run in both branches before the last step, because rlTop and
     * actionRequestDetails_model are first assigned there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions =   new SPCL_UniversalFunctions(this.getActivity());
        spcl_universalFunctions.fontTheme();

        // With a null parent the root's XML layout parameters are not applied at inflate time; the
        // fragment manager attaches the returned view to its container.
        view = inflater.inflate(R.layout.action_button_fragment, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();

        //-- Create MPOS Model Objects --------

        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // The observation model is emptied before this fragment observes it, so a create flow
        // started from here begins with no leftover data from an earlier one.
        createInternalObservationModel.clearData();
        createInternalObservationModel.addObserver(this);

        // The create-issue model is not cleared here; the add_action branch of onClick clears it
        // just before it opens the create page.
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);


        // Static flag reset every time this view is built, so a value set by an earlier escalation
        // screen does not carry over here.
        Constants.EscalationClick = false;


        // A null passvalue, as after the system recreates the fragment, takes the else branch.
        if ("1".equalsIgnoreCase(passvalue)) {
            // Arguments are optional even in this branch. With no bundle, every filter stays at
            // its field default and the four JSON arrays are left unset.
            bundle = getArguments();
            if (bundle != null) {
                ActionById = bundle.getString("ActionById", null);
                RaisedById = bundle.getString("RaisedById", null);
                EscalatedToId = bundle.getString("EscalatedToId", null);
                ActionByVal = bundle.getString("ActionBy", null);
                // Replaces the "AssignedToMe" default with whatever the arguments hold, which is
                // null when the key is absent.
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
                // Each selection string is either JSON array text, such as "[3,5]" giving a
                // two-element array, or empty or null, giving [null]. A string that does not parse
                // throws JSONException, which is caught below; that array and every later one in
                // the block are then not rebuilt.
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

            inti(view);
        } else {
            // On a new instance the four selected_ strings are still null at this point, so this
            // block normally turns all four arrays into [null].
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

            ((SPCL_Application) getActivity().getApplication()).setStatusData(new JSONArray());


            // Without arguments, the listing is scoped to points whose action is assigned to the
            // logged-in user.
            ActionById = Constants.USER_ID;
            AssignmentOption = "AssignedToMe";
            inti(view);
        }

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Loaded before any row can be tapped, because getDeatils needs these types to pick the
        // update page.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

        // When the User_Group table is empty, a background fetch of the groups starts. The list
        // still loads, but the buttons in onClick only start this fetch again until the table has
        // rows.
        if (!onCheckDBGroup()) {
            Intent service = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
            getActivity().startService(service);
        }

        // Consume clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // rlTop is assigned inside inti, which both branches above call, so it is not null by this
        // point.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    /**
     * Removes this fragment from the four application-held models it registered with in
     * onCreateView and inti. java.util.Observable keeps a reference to every registered observer,
     * so without this the models would keep calling back into a fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createInternalObservationModel.deleteObserver(this);
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Tints the standard back arrow with colorPrimary using SRC_ATOP, installs it as the action
     * bar's up indicator, and writes value into the textView_User_Name view. The host activity
     * must be an ActionModuleBaseActivity that has a support action bar.
     */
    private void setHeader(String value) {
        //----Set the drawbale icon---
        Drawable upArrowIcon = ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, null);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with the filter colour.
        upArrowIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrowIcon);

        //---Set the title of the page-----------
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(value);

        //--Display the back button enabled---
        ((ActionModuleBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Returns true when the User_Group table has at least one row. Every navigation branch of
     * onClick uses this as a gate before doing anything else.
     */
    private boolean onCheckDBGroup() {

        String select_query = "Select * from User_Group";
        int count = spcl_databaseHandler.GetCountFromQueryTable(select_query);
        if (count > 0) {
            return true;
        }
        return false;
    }

    /**
     * Binds the views, creates the adapter over a fresh list, shows the inspection number and
     * status, decides whether the add button is shown, asks for page one, attaches the paging
     * scroll listener and applies the theme colour. Every later network call relies on
     * actionRequestDetails_model having been read from the application here.
     */
    private void inti(View view) {

        // A new list on each call, so a rebuilt view starts its listing empty and pages from
        // PageNumber onward are appended to it.
        list_allIssueData = new ArrayList<>();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // java.util.Observable ignores an observer that is already registered, so registering
        // again when the view is rebuilt does not add a duplicate.
        actionRequestDetails_model.addObserver(this);

        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        add_action = (ImageView) view.findViewById(R.id.add_action);
        add_request = (ImageView) view.findViewById(R.id.add_request);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        txt_wel = view.findViewById(R.id.txt_wel);

        txt_Status = view.findViewById(R.id.txt_Status);

        add_action.setOnClickListener(this);
        add_request.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        recyclerView_Metting = (RecyclerView) view.findViewById(R.id.recyclerView_Metting);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        txt_wel.setText("List of Observation");
        txt_wel.setTextSize(17f);

        // This fragment is passed twice, once for each listener interface the adapter calls back
        // through: row taps reach onClick_Recyclerview_Lisner and checkbox toggles reach
        // onChecked.
        listAdaptor = new ActionInspectionSearch_Issue_List_Adaptor(getActivity(), this, list_allIssueData, this, false);


        recyclerView_Metting.setAdapter(listAdaptor);

        // Produces text such as "Inspection Id: " followed by the meeting number, then " Status: "
        // followed by the meeting status.
        txt_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());

        // The add button shows only when all three hold: the creator flag is "True" in any case,
        // isInpectionAddAccess is false, and the status is not Cancelled, Closed or Completed.
        // getIsMeetingCreator and getMeetingStatus must be non-null, because equalsIgnoreCase is
        // called on them.
        if (actionRequestDetails_model.getIsMeetingCreator().equalsIgnoreCase("True")) {

            if (!actionRequestDetails_model.isInpectionAddAccess()) {
                add_action.setVisibility(View.VISIBLE);

            } else {
                add_action.setVisibility(View.GONE);

            }
        } else {
            add_action.setVisibility(View.GONE);
        }

        if(actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed"))
        {
            add_action.setVisibility(View.GONE);
        }

        // The first request leaves loading false. While it is out, totalCount is still 0, so the
        // scroll check totalCount > item count fails and no second request can start.
        onNextCall(PageNumber);
        // Load the next page once the last item is visible
        recyclerView_Metting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // With an empty list both sides are -1 (RecyclerView.NO_POSITION equals 0 - 1), so
                // this test passes and the totalCount comparison below decides whether to load
                // more.
                if (layoutManager.findLastVisibleItemPosition() == listAdaptor.getItemCount() - 1) {

                    if (!loading) {
                        if (!isLastPage) {

                            if (totalCount > listAdaptor.getItemCount()) {
                                // loading is set before the request goes out, so more scroll
                                // events do not send the same page twice. getListAllIssue clears
                                // it on the response, or onNextCall clears it at once when
                                // offline.
                                loading = true;
                                // The page number goes up before the call. onNextCall winds it
                                // back by one when there is no connection, so the same page is
                                // tried again on the next scroll.
                                PageNumber = PageNumber + 1;
                                onNextCall(PageNumber);

                            }
                        }
                    }
                }
            }
        });

        // globalTheme supplies the colour string that applyTheme parses.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Tints the two header texts and the add and back icons with one colour. Color.parseColor
     * throws IllegalArgumentException for text it cannot read, so colorCode must be a form it
     * accepts, such as "#RRGGBB".
     */
    public void applyTheme(String colorCode) {
        txt_wel.setTextColor(Color.parseColor(colorCode));
        txt_Status.setTextColor(Color.parseColor(colorCode));
        add_action.setColorFilter(Color.parseColor(colorCode));
        img_Back.setColorFilter(Color.parseColor(colorCode));
    }



    /**
     * Each navigation branch first makes sure user groups are cached locally and the device is
     * online. An empty User_Group table starts Fetch_UserGrop_List_Service and does nothing more,
     * and being offline only shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_request:
                if (!onCheckDBGroup()) {
                    Intent service = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(service);
                } else {
                    if (checkConnection(getActivity())) {

                        Intent callPage = new Intent(getContext(), Action_Create_Request_Issue.class);
                        // Tells Action_Create_Request_Issue to open in add-issue mode.
                        callPage.putExtra("add_issue", "1");
                        startActivity(callPage);
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;

            case R.id.add_action:
                if (!onCheckDBGroup()) {
                    Intent service = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(service);
                } else {
                    if (checkConnection(getActivity())) {

                        // Static flags read by the create screens are set before the page opens:
                        // the dialog check is on, the screen was not opened from an inspection
                        // point, and this is an add, not an update.
                        CheckBoxAvailability.flag = true;
                        Constants.checkForDialog = true;
                        Constants.isClickFromInspecionPO = false;
                        Constants.addIssue = true;
                        // ActionSuggestion is passed as false in the arguments of the create page.
                        Fragment create_inspection = new Create_IPOS_Observation_Info_Fragment();
                        bundle = new Bundle();
                        bundle.putBoolean("ActionSuggestion", false);
                        create_inspection.setArguments(bundle);
                        // Both create models are emptied, including the multi-action-by list, and
                        // action is marked as needed, so the new page does not show data from an
                        // earlier create or update.
                        create_issue_model.clearData();
                        create_issue_model.getMultiActionByModelArrayList().clear();
                        create_issue_model.setActionNeeded(true);
                        createInternalObservationModel.clearData();
                        // The fragment already observes this model from onCreateView;
                        // java.util.Observable skips an observer that is already registered, so
                        // this adds no second registration.
                        createInternalObservationModel.addObserver(this);
                        // Request code 101 marks the create page's result as meant for this
                        // fragment.
                        create_inspection.setTargetFragment(this, 101);
                        // add, not replace, keeps this list in place underneath; the "back"
                        // back-stack entry lets the system back action or img_Back pop the create
                        // page and show the list again.
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_inspection).addToBackStack("back").commit();

                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }

                break;
            case R.id.button_Search:
                // flag is static, so setting it through this new instance clears it for every
                // reader of CheckBoxAvailability.
                CheckBoxAvailability checkBoxAvailability= new CheckBoxAvailability();
                checkBoxAvailability.flag=false;
                if (!onCheckDBGroup()) {
                    Intent service = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(service);
                } else {
                    if (checkConnection(getActivity())) {
                        Serach_Meeting_Issue_Page_For_main serach_issue_page = new Serach_Meeting_Issue_Page_For_main();
                        serach_issue_page.setArguments(new Bundle());
                        // Slides the search page into body_container with tag "meeting".
                        // commitAllowingStateLoss does not throw if the activity state was already
                        // saved, but then the transaction can be lost if the activity is restored.
                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, serach_issue_page,
                                "meeting").addToBackStack("meeting_button").commitAllowingStateLoss();
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;
            case R.id.img_Back:
                // The pop is queued on the parent manager and runs after this click handler
                // returns.
                getParentFragmentManager().popBackStack();
                break;

        }
    }

    /**
     * Encrypts the issue id and the logged-in user id, then, if online, sends requestObejct
     * through UpdateIssueReferencePointTask, which reports back to onUpdate. Offline, only a toast
     * is shown.
     */
    private void onCallIssueUpdateReferenceApi(String issue, JSONObject requestObejct) {
        String e_issueID = spcl_universalFunctions.getEncryptedID(issue);
        String e_loggedId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        if (checkConnection(getActivity())) {
            new UpdateIssueReferencePointTask().updateDate(getActivity(), e_issueID, e_loggedId, requestObejct, this);

        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Builds an object with two arrays. ActionPointReferenceList holds one
     * {ActionPointReferenceId, Remark} per entry of updateList, all with the same Remark field,
     * for example two entries with ids 7 and 9 both carrying "". ActionPointReferenceDetails
     * mirrors UpdateListActionPointReferenceDetails field by field. Any JSON error is thrown to
     * the caller.
     */
    public JSONObject updateRefrencePointJsonReqest(ArrayList<UpdateRefrencePointMode> updateList) throws Exception {

        JSONObject json = new JSONObject();
        JSONArray jsonArrayList = new JSONArray();
        for (int i = 0; i < updateList.size(); i++) {
            JSONObject jObject = new JSONObject();
            jObject.put("ActionPointReferenceId", updateList.get(i).getActionPointReferenceId());
            jObject.put("Remark", Remark);
            jsonArrayList.put(jObject);
        }


        JSONArray jsonArrayList2 = new JSONArray();
        // Writes the fields onUpdate reads back, except CreatedBy and MeetingType, which this
        // array does not include.
        for (int j = 0; j < UpdateListActionPointReferenceDetails.size(); j++) {
            JSONObject jObject = new JSONObject();
            jObject.put("PointReferenceId", UpdateListActionPointReferenceDetails.get(j).getPointReferenceId());
            jObject.put("FromActionPointId", UpdateListActionPointReferenceDetails.get(j).getFromActionPointId());
            jObject.put("ToActionPointId", UpdateListActionPointReferenceDetails.get(j).getToActionPointId());
            jObject.put("IsDeleted", UpdateListActionPointReferenceDetails.get(j).isDeleted());
            jObject.put("DeletedBy", UpdateListActionPointReferenceDetails.get(j).getDeletedBy());
            jObject.put("DeletedByName", UpdateListActionPointReferenceDetails.get(j).getDeletedByName());
            jObject.put("DeletedDate", UpdateListActionPointReferenceDetails.get(j).getDeletedDate());
            jObject.put("IsActive", UpdateListActionPointReferenceDetails.get(j).isActive());
            jObject.put("CreatedDate", UpdateListActionPointReferenceDetails.get(j).getCreatedDate());
            jObject.put("ModifiedBy", UpdateListActionPointReferenceDetails.get(j).getModifiedBy());
            jObject.put("ModifiedDate", UpdateListActionPointReferenceDetails.get(j).getModifiedDate());
            jObject.put("Remark", UpdateListActionPointReferenceDetails.get(j).getRemark());
            jObject.put("IssueNumber", UpdateListActionPointReferenceDetails.get(j).getIssueNumber());
            jObject.put("IssueDescription", UpdateListActionPointReferenceDetails.get(j).getIssueDescription());
            jObject.put("IssueCreatedDateTime", UpdateListActionPointReferenceDetails.get(j).getIssueCreatedDateTime());
            jObject.put("RaisedBy", UpdateListActionPointReferenceDetails.get(j).getRaisedBy());
            jObject.put("ActionBy", UpdateListActionPointReferenceDetails.get(j).getActionBy());
            jObject.put("Priority", UpdateListActionPointReferenceDetails.get(j).getPriority());
            jObject.put("Status", UpdateListActionPointReferenceDetails.get(j).getStatus());
            jObject.put("IssueId", UpdateListActionPointReferenceDetails.get(j).getIssueId());
            jObject.put("IssueCompleteByDate", UpdateListActionPointReferenceDetails.get(j).getIssueCompleteByDate());
            jObject.put("IsUpdate", UpdateListActionPointReferenceDetails.get(j).isUpdate());
            jsonArrayList2.put(jObject);
        }


        json.put("ActionPointReferenceList", jsonArrayList);
        json.put("ActionPointReferenceDetails", jsonArrayList2);
        return json;
    }


    /**
     * Asks for one page of ten points, sorted in ascending order, for the current inspection.
     * Online, it shows the loader, and getListAllIssue receives the response and hides it. A JSON
     * error while building the request is caught before any request or loader starts.
     */
    private void onNextCall(int pageNumber) {
        try {
            JSONObject requestOject = new JSONObject();
            requestOject.put("ActionMeetingId", actionRequestDetails_model.getActionRequestId());


            requestOject.put("SortOrder", "Asc");
            // Putting a null value with org.json removes the key, so SortColumn is left out of the
            // request rather than sent as null.
            requestOject.put("SortColumn", null);
            requestOject.put("PageSize", 10);
            requestOject.put("SelectedPageNumber", pageNumber);
            requestOject.put("LoggedInUserId", Constants.USER_ID);
            if (checkConnection(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchActionInspection().listOf_ActionInspectionObservation(getActivity(), requestOject, this);
            } else {
                // Only a scroll-started request has loading set. For example, with PageNumber
                // already advanced to 3, being offline sets it back to 2 and clears loading, so
                // the next scroll asks for page 3 again. The first call leaves PageNumber at 1.
                if (loading) {
                    loading = false;
                    PageNumber = pageNumber - 1;
                }
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the selected state of the row at pos. A row can be unchecked at any time, but
     * checking a row whose issue number equals the one stored on the application object leaves it
     * unchecked. That stored value must be non-null for equals to be called. The adapter is not
     * notified here.
     */
    @Override
    public void onChecked(int pos) {
        if (list_allIssueData.get(pos).isSelected()) {
            list_allIssueData.get(pos).setSelected(false);
        } else {
            // The current issue cannot be referenced by itself
            if (spcl_application.getIssueNumber().equals(list_allIssueData.get(pos).getIssueNumber())) {
                list_allIssueData.get(pos).setSelected(false);
            } else {
                list_allIssueData.get(pos).setSelected(true);
            }
        }
    }

    /**
     * Callback from UpdateIssueReferencePointTask. On success it parses the returned reference
     * rows into a new Saerch_Issue_Deatils_Point, not the shared one, and swaps this screen for
     * Update_Issue_Refrance_Point_Fragment. On failure only the buffer list is cleared, and a
     * parse error is caught and logged with nothing further done.
     */
    @Override
    public void onUpdate(boolean isScusses, String response) {
        try {
            // The field is created at declaration and never set to null in this file, so the list
            // is always there to clear.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (isScusses) {
                JSONObject jsonObject = new JSONObject(response);
                Saerch_Issue_Deatils_Point search_datails = new Saerch_Issue_Deatils_Point();

                // isNull is true both for a missing key and for JSON null, so either one skips the
                // parse. A present but empty array still reaches the setter below with an empty
                // list.
                if (!jsonObject.isNull("ActionPointReferenceDetails")) {
                    if (jsonObject.has("ActionPointReferenceDetails")) {
                        if (jsonObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray ActionPointReferenceDetails_array = jsonObject.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < ActionPointReferenceDetails_array.length(); i++) {
                                JSONObject jsonObject2 = ActionPointReferenceDetails_array.getJSONObject(i);
                                Action_Point_Refrance_Details_Model detailsObject = new Action_Point_Refrance_Details_Model();
                                // Every key is read with a getter that throws when the key is
                                // missing or has the wrong type. One bad row stops the whole
                                // parse, and the catch below means no page opens.
                                detailsObject.setPointReferenceId(jsonObject2.getInt("PointReferenceId"));
                                detailsObject.setFromActionPointId(jsonObject2.getInt("FromActionPointId"));
                                detailsObject.setToActionPointId(jsonObject2.getInt("ToActionPointId"));
                                detailsObject.setDeleted(jsonObject2.getBoolean("IsDeleted"));
                                detailsObject.setDeletedBy(jsonObject2.getString("DeletedBy"));
                                detailsObject.setDeletedByName(jsonObject2.getString("DeletedByName"));
                                detailsObject.setDeletedDate(jsonObject2.getString("DeletedDate"));
                                detailsObject.setActive(jsonObject2.getBoolean("IsActive"));
                                detailsObject.setCreatedBy(jsonObject2.getInt("CreatedBy"));
                                detailsObject.setCreatedDate(jsonObject2.getString("CreatedDate"));
                                detailsObject.setModifiedBy(jsonObject2.getInt("ModifiedBy"));
                                detailsObject.setModifiedDate(jsonObject2.getString("ModifiedDate"));
                                detailsObject.setRemark(jsonObject2.getString("Remark"));
                                detailsObject.setIssueNumber(jsonObject2.getString("IssueNumber"));
                                detailsObject.setIssueDescription(jsonObject2.getString("IssueDescription"));
                                detailsObject.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
                                detailsObject.setRaisedBy(jsonObject2.getString("RaisedBy"));
                                detailsObject.setActionBy(jsonObject2.getString("ActionBy"));
                                detailsObject.setPriority(jsonObject2.getString("Priority"));
                                detailsObject.setStatus(jsonObject2.getString("Status"));


                                detailsObject.setMeetingType(jsonObject2.getString("MeetingType"));

                                detailsObject.setIssueId(jsonObject2.getInt("IssueId"));
                                detailsObject.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
                                detailsObject.setUpdate(jsonObject2.getBoolean("IsUpdate"));

                                ActionPointReferenceDetails.add(detailsObject);
                            }
                        }
                        search_datails.setActionPointReferenceDetails(ActionPointReferenceDetails);
                    }
                }

                if (massageDisplay && !updateRefrencePointList.isEmpty())
                    toastMsg("Reference point save successfully.");

                Update_Issue_Refrance_Point_Fragment updateIssueRe = new Update_Issue_Refrance_Point_Fragment();
                Bundle bundle1 = new Bundle();
                // The model is passed as a Serializable argument, so it must serialize, along with
                // every list it holds.
                bundle1.putSerializable("Data", search_datails);
                updateIssueRe.setArguments(bundle1);

                FragmentTransaction fragmentTransaction;
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The remove, the inclusive pop of "update_meeting_button" and the add are queued
                // on the activity's fragment manager and run after this method returns, in the
                // order issued. The add is last, so the reference page ends up on top.
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
                getActivity().getSupportFragmentManager().popBackStack("update_meeting_button", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.body_container, updateIssueRe).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the tapped row's point id, both on the application object and in Issue_Id, and then
     * fetches its details. For example, ActionPointId 345 is stored as "345" in both places. The
     * two static flags tell later screens that this is a view or update of an existing point, not
     * an add.
     */
    @Override
    public void onClick_Recyclerview_Lisner(int pos) {

        CheckBoxAvailability.ViewDeleteFalg = true;
        Constants.addIssue = false;

        // The point id, not the point number, is what gets stored as the issue number here.
        // onChecked compares this stored value with each row's issue number.
        spcl_application.setIssueNumber(String.valueOf(list_allIssueData.get(pos).getActionPointId()));
        Issue_Id = String.valueOf(list_allIssueData.get(pos).getActionPointId());
        System.out.println("IssueIds : " + Issue_Id);
        Log.e("ActionMId", list_allIssueData.get(pos).getActionMeetingId());
        Log.e("ActionPId", String.valueOf(list_allIssueData.get(pos).getActionPointId()));
        Log.e("ActionMIdE", spcl_universalFunctions.getEncryptedID(list_allIssueData.get(pos).getActionMeetingId()));
        Log.e("ActionPIdE", spcl_universalFunctions.getEncryptedID(String.valueOf(list_allIssueData.get(pos).getActionPointId())));

        // onCallApi reads Issue_Id, so the id must be set before this call.
        onCallApi();

    }

    /**
     * Callback for each page request. loading and isLastPage are reset before parsing, so a failed
     * or empty page still lets the next scroll try again. isScusses is not consulted: a response
     * that is not the expected JSON throws, is caught, and only hides the loader. Each page that
     * has rows shows a success toast.
     */
    @Override
    public void getListAllIssue(boolean isScusses, String ResponseString) {
        isLastPage = false;
        loading = false;

        try {

            JSONObject jsonObject = new JSONObject(ResponseString);

            jsonObject.getString("TotalDataCount");
            // TotalDataCount is read as a string and parsed. A value that is not an integer throws
            // NumberFormatException, which leaves totalCount unchanged and adds no rows.
            totalCount = Integer.parseInt(jsonObject.getString("TotalDataCount"));
            JSONArray SearchData_array = jsonObject.getJSONArray("SearchData");

            if (SearchData_array.length() > 0 && SearchData_array != null) {
                toastMsg("Records fetch Successfully.");

                for (int i = 0; i < SearchData_array.length(); i++) {
                    Search_Issue_List_Model search_issue = new Search_Issue_List_Model();

                    JSONObject jsonObject2 = SearchData_array.getJSONObject(i);

                    search_issue.setActionMeetingId(jsonObject2.getString("ActionMeetingId"));
                    // org.json's getString also turns a JSON number into text, so a numeric
                    // ActionPointId such as 345 becomes "345" and then parses back to 345.
                    search_issue.setActionPointId(Integer.parseInt(jsonObject2.getString("ActionPointId")));
                    search_issue.setMeetingType("");
                    search_issue.setIssueNumber(jsonObject2.getString("PointNumber"));
                    search_issue.setStatus(jsonObject2.getString("Status"));
                    search_issue.setActionNeeded(jsonObject2.getBoolean("IsActionNeeded"));
                    search_issue.setIssue(jsonObject2.getString("PointDiscussed"));
                    search_issue.setCreatedDate(jsonObject2.getString("CreatedDateString"));
                    search_issue.setRaisedByName(jsonObject2.getString("RaisedByName"));
                    // The row's priority field is filled from PriorityId, and its username from
                    // ActionByName.
                    search_issue.setPriority(jsonObject2.getString("PriorityId"));
                    search_issue.setUsername(jsonObject2.getString("ActionByName"));
                    search_issue.setSpcpl(jsonObject2.getBoolean("SPCPLUser"));
                    search_issue.setCompleteByDateString("");
                    search_issue.setCompleteByDate(jsonObject2.getString("CompleteBy"));
                    search_issue.setIsEditableForCurrentUser(jsonObject2.getBoolean("IsEditableForCurrentUser"));
                    // Rows are appended, never replaced. A page fetched twice for the same list
                    // therefore shows its rows twice.
                    list_allIssueData.add(search_issue);
                }

                listAdaptor.notifyDataSetChanged();

            } else {
                toastMsg("No records found.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block whatever the outcome, so the loader started by onNextCall is
        // always dismissed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Callback from FetchIssueDetailsTask. It copies the whole detail response into the shared
     * saerch_issue_deatils_point and, only when actionReferencePointDto is present, stacks an
     * update page over fl_actionInspection. Any missing required key throws; the catch stops the
     * parse part way, so fields before the failure are already written to the shared model and
     * those after keep their old values.
     */
    @Override
    public void getDeatils(boolean isScusess, String ResponseString) {

        try {

            // Cleared before the parse so that the references of an earlier tapped point do not
            // carry into this one.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }

            if (isScusess) {

                JSONObject jsonObject = new JSONObject(ResponseString);
                System.out.println("The data is 2" + ResponseString);
                // Data, addActionPointDto, SelectedPointByDetailsDto and ActionPointAccess are
                // read with getJSONObject, which throws when a key is missing or null. The parse
                // then stops, no update page opens, and only the loader is hidden.
                JSONObject detailsMainObject = jsonObject.getJSONObject("Data");
                JSONObject addActionPointDto = detailsMainObject.getJSONObject("addActionPointDto");

                if (!detailsMainObject.isNull("actionPointByDto")) {
                    JSONObject actionPointByDto = detailsMainObject.getJSONObject("actionPointByDto");

                }
                if (!detailsMainObject.isNull("actionPointByDetailsDto")) {
                    JSONObject actionPointByDetailsDto = detailsMainObject.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject SelectedpointByDetailsDto = detailsMainObject.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                // optJSONObject gives null instead of throwing when the key is absent. This object
                // is used only after the isNull test further down.
                JSONObject actionReferencePointDto = detailsMainObject.optJSONObject("actionReferencePointDto");


                //------field for review Action,Mpos,Inpection,Meeting-----------------

                saerch_issue_deatils_point.setReviewEdit(detailsMainObject.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(detailsMainObject.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(detailsMainObject.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(detailsMainObject.getBoolean("IsReviewer"));


                saerch_issue_deatils_point.setCyrrent_Date(detailsMainObject.getString("CurrentDate"));
                //----ActionDetails------
                saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addActionPointDto.getBoolean("IsActionNeeded"));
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

                //----page for currect user level details---

                saerch_issue_deatils_point.setLevelId(SelectedpointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedpointByDetailsDto.getString("LevelName"));


                //----Model for button id (Our Own button)


                saerch_issue_deatils_point.setActionPointStatus(actionAccess.getString("ActionPointStatus"));
                saerch_issue_deatils_point.setDoActionPointEditable(actionAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(actionAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(actionAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(actionAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionAccess.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));//addActionPointDto
                saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));//addActionPointDto
                saerch_issue_deatils_point.setMeetingStatus(actionAccess.getString("MeetingStatus"));// actionAccess
                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(actionAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));// actionAccess


                //----cacading section region----

                JSONArray vertical = SelectedpointByDetailsDto.getJSONArray("Vertical");
                JSONArray region = SelectedpointByDetailsDto.getJSONArray("Region");
                JSONArray project = SelectedpointByDetailsDto.getJSONArray("Project");
                JSONArray function = SelectedpointByDetailsDto.getJSONArray("Function");

                //---meetings with it's sub meeting type--

                JSONObject MeetingDetails = detailsMainObject.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));

                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));

                // The six audit lists are rebuilt only when MeetingType is exactly "Audit" and
                // MeetingSubType is exactly "IMSAudit", case-sensitive. For any other point this
                // method leaves those lists on the model as they were.
                if ((addActionPointDto.getString("MeetingType") != null) && (addActionPointDto.getString("MeetingSubType") != null)) {
                    if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray list_of_standard = MeetingDetails.getJSONArray("StandardDto");
                        JSONArray list_of_classes = MeetingDetails.getJSONArray("ClauseDto");
                        JSONArray list_of_sub_classes = MeetingDetails.getJSONArray("SubClauseDto");
                        JSONArray list_of_process = MeetingDetails.getJSONArray("ProcessDto");
                        JSONArray list_of_auxernaure = MeetingDetails.getJSONArray("AnnexureDto");
                        // DepartmentDto is read from addActionPointDto, unlike the other five
                        // audit lists, which come from actionAuditModel.
                        JSONArray list_of_audit_Deptartment = addActionPointDto.getJSONArray("DepartmentDto");


                        ArrayList<Details_Dropdown> list_of_standard_Data = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_of_classes_Data = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_of_sub_classes_data = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_of_process_Data = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_of_auxernaure_Data = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_of_audit_Deptartment_Data = new ArrayList<>();

                        // Each list is a Key/Value pair per element, copied as strings into
                        // Details_Dropdown in server order.
                        for (int i = 0; i < list_of_standard.length(); i++) {
                            JSONObject list_of_standards_obeject = list_of_standard.getJSONObject(i);
                            Details_Dropdown details_dropdown_standard = new Details_Dropdown();
                            details_dropdown_standard.setKey(list_of_standards_obeject.getString("Key"));
                            details_dropdown_standard.setValue(list_of_standards_obeject.getString("Value"));
                            list_of_standard_Data.add(details_dropdown_standard);
                        }

                        for (int i = 0; i < list_of_classes.length(); i++) {
                            JSONObject list_of_classes_obeject = list_of_classes.getJSONObject(i);
                            Details_Dropdown details_dropdown_classes = new Details_Dropdown();
                            details_dropdown_classes.setKey(list_of_classes_obeject.getString("Key"));
                            details_dropdown_classes.setValue(list_of_classes_obeject.getString("Value"));
                            list_of_classes_Data.add(details_dropdown_classes);
                        }

                        for (int i = 0; i < list_of_sub_classes.length(); i++) {
                            JSONObject list_of_sub_classes_obeject = list_of_sub_classes.getJSONObject(i);
                            Details_Dropdown details_dropdown_sub_class = new Details_Dropdown();
                            details_dropdown_sub_class.setKey(list_of_sub_classes_obeject.getString("Key"));
                            details_dropdown_sub_class.setValue(list_of_sub_classes_obeject.getString("Value"));
                            list_of_sub_classes_data.add(details_dropdown_sub_class);
                        }

                        for (int i = 0; i < list_of_process.length(); i++) {
                            JSONObject list_of_process_obejcet = list_of_process.getJSONObject(i);
                            Details_Dropdown details_dropdown_process = new Details_Dropdown();
                            details_dropdown_process.setKey(list_of_process_obejcet.getString("Key"));
                            details_dropdown_process.setValue(list_of_process_obejcet.getString("Value"));
                            list_of_process_Data.add(details_dropdown_process);
                        }

                        for (int i = 0; i < list_of_auxernaure.length(); i++) {
                            JSONObject list_of_auxernaure_object = list_of_auxernaure.getJSONObject(i);
                            Details_Dropdown details_dropdown_auxernaure = new Details_Dropdown();
                            details_dropdown_auxernaure.setKey(list_of_auxernaure_object.getString("Key"));
                            details_dropdown_auxernaure.setValue(list_of_auxernaure_object.getString("Value"));
                            list_of_auxernaure_Data.add(details_dropdown_auxernaure);
                        }

                        for (int i = 0; i < list_of_audit_Deptartment.length(); i++) {
                            JSONObject list_of_deptertment_object = list_of_audit_Deptartment.getJSONObject(i);
                            Details_Dropdown details_dropdown_deptartemnt = new Details_Dropdown();
                            details_dropdown_deptartemnt.setKey(list_of_deptertment_object.getString("Key"));
                            details_dropdown_deptartemnt.setValue(list_of_deptertment_object.getString("Value"));
                            list_of_audit_Deptartment_Data.add(details_dropdown_deptartemnt);
                        }
                        saerch_issue_deatils_point.setList_StandardDto(list_of_standard_Data);
                        saerch_issue_deatils_point.setList_ClauseDto(list_of_classes_Data);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_of_sub_classes_data);
                        saerch_issue_deatils_point.setList_ProcessDto(list_of_process_Data);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_of_auxernaure_Data);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_of_audit_Deptartment_Data);
                    }
                }


                // For each of vertical, region, project and function, the code builds a display
                // list with string keys, a cascading list with integer keys, and a
                // comma-terminated id string.
                ArrayList<Details_Dropdown> verticaldata = new ArrayList<>();
                ArrayList<Details_Dropdown> regiondata = new ArrayList<>();
                ArrayList<Details_Dropdown> projectsdata = new ArrayList<>();
                ArrayList<Details_Dropdown> fuctuonData = new ArrayList<>();
                String vertical_ids = "", porject_ids = "", fuction_ids = "", region_ids = "";

                ArrayList<Deatils_Assigment_Cascading_Model> verticalModel = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> detailsRegionModel = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> detailsFuctionModel = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> projectModel = new ArrayList<>();


                for (int i = 0; i < vertical.length(); i++) {
                    JSONObject jsonObject2 = vertical.getJSONObject(i);
                    Details_Dropdown details_dropdown_verticals = new Details_Dropdown();
                    details_dropdown_verticals.setKey(jsonObject2.getString("Key"));
                    details_dropdown_verticals.setValue(jsonObject2.getString("Value"));
                    verticaldata.add(details_dropdown_verticals);
                    Deatils_Assigment_Cascading_Model assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    // The key must be an integer string; a key such as "A1" throws
                    // NumberFormatException and stops the whole parse.
                    assigment_cascading_model.setKey(Integer.parseInt(jsonObject2.getString("Key")));
                    assigment_cascading_model.setValue(jsonObject2.getString("Value"));
                    verticalModel.add(assigment_cascading_model);
                    // Keys 4 then 9 give "4,9,", with a trailing comma, and an empty array gives
                    // "".
                    vertical_ids = vertical_ids + jsonObject2.getString("Key") + ",";
                }

                for (int i = 0; i < region.length(); i++) {
                    JSONObject jsonObject2 = region.getJSONObject(i);
                    Details_Dropdown details_dropdown_region = new Details_Dropdown();
                    details_dropdown_region.setKey(jsonObject2.getString("Key"));
                    details_dropdown_region.setValue(jsonObject2.getString("Value"));
                    regiondata.add(details_dropdown_region);
                    Deatils_Assigment_Cascading_Model assigment_cascading_model_regions = new Deatils_Assigment_Cascading_Model();
                    assigment_cascading_model_regions.setKey(Integer.parseInt(jsonObject2.getString("Key")));
                    assigment_cascading_model_regions.setValue(jsonObject2.getString("Value"));
                    detailsRegionModel.add(assigment_cascading_model_regions);
                    region_ids = region_ids + jsonObject2.getString("Key") + ",";
                }

                for (int i = 0; i < project.length(); i++) {
                    JSONObject jsonObject2 = project.getJSONObject(i);
                    Details_Dropdown details_dropdown_project = new Details_Dropdown();
                    details_dropdown_project.setKey(jsonObject2.getString("Key"));
                    details_dropdown_project.setValue(jsonObject2.getString("Value"));
                    projectsdata.add(details_dropdown_project);
                    Deatils_Assigment_Cascading_Model assigment_cascading_project = new Deatils_Assigment_Cascading_Model();
                    assigment_cascading_project.setKey(Integer.parseInt(jsonObject2.getString("Key")));
                    assigment_cascading_project.setValue(jsonObject2.getString("Value"));
                    projectModel.add(assigment_cascading_project);
                    porject_ids = porject_ids + jsonObject2.getString("Key") + ",";
                }

                for (int i = 0; i < function.length(); i++) {
                    JSONObject jsonObject2 = function.getJSONObject(i);
                    Details_Dropdown details_dropdown_function = new Details_Dropdown();
                    details_dropdown_function.setKey(jsonObject2.getString("Key"));
                    details_dropdown_function.setValue(jsonObject2.getString("Value"));
                    fuctuonData.add(details_dropdown_function);
                    Deatils_Assigment_Cascading_Model assigment_cascading_function = new Deatils_Assigment_Cascading_Model();
                    assigment_cascading_function.setKey(Integer.parseInt(jsonObject2.getString("Key")));
                    assigment_cascading_function.setValue(jsonObject2.getString("Value"));
                    detailsFuctionModel.add(assigment_cascading_function);
                    fuction_ids = fuction_ids + jsonObject2.getString("Key") + ",";
                }

                // Both the id strings and the two list forms are stored, and the multi-action-by
                // entry built further down copies them again.
                saerch_issue_deatils_point.setFunctionIdsArray(fuction_ids);
                saerch_issue_deatils_point.setProjectIdsArray(porject_ids);
                saerch_issue_deatils_point.setRegionIdsArray(region_ids);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical_ids);

                //---cascading dropdown value 1--------------------

                saerch_issue_deatils_point.setListFuctions(detailsFuctionModel);
                saerch_issue_deatils_point.setList_Projects(projectModel);
                saerch_issue_deatils_point.setList_Regions(detailsRegionModel);
                saerch_issue_deatils_point.setList_Verticals(verticalModel);

                //---cascading dropdown value 2----------------

                saerch_issue_deatils_point.setList_Show_Function(fuctuonData);
                saerch_issue_deatils_point.setList_Show_Project(projectsdata);
                saerch_issue_deatils_point.setList_Show_Region(regiondata);
                saerch_issue_deatils_point.setList_Show_Vertical(verticaldata);

                //------Observation details value Type----------

                JSONObject createObservationModel = detailsMainObject.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));
                JSONObject observation = createObservationModel.getJSONObject("Observation");
                JSONObject ObservationDetail = observation.getJSONObject("ObservationDetail");
                JSONObject ObservationType = observation.getJSONObject("ObservationType");
                JSONObject SWN = observation.getJSONObject("SWN");
                // A null SWNTo stores null rather than the text "null".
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
                // The optional ids are set only when not JSON null; when they are null the model
                // keeps whatever value it already held.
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
                // ObservationStatusId is required as an integer, while ObservationTypeId above is
                // optional.
                saerch_issue_deatils_point.setObservationStatusId(ObservationDetail.getInt("ObservationStatusId"));
                saerch_issue_deatils_point.setObservationStatusName(ObservationDetail.getString("ObservationStatusName"));
                saerch_issue_deatils_point.setActive(ObservationDetail.getBoolean("IsActive"));
                saerch_issue_deatils_point.setRegionId(ObservationDetail.getString("RegionId"));
                saerch_issue_deatils_point.setLocationDetails(ObservationDetail.getString("LocationDetails"));

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                if (!observation.isNull("ObservationType")) {

                    //---This page is for Inspection project type name-----
                    if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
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
                        // DefectId is read as text and parsed, so it must be an integer string or
                        // number.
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
                    // One CorrectiveActionId fills two fields on the model: the corrective action
                    // id and the proposed corrective action id.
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


                    // Attachments split by extension: ".png", ".jpeg" and ".jpg" in any case
                    // become images, and any other extension, such as ".pdf" or ".webp", becomes a
                    // document. Both lists are replaced only when the array has at least one
                    // element.
                    if (!ObservationType.isNull("ObservationAttachments") && ObservationType.has("ObservationAttachments")) {

                        if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> attachments_modelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_modelArrayList = new ArrayList<>();

                            for (int i = 0; i < ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                JSONObject observationAttachments_object = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                if (!observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".png") && !observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".JPEG") && !observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Document_Attachments_Model attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    attachments_model.setFileName(observationAttachments_object.getString("AttachmentFileName"));
                                    attachments_model.setFileUrl(observationAttachments_object.getString("FilePath"));
                                    attachments_model.setDescription(observationAttachments_object.getString("AttachmentDescription"));
                                    attachments_model.setFileBase64(observationAttachments_object.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + observationAttachments_object.getString("MobilAttachmentString"));
                                    attachments_modelArrayList.add(attachments_model);
                                } else {
                                    SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    image_attachments_model.setFileName(observationAttachments_object.getString("AttachmentFileName"));
                                    image_attachments_model.setFileUrl(observationAttachments_object.getString("FilePath"));
                                    image_attachments_model.setImageDescription(observationAttachments_object.getString("AttachmentDescription"));
                                    image_attachments_model.setImageBase64(observationAttachments_object.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + observationAttachments_object.getString("MobilAttachmentString"));
                                    image_attachments_modelArrayList.add(image_attachments_model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + image_attachments_modelArrayList.size());
                            System.out.println("Set Document Array List Size :- " + attachments_modelArrayList.size());
                            saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(attachments_modelArrayList);
                            saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(image_attachments_modelArrayList);
                        }
                    }
                }
                // The best-practice attachment lists are emptied first. A point without
                // actionPointAttachmentDtoList then shows no files, not the files of the
                // previously opened point.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                //---This page is for document and image details get from Action detailes---

                if (!detailsMainObject.isNull("actionPointAttachmentDtoList") && detailsMainObject.has("actionPointAttachmentDtoList")) {
                    if (detailsMainObject.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> attachments_modelArrayList = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_modelArrayList = new ArrayList<>();

                        for (int i = 0; i < detailsMainObject.getJSONArray("actionPointAttachmentDtoList").length(); i++) {

                            JSONObject observationAttachments_object = detailsMainObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                            if (!observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".png") && !observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".JPEG") && !observationAttachments_object.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Document_Attachments_Model attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                attachments_model.setFileName(observationAttachments_object.getString("AttachmentFileName"));
                                attachments_model.setFileUrl(observationAttachments_object.getString("FilePath"));
                                // A description that is empty or the text "null", which is what
                                // getString returns for JSON null, is stored as "".
                                if (!TextUtils.isEmpty(observationAttachments_object.getString("AttachmentDescription")) && !observationAttachments_object.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    attachments_model.setDescription(observationAttachments_object.getString("AttachmentDescription"));
                                } else {
                                    attachments_model.setDescription("");
                                }
                                attachments_model.setFileBase64(observationAttachments_object.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + observationAttachments_object.getString("MobilAttachmentString"));
                                attachments_modelArrayList.add(attachments_model);
                            } else {
                                SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                image_attachments_model.setFileName(observationAttachments_object.getString("AttachmentFileName"));
                                image_attachments_model.setFileUrl(observationAttachments_object.getString("FilePath"));
                                // Image entries also carry their AttachmentId, read as an integer,
                                // while document entries do not.
                                image_attachments_model.setAttachmentID(observationAttachments_object.getInt("AttachmentId"));
                                if (!TextUtils.isEmpty(observationAttachments_object.getString("AttachmentDescription")) && !observationAttachments_object.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    image_attachments_model.setImageDescription(observationAttachments_object.getString("AttachmentDescription"));
                                } else {
                                    image_attachments_model.setImageDescription("");
                                }

                                image_attachments_model.setImageBase64(observationAttachments_object.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + observationAttachments_object.getString("MobilAttachmentString"));
                                image_attachments_modelArrayList.add(image_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + image_attachments_modelArrayList.size());
                        System.out.println("Set Document Array List Size :- " + attachments_modelArrayList.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(attachments_modelArrayList);
                        saerch_issue_deatils_point.setSd_best_practices_image(image_attachments_modelArrayList);
                    }
                }

                //----This page is for reference point in add point page----

                ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();


                // The update page opens only inside this branch. When actionReferencePointDto is
                // missing or null, the user sees "No records found." and stays on the list, though
                // the fields above are already written to the model.
                if (!detailsMainObject.isNull("actionReferencePointDto")) {


                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray ActionPointReferenceDetails_array = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < ActionPointReferenceDetails_array.length(); i++) {
                                    JSONObject jsonObject2 = ActionPointReferenceDetails_array.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model detailsObject = new Action_Point_Refrance_Details_Model();
                                    detailsObject.setPointReferenceId(jsonObject2.getInt("PointReferenceId"));
                                    detailsObject.setFromActionPointId(jsonObject2.getInt("FromActionPointId"));
                                    detailsObject.setToActionPointId(jsonObject2.getInt("ToActionPointId"));
                                    detailsObject.setDeleted(jsonObject2.getBoolean("IsDeleted"));
                                    detailsObject.setDeletedBy(jsonObject2.getString("DeletedBy"));
                                    detailsObject.setDeletedByName(jsonObject2.getString("DeletedByName"));
                                    detailsObject.setDeletedDate(jsonObject2.getString("DeletedDate"));
                                    detailsObject.setActive(jsonObject2.getBoolean("IsActive"));
                                    detailsObject.setCreatedBy(jsonObject2.getInt("CreatedBy"));
                                    detailsObject.setCreatedDate(jsonObject2.getString("CreatedDate"));
                                    detailsObject.setModifiedBy(jsonObject2.getInt("ModifiedBy"));
                                    detailsObject.setModifiedDate(jsonObject2.getString("ModifiedDate"));
                                    detailsObject.setRemark(jsonObject2.getString("Remark"));
                                    detailsObject.setIssueNumber(jsonObject2.getString("IssueNumber"));
                                    detailsObject.setIssueDescription(jsonObject2.getString("IssueDescription"));
                                    detailsObject.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
                                    detailsObject.setRaisedBy(jsonObject2.getString("RaisedBy"));
                                    detailsObject.setActionBy(jsonObject2.getString("ActionBy"));
                                    detailsObject.setPriority(jsonObject2.getString("Priority"));
                                    detailsObject.setStatus(jsonObject2.getString("Status"));
                                    detailsObject.setIssueId(jsonObject2.getInt("IssueId"));
                                    detailsObject.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
                                    detailsObject.setUpdate(jsonObject2.getBoolean("IsUpdate"));
                                    detailsObject.setMeetingType(jsonObject2.getString("MeetingType"));

                                    // Each reference row goes into two lists: the detail list and
                                    // a Search_Issue_List_Model row. In the second list,
                                    // ToActionPointId is stored as the meeting id and
                                    // FromActionPointId as the point id.
                                    ActionPointReferenceDetails.add(detailsObject);

                                    //----add to list for mpos----

                                    Search_Issue_List_Model searchIssuse = new Search_Issue_List_Model();

                                    searchIssuse.setActionMeetingId(jsonObject2.getString("ToActionPointId"));
                                    searchIssuse.setActionPointId(jsonObject2.getInt("FromActionPointId"));
                                    searchIssuse.setCreatedDate(jsonObject2.getString("CreatedDate"));
                                    searchIssuse.setIssueNumber(jsonObject2.getString("IssueNumber"));
                                    searchIssuse.setIssueId(jsonObject2.getString("IssueId"));
                                    searchIssuse.setRaisedByName(jsonObject2.getString("RaisedBy"));
                                    searchIssuse.setPriority(jsonObject2.getString("Priority"));
                                    searchIssuse.setStatus(jsonObject2.getString("Status"));
                                    searchIssuse.setIssue(jsonObject2.getString("IssueDescription"));
                                    searchIssuse.setRemark(jsonObject2.getString("Remark"));
                                    searchIssuse.setMeetingType(jsonObject2.getString("MeetingType"));
                                    searchIssuse.setActionBy(jsonObject2.getString("ActionBy"));
                                    searchIssuse.setIssueCreatedDateTime(jsonObject2.getString("IssueCreatedDateTime"));
                                    searchIssuse.setIssueCompleteByDate(jsonObject2.getString("IssueCompleteByDate"));
                                    searchIssuse.setObservationTypeName(jsonObject2.getString("ObservationTypeName"));

                                    // Marks the row as a reference that already exists, as opposed
                                    // to one added on the update page.
                                    searchIssuse.setNew(false);
                                    seleced_IssueData.add(searchIssuse);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            // Both lists are stored only when the ActionPointReferenceDetails key
                            // is present; with an empty array they are stored empty.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);

                        }
                    }

                    //--This page is for ampr from inspection-----
                    JSONObject actionPointCompleteByDateObject = detailsMainObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");


                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateObject.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateObject.getInt("ActionPointId"));

                    JSONObject actionPointCompleteByDateDetails = actionPointCompleteByDateObject.getJSONObject("CompleteByDateProposedDetails");

                    saerch_issue_deatils_point.setPreviousCompleteByDate(actionPointCompleteByDateDetails.getString("PreviousCompleteByDate"));

                    //----checking condition for orignal creator mpos-------------------

                    if (!actionPointCompleteByDateObject.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateObject.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateObject.getBoolean("IsSpaceAdmin"));

                    // Static flag set before the page opens: the reference points on it can be
                    // tapped.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    Constants.isReferencePointClickable = true;

                    // Builds a one-element multi-action-by list from the current assignee fields
                    // set above. The cascading lists are copied from whatever the model already
                    // holds, since this method does not set them.
                    ArrayList<MultiActionByModel> multiactionbymodel = new ArrayList<>();
                    MultiActionByModel mainmultiactionmodel = new MultiActionByModel();
                    mainmultiactionmodel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    mainmultiactionmodel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    mainmultiactionmodel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    mainmultiactionmodel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    mainmultiactionmodel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    mainmultiactionmodel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    saerch_issue_deatils_point.setSpCpl_User(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());

                    mainmultiactionmodel.setFunctionIdsArray(saerch_issue_deatils_point.getFunctionIdsArray());
                    mainmultiactionmodel.setProjectIdsArray(saerch_issue_deatils_point.getProjectIdsArray());
                    mainmultiactionmodel.setRegionIdsArray(saerch_issue_deatils_point.getRegionIdsArray());
                    mainmultiactionmodel.setVerticalIdsArray(saerch_issue_deatils_point.getVerticalIdsArray());

                    mainmultiactionmodel.setList_Verticals(saerch_issue_deatils_point.getList_Vertical());
                    mainmultiactionmodel.setListCascading_Verticals(saerch_issue_deatils_point.getListCascading_Verticals());
                    mainmultiactionmodel.setList_Regions(saerch_issue_deatils_point.getList_Regions());
                    mainmultiactionmodel.setListCascading_Regions(saerch_issue_deatils_point.getListCascading_Regions());
                    mainmultiactionmodel.setList_Projects(saerch_issue_deatils_point.getList_Projects());
                    mainmultiactionmodel.setListCascading_Projects(saerch_issue_deatils_point.getListCascading_Projects());
                    mainmultiactionmodel.setListFuctions(saerch_issue_deatils_point.getListFuctions());
                    mainmultiactionmodel.setListFuction_casateds(saerch_issue_deatils_point.getListFuction_casateds());
                    mainmultiactionmodel.setListLevels(saerch_issue_deatils_point.getListLevels());

                    multiactionbymodel.add(mainmultiactionmodel);

                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiactionbymodel);


                    saerch_issue_deatils_point.setLandingPage(false);
                    Constants.checkForDialog = false;
                    Constants.isEscalation = false;

                    // Best practice observations open a dedicated update page
                    for (int i = 0; i < observationTypeList.size(); i++) {
                        if (saerch_issue_deatils_point.getObservationTypeId() == observationTypeList.get(i).getKey()) {
                           if (observationTypeList.get(i).getValueConstant().trim().toUpperCase().equals("BP")){
                                saerch_issue_deatils_point.setObservation_BestPractice(true);
                           } else {
                               saerch_issue_deatils_point.setObservation_BestPractice(false);
                           }
                        }
                    }

                    if (saerch_issue_deatils_point.isObservation_BestPractice()==true) {
                        Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                        Bundle bundle = new Bundle();
                        // Both update pages open editable: ViewOnly and UpdateReadOnly are false.
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        Constants.isClickFromInspecionPO=false;
                        update_ipos_first_page.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        // Added over fl_actionInspection under the tag and back-stack name
                        // "UpdateTag_Observation_new", so back returns to this list. The list
                        // keeps its rows and scroll position.
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new");
                        fragmentTransaction.addToBackStack("UpdateTag_Observation_new").commit();
                    } else {

                        Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        Constants.isClickFromInspecionPO=false;
                        update_ipos_first_page.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new");
                        fragmentTransaction.addToBackStack("UpdateTag_Observation_new").commit();
                    }
                } else {
                    toastMsg("No records found.");
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Encrypts the stored point id and the user id for the detail request. Online, it shows the
     * loader and lets getDeatils handle the response and hide the loader. Offline, it shows only a
     * toast.
     */
    private void onCallApi() {
        String e_issueID = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String e_loggedId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchIssueDetailsTask().fetchData(getActivity(), e_issueID, e_loggedId, this);
            Log.d("calling api", "api calling");
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Shows the actions menu as a popup anchored to the given view; no item-click listener is set
     * here.
     */
    public void addAction(View view) {

        PopupMenu popup = new PopupMenu(getActivity(), view);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.actions, popup.getMenu());

        popup.show();
    }

    /**
     * Toasts through GlobalToast with the fragment's current context, which is null once the
     * fragment is detached.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Observer callback, called with the model that changed and the argument passed to
     * notifyObservers.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
