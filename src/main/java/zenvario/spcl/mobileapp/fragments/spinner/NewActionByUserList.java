/*
 * Shows a full-screen dialog listing users loaded by getActionByUserListBacgroundTask, grouped
 * first by status and then by category, with a search box that filters the list, and returns the
 * chosen user to the target fragment. onCreateView sets the title and hint from the arguments,
 * starts the background task with the department and project IDs and wires up the search box. The
 * task is given this fragment as its callback, and getListActionUserList builds the group maps and
 * installs the adapter. A tapped row reaches onRecyclerItemClicked, which finds the user by id in
 * actionByDetailArrayList, sends an Intent through getTargetFragment().onActivityResult with a
 * result code chosen by userTitleFlag1, and dismisses. The caller must set a target fragment
 * before showing the dialog, because both ways of choosing deliver their result through
 * getTargetFragment().
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetAdminActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the list callback interfaces so the background task can hand its results to this
 * instance, and OnRecylerViewClickable so the adapter can report row taps back here.
 */
public class NewActionByUserList extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable,GetActionByUserListInterface, GetAdminActionByUserListInterface {

    private static final String TAG = "ActionByListFragment";
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds every loaded user, including those whose sequence ID is not 10, 20 or 30 and who
     * therefore appear in no group. After each load it is sorted by name.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Filled only by addAdminMemberList, which replaces its contents on every call.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayListAdminUserList = new ArrayList<>();
    private EditText editTextSearchView;
    private InputMethodManager inputManager;
    private ImageView imageView_SPCL_SPACE_LOGO, imageViewCancel;
    private TextView textViewTitle;
    private Context context = getActivity();
    private RelativeLayout progressBar;
    private ExpandableListView regionRecyclerView;
    private ActionByListNewAdapter genericActionByListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout lltopSelect;
    /**
     * Both IDs default to empty. When an arguments bundle is present, onCreateView overwrites them
     * from it and passes them to the background task.
     */
    private String departmentName = "";
    private String projectID = "";
    /**
     * Set to true as soon as a load starts, so the end of onCreateView leaves the progress bar
     * showing. getListActionUserList hides the bar when the data arrives.
     */
    private boolean progressCheck=false;
    /**
     * Mode code from the "userTitleFlag1" argument. "Esc", "Rsb" and "Act" each replace the title
     * and hint and pick the result code in onRecyclerItemClicked. Any other value, including the
     * empty default, keeps the bundle or default title and returns Constants.ACTION_BY_KEY.
     */
    String userTitleFlag1="";
    private boolean userTitleFlag=false;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen_user, container, false);
        // Removes the dialog's title bar. This has to happen here, before the dialog's content
        // view is set, because Window.requestFeature is rejected once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // Shown from the start so the user sees loading until the background task's callback hides
        // it.
        progressBar.setVisibility(View.VISIBLE);

        // One handler is created per view and given to the background task that reads the users.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // The cast means the host activity must be an AppBaseActivity; tapping the logo in any
        // other host throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle bundle = this.getArguments();
        // A bundle with "title" sets the title and, only in that case, an optional "hint". A
        // bundle without "title", or no bundle at all, uses the default action-by strings for
        // both. For example, a bundle carrying only "hint" still shows the default hint, because
        // the hint key is read only inside the title branch.
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                textViewTitle.setText(bundle.getString("title"));

                if (bundle.containsKey("hint")) {
                    editTextSearchView.setHint(bundle.getString("hint"));
                }
            } else {
                textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
                editTextSearchView.setHint(getString(R.string.action_by_search_hint));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));

        }

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (bundle!=null){
            //getting bundle objects to differentiate visibility screen
            userTitleFlag=bundle.getBoolean("userTitleFlag");
            if (bundle.containsKey("userTitleFlag1")){
                userTitleFlag1= bundle.getString("userTitleFlag1");
            } else {
                userTitleFlag1="";
            }
        }
        // These checks run after the bundle title logic, so a known mode code replaces any title
        // and hint taken from the "title" and "hint" arguments.
        if (userTitleFlag1.equals("Esc")) {
            textViewTitle.setText("Select Escalated To User");
            editTextSearchView.setHint("User");
        }

        if (userTitleFlag1.equals("Rsb")) {
            textViewTitle.setText("Select Raise By User");
            editTextSearchView.setHint("User");
        }
        if (userTitleFlag1.equals("Act")) {
            textViewTitle.setText("Select Action By User");
            editTextSearchView.setHint("User");
        }

        if(bundle!=null) {
            // Bundle.getString yields null for a missing key, so here the task can receive null
            // where the no-bundle branch passes empty strings.
            departmentName = bundle.getString("departmentName");
            projectID = bundle.getString("projectID");

            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);

            progressBar.setVisibility(View.VISIBLE);
            progressCheck=true;
            // Starts the load off the view setup. This fragment is passed as the callback object,
            // and getListActionUserList is where the returned users become the grouped list.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, NewActionByUserList.this, spcl_databaseHandler, projectID).execute((Void) null);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck=true;
            actionByDetailArrayList.clear();
                new getActionByUserListBacgroundTask(getActivity(), "", NewActionByUserList.this, spcl_databaseHandler, "").execute((Void) null);
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // Passing null removes the default expand and collapse arrow from the group rows.
        regionRecyclerView.setGroupIndicator(null);

        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        // The Select row sits above the list and lets the user choose no particular person.
        // Whatever the mode, it returns an Intent carrying only the "Select" extra, with
        // Constants.ACTION_BY_KEY as the result code.
        lltopSelect.setVisibility(View.VISIBLE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("Select","Select");
                // The result is delivered by calling the target fragment directly, so it runs
                // before the dialog is dismissed below.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                // Hides the keyboard through the search box's window token first; otherwise it can
                // stay open after the dialog closes.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                Constants.CLICK_ON_ADD_MEMBER = true;
                NewActionByUserList.this.dismiss();
            }
        });

        // Registered after lltopSelect has been found, because the watcher toggles that row's
        // visibility.
        addTextListener();
        // Keeps the keyboard closed when the dialog opens, even though the search box is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both branches above set progressCheck to true, so the bar stays visible until
        // getListActionUserList hides it.
        if(!progressCheck) {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Attaches the watcher that filters the list and shows or hides the Select row. Call it only
     * after editTextSearchView and lltopSelect have been assigned.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters on every change once getListActionUserList has set
            // genericActionByListAdapter; text typed before that is not filtered. The "Select" row
            // stays visible only while the query has 0 or 1 characters. For example, "a" keeps it
            // and "ab" hides it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (genericActionByListAdapter != null) {
                    genericActionByListAdapter.getFilter().filter(s.toString());
                }
                if (s.toString().length() > 1) {
                    lltopSelect.setVisibility(View.GONE);
                } else {
                    lltopSelect.setVisibility(View.VISIBLE);
                }
            }


        });
    }

    @Override
    public void onClick(View view) {
        // Closing with the cancel icon sends nothing to the target fragment; it only dismisses the
        // dialog and sets the shared flag.
        if (view.getId() == R.id.imageView_Cancel) {
            dismiss();
            Constants.CLICK_ON_ADD_MEMBER = true;
        }
    }

    /**
     * Returns the tapped user to the target fragment and closes the dialog. All four branches put
     * the same extras: "employeeID" and "employeeName" as passed in by the adapter, and
     * "object_Action" with the full ActionByDetail record. They differ only in the result code:
     * 108 for "Rsb", 109 for "Act", and Constants.ACTION_BY_KEY for "Esc" and any other mode.
     */
    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
        // The position is the row's place in its group, not in the sorted list: the tapped user
        // is found by id instead.
        for (int i = 0; i < actionByDetailArrayList.size(); i++)
            if (actionByDetailArrayList.get(i).getActionByID().equals(id)) { position = i; break; }

        // Each branch hides the keyboard, sets Constants.CLICK_ON_ADD_MEMBER and dismisses in the
        // same order as the Select row does.
        if (userTitleFlag1.equals("Rsb")) {
            Intent intent=new Intent();
            intent.putExtra("employeeID",id);
            intent.putExtra("employeeName",name);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getActionByID());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getDept_id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 108, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            NewActionByUserList.this.dismiss();
        } else if (userTitleFlag1.equals("Act")) {
            Intent intent=new Intent();
            intent.putExtra("employeeID",id);
            intent.putExtra("employeeName",name);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getActionByID());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getDept_id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 109, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            NewActionByUserList.this.dismiss();
        } else if (userTitleFlag1.equals("Esc")) {
            Intent intent=new Intent();
            intent.putExtra("employeeID",id);
            intent.putExtra("employeeName",name);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));

            Log.d("","ActionById" + actionByDetailArrayList.get(position).getActionByID());
            Log.d("","ActionById" + actionByDetailArrayList.get(position).getDept_id());
            Log.d("","ActionById" + actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("","ActionById" + actionByDetailArrayList.get(position).getVertical_Id());

            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            NewActionByUserList.this.dismiss();
        } else {
            Intent intent=new Intent();
            intent.putExtra("employeeID",id);
            intent.putExtra("employeeName",name);
            intent.putExtra("object_Action",actionByDetailArrayList.get(position));
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getActionByID());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getDept_id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("","ActionById"+actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            NewActionByUserList.this.dismiss();
        }
    }

    /**
     * Runs after onCreateView, so this height overrides the MATCH_PARENT height set there. Each
     * time the dialog resumes, it fills the width but is only as tall as its content.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    /**
     * Maps each status name to the users with that status. Filled by getListActionUserList and
     * handed to the adapter.
     */
    private HashMap<String, List<ActionByDetail>> listDataChild = new HashMap<>();
    /**
     * Group titles in display order; getListActionUserList appends "Active", "Inactive" and
     * "Deleted".
     */
    private List<String> listHeader = new ArrayList<>();
    /**
     * getListActionUserList stores one map per status name here.
     */
    HashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new HashMap<>();
    /**
     * Builds three levels for the adapter: status groups, category sub-headers within each status,
     * and users under each status and category pair. It then sorts the lookup copy by name,
     * creates the adapter and hides the progress bar.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> actionByDetailArrayList_user) {

        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        // This copy is the list that item clicks look the user up in. It is replaced on each load
        // so it holds the latest data.
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(actionByDetailArrayList_user);
        ArrayList<ActionByDetail> activeList = new ArrayList<>();
        ArrayList<ActionByDetail> inactiveList = new ArrayList<>();
        ArrayList<ActionByDetail> deleteList = new ArrayList<>();
        // Sequence ID 10 puts a user in Active, 20 in Inactive and 30 in Deleted. A user with any
        // other value lands in none of the three lists, so it shows in no group but stays in
        // actionByDetailArrayList.
        for (ActionByDetail model : actionByDetailArrayList_user) {
            switch (model.getSequance_ID()) {
                case 10:
                    activeList.add(model);
                    break;
                case 20:
                    inactiveList.add(model);
                    break;
                case 30:
                    deleteList.add(model);
                    break;
            }
        }
        Log.e(TAG, "getListActionUserList: " + inactiveList.size());
        listDataChild.put("Active", activeList);
        listDataChild.put("Inactive", inactiveList);
        listDataChild.put("Deleted", deleteList);
        List<String> activetypeHeader = new ArrayList<>();
        List<String> inactivetypeHeader = new ArrayList<>();
        List<String> deletetypeHeader = new ArrayList<>();

        ArrayList<String> activechildHeader = new ArrayList<>();
        ArrayList<String> inactiveUSerTypeHeader = new ArrayList<>();
        ArrayList<String> deleteUserTypeHeader = new ArrayList<>();
        List<String> childKeyList = new ArrayList<>();

        for (ActionByDetail model_user : activeList) {
            activetypeHeader.add(model_user.getCategory());

        }

        // Going through a HashSet removes duplicate categories. For example, active users in NMR,
        // NMR and SPCPL User give two sub-headers. HashSet keeps no fixed order, so the
        // sub-headers follow neither input order nor alphabetical order.
        Set<String> tempacc = new HashSet<>();
        tempacc.addAll(activetypeHeader);
        activetypeHeader.clear();
        activetypeHeader.addAll(tempacc);

        for (String usertype : activetypeHeader) {
            activechildHeader.add(usertype);
            Log.e(TAG, "getListActionUserList: " + activechildHeader);
            // childKeyList keys put the status first, joined by "@", for example "Active@NMR".
            // listDataChildFinal below uses the reverse order with "+".
            childKeyList.add("Active" + "@" + usertype);
        }

        for (ActionByDetail model_user : inactiveList) {
            inactivetypeHeader.add(model_user.getCategory());

        }
        Log.e("TAG", "createListinactiveUserType: " + inactivetypeHeader);
        Set<String> inactive = new HashSet<>();
        inactive.addAll(inactivetypeHeader);
        inactivetypeHeader.clear();
        inactivetypeHeader.addAll(inactive);

        for (String usertype : inactivetypeHeader) {
            inactiveUSerTypeHeader.add(usertype);
            childKeyList.add("Inactive" + "@" + usertype);
        }

        for (ActionByDetail model_user : deleteList) {
            deletetypeHeader.add(model_user.getCategory());

        }

        Set<String> delete = new HashSet<>();
        delete.addAll(deletetypeHeader);
        deletetypeHeader.clear();
        deletetypeHeader.addAll(delete);

        for (String usertype : deletetypeHeader) {
            deleteUserTypeHeader.add(usertype);
            childKeyList.add("Deleted" + "@" + usertype);
        }

        Log.e("TAG", "getListActionUserList: activechildHeader.size" + activechildHeader + "+" + activechildHeader.size());
        Log.e("TAG", "getListActionUserList: inactiveUSerTypeHeader.size()" + inactiveUSerTypeHeader + "+" + inactiveUSerTypeHeader.size());
        Log.e("TAG", "getListActionUserList: deleteUserTypeHeader.size()" + deleteUserTypeHeader + "+" + deleteUserTypeHeader.size());

        // Maps each status to its distinct categories, which are the sub-headers shown under each
        // group.
        HashMap<String, List<String>> listDataChild1 = new HashMap<>();
        listDataChild1.put("Active", activechildHeader);
        listDataChild1.put("Inactive", inactiveUSerTypeHeader);
        listDataChild1.put("Deleted", deleteUserTypeHeader);
        List<String> allUserTypeheader = new ArrayList<>();
        for (ActionByDetail model : actionByDetailArrayList_user) {
            allUserTypeheader.add(model.getCategory());
        }
        Set<String> temp = new HashSet<>();
        temp.addAll(allUserTypeheader);
        allUserTypeheader.clear();
        allUserTypeheader.addAll(temp);

        ArrayList<String> arrauserType = new ArrayList<>();
        for (String usertype : allUserTypeheader) {
            arrauserType.add(usertype);
        }
        /*Active List for each user type*/
        ArrayList<ActionByDetail> ActiveUserTypeProjectBased = new ArrayList<>();
        ArrayList<ActionByDetail> ActiveuserTypeNMR = new ArrayList<>();
        ArrayList<ActionByDetail> activeUserTypeSPCPL = new ArrayList<>();
        /*Inactive List for each user type*/
        ArrayList<ActionByDetail> InactiveUserTypeProjectBased = new ArrayList<>();
        ArrayList<ActionByDetail> InactiveuserTypeNMR = new ArrayList<>();
        ArrayList<ActionByDetail> inactiveUserTypeSPCPL = new ArrayList<>();
        /*Deleted List for each user type*/
        ArrayList<ActionByDetail> DeletedUsertypeProjectBased = new ArrayList<>();
        ArrayList<ActionByDetail> deleteduserTypeNMR = new ArrayList<>();
        ArrayList<ActionByDetail> DeleteduserTypeSPCPL = new ArrayList<>();


        ActiveUserTypeProjectBased.clear();
        // Only the exact, case-sensitive strings "NMR", "SPCPL User" and "Project Based" are split
        // out. A user with any other category, such as "nmr", goes into none of these lists.
        for (ActionByDetail model_active : activeList) {
            String usertypeKey = model_active.getCategory();
            switch (usertypeKey) {
                case "NMR":
                    ActiveuserTypeNMR.add(model_active);

                    break;
                case "SPCPL User":
                    activeUserTypeSPCPL.add(model_active);


                    break;
                case "Project Based":
                    ActiveUserTypeProjectBased.add(model_active);

                    break;
            }
        }

        Log.e(TAG, "getListActionUserList:ActiveUserTypeProjectBased " + ActiveUserTypeProjectBased.size());
        InactiveUserTypeProjectBased.clear();
        for (ActionByDetail model_active : inactiveList) {
            String usertypeKey = model_active.getCategory();

            switch (usertypeKey) {
                case "NMR":
                    InactiveuserTypeNMR.add(model_active);


                    break;
                case "SPCPL User":
                    inactiveUserTypeSPCPL.add(model_active);


                    break;
                case "Project Based":
                    InactiveUserTypeProjectBased.add(model_active);


                    break;
            }
        }

        DeletedUsertypeProjectBased.clear();
        for (ActionByDetail model_active : deleteList) {
            String usertypeKey = model_active.getCategory();
            switch (usertypeKey) {
                case "NMR":
                    deleteduserTypeNMR.add(model_active);


                    break;
                case "SPCPL User":
                    DeleteduserTypeSPCPL.add(model_active);


                    break;
                case "Project Based":
                    DeletedUsertypeProjectBased.add(model_active);


                    break;
            }
        }

        HashMap<String, List<ActionByDetail>> dataChildold = new HashMap<>();
        HashMap<String, List<ActionByDetail>>  dataChildold1 = new HashMap<>();
        HashMap<String, List<ActionByDetail>> dataChild2old2 = new HashMap<>();

        mapForChildData.put("Active", dataChildold);
        mapForChildData.put("Inactive", dataChildold1);
        mapForChildData.put("Deleted", dataChild2old2);


        Map<String, List<ActionByDetail>> listDataChildFinal = new HashMap<>();
        listDataChildFinal.clear();
        Log.e("TAG", "onGetAllDMS_user: " + arrauserType);
        ArrayList<String> keyarray = new ArrayList<>();
        // Keys are category + "+" + status, for example "NMR+Active", and each maps to the
        // matching per-category list. keyarray records the keys in the order of each status's
        // sub-headers. A category outside the three known ones gets a childKeyList entry above but
        // no entry here.
        for (int i = 0; i < listHeader.size(); i++) {
            if (listHeader.get(i).equals("Active")) {
                for (int j = 0; j < activechildHeader.size(); j++) {
                    if (activechildHeader.get(j).equals("NMR")) {
                        listDataChildFinal.put(activechildHeader.get(j) + "+" + listHeader.get(i), ActiveuserTypeNMR);
                        keyarray.add(activechildHeader.get(j) + "+" + listHeader.get(i));

                    } else if (activechildHeader.get(j).equals("SPCPL User")) {
                        listDataChildFinal.put(activechildHeader.get(j) + "+" + listHeader.get(i), activeUserTypeSPCPL);
                        keyarray.add(activechildHeader.get(j) + "+" + listHeader.get(i));
                    } else if (activechildHeader.get(j).equals("Project Based")) {
                        Log.e("TAG", "getListActionUserList:activechildHeader.get(j)+\"+\"+listHeader.get(i) " + activechildHeader.get(j) + "+" + listHeader.get(i));
                        listDataChildFinal.put("Project Based" + "+" + "Active", ActiveUserTypeProjectBased);
                        keyarray.add("Project Based" + "+" + "Active");
                        Log.e(TAG, "getListActionUserList:ActiveUserTypeProjectBased HashMap " + ActiveUserTypeProjectBased.size());
                        Log.e(TAG, "getListActionUserList:ActiveUserTypeProjectBased HashMap " + keyarray.get(keyarray.size() - 1) + "+" + keyarray.size());
                    }
                }
            }else if (listHeader.get(i).equals("Inactive")) {
                for (int j = 0; j < inactiveUSerTypeHeader.size(); j++) {
                    if (inactiveUSerTypeHeader.get(j).equals("NMR")) {
                        listDataChildFinal.put(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i), InactiveuserTypeNMR);
                        keyarray.add(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i));

                    } else if (inactiveUSerTypeHeader.get(j).equals("SPCPL User")) {
                        listDataChildFinal.put(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i), inactiveUserTypeSPCPL);
                        keyarray.add(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i));
                    } else if (inactiveUSerTypeHeader.get(j).equals("Project Based")) {
                        listDataChildFinal.put(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i), InactiveUserTypeProjectBased);
                        keyarray.add(inactiveUSerTypeHeader.get(j) + "+" + listHeader.get(i));


                    }
                }
            } else if (listHeader.get(i).equals("Deleted")) {
                for (int j = 0; j < deleteUserTypeHeader.size(); j++) {
                    if (deleteUserTypeHeader.get(j).equals("NMR")) {
                        listDataChildFinal.put(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i), deleteduserTypeNMR);
                        keyarray.add(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i));

                    } else if (deleteUserTypeHeader.get(j).equals("SPCPL User")) {
                        listDataChildFinal.put(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i), DeleteduserTypeSPCPL);
                        keyarray.add(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i));
                    } else if (deleteUserTypeHeader.get(j).equals("Project Based")) {
                        listDataChildFinal.put(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i), DeletedUsertypeProjectBased);
                        keyarray.add(deleteUserTypeHeader.get(j) + "+" + listHeader.get(i));
                    }
                }
            }
        }

        // The comparator sorts names in descending order, ignoring case, and the reverse then
        // makes the list ascending. For example, "bob", "Alice", "carl" sorts to "carl", "bob",
        // "Alice" and is reversed to "Alice", "bob", "carl".
        Collections.sort(actionByDetailArrayList, new Comparator<ActionByDetail>() {
            @Override
            public int compare(ActionByDetail s1, ActionByDetail s2) {
                Log.e("TAG", "getListActionUserList:1 " + s1.getSequance_ID() + "+" + s1.getStatus());
                return s2.getActionByName().compareToIgnoreCase(s1.getActionByName());
            }
        });
        Collections.reverse(actionByDetailArrayList);
        // The adapter receives the incoming list rather than the sorted copy, together with the
        // group, sub-header and child maps. Passing this fragment lets the adapter report taps to
        // onRecyclerItemClicked. From this point the text watcher's filter calls take effect.
        genericActionByListAdapter = new ActionByListNewAdapter(getActivity(), listHeader, actionByDetailArrayList_user, activechildHeader, inactiveUSerTypeHeader, deleteUserTypeHeader, listDataChild1, listDataChild, listDataChildFinal, childKeyList, keyarray,NewActionByUserList.this,false);

        regionRecyclerView.setAdapter(genericActionByListAdapter);
        // The list is now in place, so the bar that onCreateView left visible is hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailArrayListAdminUserList1) {
            // Clearing before adding replaces the stored list instead of appending, so repeated
            // calls do not pile up duplicate admins.
            actionByDetailArrayListAdminUserList.clear();
            actionByDetailArrayListAdminUserList.addAll(actionByDetailArrayListAdminUserList1);
            Log.e(TAG, "addAdminMemberList:admin " + actionByDetailArrayListAdminUserList);

    }
}
