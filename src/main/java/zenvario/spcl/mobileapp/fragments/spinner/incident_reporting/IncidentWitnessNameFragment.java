/*
 * Shows a full-height bottom sheet that loads users for a department and project on a background
 * task and lists them in an expandable list with a search box. onCreateView reads the arguments to
 * set the title, the hint and the result mode, then starts the task; the task replies through
 * getListActionUserList, which splits users by sequence status and category, builds the map the
 * adapter shows and hides the progress bar. Search text reaches the adapter's filter once that
 * adapter exists. A pick arrives in employeeList, which packs the user into an Intent for the
 * target fragment and closes the sheet. Constants.CLICK_ON_ADD_MEMBER ends true on cancel, on stop
 * and on every pick.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.InjuredPersonSPCPLListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.InterfaceEmployeeName;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Bottom sheet that lists users grouped by category, whatever their status (Active, Inactive,
 * Deleted), and hands the picked user back to the target fragment through onActivityResult. The
 * caller must set a target fragment, because every pick path calls getTargetFragment() directly.
 */
public class IncidentWitnessNameFragment extends BottomSheetDialogFragment implements View.OnClickListener,InterfaceEmployeeName, GetActionByUserListInterface {

    /**
     * Log tag used only for the Project Based trace while building total_data; the other logs use
     * the literal "TAG".
     */
    private static final String TAG = "ActionByListWithOutHeaderFragment";
    private View view;
    /**
     * Replaced in onAttach; the initializer runs at construction, before the fragment is attached
     * to an activity.
     */
    private Context context = getActivity();
    private ImageView imageView_SPCL_SPACE_LOGO,imageViewCancel;
    private ExpandableListView regionRecyclerView;
    private TextView textViewTitle;
    TextView txt_recent_transact;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Both are read from the arguments and passed to the background task as its filter values.
     */
    private String departmentName = "";
    private String projectID = "";
    /**
     * Set true by both branches that start the load, so the check after setup never hides the
     * progress bar.
     */
    private boolean progressCheck = false;
    private EditText editTextSearchView;
    private boolean userTitleFlag = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private InjuredPersonSPCPLListAdapter genericActionByListAdapter;


    /**
     * Status names walked in order when total_data is filled; getListActionUserList appends them
     * on each call rather than resetting.
     */
    private List<String> listHeader = new ArrayList<>();
    /**
     * Status name to the users with that status, filled in getListActionUserList and passed to the
     * adapter.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<>();


    LinkedHashMap<String,HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
    /**
     * Compared case-insensitively with "1" and "2" in employeeList to choose the result code; any
     * other value, including this empty default, takes the last branch.
     */
    private String my_flag = "";


    ArrayList<ActionByDetail> listActionUser = new ArrayList<>();
    private InputMethodManager inputManager;
    private RelativeLayout progressBar;


