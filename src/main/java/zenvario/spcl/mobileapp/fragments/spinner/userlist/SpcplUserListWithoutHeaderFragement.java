/*
 * Shows an expanded bottom sheet that loads a user list through getActionByUserListBacgroundTask,
 * groups it into an expandable list and hands the tapped user back to a target fragment.
 * onCreateView reads the arguments Bundle to pick the title, the hint, the task's filter values
 * and a result mode. It then starts the task with this fragment as callback and wires up search
 * and cancel. The task's result arrives in getListActionUserList, which splits users by sequence
 * ID into Active, Inactive and Deleted and then by category, and builds the adapter that search
 * filters through. onCustomRecyclerviewClickable sends an Intent to
 * getTargetFragment().onActivityResult and dismisses the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.userlist;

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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.userlist.SpcplUserWithoutHeaderAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.listeners.onCustomRecyclerViewClickable;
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
 * Acts as its own click listener for the cancel icon, as the row-click listener passed to the
 * adapter, and as the callback that receives the background task's user list.
 */
public class SpcplUserListWithoutHeaderFragement extends BottomSheetDialogFragment implements View.OnClickListener, onCustomRecyclerViewClickable, GetActionByUserListInterface {
    private static final String TAG = "ActionByListWithOutHeaderFragment";

    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private ExpandableListView regionRecyclerView;
    private SpcplUserWithoutHeaderAdapter genericActionByListAdapter;


    private EditText editTextSearchView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    private RelativeLayout progressBar;
    TextView txt_recent_transact;
    String colorTheme;

    /**
     * Holds the last task result in the task's order; each new result replaces its contents, and
     * click positions in onCustomRecyclerviewClickable index into it.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    /**
     * Replaced with the attached Context in onAttach; onCreateView later uses it to build the
     * LinearLayoutManager.
     */
    private Context context = getActivity();
    private String departmentName = "";
    private String projectID = "";

    /**
     * Set to true in both argument branches of onCreateView, so the progress bar stays visible
     * until getListActionUserList hides it after building the adapter.
     */
    private boolean progressCheck = false;

    SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout lltopSelect;


    private boolean userTitleFlag = false;
    /**
     * Group names in display order, appended by getListActionUserList as Active, Inactive,
     * Deleted; they also serve as the keys of listDataChild.
     */
    private List<String> listHeader = new ArrayList<>();
    /**
     * Maps each group name to the users whose sequence ID put them in that group; the
     * LinkedHashMap keeps the groups in insertion order for the adapter.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<String, HashMap<String, List<ActionByDetail>>>();
    /**
     * Result mode read from the "my_flag" argument: "1" and "2" select different result payloads
     * in onCustomRecyclerviewClickable, and any other value, including this empty default, uses
     * the final branch.
     */
    private String my_flag = "";


    /**
     * Keeps the Context the fragment is attached to so later code can use it without going through
     * getActivity().
     */
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is applied in
        // onCreate rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // When the dialog appears, forces the Material bottom sheet container into the expanded
        // state, so the sheet does not first open at its collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.fragment_spcpl_user_list_without_header_fragement, container, false);

