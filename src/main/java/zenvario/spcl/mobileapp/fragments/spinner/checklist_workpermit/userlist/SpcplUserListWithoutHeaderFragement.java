/*
 * Shows a bottom-sheet dialog that loads a list of users in the background, groups them by
 * category into an expandable list, and returns the tapped user to the target fragment.
 * onCreateView reads the arguments, sets the title and search hint, and starts
 * getActionByUserListBacgroundTask with this fragment as its callback. getListActionUserList then
 * builds the grouped maps, creates the adapter and hides the spinner. Search text goes to the
 * adapter's filter once the adapter exists. On a row tap, onCustomRecyclerviewClickable picks the
 * result shape from my_flag, sends it through onActivityResult, hides the keyboard and dismisses;
 * the cancel icon, a row tap and every stop set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.userlist;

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
 * The fragment handles the cancel click itself, and it is passed as the callback to both the
 * adapter and the background task, so all three paths end in methods of this class.
 */
public class SpcplUserListWithoutHeaderFragement extends BottomSheetDialogFragment implements View.OnClickListener, onCustomRecyclerViewClickable,GetActionByUserListInterface {

    /**
     * Tag for the log line written while placing the "Project Based" category under the Active
     * header.
     */
    private static final String TAG = "ActionByListWithOutHeaderFragment";
    private View view;
    private ExpandableListView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView textViewTitle;
    TextView txt_recent_transact;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout progressBar;
    /**
     * Holds every row from the last load, unfiltered and in load order; the row-click handler
     * indexes into it to find the full object to return.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Replaced by the real context in onAttach, which runs before onCreateView builds the layout
     * manager from it.
     */
    private Context context=getActivity();
    /**
     * Starts empty and is overwritten from the "departmentName" argument; Bundle.getString returns
     * null when that key is absent, so it can become null.
     */
    private String departmentName = "";
    private String projectID = "";
    private InputMethodManager inputManager;
    private SpcplUserWithoutHeaderAdapter genericActionByListAdapter;
    private LinearLayout lltopSelect;
    /**
     * Set to true before each load starts, so the later check in onCreateView leaves the spinner
     * visible until getListActionUserList hides it.
     */
    private boolean progressCheck=false;
    /**
     * Read from the "userTitleFlag" argument; Bundle.getBoolean yields false when the key is
     * absent.
     */
    private boolean userTitleFlag = false;

