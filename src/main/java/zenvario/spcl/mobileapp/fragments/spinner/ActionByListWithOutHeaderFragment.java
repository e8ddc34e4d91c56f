/*
 * Shows a bottom-sheet picker of users loaded for a department and project, and hands the tapped
 * user back to the fragment that opened it. onCreateView reads the arguments for title, hint,
 * my_flag, department and project. It then shows a progress bar and starts a background load,
 * passing this fragment as the callback. getListActionUserList sorts the users by status code and
 * by category, builds one list per category and sets the adapter on an expandable list. Typing in
 * the search field filters that adapter, and a tap sends an Intent to the target fragment, using a
 * result code chosen by my_flag. Cancel, pick and onStop all set the shared
 * Constants.CLICK_ON_ADD_MEMBER flag to true.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * A bottom sheet that lists users grouped by category, whatever their status, with a search
 * field that filters through the adapter. The chosen user is returned to the target fragment
 * through onActivityResult.
 */
public class ActionByListWithOutHeaderFragment extends BottomSheetDialogFragment
        implements View.OnClickListener,
        OnRecylerViewClickable, GetActionByUserListInterface {

    private static final String TAG = ActionByListWithOutHeaderFragment.class.getSimpleName();
    /**
     * Hex colour string set near the end of onCreateView from globalTheme() and passed to
     * applyTheme; Color.parseColor throws IllegalArgumentException if it is not in a form it
     * accepts.
     */
    String colorTheme;
    private View view;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    /**
     * Full user list from the latest load, in the order the background task delivered it.
     * onRecyclerItemClicked searches it by id to find the object it sends back. Users whose
     * sequence id is not 10, 20 or 30 stay in this list even though they belong to no status
     * group.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList=new ArrayList<>();
    /**
     * Built afresh on each load; its filter is what the search field drives.
     */
    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    /**
     * Host context kept from onAttach; onCreateView uses it to build the LinearLayoutManager.
     */
    private Context context;

    /**
     * ExpandableListView showing one group per category key built in getListActionUserList;
     * onCreateView removes its default group arrow.
     */
    private ExpandableListView regionRecyclerView;
    /**
     * Read with Bundle.getString, so it is null when the arguments exist but lack this key; it is
     * passed to the background task as is.
     */
    private String departmentName="";

    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout lltopSelect;
    private String projectID="";
    private RelativeLayout progressBar;
    /**
     * Both branches that start the load set this to true, so the check near the end of
     * onCreateView leaves the bar visible; getListActionUserList hides it once the adapter is set.
     */
    private boolean progressCheck = false;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean userTitleFlag=false;
    TextView txt_recent_transact;

    /**
     * Keeps the host context for use when the views are created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so the BottomSheetDialog style is
        // applied here rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();


    }




    /**
     * Status group names, appended in the order Active, Inactive, Deleted on each load; the build
     * loop in getListActionUserList walks them in this order.
     */
    private List<String> listHeader = new ArrayList<>();
    /**
     * Maps each status name to the users with that status; it is the first data map given to the
     * adapter, and LinkedHashMap keeps the three keys in insertion order.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<>();
    /**
     * Maps each status name to a category-keyed map; getListActionUserList puts one map per status
     * here on each load.
     */
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is set before the dialog shows, so when it does show, the sheet opens fully
        // expanded instead of at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the container that BottomSheetDialog wraps the content
                // in, and BottomSheetBehavior.from needs that view to change the state.
                BottomSheetBehavior.from(dialog1.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen_user, container, false);

        // Drops the window's own title bar, because the layout shows its own title text.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Kept so the keyboard can be hidden after a pick.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressBar = ((RelativeLayout) view.findViewById(R.id.progressbar));
        // Shown at once; only getListActionUserList hides it, after the list is built.
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = ((ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO));
        textViewTitle = ((TextView) view.findViewById(R.id.txt_recent_transact));
        editTextSearchView = ((EditText) view.findViewById(R.id.search));
        editTextSearchView.setHint("Search");

        // A tap on the logo hands off to the host activity's home page; the cast throws
        // ClassCastException if the host is not an AppBaseActivity.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        // A "hint" argument is read only when a "title" argument is also present; without a title,
        // the default screen name and the "Search" hint are used.
        if (getArguments() != null &&
                                    getArguments().containsKey("title")) {
            textViewTitle.setText(getArguments().getString("title"));

            if (getArguments().containsKey("hint")) {
                editTextSearchView.setHint(getArguments().getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint("Search");
        }

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        String userTitleFlagFrom = "";

        // Bundle.getBoolean gives false when the key is absent. userTitleFlag1 is read only if
        // present, so otherwise userTitleFlagFrom stays "" and none of the three codes below
        // match.
        if (getArguments() != null) {
            userTitleFlag = getArguments().getBoolean("userTitleFlag");

            if (getArguments().containsKey("userTitleFlag1")) {
                userTitleFlagFrom = getArguments().getString("userTitleFlag1");
            }
        }


        // These codes are checked after the title argument, so they take precedence: with title
        // "Assign" and userTitleFlag1 "Esc", the title reads "Escalated To", and the hint returns
        // to "Search" even if a "hint" argument was given.
        if (userTitleFlagFrom.equals("Esc")) {
            textViewTitle.setText("Escalated To");

            editTextSearchView.setHint("Search");

        }

        if (userTitleFlagFrom.equals("Rsb")) {
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");

        }

        if (userTitleFlagFrom.equals("Act")) {
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");

        }

        // my_flag keeps "" unless the argument is given; it only affects the result code chosen in
        // onRecyclerItemClicked.
        if (getArguments() != null) {
            if (getArguments().containsKey("my_flag")) {
                my_flag = getArguments().getString("my_flag");
            }
            departmentName = getArguments().getString("departmentName");
            projectID = getArguments().getString("projectID");


            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);

            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;

            // The department and project reach the task through its constructor, and execute gets
            // a one-element array holding null. This fragment is passed as the
            // GetActionByUserListInterface, whose getListActionUserList builds the list.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, this, spcl_databaseHandler, projectID).execute(new Object[]{null});

        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;

            // With no arguments, any earlier list is cleared and the load runs with an empty
            // department and project.
            actionByDetailArrayList.clear();
            new getActionByUserListBacgroundTask(getActivity(), "", this, spcl_databaseHandler, "").execute(new Object[]{null});
        }


        imageViewCancel = ((ImageView) view.findViewById(R.id.imageView_Cancel));
        imageViewCancel.setOnClickListener(this);


        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = ((ExpandableListView) view.findViewById(R.id.recyclerView_Locations));
        // Removes the default expand arrow from group rows.
        regionRecyclerView.setGroupIndicator(null);

        // The watcher is added when the view is created; until the first load sets the adapter,
        // typing filters nothing.
        addTextListener();
        // Keeps the keyboard closed when the sheet opens, even though it holds an editable search
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!progressCheck)
            progressBar.setVisibility(View.GONE);


        // globalTheme supplies the hex colour that applyTheme uses for the toolbar, the search
        // field and the title.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme =  spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The adapter only exists once the user list has been loaded
                if (genericActionByListAdapter != null) {
                    // Each edit sends the whole current text, not just the change, to the
                    // adapter's filter.
                    genericActionByListAdapter.
                            getFilter().filter(editable.toString());
                }
            }
        });
    }

    /**
     * Only the cancel icon is registered with this listener. Closing this way sets
     * CLICK_ON_ADD_MEMBER to true, as a pick does.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
            Constants.CLICK_ON_ADD_MEMBER=true;
        }
    }

    /**
     * Compared ignoring case in onRecyclerItemClicked: "2" sends result code 110, while "1" or any
     * other value sends Constants.ACTION_BY_KEY.
     */
    private String my_flag = "";

    /**
     * Called by the adapter with the tapped user's name and id. For example, with list ids [A7,
     * B3, C9], tapping C9 as row 0 of its group changes position to 2, so object_Action carries
     * the C9 object. If no id matches, the adapter's position is used as it is.
     */
    @Override
    public void onRecyclerItemClicked(int position, String employeeName, String employeeId) {
        // The position is the row's place in its group: the tapped user is found by id instead.
        for (int i = 0; i < actionByDetailArrayList.size(); i++)
            if (actionByDetailArrayList.get(i).getActionByID().equals(employeeId)) { position = i; break; }
        // The three branches differ only in the result code passed to the target fragment.
        if (my_flag.equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeId);
            intent.putExtra("employeeName", employeeName);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            // The result is delivered by calling the target fragment's onActivityResult directly,
            // with the target request code; the opener must have set a target fragment, or
            // getTargetFragment() returns null and this throws.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            // The keyboard is hidden before dismissing, so it does not stay open over the host
            // screen.
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER=true;
            dismiss();
        } else if (my_flag.equalsIgnoreCase("2")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeId);
            intent.putExtra("employeeName", employeeName);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            // Result code 110 lets the receiver tell this branch apart from the ACTION_BY_KEY
            // ones.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER=true;
            dismiss();

        } else {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeId);
            intent.putExtra("employeeName", employeeName);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER=true;
            dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // On resume the height shrinks to fit the content, replacing the full-height layout set
        // twice in onCreateView.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Whichever way the sheet goes away, whether by cancel, by a pick or when the host stops,
        // the flag ends up true.
        Constants.CLICK_ON_ADD_MEMBER=true;
    }

    /**
     * Builds the list in steps: it sorts users by status, collects the distinct categories of each
     * status, places each user in one shared list per category, orders the category keys, and then
     * sets the adapter and hides the progress bar.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> listActionByDetail) {


        System.out.println("string values are :" + listActionByDetail.size());
        for (int i = 0; i < listActionByDetail.size(); i++) {
            System.out.println("list is :" + listActionByDetail.get(i).getActionByName());
        }

        // These are added on every call, so a second load leaves six names; the build loop then
        // repeats its puts, which change nothing in temp.
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");


        // The full list is replaced rather than appended to. onRecyclerItemClicked looks the
        // clicked user up in this list.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(listActionByDetail);

        List<ActionByDetail> activeActionBy = new ArrayList<>();
        List<ActionByDetail> inActivaActionBy = new ArrayList<>();
        List<ActionByDetail> deletedActionBy = new ArrayList<>();


        // Group users by status: 10 active, 20 inactive, 30 deleted
        for (ActionByDetail actionByDetail : listActionByDetail) {
            // Any other sequence id falls through the switch, so that user is in no status group.
            switch (actionByDetail.getSequance_ID()) {
                case 10:
                    activeActionBy.add(actionByDetail);
                    break;
                case 20:
                    inActivaActionBy.add(actionByDetail);
                    break;
                case 30:
                    deletedActionBy.add(actionByDetail);
                    break;
            }
        }


        // The keys keep the order Active, Inactive, Deleted for the adapter.
        listDataChild.put("Active", activeActionBy);
        listDataChild.put("Inactive", inActivaActionBy);
        listDataChild.put("Deleted", deletedActionBy);



        List<String>activeUserType = new ArrayList<>();
        List<String>inactiveUserType = new ArrayList<>();
        List<String>deletedUserType = new ArrayList<>();

        ArrayList<String> activeUserTypeSlave = new ArrayList<>();
        ArrayList<String> inactiveUserTypeSlave = new ArrayList<>();
        ArrayList<String> deleteUserTypeSlave = new ArrayList<>();

        List<String> allListUserType = new ArrayList<>();

            for (ActionByDetail actionByDetail : activeActionBy) {
                activeUserType.add(actionByDetail.getCategory());
            }
            Log.e("TAG", "onGetAllDMS_user:active  "+activeUserType );
            // The HashSet removes duplicate categories, but it iterates in hash order, not arrival
            // order, so the category order from here on depends on hashing.
            Set<String> hashSet = new HashSet<String>();
            hashSet.addAll(activeUserType);
            activeUserType.clear();
            activeUserType.addAll(hashSet);
            for (String a : activeUserType) {
                activeUserTypeSlave.add(a);
                // allListUserType gets each status's distinct categories in turn, so a category
                // with both active and deleted users appears in it twice.
                allListUserType.add(a);
            }


            for (ActionByDetail actionByDetail : inActivaActionBy) {
                inactiveUserType.add(actionByDetail.getCategory());
            }
            Log.e("TAG", "createListinactiveUserType: "+inactiveUserType );
            Set<String> inactive = new HashSet<String>();
            inactive.addAll(inactiveUserType);
            inactiveUserType.clear();
            inactiveUserType.addAll(inactive);
            for (String a : inactiveUserType) {
                inactiveUserTypeSlave.add(a);
                allListUserType.add(a);
            }


            for (ActionByDetail actionByDetail : deletedActionBy) {
                deletedUserType.add(actionByDetail.getCategory());
            }

            Set<String> deleted = new HashSet<String>();
            deleted.addAll(deletedUserType);
            deletedUserType.clear();
            deletedUserType.addAll(deleted);
            for (String a : deletedUserType) {
                deleteUserTypeSlave.add(a);
                allListUserType.add(a);
            }




        Log.e("TAG", "getListActionUserList: "+activeUserTypeSlave +"+"+activeUserTypeSlave.size() );
        Log.e("TAG", "getListActionUserList: "+inactiveUserTypeSlave +"+"+inactiveUserTypeSlave.size() );
        Log.e("TAG", "getListActionUserList: "+deleteUserTypeSlave +"+"+deleteUserTypeSlave.size() );


        LinkedHashMap<String, List<String>>allUserType = new LinkedHashMap<>();
        allUserType.put("Active", activeUserTypeSlave);
        allUserType.put("Inactive", inactiveUserTypeSlave);
        allUserType.put("Deleted", deleteUserTypeSlave);

        ArrayList<String> userType = new ArrayList<>();
        for (ActionByDetail actionByDetail : listActionByDetail) {
            userType.add(actionByDetail.getCategory());
        }

        Set<String> userTypeSet = new HashSet<String>();
        userTypeSet.addAll(userType);

        userType.clear();
        userType.addAll(userTypeSet);


        ArrayList<String> userIDSlave = new ArrayList<>();
        for (String a : userType) {
            userIDSlave.add(a);
        }

        List<ActionByDetail> newActiveSlave = new ArrayList<>();
        List<ActionByDetail> newInActivaActionBySlave = new ArrayList<>();
        List<ActionByDetail> newDeletedActionBySlave   = new ArrayList<>();

        List<List<ActionByDetail>> list1Slave = new ArrayList<>();
        HashMap<String,List<ActionByDetail>> map1Slave = new HashMap<>();
        HashMap<String,List<ActionByDetail>> map1InActiveSlave = new HashMap<>();
        HashMap<String,List<ActionByDetail>> map1DeletedSlave = new HashMap<>();


        List<List<ActionByDetail>> listSPCPLUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listProjectUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listNMRUserSlaves =  new ArrayList<>();

        List<ActionByDetail> spcplActiveUserSlaveList = new ArrayList<>();
        List<ActionByDetail> projectActiveUserSlaveList = new ArrayList<>();
        List<ActionByDetail> nmrActiveUserSlaveList = new ArrayList<>();

        List<ActionByDetail> spcplInactiveUserSlaveList = new ArrayList<>();
        List<ActionByDetail> projectInactiveUserSlaveList = new ArrayList<>();
        List<ActionByDetail> nmrInactiveUserSlaveList = new ArrayList<>();

        List<ActionByDetail> spcplDeletedUserSlaveList = new ArrayList<>();
        List<ActionByDetail> projectDeletedUserSlaveList = new ArrayList<>();
        List<ActionByDetail> nmrDeletedUserSlaveList = new ArrayList<>();



        List<List<ActionByDetail>> listInSPCPLUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listInProjectUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listInNMRUserSlaves =  new ArrayList<>();

        List<List<ActionByDetail>> listDeletedSPCPLUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listDeletedProjectUserSlaves =  new ArrayList<>();
        List<List<ActionByDetail>> listDeletedNMRUserSlaves =  new ArrayList<>();


        // Without a status header a category is one group: its users of every status share one
        // list, active ones first, so a later status does not replace an earlier one.
        spcplInactiveUserSlaveList = spcplDeletedUserSlaveList = spcplActiveUserSlaveList;
        projectInactiveUserSlaveList = projectDeletedUserSlaveList = projectActiveUserSlaveList;
        nmrInactiveUserSlaveList = nmrDeletedUserSlaveList = nmrActiveUserSlaveList;

        list1Slave.clear();
        // Only the three category names in this switch are placed. A user with any other category
        // stays in its status group but in no category list.
        for (ActionByDetail actionByDetail : activeActionBy) {
            switch (actionByDetail.getCategory()) {
                case "SPCPL User":
                    spcplActiveUserSlaveList.add(actionByDetail);
                    break;
                case "Project Based":
                    projectActiveUserSlaveList.add(actionByDetail);
                    break;
                case "NMR":
                    nmrActiveUserSlaveList.add(actionByDetail);
                    break;
            }
        }

        List<String>child_InaCriveString = new ArrayList<>();
        child_InaCriveString.clear();
        // Because of the shared lists, these adds append to the same list as the active loop: a
        // category with 2 active users and 1 inactive user ends up with a 3-entry list, active
        // users first.
        for (ActionByDetail actionByDetail : inActivaActionBy) {
            switch (actionByDetail.getCategory()) {
                case "SPCPL User":
                    spcplInactiveUserSlaveList.add(actionByDetail);
                    break;
                case "Project Based":
                    projectInactiveUserSlaveList.add(actionByDetail);
                    break;
                case "NMR":
                    nmrInactiveUserSlaveList.add(actionByDetail);
                    break;
            }

        }

        List<String>child_deleteTypeUser = new ArrayList<>();
        child_deleteTypeUser.clear();
        for (ActionByDetail actionByDetail : deletedActionBy) {
            switch (actionByDetail.getCategory()) {
                case "SPCPL User":
                    spcplDeletedUserSlaveList.add(actionByDetail);
                    break;
                case "Project Based":
                    projectDeletedUserSlaveList.add(actionByDetail);
                    break;
                case "NMR":
                    nmrDeletedUserSlaveList.add(actionByDetail);
                    break;
            }

        }




        mapForChildData.put("Active", map1Slave);
        mapForChildData.put("Inactive", map1InActiveSlave);
        mapForChildData.put("Deleted", map1DeletedSlave);




        LinkedHashMap<String, List<ActionByDetail>> temp = new LinkedHashMap<>();
        temp.clear();

        Log.e("TAG", "onGetAllDMS_user: "+userIDSlave );

        List<String> child_Header = new ArrayList<>();
        // Reorders the active categories by reversing them and then swapping the first two: [A, B,
        // C] becomes [C, B, A] and then [B, C, A]. With exactly two categories the two steps
        // cancel out, and one category is left alone.
        Collections.reverse(activeUserTypeSlave);
        if (activeUserTypeSlave.size() > 1) {
            Collections.swap(activeUserTypeSlave, 1, 0);
        }

        System.out.println("sizes" + spcplActiveUserSlaveList.size()+"   "+projectActiveUserSlaveList.size()+"   "+nmrActiveUserSlaveList.size());

        int count = 0;

        // Picks the smallest of the three list sizes. Because the lists are shared across
        // statuses, each size counts users of every status. For sizes 4, 2 and 5, the first test
        // fails since 4 <= 2 is false, the second holds, and count is 2; a tie goes to the
        // earliest branch.
        if (spcplActiveUserSlaveList.size() <= projectActiveUserSlaveList.size() &&
                spcplActiveUserSlaveList.size() <= nmrActiveUserSlaveList.size()) {

            count = spcplActiveUserSlaveList.size();

        } else if (projectActiveUserSlaveList.size() <= spcplActiveUserSlaveList.size() &&
                projectActiveUserSlaveList.size() <= nmrActiveUserSlaveList.size()) {

            count = projectActiveUserSlaveList.size();

        } else if (nmrActiveUserSlaveList.size() <= spcplActiveUserSlaveList.size() &&
                nmrActiveUserSlaveList.size() <= projectActiveUserSlaveList.size()) {

            count = nmrActiveUserSlaveList.size();

        }



        // Puts each category's shared list under its name. Putting a key again does not move it in
        // a LinkedHashMap, so the order is: active categories in their reordered order, then
        // categories with only inactive users, then those with only deleted users.
        for (int j = 0; j < listHeader.size(); j++) {
            if (listHeader.get(j).equals("Active")) {

                for (int k = 0; k < activeUserTypeSlave.size(); k++) {

                    if (activeUserTypeSlave.get(k).equals("SPCPL User")) {
                        temp.put(activeUserTypeSlave.get(k), spcplActiveUserSlaveList);
                        child_Header.add(activeUserTypeSlave.get(k));
                    } else if (activeUserTypeSlave.get(k).equals("Project Based")) {
                        Log.e(TAG, "getListActionUserList:Project Based For  "+activeUserTypeSlave.get(k)+"+"+
                                listHeader.get(j) );
                        temp.put(activeUserTypeSlave.get(k), projectActiveUserSlaveList);
                        child_Header.add(activeUserTypeSlave.get(k));
                    } else if (activeUserTypeSlave.get(k).equals("NMR")) {
                        temp.put(activeUserTypeSlave.get(k), nmrActiveUserSlaveList);
                        child_Header.add(activeUserTypeSlave.get(k));
                    }

                }

            } else if (listHeader.get(j).equals("Inactive")) {
                for (int i = 0; i < inactiveUserTypeSlave.size(); i++) {

                    if (inactiveUserTypeSlave.get(i).equals("SPCPL User")) {
                        temp.put(inactiveUserTypeSlave.get(i), spcplInactiveUserSlaveList);
                        child_Header.add(inactiveUserTypeSlave.get(i));
                    } else if (inactiveUserTypeSlave.get(i).equals("Project Based")) {
                        temp.put(inactiveUserTypeSlave.get(i), projectInactiveUserSlaveList);
                        child_Header.add(inactiveUserTypeSlave.get(i));
                    } else if (inactiveUserTypeSlave.get(i).equals("NMR")) {
                        temp.put(inactiveUserTypeSlave.get(i), nmrInactiveUserSlaveList);
                        child_Header.add(inactiveUserTypeSlave.get(i));
                    }

                }

            } else if (listHeader.get(j).equals("Deleted")) {
                for (int l = 0; l < deleteUserTypeSlave.size(); l++) {
                    if (deleteUserTypeSlave.get(l).equals("SPCPL User")) {
                        temp.put(deleteUserTypeSlave.get(l), spcplDeletedUserSlaveList);
                        child_Header.add(deleteUserTypeSlave.get(l));
                    } else if (deleteUserTypeSlave.get(l).equals("Project Based")) {
                        temp.put(deleteUserTypeSlave.get(l), projectDeletedUserSlaveList);
                        child_Header.add(deleteUserTypeSlave.get(l));
                    } else if (deleteUserTypeSlave.get(l).equals("NMR")) {
                        temp.put(deleteUserTypeSlave.get(l), nmrDeletedUserSlaveList);
                        child_Header.add(deleteUserTypeSlave.get(l));
                    }
                }

            }
        }


        // One header per category, in the order the categories were first put.
        child_Header = new ArrayList<>(temp.keySet());

        // All three branches build the same adapter with the same arguments; my_flag only matters
        // once a user is tapped.
        if (my_flag.equalsIgnoreCase("1")) {
            genericActionByListAdapter = new ActionByListNewWithOutHeaderAdapter(getActivity(), listDataChild, temp, allListUserType, child_Header, this, false);
            regionRecyclerView.setAdapter(genericActionByListAdapter);

        } else if (my_flag.equalsIgnoreCase("2")) {


            genericActionByListAdapter = new ActionByListNewWithOutHeaderAdapter(getActivity(), listDataChild, temp,allListUserType, child_Header, this, false);
            regionRecyclerView.setAdapter(genericActionByListAdapter);

        } else {

            genericActionByListAdapter = new ActionByListNewWithOutHeaderAdapter(getActivity(), listDataChild, temp,allListUserType,child_Header, this, false);
            regionRecyclerView.setAdapter(genericActionByListAdapter);
        }


        // The list is ready, so the bar shown in onCreateView is hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Applies the theme colour to the toolbar through SPCL_UniversalFunctions, and to the search
     * field's drawables and the title text; Color.parseColor throws if the string cannot be
     * parsed.
     */
    public void applyTheme(String yourHexColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), yourHexColor);
        Drawable searchIcon = getResources().getDrawable(R.drawable.ic_search_blue);
        searchIcon = DrawableCompat.wrap(searchIcon);
        DrawableCompat.setTint(searchIcon, Color.parseColor(yourHexColor));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);

        // Tints every compound drawable of the search field, which covers its search icon if the
        // layout sets one there.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(yourHexColor)));


        textViewTitle.setTextColor(Color.parseColor(yourHexColor));

    }

    /**
     * Left empty: this screen builds its list only from getListActionUserList, so admin member
     * lists passed here are ignored.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetails) {

    }
}
