/*
 * Runs the action-by step of updating an inspection point observation. It shows who must act on
 * the point and lets an editor pick a user, level, function, project, region and vertical,
 * collecting the results as entries in a list. State lives in two models owned by the Application
 * object: the point details and the request details. Picking a user requests levels
 * (getLevelListAPI), which in turn requests assignment details (responseAssigment); the cascade
 * methods then narrow each child list by the filter ids of the parent choice. Picker results
 * arrive in onActivityResult by request code, Save adds an entry, and Next, swipes, Back and
 * discard swap this fragment for a neighbouring step.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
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
 * Besides being a fragment, the class takes several callback roles. It handles assignment details
 * and the level list from the two request tasks, row deletions from the list adapter, and
 * notifications from the two shared models. As a Transaction_interface it is also handed to the
 * discard sheet, so that sheet can call discardTransaction.
 */
public class Update_IPOS_Action_By_Fragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnMemberAssigmentDeatails, InGetLevelList, OnMultiActionByListner, Observer,
        Transaction_interface {

    private TextView txtview_Lable_Spacl_Extenal,txt_next;
    private ImageView img_Done;
    Action_By_BottomSheet action_by_bottomSheet;
    private RadioButton radio_btn_external, radio_btn_SpclUser, radio_btn_Spcl_Group;
    private RadioGroup radioGroup;
    private LinearLayout spclGroup;
    private LinearLayout ll_spclUser;
    private TextView textView_Action_By_Value, textView_Email_Value, textView_Level_Value, textView_Fuction_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value, textView_Action_Group_Value, textView_Title;
    private TextView txt_lable_Action_By;
    private ImageView addActionBy;
    private CustomTextView textView_Count;
    private Button saveActionBy;
    private int level_FId;
    /**
     * Key of the chosen level, held as a decimal string. Save parses it with Integer.parseInt to
     * look up the level name in listLevelon, so it must hold digits by the time Save runs.
     */
    private String selected_Level;
    /**
     * Comma-separated keys of the chosen functions, for example "3" after a single pick or "3,5,"
     * after a multi-pick. selected_Project, selected_Region and selected_Vertical use the same
     * format, and every reader splits the string on commas.
     */
    private String selected_Function;
    /**
     * Name, not key, of the region when exactly one region was picked in the region sheet. The
     * vertical sheet compares it with "Not Applicable" to decide whether to offer that entry. A
     * multi-pick leaves it unchanged.
     */
    private String selected_reg= "";
    private String selected_Project;
    private String selected_Region;
    private String selected_Vertical;
    ImageView img_Back;
    private ImageView img_cancel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private RelativeLayout rlBottomCreateActionBy;
    private TextView txtview_project_Function, txtview_label_Function, txview_label_region, txtview_Label_Vertical, txtview_label_Level, txtview_action_by_group;
    RecyclerView recyclerView;
    private RelativeLayout llMain, imageView_Previous, imageView_Next;
    /**
     * UserId is the raw id of the chosen action-by user, and Save refuses to run while it is
     * empty. IncripteUserId is the encrypted form of that id and forms the first half of every
     * assignment-details request path, so it must be set before a level is chosen.
     */
    private String UserId, IncripteUserId;
    private Create_Issue_Model create_issue_model;
    /**
     * Levels filled by getLevelListAPI. The list stays empty until an action-by user is chosen,
     * which is why the level field shows an action-by message instead of opening while it is
     * empty.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    /**
     * The option lists come in pairs. Each plain list holds every option the assignment response
     * allowed for the user. Its cascading partner holds the subset filtered by the parent choice,
     * and that partner is what the pickers show, mark as checked and resolve names from on Save.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    private LinearLayout ll_All;
    private ScrollView scroll_View;
    private ActionByUserList actionByUserList;
    private FragmentManager fragmentManager;
    private RelativeLayout rlTop;

    private CustomTextView textView_Status;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private RelativeLayout rl_project;
    /**
     * The adapter is built in init over the multiActionByModelArrayList object itself. After init
     * the list must only be changed in place with add, remove or clear; if the field were
     * reassigned, the rows on screen would stop tracking it.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Action-by entries shown in the list. onCreateView may swap this field for the shared point's
     * list before init runs, and setModelData then cuts the list down to a single entry for the
     * current action-by.
     */
    ArrayList<MultiActionByModel> multiActionByModelArrayList = new ArrayList<>();
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    ArrayList<ActionByDetail> memberList = new ArrayList<>();
    private SPCL_Application spcl_application;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private SimpleGestureFilter detector;
    /**
     * isActionByEditAccess decides in checkAccessStatus whether the form can be edited. Its value
     * starts from getAccess and may be raised by setModelData. RestrictActionByMoreThan1 is raised
     * together with it unless an escalation click is flagged in Constants.
     */
    private boolean isActionByEditAccess, RestrictActionByMoreThan1;
    /**
     * Name of the last group delivered to onActivityResult under request code 909.
     */
    String empGroupName;

    /**
     * Counts only an active Wi-Fi or mobile connection as online. When there is no active network,
     * or the transport is any other type such as Ethernet, it returns false. The action-by and
     * group pickers and the action-by result handler call it first and show the no-connection
     * toast when it fails.
     */
    private static boolean checkConnection(Context mContext) {
        ConnectivityManager connMgr = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else
                return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }

    /**
     * Builds the screen in a fixed order. The shared models come first, then the views (init),
     * then access (getAccess), then the saved values (onDataShow, setModelData), then locking, and
     * last the level request for the current action-by. Each step reads state that the step before
     * it sets, so reordering them changes which fields end up editable or filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.create_issue_action_by, null);
        // The Application object owns both shared models, so they outlive this fragment. That is
        // why the observers registered just below are removed again in onDestroyView.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        textView_Count = view.findViewById(R.id.textView_Count);
        img_Back = view.findViewById(R.id.img_Back);
        fragmentManager = getActivity().getSupportFragmentManager();
        // The point model carries the current action-by, the saved selections, the meeting type
        // and the entry list. The request model carries the meeting status and the function name
        // that later steps read.
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        create_issue_model = spcl_application.getCreate_issue_model();
        // When the point already holds entries, this fragment reuses that same list object, so
        // edits made here show up on the point without any copying. The count label then reads,
        // for example, "(2)" for two entries.
        if (saerch_issue_deatils_point.getMultiActionByModelArrayList() != null && !saerch_issue_deatils_point.getMultiActionByModelArrayList().isEmpty()) {
            multiActionByModelArrayList = saerch_issue_deatils_point.getMultiActionByModelArrayList();

            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }

        listFuction = new ArrayList<>();
        // init must run after textView_Count and img_Back are bound above, because applyTheme
        // inside it colours both views. rlTop is bound inside init, so the theme line that follows
        // depends on init having run first.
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
        // Previous returns to the observation detail step when the function is QUALITY and to the
        // risk step for any other function. getFunctionName must not be null, because it is
        // upper-cased before the comparison.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (actionRequestDetails_model.getFunctionName().toUpperCase().equals("QUALITY")) {
                    Update_IPOS_Observation_Detail_Fragment observation_detail_fragment = new Update_IPOS_Observation_Detail_Fragment();
                    Bundle bundle = new Bundle();
                    observation_detail_fragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Navigation pattern used throughout this class: commit a removal of this
                    // fragment, pop the back stack, then add the next step to fl_actionInspection
                    // under the back-stack name "back". FragmentManager queues commits and pops
                    // and runs them in the order they were called.
                    transaction.remove(Update_IPOS_Action_By_Fragment.this);
                    transaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, observation_detail_fragment).addToBackStack("back").commit();
                } else {
                    Update_IPOS_Risk_Fragment risk_fragment = new Update_IPOS_Risk_Fragment();
                    Bundle bundle = new Bundle();
                    risk_fragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(Update_IPOS_Action_By_Fragment.this);
                    transaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, risk_fragment).addToBackStack("back").commit();
                }
            }
        });
        // The swipe listener is attached to the root, the outer container, the scroll view and, in
        // init, the user section. A horizontal fling anywhere on the form therefore moves between
        // steps.
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        ll_All = (LinearLayout) view.findViewById(R.id.ll_All);
        ll_All.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scroll_View = (ScrollView) view.findViewById(R.id.scroll_View);
        scroll_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // The layout's redirect card stays hidden on this step.
        View view2 = view.findViewById(R.id.cardView_redirect);
        view2.setVisibility(View.GONE);

        // Access is read before onDataShow and setModelData because setModelData fills the
        // read-only fields only while the value from getAccess leaves edit access false.
        getAccess();

        //Set Values to views

        onDataShow();
        // setModelData may raise isActionByEditAccess, and the checkAccessStatus call further down
        // reads the raised value, so this call must stay ahead of it.
        setModelData();
        // Status line built from the point, for example point 12 in status Open shows "Point No:
        // 12 Status: Open".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // With the no-action flag set, locking depends on the point rather than on
        // isActionByEditAccess, and it applies only to an inspection or an ongoing meeting. A
        // point the user did not raise is locked. A raised point is locked when its raiser is also
        // its current action-by, or when it is resolved. Outside those meeting cases nothing is
        // changed under the flag. Without the flag, checkAccessStatus decides.
        if (Constants.NoActionFlag) {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isRaisedByUser()) {
                    recyclerView.setVisibility(View.GONE);
                    rlBottomCreateActionBy.setVisibility(View.GONE);
                    addActionBy.setVisibility(View.GONE);
                    img_cancel.setVisibility(View.VISIBLE);
                    // Locked layout: the list, bottom bar and add button are hidden and cancel is
                    // shown. Both radios and the action-by, email, level, function, project,
                    // region and vertical fields are disabled and greyed with #C2C2C2. The same
                    // block appears in checkAccessStatus and in the two branches below.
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
                    // A raised point whose raiser is also its current action-by gets the same
                    // locked layout.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        recyclerView.setVisibility(View.GONE);
                        rlBottomCreateActionBy.setVisibility(View.GONE);
                        addActionBy.setVisibility(View.GONE);
                        img_cancel.setVisibility(View.VISIBLE);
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
                    // Resolved points are locked even when the user raised them. This check and
                    // the one above are independent, so both may apply to the same point.
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        recyclerView.setVisibility(View.GONE);
                        rlBottomCreateActionBy.setVisibility(View.GONE);
                        addActionBy.setVisibility(View.GONE);
                        img_cancel.setVisibility(View.VISIBLE);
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
            }
        } else
            checkAccessStatus();

        // A key listener only receives events while its view holds focus, so the root is made
        // focusable in touch mode and given focus before the listener is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The handler acts only on ACTION_UP, so one press of Back runs it once instead of
                // twice for down and up. Returning true keeps the activity from handling the same
                // Back press as well.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // When unsaved work is flagged in Constants, Back opens the discard sheet with
                    // this fragment as its Transaction_interface instead of leaving directly.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Action_By_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomsheet.setArguments(bundle);
                        bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // When the user came from the inspection point list, a single pop returns
                        // there. Otherwise the first update page is rebuilt and added fresh.
                        if (Constants.isClickFromInspecionPO)
                            getActivity().getSupportFragmentManager().popBackStack();
                        else {
                            Update_IPOS_First_Page cim_Agenda_fragment = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            cim_Agenda_fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(Update_IPOS_Action_By_Fragment.this);
                            // Unwinds the stack up to and including the entry named
                            // "ActionInspection_POST_SCREEN", then pops once more at once, before
                            // committing the removal of this fragment and adding the first update
                            // page.
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            transaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, cim_Agenda_fragment).addToBackStack("back").commit();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Written after the access step because checkAccessStatus clears this field in edit mode.
        // This shows the current action-by's name on entry.
        textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
        // Resolved points skip the level request, so their pickers stay empty. For any other
        // point, the current action-by's levels are loaded exactly as if that user had just been
        // picked.
        if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved"))
            setVericalREGIONPRO(saerch_issue_deatils_point.getCurrentActionBy());
        return view;
    }

    /**
     * Applies isActionByEditAccess to the views. Edit mode shows the list and add button, enables
     * the radios and main fields, and clears the action-by, level, function and project texts for
     * a fresh entry. Otherwise it applies the same locked layout as onCreateView.
     */
    private void checkAccessStatus() {
        if (isActionByEditAccess) {
            recyclerView.setVisibility(View.VISIBLE);
            rlBottomCreateActionBy.setVisibility(View.VISIBLE);
            addActionBy.setVisibility(View.VISIBLE);
            img_cancel.setVisibility(View.GONE);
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
            img_cancel.setVisibility(View.VISIBLE);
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
     * Turns the point's current action-by into one MultiActionByModel and makes it the only entry
     * in the list, which is also stored back on the point. In read-only mode it first writes the
     * point's saved values into the fields. It ends by granting edit access to the raiser of a
     * point that is not resolved while the meeting is ongoing.
     */
    private void setModelData() {
        MultiActionByModel model = new MultiActionByModel();
        if (saerch_issue_deatils_point != null) {
            if (!isActionByEditAccess) {
                if (saerch_issue_deatils_point.getCurrentActionByName() != null)
                    textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());

                saerch_issue_deatils_point.isSPCPLEmployee();
                if (saerch_issue_deatils_point.getCurrentActionByEmailId() != null) {
                    textView_Email_Value.setText(saerch_issue_deatils_point.getCurrentActionByEmailId());
                }
                if (model.getListLevels() != null) {
                    textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());

                }
                // One saved function shows its name. Any other count, zero included, shows the
                // count instead, for example "0 Selected" or "3 Selected". Verticals, projects and
                // regions below follow the same rule.
                if (saerch_issue_deatils_point.getList_Show_Function() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Function().size() == 1) {
                        textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().get(0).getValue());
                        saerch_issue_deatils_point.isTemp_isEditOrNot();
                    } else {
                        textView_Fuction_Value.setText(saerch_issue_deatils_point.getList_Show_Function().size() + " Selected");
                    }
                }

                if (saerch_issue_deatils_point.getList_Show_Vertical() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Vertical().size() == 1) {
                        textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().get(0).getValue() + "");
                    } else {
                        textView_Vertical_Value.setText(saerch_issue_deatils_point.getList_Show_Vertical().size() + " Selected");
                    }
                }
                if (saerch_issue_deatils_point.getList_Show_Project() != null) {
                    if (saerch_issue_deatils_point.getList_Show_Project().size() == 1) {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().get(0).getValue());
                    } else {
                        textView_Project_Value.setText(saerch_issue_deatils_point.getList_Show_Project().size() + " Selected");
                        // When no project is saved, the whole project row is hidden instead of
                        // showing "0 Selected".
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
                        textView_Region_Value.setText(saerch_issue_deatils_point.getList_Show_Region().size() + " Selected");

                    }
                }
            }
            model.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
            model.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
            model.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
            model.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
            model.setLevelId(saerch_issue_deatils_point.getLevelId());

            // checkNotNullValue turns a missing level name, whether empty or the literal text
            // "null", into "".
            model.setLevalLable(checkNotNullValue(saerch_issue_deatils_point.getLevelName()));
            // The id strings come from onDataShow, which ran earlier, so here they hold the
            // point's saved selections.
            model.setFunctionIdsArray(selected_Function);
            model.setProjectIdsArray(selected_Project);
            model.setRegionIdsArray(selected_Region);
            model.setVerticalIdsArray(selected_Vertical);
            model.setList_Verticals(list_Vertical);
            model.setListCascading_Verticals(listCascading_Vertical);
            model.setList_Regions(list_Region);
            model.setListCascading_Regions(listCascading_Region);
            model.setList_Projects(list_Project);
            model.setListCascading_Projects(listCascading_Project);
            model.setListFuctions(listFuction);
            model.setListFuction_casateds(listFuction_casated);
            model.setListLevels(listLevelon);


            // Each joined summary ends with a comma, for example names A and B give "A,B,". An
            // empty list gives "".
            if (saerch_issue_deatils_point.getListFuctions() != null) {
                String allNames = "";
                for (int j = 0; j < saerch_issue_deatils_point.getListFuctions().size(); j++) {

                    allNames += saerch_issue_deatils_point.getListFuctions().get(j).getValue() + ",";
                    model.setAllFunction(allNames);

                }
                model.setAllFunction(allNames);

            }
            // The setAllProjects call inside the loop is overwritten by the one after it, so the
            // final value is the joined project names.
            if (saerch_issue_deatils_point.getList_Show_Project() != null) {
                String allNames = "";
                for (int j = 0; j < saerch_issue_deatils_point.getList_Show_Project().size(); j++) {
                    allNames += saerch_issue_deatils_point.getList_Show_Project().get(j).getValue() + ",";
                    model.setAllProjects(saerch_issue_deatils_point.getProjectName());
                }
                model.setAllProjects(allNames);
            }
            if (saerch_issue_deatils_point.getList_Show_Region() != null) {
                String allNames = "";

                for (int j = 0; j < saerch_issue_deatils_point.getList_Show_Region().size(); j++) {
                    allNames += saerch_issue_deatils_point.getList_Show_Region().get(j).getValue() + ",";
                }
                model.setAllRegion(allNames);
            }
            if (saerch_issue_deatils_point.getList_Show_Vertical() != null) {
                String allNames = "";
                for (int j = 0; j < saerch_issue_deatils_point.getList_Show_Vertical().size(); j++) {
                    allNames += saerch_issue_deatils_point.getList_Show_Vertical().get(j).getValue() + ",";
                }
                model.setAllVertical(allNames);
            }


            // clear() followed by add() changes the list that the adapter already holds, leaving
            // exactly one row. The same list object is then stored on the point.
            multiActionByModelArrayList.clear();
            multiActionByModelArrayList.add(model);
            saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

            // Edit access is granted only to the point's raiser, while the meeting is ongoing and
            // the point is not resolved. Both strings are upper-cased before comparing, so
            // "Ongoing" and "ONGOING" both match.
            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING") && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                isActionByEditAccess = true;
                if (!Constants.EscalationClick)
                    RestrictActionByMoreThan1 = true;
            }
        }
    }

    /**
     * Returns the value unchanged unless it is null, empty or the literal text "null". All three
     * of those cases return "", so for example "null" gives "".
     */
    private String checkNotNullValue(String val_to_check) {
        if (val_to_check != null && val_to_check.length() > 0 && !val_to_check.equals("null"))
            return val_to_check;
        else
            return "";
    }

    /**
     * Copies the point's edit flag into isActionByEditAccess. When no point is loaded, the field
     * keeps its default of false.
     */
    private void getAccess() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.isTemp_isEditOrNot())
                isActionByEditAccess = true;
            else
                isActionByEditAccess = false;
        }
    }

    /**
     * Binds the views, passes the required labels through setCompulsoryAsterisk, hides the group
     * radio, attaches the list adapter and routes every picker field to onClick. The theme colour
     * is applied last, once all the views it touches are bound.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        ll_spclUser = view.findViewById(R.id.ll_spclUser);
        ll_spclUser.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        spclGroup = view.findViewById(R.id.spclGroup);
        radioGroup = view.findViewById(R.id.radioGroup);
        textView_Status = view.findViewById(R.id.textView_Status);
        radioGroup.setOnCheckedChangeListener(this);
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_Spcl_Group = view.findViewById(R.id.radio_btn_Spcl_Group);
        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        // The group radio is hidden here, but onDataShow can still check it in code for a point
        // that is assigned to a group.
        radio_btn_Spcl_Group.setVisibility(View.GONE);

        txtview_project_Function = view.findViewById(R.id.txtview_project_Function);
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
        img_cancel = view.findViewById(R.id.img_cancel);
        recyclerView = view.findViewById(R.id.multiActionByRecycelerView);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        // The adapter is given this fragment as its listener, so row deletions arrive in
        // onDeleteActionBy.
        recyclerView.setAdapter(mAdapter = new Multi_ActionBy_Adaptor(getActivity(), multiActionByModelArrayList, this));

        addActionBy.setOnClickListener(this);
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
        saveActionBy.setOnClickListener(this);

        img_cancel.setOnClickListener(this);
        // globalTheme must return a string that Color.parseColor accepts, such as "#1A73E8". Any
        // other value makes applyTheme throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Tints the title, the next label, the count, the add, back and cancel icons, the save button
     * background, the status text and all three radio buttons with one colour string.
     */
    public void applyTheme(String colorTheme) {
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Count.setTextColor(Color.parseColor(colorTheme));
        addActionBy.setColorFilter(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        saveActionBy.setBackgroundColor(Color.parseColor(colorTheme));

        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    /**
     * Copies the point's saved lists and selections into the fragment fields and views. For each
     * of function, project, region and vertical, a single option shows its name. Otherwise the
     * saved id string is split: one id shows the matching name and several show a count, for
     * example "4,9" gives "2 Selected". The list fields keep whatever list objects the getters
     * return.
     */
    private void onDataShow() {
        if (saerch_issue_deatils_point != null) {
            // The function lists are adopted only when the point also carries a display list for
            // functions.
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
                        // The ids must be decimal integers, because Integer.parseInt throws
                        // NumberFormatException on anything else, including an empty string.
                        String[] selected_fun_cascate = saerch_issue_deatils_point.getFunctionIdsArray().split(",");
                        if (selected_fun_cascate.length == 1) {
                            for (int i = 0; i < listFuction.size(); i++) {
                                // The first option whose key equals the id supplies the name, and
                                // the scan stops there.
                                if (listFuction.get(i).getKey() == Integer.parseInt(selected_fun_cascate[0])) {
                                    textView_Fuction_Value.setText(listFuction.get(i).getValue());
                                    break;
                                }
                            }
                        } else
                            textView_Fuction_Value.setText(selected_fun_cascate.length + " Selected");

                    }
                }

            }

            if (saerch_issue_deatils_point.getList_Project() != null) {

                list_Project = saerch_issue_deatils_point.getList_Project();
                if (saerch_issue_deatils_point.getListCascading_Project() != null) {
                    listCascading_Project = saerch_issue_deatils_point.getListCascading_Project();
                }

                if (list_Project.size() > 0) {
                    // A project that is the only one available is shown by name without reading
                    // the id string, although that string is still taken as the selection.
                    if (list_Project.size() == 1) {
                        textView_Project_Value.setText(list_Project.get(0).getValue());
                        selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                    } else {
                        if (saerch_issue_deatils_point.getProjectIdsArray() != null) {
                            selected_Project = saerch_issue_deatils_point.getProjectIdsArray();
                            String[] selected_Pro_Cascate = selected_Project.split(",");
                            if (selected_Pro_Cascate.length == 1) {
                                for (int i = 0; i < list_Project.size(); i++) {
                                    if (list_Project.get(i).getKey() == Integer.parseInt(selected_Pro_Cascate[0])) {
                                        textView_Project_Value.setText(list_Project.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Project_Value.setText(selected_Pro_Cascate.length + " Selected");
                            }

                        }
                    }
                } else {
                    // The level field is filled only at the end of this method, so this check sees
                    // whatever text the level view holds on entry. Corporate and Region levels
                    // have no project row.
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
                            String[] selected_reg_cascate = selected_Region.split(",");
                            if (selected_reg_cascate.length == 1) {
                                for (int i = 0; i < list_Region.size(); i++) {
                                    if (list_Region.get(i).getKey() == Integer.parseInt(selected_reg_cascate[0])) {
                                        textView_Region_Value.setText(list_Region.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Region_Value.setText(selected_reg_cascate.length + " Selected");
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
                            String[] selected_vertical_cascate = selected_Vertical.split(",");
                            if (selected_vertical_cascate.length == 1) {
                                for (int i = 0; i < list_Vertical.size(); i++) {
                                    if (list_Vertical.get(i).getKey() == Integer.parseInt(selected_vertical_cascate[0])) {
                                        textView_Vertical_Value.setText(list_Vertical.get(i).getValue());
                                        break;
                                    }
                                }
                            } else {
                                textView_Vertical_Value.setText(selected_vertical_cascate.length + " Selected");
                            }
                        }
                    }
                }
            }

            // A saved action-by restores UserId and its encrypted form, which both Save and the
            // level flow need. A name stored as the literal text "null" is not shown.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionBy())) {
                UserId = saerch_issue_deatils_point.getActionBy();
                IncripteUserId = spcl_universalFunctions.getEncryptedID(UserId);
                if (saerch_issue_deatils_point.getActionByName() != null && !saerch_issue_deatils_point.getActionByName().equals("null"))
                    textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionByName());
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionByEmail());

            }


        }

        // The level name and the group choice are applied last. Checking the group radio also
        // fires onCheckedChanged, which swaps the user and group sections before the lines below
        // repeat that swap.
        if (saerch_issue_deatils_point.getLevelId() != null) {
            textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
        }
        if (saerch_issue_deatils_point.isSpcpl_Group()) {
            radioGroup.check(R.id.radio_btn_Spcl_Group);
            ll_spclUser.setVisibility(View.GONE);
            spclGroup.setVisibility(View.VISIBLE);
            textView_Action_Group_Value.setText(saerch_issue_deatils_point.getActionGroupName());
            saerch_issue_deatils_point.setSpcpl_Group(true);
        }
    }

    /**
     * Encrypts the given user id into IncripteUserId, where the later assignment-details request
     * reads it, then asks for that user's levels unless the point is resolved. The result arrives
     * in getLevelListAPI.
     */
    private void setVericalREGIONPRO(String id) {
        IncripteUserId = spcl_universalFunctions.getEncryptedID(id);
        GetLevelTask getLevelTask = new GetLevelTask();
        if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved"))
            getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);
    }

    /**
     * Switching radios swaps the user form and the group section and toggles the add button and
     * the cancel icon. Any other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.VISIBLE);
                spclGroup.setVisibility(View.GONE);
                addActionBy.setVisibility(View.VISIBLE);
                img_cancel.setVisibility(View.GONE);
                break;
            case R.id.radio_btn_Spcl_Group:
                radio_btn_Spcl_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ll_spclUser.setVisibility(View.GONE);
                spclGroup.setVisibility(View.VISIBLE);
                addActionBy.setVisibility(View.GONE);
                img_cancel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the shared checkIssue flag in Constants each time this step returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;

    }

    /**
     * Unregisters from both shared models. They outlive this fragment, and without this step their
     * observer lists would keep referring to it after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (saerch_issue_deatils_point != null)
            saerch_issue_deatils_point.deleteObserver(this);
        if (actionRequestDetails_model != null)
            actionRequestDetails_model.deleteObserver(this);
    }

    /**
     * Dispatches clicks by view id. Add scrolls to the form, Save validates and inserts an entry,
     * Next and Back navigate, and each picker field first syncs the check marks with the current
     * selection before opening its bottom sheet.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_Add_ActionBy:
                // Scrolls so the action-by field sits at the top of the form, ready for the next
                // entry.
                focusOnView(scroll_View, textView_Action_By_Value, true);
                break;
            case R.id.button_Save_Action_By:
                // Entries are unique by action-by name. A second entry with the same name is
                // rejected with a toast.
                boolean ifActionbyOrRegion_Duplicate = false;
                // ValidationOnSave also records user or group mode on the point. In group mode it
                // navigates away and returns false, so this branch only runs for a user entry.
                if (ValidationOnSave()) {
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    // Each entry saved here is marked as an employee, and its action-by, email and
                    // name are taken from the form as it stands.
                    multiActionByModel.setSPCPLEmployee(true);
                    multiActionByModel.setActionBy(UserId);
                    multiActionByModel.setActionByEmail(textView_Email_Value.getText().toString());
                    multiActionByModel.setActionByName(textView_Action_By_Value.getText().toString());
                    multiActionByModel.setLevelId(selected_Level);

                    multiActionByModel.setFunctionIdsArray(selected_Function);
                    multiActionByModel.setProjectIdsArray(selected_Project);
                    multiActionByModel.setRegionIdsArray(selected_Region);
                    multiActionByModel.setVerticalIdsArray(selected_Vertical);
                    multiActionByModel.setList_Verticals(list_Vertical);
                    multiActionByModel.setListCascading_Verticals(listCascading_Vertical);
                    multiActionByModel.setList_Regions(list_Region);
                    multiActionByModel.setListCascading_Regions(listCascading_Region);
                    multiActionByModel.setList_Projects(list_Project);
                    multiActionByModel.setListCascading_Projects(listCascading_Project);
                    multiActionByModel.setListFuctions(listFuction);
                    multiActionByModel.setListFuction_casateds(listFuction_casated);
                    multiActionByModel.setListLevels(listLevelon);


                    String selectedFuntion = "";
                    String selectedProject = "";
                    String selectedVertical = "";
                    String selectedRegion = "";
                    String selected_Level_Name = "";
                    // The level name lookup parses selected_Level. When no level key matches, the
                    // label stays "".
                    for (Level_Data level_data : listLevelon) {
                        if (level_data.getKey() == Integer.parseInt(selected_Level)) {
                            selected_Level_Name = level_data.getValue();
                            break;
                        }
                    }

                    multiActionByModel.setLevalLable(selected_Level_Name);

                    // Function names are rebuilt from the cascaded list. Several ids give names
                    // each followed by a comma, for example ids "3,5" with names A and B give
                    // "A,B,". A single id gives just "A".
                    if (listFuction_casated != null) {
                        String[] selecteds = selected_Function.split(",");
                        if (selected_Function.contains(",")) {
                            for (int j = 0; j < selecteds.length; j++) {
                                for (int k = 0; k < listFuction_casated.size(); k++) {
                                    if (Integer.parseInt(selecteds[j]) == listFuction_casated.get(k).getKey()) {
                                        selectedFuntion += listFuction_casated.get(k).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listFuction_casated.size(); j++) {
                                if (Integer.parseInt(selecteds[0]) == listFuction_casated.get(j).getKey()) {
                                    selectedFuntion = listFuction_casated.get(j).getValue();
                                }
                            }
                        }
                        multiActionByModel.setAllFunction(selectedFuntion);
                    }
                    // Projects follow the same rule, but the summary is stored only when the level
                    // is neither Corporate nor Region, since no project is picked at those levels.
                    if (listCascading_Project != null) {
                        String[] selected_Project_Checked = selected_Project.split(",");
                        if (selected_Project.contains(",")) {
                            for (int j = 0; j < selected_Project_Checked.length; j++) {
                                for (int k = 0; k < listCascading_Project.size(); k++) {
                                    if (Integer.parseInt(selected_Project_Checked[j]) == listCascading_Project.get(k).getKey()) {
                                        selectedProject += listCascading_Project.get(k).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Project.size(); j++) {

                                if (Integer.parseInt(selected_Project_Checked[0]) == listCascading_Project.get(j).getKey()) {
                                    selectedProject = listCascading_Project.get(j).getValue();
                                }
                            }
                        }
                        System.out.println("AllProject :"+selectedProject);
                        if (!selected_Level_Name.equalsIgnoreCase("Corporate") && !selected_Level_Name.equalsIgnoreCase("Region"))
                            multiActionByModel.setAllProjects(selectedProject);
                    }
                    // Regions and verticals store even a single pick with a trailing comma, for
                    // example "R,", so the summary has the same shape as a multi-pick.
                    if (listCascading_Region != null) {
                        String[] selected_Region_Checked = selected_Region.split(",");
                        if (selected_Region.contains(",")) {
                            for (int j = 0; j < selected_Region_Checked.length; j++) {
                                for (int k = 0; k < listCascading_Region.size(); k++) {
                                    if (Integer.parseInt(selected_Region_Checked[j]) == listCascading_Region.get(k).getKey()) {
                                        selectedRegion += listCascading_Region.get(k).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                if (Integer.parseInt(selected_Region_Checked[0]) == listCascading_Region.get(j).getKey()) {
                                    selectedRegion = listCascading_Region.get(j).getValue() + ",";
                                }

                            }
                        }
                    }
                    multiActionByModel.setAllRegion(selectedRegion);
                    if (listCascading_Vertical != null) {
                        String[] selected_Vertical_Checked = selected_Vertical.split(",");
                        if (selected_Vertical.contains(",")) {
                            for (int j = 0; j < selected_Vertical_Checked.length; j++) {
                                for (int k = 0; k < listCascading_Vertical.size(); k++) {
                                    if (Integer.parseInt(selected_Vertical_Checked[j]) == listCascading_Vertical.get(k).getKey()) {
                                        selectedVertical += listCascading_Vertical.get(k).getValue() + ",";
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                if (Integer.parseInt(selected_Vertical_Checked[0]) == listCascading_Vertical.get(j).getKey()) {
                                    selectedVertical = listCascading_Vertical.get(j).getValue() + ",";
                                }
                            }
                        }
                    }
                    multiActionByModel.setAllVertical(selectedVertical);
                    // The list already holds the current action-by from setModelData, so adding
                    // that same name again is rejected as well.
                    if (multiActionByModelArrayList != null && !multiActionByModelArrayList.isEmpty()) {
                        for (MultiActionByModel model : multiActionByModelArrayList) {
                            if (TextUtils.equals(model.getActionByName(), multiActionByModel.getActionByName())) {
                                ifActionbyOrRegion_Duplicate = true;
                                break;
                            }

                        }

                    }

                    // New entries go to index 0 so the latest one shows first. emptyFields then
                    // resets the form and its cascading lists for the next entry.
                    if (!ifActionbyOrRegion_Duplicate) {
                        if (ValidationOnSave()) {
                            multiActionByModelArrayList.add(0, multiActionByModel);
                            mAdapter.notifyDataSetChanged();
                            emptyFields();
                        }
                    } else
                        toastMsg("Action by user already added into the list.");
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    System.out.println("Size of MultiAction by : " + multiActionByModelArrayList.size());
                    // The count label shows "(n)" for a non-empty list, for example "(3)", and
                    // hides when the list is empty.
                    if (multiActionByModelArrayList.isEmpty()) {
                        textView_Count.setVisibility(View.GONE);
                    } else {
                        textView_Count.setVisibility(View.VISIBLE);
                        textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
                    }

                    // Prints every entry and its checked options to standard output. This loop
                    // only reads the entries and changes nothing.
                    for (MultiActionByModel m : multiActionByModelArrayList) {
                        System.out.println("MultiActionBy : " + m.getActionBy());
                        System.out.println("MultiActionByActionByName : " + m.getActionByName());

                        System.out.println("MultiActionBySelectedLevelId : " + m.getLevelId());
                        System.out.println("MultiActionBySelectedFunction : " + m.getFunctionIdsArray());
                        System.out.println("MultiActionBySelectedProject : " + m.getProjectIdsArray());
                        System.out.println("MultiActionBySelectedRegion : " + m.getRegionIdsArray());
                        System.out.println("MultiActionBySelectedVerticals : " + m.getVerticalIdsArray());
                        for (Level_Data level_data : m.getListLevels()) {
                            if (level_data.isSelected()) {
                                System.out.println("MultiActionBy Level Data :" + level_data.getValue() + "\n is check :" + level_data.isSelected());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_fun : m.getListFuctions()) {
                            if (list_fun.isCheck()) {
                                System.out.println("MultiActionBy Function Data :" + list_fun.getValue() + "\n is check :" + list_fun.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_fun : m.getListFuction_casateds()) {
                            if (list_fun.isCheck()) {
                                System.out.println("MultiActionBy casate Function Data :" + list_fun.getValue() + "\n is check :" + list_fun.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_pro : m.getList_Projects()) {
                            if (list_pro.isCheck()) {
                                System.out.println("MultiActionBy Project Data value :" + list_pro.getValue());

                            }
                            System.out.println("MultiActionBy Project Data key :" + list_pro.getKey());
                        }
                        for (Deatils_Assigment_Cascading_Model list_pro : m.getListCascading_Projects()) {
                            System.out.println("MultiActionBy casate Project Data :" + list_pro.getValue() + "\n is check :" + list_pro.isCheck());
                        }
                        for (Deatils_Assigment_Cascading_Model list_reg : m.getList_Regions()) {
                            if (list_reg.isCheck()) {
                                System.out.println("MultiActionBy Region Data :" + list_reg.getValue() + "\n is check :" + list_reg.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_reg : m.getListCascading_Regions()) {
                            if (list_reg.isCheck()) {
                                System.out.println("MultiActionBy casate Region Data :" + list_reg.getValue() + "\n is check :" + list_reg.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_ver : m.getList_Verticals()) {
                            if (list_ver.isCheck()) {
                                System.out.println("MultiActionBy Vertical Data :" + list_ver.getValue() + "\n is check :" + list_ver.isCheck());
                            }
                        }
                        for (Deatils_Assigment_Cascading_Model list_ver : m.getListCascading_Verticals()) {
                            if (list_ver.isCheck()) {
                                System.out.println("MultiActionBy casate Vertical Data :" + list_ver.getValue() + "\n is check :" + list_ver.isCheck());
                            }
                        }
                    }

                    // The updated list is stored back on the shared point, where the process step
                    // reads it.
                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
                    System.out.println("Size of MultilistArrayList is : " + multiActionByModelArrayList.size());
                }
                break;

            case R.id.imageView_Next:
                // In edit mode, Next needs at least one user entry or a chosen group, with the
                // same checks as ValidationCheck, which the left swipe uses. Outside edit mode it
                // moves on without any checks.
                if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                    if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
                        saerch_issue_deatils_point.setSpCpl_User(true);
                        saerch_issue_deatils_point.setSpcpl_Group(false);
                        // An empty list blocks Next with a toast. Otherwise the list is stored on
                        // the point before leaving, so the process step can read it.
                        if (!multiActionByModelArrayList.isEmpty()) {
                            saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
                            Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                            Bundle bundle = new Bundle();
                            action_process_fragment.setArguments(bundle);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(Update_IPOS_Action_By_Fragment.this);
                            transaction.commit();
                            fragmentManager.popBackStack();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
                        } else {
                            toastMsg("Please add Action by into the list.");
                        }
                    } else {
                        // Group mode needs a group id from the group picker. The point is then
                        // flagged as a group assignment and as an employee.
                        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                            saerch_issue_deatils_point.setSpCpl_User(false);
                            saerch_issue_deatils_point.setSpcpl_Group(true);
                            saerch_issue_deatils_point.setSPCPLEmployee(true);
                            Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                            Bundle bundle = new Bundle();
                            action_process_fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(Update_IPOS_Action_By_Fragment.this);
                            transaction.commit();
                            fragmentManager.popBackStack();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
                        } else {
                            toastMsg("Action by is a mandatory field.");
                        }
                    }
                } else {
                    // Read-only mode skips every check and only flags the point as a user
                    // assignment before moving on.
                    Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                    Bundle bundle = new Bundle();
                    saerch_issue_deatils_point.setSpCpl_User(true);
                    action_process_fragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(Update_IPOS_Action_By_Fragment.this);
                    transaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
                }


                break;
            case R.id.img_Back:
                // Follows the same exit rules as the hardware Back key handled in onCreateView.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    // Coming from the inspection point list, one pop returns there. Otherwise the
                    // stack is unwound past "ActionInspection_POST_SCREEN" and the first update
                    // page is added fresh.
                    if (Constants.isClickFromInspecionPO)
                        getActivity().getSupportFragmentManager().popBackStack();
                    else {
                        Update_IPOS_First_Page cim_Agenda_fragment = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        cim_Agenda_fragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(Update_IPOS_Action_By_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        transaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, cim_Agenda_fragment).addToBackStack("back").commit();
                    }

                }
                break;
            // Cancel pops the parent fragment manager's back stack and leaves the shared models as
            // they are.
            case R.id.img_cancel:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.textView_Action_By_Value:
                // Opens the full-screen action-by list with this fragment as its target and
                // Constants.ACTION_BY_KEY as the request code, so the pick comes back through
                // onActivityResult.
                if (checkConnection(getActivity())) {
                    ActionByListWithOutHeaderFragment withOutHeaderFragment=new ActionByListWithOutHeaderFragment();
                    withOutHeaderFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                    withOutHeaderFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    withOutHeaderFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                break;
            case R.id.textView_Action_Group_Value:
                if (checkConnection(getActivity())) {
                    Action_By_User_Group_Bottomsheet bottomsheet = new Action_By_User_Group_Bottomsheet();
                    bottomsheet.show(getChildFragmentManager(), "");
                } else
                    toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                break;
            case R.id.textView_Fuction_Value:
                // Before the sheet opens, every check mark is cleared and then set again for each
                // key in selected_Function, for example "3,5" checks keys 3 and 5. When the user
                // has no functions, nothing opens.
                if (listFuction_casated.size() > 0) {
                    if (!TextUtils.isEmpty(selected_Function)) {
                        for (int j = 0; j < listFuction_casated.size(); j++) {
                            listFuction_casated.get(j).setCheck(false);
                        }
                        if (selected_Function.contains(",")) {
                            String[] selecteds = selected_Function.split(",");
                            for (int j = 0; j < selecteds.length; j++) {
                                for (int k = 0; k < listFuction_casated.size(); k++) {

                                    if (Integer.parseInt(selecteds[j]) == listFuction_casated.get(k).getKey()) {
                                        listFuction_casated.get(k).setCheck(true);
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
                        for (int j = 0; j < listFuction_casated.size(); j++) {
                            listFuction_casated.get(j).setCheck(false);
                        }
                    }

                    // The sheet receives doShowCheckbox set to false and the cascaded function
                    // list as arguments. onActivityResult reads function picks from the
                    // "fuction_list" extra.
                    Function_Bottomsheet function_bottomsheet = new Function_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Fuction", listFuction_casated);
                    function_bottomsheet.setArguments(bundle);
                    function_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.textView_Level_Value:
                // Levels exist only after an action-by user is picked, so an empty level list
                // produces the action-by message.
                if (listLevelon.size() > 0) {
                    Project_Level_Bottomsheet level_bottomsheet = new Project_Level_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Level", listLevelon);
                    level_bottomsheet.setArguments(bundle);
                    level_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    toastMsg("Action by is a mandatory field.");
                }
                break;
            case R.id.textView_Project_Value:
                // Opening is blocked only while both the function and project fields read
                // "Select". equalsIgnoreCase means "select" also matches.
                if (textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select") && textView_Project_Value.getText().toString().equalsIgnoreCase("Select")) {
                    toastMsg("Please Select Function.");
                } else {
                    if (listCascading_Project.size() > 0) {
                        if (!TextUtils.isEmpty(selected_Project)) {
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                listCascading_Project.get(j).setCheck(false);
                            }
                            if (selected_Project.contains(",")) {
                                String[] selected_Project_Checked = selected_Project.split(",");
                                for (int j = 0; j < selected_Project_Checked.length; j++) {
                                    for (int k = 0; k < listCascading_Project.size(); k++) {

                                        if (Integer.parseInt(selected_Project_Checked[j]) == listCascading_Project.get(k).getKey()) {
                                            listCascading_Project.get(k).setCheck(true);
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
                            for (int j = 0; j < listCascading_Project.size(); j++) {
                                listCascading_Project.get(j).setCheck(false);
                            }
                        }
                        // Prepend a "Not Applicable" entry carrying the union of all filter ids
                        if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                            // The guard above keeps this entry single across reopenings. Key
                            // 9999999 marks it, and with project filters [1,2] and [2,3] its
                            // filter array becomes [1,2,3], so it reaches every region that any
                            // listed project reaches.
                            Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();
                            ArrayList<Integer> fildid = new ArrayList<>();
                            ArrayList<Integer> filterListId = new ArrayList<>();
                            for (Deatils_Assigment_Cascading_Model cascate : listCascading_Project) {
                                fildid = cascate.getFilterArray();
                                for (Integer filterId : fildid) {
                                    if (!filterListId.contains(filterId)) {
                                        filterListId.add(filterId);
                                    }

                                }
                            }
                            modelCascate.setValue("Not Applicable");
                            modelCascate.setKey(9999999);
                            modelCascate.setCheck(false);
                            modelCascate.setFilterArray(filterListId);
                            listCascading_Project.add(0, modelCascate);
                        }

                        Assigned_Project_Bottomsheet assigned_project_bottomsheet = new Assigned_Project_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Project);
                        assigned_project_bottomsheet.setArguments(bundle);
                        assigned_project_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;
            case R.id.textView_Region_Value:
                // The sheet opens unless all of project, region and function read "Select". Both
                // remaining branches show the same function prompt.
                if (!textView_Project_Value.getText().toString().equalsIgnoreCase("Select") || !textView_Region_Value.getText().toString().equalsIgnoreCase("Select") || !textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (listCascading_Region.size() > 0) {
                        if (!TextUtils.isEmpty(selected_Region)) {
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                listCascading_Region.get(j).setCheck(false);
                            }
                            if (selected_Region.contains(",")) {
                                String[] selected_Region_Checked = selected_Region.split(",");
                                for (int j = 0; j < selected_Region_Checked.length; j++) {
                                    for (int k = 0; k < listCascading_Region.size(); k++) {

                                        if (Integer.parseInt(selected_Region_Checked[j]) == listCascading_Region.get(k).getKey()) {
                                            listCascading_Region.get(k).setCheck(true);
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
                            for (int j = 0; j < listCascading_Region.size(); j++) {
                                listCascading_Region.get(j).setCheck(false);
                            }
                        }
                        // When no project applies, because the project is "Not Applicable" or the
                        // level is Corporate or Region, the region list starts with a "Not
                        // Applicable" entry whose filters are the union of all region filters.
                        // Otherwise any such leading entry is removed, so the list never carries
                        // it twice.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if (!listCascading_Region.get(0).getValue().contains("Not Applicable")) {
                                Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> fildid = new ArrayList<>();
                                ArrayList<Integer> filterListId = new ArrayList<>();
                                for (Deatils_Assigment_Cascading_Model cascate : listCascading_Region) {
                                    fildid = cascate.getFilterArray();
                                    for (Integer filterId : fildid) {
                                        if (!filterListId.contains(filterId)) {
                                            filterListId.add(filterId);
                                        }
                                    }
                                }
                                modelCascate.setValue("Not Applicable");
                                modelCascate.setKey(9999999);
                                modelCascate.setCheck(false);
                                modelCascate.setFilterArray(filterListId);
                                listCascading_Region.add(0, modelCascate);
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
                } else if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                    toastMsg("Please Select Function.");
                } else {
                    toastMsg("Please Select Function.");
                }
                break;
            case R.id.textView_Vertical_Value:
                // Opening is blocked while project, vertical and function all read "Select".
                // Otherwise the sheet opens when cascaded verticals exist or when the region reads
                // "Not Applicable".
                if (textView_Project_Value.getText().toString().equalsIgnoreCase("Select") && textView_Vertical_Value.getText().toString().equalsIgnoreCase("Select") && textView_Fuction_Value.getText().toString().equalsIgnoreCase("Select")) {
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                        toastMsg("Please Select Function.");
                    } else {
                        toastMsg("Please Select Function.");
                    }
                } else {
                    if (listCascading_Vertical.size() > 0 || textView_Region_Value.getText().toString().equals("Not Applicable")) {
                        if (!TextUtils.isEmpty(selected_Vertical)) {
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                listCascading_Vertical.get(j).setCheck(false);
                            }
                            if (selected_Vertical.contains(",")) {
                                String[] selected_Ver_Checked = selected_Vertical.split(",");
                                for (int j = 0; j < selected_Ver_Checked.length; j++) {
                                    for (int k = 0; k < listCascading_Vertical.size(); k++) {

                                        if (Integer.parseInt(selected_Ver_Checked[j]) == listCascading_Vertical.get(k).getKey()) {
                                            listCascading_Vertical.get(k).setCheck(true);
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
                            for (int j = 0; j < listCascading_Vertical.size(); j++) {
                                listCascading_Vertical.get(j).setCheck(false);
                            }
                        }
                        // Without a project, a "Not Applicable" vertical with an empty filter
                        // array is offered in two cases: when the single chosen region was "Not
                        // Applicable", or when there are no verticals at all. After any other
                        // region, a leading one is removed. When a project is present, any leading
                        // one is removed.
                        if (textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region")) {
                            if (listCascading_Vertical.size() > 0) {
                                if (selected_reg.equalsIgnoreCase("Not Applicable")) {
                                    if (!listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();
                                        ArrayList<Integer> filterListId = new ArrayList<>();
                                        modelCascate.setValue("Not Applicable");
                                        modelCascate.setKey(9999999);
                                        modelCascate.setCheck(false);
                                        modelCascate.setFilterArray(filterListId);
                                        listCascading_Vertical.add(0, modelCascate);
                                    }
                                } else {
                                    if (listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                        Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();

                                        listCascading_Vertical.remove(0);
                                    }
                                }
                            } else {
                                // With no verticals at all, "Not Applicable" becomes the only
                                // option in the list.
                                Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();
                                ArrayList<Integer> filterListId = new ArrayList<>();
                                modelCascate.setValue("Not Applicable");
                                modelCascate.setKey(9999999);
                                modelCascate.setCheck(false);
                                modelCascate.setFilterArray(filterListId);
                                listCascading_Vertical.add(0, modelCascate);
                            }
                        } else {

                            if (!listCascading_Vertical.isEmpty() && listCascading_Vertical.get(0).getValue().contains("Not Applicable")) {
                                listCascading_Vertical.remove(0);
                            }

                        }

                        Vertical_Bottomsheet project_vertical_bottomsheet = new Vertical_Bottomsheet();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", false);
                        bundle.putSerializable("list_Object", listCascading_Vertical);
                        project_vertical_bottomsheet.setArguments(bundle);
                        project_vertical_bottomsheet.show(getChildFragmentManager(), "");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true when no project is needed, because the level is Corporate or Region, or when a
     * project is chosen. ValidationOnSave uses it for the project rule.
     */
    private boolean checkProjectVal() {
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project)) {
            return true;
        }
        return false;
    }


    /**
     * Handles picker results by request code, read from their extras: 909 group, 107 action-by,
     * 101 level, 102 functions, 103 projects, 104 regions and 105 verticals. Each pick clears or
     * narrows the child lists below it and auto-fills a child that has only one option left. Every
     * case reads data without a null check, so a result must carry an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 909:
                // A group pick stores the group id and name on the point. A "Select" extra clears
                // only the displayed and stored name and leaves the group id as it was.
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    empGroupName = (String) data.getSerializableExtra("employeeName");
                    String employeeID = (String) data.getSerializableExtra("employeeID");
                    saerch_issue_deatils_point.setActionByGroupId(employeeID);
                    textView_Action_Group_Value.setText(empGroupName);
                    saerch_issue_deatils_point.setActionGroupName(empGroupName);

                    txt_next.setTextColor(Color.parseColor(colorTheme));
                }
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setHint("Select");
                    textView_Action_Group_Value.setText("");
                    saerch_issue_deatils_point.setActionGroupName("");
                }

                break;
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {
                    // A new action-by user needs the server. Online, its encrypted id replaces
                    // IncripteUserId and its levels are requested unless the point is resolved.
                    // Offline, the form, every list and the point's action-by are reset.
                    if (checkConnection(getActivity())) {

                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String actionByName = (String) data.getSerializableExtra("employeeName");
                        String actionById = (String) data.getSerializableExtra("employeeID");
                        Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                        Log.d("EmpName", "onActivityResult: " + actionByName);
                        textView_Action_By_Value.setText(actionByName);
                        // IncripteUserId is replaced before the level request, so the assignment
                        // request that getLevelListAPI sends next is built for this user.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(actionById);
                        GetLevelTask getLevelTask = new GetLevelTask();
                        if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved"))
                            getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);
                    } else {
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

                // A "Select" extra means the choice was cleared, so the same full reset runs as in
                // the offline case.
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
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data level_data = (Level_Data) data.getSerializableExtra("Level_Object");
                    // A new level invalidates everything below it. clearDatas keeps only the
                    // levels, then assignment details are requested for "user/level", both parts
                    // encrypted, and the answer arrives in responseAssigment.
                    listFuction_casated.clear();
                    textView_Level_Value.setText(level_data.getValue());

                    // The level id goes both to the point and to selected_Level, which Save later
                    // parses.
                    saerch_issue_deatils_point.setLevelId(level_data.getKey() + "");
                    selected_Level = level_data.getKey() + "";
                    clearDatas();
                    String IncripteID = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved"))
                        getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + IncripteID, this);
                }
                break;
            case 102:

                if (data.getSerializableExtra("fuction_list") != null) {
                    // Collects the union of the chosen functions' filter ids without duplicates,
                    // for example filters [10,11] and [11,12] give [10,11,12]. That union decides
                    // which projects stay on offer, or which regions for Corporate and Region
                    // levels.
                    ArrayList<Deatils_Assigment_Cascading_Model> fuction_lis = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");
                    ArrayList<Integer> fildid;
                    ArrayList<Integer> filterListId = new ArrayList<>();
                    for (int i = 0; i < fuction_lis.size(); i++) {
                        for (int j = 0; j < fuction_lis.get(i).getFilterArray().size(); j++) {
                            if (!filterListId.contains(fuction_lis.get(i).getFilterArray().get(j)))
                                filterListId.add(fuction_lis.get(i).getFilterArray().get(j));
                        }
                    }
                    // Corporate and Region levels skip projects: the project row is hidden and the
                    // function filters go straight to regions through onFlowCheck.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
                        listCascading_Project.clear();
                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(filterListId);
                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);
                        listCascading_Project.clear();
                        // The cascaded projects are those whose key appears in the union, added in
                        // union order.
                        for (int i = 0; i < filterListId.size(); i++) {
                            for (int j = 0; j < list_Project.size(); j++) {
                                if (filterListId.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }
                        // A single remaining project is picked automatically and its filters
                        // cascade to regions through onFlowCheck. Otherwise project, region and
                        // vertical are reset, except that a region or vertical that is the only
                        // option overall is filled in.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            fildid = listCascading_Project.get(0).getFilterArray();
                            listCascading_Region.clear();
                            onFlowCheck(fildid);
                        } else {
                            selected_Project = "";
                            textView_Project_Value.setHint("Select");
                            textView_Project_Value.setText("");
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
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
                    }

                    //For Multiple Function Selection
                    if (fuction_lis.size() > 0) {
                        // One function stores its key. Several show "N Selected" and store the
                        // keys, each followed by a comma, for example keys 3 and 5 give "3,5,";
                        // String.split drops the trailing empty piece when the string is read
                        // back. An empty result leaves selected_Function as it was.
                        if (fuction_lis.size() == 1) {
                            textView_Fuction_Value.setText(fuction_lis.get(0).getValue());
                            selected_Function = fuction_lis.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(fuction_lis.size() + " Selected");
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < fuction_lis.size(); i++) {
                                if (fuction_lis.size() == i - 1)
                                    buffer.append(fuction_lis.get(i).getKey());
                                else
                                    buffer.append(fuction_lis.get(i).getKey() + ",");
                                selected_Function = buffer.toString();
                            }
                        }
                    }
                }
                break;
            case 103://project Muti select
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> project_lis = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // Builds the project id string in the same way, for example "7,8,", together
                    // with the union of the chosen projects' filters, which decides the regions on
                    // offer.
                    ArrayList<Integer> filterListId = new ArrayList<>();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < project_lis.size(); i++) {
                        if (project_lis.size() == i - 1)
                            buffer.append(project_lis.get(i).getKey());
                        else
                            buffer.append(project_lis.get(i).getKey() + ",");
                        for (int j = 0; j < project_lis.get(i).getFilterArray().size(); j++) {
                            if (!filterListId.contains(project_lis.get(i).getFilterArray().get(j)))
                                filterListId.add(project_lis.get(i).getFilterArray().get(j));
                        }
                    }
                    if (project_lis.size() == 1) {
                        textView_Project_Value.setText(project_lis.get(0).getValue());
                    } else
                        textView_Project_Value.setText(project_lis.size() + " Selected");
                    selected_Project = buffer.toString();

                    // With one region overall, it is filled in unless the project or the first
                    // cascaded region is "Not Applicable", in which case region and vertical
                    // reset. listCascading_Region must hold at least one entry here, since get(0)
                    // is read.
                    if (list_Region.size() == 1) {
                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        }else if (listCascading_Region.get(0).getValue().equalsIgnoreCase("Not Applicable")){
                            textView_Region_Value.setHint("Select");
                            textView_Region_Value.setText("");
                            selected_Region = "";
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        }
                        else {
                            selected_Region = list_Region.get(0).getKey() + "";
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                        }
                    } else {
                        // Otherwise the regions are filtered again by the union. A single match is
                        // filled in unless the project is "Not Applicable", and its filters narrow
                        // the verticals.
                        listCascading_Region.clear();
                        for (int i = 0; i < filterListId.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterListId.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filterListId.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        if (listCascading_Region.size() == 1) {
                            if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            }else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = listCascading_Region.get(0).getKey() + "";
                            }
                            if (list_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else{
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                }
                            } else {
                                ArrayList<Integer> filterArray = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();
                                // The single-match test runs after each filter id, so the vertical
                                // field ends up reflecting the list as it stands after the last
                                // id.
                                for (int i = 0; i < filterArray.size(); i++) {
                                    for (int j = 0; j < list_Vertical.size(); j++) {
                                        if (filterArray.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";
                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        }else {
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
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else
                                {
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

                    // A second pass on the vertical count. One vertical overall is filled in from
                    // listCascading_Vertical.get(0), which must therefore not be empty, unless
                    // "Not Applicable" rules it out. Otherwise the region and vertical rebuild
                    // above runs again, and its result is the final state.
                    if (list_Vertical.size() == 1) {
                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        }else if(listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")){
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        }
                        else {
                            selected_Vertical = list_Vertical.get(0).getKey() + "";
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                        }
                    } else {
                        listCascading_Region.clear();
                        for (int i = 0; i < filterListId.size(); i++) {
                            for (int j = 0; j < list_Region.size(); j++) {
                                if (filterListId.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filterListId.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }
                        }
                        if (listCascading_Region.size() == 1) {
                            if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                textView_Region_Value.setHint("Select");
                                textView_Region_Value.setText("");
                                selected_Region = "";
                                textView_Vertical_Value.setHint("Select");
                                textView_Vertical_Value.setText("");
                                selected_Vertical = "";
                            }else {
                                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                                selected_Region = listCascading_Region.get(0).getKey() + "";
                            }
                            if (list_Vertical.size() == 1) {
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                    textView_Region_Value.setHint("Select");
                                    textView_Region_Value.setText("");
                                    selected_Region = "";
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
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
                                        if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")) {
                                            textView_Region_Value.setHint("Select");
                                            textView_Region_Value.setText("");
                                            selected_Region = "";
                                            textView_Vertical_Value.setHint("Select");
                                            textView_Vertical_Value.setText("");
                                            selected_Vertical = "";
                                        }else {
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
                                if(textView_Project_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                                    textView_Vertical_Value.setHint("Select");
                                    textView_Vertical_Value.setText("");
                                    selected_Vertical = "";
                                }else {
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
            case 104://Region Multi select
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> region_lis = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    ArrayList<Integer> filterListId = new ArrayList<>();
                    // One region stores its name in selected_reg and its key in selected_Region.
                    // Several show "N Selected" and store the keys, each followed by a comma,
                    // leaving selected_reg at its previous value.
                    if (region_lis.size() == 1) {
                        textView_Region_Value.setText(region_lis.get(0).getValue());
                        selected_reg = region_lis.get(0).getValue();
                        this.selected_Region = region_lis.get(0).getKey() + "";
                    } else {
                        textView_Region_Value.setText(region_lis.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < region_lis.size(); i++) {
                            if (region_lis.size() == i - 1)
                                buffer.append(region_lis.get(i).getKey());
                            else
                                buffer.append(region_lis.get(i).getKey() + ",");
                        }
                        selected_Region = buffer.toString();
                    }

                    for (int i = 0; i < region_lis.size(); i++) {
                        for (int j = 0; j < region_lis.get(i).getFilterArray().size(); j++) {
                            if (!filterListId.contains(region_lis.get(i).getFilterArray().get(j)))
                                filterListId.add(region_lis.get(i).getFilterArray().get(j));
                        }
                    }
                    // A cascaded vertical list that already holds one entry is kept and filled in,
                    // unless the region or that vertical is "Not Applicable". Otherwise the
                    // verticals are filtered again by the chosen regions' filter union, and a lone
                    // match is filled in.
                    if (listCascading_Vertical.size() == 1) {
                        if(textView_Region_Value.getText().toString().equalsIgnoreCase("Not Applicable")){
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";
                        }
                        else if(listCascading_Vertical.get(0).getValue().equalsIgnoreCase("Not Applicable")){
                            textView_Vertical_Value.setHint("Select");
                            textView_Vertical_Value.setText("");
                            selected_Vertical = "";

                        }
                        else {
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                        }

                    } else {
                        listCascading_Vertical.clear();
                        for (int i = 0; i < filterListId.size(); i++) {
                            for (int j = 0; j < list_Vertical.size(); j++) {
                                if (filterListId.get(i) == list_Vertical.get(j).getKey()) {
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
            case 105://Vertical Muti select
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> vertical_lis = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // One vertical stores its key. Several store each key followed by a comma, for
                    // example "2,6,".
                    if (vertical_lis.size() == 1) {
                        textView_Vertical_Value.setText(vertical_lis.get(0).getValue());
                        selected_Vertical = vertical_lis.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(vertical_lis.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < vertical_lis.size(); i++) {
                            buffer.append(vertical_lis.get(i).getKey() + ",");
                        }
                        selected_Vertical = buffer.toString();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full reset used when the action-by user changes or a level list arrives. Every option list
     * and every selection, the level included, is emptied.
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
     * Same as clearData except that the levels and selected_Level are kept. It runs when only the
     * level changes or when assignment details arrive.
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
     * Resets the form after an entry is saved. Every field returns to its "Select" hint, UserId
     * and the selections are emptied, and the level and cascading lists are cleared. The full
     * function, project, region and vertical lists are kept.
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
     * Narrows the regions by the given filter ids. When exactly one region matches, it is filled
     * in and its filters narrow the verticals, and a "Not Applicable" project is added in front
     * when cascaded projects exist. With a single region overall, the cascaded list is simply all
     * regions and nothing is filled in.
     */
    private void onFlowCheck(ArrayList<Integer> filterListId) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);

        } else {
            listCascading_Region.clear();
            for (int i = 0; i < filterListId.size(); i++) {
                for (int j = 0; j < list_Region.size(); j++) {
                    if (filterListId.get(i) == list_Region.get(j).getKey() && !listCascading_Region.contains(filterListId.get(i))) {
                        listCascading_Region.add(list_Region.get(j));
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
                    // Reassigning the parameter only changes the local reference. The caller's
                    // list stays untouched.
                    filterListId = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < filterListId.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterListId.get(i) == list_Vertical.get(j).getKey()) {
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
                if (listCascading_Project.size() > 0) {
                    if (!listCascading_Project.get(0).getValue().contains("Not Applicable")) {
                        Deatils_Assigment_Cascading_Model modelCascate = new Deatils_Assigment_Cascading_Model();
                        ArrayList<Integer> fildid = new ArrayList<>();
                        ArrayList<Integer> filterListId1 = new ArrayList<>();
                        for (Deatils_Assigment_Cascading_Model cascate : listCascading_Project) {
                            fildid = cascate.getFilterArray();
                            for (Integer id : fildid) {
                                if (!filterListId1.contains(id)) {
                                    filterListId1.add(id);
                                }
                            }
                        }
                        modelCascate.setValue("Not Applicable");
                        modelCascate.setKey(9999999);
                        modelCascate.setCheck(false);
                        modelCascate.setFilterArray(filterListId1);
                        listCascading_Project.add(0, modelCascate);
                    }
                }
            } else {
                // Zero or several matching regions leave the region unselected. A vertical is
                // still filled in when only one exists overall.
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
     * Callback for the chosen user's assignment details. It stores UserId and the email, refills
     * the full lists with the function entries going into both function lists, auto-selects a lone
     * function and cascades downward. Corporate and Region levels go to onCheckRegionValidation
     * with projects hidden; all other levels go to onChecKAll.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        clearDatas();
        this.listFuction.addAll(assigmentDeatilsModel.getListFunctionn());
        this.listFuction_casated.addAll(assigmentDeatilsModel.getListFunctionn());
        list_Project.addAll(assigmentDeatilsModel.getList_Projectn());
        list_Region.addAll(assigmentDeatilsModel.getList_Regionn());
        list_Vertical.addAll(assigmentDeatilsModel.getList_Verticaln());

        // A single function is selected both here and on the point, and checked so that the
        // function sheet shows it as picked.
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                saerch_issue_deatils_point.setFunctionIdsArray(listFuction_casated.get(0).getKey() + "");
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            }

        }

        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        } else
            onChecKAll();

    }

    /**
     * Cascade for levels without projects. Regions come from the lone function's filters, or all
     * regions are offered when there are no functions. One region is filled in and its filters
     * narrow the verticals. With several regions, selected_Region is cleared and all verticals are
     * offered, a single vertical being filled in.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();

        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filterid = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filterid.size(); i++) {
                    for (int j = 0; j < list_Region.size(); j++) {
                        if (filterid.get(i) == list_Region.get(j).getKey()) {
                            listCascading_Region.add(list_Region.get(j));
                        }
                    }

                }

            }
        } else {
            // No functions means no filter, so every region is offered.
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
                    ArrayList<Integer> filterid = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();

                    for (int i = 0; i < filterid.size(); i++) {
                        for (int j = 0; j < list_Vertical.size(); j++) {
                            if (filterid.get(i) == list_Vertical.get(j).getKey()) {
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
        }
    }

    /**
     * Cascade for levels that have projects. Projects are narrowed by the function filters, taking
     * the union without duplicates when there are several functions. At each level, a lone
     * project, region or vertical is then filled in and checked, and the next list is narrowed by
     * its filters.
     */
    private void onChecKAll() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> filterid = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < filterid.size(); i++) {
                    for (int j = 0; j < list_Project.size(); j++) {
                        if (filterid.get(i) == list_Project.get(j).getKey()) {
                            listCascading_Project.add(list_Project.get(j));
                        }
                    }

                }

            } else {
                listCascading_Project.clear();
                // The contains check keeps a project from being added twice when two functions
                // share it, for example both listing project 4.
                for (int i = 0; i < listFuction_casated.size(); i++) {
                    ArrayList<Integer> filterid = listFuction_casated.get(i).getFilterArray();
                    for (int j = 0; j < filterid.size(); j++) {
                        for (int k = 0; k < list_Project.size(); k++) {

                            if (list_Project.get(k).getKey() == filterid.get(j)) {
                                if (!listCascading_Project.contains(list_Project.get(k)))
                                    listCascading_Project.add(list_Project.get(k));

                            }
                        }
                    }
                }
            }
        }


        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // With one project, the project is filled in. If there are several regions, the
            // project's filters narrow them. If there is a single region, it is filled in and that
            // region's filters narrow the verticals instead.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> filterid = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());
                if (list_Region.size() > 0) {
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        ArrayList<Integer> filterid1 = list_Region.get(0).getFilterArray();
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
                            for (int j = 0; j < filterid1.size(); j++) {
                                for (int k = 0; k < list_Vertical.size(); k++) {
                                    if (filterid1.get(j) == list_Vertical.get(k).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(k));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        for (int j = 0; j < filterid.size(); j++) {
                            for (int k = 0; k < list_Region.size(); k++) {
                                if (filterid.get(j) == list_Region.get(k).getKey()) {
                                    listCascading_Region.add(list_Region.get(k));
                                }
                            }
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
                // With zero or several projects, the project is reset and all regions are offered,
                // with a lone region or vertical filled in as above.
                textView_Project_Value.setHint("Select");
                textView_Project_Value.setText("");
                selected_Project = "";
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    ArrayList<Integer> filterid1 = list_Region.get(0).getFilterArray();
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
                        for (int j = 0; j < filterid1.size(); j++) {
                            for (int k = 0; k < list_Vertical.size(); k++) {
                                if (filterid1.get(j) == list_Vertical.get(k).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(k));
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
            // When the user has no projects, the project row is hidden and regions and verticals
            // cascade without it.
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                ArrayList<Integer> filterid1 = list_Region.get(0).getFilterArray();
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
                    for (int j = 0; j < filterid1.size(); j++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (filterid1.get(j) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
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
     * Level callback. It expects
     * {"IsSuccessful","Message","Data":{"Level":[{"Key","Value","FilterArray":[ints]}]}}. It
     * clears all state, loads the levels, preselects the first one and requests its assignment
     * details. An unsuccessful reply whose message checkForTokenInvalid accepts shows that message
     * and logs out. A parse error ends in the catch, leaving state as clearData left it.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            clearData();
            JSONObject mainObject = new JSONObject(response);
            boolean isSuccessFlag = mainObject.getBoolean("IsSuccessful");
            String message = mainObject.getString("Message");

            if (isSuccessFlag) {
                JSONObject jsonObject1 = mainObject.getJSONObject("Data");
                JSONArray array = jsonObject1.getJSONArray("Level");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ArrayList<Integer> filterid = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(object.getInt("Key"));
                    level_data.setValue(object.getString("Value"));
                    JSONArray jsonArrayFilter = object.getJSONArray("FilterArray");
                    for (int j = 0; j < jsonArrayFilter.length(); j++) {
                        filterid.add(jsonArrayFilter.getInt(j));
                    }
                    level_data.setFiler_Id(filterid);
                    listLevelon.add(level_data);
                    // The first level is shown and selected, and its encrypted key follows
                    // IncripteUserId in the request path "user/level", answered in
                    // responseAssigment.
                    listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String IncripteID = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    if (!saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved"))
                        getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + IncripteID, this);
                }
            } else if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                toastMsg(message);
                spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Check run by a left swipe before moving to the process step. User mode needs at least one
     * entry, which is stored on the point. Group mode needs a group id and flags the point as a
     * group assignment and as an employee.
     */
    private void ValidationCheck() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
            saerch_issue_deatils_point.setSpCpl_User(true);
            saerch_issue_deatils_point.setSpcpl_Group(false);
            if (!multiActionByModelArrayList.isEmpty()) {
                saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);
                Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();
                action_process_fragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Update_IPOS_Action_By_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Please add Action-by into the list.");
            }
        } else {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                saerch_issue_deatils_point.setSpCpl_User(false);
                saerch_issue_deatils_point.setSpcpl_Group(true);
                saerch_issue_deatils_point.setSPCPLEmployee(true);
                Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();
                action_process_fragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Update_IPOS_Action_By_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Action by is a mandatory field.");
            }
        }


    }

    /**
     * Checks the user form in the order action-by, function, project, region, vertical and toasts
     * the first missing field. It returns true only when all are set. In group mode it returns
     * false: with a group id it navigates to the process step, and without one it shows a toast.
     */
    private boolean ValidationOnSave() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_btn_SpclUser) {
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
                Update_IPOS_Action_Process_Fragment action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle bundle = new Bundle();
                action_process_fragment.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Update_IPOS_Action_By_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_process_fragment).addToBackStack("back").commit();
            } else {
                toastMsg("Action By is a mandatory field.");
            }
        }

        return false;


    }


    /**
     * Removes the row the adapter reports, refreshes the list and updates or hides the count. The
     * position must be a valid index, or remove throws IndexOutOfBoundsException.
     */
    @Override
    public void onDeleteActionBy(int position) {
        multiActionByModelArrayList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (this.RestrictActionByMoreThan1) {
            this.multiActionByModelArrayList.isEmpty();
        }
        if (multiActionByModelArrayList.isEmpty()) {
            textView_Count.setVisibility(View.GONE);
        } else {
            textView_Count.setVisibility(View.VISIBLE);
            textView_Count.setText("(" + multiActionByModelArrayList.size() + ")");
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Turns a horizontal fling into navigation. A right fling goes back to the observation info
     * step, and a left fling runs ValidationCheck to move forward.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new OnSwipeTouchListener.GestureListener());
        }

        public void onSwipeLeft() {
            ValidationCheck();
        }

        public void onSwipeRight() {
            rightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds in pixels and in pixels per second; a fling must exceed both to count.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event lets the detector receive the rest of the gesture,
             * which onFling needs in order to fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when it is mostly horizontal and beyond both thresholds. For
                // example, x moving from 400 to 250 with y from 300 to 330 and velocityX -800
                // gives diffX -150, which is a left swipe. e1 can be null, hence the null check.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Goes back to the observation info step with the usual remove, pop and add sequence.
     */
    private void rightSwap() {
        Update_IPOS_Observation_Info_Fragment info_fragment = new Update_IPOS_Observation_Info_Fragment();
        Bundle bundle = new Bundle();
        info_fragment.setArguments(bundle);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(Update_IPOS_Action_By_Fragment.this);
        transaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, info_fragment).addToBackStack("back").commit();
    }


    /**
     * Posts the scroll to this thread's message queue so it runs after pending layout, once
     * view.getTop has its final value. With fromTop set, the view's top edge is scrolled to the
     * top.
     */
    private void focusOnView(final ScrollView scrollView, final View view, final boolean fromTop) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (fromTop) {
                    scrollView.scrollTo(0, view.getTop());
                } else {
                    scrollView.scrollTo(view.getBottom(), 0);
                }
            }
        });
    }

    /**
     * Shows every user message through GlobalToast with this fragment's context.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Called by the discard sheet. From a landing page, two pops return to it. Otherwise the
     * inspection point observation list is rebuilt with the stored API response and added under
     * the back-stack name "ActionInspection_dashboard".
     */
    @Override
    public void discardTransaction(boolean isfrompostPointsave) {
        if (saerch_issue_deatils_point.isLandingPage()) {
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        } else {
            InspectionPointObservation inspectionPointObservation = new InspectionPointObservation("0");
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            inspectionPointObservation.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(Update_IPOS_Action_By_Fragment.this);
            transaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("ActionInspection_dashboard").commit();
        }
    }
}
