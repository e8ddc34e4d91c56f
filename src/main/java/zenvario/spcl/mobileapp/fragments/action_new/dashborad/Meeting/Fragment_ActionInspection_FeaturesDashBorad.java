/*
 * Shows a dashboard of tiles for meetings, inspections and point observations, tints them with a
 * stored theme colour and opens other fragments or activities when a tile is tapped. onCreateView
 * wires everything in a fixed order: it binds the views, loads meeting types from the local
 * database, turns the arguments into Constants.backFlag, applies the theme, attaches listeners and
 * decides whether the inspection tile is shown. The tap handlers share userGroupsArrayList and
 * write static fields in Constants (backFlag, MEETING_INSPECTION_ID, LISTPAGE) before navigating.
 * Most handlers check for a Wi-Fi or mobile connection first and show a toast instead of
 * navigating when offline.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.AddInspectionFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search.ListOfMeeting_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ActionInspection_FeaturesDashBorad extends Fragment implements View.OnClickListener {

    /**
     * Shared by several tap handlers; each one begins a fresh transaction and overwrites this
     * reference, so nothing depends on its earlier value.
     */
    private FragmentTransaction fragmentTransaction;
    private TextView txt_Title;
    ImageView img_back, add_Meeting_lbl, add_PointObs_Icon, search_PointObs_Icon, add_image_view, inspection_Logo, point_inspection;
    LinearLayout add_Meeting_action, inspectionTile_ll;
    LinearLayout ll_addObservation, add_Inspection_Main;
    private RelativeLayout rlAction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Meeting and inspection types from the database; the key of an entry whose value contains
     * "Meeting" or "Inspection" becomes Constants.MEETING_INSPECTION_ID.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
    ImageView search_Meeting_icon, add_Inspection_icon, search_Inspection_Icon;
    LinearLayout add_Inspection_action, search_Inspection_action, add_PointObs, search_PointObs, backgroundTheme, search_Meeting_action;
    Bundle bundle;
    /**
     * Assignments of the current user, narrowed in place by checkInspectionTileVisibleOrNot; the
     * copy below keeps the unfiltered list for the same method.
     */
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<>();
    List<AssignmentBasedUser> copyFunctionDetailArrayList = new ArrayList<>();
    /**
     * Filled by superFunctionsList and compared against assignment values when deciding the
     * inspection tile.
     */
    ArrayList<String> superFunctions = new ArrayList<>();
    /**
     * Theme colour string; it must be in a form Color.parseColor accepts, such as "#RRGGBB", or
     * applyTheme throws IllegalArgumentException.
     */
    String colorTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root_View = inflater.inflate(R.layout.activity_action_dashboard, container, false);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        // Views must be bound before applyTheme, listener and checkInspectionTileVisibleOrNot run,
        // since all three dereference them.
        initView(root_View);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The search handlers read this list without reloading it, so it has to be filled here;
        // the add handlers reload it themselves.
        userGroupsArrayList = spcl_databaseHandler.getMeetingType();
        colorTheme = spcl_universalFunctions.globalTheme();
        rlAction.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        bundle = this.getArguments();
        getBundle();
        applyTheme(colorTheme);

        listener();

        checkInspectionTileVisibleOrNot();

        // Resets these static flags whenever the dashboard view is built, so values left by other
        // screens do not carry over.
        Constants.MEETINGBACK = false;
        Constants.NoActionFlag = false;
        Constants.FromCommonSearch = false;
        return root_View;
    }

    /**
     * Clearing first keeps the list at exactly seven entries however often the method is called.
     */
    private void superFunctionsList() {
        superFunctions.clear();

        superFunctions.add("Project Manager");
        superFunctions.add("Project Coordinator");

        superFunctions.add("Operation Head");
        superFunctions.add("Regional Head");
        superFunctions.add("Business Head");
        superFunctions.add("Director Operations");
        superFunctions.add("SPACE Admin");
    }

    /**
     * With no arguments backFlag becomes 0; with arguments it becomes 1 only when "isEnd" is true,
     * otherwise it keeps its previous value. getBoolean returns false for a missing key.
     */
    private void getBundle() {
        if (bundle != null) {
            if (bundle.getBoolean("isEnd")) {
                Constants.backFlag = 1;
            }
        } else {
            Constants.backFlag = 0;
        }
    }


    /**
     * Shows the inspection tile only when an HSE or Quality department can be derived for the
     * user; with exactly one assignment that is already HSE or QUALITY the tile's visibility is
     * left as the layout sets it.
     */
    private void checkInspectionTileVisibleOrNot(){

        superFunctionsList();

        functionDetailArrayList = spcl_databaseHandler.getFunctionsBasedOnAssignement();
        // Keeps the unfiltered assignments, because the list is about to be narrowed to HSE and
        // QUALITY entries (case-insensitive).
        copyFunctionDetailArrayList.clear();
        copyFunctionDetailArrayList.addAll(functionDetailArrayList);

        List<AssignmentBasedUser> temp = new ArrayList<>();
        for(int i=0; i<functionDetailArrayList.size(); i++){
            if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE") ||
                    functionDetailArrayList.get(i).getValue().equalsIgnoreCase("QUALITY")){
                temp.add(functionDetailArrayList.get(i));
            }
        }
        functionDetailArrayList.clear();
        functionDetailArrayList.addAll(temp);

        // Rebuilds the list when no assignment is HSE or QUALITY, or when there is more than one
        // assignment. Example: assignments [Civil, HSE] give a filtered size of 1 but a copy size
        // of 2, so the rebuild still runs.
        if (functionDetailArrayList.size()==0 || copyFunctionDetailArrayList.size()>1){
            functionDetailArrayList.clear();
            List<DepartmentModel> departmentModelArrayList = spcl_databaseHandler.getAllDepartment();

            // A value can equal at most one of the first two super functions, so every assignment
            // reaches the department scan at j=0 or j=1 and then breaks. With three assignments
            // the HSE and Quality departments are appended three times each; the two passes below
            // collapse the repeats.
            for (int i=0; i<copyFunctionDetailArrayList.size(); i++){
                for (int j=0; j< superFunctions.size(); j++){
                    if (!copyFunctionDetailArrayList.get(i).getValue().equals(superFunctions.get(j))){
                            for (int k = 0; k < departmentModelArrayList.size(); k++) {
                                if (departmentModelArrayList.get(k).getDepartmentName().equalsIgnoreCase("HSE")) {
                                    AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();

                                    // Each department is wrapped as an AssignmentBasedUser with
                                    // its ID as key and its name as value, the same shape as the
                                    // assignment entries.
                                    assignmentBasedUser.setKey(Long.valueOf(departmentModelArrayList.get(k).getDepartmentID()));
                                    assignmentBasedUser.setValue(departmentModelArrayList.get(k).getDepartmentName());
                                    functionDetailArrayList.add(assignmentBasedUser);
                                }
                                if (departmentModelArrayList.get(k).getDepartmentName().equalsIgnoreCase("Quality")) {
                                    AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();

                                    assignmentBasedUser.setKey(Long.valueOf(departmentModelArrayList.get(k).getDepartmentID()));
                                    assignmentBasedUser.setValue(departmentModelArrayList.get(k).getDepartmentName());
                                    functionDetailArrayList.add(assignmentBasedUser);
                                }
                            }
                        break;
                    }

                }
            }

            // First pass drops entries that List.contains reports as already present, which relies
            // on AssignmentBasedUser's equals.
            List<AssignmentBasedUser> newList = new ArrayList<>();
            if (functionDetailArrayList.size()>0){
                for(int i=0;i<functionDetailArrayList.size(); i++){
                    if( !newList.contains(functionDetailArrayList.get(i)) ) {
                        newList.add(functionDetailArrayList.get(i));
                    }
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(newList);

            // Second pass keeps the first entry for each key. Example: keys 5, 7, 5, 7 become 5,
            // 7.
            List<AssignmentBasedUser> towerList = new ArrayList<AssignmentBasedUser>();
            List<Long> names = new ArrayList();
            for(AssignmentBasedUser assignmentBasedUser : functionDetailArrayList) {
                if(!names.contains(assignmentBasedUser.getKey())) {
                    names.add(assignmentBasedUser.getKey());
                    towerList.add(assignmentBasedUser);
                }
            }

            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(towerList);

            // Hidden first so the tile appears only when at least one HSE or Quality department
            // was found.
            inspectionTile_ll.setVisibility(View.GONE);
            if (functionDetailArrayList.size()>0)
                inspectionTile_ll.setVisibility(View.VISIBLE);

        }


    }

    /* Initialize UI Components */
    private void initView(View view) {
        add_Meeting_lbl = (ImageView) view.findViewById(R.id.add_Meeting_labl);
        // Bound to the same view ID as add_Meeting_lbl, so tinting this field in applyTheme tints
        // that add-meeting icon.
        add_image_view = (ImageView) view.findViewById(R.id.add_Meeting_labl);
        inspection_Logo = (ImageView) view.findViewById(R.id.inspection_Logo);
        point_inspection = (ImageView) view.findViewById(R.id.point_Inspection);

        img_back = (ImageView) view.findViewById(R.id.img_Back);
        txt_Title = (TextView) view.findViewById(R.id.textview_title);

        add_Inspection_Main = (LinearLayout) view.findViewById(R.id.add_Inspection_Main);
        add_Meeting_action = (LinearLayout) view.findViewById(R.id.add_Meeting_action);
        ll_addObservation = (LinearLayout) view.findViewById(R.id.ll_addObservation);

        rlAction = (RelativeLayout) view.findViewById(R.id.rlTop);
        add_Meeting_lbl = (ImageView) view.findViewById(R.id.add_Meeting_labl);
        search_Meeting_action = (LinearLayout) view.findViewById(R.id.search_Meeting_action);

        add_Inspection_action = (LinearLayout) view.findViewById(R.id.add_Inspection_action);
        search_Inspection_action = (LinearLayout) view.findViewById(R.id.search_Inspection_action);

        add_PointObs = (LinearLayout) view.findViewById(R.id.add_PointObs);
        search_PointObs = (LinearLayout) view.findViewById(R.id.search_PointObs);

        search_Meeting_icon = (ImageView) view.findViewById(R.id.search_Meeting_icon);
        add_Inspection_icon = (ImageView) view.findViewById(R.id.add_Inspection_icon);
        search_Inspection_Icon = (ImageView) view.findViewById(R.id.search_Inspection_Icon);
        add_PointObs_Icon = (ImageView) view.findViewById(R.id.add_PointObs_Icon);
        search_PointObs_Icon = (ImageView) view.findViewById(R.id.search_PointObs_Icon);

        backgroundTheme = (LinearLayout) view.findViewById(R.id.backgroundTheme);
        // The listeners set here on img_back and search_Meeting_action are replaced by listener(),
        // so onClick below only receives taps from add_Meeting_action and ll_addObservation.
        img_back.setOnClickListener(this);
        add_Meeting_action.setOnClickListener(this);
        ll_addObservation.setOnClickListener(this);
        search_Meeting_action.setOnClickListener(this);
        inspectionTile_ll = (LinearLayout) view.findViewById(R.id.inspectionTile);

    }

    /**
     * Applies one colour to the toolbar, the title text and every tile icon; each call re-parses
     * the same string.
     */
    private void applyTheme(String colour_selected) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colour_selected);

        add_image_view.setColorFilter(Color.parseColor(colour_selected));
        inspection_Logo.setColorFilter(Color.parseColor(colour_selected));
        point_inspection.setColorFilter(Color.parseColor(colour_selected));
        img_back.setColorFilter(Color.parseColor(colour_selected));
        txt_Title.setTextColor(Color.parseColor(colour_selected));
        search_Meeting_icon.setColorFilter(Color.parseColor(colour_selected));
        add_Inspection_icon.setColorFilter(Color.parseColor(colour_selected));
        search_Inspection_Icon.setColorFilter(Color.parseColor(colour_selected));
        add_PointObs_Icon.setColorFilter(Color.parseColor(colour_selected));
        search_PointObs_Icon.setColorFilter(Color.parseColor(colour_selected));
    }

    /**
     * Handles the add-meeting and add-observation tiles; other tiles have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.add_Meeting_action:

                Constants.backFlag = 0;
                // Reloads the types so the "type" argument reflects the database at the moment of
                // the tap.
                userGroupsArrayList.clear();
                userGroupsArrayList = spcl_databaseHandler.getMeetingType();
                AddMeetingFragment addMeeting_fragment = new AddMeetingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("meetingType", "Meeting");
                // Matching is case-sensitive, and a later match overwrites an earlier one, so the
                // last "Meeting" entry wins. If none matches, "type" is absent and
                // MEETING_INSPECTION_ID keeps its old value. Both are set even when the device is
                // offline.
                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                    if (userGroupsArrayList.get(i).getValue().contains("Meeting")) {
                        bundle.putInt("type", userGroupsArrayList.get(i).getKey());
                        Constants.MEETING_INSPECTION_ID = userGroupsArrayList.get(i).getKey();
                    }
                }
                if(checkConnection(getActivity())) {
                    addMeeting_fragment.setArguments(bundle);

                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    // The new fragment is added on top of this one, not swapped in, so popping the
                    // "ActionInspection" back stack entry returns to this dashboard.
                    transaction.add(R.id.fl_actionInspection, addMeeting_fragment, "ActionInspection");
                    transaction.addToBackStack("ActionInspection");
                    transaction.commit();
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }

                break;
            // Opens the action module activity directly, without a connectivity check.
            case R.id.ll_addObservation:
                Constants.backFlag = 0;
                Intent addObservation = new Intent(getContext(), ActionModuleBaseActivity.class);
                addObservation.putExtra("pass_value", "0");
                startActivity(addObservation);
                break;
            default:
                break;
        }
    }


    private void listener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;
                // When Constants.doubleBack is set, back is pressed twice so that the screen
                // underneath is skipped too.
                if (Constants.doubleBack) {
                    getActivity().onBackPressed();
                    getActivity().onBackPressed();
                } else
                    getActivity().onBackPressed();
            }
        });
        search_Meeting_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;


                // Uses the types loaded in onCreateView or by a later add tap. The ID is set after
                // commit, which only schedules the transaction on the main thread, so the ID is in
                // place before the list fragment is created.
                if( checkConnection(getActivity())){
                    Constants.LISTPAGE = false;
                    ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, listOfMeeting_fragment, "ActionInspection");
                    fragmentTransaction.addToBackStack("ActionInspection");
                    fragmentTransaction.commit();
                    for (int i = 0; i < userGroupsArrayList.size(); i++) {
                        if (userGroupsArrayList.get(i).getValue().contains("Meeting")) {
                            Constants.MEETING_INSPECTION_ID = userGroupsArrayList.get(i).getKey();
                        }
                    }
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        });
        // Opens the same list fragment as the meeting search; only the selected type key,
        // containing "Inspection", differs.
        search_Inspection_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;

                if( checkConnection(getActivity())){
                    ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                    Constants.LISTPAGE = false;
                    fragmentTransaction = getParentFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, listOfMeeting_fragment, "ActionInspection");
                    fragmentTransaction.addToBackStack("ActionInspection");
                    fragmentTransaction.commit();
                    for (int i = 0; i < userGroupsArrayList.size(); i++) {
                        if (userGroupsArrayList.get(i).getValue().contains("Inspection")) {
                            Constants.MEETING_INSPECTION_ID = userGroupsArrayList.get(i).getKey();
                        }
                    }
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        });
        add_Inspection_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;
                userGroupsArrayList.clear();
                // Same flow as adding a meeting, but the argument and MEETING_INSPECTION_ID come
                // from the entry containing "Inspection", and AddInspectionFragment is shown.
                userGroupsArrayList = spcl_databaseHandler.getMeetingType();
                AddInspectionFragment addInspection_fragment = new AddInspectionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("meetingType", "Inspection");
                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                    if (userGroupsArrayList.get(i).getValue().contains("Inspection")) {
                        bundle.putInt("type", userGroupsArrayList.get(i).getKey());
                        Constants.MEETING_INSPECTION_ID = userGroupsArrayList.get(i).getKey();
                    }
                }
                if( checkConnection(getActivity())){
                    addInspection_fragment.setArguments(bundle);

                    fragmentTransaction = getParentFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, addInspection_fragment, "ActionInspection");
                    fragmentTransaction.addToBackStack("ActionInspection");
                    fragmentTransaction.commit();
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }


            }
        });
        add_PointObs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;
                // Without stored user groups, the tap starts the fetch service instead of opening
                // the issue screen; the user has to tap again once groups are stored. Connectivity
                // is checked only when groups already exist.
                if (onCheckDBGroup()) {
                    if( checkConnection(getActivity())){
                        Intent intent = new Intent(getContext(), Action_Create_Request_Issue.class);
                        // The "add_issue" extra of "1" is passed to Action_Create_Request_Issue.
                        intent.putExtra("add_issue", "1");
                        startActivity(intent);
                    }
                    else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else {
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
            }
        });
        search_PointObs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.backFlag = 0;
                if( checkConnection(getActivity())){
                    // LISTPAGE true tells the opened activity to show the list; the meeting and
                    // inspection searches set it false.
                    Constants.LISTPAGE = true;
                    Intent listofPointsObservation = new Intent(getContext(), ActionModuleBaseActivity.class);
                    listofPointsObservation.putExtra("pass_value", "0");
                    startActivity(listofPointsObservation);
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(),getResources().getString(R.string.no_internet_connection_msg));
                }

            }
        });
    }

    /**
     * Counts the rows of the User_Group table through the database handler's generic count query.
     */
    private boolean onCheckDBGroup() {
        String searchquery;
        searchquery = "Select * from User_Group";
        int searchRecord = spcl_databaseHandler.GetCountFromQueryTable(searchquery);
        // true when at least one user group is stored
        if (searchRecord > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline.
     * Only Wi-Fi and mobile types return true; any other active network type, such as Ethernet,
     * returns false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getActiveNetworkInfo();

        if (wifi != null) {
            // Connected to a Wi-Fi or mobile network
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else
            if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else
                return false;
        }
        return false;
    }

}
