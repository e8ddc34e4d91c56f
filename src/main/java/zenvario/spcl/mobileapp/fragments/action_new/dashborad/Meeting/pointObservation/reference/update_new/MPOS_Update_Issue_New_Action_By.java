/*
 * Runs the action-by step of a point update. It reads the point and request models held by the
 * application object and shows who the point is assigned to, with that person's level, function,
 * project, region and vertical, and it lets an editor pick a new assignee. Picking a user starts a
 * level request whose callback, getLevelListAPI, asks for assignment details; responseAssigment
 * then fills the option lists and auto-fills single choices. Selection sheets report through
 * onActivityResult, each narrowing the next list by filter ids. Save turns the form into the
 * single list entry that Next carries forward, and access checks in onCreateView decide whether
 * editing is allowed.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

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

import androidx.fragment.app.DialogFragment;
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
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Observation_Info_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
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
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, radio changes, the level and assignment callbacks,
 * the adapter's delete callback, the discard sheet and the observed models. Every state change
 * therefore goes through the fields below rather than through separate handler objects.
 */
public class MPOS_Update_Issue_New_Action_By extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnMemberAssigmentDeatails, InGetLevelList, OnMultiActionByListner, Observer, Transaction_interface {
    private SimpleGestureFilter detector;
    /**
     * When true, Save refuses to add an entry while the point's stored list already holds one.
     * setModelData sets it together with edit access and clears it again when reference points are
     * not clickable.
     */
    private boolean RestrictActionByMoreThan1;

    RecyclerView recyclerView;
    /**
     * Backs the RecyclerView adapter created in init. onCreateView may swap it for the list
     * already stored on the point before init runs, so the adapter is built over that stored list.
     * Save and setModelData keep it at one entry by clearing it before adding.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();


    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private CustomTextView textView_Status;
    /**
     * Starts false. getAccess sets it first, setModelData can overwrite it at its end, and
     * checkAccessStatus reads the final value to enable or lock the form.
     */
    private boolean isActionByEditAccess;
    private CustomTextView textView_Count;
    private FragmentManager fragmentManager;
    private LinearLayout ll_All;
    private ScrollView scroll_View;
    Bundle bundle;
    private Create_Issue_Model create_issue_model;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private ActionRequestDetails_Model actionRequestDetails_model;

    //Radio Btn
    private RadioGroup radioGroup;
    private RadioButton radio_btn_SpclUser, radio_btn_Spcl_Group, radio_btn_external;
    private LinearLayout ll_spclUser, spclGroup;


    //Text View
    private TextView textView_Title, txview_label_region, txt_next, txtview_Lable_Spacl_Extenal, txtview_label_Level,
            textView_Level_Value, txtview_label_Function, textView_Fuction_Value, textView_Email_Value, txt_lable_Action_By,
            textView_Action_By_Value, txtview_Label_Vertical, textView_Vertical_Value, textView_Action_Group_Value, textView_Region_Value,
            textView_Project_Value, txtview_project_Function, txtview_action_by_group;

    //RelativeLayout
    private RelativeLayout rlTop, rl_project, llMain, rlBottomCreateActionBy;

    //List
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    /**
     * Full function list for the chosen assignee. responseAssigment fills both this and
     * listFuction_casated from the same response. The function sheet works on the second list,
     * whose check flags are rewritten before each showing.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();

    /**
     * Each list_ field holds every option returned for the assignee, and its listCascading_
     * partner holds the subset reachable from the current parent choice; the partner is what the
     * matching sheet shows. A "Not Applicable" entry with key 9999999 may be put at index 0 of a
     * cascading list.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();

    //String
    private String selected_reg = "";

    //Image View
    private ImageView addActionBy;
    private RelativeLayout imageView_Next, imageView_Previous;

    //Button Widgets
    private Button saveActionBy;

    //Class Object
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //Global Variables
    private String IncripteUserId, UserId, selected_Level, selected_Function, selected_Project, selected_Region, selected_Vertical, colorTheme;

    Action_By_BottomSheet action_by_bottomSheet;
    ImageView img_Back;
    private ImageView img_Done, img_DoneIcon;
    private int level_FId;
    private ActionByUserList actionByUserList;
    /**
     * Debounce for the action-by list. It is cleared when the list opens and set again by
     * delayBottomSheet 500 ms later, so a fast double tap cannot open two lists.
     */
    private boolean isBottomSheetListVisible = true;

