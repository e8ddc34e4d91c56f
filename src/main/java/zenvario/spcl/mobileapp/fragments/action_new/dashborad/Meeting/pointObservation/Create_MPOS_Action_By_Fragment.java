/*
 * Collects who an MPOS action is assigned to, either one or more persons or a group, and takes the
 * user through a chain of choices: level, function, project, region and vertical. Each choice
 * narrows the next list through the entries' filter arrays. Picker results arrive in
 * onActivityResult by request code, and level and assignment data arrive through the listener
 * overrides. State is kept per tier as a full list and a cascaded list, plus comma-separated
 * selected_* id strings. Save adds a row to multiActionByModelArrayList; Next or a left swipe
 * stores the rows in the shared create-issue model and opens the process page.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Multi_ActionBy_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.issue.SimpleGestureFilter;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_BottomSheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Action_By_User_Group_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Assigned_Project_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Function_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Project_Level_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Region_bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Vertical_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.OnMultiActionByListner;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plays several roles at once: observer of the two shared application models, handler for clicks,
 * radio changes and swipes, discard-sheet callback, and listener for the level, assignment and
 * multi-row adapter callbacks. Everything it shows is rebuilt from the shared models in
 * onCreateView and then changed by picker results. Later steps read and write the same fields, so
 * the order in which callbacks arrive decides what is selected.
 */
public class Create_MPOS_Action_By_Fragment extends Fragment implements Observer, Transaction_interface, View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnMemberAssigmentDeatails, InGetLevelList, OnMultiActionByListner {

    RecyclerView recyclerView;
    Action_By_BottomSheet action_by_bottomSheet;
    ImageView img_Back;
    private ImageView img_Done;
    private RelativeLayout llMain;
    private Button saveActionBy;
    private RadioGroup radioGroup;
    private LinearLayout ll_spclUser, spclGroup;
    private TextView txt_lable_Action_By, txt_next, textView_Project_Value, textView_Status;
    private TextView textView_Action_By_Value, textView_Level_Value, textView_Fuction_Value, textView_Email_Value, textView_Action_Group_Value, textView_Title, textView_Vertical_Value, textView_Region_Value;
    /**
     * Levels available to the chosen person, filled by getLevelListAPI. Its first entry is
     * selected automatically when the response arrives. The Level picker is refused with a toast
     * while this list is empty, and emptyFields and clearData empty it again.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<Level_Data>();
    private TextView txtview_action_by_group, txtview_label_Function, txtview_project_Function, txtview_label_Level;
    private SimpleGestureFilter detector;
    /**
     * Full function list from the last assignment response. listFuction_casated starts as a copy
     * of its entries and is the list the Function picker receives, with check flags set from
     * selected_Function just before the picker opens.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<Deatils_Assigment_Cascading_Model>();
    /**
     * Each tier below keeps two lists. The full list (list_*) comes from the assignment response.
     * The cascaded list (listCascading_*) holds only entries whose keys appear in the filter
     * arrays of the tier above. The cascaded list is what the picker receives, and it may carry a
     * synthetic Not Applicable entry at index 0.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private ImageView addActionBy;
    /**
     * The selected_* fields hold ids as comma-separated strings such as "12" or "12,15,". Later
     * code splits them on commas and parses each part with Integer.parseInt, so they must contain
     * digits and commas only. UserId is the plain id from the assignment response. IncripteUserId
     * is the encrypted form used to build the request paths for levels and assignment details.
     */
    private String IncripteUserId, UserId, selected_Function, colorTheme, selected_Project, selected_Region, selected_Vertical,
            selected_Level;
    private MPOS_Create_Issue_Model create_issue_model;
    private ActionByUserList actionByUserList;
    private TextView txview_label_region;
    private TextView txtview_Label_Vertical, txtview_Lable_Spacl_Extenal;
    private int level_FId;
    private SPCL_Application spcl_application;
    /**
     * Label of the region picked when exactly one region is chosen. A pick of several regions
     * leaves it as it was. The Vertical picker compares it with Not Applicable to decide whether
     * to offer a Not Applicable vertical.
     */
    private String selected_reg = "";
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout imageView_Previous, imageView_Next, rl_project, rlTop;
    /**
     * Saved action-by rows shown by the recycler. onCreateView may point this field at the model's
     * own list, and in that case the adapter, this fragment and the shared model all hold the same
     * list instance.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ScrollView scroll_View;
    private RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group, radio_btn_external;
    private LinearLayout ll_All;
    private CustomTextView textView_Count;
    /**
     * Gate that lets the action-by list dialog open only once per half second. A tap clears it
     * before showing the dialog, and delayBottomSheet sets it back after 500 ms, so a quick double
     * tap opens one dialog, not two.
     */
    private boolean isBottomSheetListVisible = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created before anything else because init, the theme calls and the label
        // helpers below all use it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated with a null parent, so layout parameters declared on the layout's root element
        // are not applied from the container.
        View view = inflater.inflate(R.layout.create_issue_action_by, null);

        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Both shared models come from the application object and are observed until
        // onDestroyView. Only notifications from the create-issue model lead to work in update.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);

