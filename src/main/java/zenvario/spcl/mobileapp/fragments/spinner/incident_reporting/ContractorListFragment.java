/*
 * Shows a full-height bottom sheet where the user picks a contractor from a searchable, expandable
 * list grouped into Active and Inactive. onCreateView reads the arguments for title, hint, flag,
 * department and project. It then starts getContractorListAllDataTask with this fragment as its
 * listener and shows a progress overlay. When the loaded rows arrive through
 * getContractorList(ArrayList), they are split by status into group and child maps, given to
 * ContractorListAdapter, and the overlay is hidden. Typing in the search box filters that adapter,
 * and getContractorList(int, String, int, String) returns a picked contractor to the target
 * fragment and closes the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.ContractorListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.task.Incident_reporting.getContractorListAllDataTask;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.InterfaceContractorList;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getContractorListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as its own cancel-click listener, row listener, data-task callback and adapter callback,
 * one role for each interface it implements.
 */
public class ContractorListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getContractorListInterface, InterfaceContractorList {

    private static final String TAG = "ActionByListWithOutHeaderFragment";
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    TextView txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO;
    /**
     * Holds a copy of the rows last given to getContractorList(ArrayList); each call clears it and
     * refills it.
     */
    private ArrayList<ContractorListDetails> actionByDetailArrayList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private ExpandableListView regionRecyclerView;
    private EditText editTextSearchView;
    private LinearLayout lltopSelect;
    private ImageView imageViewCancel;
    private RelativeLayout progressBar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    /**
     * Both values come from the arguments and go to getContractorListAllDataTask; with no
     * arguments the task gets empty strings instead.
     */
    private String departmentName = "";
    private String projectID = "";
    private boolean progressCheck = false;
    private boolean userTitleFlag = false;
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    private ContractorListAdapter genericActionByListAdapter;