    @Override
    public void onAttach(Context context) {
        // Kept so that onCreateView can build the layout manager from the host's context.
        this.context=context;
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet theme; DialogFragment.setStyle has to run before the dialog is
        // created, which doing it in onCreate ensures.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // When the dialog shows, the sheet is forced to the expanded state, so the whole list is
        // reachable without first dragging it up.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because a BottomSheetDialogFragment builds a BottomSheetDialog;
                // design_bottom_sheet is the sheet view the material library places inside it.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());


        // Inflated without attaching, because the dialog fragment adds the returned view to its
        // dialog itself.
        view = inflater.inflate(R.layout.fragment_spcpl_user_list_without_header_fragement, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full width and full height at first; onResume later resets the height to wrap content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        // The spinner is shown from the start and stays up until the loaded list has been grouped.
        progressBar.setVisibility(View.VISIBLE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO=view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        // Title precedence: the "title" argument with an optional "hint", otherwise the string
        // resource; a "userTitleFlag1" code of "Esc", "Rsb" or "Act" later overrides both. For
        // example, title "Pick" with userTitleFlag1 "Act" shows "Action By".
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("title")) {
            textViewTitle.setText(arguments.getString("title"));
            if(arguments.containsKey("hint")) {
                editTextSearchView.setHint(arguments.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint("Search");
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Starts empty so the equals checks below are safe when no code was passed.
        String titleFlag="";
        if(arguments!=null){
            userTitleFlag=arguments.getBoolean("userTitleFlag");
            if(arguments.containsKey("userTitleFlag1")){
                titleFlag=arguments.getString("userTitleFlag1");
            }
        }
        // Each recognised code also resets the hint to "Search", replacing any "hint" argument.
        if(titleFlag.equals("Esc")){
            textViewTitle.setText("Escalated To");
            editTextSearchView.setHint("Search");
        }
        if(titleFlag.equals("Rsb")){
            textViewTitle.setText("Raise By");
            editTextSearchView.setHint("Search");
        }
        if(titleFlag.equals("Act")){
            textViewTitle.setText("Action By");
            editTextSearchView.setHint("Search");
        }
        // With arguments, the load is scoped by department name and project id; without any
        // arguments, both filters are passed as empty strings.
        if (arguments != null) {
            if(arguments.containsKey("my_flag")) {
                // Only "1" and "2" change the result shape in the click handler; any other value,
                // including the empty default, takes the last branch.
                my_flag = arguments.getString("my_flag");
            }

            // A missing "departmentName" or "projectID" key gives null, which is passed to the
            // task as it is.
            departmentName = arguments.getString("departmentName");
            projectID = arguments.getString("projectID");
            System.out.println("Department Name :- " + departmentName);
            System.out.println("Project ID :- " + projectID);
            progressBar.setVisibility(View.VISIBLE);
            progressCheck=true;
            // The task receives this fragment as its callback, so the grouping below runs when it
            // delivers the list; the spinner stays visible until then.
            new getActionByUserListBacgroundTask(getActivity(), departmentName, SpcplUserListWithoutHeaderFragement.this, spcl_databaseHandler, projectID).execute(new Object[]{null});
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressCheck=true;
            // Cleared before the unscoped load so that no earlier rows remain for the click
            // handler's lookup.
            actionByDetailArrayList.clear();
            new getActionByUserListBacgroundTask(getActivity(), "", SpcplUserListWithoutHeaderFragement.this, spcl_databaseHandler, "").execute(new Object[]{null});
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
        // Removes the default group expand indicator of the ExpandableListView.
        regionRecyclerView.setGroupIndicator(null);
        // Registered before any data arrives; text typed during the load is not applied when the
        // adapter is created later.
        addTextListener();

        // Keeps the keyboard closed when the sheet opens, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // progressCheck is set true on both load paths above, so the spinner stays visible here
        // and getListActionUserList hides it.
        if(!progressCheck){
            progressBar.setVisibility(View.GONE);
        }

        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        // globalTheme must return a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise applyTheme throws IllegalArgumentException.
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme( colorTheme);



        return view;
    }
    /**
     * Theme colour string read in onCreateView and passed to applyTheme.
     */
    String   colorTheme;
    /**
     * Created in onCreateView before applyTheme, which uses it to colour the toolbar.
     */
    SPCL_UniversalFunctions   spcl_universalFunctions;



    /**
     * Add Text Listener
     */
    public void addTextListener() {
        // Each change re-filters the adapter with the whole current query; an emptied field passes
        // an empty string to the filter like any other query.
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Null until getListActionUserList has built the adapter, so typing during the
                // load has no effect.
                if (genericActionByListAdapter != null) {
                    genericActionByListAdapter.getFilter().filter(editable.toString());
                }
                if (editable.toString().length()>0){
                }else{
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Result-shape selector from the "my_flag" argument, compared ignoring case; it defaults to
     * empty.
     */
    private String my_flag="";

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener; the logo has its own anonymous
        // listener.
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();

            // onStop sets the same flag, so it ends true whether the sheet closes here or some
            // other way.
            Constants.CLICK_ON_ADD_MEMBER = true;




        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so on every resume the sheet's height becomes wrap content
        // while the width stays full.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the shared flag on every stop, which also covers closes that skip the cancel icon
        // and row taps.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    /**
     * Left empty, so an admin member list delivered here is ignored.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> actionByDetailArrayList) {

    }



    /**
     * Status names appended in getListActionUserList; the grouping loop walks them in this order
     * to decide which categories come first.
     */
    private List<String> listHeader=new ArrayList<>();
    /**
     * Maps each status name to that status's rows in insertion order; it is passed to the adapter.
     */
    private LinkedHashMap<String, List<ActionByDetail>> listDataChild = new LinkedHashMap<String, List<ActionByDetail>>();
    /**
     * Maps each status name to a per-category map; the three status keys are put during grouping.
     */
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData=new LinkedHashMap<>();
    /**
     * Builds the grouped data for the adapter: one group per category, holding its users of every
     * status.
     * Categories other than "SPCPL User", "Project Based" and "NMR" still count in listCatagory
     * but get no group and no entry in orderNames.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> stringArrayListActivity) {
        // Logs the row count and each name to trace the load.
        System.out.println("string values are :"+stringArrayListActivity.size());
        for(int i = 0; i < stringArrayListActivity.size(); i++){
            System.out.println("list is :"+stringArrayListActivity.get(i).getActionByName());
        }
        // Appended on every call; a repeated header only repeats puts of keys already present, and
        // those keys keep their position.
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        actionByDetailArrayList.clear();
        // Keeps the full, unfiltered rows; the click handler looks the row object up in this list
        // by the id it receives.
        actionByDetailArrayList.addAll(stringArrayListActivity);

        ArrayList<ActionByDetail> templistDataChild_Active=new ArrayList<>();

        ArrayList<ActionByDetail> templistDataChild_Inactive=new ArrayList<>();

        ArrayList<ActionByDetail> templistDataChild_Deleted=new ArrayList<>();

        // Splits rows by sequence id: 10 is active, 20 inactive, 30 deleted; a row with any other
        // id joins no status list but remains in actionByDetailArrayList.
        for(ActionByDetail salesVolume:stringArrayListActivity){
            switch (salesVolume.getSequance_ID()){
                case 10:{

                    templistDataChild_Active.add(salesVolume);
                }break;
                case 20:{

                    templistDataChild_Inactive.add(salesVolume);
                }break;
                case 30:{

                    templistDataChild_Deleted.add(salesVolume);
                }break;
            }
        }
        // These maps are fields, so a later call replaces the three lists under the same keys.
        listDataChild.put("Active", templistDataChild_Active);
        listDataChild.put("Inactive", templistDataChild_Inactive);
        listDataChild.put("Deleted", templistDataChild_Deleted);

        // listCatagory gets each status's distinct categories in turn, so a category present in
        // two statuses appears twice; for example, NMR with active and deleted rows adds "NMR"
        // twice.
        List<String> listCatagory=new ArrayList<>();
        List<String> listCatagory_Active=new ArrayList<>();
        List<String> listCatagory_Inactive=new ArrayList<>();
        List<String> listCatagory_Deleted=new ArrayList<>();
        ArrayList<String> templistCatagory_Active=new ArrayList<>();
        ArrayList<String> templistCatagory_Inactive=new ArrayList<>();
        ArrayList<String> templistCatagory_Deleted=new ArrayList<>();
        // Collects the category of every active row, repeats included, before they are removed.
        for(ActionByDetail salesVolume:templistDataChild_Active){
            listCatagory_Active.add(salesVolume.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  "+listCatagory_Active );
        // The HashSet removes repeats but does not keep first-seen order, so the category order
        // that follows depends on hash iteration.
        Set<String> uniquelistCatagory_Active  = new HashSet<String>();
        uniquelistCatagory_Active.addAll(listCatagory_Active );
        listCatagory_Active.clear();
        listCatagory_Active.addAll(uniquelistCatagory_Active);
        for(String locationName:listCatagory_Active){
            templistCatagory_Active.add(locationName);
            listCatagory.add(locationName);
        }
        for(ActionByDetail salesVolume:templistDataChild_Inactive){
            listCatagory_Inactive.add(salesVolume.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: "+listCatagory_Inactive );
        Set<String> uniquelistCatagory_Inactive  = new HashSet<String>();
        uniquelistCatagory_Inactive.addAll(listCatagory_Inactive );
        listCatagory_Inactive.clear();
        listCatagory_Inactive.addAll(uniquelistCatagory_Inactive);
        for(String locationName:listCatagory_Inactive){
            templistCatagory_Inactive.add(locationName);
            listCatagory.add(locationName);
        }
        for(ActionByDetail salesVolume: templistDataChild_Deleted){
            listCatagory_Deleted.add(salesVolume.getCategory());
        }
        Set<String> uniquelistCatagory_Deleted = new HashSet<String>();
        uniquelistCatagory_Deleted.addAll(listCatagory_Deleted );
        listCatagory_Deleted.clear();
        listCatagory_Deleted.addAll(uniquelistCatagory_Deleted);
        for(String locationName:listCatagory_Deleted){
            templistCatagory_Deleted.add(locationName);
            listCatagory.add(locationName);
        }
        Log.e("TAG", "getListActionUserList: "+templistCatagory_Active+"+"+templistCatagory_Active.size());
        Log.e("TAG", "getListActionUserList: "+templistCatagory_Inactive+"+"+templistCatagory_Inactive.size());
        Log.e("TAG", "getListActionUserList: "+templistCatagory_Deleted+"+"+templistCatagory_Deleted.size());
        LinkedHashMap<String, ArrayList<String>> listDataChild1 = new LinkedHashMap<String, ArrayList<String>>();
        listDataChild1.put("Active", templistCatagory_Active);
        listDataChild1.put("Inactive", templistCatagory_Inactive);
        listDataChild1.put("Deleted", templistCatagory_Deleted);


        ArrayList<String> listCatagory1 = new ArrayList<>();
        for(ActionByDetail salesVolume: stringArrayListActivity){
            listCatagory1.add(salesVolume.getCategory());
        }
        Set<String> uniquelistCatagory_Active1  = new HashSet<String>();
        uniquelistCatagory_Active1.addAll(listCatagory1 );
        listCatagory1.clear();
        listCatagory1.addAll(uniquelistCatagory_Active1);
        List<String> templistCatagory_Active1=new ArrayList<>();
        for(String locationName:listCatagory1){
            templistCatagory_Active1.add(locationName);

        }

        List<String> templistTemp_active=new ArrayList<>();
        HashMap<String, List<ActionByDetail>> childData_Active=new HashMap<String, List<ActionByDetail>>();
        HashMap<String, List<ActionByDetail>> childData_Inactive=new HashMap<String, List<ActionByDetail>>();
        HashMap<String, List<ActionByDetail>> childData_Deleted=new HashMap<String, List<ActionByDetail>>();

        ArrayList<ActionByDetail> arrayList_SpcplUser_active = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_ProjectBase_active = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_NMR_active = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_SpcplUser_inactive= new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_ProjectBase_inactive = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_NMR_inactive = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_SpcplUser_deleted= new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_ProjectBase_deleted = new ArrayList<>();
        ArrayList<ActionByDetail> arrayList_NMR_deleted = new ArrayList<>();

        HashMap<String, List<String>> listDataChild12 = new HashMap<String, List<String>>();
        HashMap<String, List<String>> listDataChild13 = new HashMap<String, List<String>>();
        HashMap<String, List<String>> listDataChild14 = new HashMap<String, List<String>>();
        List<String> templistTemplayout=new ArrayList<>();
        ArrayList<ActionByDetail> templistSalesvollayout=new ArrayList<>();
        ArrayList<ActionByDetail> templistallayout_active=new ArrayList<>();
        List<String>templistTemp_Inactive=new ArrayList<>();
        List<String>templistTemp_deleted=new ArrayList<>();
        ArrayList<ActionByDetail> templistallayout_Inactive=new ArrayList<>();
        ArrayList<ActionByDetail> templistallayout_deleted=new ArrayList<>();
        ArrayList<ActionByDetail> templistSalesvoldelete=new ArrayList<>();

        // Without a status header a category is one group: its users of every status share one
        // list, active ones first, so a later status does not replace an earlier one.
        arrayList_SpcplUser_inactive = arrayList_SpcplUser_deleted = arrayList_SpcplUser_active;
        arrayList_ProjectBase_inactive = arrayList_ProjectBase_deleted = arrayList_ProjectBase_active;
        arrayList_NMR_inactive = arrayList_NMR_deleted = arrayList_NMR_active;

        templistTemp_active.clear();
        // Example: SPCPL User rows A (sequence 20), B (10) and C (30) end in one list as B, A, C,
        // because the active, inactive and deleted loops run in that order.
        for(ActionByDetail salesVolume:templistDataChild_Active){
            // A switch on a String throws NullPointerException for a row whose category is null;
            // names other than the three cases are skipped.
            switch (salesVolume.getCategory()){
                case "SPCPL User":{

                    arrayList_SpcplUser_active.add(salesVolume);
                }break;

                case "Project Based":{

                    arrayList_ProjectBase_active.add(salesVolume);
                }break;
                case "NMR":{

                    arrayList_NMR_active.add(salesVolume);
                }
                break;
            }
        }

        templistSalesvollayout.clear();
        // Inactive rows go into the same per-category lists as the active ones, after them.
        for(ActionByDetail salesVolume:templistDataChild_Inactive){
            switch (salesVolume.getCategory()){
                case "SPCPL User":{

                    arrayList_SpcplUser_inactive.add(salesVolume);
                }break;

                case "Project Based":{

                    arrayList_ProjectBase_inactive.add(salesVolume);
                }break;
                case "NMR":{

                    arrayList_NMR_inactive.add(salesVolume);
                }
                break;
            }
        }
        templistSalesvoldelete.clear();
        // Deleted rows are appended last, so each category list reads active, then inactive, then
        // deleted.
        for(ActionByDetail salesVolume:templistDataChild_Deleted){
            switch (salesVolume.getCategory()){
                case "SPCPL User":{

                    arrayList_SpcplUser_deleted.add(salesVolume);
                }break;

                case "Project Based":{

                    arrayList_ProjectBase_deleted.add(salesVolume);
                }break;
                case "NMR":{

                    arrayList_NMR_deleted.add(salesVolume);
                }
                break;
            }
        }

        // Registers the three status keys with the per-category maps as they were created above.
        mapForChildData.put("Active", childData_Active);
        mapForChildData.put("Inactive", childData_Inactive);
        mapForChildData.put("Deleted", childData_Deleted);


        // Maps each category to its combined user list; its insertion order becomes the group
        // order through orderNames.
        LinkedHashMap<String, List<ActionByDetail>> ActionArrayList_active = new LinkedHashMap<>();
        ActionArrayList_active.clear();

        Log.e("TAG", "onGetAllDMS_user: "+templistCatagory_Active1 );
        List<String> orderNames=new ArrayList<>();
        // Reversing and then swapping the first two moves the last element to second place: [A, B,
        // C] becomes [C, B, A] and then [B, C, A]; a two-element list ends as it started, and a
        // single element is untouched.
        Collections.reverse(templistCatagory_Active);
        if (templistCatagory_Active.size() > 1) {
            Collections.swap(templistCatagory_Active, 1, 0);
        }
        System.out.println("sizes"+arrayList_SpcplUser_active.size()+"   "+arrayList_ProjectBase_active.size()+"   "+arrayList_NMR_active.size());


        if (arrayList_SpcplUser_active.size() > arrayList_ProjectBase_active.size()){

        }else if (arrayList_SpcplUser_active.size() > arrayList_NMR_active.size()){

        }
        // Categories are put in status order: those with active users first, then any new ones
        // from inactive, then from deleted; a later put of an existing key keeps its position and,
        // because of the shared lists, stores the same list.
        for (int i=0; i<listHeader.size(); i++){
            if (listHeader.get(i).equals("Active")){
                // orderNames receives one entry per known category per status, in header order
                // then list order; it is cut to one entry per category below.
                for(int j=0; j<templistCatagory_Active.size(); j++) {
                    if (templistCatagory_Active.get(j).equals("SPCPL User")){
                        ActionArrayList_active.put(templistCatagory_Active.get(j), arrayList_SpcplUser_active);
                        orderNames.add(templistCatagory_Active.get(j));
                    }else if (templistCatagory_Active.get(j).equals("Project Based")){
                        // Logs each Project Based category placed under the Active header.
                        Log.e(TAG, "getListActionUserList:Project Based For  "+templistCatagory_Active.get(j)+"+"+listHeader.get(i));
                        ActionArrayList_active.put(templistCatagory_Active.get(j), arrayList_ProjectBase_active);
                        orderNames.add(templistCatagory_Active.get(j));
                    }else if (templistCatagory_Active.get(j).equals("NMR")){
                        ActionArrayList_active.put(templistCatagory_Active.get(j), arrayList_NMR_active);
                        orderNames.add(templistCatagory_Active.get(j));
                    }
                }
            }else if (listHeader.get(i).equals("Inactive")){
                // Inactive categories keep HashSet order, without the reverse-and-swap step used
                // for the active ones.
                for(int j=0; j<templistCatagory_Inactive.size(); j++) {
                    if (templistCatagory_Inactive.get(j).equals("SPCPL User")){
                        ActionArrayList_active.put(templistCatagory_Inactive.get(j), arrayList_SpcplUser_inactive);
                        orderNames.add(templistCatagory_Inactive.get(j));
                    }else if (templistCatagory_Inactive.get(j).equals("Project Based")){
                        ActionArrayList_active.put(templistCatagory_Inactive.get(j), arrayList_ProjectBase_inactive);
                        orderNames.add(templistCatagory_Inactive.get(j));
                    }else if (templistCatagory_Inactive.get(j).equals("NMR")){
                        ActionArrayList_active.put(templistCatagory_Inactive.get(j), arrayList_NMR_inactive);
                        orderNames.add(templistCatagory_Inactive.get(j));
                    }
                }
            }else if (listHeader.get(i).equals("Deleted")){
                // Deleted categories are also taken in HashSet order; only the three known names
                // get a group.
                for(int j=0; j<templistCatagory_Deleted.size(); j++) {
                    if (templistCatagory_Deleted.get(j).equals("SPCPL User")){
                        ActionArrayList_active.put(templistCatagory_Deleted.get(j), arrayList_SpcplUser_deleted);
                        orderNames.add(templistCatagory_Deleted.get(j));
                    }else if (templistCatagory_Deleted.get(j).equals("Project Based")){
                        ActionArrayList_active.put(templistCatagory_Deleted.get(j), arrayList_ProjectBase_deleted);
                        orderNames.add(templistCatagory_Deleted.get(j));
                    }else if (templistCatagory_Deleted.get(j).equals("NMR")){
                        ActionArrayList_active.put(templistCatagory_Deleted.get(j), arrayList_NMR_deleted);
                        orderNames.add(templistCatagory_Deleted.get(j));
                    }
                }
            };
        }


        // One header per category, in the order the categories were first put.
        orderNames = new ArrayList<>(ActionArrayList_active.keySet());

        // Gives the adapter the per-status rows, the category groups, the raw category list and
        // the header order, along with this fragment, which implements the row-click callback; the
        // last flag is false.
        genericActionByListAdapter = new SpcplUserWithoutHeaderAdapter(getActivity(), listDataChild, ActionArrayList_active,listCatagory, orderNames, SpcplUserListWithoutHeaderFragement.this,false);
        // Setting the new adapter makes the expandable list show the freshly built groups.
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        // Hides the spinner that has been visible since onCreateView, now that the groups are set.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Colours the toolbar, the search field's compound drawables and the title with the theme;
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // Applies one colour to every compound drawable of the search field.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        textViewTitle.setTextColor(Color.parseColor(theme));
    }

    /**
     * Every branch sends the tapped user's id, name and email to the target fragment through
     * onActivityResult, hides the keyboard, sets the shared flag and dismisses. The caller must
     * have set a target fragment, or getTargetFragment returns null and the call throws. If no
     * loaded row has empID, the incoming position is used unchanged as the index.
     */
    @Override
    public void onCustomRecyclerviewClickable(int position, String empName, String empID, String empEmailID) {
        // The position is the row's place in its group: the tapped user is found by id instead.
        for (int i = 0; i < actionByDetailArrayList.size(); i++)
            if (actionByDetailArrayList.get(i).getActionByID().equals(empID)) { position = i; break; }
        // My_flag "1" returns only the three strings, with Constants.ACTION_BY_KEY as the result
        // code; no row object is attached.
        if(my_flag.equalsIgnoreCase("1")){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("employeeID", empID);
            returnIntent.putExtra("employeeName", empName);
            returnIntent.putExtra("employeeEmailID", empEmailID);
            System.out.println("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+empEmailID);
            // Reading the row here requires position to be a valid index into
            // actionByDetailArrayList, or get throws IndexOutOfBoundsException.
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, returnIntent);
            // The search field's window token is used to hide the keyboard before the sheet is
            // dismissed.
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }else  if(my_flag.equalsIgnoreCase("2")){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("employeeID", empID);
            returnIntent.putExtra("employeeName", empName);
            // putExtra with this object compiles only because ActionByDetail is Serializable or
            // Parcelable.
            returnIntent.putExtra("object_Action", actionByDetailArrayList.get(position));
            returnIntent.putExtra("employeeEmailID", empEmailID);
            System.out.println("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+empEmailID);
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, returnIntent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }else{
            Intent returnIntent = new Intent();
            returnIntent.putExtra("employeeID", empID);
            returnIntent.putExtra("employeeName", empName);
            returnIntent.putExtra("object_Action", actionByDetailArrayList.get(position));
            returnIntent.putExtra("employeeEmailID", empEmailID);
            System.out.println("employeeEmailID>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+empEmailID);
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getActionByID());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getDept_id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getLevel_Id());
            Log.d("", "ActionById" +actionByDetailArrayList.get(position).getVertical_Id());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, returnIntent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            Constants.CLICK_ON_ADD_MEMBER = true;
            dismiss();
        }

    }




}