        textView_Count = (CustomTextView) view.findViewById(R.id.textView_Count);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);
        // When the shared model already holds saved rows, the field is pointed at that same list
        // instead of a copy. Later adds and deletes then change the model's list directly. The
        // count label shows the size, e.g. "(2)" for two rows. With a null or empty model list,
        // the field keeps its own new ArrayList.
        if (create_issue_model.getMultiActionByModelArrayList() != null) {
            if (!create_issue_model.getMultiActionByModelArrayList().isEmpty()) {
                multiActionByModelArrayList = create_issue_model.getMultiActionByModelArrayList();
                textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
            }
        }

        // init must run before completeMeeting and before the status text is set, because both use
        // views found in init. init also builds the adapter around whichever list instance was
        // chosen just above.
        init(view);
        completeMeeting();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageView_Previous =  view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);

        // Returns to the main page. This fragment is removed and the back stack popped, then a
        // fresh main page is added to the same container under the back-stack name "back".
        // rightSwap and navigateToBack repeat the same steps.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_MPOS_Main_Page_Fragment issue_mainPage = new Create_MPOS_Main_Page_Fragment();
                Bundle bundleQuestion = new Bundle();
                issue_mainPage.setArguments(bundleQuestion);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();

                FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                ft1.add(R.id.fl_actionInspection, issue_mainPage);
                ft1.addToBackStack("back");
                ft1.commit();
            }
        });

        // The same kind of swipe listener is attached to the root layout, the inner layout and the
        // scroll view, so a horizontal fling is caught on any of them. Each listener builds its
        // own GestureDetector.
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        ll_All = (LinearLayout) view.findViewById(R.id.ll_All);
        ll_All.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scroll_View = (ScrollView) view.findViewById(R.id.scroll_View);
        scroll_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        textView_Status.setVisibility(View.VISIBLE);
        // Builds the header from the request details, e.g. meeting number 42 with status Open
        // gives "Meeting Id: 42 Status: Open".
        String meet = "Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus();
        textView_Status.setText(meet);

        // The root view must be focusable in touch mode and hold focus to receive key events.
        // Without this, the back key would not reach the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is acted on, and it is consumed whether or not
                // the sheet is shown. When checkForDialog is false the press is swallowed with no
                // visible effect. Every other key, and the back key-down, returns false and passes
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        // The discard sheet is given this fragment, which implements
                        // Transaction_interface through discardTransaction. The heading and title
                        // travel as Bundle arguments under the keys "Heading" and "Title".
                        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Action_By_Fragment.this);
                        Bundle data = new Bundle();
                        data.putString("Heading", "Do you want to discard the transaction?");
                        data.putString("Title", "Warning");
                        bottomsheet.setArguments(data);
                        bottomsheet.show(getChildFragmentManager(), "");
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The shared models live in the application object, so observers must be removed here.
        // Otherwise update would keep running against views that no longer exist.
        actionRequestDetails_model.deleteObserver(this);
        create_issue_model.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause, so after leaving and coming back both the back key and the back icon
        // show the discard sheet instead of navigating straight away.
        Constants.checkForDialog = true;
    }

    private void delayBottomSheet() {
        // The Handler is bound to the looper of the calling thread. Here that is the main thread,
        // because the method is only called from onClick, so the flag is reset on the UI thread
        // after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    private void init(View view) {
        // Finds every view, marks the required labels through setCompulsoryAsterisk and wires the
        // click listeners. It then restores saved values with onDataShow and applies the theme
        // colour last.
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        ll_spclUser = (LinearLayout) view.findViewById(R.id.ll_spclUser);
        ll_spclUser.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        spclGroup = (LinearLayout) view.findViewById(R.id.spclGroup);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        textView_Status = (TextView) view.findViewById(R.id.textView_Status);
        radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = (RadioButton) view.findViewById(R.id.radio_btn_Spcl_Group);
        radio_btn_external = (RadioButton) view.findViewById(R.id.radio_btn_external);
        // The group radio is hidden, so the user cannot pick group mode by hand. onDataShow can
        // still check it from saved model state, which then shows the group panel.
        radio_btn_Spcl_Group.setVisibility(View.GONE);
        txtview_project_Function = (TextView) view.findViewById(R.id.txtview_project_Function);
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = (TextView) view.findViewById(R.id.textView_Project_Value);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        rl_project = (RelativeLayout) view.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = (TextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));

        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);

        txtview_label_Level = (TextView) view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));
        txtview_label_Function = (TextView) view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = (TextView) view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));
        txtview_Label_Vertical = (TextView) view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));
        txtview_action_by_group = (TextView) view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) view.findViewById(R.id.textView_Action_Group_Value);

        addActionBy = (ImageView) view.findViewById(R.id.button_Add_ActionBy);
        saveActionBy = (Button) view.findViewById(R.id.button_Save_Action_By);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        // The adapter wraps the current list instance, so it sees every later add and delete made
        // through that same reference. The adapter also gets this fragment as the multi-action
        // listener, whose override here is onDeleteActionBy.
        recyclerView = (RecyclerView) view.findViewById(R.id.multiActionByRecycelerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new Multi_ActionBy_Adaptor(getActivity(),multiActionByModelArrayList,this);
        recyclerView.setAdapter(mAdapter);

        addActionBy.setOnClickListener(this);
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);

        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        saveActionBy.setOnClickListener(this);
        // onDataShow restores labels and ids from the shared model and needs all views found
        // above. colorTheme is read right after it and then passed to applyTheme.
        onDataShow();
        /**
         * Apply dynamic theme changes
         */

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Locks the form for meetings whose status is Closed, Completed or Cancelled. Value fields
     * turn grey and are disabled, save loses clickability, the radios are disabled, and the
     * model's saved rows are merged into the list. Any other status changes nothing. A switch on a
     * String dereferences it, so a null meeting status throws NullPointerException. Called at
     * start-up and again from update.
     */
    private void completeMeeting() {
        /*Disable all the fields*/
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Closed":
            case "Completed":
            case "Cancelled":
                // The two lists are compared by reference. When onCreateView already adopted the
                // model's list, nothing is copied. Otherwise the model's rows are appended to the
                // fragment's own list so the locked page still shows them.
                if (multiActionByModelArrayList != create_issue_model.getMultiActionByModelArrayList()) {
                    multiActionByModelArrayList.addAll(create_issue_model.getMultiActionByModelArrayList());
                }
                textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Action_By_Value.setEnabled(false);

                textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Email_Value.setEnabled(false);
                textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Level_Value.setEnabled(false);
                textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Fuction_Value.setEnabled(false);
                textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Project_Value.setEnabled(false);
                textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Region_Value.setEnabled(false);
                textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Vertical_Value.setEnabled(false);
                saveActionBy.setClickable(false);
                textView_Action_Group_Value.setEnabled(false);
                textView_Action_Group_Value.setTextColor(Color.parseColor("#C2C2C2"));
                radio_btn_Spcl_Group.setEnabled(false);
                radio_btn_SpclUser.setEnabled(false);
                break;
        }
    }

    /**
     * Every themed control gets the same colour. code must be a string Color.parseColor accepts,
     * such as "#1E88E5"; any other string throws IllegalArgumentException. Radio buttons are
     * tinted through a single-colour ColorStateList.
     */
    public void applyTheme(String code) {
        textView_Title.setTextColor(Color.parseColor(code));
        txt_next.setTextColor(Color.parseColor(code));
        textView_Count.setTextColor(Color.parseColor(code));
        addActionBy.setColorFilter(Color.parseColor(code));
        img_Back.setColorFilter(Color.parseColor(code));
        saveActionBy.setBackgroundColor(Color.parseColor(code));
        textView_Status.setTextColor(Color.parseColor(code));
        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
    }

    /**
     * Restores labels and selections from the shared model when the page opens again. In person
     * mode each tier adopts the model's full and cascaded lists, and the stored id string becomes
     * a label: one id shows its name, several show a count. Project, region and vertical show the
     * first entry's name directly when their full list has exactly one entry. Group mode then
     * switches the panel and shows the group name.
     */
    private void onDataShow() {
        if (create_issue_model != null) {
            if (create_issue_model.isSpCpl_User()) {
                if (create_issue_model.getListLevelis() != null) {
                    listLevelon = create_issue_model.getListLevelis();
                    // The stored level id must be a numeric string, because parseInt throws on
                    // anything else, including an empty string. The loop stops at the first level
                    // whose key matches; with no match the label keeps its inflated text.
                    String selectedLevelId = create_issue_model.getLevelId();
                    selected_Level = create_issue_model.getLevelId();

                    for (int i = 0; i < listLevelon.size(); i++) {
                        if (listLevelon.get(i).getKey() == Integer.parseInt(selectedLevelId)) {
                            textView_Level_Value.setText(listLevelon.get(i).getValue());
                            break;
                        }
                    }
                }

                if (create_issue_model.getListFuction() != null) {
                    listFuction = create_issue_model.getListFuction();
                    if (create_issue_model.getListFuction_casated() != null) {
                        listFuction_casated = create_issue_model.getListFuction_casated();
                    }

                    // An empty function list leaves the label untouched. Otherwise the stored ids
                    // decide the label: "4,9" splits into two parts and shows "2 Selected", while
                    // "4" looks up key 4 and shows that function's name. A stored "4,9," also
                    // gives two parts, because split drops trailing empty strings.
                    if (listFuction.size() > 0) {
                        selected_Function = create_issue_model.getFunctionIdsArray();
                        String functionArray = create_issue_model.getFunctionIdsArray();
                        String[] splitData = functionArray.split(",");
                        if (splitData.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(splitData[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(splitData.length + " Selected");
                        }
                    }
                }

                if (create_issue_model.getList_Project() != null) {
                    list_Project = create_issue_model.getList_Project();
                    if (create_issue_model.getListCascading_Project() != null) {
                        listCascading_Project = create_issue_model.getListCascading_Project();
                    }

                    if (list_Project.size() > 0) {
                        // With exactly one project, that project's name is shown without
                        // consulting the stored ids. The stored id string is still copied into
                        // selected_Project.
                        if (list_Project.size() == 1) {
                            textView_Project_Value.setText(list_Project.get(0).getValue());
                            selected_Project = create_issue_model.getProjectIdsArray();
                        } else {
                            selected_Project = create_issue_model.getProjectIdsArray();
                            String functionArray = create_issue_model.getProjectIdsArray();
                            String[] splitData = functionArray.split(",");
                            if (splitData.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(splitData[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(splitData.length + " Selected");
                            }
                        }
                    } else {
                        // When the project list is empty and the level label just restored reads
                        // Corporate or Region, the project row and its label are hidden. This
                        // check depends on the level lookup above having already set that label.
                        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                                || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            rl_project.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Same hiding rule for a model that has no project list at all.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }

                // Region restore follows the project pattern: one region shows its name, several
                // stored ids show a count, and a single stored id is looked up in the full list.
                // Unlike projects, an empty region list hides nothing.
                if (create_issue_model.getList_Region() != null) {
                    list_Region = create_issue_model.getList_Region();
                    if (create_issue_model.getListCascading_Region() != null) {
                        listCascading_Region = create_issue_model.getListCascading_Region();
                    }

                    if (list_Region.size() > 0) {
                        if (list_Region.size() == 1) {
                            textView_Region_Value.setText(list_Region.get(0).getValue());
                            selected_Region = create_issue_model.getRegionIdsArray();
                        } else {
                            selected_Region = create_issue_model.getRegionIdsArray();
                            String functionArray = create_issue_model.getRegionIdsArray();
                            String[] splitData = functionArray.split(",");
                            if (splitData.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(splitData[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(splitData.length + " Selected");
                            }
                        }
                    }
                }

                // Vertical restore follows the region pattern exactly, including the direct use of
                // the first entry when only one vertical exists.
                if (create_issue_model.getList_Vertical() != null) {
                    list_Vertical = create_issue_model.getList_Vertical();
                    if (create_issue_model.getListCascading_Vertical() != null) {
                        listCascading_Vertical = create_issue_model.getListCascading_Vertical();
                    }

                    if (list_Vertical.size() > 0) {
                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = create_issue_model.getVerticalIdsArray();
                        } else {
                            selected_Vertical = create_issue_model.getVerticalIdsArray();
                            String functionArray = create_issue_model.getVerticalIdsArray();
                            String[] splitData = functionArray.split(",");
                            if (splitData.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(splitData[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(splitData.length + " Selected");
                            }
                        }
                    }
                }

                // Action-by values are restored only when a person id is stored. The encrypted id
                // is rebuilt here so that later level and assignment requests can still be made
                // for this person.
                if (!TextUtils.isEmpty(create_issue_model.getActionBy())) {
                    UserId = create_issue_model.getActionBy();
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                    textView_Action_By_Value.setText(create_issue_model.getActionByName());
                    textView_Email_Value.setText(create_issue_model.getActionByEmail());
                }
            }

            // Checking the group radio also fires onCheckedChanged, which switches panels and
            // tints the radio. The panel visibility is then set explicitly as well, and the
            // model's group flag is written back as true.
            if (create_issue_model.isSpcpl_Group()) {
                radioGroup.check(R.id.radio_btn_Spcl_Group);
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                textView_Action_Group_Value.setText(create_issue_model.getActionGroupName());
                create_issue_model.setSpcpl_Group(true);
            }
        }
    }


    /**
     * Switches the visible panel. Person mode shows the person fields and the add icon. Group mode
     * shows the group field and hides the add icon, so only persons can be added to the multi-row
     * list. The checked radio is tinted with colorTheme.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);
                spclGroup.setVisibility(View.GONE);
                addActionBy.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_btn_Spcl_Group:
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                addActionBy.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the shared checkIssue flag each time this page becomes active again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Central click handler. Save builds a row from the current choices. Next and the back icon
     * navigate. The value fields open pickers after preparing their lists, and each picker's
     * result comes back through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Add_ActionBy:
                // The add icon does not add anything; it scrolls the form up to the action-by
                // field so the next person can be entered. Rows are added only by the save button.
                focusOnView(scroll_View, textView_Action_By_Value, true);
                break;
            case R.id.button_Save_Action_By:
                // In person mode ValidationOnSave returns true only when action-by, function,
                // project (skipped for Corporate or Region), region and vertical are all set, and
                // it toasts the first missing one. In group mode it returns false and may navigate
                // to the process page instead.
                if (ValidationOnSave()) {
                    // The row records the person, every selected id string, copies of all tier
                    // lists and readable names built below. The SPCPL employee flag is set for
                    // every row made here.
                    MultiActionByModel model = new MultiActionByModel();
                    model.setSPCPLEmployee(true);
                    model.setActionBy(UserId);
                    model.setActionByEmail(textView_Email_Value.getText().toString());
                    model.setActionByName(textView_Action_By_Value.getText().toString());
                    model.setLevelId(selected_Level);
                    model.setFunctionIdsArray(selected_Function);
                    model.setProjectIdsArray(selected_Project);
                    model.setRegionIdsArray(selected_Region);
                    model.setVerticalIdsArray(selected_Vertical);

                    // The lists are copied into new ArrayLists because emptyFields clears the
                    // fragment's cascaded lists right after the row is added. The copies are
                    // shallow: the entries, and their check flags, are still shared with the
                    // fragment's lists.
                    model.setList_Verticals(new ArrayList<Deatils_Assigment_Cascading_Model>(list_Vertical));
                    model.setListCascading_Verticals(new ArrayList<Deatils_Assigment_Cascading_Model>(listCascading_Vertical));

                    model.setList_Regions(new ArrayList<Deatils_Assigment_Cascading_Model>(list_Region));
                    model.setListCascading_Regions(new ArrayList<Deatils_Assigment_Cascading_Model>(listCascading_Region));

                    model.setList_Projects(new ArrayList<Deatils_Assigment_Cascading_Model>(list_Project));
                    model.setListCascading_Projects(new ArrayList<Deatils_Assigment_Cascading_Model>(listCascading_Project));

                    model.setListFuctions(new ArrayList<Deatils_Assigment_Cascading_Model>(listFuction));
                    model.setListFuction_casateds(new ArrayList<Deatils_Assigment_Cascading_Model>(listFuction_casated));

                    model.setListLevels(new ArrayList<Level_Data>(listLevelon));

                    // Turns selected_Level into its label. For example, selected_Level "2" matches
                    // the entry with key 2 and takes its value. selected_Level must parse as an
                    // int. With no match the label stays empty, and the project names below are
                    // then stored on the row.
                    String levelid = "";
                    //LevelListData
                    for (Level_Data item : listLevelon
                    ) {
                        if (item.getKey() == Integer.parseInt(selected_Level)) {
                            levelid = item.getValue();
                            break; // This will terminate the for when the condition is fulfill
                        }
                    }

                    model.setLevalLable(levelid);

                    // Set Function name
                    if (listFuction_casated != null) {
                        // A comma in selected_Function means several ids. Each id is matched
                        // against the cascaded functions and its name is appended with a trailing
                        // comma, so ids "3,8," naming Finance and Safety give "Finance,Safety,". A
                        // single id gives the bare name, with no comma.
                        String all_function_values = "";
                        String functionArray = selected_Function;
                        String[] splitData = functionArray.split(",");
                        if (selected_Function.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listFuction_casated.get(j).getKey()) {
                                        all_function_values = all_function_values + listFuction_casated.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(splitData[0]) == listFuction_casated.get(j).getKey()) {
                                    all_function_values = listFuction_casated.get(j).getValue();
                                }
                            }
                        }
                        model.setAllFunction(all_function_values);
                    }
                    // Set Project name
                    if (listCascading_Project != null) {
                        // Project names are built the same way as function names. They are stored
                        // on the row only when the level label is neither Corporate nor Region, so
                        // rows at those levels get no project names from here.
                        String all_Project_values = "";
                        String functionArray = selected_Project;
                        String[] splitData = functionArray.split(",");
                        if (selected_Project.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Project.get(j).getKey()) {
                                        all_Project_values = all_Project_values + listCascading_Project.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                if (Integer.parseInt(splitData[0]) == listCascading_Project.get(j).getKey()) {
                                    all_Project_values = listCascading_Project.get(j).getValue();
                                }
                            }
                        }
                        System.out.println("AllProject :" + all_Project_values);
                        if (!(levelid.equalsIgnoreCase("Corporate") || levelid.equalsIgnoreCase("Region"))) {
                            model.setAllProjects(all_Project_values);
                        }

                    }
                    // Set Region name
                    String all_Region_values = "";
                    // Region names follow the same matching. Unlike functions, a single region id
                    // also ends with a comma, e.g. "North,". When nothing matches, the empty
                    // string is stored.
                    if (listCascading_Region != null) {

                        String functionArray = selected_Region;
                        String[] splitData = functionArray.split(",");
                        if (selected_Region.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Region.get(j).getKey()) {
                                        all_Region_values = all_Region_values + listCascading_Region.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                if (Integer.parseInt(splitData[0]) == listCascading_Region.get(j).getKey()) {
                                    all_Region_values = listCascading_Region.get(j).getValue() + ",";
                                }
                            }
                        }
                    }

                    model.setAllRegion(all_Region_values);


                    // Set Vertical name
                    String all_Vertical_values = "";
                    // Vertical names follow the region rule, including the trailing comma for a
                    // single id, e.g. "Operations,".
                    if (listCascading_Vertical != null) {
                        String functionArray = selected_Vertical;
                        String[] splitData = functionArray.split(",");
                        if (selected_Vertical.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Vertical.get(j).getKey()) {
                                        all_Vertical_values = all_Vertical_values + listCascading_Vertical.get(j).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                if (Integer.parseInt(splitData[0]) == listCascading_Vertical.get(j).getKey()) {
                                    all_Vertical_values = listCascading_Vertical.get(j).getValue() + ",";
                                }
                            }
                        }
                    }

                    model.setAllVertical(all_Vertical_values);

                    // Duplicates are found by comparing action-by names with equals, not ids. A
                    // person already in the list is rejected even when the new function, project,
                    // region or vertical choices differ.
                    boolean isContains = false;
                    if(multiActionByModelArrayList != null && !multiActionByModelArrayList.isEmpty()){
                        for (MultiActionByModel obj: multiActionByModelArrayList) {
                            if(obj.getActionByName().equals(model.getActionByName())) {
                                isContains = true;
                                break;
                            }
                        }
                    }

                    if(!isContains){
                        // ValidationOnSave runs a second time here. Nothing between the two calls
                        // changes the fields it checks, so in person mode it passes again and only
                        // sets the model's mode flags once more.
                        if (ValidationOnSave()) {
                            // New rows go to index 0, so the latest person is listed first.
                            // notifyDataSetChanged refreshes the whole list, and emptyFields
                            // resets the form for the next entry.
                            multiActionByModelArrayList.add(0, model);
                            mAdapter.notifyDataSetChanged();
                            emptyFields();
                        }
                    }else{
                        toastMsg("Action by user already added into the list.");
                    }


                    // The Next label takes the theme colour once save is tapped with valid input,
                    // whether or not the row was a duplicate.
                    txt_next.setTextColor(Color.parseColor(colorTheme));

                    System.out.println("Size of MultiAction by : " + multiActionByModelArrayList.size());
                    // The count label is hidden for an empty list. Otherwise it shows the size in
                    // brackets, e.g. "(3)".
                    if (multiActionByModelArrayList.isEmpty() == true) {
                        textView_Count.setVisibility(View.GONE);
                    } else {
                        textView_Count.setVisibility(View.VISIBLE);
                        textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
                    }

                    // Debug output of each row's ids and of the checked entries in its copied
                    // lists, written to standard output. It changes no state.
                    for (MultiActionByModel obj1 : multiActionByModelArrayList) {
                        System.out.println("MultiActionBy : " + obj1.getActionBy());
                        System.out.println("MultiActionByActionByName : " + obj1.getActionByName());
                        System.out.println("MultiActionBySelectedLevelId : " + obj1.getLevelId());
                        System.out.println("MultiActionBySelectedFunction : " + obj1.getFunctionIdsArray());
                        System.out.println("MultiActionBySelectedProject : " + obj1.getProjectIdsArray());
                        System.out.println("MultiActionBySelectedRegion : " + obj1.getRegionIdsArray());
                        System.out.println("MultiActionBySelectedVerticals : " + obj1.getVerticalIdsArray());

                        for (Level_Data item : obj1.getListLevels()) {
                            if (item.isSelected()) {
                                System.out.println("MultiActionBy " + "Level Data :" + item.getValue() + "\n is check :" + item.isSelected());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getListFuctions()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "Function Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getListFuction_casateds()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "casate Function Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getList_Projects()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "Project Data value :" + item.getValue());
                            }
                            System.out.println("MultiActionBy " + "Project Data key :" + item.getKey());
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getListCascading_Projects()) {
                            System.out.println("MultiActionBy " + "casate Project Data :" + item.getValue() + "\n is check :" + item.isCheck());
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getList_Regions()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "Region Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getListCascading_Regions()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "casate Region Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getList_Verticals()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "Vertical Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }

                        for (Deatils_Assigment_Cascading_Model item : obj1.getListCascading_Verticals()) {
                            if (item.isCheck()) {
                                System.out.println("MultiActionBy " + "casate Vertical Data :" + item.getValue() + "\n is check :" + item.isCheck());
                            }
                        }
                    }
                    System.out.println("Size of MultilistArrayList is : " + multiActionByModelArrayList.size());
                }

                break;
            // In person mode, Next needs at least one saved row. The rows are written into the
            // shared model before the process page replaces this one. In group mode, Next needs a
            // stored group id and marks the model as group and SPCPL employee. A missing
            // requirement only shows a toast and stays on the page.
            case R.id.imageView_Next:
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                    create_issue_model.setSpCpl_User(true);
                    create_issue_model.setSpcpl_Group(false);
                    if (!multiActionByModelArrayList.isEmpty()) {
                        // The model receives the same list instance the adapter shows, not a copy.
                        create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);

                        Create_MPOS_Action_Process_Fragment action_question = new Create_MPOS_Action_Process_Fragment();
                        Bundle bundleQuestion = new Bundle();
                        action_question.setArguments(bundleQuestion);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        // The old page is removed and the back stack popped first, then the
                        // process page is added on top under the back-stack name "back". The group
                        // branch below repeats the same steps.
                        fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();

                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.add(R.id.fl_actionInspection, action_question);
                        ft.addToBackStack("back");
                        ft.commit();
                    } else {
                        toastMsg("Please add Action by into the list.");
                    }
                } else {
                    // In group mode the group id must have been stored by the group picker result
                    // (request code 909); an empty id blocks navigation.
                    if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                        create_issue_model.setSpCpl_User(false);
                        create_issue_model.setSpcpl_Group(true);
                        create_issue_model.setSPCPLEmployee(true);

                        Create_MPOS_Action_Process_Fragment action_question = new Create_MPOS_Action_Process_Fragment();
                        Bundle bundleQuestion = new Bundle();
                        action_question.setArguments(bundleQuestion);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();

                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.add(R.id.fl_actionInspection, action_question);
                        ft.addToBackStack("back");
                        ft.commit();
                    } else {
                        toastMsg("Action by is a mandatory field.");
                    }
                }
                break;
            case R.id.img_Back:
                // With checkForDialog set, the discard sheet is shown and any navigation happens
                // through discardTransaction. Otherwise the first MPOS page replaces this one
                // directly, using the same remove, pop and add steps as the other page changes.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Action_By_Fragment.this);
                    Bundle data = new Bundle();
                    data.putString("Heading", "Do you want to discard the transaction?");
                    data.putString("Title", "Warning");
                    bottomsheet.setArguments(data);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    Create_MPOS_First_Page mposFirstPage = new Create_MPOS_First_Page();
                    Bundle bundleQuestion = new Bundle();
                    mposFirstPage.setArguments(bundleQuestion);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();

                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(R.id.fl_actionInspection, mposFirstPage);
                    ft.addToBackStack("back");
                    ft.commit();
                }
                break;
            case R.id.textView_Action_By_Value:
                // Opening the action-by list needs an active network and the open gate. The dialog
                // is a full-screen DialogFragment with this fragment as its target under
                // Constants.ACTION_BY_KEY, so its result can be handed to onActivityResult.
                if (checkConnection(getActivity())) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                        actionByListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                        actionByListFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Action_Group_Value:
                // The group sheet is shown with the child fragment manager and needs a network
                // connection. Its choice comes back as request code 909 with the object_UserGroup
                // extra.
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet groupBottomsheet = new Action_By_User_Group_Bottomsheet();
                    groupBottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Fuction_Value:
                // Nothing opens while the cascaded function list is empty. Before the picker
                // opens, every check flag is cleared and then set again for each id in
                // selected_Function, so the sheet shows the current choice. For example, "3,8"
                // checks keys 3 and 8, and an empty selection leaves all unchecked.
                if (listFuction_casated.size() > 0) {
                    if (!(TextUtils.isEmpty(selected_Function))) {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                        String functionArray = selected_Function;
                        String[] splitData = functionArray.split(",");
                        if (selected_Function.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listFuction_casated.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listFuction_casated.get(j).getKey()) {
                                        listFuction_casated.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(selected_Function) == listFuction_casated.get(j).getKey()) {
                                    listFuction_casated.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }
                    }

                    // The picker gets the cascaded list itself, not a copy, together with
                    // doShowCheckbox set to false.
                    Function_Bottomsheet functionBottomsheet = new Function_Bottomsheet();
                    Bundle data = new Bundle();
                    data.putBoolean("doShowCheckbox", false);
                    data.putSerializable("list_Fuction", listFuction_casated);
                    functionBottomsheet.setArguments(data);
                    functionBottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // An empty level list means no person has been chosen yet, hence the action-by
                // message instead of a picker.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet levelBottomsheet = new Project_Level_Bottomsheet();
                    Bundle data = new Bundle();
                    data.putBoolean("doShowCheckbox", false);
                    data.putSerializable("list_Level", listLevelon);
                    levelBottomsheet.setArguments(data);
                    levelBottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg("Action by is a mandatory field.");
                }
                break;
            case R.id.textView_Project_Value:
                // Project is refused while both the function and project labels read Select.
                // getText returns the text, not the hint, so this matches only text that literally
                // reads Select.
                if (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Project_Value.getText().toString().equalsIgnoreCase("Select")) {
                    toastMsg("Please Select Function.");
                    break;
                }

                // Check flags are reset and then set from selected_Project in the same way as for
                // functions, so the picker opens showing the current project choice.
                if (listCascading_Project.size() > 0) {
                    if (!(TextUtils.isEmpty(selected_Project))) {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                        String functionArray = selected_Project;
                        String[] splitData = functionArray.split(",");
                        if (selected_Project.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Project.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Project.get(j).getKey()) {
                                        listCascading_Project.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                if (Integer.parseInt(selected_Project) == listCascading_Project.get(j).getKey()) {
                                    listCascading_Project.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Project.size(); i++) {
                            listCascading_Project.get(i).setCheck(false);
                        }
                    }

                    // A Not Applicable entry with a fixed key is put at index 0, unless the first
                    // entry already is one. Its filter array is the union of every project's
                    // filters, so picking it lets all regions those projects reach cascade on. For
                    // example, projects with filters [1,2] and [2,3] give [1,2,3].
                    if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                        Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                        for (Deatils_Assigment_Cascading_Model item : listCascading_Project) {
                            for (Integer item2 : item.getFilterArray()) {
                                if (!filterArraylist.contains(item2)) {
                                    filterArraylist.add(item2);
                                }
                            }

                        }
                        deatils_assigment_cascading_model.setValue("Not Applicable");
                        deatils_assigment_cascading_model.setKey(9999999);
                        deatils_assigment_cascading_model.setCheck(false);
                        deatils_assigment_cascading_model.setFilterArray(filterArraylist);
                        listCascading_Project.add(0, deatils_assigment_cascading_model);
                    }

                    // The cascaded project list, including any Not Applicable head, is passed
                    // under list_Object; the picker's choice returns as request code 103.
                    Assigned_Project_Bottomsheet projectBottomsheet = new Assigned_Project_Bottomsheet();
                    Bundle data = new Bundle();
                    data.putBoolean("doShowCheckbox", false);

                    data.putSerializable("list_Object", listCascading_Project);
                    projectBottomsheet.setArguments(data);
                    projectBottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Region_Value:
                // Region is refused while project, region and function all read Select. Both inner
                // branches show the same message.
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Region_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                        break;
                    } else {
                        toastMsg("Please Select Function.");
                        break;
                    }
                }

                if (listCascading_Region.size() > 0) {
                    if (!(TextUtils.isEmpty(selected_Region))) {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                        String functionArray = selected_Region;
                        String[] splitData = functionArray.split(",");
                        if (selected_Region.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Region.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Region.get(j).getKey()) {
                                        listCascading_Region.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                if (Integer.parseInt(selected_Region) == listCascading_Region.get(j).getKey()) {
                                    listCascading_Region.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Region.size(); i++) {
                            listCascading_Region.get(i).setCheck(false);
                        }
                    }

                    // Region gets a Not Applicable head only when the project reads Not Applicable
                    // or the level is Corporate or Region. Its filters are the union of the
                    // regions' filters.
                    if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        if (!listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                            Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                            for (Deatils_Assigment_Cascading_Model item : listCascading_Region) {
                                for (Integer item2 : item.getFilterArray()) {
                                    if (!filterArraylist.contains(item2)) {
                                        filterArraylist.add(item2);
                                    }
                                }
                            }
                            deatils_assigment_cascading_model.setValue("Not Applicable");
                            deatils_assigment_cascading_model.setKey(9999999);
                            deatils_assigment_cascading_model.setCheck(false);
                            deatils_assigment_cascading_model.setFilterArray(filterArraylist);
                            listCascading_Region.add(0, deatils_assigment_cascading_model);
                        }
                    } else {
                        // In every other case an existing Not Applicable head is removed, so the
                        // same list adjusts each time the picker opens.
                        if (listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                            listCascading_Region.remove(0);
                        }
                    }
                    Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                    Bundle data = new Bundle();
                    data.putBoolean("doShowCheckbox", false);

                    data.putSerializable("list_Object", listCascading_Region);
                    region_bottomsheet.setArguments(data);
                    region_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Vertical_Value:
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Vertical_Value.getText().toString().equalsIgnoreCase("Select")
                        && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                        break;
                    } else {
                        toastMsg("Please Select Function.");
                        break;
                    }
                }

                // The vertical picker can also open with an empty cascaded list when the region
                // label reads Not Applicable. Check flags are reset from selected_Vertical as for
                // the other tiers.
                if (listCascading_Vertical.size() > 0 || textView_Region_Value.getText().toString().equals("Not Applicable")) {
                    if (!(TextUtils.isEmpty(selected_Vertical))) {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                        String functionArray = selected_Vertical;
                        String[] splitData = functionArray.split(",");
                        if (selected_Vertical.contains(",")) {
                            for (int i = 0; i < splitData.length; i++) {
                                for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                    if (Integer.parseInt(splitData[i]) == listCascading_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.get(j).setCheck(true);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                if (Integer.parseInt(selected_Vertical) == listCascading_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.get(j).setCheck(true);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < listCascading_Vertical.size(); i++) {
                            listCascading_Vertical.get(i).setCheck(false);
                        }
                    }

                    // Under a Not Applicable project or a Corporate or Region level, a Not
                    // Applicable vertical may be offered. Otherwise an existing Not Applicable
                    // head is removed from the front of the list.
                    if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        if (listCascading_Vertical.size() > 0) {
                            // With a non-empty list, Not Applicable is added only when the region
                            // picked last was itself Not Applicable (selected_reg). Its filter
                            // array is empty, so nothing cascades from it.
                            if (selected_reg.equalsIgnoreCase("Not Applicable")) {
                                if (!listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                                    ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                                    deatils_assigment_cascading_model.setValue("Not Applicable");
                                    deatils_assigment_cascading_model.setKey(9999999);
                                    deatils_assigment_cascading_model.setCheck(false);
                                    deatils_assigment_cascading_model.setFilterArray(filterArraylist);
                                    listCascading_Vertical.add(0, deatils_assigment_cascading_model);
                                }

                            } else {
                                // The entry built here is not used; the only effect is removing
                                // the Not Applicable head.
                                if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                                    listCascading_Vertical.remove(0);
                                }
                            }
                        } else {
                            // With an empty cascaded list, a lone Not Applicable entry is added so
                            // the picker has something to show.
                            Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                            deatils_assigment_cascading_model.setValue("Not Applicable");
                            deatils_assigment_cascading_model.setKey(9999999);
                            deatils_assigment_cascading_model.setCheck(false);
                            deatils_assigment_cascading_model.setFilterArray(filterArraylist);
                            listCascading_Vertical.add(0, deatils_assigment_cascading_model);
                        }

                    } else {

                        if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                            listCascading_Vertical.remove(0);
                        }

                    }
                    Vertical_Bottomsheet verticalBottomsheet = new Vertical_Bottomsheet();
                    Bundle data = new Bundle();
                    data.putBoolean("doShowCheckbox", false);

                    data.putSerializable("list_Object", listCascading_Vertical);
                    verticalBottomsheet.setArguments(data);
                    verticalBottomsheet.show(getChildFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Project is required except at Corporate or Region level, where true is returned whatever
     * selected_Project holds. At any other level, true is returned only for a non-empty
     * selected_Project.
     */
    private boolean checkProjectVal() {
        boolean checkProjectValidation = false;
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")
                || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
            return true;
        } else {
            if (!TextUtils.isEmpty(selected_Project)) {
                checkProjectValidation = true;
            }
        }

        return checkProjectValidation;
    }

    /**
     * Receives every picker result by request code and cascades the choice down the tiers. Each
     * case reads its own extra and does nothing when that extra is missing. Later tiers are
     * cleared or auto-selected whenever the tier above leaves them with exactly one or several
     * options.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Request code 101 carries the chosen Level_Data under Level_Object.
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data selectedObject = (Level_Data) data.getSerializableExtra("Level_Object");
                    // Changing the level drops every tier list and selection below it, keeping
                    // only the new level. It then requests assignment details for this person at
                    // that level. The request path is the encrypted user id and the encrypted
                    // level joined by a slash, and the answer arrives in responseAssigment.
                    listFuction_casated.clear();
                    textView_Level_Value.setText(selectedObject.getValue());
                    create_issue_model.setLevelId(String.valueOf(selectedObject.getKey()));
                    selected_Level = "" + selectedObject.getKey();
                    clearDatas();
                    String levelVal = spcl_universalFunctions.getEncryptedID(selected_Level);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + levelVal, Create_MPOS_Action_By_Fragment.this);
                }
                break;
            // Request code 102 carries the chosen functions under fuction_list.
            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> selectedObject = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> filterArraylist = new ArrayList<Integer>();

                    // Builds the union of the chosen functions' filter arrays in first-seen order.
                    // For example, functions with filters [1,2] and [2,5] give [1,2,5].
                    for (int i = 0; i < selectedObject.size(); i++) {
                        for (int j = 0; j < selectedObject.get(i).getFilterArray().size(); j++) {
                            if (!filterArraylist.contains(selectedObject.get(i).getFilterArray().get(j))) {
                                filterArraylist.add(selectedObject.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // At Corporate or Region level there is no project tier, so projects are
                    // cleared and hidden, and regions are filtered straight from the function
                    // filters through onFlowCheck.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")
                            || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(filterArraylist);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);

                        listCascading_Project.clear();
                        // Projects are collected in filter order, one pass per filter id. For
                        // example, filters [7,5] with projects 5 and 7 listed give 7 first, then
                        // 5.
                        for (int i = 0; i < filterArraylist.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (filterArraylist.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // A single matching project is selected automatically, and its own filter
                        // array decides the regions through onFlowCheck.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = "" + listCascading_Project.get(0).getKey();
                            ArrayList<Integer> regionArray = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(regionArray);
                        } else {
                            // With zero or several matching projects, the project is left
                            // unselected. Region and vertical then fall back to the full lists,
                            // and each is auto-selected only when its full list has exactly one
                            // entry.
                            selected_Project = "";
                            textView_Project_Value.setHint("Select");
                            textView_Project_Value.setText("");
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            if (list_Region.size() == 1) {
                                selected_Region = "" + list_Region.get(0).getKey();
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            } else {
                                selected_Region = "";
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                listCascading_Region.addAll(list_Region);

                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            }
                        }
                    }

                    // One function shows its name and id. Several show a count such as "2
                    // Selected", and each key is followed by a comma, e.g. keys 3 and 8 give
                    // "3,8,". The trailing comma is dropped later by split(","). selected_Function
                    // is reassigned on every pass, and the value from the last pass is what
                    // remains.
                    if (selectedObject.size() > 0) {
                        if (selectedObject.size() == 1) {
                            textView_Fuction_Value.setText(selectedObject.get(0).getValue());
                            selected_Function = "" + selectedObject.get(0).getKey();
                        } else {
                            textView_Fuction_Value.setText(selectedObject.size() + " Selected");
                            // The condition size == i - 1 does not hold for any index below size,
                            // so every key is appended together with a comma.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < selectedObject.size(); i++) {
                                if (selectedObject.size() == i - 1) {
                                    stringBuffer.append(selectedObject.get(i).getKey());
                                } else {
                                    stringBuffer.append(selectedObject.get(i).getKey() + ",");
                                }
                                selected_Function = stringBuffer.toString();
                            }
                        }
                    }
                }
                break;

            // Request code 103 carries the chosen projects under Object_List. Their keys become
            // selected_Project, for example "5,7,", and their filter arrays are merged into a
            // region filter union.
            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> selectedObject = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < selectedObject.size(); i++) {
                        if (selectedObject.size() == i - 1) {
                            stringBuffer.append(selectedObject.get(i).getKey());
                        } else {
                            stringBuffer.append(selectedObject.get(i).getKey() + ",");
                        }

                        for (int j = 0; j < selectedObject.get(i).getFilterArray().size(); j++) {
                            if (!filterArraylist.contains(selectedObject.get(i).getFilterArray().get(j))) {
                                filterArraylist.add(selectedObject.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // One project shows its name; several show a count. The Not Applicable checks
                    // below compare against this label.
                    if (selectedObject.size() == 1) {
                        textView_Project_Value.setText(selectedObject.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(selectedObject.size() + " Selected");
                    }
                    selected_Project = "" + stringBuffer.toString();

                    // With a single region overall, region and vertical are cleared when the
                    // project reads Not Applicable or the cascaded region list starts with Not
                    // Applicable. Otherwise the lone region is selected. listCascading_Region must
                    // not be empty here, because its first entry is read.
                    if (list_Region.size() == 1) {
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";

                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {

                            if (listCascading_Region.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";

                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Region = "" + list_Region.get(0).getKey();
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            }
                        }
                    } else {
                        // With several regions overall, the cascaded regions are rebuilt from the
                        // project filter union. A single match is selected unless the project
                        // reads Not Applicable.
                        listCascading_Region.clear();
                        for (int i = 0; i < filterArraylist.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterArraylist.get(i) == list_Region.get(j).getKey()) {
                                    if (!listCascading_Region.contains(filterArraylist.get(i))) {
                                        listCascading_Region.add(list_Region.get(j));
                                    }
                                }
                            }
                        }
                        // After a single region is found, verticals come from that region's filter
                        // array. A single vertical overall is taken directly, again unless the
                        // project is Not Applicable.
                        if (listCascading_Region.size() == 1) {
                            if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";

                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = "" + listCascading_Region.get(0).getKey();

                            }
                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";

                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                }
                            } else {
                                // Verticals are matched one filter id at a time.
                                ArrayList<Integer> filterArray = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < filterArray.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    // The label is recomputed after each filter id, so the last
                                    // pass decides. For example, filter [10,11] with verticals 10
                                    // and 11: after id 10 one vertical matches and is selected,
                                    // and after id 11 two match and the selection is cleared.
                                    if (listCascading_Vertical.size() == 1) {
                                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";

                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        } else {
                                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                                        }
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setHint("Select");
                                        textView_Vertical_Value.setText("");
                                    }
                                }
                            }


                        } else {
                            selected_Region = "";
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");

                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {

                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                }
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            }
                        }
                    }

                    // Runs after the region block in every case. With a single vertical overall it
                    // either clears it (project Not Applicable, or a Not Applicable head) or
                    // selects it. The head of listCascading_Vertical is read, so that list must
                    // not be empty.
                    if (list_Vertical.size() == 1) {
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {

                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        } else {
                            if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            } else {
                                selected_Vertical = "" + list_Vertical.get(0).getKey();
                                textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            }
                        }
                    } else {

                        // With several verticals overall, the region cascade is rebuilt again from
                        // the same filter union. Region and vertical labels are recomputed as in
                        // the block above, so the values set here are the ones that remain.
                        listCascading_Region.clear();
                        for (int i = 0; i < filterArraylist.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterArraylist.get(i) == list_Region.get(j).getKey()) {
                                    if (!listCascading_Region.contains(filterArraylist.get(i))) {
                                        listCascading_Region.add(list_Region.get(j));
                                    }
                                }
                            }
                        }

                        if (listCascading_Region.size() == 1) {
                            if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";

                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = "" + listCascading_Region.get(0).getKey();
                            }
                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";

                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                }
                            } else {

                                ArrayList<Integer> filterArray = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < filterArray.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";

                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        } else {
                                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                                        }
                                    } else {
                                        selected_Vertical = "";
                                        textView_Vertical_Value.setHint("Select");
                                        textView_Vertical_Value.setText("");
                                    }
                                }
                            }
                        } else {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";


                            if (list_Vertical.size() == 1) {
                                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                } else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                                }
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            }

                        }
                    }
                }
                break;

            // Request code 104 carries the chosen regions under Object_List. One region also
            // records its label in selected_reg. Several give a count label and ids such as
            // "2,6,", each followed by a comma.
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> selectedObject = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filterArraylist = new ArrayList<Integer>();
                    if (selectedObject.size() == 1) {
                        textView_Region_Value.setText(selectedObject.get(0).getValue());
                        selected_reg = selectedObject.get(0).getValue();
                        selected_Region = String.valueOf(selectedObject.get(0).getKey());
                    } else {
                        textView_Region_Value.setText(selectedObject.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < selectedObject.size(); i++) {
                            if (selectedObject.size() == i - 1) {
                                stringBuffer.append(selectedObject.get(i).getKey());
                            } else {
                                stringBuffer.append(selectedObject.get(i).getKey() + ",");
                            }
                        }
                        selected_Region = stringBuffer.toString();
                    }

                    // Merges the chosen regions' filter arrays into one union, in first-seen
                    // order, for the vertical cascade.
                    for (int i = 0; i < selectedObject.size(); i++) {

                        for (int j = 0; j < selectedObject.get(i).getFilterArray().size(); j++) {
                            if (!filterArraylist.contains(selectedObject.get(i).getFilterArray().get(j))) {
                                filterArraylist.add(selectedObject.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    // When exactly one vertical is currently cascaded, it is kept or cleared
                    // without rebuilding: cleared for a Not Applicable region label or a Not
                    // Applicable vertical, kept otherwise.
                    if (listCascading_Vertical.size() == 1) {
                        if (textView_Region_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            } else {
                                selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                                textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            }
                        }
                    } else {
                        // Otherwise the cascaded verticals are rebuilt from the union, and
                        // selected automatically only when exactly one remains.
                        listCascading_Vertical.clear();
                        for (int i = 0; i < filterArraylist.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filterArraylist.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }

                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
                break;
            // Request code 105 carries the chosen verticals. One vertical gives its name and id.
            // Several give a count and ids each followed by a comma, e.g. "4,9,".
            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> selectedObject = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    if (selectedObject.size() == 1) {
                        textView_Vertical_Value.setText(selectedObject.get(0).getValue());
                        selected_Vertical = "" + selectedObject.get(0).getKey();
                    } else {
                        textView_Vertical_Value.setText(selectedObject.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < selectedObject.size(); i++) {
                            stringBuffer.append(selectedObject.get(i).getKey() + ",");
                        }

                        selected_Vertical = stringBuffer.toString();
                    }
                }
                break;
            // Request code 107 comes from the action-by list. A person is delivered as
            // object_Action, with the shown name and the plain id under separate extras.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String actionByName = (String) data.getSerializableExtra("employeeName");
                        String actionByUserID = (String) data.getSerializableExtra("employeeID");

                        Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                        Log.d("EmpName", "onActivityResult: " + actionByName);

                        textView_Action_By_Value.setText(actionByName);

                        // The id is encrypted and the level request is sent with this fragment as
                        // its InGetLevelList callback; getLevelListAPI handles the answer.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(actionByUserID);

                        new GetLevelTask().getAllDeatils(getActivity(),IncripteUserId, Create_MPOS_Action_By_Fragment.this);
                    } else {
                        // Without a network the chosen person is dropped. Every label goes back to
                        // its Select hint, the tier lists and ids are cleared, and the model's
                        // action-by fields are emptied.
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                        textView_Action_By_Value.setHint("Select");
                        textView_Action_By_Value.setText("");

                        textView_Email_Value.setText("");
                        textView_Level_Value.setHint("Select");
                        textView_Level_Value.setText("");
                        textView_Fuction_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Project_Value.setHint("Select");
                        textView_Project_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        clearData();
                        create_issue_model.setActionBy("");
                        create_issue_model.setActionByEmail("");
                        create_issue_model.setActionByName("");
                        textView_Email_Value.setText("");
                    }
                }
                // A Select extra means the choice was cleared, and the same full reset runs. It is
                // checked after the person branch, so an intent carrying both extras ends up
                // reset.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_By_Value.setHint("Select");
                    textView_Action_By_Value.setText("");

                    textView_Email_Value.setText("");
                    textView_Level_Value.setHint("Select");
                    textView_Level_Value.setText("");
                    textView_Fuction_Value.setHint("Select");
                    textView_Fuction_Value.setText("");
                    textView_Project_Value.setHint("Select");
                    textView_Project_Value.setText("");
                    textView_Region_Value.setHint("Select");
                    textView_Region_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    clearData();
                    create_issue_model.setActionBy("");
                    create_issue_model.setActionByEmail("");
                    create_issue_model.setActionByName("");
                    textView_Email_Value.setText("");
                }
                break;
            // Request code 909 carries the chosen group. The group id and name are written
            // straight into the shared model, because Next in group mode reads them from there.
            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    String actionByName = (String) data.getSerializableExtra("employeeName");
                    String actionByUserID = (String) data.getSerializableExtra("employeeID");

                    create_issue_model.setActionByGroupId(actionByUserID);
                    textView_Action_Group_Value.setText(actionByName);
                    create_issue_model.setActionGroupName(actionByName);
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                }
                // A Select extra clears the group label and the stored group name. The stored
                // group id is left as it was.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setHint("Select");
                    textView_Action_Group_Value.setText("");
                    create_issue_model.setActionGroupName("");
                }
                break;
        }
    }


    /**
     * Full reset of every tier, level included. Used when the person changes or is cleared, and
     * before new levels are parsed.
     */
    private void clearData() {
        listFuction.clear();
        listLevelon.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();

        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        selected_Level = "";
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

    /**
     * Same as clearData but keeps listLevelon and selected_Level. A level change or a new
     * assignment response therefore does not lose the level that the request was made for.
     */
    private void clearDatas() {
        listFuction.clear();

        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();

        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

    /**
     * Resets the form after a row is saved: labels go back to Select hints, ids and cascaded lists
     * are cleared. The full lists listFuction, list_Project, list_Region and list_Vertical are
     * left unchanged.
     */
    private void emptyFields() {
        textView_Action_By_Value.setHint("Select");
        textView_Action_By_Value.setText("");

        // The email field gets a single space rather than empty text.
        textView_Email_Value.setText(" ");
        textView_Level_Value.setHint("Select");
        textView_Level_Value.setText("");
        textView_Fuction_Value.setHint("Select");
        textView_Fuction_Value.setText("");
        textView_Project_Value.setHint("Select");
        textView_Project_Value.setText("");
        textView_Vertical_Value.setHint("Select");
        textView_Vertical_Value.setText("");
        textView_Region_Value.setHint("Select");
        textView_Region_Value.setText("");


        UserId = "";
        selected_Level = "";
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";

        listLevelon.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
    }


    /**
     * Cascades regions, and then verticals, from a filter array supplied by the tier above. That
     * array is the union of the chosen functions' filters on the Corporate or Region path, or the
     * filter array of a single auto-selected project. Labels and selected_* ids are set only where
     * one option remains.
     */
    private void onFlowCheck(ArrayList<Integer> filterArraylist) {

        // With a single region overall, the cascaded list becomes that region alone. No labels or
        // ids are set in this case.
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            // Otherwise regions are matched against the filter ids in filter order.
            listCascading_Region.clear();
            for (int i = 0; i < filterArraylist.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (filterArraylist.get(i) == list_Region.get(j).getKey()) {
                        if (!listCascading_Region.contains(filterArraylist.get(i))) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }

            // A single matching region is selected. Verticals are then taken directly when only
            // one exists, or matched against that region's filter array.
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = "" + listCascading_Region.get(0).getKey();

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    // As in onActivityResult, the vertical label is recomputed after each filter
                    // id, so the last pass decides.
                    ArrayList<Integer> filterArray = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filterArray.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
                // Once a region is fixed, a Not Applicable head is added to any non-empty cascaded
                // project list, with the union of the projects' filters as its own filter array.
                if (listCascading_Project.size() > 0) {
                    if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                        Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> filterArraylist2 = new ArrayList<Integer>();
                        for (Deatils_Assigment_Cascading_Model item : listCascading_Project) {
                            for (Integer item2 : item.getFilterArray()) {
                                if (!filterArraylist2.contains(item2)) {
                                    filterArraylist2.add(item2);
                                }
                            }

                        }
                        deatils_assigment_cascading_model.setValue("Not Applicable");
                        deatils_assigment_cascading_model.setKey(9999999);
                        deatils_assigment_cascading_model.setCheck(false);
                        deatils_assigment_cascading_model.setFilterArray(filterArraylist2);
                        listCascading_Project.add(0, deatils_assigment_cascading_model);

                    }
                }
            } else {
                // Zero or several matching regions leave the region unselected. A single vertical
                // overall is still selected directly.
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                }
            }
        }
    }

    /**
     * Answer to the assignment-details request. It stores the person's plain id and email, refills
     * the full tier lists from the response after clearDatas, and then cascades either through
     * onCheckRegionValidation or through onChecKAll, depending on the level label.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {

        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        // clearDatas runs after UserId is set but before the lists are filled, so entries from a
        // previous response are not mixed in.
        clearDatas();

        // Both function lists start with the same entries; the cascaded one is what the Function
        // picker receives.
        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());

        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());
        // A single function is selected automatically, checked, and its id written into the shared
        // model too. Several functions leave the label on its Select hint.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                create_issue_model.setFunctionIdsArray("" + listFuction_casated.get(0).getKey());
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());

            } else {
                textView_Fuction_Value.setHint("Select");
                textView_Fuction_Value.setText("");

            }
        }

        // At Corporate or Region level the project tier is cleared and hidden. Regions then follow
        // the function filters directly.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region")
                || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();

            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            onCheckRegionValidation();
        } else {
            onChecKAll();
        }

    }

    /**
     * Fills regions and verticals for the Corporate and Region levels. Regions come from the
     * filter of a single cascaded function; several functions leave regions empty, and no
     * functions at all take every region. A single resulting region is selected, and verticals
     * follow from it.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        /**
         * For Region/Corporate level the regions come from the filter of the single cascaded function.
         **/
        if (listFuction_casated.size() > 0) {
            // With several functions nothing is added here, so the region label is cleared at the
            // end.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> objects = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < objects.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (objects.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }
        } else {
            // No functions at all means every region is offered.
            listCascading_Region.addAll(list_Region);
        }

        // A single cascaded region is selected. Then a single vertical overall is taken directly,
        // otherwise verticals are matched to that region's filter.
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = "" + listCascading_Region.get(0).getKey();

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    // The vertical label is recomputed after each filter id, so the last pass
                    // decides.
                    ArrayList<Integer> filterArray = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filterArray.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = "" + listCascading_Vertical.get(0).getKey();
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
            } else {
                // Several regions leave the region unselected, and every vertical is offered,
                // auto-selected only when there is exactly one.
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = "" + list_Vertical.get(0).getKey();
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    listCascading_Vertical.clear();
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        } else {
            // An empty cascade clears the region label. selected_Region keeps the empty value set
            // by clearDatas.
            textView_Region_Value.setHint("Select");
            textView_Region_Value.setText("");
        }

    }

    /**
     * Fills projects, regions and verticals for levels other than Corporate and Region. Projects
     * come from the function filters. A single project is selected automatically and its filter
     * array narrows the regions. Without projects, the project row is hidden and regions and
     * verticals use the full lists.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        /**
         * Projects are filtered by the filter arrays of the cascaded functions.
         **/
        if (list_Project.size() > 0) {
            // With one function, projects are matched in that function's filter order. With
            // several, the union of all their filters is used and each project is added once; no
            // functions leaves the list empty.
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> objects = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < objects.size(); i++) {

                    for (int j = 0; j < list_Project.size(); j++) {
                        if (objects.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> objects = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < objects.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == objects.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k))) {
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }
                        }
                    }
                }
            }
        }


        // The project row is shown whenever the full project list is non-empty, even if the
        // cascade came out empty.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);

            // A single cascaded project is checked and selected, and its filter array is kept for
            // the region step.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> objects = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());


                // A single region overall is selected, and its filter array decides the verticals
                // unless exactly one vertical exists overall.
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> objects2 = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());

                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            // Verticals are matched against the region's filter array. The label
                            // stays on its Select hint and no vertical is auto-selected here.
                            for (int i = 0; i < objects2.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (objects2.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        // Several regions: the cascaded regions are those whose keys appear in the
                        // single project's filter array, and none is selected.
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        for (int i = 0; i < objects.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (objects.get(i) == list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }

                        int cout = listCascading_Region.size();

                        // Verticals are offered from the full list and selected only when just one
                        // exists.
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                list_Vertical.get(0).setCheck(true);
                                listCascading_Vertical.addAll(list_Vertical);
                            } else {
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }
            } else {
                // Zero or several cascaded projects leave the project unselected. Regions and
                // verticals then fall back to the full lists, each auto-selected only when exactly
                // one exists.
                textView_Project_Value.setHint("Select");
                textView_Project_Value.setText("");
                selected_Project = "";

                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> objects2 = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());

                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        for (int i = 0; i < objects2.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (objects2.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);
                } else {
                    textView_Region_Value.setHint("Select");
                    textView_Region_Value.setText("");
                    listCascading_Region.addAll(list_Region);

                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        } else {
            // Without any projects the project row is hidden. Regions and verticals use the full
            // lists with the same single-entry auto-selection.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);

            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> objects2 = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);
                selected_Region = String.valueOf(list_Region.get(0).getKey());

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    for (int i = 0; i < objects2.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (objects2.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);
            } else {
                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");

                listCascading_Region.addAll(list_Region);

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }
    }


    /**
     * Reports whether an active network of type Wi-Fi or mobile exists.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, giving false. Any other
        // network type, such as Ethernet, reaches the final return and also gives false.
        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Parses the level response, expected in the shape
     * {"IsSuccessful":true,"Message":"…","Data":{"Level":[{"Key":…,"Value":"…","FilterArray":[…]}]}}.
     * Each level becomes a Level_Data with its filter ids, and the first level is selected. Any
     * parse error is caught and ignored, which leaves the lists as cleared by clearData.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            // clearData runs first, so a new person's levels never join the previous person's.
            clearData();
            JSONObject levelList =  new JSONObject(response);
            if (levelList.getBoolean("IsSuccessful")) {
                String message = levelList.getString("Message");
                JSONObject dataObject = levelList.getJSONObject("Data");
                JSONArray jsonArrayLevel = dataObject.getJSONArray("Level");
                // Each parsed level is appended before the selection steps below run.
                for (int i = 0; i < jsonArrayLevel.length(); i++) {

                    JSONObject jsonObject = jsonArrayLevel.getJSONObject(i);
                    ArrayList<Integer> filterArraylist = new ArrayList<Integer>();

                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObject.getInt("Key"));
                    level_data.setValue(jsonObject.getString("Value"));
                    JSONArray jsonArray1 = jsonObject.getJSONArray("FilterArray");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        filterArraylist.add(jsonArray1.getInt(j));
                    }

                    level_data.setFiler_Id(filterArraylist);
                    listLevelon.add(level_data);

                    ArrayList<Integer> filter = listLevelon.get(0).getFiler_Id();

                    // These steps run inside the loop, after each level is added. So each parsed
                    // level sends one more assignment request, and every one of them is for
                    // listLevelon.get(0). With three levels, three identical requests are sent.
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());
                    String levelVal = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));

                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId+ "/" + levelVal, Create_MPOS_Action_By_Fragment.this);
                }
            } else {
                // On failure the message is checked for an invalid token; in that case it is shown
                // and the user is logged out. Other failures show nothing.
                String message = levelList.getString("Message");
                if(spcl_universalFunctions.checkForTokenInvalid(message)){
                    toastMsg(message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        }catch (Exception ex){

        }
    }

    /**
     * Swipe-left counterpart of Next, with the same rules. Person mode needs at least one saved
     * row, which is written into the model. Group mode needs a stored group id. Either way it ends
     * on the process page or shows a toast.
     */
    private void ValidationCheck() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);
            if(!multiActionByModelArrayList.isEmpty()) {
                create_issue_model.setMultiActionByModelArrayList(multiActionByModelArrayList);
                Create_MPOS_Action_Process_Fragment action_question = new Create_MPOS_Action_Process_Fragment();
                Bundle bundleQuestion = new Bundle();
                action_question.setArguments(bundleQuestion);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();

                FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                ft1.add(R.id.fl_actionInspection, action_question);
                ft1.addToBackStack("back");
                ft1.commit();
            }else {
                toastMsg("Please add Action-by into the list.");
            }
        } else {
            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                create_issue_model.setSpCpl_User(false);
                create_issue_model.setSpcpl_Group(true);
                create_issue_model.setSPCPLEmployee(true);

                Create_MPOS_Action_Process_Fragment action_question = new Create_MPOS_Action_Process_Fragment();
                Bundle bundleQuestion = new Bundle();
                action_question.setArguments(bundleQuestion);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.fl_actionInspection, action_question);
                ft.addToBackStack("back");
                ft.commit();
            }else{
                toastMsg("Action by is a mandatory field.");
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first missing one: action-by, function, project,
     * region, vertical. For example, a filled person and function with no region toasts "Region is
     * a mandatory field." In person mode it also sets the model's person flags.
     */
    private boolean ValidationOnSave() {
        boolean validation = false;
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            create_issue_model.setSpCpl_User(true);
            create_issue_model.setSpcpl_Group(false);

            // UserId is set by responseAssigment or onDataShow and emptied by emptyFields, so it
            // is only non-empty once assignment details exist for the shown person.
            if (!TextUtils.isEmpty(UserId)) {
                if (!TextUtils.isEmpty(selected_Function)) {
                    if (checkProjectVal()) {

                        if (!TextUtils.isEmpty(selected_Region)) {
                            if (!TextUtils.isEmpty(selected_Vertical)) {
                                validation = true;
                            } else {
                                toastMsg("Vertical is a mandatory field.");
                            }
                        } else {
                            toastMsg("Region is a mandatory field.");
                        }
                    } else {
                        toastMsg("Project is a mandatory field.");
                    }
                } else {
                    toastMsg("Function is a mandatory field.");
                }
            } else {
                toastMsg("Action By is a mandatory field.");
            }
        } else {
            // In group mode the result stays false. With a stored group id the method navigates to
            // the process page itself, so the save handler never adds a row in this mode.
            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                create_issue_model.setSpCpl_User(false);
                create_issue_model.setSpcpl_Group(true);
                create_issue_model.setSPCPLEmployee(true);

                Create_MPOS_Action_Process_Fragment action_question = new Create_MPOS_Action_Process_Fragment();
                Bundle bundleQuestion = new Bundle();
                action_question.setArguments(bundleQuestion);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.fl_actionInspection, action_question);
                ft.addToBackStack("back");
                ft.commit();
            }else{
                toastMsg("Action By is a mandatory field.");
            }
        }
        return validation;
    }

    /**
     * pos must be a valid index into the list. Removing shifts the later rows up by one. Because
     * the list may be the model's own instance, the model loses the row as well.
     */
    @Override
    public void onDeleteActionBy(int pos) {
        // An index outside the list throws IndexOutOfBoundsException.
        multiActionByModelArrayList.remove(pos);
        mAdapter.notifyDataSetChanged();
        if (multiActionByModelArrayList.isEmpty() == true) {
            textView_Count.setVisibility(View.GONE);
        } else {
            textView_Count.setVisibility(View.VISIBLE);
            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }
    }

    /**
     * Only notifications from the create-issue model rerun completeMeeting. Notifications from the
     * request-details model, which is observed as well, are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MPOS_Create_Issue_Model) {
            completeMeeting();
        }
    }

    /**
     * Turns horizontal flings into page changes: a right fling goes back to the main page, and a
     * left fling runs the same checks as Next.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            // Each listener owns its own detector, built with the given context.
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }


        /**
         * A left swipe advances only when ValidationCheck's conditions hold; otherwise it shows a
         * toast.
         */
        public void onSwipeLeft() {
            ValidationCheck();

        }

        /**
         * A right swipe goes back without any validation.
         */
        public void onSwipeRight() {
            rightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's answer is returned, so the touch is consumed whenever the detector
            // handles it.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are raw pixels and pixels per second, not density-independent units, so
             * the same finger movement covers a different share of the screen on different
             * displays.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the detector report it as handled, so
                // the view keeps receiving the rest of the gesture and onFling can fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;

                // The starting event may be null for some gestures, and without both events no
                // distance can be measured.
                if (e1 == null || e2 == null) {
                    return false;
                }

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only when it is more horizontal than vertical, longer than 100 px
                // and faster than 100 px/s. For example, a drag 150 px right and 20 px down at 300
                // px/s goes back to the main page. The same drag to the left runs ValidationCheck.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    result = true;
                }

                return result;
            }
        }
    }

    /**
     * Same navigation as the previous button: remove this page, pop the back stack, then add a
     * fresh main page under the back-stack name "back".
     */
    private void rightSwap() {
        Create_MPOS_Main_Page_Fragment issue_mainPage = new Create_MPOS_Main_Page_Fragment();
        Bundle bundleQuestion = new Bundle();
        issue_mainPage.setArguments(bundleQuestion);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        FragmentTransaction ft1 = getFragmentManager().beginTransaction();
        ft1.add(R.id.fl_actionInspection, issue_mainPage);
        ft1.addToBackStack("back");
        ft1.commit();
    }

    /**
     * The scroll is posted to the main thread's queue so it runs after the current event, when the
     * target view's position reflects the latest layout.
     */
    private void focusOnView(final ScrollView scroll, final View view_, final boolean isBottom) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Scrolls vertically so that the top of the view is at the top of the scroll view;
                // this is the case used by the add icon.
                if (isBottom) {
                    scroll.scrollTo(0, view_.getTop());
                } else {
                    scroll.scrollTo(view_.getBottom(), 0);
                }
            }
        });
    }

    /**
     * A new GlobalToast is created for each message and shown with the fragment's context.
     */
    private void toastMsg(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Pops the activity's back stack whatever status the sheet reports.
     */
    @Override
    public void discardTransaction(boolean status) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Same steps as rightSwap: remove this page, pop the back stack, and add a fresh main page
     * under the back-stack name "back".
     */
    private void navigateToBack() {
        Create_MPOS_Main_Page_Fragment fragment= new Create_MPOS_Main_Page_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Create_MPOS_Action_By_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        FragmentTransaction ft1 = getFragmentManager().beginTransaction();
        ft1.add(R.id.fl_actionInspection, fragment);
        ft1.addToBackStack("back");
        ft1.commit();
    }
}