    /**
     * Filled from the "my_flag" argument and compared case-insensitively against "1" and "2" when
     * a contractor is picked; it stays empty when the key is absent, which selects the last branch
     * there.
     */
    private String my_flag = "";
    private View view;
    /**
     * Group names for the expandable list, filled with "Active" then "Inactive" by
     * getContractorList(ArrayList).
     */
    private List<String> listHeader = new ArrayList<>();
    /**
     * Maps each group name to the contractors with that status; insertion order keeps Active
     * before Inactive when the adapter reads it.
     */
    private LinkedHashMap<String, List<ContractorListDetails>> listDataChild = new LinkedHashMap<String, List<ContractorListDetails>>();
    /**
     * Maps each group name to a per-status map; getContractorList(ArrayList) stores the Active,
     * Inactive and Deleted maps here and adds no entries to them.
     */
    LinkedHashMap<String, HashMap<String, List<ContractorListDetails>>> mapForChildData = new LinkedHashMap<String, HashMap<String, List<ContractorListDetails>>>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the attached context, which onCreateView later gives to the LinearLayoutManager.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the bottom-sheet theme to
        // apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is shown, this listener puts the sheet into the expanded state, so it
        // opens at full height rather than at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen_user, container, false);
        // Removing the title has to happen before the dialog's content is set, and this point in
        // onCreateView comes before that; requesting it later throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // The "hint" argument is read only when "title" is present; if there are no arguments or
        // no title, the defaults "Contractor List" and "Search" are used.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        } else {
            textViewTitle.setText("Contractor List");
            editTextSearchView.setHint("Search");
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The "userTitleFlag1" argument can replace the title chosen above. Esc gives "Escalated
        // To", Rsb gives "Raise By" and Act gives "Action By"; any other value, including the
        // empty default, leaves the title unchanged.
        String user_title_val = "";
        if (bundle != null) {
            // getBoolean returns false when the key is absent.
            userTitleFlag = bundle.getBoolean("userTitleFlag");
            if (bundle.containsKey("userTitleFlag1")) {
                user_title_val = bundle.getString("userTitleFlag1");
            }
        }
        if (user_title_val.equals("Esc")) {
            textViewTitle.setText("Escalated To");
            editTextSearchView.setHint("Search");
        }
        if (user_title_val.equals("Rsb")) {
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");
        }
        if (user_title_val.equals("Act")) {
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");
        }
        // Both branches show the overlay and start the load. If the arguments lack departmentName
        // or projectID, getString returns null for that key, and null is passed to the task.
        if (bundle != null) {
            if (bundle.containsKey("my_flag")) {
                my_flag = bundle.getString("my_flag");
            }
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            // The task receives this fragment as its listener, so the list is built later in
            // getContractorList(ArrayList), not in this method.
            new getContractorListAllDataTask(getActivity(), departmentName, this, spcl_databaseHandler, projectID).execute((Void) null);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            actionByDetailArrayList.clear();
            new getContractorListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "").execute((Void) null);
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // Passing null removes the default expand arrow drawn beside each group.
        regionRecyclerView.setGroupIndicator(null);
        addTextListener();
        // The keyboard stays hidden when the sheet opens and appears only once the search box is
        // tapped.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both branches above set progressCheck to true, so the overlay stays visible until
        // getContractorList(ArrayList) hides it.
        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme uses textViewTitle and editTextSearchView, so it must run after those views
        // have been found above.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Registers the search watcher on each view creation; of its three callbacks, only
     * afterTextChanged does any work.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter exists only after getContractorList(ArrayList) has run, so text typed
                // before the list has loaded is not filtered.
                if (genericActionByListAdapter != null) {
                    // Filter.filter queues the matching work and publishes results later on the
                    // main thread, so the list changes after this call returns; clearing the box
                    // passes an empty string.
                    genericActionByListAdapter.getFilter().filter(editable.toString());
                }
                int textLength = editable.toString().length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        // Closing through the cancel icon sets the shared CLICK_ON_ADD_MEMBER flag, and onStop
        // sets it again whenever the sheet stops.
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
            Constants.CLICK_ON_ADD_MEMBER = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the final window height is WRAP_CONTENT rather than
        // the MATCH_PARENT set there, while the width stays full.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String id) {
    }


    /**
     * Builds the adapter's input from the loaded rows. Example: rows with statuses Active,
     * Inactive, Active give listDataChild {Active: 2 rows, Inactive: 1 row}, listChildLevel
     * [Active, Inactive], checkChildData {Active: the 2 rows, Inactive: the 1 row} and
     * flooHeaderSopAck [Active, Inactive].
     */
    @Override
    public void getContractorList(ArrayList<ContractorListDetails> string_values) {
        System.out.println("string values are :" + string_values.size());
        for (int i = 0; i < string_values.size(); i++) {
            System.out.println("list is empty :" + string_values.get(i).getStatus());
        }

        // Header order sets group order in listDataChild: index 0 is used for Active and index 1
        // for Inactive.
        listHeader.add("Active");
        listHeader.add("Inactive");
        actionByDetailArrayList.clear();
        // The copy keeps every row, including rows whose status falls outside the two groups.
        actionByDetailArrayList.addAll(string_values);
        ArrayList<ContractorListDetails> contractorListActiveDetailArrayList = new ArrayList<>();
        ArrayList<ContractorListDetails> contractorListInactiveDetailArrayList = new ArrayList<>();
        ArrayList<ContractorListDetails> contractorListDeletedDetailArrayList = new ArrayList<>();

        // Status matching is exact and case-sensitive. A row with any other status joins neither
        // group but stays in string_values, which the adapter also receives. A null status makes
        // the switch throw NullPointerException.
        for (ContractorListDetails contractorListDetails : string_values) {
            switch (contractorListDetails.getStatus()) {
                case "Active":
                    contractorListActiveDetailArrayList.add(contractorListDetails);
                    break;
                case "Inactive":
                    contractorListInactiveDetailArrayList.add(contractorListDetails);
                    break;
            }

        }
        System.out.println("Active values are :" + contractorListActiveDetailArrayList.size());
        System.out.println("Inactive values are :" + contractorListInactiveDetailArrayList.size());

        listDataChild.put(listHeader.get(0), contractorListActiveDetailArrayList); // Header, child list
        listDataChild.put(listHeader.get(1), contractorListInactiveDetailArrayList);

        // Distinct statuses per group
        List<String> active_user_type = new ArrayList<>();
        List<String> inactive_user_type = new ArrayList<>();
        List<String> deleted_user_type = new ArrayList<>();
        ArrayList<String> active_levels = new ArrayList<>();
        ArrayList<String> inactive_levels = new ArrayList<>();
        ArrayList<String> deleted_levels = new ArrayList<>();
        List<String> listChildLevel = new ArrayList<>();

        for (ContractorListDetails contractorDetails : contractorListActiveDetailArrayList) {
            active_user_type.add(contractorDetails.getStatus());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + active_user_type);
        // Deduplicating through a HashSet drops the original order. Every row in this group has
        // status Active, so the result is either empty or [Active].
        HashSet<String> activeHashSet = new HashSet<>();
        activeHashSet.addAll(active_user_type);
        active_user_type.clear();
        active_user_type.addAll(activeHashSet);
        for (String activeType : active_user_type) {
            active_levels.add(activeType);
            listChildLevel.add(activeType);
        }

        for (ContractorListDetails contractorDetails : contractorListInactiveDetailArrayList) {
            inactive_user_type.add(contractorDetails.getStatus());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactive_user_type);
        // The same deduplication for the Inactive group gives either empty or [Inactive], so
        // listChildLevel ends as at most [Active, Inactive], in that order.
        HashSet<String> inactiveHashSet = new HashSet<>();
        inactiveHashSet.addAll(inactive_user_type);
        inactive_user_type.clear();
        inactive_user_type.addAll(inactiveHashSet);
        for (String inactiveType : inactive_user_type) {
            inactive_levels.add(inactiveType);
            listChildLevel.add(inactiveType);
        }

        HashSet<String> deletedHashSet = new HashSet<>();
        deletedHashSet.addAll(deleted_user_type);
        deleted_user_type.clear();
        deleted_user_type.addAll(deletedHashSet);
        for (String deletedType : deleted_user_type) {
            deleted_levels.add(deletedType);
            listChildLevel.add(deletedType);
        }

        Log.e("TAG", "getListActionUserList: " + active_levels + "+" + active_levels.size());
        Log.e("TAG", "getListActionUserList: " + inactive_levels + "+" + inactive_levels.size());
        Log.e("TAG", "getListActionUserList: " + deleted_levels + "+" + deleted_levels.size());

        LinkedHashMap<String, List<String>> levelMap = new LinkedHashMap<>();
        levelMap.put("Active", active_levels);
        levelMap.put("Inactive", inactive_levels);

        ArrayList<String> allStatusList = new ArrayList<>();
        for (ContractorListDetails contractorDetails : string_values) {
            allStatusList.add(contractorDetails.getStatus());
        }
        HashSet<String> allStatusHashSet = new HashSet<>();
        allStatusHashSet.addAll(allStatusList);
        allStatusList.clear();
        allStatusList.addAll(allStatusHashSet);
        ArrayList<String> statusKeyList = new ArrayList<>();
        for (String statusKey : allStatusList) {
            statusKeyList.add(statusKey);
        }

        List<String> listChildrenHeader = new ArrayList<>();

        HashMap<String, List<ContractorListDetails>> activeMap = new HashMap<>();
        HashMap<String, List<ContractorListDetails>> inactiveMap = new HashMap<>();
        HashMap<String, List<ContractorListDetails>> deletedMap = new HashMap<>();

        // Sub child
        ArrayList<ContractorListDetails> activeDeletedDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> activeActiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> activeInactiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> inactiveDeletedDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> inactiveActiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> inactiveInActiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> deletedActiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> deletedInactiveDetailsList = new ArrayList<>();
        ArrayList<ContractorListDetails> deletedDeletedDetailsList = new ArrayList<>();

        HashMap<String, List<ContractorListDetails>> pendingMap = new HashMap<>();
        HashMap<String, List<ContractorListDetails>> rejectMap = new HashMap<>();
        HashMap<String, List<ContractorListDetails>> cancelMap = new HashMap<>();

        ArrayList<String> pending_user_type = new ArrayList<>();
        ArrayList<String> reject_user_type = new ArrayList<>();
        ArrayList<String> cancel_user_type = new ArrayList<>();
        ArrayList<String> active_active_user_type = new ArrayList<>();
        ArrayList<String> active_inactive_user_type = new ArrayList<>();
        ArrayList<String> active_deleted_user_type = new ArrayList<>();
        ArrayList<String> inactive_active_user_type = new ArrayList<>();
        ArrayList<String> inactive_inactive_user_type = new ArrayList<>();
        ArrayList<String> inactive_deleted_user_type = new ArrayList<>();

        listChildrenHeader.clear();

        // Each group is split again by status. Every group holds rows of a single status, so only
        // activeActiveDetailsList and inactiveInActiveDetailsList can receive rows.
        for (ContractorListDetails contractorListDetails : contractorListActiveDetailArrayList) {
            switch (contractorListDetails.getStatus()) {
                case "Active":
                    activeActiveDetailsList.add(contractorListDetails);
                    break;
                case "Inactive":
                    activeInactiveDetailsList.add(contractorListDetails);
                    break;
            }
        }
        ArrayList<String> activeHeaderList = new ArrayList<>();
        activeHeaderList.clear();

        for (ContractorListDetails contractorListDetails : contractorListInactiveDetailArrayList) {
            switch (contractorListDetails.getStatus()) {
                case "Active":
                    inactiveActiveDetailsList.add(contractorListDetails);
                    break;
                case "Inactive":
                    inactiveInActiveDetailsList.add(contractorListDetails);
                    break;
            }
        }
        ArrayList<String> inactiveHeaderList = new ArrayList<>();
        inactiveHeaderList.clear();

        for (ContractorListDetails contractorListDetails : contractorListDeletedDetailArrayList) {
        }

        // Stores the three per-status maps under their group names; none of them gets entries in
        // this method.
        mapForChildData.put("Active", activeMap);
        mapForChildData.put("Inactive", inactiveMap);
        mapForChildData.put("Deleted", deletedMap);

        LinkedHashMap<String, List<ContractorListDetails>> checkChildData = new LinkedHashMap<String, List<ContractorListDetails>>();
        checkChildData.clear();
        List<String> flooHeaderSopAck = new ArrayList<String>();

        // active_levels holds at most one entry here, so reversing leaves it unchanged and the
        // swap, which needs two entries, is skipped.
        Collections.reverse(active_levels);
        if (active_levels.size() >= 2) {
            Collections.swap(active_levels, 1, 0);
        } else {
            Log.d("error msg", "");
        }
        System.out.println("sizes" + activeActiveDetailsList.size() + "   " + activeInactiveDetailsList.size() + "   " + activeDeletedDetailsList.size());
        if (activeActiveDetailsList.size() <= activeInactiveDetailsList.size()) {
            activeActiveDetailsList.size();
            activeDeletedDetailsList.size();
        }

        // Map each group's statuses to their child lists
        for (int i = 0; i < listHeader.size(); i++) {
            // For each header, every status in that group's level list adds one entry to
            // checkChildData and one name to flooHeaderSopAck. With rows in both groups,
            // checkChildData becomes {Active: activeActiveDetailsList, Inactive:
            // inactiveInActiveDetailsList}. An empty group adds nothing, so flooHeaderSopAck can
            // be shorter than listHeader.
            if (listHeader.get(i).equals("Active")) {
                for (int j = 0; j < active_levels.size(); j++) {
                    if (active_levels.get(j).equals("Active")) {
                        checkChildData.put(active_levels.get(j), activeActiveDetailsList);
                        flooHeaderSopAck.add(active_levels.get(j));
                    } else if (active_levels.get(j).equals("Inactive")) {
                        Log.e(TAG, "getListActionUserList:Project Based For  " + active_levels.get(j) + "+" + listHeader.get(i));
                        checkChildData.put(active_levels.get(j), activeInactiveDetailsList);
                        flooHeaderSopAck.add(active_levels.get(j));
                    }
                }
            } else if (listHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < inactive_levels.size(); j++) {
                    if (inactive_levels.get(j).equals("Active")) {
                        checkChildData.put(inactive_levels.get(j), inactiveActiveDetailsList);
                        flooHeaderSopAck.add(inactive_levels.get(j));
                    } else if (inactive_levels.get(j).equals("Inactive")) {
                        checkChildData.put(inactive_levels.get(j), inactiveInActiveDetailsList);
                        flooHeaderSopAck.add(inactive_levels.get(j));
                    }
                }
            }
        }

        // The adapter receives the group map, the status-keyed child map, the level and header
        // name lists, this fragment as its listener, false for its boolean parameter, and the full
        // unsplit row list.
        genericActionByListAdapter = new ContractorListAdapter(getActivity(), listDataChild, checkChildData, listChildLevel, flooHeaderSopAck, this, false, string_values);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        // Hides the overlay that has been visible since onCreateView, now that the adapter is
        // attached.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Colours the toolbar through SPCL_UniversalFunctions, then the search box's compound
     * drawables and the title text, all with the same colour. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, so colorTheme must be a valid colour
     * string such as #RRGGBB.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable searchIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        // On the EditText, this tint list colours its compound drawables directly.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }


    /**
     * Sends the picked contractor to the target fragment through its onActivityResult, with the
     * target request code, result code 105 and the extras contractorID (int), contractorName and
     * contractorSAPCode. It then hides the keyboard, sets CLICK_ON_ADD_MEMBER and dismisses. A
     * target fragment must have been set, because getTargetFragment() otherwise returns null and
     * the call throws.
     */
    @Override
    public void getContractorList(int pos, String contractorName, int contractorId, String contractorSAPCode) {
        // "1", "2" and any other value, including the empty default, each take a branch with the
        // same steps.
        if (my_flag.equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.putExtra("contractorID", contractorId);
            intent.putExtra("contractorName", contractorName);
            intent.putExtra("contractorSAPCode", contractorSAPCode);
            // The result goes straight to the target's onActivityResult rather than through the
            // activity, so it is delivered synchronously, before dismiss runs.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
            // The keyboard is hidden before dismiss, while the search box's window token is still
            // attached.
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        } else if (my_flag.equalsIgnoreCase("2")) {
            Intent intent = new Intent();
            intent.putExtra("contractorID", contractorId);
            intent.putExtra("contractorName", contractorName);
            intent.putExtra("contractorSAPCode", contractorSAPCode);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("contractorID", contractorId);
            intent.putExtra("contractorName", contractorName);
            intent.putExtra("contractorSAPCode", contractorSAPCode);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }
    }
}