    public IncidentWitnessNameFragment()
    {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overwrites the construction-time value with the context the fragment is attached to.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Full delivered list in its original order; employeeList reads the picked user from it by
     * position, so that position must index this list, not a group or a filtered view.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet theme; a DialogFragment builds its dialog after onCreate, so the style
        // is in place by then.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {

        super.onStart();

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once shown, the sheet is forced to the expanded state rather than opening at its peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen_user, container, false);
        // The window is made title-less and full size here; onResume later changes its height to
        // wrap content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Kept so each pick path can hide the keyboard before dismissing.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);

        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        // The logo sends the user home through AppBaseActivity, so the host activity must be an
        // AppBaseActivity or this cast throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // "title" sets the heading and only then may "hint" replace the search hint; with no
        // arguments or no "title" key the heading is "Witness Name".
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        }
        else {
            textViewTitle.setText("Witness Name");
            editTextSearchView.setHint("Search");
        }

        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // "userTitleFlag1" overrides any heading chosen above: a bundle with title "Staff" and
        // userTitleFlag1 "Esc" ends with "Escalated To". Other values, or no key, leave the
        // heading as it was.
        String titleFlag = "";
        if (bundle != null) {
            // getBoolean gives false when the key is absent.
            userTitleFlag = bundle.getBoolean("userTitleFlag");
            if (bundle.containsKey("userTitleFlag1")) {
                titleFlag = bundle.getString("userTitleFlag1");
            }
        }

        if (titleFlag.equals("Esc")) {
            textViewTitle.setText("Escalated To");
            editTextSearchView.setHint("Search");
        }
        if (titleFlag.equals("Rsb")) {
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");
        }
        if (titleFlag.equals("Act")) {
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");
        }
        if (bundle != null) {

            if (bundle.containsKey("my_flag")) {
                my_flag = bundle.getString("my_flag");

            }

            // getString returns null for a missing key, and that null is passed on to the task as
            // is.
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");
            System.out.println("Department Name :- "+departmentName);
            System.out.println("Project ID :- "+projectID);
            progressBar.setVisibility(View.VISIBLE);


            progressCheck = true;
            // This fragment is the task's GetActionByUserListInterface, so the loaded list comes
            // back through getListActionUserList. The load runs once per view creation.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, this, spcl_databaseHandler,projectID).execute(new Object[]{null});
        }
        else {
            // With no arguments the task runs with empty department and project strings, and
            // my_flag stays empty, so a pick uses the default result branch.
            progressBar.setVisibility(View.VISIBLE);
            progressCheck = true;
            actionByDetailArrayList.clear();
            new getActionByUserListBacgroundTask(getActivity(), "", this, spcl_databaseHandler,"").execute(new Object[]{null});
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // A null indicator removes the default expand and collapse arrow from group rows.
        regionRecyclerView.setGroupIndicator(null);



        addTextListener();
        // The keyboard stays hidden when the sheet opens, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both load branches above set progressCheck, so the bar stays visible here and only
        // getListActionUserList hides it.
        if (!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB", or applyTheme
        // throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        return view;
    }


    /**
     * Attaches a watcher that sends the whole search text to the adapter's filter after every
     * edit.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The adapter only exists once getListActionUserList has run, so text entered
                // before the list has loaded is not filtered.
                if (genericActionByListAdapter != null) {
                    genericActionByListAdapter.getFilter().filter(s.toString());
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
        int id = view.getId();
        switch (id) {

            // Cancelling dismisses the sheet and sets CLICK_ON_ADD_MEMBER true, the same value
            // onStop and each pick path set.
            case R.id.imageView_Cancel:
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the height set there to match parent becomes wrap content
        // while the width stays full.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, so the flag ends true even when the sheet closes without the cancel
        // button or a pick.
        Constants.CLICK_ON_ADD_MEMBER = true;

    }

    /**
     * Required by GetActionByUserListInterface; the body is empty, so a list delivered here
     * changes nothing.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailArrayList) {

    }

    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> arrayList) {

        // Prints the count and each name of the delivered list to standard output.
        System.out.println("string values are :"+arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            System.out.println("list is :"+arrayList.get(i).getActionByName());
        }
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        // Keeps the delivered list in its original order for the position lookup in employeeList.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(arrayList);

        ArrayList<ActionByDetail> listactive = new ArrayList<>();
        ArrayList<ActionByDetail> listinactive = new ArrayList<>();
        ArrayList<ActionByDetail> listdeleted = new ArrayList<>();

        // Sequence IDs 10, 20 and 30 mark active, inactive and deleted users
        for (ActionByDetail listdetail :arrayList){

            // Sequence ID 0, and any value other than 10, 20 or 30, puts the user in no group and
            // keeps it out of total_data; it stays in actionByDetailArrayList.
            switch (listdetail.getSequance_ID()) {
                case 0:

                    break;
                case 10:

                    listactive.add(listdetail);


                    break;
                case 20:

                    listinactive.add(listdetail);

                    break;
                case 30:
                    listdeleted.add(listdetail);

                    break;
            }
        }
        // All three status keys are put, even when a group is empty.
        listDataChild.put("Active", listactive);
        listDataChild.put("Inactive", listinactive);
        listDataChild.put("Deleted", listdeleted);

        List<String> list_active = new ArrayList<>();
        List<String> list_inactive = new ArrayList<>();
        List<String> list_delted = new ArrayList<>();

        ArrayList<String> list_active_uniquydata = new ArrayList<>();
        ArrayList<String> list_inactive_uniquydata = new ArrayList<>();
        ArrayList<String> list_delted_uniquydata = new ArrayList<>();
        List<String> list_all_uniquydata = new ArrayList<>();
        // Categories of active users are collected, then a HashSet removes repeats; the order that
        // survives is the set's iteration order, not the order of arrival.
        for (ActionByDetail actionuserlist:listactive){
            //for active
            String uniquytype = actionuserlist.getCategory();
            list_active.add(uniquytype);
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + list_active);
        HashSet<String> hs_active = new HashSet<>();
        hs_active.addAll(list_active);
        list_active.clear();
        list_active.addAll(hs_active);

        // list_all_uniquydata gets each status's distinct categories in turn, so a category under
        // two statuses appears twice: active and deleted NMR users give NMR twice.
        for (String usertpe :list_active){
            list_active_uniquydata.add(usertpe);
            list_all_uniquydata.add(usertpe);
        }


        // Same dedupe for inactive users; their set order matters only for categories that have no
        // active user.
        for (ActionByDetail actionuserlist:listinactive){
            String uniquytype = actionuserlist.getCategory();
            list_inactive.add(uniquytype);
        }

        Log.e("TAG", "createListinactiveUserType: " + list_inactive);

        HashSet<String> hs_inactive = new HashSet<>();
        hs_inactive.addAll(list_inactive);

        list_inactive.clear();
        list_inactive.addAll(hs_inactive);


        for (String  inactiveuser :list_inactive){
            list_inactive_uniquydata.add(inactiveuser);
            list_all_uniquydata.add(inactiveuser);
        }

        // Same dedupe for deleted users.
        for (ActionByDetail actionuserlist:listdeleted){
            String uniquytype = actionuserlist.getCategory();
            list_delted.add(uniquytype);

        }
        HashSet<String> hs_deleted = new HashSet<>();
        hs_deleted.addAll(list_delted);

        list_delted.clear();
        list_delted.addAll(hs_deleted);


        for (String deleteruser :list_delted){
            list_delted_uniquydata.add(deleteruser);
            list_all_uniquydata.add(deleteruser);
        }

        Log.e("TAG", "getListActionUserList: "+list_active_uniquydata+"+"+list_active_uniquydata.size() );
        Log.e("TAG", "getListActionUserList: "+list_inactive_uniquydata+"+"+list_inactive_uniquydata.size() );
        Log.e("TAG", "getListActionUserList: "+list_delted_uniquydata+"+"+list_delted_uniquydata.size() );


        LinkedHashMap<String,List<String>> listDataChild_unique = new LinkedHashMap<>();
        listDataChild_unique.put("Active", list_active_uniquydata);
        listDataChild_unique.put("Inactive", list_inactive_uniquydata);
        listDataChild_unique.put("Deleted", list_delted_uniquydata);


        ArrayList<String> filter_uniquydata = new ArrayList<>();
        for (ActionByDetail actionuserlist:arrayList){
            String uniquytype = actionuserlist.getCategory();
            filter_uniquydata.add(uniquytype);
        }
        HashSet<String> hs = new HashSet<>();
        hs.addAll(filter_uniquydata);
        filter_uniquydata.clear();
        filter_uniquydata.addAll(hs);


        ArrayList<String> filter_uniquydata_newdata = new ArrayList<>();
        for (String uniquytype :filter_uniquydata){
            filter_uniquydata_newdata.add(uniquytype);
        }
        ArrayList<ActionByDetail> listactiveOFuser = new ArrayList<>();
        ArrayList<ActionByDetail> listInactiveuser = new ArrayList<>();
        ArrayList<ActionByDetail> listdeletedUser = new ArrayList<>();
        ArrayList<ActionByDetail> listnmractiveuser = new ArrayList<>();
        ArrayList<ActionByDetail> listnmrInactiveuser = new ArrayList<>();
        ArrayList<ActionByDetail> listnmrdeletedUser = new ArrayList<>();
        ArrayList<ActionByDetail> listppractiveuser = new ArrayList<>();
        ArrayList<ActionByDetail> listppinactive = new ArrayList<>();
        ArrayList<ActionByDetail> listppdeleted = new ArrayList<>();


        HashMap<String, List<ActionByDetail>> listDataChild_active = new HashMap<>();
        HashMap<String, List<ActionByDetail>> listDataChild_inactive = new HashMap<>();
        HashMap<String, List<ActionByDetail>> listDataChild_deleted = new HashMap<>();


        ArrayList<ActionByDetail> listhashnmractiveuser = new ArrayList<>();
        HashMap<String, List<ActionByDetail>> listhasnmrinactive = new HashMap<>();
        HashMap<String, List<ActionByDetail>> listhasnmeractiveuser = new HashMap<>();
        ArrayList<ActionByDetail> listhashppractiveuser = new ArrayList<>();
        ArrayList<ActionByDetail> listhashpinactive = new ArrayList<>();
        ArrayList<ActionByDetail> listhashppdeleted = new ArrayList<>();
        ArrayList<ActionByDetail> listhashnmrdeleteduser= new ArrayList<>();
        ArrayList<ActionByDetail> listhasspcpldeleteduser= new ArrayList<>();

        ArrayList<ActionByDetail> listhasspclactiveuserr= new ArrayList<>();
        ArrayList<ActionByDetail> listhashpcplinactive= new ArrayList<>();
        // Without a status header a category is one group: its users of every status share one
        // list, active ones first, so a later status does not replace an earlier one.
        listhashpcplinactive = listhasspcpldeleteduser = listhasspclactiveuserr;
        listppinactive = listppdeleted = listppractiveuser;
        listnmrInactiveuser = listnmrdeletedUser = listhashnmractiveuser;
        listactiveOFuser.clear();
        // Users go into the three known category buckets; a category other than NMR, SPCPL User or
        // Project Based matches no case and that user is left out of total_data.
        for (ActionByDetail dflist1 :listactive){
            switch (dflist1.getCategory()) {
                case "NMR":
                    listhashnmractiveuser.add(dflist1);
                    break;
                case "SPCPL User":
                    listhasspclactiveuserr.add(dflist1);
                    break;
                case "Project Based":
                    listppractiveuser.add(dflist1);
                    break;
            }
        }


        listInactiveuser.clear();


        // Example: active NMR users A and B and an inactive NMR user C leave the NMR list as A, B,
        // C.
        for (ActionByDetail dflist1 :listinactive){
            switch (dflist1.getCategory()) {
                case "NMR":
                    listnmrInactiveuser.add(dflist1);

                    break;

                case "SPCPL User":
                    listhashpcplinactive.add(dflist1);

                    break;

                case "Project Based":
                    listppinactive.add(dflist1);

                    break;
            }
        }


        listdeletedUser.clear();
        // A deleted NMR user D then extends the example list to A, B, C, D.
        for (ActionByDetail dflist1 :listdeleted) {
            switch (dflist1.getCategory()) {
                case "NMR":
                    listnmrdeletedUser.add(dflist1);

                    break;
                case "SPCPL User":
                    listhasspcpldeleteduser.add(dflist1);

                    break;
                case "Project Based":
                    listppdeleted.add(dflist1);

                    break;

            }

        }

        mapForChildData.put("Active", listDataChild_active);
        mapForChildData.put("Inactive", listDataChild_inactive);
        mapForChildData.put("Deleted", listDataChild_deleted);


        // Keyed by category only. A category under several statuses is put once per status, each
        // time with the same shared list; liststring_alluniquy is cut to one name per category
        // below.
        LinkedHashMap<String,List<ActionByDetail>> total_data = new LinkedHashMap<>();
        total_data.clear();

        Log.e("TAG", "onGetAllDMS_user: "+filter_uniquydata);



        List<String> liststring_alluniquy = new ArrayList<>();
        // list_active is reordered before it sets the key order: reversed, then its first two
        // entries swapped. If the set gave [NMR, SPCPL User, Project Based], reversal gives
        // [Project Based, SPCPL User, NMR] and the swap gives [SPCPL User, Project Based, NMR].
        Collections.reverse(list_active);
        // The swap needs index 1, so it runs only with two or more categories.
        if (list_active.size() > 1) {
            Collections.swap(list_active, 1, 0);
        }
        System.out.println("sizes"+listhasspclactiveuserr.size()+ "   "+ listppractiveuser.size()+"   "+listhashnmractiveuser.size());
        // Keys enter total_data in first-put order: active categories in the order just set, then
        // categories found only among inactive users, then those only among deleted users. A later
        // put of an existing key keeps its place in the LinkedHashMap.
        for (int i = 0; i < listHeader.size(); i++) {
            if (listHeader.get(i).equals("Active")) {
                for (int j = 0; j < list_active.size(); j++) {
                    if (list_active.get(j).equals("SPCPL User")){
                        // Only the three known categories become keys; any other category name in
                        // list_active is skipped.
                        total_data.put(list_active.get(j),listhasspclactiveuserr);
                        liststring_alluniquy.add(list_active.get(j));
                    }


                   else if (list_active.get(j).equals("Project Based")){
                        Log.e(TAG, "getListActionUserList:Project Based For  "+list_active.get(j)+"+"+listHeader.get(i) );
                        total_data.put(list_active.get(j),listppractiveuser);
                        liststring_alluniquy.add(list_active.get(j));
                    }
                   else if (list_active.get(j).equals("NMR")){

                        total_data.put(list_active.get(j),listhashnmractiveuser);
                        liststring_alluniquy.add(list_active.get(j));


                    }

                }
            }

            else if (listHeader.get(i).equals("Inactive")) {
                // Inactive categories keep their raw set order here, with no reversal or swap.
                for (int j = 0; j < list_inactive.size(); j++) {



                   if(list_inactive.get(j).equals("SPCPL User")){
                        total_data.put(list_inactive.get(j),listhashpcplinactive);
                       liststring_alluniquy.add(list_inactive.get(j));
                    }

                  else if(list_inactive.get(j).equals("Project Based")){
                        total_data.put(list_inactive.get(j),listppinactive);
                       liststring_alluniquy.add(list_inactive.get(j));

                    }
                  else if(list_inactive.get(j).equals("NMR")) {
                        total_data.put(list_inactive.get(j),listnmrInactiveuser);
                       liststring_alluniquy.add(list_inactive.get(j));

                    }

                }
            }
            else if(listHeader.get(i).equals("Deleted")){
                // Deleted categories also keep their raw set order.
                for(int j=0;j<list_delted.size();j++){


                   if(list_delted.get(j).equals("SPCPL User")) {
                        total_data.put(list_delted.get(j),listhasspcpldeleteduser);
                       liststring_alluniquy.add(list_delted.get(j));

                    }

                   else if(list_delted.get(j).equals("Project Based")) {
                        total_data.put(list_delted.get(j),listppdeleted);
                       liststring_alluniquy.add(list_delted.get(j));

                    }

                   else if(list_delted.get(j).equals("NMR")) {
                        total_data.put(list_delted.get(j),listnmrdeletedUser);
                       liststring_alluniquy.add(list_delted.get(j));

                    }
                }
            }

        }

        // Replaces the names gathered in the loop with the map's keys, so the adapter's category
        // order is exactly the key order of total_data.
        liststring_alluniquy = new ArrayList<>(total_data.keySet());

        // This fragment is passed as the InterfaceEmployeeName callback, so the adapter's picks
        // reach employeeList; the full delivered list goes with it. From here on the search
        // watcher filters this adapter.
        genericActionByListAdapter = new InjuredPersonSPCPLListAdapter(getActivity(), listDataChild, total_data,list_all_uniquydata,liststring_alluniquy,this,false,arrayList);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        // The only place the progress bar is hidden after the load starts.
        progressBar.setVisibility(View.GONE);

    }
    /**
     * Colours the toolbar, the search field's compound drawable tint and the title text from one
     * colour string.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable drawableWrap = null;
        Drawable drawable_SearchImage = getResources().getDrawable(R.drawable.ic_search_blue);
        drawableWrap = DrawableCompat.wrap(drawable_SearchImage);
        DrawableCompat.setTint(drawableWrap, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawableWrap, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        textViewTitle.setTextColor(Color.parseColor(colorTheme));

    }

    @Override
    public void employeeList(int position,String employeename,String employeeID,String employeeAge,String employeeCadre,String team,String teamAssignID) {

        // My_flag "1" and the default branch both report Constants.ACTION_BY_KEY; only "2" reports
        // 107. Every branch sends the same extras.
        if (my_flag.equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeename);
            intent.putExtra("employeeAge", employeeAge);
            intent.putExtra("employeeCadre", employeeCadre);
            intent.putExtra("employeeDepartment", team);
            intent.putExtra("employeeDepartmentID", teamAssignID);
            // The picked user comes from the full delivered list by position; a position past its
            // size throws IndexOutOfBoundsException.
            intent.putExtra("object_Action", actionByDetailArrayList.get(position));
            // The result is delivered by calling the target's onActivityResult directly, with the
            // request code set alongside the target, not through the activity.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            // The keyboard is hidden through the search field's window token before the sheet
            // closes.
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;

            dismiss();
        }
        else if (my_flag.equalsIgnoreCase("2")) {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeename);
            intent.putExtra("employeeAge", employeeAge);
            intent.putExtra("employeeCadre", employeeCadre);
            intent.putExtra("employeeDepartment", team);
            intent.putExtra("employeeDepartmentID", teamAssignID);
            intent.putExtra("object_Action", actionByDetailArrayList.get(position));

            // Result code 107 is the only thing that sets this branch apart from the others.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;


            dismiss();
        }
        else {
            Intent intent = new Intent();
            intent.putExtra("employeeID", employeeID);
            intent.putExtra("employeeName", employeename);
            intent.putExtra("employeeAge", employeeAge);
            intent.putExtra("employeeCadre", employeeCadre);
            intent.putExtra("employeeDepartment", team);
            intent.putExtra("employeeDepartmentID", teamAssignID);
            intent.putExtra("object_Action", actionByDetailArrayList.get(position));

            // Default branch, taken for an empty or unrecognised my_flag; same result code as "1".
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }
    }
}
