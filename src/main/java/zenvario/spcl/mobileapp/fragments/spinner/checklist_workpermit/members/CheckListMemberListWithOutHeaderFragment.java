/*
 * Shows a full-height bottom sheet for picking a member from a serialized DMS_User_Data list
 * passed in the arguments. The list is grouped first by status (Active, Inactive or Deleted, taken
 * from sort sequence 10, 20 or 30) and then by category, in an ExpandableListView driven by
 * ExpandableActionByList. All grouping happens synchronously in onCreateView: users are bucketed
 * by status, the distinct categories of each status are collected, and users are split into
 * "category@status" keyed lists before the adapter receives every structure. Typing in the search
 * box feeds the adapter's filter. When onRecyclerItemClicked runs, the employee ID and name go
 * back to the target fragment through its onActivityResult and the sheet dismisses; the cancel
 * button, a pick and onStop each set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.members;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own cancel-button listener and as the item-click callback, so the selection logic
 * and the grouping state live together in this one instance.
 */
public class CheckListMemberListWithOutHeaderFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = CheckListMemberListWithOutHeaderFragment.class.getSimpleName();
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    private ExpandableListView regionRecyclerView;
    private EditText editTextSearchView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    /**
     * Looked up by the clicked position to attach an object_Action extra; the fallback branch of
     * onRecyclerItemClicked adds the extra only when the position lies inside this list.
     */
    private ArrayList<CheckListActionByDetails> actionByDetailArrayList = new ArrayList<CheckListActionByDetails>();
    private TextView textViewTitle;
    TextView txt_recent_transact;
    private InputMethodManager inputManager;
    /**
     * Child rows for each category within a status, keyed "category@status" such as "NMR@Active";
     * only the categories "SPCPL User", "Project Based" and "NMR" get an entry.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * The same "category@status" keys as addressMap, in insertion order, so the adapter can reach
     * them by index.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    /**
     * getActivity() returns null while the fragment is being constructed, so this is null until
     * onAttach replaces it with the attached context.
     */
    private Context context = getActivity();
    private String departmentName = "";
    private RelativeLayout progressBar;
    private String projectID = "";
    private boolean progressCheck = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private boolean userTitleFlag = false;
    private ExpandableActionByList checkListMemberListWithoutHeaderAdapter;
    private List<String> listHeader = new ArrayList<>();
    private List<String> listDataHeader = new ArrayList<>();
    /**
     * Status name mapped to every user of that status, before the split by category.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    LinkedHashMap<String, HashMap<String, List<CheckListActionByDetails>>> mapForChildData = new LinkedHashMap<>();
    /**
     * Chooses the branch in onRecyclerItemClicked: "1" and "2" (case ignored) have their own
     * branches, and any other value, including this empty default, takes the fallback.
     */
    private String my_flag = "";
    /**
     * Distinct categories among active users; the two lists below hold the same for inactive and
     * deleted users.
     */
    private ArrayList<String> activechildHeader = new ArrayList<>();
    ArrayList<String> inactiveUSerTypeHeader = new ArrayList<>();
    ArrayList<String> deleteUserTypeHeader = new ArrayList<>();
    /**
     * Composite "status@category" names such as "Active@NMR"; note the reverse order compared with
     * the addressMap keys.
     */
    List<String> mainHeader = new ArrayList<>();
    /**
     * Status name mapped to that status's category list; it holds the same list objects, so later
     * additions to them show through.
     */
    LinkedHashMap<String, List<String>> listHashMap = new LinkedHashMap<>();
    private LinearLayout lltopSelect;


    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;

    /**
     * Replaced by the "userList" argument when present; if that key is absent it stays empty and
     * every group is built empty.
     */
    ArrayList<DMS_User_Data> getUserList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the LinearLayoutManager created in onCreateView, which runs after attachment.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the R.style.BottomSheetDialog
        // theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here because onCreateView runs before the dialog is shown; forcing
        // STATE_EXPANDED opens the sheet at full height instead of its collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material container that BottomSheetDialog wraps the
                // content in, and BottomSheetBehavior.from needs that view.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.layout_checklist_members_list, container, false);
        // Window.requestFeature only works before content is added to the window, which has not
        // happened yet while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // onResume later sets the height to WRAP_CONTENT, and because it runs after onCreateView,
        // that height is the one in effect once the sheet is resumed.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // Shown at the start and hidden near the end of this method, because progressCheck stays
        // false.
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());


        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");


        // Casts the host to AppBaseActivity, so hosting this sheet in any other activity throws
        // ClassCastException on tap.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        Bundle extraPrams = getArguments();
        textViewTitle.setText("Member");

        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        String prams = "";
        // prams starts empty, so a missing Bundle or a missing "userTitleFlag1" key leaves the
        // title at "Member".
        if (extraPrams != null) {
            userTitleFlag = extraPrams.getBoolean("userTitleFlag");
            if (extraPrams.containsKey("userTitleFlag1")) {
                prams = extraPrams.getString("userTitleFlag1");
            }
        }

        // "Esc", "Rsb" and "Act" each pick a title; any other value keeps "Member".
        if (prams.equals("Esc")) {
            textViewTitle.setText("Escalated To");
            editTextSearchView.setHint("Search");
        }
        if (prams.equals("Rsb")) {
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");
        }
        if (prams.equals("Act")) {
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");
        }

        if (extraPrams != null) {
            if (extraPrams.containsKey("userList")) {
                // Unchecked cast: the caller must store an ArrayList of DMS_User_Data under
                // "userList".
                getUserList = ((ArrayList<DMS_User_Data>) extraPrams.getSerializable("userList"));
            }
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // A null group indicator removes the default expand arrow from the group rows.
        regionRecyclerView.setGroupIndicator(null);
        // The watcher uses the adapter only when text changes, and the adapter is assigned later
        // in this method, before the user can type.
        addTextListener();


        // Groups appear in this fixed order, and the addressMap loop below walks them by this
        // index.
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        // copy_listDataHeader receives the three headers here and again further down, so it ends
        // with six entries, while copy__listDataChild receives the map while it is still empty.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        // At this point the category lists are still empty; the same objects are put again once
        // filled.
        listHashMap.put("Active", activechildHeader);
        listHashMap.put("Inactive", inactiveUSerTypeHeader);
        listHashMap.put("Deleted", deleteUserTypeHeader);


        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> actives = new ArrayList<>();
        ArrayList<DMS_User_Data> inactives = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted = new ArrayList<>();

        // Sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data dms_user_data : getUserList) {
            int main = dms_user_data.getSortSequence();
            // Users with any other sequence fall into no group and are not shown.
            switch (main) {
                case 10:
                    actives.add(dms_user_data);
                    break;
                case 20:
                    inactives.add(dms_user_data);
                    break;
                case 30:
                    deleted.add(dms_user_data);
                    break;
            }
        }

        listDataChild.put("Active", actives);
        listDataChild.put("Inactive", inactives);
        listDataChild.put("Deleted", deleted);


        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);


        // A HashSet removes duplicate categories but does not keep any order, so the category
        // order is whatever the set yields unless it is sorted afterwards.
        List<String> catGroup = new ArrayList<>();

        for (DMS_User_Data dms_user_data : actives) {
            catGroup.add(dms_user_data.getCategory());
        }
        HashSet<String> catSet = new HashSet<>();
        catSet.addAll(catGroup);
        catGroup.clear();
        catGroup.addAll(catSet);

        for (String cate : catGroup) {
            activechildHeader.add(cate);
            // For example, a category "NMR" among active users adds "Active@NMR".
            mainHeader.add("Active" + "@" + cate);
        }

        // The ascending sort is followed by a reverse sort, which leaves reverse alphabetical
        // order: ["NMR", "Project Based", "SPCPL User"] becomes ["SPCPL User", "Project Based",
        // "NMR"].
        Collections.sort(activechildHeader);
        Collections.sort(activechildHeader, Collections.reverseOrder());


        List<String> catGroup1 = new ArrayList<>();

        for (DMS_User_Data dms_user_data : inactives) {
            catGroup1.add(dms_user_data.getCategory());
        }
        HashSet<String> catSet1 = new HashSet<>();
        catSet1.addAll(catGroup1);
        catGroup1.clear();
        catGroup1.addAll(catSet1);

        // Inactive and deleted categories are not sorted, so they keep the HashSet's order.
        for (String cate : catGroup1) {
            inactiveUSerTypeHeader.add(cate);
            mainHeader.add("Inactive" + "@" + cate);
        }


        List<String> catGroup2 = new ArrayList<>();

        for (DMS_User_Data dms_user_data : deleted) {
            catGroup2.add(dms_user_data.getCategory());
        }
        HashSet<String> catSet2 = new HashSet<>();
        catSet2.addAll(catGroup2);
        catGroup2.clear();
        catGroup2.addAll(catSet2);

        for (String cate : catGroup2) {
            deleteUserTypeHeader.add(cate);
            mainHeader.add("Deleted" + "@" + cate);
        }

        // Re-puts the same list objects, which are now filled, so listHashMap and the header
        // fields agree.
        listHashMap.put("Active", activechildHeader);
        listHashMap.put("Inactive", inactiveUSerTypeHeader);
        listHashMap.put("Deleted", deleteUserTypeHeader);


        List<String> catList = new ArrayList<>();

        for (DMS_User_Data dms_user_data : getUserList) {
            catList.add(dms_user_data.getCategory());
        }
        HashSet<String> cat = new HashSet<>();
        cat.addAll(catList);
        catList.clear();
        catList.addAll(cat);

        List<String> validCatList = new ArrayList<>();
        for (String string : catList) {
            validCatList.add(string);
        }


        List<String> lisst = new ArrayList<>();
        Map<String, List<String>> listHashMap1 = new HashMap<>();
        Map<String, List<String>> listHashMap2 = new HashMap<>();
        Map<String, List<String>> listHashMap3 = new HashMap<>();

        ArrayList<DMS_User_Data> spclUser = new ArrayList();
        ArrayList<DMS_User_Data> nmrUser = new ArrayList();
        ArrayList<DMS_User_Data> projectBasedUser = new ArrayList();

        ArrayList<DMS_User_Data> spclUserInactive = new ArrayList();
        ArrayList<DMS_User_Data> nmrUserInactive = new ArrayList();
        ArrayList<DMS_User_Data> projectBasedUserInactive = new ArrayList();

        ArrayList<DMS_User_Data> spclUser1 = new ArrayList();
        ArrayList<DMS_User_Data> nmrUser1 = new ArrayList();
        ArrayList<DMS_User_Data> projectBasedUser1 = new ArrayList();

        lisst.clear();
        // Matching is exact and case-sensitive; a category outside the three cases goes into no
        // list, and a null category makes the String switch throw NullPointerException.
        for (DMS_User_Data dms_user_data : actives) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrUser.add(dms_user_data);
                    break;

                case "SPCPL User":
                    spclUser.add(dms_user_data);
                    break;

                case "Project Based":
                    projectBasedUser.add(dms_user_data);
                    break;
            }
        }

        ArrayList<DMS_User_Data> ho = new ArrayList();
        ho.clear();


        for (DMS_User_Data dms_user_data : inactives) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrUserInactive.add(dms_user_data);
                    break;

                case "SPCPL User":
                    spclUserInactive.add(dms_user_data);
                    break;

                case "Project Based":
                    projectBasedUserInactive.add(dms_user_data);
                    break;
            }
        }

        ArrayList<DMS_User_Data> ho1 = new ArrayList();
        ho1.clear();


        for (DMS_User_Data dms_user_data : deleted) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrUser1.add(dms_user_data);
                    break;

                case "SPCPL User":
                    spclUser1.add(dms_user_data);
                    break;

                case "Project Based":
                    projectBasedUser1.add(dms_user_data);
                    break;
            }
        }


        // Walks each status, then that status's categories. For example, an active user with
        // sequence 10 and category "NMR" lands in nmrUser, stored under "NMR@Active", and that key
        // is appended to mapForChildDataHeader.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < activechildHeader.size(); j++) {
                    if (activechildHeader.get(j).equals("SPCPL User")) {
                        // The key puts the category before the status, which is the opposite of
                        // the mainHeader entries.
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), spclUser);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (activechildHeader.get(j).equals("Project Based")) {
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), projectBasedUser);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (activechildHeader.get(j).equals("NMR")) {
                        addressMap.put(activechildHeader.get(j) + "@" + listDataHeader.get(i), nmrUser);
                        mapForChildDataHeader.add(activechildHeader.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < inactiveUSerTypeHeader.size(); j++) {
                    if (inactiveUSerTypeHeader.get(j).equals("SPCPL User")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), spclUserInactive);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (inactiveUSerTypeHeader.get(j).equals("Project Based")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), projectBasedUserInactive);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (inactiveUSerTypeHeader.get(j).equals("NMR")) {
                        addressMap.put(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i), nmrUserInactive);
                        mapForChildDataHeader.add(inactiveUSerTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int j = 0; j < deleteUserTypeHeader.size(); j++) {
                    if (deleteUserTypeHeader.get(j).equals("SPCPL User")) {
                        addressMap.put(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i), spclUser1);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(j).equals("Project Based")) {
                        addressMap.put(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i), projectBasedUser1);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    } else if (deleteUserTypeHeader.get(j).equals("NMR")) {
                        addressMap.put(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i), nmrUser1);
                        mapForChildDataHeader.add(deleteUserTypeHeader.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }


        // The adapter receives every structure by reference, so later changes to these collections
        // reach it.
        checkListMemberListWithoutHeaderAdapter = new ExpandableActionByList(getActivity(),
                listDataHeader, listDataChild, listHashMap, addressMap, mainHeader, activechildHeader,
                inactiveUSerTypeHeader, deleteUserTypeHeader, mapForChildDataHeader);
        // setting list adapter
        regionRecyclerView.setAdapter(checkListMemberListWithoutHeaderAdapter);
        checkListMemberListWithoutHeaderAdapter.notifyDataSetChanged();
        // Keeps the keyboard hidden when the sheet opens, even though the search field is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The theme is read from SPCL_UniversalFunctions; applyTheme needs the search field and
        // title found above, so it runs last.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }


    /**
     * Each edit passes the full current text to the adapter's filter; clearing the box filters
     * with "", and the length branches below do nothing in either case.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Refers to checkListMemberListWithoutHeaderAdapter, so this must not fire before
                // onCreateView assigns it.
                checkListMemberListWithoutHeaderAdapter.getFilter().filter(s.toString());
                if (s.toString().length() > 0) {

                } else {

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:

                // Dismisses without sending a result to the target; onStop also sets the flag, so
                // it ends up true either way.
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER = true;

                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, final String employeeName, String employeeID) {
        Log.d("onRecyclerItemClicked", employeeName);
        if (my_flag.equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeeName);
            intent.putExtra("object_Action", actionByDetailArrayList.get(position));
            Log.d("onRecyclerItemClicked", employeeName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        } else if (my_flag.equalsIgnoreCase("2")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeeName);
            intent.putExtra("object_Action", actionByDetailArrayList.get(position));
            Log.d("onRecyclerItemClicked", employeeName);
            // Result code 110 lets the receiver tell a flag "2" pick apart from the ACTION_BY_KEY
            // results.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeeName);
            // object_Action is added only when position indexes actionByDetailArrayList, so the
            // receiver must cope with the extra being absent.
            if (position >= 0 && position < actionByDetailArrayList.size()) {
                intent.putExtra("object_Action", actionByDetailArrayList.get(position));
            }
            Log.d("onRecyclerItemClicked", employeeName);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView's MATCH_PARENT layout, so a resumed sheet has full width and a
        // height that wraps its content.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Covers every way the sheet stops, such as back press or tapping outside, and not just
        // the cancel button or a pick.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    /**
     * colorTheme goes through Color.parseColor, which throws IllegalArgumentException if it cannot
     * be parsed.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Index 2 of getCompoundDrawables() is the right-hand drawable; the layout must give the
        // search field one, otherwise this is null and setColorFilter throws.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        // SRC_IN keeps the icon's shape and fills its pixels with the theme color.
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        // Setting the drawable back makes the tinted icon the field's right-hand drawable, with
        // the left, top and bottom slots cleared.
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }


}