    /**
     * Reports a connection only when the active network is Wi-Fi or mobile. getActiveNetworkInfo
     * returns null when there is no active network, and any other network type also gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // spcl_universalFunctions must exist before init runs, because init uses it for the label
        // asterisks and the theme colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m_p_o_s__update__issue__new__action__by, null);
        // The cast requires the hosting activity's application to be SPCL_Application, which holds
        // the shared models read below.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        textView_Count = view.findViewById(R.id.textView_Count);
        img_Back = view.findViewById(R.id.img_Back);
        // This activity-level manager is the one used for back navigation; the back handlers
        // assign it again before using it.
        fragmentManager = getActivity().getSupportFragmentManager();
        //Get Data from the application class
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        create_issue_model = spcl_application.getCreate_issue_model();

        // For a resolved point, the current assignee is copied into the action-by fields before
        // onDataShow reads them. The level fetch started here does not go on to request assignment
        // details, because getLevelListAPI skips that step for resolved points.
        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
            setVericalREGIONPRO(saerch_issue_deatils_point.getCurrentActionBy());
        }

        // Reuses the entries stored by an earlier visit, so the adapter created in init shows
        // them. For example, two stored entries make the count read "(2)".
        if (saerch_issue_deatils_point.getMultiActionByModelArrayList()!=null && !saerch_issue_deatils_point.getMultiActionByModelArrayList().isEmpty()){
            multiActionByModelArrayList = saerch_issue_deatils_point.getMultiActionByModelArrayList();
            textView_Count.setText("("+multiActionByModelArrayList.size()+")");
        }

        listFuction = new ArrayList<Deatils_Assigment_Cascading_Model>();
        // init must run after the list swap above, because it hands multiActionByModelArrayList to
        // the adapter. It must also run before the lookups below, which use views it binds, such
        // as rlTop.
        init(view);

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        view.setBackgroundColor(Color.WHITE);

        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        rlBottomCreateActionBy = view.findViewById(R.id.rlBottomCreateActionBy);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Going back a page chooses the first page by meeting type: Audit meetings go to the audit
        // first page, and all others go to the point first page.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                    Audit_Update_Issue_First_Page fragment = new Audit_Update_Issue_First_Page();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    // This page's removal and a pop of the top entry are queued first. The new
                    // page is then added to the fl_actionInspection container under the tag
                    // "back".
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                } else {
                    MPOS_Update_Issue_New_First_Page fragment = new MPOS_Update_Issue_New_First_Page();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                }
            }
        });

        llMain = view.findViewById(R.id.llMain);
        // The same swipe detector is attached to all three containers. It consumes horizontal
        // flings, but onSwipeRight and onSwipeLeft have empty bodies, so a swipe does not change
        // pages.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        ll_All = view.findViewById(R.id.ll_All);
        ll_All.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scroll_View = view.findViewById(R.id.scroll_View);
        scroll_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);


        // Order matters here. getAccess sets a first access value, and onDataShow copies the
        // point's lists and labels. setModelData then fills read-only labels using that first
        // value before it recomputes access for checkAccessStatus below.
        getAccess();
        onDataShow();
        setModelData();

        // Produces text such as "Point No: 12 Status: Open".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());

        // With Constants.NoActionFlag set and a known request meeting status, every branch below
        // ends in the lock. checkAccessStatus runs only when that status is missing or the flag is
        // off.
        if (Constants.NoActionFlag){
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") && !saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        // The lock hides the entry list, the save bar and the add button, and
                        // shows the done icon. It also disables both radio buttons and every value
                        // field and gives their text the fixed disabled colour.
                        recyclerView.setVisibility(View.GONE);
                        rlBottomCreateActionBy.setVisibility(View.GONE);
                        addActionBy.setVisibility(View.GONE);
                        img_DoneIcon.setVisibility(View.VISIBLE);
                        radio_btn_SpclUser.setEnabled(false);
                        radio_btn_Spcl_Group.setEnabled(false);
                        radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Action_By_Value.setEnabled(false);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Level_Value.setEnabled(false);
                        textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Fuction_Value.setEnabled(false);
                        textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Project_Value.setEnabled(false);
                        textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Region_Value.setEnabled(false);
                        textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Vertical_Value.setEnabled(false);
                        textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setEnabled(false);
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    } else {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            recyclerView.setVisibility(View.GONE);
                            rlBottomCreateActionBy.setVisibility(View.GONE);
                            addActionBy.setVisibility(View.GONE);
                            img_DoneIcon.setVisibility(View.VISIBLE);
                            radio_btn_SpclUser.setEnabled(false);
                            radio_btn_Spcl_Group.setEnabled(false);
                            radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Action_By_Value.setEnabled(false);
                            textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Level_Value.setEnabled(false);
                            textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Fuction_Value.setEnabled(false);
                            textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Project_Value.setEnabled(false);
                            textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Region_Value.setEnabled(false);
                            textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Vertical_Value.setEnabled(false);
                            textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                            textView_Email_Value.setEnabled(false);
                            textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        }
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    rlBottomCreateActionBy.setVisibility(View.GONE);
                    addActionBy.setVisibility(View.GONE);
                    img_DoneIcon.setVisibility(View.VISIBLE);
                    radio_btn_SpclUser.setEnabled(false);
                    radio_btn_Spcl_Group.setEnabled(false);
                    radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Action_By_Value.setEnabled(false);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Level_Value.setEnabled(false);
                    textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Fuction_Value.setEnabled(false);
                    textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Project_Value.setEnabled(false);
                    textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Region_Value.setEnabled(false);
                    textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Vertical_Value.setEnabled(false);
                    textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setEnabled(false);
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                }
            }else {
                checkAccessStatus();
            }
        }else {
            checkAccessStatus();
        }

        // Both branches lock the form for Audit meetings. An Audit point is therefore read-only
        // here, whatever the flag and the access checks above decided.
        if (Constants.NoActionFlag) {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                recyclerView.setVisibility(View.GONE);
                rlBottomCreateActionBy.setVisibility(View.GONE);
                addActionBy.setVisibility(View.GONE);
                img_DoneIcon.setVisibility(View.VISIBLE);
                radio_btn_SpclUser.setEnabled(false);
                radio_btn_Spcl_Group.setEnabled(false);
                radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Action_By_Value.setEnabled(false);
                textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Level_Value.setEnabled(false);
                textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Fuction_Value.setEnabled(false);
                textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Project_Value.setEnabled(false);
                textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Region_Value.setEnabled(false);
                textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Vertical_Value.setEnabled(false);
                textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Email_Value.setEnabled(false);
                textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));

            }
        } else {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                recyclerView.setVisibility(View.GONE);
                rlBottomCreateActionBy.setVisibility(View.GONE);
                addActionBy.setVisibility(View.GONE);
                img_DoneIcon.setVisibility(View.VISIBLE);
                radio_btn_SpclUser.setEnabled(false);
                radio_btn_Spcl_Group.setEnabled(false);
                radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Action_By_Value.setEnabled(false);
                textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Level_Value.setEnabled(false);
                textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Fuction_Value.setEnabled(false);
                textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Project_Value.setEnabled(false);
                textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Region_Value.setEnabled(false);
                textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Vertical_Value.setEnabled(false);
                textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
                textView_Email_Value.setEnabled(false);
                textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
            }

        }



        // The root view receives key events only while it has focus, so it is made focusable and
        // focused before the key listener is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View vw, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each back press once. Returning true consumes
                // the press so the activity does not also pop.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // When Constants.checkForDialog is set, a discard sheet is shown, and its
                        // confirmation comes back through discardTransaction. Otherwise the page
                        // simply pops when it was opened from the inspection list, or rebuilds the
                        // main update page.
                        if (Constants.checkForDialog) {
                            IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Action_By.this);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("Heading", "Do you want to discard the transaction?");
                            bundle1.putString("Title", "Warning");
                            bottomsheet.setArguments(bundle1);
                            bottomsheet.show(getChildFragmentManager(), "");
                        } else {
                            if (Constants.isClickFromInspecionPO) {
                                getActivity().getSupportFragmentManager().popBackStack();
                            } else {
                                MPOS_Update_Issue_New_Main_Fragment meamFragment = new MPOS_Update_Issue_New_Main_Fragment();
                                Bundle bundle = new Bundle();
                                meamFragment.setArguments(bundle);
                                fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                                fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                                // The named "ActionInspection_POST_SCREEN" entry and everything
                                // above it are popped, and then one more entry is popped
                                // immediately. After that, the removal is committed, another pop
                                // is queued, and the main update page is added under "back".
                                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                                fragmentTransaction.commit();
                                fragmentManager.popBackStack();
                                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, meamFragment).addToBackStack("back").commit();

                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Runs last, after checkAccessStatus may have blanked the field, so the current assignee's
        // name is shown even in edit mode.
        textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addObserver calls in onCreateView, so the long-lived models do not keep a
        // reference to this fragment after its view is gone.
        saerch_issue_deatils_point.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Applies isActionByEditAccess to the widgets. Edit mode shows the list, save bar and add
     * button, enables the fields, and clears the action-by, level, function and project text.
     * Read-only mode applies the same lock used in onCreateView.
     */
    private void checkAccessStatus() {
        if (isActionByEditAccess) {
            recyclerView.setVisibility(View.VISIBLE);
            rlBottomCreateActionBy.setVisibility(View.VISIBLE);
            addActionBy.setVisibility(View.VISIBLE);
            img_DoneIcon.setVisibility(View.GONE);
            radio_btn_SpclUser.setEnabled(true);
            radio_btn_Spcl_Group.setEnabled(true);
            textView_Action_By_Value.setEnabled(true);
            textView_Action_By_Value.setText("");
            textView_Level_Value.setEnabled(true);
            textView_Level_Value.setText("");
            textView_Fuction_Value.setEnabled(true);
            textView_Fuction_Value.setText("");

            textView_Project_Value.setEnabled(true);
            textView_Project_Value.setText("");
        } else {
            recyclerView.setVisibility(View.GONE);
            rlBottomCreateActionBy.setVisibility(View.GONE);
            addActionBy.setVisibility(View.GONE);
            img_DoneIcon.setVisibility(View.VISIBLE);
            radio_btn_SpclUser.setEnabled(false);
            radio_btn_Spcl_Group.setEnabled(false);
            radio_btn_SpclUser.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Action_By_Value.setEnabled(false);
            textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Level_Value.setEnabled(false);
            textView_Level_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Fuction_Value.setEnabled(false);
            textView_Fuction_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Project_Value.setEnabled(false);
            textView_Project_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Region_Value.setEnabled(false);
            textView_Region_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Vertical_Value.setEnabled(false);
            textView_Vertical_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Email_Value.setEnabled(false);
            textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
        }
    }