        // requestFeature only takes effect before the window's content is set, and a
        // DialogFragment sets that content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // The spinner is shown right away because the list is only filled once the background task
        // calls back.
        progressBar.setVisibility(View.VISIBLE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        editTextSearchView.setHint("Search");
        // The cast requires the host activity to be an AppBaseActivity; any other host would throw
        // ClassCastException when the logo is tapped.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        final Bundle bundle1 = getArguments();

        // The "hint" argument is only read when a "title" is also present; without a title both
        // fall back to defaults.
        if (bundle1 != null && bundle1.containsKey("title")) {
            textViewTitle.setText(bundle1.getString("title"));

            if (bundle1.containsKey("hint")) {
                editTextSearchView.setHint(bundle1.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));

            editTextSearchView.setHint("Search");

        }

        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Defaults to an empty string so the equals checks below are safe when the
        // "userTitleFlag1" key is absent.
        String getMyFlag = "";
        if (bundle1 != null) {
            userTitleFlag = bundle1.getBoolean("userTitleFlag");
            if (bundle1.containsKey("userTitleFlag1")) {
                getMyFlag = bundle1.getString("userTitleFlag1");
            }
        }

        // These three codes override any title taken from the "title" argument; an unmatched value
        // leaves the title and hint as set above.
        if (getMyFlag.equals("Esc")) {
            textViewTitle.setText("Escalated To");
            editTextSearchView.setHint("Search");
        }
        if (getMyFlag.equals("Rsb")) {
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");
        }
        if (getMyFlag.equals("Act")) {
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");
        }

        if (bundle1 != null) {

            if (bundle1.containsKey("my_flag")) {
                my_flag = bundle1.getString("my_flag");
            }
            // Bundle.getString returns null for a missing key, so without these keys the task
            // receives null department and project values.
            departmentName = bundle1.getString("departmentName");
            projectID = bundle1.getString("projectID");


            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);

            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            // Passes this fragment as the GetActionByUserListInterface callback; the loaded users
            // come back through getListActionUserList.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, this, spcl_databaseHandler, projectID).execute(new Object[]{null});

        } else {

            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;

            actionByDetailArrayList.clear();

            // Without arguments the task is started with empty department and project strings.
            new getActionByUserListBacgroundTask(getActivity(), "", this, spcl_databaseHandler, "").execute(new Object[]{null});

        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // A null group indicator removes the default expand/collapse arrow drawn on each group
        // row.
        regionRecyclerView.setGroupIndicator(null);
        addTextListener();

        // Keeps the soft keyboard hidden when the sheet opens even though the search box can take
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }

        // The theme colour string from globalTheme is applied to the toolbar, the search box and
        // the title by applyTheme below.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        return view;
    }

    /**
     * Registers a watcher that re-filters the list through the adapter after every edit of the
     * search box.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The adapter only exists after getListActionUserList runs, so text typed before
                // the list loads is not filtered when the list appears.
                if (genericActionByListAdapter != null) {
                    genericActionByListAdapter.getFilter().filter(s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the cancel icon is registered with this listener, so any other view id falls
        // through and does nothing.
        int vId = view.getId();
        switch (vId) {
            case R.id.imageView_Cancel:
                dismiss();
                // The shared static flag is set to true on cancel, on stop and after a selection,
                // so every way of leaving the sheet sets it.
                Constants.CLICK_ON_ADD_MEMBER = true;
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the window to full width and content height on every resume, replacing the
        // MATCH_PARENT height set in onCreateView.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> getActionByDetailArrayList) {

        // The list must not be null, since its size is read before anything else.
        System.out.println("string values are :" + getActionByDetailArrayList.size());

        for (int i = 0; i < getActionByDetailArrayList.size(); i++) {
            System.out.println("list is :" + getActionByDetailArrayList.get(i).getActionByName());
        }

        // The headers are appended on each call, and listDataChild is keyed by the first three
        // entries.
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(getActionByDetailArrayList);
        List<ActionByDetail> active = new ArrayList<>();
        List<ActionByDetail> inactive = new ArrayList<>();
        List<ActionByDetail> deleteds = new ArrayList<>();
        // Sequence IDs: 10 = active, 20 = inactive, 30 = deleted
        for (ActionByDetail actionByDetail : getActionByDetailArrayList) {
            // Users with any sequence ID other than 10, 20 or 30 fall through the switch and
            // appear in no group.
            switch (actionByDetail.getSequance_ID()) {
                case 10:
                    active.add(actionByDetail);
                    break;
                case 20:
                    inactive.add(actionByDetail);
                    break;
                case 30:
                    deleteds.add(actionByDetail);
                    break;
            }
        }
        // put replaces any earlier lists under the same keys, so listDataChild always reflects the
        // latest result.
        listDataChild.put(listHeader.get(0), active);
        listDataChild.put(listHeader.get(1), inactive);
        listDataChild.put(listHeader.get(2), deleteds);

        List<String> activeUserType = new ArrayList<>();
        List<String> deleteUserType = new ArrayList<>();
        List<String> inactiveUserType = new ArrayList<>();
        List<String> alluserTypes = new ArrayList<>();
        List<String> allUsersType1 = new ArrayList<>();
        List<String> allUsersType2 = new ArrayList<>();
        List<String> allUsersType3 = new ArrayList<>();

        for (ActionByDetail user : active) {
            activeUserType.add(user.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserType);
        // Passing through a HashSet removes duplicate categories but loses first-seen order; for
        // example active categories [NMR, SPCPL User, NMR] become two entries in the set's
        // iteration order.
        Set<String> allActiveuserType = new HashSet<>();
        allActiveuserType.addAll(activeUserType);
        activeUserType.clear();
        activeUserType.addAll(allActiveuserType);
        for (String s : activeUserType) {
            allUsersType1.add(s);
            // alluserTypes concatenates the de-duplicated categories of all three statuses, so a
            // category present in several statuses appears once per status.
            alluserTypes.add(s);
        }

        for (ActionByDetail user : inactive) {
            inactiveUserType.add(user.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveUserType);
        Set<String> allinactiveuserType = new HashSet<>();
        allinactiveuserType.addAll(inactiveUserType);
        inactiveUserType.clear();
        inactiveUserType.addAll(allinactiveuserType);
        for (String s : inactiveUserType) {
            allUsersType2.add(s);
            alluserTypes.add(s);
        }
        for (ActionByDetail user : deleteds) {
            deleteUserType.add(user.getCategory());
        }

        Set<String> alldeleteuserType = new HashSet<>();
        alldeleteuserType.addAll(deleteUserType);
        deleteUserType.clear();
        deleteUserType.addAll(alldeleteuserType);
        for (String s : deleteUserType) {
            allUsersType3.add(s);
            alluserTypes.add(s);
        }

        Log.e("TAG", "getListActionUserList: " + allUsersType1 + "+" + allUsersType1.size());
        Log.e("TAG", "getListActionUserList: " + allUsersType2 + "+" +
                "" +
                "" + allUsersType2.size());
        Log.e("TAG", "getListActionUserList: " + allUsersType3 + "+" + allUsersType3.size());

        LinkedHashMap<String, List<String>> mapOfActiveuserType = new LinkedHashMap<>();

        mapOfActiveuserType.put("Active", allUsersType1);
        mapOfActiveuserType.put("Inactive", allUsersType2);
        mapOfActiveuserType.put("Deleted", allUsersType3);


        List<String> allUniqueUsersType = new ArrayList<>();
        for (ActionByDetail uu : actionByDetailArrayList) {
            allUniqueUsersType.add(uu.getCategory());
        }

        Set<String> alluserType = new HashSet<>();
        alluserType.addAll(allUniqueUsersType);
        allUniqueUsersType.clear();
        allUniqueUsersType.addAll(alluserType);

        List<ActionByDetail> activeSPCPLUserType = new ArrayList<>();

        HashMap<String, List<ActionByDetail>> userTypeFinalMapActiveProgressData = new HashMap<String, List<ActionByDetail>>();
        HashMap<String, List<ActionByDetail>> userTypeFinalMapActiveInactiveData = new HashMap<String, List<ActionByDetail>>();
        HashMap<String, List<ActionByDetail>> userTypeFinalMapDeleteData = new HashMap<String, List<ActionByDetail>>();

        ArrayList<ActionByDetail> spcpl = new ArrayList<>();
        ArrayList<ActionByDetail> nmr = new ArrayList<>();
        ArrayList<ActionByDetail> projectBased = new ArrayList<>();

        ArrayList<ActionByDetail> inActiveSPCPLUser = new ArrayList<>();
        ArrayList<ActionByDetail> inActiveNMRUser = new ArrayList<>();
        ArrayList<ActionByDetail> inActiveProjectBased = new ArrayList<>();

        ArrayList<ActionByDetail> deleteSPCPLUser = new ArrayList<>();
        ArrayList<ActionByDetail> deleteNMRUser = new ArrayList<>();
        ArrayList<ActionByDetail> deleteProjectBased = new ArrayList<>();


        activeSPCPLUserType.clear();


        for (ActionByDetail user : active) {
            // A switch on a String throws NullPointerException for a null category, so each user's
            // category must be non-null here; categories other than the three named ones are
            // dropped.
            switch (user.getCategory()) {
                case "SPCPL User":
                    spcpl.add(user);
                    break;
                case "NMR":
                    nmr.add(user);
                    break;
                case "Project Based":
                    projectBased.add(user);
                    break;
            }
        }
        ArrayList<ActionByDetail> checkEqulaityOfTwoArrayList = new ArrayList<>();
        checkEqulaityOfTwoArrayList.clear();

        for (ActionByDetail user : inactive) {
            switch (user.getCategory()) {
                case "SPCPL User":
                    inActiveSPCPLUser.add(user);
                    break;
                case "NMR":
                    inActiveNMRUser.add(user);
                    break;
                case "Project Based":
                    inActiveProjectBased.add(user);
                    break;
            }
        }
        ArrayList<ActionByDetail> checkEqulaityOfInactiveArrayList = new ArrayList<>();
        checkEqulaityOfInactiveArrayList.clear();

        for (ActionByDetail user : deleteds) {
            switch (user.getCategory()) {
                case "SPCPL User":
                    deleteSPCPLUser.add(user);
                    break;
                case "NMR":
                    deleteNMRUser.add(user);
                    break;
                case "Project Based":
                    deleteProjectBased.add(user);
                    break;
            }
        }
        mapForChildData.put("Active", userTypeFinalMapActiveProgressData);
        mapForChildData.put("Inactive", userTypeFinalMapActiveInactiveData);
        mapForChildData.put("Deleted", userTypeFinalMapDeleteData);

        LinkedHashMap<String, List<ActionByDetail>> actionByDetailChild = new LinkedHashMap<String, List<ActionByDetail>>();
        actionByDetailChild.clear();
        Log.e("TAG", "onGetAllDMS_user: " + allUniqueUsersType);

        List<String> allActiveChild = new ArrayList<>();

        // Reorder the active categories before building the child map
        Collections.reverse(activeUserType);

        // Together with the reverse above this reorders the active categories; for example [A, B,
        // C] reverses to [C, B, A] and the swap gives [B, C, A], while lists of one or zero
        // entries are only reversed.
        if (activeUserType.size() > 1) {
            Collections.swap(activeUserType, 1, 0);
        }

        System.out.println("sizes" + spcpl.size() + "   " + projectBased.size() + "   " + nmr.size());

        // Walks the headers in display order so categories are recorded in Active, Inactive,
        // Deleted order; only the three known category names are added, so allActiveChild can be
        // shorter than alluserTypes.
        for (int i = 0; i < listHeader.size(); i++) {
            if (listHeader.get(i).equals("Active")) {
                for (int j = 0; j < activeUserType.size(); j++) {

                    if (activeUserType.get(j).equals("SPCPL User")) {
                        // actionByDetailChild is keyed only by category, so a category found in
                        // several statuses keeps its first insertion position but ends up holding
                        // the list of the last status processed. For example, NMR in Active and
                        // Inactive maps to inActiveNMRUser, while allActiveChild lists NMR twice.
                        actionByDetailChild.put(activeUserType.get(j), spcpl);
                        allActiveChild.add(activeUserType.get(j));
                    } else if (activeUserType.get(j).equals("Project Based")) {
                        Log.e(TAG, "getListActionUserList:Project Based For  " + activeUserType.get(j) + "+" + listHeader.get(i));
                        actionByDetailChild.put(activeUserType.get(j), projectBased);
                        allActiveChild.add(activeUserType.get(j));

                    } else if (activeUserType.get(j).equals("NMR")) {
                        actionByDetailChild.put(activeUserType.get(j), nmr);
                        allActiveChild.add(activeUserType.get(j));
                    }
                }
            } else if (listHeader.get(i).equals("Inactive")) {

                for (int j = 0; j < inactiveUserType.size(); j++) {
                    if (inactiveUserType.get(j).equals("SPCPL User")) {
                        actionByDetailChild.put(inactiveUserType.get(j), inActiveSPCPLUser);
                        allActiveChild.add(inactiveUserType.get(j));

                    } else if (inactiveUserType.get(j).equals("Project Based")) {
                        actionByDetailChild.put(inactiveUserType.get(j), inActiveProjectBased);


                        allActiveChild.add(inactiveUserType.get(j));

                    } else if (inactiveUserType.get(j).equals("NMR")) {
                        actionByDetailChild.put(inactiveUserType.get(j), inActiveNMRUser);

                        allActiveChild.add(inactiveUserType.get(j));
                    }
                }
            } else if (listHeader.get(i).equals("Deleted")) {

                for (int j = 0; j < deleteUserType.size(); j++) {
                    if (deleteUserType.get(j).equals("SPCPL User")) {
                        actionByDetailChild.put(deleteUserType.get(j), deleteSPCPLUser);

                        allActiveChild.add(deleteUserType.get(j));
                    } else if (deleteUserType.get(j).equals("Project Based")) {
                        actionByDetailChild.put(deleteUserType.get(j), deleteProjectBased);

                        allActiveChild.add(deleteUserType.get(j));

                    } else if (deleteUserType.get(j).equals("NMR")) {
                        actionByDetailChild.put(deleteUserType.get(j), deleteNMRUser);

                        allActiveChild.add(deleteUserType.get(j));
                    }
                }
            }
        }

        // The adapter takes the status groups, the per-category lists and both category name
        // lists; the search box filters through its getFilter once it is set.
        genericActionByListAdapter = new SpcplUserWithoutHeaderAdapter(getActivity(), listDataChild, actionByDetailChild, alluserTypes, allActiveChild, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        // Hides the spinner that onCreateView showed while the task was running.
        progressBar.setVisibility(View.GONE);

    }


    /**
     * Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
     * recognises, so globalTheme must return a parseable colour.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable searchIcon = getResources().getDrawable(R.drawable.ic_search_blue);
        searchIcon = DrawableCompat.wrap(searchIcon);
        DrawableCompat.setTint(searchIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        // Tints the EditText's compound drawables and the title text with the same theme colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Second callback of GetActionByUserListInterface; this sheet does nothing with it and builds
     * its list only from getListActionUserList.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> stringArrayListType) {
    }


    @Override
    public void onCustomRecyclerviewClickable(int position, String clickTag, String eliminated, String uEmail) {

        // Mode "1" sends Constants.ACTION_BY_KEY with ID, name and email only, without the
        // ActionByDetail object.
        if (my_flag.equalsIgnoreCase("1")) {

            Intent user_list = new Intent();
            user_list.putExtra("employeeID", eliminated);
            user_list.putExtra("employeeName", clickTag);
            user_list.putExtra("employeeEmailID", uEmail);
            System.out.println(("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + uEmail));
            // position is used as an index into actionByDetailArrayList, the full list in the
            // task's order, so it must be a valid index there.
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, user_list);

            // The keyboard is hidden before dismissing, while the search box's window token is
            // still valid.
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;

            dismiss();
        } else if (my_flag.equalsIgnoreCase("2")) {

            Intent user_list = new Intent();
            user_list.putExtra("employeeID", eliminated);
            user_list.putExtra("employeeName", clickTag);
            user_list.putExtra("object_Action", actionByDetailArrayList.get(position));
            user_list.putExtra("employeeEmailID", uEmail);
            System.out.println(("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + uEmail));
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, user_list);

            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;

            dismiss();

        } else {
            // Any other mode sends the same extras as mode "2", including "object_Action", but
            // with result code Constants.ACTION_BY_KEY.
            Intent user_list = new Intent();
            user_list.putExtra("employeeID", eliminated);
            user_list.putExtra("employeeName", clickTag);
            user_list.putExtra("object_Action", actionByDetailArrayList.get(position));
            user_list.putExtra("employeeEmailID", uEmail);
            System.out.println(("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + uEmail));
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" + actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, user_list);

            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;

            dismiss();


        }
    }

}