    /**
     * Builds one MultiActionByModel describing the current assignee from the point, makes it the
     * only list entry, and stores the list back on the point. In read-only mode it also writes the
     * point's labels. At the end it recomputes edit access and the one-entry restriction.
     */
    private void setModelData() {
        MultiActionByModel m =new MultiActionByModel();

        if (saerch_issue_deatils_point != null) {
            // The read-only labels depend on the access value set by getAccess, because the
            // recomputation happens only after this block.
            if (!isActionByEditAccess) {

                if (saerch_issue_deatils_point.getCurrentActionByName() != null) {
                    textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
                }
                if (saerch_issue_deatils_point.isSPCPLEmployee()) {
                }
                if (saerch_issue_deatils_point.getCurrentActionByEmailId() != null) {
                    textView_Email_Value.setText(saerch_issue_deatils_point.getCurrentActionByEmailId());
                }
                if (saerch_issue_deatils_point.getLevelName() != null) {
                    textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
                }
                if (saerch_issue_deatils_point.getList_Show_Function() != null) {
                    // A single entry shows its value; otherwise the count is shown. For example,
                    // three functions read "3 Selected", and an empty list reads "0 Selected".
                    if (saerch_issue_deatils_point.getList_Show_Function().size() == 1) {
                        textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().get(0).getValue());
                        boolean value = saerch_issue_deatils_point.isTemp_isEditOrNot();
                    } else {
                        textView_Fuction_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Function().size()) + " Selected");
                    }
                }
                if (saerch_issue_deatils_point.getList_Show_Vertical() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Vertical().size() == 1) {
                        textView_Vertical_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Vertical().get(0).getValue()));
                    } else {
                        textView_Vertical_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Vertical().size()) + " Selected");
                    }
                }
                if (saerch_issue_deatils_point.getLevelId() != null) {
                    textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
                }

                if (saerch_issue_deatils_point.getList_Show_Project() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Project().size() == 1) {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().get(0).getValue());
                    } else {
                        textView_Project_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Project().size()) + " Selected");

                        // An empty project list also hides the project label, value and row, since
                        // the assignee then has no project to choose.
                        if (saerch_issue_deatils_point.getList_Show_Project().size() == 0) {
                            textView_Project_Value.setVisibility(View.GONE);
                            txtview_project_Function.setVisibility(View.GONE);
                            rl_project.setVisibility(View.GONE);
                        } else {
                            textView_Project_Value.setVisibility(View.VISIBLE);
                            txtview_project_Function.setVisibility(View.VISIBLE);
                            rl_project.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (saerch_issue_deatils_point.getList_Show_Region() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Region().size() == 1) {
                        textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().get(0).getValue());
                    } else {
                        textView_Region_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Region().size()) + " Selected");
                    }
                }
            }

            m.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
            m.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
            m.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
            m.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
            // This assignment also seeds selected_Level, so Save and the level lookup start from
            // the current assignee's level.
            m.setLevelId(selected_Level =saerch_issue_deatils_point.getLevelId());
            m.setLevalLable(saerch_issue_deatils_point.getLevelName());


            // The selected_ strings hold option keys joined by commas, such as "3" or "3,5,".
            // String.split drops the trailing empty piece, so "3,5," splits into "3" and "5".
            // Seeding them from the point lets the sheets check the current choices and gives Save
            // values even if nothing is changed.
            selected_Function = saerch_issue_deatils_point.getFunctionIdsArray();
            selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
            selected_Region = saerch_issue_deatils_point.getRegionIdsArray();
            selected_Vertical = saerch_issue_deatils_point.getVerticalIdsArray();

            m.setFunctionIdsArray(selected_Function);
            m.setProjectIdsArray(selected_Project);
            m.setRegionIdsArray(selected_Region);
            m.setVerticalIdsArray(selected_Vertical);

            m.setList_Verticals(list_Vertical);
            m.setListCascading_Verticals(listCascading_Vertical);

            m.setList_Regions(list_Region);
            m.setListCascading_Regions(listCascading_Region);
            m.setList_Projects(list_Project);
            m.setListCascading_Projects(listCascading_Project);
            m.setListFuctions(listFuction);
            m.setListFuction_casateds(listFuction_casated);
            m.setListLevels(listLevelon);


            String allFunction = "", allProjects = "", allRegion = "", allVertical = "";

            if (saerch_issue_deatils_point.getList_Show_Function() != null) {
                for (int i = 0; i < saerch_issue_deatils_point.getList_Show_Function().size(); i++) {
                    allFunction = saerch_issue_deatils_point.getList_Show_Function().get(i).getValue() + ",";
                    m.setAllFunction(allFunction);
                }
                m.setAllFunction(allFunction);

            }
            if (saerch_issue_deatils_point.getList_Show_Project() != null) {
                for (int i = 0; i < saerch_issue_deatils_point.getList_Show_Project().size(); i++) {
                    allProjects = saerch_issue_deatils_point.getList_Show_Project().get(i).getValue() + ",";
                    m.setAllProjects(saerch_issue_deatils_point.getProjectName());
                }
                m.setAllProjects(allProjects);
            }
            if (saerch_issue_deatils_point.getList_Show_Region() != null) {
                for (int i = 0; i < saerch_issue_deatils_point.getList_Show_Region().size(); i++) {
                    allRegion = saerch_issue_deatils_point.getList_Show_Region().get(i).getValue() + ",";
                }
                m.setAllRegion(allRegion);
            }

            if (saerch_issue_deatils_point.getList_Show_Vertical() != null) {
                for (int i = 0; i < saerch_issue_deatils_point.getList_Show_Vertical().size(); i++) {
                    allVertical = saerch_issue_deatils_point.getList_Show_Vertical().get(i).getValue() + ",";
                }
                m.setAllVertical(allVertical);

            }

            // The list is reduced to exactly this entry. Because this runs inside onCreateView,
            // before the first layout, the adapter's first bind already sees it without a notify
            // call.
            multiActionByModelArrayList.clear();
            multiActionByModelArrayList.add(m);

            saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

            // For the raiser, an ongoing meeting on an unresolved point grants edit access with
            // the one-entry limit. If the request model has no status, the point's own meeting
            // status must be ongoing and the point open. Constants.isReferencePointClickable being
            // false withdraws both the access and the limit wherever it is checked.
            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                if (actionRequestDetails_model != null) {
                    if (actionRequestDetails_model.getMeetingStatus() != null) {
                        if (actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING") && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                            isActionByEditAccess = true;
                            RestrictActionByMoreThan1 = true;
                            if (!Constants.isReferencePointClickable){
                                isActionByEditAccess = false;
                                RestrictActionByMoreThan1 = false;
                            }
                        }
                    } else if (saerch_issue_deatils_point.getMeetingStatus() != null && ((saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing")) && (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                        isActionByEditAccess = true;
                    }
                }
            } else {
                // For users who did not raise the point, any unresolved point grants edit access
                // with the one-entry limit, subject to the same clickable check. When no branch
                // applies, the value from getAccess stays.
                if (!saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                    isActionByEditAccess = true;
                    RestrictActionByMoreThan1 = true;
                    if (!Constants.isReferencePointClickable){
                        isActionByEditAccess = false;
                        RestrictActionByMoreThan1 = false;
                    }
                }
            }
        }

    }

    /**
     * Sets the first access value. With a known request meeting status, edit is granted only when
     * the meeting is ongoing and the logged-in user raised an open point, and only while reference
     * points are clickable; any other status denies it. With no request status, the point's own
     * status is consulted and can only grant access.
     */
    private void getAccess() {
        if (saerch_issue_deatils_point != null && actionRequestDetails_model.getMeetingStatus() != null) {
            if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                if (!(saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                    isActionByEditAccess = false;
                } else {
                    isActionByEditAccess = true;
                    if (!Constants.isReferencePointClickable){
                        isActionByEditAccess = false;
                    }
                }
            } else {
                isActionByEditAccess = false;
            }
        } else if (saerch_issue_deatils_point.getMeetingStatus() != null && ((saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing")) && (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
            isActionByEditAccess = true;
        }
    }

    /**
     * Binds the views, marks mandatory labels with an asterisk, and creates the adapter over the
     * current entry list with this fragment as its delete listener. It then routes every clickable
     * field to onClick and applies the theme colour.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        ll_spclUser.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        spclGroup = view.findViewById(R.id.spclGroup);
        radioGroup = view.findViewById(R.id.radioGroup);
        textView_Status = view.findViewById(R.id.textView_Status);

        //Radio-Button radioGroup Event Handled
        radioGroup.setOnCheckedChangeListener(this);
        // The checked-change listener is registered before these lookups, so the later check()
        // call in onDataShow runs onCheckedChanged.
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = view.findViewById(R.id.radio_btn_Spcl_Group);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        // The group option is hidden from the user but can still be checked from code, which
        // onDataShow does for points already assigned to a group.
        radio_btn_Spcl_Group.setVisibility(View.GONE);

        //TXT
        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
        // setCompulsoryAsterisk is given the label's current text, so each label is marked once
        // per view creation.
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));
        textView_Project_Value = view.findViewById(R.id.textView_Project_Value);

        txt_next = view.findViewById(R.id.txt_next);

        rl_project = view.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));
        txt_lable_Action_By = view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level = view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));

        txtview_label_Function = view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));
        txview_label_region = view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = view.findViewById(R.id.textView_Action_Group_Value);

        addActionBy = view.findViewById(R.id.button_Add_ActionBy);

        saveActionBy = view.findViewById(R.id.button_Save_Action_By);
        textView_Title = view.findViewById(R.id.textView_Title);
        img_DoneIcon = view.findViewById(R.id.img_DoneIcon);

        recyclerView = view.findViewById(R.id.multiActionByRecycelerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new Multi_ActionBy_Adaptor(getActivity(), multiActionByModelArrayList,this);
        recyclerView.setAdapter(mAdapter);


        addActionBy.setOnClickListener(this);
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        saveActionBy.setOnClickListener(this);
        img_DoneIcon.setOnClickListener(this);
        // globalTheme returns a colour string. Color.parseColor throws IllegalArgumentException if
        // it cannot parse that string, which would stop view creation inside applyTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

    }

    /**
     * Tints the titles, icons, save button, status text and all three radio buttons with one
     * colour string. onCheckedChanged reapplies the tint to a radio button when it becomes
     * checked.
     */
    public void applyTheme(String colorTheme) {

        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Count.setTextColor(Color.parseColor(colorTheme));

        addActionBy.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));

        saveActionBy.setBackgroundColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));

        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    /**
     * Copies the point's option lists into the fields and derives each label from the stored key
     * string. A single key is looked up by key for its name, and several keys show a count. For
     * example, function keys "5" show the name of key 5, while "5,8" shows "2 Selected".
     */
    private void onDataShow() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.getList_Show_Function() != null) {
                if (saerch_issue_deatils_point.getListFuction() != null) {
                    listFuction = saerch_issue_deatils_point.getListFuction();
                }
                if (saerch_issue_deatils_point.getListFuction_casated() != null) {
                    listFuction_casated = saerch_issue_deatils_point.getListFuction_casated();
                }
                if (listFuction.size() > 0) {
                    if (saerch_issue_deatils_point.getFunctionIdsArray() != null) {
                        selected_Function = saerch_issue_deatils_point.getFunctionIdsArray();
                        String Function = saerch_issue_deatils_point.getFunctionIdsArray();
                        // Integer.parseInt throws NumberFormatException if the stored key is not a
                        // number. A key that matches no function leaves the label unchanged.
                        String[] splitData_ = Function.split(",");
                        if (splitData_.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                if (listFuction.get(i).getKey() == Integer.parseInt(splitData_[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else {
                            textView_Fuction_Value.setText(splitData_.length + " Selected");
                        }
                    }
                }
            }


            if (saerch_issue_deatils_point.getList_Project() != null) {
                list_Project = saerch_issue_deatils_point.getList_Project();
                if (saerch_issue_deatils_point.getListCascading_Project() != null) {
                    listCascading_Project = saerch_issue_deatils_point.getListCascading_Project();
                }

                if (list_Project.size() > 0) {
                    // With exactly one project, its name is shown straight from the list and the
                    // stored key string is kept as it is.
                    if (list_Project.size() == 1) {
                        textView_Project_Value.setText(list_Project.get(0).getValue());
                        selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                    } else {
                        if (saerch_issue_deatils_point.getProjectIdsArray() != null) {
                            selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                            String[] splitArrays_ = selected_Project.split(",");
                            if (splitArrays_.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(splitArrays_[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(splitArrays_.length + " Selected");
                            }
                        }

                    }
                } else {
                    // With no projects, the project row is hidden only when the level label, as
                    // currently shown, reads Corporate or Region.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                    }
                }



            } else {
                if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                    rl_project.setVisibility(View.GONE);
                    txtview_project_Function.setVisibility(View.GONE);
                }

            }
            if (saerch_issue_deatils_point.getList_Region() != null) {
                list_Region = saerch_issue_deatils_point.getList_Region();
                if (saerch_issue_deatils_point.getListCascading_Region() != null) {
                    listCascading_Region = saerch_issue_deatils_point.getListCascading_Region();
                }

                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        selected_Region = saerch_issue_deatils_point.getRegionIdsArray();
                    } else {
                        if (saerch_issue_deatils_point.getRegionIdsArray() != null) {
                            selected_Region = saerch_issue_deatils_point.getRegionIdsArray();
                            String[] splitArray_ = selected_Region.split(",");
                            if (splitArray_.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(splitArray_[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(splitArray_.length + " Selected");
                            }

                        }

                    }
                }
            }

            if (saerch_issue_deatils_point.getList_Vertical() != null) {
                list_Vertical = saerch_issue_deatils_point.getList_Vertical();
                if (saerch_issue_deatils_point.getListCascading_Vertical() != null) {
                    listCascading_Vertical = saerch_issue_deatils_point.getListCascading_Vertical();
                }
                if (list_Vertical.size() > 0) {
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = saerch_issue_deatils_point.getVerticalIdsArray();
                    } else {
                        if (saerch_issue_deatils_point.getVerticalIdsArray() != null) {
                            selected_Vertical = saerch_issue_deatils_point.getVerticalIdsArray();
                            String[] splitArray_ = selected_Vertical.split(",");
                            if (splitArray_.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(splitArray_[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(splitArray_.length + " Selected");
                            }
                        }
                    }
                }
            }


            // A stored action-by id becomes UserId, which ValidationOnSave requires. Its encrypted
            // form becomes IncripteUserId, the prefix of every assignment request path. A name
            // stored as the text "null" is not shown.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionBy())) {
                UserId = saerch_issue_deatils_point.getActionBy();
                IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                if (saerch_issue_deatils_point.getActionByName() != null && !saerch_issue_deatils_point.getActionByName().equals("null")) {
                    textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionByName());
                }
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionByEmail());
            }

        }

        // Checking the group radio triggers onCheckedChanged, which swaps the user section for the
        // group section and hides the add button.
        if (saerch_issue_deatils_point.isSpcpl_Group()) {
            radioGroup.check(R.id.radio_btn_Spcl_Group);
            ll_spclUser.setVisibility(View.GONE);
            spclGroup.setVisibility(View.VISIBLE);
            textView_Action_Group_Value.setText(saerch_issue_deatils_point.getActionGroupName());
            saerch_issue_deatils_point.setSpcpl_Group(true);
        }

    }

    /**
     * Encrypts the given id and starts a level request, which is answered in getLevelListAPI. It
     * then copies the current assignee's id, name and email into the action-by fields, so
     * onDataShow, which runs later in onCreateView, shows them.
     */
    private void setVericalREGIONPRO(String actionBy) {
        IncripteUserId = spcl_universalFunctions.getEncryptedID(actionBy);
        GetLevelTask getLevelTask = new GetLevelTask();
        getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);


        saerch_issue_deatils_point.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
        saerch_issue_deatils_point.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
        saerch_issue_deatils_point.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
    }

    /**
     * User mode shows the user section and the add button. Group mode shows the group section and
     * the done icon instead.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);
                spclGroup.setVisibility(View.GONE);
                addActionBy.setVisibility(View.VISIBLE);
                img_DoneIcon.setVisibility(View.GONE);
                break;
            case R.id.radio_btn_Spcl_Group:
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                addActionBy.setVisibility(View.GONE);
                img_DoneIcon.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared Constants.checkIssue flag each time this page resumes.
        Constants.checkIssue = false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the user list needs both a connection and the debounce flag. The list is
            // given this fragment as its target with Constants.ACTION_BY_KEY, so it can report its
            // choice to onActivityResult.
            case R.id.textView_Action_By_Value:
                if (checkConnection(getActivity())) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        ActionByListWithOutHeaderFragment actionByNewPage = new ActionByListWithOutHeaderFragment();
                        actionByNewPage.setTargetFragment(this, Constants.ACTION_BY_KEY);
                        actionByNewPage.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByNewPage.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }
                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            // In user mode, Next needs at least one saved entry; in group mode it needs a group
            // id. The list is stored on the point first, and then this page is replaced by the
            // action process page.
            case R.id.imageView_Next:
                if (radioGroup.getCheckedRadioButtonId() == radio_btn_SpclUser.getId()) {
                    saerch_issue_deatils_point.setSpCpl_User(true);
                    saerch_issue_deatils_point.setSpcpl_Group(false);
                    if (!multiActionByModelArrayList.isEmpty()) {
                        saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
                        System.out.println("Action By  " + saerch_issue_deatils_point.getCurrentActionByName());

                        MPOS_Update_Issue_New_Action_Process fragment = new MPOS_Update_Issue_New_Action_Process();
                        Bundle bundle = new Bundle();

                        fragment.setArguments(bundle);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    } else {
                        toastMsg("Please add Action by into the list.");
                    }
                } else {
                    if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                        saerch_issue_deatils_point.setSpCpl_User(false);
                        saerch_issue_deatils_point.setSpcpl_Group(true);
                        saerch_issue_deatils_point.setSPCPLEmployee(true);


                        MPOS_Update_Issue_New_Action_Process fragment = new MPOS_Update_Issue_New_Action_Process();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    } else {
                        toastMsg("Action by is a mandatory field.");
                    }
                }
                break;
            case R.id.button_Add_ActionBy:
                // Scrolls so that the action-by field is at the top, once pending layout is done.
                focusOnView(scroll_View, textView_Action_By_Value, true);
                break;
            case R.id.button_Save_Action_By:
                // With the one-entry limit on, a second user cannot be saved until the stored
                // entry is deleted from the list.
                if (RestrictActionByMoreThan1 && saerch_issue_deatils_point.getMultiActionByModelArrayList().size()==1){

                    GlobalToast mToast=new GlobalToast();
                    mToast.showToastMessage(getContext(),"Please delete previous ActionBy user");

                }else {
                    // In group mode, ValidationOnSave navigates away and returns false, so no
                    // entry is built.
                    if (ValidationOnSave()) {
                        boolean isActionByUserExits = false;
                        MultiActionByModel m = new MultiActionByModel();

//            For Saving User Data
                        m.setSPCPLEmployee(true);
                        // Each entry saved here is marked as an employee. Its id comes from
                        // UserId, which gets a value only in onDataShow and responseAssigment.
                        m.setActionBy(UserId);
                        m.setActionByEmail(textView_Email_Value.getText().toString());
                        m.setActionByName(textView_Action_By_Value.getText().toString());
                        m.setLevelId(selected_Level);
                        m.setFunctionIdsArray(selected_Function);
                        m.setProjectIdsArray(selected_Project);
                        m.setRegionIdsArray(selected_Region);
                        m.setVerticalIdsArray(selected_Vertical);

                        m.setList_Verticals(list_Vertical);
                        m.setListCascading_Verticals(listCascading_Vertical);

                        m.setList_Regions(list_Region);
                        m.setListCascading_Regions(listCascading_Region);
                        m.setList_Projects(list_Project);
                        m.setListCascading_Projects(listCascading_Project);
                        m.setListFuctions(listFuction);
                        m.setListFuction_casateds(listFuction_casated);
                        m.setListLevels(listLevelon);

                        // Finds the label for the chosen level by key; for example, selected_Level
                        // "2" picks the level whose key is 2. Integer.parseInt throws
                        // NumberFormatException when selected_Level is empty.
                        String levl = "";
                        for (Level_Data lev : listLevelon) {
                            if (lev.getKey() == Integer.parseInt(selected_Level)) {
                                levl = lev.getValue();
                                break;
                            }
                        }
                        m.setLevalLable(levl);




                        // Turns the chosen function keys into names using the cascaded list.
                        // Several keys give names each followed by a comma, so keys "3,5" with
                        // names A and B give "A,B,". A single key gives just its name.
                        String Funnames_ = "";
                        if (listFuction_casated != null){
                            String[] functionArray  = selected_Function.split(",");
                            if (selected_Function.contains(",")){
                                for (int j = 0; j < functionArray.length; j++){
                                    for (int i = 0; i < listFuction_casated.size(); i++){
                                        if (Integer.parseInt(functionArray[j]) == listFuction_casated.get(i).getKey()){
                                            Funnames_ =  Funnames_ + listFuction_casated.get(i).getValue()+",";
                                        }
                                    }
                                }
                            }else {
                                for (int j = 0; j < listFuction_casated.size(); j++){
                                    if (Integer.parseInt(functionArray[0]) == listFuction_casated.get(j).getKey()){
                                        Funnames_ = listFuction_casated.get(j).getValue();
                                    }
                                }
                            }
                        }
                        m.setAllFunction(Funnames_);

                        // Project names are built the same way, but they are stored only when the
                        // level is neither Corporate nor Region, since those levels have no
                        // project.
                        String projects_="";
                        if(listCascading_Project!= null){
                            String[] projectArray  = selected_Project.split(",");
                            if (selected_Project.contains(",")){
                                for(int j = 0; j < projectArray.length; j++){
                                    for (int i = 0; i< listCascading_Project.size(); i++){
                                        if (Integer.parseInt(projectArray[j]) == listCascading_Project.get(i).getKey()){
                                            projects_ = projects_ + listCascading_Project.get(i).getValue()+",";
                                        }
                                    }
                                }
                            }else {
                                for(int j = 0; j < listCascading_Project.size(); j++){
                                    if (Integer.parseInt(projectArray[0]) == listCascading_Project.get(j).getKey()){
                                        projects_ = listCascading_Project.get(j).getValue();
                                    }
                                }
                            }
                            System.out.println("AllProject :"+projects_);

                            if (!levl.equalsIgnoreCase("Corporate") && !levl.equalsIgnoreCase("Region")){
                                m.setAllProjects(projects_);
                            }



                        }



                        // Region names follow the same pattern, except that a single region also
                        // ends with a comma: one region named A gives "A,".
                        String REGION_ = "";
                        if (listCascading_Region!= null){
                            String[] regionList  = selected_Region.split(",");
                            if (selected_Region.contains(",")){
                                for(int j = 0; j < regionList.length; j++) {
                                    for (int i = 0; i < listCascading_Region.size(); i++) {
                                        if (Integer.parseInt(regionList[j]) == listCascading_Region.get(i).getKey()) {
                                            REGION_ = REGION_ + listCascading_Region.get(i).getValue() + ",";
                                        }
                                    }
                                }
                            }else {
                                for(int j = 0; j < listCascading_Region.size(); j++){
                                    if (Integer.parseInt(regionList[0]) == listCascading_Region.get(j).getKey()){
                                        REGION_ = listCascading_Region.get(j).getValue() + ",";
                                    }
                                }
                            }
                        }
                        m.setAllRegion(REGION_);

                        // Vertical names use the same pattern as regions, including the trailing
                        // comma after a single vertical.
                        String vertical_ = "";
                        if (listCascading_Vertical!= null){
                            String[] verticalList  = selected_Vertical.split(",");
                            if (selected_Vertical.contains(",")){
                                for(int j = 0; j < verticalList.length; j++) {
                                    for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                        if (Integer.parseInt(verticalList[j]) == listCascading_Vertical.get(i).getKey()) {
                                            vertical_ = vertical_ + listCascading_Vertical.get(i).getValue() + ",";
                                        }
                                    }
                                }
                            }else {
                                for(int j = 0; j < listCascading_Vertical.size(); j++){
                                    if (Integer.parseInt(verticalList[0]) == listCascading_Vertical.get(j).getKey()){
                                        vertical_ = listCascading_Vertical.get(j).getValue() + ",";
                                    }
                                }
                            }
                        }
                        m.setAllVertical(vertical_);
//            If Add Same Action By

                        if (multiActionByModelArrayList != null && !multiActionByModelArrayList.isEmpty()) {
                            // A duplicate is detected by display name alone, so two users with the
                            // same name count as the same action-by.
                            for (MultiActionByModel ab : multiActionByModelArrayList) {
                                if (ab.getActionByName().equals(m.getActionByName())) {
                                    isActionByUserExits = true;

                                    break;
                                }
                            }
                        }

                        if (!isActionByUserExits) {
                            // Validation is repeated before the list is replaced, after which the
                            // list holds only the new entry. emptyFields then clears the form and
                            // UserId, so saving again needs a newly picked user.
                            if (ValidationOnSave()) {
                                multiActionByModelArrayList.clear();
                                multiActionByModelArrayList.add(m);
                                mAdapter.notifyDataSetChanged();
                                emptyFields();
                            }
                        } else {
                            toastMsg("Action by user already added into the list.");
                        }
                        txt_next.setTextColor(Color.parseColor(colorTheme));
                        System.out.println("Size of MultiAction by : " + multiActionByModelArrayList.size());
                        // The count label is hidden when nothing is saved and shows "(n)"
                        // otherwise.
                        if (multiActionByModelArrayList.isEmpty()) {
                            textView_Count.setVisibility(View.GONE);
                        } else {
                            textView_Count.setVisibility(View.VISIBLE);
                            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
                        }
                        // Prints each entry's ids and checked options to standard output and
                        // changes no state. Each stored list is iterated with for-each, so none of
                        // these lists may be null.
                        for (MultiActionByModel mm : multiActionByModelArrayList) {
                            System.out.println("MultiActionBy : " + mm.getActionBy());
                            System.out.println("MultiActionByActionByName : " + mm.getActionByName());
                            System.out.println("MultiActionBySelectedLevelId : " + mm.getLevelId());
                            System.out.println("MultiActionBySelectedFunction : " + mm.getFunctionIdsArray());
                            System.out.println("MultiActionBySelectedProject : " + mm.getProjectIdsArray());
                            System.out.println("MultiActionBySelectedRegion : " + mm.getRegionIdsArray());
                            System.out.println("MultiActionBySelectedVerticals : " + mm.getVerticalIdsArray());

                            for (Level_Data lev : mm.getListLevels()) {
                                if (lev.isSelected()) {

                                    System.out.println("MultiActionBy Level Data :" + lev.getValue() + "\n is check :" + lev.isSelected());
                                }
                            }
                            for (Deatils_Assigment_Cascading_Model fun : mm.getListFuctions()) {
                                if (fun.isCheck()) {

                                    System.out.println("MultiActionBy Function Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }

                            for (Deatils_Assigment_Cascading_Model fun : mm.getListFuction_casateds()) {
                                if (fun.isCheck()) {

                                    System.out.println("MultiActionBy casate Function Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }

                            for (Deatils_Assigment_Cascading_Model fun : mm.getList_Projects()) {
                                if (fun.isCheck()) {
                                    System.out.println("MultiActionBy Project Data value :" + fun.getValue());
                                }
                                System.out.println("MultiActionBy Project Data key :" + fun.getKey());
                            }
                            for (Deatils_Assigment_Cascading_Model fun : mm.getListCascading_Projects()) {

                                System.out.println("MultiActionBy casate Project Data :" + fun.getValue() + "\n is check :" + fun.isCheck());

                            }

                            for (Deatils_Assigment_Cascading_Model fun : mm.getList_Regions()) {
                                if (fun.isCheck()) {
                                    System.out.println("MultiActionBy Region Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }
                            for (Deatils_Assigment_Cascading_Model fun : mm.getListCascading_Regions()) {
                                if (fun.isCheck()) {

                                    System.out.println("MultiActionBy casate Region Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }

                            for (Deatils_Assigment_Cascading_Model fun : mm.getList_Verticals()) {
                                if (fun.isCheck()) {
                                    System.out.println("MultiActionBy Vertical Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }
                            for (Deatils_Assigment_Cascading_Model fun : mm.getListCascading_Verticals()) {
                                if (fun.isCheck()) {

                                    System.out.println("MultiActionBy casate Vertical Data :" + fun.getValue() + "\n is check :" + fun.isCheck());
                                }
                            }

                        }

                        // Stores the list on the point, so Next and the later pages read the same
                        // entries.
                        saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

                        System.out.println("Size of MultilistArrayList is : " + multiActionByModelArrayList.size());
                    }

                }

                break;

            case R.id.textView_Level_Value:

                // Levels exist only after a user has been picked and getLevelListAPI has parsed
                // them, so an empty level list means no action-by has been chosen yet.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet project_level_bottomsheet = new Project_Level_Bottomsheet();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    project_level_bottomsheet.setArguments(bundle);
                    project_level_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg("Action by is a mandatory field.");
                }
                break;

            case R.id.textView_Fuction_Value:
                // Before the function sheet opens, every check flag is cleared and then set again
                // for the keys in selected_Function; for example, "3,5" checks keys 3 and 5. With
                // no selection, every option stays unchecked. An empty list opens nothing.
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {

                        for (int i = 0; i < listFuction_casated.size(); i++) {
                            listFuction_casated.get(i).setCheck(false);
                        }

                        if (selected_Function.contains(",")) {
                            String[] functionValue = selected_Function.split(",");
                            for (int j = 0; j < functionValue.length; j++) {
                                for (int i = 0; i < listFuction_casated.size(); i++) {
                                    if (Integer.parseInt(functionValue[j]) == listFuction_casated.get(i).getKey()) {
                                        listFuction_casated.get(i).setCheck(true);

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
                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(bundle);
                    function_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Project_Value:
                // The project sheet opens only when the function text or the project text is
                // something other than "Select", and only when cascaded projects exist.
                if (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select") && textView_Project_Value.getText().toString().equalsIgnoreCase("Select")) {
                    toastMsg("Please Select Function.");
                } else {
                    if (listCascading_Project.size() > 0) {
                        // The project check flags are rebuilt from selected_Project in the same
                        // way as the function flags.
                        if (!TextUtils.isEmpty(selected_Project)) {

                            for (int i = 0; i < listCascading_Project.size(); i++) {
                                listCascading_Project.get(i).setCheck(false);
                            }

                            if (selected_Project.contains(",")) {
                                String[] projectValue = selected_Project.split(",");
                                for (int j = 0; j < projectValue.length; j++) {
                                    for (int i = 0; i < listCascading_Project.size(); i++) {
                                        if (Integer.parseInt(projectValue[j]) == listCascading_Project.get(i).getKey()) {
                                            listCascading_Project.get(i).setCheck(true);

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
                        // A "Not Applicable" entry with key 9999999 is put first, once. Its filter
                        // ids are the union of every project's filter ids, so choosing it leaves
                        // every region reachable. For example, projects with filters [1,2] and
                        // [2,3] give it [1,2,3].
                        if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                            Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> writingHelper = new ArrayList<>();
                            for (Deatils_Assigment_Cascading_Model ss : listCascading_Project) {
                                for (Integer sa : ss.getFilterArray()) {
                                    if (!writingHelper.contains(sa)) {
                                        writingHelper.add(sa);
                                    }
                                }
                            }
                            modelr.setValue("Not Applicable");
                            modelr.setKey(9999999);
                            modelr.setCheck(false);
                            modelr.setFilterArray(writingHelper);
                            listCascading_Project.add(0, modelr);
                        }
                        Assigned_Project_Bottomsheet assigned_projects_bottomsheet = new Assigned_Project_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Project);
                        assigned_projects_bottomsheet.setArguments(bundle);
                        assigned_projects_bottomsheet.show(getChildFragmentManager(), "");


                    }
                }
                break;
            case R.id.textView_Region_Value:
                // The region sheet is blocked only when the project, region and function texts all
                // read "Select". Both level branches show the same message.
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Region_Value.getText().toString().equalsIgnoreCase("Select") && (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select"))) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }


                } else {

                    if (listCascading_Region.size() > 0) {
                        // The region check flags are rebuilt from selected_Region in the same way.
                        if (!TextUtils.isEmpty(selected_Region)) {

                            for (int i = 0; i < listCascading_Region.size(); i++) {
                                listCascading_Region.get(i).setCheck(false);
                            }

                            if (selected_Region.contains(",")) {
                                String[] regionValue = selected_Region.split(",");
                                for (int j = 0; j < regionValue.length; j++) {
                                    for (int i = 0; i < listCascading_Region.size(); i++) {
                                        if (Integer.parseInt(regionValue[j]) == listCascading_Region.get(i).getKey()) {
                                            listCascading_Region.get(i).setCheck(true);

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
                        // A "Not Applicable" region is offered only when the project reads "Not
                        // Applicable" or the level is Corporate or Region. Otherwise, one already
                        // at the front is removed.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if (!listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> writingHelper = new ArrayList<>();
                                for (Deatils_Assigment_Cascading_Model ss : listCascading_Region) {
                                    for (Integer sa : ss.getFilterArray()) {
                                        if (!writingHelper.contains(sa)) {
                                            writingHelper.add(sa);
                                        }
                                    }
                                }
                                modelr.setValue("Not Applicable");
                                modelr.setKey(9999999);
                                modelr.setCheck(false);
                                modelr.setFilterArray(writingHelper);
                                listCascading_Region.add(0, modelr);
                            }


                        } else {
                            if (listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Region.remove(0);
                            }
                        }


                        Region_bottomsheet region_bottomsheet = new Region_bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Region);
                        region_bottomsheet.setArguments(bundle);
                        region_bottomsheet.show(getChildFragmentManager(), "");


                    }
                }
                break;
            case R.id.textView_Vertical_Value:
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Vertical_Value.getText().toString().equalsIgnoreCase("Select") && (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select"))) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {
                    // The vertical sheet also opens with an empty list when the region reads "Not
                    // Applicable", so that choice can still be made.
                    if (listCascading_Vertical.size() > 0 || textView_Region_Value.getText().toString().equals("Not Applicable")) {

                        if (!TextUtils.isEmpty(selected_Vertical)) {
                            for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                listCascading_Vertical.get(i).setCheck(false);
                            }
                            if (selected_Vertical.contains(",")) {
                                String[] verticalValue = selected_Vertical.split(",");
                                for (int j = 0; j < verticalValue.length; j++) {
                                    for (int i = 0; i < listCascading_Vertical.size(); i++) {
                                        if (Integer.parseInt(verticalValue[j]) == listCascading_Vertical.get(i).getKey()) {
                                            listCascading_Vertical.get(i).setCheck(true);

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
                        // When the project is "Not Applicable" or the level is Corporate or
                        // Region, a "Not Applicable" vertical is added if selected_reg (the name
                        // of the region when exactly one was picked) is "Not Applicable", or
                        // whenever the list is empty. Otherwise a leading one is removed. The
                        // vertical version gets an empty filter list, since nothing on this page
                        // reads a vertical's filter ids.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {

                            if (listCascading_Vertical.size() > 0) {
                                if (selected_reg.equalsIgnoreCase("Not Applicable")) {
                                    if (!listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();
                                        ArrayList<Integer> writingHelper = new ArrayList<>();
                                        modelr.setValue("Not Applicable");
                                        modelr.setKey(9999999);
                                        modelr.setCheck(false);
                                        modelr.setFilterArray(writingHelper);
                                        listCascading_Vertical.add(0, modelr);
                                    }

                                } else {
                                    if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();

                                        listCascading_Vertical.remove(0);
                                    }

                                }

                            } else {
                                Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> writingHelper = new ArrayList<>();
                                modelr.setValue("Not Applicable");
                                modelr.setKey(9999999);
                                modelr.setCheck(false);
                                modelr.setFilterArray(writingHelper);
                                listCascading_Vertical.add(0, modelr);//for all region adding Not applicable

                            }
                        } else {
                            // The isEmpty check guards get(0), because this branch can be reached
                            // with an empty list.
                            if (!listCascading_Vertical.isEmpty() && listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Vertical.remove(0);
                            }
                        }

                        Vertical_Bottomsheet vertical_bottomsheet = new Vertical_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Vertical);
                        vertical_bottomsheet.setArguments(bundle);
                        vertical_bottomsheet.show(getChildFragmentManager(), "");

                    }
                }
                break;
            case R.id.img_Back:
                // Handles the back icon the same way as the hardware back key in onCreateView.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Heading", "Do you want to discard the transaction?");
                    bundle1.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle1);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        MPOS_Update_Issue_New_Main_Fragment meamFragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        meamFragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, meamFragment).addToBackStack("back").commit();

                    }
                }
                break;
            case R.id.img_DoneIcon:
                // The done icon pops the parent manager's back stack without saving anything on
                // this page.
                getParentFragmentManager().popBackStack();

                break;
            case R.id.textView_Action_Group_Value:
                // The group list also needs a connection; without one, the no-connection toast is
                // shown instead.
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet action_by_user_group_bottomsheet = new Action_By_User_Group_Bottomsheet();
                    action_by_user_group_bottomsheet.show(getChildFragmentManager(), "");

                } else {
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

        }
    }

    /**
     * The project counts as filled when the level label reads Corporate or Region, which have no
     * project, or when some project key is selected.
     */
    private boolean checkProjectVal() {
        return textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") ||
                !TextUtils.isEmpty(selected_Project);

    }

    /**
     * Each request code reads its own extras. The user and group cases also accept a "Select"
     * extra, which clears the choice. Every other case acts only when its list or object extra is
     * present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A picked user, when a connection is available, becomes the encrypted id and starts
            // the level request unless the point is resolved. The chain continues in
            // getLevelListAPI and then responseAssigment.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {
                    if (checkConnection(getActivity())) {
                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String empName = (String) data.getSerializableExtra("employeeName");
                        String empid = (String) data.getSerializableExtra("employeeID");

                        Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                        Log.d("EmpName", "onActivityResult: " + empName);
                        // The label shows the name from the result extras immediately, before any
                        // network response arrives.
                        textView_Action_By_Value.setText(empName);
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(empid);
                        GetLevelTask getLevelTask = new GetLevelTask();

                        if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                            getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);
                        }
                    } else {
                        // Without a connection the pick is undone: every label goes back to the
                        // "Select" hint, the lists and selections are cleared, and the point's
                        // action-by id, name and email are emptied.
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
                        saerch_issue_deatils_point.setActionBy("");
                        saerch_issue_deatils_point.setActionByEmail("");
                        saerch_issue_deatils_point.setActionByName("");
                        textView_Email_Value.setText("");
                    }
                }
                // A "Select" extra resets the form and the point's action-by fields in the same
                // way as the no-connection case.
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
                    saerch_issue_deatils_point.setActionBy("");
                    saerch_issue_deatils_point.setActionByEmail("");
                    saerch_issue_deatils_point.setActionByName("");
                    textView_Email_Value.setText("");
                }
                break;
            case 909:
                // A picked group stores its id and name on the point. The id is what Next and
                // ValidationOnSave check in group mode.
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    String empName1 = (String) data.getSerializableExtra("employeeName");
                    String empid1 = (String) data.getSerializableExtra("employeeID");

                    saerch_issue_deatils_point.setActionByGroupId(empid1);

                    textView_Action_Group_Value.setText(empName1);
                    saerch_issue_deatils_point.setActionGroupName(empName1);
                    txt_next.setTextColor(Color.parseColor(colorTheme));

                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setHint("Select");
                    textView_Action_Group_Value.setText("");
                    saerch_issue_deatils_point.setActionGroupName("");
                }
                break;
            case 102:
                // The picked functions decide which projects remain: the union of their filter
                // ids, without duplicates, is the set of allowed project keys. For example,
                // functions with filters [10,11] and [11,12] give [10,11,12].
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_fun = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> projectHelper = new ArrayList<>();

                    for (int i = 0; i < list_fun.size(); i++) {
                        for (int j = 0; j < list_fun.get(i).getFilterArray().size(); j++) {
                            if (!projectHelper.contains(list_fun.get(i).getFilterArray().get(j))) {
                                projectHelper.add(list_fun.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // For levels other than Region or Corporate, the project row is shown and only
                    // projects whose key appears in the union are kept, in union order.
                    if (!(textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate"))) {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        for (int i = 0; i < projectHelper.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (projectHelper.get(i) ==list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // If exactly one project survives, say key 7, then selected_Project
                        // becomes "7". The region cascade is emptied and rebuilt by onFlowCheck
                        // from that project's filter ids.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> listHelper = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(listHelper);
                        } else {
                            selected_Project = "";
                            textView_Project_Value.setHint("Select");
                            textView_Project_Value.setText("");

                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            // If no single project survives, project is cleared. When the assignee
                            // has one region, it is selected without asking, and verticals follow
                            // the same one-entry rule. Both cascades receive the full lists so the
                            // sheets have options.
                            if (list_Region.size() == 1) {
                                selected_Region = list_Region.get(0).getKey() + "";
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Vertical = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            }

                        }
                    } else {
                        // Region and Corporate levels have no project step, so the function union
                        // is passed straight to onFlowCheck to filter the regions.
                        listCascading_Project.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(projectHelper);
                    }

                    // One function gives its name and key. Several give "n Selected" and the keys
                    // each followed by a comma; for example, keys 4 and 7 give "4,7,".
                    if (list_fun.size() > 0) {
                        if (list_fun.size() == 1) {
                            textView_Fuction_Value.setText(list_fun.get(0).getValue());
                            selected_Function = list_fun.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(list_fun.size() + " Selected");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < list_fun.size(); i++) {
                                if (list_fun.size() == (i - 1)) {
                                    stringBuffer.append(list_fun.get(i).getKey());
                                } else {
                                    stringBuffer.append(list_fun.get(i).getKey() + ",");
                                }

                                selected_Function = stringBuffer.toString();
                            }

                        }
                    }

                }
                break;
            case 103:
                // The picked projects are joined into selected_Project with a comma after each
                // key, so project 4 alone gives "4," and projects 4 and 9 give "4,9,". The union
                // of their filter ids becomes the set of allowed region keys.
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_project = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> projectHelper = new ArrayList<>();
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < list_project.size(); i++) {
                        if (list_project.size() == (i - 1)) {
                            stringBuffer.append(list_project.get(i).getKey());
                        } else {
                            stringBuffer.append(list_project.get(i).getKey() + ",");
                        }
                        for (int j = 0; j < list_project.get(i).getFilterArray().size(); j++) {
                            if (!projectHelper.contains(list_project.get(i).getFilterArray().get(j))) {
                                projectHelper.add(list_project.get(i).getFilterArray().get(j));
                            }
                        }
                    }

                    if (list_project.size() == 1) {
                        textView_Project_Value.setText(list_project.get(0).getValue());
                    } else {
                        textView_Project_Value.setText(list_project.size() + " Selected");
                    }
                    selected_Project = stringBuffer.toString();


                    // When the assignee has only one region, it is kept unless the project or the
                    // first cascaded region reads "Not Applicable". In those cases region and
                    // vertical are cleared for a fresh choice.
                    if (list_Region.size() == 1) {
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else if (listCascading_Region.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        } else {
                            selected_Region = list_Region.get(0).getKey() + "";
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                        }
                    } else {
                        // Otherwise, regions are filtered by the union. One match is selected
                        // automatically and its filter ids narrow the verticals, while several
                        // matches leave region unselected. A "Not Applicable" project clears
                        // region and vertical in every branch.
                        listCascading_Region.clear();
                        for (int i = 0; i < projectHelper.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (projectHelper.get(i) ==list_Region.get(j).getKey()) {
                                    if (!listCascading_Region.contains(projectHelper.get(i))) {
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
                                selected_Region = listCascading_Region.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                }
                            } else {
                                ArrayList<Integer> HelperList = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < HelperList.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (HelperList.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    // This size check sits inside the loop, so the vertical label
                                    // is set or cleared after each filter id, and the last pass
                                    // decides the result.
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
                                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                }
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                            }
                        }

                    }
                    // A second pass is keyed on the number of verticals. With one vertical, it is
                    // kept unless the project or the first cascaded vertical reads "Not
                    // Applicable". Otherwise the region and vertical filtering above runs again
                    // from the same union.
                    if (list_Vertical.size() == 1) {
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        } else if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        } else {
                            selected_Vertical = list_Vertical.get(0).getKey() + "";
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                        }
                    } else {
                        listCascading_Region.clear();
                        for (int i = 0; i < projectHelper.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (projectHelper.get(i) ==list_Region.get(j).getKey()) {
                                    if (!listCascading_Region.contains(projectHelper.get(i))) {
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
                                selected_Region = listCascading_Region.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                }
                            } else {
                                ArrayList<Integer> HelperList = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                for (int i = 0; i < HelperList.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (HelperList.get(i) == list_Vertical.get(j).getKey()) {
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
                                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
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
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
            case 104:
                // A single picked region stores its name in selected_reg along with its key.
                // Several regions show a count and store the keys each followed by a comma. The
                // union of the picked regions' filter ids is the set of allowed vertical keys.
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_region = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> regionHelper = new ArrayList<>();
                    if (list_region.size() == 1) {
                        textView_Region_Value.setText(list_region.get(0).getValue());
                        selected_reg = list_region.get(0).getValue();
                        selected_Region = list_region.get(0).getKey() + "";
                    } else {
                        textView_Region_Value.setText(list_region.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < list_region.size(); i++) {
                            if (list_region.size() == (i - 1)) {
                                stringBuffer.append(list_region.get(i).getKey());
                            } else {
                                stringBuffer.append(list_region.get(i).getKey() + ",");
                            }

                            selected_Region = stringBuffer.toString();
                        }
                    }
                    for (int i = 0; i < list_region.size(); i++) {

                        for (int j = 0; j < list_region.get(i).getFilterArray().size(); j++) {
                            if (!regionHelper.contains(list_region.get(i).getFilterArray().get(j))) {
                                regionHelper.add(list_region.get(i).getFilterArray().get(j));
                            }
                        }
                    }
                    // If exactly one cascaded vertical already exists, it is kept unless the
                    // region or that vertical reads "Not Applicable". Otherwise the verticals are
                    // rebuilt from the union, with a single match selected automatically and
                    // anything else left to the user.
                    if (listCascading_Vertical.size() == 1) {
                        if (textView_Region_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        } else if (listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        } else {
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                        }
                    } else {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < regionHelper.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (regionHelper.get(i) ==list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";

                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }
                }
                break;
            case 105:
                // One vertical gives its key. Several give "n Selected" and the keys each followed
                // by a comma, for example "2,6,".
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list_vertical = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (list_vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_vertical.get(0).getValue());
                        selected_Vertical = list_vertical.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(list_vertical.size() + " Selected");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < list_vertical.size(); i++) {
                            stringBuffer.append(list_vertical.get(i).getKey() + ",");
                        }
                        selected_Vertical = stringBuffer.toString();
                    }

                }
                break;
            case 101:
                // A new level invalidates everything below it, so the functions and cascades are
                // cleared first. Assignment details for this user and level are then requested
                // with the path "encryptedUser/encryptedLevel"; resolved points skip the request.
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());
                    saerch_issue_deatils_point.setLevelId(String.valueOf(level_data.getKey()));
                    selected_Level = level_data.getKey() + "";

                    clearDatas();
                    String incriptId = "";
                    incriptId = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + incriptId, this);
                    }
                }
                break;
        }

    }

    /**
     * Full reset, used when the assignee is cleared or a new level list arrives. Every option
     * list, including levels, and every selected key is emptied.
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
     * Same as clearData, but it keeps the levels and the selected level. It is used when a level
     * changes or that level's assignment details arrive.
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
     * Clears the form after a save, including UserId and the level and cascading lists. The full
     * function, project, region and vertical lists are kept, and the email text is set to a single
     * space.
     */
    private void emptyFields() {
        textView_Action_By_Value.setHint("Select");
        textView_Action_By_Value.setText("");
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
     * Narrows regions by the given parent filter ids. If the assignee has one region, it becomes
     * the cascade and the labels are left alone. Otherwise, regions whose key appears in the ids
     * are kept. One match is selected and its filter ids narrow the verticals; no match or several
     * matches clear the region choice.
     */
    private void onFlowCheck(ArrayList<Integer> list) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (list.get(i) == list_Region.get(j).getKey()) {
                        if (!listCascading_Region.contains(list.get(i))) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    ArrayList<Integer> HelperList = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < HelperList.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (HelperList.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                        }
                    }

                }

                // When exactly one region matched, a "Not Applicable" project whose filter ids are
                // the union of all project filter ids is put first in the project cascade, unless
                // one is already there.
                if (listCascading_Project.size() > 0) {
                    if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                        Deatils_Assigment_Cascading_Model modelr = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> writingHelper = new ArrayList<>();
                        for (Deatils_Assigment_Cascading_Model ss : listCascading_Project) {
                            for (Integer sa : ss.getFilterArray()) {
                                if (!writingHelper.contains(sa)) {
                                    writingHelper.add(sa);
                                }
                            }
                        }
                        modelr.setValue("Not Applicable");
                        modelr.setKey(9999999);
                        modelr.setCheck(false);
                        modelr.setFilterArray(writingHelper);
                        listCascading_Project.add(0, modelr);
                    }

                }


            } else {

                textView_Region_Value.setHint("Select");
                textView_Region_Value.setText("");
                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                }
            }
        }
    }

    /**
     * Callback of GetAssigmentDestailsTask. It sets the user id and email and replaces the
     * function, project, region and vertical lists with those in the response; clearDatas runs
     * first, so repeated responses do not pile up. Region and Corporate levels then skip projects
     * through onCheckRegionValidation, and other levels go through onChecKAll.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        clearDatas();
        listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());
        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());
        // A single function for the assignee is chosen automatically: it is shown, checked, stored
        // on the point and made selected_Function. Several functions leave the field for the user.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                saerch_issue_deatils_point.setFunctionIdsArray(listFuction_casated.get(0).getKey() + "");
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            } else {
                textView_Fuction_Value.setHint("Select");
                textView_Fuction_Value.setText("");
            }
        }
        // The level label, set by getLevelListAPI or by the level result, decides whether projects
        // apply.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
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
     * Region cascade for levels without projects. A single function's filter ids pick the regions,
     * and with no functions every region is offered; with several functions the cascade stays
     * empty until the function result rebuilds it. One region is selected and narrows the
     * verticals; otherwise region is cleared and every vertical is offered.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();

        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() ==  1) {
                ArrayList<Integer> HelperList = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < HelperList.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (HelperList.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }
                }
            }
        } else {
            listCascading_Region.addAll(list_Region);
        }
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    ArrayList<Integer> HelperList = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < HelperList.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (HelperList.get(i) == list_Vertical.get(j).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(j));
                            }
                        }
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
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
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
            textView_Region_Value.setHint("Select");
            textView_Region_Value.setText("");
        }
    }

    /**
     * new Handler() binds to the calling thread's looper. onClick runs on the main thread, so the
     * flag is reset there after 500 ms.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Project cascade for levels with projects. A single function's filter ids choose projects in
     * filter order, while several functions contribute the union, with each project added once.
     * Single choices are then selected automatically down the chain: project, then region, then
     * vertical.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> HelperList = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < HelperList.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (HelperList.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> HelperList = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < HelperList.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if (list_Project.get(k).getKey() == HelperList.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k))) {
                                    listCascading_Project.add(list_Project.get(k));
                                }
                            }
                        }
                    }
                }
            }

        }
        // With projects present, the row is shown. With none, the else branch hides it and fills
        // region and vertical without a project.
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // Automatic selection also sets the chosen entries' check flags, so the sheets open
            // with them already ticked.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> projectId = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());


                if (list_Region.size() > 0) {
                    // When the assignee has a single region, that region is selected. Its filter
                    // ids then narrow the verticals, unless only one vertical exists, in which
                    // case that vertical is selected.
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> regionId = list_Region.get(0).getFilterArray();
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
                            for (int i = 0; i < regionId.size(); i++) {
                                for (int j = 0; j < list_Vertical.size(); j++) {
                                    if (regionId.get(i) == list_Vertical.get(j).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(j));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        // With several regions, the selected project's filter ids decide which
                        // regions are offered, and region stays unselected.
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        for (int i = 0; i < projectId.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (projectId.get(i) ==list_Region.get(j).getKey()) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        if (listCascading_Region.size() == 1) {

                        }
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
                // When several or no projects match, project stays unselected, and regions and
                // verticals come from the full lists, again selecting single entries
                // automatically.
                textView_Project_Value.setHint("Select");
                textView_Project_Value.setText("");
                selected_Project = "";
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> regionId = list_Region.get(0).getFilterArray();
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
                        for (int i = 0; i < regionId.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (regionId.get(i) == list_Vertical.get(j).getKey()) {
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
            // With no projects at all, the row is hidden. A single region is selected, and the
            // verticals come from its filter ids or from the single vertical.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> regionId = list_Region.get(0).getFilterArray();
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
                    for (int i = 0; i < regionId.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (regionId.get(i) == list_Vertical.get(j).getKey()) {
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
     * Callback of GetLevelTask. It expects an object with IsSuccessful, Message and Data.Level,
     * where each level has a Key, a Value and a FilterArray of integers. clearData runs first, so
     * old lists never mix with new ones. Any exception is caught and dropped, keeping whatever was
     * parsed before it.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            clearData();
            JSONObject resObject = new JSONObject(response);
            boolean iSSuccess = resObject.getBoolean("IsSuccessful");
            String Message = resObject.getString("Message");
            if (iSSuccess) {
                JSONObject dataObject = resObject.getJSONObject("Data");
                JSONArray levelArray = dataObject.getJSONArray("Level");
                for (int i = 0; i < levelArray.length(); i++) {
                    JSONObject levelObject = levelArray.getJSONObject(i);
                    ArrayList<Integer> levelHelper = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(levelObject.getInt("Key"));
                    level_data.setValue(levelObject.getString("Value"));
                    JSONArray jsonArray_leval = levelObject.getJSONArray("FilterArray");
                    for (int j = 0; j < jsonArray_leval.length(); j++) {
                        levelHelper.add(jsonArray_leval.getInt(j));
                    }
                    level_data.setFiler_Id(levelHelper);
                    listLevelon.add(level_data);
                    // After each level is parsed, the first level becomes the selected and
                    // displayed one, and assignment details are requested for it unless the point
                    // is resolved.
                    ArrayList<Integer> filterArr = listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String incriptId = "";
                    incriptId = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + incriptId, this);
                    }
                }
            } else {
                // An unsuccessful response whose message checkForTokenInvalid accepts shows that
                // message and logs the user out. Other failures produce no message.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    toastMsg(Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs the same checks as Next, but opens Update_IPOS_Action_Process_Fragment instead of the
     * meeting action process page.
     */
    private void ValidationCheck() {
        if (radioGroup.getCheckedRadioButtonId() == radio_btn_SpclUser.getId()) {
            saerch_issue_deatils_point.setSpCpl_User(true);
            saerch_issue_deatils_point.setSpcpl_Group(false);
            if (!multiActionByModelArrayList.isEmpty()) {
                saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
                Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();

                fragment.setArguments(bundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Please add Action-by into the list.");
            }
        } else {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                saerch_issue_deatils_point.setSpCpl_User(false);
                saerch_issue_deatils_point.setSpcpl_Group(true);
                saerch_issue_deatils_point.setSPCPLEmployee(true);


                Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Action by is a mandatory field.");
            }
        }

    }

    /**
     * In user mode it checks, in order, the picked user, function, project (via checkProjectVal),
     * region and vertical; the first empty one shows its toast and returns false. In group mode, a
     * group id marks the point as a group assignment and opens
     * Update_IPOS_Action_Process_Fragment, still returning false. With no group id, a toast is
     * shown.
     */
    private boolean ValidationOnSave() {
        if (radioGroup.getCheckedRadioButtonId() == radio_btn_SpclUser.getId()) {
            saerch_issue_deatils_point.setSpCpl_User(true);
            saerch_issue_deatils_point.setSpcpl_Group(false);
            if (!TextUtils.isEmpty(UserId)) {
                if (!TextUtils.isEmpty(selected_Function)) {
                    if (checkProjectVal()) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            if (!TextUtils.isEmpty(selected_Vertical)) {
                                return true;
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
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                saerch_issue_deatils_point.setSpCpl_User(false);
                saerch_issue_deatils_point.setSpcpl_Group(true);
                saerch_issue_deatils_point.setSPCPLEmployee(true);


                Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Action By is a mandatory field.");
            }
        }
        return false;
    }

    /**
     * Adapter callback that removes the entry at the given position and refreshes the count. The
     * position must be valid for the list, otherwise remove throws IndexOutOfBoundsException.
     */
    @Override
    public void onDeleteActionBy(int position) {
        multiActionByModelArrayList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (RestrictActionByMoreThan1){
            if (multiActionByModelArrayList.isEmpty()){
            }
        }
        if (multiActionByModelArrayList.isEmpty()) {
            textView_Count.setVisibility(View.GONE);
        } else {
            textView_Count.setVisibility(View.VISIBLE);
            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }
    }

    /**
     * Replaces this page with the inspection observation info page, using the same remove, pop and
     * add sequence as the other navigations.
     */
    private void rightSwap() {
        Update_IPOS_Observation_Info_Fragment fragment = new Update_IPOS_Observation_Info_Fragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }

    /**
     * Posting the scroll defers it until pending layout is done, so getTop returns the laid-out
     * position. When isFocus is false, the view's bottom is used as the x offset.
     */
    private void focusOnView(final ScrollView scroll, final View layoutId, final boolean isFocus) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isFocus) {
                    scroll.scrollTo(0, layoutId.getTop());
                } else {
                    scroll.scrollTo(layoutId.getBottom(), 0);
                }
            }
        });
    }

    //GestureDetection
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns the raw touch stream into the onFling calls handled below.
         */
        private final GestureDetector gestureDetector;

        /**
         * The detector is created with the activity as context and handles events on the creating
         * thread's looper, which is the main thread here.
         */
        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Distances are in pixels, and GestureDetector reports velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event keeps the view receiving the rest of the gesture,
             * which is what lets a fling be detected at all.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts as a horizontal swipe when it moves farther across than down,
                    // more than 100 pixels across, and faster than 100 pixels per second. Moving
                    // 150 across and 40 down at 300 px/s is a right swipe; moving -150 across is a
                    // left swipe.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }
        }

        /**
         * Hook for right swipes. It has an empty body, and the fling is still reported as handled.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {

        }
    }

    /**
     * Shows the message with this fragment's context. getContext returns null once the fragment is
     * detached.
     */
    private void toastMsg(String msg) {
        GlobalToast mToast = new GlobalToast();
        mToast.showToastMessage(getContext(), msg);
    }

    /**
     * Confirmed discard from the discard sheet. The flag is not read, and this page is replaced by
     * the point list, which is given "0" and the last API response and added under the back stack
     * tag "ActionInspection_dashboard".
     */
    @Override
    public void discardTransaction(boolean b) {
        ListPointObservation fragment = new ListPointObservation("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_By.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("ActionInspection_dashboard").commit();
    }

    /**
     * Has an empty body, so changes to the observed models do not refresh this page. It reads them
     * only in onCreateView and while handling events.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
